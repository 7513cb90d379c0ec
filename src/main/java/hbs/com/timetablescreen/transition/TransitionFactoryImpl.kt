/*
 * Builds Material motion transitions with fixed settings. The three container transforms use a
 * transparent scrim and return null below API level M. The shared-axis transition is always
 * created. The forward and shared-element variants differ only in duration (420 vs 400 ms) and
 * fade mode. The return variant chooses its fade mode from its flag and sets a fit mode in place
 * of an interpolator and arc path.
 */
package hbs.com.timetablescreen.transition

import android.graphics.Color
import android.os.Build
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.material.transition.platform.MaterialArcMotion
import com.google.android.material.transition.platform.MaterialContainerTransform

/**
 * [TransitionFactory] の実装
 */
class TransitionFactoryImpl : TransitionFactory {

    override fun createForwardTransition(): MaterialContainerTransform? {
        // Callers must handle null on devices below API level M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        return MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
            duration = 420L
            interpolator = FastOutSlowInInterpolator()
            pathMotion = MaterialArcMotion()
            fadeMode = 0
        }
    }

    override fun createReturnTransition(isEntering: Boolean): MaterialContainerTransform? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        return MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
            duration = 420L
            fitMode = 0
            // true gives fade mode 0 and false gives fade mode 1.
            fadeMode = if (isEntering) 0 else 1
        }
    }

    override fun createSharedElementTransition(): MaterialContainerTransform? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        return MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
            duration = 400L
            interpolator = FastOutSlowInInterpolator()
            pathMotion = MaterialArcMotion()
            fadeMode = 1
        }
    }

    override fun createSharedAxisTransition(axis: Int, forward: Boolean): MaterialSharedAxis {
        return MaterialSharedAxis(axis, forward).apply {
            // The axis and direction pass straight to MaterialSharedAxis; only the duration is
            // fixed here.
            duration = 450L
        }
    }
}

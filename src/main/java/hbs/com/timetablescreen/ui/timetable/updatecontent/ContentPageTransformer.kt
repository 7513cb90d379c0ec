package hbs.com.timetablescreen.ui.timetable.updatecontent

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ContentPageTransformer: ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height

        // Pages fully off screen are hidden, so they cannot show through during a swipe.
        if (position < -1) { // [ -Infinity, -1 ) 화면 밖 왼쪽 페이지
            page.alpha = 0F
        }
        else if (position <= 1) { // [ -1, 1 ]
            // [0] is currently visible.
            // [1] is next to the visible page.

            val scale = max(MIN_SCALE, 1 - abs(position))
            // Example with page height 1000 and scale 0.85: vMargin = 1000 × 0.15 / 2 = 75.
            val vMargin = pageHeight * (1 - scale) / 2f
            val hMargin = pageWidth * (1 - scale) / 2f
            if (position < 0) { // [ -1, 0 ] 왼쪽 페이지
                // The shift pulls shrunken side pages back toward the centre, offset by half the
                // vertical margin.
                page.translationX = hMargin - vMargin / 2
            }
            else { // [ 0, 1 ] 오른쪽 페이지
                page.translationX = hMargin + vMargin / 2
            }

            // Scale the page down (between MIN_SCALE and 1)
            val scaleFactor = scale
            page.run { scaleX = scaleFactor; scaleY = scaleFactor }

            // Fade the page relative to its size.
            page.alpha = (MIN_ALPHA +
                    (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))
        }
        else { // ( 1, +Infinity ] 화면 밖 오른쪽 페이지
            page.alpha = 0F
        }
    }

    companion object {
        /**
         * Side pages never shrink below 85% of full size.
         */
        private const val MIN_SCALE = 0.85F
        private const val MIN_ALPHA = 0.5F
    }
}

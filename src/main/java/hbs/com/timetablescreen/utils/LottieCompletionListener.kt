/*
 * Loops a Lottie animation until it is told to stop. playAnimation starts the animation and
 * restarts it at each end. onFinished, the CompletionListener hook, makes the next end cancel the
 * animation instead of restarting it.
 */
package hbs.com.timetablescreen.utils

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class LottieCompletionListener(private val lottieView: LottieAnimationView) : CompletionListener {
    /**
     * This flag is set once and never cleared, so after onFinished every later run stops after one
     * pass.
     */
    private var animationEnded = false

    override fun onFinished() {
        animationEnded = true
    }

    fun playAnimation() {
        lottieView.playAnimation()
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (animationEnded) {
                    lottieView.cancelAnimation()
                } else {
                    lottieView.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

}

/*
 * When the image upload fails, this only tells the helper's animation listener to stop, and
 * nothing is shared.
 */
package hbs.com.timetablescreen.utils

import com.google.android.gms.tasks.OnFailureListener

class UploadFailureListener(private val tokenListener: TokenUploadListener) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        tokenListener.helper.kakaoAnimationListener?.onFinished()
    }

}

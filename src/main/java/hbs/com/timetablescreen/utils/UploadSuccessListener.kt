package hbs.com.timetablescreen.utils

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.g0

/**
 * Saves the share record only when the upload snapshot carries its token fields.
 */
class UploadSuccessListener(private val tokenListener: TokenUploadListener) : OnSuccessListener<g0.b_2> {
    override fun onSuccess(taskSnapshot: g0.b_2) {
        val helper = tokenListener.helper
        if (taskSnapshot.c() != null) {
            taskSnapshot.b()?.w()?.let {
                helper.saveSharedTable(
                    "share_timetable",
                    tokenListener.messageRef.element as String,
                    helper.stripSymbols(it),
                    helper.shareUrlPrefix + taskSnapshot.b()?.x() + "&alt=media",
                    tokenListener.shareWithKakao
                )
            }
            // Signals the animation even when the token was missing and nothing was saved.
            helper.kakaoAnimationListener?.onFinished()
        }
    }
}

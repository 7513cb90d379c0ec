/*
 * After the image upload, turns the file's MD5 hash into the table key and its storage path into
 * the image address, then passes both, with the encoded items, to saveSharedTable.
 */
package hbs.com.timetablescreen.utils

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask

class UploadSuccessListener(private val tokenListener: TokenUploadListener) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot) {
        val helper = tokenListener.helper
        // If there is no metadata, nothing is saved and the listener is not told to finish. If
        // there is metadata but no hash, only the listener is told.
        if (taskSnapshot.metadata != null) {
            taskSnapshot.metadata?.md5Hash?.let {
                helper.saveSharedTable(
                    "share_timetable",
                    tokenListener.messageRef.element as String,
                    helper.stripSymbols(it),
                    helper.shareUrlPrefix + taskSnapshot.metadata?.path + "&alt=media",
                    tokenListener.shareWithKakao
                )
            }
            helper.kakaoAnimationListener?.onFinished()
        }
    }
}

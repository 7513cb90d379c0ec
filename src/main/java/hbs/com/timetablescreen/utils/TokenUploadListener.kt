/*
 * Runs after anonymous sign-in and uploads the compressed timetable image to Firebase Storage
 * under tables/, naming the file after the signed-in user's id. If sign-in failed or returned no
 * user, the current time in milliseconds is used as the name instead. Success and failure go to
 * UploadSuccessListener and UploadFailureListener, which read this object's fields.
 */
package hbs.com.timetablescreen.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.storage.FirebaseStorage
import java.util.Date
import kotlin.jvm.internal.Ref

class TokenUploadListener(
    val helper: TimetableShareHelper,
    private val imageBytes: ByteArray,
    val messageRef: Ref.ObjectRef<String>,
    val shareWithKakao: Boolean
) :
    OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        val result = if (task.isSuccessful) task.result else null
        val userId = result?.user?.uid ?: Date().time.toString()
        val storage = FirebaseStorage.getInstance()
        val fileName = "$userId.jpg"
        val auth = storage.reference
        val photoRef = auth.child("tables/$fileName")
        val uploadTask = photoRef.putBytes(imageBytes)
        uploadTask.addOnSuccessListener(UploadSuccessListener(this))
        uploadTask.addOnFailureListener(UploadFailureListener(this))
    }
}

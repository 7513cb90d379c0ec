package hbs.com.timetablescreen.ui.profile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * The app's image files: the profile picture and the timetable background, kept in the app's
 * files folder, and copies of picked images.
 */
class ImageFileHelper {
    companion object {
        fun getProfileImageFile(context: Context): File = File(context.filesDir, "profile_image.jpg")

        fun getProfileFile(context: Context): File = getProfileImageFile(context)

        fun getBackgroundFile(context: Context): File = File(context.filesDir, "background_image.jpg")

        fun getImageFile(context: Context): File = getBackgroundFile(context)

        /**
         * Copies the content behind the uri into a file of that name; null (after onError) when
         * it cannot be read.
         */
        fun copyUriToFile(context: Context, uri: Uri, fileName: String, onError: (Exception) -> Unit): File? {
            return try {
                val file = File(context.filesDir, fileName)
                context.contentResolver.openInputStream(uri).use { input ->
                    requireNotNull(input) { "no content for $uri" }
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
                file
            } catch (e: Exception) {
                onError(e)
                null
            }
        }

        fun createFileFromUri(context: Context, uri: Uri, fileName: String, onError: (Exception) -> Unit): File? =
            copyUriToFile(context, uri, fileName, onError)

        fun saveImage(context: Context, imageUri: Uri, fileName: String, onError: (Exception) -> Unit): File? =
            copyUriToFile(context, imageUri, fileName, onError)

        /**
         * Writes the bitmap as JPEG into the file, then calls onSavingComplete.
         */
        fun saveImage(context: Context, bitmap: Bitmap, file: File, onSavingComplete: () -> Unit) {
            FileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            }
            onSavingComplete()
        }
    }
}

/**
 * The name some screens use for the same helper.
 */
object ProfileFiles {
    @JvmField
    val ImageFileHelper = hbs.com.timetablescreen.ui.profile.ImageFileHelper.Companion
}

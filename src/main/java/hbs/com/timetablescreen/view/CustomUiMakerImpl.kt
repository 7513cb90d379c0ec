/*
 * Turns the background menu into Android requests: permission prompts, a camera or chooser intent,
 * and a launch of the crop screen. None of these return anything here. The activity's permission
 * and result callbacks pick up each next step, so request codes 101, 102, 9201 and 9202 must match
 * what those callbacks test. The deleteRequest LiveData belongs to the caller; this class only
 * sets it.
 */
package hbs.com.timetablescreen.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.ui.crop.CropActivity
import hbs.com.timetablescreen.ui.profile.ProfileFiles
import hbs.com.timetablescreen.utils.PermissionLists
import java.io.File

/**
 * Background handling for OptionActivity: the camera writes straight to the background file
 * (request 9201), the album pick comes back under 9202, and "delete" posts true to
 * [deleteRequest]. Camera and album first ask for permissions under 101 and 102, which
 * OptionActivity turns into the view model's permission events.
 */
class CustomUiMakerImpl(
    private val activity: Activity,
    private val deleteRequest: MutableLiveData<Boolean>
) : CustomUiMaker {

    override fun getFilePath(): File = ProfileFiles.ImageFileHelper.getBackgroundFile(activity)

    override fun loadImage(image: Any, imageView: ImageView, options: RequestOptions) {
        // Glide is tied to the ImageView, so a load for a view that is reused or detached is
        // cancelled with it.
        Glide.with(imageView).load(image).apply(options).into(imageView)
    }

    override fun takePhoto(filePath: String) {
        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        val photoUri = FileProvider.getUriForFile(
            activity, "hbs.com.timetablescreen.provider", File(filePath)
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Lets the camera app write the photo into the content URI it was given, since it runs
        // outside this app.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, 9201)
    }

    override fun openMyAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        activity.startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), 9202)
    }

    override fun handleImageUri(uri: Uri) {
        val intent = Intent(activity, CropActivity::class.java)
        intent.putExtra("filePath", "BACKGROUND_TYPE")
        intent.putExtra("photoUri", uri.path ?: uri.toString())
        activity.startActivity(intent)
    }

    /**
     * The activity parameter shadows the property, so the dialog and the permission requests use
     * the activity passed here.
     */
    override fun showBackgroundOptions(activity: Activity, view: View) {
        val options = arrayOf(
            activity.getString(R.string.all_text_take_photo),
            activity.getString(R.string.pickAlbum),
            activity.getString(R.string.all_text_default_background)
        )
        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle(R.string.all_text_change_background)
            .setItems(options) { dialog, which ->
                when (which) {
                    // The item index follows the options array: 0 is the camera, 1 the album and 2
                    // the default background.
                    0 -> ActivityCompat.requestPermissions(
                        activity, PermissionLists.getPermissionsWithCamera(), 101
                    )
                    1 -> ActivityCompat.requestPermissions(
                        activity, PermissionLists.getStoragePermissions(), 102
                    )
                    // LiveData.setValue must run on the main thread, which is where the dialog's
                    // click listener runs.
                    2 -> deleteRequest.value = true
                }
                dialog.dismiss()
            }
            .show()
    }
}

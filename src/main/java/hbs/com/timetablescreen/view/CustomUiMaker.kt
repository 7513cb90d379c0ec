/*
 * Abstracts the background-image steps for the design settings; the photo and album calls only
 * start other screens, and their results come back through the calling activity's result handling.
 */
package hbs.com.timetablescreen.view

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * What the design settings need for the timetable background: its file, showing it, and getting a
 * new one from the camera or the album.
 */
interface CustomUiMaker {

    fun getFilePath(): File

    /**
     * [image] is a File or a drawable resource id.
     */
    fun loadImage(image: Any, imageView: ImageView, options: RequestOptions)

    fun takePhoto(filePath: String)

    fun openMyAlbum()

    /**
     * Implementations pass the picked image on for cropping rather than setting it as the
     * background directly.
     */
    fun handleImageUri(uri: Uri)

    fun showBackgroundOptions(activity: Activity, view: View)
}

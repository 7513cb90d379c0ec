/*
 * Holds flags and an image URI shared by the options activity and its fragments. Each notify
 * method only ever sets its flag to true, and nothing in this class resets a flag.
 */
package hbs.com.timetablescreen.ui.option

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.utils.ObservableValue

class OptionViewModel : ViewModel() {

    /**
     * Each private ObservableValue is written only here and exposed read-only as LiveData. A flag
     * stays null until its notify method first runs.
     */
    private val storagePermissionGranted = ObservableValue<Boolean>()
    val storagePermissionGrantedData: LiveData<Boolean> = storagePermissionGranted

    private val accessibilityGranted = ObservableValue<Boolean>()
    val accessibilityGrantedData: LiveData<Boolean> = accessibilityGranted

    private val imageUri = ObservableValue<Uri?>()
    val imageUriData: LiveData<Uri?> = imageUri

    private val backgroundChanged = ObservableValue<Boolean>()
    val backgroundChangedData: LiveData<Boolean> = backgroundChanged

    private val timetableChanged = ObservableValue<Boolean>()
    val timetableChangedData: LiveData<Boolean> = timetableChanged

    private val orientationChanged = ObservableValue<Boolean>()
    val orientationChangedData: LiveData<Boolean> = orientationChanged

    fun notifyBackgroundChanged() {
        backgroundChanged.setValue(true)
    }

    fun notifyOrientationChanged() {
        orientationChanged.setValue(true)
    }

    fun notifyTimetableChanged() {
        timetableChanged.setValue(true)
    }

    /**
     * Unlike the flags, the URI can be set back to null, as OptionActivity does for request 9201.
     */
    fun setImageUri(uri: Uri?) {
        imageUri.setValue(uri)
    }

    fun notifyAccessibilityGranted() {
        accessibilityGranted.setValue(true)
    }

    fun notifyStoragePermissionGranted() {
        storagePermissionGranted.setValue(true)
    }
}

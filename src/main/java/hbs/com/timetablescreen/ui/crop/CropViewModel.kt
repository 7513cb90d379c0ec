/*
 * Signals crop requests to CropActivity: each requestCrop call puts a new Event(Unit) on
 * croppedResult, which the activity observes through an EventObserver.
 */
package hbs.com.timetablescreen.ui.crop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.utils.Event

class CropViewModel : ViewModel() {
    private val mutableCroppedResult = MutableLiveData<Event<Unit>>()
    val croppedResult: LiveData<Event<Unit>> = mutableCroppedResult

    fun requestCrop() {
        mutableCroppedResult.value = Event(Unit)
    }
}

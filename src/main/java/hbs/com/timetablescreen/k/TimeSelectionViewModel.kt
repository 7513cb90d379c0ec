/*
 * Holds the color and the start and end times being picked, and exposes them as LiveData. The
 * color starts at 999, which the card binding shows as grey. Each time setter stores the hour and
 * the minute, then publishes a zero-padded "HH:mm" string, so 7 and 5 give "07:05".
 */
package hbs.com.timetablescreen.k

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TimeSelectionViewModel : ViewModel() {

    var index: Int = 0
    var count : Int = 0

    private val colorData = MutableLiveData<Int>(999)
    val color : LiveData<Int> = colorData
    /**
     * Falls back to 999 when the LiveData holds null.
     */
    val colorValue get() = color.value ?: 999

    /**
     * Uses setValue, so it must be called on the main thread, as the time setters must.
     */
    fun setColor(value : Int){
        colorData.value = value
    }

    private val startHourData = MutableLiveData<Int>()
    private val startMinData = MutableLiveData<Int>()
    private val startTimeData = MutableLiveData<String>()
    /**
     * Exposes the MutableLiveData itself, so code outside this class can write to it as well as
     * observe it.
     */
    val startTime = startTimeData
    fun setStartTime(startHour : Int, startMin : Int){
        startHourData.value = startHour
        startMinData.value = startMin
        startTimeData.value = "${String.format("%02d",startHourData.value ?: 0)}:${String.format("%02d",startMinData.value ?: 0)}"
    }

    private val endHourData = MutableLiveData<Int>()
    private val endMinData = MutableLiveData<Int>()
    private val endTimeData = MutableLiveData<String>()
    val endTime = endTimeData
    fun setEndTime(endHour : Int, endMin : Int){
        endHourData.value = endHour
        endMinData.value = endMin
        endTimeData.value = "${String.format("%02d",endHourData.value ?: 0)}:${String.format("%02d",endMinData.value ?: 0)}"
    }




}

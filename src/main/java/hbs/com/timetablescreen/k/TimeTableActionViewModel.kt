/*
 * Carries one-shot UI requests, an action kind and a selected position, each wrapped in Event and
 * posted to LiveData for observers. postValue may be called from any thread. Values posted before
 * the main thread dispatches them are merged, so only the last one reaches observers.
 */
package hbs.com.timetablescreen.k

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.utils.Event

class TimeTableActionViewModel : ViewModel() {

    enum class TimeTableAction {
        CHANGE_TIME_TABLE,
        ADD_TIME_TABLE,
        CANCEL_TIME_TABLE,
        MAKE_TIME_TABLE
    }

    private val mutableActions = MutableLiveData<Event<TimeTableAction>>()
    val actions : LiveData<Event<TimeTableAction>> = mutableActions

    private val mutablePosition = MutableLiveData<Event<Int>>()
    val positions : LiveData<Event<Int>> = mutablePosition

    fun selectPosition(position : Int){
        mutablePosition.postValue(Event(position))
    }

    fun requestAction(changeTimeTableStatus: TimeTableAction){
        mutableActions.postValue(Event(changeTimeTableStatus))
    }
}

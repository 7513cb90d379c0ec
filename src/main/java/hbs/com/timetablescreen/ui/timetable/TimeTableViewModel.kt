/*
 * Holds timetable screen state in LiveData and passes all data work to a TimeTableInteractor. The
 * UI state is four MutableLiveData fields, each exposed read-only: a one-shot index Event, the
 * current position starting at 0, a boolean flag starting false, and a check flag starting false.
 * The setters write through value, so they belong on the main thread. Table, item and alarm
 * operations are thin delegations. The only logic of its own is the placeholder-alarm guard and
 * the selected-index fallback.
 */
package hbs.com.timetablescreen.ui.timetable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.Query
import hbs.com.timetablescreen.model.DetailedAlarm
import hbs.com.timetablescreen.model.TimeTableInfo
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.repository.sync.TimeTableInteractor
import hbs.com.timetablescreen.utils.Event
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class TimeTableViewModel(private val timeTableUseCase: TimeTableInteractor) : ViewModel() {
    private val indexEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    private val indexEventData: LiveData<Event<Int>> = indexEvent
    private val position: MutableLiveData<Int> = MutableLiveData(0)
    private val positionData: LiveData<Int> = position
    private val loadingFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Public alias of loadingFlag, and getLoadingData returns this same LiveData, so both names
     * observe one value.
     */
    val isUsingStudyTimer: LiveData<Boolean> = loadingFlag
    private val checkFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    private val checkData: LiveData<Boolean> = checkFlag

    /**
     * Each call creates a new Event, so posting the same index twice still yields two distinct
     * values.
     */
    fun postIndexEvent(index: Int) {
        indexEvent.value = Event(index)
    }

    fun getTimeTableName(): String = timeTableUseCase.getTimeTableName()

    /**
     * Falls back to table 0 when the interactor has no saved index; a null result gives 0.
     */
    fun getSelectedIndex(): Int = timeTableUseCase.loadSavedTableIndex() ?: 0

    fun setPosition(index: Int) {
        position.value = index
    }

    fun getPositionData() = positionData

    fun getIndexEventData() = indexEventData

    fun getLoadingData() = isUsingStudyTimer

    fun getCheckData() = checkData

    fun updateUsingStudyTimer(value: Boolean) {
        loadingFlag.value = value
    }

    fun setCheckFlag(value: Boolean) {
        checkFlag.value = value
    }

    /**
     * The interactor's Observable is handed back unsubscribed, so the caller decides when it runs
     * and where its errors go.
     */
    fun updateTimeTable(index: Int, timeTableInfo: TimeTableInfo): Observable<Unit> {
        return timeTableUseCase.activateTimeTableInfo(index, timeTableInfo)
    }

    fun createTimeTable(index: Int, timeTableInfo: TimeTableInfo): Observable<Unit> {
        return timeTableUseCase.replaceTimeTableInfo(index, timeTableInfo)
    }

    fun selectTimeTable(index: Int) {
        timeTableUseCase.storeSelectedTableIndex(index)
    }

    /**
     * Passes the index to storePreviousTableIndex; this method itself deletes nothing.
     */
    fun removeTimeTable(index: Int) {
        timeTableUseCase.storePreviousTableIndex(index)
    }

    fun loadTimeTableInfos(): Observable<List<TimeTableInfo>> {
        return timeTableUseCase.getTimeTableInfos()
    }

    /**
     * The caller owns the returned Disposable. This ViewModel keeps no reference to it and has no
     * onCleared that would dispose it.
     */
    fun observeTableName(successCallback: (String) -> Unit): Disposable {
        return timeTableUseCase.subscribeToTableTitle(successCallback)
    }

    fun addTimeTable(tableName: String, makeAtTime: String) {
        timeTableUseCase.addTimeTableInfo(tableName, makeAtTime)
    }

    fun getTableDocument(tableKey: String): Query {
        return timeTableUseCase.getRemoteTable(tableKey)
    }

    fun observeTempItems(): Observable<ArrayList<TimeTableItem>> {
        return timeTableUseCase.loadAllTimeTableItems()
    }

    fun loadTempItems(failCallback: () -> Unit): ArrayList<TimeTableItem> {
        return timeTableUseCase.loadTimeTableItems(failCallback)
    }

    fun getTempItems(): ArrayList<TimeTableItem> {
        return timeTableUseCase.getAllTimeTableItems()
    }

    fun loadTimeTableItem(tableName: String, tableIndex: String): Observable<TimeTableItem> {
        return timeTableUseCase.getTimeTableItem(tableName, tableIndex)
    }

    fun addAlarm(detailedAlarm: DetailedAlarm): Long {
        // Skips insertion and returns -1 when alarmIndex is 9999999, the value ItemAlarmPairer
        // puts in its placeholder, so getAlarm's fallback never reaches storage. Otherwise it
        // returns the interactor's insert result.
        return if(detailedAlarm.alarmIndex != 9999999) {
            timeTableUseCase.insertAlarm(detailedAlarm)
        }
        else
            -1
    }

    fun updateAlarm(detailedAlarm: DetailedAlarm) {
        // Same placeholder guard as addAlarm, but a placeholder update is dropped without any
        // signal to the caller.
        if(detailedAlarm.alarmIndex != 9999999) {
            timeTableUseCase.updateAlarm(detailedAlarm)
        }
    }

    fun insertItem(timeTableItem: TimeTableItem): Long {
        return timeTableUseCase.insertTimeTableItem(timeTableItem)
    }

    fun updateItem(tempTableItem: TimeTableItem, currentTableItem: TimeTableItem) {
        timeTableUseCase.replaceTimeTableItem(tempTableItem, currentTableItem)
    }

    fun deleteTimeTableItem(timeTableItem: TimeTableItem) {
        timeTableUseCase.deleteTimeTableItem(timeTableItem)
    }

    /**
     * Calls the same interactor method as deleteItem with the same argument.
     */
    fun removeTempItemAt(index: Int) {
        timeTableUseCase.removeTimeTableItems(index)
    }

    fun deleteItem(index: Int) {
        timeTableUseCase.removeTimeTableItems(index)
    }

    fun resetAlarms() {
        timeTableUseCase.clearTimeTableItems()
    }

    fun saveTimeTableInfo(timeTableInfo: TimeTableInfo): Observable<Unit> {
        return timeTableUseCase.moveTimeTableInfo(timeTableInfo)
    }

    fun observeAlarms(index: Int, timetableName: String): Observable<List<DetailedAlarm>> {
        return timeTableUseCase.getDetailedAlarms(index, timetableName)
    }

    /**
     * The item's first alarm, or the placeholder alarm when it has none.
     */
    fun getAlarm(index: Int, timetableName: String): Observable<DetailedAlarm> {
        // Each emitted alarm list maps to one alarm. A throwaway pairer with a blank TimeTableItem
        // is built per emission, and only the alarm half of the pair is kept.
        return observeAlarms(index, timetableName).map { ItemAlarmPairer(TimeTableItem()).apply(it).second }
    }

    /**
     * Passes alarmIndex to deleteAlarmById; the ViewModel keeps no alarm index of its own.
     */
    fun setAlarmIndex(alarmIndex: Int) {
        timeTableUseCase.deleteAlarmById(alarmIndex)
    }
}

/*
 * Connects callers to the local timetable stores (items, table infos, alarms), to the
 * shared-timetable cloud query, and to a key-value store reached through ResourceProvider that
 * holds the selected table index. Most methods delegate straight to one repository. The multi-step
 * ones wrap their work in Observable.fromCallable, so nothing runs until subscription, and several
 * move that work to Schedulers.io, some delivering results on the Android main thread. The stored
 * index is shared state: init, the store methods, activateTimeTableInfo and addTimeTableInfo write
 * it, and subscribeToTableTitle reads it to pick the current table's title.
 */
package hbs.com.timetablescreen.repository.sync

import android.database.Cursor

import com.google.firebase.firestore.Query

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.dao.TimeTableDbHelper.LOAD_TIME_TABLE_INFO_KEY as LOAD_TIME_TABLE_INFO
import hbs.com.timetablescreen.cloud.CloudStudyRepository
import hbs.com.timetablescreen.local.AlarmRepository
import hbs.com.timetablescreen.local.TimeTableItemRepository
import hbs.com.timetablescreen.local.TimeTableRepository
import hbs.com.timetablescreen.model.DetailedAlarm
import hbs.com.timetablescreen.model.TimeTableInfo
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.utils.ResourceProvider

import java.util.Date
import java.util.concurrent.Callable

class TimeTableInteractor(private val resourceProvider: ResourceProvider,
                          private val timeTableRepository: TimeTableItemRepository,
                          private val timeTableInfoRepository: TimeTableRepository,
                          private val firebaseRepository: CloudStudyRepository,
                          private val alarmRepository: AlarmRepository) {

    init {
        // Reads the saved index with 0 passed as the fallback, and writes it back under the same
        // key whenever that read gives a non-null value.
        loadSavedTableIndex()?.let { resourceProvider.putString(LOAD_TIME_TABLE_INFO, it) }
    }

    fun replaceTimeTableItem(tempTableItem: TimeTableItem, currentTableItem: TimeTableItem) {
        timeTableRepository.swapItems(tempTableItem, currentTableItem)
    }

    /**
     * The work is lazy: it runs only when subscribed, on an io thread, and the Unit also arrives
     * on that thread because there is no observeOn. The steps run in this order: the index is
     * stored, the item table at that index is deleted, then the info is inserted and afterwards
     * updated.
     */
    fun activateTimeTableInfo(index: Int, timeTableInfo: TimeTableInfo) : Observable<Unit>{
      return  Observable.fromCallable(Callable<Unit> {
            resourceProvider.putString(LOAD_TIME_TABLE_INFO, index)
            timeTableRepository.deleteTableAt(index)
            timeTableInfoRepository.apply {
                insertTimeTableInfo(timeTableInfo)
                updateTimeTableInfo(timeTableInfo)
            }
       }).subscribeOn(Schedulers.io())
    }

    fun storeTableIndex(index: Int) {
        resourceProvider.putString(LOAD_TIME_TABLE_INFO, index)
    }

    fun getDetailedAlarms(alarmRequest: Int, timetableName: String): Observable<List<DetailedAlarm>> {
        return alarmRepository.loadAlarms(alarmRequest, timetableName)
    }

    /**
     * Stores one below the given index, so 3 stores 2. With 0 it stores -1, which
     * subscribeToTableTitle treats as out of range for a non-empty list, so it skips its callback.
     */
    fun storePreviousTableIndex(currentIndex : Int) {
        resourceProvider.putString(LOAD_TIME_TABLE_INFO, currentIndex - 1)
    }

    /**
     * Follows the same sequence as activateTimeTableInfo but leaves the stored index untouched.
     * After deleting the table at index, it also clears all items before inserting and then
     * updating the info.
     */
    fun replaceTimeTableInfo(index:Int, timeTableInfo: TimeTableInfo) :Observable<Unit> {
        return Observable.fromCallable(Callable<Unit> {
            timeTableRepository.run {
                deleteTableAt(index)
                clearAllItems()
            }
            timeTableInfoRepository.apply {
                insertTimeTableInfo(timeTableInfo)
                updateTimeTableInfo(timeTableInfo)
            }
        }).subscribeOn(Schedulers.io())
    }

    /**
     * Reads the selected table index, passing 0 as the fallback; callers still guard the result
     * with ?: 0.
     */
    fun loadSavedTableIndex() = resourceProvider.get(LOAD_TIME_TABLE_INFO, 0)


    fun getTimeTableName(): String {
        return timeTableRepository.timeTableName
    }

    fun insertAlarm(detailedAlarm : DetailedAlarm): Long {
        return alarmRepository.insertAlarm(detailedAlarm)
    }

    fun insertTimeTableItem(timeTableItem: TimeTableItem): Long {
       return timeTableRepository.insertItem(timeTableItem)
    }

    fun clearTimeTableItems() {
        timeTableRepository.clearAllItems()
    }

    fun getRemoteTable(tableKey: String): Query {
        return firebaseRepository.getShareTimetableQuery(tableKey)
    }

    fun deleteAlarmById(id: Int) {
        // Calls cancelAlarm with the id, while updateAlarm below calls deleteAlarm.
        alarmRepository.cancelAlarm(id)
    }

    /**
     * Deletes the info. Unlike the other fromCallable methods it sets no scheduler, so the delete
     * runs on whichever thread subscribes.
     */
    fun moveTimeTableInfo(timeTableInfo: TimeTableInfo) : Observable<Unit>{
        return Observable.fromCallable(Callable(
                fun() {
                    timeTableInfoRepository.deleteTimeTableInfo(timeTableInfo)
                }))
    }

    fun deleteTimeTableItem(timeTableItem: TimeTableItem) {
        timeTableRepository.deleteItem(timeTableItem)
    }

    fun getTimeTableInfos() : Observable<List<TimeTableInfo>>{
        return timeTableInfoRepository.allTimeTableInfos.toObservable()
    }

    /**
     * Builds one item from the first row only, reading columns by position. Columns 0-3, 8 and 9
     * are read as strings, columns 4-7 are parsed to Int (a non-numeric value throws
     * NumberFormatException), column 10 is skipped and column 11 becomes the memo.
     */
    private object CursorToTimeTableItemMapper : Function<Cursor, TimeTableItem> {
        override fun apply(itemCursor: Cursor): TimeTableItem {
            itemCursor.moveToFirst()
            val index = itemCursor.getString(0)
            val timeTableName = itemCursor.getString(1)
            val title = itemCursor.getString(2)
            val location = itemCursor.getString(3)
            val date = itemCursor.getString(4).toInt()
            val start = itemCursor.getString(5).toInt()
            val end = itemCursor.getString(6).toInt()
            val startLabel = itemCursor.getString(7).toInt()
            val endLabel = itemCursor.getString(8)
            val presetColor = itemCursor.getString(9)
            val memo = itemCursor.getString(11)
            return TimeTableItem(index, timeTableName, title, location, date, start, end, startLabel, endLabel, presetColor, memo)
        }
    }

    /**
     * Identity mapping that hands the list through unchanged, used as the map step in
     * subscribeToTableTitle.
     */
    private object TimeTableInfoMapper : Function<List<TimeTableInfo>,List<TimeTableInfo>>{
        override fun apply(o: List<TimeTableInfo>) = passTimeTableInfos(o)

        private fun passTimeTableInfos(timeTableInfos:List<TimeTableInfo>) = timeTableInfos
    }

    /**
     * Queries the infos on an io thread and calls back on the main thread; the returned Disposable
     * is the caller's to dispose.
     */
    fun subscribeToTableTitle(successCallback : (String)->Unit) : Disposable{
        return timeTableInfoRepository.allTimeTableInfos.toObservable()
                .subscribeOn(Schedulers.io())
                .map(TimeTableInfoMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    // Starts from the timetable_text resource, which is sent as is when the list
                    // is empty. Otherwise the saved index picks the title: with 3 infos and index
                    // 1 the second info's title is sent, while index 5 or -1 returns early and
                    // that emission gives no callback.
                    var message = resourceProvider.getString(R.string.timetable_text)
                    if (it.isNotEmpty()){
                        if((loadSavedTableIndex() ?: 0) in it.indices){
                            it[loadSavedTableIndex() ?: 0]?.apply { message = title }
                        }else
                            return@subscribe
                    }
                    successCallback(message)
                }
    }

    fun loadTimeTableItems(failCallback : ()->Unit) : ArrayList<TimeTableItem>{
       return timeTableRepository.getTimeTableItemsOrFail(failCallback)
    }

    /**
     * Subscribes with no scheduler and keeps no Disposable; the flag only stops later emissions
     * from passing the filter.
     */
    fun addTimeTableInfo(tableName: String, makeAtTime : String) {
        // Only the first emitted list leads to an insert
        var shouldInsert = true
        timeTableInfoRepository.allTimeTableInfos
              .filter{
                  return@filter shouldInsert
              }
              .subscribe(Consumer<List<TimeTableInfo>>{
                  // The list size becomes the stored index before the insert, so the appended
                  // table becomes the selected one: with 3 infos, 3 is stored.
                  storeTableIndex(it.size)
                  // The new index is one past the last info's index, so a last index of "2" gives
                  // "3". last() throws NoSuchElementException on an empty list, and the index
                  // string must parse as an Int.
                  val index = it.last().index.toInt()+1
                  timeTableInfoRepository.insertTimeTableInfo(TimeTableInfo(index.toString(),
                          tableName, tableName, makeAtTime, Date().time.toString()))
                  shouldInsert = false
              })
    }

    /**
     * Wrapping the query in just(0).flatMap defers it to subscription, so it runs on the io
     * thread. A null cursor fails the stream through !!, and use closes the cursor after its first
     * row is mapped.
     */
    fun getTimeTableItem(tableName: String, tableIndex: String): Observable<TimeTableItem> {
       return Observable.just(0)
              .flatMap({
                 Observable.just(timeTableRepository.queryTableItem(tableName, tableIndex)!!)
                         .map { cursor: Cursor -> cursor.use { CursorToTimeTableItemMapper.apply(it) } }
              })
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAllTimeTableItems(): ArrayList<TimeTableItem> {
        return timeTableRepository.timeTableItems
    }

    fun storeSelectedTableIndex(index: Int) {
        resourceProvider.putString(LOAD_TIME_TABLE_INFO, index)
    }

    fun removeTimeTableItems(index: Int) {
        timeTableRepository.deleteTableAt(index)
    }

    fun updateAlarm(detailedAlarm: DetailedAlarm) {
        alarmRepository.deleteAlarm(detailedAlarm)
    }

    /**
     * Reads every row of the current table into a list, then either rebuilds the stored tables
     * from that list or simply reloads. The work runs on io and the item lists are emitted on the
     * main thread.
     */
    fun loadAllTimeTableItems(): Observable<ArrayList<TimeTableItem>> {
        return Observable.fromCallable(Callable {
            val items = ArrayList<TimeTableItem>()
            timeTableRepository.run {
                timeTableName.let {
                    // A null cursor skips reading and yields the empty list.
                    queryTable(it)?.use { cursor -> cursor.apply {
                        // An empty cursor returns the empty list at once, which then takes the
                        // plain reload branch.
                        if (count == 0) return@Callable items;
                        if (moveToFirst()) do {
                            // Uses the same positional column layout as
                            // CursorToTimeTableItemMapper, applied to every row instead of only
                            // the first.
                            val index = getString(0)
                            val timeTableName = getString(1)
                            val title = getString(2)
                            val location = getString(3)
                            val date = getString(4).toInt()
                            val start = getString(5).toInt()
                            val end = getString(6).toInt()
                            val startLabel = getString(7).toInt()
                            val endLabel = getString(8)
                            val presetColor = getString(9)
                            val memo = getString(11)
                            items.add(TimeTableItem(index, timeTableName, title, location,
                                    date, start, end, startLabel, endLabel, presetColor, memo))
                        } while (moveToNext())
                    } }
                }
            }
            return@Callable items
        })
                .flatMap({ timeTableItems ->
                    // When items were read, the current table is rebuilt from them before reloading
                    if (timeTableItems.size > 0) {
                        Observable.just(0)
                                .flatMap({
                                    Observable.fromCallable(Callable {
                                        timeTableRepository.run {
                                            timeTableName.let {
                                                // The current table is dropped first, then
                                                // deleteAllTables runs, and only after both are the
                                                // items read earlier inserted again.
                                                dropTable(it)
                                            }
                                        }
                                    })
                                            .flatMap({
                                                Observable.fromCallable(Callable {
                                                    timeTableRepository.run { deleteAllTables() }
                                                })
                                            })
                                            .flatMap({
                                                // Inserts each item read earlier again, one Callable
                                                // per item.
                                                Observable.fromIterable(timeTableItems)
                                                        .flatMap({ timeTableItem ->
                                                            Observable.fromCallable(Callable { timeTableRepository.insertItem(timeTableItem) })
                                                        })
                                            })
                                            .flatMap({
                                                // After the inserts, reads the item list back from
                                                // the repository.
                                                Observable.fromCallable(Callable {
                                                    timeTableRepository.timeTableItems
                                                })
                                            })
                                })
                    } else {
                        // With nothing read, loads the list from the repository without touching
                        // any table.
                        Observable.just(0)
                                .flatMap({
                                    Observable.fromCallable(Callable {
                                        timeTableRepository.timeTableItems
                                    })
                                })
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
}

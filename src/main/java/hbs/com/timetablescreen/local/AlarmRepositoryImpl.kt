/*
 * Implements AlarmRepository by forwarding each call to the DetailedAlarmDao of the injected
 * AlarmDataBase, with no threading or caching of its own, so any thread switching is left to
 * callers.
 */
package hbs.com.timetablescreen.local

import hbs.com.timetablescreen.dao.AlarmDataBase
import hbs.com.timetablescreen.dao.DetailedAlarmDao
import hbs.com.timetablescreen.model.DetailedAlarm
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 알람 데이터 Room 접근을 담당하는 구현체.
 */
class AlarmRepositoryImpl @Inject constructor(
    private val alarmDataBase: AlarmDataBase
) : AlarmRepository {
    /**
     * Fetched once at construction and reused by all methods.
     */
    private val alarmDao: DetailedAlarmDao = alarmDataBase.detailedAlarmDao()

    override fun loadAlarms(todayString: Int, timetableName: String): Observable<List<DetailedAlarm>> =
        alarmDao.getDetailedAlarms(todayString, timetableName)

    override fun cancelAlarm(alarmId: Int) {
        alarmDao.deleteDetailedAlarm(alarmId)
    }

    override fun insertAlarm(detail: DetailedAlarm): Long =
        alarmDao.insertDetailedAlarm(detail)

    override fun deleteAlarm(detail: DetailedAlarm) {
        alarmDao.updateDetailedAlarm(detail)
    }

}

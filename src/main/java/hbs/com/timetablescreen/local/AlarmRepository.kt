/*
 * Contract for alarm storage: loading streams the alarms for a day value and timetable name, and
 * insertion returns a Long.
 */
package hbs.com.timetablescreen.local

import hbs.com.timetablescreen.model.DetailedAlarm
import io.reactivex.Observable

interface AlarmRepository {
    fun loadAlarms(todayString: Int, timetableName: String): Observable<List<DetailedAlarm>>
    fun cancelAlarm(alarmId: Int)
    fun insertAlarm(detail: DetailedAlarm): Long
    fun deleteAlarm(detail: DetailedAlarm)
}

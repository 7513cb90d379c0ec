/*
 * Reads study statistics from the app database and finds the timetable item whose end time comes
 * next. Each load method wraps a dailyTimeDao query in fromCallable, so the query runs only on
 * subscription and off the calling thread. Most hand results to the main thread, but
 * loadTotalStudyTime, loadRecentFiveDays and loadAllDailyTimes deliver on a new thread. Dates
 * reach the DAO as strings from one shared formatter, while nearestTimeTable scans a
 * TimeTableDbHelper cursor synchronously on the calling thread at every read.
 */
package hbs.com.timetablescreen.local

import android.content.Context
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.model.DailyTime
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.utils.ResourceProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Callable

/**
 * 학습 통계 관련 데이터를 Room/Prefs에서 읽어오는 저장소.
 */
class StudyStatsRepository(
    private val context: Context,
    val database: AppDataBase,
) {
    private val resourceProvider = ResourceProvider(context)
    /**
     * Shared by every method; yyyyMMdd gives eight-digit year-month-day strings that order the
     * same way as the dates they stand for.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd")

    val nearestTimeTable: TimeTableItem?
        get() = findNearestItem(context)

    /**
     * Falls back to the anonymous label both as the lookup default and when the provider returns
     * null.
     */
    val userName: String
        get() = resourceProvider.get(
            "appProfileUserNameKey",
            context.getString(R.string.all_text_anonymous)
        ) ?: context.getString(R.string.all_text_anonymous)

    /**
     * Sums studyTime over all stored days, counting a missing value as 0; the query runs on the io
     * scheduler and the total arrives on a new thread.
     */
    fun loadTotalStudyTime(): Observable<Int> = Observable.just(0)
        .subscribeOn(Schedulers.io())
        .flatMap {
            Observable.fromCallable(Callable {
                database.dailyTimeDao().getAllDailyTimes()
            })
        }
        .flatMap { times ->
            Observable.fromCallable(Callable {
                times.sumOf { daily ->
                    daily.studyTime?.toInt() ?: 0
                }
            })
        }
        .observeOn(Schedulers.newThread())

    /**
     * Today's key is formatted when this method is called, not on subscription, so a stream
     * subscribed after midnight still queries the earlier day.
     */
    fun loadTodayStudyTimes(): Observable<List<DailyTime>> = Observable
        .just(dateFormat.format(Date()))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.newThread())
        .flatMap { today ->
            Observable.fromCallable(Callable { database.dailyTimeDao().getDailyTimesByDay(today) })
        }
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Covers Sunday of this week through today; both bounds are fixed when the method is called.
     */
    fun loadThisWeekStudyTimes(): Observable<List<DailyTime>> {
        val startOfWeek = startOfWeek()
        val today = Calendar.getInstance()
        val beginDate = dateFormat.format(startOfWeek.time)
        val endDate = dateFormat.format(today.time)
        return Observable.just(0)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .flatMap {
                Observable.fromCallable(Callable {
                    database.dailyTimeDao().getDailyTimesBetween(beginDate, endDate)
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * month is Calendar's zero-based month, so 0 means January; the range runs from day 1 to the
     * month's last day.
     */
    fun loadMonthStudyTimes(year: Int, month: Int): Observable<List<DailyTime>> {
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()

        dateFormat.format(startCalendar.time)
        startCalendar.set(Calendar.YEAR, year)
        startCalendar.set(Calendar.MONTH, month)
        // Day is reset to 1 so the month length below is read for the requested month and not a
        // rolled-over one; for February of a leap year maxDays is 29.
        startCalendar.set(Calendar.DATE, 1)
        endCalendar.set(Calendar.YEAR, year)
        endCalendar.set(Calendar.MONTH, month)
        endCalendar.set(Calendar.DATE, 1)
        val minDays = startCalendar.getMinimum(Calendar.DAY_OF_MONTH)
        val maxDays = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        return Observable.just(0)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .flatMap {
                Observable.fromCallable(Callable {
                    startCalendar.set(Calendar.DATE, minDays)
                    val beginDate = dateFormat.format(startCalendar.time)
                    endCalendar.set(Calendar.DATE, maxDays)
                    val endDate = dateFormat.format(endCalendar.time)
                    database.dailyTimeDao().getDailyTimesInRange(beginDate, endDate)
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Index 0 is today and index 4 is four days back; each inner Observable completes
     * synchronously, so the list keeps that newest-first order. A day without a row becomes
     * DailyTime(day, "0"), so a successful result holds five entries.
     */
    fun loadRecentFiveDays(): Observable<List<DailyTime>> = Observable.range(0, 5)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.newThread())
        .flatMap { index ->
            val targetDate = Calendar.getInstance()
            targetDate.add(Calendar.DATE, index * -1)
            Observable.fromCallable(Callable {
                val dayString = dateFormat.format(targetDate.time)
                database.dailyTimeDao().getDailyTimeByDay(dayString)
                    ?: DailyTime(dayString, "0")
            })
        }
        .toList()
        .toObservable()

    /**
     * Has no switch back to the main thread; results arrive on a new thread.
     */
    fun loadAllDailyTimes(): Observable<List<DailyTime>> = Observable.just(0)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.newThread())
        .flatMap {
            Observable.fromCallable(Callable { database.dailyTimeDao().getAllDailyTimes() })
        }


    /**
     * Mutates targetCalendar on subscription, leaving it on the last day of its month; the year
     * and month are taken from the calendar as passed.
     */
    fun loadMonthStudyTimesFor(targetCalendar: Calendar): Observable<List<DailyTime>> {
        val minDays = targetCalendar.getMinimum(Calendar.DAY_OF_MONTH)
        val maxDays = targetCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        return Observable.just(0)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .flatMap {
                Observable.fromCallable(Callable {
                    targetCalendar.set(Calendar.DATE, minDays)
                    val beginDate = dateFormat.format(targetCalendar.time)
                    targetCalendar.set(Calendar.DATE, maxDays)
                    val endDate = dateFormat.format(targetCalendar.time)
                    database.dailyTimeDao().getDailyTimesInRange(beginDate, endDate)
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Calendar numbers Sunday as 1, so stepping back DAY_OF_WEEK - 1 days lands on Sunday; from a
     * Wednesday (4) it steps back 3 days, keeping the time of day.
     */
    private fun startOfWeek(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_WEEK, -calendar.get(Calendar.DAY_OF_WEEK) + 1)
        return calendar
    }

    // 다음 종료 시각까지 남은 시간이 가장 짧은 시간표 항목을 찾는다.
    private fun findNearestItem(context: Context): TimeTableItem? {
        val helper = TimeTableDbHelper(context)
        val cursor = helper.queryTimeTable()
        var target: TimeTableItem? = null
        // Starts above any real gap so the first positive result wins; a gap of 0 or less never
        // qualifies, and an empty table returns null.
        var timeMin = 99999999999L
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Reads columns 0 to 9 and 11, skipping column 10; columns 4 to 7 are parsed
                    // as integers.
                    val timeTableItem = TimeTableItem(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        Integer.valueOf(cursor.getString(4)),
                        Integer.valueOf(cursor.getString(5)),
                        Integer.valueOf(cursor.getString(6)),
                        Integer.valueOf(cursor.getString(7)),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(11)
                    )

                    val millis = millisUntilNext(context, timeTableItem)

                    if (millis > 0 && timeMin > millis) {
                        timeMin = millis
                        target = timeTableItem
                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor.close()
            helper.close()
        }

        return target
    }

    /**
     * Example: on a Wednesday at 10:00, an item ending Monday at 9:00 maps to this week's Monday,
     * which is past, so 7 days are added and the gap reaches next Monday. An exactly equal time
     * gives 0.
     */
    private fun millisUntilNext(context: Context, item: TimeTableItem): Long {
        val now = Date(System.currentTimeMillis())
        val calNow = Calendar.getInstance().apply { time = now }
        val calNext = buildItemCalendar(context, item)
        if (calNext.timeInMillis - calNow.timeInMillis < 0) {
            calNext.add(Calendar.DATE, 7)
        }
        return calNext.timeInMillis - calNow.timeInMillis
    }

    private fun buildItemCalendar(context: Context, item: TimeTableItem): Calendar {
        // firstDayOfWeek is set before DAY_OF_WEEK so the weekday resolves within a
        // Monday-to-Sunday week; on a Sunday a Monday item lands six days earlier and is pushed a
        // week ahead by millisUntilNext.
        val calNext = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
        // A day string matching none of these resources leaves the date as today.
        when (item.todayString) {
            context.getString(R.string.monday) -> calNext.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            context.getString(R.string.thueday) -> calNext.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
            context.getString(R.string.wednesday) -> calNext.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
            context.getString(R.string.thursday) -> calNext.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
            context.getString(R.string.friday) -> calNext.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            context.getString(R.string.staurday) -> calNext.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            context.getString(R.string.sunday) -> calNext.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }
        calNext.set(Calendar.HOUR_OF_DAY, item.endHour)
        calNext.set(Calendar.MINUTE, item.endMin)
        calNext.set(Calendar.SECOND, 0)
        calNext.set(Calendar.MILLISECOND, 0)
        return calNext
    }
}

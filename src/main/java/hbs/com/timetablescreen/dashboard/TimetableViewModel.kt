/*
 * Gives the dashboard its data access. It builds a Room database on the file "CHECK_TIME.db" with
 * the version 1 to 2 migration and wraps it in StudyStatsRepository. Each getter forwards to that
 * repository and returns either an RxJava Observable or a plain value. The selected date is kept
 * as LiveData: only setSelectedDate writes it, and callers see it through a read-only view.
 */
package hbs.com.timetablescreen.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import io.reactivex.Observable
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dao.DatabaseMigrations
import hbs.com.timetablescreen.local.StudyStatsRepository
import hbs.com.timetablescreen.model.DailyTime
import hbs.com.timetablescreen.model.TimeTableItem
import java.util.Calendar

/**
 * タイムテーブルViewModel
 *
 * @param application アプリケーションコンテキスト
 */
class ActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each ViewModel instance builds its own database object. Without the registered migration,
     * Room fails to open a version-1 file.
     */
    private val database: AppDataBase = Room.databaseBuilder(application, AppDataBase::class.java, "CHECK_TIME.db")
        .addMigrations(DatabaseMigrations.MIGRATION_1_2)
        .build()

    /** ローカルDBを扱うリポジトリ */
    private val repository = StudyStatsRepository(application, database)

    /** 選択中の日付 (yyyyMMdd形式) */
    private val mutableSelectedDate = MutableLiveData<String>()
    /**
     * This is the same object typed as LiveData, so observers can read it but cannot set it.
     */
    private val selectedDateLiveData: LiveData<String> = mutableSelectedDate

    /**
     * すべての日別学習時間を取得
     */
    fun getAllDailyTimes(): Observable<List<DailyTime>> = repository.loadAllDailyTimes()

    /**
     * 期間を指定して日別学習時間を取得
     *
     * @param startTime 取得開始
     * @param endTime 取得終了
     */
    fun getDailyTimesInRange(startTime: Int, endTime: Int): Observable<List<DailyTime>> {
        // Both bounds pass to the repository unchanged, and the repository decides their meaning.
        return repository.loadMonthStudyTimes(startTime, endTime)
    }

    /**
     * 指定日の日別学習時間を取得
     *
     * @param targetCalendar 対象日付
     */
    fun getDailyTimesOn(targetCalendar: Calendar): Observable<List<DailyTime>> {
        return repository.loadMonthStudyTimesFor(targetCalendar)
    }

    /**
     * 現在有効な時間割アイテムを取得
     *
     * @return 最も近い時間の TimeTableItem
     */
    fun getCurrentTimeTableItem(): TimeTableItem? {
        // The result is null when the repository has no nearest timetable item.
        return repository.nearestTimeTable
    }

    /**
     * 選択された日付のLiveDataを取得
     *
     * @return 選択日付文字列のLiveData
     */
    fun getSelectedDateLiveData(): LiveData<String> = selectedDateLiveData

    /**
     * 現在のユーザー名を取得
     *
     * @return ユーザー名
     */
    fun getCurrentTableName(): String {
        return repository.userName
    }

    /**
     * 今日の日別学習時間を取得
     */
    fun getTodayDailyTimes(): Observable<List<DailyTime>> = repository.loadTodayStudyTimes()

    /**
     * 今週の日別学習時間を取得
     */
    fun getWeeklyDailyTimes(): Observable<List<DailyTime>> = repository.loadThisWeekStudyTimes()

    /**
     * 直近5日間の日別学習時間を取得
     */
    fun getTimeTableDaily(): Observable<List<DailyTime>> = repository.loadRecentFiveDays()

    /**
     * 選択日付を設定
     *
     * @param yyyyMMdd yyyyMMdd形式の日付文字列
     */
    fun setSelectedDate(yyyyMMdd: String) {
        // LiveData.setValue must run on the main thread; use postValue when calling from a
        // background thread.
        mutableSelectedDate.value = yyyyMMdd
    }
}

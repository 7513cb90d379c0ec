/*
 * Shows day-by-day progress for the goal picked by the "item_position" extra and manages its daily
 * reminder. The start day, notification flag and goal time are stored under preference keys that
 * carry the item number. Pressing start stores the current time, turns the reminder on and posts
 * the start day to a LiveData observer. That observer and the stored start day each build a list
 * of consecutive dates and push it into a BehaviorSubject. A subscription reads all daily study
 * times from the Room database off the main thread, marks dates whose recorded time beats a rising
 * threshold, and hands the rows to the RecyclerView adapter.
 */
package hbs.com.timetablescreen.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.adapter.DailyStudyAdapter
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.ButtonToolbarBinding
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dao.DatabaseMigrations
import hbs.com.timetablescreen.model.DailyStudyTime
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.worker.StudyScheduler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class GoalActivity : BaseActivity<ButtonToolbarBinding>() {

    private var todayDate: String? = null
    /**
     * Mutated in place by onCreate and the observer; the database step pairs this field, not the
     * value the subject emitted, with the query result, so it sees whatever the list holds at that
     * moment.
     */
    private val dates: MutableList<Date> = ArrayList<Date>()
    private val startDayLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Keeps the latest list, so a list pushed before the subscription is made at the end of
     * onCreate is still delivered to it.
     */
    private val dateSubject = BehaviorSubject.create<MutableList<Date>>()
    private lateinit var startDay: String

    // Seconds from the given time until the next 7:30 PM
    private fun secondsUntilNextAlarm(calendar: Calendar) = Calendar.getInstance().apply {
        set(Calendar.MINUTE, 30)
        set(Calendar.HOUR, 7)
        set(Calendar.AM_PM, Calendar.PM)
        // The target is today at 19:30 and keeps the current seconds and milliseconds, which are
        // never reset. If the difference is negative, the target moves one day ahead and the
        // difference is recomputed: at 20:00 the first result is -1800, so the answer is 84600
        // seconds (23.5 hours); at 18:00 it is 5400.
        add(Calendar.DAY_OF_YEAR, 0)
    }.let { alarmDate ->
        alarmDate.time.time.minus(calendar.time.time).div(1000)
            .let { if (it < 0) alarmDate.apply { add(Calendar.DAY_OF_YEAR, 1) }.time.time.minus(
                calendar.time.time).div(1000) else it }
    }


    /**
     * Any stored value other than "OK", including the empty default for a new item, counts as off,
     * so the first tap turns the reminder on; each branch updates the icon, the work and the flag
     * together.
     */
    private fun toggleNotification(itemPosition: Int) {
        if (getPreference(this,"GOAL_NOTIFICATION" + itemPosition,"") == "OK") {
            findViewById<ImageView>(R.id.iv_notification).setImageResource(R.drawable.ic_notifications_off_yellow_24dp)
            cancelGoalWork(itemPosition)
            Toast.makeText(this,getString(R.string.all_text_goal_notification_off),Toast.LENGTH_SHORT).show()
            savePreference(this,"GOAL_NOTIFICATION"+itemPosition,"NO")
        } else {
            findViewById<ImageView>(R.id.iv_notification).setImageResource(R.drawable.ic_notifications_active_yellow_24dp)
            scheduleGoalWork(itemPosition)
            Toast.makeText(this,getString(R.string.all_text_goal_notification_on),Toast.LENGTH_SHORT).show()
            savePreference(this,"GOAL_NOTIFICATION" + itemPosition,"OK")
        }
    }

    /**
     * Each call replaces the item's earlier daily request through a unique work name per item;
     * cancelGoalWork removes that item's request by the same name.
     */
    private fun scheduleGoalWork(itemPosition: Int) {
        val now = Calendar.getInstance()
        val secondsUntilNextAlarm = secondsUntilNextAlarm(now)
        // Repeats every 24 hours after first waiting until the next 19:30; the item position is
        // passed in as input data, and every item's request shares the "GOAL" tag.
        val dailyWorkRequest =
            PeriodicWorkRequest.Builder(StudyScheduler::class.java, 24, TimeUnit.HOURS)
                .setInitialDelay(secondsUntilNextAlarm, TimeUnit.SECONDS).addTag("GOAL")
                .setInputData(Data.Builder().putInt("item_position", itemPosition).build()).build()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "GOAL" + itemPosition, ExistingPeriodicWorkPolicy.REPLACE, dailyWorkRequest)
    }

    /**
     * Only reflects the stored flag on the icon; it neither schedules nor cancels work.
     */
    private fun updateNotificationIcon(itemPosition: Int) {
        if (getPreference(this,"GOAL_NOTIFICATION" + itemPosition,"") == "OK") {
            findViewById<ImageView>(R.id.iv_notification).setImageResource(R.drawable.ic_notifications_active_yellow_24dp)
        } else {
            findViewById<ImageView>(R.id.iv_notification).setImageResource(R.drawable.ic_notifications_off_yellow_24dp)
        }
    }

    /**
     * Each key gets its own preferences file, named by the key itself, holding a single entry
     * under that same key; a missing or null value yields the default.
     */
    private fun getPreference(context: Context, key: String, defaultValue: String): String {
        val preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE)
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    private fun savePreference(context: Context, key: String, value: String) {
        val preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }


    /**
     * Cancels by the same unique name scheduleGoalWork used, leaving other items' work untouched.
     */
    private fun cancelGoalWork(itemPosition: Int) {
        WorkManager.getInstance(this).cancelUniqueWork("GOAL" + itemPosition)
        findViewById<ImageView>(R.id.iv_notification).setImageResource(R.drawable.ic_notifications_off_yellow_24dp)

    }

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun isCustomLayout(): Boolean {
        return false
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_check_goal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_goal)
        supportPostponeEnterTransition()
        supportStartPostponedEnterTransition()
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // A missing extra means item 0; every preference key and the work name are built by
        // appending this number.
        val itemPosition = intent.getIntExtra("item_position", 0)
        // Goal value for this item, parsed with toInt inside the subscription; an item with no
        // stored value uses 60.
        val studyTime = getPreference(this,"GOAL_STUDY_TIME"+itemPosition,"60")

        // Throws if no action bar exists; the up arrow enabled here is handled by
        // onOptionsItemSelected.
        supportActionBar!!.let {
            it.title = ""
            it.setDisplayShowCustomEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }

        findViewById<RecyclerView>(R.id.rv_goal).apply {
            layoutManager = LinearLayoutManager(this@GoalActivity)
        }

        updateNotificationIcon(itemPosition)

        findViewById<ImageView>(R.id.iv_notification).setOnClickListener {
            toggleNotification(itemPosition)
        }

        // Stores the current moment as Date.toString text under the item's start key, sets the
        // flag to "OK" and schedules the work directly rather than through toggleNotification.
        findViewById<MaterialButton>(R.id.btn_goal_start).setOnClickListener {
            val calendar = Calendar.getInstance()
            val date = Date()
            calendar.time = date
            startDay = calendar.time.toString()
            savePreference(this,"START_DAY"+itemPosition,startDay)
            savePreference(this,"GOAL_NOTIFICATION"+itemPosition,"OK")
            val secondsUntilNextAlarm = secondsUntilNextAlarm(calendar)
            // postValue delivers the text to the observer on the main thread, and the observer
            // builds the date list and hides this button.
            startDayLiveData.postValue(startDay)
            scheduleGoalWork(itemPosition)
            Toast.makeText(this,getString(R.string.all_text_goal_notification_on),Toast.LENGTH_SHORT).show()

        }
        // An empty result means the goal was never started, so only the start button is shown and
        // no dates are emitted; otherwise the button is hidden and the dates are built from the
        // stored text.
        startDay = getPreference(this,"START_DAY"+itemPosition,"")
        when (startDay) {

            "" -> {
                val materialButton = findViewById<MaterialButton>(R.id.btn_goal_start)
                        materialButton.visibility = View.VISIBLE

            }

            else -> {
                val materialButton = findViewById<MaterialButton>(R.id.btn_goal_start)
                        materialButton.visibility = View.GONE
                val calendar = Calendar.getInstance()
                val formatter = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH)
                // A null parse result leaves onCreate here, so the LiveData observer and the
                // database subscription below are never registered.
                var startdate: Date = formatter.parse(startDay) ?: return
                calendar.time = startdate
                dates.clear()
                dates.add(startdate)

                // Thirty one-day steps after the start date give 31 dates in total.
                for (i in 0..29) {
                    calendar.add(Calendar.DATE, 1)
                    startdate = calendar.time
                    dates.add(startdate)
                }

                // Emitted before the subscription exists; the subject replays it once the
                // subscription is made.
                dateSubject.onNext(dates)
                startdate.toString()

                findViewById<ProgressBar>(R.id.pb_goal).progress = 0
            }
        }

        startDayLiveData.observe(this,object: Observer<String> {
            override fun onChanged(startDayLiveData: String?) {
                if (startDayLiveData != null) {
                    val calendar = Calendar.getInstance()
                    val formatter = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH)
                    var startdate: Date? = formatter.parse(startDayLiveData)
                    if (startdate != null) {
                        dates.clear()
                        dates.add(startdate)
                        // Thirty-one steps give 32 dates; this calendar is never set to the parsed
                        // date, so the days after the first are counted from the current time.
                        for (i in 0..30) {
                            calendar.add(Calendar.DATE, 1)
                            startdate = calendar.time
                            dates.add(startdate)
                        }
                        dateSubject.onNext(dates)
                        startdate.toString().also { todayDate = it }
                        findViewById<ProgressBar>(R.id.pb_goal).progress = 0
                        findViewById<MaterialButton>(R.id.btn_goal_start).visibility =
                            View.GONE

                    }
                }
            }
        })

        // Empty lists are filtered out. For each emission, the database is opened with its
        // migrations on a worker thread, and results come back on the main thread. The error
        // consumer ignores failures, and because an error ends the stream, later date lists are
        // then not processed.
        lifecycleDisposables.add(dateSubject.filter(NonEmptyDatesFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .flatMap {
                Observable.fromCallable {
                    val database = Room.databaseBuilder(
                            this@GoalActivity,
                            AppDataBase::class.java,
                            "CHECK_TIME.db"
                        )
                            .addMigrations(DatabaseMigrations.getMigration())
                            .build()
                    // The finally block closes the database even when the query throws, so no
                    // emission leaves a connection open.
                    val dailyTimesList = try { database.dailyTimeDao().getAllDailyTimes() } finally { database.close() }
                    Pair(dates, dailyTimesList)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                val (dates, dailyTime) = it
                var flag = false
                // One placeholder row per date, holding "0" and false, so dates without a matching
                // database entry still appear.
                var dailyTimeDB = arrayListOf<DailyStudyTime>()
                dates.forEachIndexed { _, date ->
                    dailyTimeDB.add(DailyStudyTime(date, "0", false))
                }

                var cd = Calendar.getInstance()
                val month = (cd.get(Calendar.MONTH) + 1).toString()
                var mindate: Date? = null

                mindate = Date()

                cd.time = mindate
                val year = cd[Calendar.YEAR]
                val month2 = cd[Calendar.MONTH] + 1
                val today = cd[Calendar.DATE]
                val monthStr = String.format("%02d", month2)
                val todayStr = String.format("%02d", today)
                // Today's key joins the year with the zero-padded month and day, the same shape
                // built for each date below and compared with whenDay.
                val dateStr = year.toString() + monthStr + todayStr


                // Stays -1 when no date equals today; it is set only inside the row loop, so an
                // empty query result also leaves it at -1.
                var todayIndex = -1
                dates.forEachIndexed { index, date ->
                    for (i in 0 until dailyTime?.size!!) {
                        var cal = Calendar.getInstance()
                        val goalTime = studyTime.toInt()
                        cal.time = date
                        val year = cal[Calendar.YEAR]
                        val month = cal[Calendar.MONTH] + 1
                        val today = cal[Calendar.DATE]
                        val monthStr = String.format("%02d", month)
                        val todayStr = String.format("%02d", today)
                        val dbDateStr = year.toString() + monthStr + todayStr

                        if (dateStr == dbDateStr) {
                            todayIndex = index
                        }
                        // A row matching this date replaces its placeholder. Scanning stops at the
                        // first row whose whenDay is numerically earlier than this date, so rows
                        // after that point are never compared with it, which suits rows ordered
                        // newest first.
                        if (dbDateStr == dailyTime[i].whenDay) {
                            val studyTime = dailyTime[i].studyTime?.toInt()
                            // Integer division raises the bar by 5 for each full block of three
                            // days: indices 0–2 add 0, indices 3–5 add 5, and index 7 adds 10.
                            val numParts = (index / 3) * 5


                            // The comparison is strictly greater, made after dividing the stored
                            // time by 60. With goal 60 at index 7 the threshold is 70, so "4500"
                            // (75.0) is flagged and "4200" (70.0) is not.
                            flag = studyTime?.div(60.0)!! > goalTime + numParts
                            dailyTimeDB[index] = DailyStudyTime(date, dailyTime[i].studyTime, flag)

                        } else if (dbDateStr.toInt() > dailyTime[i].whenDay.toInt()) break
                    }
                }

                // The adapter also receives a calendar set to the current time, the index of
                // today's row and the raw goal text.
                findViewById<RecyclerView>(R.id.rv_goal).adapter = DailyStudyAdapter(dailyTimeDB, cd,todayIndex, studyTime)
                findViewById<RecyclerView>(R.id.rv_goal).setHasFixedSize(true)

                // 以下はadapterに行が追加されたことを通知するメソッド
                dailyTimeDB.forEachIndexed { index, _ ->
                    (findViewById<RecyclerView>(R.id.rv_goal).adapter as DailyStudyAdapter)
                        .notifyItemInserted(index)
                }

            }, IgnoreErrorConsumer, NoOpAction)
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {

                // ActionBarの戻るボタンを押すとTimeTableActivityに画面遷移.
                finish()
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
                startActivity(Intent(this, TimeTableActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}

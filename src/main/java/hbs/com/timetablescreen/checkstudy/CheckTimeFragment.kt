package hbs.com.timetablescreen.checkstudy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dao.DailyTimePart
import hbs.com.timetablescreen.databinding.StudyTimerBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.BannerInfo
import hbs.com.timetablescreen.model.DailyTime
import hbs.com.timetablescreen.model.TimerInfoItem
import hbs.com.timetablescreen.adapter.TimerPlayAdapter
import hbs.com.timetablescreen.ui.check.service.TimerStudyService
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel
import hbs.com.timetablescreen.utils.BannerType
import hbs.com.timetablescreen.utils.EventObserver
import hbs.com.timetablescreen.utils.NetworkUtil
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.TimeConverter
import hbs.com.timetablescreen.utils.getTodayCalendar
import hbs.com.timetablescreen.utils.setTodayZero
import hbs.com.timetablescreen.utils.setTomorrowZero
import hbs.com.timetablescreen.worker.RankScheduler
import kotlinx.android.synthetic.main.fragment_check_time.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fragment for the study timer. The "SWITCH" preference holds true while the timer is idle and
 * false while a session runs; most handlers branch on it.
 */
class CheckTimeFragment : BaseFragment<StudyTimerBinding>() {
    companion object Factory {
        fun create(): CheckTimeFragment = CheckTimeFragment()
    }

    override val layoutId: Int get() = R.layout.fragment_check_time
    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var checkTimeDB: AppDataBase

    lateinit var checkTimeViewModel: CheckTimeViewModel
    lateinit var timeTableViewModel: TimeTableViewModel
    /**
     * Seconds studied today, taken from the database on start and then from service broadcasts.
     */
    private var todayStudyTime = 0
    /**
     * Seconds counted in the current run, from "PART_STUDY_TIME". The banner cycle position is
     * derived from it.
     */
    private var partCount = 0
    private var bannerInfo: BannerInfo? = null
    private val secondsPerMinute = 60
    private var timerItems = arrayListOf<TimerInfoItem>()

    /*
    * 휴대폰 방향에 따라 레이아웃을 변경하기 위한 layoutManager
    * */
    private val layoutManager: LinearLayoutManager by lazy {
        // Created once, on first use. onConfigurationChanged then reorients this same instance
        // instead of replacing it, so the adapter keeps its manager.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            else -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }
    /**
     * A timer can only be changed while idle (switch on); otherwise only a warning is shown. The
     * chosen type name is saved under "BANNER_NAME" so restoreBannerInfo can rebuild it later.
     */
    private val bannerClickListener: (BannerInfo) -> Unit = {
        // 타이머가 동작 중이면 타이머 변경 경고창을 보여준다.
        if (!isSwitchOn()) {
            showWarningDialog(requireContext()) { }
        } else {
            bannerInfo = it
            resourceProvider.putString("BANNER_NAME", it.bannerType.name)
            // Here studyTime and breakTime are the banner's minute values, not seconds.
            val (studyTime, breakTime, bannerType) = it
            displayTimerText(bannerType, studyTime, breakTime)
        }
    }
    private val disposables2 = f.b.x.b_2()
    /**
     * Registered in onResume and unregistered in onPause, so updates arrive only while the
     * fragment is resumed.
     */
    private val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // Missing extras fall back to 0. A null intent would throw here.
            todayStudyTime = intent!!.getIntExtra("TOTAL_STUDY_TIME", 0)
            partCount = intent.getIntExtra("PART_STUDY_TIME", 0)
            displayClock(todayStudyTime)
            updateTimerDisplay(bannerInfo, partCount)
        }
    }

    /**
     * The first branch handles a request that was already set before observing. Each request is
     * reset to false after one click, so the start button is not pressed twice for the same
     * request.
     */
    fun updateCheckTime() {
        lifecycleScope.launchWhenResumed {
            if (timeTableViewModel.isUsingStudyTimer.value == true){
                binding.startBtn.performClick()
                timeTableViewModel.updateUsingStudyTimer(false)
            }
            timeTableViewModel.isUsingStudyTimer.observe(viewLifecycleOwner, Observer { isUsingStudyTimer ->
                if (isUsingStudyTimer){
                    binding.startBtn.performClick()
                    timeTableViewModel.updateUsingStudyTimer(false)
                }
            })
        }
    }

    /**
     * Switch on (idle) means this click starts a session: the user chooses whether to continue
     * today's records or close them first. Switch off means this click stops the session.
     */
    private val StartClick = startClick@{ it: Unit ->
        val view = binding.root
        if (isSwitchOn())
            // 예를 선택하면 오늘 기록을 불러와 이어서 공부하고, 아니오를 선택하면 오늘 기록을 모두 완료 처리한 뒤 새로 시작한다.
            showContinueDialog(view.context, StudyRecordSync(view), BreakRecordSync(view))
        else {
            // Marks the timer idle before the service is stopped, so later checks of isSwitchOn
            // already see the stopped state.
            saveSwitch(true)
            binding.startBtn.apply {
                text = getString(R.string.all_text_start)
            }
            binding.studyProgressAnimation.m()
            startBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.gray_700))

            val timeIntent = Intent(context, TimerStudyService::class.java)
            context?.stopService(timeIntent)
            resetStartButton()
            // Rank work is queued before the network check, so it is scheduled even when offline.
            // Only the server updates below are skipped without a network.
            view.context?.let { enqueueRankWork(it) }
            if (!NetworkUtil.isNetworkAvailable(view.context)) {
                Toast.makeText(
                    view.context,
                    view.context.getString(R.string.all_needed_network), Toast.LENGTH_SHORT
                ).show()
                return@startClick
            }
            val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryName = getCountryName(binding.root.context)
            val countryCode = tm.networkCountryIso
            if (NetworkUtil.isNetworkAvailable(context)) {
                // Both calls take today's date in yyyyMMdd form. The rank is sent with the total
                // as last known by this fragment.
                checkTimeViewModel.removeStudyingPeople("StudyingPeople", "with_people", getTodayDate())
                checkTimeViewModel.updateRank("RANK_PEOPLES", getTodayDate(), countryCode, todayStudyTime)
            }
        }
    }

    /**
     * Runs only when no banner has been chosen in memory. An empty saved name gives the 25/5
     * default; an unknown name gives a 0/0 free timer.
     */
    fun restoreBannerInfo(timeIn: Int){
        bannerInfo ?: run {
            resourceProvider.get("BANNER_NAME", "").let {
                bannerInfo = when (it) {
                    "" -> BannerInfo(25, 5, BannerType.BANNER_0)
                    BannerType.BANNER_0.name -> BannerInfo(25, 5, BannerType.BANNER_0)
                    BannerType.BANNER_1.name -> BannerInfo(40, 10, BannerType.BANNER_1)
                    BannerType.BANNER_2.name -> BannerInfo(45, 10, BannerType.BANNER_2)
                    BannerType.BANNER_3.name -> BannerInfo(50, 10, BannerType.BANNER_3)
                    BannerType.BANNER_4.name -> BannerInfo(60, 10, BannerType.BANNER_4)
                    // These minute values match the items built in setupTimerList; keep the two
                    // lists in step.
                    BannerType.BANNER_FREE.name -> BannerInfo(9999, 0, BannerType.BANNER_FREE)
                    else -> BannerInfo(0, 0, BannerType.BANNER_FREE)
                }
            }
        }
        // The banner is converted into remaining seconds for the given elapsed time before it is
        // shown.
        bannerInfo?.let { bannerInfo ->
            val (studyTime, breakTime, bannerType) = adaptBannerInfo(timeIn, bannerInfo)
            displayTimerText(
                bannerType,
                studyTime,
                breakTime
            )
        }
    }

    /**
     * Does nothing until a banner is known. Example with a 25/5 banner: the cycle is 1800 s. At
     * partStudyTime 600 the remainder is 1200 s, the study phase is on, and 1200 - 300 = 900 s of
     * study are shown. At 1600 the study limit of 1500 s is passed, so the remaining 200 s of
     * break are shown.
     */
    private fun updateTimerDisplay(bannerInfo: BannerInfo?, partStudyTime: Int) {
        if (bannerInfo == null) return

        val timerCycleTime = (bannerInfo.studyTime + bannerInfo.breakTime) * secondsPerMinute
        val currentStudyCycleTime = partStudyTime % timerCycleTime
        val remainStudySiclceTime = timerCycleTime - currentStudyCycleTime
        // Uses <=, so the exact moment the study phase ends still counts as study.
        val isStudyTime = currentStudyCycleTime <= bannerInfo.studyTime * secondsPerMinute

        val textStrId: Int
        val colorId: Int

        when (bannerInfo.bannerType) {
            BannerType.BANNER_0 -> {
                textStrId = if (isStudyTime) {
                    R.string.all_text_pomodoro_timer_study
                } else {
                    R.string.all_text_pomodoro_timer_break
                }
                colorId = if (isStudyTime) R.color.alphaItemBaseColor else R.color.status_end_color
            }
            BannerType.BANNER_1 -> {
                textStrId = if (isStudyTime) {
                    R.string.all_text_elementary_timer_study
                } else {
                    R.string.all_text_elementary_timer_break
                }
                colorId = if (isStudyTime) R.color.alphaItemBaseColor else R.color.status_end_color
            }
            BannerType.BANNER_2 -> {
                textStrId = if (isStudyTime) {
                    R.string.all_text_middle_timer_study
                } else {
                    R.string.all_text_middle_timer_break
                }
                colorId = if (isStudyTime) R.color.alphaItemBaseColor else R.color.status_end_color
            }
            BannerType.BANNER_3 -> {
                textStrId = if (isStudyTime) {
                    R.string.all_text_high_timer_study
                } else {
                    R.string.all_text_high_timer_break
                }
                colorId = if (isStudyTime) R.color.alphaItemBaseColor else R.color.status_end_color
            }
            BannerType.BANNER_4 -> {
                textStrId = if (isStudyTime) {
                    R.string.all_text_colleger_timer_study
                } else {
                    R.string.all_text_colleger_timer_break
                }
                colorId = if (isStudyTime) R.color.alphaItemBaseColor else R.color.status_end_color
            }
            BannerType.BANNER_FREE -> {
                textStrId = R.string.all_text_free_timer_study
                colorId = R.color.alphaItemBaseColor
            }
        }

        // For a free banner the break is not subtracted; the full cycle remainder is shown.
        bannerInfo.let {
            // 공부 중이면 남은 공부 시간, 휴식 중이면 남은 휴식 시간을 표시한다.
            displayTimerStatus(
                textStrId,
                colorId,
                if (isStudyTime && bannerInfo.bannerType != BannerType.BANNER_FREE)
                    remainStudySiclceTime - it.breakTime * secondsPerMinute
                else
                    remainStudySiclceTime
            )
        }
    }

    /*
    *   오늘 날짜에 대하여 DB에 저장된 공부된 시간을 얻어낸다.
    * */

    private fun loadTodayStudyTime() {
        // The database is read on a background scheduler and the result is handled on the main
        // thread. Errors are shown as a toast when the fragment still has a context.
        disposables2.b(
            f.b.l.t { checkTimeDB.dailyTimeDao().getDailyTimes(getTodayDate()) }
                .z(StudyTimeMapper)
                .J(f.b.c0.a.c())
                .B(f.b.w.b.a.a())
                .G(
                    { studyTime ->
                        todayStudyTime = studyTime
                        displayClock(studyTime)
                        // Switch off means a session is running, so the running look is restored:
                        // animation on and a stop label.
                        when {
                            !isSwitchOn() -> {
                                activity?.runOnUiThread { binding.studyProgressAnimation.o() }
                                binding.startBtn.text = getString(R.string.all_text_stop)
                                binding.startBtn.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.gray_700
                                    )
                                )
                            }
                            else -> {
                                binding.studyProgressAnimation.m()
                                resetStartButton()
                                binding.startBtn.text = getString(R.string.all_text_start)
                            }
                        }
                    },
                    {
                        context?.let { context -> Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
                    },
                    {
                    })
        )
    }

    /*
    * RankScheduler가 실행될 시각(11시 41분)까지 남은 시간을 초 단위로 구한다.
    * */

    private fun secondsUntilDeadline(startCalendar: Calendar): Long {
        // The HOUR and AM_PM fields give 11:41 AM today. Seconds and milliseconds keep the current
        // values.
        val endTime = Calendar.getInstance().apply {
            val DEADLINE_OF_DAY_MIN = 41
            val DEADLINE_OF_DAY_HOUR = 11
            set(Calendar.MINUTE, DEADLINE_OF_DAY_MIN)
            set(Calendar.HOUR, DEADLINE_OF_DAY_HOUR)
            set(Calendar.AM_PM, Calendar.AM)
        }

        endTime.add(Calendar.DAY_OF_YEAR, 0)
        // If that time has already passed today, the same time tomorrow is used. Example: at 12:00
        // the delay is about 23 h 41 min, or roughly 85260 s.
        val timeDiff = endTime.time.time - startCalendar.time.time
        return (timeDiff / 1000L)
            .takeIf { it >= 0L }
            ?:
            (endTime.apply { add(Calendar.DAY_OF_YEAR, 1) }.time.time - startCalendar.time.time )/1000L
    }

    /*
    *
    * 오늘 날짜를 yyyyMMdd 형식의 문자열로 반환한다.
    */
    private fun getTodayDate(): String {
        // Uses the default locale and time zone, so "today" follows the device clock.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        val date = Date()
        return simpleDateFormat.format(date)
    }

    /**
     * The limits are compared in seconds (25 × 60 and so on) against partCurrentTime. In the study
     * branch partCurrentTime is shown; otherwise maximumTime is shown.
     */
    private fun displayTimerText(bannertype: BannerType, partCurrentTime: Int, maximumTime: Int) {
        var textStrId = 0
        var colorId = 0
        timerStatusText?.visibility = View.VISIBLE
        when (bannertype) {
            BannerType.BANNER_0 -> {
                if (partCurrentTime <= secondsPerMinute * 25) {
                    textStrId = R.string.all_text_pomodoro_timer_study
                    colorId = R.color.alphaItemBaseColor
                    displayTimerStatus(textStrId, colorId, partCurrentTime)
                } else {
                    textStrId = R.string.all_text_pomodoro_timer_break
                    colorId = R.color.status_end_color
                    displayTimerStatus(textStrId, colorId, maximumTime)
                }
            }
            BannerType.BANNER_1 -> {
                if (partCurrentTime <= secondsPerMinute * 40) {
                    textStrId = R.string.all_text_elementary_timer_study
                    colorId = R.color.alphaItemBaseColor
                    displayTimerStatus(textStrId, colorId, partCurrentTime)
                } else {
                    textStrId = R.string.all_text_elementary_timer_break
                    colorId = R.color.status_end_color
                    displayTimerStatus(textStrId, colorId, maximumTime)
                }
            }
            BannerType.BANNER_2 -> {
                if (partCurrentTime <= secondsPerMinute * 45) {
                    textStrId = R.string.all_text_middle_timer_study
                    colorId = R.color.alphaItemBaseColor
                    displayTimerStatus(textStrId, colorId, partCurrentTime)
                } else {
                    textStrId = R.string.all_text_middle_timer_break
                    colorId = R.color.status_end_color
                    displayTimerStatus(textStrId, colorId, maximumTime)
                }
            }
            BannerType.BANNER_3 -> {
                if (partCurrentTime <= secondsPerMinute * 50) {
                    textStrId = R.string.all_text_high_timer_study
                    colorId = R.color.alphaItemBaseColor
                    displayTimerStatus(textStrId, colorId, partCurrentTime)
                } else {
                    textStrId = R.string.all_text_high_timer_break
                    colorId = R.color.status_end_color
                    displayTimerStatus(textStrId, colorId, maximumTime)
                }
            }
            BannerType.BANNER_4 -> {
                if (partCurrentTime <= secondsPerMinute * 60) {
                    textStrId = R.string.all_text_colleger_timer_study
                    colorId = R.color.alphaItemBaseColor
                    displayTimerStatus(textStrId, colorId, partCurrentTime)
                } else {
                    textStrId = R.string.all_text_colleger_timer_break
                    colorId = R.color.status_end_color
                    displayTimerStatus(textStrId, colorId, maximumTime)
                }
            }
            BannerType.BANNER_FREE -> {
                // just textview setText to show the current calculation result
                textStrId = R.string.all_text_free_timer_study
                colorId = R.color.alphaItemBaseColor
                displayTimerStatus(textStrId, colorId, partCurrentTime)
            }
        }
    }

    private fun displayTimerStatus(textStrId: Int, colorId: Int, seconds: Int) {
        // The text is made visible on every update, because resetStartButton hides it when a
        // session stops.
        timerStatusText?.visibility = View.VISIBLE
        timerStatusTitle?.text = getString(textStrId)
        timerStatusText?.text = formatDuration(seconds)
        timerStatusText?.setTextColor(ContextCompat.getColor(binding.root.context, colorId))
    }

    override fun initComponents() {
        (activity as? BaseActivity)?.apply {
            activityComponent?.run {
                inject(this@CheckTimeFragment)
            }
        }
    }

    private fun resetStartButton() {
        timerStatusText?.visibility = View.INVISIBLE

        startBtn.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.root.context,
                R.color.main_blue
            )
        )
    }

    /**
     * One-shot work, delayed until the next 11:41 AM and tagged "CHECK_TIME". Each call queues a
     * new request.
     */
    private fun enqueueRankWork(context: Context) {
        val startCalendarTime = Calendar.getInstance()
        val timeLeftToStartWorkerSec = secondsUntilDeadline(startCalendarTime)
        val sendRanksByTimeUntilToday =
            OneTimeWorkRequestBuilder<RankScheduler>()
                .setInitialDelay(timeLeftToStartWorkerSec, TimeUnit.SECONDS)
                .addTag("CHECK_TIME")
                .build()
        val instance = WorkManager.getInstance(context)
        instance.enqueue(sendRanksByTimeUntilToday)
    }

    /**
     * Returns remaining seconds in the studyTime and breakTime fields, not minutes. With a 25/5
     * banner and 1000 s elapsed: 500 s of study and 300 s of break remain. At 1600 s elapsed: 0 s
     * of study and 1800 - 1600 = 200 s of break remain. A free banner returns the elapsed time as
     * study and 0 as break.
     */
    private fun adaptBannerInfo(userTime: Int, bannerInfo: BannerInfo): BannerInfo {

        val freeBanner = BannerType.BANNER_FREE
        val (bSetupStudyTime, bSetupBreakTime, typeOfBanner) = bannerInfo

        val remainCycleTime =
            if (typeOfBanner == freeBanner) userTime else userTime % ((bSetupStudyTime + bSetupBreakTime) * secondsPerMinute)
        val remainStudySeconds =
            if (typeOfBanner == freeBanner) userTime else if (remainCycleTime > bSetupStudyTime * secondsPerMinute) 0 else bSetupStudyTime * secondsPerMinute - remainCycleTime
        val remainBreakSeconds =
            if (remainCycleTime > bSetupStudyTime * secondsPerMinute) (bSetupStudyTime + bSetupBreakTime) * secondsPerMinute - remainCycleTime
            else bSetupBreakTime * secondsPerMinute

        return BannerInfo(
            studyTime = remainStudySeconds,
            breakTime = remainBreakSeconds,
            bannerType = typeOfBanner
        )
    }

    private fun getCountryName(context: Context): String {
        var countryName = ""
        // On API 24 and later the first locale is used and lowercased. Older versions return the
        // display name as is. An empty locale list gives "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration: Configuration = context.resources.configuration
            val locales = configuration.locales
            if (locales.size() > 0) {
                countryName = locales[0].displayCountry.toLowerCase()
            }
        } else {
            countryName = context.resources.configuration.locale.displayCountry
        }
        return countryName
    }

    /*
    * 남은 시간을 00:00:00 형식의 문자열로 변환한다.
    * */
    private fun formatDuration(seconds: Int): String {
        // Each part is padded to two digits, e.g. 3725 s gives 01:02:05 when fromSeconds splits
        // into hours, minutes and seconds.
        val (hours, minutes, secs) = TimeConverter.fromSeconds(seconds)
        val formattedHours = "%02d".format(hours)
        val formattedMinutes = "%02d".format(minutes)
        val formattedSeconds = "%02d".format(secs)

        return "$formattedHours:$formattedMinutes:$formattedSeconds"
    }

    private fun setupTimerList(context: Context?) {
        context?.let {
            // The order and durations here match the banner types used in restoreBannerInfo.
            timerItems.apply {
                val pPomoTitle = getString(R.string.all_text_pomodoro_timer)
                add(TimerInfoItem(R.drawable.banner_ppomo, pPomoTitle, 25, 5))
                val elemTitle = getString(R.string.all_text_elementary_timer)
                add(TimerInfoItem(R.drawable.banner_0, elemTitle, 40, 10))
                val middleTitle = getString(R.string.all_text_middle_timer)
                add(TimerInfoItem(R.drawable.banner_1, middleTitle, 45, 10))
                val highTitle = getString(R.string.all_text_high_timer)
                add(TimerInfoItem(R.drawable.banner_2, highTitle, 50, 10))
                val collegeTitle = getString(R.string.all_text_colleger_timer)
                add(TimerInfoItem(R.drawable.banner_3, collegeTitle, 60, 10))
                val freeTitle = getString(R.string.all_text_free_timer)
                add(TimerInfoItem(R.drawable.banner_4, freeTitle, 9999, 0))
            }

            // The snap helper makes the list stop on one timer card at a time.
            LinearSnapHelper()
                .attachToRecyclerView(listTimer)

            listTimer?.adapter = TimerPlayAdapter(timerItems, bannerClickListener)
            listTimer?.layoutManager = layoutManager
        }
    }

    private fun observeStudyStart() {
        activity?.let {
            // The view models are scoped to the activity, so the activity and this fragment share
            // state. The cast throws if the host is not a TimeTableActivity.
            ViewModelProvider(it as TimeTableActivity, viewModelFactory).get(TimeTableViewModel::class.java).apply {
                timeTableViewModel = this
            }
            ViewModelProvider(it, viewModelFactory).get(CheckTimeViewModel::class.java).apply {
                checkTimeViewModel = this
            }
            // Uses the view lifecycle so the observer is removed with the view. EventObserver
            // wraps StartClick for each start event.
            checkTimeViewModel.startClickEvent.observe(
                viewLifecycleOwner,
                EventObserver(StartClick)
            )
        }
    }

    private fun isSwitchOn(): Boolean {
        // Defaults to true, so a fresh install begins in the idle state.
        return resourceProvider.get("SWITCH", true)!!
    }

    private fun startStudy(view: View, startAt: Date? = null) {
        // Stored before the service starts, so the rest of the app sees a running session.
        saveSwitch(false)

        activity?.runOnUiThread {
            binding.studyProgressAnimation.o()
        }
        binding.startBtn.text = getString(R.string.all_text_stop)
        binding.startBtn.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.root.context,
                R.color.gray_700
            )
        )

        // A given start time continues an earlier run; otherwise the current time is used. The
        // format is yyyyMMddHHmmss.
        val startAtTime = startAt?.let {
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            simpleDateFormat.format(startAt)
        } ?: run {
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            simpleDateFormat.format(Date())
        }
        val timeIntent = Intent(context, TimerStudyService::class.java)
        timeIntent.apply {
            putExtra("todayWokrer", todayStudyTime)
            putExtra("count", partCount)
            // These extras are null when no banner has been restored yet.
            putExtra("studyTime", bannerInfo?.studyTime)
            putExtra("startTime", startAtTime)
            putExtra("breakTime", bannerInfo?.breakTime)
            putExtra("bannerType", bannerInfo?.bannerType?.name)
        }

        when {
            // Android 8.0 and later need startForegroundService for a service started in the
            // background.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                context?.startForegroundService(timeIntent)
            }
            else -> {
                context?.startService(timeIntent)
            }
        }
        // The local timer is already running. Only the online presence and start update depend on
        // the network.
        if (!NetworkUtil.isNetworkAvailable(view.context)) {
            Toast.makeText(
                view.context,
                view.context.getString(R.string.all_needed_network), Toast.LENGTH_SHORT
            ).show()
            return
        }
        checkTimeViewModel.addStudyingPeople("StudyingPeople", "with_people", getTodayDate())
        checkTimeViewModel.updateStudyStart(getTodayDate())
    }

    private fun showContinueDialog(context: Context, temp: () -> Unit, temp2: () -> Unit) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme).let {
            it.setTitle(getString(R.string.all_text_continue_timer_time))
            it.setMessage(getString(R.string.all_text_continue_timer_time_content))
            it.setPositiveButton(R.string.all_text_yes) { dialog, which ->
                temp()

            }
            it.setNegativeButton(R.string.all_text_no) { dialog, which ->
                temp2()
            }
        }
            .show()
    }

    private fun showWarningDialog(context: Context, temp: () -> Unit) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme).let {
            it.setTitle(getString(R.string.all_text_warning_change_timer))
            it.setMessage(getString(R.string.all_text_warning_change_timer_content))
            it.setPositiveButton(R.string.all_text_yes) { dialog, which ->
                temp()

            }
        }
            .show()
    }

    private fun saveSwitch(on: Boolean) {
        resourceProvider.putString("SWITCH", on)
    }

    /**
     * The extra spaces pad the separators between the three clock fields.
     */
    private fun displayClock(seconds: Int) {
        val (hours, minutes, secs) = TimeConverter.fromSeconds(seconds)
        val formattedHours = String.format("%02d  ", hours)
        val formattedMinutes = String.format("  %02d  ", minutes)
        val formattedSeconds = String.format("  %02d", secs)

        hourText?.text = formattedHours
        minuteText?.text = formattedMinutes
        secondText?.text = formattedSeconds
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
        else layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    }

    override fun onPause() {
        super.onPause()
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(timeReceiver) }
        // Disposing here also stops a database load that started in onStart and has not finished
        // yet.
        disposeSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(binding.root.context).registerReceiver(timeReceiver, IntentFilter("STUDY_TIME"))
    }

    private fun disposeSubscriptions() {
        disposables2.d()
    }

    override fun onStart() {
        super.onStart()
        // The banner is restored before the load, so the status text is ready when the clock is
        // redrawn.
        restoreBannerInfo(partCount)
        loadTodayStudyTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the binding uses checkTimeViewModel; the lateinit field is set here.
        observeStudyStart()
        binding.viewModel = checkTimeViewModel
        if (NetworkUtil.isNetworkAvailable(context)) {
            checkTimeViewModel.loadStudyingPeople(getTodayDate())
        }
        setupTimerList(view.context)
        displayClock(todayStudyTime)
        restoreBannerInfo(partCount)
    }

    override fun onStop() {
        super.onStop()
        // Disposables held by the view model are cleared on every stop, not only when the fragment
        // is destroyed.
        checkTimeViewModel.clearDisposables()

    }

    object StudyTimeMapper : f.b.y.e_2<List<DailyTime>, Int> {
        override fun apply(studyTimeDatas: List<DailyTime>): Int {
            // Only the first row is used. An empty list or a null studyTime gives 0.
            return if (studyTimeDatas.isNotEmpty()) {
                studyTimeDatas[0].studyTime?.toInt() ?: 0
            } else {
                0
            }
        }
    }
    /**
     * "Continue" path: loads today's parts in the background, then resumes from the unfinished
     * ones on the main thread.
     */
    inner class StudyRecordSync(private val view: View) : () -> Unit {
        override fun invoke() {
            f.b.l.y(0)
                .J(f.b.c0.a.c())
                .B(f.b.w.b.a.a())
                .l(TodayRecordsLoader())
                .B(f.b.w.b.a.a())
                .F(RecordsConsumer(view), RecordsErrorConsumer())
        }
    }

    /**
     * "Start new" path: marks every part from midnight until now as finished, then starts from
     * zero.
     */
    inner class BreakRecordSync(private val view: View) : () -> Unit {
        override fun invoke() {
            f.b.l.y(0)
                .J(f.b.c0.a.c())
                .B(f.b.w.b.a.a())
                .l(BreakRecordsLoader())
                .l(MarkRecordsMapper())
                .B(f.b.w.b.a.a())
                .F(BreakRecordsConsumer(view), BreakRecordsErrorConsumer())
        }
    }

    inner class BreakRecordsLoader : f.b.y.e_2<Int, f.b.o<List<DailyTimePart>>> {
        override fun apply(integer: Int): f.b.o<List<DailyTimePart>> {
            return f.b.l.y(0)
                .J(f.b.c0.a.c())
                .l(BreakRecordsMapper())
        }
    }

    inner class BreakRecordsMapper : f.b.y.e_2<Int, f.b.o<List<DailyTimePart>>> {
        override fun apply(integer: Int): f.b.o<List<DailyTimePart>> {
            // The range runs from today's midnight up to the current moment.
            val todayCalendar = Calendar.getInstance().getTodayCalendar()
            todayCalendar.setTodayZero()
            return f.b.l.t(BreakRecordsQuery(todayCalendar))
        }
    }

    inner class TodayRecordsLoader : f.b.y.e_2<Int, f.b.o<List<DailyTimePart>>> {
        override fun apply(integer: Int): f.b.o<List<DailyTimePart>> {
            return f.b.l.y(0)
                .J(f.b.c0.a.c())
                .l(TodayRecordsMapper())
        }
    }

    inner class TodayRecordsMapper : f.b.y.e_2<Int, f.b.o<List<DailyTimePart>>> {
        override fun apply(integer: Int): f.b.o<List<DailyTimePart>> {
            // The range runs from today's midnight to tomorrow's midnight, both in yyyyMMddHHmmss
            // form.
            val todayCalendar = Calendar.getInstance().getTodayCalendar()
            val tomorrowCalendar = Calendar.getInstance().getTodayCalendar()
            todayCalendar.setTodayZero()
            tomorrowCalendar.setTomorrowZero()

            return f.b.l.t(RecordsQuery(todayCalendar, tomorrowCalendar))
        }
    }

    inner class BreakRecordsQuery(private val todayCalendar: Calendar) : Callable<List<DailyTimePart>> {
        override fun call(): List<DailyTimePart> {
            val fromTodateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val todayDateString = fromTodateFormat.format(todayCalendar.time)
            val toTodayDateString = SimpleDateFormat("yyyyMMddHHmmss").format(Date().time)

            return checkTimeDB.dailyTimePartDao()
                .getDailyTimeParts(todayDateString, toTodayDateString)
        }
    }

    inner class RecordsQuery(private val todayCalendar: Calendar, private val tomorrowCalendar: Calendar) : Callable<List<DailyTimePart>> {
        override fun call(): List<DailyTimePart> {
            val todayDateString = SimpleDateFormat("yyyyMMddHHmmss").format(todayCalendar.time)
            val toToday = SimpleDateFormat("yyyyMMddHHmmss").format(tomorrowCalendar.time)

            return checkTimeDB.dailyTimePartDao()
                .getDailyTimeParts(todayDateString, toToday)
        }
    }

    inner class MarkRecordsTask(private val list: List<DailyTimePart>) : Callable<Unit> {

        override fun call() {
            markRecordsDone()
        }

        private fun markRecordsDone() {
            list.forEach {
                // isFinished is stored as text. Any value other than "true", in any letter case,
                // counts as unfinished and is rewritten as "true".
                if (!it.isFinished.toBoolean()) {
                    it.isFinished = true.toString()
                    checkTimeDB.dailyTimePartDao().update(it)
                }
            }
        }
    }

    inner class MarkRecordsMapper : f.b.y.e_2<List<DailyTimePart>, f.b.o<Unit>> {
        override fun apply(dailyTimePartList: List<DailyTimePart>): f.b.o<Unit> {
            val task = MarkRecordsTask(dailyTimePartList)
            return f.b.l.t(task)
        }
    }

    inner class RecordsConsumer(private val view: View) : f.b.y.d_2<List<DailyTimePart>> {
        override fun accept(t: List<DailyTimePart>?) {
            t?.let { dailyTimeParts ->
                partCount = 0
                var startAtTime: Date? = null
                dailyTimeParts.map {
                    if (!it.isFinished.toBoolean()) {
                        partCount += it.partCount
                        // When there are several unfinished parts, the start time of the last one
                        // in list order is kept.
                        startAtTime = SimpleDateFormat("yyyyMMddHHmmss").parse(it.startAt)
                    }
                }
                // The counted part seconds are taken out of the total. startStudy then sends the
                // total and the part count to the service separately.
                todayStudyTime -= partCount
                startStudy(view, startAtTime)

            }
        }
    }

    inner class BreakRecordsConsumer(private val view: View) : f.b.y.d_2<Unit> {
        override fun accept(t: Unit?) {
            // All parts are already marked finished, so the new session starts with a count of
            // zero.
            partCount = 0
            startStudy(view)
        }
    }

    inner class RecordsErrorConsumer : f.b.y.d_2<Throwable> {
        override fun accept(t: Throwable?) {
            context?.let { context ->
                t?.let {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    inner class BreakRecordsErrorConsumer : f.b.y.d_2<Throwable> {
        override fun accept(t: Throwable?) {
            if (context != null) {
                t?.let {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

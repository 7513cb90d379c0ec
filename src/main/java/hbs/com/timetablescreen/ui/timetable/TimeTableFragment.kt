/*
 * Draws a weekly timetable grid, places each stored item over it as a view sized by its start and
 * end time, and sets exact alarms for the same items. switchContent shows either the grid or a
 * sorted card list. The grid path runs applyTableStyle to bind the 25×7 cell views, then
 * loadTimeTable, whose scheduleAlarms both sets alarms and draws items. Each drawn item is a pair
 * of views kept at the same position in two parallel lists, and that position is passed as
 * VIEW_INDEX to the update screen. Results from the make and update screens come back through
 * onActivityResult, which cancels old alarms, writes through the view models and redraws.
 */
package hbs.com.timetablescreen.ui.timetable

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.adapter.TimeCardAdapter
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.broadcast.BootReceiver
import hbs.com.timetablescreen.broadcast.TimeTableProvider
import hbs.com.timetablescreen.broadcast.TimeTableScreenWidget
import hbs.com.timetablescreen.broadcast.WeeklyTimeTableScreenWidget
import hbs.com.timetablescreen.databinding.HomeBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.DetailedAlarm
import hbs.com.timetablescreen.model.MemoItem
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.ui.profile.ImageFileHelper
import hbs.com.timetablescreen.ui.timetable_make.TimeTableMakeActivityKotlin
import hbs.com.timetablescreen.ui.timetable_update.TimeTableUpdateActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoViewModel
import hbs.com.timetablescreen.utils.AdManager
import hbs.com.timetablescreen.utils.AppConstants
import hbs.com.timetablescreen.utils.DialogHelper
import hbs.com.timetablescreen.utils.MemoResourceManager
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.TimeTableSorter
import hbs.com.timetablescreen.utils.TooltipHelper
import hbs.com.timetablescreen.utils.isHorizontal
import hbs.com.timetablescreen.utils.loadImageWithGlide
import hbs.com.timetablescreen.utils.setOnScrollTopListener
import hbs.com.timetablescreen.utils.updateWidget
import hbs.com.timetablescreen.worker.AlarmScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Needs a TimeTableActivity as host: onViewCreated casts requireActivity() to it, and transitions,
 * sharing, the title and the widget snapshot all go through it.
 */
class TimeTableFragment : BaseFragment<HomeBinding>() {

    companion object {
        fun newInstance() = TimeTableFragment()
    }

    /**
     * These lateinit fields are set only by initComponents; reading one before injection ran
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var screenUtil: DialogHelper
    @Inject
    lateinit var settingsStore: TooltipHelper
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var adRequestManager: AdManager
    @Inject
    lateinit var memoResourceManager: MemoResourceManager

    /**
     * Both view models are fetched again in initViewModels on every switchContent call;
     * ViewModelProvider returns the same instances from this fragment's store each time.
     */
    lateinit var timeTableViewModel: TimeTableViewModel
    lateinit var memoViewModel: MemoViewModel

    /**
     * Parallel lists: the frame view with the memo counter and the coloured text view of one drawn
     * item sit at the same position in both. That position is the VIEW_INDEX handed to the update
     * screen, so every add and removeAt must touch both lists together or later indexes point at
     * the wrong pair.
     */
    private val timeTableItemViews = ArrayList<View>()
    private val timeTableItemTextViews = ArrayList<TextView>()

    override fun getLayoutId(): Int = R.layout.fragment_timetable

    /**
     * Injection goes through the hosting activity's fragmentComponent; if the activity is not a
     * BaseActivity or has no component, nothing is injected.
     */
    override fun initComponents() {
        val activity = activity as? BaseActivity<*>
        activity?.fragmentComponent?.let { registry ->
            registry.inject(this)
        }
    }


    /* Life - Cycle */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Dispatches by request code: 9501 comes from tapping a grid cell in applyTableStyle, and
        // 9502 from tapping a drawn item in drawTimeTableItem. Each branch acts only for the
        // listed result codes and ignores any other.
        when (requestCode) {
            310   -> {
                // Request 310 is handled only with result 992. The three boolean extras are read
                // independently, so any mix of orientation, background and timetable refresh can
                // run, and the table style is reapplied in every case.
                if (resultCode == 992) {
                    val backgroundChanged = intent?.getBooleanExtra("CHANGED_BACKGROUND", false) ?: false
                    val timeTableChanged = intent?.getBooleanExtra("CHANGED_TIMETABLE", false) ?: false
                    if (intent?.getBooleanExtra("CHANGED_ORIENTATION", false) ?: false) {
                        (activity as? TimeTableActivity)?.let { home ->
                            home.applyOrientationLock(home.loadOrientation())
                        }
                    }
                    if (backgroundChanged) {
                        loadBackgroundImage()
                    }
                    if (timeTableChanged) {
                        // The callback runs only after the current items' alarms are cancelled, so
                        // loadTimeTable reschedules and redraws on a cleared overlay.
                        reloadTimeTableViews {
                            loadTimeTable()
                        }
                    }
                    applyTableStyle()
                }
            }
            9501    -> if (resultCode == 9510) {
                handleChangedTimeTable(intent)
            }
            9502  -> {
                when (resultCode) {
                    9505   -> { handleRemovedTimeTable(intent) }
                    9507   -> { handleUpdatedTimeTable(intent) }
                    9509  -> {
                        // Bulk removal: the removed items arrive as a serializable list inside the
                        // bundle, and if it is missing or not a list the whole result is ignored.
                        // Each removed item's alarm is cancelled before the grid is rebuilt from
                        // the items that remain.
                        val removeItemLists = intent?.getBundleExtra("REMOVED_TIME_TABLE_BUNDLE")?.getSerializable("REMOVE_TIME_TABLE_LIST") as? ArrayList<TimeTableItem> ?: return
                        removeItemLists.forEach {removeItem ->
                            cancelActiveAlarmFromSchedule(removeItem)
                        }
                        reloadTimeTableViews {
                            loadTimeTable()
                        }
                    }
                    9511      -> {
                        intent ?: return
                        // Refreshes only the memo counter of one drawn item: VIEW_INDEX picks the
                        // view pair and TIME_TABLE_INDEX the item whose linked memos are counted.
                        // Both default to 0 when absent.
                        val viewIndex = intent.getIntExtra("VIEW_INDEX", 0)
                        val timeTableIndex = intent.getIntExtra("TIME_TABLE_INDEX", 0)
                        disposables.add(
                            memoViewModel.getAllMemos()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({ memos ->
                                    val itemLayout = timeTableItemViews[viewIndex]
                                    // Example: VIEW_INDEX 3 and TIME_TABLE_INDEX 12, with two
                                    // memos of this table linked to item 12, set the fourth pair's
                                    // counter to 2. viewIndex must still be a valid position in
                                    // timeTableItemViews, or the list read throws.
                                    val memoLength = countLinkedMemos(timeTableIndex, memos)
                                    val memoLinked = itemLayout.findViewById<TextView>(R.id.tv_memo_counting)
                                    memoLinked.text = memoLength.toString()
                                }, { it.printStackTrace() })
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad view is released in onDestroy, which comes later than the view teardown in
        // onDestroyView below.
        adRequestManager.removeAdView(binding.adView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every subscription in this class is added to disposables, and they are cleared together
        // with the view because their callbacks write to binding and to the two view lists.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        (activity as? TimeTableActivity)?.observeTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition is held for at most 300 ms, which gives the grid time to be laid
        // out before it starts.
        postponeEnterTransition(300, TimeUnit.MILLISECONDS)
        super.onViewCreated(view, savedInstanceState)
        adRequestManager.loadAd(binding.adView)

        // Hard cast: a host that is not a TimeTableActivity throws ClassCastException here.
        val home = (requireActivity() as TimeTableActivity)

        // 현재 보기 화면 상태 적용하기
        switchContent(0)
        // Pull-to-refresh clears the overlay, cancels alarms and redraws. The spinner is stopped
        // in the same callback, right after loadTimeTable has subscribed, without waiting for it
        // to finish.
        binding.swipeContainer.setOnRefreshListener {
            reloadTimeTableViews {
                loadTimeTable()
                binding.swipeContainer.isRefreshing = false
            }
        }
        // At the top of the scroll the app bar gets elevation 8.0f, and 0 once scrolled; the
        // toolbar is toggled with the same flag.
        binding.tableScrollView.setOnScrollTopListener { top ->
            (activity as? TimeTableActivity)?.setAppBarElevation(if (top) 8.0f else 0.0f)
            (activity as? TimeTableActivity)?.toggleToolbar(top)
        }
        // The frame holding the grid and all drawn items is handed to the activity as the view to
        // share.
        home.setShareView(binding.timetableFL)
    }

    /**
     * nowState 0 shows the grid and starts the load; any other value shows the sorted card list.
     * View models are fetched first because both branches subscribe to them, and initViewModels
     * also calls resetAlarms on every switch.
     */
    fun switchContent(nowState: Int) {
        initViewModels()
        if (nowState == 0) {
            binding.rvSortTime.visibility = View.GONE
            binding.tableScrollView.visibility = View.VISIBLE
            refreshTable()
            loadTimeTable()
        } else {
            binding.rvSortTime.visibility = View.VISIBLE
            binding.tableScrollView.visibility = View.GONE
            showTimeTableList()
        }
    }
    /* Life - Cycle Done */



    /* Table Style */
    private fun applyTableStyle() {
        // Style settings are read from resourceProvider as strings with defaults. A stored hour
        // that is not a number makes parseInt throw NumberFormatException, and a colour string
        // that is not a valid colour makes Color.parseColor throw.
        val borderColor = resourceProvider.get("BORDER_COLOR", "#FF000000")
        val startHour = Integer.parseInt(resourceProvider.get("appStartTimeKey", "7") ?: "7")
        val finishHour = Integer.parseInt(resourceProvider.get("appFinishTimeKey", "24") ?: "24")

        val colorInt = Color.parseColor(borderColor)
        val timeType = resourceProvider.get("appTimeType", "ON")

        // One-pixel unit from R.dimen.px1; every stroke below is two of these units wide, and 0
        // when there is no context.
        val minUnit = (context?.resources?.getDimension(R.dimen.px1) ?: 0f).toInt()
        // Row views are looked up again on each call, so hourTableViews always refers to the
        // current view hierarchy.
        for(i in hourTableId.indices) {
            hourTableViews[i] = view?.findViewById(hourTableId[i])
        }
        // Rows up to the start hour and after the finish hour are hidden
        for(i in tableItems.indices) {
            // Example with start 7 and finish 24: rows 0–7 are hidden and rows 8–24 are shown.
            // drawTimeTableItem places hour h in row h+1, so row 8 holds 7:00.
            if(i <= startHour) hourTableViews[i]?.visibility = View.GONE
            else {
                hourTableViews[i]?.visibility = View.VISIBLE
                if(i > finishHour) hourTableViews[i]?.visibility = View.GONE
                else {
                    hourTableViews[i]?.visibility = View.VISIBLE
                    for(j in tableItems[i].indices) {
                        // Cells are bound only for visible rows; other rows keep whatever was
                        // stored before, null at first. drawTimeTableItem reaches them through ?.
                        // calls and then skips the item, because its measured width stays 0.
                        tableItems[i][j] = view?.findViewById(tableItemId[i][j])
                        tableItems[i][j]?.setOnClickListener {
                            val intent = Intent(context, TimeTableMakeActivityKotlin::class.java)
                            // The row index i and the column j are passed as they are. The result
                            // returns under request 9501 and is handled by handleChangedTimeTable.
                            intent.putExtra("time", i)
                            intent.putExtra("day", j)
                            (activity as? TimeTableActivity)?.startActivityForResultWithTransition(it, intent, 9501, "MAKE_TIME_TABLE")
                        }
                        (tableItems[i][j]?.background as GradientDrawable).setStroke(minUnit * 2, colorInt)
                    }
                }
            }
        }
        // Each of the seven header labels takes its colour from applyWeekdayStyle, which picks the
        // Saturday, Sunday or weekday setting itself from the id.
        for (weekdayId in weekDayId) {
            applyWeekdayStyle(weekdayId)
            when (weekdayId) {
                R.id.tv_saturday_attribute -> applyWeekdayStyle(weekdayId)
                R.id.tv_sunday_attribute   -> applyWeekdayStyle(weekdayId)
                else -> applyWeekdayStyle(weekdayId)
            }
        }

        // Each label in the time column gets a layer drawable from
        // R.drawable.timetable_day_layout, with its item_stroke layer restroked in the border
        // colour.
        for (timeId in timeId) {
            val myDrawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.timetable_day_layout
            ) as LayerDrawable
            val itemStroke: GradientDrawable? =
                myDrawable.findDrawableByLayerId(R.id.item_stroke) as GradientDrawable
            itemStroke?.setStroke(minUnit * 2, colorInt)

            // Negative insets push layer 0 past the view's edge, so its stroke on that side falls
            // outside the view. The first label keeps only its top edge inside, the last keeps
            // only its bottom edge, and every other label loses both. Among the labels, only the
            // column's outer top and bottom keep a horizontal border.
            when (timeId) {
                R.id.tv_normal_attribute0 -> myDrawable.setLayerInset(0, 0, 0, 0, -(minUnit * 4))
                R.id.tv_time_attribute25 -> myDrawable.setLayerInset(0, 0, -(minUnit * 4), 0, 0)
                else -> {
                    myDrawable.setLayerInset(0, 0, -(minUnit * 4), 0, -(minUnit * 4))
                }
            }
            view?.findViewById<View>(timeId)?.let {
                it.background = myDrawable
            }
            // applying color
            setTimeTextColor(timeId)
        }
    }
    /* !Table Style */

    private fun applyWeekdayStyle(weekdayId: Int) {
        // The Saturday and Sunday labels read their own colour keys, and every other id reads
        // WEEKDAY_FONT_COLOR; each key falls back to a fixed hex default when unset.
        val fontColor = when (weekdayId) {
            R.id.tv_saturday_attribute -> resourceProvider.get("SATURDAY_FONT_COLOR", "#105469") ?: "#105469"
            R.id.tv_sunday_attribute   -> resourceProvider.get("SUNDAY_FONT_COLOR", "#ED1D24") ?: "#ED1D24"
            else -> resourceProvider.get("WEEKDAY_FONT_COLOR", "#000000") ?: "#000000"
        }
        val fontBorderColor = resourceProvider.get("BORDER_COLOR", "#FF000000")
        val fontColorInt = Color.parseColor(fontColor)
        val fontBorderColorInt = Color.parseColor(fontBorderColor)
        val fontMinUnit = resources.getDimension(R.dimen.px1).toInt()
        (view?.findViewById<View>(weekdayId) as TextView).setTextColor(fontColorInt)
        val normalRectangle = ContextCompat.getDrawable(
            binding.root.context, R.drawable.timetable_day_layout_normal
        ) as LayerDrawable
        // The label's background becomes the item_stroke layer alone, taken out of the layer
        // drawable after its stroke is set to two px1 units in the border colour.
        val itemStroke = normalRectangle.findDrawableByLayerId(R.id.item_stroke) as GradientDrawable
        itemStroke.setStroke(fontMinUnit * 2, fontBorderColorInt)
        (view?.findViewById<View>(weekdayId) as TextView).background = itemStroke
    }

    private fun setTimeTextColor(timeId: Int) {
        // Every time label uses TIME_FONT_COLOR, black by default.
        val fontColor = Color.parseColor(resourceProvider.get("TIME_FONT_COLOR", "#000000") ?: "#000000")
        (view?.findViewById<View>(timeId) as TextView).setTextColor(fontColor)
    }

    /**
     * Returns a colour resource id for an item. oneTime "ON" always gives R.color.transColor. A
     * numeric colour up to 18 indexes AppConstants.PALETTE_RES_IDS, and an R.drawable.ic_question
     * entry is replaced by R.color.pastelFleshy. "999" or any number above 18 picks a random entry
     * from 1 to 18: Math.random()*18 truncates to 0–17, plus 1. A random pick can differ on every
     * redraw. A colour string that is not a number throws NumberFormatException.
     */
    private fun pickColor(oneTime: String, color: String): Int {
        var colorResourceId: Int
        when {
            oneTime == "ON" -> colorResourceId = R.color.transColor
            color != "999" && Integer.valueOf(color) <= 18 -> {
                colorResourceId = AppConstants.PALETTE_RES_IDS[Integer.valueOf(color)]
                if (colorResourceId == R.drawable.ic_question) {
                    colorResourceId = R.color.pastelFleshy
                }
            }
            else -> colorResourceId = AppConstants.PALETTE_RES_IDS[(Math.random() * 18).toInt() + 1]
        }
        return colorResourceId
    }

    /**
     * Maps a localized day name to its grid column, Monday 0 through Sunday 6. A name that matches
     * none of the seven string resources yields 0, the Monday column.
     */
    private fun getDayIndex(day: String): Int {
        var dayVal = 0
        when (day) {
            getString(R.string.monday) ->    dayVal = 0
            getString(R.string.thueday) ->   dayVal = 1
            getString(R.string.wednesday) -> dayVal = 2
            getString(R.string.thursday) ->  dayVal = 3
            getString(R.string.friday) ->    dayVal = 4
            getString(R.string.staurday) ->  dayVal = 5
            getString(R.string.sunday) ->    dayVal = 6
        }
        return dayVal
    }

    private fun drawTimeTableItem(
        colorPlanIndex: Int,
        tableItem: TimeTableItem,
        memoLength: Int) {

        // startHour and startMin are vars because items that begin before the visible range are
        // clamped to its first hour below.
        var startHour = tableItem.startHour
        var startMin = tableItem.startMin
        val endHour   = tableItem.endHour

        val dayVal = getDayIndex(tableItem.todayString.trim { it <= ' ' })
        val colorResourceId = pickColor(tableItem.oneTime, tableItem.color)

        val positionRect = Rect()

        val appStartTime = Integer.parseInt(resourceProvider.get("appStartTimeKey", "7") ?: "7")
        val appFinishTime = Integer.parseInt(resourceProvider.get("appFinishTimeKey", "24") ?: "24")

        // Skips items outside the visible hours: those starting at or after the finish hour, those
        // ending before the start hour, and those ending exactly at the start hour with 0 minutes.
        // Example with start 7: 5:00–7:00 is skipped, and 6:30–8:15 is drawn from 7:00.
        when {
            appFinishTime <= tableItem.startHour -> {
                return
            }
            appStartTime > tableItem.endHour -> {
                return
            }
            appStartTime == tableItem.endHour && tableItem.endMin == 0 -> {
                return
            }
            (startHour < appStartTime) && endHour < appStartTime -> {
                return
            }
            startHour < appStartTime && endHour >= appStartTime -> {
                // Items that begin before the visible range start at its first hour
                startHour = appStartTime
                startMin = 0
            }
        }

        // The tableItems row is hour + 1, so 9:30 uses row 10. The cell's global visible rect
        // supplies only the item's left edge and width; the top is computed arithmetically below.
        val cellRow = startHour + 1
        tableItems[cellRow][dayVal]?.getGlobalVisibleRect(positionRect)

        // 가시영역을 구합니다.
        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val dayBoxLocation = IntArray(2)
        tableItems[cellRow][dayVal]?.getLocationOnScreen(dayBoxLocation)

        // Row height in pixels comes from R.dimen.tv_table_height_64dp, or 64f without a context.
        val height = context?.resources?.getDimension(R.dimen.tv_table_height_64dp) ?: 64f

        val dp1 = resources.getDimension(R.dimen.dp1).toInt() // dp
        val px1Div2 = dp1 / 2

        val appBasicHour = appStartTime
        val appBasicYPosition = -appBasicHour * height
        // Example with height 64, start hour 7 and an item 9:30–11:00: start offset = -448 + 32 =
        // -416, finish offset = -448 + 0 = -448. View height = 2×64 + 416 − 448 = 96, and top =
        // 64×10 − 416 = 224. In the height the two -appStartTime×height terms cancel, leaving
        // whole hours plus the minute difference. The top is one row height per hour from the
        // start hour up to startHour+1, plus the start minutes.
        val itemYStartMarginPlusPadding = (appBasicYPosition + ((startMin.toDouble()/60) * height)).toInt().toFloat()
        val itemYFinishMargin = (appBasicYPosition + ((tableItem.endMin.toDouble()/60) * height)).toInt()
        val itemYPosition = (((endHour - startHour) * height) - itemYStartMarginPlusPadding + itemYFinishMargin).toInt()
        val topPosition = ((height * cellRow) + itemYStartMarginPlusPadding).toInt()

        // Each item gets two views, inflated without a parent and given FrameLayout params because
        // both go into timetableFL: timeTableItem carries the memo counter, and
        // timeTableItemTextView carries the coloured text.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val timeTableItem = inflater.inflate(R.layout.view_timetable_item, null)
        val timeTableItemTextView = inflater.inflate(R.layout.timetable_itemview, null)

        val starParams = FrameLayout.LayoutParams(
            positionRect.width(),
            itemYPosition
        )
        starParams.setMargins(
            positionRect.left - binding.timetableFL.paddingLeft,
            topPosition,
            0, 0
        )
        // The text view is one dp narrower and shorter than the frame view and shifted by half a
        // dp on both axes, so half a dp of the frame shows on each side.
        val starTextParams = FrameLayout.LayoutParams(
            positionRect.width() - dp1,
            itemYPosition - dp1
        ) // cell height
        starTextParams.setMargins(
            positionRect.left - binding.timetableFL.paddingLeft + px1Div2,
            topPosition + px1Div2,
            0, 0
        )

        // A zero width means the target cell gave no visible rect, for example a null cell, which
        // leaves positionRect empty. The item is then not added and gets no list position.
        if (starParams.width == 0) return
        timeTableItem.layoutParams = starParams
        timeTableItemTextView.layoutParams = starTextParams
        timeTableItemTextView.setBackgroundColor(ContextCompat.getColor(binding.root.context, colorResourceId))

        timeTableItemTextView as TextView
        // The subject is bolded, and subject, content and location are joined with HTML line
        // breaks. The whole string is parsed as HTML, so markup characters inside those fields are
        // interpreted too.
        timeTableItemTextView.setText(
            Html.fromHtml(
                "<b>" + tableItem.subject + "</b>" + "<br/>" + tableItem.content + "<br/>" + tableItem.location
            )
        )
        timeTableItemTextView.setGravity(Gravity.CENTER)
        timeTableItemTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        timeTableItemTextView.setTextColor(
            ContextCompat.getColor(binding.root.context, R.color.mWhiteColor)
        )
        // The tag stores the item's position in the list that scheduleAlarms was given.
        timeTableItemTextView.tag = colorPlanIndex

        timeTableItem.findViewById<TextView>(R.id.tv_memo_counting).text = memoLength.toString()
        timeTableItem.findViewById<TextView>(R.id.tv_memo_counting).background = ContextCompat.getDrawable(binding.root.context,
            R.drawable.circle_drawable_white_only)
        // The text view is added before the frame view, so the frame with the memo counter is
        // drawn on top of it.
        binding.timetableFL.addView(timeTableItemTextView)
        binding.timetableFL.addView(timeTableItem)
        // Both lists grow together here, and this shared position is the VIEW_INDEX later sent to
        // the update screen.
        timeTableItemViews.add(timeTableItem)
        timeTableItemTextViews.add(timeTableItemTextView)

        timeTableItemTextView.setOnClickListener { view ->
            try {
                val i = Intent(view?.context, TimeTableUpdateActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // The position is looked up at tap time, not captured at draw time, because
                // removals shift later entries down. The tapped item is stored in
                // memoResourceManager under the current table name before the update screen opens
                // under request 9502.
                val selectedIndex = timeTableItemTextViews.indexOf(timeTableItemTextView)

                i.putExtra("TIME_TABLE_INDEX", tableItem.index)
                i.putExtra("VIEW_INDEX", selectedIndex)
                memoResourceManager.set(timeTableViewModel.getTimeTableName(), tableItem) // set the content to item
                val home = activity as? TimeTableActivity ?: return@setOnClickListener
                view?.let {
                    home.startActivityForResultWithTransition(it, i, 9502, "UPDATE_TIME_TABLE")
                }
            } catch (e: Exception) {
                Intent(context, TimeTableActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Card-list view: sorts the items, reverses the sorted order and inserts an empty
     * TimeTableItem at position 0. A new adapter and layout manager are built for every emission,
     * and a failure shows a toast and is recorded to Crashlytics.
     */
    private fun showTimeTableList() {
        val ctx = context ?: return
        val timeTableSorter = TimeTableSorter(ctx)

        disposables.add(
            timeTableViewModel.observeTempItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ tempItems ->
                    val timeTableSortedItems = timeTableSorter.sort(tempItems)
                    timeTableSortedItems.reverse()

                    // Empty item as the first row
                    timeTableSortedItems.add(0, TimeTableItem())
                    binding.rvSortTime.adapter = TimeCardAdapter(ctx, timeTableSortedItems, adRequestManager)
                    binding.rvSortTime.layoutManager = LinearLayoutManager(ctx)
                }, { throwable ->
                    Toast.makeText(ctx, getString(R.string.all_text_fail_load_timetable), Toast.LENGTH_SHORT).show()
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }))
    }

    private fun loadTimeTable() {
        context?.setTheme(R.style.AppTheme)
        // zip pairs the n-th timetable emission with the n-th memo emission, so a redraw happens
        // only once both sources have emitted. scheduleAlarms both sets the alarms and draws the
        // items, and the daily worker is then enqueued again unless the context is gone.
        disposables.add(
            timeTableViewModel.observeTempItems()
                .zipWith(memoViewModel.getAllMemos(), BiFunction { timeTableItems: List<TimeTableItem>, memoItems: List<MemoItem> ->
                    Pair(timeTableItems, memoItems)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ pair ->
                    val timeTableItems = pair?.first ?: emptyList()
                    val memoItems = pair?.second ?: emptyList()
                    scheduleAlarms(timeTableItems, memoItems)
                    val context = context ?: return@subscribe
                    schedulePeriodicAlarm(context)
                }, { throwable ->
                    Toast.makeText(context, getString(R.string.all_text_fail_load_timetable), Toast.LENGTH_SHORT).show()
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                })
        )
    }


    /**
     * Glide options with no transformation and no disk caching.
     */
    private fun makeRequestOptions() = RequestOptions.noTransformation().diskCacheStrategy(DiskCacheStrategy.NONE)

    private fun refreshTable() {
        this.applyTableStyle()
        // update background
        loadBackgroundImage()
    }

    /**
     * Skips both Glide caches, so a new image written to the same background file is shown instead
     * of a cached copy. Landscape adds centerCrop; with no file, 0 is passed instead of a file.
     */
    private fun loadBackgroundImage() {
        val context = context ?: return
        val file = ImageFileHelper.getBackgroundFile(context)
        val requestOptions = makeRequestOptions().skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        if (file.exists()) {
            if(binding.ivTableBackground.context.isHorizontal)
                binding.ivTableBackground.loadImageWithGlide(file, requestOptions.centerCrop())
            else binding.ivTableBackground.loadImageWithGlide(file, requestOptions)
        } else binding.ivTableBackground.loadImageWithGlide(0, requestOptions)
    }

    /**
     * Grid cells indexed [row][day]: 25 rows, where drawTimeTableItem uses row h+1 for hour h, and
     * 7 columns in getDayIndex order. They are filled in applyTableStyle.
     */
    private var tableItems: Array<Array<TextView?>> = Array(25) { arrayOfNulls<TextView>(7)}
    // 24시까지 나오게
    private var hourTableViews = arrayOfNulls<LinearLayout>(25)
    /**
     * One row layout id per hour row, at the same index as the tableItems rows.
     */
    private val hourTableId = intArrayOf(
        R.id.ll_cell0, R.id.ll_cell1, R.id.ll_cell2,
        R.id.ll_cell3, R.id.ll_cell4, R.id.ll_cell5,
        R.id.ll_cell6, R.id.ll_cell7, R.id.ll_cell8,
        R.id.ll_cell9, R.id.ll_cell10, R.id.ll_cell11,
        R.id.ll_cell12, R.id.ll_cell13, R.id.ll_cell14,
        R.id.ll_cell15, R.id.ll_cell16, R.id.ll_cell17,
        R.id.ll_cell18, R.id.ll_cell19, R.id.ll_cell20,
        R.id.ll_cell21, R.id.ll_cell22, R.id.ll_cell23,
        R.id.ll_cell24)

    /**
     * tableItemId[i][j] is the id cell, then the day digit j+1, then the row number i+1; e.g.
     * [9][2] is R.id.cell310.
     */
    private val tableItemId = arrayOf(
            intArrayOf(R.id.cell11, R.id.cell21, R.id.cell31, R.id.cell41, R.id.cell51, R.id.cell61, R.id.cell71),
            intArrayOf(R.id.cell12, R.id.cell22, R.id.cell32, R.id.cell42, R.id.cell52, R.id.cell62, R.id.cell72),
            intArrayOf(R.id.cell13, R.id.cell23, R.id.cell33, R.id.cell43, R.id.cell53, R.id.cell63, R.id.cell73),
            intArrayOf(R.id.cell14, R.id.cell24, R.id.cell34, R.id.cell44, R.id.cell54, R.id.cell64, R.id.cell74),
            intArrayOf(R.id.cell15, R.id.cell25, R.id.cell35, R.id.cell45, R.id.cell55, R.id.cell65, R.id.cell75),
            intArrayOf(R.id.cell16, R.id.cell26, R.id.cell36, R.id.cell46, R.id.cell56, R.id.cell66, R.id.cell76),
            intArrayOf(R.id.cell17, R.id.cell27, R.id.cell37, R.id.cell47, R.id.cell57, R.id.cell67, R.id.cell77),
            intArrayOf(R.id.cell18, R.id.cell28, R.id.cell38, R.id.cell48, R.id.cell58, R.id.cell68, R.id.cell78),
            intArrayOf(R.id.cell19, R.id.cell29, R.id.cell39, R.id.cell49, R.id.cell59, R.id.cell69, R.id.cell79),
            intArrayOf(R.id.cell110, R.id.cell210, R.id.cell310, R.id.cell410, R.id.cell510, R.id.cell610, R.id.cell710),
            intArrayOf(R.id.cell111, R.id.cell211, R.id.cell311, R.id.cell411, R.id.cell511, R.id.cell611, R.id.cell711),
            intArrayOf(R.id.cell112, R.id.cell212, R.id.cell312, R.id.cell412, R.id.cell512, R.id.cell612, R.id.cell712),
            intArrayOf(R.id.cell113, R.id.cell213, R.id.cell313, R.id.cell413, R.id.cell513, R.id.cell613, R.id.cell713),
            intArrayOf(R.id.cell114, R.id.cell214, R.id.cell314, R.id.cell414, R.id.cell514, R.id.cell614, R.id.cell714),
            intArrayOf(R.id.cell115, R.id.cell215, R.id.cell315, R.id.cell415, R.id.cell515, R.id.cell615, R.id.cell715),
            intArrayOf(R.id.cell116, R.id.cell216, R.id.cell316, R.id.cell416, R.id.cell516, R.id.cell616, R.id.cell716),
            intArrayOf(R.id.cell117, R.id.cell217, R.id.cell317, R.id.cell417, R.id.cell517, R.id.cell617, R.id.cell717),
            intArrayOf(R.id.cell118, R.id.cell218, R.id.cell318, R.id.cell418, R.id.cell518, R.id.cell618, R.id.cell718),
            intArrayOf(R.id.cell119, R.id.cell219, R.id.cell319, R.id.cell419, R.id.cell519, R.id.cell619, R.id.cell719),
            intArrayOf(R.id.cell120, R.id.cell220, R.id.cell320, R.id.cell420, R.id.cell520, R.id.cell620, R.id.cell720),
            intArrayOf(R.id.cell121, R.id.cell221, R.id.cell321, R.id.cell421, R.id.cell521, R.id.cell621, R.id.cell721),
            intArrayOf(R.id.cell122, R.id.cell222, R.id.cell322, R.id.cell422, R.id.cell522, R.id.cell622, R.id.cell722),
            intArrayOf(R.id.cell123, R.id.cell223, R.id.cell323, R.id.cell423, R.id.cell523, R.id.cell623, R.id.cell723),
            intArrayOf(R.id.cell124, R.id.cell224, R.id.cell324, R.id.cell424, R.id.cell524, R.id.cell624, R.id.cell724),
            intArrayOf(R.id.cell125, R.id.cell225, R.id.cell325, R.id.cell425, R.id.cell525, R.id.cell625, R.id.cell725) )

    /**
     * Header label ids in column order: five weekday ids, then Saturday and Sunday, matching
     * getDayIndex.
     */
    private val weekDayId = intArrayOf(
        R.id.tv_normal_attribute1, R.id.tv_normal_attribute2, R.id.tv_normal_attribute3,
        R.id.tv_normal_attribute4, R.id.tv_normal_attribute5, R.id.tv_saturday_attribute,
        R.id.tv_sunday_attribute,)

    // 0 ~ 24. tv_normal_attribute0 ~ tv_time_attribute25
    private val timeId = intArrayOf(R.id.tv_normal_attribute0,
        R.id.tv_time_attribute1, R.id.tv_time_attribute2, R.id.tv_time_attribute3, R.id.tv_time_attribute4, R.id.tv_time_attribute5,
        R.id.tv_time_attribute6, R.id.tv_time_attribute7, R.id.tv_time_attribute8, R.id.tv_time_attribute9, R.id.tv_time_attribute10,
        R.id.tv_time_attribute11, R.id.tv_time_attribute12, R.id.tv_time_attribute13, R.id.tv_time_attribute14, R.id.tv_time_attribute15,
        R.id.tv_time_attribute16, R.id.tv_time_attribute17, R.id.tv_time_attribute18, R.id.tv_time_attribute19, R.id.tv_time_attribute20,
        R.id.tv_time_attribute21, R.id.tv_time_attribute22, R.id.tv_time_attribute23, R.id.tv_time_attribute24, R.id.tv_time_attribute25)


    /**
     * resetAlarms runs on every switchContent call, on the same shared view model instance.
     */
    private fun initViewModels() {
        timeTableViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            TimeTableViewModel::class.java
        )
        memoViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(MemoViewModel::class.java)
        timeTableViewModel.resetAlarms()
    }

    /**
     * Removes one item. Its alarm is cancelled first, and a VIEW_INDEX of -1 (the value when
     * absent) leaves the drawn views in place. removeAt shifts every later pair down by one in
     * both lists, which is why positions are looked up at tap time.
     */
    private fun handleRemovedTimeTable(intent: Intent?) {
        intent ?: return
        val removedItemsBundle = intent.getBundleExtra("REMOVED_TIME_TABLE_BUNDLE") ?: return
        val removeItem = removedItemsBundle.getSerializable(
            "REMOVE_TIME_TABLE"
        ) as? TimeTableItem ?: return
        val viewIndex = removedItemsBundle.getInt(
            "VIEW_INDEX",
            -1
        ) // invalid value: -1
        cancelActiveAlarmFromSchedule(removeItem)
        if(viewIndex > -1) { // 시간표 삭제 성공처리
            val remoItem = timeTableItemViews[viewIndex]
            val remoTextItem = timeTableItemTextViews[viewIndex]
            binding.timetableFL.removeViewInLayout(remoItem)
            binding.timetableFL.removeViewInLayout(remoTextItem)
            timeTableItemViews.removeAt(viewIndex)
            timeTableItemTextViews.removeAt(viewIndex)
        }
    }

    /**
     * Adds items created on the make screen; the bundle's NEW_DETAILED_ALARM supplies alarm power
     * and time for every new item. concatMap inserts the items one after another. Each item takes
     * the returned row id as its index and gets an alarm row with alarmIndex 0. Only after all are
     * done are memos loaded, alarms scheduled, items drawn and the three widget providers updated.
     */
    private fun handleChangedTimeTable(intent: Intent?) {
        intent ?: return
        val changeItemsBundle = intent.getBundleExtra("CHANGED_TIME_TABLE_LIST") ?: return
        val oldDetailedAlarm = changeItemsBundle.getParcelable<DetailedAlarm>(
            "NEW_DETAILED_ALARM"
        ) ?: return
        val newTimeTableItems = changeItemsBundle.getSerializable(
            "NEW_TIME_TABLE_LIST"
        ) as? ArrayList<TimeTableItem> ?: return
        disposables.add(
            io.reactivex.Observable.fromIterable((0 until newTimeTableItems.size).toList())
                .concatMap { index ->
                    io.reactivex.Observable.fromCallable {
                        timeTableViewModel.insertItem(
                            newTimeTableItems[index]
                        )
                    }
                        .map { id -> newTimeTableItems[index].index = id.toString().toInt();  newTimeTableItems[index] }
                        .concatMap {
                            io.reactivex.Observable.fromCallable { timeTableViewModel.addAlarm(
                                DetailedAlarm(it.index, timeTableViewModel.getTimeTableName(), oldDetailedAlarm.alarmPower,
                                    oldDetailedAlarm.alarmTime, 0)
                            ) }
                        }
                }.toList()
                .toObservable()
                .flatMap { memoViewModel.getAllMemos() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { memoItems ->
                    scheduleAlarms(newTimeTableItems, memoItems)
                    // The rows are stored: the table widgets are redrawn from them.
                    listOf(TimeTableProvider::class.java, TimeTableScreenWidget::class.java, WeeklyTimeTableScreenWidget::class.java).forEach { context?.updateWidget(it) }
                }
        )
    }

    /**
     * Removes every drawn pair from timetableFL and blanks its text. It then fetches the current
     * items on the io scheduler and cancels each one's alarm on the main thread before whenDone
     * runs.
     */
    private fun reloadTimeTableViews(whenDone: () -> Unit) {
        val size = timeTableItemTextViews.size
        /* Initialize Timetable Items */
        for (i in 0 until size) {
            binding.timetableFL.removeViewInLayout(timeTableItemViews[i])
            binding.timetableFL.removeViewInLayout(timeTableItemTextViews[i])
            timeTableItemTextViews[i].text = ""
        }
        disposables.add(
            io.reactivex.Observable
                .fromCallable { timeTableViewModel.getTempItems() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ timeTableItems->
                    timeTableItems.forEach { timeTableItem ->
                        cancelActiveAlarmFromSchedule(timeTableItem)
                    }
                    whenDone()
                }, { it.printStackTrace() }))
    }

    /**
     * Applies an edit from the update screen, after cancelling the alarms of every old item. New
     * items with index > 0 already exist: their alarm row and data are updated against the old
     * item at the same position, so both lists must line up for those. Other items are inserted
     * and get an alarm row with alarmIndex 0. Updated items return 99999 so the following map
     * keeps their index.
     */
    private fun handleUpdatedTimeTable(intent: Intent?) {
        intent ?: return
        val viewIndex = intent.getIntExtra("VIEW_INDEX", 0)
        val changeItemsBundle = intent.getBundleExtra("CHANGED_TIME_TABLE_LIST") ?: return
        val newTimeTableItems = changeItemsBundle.getSerializable(
            "NEW_TIME_TABLE_LIST"
        ) as? ArrayList<TimeTableItem> ?: return
        val oldTimeTableItems = changeItemsBundle.getSerializable(
            "OLD_TIME_TABLE_LIST"
        ) as? ArrayList<TimeTableItem> ?: return
        val oldDetailedAlarm = changeItemsBundle.getParcelable<DetailedAlarm>(
            "NEW_DETAILED_ALARM"
        ) ?: return
        // Only this first old item can be deleted, and only when every day changed.
        val oldTimeTableItem = oldTimeTableItems[0]
        // Captured before any async work, so the old pair can still be removed after the new items
        // have been drawn.
        val remoItem = timeTableItemViews[viewIndex]
        val remoTextItem = timeTableItemTextViews[viewIndex]

        for (oldTimeTableItem in oldTimeTableItems) {
            cancelActiveAlarmFromSchedule(oldTimeTableItem)
        }

        disposables.add(
            io.reactivex.Observable.fromIterable((0 until newTimeTableItems.size).toList())
                .subscribeOn(Schedulers.io())
                .concatMap { index ->
                    io.reactivex.Observable.fromCallable {
                        val item = newTimeTableItems[index]
                        // db update, alarm update
                        if (item.index > 0) {
                            timeTableViewModel.updateAlarm(
                                DetailedAlarm(item.index, timeTableViewModel.getTimeTableName(), oldDetailedAlarm.alarmPower,
                                    oldDetailedAlarm.alarmTime, oldDetailedAlarm.alarmIndex)
                            )
                            timeTableViewModel.updateItem(oldTimeTableItems[index], item)
                            // 99999 marks an existing item whose index stays unchanged
                            99999L
                        } else {
                            val id = timeTableViewModel.insertItem(item)
                            timeTableViewModel.addAlarm(
                                DetailedAlarm(id.toInt(), timeTableViewModel.getTimeTableName(), oldDetailedAlarm.alarmPower,
                                    oldDetailedAlarm.alarmTime, 0) )
                            id
                        }
                    }.map { id ->
                        val item = newTimeTableItems[index]
                        if (id.toString().toInt() != 99999) item.index = id.toString().toInt()
                        item
                    }
                }.toList()
                .toObservable()
                .flatMap {
                    io.reactivex.Observable.fromCallable {
                        // 시간표의 요일이 모두 바뀌었다면
                        var dayChanged = true
                        // dayChanged stays true only if no position keeps its day. Example: old
                        // [Mon, Wed] to new [Tue, Wed] finds Wed equal at index 1 and sets it
                        // false. The loop reads newTimeTableItems at each old position, so the new
                        // list must be at least as long.
                        for (index in 0 until oldTimeTableItems.size) {
                            if (oldTimeTableItems[index].todayString == newTimeTableItems[index].todayString) {
                                dayChanged = false
                                break
                            }
                        }
                        // When every day changed, the old alarm index is passed to setAlarmIndex
                        // and the first old item is deleted through the view model.
                        if (dayChanged) {
                            timeTableViewModel.setAlarmIndex(oldDetailedAlarm.alarmIndex)
                            timeTableViewModel.deleteTimeTableItem(oldTimeTableItem)
                        }
                    }.flatMap {
                        memoViewModel.getAllMemos()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { memoItems ->
                    scheduleAlarms(newTimeTableItems, memoItems)
                    // scheduleAlarms appended the new pairs at the end of both lists, so viewIndex
                    // still points at the old pair when it is removed here.
                    binding.timetableFL.removeViewInLayout(remoItem)
                    binding.timetableFL.removeViewInLayout(remoTextItem)
                    timeTableItemViews.removeAt(viewIndex)
                    timeTableItemTextViews.removeAt(viewIndex)
                })
    }

    /**
     * Runs two independent steps. An async chain looks up each item's alarm row by index and
     * current table name and sets its exact alarm. The drawing below runs right away without
     * waiting for that chain. An item whose getAlarm emits nothing gets no alarm.
     */
    private fun scheduleAlarms(timeTableItems: List<TimeTableItem>, memoItems:List<MemoItem>) {
        disposables.add(
            io.reactivex.Observable.fromIterable(timeTableItems)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { timeTableItem ->
                timeTableViewModel.getAlarm(
                    timeTableItem.index,
                    timeTableViewModel.getTimeTableName()
                )
                    .map { alarmItem -> kotlin.Pair(timeTableItem, alarmItem) }
            }
            .subscribe({ rowItem ->
                scheduleItemAlarm(
                    rowItem.first,
                    rowItem.second
                )
            }, { it.printStackTrace() }))

        // The list position becomes the text view's tag, and the memo count comes from the given
        // memo list.
        timeTableItems.forEachIndexed { index, timeTableItem ->
            drawTimeTableItem(
                index,
                timeTableItem,
                countLinkedMemos(timeTableItem.index, memoItems)
            )
        }
        // The drawn table is saved as the picture the screenshot widget shows.
        (activity as? TimeTableActivity)?.let { home ->
            binding.timetableFL.post { if (binding.timetableFL.isLaidOut) home.snapshotUtil.saveWidgetScreenshot(binding.timetableFL) }
        }
    }


    /**
     * Offset applied to the alarm time: alarmTime 1 is 300 s (5 min) earlier, 2 is 600 s (10 min)
     * earlier, and any other value fires at the start time.
     */
    private fun alarmOffsetSeconds(alarmTime: Int): Int {
        return when (alarmTime) {
            1 -> -300
            2 -> -600
            else -> 0
        }
    }

    /**
     * Notification text: zero-padded "HH:mm ~ HH:mm", then R.string.appTimeTableContentLimit and a
     * line break, then a labelled subject, description and location line, each only when
     * non-empty. E.g. 9:05–10:30 begins with "09:05 ~ 10:30". With a null context nothing is
     * built.
     */
    private fun buildAlarmContent(context: Context?, timeTableItem: TimeTableItem): String {
        return context?.let {
            StringBuilder().apply {
            append(String.format("%02d", timeTableItem.startHour)).append(":").append(String.format("%02d", timeTableItem.startMin))
                .append(" ~ ").append(String.format("%02d", timeTableItem.endHour)).append(":").append(String.format("%02d", timeTableItem.endMin))
                .append(it.getString(R.string.appTimeTableContentLimit)).append("\n")
            if (timeTableItem.subject.isNotEmpty()) {
                append(it.getString(R.string.all_text_subject)).append(timeTableItem.subject).append("\n")
            }
            if (timeTableItem.content.isNotEmpty()) {
                append(it.getString(R.string.all_text_description)).append(timeTableItem.content).append("\n")
            }
            if (timeTableItem.location.isNotEmpty()) {
                append(it.getString(R.string.all_text_location)).append(timeTableItem.location)
            } }.toString()
        } ?: ""
    }

    /**
     * Sets one exact, non-repeating alarm at the next occurrence of the item's weekday and start
     * time, moved by alarmOffsetSeconds. Items are skipped unless alarm or oneTime is "ON".
     */
    private fun scheduleItemAlarm(timeTableItem: TimeTableItem, detailedAlarm: DetailedAlarm) {
        if (timeTableItem.alarm == "ON" || timeTableItem.oneTime == "ON") // on인 때만 알람 설정
        {
            val calendar: Calendar = GregorianCalendar()
            var dayVal = -1

            // Setting DAY_OF_WEEK moves the calendar to that weekday within the current week. If
            // the day name matches none, dayVal stays -1 and the date stays today.
            when {
                timeTableItem.todayString == getString(R.string.monday) -> { dayVal = 0; calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY }
                timeTableItem.todayString == getString(R.string.thueday) -> { dayVal = 1; calendar[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY }
                timeTableItem.todayString == getString(R.string.wednesday) -> { dayVal = 2; calendar[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY }
                timeTableItem.todayString == getString(R.string.thursday) -> { dayVal = 3; calendar[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY }
                timeTableItem.todayString == getString(R.string.friday) -> { dayVal = 4; calendar[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY }
                timeTableItem.todayString == getString(R.string.staurday) -> { dayVal = 5; calendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY }
                timeTableItem.todayString == getString(R.string.sunday) -> { dayVal = 6; calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY }
            }

            val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val realHour = timeTableItem.startHour
            val realMin = timeTableItem.startMin
            calendar[Calendar.HOUR_OF_DAY] = realHour
            calendar[Calendar.MINUTE] = realMin
            calendar[Calendar.SECOND] = 0

            calendar[Calendar.MILLISECOND] = 0
            // Example: Wednesday 9:05 with alarmTime 1 becomes Wednesday 9:00:00.000. If that is
            // already past, the same time next week is used.
            calendar.add(Calendar.SECOND, alarmOffsetSeconds(detailedAlarm.alarmTime))

            if (calendar.before(GregorianCalendar())) calendar.add(Calendar.DAY_OF_YEAR, 7)

            // The request code is the day digit followed by the two-digit hour and minute, built
            // from the unshifted start time: Wednesday 9:05 gives "20905" → 20905, and Monday 9:05
            // gives 905. Items with the same day and start time share a code, so with
            // FLAG_UPDATE_CURRENT the later one replaces the earlier one's extras.
            var alarmIndex: String = dayVal.toString() + String.format("%02d", realHour) + String.format("%02d", realMin)

            // The action, the BootReceiver target and the request code must match
            // cancelActiveAlarmFromSchedule, since PendingIntent matching ignores extras.
            val intent = Intent(context, BootReceiver::class.java).setAction("hbs.com.timetablescreen.broadcast.RING_ITEM_ALARM")
            val subText: String = buildAlarmContent(context, timeTableItem)
            val timeTableName = timeTableViewModel.getTimeTableName()

            intent.putExtra("notificationTimeTableName", timeTableName)
            intent.putExtra("notificationContent", subText)
            intent.putExtra("notificationId", timeTableName + "_" + timeTableItem.index)
            intent.putExtra("alarmPower", detailedAlarm.alarmPower)

            intent.putExtra("alarmTime", detailedAlarm.alarmTime)

            if (calendar.time.compareTo(Date()) > 0) // 알람 시간이 현재 시간보다 뒤일 때만
            {
                val pendingIntent = PendingIntent.getBroadcast(context, alarmIndex.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
                // From API 23, setExactAndAllowWhileIdle lets the alarm fire in Doze; older
                // versions use setExact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                }
            }
        }
    }

    /**
     * Rebuilds the PendingIntent that scheduleItemAlarm created, with the same action,
     * BootReceiver target and day+hour+minute request code, then cancels it. Here the day digit
     * comes from getDayIndex.
     */
    private fun cancelActiveAlarmFromSchedule(timeTableItem: TimeTableItem) {
        val context = this.context ?: return
        var alarmIndex: String = getDayIndex(timeTableItem.todayString).toString() + String.format("%02d", timeTableItem.startHour) + String.format("%02d", timeTableItem.startMin)

        val intent = Intent(context, BootReceiver::class.java).setAction("hbs.com.timetablescreen.broadcast.RING_ITEM_ALARM")
        val pendingIntent = PendingIntent.getBroadcast(context, alarmIndex.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Work tagged ALARM_TIMETABLE is cancelled before enqueuing, so each load replaces the earlier
     * request instead of adding another. The AlarmScheduler worker runs every 24 hours, first
     * after the delay from secondsUntilToday.
     */
    private fun schedulePeriodicAlarm(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("ALARM_TIMETABLE")
        val calendar = Calendar.getInstance()
        val initialDelay = secondsUntilToday(calendar)
        val periodicWorkRequest = PeriodicWorkRequest
                .Builder(AlarmScheduler::class.java, 24, TimeUnit.HOURS)
                .setInitialDelay(initialDelay, TimeUnit.SECONDS)
                .addTag("ALARM_TIMETABLE")
                .build()
        WorkManager.getInstance(context).enqueue(periodicWorkRequest)
    }

    /**
     * Returns the seconds until the next midnight, keeping the current seconds and milliseconds.
     * E.g. at 22:30:15 the instance becomes today 00:00:15, which is past, so one day is added and
     * the result is 5400 (1 h 30 min). The argument is expected to hold the current time.
     */
    private fun secondsUntilToday(calendar: Calendar): Long {
        val instance = Calendar.getInstance()
        instance[Calendar.MINUTE] = 0
        instance[Calendar.HOUR] = 0
        instance[Calendar.AM_PM] = Calendar.AM
        instance.add(Calendar.DAY_OF_YEAR, 0)
        val todayInMillis = instance.time.time
        val futureInMillis = calendar.time.time
        var seconds = (todayInMillis - futureInMillis) / 1000

        if (seconds < 0) {
            instance.add(Calendar.DAY_OF_YEAR, 1)
            seconds = (instance.time.time - futureInMillis) / 1000
        }
        return seconds
    }

    /**
     * Counts memos linked to this item index that also belong to the current table name. E.g.
     * three memos linked to index 5, one of them from another table, give 2; an empty memo list
     * gives 0.
     */
    private fun countLinkedMemos(timeTableIndex: Int, memoItems: List<MemoItem>): Int {
        var count = 0
        for (memoItem in memoItems) {
            if (timeTableIndex == memoItem.linkTimeTableIndex) {
                if (timeTableViewModel.getTimeTableName() == memoItem.timeTableTitle) {
                    count++
                }
            }
        }
        return count
    }
}

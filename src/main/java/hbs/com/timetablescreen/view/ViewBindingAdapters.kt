/*
 * Data-binding adapters that turn model values into view state: text, text colour, drawables, card
 * padding and visibility. Each function is an extension on a view type, registered under an XML
 * attribute name by @BindingAdapter, and @JvmStatic makes it a static method that generated
 * binding code can call. The adapters share no state. Each one reads its arguments, often copies a
 * Date into a fresh Calendar, and writes straight to the view. Several read strings, colours or
 * dimensions from the view's context, and the Glide adapters start image loads bound to the view.
 */
package hbs.com.timetablescreen.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.model.DailyStudyTime
import hbs.com.timetablescreen.model.TodoItem
import hbs.com.timetablescreen.model.init
import hbs.com.timetablescreen.utils.TextDrawable
import hbs.com.timetablescreen.utils.getCurrentLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ViewBindingAdapters {
    @BindingAdapter("onStudyProgress")
    @JvmStatic
    fun CircularProgressView.setProgressValue(
        value: Int
    ) {
        // Width and text colour are set again on every bind, so they hold whatever the XML
        // declared.
        setProgress(value, true)
        progressWidth = 12
        setTextColor(ContextCompat.getColor(context, R.color.itemBaseColor))
    }

    @BindingAdapter("onBgStudyProgress")
    @JvmStatic
    fun CircularProgressView.setProgress(
        value: Int
    ) {
        // The ring is drawn at 100 with animation off, so it looks the same on every bind.
        setProgress(100, false)
        progressWidth = 12
        isAnimationEnabled = false
    }

    @BindingAdapter("onDateToString")
    @JvmStatic
    fun TextView.setDateToString(
        date: Date?
    ) {
        // A null date returns early and leaves whatever text the view already had, for example
        // from a recycled row.
        date ?: return
        // HH is the 24-hour clock field, so 13:05 and 01:05 are shown differently.
        // This formatter also uses the default locale.
        text = SimpleDateFormat("yyyy년 MM월 dd일\nHH시 mm분").format(date)
    }

    @BindingAdapter("compareStudyTime")
    @JvmStatic
    fun TextView.setCompareStudyTime(
        value: String?
    ) {
        // A null value is parsed as "0", and toInt throws NumberFormatException for text such as
        // "12.5". The value string is inserted as-is and "%%" prints a literal percent sign. So
        // "7" gives blue "(▲7%)", and "-3" gives red "(▼-3%)" with the minus kept.
        val parseInt = (value ?: "0").toInt()
        val color: Int
        val text: String
        if (parseInt < 0) {
            color = R.color.bitRed
            text = String.format("(▼%s%%)", value)
        } else if (parseInt == 0) {
            color = R.color.grey_color
            text = String.format("(%s%%)", value)
        } else {
            color = R.color.bitBlue
            text = String.format("(▲%s%%)", value)
        }
        setTextColor(ContextCompat.getColor(context, color))
        this.text = text
    }

    @BindingAdapter("onStudyLevel")
    @JvmStatic
    fun TextView.setStudyHelpMessage(
        value: Int
    ) {
        // Levels 0 to 6 map to messages 1 to 7. Any other value, negative or above 6, falls
        // through to message 7.
        val string = when (value) {
            0 -> context.getString(R.string.all_text_study_pumping_ment1)
            1 -> context.getString(R.string.all_text_study_pumping_ment2)
            2 -> context.getString(R.string.all_text_study_pumping_ment3)
            3 -> context.getString(R.string.all_text_study_pumping_ment4)
            4 -> context.getString(R.string.all_text_study_pumping_ment5)
            5 -> context.getString(R.string.all_text_study_pumping_ment6)
            6 -> context.getString(R.string.all_text_study_pumping_ment7)
            else -> context.getString(R.string.all_text_study_pumping_ment7)
        }
        this.text = string
    }

    @BindingAdapter("onDrawRankCharacter")
    @JvmStatic
    fun ImageView.setRankCharacter(
        position: Int
    ) {
        // The position is 1-based: 1 picks ic_pet1 and 10 picks ic_pet10. Any position outside
        // 1..10 throws IndexOutOfBoundsException.
        setImageResource(
            listOf(
                R.drawable.ic_pet1,
                R.drawable.ic_pet2,
                R.drawable.ic_pet3,
                R.drawable.ic_pet4,
                R.drawable.ic_pet5,
                R.drawable.ic_pet6,
                R.drawable.ic_pet7,
                R.drawable.ic_pet8,
                R.drawable.ic_pet9,
                R.drawable.ic_pet10
            )[position - 1]
        )
    }

    @BindingAdapter("onPosition", "onSelectedPosition")
    @JvmStatic
    fun CardView.setSelectedCardView(
        index: Int,
        selectedIndex: Int
    ) {
        // getDimension gives dp1 in pixels, and toInt truncates it, so at density 2.625 it becomes
        // 2 and the padding is 4px. Both branches use the same padding, so selection changes only
        // the background colour.
        val dpPadding = context.resources.getDimension(R.dimen.dp1).toInt()
        if (selectedIndex == index) {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.main_blue))
            setContentPadding(
                dpPadding * 2,
                dpPadding * 2,
                dpPadding * 2,
                dpPadding * 2
            )
        } else {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.mAlphaColor))
            setContentPadding(
                dpPadding * 2,
                dpPadding * 2,
                dpPadding * 2,
                dpPadding * 2
            )
        }
    }

    @BindingAdapter("onColorId")
    @JvmStatic
    fun CircularProgressView.setProgressColorId(colorId: Int) {
        setProgressColor(colorId)
    }

    @BindingAdapter("onTodayCalendar", "onTargetDate")
    @JvmStatic
    fun ImageView.setDayIcon(
        calendar: Calendar,
        target: DailyStudyTime
    ) {
        val today = calendar.time
        val targetDate = target.whenDay

        // The check compares millisecond instants, so any target later than the given calendar's
        // moment gets the running icon. Past or equal targets show checked or unchecked depending
        // on isStudyFlag.
        if (today.time < targetDate.time) {
            setImageResource(R.drawable.ic_running)
        } else if (target.isStudyFlag) {
            setImageResource(R.drawable.ic_checked_circle)
        } else {
            setImageResource(R.drawable.ic_no_checked)
        }

        // The Sunday check runs last, in the device's default time zone, and overrides whichever
        // icon was chosen above, including for future days.
        val targetCalendar = Calendar.getInstance()
        targetCalendar.time = target.whenDay
        if (targetCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            setImageResource(R.drawable.ic_break)
        }
    }

    @BindingAdapter("onDayContent", "onDailyStudyTime", "onStudyTimeMount")
    @JvmStatic
    fun TextView.setDayContent(
        baseTime: Int,
        dailyStudyTime: DailyStudyTime,
        onStudyTimeMount: String
    ) {
        // onStudyTimeMount must be an integer string; otherwise toInt throws
        // NumberFormatException.
        val rawStudyTime = onStudyTimeMount.toInt()

        // baseTime is divided by 3 with integer division first, so a baseTime of 10 becomes
        // 3. Then 3 * 5 = 15, and adding a rawStudyTime of 50 gives 65 minutes, so hour is 1.
        var allScoreTime = baseTime / 3 * 5 + rawStudyTime
        val hour = allScoreTime / 60

        // allScoreTime is reassigned to the minutes left after the hours in the line above, and
        // that remainder is passed to the "with_min" format.
        allScoreTime %= 60
        // The hour-only string is used when no minutes remain after the hours.
        val s = if (allScoreTime == 0) {
            String.format(
                context.getString(R.string.all_should_study_hour),
                hour
            )
        } else {
            String.format(
                context.getString(R.string.all_should_study_hour_with_min),
                hour,
                allScoreTime
            )
        }

        // The computed text is written first and then replaced on Sundays, so a Sunday always
        // shows the rest-day string whatever the minutes add up to.
        text = s
        val calendar = Calendar.getInstance()
        calendar.time = dailyStudyTime.whenDay
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            text = context.getString(R.string.all_text_rest_day)
        }
    }

    @BindingAdapter("onDayText")
    @JvmStatic
    fun TextView.setDayText(
        date: Date
    ) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // When the app name equals this literal, the text is the zero-padded day of the month plus
        // a suffix, so the 5th gives "05일". Otherwise it is the short weekday name, formatted with
        // the default locale.
        text = if (context.getString(R.string.app_name) == "담다") {
            "${String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))}일"
        } else {
            SimpleDateFormat("EEE").format(date)
        }
    }

    @BindingAdapter("onMonth")
    @JvmStatic
    fun TextView.setMonth(
        calendar: Calendar?
    ) {
        // Calendar.MONTH is zero-based, so 0 is January. Only January gets the year and year_text
        // before the long month name. A null calendar makes the text null.
        text = if (calendar != null && calendar.get(Calendar.MONTH) == 0) {
            calendar.get(Calendar.YEAR).toString() + context.resources.getString(R.string.year_text) + calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                context.getCurrentLocale()
            )
        } else {
            calendar?.getDisplayName(Calendar.MONTH, Calendar.LONG, context.getCurrentLocale())
        }
    }

    @BindingAdapter("onPositionGoal", "onTodayPositionGoal")
    @JvmStatic
    fun TextView.setPositionGoal(
        position: Int,
        todayPosition: Int
    ) {
        // The position is zero-based and shown plus one, so 0 displays "1일". Only the item whose
        // position equals todayPosition gets the rounded background and white text.
        text = "${position + 1}일"
        if (todayPosition == position) {
            setBackgroundResource(R.drawable.radius_drawable)
            setTextColor(ContextCompat.getColor(context, R.color.real_white))
        } else {
            // Resource 0 clears the background, so a reused view does not keep the highlight from
            // another position.
            setBackgroundResource(0)
            setTextColor(ContextCompat.getColor(context, R.color.main_black))
        }
    }

    @BindingAdapter("onRankTextColor")
    @JvmStatic
    fun TextView.setRankTextColor(
        isMyNickname: Boolean
    ) {
        if (isMyNickname) {
            setTextColor(ContextCompat.getColor(context, R.color.main_black))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.grey_color))
        }
    }

    @BindingAdapter("onRankTimeText")
    @JvmStatic
    fun TextView.setRankTimeText(
        myRankStudyTime: String
    ) {
        // getString substitutes myRankStudyTime into the format_total_study_time pattern.
        text = String.format(resources.getString(R.string.format_total_study_time, myRankStudyTime))
    }

    @BindingAdapter("onRankTitleText")
    @JvmStatic
    fun TextView.setRankTitleText(
        myRankTitleText: String
    ) {
        var text = myRankTitleText
        // The title is cut to its first 10 UTF-16 characters, so a 14-character title loses its
        // last 4.
        if (text.length > 10) {
            text = text.substring(0, 10)
        }
        this.text = text
    }

    @BindingAdapter("onSetImageWithGlide")
    @JvmStatic
    fun ImageView.setImageWithGlide(thumbnail: Any) {
        // With disk caching off and the memory cache skipped, every bind loads from the source
        // rather than from a cached copy.
        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        // apply(options) with an argument is Glide's own RequestBuilder.apply, which merges the
        // options. The argument-less apply blocks around it are Kotlin scope functions.
        Glide.with(this)
            .load(thumbnail).apply {
                thumbnail(0.1f)
            }.apply(options)
            .apply {
                // Both callbacks return false, which lets Glide continue its default handling: it
                // sets the loaded drawable, or shows the error drawable when the load fails.
                listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false

                })
            }
            .error(
                TextDrawable(
                    context.getString(R.string.all_text_require_update_timetable)
                )
            ).into(this)
    }

    @BindingAdapter("onSetImageWithGlideToFit")
    @JvmStatic
    fun ImageView.setImageWithGlideToFit(thumbnail: Any) {
        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        // The override size is the view's measured width and height at the moment of binding.
        // Apart from that, the request matches setImageWithGlide, including the text drawable
        // shown when the load fails.
        Glide.with(this)
            .load(thumbnail).apply {
                thumbnail(0.1f)
            }.apply(options)
            .override(measuredWidth, measuredHeight)
            .apply {
                listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false

                })
            }
            .error(
                TextDrawable(
                    context.getString(R.string.all_text_require_update_timetable)
                )
            )
            .into(this)
    }

    @BindingAdapter("profileImg")
    @JvmStatic
    fun ImageView.setProfileImage(
        path: String?
    ) {
        // The same profile drawable is shown while loading and after a failure. A null path also
        // ends on it, because no fallback drawable is set.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        Glide.with(this)
            .load(path)
            .apply(options)
            .error(R.drawable.ic_normal_profile)
            .placeholder(R.drawable.ic_normal_profile)
            .into(this)
    }

    @BindingAdapter("setTextWithOutNull")
    @JvmStatic
    fun TextView.setTextWithOutNull(value: String) {
        // The text is blanked when the value is empty, or when it equals one of three format
        // strings filled with the literal "null", which is what a formatted null upstream
        // produces. Any other value is shown unchanged.
        this.text = if (value == context.getString(R.string.format_total_study_time, "null")
            || value == context.getString(R.string.format_day_study, "null")
            || value == context.getString(R.string.format_weekly_study, "null")
            || value.isEmpty()
        ) {
            ""
        } else {
            value
        }
    }

    @BindingAdapter("setThumbnail")
    @JvmStatic
    fun ImageView.setThumbnail(filePath: String) {
        // The request is sized to the view's current width and height, which are both 0 before
        // layout.
        Glide.with(this)
            .load(filePath)
            .apply(RequestOptions().override(this.width, this.height))
            .into(this)
    }

    @BindingAdapter("setTodoAlarm")
    @JvmStatic
    fun TextView.setTodoAlarm(date: Date) {

        val calendar = Calendar.getInstance()
        calendar.time = date
        // HOUR is the 12-hour field, ranging from 0 to 11. So 13:05 gives "01:05" and 12:30 gives
        // "00:30", each after the locale's AM or PM marker.
        val hour = calendar.get(Calendar.HOUR)
        val minute = calendar.get(Calendar.MINUTE)
        text = StringBuilder()
            .append(
                // 현재 로케일의 getDisplayName 값이 null이면 기본 로케일로 다시 구함
                calendar.getDisplayName(
                    Calendar.AM_PM,
                    Calendar.SHORT,
                    context.getCurrentLocale()
                )?: calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault())
            )
            .append(" ").append(String.format("%02d", hour)).append(":")
            .append(String.format("%02d", minute)).toString()
    }

    @BindingAdapter("setTodoDate")
    @JvmStatic
    fun TextView.setTodoTime(item: TodoItem) {
        val calendar = Calendar.getInstance()
        val todoCycleType: Int = item.todoCycleType
        if (todoCycleType == -1 && item.finishAt.before(Date().init(3000, 0, 1))) {
            calendar.time = item.finishAt
        } else {
            calendar.time = item.dueTo
        }
        // Any chosen date in year 3000 or later is treated as having no date. The text is emptied
        // here, and the view is set to GONE below.
        text = if (calendar.get(Calendar.YEAR) >= 3000) {
            ""
        } else {
            // The text is built as the year, year_text, the short month name, the day of the month
            // and day_text. The month name falls back to the default locale when the current
            // locale returns null.
            calendar.get(Calendar.YEAR).toString() + context.getString(R.string.year_text) + (calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.SHORT,
                context.getCurrentLocale()
            ) ?: calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.SHORT,
                Locale.getDefault()
            )) + calendar.get(Calendar.DAY_OF_MONTH).toString() + context.getString(
                R.string.day_text
            )
        }
        visibility = if (calendar.get(Calendar.YEAR) >= 3000) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @BindingAdapter("onMonthText")
    @JvmStatic
    fun TextView.setMonthText(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // This uses the same app-name literal check as setDayText. Because MONTH is zero-based, 1
        // is added, so March (2) gives "03월". Otherwise the text is the short month name in the
        // default locale.
        text = if (context.getString(R.string.app_name) == "담다") {
            "${String.format("%02d", calendar.get(Calendar.MONTH) + 1)}월"
        } else {
            SimpleDateFormat("MMM").format(date)
        }
    }

}

/*
 * View and configuration helpers: dark-mode and landscape checks, an edit-time label, memo focus
 * toggles, HTML text on every API level, Glide image loading, a scroll-position callback and a
 * study-time label. Each one is an independent extension with no shared state.
 */
package hbs.com.timetablescreen.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.Html
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import hbs.com.timetablescreen.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Only the night bits of uiMode are compared, so the other mode bits don't change the result.
 */
val Context.isDarkMode: Boolean get() =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

val Context.isHorizontal: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun TextView.onShortDateToString(shortDate: Date?) {
    if (shortDate == null) {
        return
    }
    // hh is a 12-hour field with no AM/PM marker, so 14:05 shows hour 02. A null date leaves the
    // text as it was.
    val formatter = SimpleDateFormat("수정 : hh시 mm분")
    text = formatter.format(shortDate).toString()
}

/**
 * With both flags off, taps can't give the memo focus until requestFocusOnMemo runs.
 */
fun EditText.requestFocusOffMemo() {
    isFocusableInTouchMode = false
    isFocusable = false
}

fun EditText.requestFocusOnMemo() {
    isFocusableInTouchMode = true
    isFocusable = true
    requestFocus()
}

fun TextView.setHtmlText(html: String) {
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) // for 24 api and more
    } else {
        Html.fromHtml(html) // or for older api
    }
}

fun ImageView.loadImageWithGlide(image: Any, requestOptions: RequestOptions) {
    // Only a File or an Int resource id is loaded. Any other type leaves the view unchanged.
    when (image) {
        is File, is Int -> Glide.with(this)
            .load(image)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}

fun ImageView.loadProfileImage(profile: Any, requestOptions: RequestOptions) {
    when (profile) {
        is File, is Int -> Glide.with(this)
            .load(profile)
            .thumbnail(0.1f)
            .apply(requestOptions)
            .circleCrop()
            .into(this)
    }
}

fun ScrollView.setOnScrollTopListener(scrollCallback: (Boolean) -> Unit) {
    // Below API 23 no listener is attached, so the callback never fires.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setOnScrollChangeListener { _, _, _, _, _ ->
            if (canScrollVertically(-1)) {
                scrollCallback(true)
            } else {
                scrollCallback(false)
            }
        }
    }

}

fun TextView.setStudyTimeText(studyTime: Long){
    val seconds = studyTime / 1000
    // Uses the same bands as formatStudyTime. Outside them, the text is left unchanged.
    when (seconds) {

        in 0..59 -> text = seconds.toString() + context.getString(R.string.sec_study_text)
        in 60..3599 -> text =
            (seconds / 60).toString() + context.getString(R.string.min_study_text)
        in 3600 until 999999 -> text =
            (seconds / 3600).toString() + context.getString(R.string.hour_study_text) + " " + (seconds % 3600 / 60).toString() + context.getString(
                R.string.min_study_text
            )
    }
}

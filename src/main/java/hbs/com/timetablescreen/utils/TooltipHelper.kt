package hbs.com.timetablescreen.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import hbs.com.timetablescreen.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Shows a short hint under a view; it closes on a tap or after three seconds.
 */
class TooltipHelper {

    fun showTooltip(anchor: View, text: String, disposables: CompositeDisposable) {
        val textView = TextView(anchor.context).apply {
            this.text = text
            setBackgroundResource(R.drawable.tooltip_background)
            setTextColor(anchor.context.getColor(R.color.tooltip_text))
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        val popup = PopupWindow(
            textView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        textView.setOnClickListener { popup.dismiss() }
        popup.showAsDropDown(anchor, 0, 0, Gravity.START)
        disposables.add(
            Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { popup.dismiss() }
        )
    }
}

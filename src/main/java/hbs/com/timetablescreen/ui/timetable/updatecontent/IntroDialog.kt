/*
 * Shows a title-less dialog that pages through the update_content string array in a ViewPager2,
 * with tab indicators and a scale-and-fade page transition. Close only dismisses. Hide stores a
 * value under CONTENT_KEY through ResourceProvider and then dismisses.
 */
package hbs.com.timetablescreen.ui.timetable.updatecontent

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.utils.ResourceProvider

@Suppress("DEPRECATION")
class IntroDialog(val activity: Activity) : Dialog(activity) {
    private val resourceProvider: ResourceProvider by lazy { ResourceProvider(activity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the inflated card layout visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        setContentView(R.layout.cardview_update_content)

        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()
        }

        val hide = findViewById<TextView>(R.id.tv_hide)
        hide.setOnClickListener {
            resourceProvider.putString("CONTENT_KEY", 64)
            dismiss()
        }

        val list = activity.resources.getStringArray(R.array.update_content).toList()
        val adapter = UpdateContentAdapter(list)

        val viewpager = findViewById<ViewPager2>(R.id.vp_content)
        viewpager.setPageTransformer(ContentPageTransformer())
        findViewById<ViewPager2>(R.id.vp_content).adapter = adapter
        // Runs after the adapter is set, since TabLayoutMediator needs one to build its tabs. The
        // empty callback leaves the tabs without text.
        TabLayoutMediator(
            findViewById(R.id.tab_layout),
            findViewById(R.id.vp_content),
        ) { _, _ ->
        }.attach()
    }
}

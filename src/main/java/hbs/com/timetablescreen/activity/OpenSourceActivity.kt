/*
 * Shows a screen that lists open-source libraries. onCreate inflates the layout through data
 * binding, makes the toolbar the action bar with an up arrow, and fills a RecyclerView with the
 * fixed list built by createOpenSources. The list is rebuilt on every onCreate and handed whole to
 * OpenSourceAdapter; nothing is read from storage or the network. Pressing the up arrow finishes
 * the activity, so control returns to whatever started it.
 */
package hbs.com.timetablescreen.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.adapter.OpenSourceAdapter
import hbs.com.timetablescreen.databinding.ActivityOpenSourceBinding
import hbs.com.timetablescreen.model.OpenSource

class OpenSourceActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView both inflates activity_open_source and attaches it as the content view,
        // so the binding's views exist only after this call, and every later step depends on them.
        val binding: ActivityOpenSourceBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_open_source)
        //Toolbar
        setSupportActionBar(binding.toolbar)

        // These calls must follow setSupportActionBar, which installs the toolbar as the action
        // bar; before it, getSupportActionBar could return null and the !! would throw.
        getSupportActionBar()!!.setDisplayShowCustomEnabled(true);
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()!!.setTitle("Open Source");
        //End Toolbar

        val dataSet = createOpenSources()
        // The RecyclerView shows nothing until it has both an adapter and a layout manager;
        // LinearLayoutManager stacks the rows vertically by default.
        binding.recyclerView.adapter =  OpenSourceAdapter(dataSet)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

    }

    /**
     * Handles only the home (up) item: it closes the activity and returns true to mark the click
     * consumed. Every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds an immutable list of OpenSource entries, each made from three strings: a name, a
     * description and a project address, going by the values passed. Editing this list is the only
     * way to change the rows shown.
     */
    private fun createOpenSources(): List<OpenSource>{
        return listOf(
                OpenSource(
                        "",
                        "",
                        ""
                ),
                OpenSource(
                        "Glide",
                        "Glide is a fast and efficient open source media management and image " +
                                "loading framework for Android that wraps media decoding, memory and " +
                                "disk caching, and resource pooling into a simple and easy to use interface.",
                        "https://github.com/bumptech/glide"
                ),
                OpenSource(
                        "Glide Transformations",
                        "An Android transformation library providing a variety of image " +
                                "transformations for Glide.",
                        "https://github.com/wasabeef/glide-transformations"
                ),
                OpenSource(
                        "Retrofit",
                        "Type-safe HTTP client for Android and Java by Square, Inc.",
                        "https://github.com/square/retrofit"
                ),
                OpenSource(
                        "RxJava2",
                        "RxJava is a Java VM implementation of Reactive Extensions: a library for" +
                                " composing asynchronous and event-based programs by using observable " +
                                "sequences.It extends the observer pattern to support sequences of " +
                                "data/events and adds operators that allow you to compose sequences " +
                                "together declaratively while abstracting away concerns about things" +
                                " like low-level threading, synchronization, thread-safety and " +
                                "concurrent data structures.",
                        "https://github.com/ReactiveX/RxJava"
                ),
                OpenSource(
                        "MpAndroidChart",
                        "A powerful & easy to use chart library for Android",
                        "https://github.com/PhilJay/MPAndroidChart"
                ),
                OpenSource(
                        "ZXing Android Embedded",
                        "Barcode scanning library for Android, using ZXing for decoding.",
                        "https://github.com/journeyapps/zxing-android-embedded"
                ),
                OpenSource(
                        "Lottie",
                        "Lottie is a mobile library for Android and iOS that parses Adobe After Effects" +
                                " animations exported as json with Bodymovin and renders them " +
                                "natively on mobile!",
                        "https://github.com/airbnb/lottie-android"
                )
        )
    }
}

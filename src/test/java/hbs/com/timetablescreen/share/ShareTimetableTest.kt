/*
 * Adds a class, shares the table by link, and pulls the link out of the chooser intent. It then
 * looks up the uploaded record by the link's key through the home view model, and checks that a
 * rotation drops the open share sheet.
 */
package hbs.com.timetablescreen.share

import android.content.Intent
import android.net.Uri
import android.view.View
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.alarm.addClass
import hbs.com.timetablescreen.alarm.todayIndex
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.rotate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Sharing the table as a link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTimetableTest {

    @Test
    fun sharingByLinkUploadsTheTableAndOffersTheLink() {
        val home = launchHome()
        // Today's 10:00 class with its alarm off, so the shared table has content to look for.
        addClass(home, todayIndex(), "Geography")
        home.binding.toolbarShare.performClick()
        idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("share")!!
        // Picks the link option of the share sheet; the upload finishes away from the main looper,
        // hence the idle, sleep and idle below.
        sheet.requireView().findViewById<View>(R.id.ll_selection_timetable_screen).performClick()
        idle(Duration.ofSeconds(2))
        Thread.sleep(1000)
        idle(Duration.ofSeconds(2))
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val link = Uri.decode(sent.getStringExtra(Intent.EXTRA_TEXT)!!)
        // The key is the text between "table_key=" and the next "&", or up to the end when none
        // follows; for example, "...table_key=ab12&x=1" gives "ab12".
        val key = link.substringAfter("table_key=").substringBefore("&")

        // The share record the link points at holds the table.
        val query = home.timeTableViewModel.getTableDocument(key).get()
        // Idling lets the query's callbacks run before its result is read.
        idle()
        // Exactly one record carries the key, and its content field holds the added class.
        val record = query.result.documents.single()
        assertTrue(record.get("content").toString().contains("Geography"))

        // Turned with the sheet open, the screen comes back without it.
        home.binding.toolbarShare.performClick()
        idle()
        // Opened again, then turned: the re-created home activity must hold no fragment under the
        // share tag.
        assertNull(rotate(home).supportFragmentManager.findFragmentByTag("share"))
    }
}

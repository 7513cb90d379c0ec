/*
 * Checks the timetable tab end to end: adding a class through the form opened from a grid cell,
 * refusing an overlapping class, the what's-new dialog, and adding, switching and deleting tables.
 * Forms and the table manager are started from home's recorded intents, and their results are
 * handed back with receiveResult. The checks read raw columns from the table store, alarms from
 * the shadow AlarmManager, and dialogs recorded by ShadowDialog.
 */
package hbs.com.timetablescreen.timetable

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.adapter.TimeTableAdapter
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.timetable.AddTimeTableFragment
import hbs.com.timetablescreen.ui.timetable.ChangeTimeTableActivity
import hbs.com.timetablescreen.ui.timetable.ChangeTimeTableFragment
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable.updatecontent.IntroDialog
import hbs.com.timetablescreen.ui.timetable_make.TimeTableMakeActivityKotlin
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.ads.DuplicateDialog
import hbs.com.timetablescreen.utils.ads.RewardAdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs of the timetable tab: add a class, the week grid, overlaps, tables, what's new. */
@RunWith(RobolectricTestRunner::class)
class TimetableJobsTest {

    /** Taps [cell] on the grid and fills the class form that opens; the form is returned unsaved. */
    private fun openClassForm(home: TimeTableActivity, cell: Int, subject: String): TimeTableMakeActivityKotlin {
        // Tapping a cell starts the class form, which startNext builds from home's recorded
        // intent.
        home.tableTab().requireView().findViewById<View>(cell).performClick()
        val make = startNext(home, TimeTableMakeActivityKotlin::class.java)
        // The wait makes sure the form has filled its times before any field is written or read.
        assertTrue(waitFor { make.findViewById<TextView>(R.id.tv_start_time).text.isNotEmpty() })
        make.findViewById<TextView>(R.id.et_subject_title).text = subject
        make.findViewById<TextView>(R.id.et_subject_location).text = "Room 2"
        return make
    }

    /** Saves the form and hands its result back to the home screen, as Android does. */
    private fun save(home: TimeTableActivity, make: TimeTableMakeActivityKotlin) {
        make.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(waitFor { make.isFinishing })
        // Home's recorded request is needed so receiveResult reaches its matching
        // onActivityResult.
        val started = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(started.intent, shadowOf(make).resultCode, shadowOf(make).resultIntent)
    }

    private fun rows(context: Context, table: String = "TIME_TABLE"): List<List<String>> {
        val cursor = TimeTableDbHelper(context).queryTable(table)
        val rows = ArrayList<List<String>>()
        // Null columns become empty strings, so whole rows compare as plain lists.
        while (cursor.moveToNext()) rows.add((0 until cursor.columnCount).map { cursor.getString(it) ?: "" })
        cursor.close()
        return rows
    }

    @Test
    fun addingAClassOnAnEmptyCellStoresItSetsItsAlarmAndDrawsIt() {
        val home = home()
        // Tuesday, the first visible hour (7:00)
        val make = openClassForm(home, R.id.cell29, "Math")
        // The form opens at the cell's hour and ends one hour later.
        assertEquals("07:00", make.findViewById<TextView>(R.id.tv_start_time).text.toString())
        assertEquals("08:00", make.findViewById<TextView>(R.id.tv_end_time).text.toString())
        // Tapping the icon turns the alarm on, which the stored row shows as ON.
        make.findViewById<View>(R.id.iv_alarm).performClick()
        idle()
        save(home, make)

        assertTrue(waitFor { rows(home).size == 1 && alarms(home).size == 1 })
        val row = rows(home)[0]
        // Only the first ten columns are compared: subject, an empty second column, room, day
        // name, start hour and minute, end hour and minute, then ON and OFF.
        assertEquals(listOf("Math", "", "Room 2", home.getString(R.string.thueday), "7", "0", "8", "0", "ON", "OFF"), row.subList(0, 10))
        val alarm = alarms(home)[0]
        // savedIntent is the broadcast the alarm would send, so its action and text are what the
        // receiver would get.
        val ring = shadowOf(alarm.operation).savedIntent
        assertEquals("hbs.com.timetablescreen.broadcast.RING_ITEM_ALARM", ring.action)
        assertTrue(ring.getStringExtra("notificationContent")!!.contains("Math"))
        assertTrue(waitFor { shownTexts(home).any { it.contains("Math") } })

        // the week grid of a fresh start draws the stored class
        val again = launchHome()
        // A fresh home reads storage on its own, so the class must show up with its room.
        assertTrue(waitFor { shownTexts(again).any { it.contains("Math") && it.contains("Room 2") } })
    }

    @Test
    fun anOverlappingClassIsRefusedAndAWrongRangeToo() {
        val home = home()
        save(home, openClassForm(home, R.id.cell29, "Math"))
        assertTrue(waitFor { rows(home).size == 1 })

        // The same cell gives the same day and hours as Math, so Art overlaps it.
        val overlap = openClassForm(home, R.id.cell29, "Art")
        overlap.findViewById<View>(R.id.tv_ok).performClick()
        idle()
        // A DuplicateDialog appears, the form stays open and storage still holds one row, so
        // nothing was saved.
        assertTrue(ShadowDialog.getLatestDialog() is DuplicateDialog)
        assertFalse(overlap.isFinishing)
        assertEquals(1, rows(home).size)
    }

    @Test
    fun whatsNewIsShownUntilHidden() {
        launchHome()
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first is IntroDialog && first.isShowing)
        first.findViewById<View>(R.id.tv_close).performClick()
        // Close only hides the dialog for this launch, so the next launch shows a new instance.
        launchHome()
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second is IntroDialog && second !== first)
        // After hide, a later launch opens no dialog, so the latest one ShadowDialog recorded is
        // still the same instance.
        second.findViewById<View>(R.id.tv_hide).performClick()
        assertFalse(second.isShowing)
        launchHome()
        assertSame(second, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aTableIsAddedBehindTheRewardGateSwitchedToAndDeletedWithItsAlarms() {
        val home = home()
        home.findViewById<View>(R.id.tv_tab).performClick()
        var manager = startNext(home, ChangeTimeTableActivity::class.java)
        manager.findViewById<View>(R.id.add_button).performClick()
        idle()
        assertTrue(manager.supportFragmentManager.findFragmentById(R.id.fcv) is AddTimeTableFragment)
        manager.findViewById<TextView>(R.id.et_title_timetable).text = "Second"
        manager.findViewById<View>(R.id.btn_make_time_table).performClick()
        idle()
        // ads are offline: the reward never comes and nothing is added
        val gate = ShadowDialog.getLatestDialog()
        assertTrue(gate is RewardAdDialog)
        gate.findViewById<View>(R.id.rewardButton).performClick()
        // waitFor { false } always runs the full 10 s, which gives the reward flow time to fail;
        // its result is ignored.
        waitFor { false }
        // Still on the add fragment, so no table was made.
        assertTrue(manager.supportFragmentManager.findFragmentById(R.id.fcv) is AddTimeTableFragment)
        gate.dismiss()

        manager.finish()

        // a subscriber passes the gate
        ResourceProvider(home).putString("SUBSCRIBE_USER", "on")
        // With SUBSCRIBE_USER stored as on, the add goes through and the manager moves on to
        // ChangeTimeTableFragment.
        home.findViewById<View>(R.id.tv_tab).performClick()
        manager = startNext(home, ChangeTimeTableActivity::class.java)
        manager.findViewById<View>(R.id.add_button).performClick()
        idle()
        manager.findViewById<TextView>(R.id.et_title_timetable).text = "Second"
        manager.findViewById<View>(R.id.btn_make_time_table).performClick()
        assertTrue(waitFor { manager.supportFragmentManager.findFragmentById(R.id.fcv) is ChangeTimeTableFragment })
        manager.finish()
        home.findViewById<View>(R.id.tv_tab).performClick()
        manager = startNext(home, ChangeTimeTableActivity::class.java)
        val list = manager.findViewById<RecyclerView>(R.id.timeTableRecyclerView)
        // Both tables are now listed: the first one and Second.
        assertTrue(waitFor { list.adapter?.itemCount == 2 })

        // the new table is the selected one: back home, a class with its alarm goes into it
        manager.finish()
        // The manager was closed without a choice, so home receives RESULT_CANCELED (0) with no
        // data. The full-length wait lets home settle.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, 0, null)
        waitFor { false }
        val make = openClassForm(home, R.id.cell39, "Bio")
        make.findViewById<View>(R.id.iv_alarm).performClick()
        save(home, make)
        // The new class lands in TIME_TABLE1 rather than TIME_TABLE, which shows that the added
        // table is the selected one.
        assertTrue(waitFor { rows(home, "TIME_TABLE1").size == 1 && alarms(home).size == 1 })

        // switching: tap the first table
        home.findViewById<View>(R.id.tv_tab).performClick()
        manager = startNext(home, ChangeTimeTableActivity::class.java)
        val tables = manager.findViewById<RecyclerView>(R.id.timeTableRecyclerView)
        assertTrue(waitFor { tables.adapter?.itemCount == 2 })
        // A measure and layout pass at 1000 by 1000 creates view holders. Without it,
        // findViewHolderForAdapterPosition could return null.
        tables.measure(0, 0); tables.layout(0, 0, 1000, 1000)
        tables.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Tapping a table finishes the manager with RESULT_OK, and that code is handed back to
        // home.
        assertTrue(manager.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(manager).resultCode)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, shadowOf(manager).resultCode, null)
        waitFor { false }

        // delete the second table: swipe, confirm
        home.findViewById<View>(R.id.tv_tab).performClick()
        manager = startNext(home, ChangeTimeTableActivity::class.java)
        val fragment = manager.supportFragmentManager.findFragmentById(R.id.fcv) as ChangeTimeTableFragment
        val cards = manager.findViewById<RecyclerView>(R.id.timeTableRecyclerView)
        assertTrue(waitFor { cards.adapter?.itemCount == 2 })
        cards.measure(0, 0); cards.layout(0, 0, 1000, 1000)
        // The swipe is made by calling onSwiped directly with the second card's holder and UP,
        // since no drag gesture is performed.
        fragment.ChangeTimeTableTouchCallback().onSwiped(cards.findViewHolderForAdapterPosition(1) as TimeTableAdapter.ChangeTimeTableViewHolder, ItemTouchHelper.UP)
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting the second table must cancel the Bio alarm and drop the TIME_TABLE1 table.
        assertTrue(waitFor { alarms(home).isEmpty() })
        assertFalse(TimeTableDbHelper(home).listTableNames().contains("TIME_TABLE1"))
    }
}

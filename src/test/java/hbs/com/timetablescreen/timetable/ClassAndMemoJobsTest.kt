/*
 * Robolectric tests that drive the timetable home screen through pull to refresh, editing and
 * deleting classes, and writing, reading and deleting memos. openClass taps a grid cell, builds
 * the update screen from the started intent and returns it with the home's pending request.
 * backHome then hands that screen's result back by hand, so each test pairs openClass with a later
 * backHome before it checks the grid. deleteMenu drives the update screen's delete sheet in
 * between. Assertions poll with waitFor, and the stored rows, grid texts and alarms are checked
 * together.
 */
package hbs.com.timetablescreen.timetable

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.alarm.NORMAL_ALARM
import hbs.com.timetablescreen.alarm.addClass
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.dashboard.DashboardFragment
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.option.galleryPicture
import hbs.com.timetablescreen.rotate
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable_update.TimeTableUpdateActivity
import hbs.com.timetablescreen.ui.timetable_update.TimeTableUpdateFragment
import hbs.com.timetablescreen.ui.timetable_update.memo.GalleryActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoListActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoListFragment
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_read.MemoReadActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Jobs of a class on the grid: pull to refresh, edit and delete a class, its memos. */
@RunWith(RobolectricTestRunner::class)
class ClassAndMemoJobsTest {

    /**
     * Reads the memo counter of each grid cell; mapNotNull drops cells without that view or text,
     * so one class with one memo gives ["1"].
     */
    private fun memoCounts(home: TimeTableActivity): List<String> {
        val grid = grid(home)
        return (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(R.id.tv_memo_counting)?.text?.toString() }
    }

    /** Subject and day of each stored class. */
    private fun rows(context: Context): List<String> {
        // Joins columns 0 and 3 of each row, e.g. "Physics Tue"; rows keep the query's order,
        // which is why the edit test sorts them.
        val cursor = TimeTableDbHelper(context).queryTable("TIME_TABLE")
        val rows = ArrayList<String>()
        while (cursor.moveToNext()) rows.add(cursor.getString(0) + " " + cursor.getString(3))
        cursor.close()
        return rows
    }

    /** Taps the first class showing [subject]; the update screen it opens and the home's request. */
    private fun openClass(home: TimeTableActivity, subject: String): Pair<ActivityController<TimeTableUpdateActivity>, IntentForResult> {
        // Matches with contains because a cell may show more than the subject, e.g.
        // "Physics\n\nLab 1"; first throws if no cell matches.
        val grid = grid(home)
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { it is TextView && it.text.contains(subject) }.performClick()
        idle()
        // The started intent carries the tapped class, so the update screen built from it opens on
        // that class.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(TimeTableUpdateActivity::class.java.name, next.component!!.className)
        val update = Robolectric.buildActivity(TimeTableUpdateActivity::class.java, next).setup()
        // Later steps reach into the pager's fragments, so the adapter must be in place first.
        assertTrue(waitFor { update.get().binding.viewPager.adapter != null })
        return update to shadowOf(home).nextStartedActivityForResult
    }

    /** Hands the update screen's result back to the home screen, as Android does. */
    private fun backHome(home: TimeTableActivity, update: Activity, request: IntentForResult) {
        // Result code and intent are only final once the screen is finishing.
        assertTrue(waitFor { update.isFinishing })
        // The result goes to the home screen against the original request's intent.
        shadowOf(home).receiveResult(request.intent, shadowOf(update).resultCode, shadowOf(update).resultIntent)
    }

    /** The update screen's delete menu: [option] of its sheet, then "yes" when it asks. */
    private fun deleteMenu(update: TimeTableUpdateActivity, option: Int) {
        // Opens the sheet found below by its tag; the cast fails if the sheet is not showing.
        update.binding.tabIcon.performClick()
        idle()
        (update.supportFragmentManager.findFragmentByTag("DELETE_SELECTION_DIALOG") as DialogFragment)
            .requireView().findViewById<View>(option).performClick()
        idle()
        // The memo option asks for no confirmation here and goes on to the memo remove screen; the
        // other options confirm with "yes".
        if (option != R.id.ll_selection_delete_memo) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /**
     * Finds the first row with a direct TextView child whose text equals [text]; deeper views are
     * not searched, and it throws when nothing matches, so a bare call works as an assertion.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { row ->
            (row as ViewGroup).let { g -> (0 until g.childCount).any { (g.getChildAt(it) as? TextView)?.text?.toString() == text } }
        }

    /**
     * Checks that a refresh neither drops nor duplicates the class or its alarm.
     */
    @Test
    fun pullingTheGridDownRedrawsItFromStorageAndArmsTheAlarmsAgain() {
        val home = home()
        addClass(home, 1, "Math", NORMAL_ALARM)
        assertTrue(waitFor { shownTexts(home) == listOf("Math") && alarms(home).size == 1 })

        val swipe = home.tableTab().binding.swipeContainer
        // All touch events share this down time so the view treats them as one gesture.
        val down = SystemClock.uptimeMillis()
        fun drag(action: Int, y: Float) =
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100f, y, 0))
        drag(MotionEvent.ACTION_DOWN, 50f)
        // The finger moves from 50 to 400, a pull of 350 pixels, enough for the container to start
        // refreshing.
        listOf(80f, 150f, 250f, 350f, 400f).forEach { drag(MotionEvent.ACTION_MOVE, it) }
        drag(MotionEvent.ACTION_UP, 400f)
        assertTrue(swipe.isRefreshing)
        // the spinner's settle animation ends (Robolectric draws no frames to end it)
        ReflectionHelpers.getField<Animation.AnimationListener>(swipe, "mRefreshListener").onAnimationEnd(null)

        // The grid still shows one Math and one alarm after the reload.
        assertTrue(waitFor { !swipe.isRefreshing && shownTexts(home) == listOf("Math") && alarms(home).size == 1 })
    }

    @Test
    fun aClassIsEditedFromTheGridThenDeletedAlone() {
        // Day 1 is stored as Tuesday, as the rows "Physics Tue" show below.
        val home = home()
        addClass(home, 1, "Math")

        // Edit tab: new subject and room, Wednesday as well as Tuesday
        var (update, request) = openClass(home, "Math")
        // Tab 1 is the edit form; tab 0 is the memo list.
        update.get().binding.tabLayout.getTabAt(1)!!.select()
        assertTrue(waitFor { update.get().supportFragmentManager.fragments.any { it is TimeTableUpdateFragment && it.view != null } })
        val form = update.get().supportFragmentManager.fragments.first { it is TimeTableUpdateFragment } as TimeTableUpdateFragment
        // The form is filled in from the stored class: subject, start time, and the second day
        // button for Tuesday.
        assertEquals("Math", form.binding.etSubjectTitle.text.toString())
        assertEquals("10:00", form.binding.tvStartTime.text.toString())
        assertTrue(form.binding.secondButton.isChecked)
        form.binding.etSubjectTitle.setText("Physics")
        form.binding.etSubjectLocation.setText("Lab 1")
        // Adding Wednesday makes the save store one row per chosen day, so two rows follow.
        form.binding.thirdButton.performClick()
        form.requireView().findViewById<View>(R.id.tv_ok).performClick()
        backHome(home, update.get(), request)
        assertTrue(waitFor {
            // Each cell shows the subject, a blank line and the room.
            rows(home).sorted() == listOf("Physics Tue", "Physics Wed") &&
                shownTexts(home).sorted() == listOf("Physics\n\nLab 1", "Physics\n\nLab 1")
        })

        // Delete this class only, on the screen turned with its delete sheet open: it comes back without the sheet
        openClass(home, "Physics").let { update = it.first; request = it.second }
        update.get().binding.tabIcon.performClick()
        idle()
        // Turning gives a new activity; the sheet is not restored with it, so the tag finds
        // nothing.
        val turned = rotate(update.get())
        assertNull(turned.supportFragmentManager.findFragmentByTag("DELETE_SELECTION_DIALOG"))
        assertTrue(waitFor { turned.binding.viewPager.adapter != null })
        // The first matching cell is the Tuesday one, so only that row goes and "Physics Wed" is
        // left.
        deleteMenu(turned, R.id.ll_selection_delete_timetable)
        backHome(home, turned, request)
        assertTrue(waitFor { rows(home) == listOf("Physics Wed") && shownTexts(home).size == 1 })
    }

    @Test
    fun deletingAllIdenticalClassesKeepsTheOthersAndCancelsTheirAlarms() {
        val home = home()
        // Math on days 1 and 3 and Art on day 2 give three rows and three alarms.
        addClass(home, 1, "Math", NORMAL_ALARM)
        addClass(home, 2, "Art", NORMAL_ALARM)
        addClass(home, 3, "Math", NORMAL_ALARM)
        assertTrue(waitFor { rows(home).size == 3 && alarms(home).size == 3 })

        val (update, request) = openClass(home, "Math")
        // This option deletes every class with the same subject, so both Math rows and their
        // alarms go: rows 3 to 1, alarms 3 to 1.
        deleteMenu(update.get(), R.id.ll_selection_equals_delete_timetable)
        backHome(home, update.get(), request)
        assertTrue(waitFor { rows(home) == listOf("Art Wed") && shownTexts(home) == listOf("Art") && alarms(home).size == 1 })
        // The one alarm left carries Art in its notification text, so the cancelled ones were the
        // Math alarms.
        assertTrue(shadowOf(alarms(home)[0].operation).savedIntent.getStringExtra("notificationContent")!!.contains("Art"))
    }

    @Test
    fun memosWithAPictureAreWrittenReadBrowsedDeletedAndCounted() {
        val home = home()
        addClass(home, 1, "Math")
        val (update, request) = openClass(home, "Math")
        // The memo list is tab 0 and is shown without selecting a tab.
        val memos = update.get().supportFragmentManager.fragments.first { it is MemoListFragment } as MemoListFragment
        val list = memos.binding.rvMemoList

        /** Writes a memo; [picture] adds one from the gallery. The memo tab shows again after. */
        fun write(text: String, picture: Boolean) {
            memos.binding.fabAddMemo.performClick()
            idle()
            // The update screen is paused and stopped while the make screen covers it, and
            // restarted after.
            update.pause().stop()
            var make = startNext(update.get(), MemoMakeActivity::class.java)
            val makeRequest = shadowOf(update.get()).nextStartedActivityForResult
            make.binding.etMemoContent.setText(text)
            if (picture) {
                // Tapping the first gallery cell opens the image source sheet.
                make.binding.rvMemoGallery.getChildAt(0).performClick()
                idle()
                // turned with the sheet open, the screen comes back without it and keeps the text
                make = rotate(make)
                assertNull(make.supportFragmentManager.findFragmentByTag("IMAGE_SOURCE_DIALOG"))
                make.binding.rvMemoGallery.getChildAt(0).performClick()
                idle()
                (make.supportFragmentManager.findFragmentByTag("IMAGE_SOURCE_DIALOG") as DialogFragment)
                    .requireView().findViewById<View>(R.id.ll_selection_gallery).performClick()
                val asked = shadowOf(make).lastRequestedPermission
                shadowOf(make.application).grantPermissions(*asked.requestedPermissions)
                // Every entry of the grant array is 0, which is PERMISSION_GRANTED, so every
                // permission asked for counts as granted.
                make.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
                val album = shadowOf(make).nextStartedActivityForResult
                // The album answers OK with a picture; the gallery then holds two items, the cell
                // tapped above and the picture.
                shadowOf(make).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(galleryPicture("31")))
                assertTrue(waitFor { make.binding.rvMemoGallery.adapter!!.itemCount == 2 })
            }
            make.binding.btnSaveMemo.performClick()
            assertTrue(waitFor { make.isFinishing })
            // The memo reaches the list only once this result is handed back.
            shadowOf(update.get()).receiveResult(makeRequest.intent, shadowOf(make).resultCode, shadowOf(make).resultIntent)
            update.restart().resume()
        }
        write("Bring a ruler", picture = true)
        write("Quiz on Friday", picture = false)
        // Two memos are written, and both are bound as rows.
        assertTrue(waitFor { list.adapter!!.itemCount == 2 && list.childCount == 2 })

        // read the first memo and open its picture
        list.row("Bring a ruler").performClick()
        idle()
        val read = startNext(update.get(), MemoReadActivity::class.java)
        assertEquals("Bring a ruler", read.binding.tvReadMemoContent.text.toString())
        // The read screen lists one item, against two on the make screen.
        assertTrue(waitFor { read.binding.rvReadMemoGallery.adapter!!.itemCount == 1 && read.binding.rvReadMemoGallery.childCount == 1 })
        read.binding.rvReadMemoGallery.getChildAt(0).findViewById<View>(R.id.iv_thumbnail_item).performClick()
        idle()
        val gallery = startNext(read, GalleryActivity::class.java)
        // The chip shows position over total, one picture of one.
        assertEquals("1/1", gallery.findViewById<TextView>(R.id.tv_gallery_chip).text.toString())
        gallery.finish()
        read.finish()

        // delete the quiz memo only
        deleteMenu(update.get(), R.id.ll_selection_delete_memo)
        update.pause().stop()
        val remove = startNext(update.get(), MemoRemoveActivity::class.java)
        val removeRequest = shadowOf(update.get()).nextStartedActivityForResult
        assertTrue(waitFor { remove.binding.rvMemoList.childCount == 2 })
        // Selects the quiz row, removes it through the menu, then confirms.
        remove.binding.rvMemoList.row("Quiz on Friday").performClick()
        shadowOf(remove).clickMenuItem(R.id.item_remove_todo)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { remove.isFinishing })
        // The remove screen answers with code 200, not RESULT_OK, and no intent, and that is
        // passed back as is.
        assertEquals(200, shadowOf(remove).resultCode)
        shadowOf(update.get()).receiveResult(removeRequest.intent, 200, null)
        update.restart().resume()
        // Only the ruler memo is left in the list.
        assertTrue(waitFor { list.adapter!!.itemCount == 1 && list.childCount == 1 })
        list.row("Bring a ruler")

        // back on the grid the class counts its memo
        update.get().onBackPressed()
        backHome(home, update.get(), request)
        // The one class on the grid now counts one memo.
        assertTrue(waitFor { memoCounts(home) == listOf("1") })

        // the dashboard's memo link lists every memo
        home.binding.navigationBottom.selectedItemId = R.id.menu_dashboard
        idle()
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.container_fragment) as DashboardFragment
        // The dashboard's unit text opens the list of all memos.
        dashboard.binding.unitText.performClick()
        idle()
        val all = startNext(home, MemoListActivity::class.java)
        val allList = all.findViewById<RecyclerView>(R.id.rv_memo_list)
        assertTrue(waitFor { allList.adapter!!.itemCount == 1 && allList.childCount == 1 })
        allList.row("Bring a ruler")
        // No add button here, so memos are only added from a class's own memo tab.
        assertEquals(View.GONE, all.findViewById<View>(R.id.fab_add_memo).visibility)
    }
}

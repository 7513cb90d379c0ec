/*
 * Two Robolectric tests check that the app's widgets follow data entered on its screens.
 * ShadowAppWidgetManager creates the widgets and draws each provider's RemoteViews. List widgets
 * are read by building their RemoteViewsService and asking its factory for rows, as a home screen
 * would. updateSent looks for an ACTION_APPWIDGET_UPDATE broadcast that names a provider, counting
 * only broadcasts after a number the test records before it enters data.
 */
package hbs.com.timetablescreen.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.RemoteViewsService
import android.widget.TextView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.alarm.addClass
import hbs.com.timetablescreen.alarm.todayIndex
import hbs.com.timetablescreen.broadcast.TimeTableProvider
import hbs.com.timetablescreen.broadcast.TimeTableScreenWidget
import hbs.com.timetablescreen.broadcast.TimeTableScreenWidgetService
import hbs.com.timetablescreen.broadcast.TodoScreenWidget
import hbs.com.timetablescreen.broadcast.TodoScreenWidgetService
import hbs.com.timetablescreen.broadcast.WeeklyTimeTableScreenWidget
import hbs.com.timetablescreen.broadcast.WeeklyTimeTableScreenWidgetService
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.todo.register
import hbs.com.timetablescreen.todo.todoTab
import hbs.com.timetablescreen.todo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager

/** The next-class, day, week and to-do widgets, updated through AppWidgetManager, on data entered in the app. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Android hands a broadcast that names a provider to that provider only; Robolectric also hands it to
     * every receiver whose filter takes its action, so each provider would draw its layout over the others'
     * widgets. The providers are left to take only the broadcasts that name them.
     */
    @Before
    fun deliverBroadcastsByName() {
        // map copies the receivers into a new list first, so unregistering inside forEach does not
        // change the list being walked; an IntentFilter with no actions then matches no implicit
        // broadcast.
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AppWidgetProvider>().forEach {
            app.unregisterReceiver(it)
            app.registerReceiver(it, IntentFilter())
        }
    }

    /**
     * Reads a text from the view Robolectric inflated from the widget's latest RemoteViews, and
     * throws a NullPointerException if the widget has no such view id.
     */
    private fun ShadowAppWidgetManager.text(widget: Int, view: Int) =
        getViewFor(widget).findViewById<TextView>(view).text.toString()

    /** The list a home screen gets for [widget]: the service's factory, created and filled as the host does. */
    private fun listFor(service: Class<out RemoteViewsService>, widget: Int): RemoteViewsService.RemoteViewsFactory {
        val intent = Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget)
        // The factory keeps whatever its first onDataSetChanged loaded, which is why the tests
        // call onDataSetChanged again after each change before reading count or rows.
        return Robolectric.buildService(service, intent).create().get().onGetViewFactory(intent).apply { onCreate(); onDataSetChanged() }
    }

    /** Each row's texts in [views] ("" where the row has no such view). */
    private fun RemoteViewsService.RemoteViewsFactory.rows(vararg views: Int) = (0 until count).map { i ->
        val row = getViewAt(i).apply(app, null)
        // apply inflates each row's RemoteViews into a real view with no parent, so its TextViews
        // can be read. The "" for a missing view lets rows of different kinds sit in one list: a
        // week list's day header has no title view and reads as "<full day name> | ".
        views.joinToString(" | ") { row.findViewById<TextView>(it)?.text?.toString() ?: "" }
    }

    /** Whether the app has sent an update broadcast to [provider] since [from] broadcasts. */
    private fun updateSent(provider: Class<*>, from: Int) = shadowOf(app).broadcastIntents.drop(from)
        .any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && it.component?.className == provider.name }

    /**
     * Both arrays start at Monday and are indexed by (todayIndex() + offset) % 7. For example, a
     * todayIndex() of 5 with offset 3 gives 8 % 7 = 1, the second entry.
     */
    private fun dayName(offset: Int, full: Boolean = false) = app.getString(
        if (full) intArrayOf(R.string.full_monday, R.string.full_thueday, R.string.full_wednesday, R.string.full_thursday, R.string.full_friday, R.string.full_staurday, R.string.full_sunday)[(todayIndex() + offset) % 7]
        else intArrayOf(R.string.monday, R.string.thueday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.staurday, R.string.sunday)[(todayIndex() + offset) % 7]
    )

    @Test
    fun classesAddedOnTheScreensShowOnTheNextClassDayAndWeekWidgetsAndTheArrowsMoveTheDay() {
        val home = launchHome()
        val widgets = shadowOf(AppWidgetManager.getInstance(home))
        val next = widgets.createWidget(TimeTableProvider::class.java, R.layout.widget_front_4x1)
        val day = widgets.createWidget(TimeTableScreenWidget::class.java, R.layout.widget_table_screen)
        val week = widgets.createWidget(WeeklyTimeTableScreenWidget::class.java, R.layout.widget_weekly_table_screen)
        val dayList = listFor(TimeTableScreenWidgetService::class.java, day)
        val weekList = listFor(WeeklyTimeTableScreenWidgetService::class.java, week)
        // With no classes, the next-class widget shows "No Schedule" and the day widget shows
        // today's short name.
        assertEquals("No Schedule", widgets.text(next, R.id.timeTV))
        assertEquals(dayName(0), widgets.text(day, R.id.tv_study_day))
        assertEquals(0, dayList.count + weekList.count)
        val sent = shadowOf(app).broadcastIntents.size

        addClass(home, (todayIndex() + 1) % 7, "Chemistry")
        addClass(home, (todayIndex() + 3) % 7, "Physics")
        // The redraw comes some time after addClass returns, so the test polls for it.
        waitUntil { widgets.text(next, R.id.simpleWidget) == "Chemistry" }
        // the next class to end: tomorrow's
        assertEquals("Chemistry", widgets.text(next, R.id.simpleWidget))
        // The same class shows as "10:00 ~\n11:00" in the day list's row below, because each
        // widget formats the time its own way.
        assertEquals("10:00~ 11:00", widgets.text(next, R.id.timeTV))
        assertEquals(dayName(1), widgets.text(next, R.id.dayTV))
        // the lists are told their data changed; the host reloads them
        assertTrue(updateSent(TimeTableScreenWidget::class.java, sent) && updateSent(WeeklyTimeTableScreenWidget::class.java, sent))
        dayList.onDataSetChanged()
        weekList.onDataSetChanged()
        assertEquals(0, dayList.count)
        // the week, Monday first: each day's full name, then its classes
        assertEquals(listOf(1 to "Chemistry", 3 to "Physics").sortedBy { (todayIndex() + it.first) % 7 }
            .flatMap { (offset, title) -> listOf(dayName(offset, full = true) + " | ", dayName(offset) + " | " + title) },
            weekList.rows(R.id.tv_day_of_the_week, R.id.tv_study_title))

        // the forward arrow shows tomorrow, the back arrow today again
        widgets.getViewFor(day).findViewById<View>(R.id.iv_forward_arrow).performClick()
        waitUntil { widgets.text(day, R.id.tv_study_day) == dayName(1) }
        assertEquals(dayName(1), widgets.text(day, R.id.tv_study_day))
        dayList.onDataSetChanged()
        assertEquals(listOf("Chemistry | 10:00 ~\n11:00"), dayList.rows(R.id.tv_study_title, R.id.tv_study_time))
        widgets.getViewFor(day).findViewById<View>(R.id.iv_back_arrow).performClick()
        waitUntil { widgets.text(day, R.id.tv_study_day) == dayName(0) }
        assertEquals(dayName(0), widgets.text(day, R.id.tv_study_day))
        dayList.onDataSetChanged()
        assertEquals(0, dayList.count)
    }

    @Test
    fun aToDoAddedTodayShowsOnTheToDoWidgetAfterTheAppsRefresh() {
        val home = launchHome()
        val widgets = shadowOf(AppWidgetManager.getInstance(home))
        val todo = widgets.createWidget(TodoScreenWidget::class.java, R.layout.widget_todo_screen)
        val list = listFor(TodoScreenWidgetService::class.java, todo)
        assertEquals(0, list.count)
        home.todoTab()
        // The count is taken after the tab switch, so only broadcasts sent while registering are
        // looked at.
        val sent = shadowOf(app).broadcastIntents.size

        // The to-do is due today, with no alarm and no daily repeat; register also fills in the
        // content "pages 40 to 60" that the row shows.
        home.register("Read chapter 3", alarm = false, daily = false)
        waitUntil { updateSent(TodoScreenWidget::class.java, sent) }
        assertTrue(updateSent(TodoScreenWidget::class.java, sent))
        list.onDataSetChanged()
        assertEquals(listOf("Read chapter 3 | pages 40 to 60"), list.rows(R.id.tv_todo_title, R.id.tv_todo_content))
    }
}

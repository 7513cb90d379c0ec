package hbs.com.timetablescreen.todo

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.room.Room
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.broadcast.TodoScreenWidget
import hbs.com.timetablescreen.dao.TodoDataBase
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.model.TodoItem
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.todo.TodoItemViewType
import hbs.com.timetablescreen.ui.todo.TodoUpdateActivity
import hbs.com.timetablescreen.worker.TodoScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors

/** The to-do list by day, adding, editing and deleting a to-do, its reminder. */
@RunWith(RobolectricTestRunner::class)
class TodoJobsTest {

    /**
     * A getter, so each use reads the test's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun storedTodos(): List<TodoItem> {
        // Opens the app's database file by name. Main-thread queries are allowed because the test
        // thread calls this. The range from epoch 0 to Long.MAX_VALUE covers every due date.
        val db = Room.databaseBuilder(app, TodoDataBase::class.java, "TODO_TABLE.db").allowMainThreadQueries().build()
        return db.todoItemDao().getTodoItemsDueBetween(java.util.Date(0), java.util.Date(Long.MAX_VALUE))
    }

    private fun storedHistories(): Int {
        val db = Room.databaseBuilder(app, TodoDataBase::class.java, "TODO_TABLE.db").allowMainThreadQueries().build()
        return db.todoHistoryDao().getAllTodoHistories().size
    }

    private fun reminders(id: Int) = WorkManager.getInstance(app).getWorkInfosByTag("TODO$id").get()

    @Test
    fun addingAToDoStoresItShowsItSchedulesItsReminderAndUndoRemovesIt() {
        val home = launchHome()
        val tab = home.todoTab()
        // Widget updates are counted first, so only broadcasts sent by this add are checked below.
        val widgetUpdatesBefore = shadowOf(app).broadcastIntents.count { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }

        val register = home.register("Read chapter 3", alarm = true, daily = true)
        assertEquals(200, shadowOf(register).resultCode)

        val stored = storedTodos().single()
        assertEquals("Read chapter 3", stored.title)
        assertTrue(stored.alarmFlag)
        // daily = true stores -2, the same cycle value the reminder test feeds as a daily to-do.
        assertEquals(-2, stored.todoCycleType)
        assertEquals(listOf("Read chapter 3"), tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT))
        assertEquals(WorkInfo.State.ENQUEUED, reminders(stored.id).single().state)
        assertTrue(shadowOf(app).broadcastIntents.filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
            .drop(widgetUpdatesBefore).any { it.component?.className == TodoScreenWidget::class.java.name })

        // the snackbar names the to-do and offers undo
        val message = home.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // The snackbar text is matched on the part that ends with the title and a closing quote.
        assertTrue(message.text.contains(", Read chapter 3'"))
        home.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil { storedTodos().isEmpty() && tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT).isEmpty() }
        assertTrue(storedTodos().isEmpty())
        assertTrue(tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT).isEmpty())
        // Undo deletes the to-do but leaves its work record, now CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, reminders(stored.id).single().state)
    }

    @Test
    fun tickingAToDoDoneKeepsAHistoryMovesItToDoneAndStopsItsOneOffReminder() {
        val home = launchHome()
        val tab = home.todoTab()
        // daily = false makes a one-off to-do, whose reminder stops once it is done.
        home.register("Hand in essay", alarm = true, daily = false)
        val id = storedTodos().single().id
        assertEquals(WorkInfo.State.ENQUEUED, reminders(id).single().state)

        val row = tab.row(id)
        row.findViewById<View>(R.id.iv_todo_check_background).performClick()
        // Ticking writes one history row and moves the to-do to the finished section.
        waitUntil { tab.shown(TodoItemViewType.FINISHED_CONTENT).isNotEmpty() && storedHistories() == 1 }
        assertEquals(1, storedHistories())
        assertEquals(listOf("Hand in essay"), tab.shown(TodoItemViewType.FINISHED_CONTENT))
        // all requires that every work under the tag is cancelled, however many there are.
        assertTrue(reminders(id).all { it.state == WorkInfo.State.CANCELLED })

        // ticked again: not done, reminder set again
        tab.row(id)
            .findViewById<View>(R.id.iv_todo_check_background).performClick()
        // Unticking moves the to-do back to not-finished.
        waitUntil { tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT).isNotEmpty() }
        assertEquals(listOf("Hand in essay"), tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT))
        // any is used because the cancelled work stays listed under the tag next to the new
        // enqueued one.
        assertTrue(reminders(id).any { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun editingAToDoSavesTheChangeAndDeletingItRemovesIt() {
        val home = launchHome()
        val tab = home.todoTab()
        home.register("Buy paper", alarm = false, daily = false)
        val id = storedTodos().single().id

        tab.row(id).performClick()
        val edit = startNext(home, TodoUpdateActivity::class.java)
        assertEquals("Buy paper", edit.binding.etTodoTitle.text.toString())
        edit.binding.etTodoTitle.setText("Buy paper and pens")
        edit.binding.btnTodoUpdate.performClick()
        idle()
        // The test expects code 202 after an update and 201 after a delete. Each is handed to home
        // with a new intent for the update screen.
        assertEquals(202, shadowOf(edit).resultCode)
        shadowOf(home).receiveResult(Intent(home, TodoUpdateActivity::class.java), 202, shadowOf(edit).resultIntent)
        waitUntil { storedTodos().single().title == "Buy paper and pens" && tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT) == listOf("Buy paper and pens") }
        assertEquals("Buy paper and pens", storedTodos().single().title)
        assertEquals(listOf("Buy paper and pens"), tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT))

        tab.row(id).performClick()
        val delete = startNext(home, TodoUpdateActivity::class.java)
        delete.binding.btnTodoDelete.performClick()
        waitUntil { delete.isFinishing }
        assertEquals(201, shadowOf(delete).resultCode)
        shadowOf(home).receiveResult(Intent(home, TodoUpdateActivity::class.java), 201, shadowOf(delete).resultIntent)
        waitUntil { tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT).isEmpty() }
        assertTrue(storedTodos().isEmpty())
        assertTrue(tab.shown(TodoItemViewType.NOT_FINISHED_CONTENT).isEmpty())
    }

    private fun runReminder(input: Data): ListenableWorker.Result {
        // One single-thread executor serves as both the background executor and the task
        // executor's thread.
        val executor = Executors.newSingleThreadExecutor()
        // Building the parameters by hand lets the worker run without WorkManager scheduling it.
        // The progress and foreground updaters return futures that are never set.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() }
        )
        // doWork runs at once on the test thread and returns its Result.
        return TodoScheduler(app, params).doWork()
    }

    private fun postedTitles(): List<String> {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Titles are read from the android.title extra, which is where Notification keeps a
        // notification's title.
        return shadowOf(manager).allNotifications.map { it.extras.getCharSequence("android.title").toString() }
    }

    @Test
    fun theReminderTheAppSchedulesNotifiesAndAOneOffPastItsDueDateEnds() {
        val home = launchHome()
        home.todoTab()
        home.register("Practise piano", alarm = true, daily = true)
        val id = storedTodos().single().id
        val work = reminders(id).single()
        // The spec is read on a separate thread, because the work database rejects queries on the
        // main thread, and under Robolectric the test thread is the main thread.
        val spec = Executors.newSingleThreadExecutor().submit<androidx.work.impl.model.WorkSpec> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }.get()!!
        // A daily to-do repeats every 24 hours, which is 86,400,000 ms.
        assertEquals(24 * 60 * 60 * 1000L, spec.intervalDuration)

        // Running the stored input posts one notification, titled with the to-do.
        assertEquals(ListenableWorker.Result.success(), runReminder(spec.input))
        assertEquals(listOf("Practise piano"), postedTitles())

        // a one-off to-do whose due date has passed: no notification, its reminder is cancelled
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.timeInMillis
        runReminder(Data.Builder().putString("Title", "Old").putInt("TodoId", id).putLong("DueTo", yesterday)
            .putInt("TodoCycle", -1).build())
        assertEquals(listOf("Practise piano"), postedTitles())
        assertEquals(WorkInfo.State.CANCELLED, reminders(id).single().state)

        // a daily one notifies whatever its due date
        runReminder(Data.Builder().putString("Title", "Daily").putInt("TodoId", 99).putLong("DueTo", yesterday)
            .putInt("TodoCycle", -2).build())
        // Id 99 has no stored to-do, yet cycle -2 still posts a notification after its due date.
        assertTrue(postedTitles().contains("Daily"))
    }
}

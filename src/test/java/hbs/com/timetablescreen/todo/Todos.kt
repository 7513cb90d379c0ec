package hbs.com.timetablescreen.todo

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.todo.TodoFragment
import hbs.com.timetablescreen.ui.todo.TodoItemViewType
import hbs.com.timetablescreen.ui.todo.TodoListAdapter
import hbs.com.timetablescreen.ui.todo.TodoRegisterActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Polls the main looper until [condition] holds (up to 5 s): Room, Rx and list diffs run on other threads. */
fun waitUntil(condition: () -> Boolean) {
    // After 5 s it gives up without failing, so the caller's next assertion reports what never
    // happened.
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        idle(); Thread.sleep(20)
    }
    idle()
}

fun TimeTableActivity.todoTab(): TodoFragment {
    binding.navigationBottom.selectedItemId = R.id.menu_todo
    idle()
    val fragment = supportFragmentManager.findFragmentById(R.id.container_fragment) as TodoFragment
    waitUntil { fragment.binding.rvTodoList.adapter != null }
    return fragment
}

/** The to-dos the list shows, by the group they sit in. */
fun TodoFragment.shown(type: TodoItemViewType) =
    (binding.rvTodoList.adapter as TodoListAdapter).currentList.filter { it.viewType == type }.map { it.todoItem!!.title }

/** The list's row of to-do [id], once the list shows it. */
fun TodoFragment.row(id: Int): View {
    // findViewHolderForItemId finds a row only when the adapter has stable ids and the row is laid
    // out, and the !! below throws if the row is still missing after the wait.
    waitUntil { binding.rvTodoList.findViewHolderForItemId(id.toLong()) != null }
    return binding.rvTodoList.findViewHolderForItemId(id.toLong())!!.itemView
}

/** The to-do tab's button, the register screen filled in, and its result handed back. */
fun TimeTableActivity.register(title: String, alarm: Boolean, daily: Boolean): TodoRegisterActivity {
    binding.fabButton.performClick()
    val register = startNext(this, TodoRegisterActivity::class.java)
    register.binding.etTodoTitle.setText(title)
    register.binding.etTodoContent.setText("pages 40 to 60")
    // due today: the date picker opens on today
    register.binding.tvTodoDate.performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    if (alarm) register.binding.tvAlarmChip.performClick()
    if (daily) register.binding.tvDateChip.performClick()
    idle()
    register.binding.btnRegister.performClick()
    waitUntil { register.isFinishing }
    // Robolectric does not hand a finished activity's result back by itself, so the result code
    // and intent are delivered to this activity here.
    shadowOf(this).receiveResult(Intent(this, TodoRegisterActivity::class.java), shadowOf(register).resultCode, shadowOf(register).resultIntent)
    idle()
    return register
}

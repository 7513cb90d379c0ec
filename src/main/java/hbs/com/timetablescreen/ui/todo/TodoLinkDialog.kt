/*
 * Shows timetable items from the view model's observeTempItems stream in a dialog and lets the
 * user pick one. onCreate wires up the list, a single-choice selection tracker and the stream
 * subscription. The positive button closes the dialog and hands each selected item to the
 * callback, while the negative button only closes it.
 */
package hbs.com.timetablescreen.ui.todo

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.functions.Consumer
import hbs.com.timetablescreen.databinding.LinkTimetableBinding
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel

class TodoLinkDialog(context: Context, private val timetable: TimeTableViewModel?,
                     private val selectedTimeTableCallback: (TimeTableItem) -> Unit) :
    Dialog(context) {
    private val timeTableAdapter = TodoLinkTimetableAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = LinkTimetableBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.rvTimetable.layoutManager = LinearLayoutManager(context)
        binding.rvTimetable.adapter = timeTableAdapter

        // StableIdKeyProvider takes its keys from the adapter's stable ids, so the adapter must
        // report them.
        val keyProvider = StableIdKeyProvider(binding.rvTimetable)
        val longItemDetails = TodoLinkTimetableLookup(binding.rvTimetable)
        val selectionStorage = StorageStrategy.createLongStorage()

        val tracker: SelectionTracker<Long> = SelectionTracker.Builder(
                "todo-link-timetable", binding.rvTimetable, keyProvider, longItemDetails,
                selectionStorage).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()
        timeTableAdapter.setSelectionTracker(tracker)

        // If timetable is null, nothing is subscribed and no items are ever loaded.
        timetable?.observeTempItems()?.subscribe({ items ->
            if (items.isEmpty()) {
                binding.lavTimetableEmpty.visibility = View.VISIBLE
            } else {
                binding.lavTimetableEmpty.visibility = View.GONE
                timeTableAdapter.submitList(items)
            }
        }, LogErrorConsumer)
        binding.tvNegative.setOnClickListener { _ ->
            dismiss()
        }
        binding.tvPositive.setOnClickListener { _ ->
            dismiss()

            val selection = tracker.selection

            for (id in selection) {
                // The key is used as a position in currentList, so the adapter's ids must equal
                // positions; for example, key 2 picks the third item.
                val timetableItem = timeTableAdapter.currentList[id.toInt()]
                selectedTimeTableCallback.invoke(timetableItem)
            }
        }
    }

    /**
     * Records stream errors in Crashlytics as non-fatal exceptions instead of leaving them
     * unhandled.
     */
    object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}

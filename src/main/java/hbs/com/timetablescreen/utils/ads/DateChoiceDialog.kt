package hbs.com.timetablescreen.utils.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.adapter.DateListAdapter
import hbs.com.timetablescreen.adapter.OnDaySelectListener

/**
 * Bottom sheet listing the given months (yyyy.MM) in order; a tap reports the month and closes.
 */
class DateChoiceDialog(
    private val dates: Set<String>? = null,
    private val onDateChosen: ((String) -> Unit)? = null
) : BottomSheetDialogFragment(), OnDaySelectListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager after a rotation or a restore, the sheet has lost the
        // months and the listener, so it closes.
        if (onDateChosen == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_date_dialog, container, false)
        val dateListAdapter = DateListAdapter(this)
        view.findViewById<RecyclerView>(R.id.rv_date_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dateListAdapter
        }
        dates?.sorted()?.forEach { dateListAdapter.addDate(it) }
        return view
    }

    override fun onDaySelected(text: String) {
        onDateChosen?.invoke(text)
        dismiss()
    }
}

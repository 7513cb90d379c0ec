/*
 * Shows a bottom sheet with three delete choices and reports the tapped one to a
 * DeleteSelectionListener as index 0, 1 or 2. onCreateView inflates the layout and wires all three
 * rows to one shared click listener. onViewCreated then opens the sheet fully expanded. Each tap
 * forwards its index, then closes the sheet.
 */
package hbs.com.timetablescreen.utils.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.DialogDeleteMemoSelectionBottomBinding

/**
 * The listener is held only by the instance the caller builds; a copy that the fragment manager
 * re-creates gets the null default.
 */
class DeleteSelectionSheet(private val dialogDelegation: DeleteSelectionListener? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog);
        // Re-created by the fragment manager after a rotation or a restore, the sheet has lost its
        // listener, so it closes.
        if (dialogDelegation == null) dismiss()
    }

    /**
     * One listener serves all rows; the when maps row ids to indexes: memo row 0, timetable row 1,
     * equals-timetable row 2.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.ll_selection_delete_memo -> {
                    dialogDelegation?.onDeleteOptionSelected(0)
                }

                R.id.ll_selection_delete_timetable -> {
                    dialogDelegation?.onDeleteOptionSelected(1)
                }

                R.id.ll_selection_equals_delete_timetable -> {
                    dialogDelegation?.onDeleteOptionSelected(2)
                }
            }
            // Runs after any click, so even a view id outside the when closes the sheet.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        val binding = DialogDeleteMemoSelectionBottomBinding.inflate(inflater, container, false)
        binding.llSelectionDeleteMemo.setOnClickListener(clickListener)
        binding.llSelectionDeleteTimetable.setOnClickListener(clickListener)
        binding.llSelectionEqualsDeleteTimetable.setOnClickListener(clickListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is shown as an embedded view rather than as a dialog,
        // and then the cast is skipped.
        if (dialog != null) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior: BottomSheetBehavior<FrameLayout> = bottomSheetDialog.behavior
            // Opens the sheet at full height instead of a partly collapsed state, so all three
            // rows are visible at once.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

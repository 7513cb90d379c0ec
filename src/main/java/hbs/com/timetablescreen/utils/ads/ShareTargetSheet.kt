/*
 * Asks whether to share to the timetable app or the timetable screen and reports the choice
 * through DeleteSelectionListener. The same callback type as the delete sheet is reused, so
 * callers read onDeleteOptionSelected as a share target: 0 for the app row, 1 for the screen row.
 * Both rows share one click listener that forwards the index and dismisses. The sheet opens
 * expanded, and a copy re-created without a listener closes itself.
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
import hbs.com.timetablescreen.databinding.TimetableSelectionDialogBinding

/**
 * Takes a DeleteSelectionListener, so an object implementing it for deletion gets share choices
 * through the same method.
 */
class ShareTargetSheet(private val dialogDelegation: DeleteSelectionListener? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        // Re-created by the fragment manager after a rotation or a restore, the sheet has lost its
        // listener, so it closes.
        if (dialogDelegation == null) dismiss()
    }

    /**
     * Maps the app row to 0 and the screen row to 1; no row sends 2.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.ll_selection_timetable_app -> {
                    dialogDelegation?.onDeleteOptionSelected(0)
                }

                R.id.ll_selection_timetable_screen -> {
                    dialogDelegation?.onDeleteOptionSelected(1)
                }
            }
            // Dismisses after every click, whether or not the id matched.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TimetableSelectionDialogBinding.inflate(layoutInflater, container, false)
        binding.llSelectionTimetableApp.setOnClickListener(clickListener)
        binding.llSelectionTimetableScreen.setOnClickListener(clickListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists only when the fragment is shown as a dialog; the cast depends on it
        // being a BottomSheetDialog.
        if (dialog != null) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior: BottomSheetBehavior<FrameLayout> = bottomSheetDialog.behavior
            // Expanded state shows both rows at once.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

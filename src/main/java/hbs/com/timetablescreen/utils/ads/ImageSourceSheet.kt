/*
 * Offers camera, gallery or link as an image source in a bottom sheet and passes the choice to an
 * ImageSourceListener as an integer. The three rows share one click listener, which maps the row
 * id to an index, calls the listener and closes the sheet. After the view exists, the sheet is set
 * to expanded, so every row shows without dragging. A copy re-created without a listener closes
 * itself in onCreate.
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
import hbs.com.timetablescreen.databinding.DialogImageSelectionBottomBinding

class ImageSourceSheet(private val dialogDelegation: ImageSourceListener? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        // Re-created by the fragment manager after a rotation or a restore, the sheet has lost its
        // listener, so it closes.
        if (dialogDelegation == null) dismiss()
    }

    /**
     * Index mapping: camera row 0, gallery row 1, link row 2; the caller must use the same
     * numbers.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.ll_selection_camera -> {
                    dialogDelegation?.onImageSourceSelected(0)
                }

                R.id.ll_selection_gallery -> {
                    dialogDelegation?.onImageSourceSelected(1)
                }

                R.id.ll_selection_link -> {
                    dialogDelegation?.onImageSourceSelected(2)
                }
            }
            // Closes on every click, including ids the when does not match.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogImageSelectionBottomBinding.inflate(inflater, container, false)
        binding.llSelectionCamera.setOnClickListener(clickListener)
        binding.llSelectionGallery.setOnClickListener(clickListener)
        binding.llSelectionLink.setOnClickListener(clickListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards the cast: the dialog exists only while the fragment is shown as a dialog.
        if (dialog != null) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior: BottomSheetBehavior<FrameLayout> = bottomSheetDialog.behavior
            // Expanded state keeps all three source rows in view without the user dragging the
            // sheet up.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

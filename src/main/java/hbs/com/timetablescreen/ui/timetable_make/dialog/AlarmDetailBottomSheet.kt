/*
 * A bottom sheet that edits two fields of a TimeSelectionViewModel passed in by the caller: index
 * (power or normal alarm) and count (which alarm-time button). onCreateView wires the toggle
 * groups so each check writes straight into the model. onViewCreated then expands the sheet and
 * pre-checks the buttons that match the model's current values. Without a model the sheet
 * dismisses itself, and OK only closes it.
 */
package hbs.com.timetablescreen.ui.timetable_make.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.AlarmSettingBinding
import hbs.com.timetablescreen.k.TimeSelectionViewModel

class AlarmDetailBottomSheet(private val viewModel: TimeSelectionViewModel? = null) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: AlarmSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        // Re-created by the fragment manager after a rotation or a restore, the sheet has lost its
        // view model, so it closes.
        if (viewModel == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AlarmSettingBinding.inflate(layoutInflater, container, false)
        // Any checked id other than the normal-alarm button maps to 0, so the power-alarm button
        // gives index 0.
        binding.toggleGroupSelectionAlarm.addOnButtonCheckedListener { _, checkedId, _ ->
            viewModel?.index = if(checkedId == R.id.btn_normal_alarm) 1 else 0
        }
        binding.toggleGroupAlarmTime.addOnButtonCheckedListener { _, checkedId, _ ->
            viewModel?.count = when(checkedId) {
                R.id.button_alarm_time2 -> 1
                R.id.button_alarm_time3 -> 2
                else -> 0
            }
        }
        binding.btnOk.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expanding the sheet shows the whole form at once instead of a partly collapsed sheet.
        if(dialog != null) {
            val bottomSheetDialog =
                dialog as BottomSheetDialog
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // An index other than 0 or 1, or a null model, leaves both alarm-kind buttons unchecked.
        if(viewModel?.index == 0){
            binding.btnPowerAlarm.isChecked = true
        } else if(viewModel?.index == 1){
            binding.btnNormalAlarm.isChecked = true
        }
        // A count outside 0 to 2 leaves no time button checked.
        when (viewModel?.count) {
            0 -> binding.buttonAlarmTime1.isChecked = true
            1 -> binding.buttonAlarmTime2.isChecked = true
            2 -> binding.buttonAlarmTime3.isChecked = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}

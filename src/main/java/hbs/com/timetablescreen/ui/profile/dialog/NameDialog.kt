package hbs.com.timetablescreen.ui.profile.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hbs.com.timetablescreen.databinding.ChangeProfileNameDialogBinding
import hbs.com.timetablescreen.utils.ResourceProvider

/**
 * Bottom sheet that changes the profile name: the typed name is saved under appProfileUserNameKey
 * and shown in the given text view. An empty name changes nothing.
 */
class NameDialog(private val nameView: TextView? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager after a rotation or a restore, the sheet has lost the
        // name view it writes to, so it closes.
        if (nameView == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ChangeProfileNameDialogBinding.inflate(inflater)
        binding.nameInput.setText(nameView?.text)
        binding.confirmButton.setOnClickListener {
            val name = binding.nameInput.text.toString().trim()
            if (name.isNotEmpty()) {
                ResourceProvider(it.context).putString("appProfileUserNameKey", name)
                nameView?.text = name
            }
            dismiss()
        }
        return binding.root
    }
}

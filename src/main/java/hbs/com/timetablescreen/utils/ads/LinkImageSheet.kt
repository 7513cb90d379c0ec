/*
 * Bottom sheet dialog with a text field whose button passes the entered text to a
 * LinkInputListener and then closes. Its listener is a required constructor argument, so unlike
 * the fragment sheets it needs no null check.
 */
package hbs.com.timetablescreen.utils.ads

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog

import hbs.com.timetablescreen.databinding.DialogLinkImageBottomBinding

class LinkImageSheet(context: Context, private val dialogDelegation: LinkInputListener) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLinkImageBottomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stretches the window to full screen width while its height follows the content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        binding.btnImageLink.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The text goes out exactly as typed, with no trimming or checks, so it may be
                // empty.
                dialogDelegation.onLinkEntered(binding.etImageLinkInput.text.toString())
                dismiss()
            }
        })
    }

}

/*
 * Shows the app-setting tab: a lock-screen toggle, the start and finish hours of the timetable,
 * and links to mail, the policy screen and the open-source screen. Hours are kept as integer
 * strings in ResourceProvider under appStartTimeKey and appFinishTimeKey. They are shown as HH:00
 * text and read back from that text when a picker opens. Saving an hour raises the timetable flag
 * on the OptionViewModel shared with the host activity, which reports it when the activity
 * finishes.
 */
package hbs.com.timetablescreen.ui.option

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.OpenSourceActivity
import hbs.com.timetablescreen.activity.PolicyActivity
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.ItemScreenOptionBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.utils.AccessibilityLockManager
import hbs.com.timetablescreen.utils.ResourceProvider
import javax.inject.Inject

class OptionCommonFragment : BaseFragment<ItemScreenOptionBinding>() {

    companion object {
        val factory: Factory =
            Factory()

        class Factory {
            fun newInstance(): OptionCommonFragment {
                val optionCommonFragment = OptionCommonFragment()
                return optionCommonFragment
            }
        }
    }

    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel by lazy {
        // Scoped to the activity, not the fragment, so flags set here are the ones OptionActivity
        // reads when it finishes.
        ViewModelProvider(requireActivity(), viewModelFactory).get(OptionViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_option_common

    override fun initComponents() {
        // If the host is not a BaseActivity, nothing is injected and the lateinit fields above
        // stay unset.
        val baseActivity = activity as? BaseActivity<*>
        baseActivity?.fragmentComponent?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The defaults apply when a key is absent, and the elvis covers a null return. Stored
        // values must be integer strings, because toInt is called on them below.
        val startTime = resourceProvider.get("appStartTimeKey", "7") ?: "7"
        val finishTime = resourceProvider.get("appFinishTimeKey", "24") ?: "24"

        binding.llOptionScreenLockContainer.setOnClickListener(mailClickListener)
        // A click on the container flips the checkbox, which then runs checkedChangeListener.
        binding.cbAppUsingScreen.setOnCheckedChangeListener(checkedChangeListener)

        // Builds HH:00 text: for example, a stored "7" gives "07:00". The minutes part is always
        // "00", and the click handlers later parse the hour back out of this text.
        binding.tvStartTimetable.text = String.format("%02d", startTime.toInt()) + ":" +
                String.format("%02d","00".toInt())
        binding.tvFinishTimetable.text = String.format("%02d", finishTime.toInt()) + ":" +
                String.format("%02d","00".toInt())
        binding.btnChangeTime.setOnClickListener(clickListener)
        binding.btnChangeFinishTime.setOnClickListener(clickListener)
        binding.llSendMail.setOnClickListener(mailClickListener)
        binding.llReadPolicy.setOnClickListener(mailClickListener)
        binding.llOpenSource.setOnClickListener(mailClickListener)
        binding.tvAppVersionContent.text = "V2.1.6"
    }

    private val checkedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
            val context = btn.context
            when(btn.id) {
                R.id.cb_app_using_screen -> {
                    // The manager is initialised on every change before the lock is started or
                    // stopped. The state is saved as ON or OFF under the key held in the
                    // checkbox's tag.
                    AccessibilityLockManager.getInstance().init(context, true)
                    if(!isChecked) {
                        AccessibilityLockManager.getInstance().stopLockScreen()
                        resourceProvider.putString(btn.tag.toString(), "OFF")
                        // Setting the same checked state does not fire this listener again, since
                        // CompoundButton notifies only on an actual change.
                        btn.isChecked = false
                    } else {
                        // With no attached activity, the lock is not started and ON is not saved.
                        activity?.let {
                            AccessibilityLockManager.getInstance().startLockScreen(it)
                            resourceProvider.putString(btn.tag.toString(), "ON")
                            btn.isChecked = true
                        }
                    }
                }
            }
        }
    }

    private val mailClickListener = object : View.OnClickListener {
        override fun onClick(btn: View) {
            when(btn.id) {
                R.id.ll_option_screen_lock_container -> {
                    binding.cbAppUsingScreen.isChecked = !binding.cbAppUsingScreen.isChecked
                }
                R.id.ll_send_mail -> {
                    // ACTION_SEND with text/plain and the address in EXTRA_EMAIL lets the user
                    // choose an app to send from.
                    val emailIntent = Intent(Intent.ACTION_SEND);
                    emailIntent.type = "text/plain";
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.app_email)));
                    startActivity(emailIntent);
                }
                R.id.ll_read_policy -> {
                    activity?.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
                    val intent = Intent(btn.context, PolicyActivity::class.java)
                    startActivity(intent)
                }
                R.id.ll_open_source -> {
                    activity?.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
                    val intent = Intent(btn.context, OpenSourceActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(btn: View) {
            when(btn.id) {
                R.id.btn_change_time -> {
                    // Reads the hour from the displayed text, so "07:00" gives 7 and the picker
                    // opens at the current value.
                    val sHour = binding.tvStartTimetable.text.toString().split(":")[0].toInt()
                    val picker =
                        MaterialTimePicker.Builder().apply {
                            setTimeFormat(TimeFormat.CLOCK_12H)
                            setHour(sHour)
                        }.build()

                    picker.addOnPositiveButtonClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // picker.hour runs from 0 to 23. The chosen hour is displayed, stored
                            // as a string and flagged as a timetable change.
                            val hour = picker.hour
                            binding.tvStartTimetable.text = String.format("%02d", hour) + ":" +
                                    String.format("%02d","00".toInt())

                            resourceProvider.putString("appStartTimeKey", hour.toString())
                            viewModel.notifyTimetableChanged()
                        }
                    })

                    picker.show(parentFragmentManager, "startTimePickerDialog")
                }

                R.id.btn_change_finish_time -> {
                    val sHour = binding.tvFinishTimetable.text.toString().split(":")[0].toInt()
                    val picker =
                        MaterialTimePicker.Builder().apply {
                            setTimeFormat(TimeFormat.CLOCK_12H)
                            setHour(sHour)
                        }.build()

                    picker.addOnPositiveButtonClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Midnight, which the picker reports as 0, is stored and shown as 24,
                            // so picking 12 AM yields "24:00". Other hours are kept as picked,
                            // then saved and flagged like the start hour.
                            val hour = if(picker.hour == 0) 24 else picker.hour
                            binding.tvFinishTimetable.text = String.format("%02d", hour) + ":" +
                                    String.format("%02d","00".toInt())

                            resourceProvider.putString("appFinishTimeKey", hour.toString())
                            viewModel.notifyTimetableChanged()
                        }
                    })

                    picker.show(parentFragmentManager, "endTimePickerDialog")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Hosts a text input with cancel and make buttons, and turns them into timetable actions. The
 * buttons share one listener that dispatches on the clicked view's id. Cancel sends a cancel
 * action at once. Make first shows a reward ad dialog, and only its unlock callback stores the
 * typed name with a creation timestamp before sending the make action. Both view models come from
 * the activity's store, so they are shared with the host activity.
 */
package hbs.com.timetablescreen.ui.timetable

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.LottieInputDialogBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.k.TimeTableActionViewModel
import hbs.com.timetablescreen.k.TimeTableActionViewModel.TimeTableAction
import hbs.com.timetablescreen.utils.ads.BillingDialogListener
import hbs.com.timetablescreen.utils.ads.RewardAdDialog
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddTimeTableFragment : BaseFragment<LottieInputDialogBinding>() {

    /**
     * Stays null until onViewCreated builds it, and only when a context is attached.
     */
    private var dialog: RewardAdDialog? = null
    /**
     * Reading this before initComponents injects it throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    companion object {
        fun newInstance(): AddTimeTableFragment {
            val fragment = AddTimeTableFragment()
            return fragment
        }
    }

    override fun initComponents() {
        (activity as? BaseActivity<*>)?.fragmentComponent?.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_time_table

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the fragment starts it or 300 ms pass.
        postponeEnterTransition(300L, TimeUnit.MILLISECONDS)
        super.onViewCreated(view, savedInstanceState)

        val viewModel = activity?.let {
            ViewModelProvider(it.viewModelStore, viewModelFactory).get(
                TimeTableActionViewModel::class.java
            )
        }
        val dataActionModel = activity?.let {
            ViewModelProvider(it.viewModelStore, viewModelFactory).get(
                TimeTableViewModel::class.java
            )
        }

        if(context != null) {
            // 다이얼로그 초기화
            dialog = RewardAdDialog(
                requireActivity(),
                object : BillingDialogListener {
                    override fun onUnlocked() {
                        // A null text becomes a single space, not an empty string.
                        val input = binding.inputField.text?.toString() ?: " "
                        // The current epoch time in milliseconds, written as a decimal string.
                        val createdAt = Date().time.toString()
                        dataActionModel?.addTimeTable(input, createdAt)
                        // This is requested only after the add call returns.
                        viewModel?.requestAction(TimeTableAction.MAKE_TIME_TABLE)
                    }
                }
            )
        }

        binding.negativeButton.setOnClickListener(createClickListener(viewModel))

        binding.positiveButton.setOnClickListener(createClickListener(viewModel))
    }

    private fun createClickListener(actionViewModel: TimeTableActionViewModel?): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                // Any id other than the two below is ignored.
                when (clickedView.id) {
                    R.id.btn_cancel ->
                        actionViewModel?.requestAction(TimeTableAction.CANCEL_TIME_TABLE)
                    R.id.btn_make_time_table ->
                        view?.post { dialog?.show() }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

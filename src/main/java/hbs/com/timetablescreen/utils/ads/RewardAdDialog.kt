package hbs.com.timetablescreen.utils.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.b0.a
import com.google.android.gms.ads.b0.b_2
import com.google.android.gms.ads.b0.c_2
import com.google.android.gms.ads.b0.d_2
import com.google.android.gms.ads.e_2

import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.ViewIds
import hbs.com.timetablescreen.databinding.DialogAddBillingBinding
import hbs.com.timetablescreen.utils.ResourceProvider

import java.util.Timer
import java.util.TimerTask

class RewardAdDialog(
    val activity: Activity,
    val addBillingDialog: BillingDialogListener,
    private val subTitle: String = "",
    private val rewardAdId: String = ""
) : Dialog(activity) {

    /**
     * Secondary constructor for Java-style callers; it leaves rewardAdId empty, which selects the
     * default reward ad unit.
     */
    constructor(activity: Activity, addBillingDialog: BillingDialogListener) :
            this(activity, addBillingDialog, "")

    private val helper by lazy { ResourceProvider(context) }

    private fun bindViews() {
        if (subTitle.isNotEmpty()) {
            findViewById<TextView>(ViewIds.subtitle).apply {
                text = subTitle
            }
        }
        findViewById<TextView>(ViewIds.closeButton).setOnClickListener {
            this.dismiss()
        }
        findViewById<TextView>(ViewIds.rewardButton).setOnClickListener(RewardAdClickListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogAddBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The setting checks run after the first layout pass, so the dialog is briefly created
        // even when it dismisses itself at once.
        binding.root.post {

            // Subscribers and users without full-screen ads are unlocked right away
            if (helper.get("SUBSCRIBE_USER", "off") as String == "on") {
                addBillingDialog.onUnlocked()
                this.dismiss()
            } else if (helper.get("remove_full_ad", "off") as String == "on") {
                addBillingDialog.onUnlocked()
                this.dismiss()
            } else {
                bindViews()
            }
        }
    }

    private inner class RewardAdClickListener : View.OnClickListener {


        override fun onClick(v: View) {
            // Any non-empty rewardAdId selects the ui_time ad unit; its actual value is never
            // passed to the loader.
            val loader = if (rewardAdId != "") {
                b_2(v.context, context.getString(R.string.ui_time_a_id_b))
            } else {
                b_2(v.context, context.getString(R.string.reward_ad_mob_id))
            }

            // A new loader is created on each click, so repeated taps start separate loads.
            loader.b(e_2.a().d(), RewardAdLoadCallback(loader))
        }

        private inner class RewardAdLoadCallback(private val loader: b_2) : d_2() {
            /**
             * Set only when the reward callback fires; checked when the ad closes so closing early
             * grants nothing.
             */
            var rewarded = false
            /**
             * Load failures are ignored, leaving the dialog open with no feedback.
             */
            override fun a(errorCode: Int) {

            }

            override fun c() {
                // If the loader reports not ready despite the loaded callback, one retry is shown
                // after one second.
                if (loader.a()) {
                    loader.c(activity, RewardShownCallback())
                } else {
                    val timer = Timer()
                    val retryTask = RetryLoadTask()
                    // TimerTask runs on the timer's background thread, not the main thread, and
                    // the timer is never cancelled.
                    timer.schedule(retryTask, 1000) //1000ms delay before execution
                }

            }

            private inner class RewardShownCallback : c_2() {
                override fun a() {
                    super.a()
                    if (rewarded) {
                        Toast.makeText(activity, activity.getString(R.string.thx_text), Toast.LENGTH_SHORT).show()
                        addBillingDialog.onUnlocked()
                    }

                    // The dialog is dismissed on ad close whether or not the reward was earned.
                    dismiss()
                }

                override fun e(rewardItem: a) {
                    rewarded = true
                }


            }

            private inner class RetryLoadTask : TimerTask() {
                override fun run() {
                    loader.c(activity, RetryShownCallback())
                }

                private inner class RetryShownCallback : c_2() {
                    override fun a() {
                        super.a()
                        if (rewarded) {
                            Toast.makeText(activity, activity.getString(R.string.thx_text), Toast.LENGTH_SHORT).show()
                            addBillingDialog.onUnlocked()
                        }

                        dismiss()
                    }

                    override fun e(rewardItem: a) {
                        rewarded = true
                    }


                }
            }


        }


    }
}

/*
 * A dialog offering to unlock something in return for watching a rewarded video. onCreate inflates
 * the layout, then in a posted runnable reads two stored flags; if either is "on" the listener is
 * unlocked at once and the dialog closes, otherwise the buttons are wired. The reward button
 * creates and loads a RewardedAd, shows it when loaded or tries once more a second later, and on
 * closing the ad unlocks only if the user earned the reward. The dialog dismisses itself after the
 * ad closes, whether or not the reward was earned.
 */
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

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.DialogAddBillingBinding
import hbs.com.timetablescreen.utils.ResourceProvider

import java.util.Timer
import java.util.TimerTask

/**
 * rewardAdId is only compared with the empty string: a non-empty value picks one ad unit string
 * resource and the default picks the other, so its text never reaches the SDK.
 */
class RewardAdDialog(
    val activity: Activity,
    val addBillingDialog: BillingDialogListener,
    private val subTitle: String = "",
    private val rewardAdId: String = ""
) : Dialog(activity) {

    /**
     * This overload passes an empty subtitle, so the layout's own subtitle stays, and rewardAdId
     * keeps its empty default.
     */
    constructor(activity: Activity, addBillingDialog: BillingDialogListener) :
            this(activity, addBillingDialog, "")

    /**
     * Lazy, so the provider is built from the dialog's context on first use inside onCreate's
     * posted runnable.
     */
    private val helper by lazy { ResourceProvider(context) }

    private fun bindViews() {
        // An empty subtitle leaves the text from the layout untouched.
        if (subTitle.isNotEmpty()) {
            findViewById<TextView>(R.id.subtitle).apply {
                text = subTitle
            }
        }
        findViewById<TextView>(R.id.closeButton).setOnClickListener {
            this.dismiss()
        }
        findViewById<TextView>(R.id.rewardButton).setOnClickListener(RewardAdClickListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogAddBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag checks run in a runnable posted after onCreate returns, so onUnlocked and
        // dismiss act on a dialog whose setup is complete.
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
            // Every click creates and loads a new RewardedAd, so repeated clicks start separate
            // loads, each with its own callback and reward flag.
            val loader = if (rewardAdId != "") {
                RewardedAd(v.context, context.getString(R.string.ui_time_a_id_b))
            } else {
                RewardedAd(v.context, context.getString(R.string.reward_ad_mob_id))
            }

            loader.loadAd(AdRequest.Builder().build(), RewardAdLoadCallback(loader))
        }

        private inner class RewardAdLoadCallback(private val loader: RewardedAd) : RewardedAdLoadCallback() {
            /**
             * Shared by both shown callbacks below as inner classes; it is set when the reward is
             * earned and read only when the ad closes.
             */
            var rewarded = false
            override fun onRewardedAdFailedToLoad(errorCode: Int) {

            }

            override fun onRewardedAdLoaded() {
                // If the ad reports loaded but isLoaded is false, a single retry runs after 1000
                // ms; if it is still not loaded then, nothing further happens.
                if (loader.isLoaded) {
                    loader.show(activity, RewardShownCallback())
                } else {
                    // The Timer fires on its own background thread, which is why RetryLoadTask
                    // switches to the UI thread before showing the ad.
                    val timer = Timer()
                    val retryTask = RetryLoadTask()
                    timer.schedule(retryTask, 1000) //1000ms delay before execution
                }

            }

            private inner class RewardShownCallback : RewardedAdCallback() {
                /**
                 * Closing early, before the reward, skips the toast and onUnlocked, but the dialog
                 * is still dismissed.
                 */
                override fun onRewardedAdClosed() {
                    super.onRewardedAdClosed()
                    if (rewarded) {
                        Toast.makeText(activity, activity.getString(R.string.thx_text), Toast.LENGTH_SHORT).show()
                        addBillingDialog.onUnlocked()
                    }

                    dismiss()
                }

                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    rewarded = true
                }


            }

            private inner class RetryLoadTask : TimerTask() {
                override fun run() {
                    // show needs the activity and must run on the main thread, not the Timer
                    // thread.
                    activity.runOnUiThread {
                        if (loader.isLoaded) {
                            loader.show(activity, RetryShownCallback())
                        }
                    }
                }

                /**
                 * Behaves exactly like RewardShownCallback, writing the same rewarded flag.
                 */
                private inner class RetryShownCallback : RewardedAdCallback() {
                    override fun onRewardedAdClosed() {
                        super.onRewardedAdClosed()
                        if (rewarded) {
                            Toast.makeText(activity, activity.getString(R.string.thx_text), Toast.LENGTH_SHORT).show()
                            addBillingDialog.onUnlocked()
                        }

                        dismiss()
                    }

                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        rewarded = true
                    }


                }
            }


        }


    }
}

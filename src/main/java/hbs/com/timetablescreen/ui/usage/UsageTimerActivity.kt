/*
 * Shows one app's icon, title and usage time taken from intent extras, and lets the user start or
 * stop UsageTimerService for that app. isRunning starts from the package stored under
 * "USING_USAGE_TIMER_PACKAGE" in resourceProvider. Each button press changes the service, the flag
 * and that stored value together, then redraws the button. Only one package is stored, so the stop
 * state appears only on the screen whose appName matches it.
 */
package hbs.com.timetablescreen.ui.usage

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.appbar.MaterialToolbar
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.ActivityUsageTimerBinding
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.setStudyTimeText
import androidx.core.content.ContextCompat
import javax.inject.Inject

class UsageTimerActivity : BaseActivity<ActivityUsageTimerBinding>() {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Read lazily from the intent; a missing extra becomes "", and that value is what gets
     * compared, stored and sent to the service.
     */
    private val appName by lazy {
        intent.getStringExtra("appName") ?: ""
    }

    /**
     * Changed only in setupButton and toggleRunningFlag; toggleService and updateButton both
     * branch on it.
     */
    private var isRunning = false
    private var appIcon: Bitmap? = null
    private fun setupButton() {
        binding.btnAppUsage.setOnClickListener {
            toggleService()
            updateButton()
        }

        // A null or missing stored value becomes "", which counts as no package being tracked.
        val trackedPackage = resourceProvider.get("USING_USAGE_TIMER_PACKAGE", "") as String? ?: ""
        if (trackedPackage.isNotEmpty()){
            if (appName == trackedPackage){
                binding.btnAppUsage.text = resources.getString(R.string.all_text_stop)
                binding.btnAppUsage.setBackgroundResource(R.drawable.btn_rounded_grey)
                isRunning = true
            }
        }
    }

    private fun loadIntentExtras(){
        // A missing icon extra becomes an empty array; decodeByteArray returns null for data it
        // cannot decode, so appIcon can be null and the view then gets no bitmap.
        val appIconPng = intent.getByteArrayExtra("appIcon") ?: byteArrayOf()
        val appTitle = intent.getStringExtra("appTitle") ?: ""
        val appTimer = intent.getLongExtra("appTimer",0L)

        appIcon = BitmapFactory.decodeByteArray(appIconPng, 0, appIconPng.count())

        binding.run {
            tvUsageAppTitle.text = appTitle
            ivUsageAppIcon.setImageBitmap(appIcon)
            tvUsageAppTimer.setStudyTimeText(appTimer)
        }
    }

    /**
     * When starting, the icon is scaled to 64 by 64 before going into the intent, and a null icon
     * passes null. From Android O on, the service is started with startForegroundService. Stopping
     * targets the service by class and clears the stored package.
     */
    private fun toggleService(){
        if (!isRunning){
            val serviceIntent = Intent(this, UsageTimerService::class.java)
            val resizeIcon = appIcon?.let { Bitmap.createScaledBitmap(it,64,64,true) }

            serviceIntent.run {
                putExtra("appPackageName",appName)
                putExtra("appIcon", resizeIcon)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
            // The flag flips after the start call; the click listener then calls updateButton,
            // which reads the new value.
            toggleRunningFlag()
            resourceProvider.putString("USING_USAGE_TIMER_PACKAGE",appName)
        }
        else {
            stopService(Intent(this, UsageTimerService::class.java))
            toggleRunningFlag()
            resourceProvider.putString("USING_USAGE_TIMER_PACKAGE","")
        }
    }

    /**
     * 어플리케이션 사용량 버튼 문구 및 버튼 색상 업데이트 처리 함수
     */
    private fun updateButton(){
        if (!isRunning){
            binding.btnAppUsage.text = resources.getString(R.string.app_check_usage_timer)
            binding.btnAppUsage.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_blue))
        } else {
            binding.btnAppUsage.text = resources.getString(R.string.all_text_stop)
            binding.btnAppUsage.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_700))
        }
    }

    private fun toggleRunningFlag() {
        isRunning = !isRunning
    }

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is held until the extras, including the icon, are bound to the
        // views, then released.
        supportPostponeEnterTransition()
        loadIntentExtras()
        supportStartPostponedEnterTransition()
        setupToolbar(findViewById<MaterialToolbar>(R.id.toolbar),
            getString(R.string.all_text_app_using_time),true)
        setupButton()
    }

    /**
     * Home finishes with the return transition; every item, handled or not, reports true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                supportFinishAfterTransition()
                return true
            }
        }
        return true
    }
    override fun getLayoutId2(): Int = R.layout.activity_usage_timer
}

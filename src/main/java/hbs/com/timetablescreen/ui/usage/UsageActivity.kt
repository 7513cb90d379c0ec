/*
 * Shows a list of per-app foreground time, after checking the usage-stats app-op for this package.
 * Both onCreate and onRestart run checkUsageState. Below API M, that shows a dialog whose confirm
 * button closes the screen. From M on, while the adapter is empty, it either loads stats or shows
 * an empty container whose button asks for permission. loadUsageStats observes the view model's
 * usageStats, sums time per package, sorts it and resolves labels and icons on an io thread, then
 * submits the list on the main thread. The Rx subscription is kept in lifecycleDisposables from
 * BaseActivity.
 */
package hbs.com.timetablescreen.ui.usage

import android.Manifest
import android.app.AppOpsManager
import android.app.AppOpsManager.MODE_ALLOWED
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.UsageStatsLayoutBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.UsageAppInfo
import hbs.com.timetablescreen.model.UsageAppUiInfo
import hbs.com.timetablescreen.utils.getTodayCalendar
import hbs.com.timetablescreen.utils.setTodayZero
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject

class UsageActivity : BaseActivity<UsageStatsLayoutBinding>() {

    /**
     * Filled by activityComponent.inject in setupComponent; setupViewModel reads it, so injection
     * has to happen before that call or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var usageViewModel: UsageViewModel

    /**
     * Matched in onRequestPermissionsResult; results that arrive with any other request code are
     * ignored.
     */
    private val usageRequestCode = 100

    /**
     * Its itemCount is what checkUsageState uses to decide whether to prompt, so once a list has
     * been submitted the prompt is skipped.
     */
    private val usageAdapter: UsageAdapter = UsageAdapter(this)

    /**
     * checkOpNoThrow returns the op mode instead of throwing; the system usage-access screen is
     * opened only when that mode is not MODE_ALLOWED, so for an allowed op this does nothing.
     */
    private fun  openUsageAccessSettings() {
        // only work api  L
        val appOps = getSystemService(Context.APP_OPS_SERVICE)as AppOpsManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                packageName
            )
            if (mode!=MODE_ALLOWED){
                //작업 설정 이동
                startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
        }
    }

    /**
     * Allowed goes straight to loading; otherwise the empty container is shown and its button
     * either shows the closing dialog below M or asks for the permission.
     */
    private fun showPermissionPrompt(){
        val appOps = getSystemService(Context.APP_OPS_SERVICE)as AppOpsManager
            val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                packageName)
            if (mode == MODE_ALLOWED) {
                openUsageAccessSettings()
                loadUsageStats()
            } else {
                binding.clUsageEmptyContainer.visibility = View.VISIBLE
                binding.emptyUsageButton.setOnClickListener {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                        AlertDialog.Builder(this,R.style.AlertDialogTheme)
                            .setTitle(getString(R.string.usage_dialog_need_title))
                            .setMessage(getString(R.string.usage_dialog_need_contents))
                            .setPositiveButton(R.string.all_text_confirm, object : DialogInterface.OnClickListener{
                                override fun onClick(p0: DialogInterface?, p1: Int) {
                                    finish()
                                }
                            }).show()
                    } else {
                        requestUsagePermission()
                    }
                }
        }
    }

    /**
     * The answer comes back through onRequestPermissionsResult under usageRequestCode; any
     * exception from the check or the request is caught and dropped.
     */
    private fun requestUsagePermission(){
        val permission = arrayOf(Manifest.permission.PACKAGE_USAGE_STATS)
        try {
            // Check if the usage stats permission has been granted
            if (ContextCompat.checkSelfPermission(this
                    , Manifest.permission.PACKAGE_USAGE_STATS
                ) != PackageManager.PERMISSION_GRANTED) {
                // Ask for permission
                requestPermissions(permission, usageRequestCode)
            } else {
                // Permission already granted
                requestPermissions(permission, usageRequestCode)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * From M on, the prompt runs only while the adapter holds no items, so returning through
     * onRestart after a list is shown leaves the screen as it is.
     */
    private fun checkUsageState() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            AlertDialog.Builder(this,R.style.AlertDialogTheme)
                .setTitle(getString(R.string.usage_dialog_need_title))
                .setMessage(getString(R.string.usage_dialog_need_contents))
                .setPositiveButton(R.string.all_text_confirm, object : DialogInterface.OnClickListener{
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        finish()
                    }
                }).show()
        } else {
            if (usageAdapter.itemCount == 0) {
                showPermissionPrompt()
            }
        }
    }

    private fun setupRecyclerView(binding: UsageStatsLayoutBinding) {
        binding.rvUsageStats.setHasFixedSize(true)
        binding.rvUsageStats.adapter = usageAdapter
        binding.rvUsageStats.layoutManager = LinearLayoutManager(this)
    }

    private fun setupViewModel() {
        usageViewModel = ViewModelProvider(this,viewModelFactory)
            .get(UsageViewModel::class.java)
    }

    /**
     * The start calendar goes through setTodayZero and the end comes straight from
     * getTodayCalendar. Each call adds an observer on usageStats with this activity as lifecycle
     * owner, and the results are handled inside that observer.
     */
    private fun loadUsageStats(){
        val end = Calendar.getInstance().getTodayCalendar()
        val start = Calendar.getInstance()
            .getTodayCalendar()
        start.setTodayZero()

        usageViewModel.usageStats.observe(this, Observer { list->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // Merges entries that share a packageName by summing totalTimeInForeground, e.g.
                // two entries of 1000 and 2500 become one UsageAppInfo with 3500.
                val packageStats = HashMap<String, Long>()
                val packageStatsList = mutableListOf<UsageAppInfo>()

                for (usageStats in list) {
                    if (packageStats.containsKey(usageStats.packageName)) {
                        // The !! holds because containsKey was just checked and only non-null
                        // totals are stored in the map.
                        val totalForegroundTime = packageStats[usageStats.packageName]
                        packageStats[usageStats.packageName] =
                            totalForegroundTime!! + usageStats.totalTimeInForeground
                    } else {
                        packageStats[usageStats.packageName] =
                            usageStats.totalTimeInForeground
                    }
                }
                for (packageName in packageStats.entries) {
                    val totalTime = packageName.value
                    packageStatsList.add(UsageAppInfo(packageName.key, totalTime))
                }

                // Sorted before the Rx chain; fromIterable and toList keep that order, so the
                // adapter receives the longest usage first.
                val sortPackageStats = packageStatsList.sortedByDescending { it.usingTime }
                // default -> io, binding -> main
                lifecycleDisposables.add(
                    Observable.fromIterable(sortPackageStats)
                        .subscribeOn(Schedulers.io())
                        .map { appInfo ->
                            return@map try {
                                // Runs on the io scheduler. If a package cannot be resolved and
                                // the lookup throws, the catch still builds a row labelled "Empty"
                                // with a placeholder drawable, so the row count matches
                                // sortPackageStats.
                                val applicationInfo = packageManager.getApplicationInfo(appInfo.packageName, 128)
                                UsageAppUiInfo(
                                    applicationInfo.loadLabel(packageManager).toString(),
                                    packageManager.getApplicationIcon(appInfo.packageName),
                                    appInfo
                                )
                            } catch (e: Exception) {
                                // Deleted App
                                UsageAppUiInfo(
                                    "Empty",
                                    ContextCompat.getDrawable(binding.root.context, R.drawable.selector_radius__main_blue_with_gray_radius)!!,
                                    appInfo)
                            }
                        }
                        .toList()
                        .toFlowable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { usageAppUiInfo ->
                                usageAdapter.submitList(usageAppUiInfo)
                            }, { })
                )
            }
        })
        // Matches the observer's own version guard, so below M no load is started and the observer
        // never builds a list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            usageViewModel.loadUsage(
                start,
                end
            )
        }
    }

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    /**
     * The recycler view is wired first, and the view model is created before checkUsageState
     * because the loading path reads usageViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView(binding)
        setupToolbar(binding.toolbar, getString(R.string.all_text_app_using_time),true)
        setupViewModel()
        checkUsageState()
    }

    /**
     * Runs the check again whenever the stopped activity comes back, so a list loads once access
     * has been given elsewhere.
     */
    override fun onRestart() {
        super.onRestart()
        checkUsageState()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Any non-empty grantResults, whether granted or denied, hides the empty container and
        // starts loading.
        if (requestCode == usageRequestCode) {
            if (grantResults.isNotEmpty()){
                    binding.clUsageEmptyContainer.visibility = View.GONE
                    openUsageAccessSettings()
                    loadUsageStats()
            }

        }
    }

    override fun getLayoutId2(): Int = R.layout.activity_usage
}

/*
 * Hosts a two-tab settings screen whose pages share one OptionViewModel with this activity through
 * its ViewModelStore. The pages and this activity's result handlers raise change flags on that
 * model. Leaving by back or by the up button turns those flags into booleans on the result intent.
 * Image-pick, crop and permission callbacks arrive here and are passed on to the model or to
 * CropActivity.
 */
package hbs.com.timetablescreen.ui.option

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.OptionActivityBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.ui.crop.CropActivity
import hbs.com.timetablescreen.ui.profile.ProfileFiles
import hbs.com.timetablescreen.utils.AccessibilityLockManager
import hbs.com.timetablescreen.utils.AdManager
import hbs.com.timetablescreen.utils.LockScreenService
import hbs.com.timetablescreen.utils.LockWindowAccessibilityService
import javax.inject.Inject

class OptionActivity : BaseActivity<OptionActivityBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built on first access, so setupComponent must have injected viewModelFactory before any
     * read. With the activity as owner, this is the same instance the fragments get through
     * requireActivity().
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OptionViewModel::class.java)
    }

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun isCustomLayout(): Boolean = true
    override fun getLayoutId2(): Int = R.layout.activity_option

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readLockScreenExtra()

        setupToolbarAndAd()
        setupToolbar(binding.toolbar, getString(R.string.operation_name), true)

        setupTabs()
    }

    private fun readLockScreenExtra() {
        // the value is read but not used
        intent.getBooleanExtra("isLockScreen", false)
    }

    private fun setupToolbarAndAd() {
        AdManager(this).loadAd(binding.adView)

        setSupportActionBar(binding.toolbar)

        // supportActionBar is non-null only after setSupportActionBar above.
        supportActionBar?.let {
            it.setDisplayShowCustomEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = ""
        }
    }

    private fun setupTabs() {
        binding.viewPager.adapter = OptionPagerAdapter(this)

        // attach() links the tabs to the ViewPager2 pages. Labels cover the adapter's two
        // positions, and any other position gets an empty label.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text =when(pos) {
                0 -> getString(R.string.all_text_design_text)
                1 -> getString(R.string.all_text_app_setting)
                else -> ""
            }
        }.attach()
    }

    /**
     * Back skips super and, like the up button, goes through finishWithResult, so the change flags
     * are always returned.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                finishWithResult()
                true
            }
            else ->  super.onOptionsItemSelected(item)
        }
    }

    /**
     * A flag that was never raised is null, and comparing with true maps it to false. If only the
     * timetable changed, the intent carries false, true, false. Code 992 is set whichever flags
     * are raised, and then the return transition plays before the activity closes.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("CHANGED_BACKGROUND", viewModel.backgroundChangedData.value == true)
        intent.putExtra("CHANGED_TIMETABLE", viewModel.timetableChangedData.value == true)
        intent.putExtra("CHANGED_ORIENTATION", viewModel.orientationChangedData.value == true)
        setResult(992, intent)
        supportFinishAfterTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results reach these branches. Request 3145 below is handled whatever the
        // result code.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                9201 -> {
                    viewModel.setImageUri(null)
                }
                9202 -> { // 이미지 PICK 후 잘라오는 부분
                    // The flag is raised before the copy below, so it stays raised even when no
                    // file is produced.
                    viewModel.notifyBackgroundChanged()
                    val dataUri = data?.data
                    if (dataUri != null) {
                        // Copies the picked content to a file named Image_Tmp.jpg. The lambda
                        // shows the load-failure toast, and a null file skips cropping.
                        val resultFile = ProfileFiles.ImageFileHelper.createFileFromUri(
                            this, dataUri, "Image_Tmp.jpg"
                        ) {
                            Toast.makeText(this, R.string.all_text_fail_load_image, Toast.LENGTH_SHORT).show()
                        }
                        if (resultFile != null) {
                            // Started without a request code, so the crop outcome does not come
                            // back through this method.
                            val intent = Intent(this, CropActivity::class.java)
                            intent.putExtra("filePath", "BACKGROUND_TYPE")
                            intent.putExtra("photoUri", resultFile.absolutePath)
                            startActivity(intent)
                        }
                    }
                }
                9203 -> {
                    viewModel.notifyBackgroundChanged()
                    Toast.makeText(this, getString(R.string.all_text_changed_text), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // LockScreenService starts only while the accessibility lock service is reported running.
        if (requestCode == 3145) {
            if(AccessibilityLockManager.getInstance().isServiceRunning(
                    LockWindowAccessibilityService::class.java)) {
                    startService(Intent(this,
                        LockScreenService::class.java))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            101 -> {
                // Request 101 needs the first three results granted before storage access is
                // reported to the model. Otherwise the admin-permission toast shows.
                if (grantResults.isNotEmpty() &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                    viewModel.notifyStoragePermissionGranted()
                } else {
                    Toast.makeText(this, getString(R.string.you_should_admin_permissions), Toast.LENGTH_SHORT).show()
                }
            }
            102 -> {
                // Request 102 checks only the first result.
                if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED )) {
                    viewModel.notifyAccessibilityGranted()
                } else {
                    Toast.makeText(this, getString(R.string.you_should_admin_permissions), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }



    override fun setupSharedElementTransitions() {
        super.setupSharedElementTransitions()

        // Inflates a fresh binding whose root is registered with setupMixedTransition as
        // ENTER_OPTION.
        binding = OptionActivityBinding.inflate(LayoutInflater.from(this))
        setupMixedTransition(binding.root, "ENTER_OPTION")
    }
}

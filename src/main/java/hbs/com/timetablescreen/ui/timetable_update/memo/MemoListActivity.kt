/*
 * Hosts MemoListFragment in a toolbar screen with up navigation. onCreate sets the toolbar title
 * and puts in a fragment created with true, which makes it list every memo and hide its add
 * button. Permission results come back here. Request code 101 needs three grants and then calls
 * dispatchTakePictureIntent. Request code 102 needs two grants and then calls openGallery.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.ActivityMemoListBinding

class MemoListActivity : BaseActivity<ActivityMemoListBinding>() {

    override fun setupComponent() {
        // Injects this activity's dependencies from activityComponent.
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = binding.toolbar
        val title = getString(R.string.all_text_memo_list_title)

        setupToolbar(toolbar, title, true)

        // true selects the all-memos mode of the fragment rather than the timetable-filtered one.
        val fragment = MemoListFragment.newInstance(true)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishes through supportFinishAfterTransition so any shared-element return
                // transition can play before the activity closes.
                supportFinishAfterTransition()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Layout that the BaseActivity binding is inflated from.
     */
    override fun getLayoutId2(): Int {
        return R.layout.activity_memo_list
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            101 -> {
                if (grantResults.isNotEmpty()) {
                    // The first three results must all be granted, by index, before the camera
                    // flow starts.
                    if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    ) {
                        dispatchTakePictureIntent()
                    }
                }
            }
            102 -> {
                // The first two results must both be granted before the gallery opens.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    openGallery()
                }
            }
        }
    }
}

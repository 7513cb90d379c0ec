/*
 * Collects a memo's text and images and saves them through MemoDraft. A tap on the add cell opens
 * ImageSourceSheet; the picked path returns in send, MemoDraft appends it, and the observer pushes
 * the new list to the adapter. Saving writes the memo for the selected class and ends the screen
 * with RESULT_OK.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_make

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.DataSender
import hbs.com.timetablescreen.databinding.MemoDetailBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.utils.MemoResourceManager
import hbs.com.timetablescreen.utils.ads.ImageSourceSheet
import javax.inject.Inject

/**
 * Writes a memo with images for the class chosen on the update screen and saves it.
 */
class MemoMakeActivity : BaseActivity<MemoDetailBinding>(), DataSender {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var memoResourceManager: MemoResourceManager

    /**
     * Taken from ViewModelProvider, so the images added so far survive a configuration change.
     */
    lateinit var memoDraft: MemoDraft

    override fun getLayoutId2(): Int = R.layout.activity_make_memo

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar, getString(R.string.all_text_memo_make_title), true)
        // Camera, gallery and link results of BaseActivity arrive in send().
        dataSender = this

        memoDraft = ViewModelProvider(this, viewModelFactory)[MemoDraft::class.java]
        memoDraft.listener = object : MemoMakeCallback {
            override fun onAddGalleryClick() {
                ImageSourceSheet(getPhotoPickerCallback()).show(supportFragmentManager, "IMAGE_SOURCE_DIALOG")
            }
        }

        // Taps on thumbnails do nothing while writing.
        val adapter = MemoGalleryAdapter(memoDraft) {}
        binding.rvMemoGallery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMemoGallery.adapter = adapter
        memoDraft.getGalleries().observe(this) { adapter.submitList(it) }

        binding.btnSaveMemo.setOnClickListener { saveMemo() }
    }

    private fun saveMemo() {
        val content = binding.etMemoContent.text?.toString().orEmpty()
        // Blank text is refused, even when images were added.
        if (content.isBlank()) {
            showToast(R.string.all_text_please_write_memo)
            return
        }
        lifecycleDisposables.add(
            memoDraft.saveMemo(memoResourceManager.getTimeTableTitle(), memoResourceManager.getSelectedTimeTableItem().index, content)
                .subscribe({
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    // On failure the screen stays open with its text and images, so the user can
                    // save again.
                    Toast.makeText(this, getString(R.string.all_text_fail_save_memo), Toast.LENGTH_SHORT).show()
                })
        )
    }

    override fun send(url: String) {
        // The delivered path is stored as the image's filePath exactly as given.
        memoDraft.addGallery(url)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // The picker continues only when every requested permission was granted; an empty result,
        // which comes from an interrupted request, counts as a refusal.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the camera request and 102 the gallery request of getPhotoPickerCallback.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        when (requestCode) {
            101 -> dispatchTakePictureIntent()
            102 -> openGallery()
        }
    }
}

/*
 * Displays one memo's date, text and image strip. The images are loaded through MemoDraft's
 * loadGalleries into both the adapter and a local list. A tap on a thumbnail sends that whole list
 * to GalleryActivity.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_read

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.MemoEditBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.MemoItem
import hbs.com.timetablescreen.model.WrapMemoGallery
import hbs.com.timetablescreen.ui.timetable_update.memo.GalleryActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoGalleryAdapter
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * Shows one memo (extra "MemoItem") and its images; a tapped image opens the gallery.
 */
class MemoReadActivity : BaseActivity<MemoEditBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun getLayoutId2(): Int = R.layout.activity_read_memo

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar, getString(R.string.all_text_memo_read_title), true)
        // Without the MemoItem extra the screen closes at once, and the rest of onCreate is
        // skipped.
        val memoItem = intent.getParcelableExtra<MemoItem>("MemoItem") ?: return finish()

        // Formats the date as year.month.day with a 24-hour hour:minute, in the device's default
        // locale.
        binding.tvReadMemoDate.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(memoItem.makeAt)
        binding.tvReadMemoContent.text = memoItem.content

        val galleries = ArrayList<WrapMemoGallery>()
        // A null draft makes the strip read-only. The tapped position is ignored, and the gallery
        // gets every image as GALLERY.
        val adapter = MemoGalleryAdapter(null) {
            val intent = Intent(this, GalleryActivity::class.java)
            intent.putParcelableArrayListExtra("GALLERY", galleries)
            startActivity(intent)
        }
        binding.rvReadMemoGallery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvReadMemoGallery.adapter = adapter

        // MemoDraft is used here only for loading, so its own add-cell list is never shown.
        val memoDraft = ViewModelProvider(this, viewModelFactory)[MemoDraft::class.java]
        lifecycleDisposables.add(
            memoDraft.loadGalleries(memoItem.id).subscribe {
                // The list is refilled on each emission, so a tap always sends the latest images.
                galleries.clear()
                galleries.addAll(it)
                adapter.submitList(it)
            }
        )
    }
}

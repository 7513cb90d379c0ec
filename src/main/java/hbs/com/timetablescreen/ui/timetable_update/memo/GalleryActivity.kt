/*
 * Shows the memo images passed in the launching intent as a swipeable pager, with a chip that
 * reads "current/total". onCreate reads the list, gives it to a GalleryAdapter on the ViewPager2,
 * then registers GalleryPageListener, which holds the same list and binding to rewrite the chip on
 * each page change. Tapping the icon closes the screen.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.ActivityGalleryBinding
import hbs.com.timetablescreen.model.WrapMemoGallery

class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the intent has no "GALLERY" extra; the page listener then shows "0/0".
        val gallery = intent.getParcelableArrayListExtra<WrapMemoGallery>("GALLERY")

        val binding: ActivityGalleryBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_gallery)

        val adapter = GalleryAdapter()

        adapter.submitList(gallery)

        binding.vpGallery.adapter = adapter

        val pageListener = GalleryPageListener(gallery, binding)

        binding.vpGallery.registerOnPageChangeCallback(pageListener)

        binding.ivIcon.setOnClickListener {
            finish()
        }
    }

    class GalleryPageListener(
        private val list: ArrayList<WrapMemoGallery>?,
        private val binding: ActivityGalleryBinding
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (list == null) {
                binding.tvGalleryChip.text = "0/0"
            } else {
                // The position is zero-based, so the first of three pages shows "1/3".
                binding.tvGalleryChip.text = (position + 1).toString() + "/" + list.size
            }
        }
    }
}

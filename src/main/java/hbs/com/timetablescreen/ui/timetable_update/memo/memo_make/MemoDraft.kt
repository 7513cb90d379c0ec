/*
 * Holds the image list of the memo being written as LiveData, with the add cell always first, and
 * turns that list into the saved memo. A tap on the add cell goes through listener to the screen,
 * and the picked image comes back through addGallery.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_make

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.model.MemoGallery
import hbs.com.timetablescreen.model.MemoGalleryViewType
import hbs.com.timetablescreen.model.MemoItem
import hbs.com.timetablescreen.model.WrapMemoGallery
import hbs.com.timetablescreen.repository.sync.MemoUseCase
import io.reactivex.Observable
import java.util.Date

/**
 * The memo being written: its images, the add button first, and the save of memo and images.
 */
class MemoDraft(private val memoUseCase: MemoUseCase) : ViewModel() {

    /**
     * Must be set before the add cell is tapped, or reading this lateinit throws.
     */
    lateinit var listener: MemoMakeCallback

    private val addGalleryItem = WrapMemoGallery(null, MemoGalleryViewType.ADD_GALLERY)
    private val galleries = MutableLiveData<List<WrapMemoGallery>>(listOf(addGalleryItem))

    fun getGalleries(): LiveData<List<WrapMemoGallery>> = galleries

    /**
     * Called by the add-gallery cell; the screen asks for the image source.
     */
    fun onAddGalleryClick() {
        listener.onAddGalleryClick()
    }

    fun addGallery(filePath: String) {
        // Appending keeps the add cell first; the new image's numeric fields start at 0.
        galleries.value = galleries.value.orEmpty() +
                WrapMemoGallery(MemoGallery(0, filePath, 0), MemoGalleryViewType.GALLERY)
    }

    fun removeGallery(item: WrapMemoGallery) {
        // Removes the first element that equals item.
        galleries.value = galleries.value.orEmpty() - item
    }

    /**
     * Saves the memo for the class (table title and cell index) with the images added so far.
     */
    fun saveMemo(timeTableTitle: String, timeTableIndex: Int, content: String): Observable<Long> {
        val memoItem = MemoItem(0, timeTableTitle, timeTableIndex, content, Date())
        // mapNotNull drops the add cell, whose memoGallery is null, so only picked images are
        // saved.
        val memoGalleries = galleries.value.orEmpty().mapNotNull { it.memoGallery }
        return memoUseCase.insertMemo(memoItem, memoGalleries)
    }

    /**
     * The stored images of a memo, for reading it.
     */
    fun loadGalleries(memoId: Int): Observable<List<WrapMemoGallery>> =
        memoUseCase.getMemoGalleries(memoId).map { list ->
            list.map { WrapMemoGallery(it, MemoGalleryViewType.GALLERY) }
        }
}

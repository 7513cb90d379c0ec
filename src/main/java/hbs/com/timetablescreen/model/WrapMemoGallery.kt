package hbs.com.timetablescreen.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One cell of a memo's image list: the add button (no memoGallery) or a stored image.
 */
@Parcelize
data class WrapMemoGallery(
    val memoGallery: MemoGallery?,
    val viewType: MemoGalleryViewType
) : Parcelable

/**
 * type is the RecyclerView view type of the cell.
 */
enum class MemoGalleryViewType(val type: Int) {
    ADD_GALLERY(0), GALLERY(1)
}

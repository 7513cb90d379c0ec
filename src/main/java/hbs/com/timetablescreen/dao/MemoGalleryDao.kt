/*
 * Stores gallery rows that belong to a memo through memo_id.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import hbs.com.timetablescreen.model.MemoGallery

@Dao
interface MemoGalleryDao {
    @Insert
    fun insertMemoGallery(memoGallery: MemoGallery): Long

    /**
     * Returns every gallery row linked to the memo, or an empty list when there are none.
     */
    @Query("SELECT * FROM MemoGallery WHERE memo_id =:memoId")
    fun getMemoGalleries(memoId: Int): List<MemoGallery>

    /**
     * Removes all galleries for a memo. This is a separate call from deleting the MemoItem row
     * itself.
     */
    @Query("DELETE FROM MemoGallery WHERE memo_id =:memoId")
    fun deleteMemoGalleries(memoId: Int)
}

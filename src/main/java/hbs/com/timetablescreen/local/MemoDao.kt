package hbs.com.timetablescreen.local

import hbs.com.timetablescreen.dao.MemoDataBase
import hbs.com.timetablescreen.model.MemoGallery

/**
 * Memo gallery rows of MemoDataBase (RepositoryModule provides it as the memo gallery repository).
 */
class MemoDao(private val memoDataBase: MemoDataBase) {

    fun insertMemoGallery(memoGallery: MemoGallery): Long =
        memoDataBase.memoGalleryDao().insertMemoGallery(memoGallery)

    fun getMemoGalleries(memoId: Int): List<MemoGallery> = memoDataBase.memoGalleryDao().getMemoGalleries(memoId)
}

package hbs.com.timetablescreen.local

import hbs.com.timetablescreen.dao.MemoDataBase
import hbs.com.timetablescreen.model.MemoItem

/**
 * Memo rows of MemoDataBase.
 */
class MemoRepository(private val memoDataBase: MemoDataBase) {

    fun getAllMemos(): List<MemoItem> = memoDataBase.memoItemDao().getAllMemoItems()

    /**
     * Memos linked to one timetable slot, by the timetable's title and the slot's index.
     */
    fun getMemos(timeTableTitle: String, timeTableIndex: Int): List<MemoItem> =
        memoDataBase.memoItemDao().getMemoItemsByTimetable(timeTableTitle, timeTableIndex)

    fun insertMemo(memoItem: MemoItem): Long = memoDataBase.memoItemDao().insertMemoItem(memoItem)

    /**
     * Its gallery rows go with it (MemoGallery's foreign key cascades).
     */
    fun deleteMemo(memoId: Int) = memoDataBase.memoItemDao().deleteMemoItem(memoId)
}

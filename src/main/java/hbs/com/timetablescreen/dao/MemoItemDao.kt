/*
 * Covers the create, read, update and delete operations for MemoItem, plus lookup by linked
 * timetable.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hbs.com.timetablescreen.model.MemoItem

@Dao
interface MemoItemDao {
    @Insert
    fun insertMemoItem(memoItem: MemoItem): Long

    @Query("SELECT * FROM MemoItem")
    fun getAllMemoItems(): List<MemoItem>

    /**
     * Room matches the row to update by the entity's primary key.
     */
    @Update
    fun updateMemoItem(memoItem: MemoItem)

    /**
     * The argument is compared with the id column, whatever its name suggests.
     */
    @Query("DELETE FROM MemoItem WHERE id = :position")
    fun deleteMemoItem(position: Int)

    /**
     * Both the linked title and the linked index must match for a memo to be returned.
     */
    @Query("SELECT * FROM MemoItem WHERE link_timetable_title =:timeTableTitle AND link_timetable_index = :timeTableIndex")
    fun getMemoItemsByTimetable(timeTableTitle: String, timeTableIndex: Int): List<MemoItem>
}

package hbs.com.timetablescreen.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import hbs.com.timetablescreen.model.TodoItem

import java.util.Date

@Dao
interface TodoItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTodoItem(todoItem: TodoItem): Long

    @Update
    fun updateTodoItem(todoItem: TodoItem)

    /**
     * Room deletes the row whose primary key equals the item's key. The other fields do not
     * matter.
     */
    @Delete
    fun deleteTodoItem(todoItem: TodoItem)

    /**
     * BETWEEN includes both ends and compares full millisecond instants. For example, a due date
     * exactly equal to `to` is returned.
     */
    @Query("Select * FROM TodoItem WHERE due_to BETWEEN :from AND :to")
    fun getTodoItemsDueBetween(from: Date, to: Date): List<TodoItem>

    /**
     * Passing null clears finish_at. The result is the number of rows changed, which is 0 when no
     * id matches.
     */
    @Query("UPDATE TodoItem SET finish_at = :finishedAt WHERE id = :todoItemId")
    fun updateFinishedAt(finishedAt: Date?, todoItemId: Long): Int
}

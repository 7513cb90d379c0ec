package hbs.com.timetablescreen.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import hbs.com.timetablescreen.model.TodoHistory

import java.util.Calendar

@Dao
interface TodoHistoryDao {
    @Query("SELECT * FROM TodoHistory")
    fun getAllTodoHistories(): List<TodoHistory>

    /**
     * REPLACE overwrites a history row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTodoHistory(todoHistory: TodoHistory): Long

    /**
     * The Calendar argument goes through CalendarConverter to its day's midnight in milliseconds.
     * For example, 09:15 and 22:40 on one day both match a finish_date stored for that day.
     */
    @Query("SELECT * FROM TodoHistory WHERE finish_date = :todayCalendar")
    fun getTodoHistoriesForToday(todayCalendar: Calendar): List<TodoHistory>

    @Query("SELECT * FROM TodoHistory WHERE todo_id = :todoId AND finish_date = :calendar")
    fun getTodoHistoriesByDate(todoId: Int, calendar: Calendar): List<TodoHistory>
}

package hbs.com.timetablescreen.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import hbs.com.timetablescreen.model.TodoHistory
import hbs.com.timetablescreen.model.TodoItem

/**
 * DateConverter keeps the full instant. CalendarConverter keeps only the day, so Date and Calendar
 * columns differ in precision.
 */
@Database(entities = [TodoItem::class, TodoHistory::class], version = 1)
@TypeConverters(DateConverter::class, CalendarConverter::class)
abstract class TodoDataBase: RoomDatabase() {
    abstract fun todoItemDao(): TodoItemDao
    abstract fun todoHistoryDao(): TodoHistoryDao
}

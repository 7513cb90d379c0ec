/*
 * Room database holding MemoItem and MemoGallery, with a DAO for each.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import hbs.com.timetablescreen.model.MemoGallery
import hbs.com.timetablescreen.model.MemoItem

/**
 * Because the converter is registered on the database, every Date field in both entities and their
 * DAOs is stored as epoch milliseconds.
 */
@Database(entities = [MemoItem::class, MemoGallery::class], version = 1)
@TypeConverters(TimestampDateConverter::class)
abstract class MemoDataBase : RoomDatabase() {
    abstract fun memoItemDao(): MemoItemDao
    abstract fun memoGalleryDao(): MemoGalleryDao
}

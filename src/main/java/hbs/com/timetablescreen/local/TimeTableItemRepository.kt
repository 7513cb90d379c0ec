/*
 * Wraps a TimeTableDbHelper and turns its raw cursors into TimeTableItem objects, while the other
 * methods pass calls straight through to the helper. The readers map fixed column positions into
 * items: 0 to 9 and 11, with 4 to 7 parsed as integers. When reading the main timetable fails,
 * they recreate the table through clearAllItems, so a row that fails to parse clears the stored
 * items instead of surfacing an error.
 */
package hbs.com.timetablescreen.local

import android.database.Cursor

import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.model.AlarmTimeTableItem
import hbs.com.timetablescreen.model.TimeTableItem

class TimeTableItemRepository {
    /**
     * This is the only collaborator: every method delegates to it, and the repository keeps no
     * state of its own.
     */
    private val timeTableDao: TimeTableDbHelper

    constructor(timeTableDBAs: TimeTableDbHelper) {
        timeTableDao = timeTableDBAs
    }

    fun deleteAllTables() {
        timeTableDao.createTable()
    }

    fun dropTable(tableName: String) {
        timeTableDao.dropTable(tableName)
    }

    val timeTableName: String get() {
        return timeTableDao.tableName
    }

    fun insertItem(timeTableItem: TimeTableItem): Long {
        return timeTableDao.insertItem(timeTableItem)
    }

    fun clearAllItems() {
        timeTableDao.recreateTable()
    }

    fun deleteItem(timeTableItem: TimeTableItem) {
        timeTableDao.deleteItem(timeTableItem)
    }

    val alarmTimeTableItems: List<AlarmTimeTableItem>
        get() {
            // Walks every table the helper lists and keeps only names containing the substring
            // "TABLE". Each row is paired with its table name so callers know where it came from.
            // A table whose cursor is null or empty adds nothing.
            val list = mutableListOf<AlarmTimeTableItem>()
            for (table in timeTableDao.listTableNames()) {
                if (table.contains("TABLE")) {
                    val itemCursor = timeTableDao.queryTable(table)
                    if (itemCursor != null && itemCursor.moveToFirst()) {
                        do {
                            // Column 10 is skipped here, unlike in timeTableItems. A non-numeric
                            // value in columns 4 to 7 makes toInt throw NumberFormatException, and
                            // nothing in this getter catches it.
                            val timeTableItem: TimeTableItem = TimeTableItem(itemCursor.getString(0), itemCursor.getString(1), itemCursor.getString(2), itemCursor.getString(3), itemCursor.getString(4).toInt(), itemCursor.getString(5).toInt(), itemCursor.getString(6).toInt(), itemCursor.getString(7).toInt(), itemCursor.getString(8), itemCursor.getString(9), itemCursor.getString(11))
                            list.add(AlarmTimeTableItem(table, timeTableItem))
                        } while (itemCursor.moveToNext())
                    }
                }
            }
            return list
        }

    /**
     * Reads the main timetable. On any Exception it recreates the table, invokes failCallback
     * once, and still returns the items read before the failure. For example, if row 3 fails, rows
     * 1 and 2 come back even though the table was just cleared.
     */
    fun getTimeTableItemsOrFail(failCallback: () -> Unit): ArrayList<TimeTableItem> {
        val list = ArrayList<TimeTableItem>()
        try {
            // use closes the cursor even when a row fails to parse, before the catch clears the
            // table.
            timeTableDao.queryTimeTable().use { itemCursor ->
                if (itemCursor.moveToFirst()) {
                    do {
                        list.add(TimeTableItem(itemCursor.getString(0), itemCursor.getString(1), itemCursor.getString(2), itemCursor.getString(3), itemCursor.getString(4).toInt(), itemCursor.getString(5).toInt(), itemCursor.getString(6).toInt(), itemCursor.getString(7).toInt(), itemCursor.getString(8), itemCursor.getString(9), itemCursor.getString(11)))
                    } while (itemCursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            clearAllItems()
            failCallback()
        }
        return list
    }

    val timeTableItems: ArrayList<TimeTableItem>
        get() {
            // Does the same read as getTimeTableItemsOrFail but also passes column 10 as an Int,
            // and it never notifies the caller. The outer catch also swallows Errors and any
            // failure from clearAllItems itself, so the getter always returns a list, possibly a
            // partial one.
            val list = ArrayList<TimeTableItem>()
            try {
                try {
                    timeTableDao.queryTimeTable().use { itemCursor ->
                        if (itemCursor.moveToFirst()) {
                            do {
                                list.add(TimeTableItem(itemCursor.getString(0), itemCursor.getString(1), itemCursor.getString(2), itemCursor.getString(3), itemCursor.getString(4).toInt(), itemCursor.getString(5).toInt(), itemCursor.getString(6).toInt(), itemCursor.getString(7).toInt(), itemCursor.getString(8), itemCursor.getString(9), itemCursor.getString(11), itemCursor.getInt(10)))
                            } while (itemCursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    clearAllItems()
                }
            } catch (e: Throwable) {
                // any further failure still returns the rows read so far
            }
            return list
        }

    fun queryTable(tableName: String): Cursor? {
        // The returned cursor is not closed here, so the caller owns it and must close it.
        return timeTableDao.queryRowsWithNullIndex(tableName)
    }

    fun queryTableItem(tableName: String, tableIndex: String): Cursor? {
        return timeTableDao.queryItemByIndex(tableName, tableIndex)
    }

    fun deleteTableAt(index: Int) {
        timeTableDao.setTableIndex(index)
    }

    fun swapItems(tempTableItem: TimeTableItem, currentTableItem: TimeTableItem) {
        timeTableDao.updateItem(tempTableItem, currentTableItem)
    }
}

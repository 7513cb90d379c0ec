package hbs.com.timetablescreen.utils

import com.google.gson.Gson
import hbs.com.timetablescreen.model.TimeTableItem

class MemoResourceManager(private val resourceProvider: ResourceProvider) {

    /**
     * Name and item go under separate keys, so getTimeTableTitle and getSelectedTimeTableItem read them independently.
     */
    fun set(tableName: String, timeTableItem: TimeTableItem) {
        val tableItemGson = Gson()
        val jsonMemoString = tableItemGson.toJson(timeTableItem)

        resourceProvider.putString(tableNameKey, tableName)
        resourceProvider.putString(itemKey, jsonMemoString)
    }

    fun getSelectedTimeTableItem(): TimeTableItem {
        val tableItemGson = Gson()
        val jsonItemMemoString = resourceProvider.get(itemKey, "") ?: ""
        // Gson rebuilds the item from the JSON written by set.
        return tableItemGson.fromJson(jsonItemMemoString, TimeTableItem::class.java)
    }

    fun getTimeTableTitle(): String {
        return resourceProvider.get(tableNameKey, "") ?: ""
    }

    private val tableNameKey = "MEMO_TABLE_NAME"
    private val itemKey = "MEMO_TIMETABLE_ITEM"
}

package hbs.com.timetablescreen.utils

import com.google.gson.Gson
import hbs.com.timetablescreen.model.TimeTableItem

class MemoResourceManager(private val resourceProvider: ResourceProvider) {

    /**
     * Name and item go under separate keys, so loadTableName and load read them independently.
     */
    fun save(tableName: String, timeTableItem: TimeTableItem) {
        val tableItemGson = Gson()
        val jsonMemoString = tableItemGson.toJson(timeTableItem)

        resourceProvider.put(tableNameKey, tableName)
        resourceProvider.put(itemKey, jsonMemoString)
    }

    fun load(): TimeTableItem {
        val tableItemGson = Gson()
        val jsonItemMemoString = resourceProvider.get(itemKey, "") ?: ""
        // Gson rebuilds the item from the JSON written by save.
        return tableItemGson.fromJson(jsonItemMemoString, TimeTableItem::class.java)
    }

    fun loadTableName(): String {
        return resourceProvider.get(tableNameKey, "") ?: ""
    }

    private val tableNameKey = "MEMO_TABLE_NAME"
    private val itemKey = "MEMO_TIMETABLE_ITEM"
}

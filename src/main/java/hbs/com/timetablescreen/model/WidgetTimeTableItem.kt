package hbs.com.timetablescreen.model

/**
 * One row of the weekly widget list: a class, or an empty slot before it.
 */
data class WidgetTimeTableItem(
    val timeTableItem: TimeTableItem,
    val viewType: ViewType
)

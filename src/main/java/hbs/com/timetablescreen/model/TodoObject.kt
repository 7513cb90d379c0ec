package hbs.com.timetablescreen.model

object TodoObject {
    const val CYCLE = -2
    const val NONE_CYCLE = -1
    const val EMPTY_CATEGORY = ""
    /**
     * Out-of-range index meaning no timetable is linked; Builder checks against it.
     */
    const val EMPTY_TABLE_INDEX = 99999999
    const val EMPTY_TABLE_TITLE = ""
}

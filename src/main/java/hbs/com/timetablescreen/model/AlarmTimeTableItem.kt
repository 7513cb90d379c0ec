package hbs.com.timetablescreen.model

/**
 * 알람을 등록할때 보여야 하는 데이터 객체
 */
data class AlarmTimeTableItem(
        val tableName: String,
        val timeTableItem: TimeTableItem
)

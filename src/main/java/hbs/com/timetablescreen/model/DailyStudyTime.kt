package hbs.com.timetablescreen.model

import java.util.Date

/**
 * 일간 시간 entity
 */
data class DailyStudyTime(
        var whenDay: Date,
        var studyTime: String?,
        var isStudyFlag: Boolean
)

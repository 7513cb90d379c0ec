package hbs.com.timetablescreen.model

/**
 * 공부한 일기데이터를 저장한 객체
 */
data class ManageDairyItem(val date: String, val studyTime: Int)

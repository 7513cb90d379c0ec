package hbs.com.timetablescreen.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 일일별 공부시간을 저장하는 entity
 */
@Entity
data class DailyTime(@PrimaryKey var whenDay: String, @ColumnInfo(name = "study_time") var studyTime: String?)

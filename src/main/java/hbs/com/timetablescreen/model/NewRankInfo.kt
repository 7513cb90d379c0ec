/*
 * Holds one day's study time and country code. dateAt defaults to the current date as yyyyMMdd
 * when the object is created.
 */
package hbs.com.timetablescreen.model

import java.text.SimpleDateFormat
import java.util.Date

data class NewRankInfo(
    val todayStudyTime: Long,
    val countryCode: String,
    val dateAt: String = SimpleDateFormat("yyyyMMdd").format(Date())
)

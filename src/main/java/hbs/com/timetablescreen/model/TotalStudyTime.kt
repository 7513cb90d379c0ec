/*
 * Pairs a string id with an integer study time value.
 */
package hbs.com.timetablescreen.model

data class TotalStudyTime(val id: String, val studyTime: Int)

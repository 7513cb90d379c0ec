/*
 * One ranking row: rank, user, time text, a flag for the own row, and a nullable country code that
 * defaults to empty.
 */
package hbs.com.timetablescreen.model

data class RankInfo(val rank: Int, val userId: String, val time: String, val myRankFlag: Boolean, val countryCode: String? = "")

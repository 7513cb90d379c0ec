/*
 * Holds a package name together with its usage time as a Long.
 */
package hbs.com.timetablescreen.model

data class UsageAppInfo(
    val packageName: String,
    val usingTime: Long
)

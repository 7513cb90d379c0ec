/*
 * Holds the data for one graph: a header title, a calendar and per-square study times.
 */
package hbs.com.jandiview.model

import java.util.Calendar

/**
 * Data class equality compares all three fields, and JandiDiff relies on that.
 */
data class Jandi(
    val headerTitle: String,
    val calendar: Calendar,
    val studyTime: List<Int>
)

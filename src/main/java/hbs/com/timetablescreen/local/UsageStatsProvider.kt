package hbs.com.timetablescreen.local

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import java.util.Calendar

/**
 * Reads app usage from the system's UsageStatsManager; the app needs the usage-access permission,
 * without which the list is empty.
 */
class UsageStatsProvider(private val context: Context) {

    /**
     * Daily usage buckets between the two calendars, one entry per app and day.
     */
    fun queryUsageStats(startCalendar: Calendar, endCalendar: Calendar): List<UsageStats> {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        return usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            startCalendar.timeInMillis,
            endCalendar.timeInMillis
        ) ?: emptyList()
    }
}

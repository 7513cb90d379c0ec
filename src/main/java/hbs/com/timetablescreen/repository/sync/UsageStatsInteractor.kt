/*
 * Fetches usage stats between two calendars by delegating to UsageStatsProvider.queryUsageStats.
 */
package hbs.com.timetablescreen.repository.sync

import android.app.usage.UsageStats

import hbs.com.timetablescreen.local.UsageStatsProvider

import java.util.Calendar

class UsageStatsInteractor(private val usageRepository: UsageStatsProvider) {

    fun getUsageStats(startCalendar: Calendar, endCalendar: Calendar) : List<UsageStats>{
        return usageRepository.queryUsageStats(startCalendar, endCalendar)
    }

}

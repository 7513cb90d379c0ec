/*
 * Supplies utility helpers built from the application Context, except TooltipHelper, which needs
 * no arguments. Because this is an object with @JvmStatic providers, Dagger calls them without
 * creating a module instance.
 */
package hbs.com.timetablescreen.di

import android.content.Context
import dagger.Module
import dagger.Provides
import hbs.com.timetablescreen.utils.AdManager
import hbs.com.timetablescreen.utils.HourCounter
import hbs.com.timetablescreen.utils.NotificationHelper
import hbs.com.timetablescreen.utils.TooltipHelper
import javax.inject.Singleton

@Module
object HelperModule {
    @JvmStatic
    @Provides
    @Singleton
    fun provideSettingsHelper(
        context: Context
    ): AdManager {
        return AdManager(context)
    }

    @JvmStatic
    @Provides
    fun provideResourceHelper(
        context: Context
    ): HourCounter {
        return HourCounter(context)
    }

    @JvmStatic
    @Provides
    fun provideNotificationHelper(
        context: Context
    ): NotificationHelper {
        return NotificationHelper(context)
    }

    @JvmStatic
    @Provides
    fun provideClockHelper(

    ): TooltipHelper {
        return TooltipHelper()
    }
}

/*
 * Provides BillingManager from the Context and a ResourceProvider; the binding is unscoped, so
 * each injection builds a new manager.
 */
package hbs.com.timetablescreen.di

import android.content.Context
import dagger.Module
import dagger.Provides
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.billing.BillingManager

@Module
class UtilModule {
    @Provides
    fun provideCache(
        context: Context,
        resourceProvider: ResourceProvider
    ): BillingManager {
        return BillingManager(context, resourceProvider)
    }
}

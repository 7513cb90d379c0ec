/*
 * Dagger module that supplies the Application as Context and builds ResourceProvider and
 * MemoResourceManager from it, creating a new instance on every request because no scope is
 * declared.
 */
package hbs.com.timetablescreen.di.component

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import hbs.com.timetablescreen.utils.MemoResourceManager
import hbs.com.timetablescreen.utils.ResourceProvider

@Module
class AppModule(private val application: Application) {
    @Provides
    fun provideContext(): Context {
        return application
    }

    @Provides
    fun provideResourceHelper(resourceProvider: ResourceProvider): MemoResourceManager =
        MemoResourceManager(resourceProvider)

    @Provides
    fun provideResourceProvider(context: Context): ResourceProvider  =
        ResourceProvider(context)

}

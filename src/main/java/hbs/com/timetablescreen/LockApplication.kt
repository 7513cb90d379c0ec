/*
 * Installs MultiDex as soon as the base context is attached, then in onCreate builds the
 * dependency component with an AppModule wrapping this application and injects into it before the
 * framework's onCreate runs.
 */
package hbs.com.timetablescreen

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import hbs.com.timetablescreen.di.component.ApplicationComponent
import hbs.com.timetablescreen.di.component.AppModule
import hbs.com.timetablescreen.di.component.DaggerAppComponent

class LockApplication : Application() {

    var initialized: Boolean = false
    lateinit var applicationComponent: ApplicationComponent
    val dataVersion: Int = 1989

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {

        applicationComponent = DaggerAppComponent.builder()
            .module(AppModule(this))
            .build()
        applicationComponent.inject(this)
        super.onCreate()

    }

}

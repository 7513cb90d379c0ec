package hbs.com.timetablescreen

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import hbs.com.timetablescreen.di.component.ApplicationComponent
import hbs.com.timetablescreen.di.component.ApplicationModule
import hbs.com.timetablescreen.di.component.DaggerApplicationComponent

class LockApplication : Application() {

    var initialized: Boolean = false
    lateinit var applicationComponent: ApplicationComponent
    val dataVersion: Int = 1989

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes from secondary dex files
        // can load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {

        // The component is built and injected before super.onCreate, so it is ready before any
        // other startup code runs.
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
        applicationComponent.inject(this)
        super.onCreate()

    }

}

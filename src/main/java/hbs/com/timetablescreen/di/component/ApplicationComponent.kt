/*
 * Root Dagger component built with AppModule; it injects LockApplication and hands out the builder
 * for ActivityComponent, which inherits its bindings.
 */
package hbs.com.timetablescreen.di.component

import dagger.Component
import hbs.com.timetablescreen.LockApplication
import hbs.com.timetablescreen.di.activity.ActivityComponent

@Component(modules = [AppModule::class])
interface ApplicationComponent {
    fun activityBuilder(): ActivityComponent.ActivityComponentBuilder
    fun inject(application: LockApplication)
}

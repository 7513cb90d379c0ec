/*
 * Declares a Dagger subcomponent that performs member injection for a fixed set of activities and
 * exposes a builder for the nested fragment-level UiComponent. It declares no modules of its own,
 * so every binding it supplies comes from its parent, ApplicationComponent, which hands out
 * ActivityComponentBuilder. The expected order is to obtain the builder from the parent, build
 * this component, call the inject overload matching the activity, and build a UiComponent from it
 * when fragments need injection.
 */
package hbs.com.timetablescreen.di.activity

import dagger.Subcomponent
import hbs.com.timetablescreen.activity.GoalActivity
import hbs.com.timetablescreen.viewmodel.injection.UiComponent
import hbs.com.timetablescreen.ui.crop.CropActivity
import hbs.com.timetablescreen.ui.lockscreen.LockScreenActivity
import hbs.com.timetablescreen.ui.option.OptionActivity
import hbs.com.timetablescreen.ui.profile.ProfileActivity
import hbs.com.timetablescreen.ui.shop.ShopActivity
import hbs.com.timetablescreen.ui.timetable.ChangeTimeTableActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable_make.TimeTableMakeActivityKotlin
import hbs.com.timetablescreen.ui.timetable_update.TimeTableUpdateActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoListActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_read.MemoReadActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveActivity
import hbs.com.timetablescreen.ui.todo.TodoRegisterActivity
import hbs.com.timetablescreen.ui.todo.TodoUpdateActivity
import hbs.com.timetablescreen.ui.usage.UsageActivity
import hbs.com.timetablescreen.ui.usage.UsageTimerActivity

@Subcomponent
interface ActivityComponent {

    /**
     * Dagger picks the overload by the argument's declared type and injects only that class's
     * members, so each new activity needs its own overload here.
     */
    fun inject(activity: ShopActivity)
    
    fun inject(activity: OptionActivity)
    fun inject(activity: MemoListActivity)
    fun inject(activity: MemoMakeActivity)
    fun inject(activity: LockScreenActivity)
    
    fun inject(activity: UsageActivity)
    fun inject(activity: GoalActivity)
    fun inject(activity: ChangeTimeTableActivity)
    fun inject(activity: TimeTableMakeActivityKotlin)
    fun inject(activity: MemoReadActivity)
    fun inject(activity: TimeTableActivity)
    fun inject(activity: CropActivity)
    fun inject(activity: MemoRemoveActivity)
    fun inject(activity: UsageTimerActivity)
    fun inject(activity: ProfileActivity)
    fun inject(activity: TodoRegisterActivity)
    fun inject(activity: TodoUpdateActivity)
    fun inject(activity: TimeTableUpdateActivity)
    /**
     * Child builder for fragments; a UiComponent built from it sees every binding visible to this
     * component.
     */
    fun uiComponentBuilder(): UiComponent.UiComponentBuilder

    @Subcomponent.Builder
    interface ActivityComponentBuilder {
        fun build(): ActivityComponent
    }
}

/*
 * Dagger subcomponent, built from ActivityComponent through UiComponentBuilder, that performs
 * member injection for a fixed set of fragments. It declares no modules, so each fragment receives
 * bindings inherited from ActivityComponent and ApplicationComponent, including AppModule's
 * Context, ResourceProvider and MemoResourceManager.
 */
package hbs.com.timetablescreen.viewmodel.injection

import dagger.Subcomponent
import hbs.com.timetablescreen.checkstudy.CheckTabsFragment
import hbs.com.timetablescreen.checkstudy.CheckTimeFragment
import hbs.com.timetablescreen.checkstudy.StudyStatusFragment
import hbs.com.timetablescreen.dashboard.DashboardFragment
import hbs.com.timetablescreen.ui.goal.GoalFragment
import hbs.com.timetablescreen.ui.option.OptionCommonFragment
import hbs.com.timetablescreen.ui.option.OptionFragment
import hbs.com.timetablescreen.ui.shop.removead.RemoveAdFragment
import hbs.com.timetablescreen.ui.shop.subscribe.SubscribeFragment
import hbs.com.timetablescreen.ui.timetable.AddTimeTableFragment
import hbs.com.timetablescreen.ui.timetable.ChangeTimeTableFragment
import hbs.com.timetablescreen.ui.timetable.TimeTableFragment
import hbs.com.timetablescreen.ui.timetable_update.TimeTableUpdateFragment
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoListFragment
import hbs.com.timetablescreen.ui.todo.TodoFragment

/**
 * Fragment 주입 컴포넌트.
 */
@Subcomponent
interface UiComponent {
    /**
     * Builder with no setters, since building needs nothing beyond what the parent component
     * already provides.
     */
    @Subcomponent.Builder
    interface UiComponentBuilder {
        fun build(): UiComponent
    }

    /**
     * Overloads are chosen by the argument's declared type, and parameter names play no part, so
     * reusing a name such as changeFragment changes nothing. A fragment without its own overload
     * here gets no injection.
     */
    fun inject(changeFragment: AddTimeTableFragment)

    fun inject(todoFragment: TodoFragment)

    fun inject(changeFragment: ChangeTimeTableFragment)
    fun inject(changeTimeTableFragment: TimeTableFragment)
    fun inject(todoupdateFragment: TimeTableUpdateFragment)

    fun inject(goalFragment: GoalFragment)
    fun inject(memoListFragment: MemoListFragment)

    fun inject(fragment: SubscribeFragment)
    fun inject(fragment: RemoveAdFragment)
    fun inject(optionFragment: OptionFragment)
    fun inject(optionFragment: OptionCommonFragment)

    fun inject(checkSTD: CheckTimeFragment)
    fun inject(checkTimeFragment: CheckTabsFragment)
    fun inject(checkTargetFragment: StudyStatusFragment)

    fun inject(dashboardFragment: DashboardFragment)
}

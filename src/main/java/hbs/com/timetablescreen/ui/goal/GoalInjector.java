/*
 * Writes a resource provider and a view-model factory into a GoalFragment's fields. The two
 * setters are independent and accept null.
 */
package hbs.com.timetablescreen.ui.goal;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.ResourceProvider;

public final class GoalInjector {

    public static void setUtils(GoalFragment fragment, ResourceProvider utils) {
        fragment.resourceProvider = (utils);
    }

    public static void setSettings(GoalFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = (viewModelFactory);
    }
}

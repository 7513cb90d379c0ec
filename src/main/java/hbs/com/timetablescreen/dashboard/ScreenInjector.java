/*
 * Hands a view-model factory to a DashboardFragment by assigning its field directly; null is not
 * rejected.
 */
package hbs.com.timetablescreen.dashboard;

import hbs.com.timetablescreen.di.ViewModelFactory;

public final class ScreenInjector {
    public static void injectDependency(DashboardFragment fragment, ViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}

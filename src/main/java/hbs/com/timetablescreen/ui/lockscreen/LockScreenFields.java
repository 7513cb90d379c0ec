/*
 * Static setters that store a ResourceProvider and a TimeTableViewModel in the package-private
 * fields of a given LockScreenActivity, which reads both from onCreate on.
 */
package hbs.com.timetablescreen.ui.lockscreen;

import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel;
import hbs.com.timetablescreen.utils.ResourceProvider;

public final class LockScreenFields {

    public static void setPrefs(LockScreenActivity instance, ResourceProvider prefs) {
        instance.prefs = prefs;
    }

    public static void setPresenter(LockScreenActivity instance, TimeTableViewModel presenter) {
        instance.presenter = presenter;
    }
}

/*
 * A Kotlin no-argument function that, when invoked, calls the activity's onDbError to show the
 * no-database toast, then returns null.
 */
package hbs.com.timetablescreen.ui.lockscreen;

import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    public final LockScreenActivity activity;
    public ReloadAction(LockScreenActivity activity) {
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        activity.onDbError();
        return null;
    }
}

/*
 * As an RxJava error Consumer, records each Throwable in Crashlytics as a non-fatal exception.
 */
package hbs.com.timetablescreen.ui.timetable

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter: io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}

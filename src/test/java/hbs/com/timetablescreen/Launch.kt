package hbs.com.timetablescreen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import hbs.com.timetablescreen.activity.SplashActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as Android does: LockApplication and its graph, the manifest's launcher
 * (SplashActivity), then the home screen it opens. [extras] is applied to the launcher's intent.
 */
fun launchHome(extras: Intent.() -> Unit = {}): TimeTableActivity {
    val app = RuntimeEnvironment.getApplication()
    assertTrue(app is LockApplication)
    // Android creates the manifest's providers with the process (WorkManager's start among them);
    // Robolectric creates one only when it is first asked for.
    app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
    assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    idle(Duration.ofSeconds(5))
    return startNext(splash, TimeTableActivity::class.java)
}

/** The activity that [from] started last, started as Android would, after checking its class. */
fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
    val next = shadowOf(from).nextStartedActivity
    assertEquals(type.name, next.component!!.className)
    val activity = Robolectric.buildActivity(type, next).setup().get()
    idle()
    return activity
}

/** Lets the main looper run what is due (and what falls due within [time]). */
fun idle(time: Duration = Duration.ZERO) {
    shadowOf(Looper.getMainLooper()).idleFor(time)
}

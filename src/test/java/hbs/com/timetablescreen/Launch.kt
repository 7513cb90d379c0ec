package hbs.com.timetablescreen

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.firestore.FirebaseFirestore
import androidx.startup.AppInitializer
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.impl.WorkManagerImpl
import hbs.com.timetablescreen.activity.SplashActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Starts the app as Android does: LockApplication and its graph, the manifest's launcher
 * (SplashActivity), then the home screen it opens. [extras] is applied to the launcher's intent.
 */
fun launchHome(extras: Intent.() -> Unit = {}): TimeTableActivity {
    val app = RuntimeEnvironment.getApplication()
    assertTrue(app is LockApplication)
    startProviders()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
    assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    idle(Duration.ofSeconds(5))
    return startNext(splash, TimeTableActivity::class.java)
}

/**
 * Creates the manifest's content providers, as Android does when the app's process starts and
 * Robolectric doesn't (WorkManager starts through one).
 */
fun startProviders() {
    // WorkManager keeps its instance in static fields, which outlive one test's application
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
    // so does the factory that hands AndroidViewModels their application (one per process on a device)
    ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
    // the cloud stand-in keeps its documents and listeners in memory: each test's app starts on an empty one
    FirebaseFirestore.getInstance().let {
        ReflectionHelpers.getField<MutableMap<*, *>>(it, "collections").clear()
        ReflectionHelpers.getField<MutableList<*>>(it, "listeners").clear()
        ReflectionHelpers.setField(it, "mainHandler", null)
    }
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
    }
}

/** The activity that [from] started last, started as Android would, after checking its class. */
fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
    val next = shadowOf(from).nextStartedActivity
    assertEquals(type.name, next.component!!.className)
    val activity = Robolectric.buildActivity(type, next).setup().get()
    idle()
    return activity
}

/** [activity] made again from the state it saves, as Android does when the screen turns. */
fun <T : Activity> rotate(activity: T): T {
    val state = Bundle()
    InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state)
    val turned = Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get()
    idle()
    return turned
}

/** Lets the main looper run what is due (and what falls due within [time]). */
fun idle(time: Duration = Duration.ZERO) {
    shadowOf(Looper.getMainLooper()).idleFor(time)
}

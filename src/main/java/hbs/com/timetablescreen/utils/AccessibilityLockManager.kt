/*
 * Keeps one shared context and a lock flag, and uses them to start or stop LockScreenService and
 * to open the accessibility settings screen. init or setContext must run before startLockScreen,
 * stopLockScreen or isServiceRunning. startLockScreen starts the service only while
 * LockWindowAccessibilityService is among the running services. It opens settings only when the
 * flag is set and that service is not yet running.
 */
package hbs.com.timetablescreen.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.provider.Settings

class AccessibilityLockManager {

    private var context: Context? = null
    private var lockEnabled = false

    companion object {
        private var instance: AccessibilityLockManager? = null

        fun getInstance() : AccessibilityLockManager {
            if(instance == null) instance = AccessibilityLockManager()
            return instance as AccessibilityLockManager
        }
    }

    private fun requestAccessibilityPermission(activity: Activity) {
        if (!isServiceRunning(LockWindowAccessibilityService::class.java))
            activity.startActivityForResult(
                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
                3145
            )
    }

    fun startLockScreen(activity: Activity) {
        if(isServiceRunning(LockWindowAccessibilityService::class.java)) {
            activity.startService(Intent(context, LockScreenService::class.java))
        }
        if (lockEnabled) {
            requestAccessibilityPermission(activity)
        }
    }

    fun stopLockScreen() {
        context?.stopService(Intent(context, LockScreenService::class.java))
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun init(context: Context, lockEnabled: Boolean) {
        this.context = context
        this.lockEnabled = lockEnabled;
    }

    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        // The !! throws NullPointerException if neither init nor setContext has run; services are
        // matched by fully qualified class name.
        val manager: ActivityManager = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
}

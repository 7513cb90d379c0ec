package hbs.com.timetablescreen.utils

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * The accessibility service that the lock-screen option asks the user to turn on
 * (AccessibilityLockManager checks for it). While the system keeps it bound, LockScreenService may
 * bring LockScreenActivity up from the background when the screen turns off; it reads no events.
 */
class LockWindowAccessibilityService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }
}

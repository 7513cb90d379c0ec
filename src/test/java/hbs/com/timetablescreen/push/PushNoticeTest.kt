/*
 * Feeds two messages straight into ReceiveMessageUtil's onMessageReceived and reads what the
 * shadowed NotificationManager holds. A message with no notification body posts nothing. One
 * carrying the notification flag and a body posts exactly one notification: its text is the body,
 * and tapping it opens TimeTableActivity.
 */
package hbs.com.timetablescreen.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.utils.ReceiveMessageUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push notice received by the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushNoticeTest {

    /**
     * Builds a RemoteMessage from a Bundle of string pairs, in the form the messaging service
     * receives.
     */
    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

    @Test
    fun aNoticeIsShownAsANotificationThatOpensTheAppAndADataOnlyMessageIsNot() {
        val service = Robolectric.buildService(ReceiveMessageUtil::class.java).create().get()
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(message("gcm.n.data" to "x", "from" to "server"))
        assertEquals(0, manager.allNotifications.size)

        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.body" to "New term starts on Monday"))
        val shown = manager.allNotifications.single()
        assertEquals("New term starts on Monday", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The PendingIntent's saved intent names the activity a tap would start.
        assertEquals(TimeTableActivity::class.java.name,
            shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}

/*
 * Posts a high-priority notification, plain or with expandable big text, that opens the given
 * PendingIntent when tapped and then disappears. Both methods fetch the NotificationManager and,
 * on Android O and later, create the channel only if no channel with that id exists yet. They then
 * build through the shared builder field and post under one fixed id, so each new notification
 * from either method replaces the one shown before. Both fields are overwritten on every call and
 * carry nothing from one call to the next.
 */
package hbs.com.timetablescreen.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import hbs.com.timetablescreen.R

class HourCounter(private val context: Context) {

    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null

    fun showNotification(
        notiTitle: String,
        notiContent: String,
        channelId: String,
        channelTitle: String,
        channelDescription: String,
        pendingIntent: PendingIntent
    ) {

        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Only a missing channel is created; an existing channel with this id keeps the name,
            // description and settings it already has, so the channel arguments take effect only
            // on first creation.
            if (notificationManager!!.getNotificationChannel(channelId) == null) {
                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        channelTitle,
                        NotificationManager.IMPORTANCE_HIGH
                    )

                notificationChannel.description = channelDescription
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.lightColor = Color.GREEN
                // The platform reads this as alternating wait and vibrate durations in
                // milliseconds, so vibration starts at once with two 400 ms pulses.
                notificationChannel.vibrationPattern = longArrayOf(
                    0,
                    400,
                    200,
                    400,
                    1000
                )
                // Shows the full content on the lock screen as well.
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                notificationManager!!.createNotificationChannel(notificationChannel)
            }

            builder = NotificationCompat.Builder(context, channelId)

            // On O and later the builder is tied to the channel, and the channel's importance,
            // rather than setPriority, decides how the notification is presented.
            builder!!
                .setContentTitle(notiTitle)
                .setSmallIcon(R.drawable.app_icon)
                .setContentText(notiContent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)


        } else {

            // Below O there is no channel, so priority and these builder settings alone decide how
            // it appears; setDefaults is not applied on this path.
            builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(notiTitle)
                .setContentText(notiContent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

        }

        val notification = builder!!.setContentIntent(pendingIntent).build()

        notificationManager!!.notify(1118, notification)
    }

    fun showBigTextNotification(
        notiTitle: String,
        subTitle: String,
        notiContent: String,
        channelId: String,
        channelTitle: String,
        channelDescription: String,
        pendingIntent: PendingIntent
    ) {

        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The big text is shown when the notification is expanded, while setContentText supplies
        // the collapsed one-line text.
        val bigTextStyle = NotificationCompat.BigTextStyle()

        bigTextStyle.bigText(notiContent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Same channel rule as showNotification: both methods can share a channel id, and
            // whichever call creates the channel first fixes its settings.
            if (notificationManager!!.getNotificationChannel(channelId) == null) {
                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        channelTitle,
                        NotificationManager.IMPORTANCE_HIGH
                    )

                notificationChannel.description = channelDescription
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.lightColor = Color.GREEN
                notificationChannel.vibrationPattern = longArrayOf(
                    0,
                    400,
                    200,
                    400,
                    1000
                )
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                notificationManager!!.createNotificationChannel(notificationChannel)
            }

            builder = NotificationCompat.Builder(context, channelId)

            builder!!
                .setContentTitle(notiTitle)
                .setSmallIcon(R.drawable.app_icon)
                .setContentText(notiContent)
                .setSubText(subTitle)
                .setStyle(bigTextStyle)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)


        } else {

            // Below O the sub title is not set, so only the title, content and big text appear.
            builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(notiTitle)
                .setContentText(notiContent)
                .setStyle(bigTextStyle)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

        }

        val notification = builder!!.setContentIntent(pendingIntent).build()

        notificationManager!!.notify(1118, notification)
    }
}

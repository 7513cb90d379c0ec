/*
 * Receives Firebase Cloud Messaging pushes and turns each notification body into a system
 * notification that opens TimeTableActivity when tapped. onMessageReceived handles only messages
 * that carry a notification payload, so data-only messages produce nothing. showNotification
 * builds the tap intent and the notification. On Android O and above it first makes sure the
 * channel exists. It then posts the notification under a fixed id.
 */
package hbs.com.timetablescreen.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity;

public class ReceiveMessageUtil extends FirebaseMessagingService {

    /**
     * 메시지 수신 핸들러
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if(remoteMessage.getNotification() != null) {
            String message = remoteMessage.getNotification().getBody();
            showNotification(message);
        }
    }

    private void showNotification(String message) {
        // CLEAR_TOP makes a TimeTableActivity that is already in the task come to the front, and
        // any activities above it are closed.
        Intent intent = new Intent(this, TimeTableActivity.class);
        //if activity is already opened just take it up and reuse
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once. Request code 9103 keeps it
        // separate from other PendingIntents with different codes.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 9103,
                intent,
                PendingIntent.FLAG_ONE_SHOT);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSound)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 every notification must belong to a channel. Creating a channel whose id
        // already exists only updates its name, so repeating this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Damda",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The id is always 9103, so each new message replaces the notification already shown
        // instead of adding another one.
        notificationManager.notify(9103, notificationBuilder.build());
    }
}

/*
 * Turns each incoming FCM message into a system notification that opens SplashActivity, passing
 * the message's "deepLink" data as the "alert" extra. The title and body come from the
 * notification payload when one is present. The notification is posted on the default channel,
 * which is created on Android O and later.
 */
package com.cytevo.manager.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.cytevo.manager.R;
import com.cytevo.manager.ui.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CytevoFirebaseMessagingService extends FirebaseMessagingService {

    public CytevoFirebaseMessagingService() {
        // Required empty constructor
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        sendNotification(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Only delegates; the token is not stored here.
        super.onNewToken(token);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        // The time, cast to int, serves as the PendingIntent request code, so each message gets
        // its own PendingIntent with its own extra instead of updating an earlier one.
        int notificationID = (int)System.currentTimeMillis();

        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP removes activities above a running SplashActivity, and SINGLE_TOP delivers the
        // intent to it instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The extra is null when the data has no "deepLink" key.
        intent.putExtra("alert", remoteMessage.getData().get("deepLink"));

        // We can add more key-value pair here as needed
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_MUTABLE);
        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        // A data-only message has no notification payload, so getNotification() returns null
        // and the title and text are left empty.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this,
                        channelId)
                        .setContentTitle(notification != null ? notification.getTitle() : null)
                        .setContentText(notification != null ? notification.getBody() : null)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                                R.mipmap.ic_launcher))
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE
                                | NotificationCompat.DEFAULT_LIGHTS)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels are required from Android O; creating one with an existing id does not add a
        // duplicate.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 1000 makes each new notification replace the previous one if it is still
        // showing.
        notificationManager.notify(1000, notificationBuilder.build());
    }
}

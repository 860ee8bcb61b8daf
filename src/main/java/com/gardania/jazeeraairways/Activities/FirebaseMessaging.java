/*
 * Receives Firebase Cloud Messaging pushes and passes those marked as CleverTap messages to the
 * CleverTap library, which builds and shows the notification. onMessageReceived calls
 * cleverNotify. cleverNotify first makes sure the "promotional" channel exists on Android 8.0 and
 * later, then copies the message's data map into a Bundle for the library calls. onNewToken only
 * logs the new registration token. Two private helpers build notifications straight from a message
 * body. One opens SliderMenuActivity on channel "my_channel_01". The other uses high channel
 * importance or high priority, depending on the Android version.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.LauncherActivity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gardania.jazeeraairways.R;

import java.util.Map;

public class FirebaseMessaging extends FirebaseMessagingService {

    /**
     * The whole handling is wrapped in a catch, so a failure while building a notification is
     * printed rather than thrown out of the service callback.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            cleverNotify(remoteMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The channel is created before the data check, so the "promotional" channel gets registered
     * even for a message whose data map is empty.
     */
    private void cleverNotify(RemoteMessage remoteMessage) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel("promotional", "promotional", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        try {
            // Messages with no data payload are skipped; only the key/value data map is read here,
            // never the notification part of the RemoteMessage.
            if (remoteMessage.getData().size() > 0) {
                Bundle notificationData = new Bundle();
                // Each entry is copied as a string extra because the CleverTap calls take a
                // Bundle, not a Map.
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    notificationData.putString(entry.getKey(), entry.getValue());
                }
                // From CleverTap
                if (CleverTapAPI.getNotificationInfo(notificationData).fromCleverTap) {
                    // The library renders the notification with the application context; a message
                    // not flagged fromCleverTap falls through, and nothing is shown.
                    CleverTapAPI.createNotification(getApplicationContext(), notificationData);
                }
            }
        } catch (Throwable t) {

            // Any Throwable from parsing or rendering ends here as a debug log, so it never
            // reaches the outer catch in onMessageReceived.
            Log.d("MYFCMLIST", "Error parsing FCM message", t);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is logged at error level and is not sent anywhere else in this class.
        Log.e("TAG", "onNewToken:--> " + s);
    }

    /**
     * Tapping this notification reopens SliderMenuActivity; FLAG_ACTIVITY_CLEAR_TOP removes any
     * activities above an existing instance of it.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, SliderMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the PendingIntent fire only once, and every call uses request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ic_notifiy);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8.0 and later a notification posted to a channel that does not exist is not
        // shown, so "my_channel_01" is created here before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
        // The id is the current time in milliseconds cast to int, which keeps only the low 32 bits
        // and so may be negative; two posts in the same millisecond share an id, and the second
        // replaces the first.
        notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Posts messageBody under the app name with the launcher icons on channel "my_channel_01", and
     * a tap targets LauncherActivity.
     */
    private void genNotification(String messageBody) {
        Intent intent = new Intent(this, LauncherActivity.class);
        Intent resultIntent = new Intent(this, SplashScreen1.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        //Adds the intent to the top of the stack
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // Flags 0 means an existing PendingIntent with request code 0 and an equal intent is
        // reused as it stands.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                0);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01");

        notificationBuilder.setContentTitle(getString(R.string.app_name))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setContentText(messageBody);

        // From Android 8.0 importance comes from the channel, so IMPORTANCE_HIGH and the red light
        // are set on the channel, whose description becomes this call's message body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "my_channel_01";
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            channel.setDescription(messageBody);
            channel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            channel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
        } else {
            // Before Android 8.0 the per-notification priority takes the place of channel
            // importance, and auto-cancel false keeps the notification after it is tapped.
            notificationBuilder.setContentTitle(getString(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setColor(ContextCompat.getColor(this, R.color.transparent))
                    .setContentText(messageBody)
                    .setAutoCancel(false);
            notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());

        }
    }


}

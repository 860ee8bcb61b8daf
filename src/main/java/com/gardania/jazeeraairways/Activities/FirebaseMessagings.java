/*
 * Receives Firebase Cloud Messaging pushes and passes each one to one of two push SDKs.
 * onMessageReceived checks the data payload: MoEngage payloads get the "moe_default_channel"
 * channel created first and are handed to MoEFireBaseHelper, and any other payload goes to
 * cleverNotify, which creates a "promotional" channel and lets CleverTap build the notification
 * from the data. A new token is only logged. Two further helpers build notifications directly on a
 * "my_channel_01" channel, which they create on Android O and later.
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

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.Map;

public class FirebaseMessagings extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        Utils.d("TAG", "onMessageReceived() called with: remoteMessage = [" + remoteMessage.getData() + "]");

        // Any exception from either path is caught and printed, so it does not escape
        // onMessageReceived.
        try {

            if (MoEPushHelper.getInstance().isFromMoEngagePlatform(remoteMessage.getData())) {
                Utils.d("TAG", "onMessageReceived() called with: Moengage ");
                // The channel must exist before the SDK posts on Android O and later; creating it
                // again with the same id adds no second channel.
                addMoeChannel();
                MoEFireBaseHelper.getInstance().passPushPayload(getApplicationContext(), remoteMessage.getData());
            } else {
                Utils.d("TAG", "onMessageReceived() called with: Clevertap ");
                cleverNotify(remoteMessage);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cleverNotify(RemoteMessage remoteMessage) {

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id and visible name are both "promotional".
            NotificationChannel channel = new NotificationChannel("promotional",
                    "promotional",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);

        }


        try {
            // The extras bundle is filled from the data map and handed to CleverTap, which posts
            // the notification.
            if (remoteMessage.getData().size() > 0) {
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData()
                        .entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                // Every value is copied as a string, since the data map holds only string pairs.
                CleverTapAPI.createNotification(getApplicationContext(), extras);
            }
        } catch (Throwable t) {
            // Throwable is caught, so even errors thrown inside CleverTap are only logged under
            // the MYFCMLIST tag.
            Utils.d("MYFCMLIST", "Error parsing FCM message", t);
        }

    }


    @Override
    public void onNewToken(String mToken) {
        super.onNewToken(mToken);

        // The token is only logged here; nothing in this class registers it anywhere.
        Utils.e("TAG", "onNewToken:--> " + mToken);
        
    }

    /**
     * Tapping opens SliderMenuActivity with CLEAR_TOP, and FLAG_ONE_SHOT lets the pending intent
     * be used once.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, SliderMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ic_notifiy);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);

        }
        // The id is the current time truncated to an int, so notifications posted in different
        // milliseconds get distinct ids and stack instead of replacing each other.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    private void genNotification(String messageBody1) {

        // Activity opened when the notification is tapped
        Intent pushNotificationIntent = new Intent(this, LauncherActivity.class);
        Intent intent = new Intent(this, SplashScreen1.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);

        // The tap target is pushNotificationIntent; the stack built above is not passed here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, pushNotificationIntent, 0);



        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "my_channel_01");
        mBuilder.setContentTitle(getString(R.string.app_name))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setContentText(messageBody1);


        // Handling through API 26 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later importance and lights are set on the channel, whose
            // description becomes the message text.
            NotificationChannel channel = new NotificationChannel("my_channel_01",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(messageBody1);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);

            mNotificationManager.createNotificationChannel(channel);
            mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
        } else {
            // handling through API before 26
            mBuilder.setContentTitle(getString(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setColor(ContextCompat.getColor(this, R.color.transparent))
                    .setContentText(messageBody1)
                    .setAutoCancel(false);
            mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
        }

    }

    /**
     * Creates the channel that MoEngage payloads are shown on; on versions before O nothing is
     * done.
     */
    private void addMoeChannel() {
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("moe_default_channel",
                    "promotional",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);

        }

    }
}

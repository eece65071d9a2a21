/*
 * Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): its FCM service.
 * An FCM message (the host can hand one to the app's service) becomes a notification push: the
 * app's MTCommonReceiver hears of it, and a system notification opens the app with the payload
 * as extra "MTMessageExtra" when tapped.
 */
package com.engagelab.privates.push.platform.google.callback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.engagelab.privates.push.api.MTPushPrivatesApi;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * Title and content come from the FCM notification, else from data "title" and "content"; every
 * data entry becomes an extra.
 */
public class MTGoogleCallback extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "engagelab_push";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification != null ? notification.getTitle() : data.get("title");
        String content = notification != null ? notification.getBody() : data.get("content");
        String messageId = remoteMessage.getMessageId() != null
                ? remoteMessage.getMessageId() : UUID.randomUUID().toString();
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> e : data.entrySet()) extras.putString(e.getKey(), e.getValue());

        MTCommonReceiver.deliver(this, new Intent()
                .putExtra(MTCommonReceiver.EXTRA_TYPE, "notification")
                .putExtra("message_id", messageId)
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("extras", extras));
        show(messageId, title, content, data);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        MTCommonReceiver.deliver(this, new Intent()
                .putExtra(MTCommonReceiver.EXTRA_TYPE, "platform_token")
                .putExtra("platform", "fcm")
                .putExtra("token", token));
    }

    private void show(String messageId, String title, String content, Map<String, String> data) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (launch == null || manager == null) return;
        String payload;
        try {
            payload = new JSONObject()
                    .put("msg_id", messageId)
                    .put("n_title", title)
                    .put("n_content", content)
                    .put("n_extras", new JSONObject(data))
                    .toString();
        } catch (org.json.JSONException e) {
            return;
        }
        launch.putExtra("MTMessageExtra", payload).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(this, messageId.hashCode(), launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        SharedPreferences prefs = MTCorePrivatesApi.prefs(this);
        int badge = prefs.getInt(MTPushPrivatesApi.KEY_BADGE, 0) + 1;
        prefs.edit().putInt(MTPushPrivatesApi.KEY_BADGE, badge).apply();
        manager.notify(messageId.hashCode(), new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(tap)
                .setNumber(badge)
                .setAutoCancel(true)
                .build());
    }
}

package host;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.notification.StatusBarNotification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

/**
 * Firebase Cloud Messaging and the notification shade of the phone: `push <json or file>` delivers
 * a data message (a JSON object of its entries, e.g. {"title":..,"content":..,"path":..}) to the
 * app's messaging service named in the manifest; `notifications` lists what the shade shows, and
 * `notification <title or text>` taps one.
 */
public final class Pushes {

    private Pushes() {
    }

    /** The `push` command: the service that takes com.google.firebase.MESSAGING_EVENT gets the message. */
    static String push(String json) throws IOException, JSONException, ReflectiveOperationException {
        JSONObject data = new JSONObject(new File(json).isFile() ? Files.readString(new File(json).toPath()) : json);
        RemoteMessage.Builder message = new RemoteMessage.Builder("push@fcm.googleapis.com")
                .setMessageId("host-" + System.nanoTime());
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            message.addData(key, data.getString(key));
        }
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (services.isEmpty()) {
            return "no service of the app takes FCM messages";
        }
        Class<? extends Service> type = Class.forName(services.get(0).serviceInfo.name, true, app.getClassLoader())
                .asSubclass(Service.class);
        ((FirebaseMessagingService) Robolectric.buildService(type).create().get()).onMessageReceived(message.build());
        return "pushed to " + type.getSimpleName();
    }

    /** The `notifications` command: the shade's notifications, title and text. */
    static String list() {
        StringBuilder out = new StringBuilder();
        for (StatusBarNotification shown : shade().getActiveNotifications()) {
            out.append("notification: \"").append(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append("\" \"").append(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT))
                    .append("\"\n");
        }
        return out.length() == 0 ? "no notifications" : out.toString();
    }

    /** The `notification <title or text>` command: taps the first notification showing it. */
    static String tap(String target) throws PendingIntent.CanceledException {
        for (StatusBarNotification shown : shade().getActiveNotifications()) {
            Notification notification = shown.getNotification();
            if (String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(target)
                    || String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(target)) {
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    shade().cancel(shown.getTag(), shown.getId());
                }
                if (notification.contentIntent != null) {
                    notification.contentIntent.send();
                }
                return "tapped the notification";
            }
        }
        throw new IllegalArgumentException("no notification showing '" + target + "'");
    }

    private static NotificationManager shade() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }
}

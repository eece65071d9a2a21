package com.obvitec.cpt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import com.obvitec.cpt.push.CptFirebaseMessagingService;
import com.obvitec.cpt.push.PushManager;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.NoticeActivity;
import com.obvitec.cpt.ui.activity.SecurityManagementActivity;
import com.obvitec.cpt.ui.activity.VersionActivity;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.ProfileApi;
import stubserver.State;

/** A8: an app link opens its screen after login, the push id reaches the stand-in, a delivered push's tap opens its path. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private Phone phone;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void closeScreens() {
        Screens.close(phone);
    }

    @Test
    public void appLinkAndPushClickOpenTheirScreens() throws PendingIntent.CanceledException {
        String email = "links" + System.nanoTime() + "@example.test";
        State.User user = Backend.start().state().addUser(email, null, null, "GB", "Links@2024", null);
        Context app = RuntimeEnvironment.getApplication();

        // Logged out, the announcements link asks for login first, then opens the notices.
        if (UserUtil.getInstance().isLoggedIn()) {
            UserUtil.getInstance().logout();
        }
        phone = Phone.open(VersionActivity.class);
        // A cold link goes through the splash, which forwards it once the main screen is up.
        phone.run("open cptmarkets://app/announcements");
        phone.settle(5000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
        SignIn.as(phone, email, "Links@2024");
        assertTrue(phone.top() instanceof NoticeActivity);

        // After login the app reported this device's push registration id.
        String rid = PushManager.getToken();
        assertFalse(rid.isEmpty());
        assertEquals(rid, ProfileApi.registrationId(user));

        // A push the host delivers through FCM reaches the app's receiver and shows a notification;
        // tapping it opens the app with the SDK's message, whose path opens the security centre.
        Robolectric.buildService(CptFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com")
                        .setMessageId("m" + System.nanoTime()).addData("title", "Security")
                        .addData("content", "Check your settings").addData("path", "security").build());
        phone.settle(300);
        assertTrue(ShadowLog.getLogsForTag("EngageLabReceiver").stream()
                .anyMatch(log -> log.msg.startsWith("onNotificationArrived")));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Security", shown.extras.getString(Notification.EXTRA_TITLE));
        shown.contentIntent.send();
        phone.settle(5000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof SecurityManagementActivity);
    }
}

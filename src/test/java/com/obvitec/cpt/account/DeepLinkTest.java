package com.obvitec.cpt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.push.PushManager;
import com.obvitec.cpt.ui.activity.HelpCenterActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.ProfileApi;
import stubserver.State;

/** An app link opens its screen after login, the push id reaches the stand-in, a delivered push's tap opens its path. */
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
    public void appLinkAndPushClickOpenTheirScreens() {
        String email = "links" + System.nanoTime() + "@example.test";
        State.User user = Backend.start().state().addUser(email, null, null, "GB", "Links@2024", null);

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
        // The other notification stays in the shade and opens its own path.
        phone.run("push {\"title\":\"Security\",\"content\":\"Check your settings\",\"path\":\"security\"}");
        phone.run("push {\"title\":\"Help\",\"content\":\"Ask us\",\"path\":\"help_center\"}");
        assertTrue(ShadowLog.getLogsForTag("EngageLabReceiver").stream()
                .anyMatch(log -> log.msg.startsWith("onNotificationArrived")));
        assertTrue(phone.run("notifications").contains("notification: \"Security\" \"Check your settings\"\n"));
        phone.run("notification Security");
        phone.settle(5000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof SecurityManagementActivity);
        assertEquals("notification: \"Help\" \"Ask us\"\n", phone.run("notifications"));
        phone.run("notification Help");
        phone.settle(5000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof HelpCenterActivity);
    }

    /** A bare flag in a link's query keeps the parameters after it. */
    @Test
    public void queryWithABareFlagKeepsItsOtherParameters() {
        java.util.Map<String, String> params = com.obvitec.cpt.util.UrlUtils.getQueryParams(
                android.net.Uri.parse("cptmarkets://app/web?a=1&debug&b=2"));
        assertEquals("1", params.get("a"));
        assertEquals("", params.get("debug"));
        assertEquals("2", params.get("b"));
    }
}

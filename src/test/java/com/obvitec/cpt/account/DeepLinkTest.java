package com.obvitec.cpt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.obvitec.cpt.push.PushManager;
import com.obvitec.cpt.ui.activity.LaunchSplashActivity;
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
import org.robolectric.RuntimeEnvironment;

import stubserver.ProfileApi;
import stubserver.State;

/** A8: an app link opens its screen after login, a push click opens its path, the push id reaches the stand-in. */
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

        // A clicked push opens the app with the SDK's message; its path opens the security centre.
        phone.start(new Intent(app, LaunchSplashActivity.class)
                .putExtra("message_json", "{\"n_extras\":{\"path\":\"security\"}}"));
        phone.settle(5000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof SecurityManagementActivity);
    }
}

package com.obvitec.cpt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obvitec.cpt.ui.activity.LaunchGuideActivity;
import com.obvitec.cpt.ui.activity.LaunchSplashActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.ConfigUtil;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The splash loads the stand-in's configuration, the first-launch guide leads to login, the
 * main screen shows its five tabs, a newer version on the stand-in shows the update popup, and
 * back twice leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void startShowsGuideMainTabsUpdatePopupAndBackTwiceExits() {
        Phone phone = Start.firstLaunch();
        assertEquals(LaunchSplashActivity.class, phone.top().getClass());
        // Less than the splash's four seconds: the configuration has arrived, the main screen not yet.
        phone.settle(2500);
        assertEquals("support@broker.example", ConfigUtil.getInstance().getPublicConfig().getEmail());
        phone.settle(3000);
        assertEquals(LaunchGuideActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("#launch_welcome \"Welcome\""));

        phone.run("tap launch_login_btn");
        assertEquals(LoginActivity.class, phone.top().getClass());

        // The stand-in publishes a newer version while the user is away from the main screen.
        JsonObject latest = Backend.start().state().seed.getAsJsonObject("latestVersion");
        int published = latest.get("versionNum").getAsInt();
        latest.addProperty("versionNum", published + 1);
        try {
            phone.run("back");
            phone.settle(1500);
        } finally {
            latest.addProperty("versionNum", published);
        }
        assertEquals(MainActivity.class, phone.top().getClass());
        String screen = phone.screen();
        for (String tab : new String[] {"Home", "Quotes", "Trade", "Discover", "Mine"}) {
            assertTrue(tab, screen.contains("#tv_main_tab_title \"" + tab + "\""));
        }
        assertTrue(screen.contains("#update_desc \"Bug fixes and improvements.\""));
        // The popup is wide enough for its slide bar, and its close says what it does.
        int width = phone.top().getResources().getDisplayMetrics().widthPixels;
        assertTrue("slide bar " + phone.find("slide_rail").getWidth(), phone.find("slide_rail").getWidth() > width / 2);

        phone.run("tap Not now");
        assertTrue(!phone.screen().contains("#update_desc"));
        phone.run("back");
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.run("back");
        phone.settle(500);
        assertTrue(phone.top() == null || phone.top().isFinishing());
    }
}

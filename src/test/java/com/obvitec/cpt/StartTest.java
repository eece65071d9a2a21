package com.obvitec.cpt;

import static org.junit.Assert.assertEquals;

import com.obvitec.cpt.ui.activity.LaunchSplashActivity;
import com.obvitec.cpt.util.ConfigUtil;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1, first part: the launcher shows the splash, which loads the stand-in's public configuration. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void launcherShowsSplashWithTheStandInsConfiguration() {
        Phone phone = Phone.launch();
        assertEquals(LaunchSplashActivity.class, phone.top().getClass());
        for (int i = 0; i < 100 && ConfigUtil.getInstance().getPublicConfig() == null; i++) {
            phone.settle(100);
        }
        assertEquals("support@broker.example", ConfigUtil.getInstance().getPublicConfig().getEmail());
        phone.top().finish();
        phone.settle(100);
    }
}

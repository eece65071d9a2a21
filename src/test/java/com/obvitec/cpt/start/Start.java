package com.obvitec.cpt.start;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.obvitec.cpt.ui.activity.LaunchGuideActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.UserUtil;

import host.Phone;

/** Steps the start jobs share: from the launcher to the main screen, and codes read as mail. */
final class Start {

    private Start() {
    }

    /** Launches the app as on its first launch (the guide shows after the splash). */
    static Phone firstLaunch() {
        loggedOut();
        SPUtils.getInstance().put("first_launch_app", true, true);
        return Phone.launch();
    }

    /** Leaves no user signed in from an earlier test of this run. */
    static void loggedOut() {
        if (UserUtil.getInstance().isLoggedIn()) {
            UserUtil.getInstance().logout();
        }
    }

    /** Launches the app, waits out the splash and skips the first-launch guide when it shows. */
    static Phone mainScreen() {
        loggedOut();
        Phone phone = Phone.launch();
        phone.settle(5500);
        if (phone.top() instanceof LaunchGuideActivity) {
            phone.run("tap Not now");
        }
        assertEquals(MainActivity.class, phone.top().getClass());
        return phone;
    }

    /** Types the code the stand-in sent to this address into the six code boxes. */
    static void typeCode(Phone phone, String to) {
        String code = host.Backend.start().state().lastCode(to).code;
        for (int i = 0; i < 6; i++) {
            phone.run("type " + BOXES[i] + " " + code.charAt(i));
        }
    }

    private static final String[] BOXES = {"code_num0", "code_num1", "code_num2",
            "code_num3", "code_num4", "code_num5"};
}

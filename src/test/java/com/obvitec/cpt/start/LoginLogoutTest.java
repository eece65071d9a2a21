package com.obvitec.cpt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.FaceIdGuideActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.SettingsActivity;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/**
 * The Mine tab asks for login; a wrong password shows the stand-in's message, the right one
 * lands on Mine, and logging out in Settings returns to Home logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void loginLandsOnMineWrongPasswordShowsServerMessageLogoutReturnsHome() {
        String email = "login" + System.nanoTime() + "@example.test";
        State state = Backend.start().state();
        state.addUser(email, null, null, "GB", "Login@2024", null);
        Phone phone = Start.mainScreen();

        phone.run("tap Mine");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.run("type et_login_phone " + email);
        phone.run("type et_login_password Wrong@2024");
        phone.run("tap btn_login_commit");
        phone.settle(1000);
        TextView error = phone.top().findViewById(R.id.tv_login_password_error);
        assertTrue(error.isShown());
        assertEquals("Incorrect account or password", error.getText().toString());
        assertFalse(UserUtil.getInstance().isLoggedIn());

        phone.run("type et_login_password Login@2024");
        phone.run("tap btn_login_commit");
        phone.settle(3000);
        assertTrue(UserUtil.getInstance().isLoggedIn());
        // This phone can unlock with a face, so the Face ID offer comes first.
        assertEquals(FaceIdGuideActivity.class, phone.top().getClass());
        phone.run("tap later_button");
        String token = UserUtil.getInstance().getUser().getToken();
        assertNotNull(state.userByToken(token));
        assertEquals(MainActivity.class, phone.top().getClass());
        ViewPager pager = phone.top().findViewById(R.id.vp_main_pager);
        assertEquals(4, pager.getCurrentItem());
        // Just signed up, so the main screen offers the KYC guide sheet; back closes it, as a user would.
        phone.settle(1000);
        String sheet = phone.screen();
        assertTrue(sheet, sheet.contains("Verify now"));
        phone.run("back");

        phone.run("tap iv_mine_settings");
        assertEquals(SettingsActivity.class, phone.top().getClass());
        phone.run("tap logout_button");
        phone.run("tap tv_logout_confirm");
        phone.settle(1500);
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(0, ((ViewPager) phone.top().findViewById(R.id.vp_main_pager)).getCurrentItem());
        assertFalse(UserUtil.getInstance().isLoggedIn());
        assertNull(state.userByToken(token));
    }

    /** Login by trade account: the server picked from the stand-in's list, then its login and password. */
    @Test
    public void tradeAccountLoginOnAChosenServer() {
        State state = Backend.start().state();
        State.Account account = state.openAccount(state.addUser("trader" + System.nanoTime() + "@example.test",
                null, null, "GB", "Login@2024", null), 1);
        Phone phone = Phone.open(LoginActivity.class);
        phone.run("tap Trading account");
        phone.run("tap trading_account_serve_layout");
        phone.settle(1000);
        phone.run("tap " + account.tradeServer);
        phone.run("type trading_account " + account.login);
        phone.run("type trading_account_password Login@2024");
        phone.run("tap btn_login_commit");
        phone.settle(3000);
        assertTrue(UserUtil.getInstance().isLoggedIn());
    }
}

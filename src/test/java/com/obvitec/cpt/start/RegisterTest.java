package com.obvitec.cpt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.ui.activity.LaunchGuideActivity;
import com.obvitec.cpt.ui.activity.RegistAccountInfoActivity;
import com.obvitec.cpt.ui.activity.RegistChooseCountryActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.RegistVerifyCodeActivity;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/**
 * From the guide, a country and the agreement, then an email (a taken one is refused) or a
 * phone number and a password, then the code the stand-in sent (after the captcha, which may be
 * cancelled and asked again): the new user is logged in on the KYC prompt, which back leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void registerByEmailWithTheSentCodeEndsLoggedInOnKycPrompt() {
        Phone phone = Start.firstLaunch();
        phone.settle(5500);
        assertEquals(LaunchGuideActivity.class, phone.top().getClass());
        phone.run("tap launch_regist_btn");
        assertEquals(RegistChooseCountryActivity.class, phone.top().getClass());
        // Next stays disabled until the agreement is ticked: a tap on it leaves the user here.
        assertTrue(phone.screen().contains("#btn_regist_next \"Next\" [disabled]"));
        phone.run("tap btn_regist_next");
        assertEquals(RegistChooseCountryActivity.class, phone.top().getClass());
        phone.run("tap regist_agreement_checkbox");
        phone.run("tap btn_regist_next");
        assertEquals(RegistAccountInfoActivity.class, phone.top().getClass());
        // The title bar's right side, the help centre's entry, carries its word.
        assertTrue(phone.screen().contains("\"" + phone.top().getString(com.obvitec.cpt.R.string.help_center) + "\""));

        phone.run("type regist_account demo@broker.example");
        phone.run("type et_regist_password Newbie@2024");
        phone.run("tap btn_regist_next");
        phone.settle(800);
        assertTrue(phone.screen().contains("\"This email is already registered\""));
        phone.run("back");

        String email = "new" + System.nanoTime() + "@example.test";
        phone.run("type regist_account " + email);
        phone.run("tap btn_regist_next");
        phone.settle(800);
        assertEquals(RegistVerifyCodeActivity.class, phone.top().getClass());
        finishWithCode(phone, email);
        assertNotNull(Backend.start().state().userByEmail(email));
        // The new user has no name until KYC or the deposit's name form gives one.
        assertNull(Backend.start().state().userByEmail(email).userName);
    }

    @Test
    public void registerByPhoneWithTheSentCodeEndsLoggedIn() {
        Start.loggedOut();
        Phone phone = Phone.open(RegistChooseCountryActivity.class);
        phone.settle(800);
        phone.run("tap regist_agreement_checkbox");
        phone.run("tap btn_regist_next");
        phone.run("tap Phone");
        String cell = String.valueOf(7_000_000_000L + System.nanoTime() % 999_999_999L);
        phone.run("type regist_phone " + cell);
        phone.run("type et_regist_password Newbie@2024");
        phone.run("tap btn_regist_next");
        phone.settle(800);
        assertEquals(RegistVerifyCodeActivity.class, phone.top().getClass());
        // A cancelled captcha sends no code; the send button brings the captcha back.
        phone.run("tap Cancel");
        phone.settle(500);
        assertNull(Backend.start().state().lastCode(cell));
        phone.run("tap btn_sendverifycode");
        finishWithCode(phone, cell);
        State.User user = Backend.start().state().userByCell(cell, null);
        assertNotNull(user);
        assertTrue(user.cellZd.endsWith("44"));
    }

    /** Passes the captcha, types the code the stand-in sent and checks the user lands logged in. */
    private static void finishWithCode(Phone phone, String to) {
        phone.run("tap Verify");
        phone.settle(800);
        Start.typeCode(phone, to);
        phone.run("tap Verify");
        phone.settle(2500);
        assertTrue(ShadowToast.showedToast("Registration successful"));
        assertEquals(RegistCompleteActivity.class, phone.top().getClass());
        assertTrue(UserUtil.getInstance().isLoggedIn());
        // Sign-up opened the live account that the page looks for: back leaves it.
        android.app.Activity page = phone.top();
        phone.run("back");
        phone.settle(1500);
        assertTrue(page.isFinishing());
    }
}

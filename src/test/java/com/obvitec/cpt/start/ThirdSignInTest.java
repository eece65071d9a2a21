/*
 * Drives Google and Telegram sign-in from RegistChooseCountryActivity against the shared backend.
 * The third-party identity comes from the system properties cpt.google.account and
 * cpt.telegram.account. The @After hook clears both properties, so each test starts with neither.
 * The Browser.Engine shadow lets the Telegram tap open BrowserActivity and follow the page's
 * Accept link. Emails and Telegram ids are built from System.nanoTime, so no user added earlier in
 * the run matches them.
 */
package com.obvitec.cpt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.ui.activity.RegistChooseCountryActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.RegistVerifyCodeActivity;
import com.obvitec.cpt.ui.activity.ThirdLoginChooseCountryActivity;
import com.obvitec.cpt.ui.activity.ThirdLoginCompleteInfoActivity;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;
import host.Browser;
import host.Phone;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Google sign-in (the phone's Google account is a host setting) logs an existing user in and
 * sends a new one to complete their details; a new Telegram user registers through those details
 * with the code the stand-in sent, and the next Telegram sign-in logs them straight in (the phone's
 * browser is signed in to Telegram, a host setting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Browser.Engine.class)
public class ThirdSignInTest {

    @BeforeClass
    public static void backend() {
        // Starts the backend before any test; the tests later call Backend.start() only to reach
        // its state.
        Backend.start();
    }

    @After
    public void noAccounts() {
        // Clearing both identities after each test keeps one test's Google or Telegram account
        // from signing in during the next.
        System.clearProperty("cpt.google.account");
        System.clearProperty("cpt.telegram.account");
    }

    @Test
    public void googleLogsInExistingUserAndAsksNewOneForDetails() {
        String known = "gknown" + System.nanoTime() + "@example.test";
        Backend.start().state().addUser(known, null, null, "GB", "Google@2024", null);
        // The value is the email, then "|" and a display name; because the email belongs to the
        // user just added, the tap logs in rather than asking for details.
        System.setProperty("cpt.google.account", known + "|Known Person");
        Start.loggedOut();
        Phone phone = Phone.open(RegistChooseCountryActivity.class);
        phone.run("tap iv_login_google");
        phone.settle(2500);
        assertTrue(UserUtil.getInstance().isLoggedIn());
        assertEquals(known, UserUtil.getInstance().getUserInfo().getEmail());

        // Logging out before the second sign-in means the next check cannot pass on the known
        // user's session.
        UserUtil.getInstance().logout();
        String fresh = "gnew" + System.nanoTime() + "@example.test";
        // This value is an email alone, with no "|" name part.
        System.setProperty("cpt.google.account", fresh);
        phone = Phone.open(RegistChooseCountryActivity.class);
        phone.run("tap iv_login_google");
        phone.settle(1500);
        // An unknown Google email lands on the details screen, shows the address in quotes, and
        // signs nobody in yet.
        assertEquals(ThirdLoginCompleteInfoActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("\"" + fresh + "\""));
        assertFalse(UserUtil.getInstance().isLoggedIn());
    }

    @Test
    public void telegramNewUserCompletesDetailsThenSignsStraightIn() {
        // The id is nanoTime modulo 1_000_000_000, so it has at most nine digits; for example,
        // 12345678901234 gives 678901234.
        String tgId = String.valueOf(System.nanoTime() % 1_000_000_000L);
        Start.loggedOut();
        Phone phone = Phone.open(RegistChooseCountryActivity.class);
        telegram(phone, tgId);
        assertEquals(ThirdLoginCompleteInfoActivity.class, phone.top().getClass());

        // The email is built from the same id, so the later Telegram sign-in can be matched to the
        // account registered here.
        String email = "tg" + tgId + "@example.test";
        // Fills the details form: agreement ticked, Malaysia chosen as the country, then email and
        // password before Next.
        phone.run("tap regist_agreement_checkbox");
        phone.run("tap regist_choose_country");
        phone.run("tap Malaysia");
        phone.run("type regist_account " + email);
        phone.run("type et_regist_password Telegram@2024");
        phone.run("tap btn_regist_next");
        phone.settle(800);
        assertEquals(RegistVerifyCodeActivity.class, phone.top().getClass());
        phone.run("tap Verify");
        phone.settle(800);
        // The code read from the backend for this email finishes registration.
        Start.typeCode(phone, email);
        phone.settle(2500);
        assertEquals(RegistCompleteActivity.class, phone.top().getClass());
        assertTrue(UserUtil.getInstance().isLoggedIn());
        // Registration must have created the user in the backend as well as signed the app in.
        assertNotNull(Backend.start().state().userByEmail(email));

        UserUtil.getInstance().logout();
        phone = Phone.open(RegistChooseCountryActivity.class);
        // The same Telegram id a second time skips the details form and signs in as the registered
        // email.
        telegram(phone, tgId);
        assertTrue(UserUtil.getInstance().isLoggedIn());
        assertEquals(email, UserUtil.getInstance().getUserInfo().getEmail());
    }

    /** In Chinese the agreement's last link, which opens the commercial terms, is named as the user agreement. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseAgreementNamesTheCommercialTermsLink() {
        Start.loggedOut();
        // Under the zh-rCN qualifier, this resolves the Chinese user agreement text that both
        // screens' tips must contain.
        String terms = RuntimeEnvironment.getApplication().getString(R.string.user_agreement);
        for (Class<? extends android.app.Activity> screen : java.util.List.of(
                ThirdLoginChooseCountryActivity.class, ThirdLoginCompleteInfoActivity.class)) {
            String tips = ((TextView) Phone.open(screen).find("regist_agreement_tips")).getText().toString();
            // The tips text is the assertion message, so a failure shows what each screen actually
            // said.
            assertTrue(tips, tips.contains(terms));
        }
    }

    /** Taps Telegram and accepts on the stand-in's Telegram page, where the phone is signed in as this user. */
    private static void telegram(Phone phone, String tgId) {
        // The value is the id, then "|" and "user" plus the id; both calls in a test therefore
        // present the same Telegram user.
        System.setProperty("cpt.telegram.account", tgId + "|user" + tgId);
        phone.run("tap iv_login_telegram");
        phone.settle(800);
        assertEquals(BrowserActivity.class, phone.top().getClass());
        // The screen dump is the message, so a missing Accept link shows what the browser page
        // held.
        assertTrue(phone.screen(), phone.screen().contains("link \"Accept\""));
        phone.run("link Accept");
        // The wait lets the app handle the accepted sign-in before the caller checks which screen
        // is on top.
        phone.settle(2500);
    }
}

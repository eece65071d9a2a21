/*
 * Exercises the security centre with users newly registered on the test backend, taking
 * verification codes from its state instead of a mailbox. verifyByEmail drives the shared email
 * verification popup, and authenticatorCode computes the current authenticator code from a bound
 * secret with the backend's own TOTP helper. One test changes the payment password, binds Google
 * Authenticator, switches email 2FA off and changes the login password. Others cover wrong codes
 * and a new email, adding an email for a phone user, and Face ID unlocking by finger or password.
 * The captcha throttle is reset before each test and open screens are finished after each.
 */
package com.obvitec.cpt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.hjq.widget.view.SwitchButton;
import com.obvitec.cpt.ui.activity.BindGoogleAuthActivity;
import com.obvitec.cpt.ui.activity.FaceIdActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.ModifyEmailActivity;
import com.obvitec.cpt.ui.activity.ModifyPasswordActivity;
import com.obvitec.cpt.ui.activity.ModifyPaymentPasswordActivity;
import com.obvitec.cpt.ui.activity.SecurityManagementActivity;
import com.obvitec.cpt.ui.activity.VerifyCodeActivity;
import com.obvitec.cpt.ui.activity.VerifyEmailOrPhoneActivity;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.VerifyCodeCaptcha;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.SecurityApi;
import stubserver.State;

/** The security centre's verify popup, payment password, Google Authenticator, 2FA switches and password change. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private Phone phone;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Asks the shown verify popup for an email code, reads it from the stand-in's mailbox and confirms. */
    private static void verifyByEmail(Phone phone, String email) {
        // The popup must already be shown. Tapping the countdown and then Verify requests a code,
        // and the settle lets that request finish before lastCode reads the code the backend
        // issued for this address.
        phone.run("tap cv_countdown");
        phone.run("tap Verify");
        phone.settle(800);
        phone.run("type verify_code " + Backend.start().state().lastCode(email).code);
        phone.run("tap confirm_button");
        phone.settle(1000);
    }

    private static String authenticatorCode(String secret) {
        // The time step is the count of 30-second windows since the epoch; for example, 95,000 ms
        // gives step 3, the same as any time from 90,000 to 119,999 ms.
        return SecurityApi.totp(secret, System.currentTimeMillis() / 30000L);
    }

    @Before
    public void freshCaptchaThrottle() {
        // Each test is a new start of the app, but this static throttle would keep the previous
        // test's clock and hold the captcha back.
        VerifyCodeCaptcha.lastRequestTime = 0;
    }

    @After
    public void closeScreens() {
        Screens.close(phone);
    }

    @Test
    public void securityCentreChangesPaymentPasswordAuthenticatorTwoFactorAndPassword() {
        State.User user = SignIn.newUser("security", "Secure@2024");
        String email = user.email;
        phone = SignIn.as(email, "Secure@2024");
        Context app = RuntimeEnvironment.getApplication();
        phone.start(new Intent(app, SecurityManagementActivity.class));

        phone.run("tap modify_payment_pwd_layout");
        verifyByEmail(phone, email);
        assertTrue(phone.top() instanceof ModifyPaymentPasswordActivity);
        phone.run("type new_pwd_value Pay12345");
        phone.run("type new_pwd_comfirm_value Pay12345");
        phone.run("tap confirm_button");
        phone.settle(1500);
        // The new payment password is read straight from the backend's user object, proving the
        // app sent it.
        assertEquals("Pay12345", user.paymentPassword);
        assertTrue(phone.top() instanceof SecurityManagementActivity);
        assertEquals("Set", ((TextView) phone.find("modify_payment_pwd")).getText().toString());

        phone.run("tap google_switch");
        verifyByEmail(phone, email);
        assertTrue(phone.top() instanceof BindGoogleAuthActivity);
        // The secret shown for binding is read back so the test can compute the same code an
        // authenticator app would.
        String secret = ((TextView) phone.find("google_secret")).getText().toString();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", authenticatorCode(secret)));
        // The pasted code submits itself; the success tips then hold the screen until it closes.
        phone.run("tap google_secret_paste");
        phone.settle(2000);
        assertTrue(phone.top() instanceof SecurityManagementActivity);
        assertTrue(((SwitchButton) phone.find("google_switch")).isChecked());

        // Email 2FA goes off (Google stays on); then Google alone may not be turned off.
        phone.run("tap email_verify_switch");
        verifyByEmail(phone, email);
        assertFalse(((SwitchButton) phone.find("email_verify_switch")).isChecked());
        phone.run("tap google_switch");
        // The refusal shows a toast and leaves the switch on, since turning off Google would leave
        // no verification enabled.
        assertEquals("Keep at least one security verification on", ShadowToast.getTextOfLatestToast());
        assertTrue(((SwitchButton) phone.find("google_switch")).isChecked());

        // The login password changes with the authenticator's code; the user is logged out.
        phone.run("tap modify_password_layout");
        // With email verification now off, the popup asks for the authenticator code instead of an
        // email code.
        phone.run("type google_verify_code " + authenticatorCode(secret));
        phone.run("tap confirm_button");
        phone.settle(1000);
        assertTrue(phone.top() instanceof ModifyPasswordActivity);
        phone.run("type new_pwd_value Changed@2025");
        phone.run("type new_pwd_comfirm_value Changed@2025");
        phone.run("tap tips_checkbox");
        phone.run("tap confirm_button");
        phone.settle(1500);
        // The backend holds the new password and the app has logged out; signing in again with it
        // proves the change works end to end.
        assertEquals("Changed@2025", user.password);
        assertFalse(UserUtil.getInstance().isLoggedIn());
        SignIn.as(phone, email, "Changed@2025");
    }

    @Test
    public void wrongCodesShowTheirMessagesAndANewEmailIsVerified() {
        State.User user = SignIn.newUser("newmail", "Secure@2024");
        String email = user.email;
        phone = SignIn.as(email, "Secure@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SecurityManagementActivity.class));

        // A wrong popup code shows the popup's own mark and no token is given.
        phone.run("tap modify_email_layout");
        phone.run("tap cv_countdown");
        phone.run("tap Verify");
        phone.settle(800);
        String right = Backend.start().state().lastCode(email).code;
        // The wrong code is chosen so it always differs from the right one: 000000, or 111111 when
        // the right code happens to be 000000.
        phone.run("type verify_code " + (right.equals("000000") ? "111111" : "000000"));
        phone.run("tap confirm_button");
        phone.settle(800);
        // A wrong code leaves the popup open with its own error mark, and the same popup then
        // accepts the right code.
        assertTrue(phone.find("verify_email_state_tips").isShown());
        phone.run("type verify_code " + right);
        phone.run("tap confirm_button");
        phone.settle(1000);
        assertTrue(phone.top() instanceof ModifyEmailActivity);

        // The new address gets its own code; a wrong one shows the stand-in's message.
        String newEmail = "moved" + System.nanoTime() + "@example.test";
        phone.run("type new_email_value " + newEmail);
        phone.run("tap new_email_countdown");
        phone.run("tap Verify");
        phone.settle(800);
        // The same trick picks a wrong code that differs from the new address's real one: 999999,
        // or 888888 when the real code is 999999.
        String wrong = Backend.start().state().lastCode(newEmail).code.equals("999999") ? "888888" : "999999";
        phone.run("type new_email_verify_code " + wrong);
        phone.run("tap confirm_button");
        phone.settle(800);
        assertEquals("Incorrect or expired verification code", ShadowToast.getTextOfLatestToast());
        phone.run("type new_email_verify_code " + Backend.start().state().lastCode(newEmail).code);
        phone.run("tap confirm_button");
        phone.settle(1500);
        // The backend user now has the new address, and the change logs the app out.
        assertEquals(newEmail, user.email);
        assertFalse(UserUtil.getInstance().isLoggedIn());
    }

    @Test
    public void aPhoneUserVerifiesANewEmail() {
        // The number is 7700000000 plus nanoTime modulo 99999999; for example, a remainder of
        // 12345 gives 7700012345, so each run registers its own number.
        String cell = String.valueOf(7700000000L + System.nanoTime() % 99999999L);
        State.User user = Backend.start().state().addUser(null, cell, "+44", "GB", "Secure@2024", null);
        phone = SignIn.as(cell, "Secure@2024");
        Context app = RuntimeEnvironment.getApplication();
        // The screen is opened with verify type 1, and an email field is filled in before moving
        // to the code screen.
        phone.start(new Intent(app, VerifyEmailOrPhoneActivity.class).putExtra(VerifyEmailOrPhoneActivity.INTENT_KEY_VERIFY_TYPE, 1));
        String email = "added" + System.nanoTime() + "@example.test";
        phone.run("type verify_email " + email);
        phone.run("tap btn_regist_next");
        phone.settle(800);
        assertTrue(phone.top() instanceof VerifyCodeActivity);
        phone.run("tap Verify");
        phone.settle(800);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", Backend.start().state().lastCode(email).code));
        phone.run("tap paste_view");
        phone.settle(1500);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(email, user.email);
    }

    @Test
    public void faceIdUnlocksWithBiometricsAndThreeWrongPasswordsLogOut() {
        String email = SignIn.newUser("faceid", "Secure@2024").email;
        phone = SignIn.as(email, "Secure@2024");
        Context app = RuntimeEnvironment.getApplication();

        // Face ID turns on in the security centre only when the sensor accepts the user's finger.
        // The security centre reloads the user's settings when it opens and sets its switches from
        // them: a user waits for that before switching.
        Object before = UserUtil.getInstance().getUserInfo();
        phone.start(new Intent(app, SecurityManagementActivity.class));
        // The wait compares by identity: it ends once UserUtil holds a different user info object,
        // meaning the reload has finished.
        phone.settleUntil(() -> UserUtil.getInstance().getUserInfo() != before, 10000);
        phone.run("tap faceid_switch");
        // A non-matching finger leaves the switch off; cancel then closes the prompt so the next
        // tap starts a new one.
        phone.run("finger nomatch");
        assertFalse(((SwitchButton) phone.find("faceid_switch")).isChecked());
        phone.run("finger cancel");
        phone.run("tap faceid_switch");
        phone.run("finger match");
        assertTrue(((SwitchButton) phone.find("faceid_switch")).isChecked());

        phone.start(new Intent(app, FaceIdActivity.class));
        // A matching finger finishes the unlock screen, so it is no longer on top.
        phone.run("finger match");
        assertFalse(phone.top() instanceof FaceIdActivity);

        phone.start(new Intent(app, FaceIdActivity.class));
        phone.run("finger cancel");
        // After cancelling the finger prompt, the password fallback unlocks with the right login
        // password.
        phone.run("tap use_password");
        phone.run("type et_login_password Secure@2024");
        phone.run("tap password_submit");
        assertFalse(phone.top() instanceof FaceIdActivity);

        phone.start(new Intent(app, FaceIdActivity.class));
        phone.run("finger cancel");
        phone.run("tap use_password");
        // Three wrong passwords in a row log the user out and bring up the login screen.
        for (int i = 0; i < 3; i++) {
            phone.run("type et_login_password Wrong@" + i);
            phone.run("tap password_submit");
        }
        phone.settle(500);
        assertFalse(UserUtil.getInstance().isLoggedIn());
        assertTrue(phone.top() instanceof LoginActivity);
    }
}

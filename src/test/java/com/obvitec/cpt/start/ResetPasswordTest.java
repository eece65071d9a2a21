/*
 * Walks a fresh user through the forgot-password flow from LoginActivity on a Robolectric phone,
 * then checks which password logs in. The test adds its own user to the backend's state before any
 * screen opens. Start.loggedOut runs first so no session from an earlier test is already signed
 * in. After each step the test asserts on the top activity: step 1 takes the email, step 2 the
 * sent code, step 3 the new password twice, and the flow ends on the login screen.
 */
package com.obvitec.cpt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.ResetPasswordStep1Activity;
import com.obvitec.cpt.ui.activity.ResetPasswordStep2Activity;
import com.obvitec.cpt.ui.activity.ResetPasswordStep3Activity;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Login's "forgot password" leads through the email, the code the stand-in sent and two new
 * passwords (which must match); afterwards the old password fails and the new one logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @BeforeClass
    public static void backend() {
        // Starts the backend once before any test; the test itself calls Backend.start() again
        // only to reach its state.
        Backend.start();
    }

    @Test
    public void resetWithTheSentCodeChangesThePassword() {
        // System.nanoTime makes the address unique, so addUser never meets an email added earlier
        // in the run.
        String email = "reset" + System.nanoTime() + "@example.test";
        // The old password Before@2024 is the one the final login expects to be refused.
        Backend.start().state().addUser(email, null, null, "GB", "Before@2024", null);
        Start.loggedOut();
        Phone phone = Phone.open(LoginActivity.class);

        phone.run("tap tv_login_forget");
        assertEquals(ResetPasswordStep1Activity.class, phone.top().getClass());
        phone.run("type regist_account " + email);
        phone.run("tap regist_agreement_checkbox");
        phone.run("tap btn_regist_next");
        phone.settle(800);
        assertEquals(ResetPasswordStep2Activity.class, phone.top().getClass());
        // After the send, Verify is tapped and the test waits before reading the code the backend
        // recorded for this address.
        phone.run("tap btn_sendverifycode");
        phone.run("tap Verify");
        phone.settle(800);
        // Start.typeCode takes the last code the backend holds for this email and types one
        // character into each of the six boxes.
        Start.typeCode(phone, email);
        phone.settle(800);
        assertEquals(ResetPasswordStep3Activity.class, phone.top().getClass());

        phone.run("type et_reset_password After@2024");
        // The confirmation differs from the password only in its last digit, so Next must raise
        // the mismatch toast and stay on step 3.
        phone.run("type et_reset_confirm_password After@2025");
        phone.run("tap btn_reset_next");
        assertEquals("The two passwords do not match", ShadowToast.getTextOfLatestToast());
        // Retyping the confirmation to match lets the next Next and Verify submit the reset.
        phone.run("type et_reset_confirm_password After@2024");
        phone.settle(1000);
        phone.run("tap btn_reset_next");
        phone.run("tap Verify");
        phone.settle(1000);
        assertEquals("Password reset successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, phone.top().getClass());

        phone.run("type et_login_phone " + email);
        phone.run("type et_login_password Before@2024");
        phone.run("tap btn_login_commit");
        phone.settle(1000);
        // Logging in with the old password must show this error under the password field and leave
        // nobody signed in.
        TextView error = phone.top().findViewById(R.id.tv_login_password_error);
        assertEquals("Incorrect account or password", error.getText().toString());
        assertFalse(UserUtil.getInstance().isLoggedIn());
        // The same login screen is reused, with a longer wait, for the new password.
        phone.run("type et_login_password After@2024");
        phone.run("tap btn_login_commit");
        phone.settle(2000);
        assertTrue(UserUtil.getInstance().isLoggedIn());
    }
}

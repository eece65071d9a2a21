/*
 * Checks that sign-up refuses each weak password with the toast for the rule it breaks. The test
 * ticks the agreement, moves to the account page and types an email once. For each case it then
 * types a password, taps Next and compares the latest toast.
 */
package com.obvitec.cpt.start;

import static org.junit.Assert.assertEquals;

import com.obvitec.cpt.ui.activity.RegistAccountInfoActivity;
import com.obvitec.cpt.ui.activity.RegistChooseCountryActivity;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign-up password rules: 8-30 characters with an upper-case and a lower-case letter, a digit and a symbol. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRulesTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void eachWeakPasswordShowsItsRule() {
        Phone phone = Phone.open(RegistChooseCountryActivity.class);
        phone.settle(800);
        phone.run("tap regist_agreement_checkbox");
        phone.run("tap btn_regist_next");
        phone.run("type regist_account rules@example.test");
        // The first two break only the length, at 4 and 31 characters. Each other case has 9
        // characters and lacks one kind.
        String[][] cases = {
                {"Ab1!", "The password must be 8 to 30 characters"},
                {"Abcdefgh1!Abcdefgh1!Abcdefgh1!x", "The password must be 8 to 30 characters"},
                {"abcdefg1!", "The password needs an upper-case letter"},
                {"ABCDEFG1!", "The password needs a lower-case letter"},
                {"Abcdefgh!", "The password needs a digit"},
                {"Abcdefgh1", "The password needs a symbol"},
        };
        for (String[] c : cases) {
            phone.run("type et_regist_password " + c[0]);
            phone.settle(1000);
            phone.run("tap btn_regist_next");
            // The password is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // No case gets past the rules, so the account info page is still on top.
        assertEquals(RegistAccountInfoActivity.class, phone.top().getClass());
    }
}

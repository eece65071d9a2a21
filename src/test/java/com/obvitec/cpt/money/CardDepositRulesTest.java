/*
 * Each test gets a filled card form from Money.cardForm on a 100.00 balance, then pays or leaves
 * it. It then checks the result screen and, where money moves or must not, the balance.
 */
package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.RechargeResultActivity;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Card deposit rules: card validation, a 3DS challenge, a declined card and a closed sheet, each ending on the deposit's result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class CardDepositRulesTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void badNumberIsRefusedAndDeclinedCardFails() {
        Money m = Money.cardForm("20", "4242424242424241");
        m.tap("Pay $");
        // The form's own check rejects this first number, and the error shows on the form.
        assertTrue(m.phone.screen().contains(m.string(R.string.error_card_number_not_valid)));

        m.phone.run("type number 4000000000000002");
        m.tap("Pay $");
        m.phone.settle(4000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Failed"));
        // The declined payment leaves the starting 100.00 unchanged.
        assertEquals("100.00", m.balance());
    }

    @Test
    public void threeDsCardPassesItsChallenge() {
        // Only this test calls Phone.online, and it does so before building the form that leads to
        // the challenge page.
        Phone.online();
        Money m = Money.cardForm("25", "4000000000003220");
        m.tap("Pay $");
        m.phone.settle(3000);
        assertTrue(m.phone.screen(), m.phone.screen().contains("3-D Secure"));
        m.tap("Confirm");
        m.phone.settle(4000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        // Once the challenge is confirmed, 100.00 plus 25 gives 125.00.
        assertEquals("125.00", m.balance());
    }

    @Test
    public void closingTheSheetCancels() {
        Money m = Money.cardForm("15", "4242424242424242");
        m.phone.run("back");
        // Two backs leave the payment sheet unpaid, so the order's result shows it pending rather
        // than failed.
        m.phone.run("back");
        m.phone.settle(2000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Pending payment"));
    }
}

package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.RechargeResultActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** D4 rules: card validation, a 3DS challenge, a declined card and a closed sheet, each ending on the deposit's result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class CardDepositRulesTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Opens the card sheet for a deposit of this amount and fills the card form. */
    private static Money cardForm(String amount, String number) {
        Money m = Money.signIn("100.00", true);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.scrollAndTap("recharge_type_recycler", "Credit / debit card");
        m.phone.run("type recharge_amount " + amount);
        m.tap("btn_confirm");
        m.tap("confirm_button");
        m.phone.settle(3000);
        Compose.click(m.phone, "Pay with card");
        Compose.type(m.phone, 0, number);
        Compose.type(m.phone, 1, "12/30");
        Compose.type(m.phone, 2, "123");
        Compose.type(m.phone, 3, "Money Tester");
        return m;
    }

    @Test
    public void badNumberIsRefusedAndDeclinedCardFails() {
        Money m = cardForm("20", "4242424242424241");
        Compose.click(m.phone, "Pay $");
        assertTrue(Compose.screen(m.phone).contains(m.string(R.string.error_card_number_not_valid)));

        Compose.type(m.phone, 0, "4000000000000002");
        Compose.click(m.phone, "Pay $");
        m.phone.settle(4000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Failed"));
        assertEquals("100.00", m.balance());
    }

    @Test
    public void threeDsCardPassesItsChallenge() {
        Money m = cardForm("25", "4000000000003220");
        Money.networkAddress();
        Compose.click(m.phone, "Pay $");
        m.phone.settle(3000);
        assertTrue(m.phone.screen(), m.phone.screen().contains("3-D Secure"));
        m.tap("button1");
        m.phone.settle(4000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        assertEquals("125.00", m.balance());
    }

    @Test
    public void closingTheSheetCancels() {
        Money m = cardForm("15", "4242424242424242");
        Compose.click(m.phone, "Close sheet");
        m.phone.settle(2000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Pending payment"));
    }
}

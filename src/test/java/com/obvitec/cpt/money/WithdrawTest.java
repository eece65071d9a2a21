package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.obvitec.cpt.ui.activity.WithdrawResultActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** D3: a withdrawal to an approved bank card holds the amount; cancelling it gives it back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class WithdrawTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void withdrawalToABankCardIsHeldThenCancelled() throws Exception {
        Money m = Money.signIn("1000.00", true);
        m.approvedBankCard("USD");
        m.open(WithdrawActivity.class, "account_key", m.account.id);
        m.withdraw("120");

        assertEquals(WithdrawResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Pending review"));
        assertEquals("880.00", m.balance());

        m.tap("cancel_button");
        assertTrue(m.phone.screen(), m.phone.screen().contains("Cancelled"));
        assertEquals("1000.00", m.balance());
    }
}

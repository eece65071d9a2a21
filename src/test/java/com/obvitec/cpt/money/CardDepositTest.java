package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.ui.activity.RechargeResultActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A card deposit opens the payment SDK's sheet, a new card pays and is saved, and the next deposit
 * pays with the saved card (its CVC asked); each result shows the deposit credited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class CardDepositTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void newCardIsSavedAndPaysTheNextDeposit() {
        Money m = Money.cardForm("30", "4242424242424242");
        m.tap("Save this card");
        m.tap("Pay $");
        m.phone.settle(4000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        assertEquals("130.00", m.balance());

        m.tap("goon_button");
        m.depositAmount("20");
        m.tap("4242");
        m.phone.run("type CVC 123");
        m.tap("Pay $");
        m.phone.settle(4000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        assertEquals("150.00", m.balance());
    }
}

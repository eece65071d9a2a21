/*
 * Checks that a card deposit paid with Google Pay ends on the result screen as completed and
 * raises the balance. The backend starts once for the class and the system property
 * cpt.googlepay.card is set for all its tests, then cleared after them.
 */
package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.ui.activity.RechargeResultActivity;

import host.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With a Google Pay card on the phone, a card deposit pays through Google Pay and the deposit shows paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class GooglePayDepositTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
        System.setProperty("cpt.googlepay.card", "VISA 4242");
    }

    @AfterClass
    public static void noCard() {
        System.clearProperty("cpt.googlepay.card");
    }

    @Test
    public void googlePayPaysTheDeposit() {
        Money m = Money.cardSheet("30");
        m.tap("Google Pay");
        // Four seconds of the phone's clock let the payment and its result screen finish before
        // the checks.
        m.phone.settle(4000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        // cardSheet signs in with 100.00, so a paid deposit of 30 gives 130.00, which balance()
        // prints with two decimals.
        assertEquals("130.00", m.balance());
    }
}

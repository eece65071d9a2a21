package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.ui.activity.RechargeBrowserActivity;
import com.obvitec.cpt.ui.activity.RechargeResultActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;

import host.Backend;
import host.Browser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** D1: a deposit through a web-page channel, paid on the stand-in's page, credits the account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN, shadows = Browser.Engine.class)
public class DepositTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void webPageDepositIsPaidOnThePageAndCredited() throws Exception {
        Money m = Money.signIn("1000.00", true);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.tap("Online payment");
        m.phone.run("type recharge_amount 150");
        m.tap("btn_confirm");
        m.tap("confirm_button");

        assertEquals(RechargeBrowserActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("/pay/"));
        m.phone.run("link Pay");
        m.phone.settle(800);

        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        assertEquals("1150.00", m.balance());
    }
}

/*
 * Both tests sign in with 500.00, pick a channel, and confirm an amount. They then leave the
 * payment step with back, which lands on the order's status screen. From there one test reopens
 * the payment page and pays, and the other cancels. The balance shows whether anything was
 * credited.
 */
package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.RechargeBrowserActivity;
import com.obvitec.cpt.ui.activity.RechargeQRCodeActivity;
import com.obvitec.cpt.ui.activity.RechargeResultActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;

import host.Backend;
import host.Browser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The deposit order's status screen: a pending order is paid again, or cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN, shadows = Browser.Engine.class)
public class DepositOrderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Leaves the payment page unpaid, then pays again from the order's status screen. */
    @Test
    public void pendingOrderIsPaidAgainFromItsStatusScreen() throws Exception {
        Money m = Money.signIn("500.00", true);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.tap("Online payment");
        m.phone.run("type recharge_amount 40");
        m.tap("btn_confirm");
        m.tap("confirm_button");
        // Going back from the payment page unpaid leaves the order pending on its result screen.
        m.phone.run("back");
        m.phone.settle(800);

        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen().contains("Pending payment"));
        m.tap("to_pay");
        assertEquals(RechargeBrowserActivity.class, m.phone.top().getClass());
        // The "link Pay" command follows the page's Pay link, rendered by the browser engine
        // shadow set in Config.
        m.phone.run("link Pay");
        m.phone.settle(800);

        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        // 500.00 plus the 40 deposited gives 540.00.
        assertEquals("540.00", m.balance());
    }

    /** A QR order is cancelled from its status screen; nothing is credited. */
    @Test
    public void pendingOrderIsCancelled() {
        Money m = Money.signIn("500.00", true);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.tap("QR code");
        m.phone.run("type recharge_amount 25");
        m.tap("btn_confirm");
        m.tap("confirm_button");
        assertEquals(RechargeQRCodeActivity.class, m.phone.top().getClass());
        m.phone.run("back");
        m.phone.settle(800);

        m.tap("cancel_button");
        // The second tap confirms the cancellation using the dialog's cancel_order text.
        m.tap(m.string(R.string.cancel_order));
        assertTrue(m.phone.screen(), m.phone.screen().contains("Cancelled"));
        // A cancelled order adds nothing, so the balance stays at 500.00.
        assertEquals("500.00", m.balance());
    }
}

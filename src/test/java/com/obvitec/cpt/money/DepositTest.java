/*
 * The first test pays a 150 web-page deposit through the shadowed browser engine and expects
 * 1150.00. The second clears the user's name. It then shows that online banking needs a bank
 * before confirming, and that the name form fills in the user's name before the payment page
 * opens. It also shows that USDT offers networks and that the chosen network appears on the
 * payment page.
 */
package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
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

/**
 * A deposit through a web-page channel, paid on the stand-in's page, credits the account; a
 * channel that needs a bank, a USDT network, and the name a user without one gives first.
 */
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
        // The browser screen's dump includes the page address, and the backend serves payment
        // pages under /pay/.
        assertTrue(m.phone.screen(), m.phone.screen().contains("/pay/"));
        m.phone.run("link Pay");
        m.phone.settle(800);

        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        // 1000.00 plus 150 gives 1150.00.
        assertEquals("1150.00", m.balance());
    }

    @Test
    public void usdtAsksForANetworkOnlineBankingForABankAndANewUserForAName() throws Exception {
        Money m = Money.signIn("1000.00", false);
        // As after a sign-up: no name until KYC or the deposit's name form gives one.
        m.user.userName = null;
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.scrollAndTap("recharge_type_recycler", "Online banking");
        m.phone.run("type recharge_amount 20");
        m.tap("btn_confirm");
        // Confirming before a bank is chosen is refused with the choose-bank toast.
        assertEquals(m.string(R.string.please_choose_bank), m.lastToast());
        m.tap("bankcode_value");
        m.tap("Northwest Bank");
        m.tap("btn_confirm");
        m.tap("confirm_button");
        m.phone.run("type kyc_fullname_value Nina Newcomer");
        m.phone.run("type kyc_cert_num_value AB1234567");
        // The name form is a popup over the screen, so its confirm_button is tapped there and not
        // the one beneath.
        m.tapInTopPopup("confirm_button");
        assertEquals(RechargeBrowserActivity.class, m.phone.top().getClass());
        // The name typed into the form now sits on the backend's user record, which m.user reads.
        assertEquals("Nina Newcomer", m.user.userName);

        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.scrollAndTap("currency_recycler", "USDT");
        m.tap("Crypto payment page");
        // Both networks must be offered before one is picked.
        assertTrue(m.shown("TRC20") && m.shown("ERC20"));
        m.tap("ERC20");
        m.phone.run("type recharge_amount 20");
        m.tap("btn_confirm");
        m.tap("confirm_button");
        // The chosen network appears in the payment details as "USDT (ERC20)".
        assertTrue(m.phone.screen(), m.phone.screen().contains("USDT (ERC20)"));
    }
}

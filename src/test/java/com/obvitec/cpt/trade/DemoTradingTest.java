/*
 * Signs a Trader in with a 1000.00 balance and switches to demo mode through JumpUtil. It finds
 * the demo account among the user's accounts by accountEnv 2 and checks that UserUtil holds that
 * same account as its demo account. It then places a 0.10-lot market order from the second tab.
 * The position must sit only on the demo account, while the live account has no positions and its
 * balance still equals 1000.00.
 */
package com.obvitec.cpt.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.ui.activity.SimulateMainActivity;
import com.obvitec.cpt.util.JumpUtil;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import stubserver.State;
import stubserver.Trading;

/** Entering demo mode opens (creating) the demo account; a demo trade moves only the demo balance. */
@RunWith(RobolectricTestRunner.class)
public class DemoTradingTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void demoTradeMovesOnlyTheDemoAccount() {
        Trader t = new Trader("1000.00").signIn();
        JumpUtil.jumpToDemoAccount(RuntimeEnvironment.getApplication());
        // The long wait covers opening the demo screen.
        t.phone.settle(6000);
        assertEquals(SimulateMainActivity.class, t.phone.top().getClass());
        State.Account demo = null;
        for (State.Account a : t.state.accountsOf(t.user)) {
            // Keeps the last of the user's accounts whose accountEnv is 2.
            if (a.accountEnv == 2) {
                demo = a;
            }
        }
        assertEquals(demo.id, UserUtil.getInstance().getDemoAccount().getId());

        // The new demo account's welcome popup covers the screen until its button closes it.
        t.run("tap dialog_button_bottom");
        t.tap("tv_main_tab_title", 1);
        t.phone.settle(2000);
        t.scrollTo("trade_sell_buy_button", "scroll trade_hand_counter");
        t.run("type trade_hand_counter 0.10", "tap trade_sell_buy_button", "tap confirm_button");
        t.phone.settle(2000);
        // Orders are read for the demo account explicitly; t.orders below reads the Trader's own
        // account.
        assertEquals(1, t.trading.orders(Trading.POSITIONS, demo).size());
        assertTrue(t.orders(Trading.POSITIONS).isEmpty());
        // compareTo ignores scale, so the balance only has to equal 1000 in value, not in digits.
        assertEquals(0, new BigDecimal("1000.00").compareTo(t.account().balance));
    }
}

package com.obvitec.cpt.trade;

import static org.junit.Assert.assertEquals;

import com.obvitec.cpt.util.UserUtil;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** Switching the trading account on the Trade tab changes the balance and positions shown. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void switchingAccountsChangesBalanceAndPositions() {
        Trader t = new Trader("10000.00", "2500.00");
        State.Account second = t.accounts.get(1);
        t.trading.open(second, "EURUSD", 0, new java.math.BigDecimal("0.10"), null, null, null, null, null);
        t.tradeTab();
        String first = t.text("tv_trade_choose_account");

        t.run("tap tv_trade_choose_account");
        t.run("type account_search " + second.login);
        t.pickAccount(String.valueOf(second.login));
        // On a busy machine the switch's answers come late: wait for them as a user would.
        t.phone.settleUntil(() -> second.id.equals(UserUtil.getInstance().getCurrentAccount().getId()), 15000);
        t.phone.settle(3000);
        assertEquals(second.id, UserUtil.getInstance().getCurrentAccount().getId());
        assertEquals(second.id, t.text("tv_trade_choose_account"));
        assertEquals("2500.00", t.text("item_assets_balance"));
        assertEquals("EURUSD", t.texts("item_tradingpair_name").get(0));

        t.run("tap tv_trade_choose_account", "type account_search " + first);
        t.pickAccount(first);
        t.phone.settleUntil(() -> first.equals(UserUtil.getInstance().getCurrentAccount().getId()), 15000);
        // The first account's balance comes with the switch's answers, which may come late.
        t.phone.settleUntil(() -> t.phone.screen().contains("item_assets_balance") && "10000.00".equals(t.text("item_assets_balance")), 15000);
        assertEquals("10000.00", t.text("item_assets_balance"));
        assertEquals(0, t.texts("item_tradingpair_name").size());
    }
}

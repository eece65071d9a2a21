package com.obvitec.cpt.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.ui.activity.CreateAccountNewActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.State;

/** A live account opened from the Trade tab's account chip, of the chosen type and currency. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void openProEuroAccountFromTheAccountChip() {
        Trader t = new Trader("1000.00").tradeTab();
        t.run("tap tv_trade_choose_account", "tap create_account_btn");
        t.phone.settle(1500);
        assertEquals(CreateAccountNewActivity.class, t.phone.top().getClass());
        assertEquals("MT5", t.text("trade_platform_value"));
        assertEquals("Standard", t.text("business_type_value"));

        t.run("tap business_type_rl");
        t.tapLast("Pro");
        t.tapLast("EUR");
        t.run("tap create_account_btn");
        t.phone.settle(2000);
        List<State.Account> accounts = t.state.accountsOf(t.user);
        assertEquals(2, accounts.size());
        State.Account opened = accounts.get(1);
        assertEquals("ECN", opened.businessType);
        assertEquals("EUR", opened.baseCurrency);
        assertEquals("KPG-LIVE", opened.tradeServer);

        // The success popup leads to the Mine tab, whose account list holds both accounts.
        t.run("tap confirm_button");
        t.phone.settle(2000);
        assertEquals(MainActivity.class, t.phone.top().getClass());
        // The list is taller than its page: the current account comes first, the new one below it.
        RecyclerView list = (RecyclerView) t.phone.find("account_recycler");
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(t.phone.screen().contains("#item_assets_account_name \"" + t.account().login + "\""));
        for (int i = 0; i < 10 && !t.phone.screen().contains("#item_assets_account_name \"" + opened.login + "\""); i++) {
            t.phone.run("scroll account_recycler");
        }
        assertTrue(t.phone.screen().contains("#item_assets_account_name \"" + opened.login + "\""));

        // The account chip on the Trade tab (the bottom bar's third tab) then offers the new account.
        t.tap("tv_main_tab_title", 2);
        t.phone.settle(2500);
        t.run("tap tv_trade_choose_account", "type account_search " + opened.login);
        t.pickAccount(String.valueOf(opened.login));
        t.phone.settle(2000);
        assertEquals(opened.id, UserUtil.getInstance().getCurrentAccount().getId());
        assertEquals(String.valueOf(opened.login), t.text("tv_trade_choose_account"));
    }
}

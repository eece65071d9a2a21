package com.obvitec.cpt.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.OrderDetailActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import stubserver.Trading;

/** Limit orders from the Trade tab wait in the order list, fill when the price crosses, change and cancel. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static long ask(Trader t) {
        return Math.round(Double.parseDouble((String) Backend.start().market()
                .ticker(Backend.start().market().symbol("XAUUSD")).get("ask")));
    }

    /** Places a buy limit of 0.10 lots at this price through the order form. */
    private static void buyLimit(Trader t, long price) {
        t.run("type trade_price_counter " + price, "type trade_hand_counter 0.10", "tap trade_sell_buy_button",
                "tap confirm_button");
        t.phone.settle(1500);
    }

    @Test
    public void buyLimitWaitsFillsChangesAndCancels() {
        Trader t = new Trader("10000.00").tradeTab();
        t.run("tap order_type_selector");
        assertTrue(t.phone.screen().contains(Trader.string(R.string.stop_limit_order)));
        t.tapLast(Trader.string(R.string.limit_price_order));
        long below = ask(t) - 20;
        buyLimit(t, below);
        List<Trading.Order> pending = t.orders(Trading.PENDING);
        assertEquals(1, pending.size());
        assertEquals(2, pending.get(0).cmd);
        t.run("tap trade_order_tab");
        assertTrue(t.text("trade_order_tab"), t.text("trade_order_tab").endsWith("(1)"));
        t.tap("item_tradingpair_name", 0);
        assertEquals(OrderDetailActivity.class, t.phone.top().getClass());
        assertEquals("0.10", t.text("order_amount"));
        assertEquals(0, BigDecimal.valueOf(below).compareTo(new BigDecimal(t.text("order_open_price"))));
        t.run("back");

        // The market falls through the limit: the order becomes a position at its price.
        t.trading.movePrice("XAUUSD", below - 5);
        t.phone.settle(3000);
        assertTrue(t.orders(Trading.PENDING).isEmpty());
        assertEquals(0, BigDecimal.valueOf(below).compareTo(t.orders(Trading.POSITIONS).get(0).price));

        // Two more limits: move the first one's price down, cancel it, then cancel all.
        below = ask(t) - 20;
        buyLimit(t, below);
        buyLimit(t, below - 10);
        assertEquals(2, t.orders(Trading.PENDING).size());
        // The rows' buttons lie below the form: the Trade tab scrolls down to them.
        t.scrollTo("item_modify", "scroll trade_pager");
        t.run("tap item_modify");
        t.phone.settleUntil(() -> t.phone.screen().contains("#price_counter"), 10000);
        t.run("type price_counter " + (below - 15), "tap confirm_button");
        t.phone.settle(1500);
        assertEquals(0, BigDecimal.valueOf(below - 15).compareTo(t.orders(Trading.PENDING).get(0).price));

        t.run("tap item_delete", "tap tv_ui_confirm");
        t.phone.settle(1500);
        assertEquals(1, t.orders(Trading.PENDING).size());
        t.scrollTo("order_cancel_all_btn", "scroll trade_pager up");
        t.run("tap order_cancel_all_btn", "tap tv_ui_confirm");
        t.phone.settle(1500);
        assertTrue(t.orders(Trading.PENDING).isEmpty());
    }

    @Test
    public void buyLimitAboveThePriceIsRefused() {
        Trader t = new Trader("10000.00").tradeTab();
        t.run("tap order_type_selector");
        t.tapLast(Trader.string(R.string.limit_price_order));
        t.run("type trade_price_counter " + (ask(t) + 20), "type trade_hand_counter 0.10", "tap trade_sell_buy_button");
        assertEquals(Trader.string(R.string.price_should_smaller_than_bid), Trader.toast());
        assertTrue(t.orders(Trading.PENDING).isEmpty());
    }
}

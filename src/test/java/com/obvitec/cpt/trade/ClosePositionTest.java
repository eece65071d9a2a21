package com.obvitec.cpt.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.ClosePositionsActivity;
import com.obvitec.cpt.ui.activity.HoldDetailActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import stubserver.Trading;

/** Closing positions from the Trade tab's hold list, their detail and stops, and the batch close screen. */
@RunWith(RobolectricTestRunner.class)
public class ClosePositionTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static double bid(String symbol) {
        return Double.parseDouble((String) Backend.start().market().ticker(Backend.start().market().symbol(symbol)).get("bid"));
    }

    @Test
    public void partialCloseStopLossAndCloseAll() {
        Trader t = new Trader("10000.00");
        Trading.Order gold = t.position("XAUUSD", 0, "0.30");
        t.tradeTab();

        // The row opens the position's detail with its figures.
        t.tap("item_tradingpair_name", 0);
        assertEquals(HoldDetailActivity.class, t.phone.top().getClass());
        assertEquals("0.30", t.text("hold_amount"));
        assertEquals(t.trading.view(gold).get("openPrice"), t.text("hold_open_price"));
        assertEquals("#" + gold.ticket, t.text("hold_ticket"));
        t.run("back");

        // Close 0.10 of the 0.30 lots: the rest stays open. The row's buttons lie below the form and
        // the open account details: the Trade tab scrolls down to them.
        t.scrollTo("item_close_part", "scroll trade_pager");
        // The row's "Position P/L(USD)" label explains itself in a sheet with a worded button.
        t.run("tap Position P/L(USD)");
        String sheet = t.phone.screen();
        assertTrue(sheet, sheet.contains(Trader.string(R.string.position_profit_loss_explain))
                && sheet.contains("#btn_i_know \"Got it\""));
        t.run("tap Got it");
        t.run("tap item_close_part", "type hand_counter 0.10", "tap confirm_button");
        t.phone.settle(1500);
        assertEquals(0, new BigDecimal("0.20").compareTo(t.orders(Trading.POSITIONS).get(0).lots));
        assertEquals(0, new BigDecimal("0.10").compareTo(t.orders(Trading.CLOSED).get(0).lots));

        // A stop-loss ten dollars under the price, then the market falls through it.
        long sl = Math.round(bid("XAUUSD") - 10);
        long tp = Math.round(bid("XAUUSD") + 20);
        t.run("tap item_stop_pl_button", "type stop_loss_counter " + sl, "type stop_profit_counter " + tp,
                "tap confirm_button");
        t.phone.settle(1500);
        assertEquals(0, BigDecimal.valueOf(sl).compareTo(t.orders(Trading.POSITIONS).get(0).sl));
        assertEquals(0, BigDecimal.valueOf(tp).compareTo(t.orders(Trading.POSITIONS).get(0).tp));
        t.trading.movePrice("XAUUSD", sl - 5);
        t.phone.settle(3000);
        assertTrue(t.orders(Trading.POSITIONS).isEmpty());
        assertEquals("[sl]", t.orders(Trading.CLOSED).get(0).comment);
        assertTrue(t.texts("item_tradingpair_name").isEmpty());

        // Close all of two new positions.
        t.position("EURUSD", 0, "0.10");
        t.position("EURUSD", 1, "0.10");
        t.phone.settle(3000);
        t.scrollTo("hold_close_all_btn", "scroll trade_pager up");
        t.run("tap hold_close_all_btn");
        t.tapLast(Trader.string(R.string.close_all_btn));
        t.run("tap tv_ui_confirm");
        t.phone.settle(2000);
        assertTrue(t.orders(Trading.POSITIONS).isEmpty());
        assertEquals(4, t.orders(Trading.CLOSED).size());
    }

    @Test
    public void takeProfitSetToZeroIsRemoved() {
        Trader t = new Trader("10000.00");
        Trading.Order gold = t.position("XAUUSD", 0, "0.10");
        gold.sl = BigDecimal.valueOf(Math.round(bid("XAUUSD") - 10));
        gold.tp = BigDecimal.valueOf(Math.round(bid("XAUUSD") + 20));
        t.tradeTab();
        t.scrollTo("item_stop_pl_button", "scroll trade_pager");
        // The price ticks while the sheet is open: the zero stays and confirming removes the level.
        t.run("tap item_stop_pl_button", "type stop_profit_counter 0", "wait 1000", "tap confirm_button");
        t.phone.settle(1500);
        assertNull(t.orders(Trading.POSITIONS).get(0).tp);
    }

    @Test
    public void defaultStopsAreSavedAndAClosedPositionLeavesItsDetail() {
        Trader t = new Trader("10000.00");
        Trading.Order gold = t.position("XAUUSD", 0, "0.10");
        t.tradeTab();
        t.scrollTo("item_stop_pl_button", "scroll trade_pager");
        // With the price still, the sheet's defaults sit exactly at the stops level from it: confirming saves them.
        Backend.start().market().stop();
        try {
            t.phone.settle(1000);
            t.run("tap item_stop_pl_button", "tap confirm_button");
            t.phone.settle(1500);
        } finally {
            Backend.start().market().start();
        }
        assertNotNull(Trader.toast(), t.orders(Trading.POSITIONS).get(0).tp);
        assertNotNull(t.orders(Trading.POSITIONS).get(0).sl);

        // Closed elsewhere, the position's detail closes on the account socket's word, before its 3 s poll.
        t.scrollTo("item_tradingpair_name", "scroll trade_pager up");
        t.tap("item_tradingpair_name", 0);
        assertEquals(HoldDetailActivity.class, t.phone.top().getClass());
        t.trading.close(t.account(), gold.ticket, null);
        t.phone.settle(1000);
        assertNotEquals(HoldDetailActivity.class, t.phone.top().getClass());
    }

    @Test
    public void batchCloseOfTwoChosenPositions() {
        Trader t = new Trader("10000.00");
        t.position("EURUSD", 0, "0.10");
        t.position("EURUSD", 1, "0.20");
        t.position("GBPUSD", 0, "0.30");
        t.tradeTab();
        t.run("tap hold_close_all_btn");
        t.tapLast(Trader.string(R.string.bitch_close));
        assertEquals(ClosePositionsActivity.class, t.phone.top().getClass());
        // Every shown position starts chosen: untick the first row, then tick the confirmation
        // box below the list (the last box on the screen).
        t.tap("item_checkbox", 0);
        t.tap("item_checkbox", t.count("item_checkbox") - 1);
        t.run("tap bitch_close_btn", "tap tv_ui_confirm");
        t.phone.settle(2000);
        List<Trading.Order> left = t.orders(Trading.POSITIONS);
        assertEquals(1, left.size());
        assertEquals(2, t.orders(Trading.CLOSED).size());
    }
}

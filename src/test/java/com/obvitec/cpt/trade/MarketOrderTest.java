package com.obvitec.cpt.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.util.ConfigUtil;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import stubserver.Trading;

/** Market orders from the Trade tab, and the checks the order form makes before sending one. */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void buyAndSellAtMarketOpenPositionsWhoseProfitFollowsThePrice() {
        Trader t = new Trader("10000.00").tradeTab();
        assertEquals("XAUUSD", t.text("trade_trading_pair_name"));

        t.run("type trade_hand_counter 0.10", "tap trade_sell_buy_button", "tap confirm_button");
        assertEquals(Trader.string(R.string.order_submitted), Trader.toast());
        t.phone.settle(2000);
        List<Trading.Order> held = t.orders(Trading.POSITIONS);
        assertEquals(1, held.size());
        assertEquals(0, held.get(0).cmd);
        assertEquals(0, new BigDecimal("0.10").compareTo(held.get(0).lots));
        assertTrue(t.texts("item_tradingpair_name").contains("XAUUSD"));
        assertEquals("0.10", t.text("item_amount"));
        Map<String, Object> funds = t.state.funds(t.account());
        assertTrue(funds.toString(), new BigDecimal((String) funds.get("freeMargin")).compareTo(new BigDecimal("9800")) < 0);

        // Ten dollars up on 0.10 lots of 100 ounces: about 100 USD of profit, shown on the Trade tab.
        t.trading.movePrice("XAUUSD", held.get(0).price.doubleValue() + 10);
        t.phone.settle(3000);
        assertTrue(t.text("item_assets_hold_pl"), new BigDecimal(t.text("item_assets_hold_pl")).compareTo(new BigDecimal("80")) > 0);

        // A sell with a stop-loss above and a take-profit below the market.
        double bid = Double.parseDouble((String) Backend.start().market().ticker(held.get(0).symbol).get("bid"));
        t.run("tap sell_type_layout", "tap stop_pl_checkbox",
                "type trade_stop_loss_counter " + Math.round(bid + 30),
                "type trade_stop_profit_counter " + Math.round(bid - 30),
                "tap trade_sell_buy_button", "tap confirm_button");
        t.phone.settle(2000);
        held = t.orders(Trading.POSITIONS);
        assertEquals(2, held.size());
        Trading.Order sell = held.get(0);
        assertEquals(1, sell.cmd);
        assertEquals(0, BigDecimal.valueOf(Math.round(bid + 30)).compareTo(sell.sl));
        assertEquals(0, BigDecimal.valueOf(Math.round(bid - 30)).compareTo(sell.tp));
    }

    @Test
    public void sellOnTheKLinePageOpensTheTradeTabOnSell() {
        Trader t = new Trader("10000.00").tradeTab();
        Activity main = t.phone.top();
        // The symbol's page opened from another tab (Quotes), as from a quote row.
        t.tap("tv_main_tab_title", 1);
        KLineTabsActivity.start(main, ConfigUtil.getInstance().getCurrentSymbol(), false);
        t.phone.settle(2500);
        assertEquals(KLineTabsActivity.class, t.phone.top().getClass());
        // The main screen below takes the start (it is singleTask), so its Trade tab gets the side.
        t.run("tap trade_sell_button");
        assertSame(main, t.phone.top());
        assertEquals(Trader.string(R.string.sell_short), t.text("trade_sell_buy_button"));
    }

    @Test
    public void orderFormChecksLotsAndStops() {
        Trader t = new Trader("10000.00").tradeTab();
        t.run("type trade_hand_counter 0", "tap trade_sell_buy_button");
        assertEquals(Trader.string(R.string.input_hand_amount), Trader.toast());
        // The lots field holds at most the symbol's maximum (gold: 20 lots).
        t.run("type trade_hand_counter 100000");
        assertEquals("20.00", t.text("trade_hand_counter"));

        // A buy's take-profit below the bid.
        t.run("type trade_hand_counter 0.10", "tap stop_pl_checkbox", "type trade_stop_profit_counter 100",
                "tap trade_sell_buy_button");
        assertEquals(Trader.string(R.string.sp_price_should_bigger_than_bid), Trader.toast());
        assertTrue(t.orders(Trading.POSITIONS).isEmpty());
    }
}

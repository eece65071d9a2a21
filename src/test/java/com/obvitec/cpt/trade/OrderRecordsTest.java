package com.obvitec.cpt.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.CloseDetailActivity;
import com.obvitec.cpt.ui.activity.OrderListActivity;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import stubserver.Trading;

/** The order records' history lists closed trades with totals; symbol and date filters narrow it. */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Opens and closes a position on the stand-in; returns the deal. */
    private static Trading.Order deal(Trader t, String symbol, int cmd, String lots) {
        Trading.Order o = t.position(symbol, cmd, lots);
        return t.trading.close(t.account(), o.ticket, null);
    }

    /** The rows of the history list (the shown page's list; the other tabs' pages are paged away). */
    private static int history(Trader t) {
        return ((RecyclerView) t.view("order_recycler", 0)).getAdapter().getItemCount();
    }

    /** The history page's profit total (the page keeps its totals header hidden). */
    private static String total(Trader t) {
        android.view.View page = t.view("order_recycler", 0);
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (android.view.View) page.getParent();
        }
        return ((android.widget.TextView) page.findViewById(R.id.profit_total_value)).getText().toString()
                .replaceAll("[\u202a\u202c]", "");
    }

    @Test
    public void historyListsClosedTradesAndFiltersNarrowIt() {
        Trader t = new Trader("10000.00");
        Trading.Order old = deal(t, "EURUSD", 0, "0.10");
        // Opened and closed ten days ago: inside the default thirty days, outside "today".
        old.closeTime = LocalDateTime.now().minusDays(10).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        old.openTime = old.closeTime;
        Trading.Order euro = deal(t, "EURUSD", 1, "0.20");
        Trading.Order gold = deal(t, "XAUUSD", 0, "0.30");
        t.tradeTab();
        t.run("tap order_list");
        assertEquals(OrderListActivity.class, t.phone.top().getClass());
        t.tapLast(Trader.string(R.string.order_history));
        t.phone.settle(1500);
        assertEquals(3, history(t));
        BigDecimal total = old.profit.add(euro.profit).add(gold.profit);
        assertEquals(0, total.compareTo(new BigDecimal(total(t))));

        t.run("tap open_time_filter");
        t.tapLast(Trader.string(R.string.today_filter));
        t.run("tap tv_ui_confirm");
        t.phone.settle(1500);
        assertEquals(2, history(t));

        t.run("tap close_time_filter");
        t.tapLast(Trader.string(R.string.today_filter));
        t.run("tap tv_ui_confirm");
        t.phone.settle(1500);
        assertEquals(2, history(t));

        t.tap("symbol_filter", t.count("symbol_filter") - 1);
        t.tapLast("Gold");
        t.phone.settle(1500);
        assertEquals(1, history(t));

        // The sort sheet has a title over its choices.
        t.tap("sort_filter", t.count("sort_filter") - 1);
        assertTrue(t.phone.screen().contains("#common_bottomsheet_title \"" + Trader.string(R.string.select_tips) + "\""));
        t.run("tap " + Trader.string(R.string.order_sort_close_time));
        t.phone.settle(1500);
        t.tapLast("XAUUSD");
        assertEquals(CloseDetailActivity.class, t.phone.top().getClass());
        assertEquals("XAUUSD", t.text("item_tradingpair_name"));
    }

    /** The month wheel moved from the 31st to February writes a date that exists, and Confirm takes it. */
    @Test
    public void monthWheelFromTheLastDayKeepsTheDateValid() {
        Trader t = new Trader("10000.00");
        t.tradeTab();
        t.run("tap order_list");
        t.tapLast(Trader.string(R.string.order_history));
        t.phone.settle(1500);
        t.run("tap close_time_filter");
        RecyclerView months = (RecyclerView) t.view("rv_date_month", 0);
        android.view.View popup = months;
        while (!(popup instanceof DateRangePickerBottomPopup)) {
            popup = (android.view.View) popup.getParent();
        }
        ((DateRangePickerBottomPopup) popup).setDateFromString("2025-01-31");
        t.phone.settle(500);
        months.smoothScrollBy(0, months.getChildAt(0).getHeight());
        t.phone.settle(1000);
        assertEquals("2025-02-28", t.text("start_time"));
        t.run("tap tv_ui_confirm");
    }
}

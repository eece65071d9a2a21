package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.KLineEntity;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.KLineFullScreenActivity;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.TradingPairDetailInfoActivity;
import com.obvitec.cpt.ui.quote.MarketQuotesListActivity;
import com.obvitec.cpt.util.ConfigUtil;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Market;

/** A symbol's K-line screen: ticking header, two scales, older bars, full screen, the specification page, analysis and insights. */
@RunWith(RobolectricTestRunner.class)
public class KLineTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Opens the market list, as the quotes tab does, and a symbol's K-line screen from its row. */
    static Phone openKLine(String name) {
        Phone phone = Phone.open(MarketQuotesListActivity.class);
        phone.settle(2500);
        // The search bar above the list shows a popular symbol's name too: tap the list's row,
        // scrolling the list down until it shows. The user looks at the list a moment, while its
        // ticks refresh the rows, and one tap opens the symbol.
        RecyclerView list = QuoteListsTest.page(phone).findViewById(R.id.market_quotes_name_recycler);
        for (int scrolls = 0; scrolls < 10; scrolls++) {
            View row = shownRow(list, name);
            if (row != null) {
                try {
                    Thread.sleep(1200);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                phone.tap(row);
                phone.settle(3000);
                return phone;
            }
            phone.run("scroll market_quotes_name_recycler");
        }
        throw new AssertionError("no row " + name + " in the market list");
    }

    /** The list's row of this symbol, where the user sees it, or null. */
    static View shownRow(RecyclerView list, String name) {
        return shownRows(list).stream().filter(row -> name.equals(symbol(row))).findFirst().orElse(null);
    }

    /** The quote list's rows that the user sees, in the list's order. */
    static java.util.List<View> shownRows(RecyclerView list) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && Phone.onScreen(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The symbol that a quote row shows. */
    static String symbol(View row) {
        return ((TextView) row.findViewById(R.id.market_quotes_item_name)).getText().toString();
    }

    /** The scale code the chart shows. */
    static String scaleOf(Phone phone) {
        return ConfigUtil.getInstance().getCurrentKLineScale().getValue();
    }

    @Test
    public void headerTicksScalesReloadOlderBarsLoadFullScreenAndSpecification() {
        Phone phone = openKLine("EURUSD");
        assertTrue(phone.top() instanceof KLineTabsActivity);
        TextView price = (TextView) phone.find("trade_current_price");
        String before = price.getText().toString();
        phone.settleUntil(() -> !before.equals(price.getText().toString()), 10000);
        assertNotEquals(before, price.getText().toString());
        Market.Symbol eur = Backend.start().market().symbol("EURUSD");
        // The header shows the day's high of the last tick that reached the app: wait for it.
        phone.settleUntil(() -> Backend.start().market().lastBar(eur, "1day").high == Double.parseDouble(
                ((TextView) phone.find("trade_highest_price")).getText().toString()), 3000);
        assertEquals(Backend.start().market().lastBar(eur, "1day").high,
                Double.parseDouble(((TextView) phone.find("trade_highest_price")).getText().toString()), 1e-9);
        // The day change in percent of the previous close, and the quote's time in this year.
        String change = ((TextView) phone.find("trade_current_upsdowns")).getText().toString();
        double close = Double.parseDouble(((TextView) phone.find("trade_close_price")).getText().toString());
        double move = Double.parseDouble(change.replaceAll("[^0-9.()-]", "").replaceAll("\\(.*", ""));
        assertEquals(change, move / close * 100, Double.parseDouble(change.replaceAll(".*\\((.*)%\\).*", "$1")), 0.02);
        assertTrue(((TextView) phone.find("trade_duration_value")).getText().toString()
                .contains(String.valueOf(java.time.Year.now().getValue())));

        KLineChartView chart = (KLineChartView) phone.find("kline_chart_view");
        KLineEntity first = (KLineEntity) chart.getAdapter().getItem(0);
        // 300 bars at first; a tick that opens a new bar adds one at the end.
        int loaded = chart.getAdapter().getCount();
        assertTrue(String.valueOf(loaded), loaded == 300 || loaded == 301);

        // Dragging the chart back to its oldest bar loads older ones before it.
        for (int i = 0; i < 10 && chart.getAdapter().getCount() <= loaded + 1; i++) {
            phone.run("swipe kline_chart_view right");
            phone.settle(500);
        }
        assertTrue(chart.getAdapter().getCount() > loaded + 1);
        assertNotEquals(first.getDate(), ((KLineEntity) chart.getAdapter().getItem(0)).getDate());

        // Another scale reloads the chart with that scale's bars, and the choice is kept.
        phone.run("tap 1H");
        phone.settle(2000);
        assertEquals("60min", scaleOf(phone));
        KLineEntity hourly = (KLineEntity) chart.getAdapter().getItem(0);
        assertNotEquals(first.getDate(), hourly.getDate());

        // Full screen and the contract specification.
        phone.run("tap kline_fullscreen");
        phone.settle(2000);
        assertTrue(phone.top() instanceof KLineFullScreenActivity);
        // It draws the MA lines that the main chart draws, with their legend above the volume's.
        KLineChartView full = (KLineChartView) phone.find("kline_chart_view");
        List<String> texts = new ArrayList<>();
        full.draw(new Canvas(Bitmap.createBitmap(full.getWidth(), full.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        String volume = texts.stream().filter(text -> text.startsWith("VOL")).findFirst().get();
        assertTrue(texts.toString(), texts.subList(0, texts.indexOf(volume)).stream().anyMatch(text -> text.startsWith("MA")));
        phone.run("back");
        phone.run("tap iv_trade_info");
        phone.settle(1500);
        assertTrue(phone.top() instanceof TradingPairDetailInfoActivity);
        assertTrue(phone.screen(), phone.screen().contains("100000"));
        // The default trade environment is MT5's: its trading state and spread (the seed's 12 points).
        assertEquals("Full access", ((TextView) phone.find("tv_trade_limit_value")).getText().toString());
        assertEquals("12", ((TextView) phone.find("tv_spread_value")).getText().toString());
    }

    @Test
    public void fullScreenShowsTheFirstPageOnce() {
        Phone phone = openKLine("EURUSD");
        phone.run("tap kline_fullscreen");
        phone.settle(3000);
        assertTrue(phone.top() instanceof KLineFullScreenActivity);
        // Opening asks for the first page twice (on start and on resume): its 300 bars show once.
        int bars = ((KLineChartView) phone.find("kline_chart_view")).getAdapter().getCount();
        assertTrue(String.valueOf(bars), bars == 300 || bars == 301);
    }

    @Test
    public void analysisScrollsToItsIndicatorsAndInsightsCaptionTheirParts() {
        SignIn.demo();
        Phone phone = openKLine("EURUSD");
        // Analysis: the price change table, then the ten indicators, scroll up from under the trade bar.
        phone.run("tap " + phone.top().getString(R.string.kline_analysis));
        phone.settle(3000);
        assertTrue(phone.screen().contains("\"" + phone.top().getString(R.string.kline_analysis_price_change) + "\""));
        for (int i = 0; i < 5 && !phone.screen().contains("\"OSC(20)\""); i++) {
            phone.run("scroll tvPriceChangeTitle");
        }
        assertTrue(phone.screen().contains("\"OSC(20)\""));
        // Insights (for a logged-in user): the stand-in's pivot under its caption.
        phone.run("tap " + phone.top().getString(R.string.insight));
        phone.settle(2000);
        String insights = phone.screen();
        assertTrue(insights, insights.contains("\"" + phone.top().getString(R.string.analyst_pivot) + "\"")
                && insights.contains("\"" + phone.top().getString(R.string.analyst_levels) + "\""));
    }

    /** The symbol detail tab lists the trading sessions of the detail that arrives after it has opened. */
    @Test
    public void symbolDetailListsTheTradingSessions() {
        Phone phone = openKLine("EURUSD");
        phone.run("tap " + phone.top().getString(R.string.kline_symbol_detail));
        phone.settle(1500);
        RecyclerView sessions = (RecyclerView) phone.find("info_recycler");
        assertTrue(sessions.getAdapter() != null && sessions.getAdapter().getItemCount() > 0);
    }

    /** The analysis's RSI(14): closes that rise for 14 bars and then fall for 25 read oversold, not 100. */
    @Test
    public void rsiFallsWhenARisingStartTurnsDown() {
        List<KLineEntity> bars = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            KLineEntity bar = new KLineEntity();
            bar.Close = i <= 14 ? 100 + i : 128 - i;
            bars.add(bar);
        }
        DataHelper.calculateSingleRSIByStandard(bars, 14, "rsi");
        assertTrue(String.valueOf(bars.get(39).rsi), bars.get(39).rsi < 30);
    }
}

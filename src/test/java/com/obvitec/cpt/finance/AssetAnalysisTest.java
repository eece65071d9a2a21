/*
 * Seeds an account through the stub server's trading API, then checks the asset-analysis screen
 * against those trades. Two EURUSD orders are opened and closed and their profits summed, while a
 * GBPUSD order stays open. The screen must show that summed profit to two places and a total of 2
 * lots. Each chart must hold today's single point, drawn as one dot in the accent colour. The
 * symbol legend must show two rows at 75% and 25%.
 */
package com.obvitec.cpt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.AssetAnalysisActivity;

import host.Backend;
import host.Phone;
import host.SignIn;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;
import stubserver.Trading;

/** After a few trades the asset analysis shows their profit, lots and symbol shares; one day draws its point. */
@RunWith(RobolectricTestRunner.class)
public class AssetAnalysisTest {

    /**
     * Kept for the whole class so the test can seed users, accounts and trades straight into its
     * state.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /**
     * Reads the first data set of a chart; the caller relies on the chart already holding data.
     */
    private static java.util.List<com.github.mikephil.charting.data.Entry> points(LineChart chart) {
        return ((com.github.mikephil.charting.data.LineDataSet) chart.getData().getDataSets().get(0)).getEntries();
    }

    @Test
    public void analysisShowsTheTradesFigures() {
        String email = "analysis" + System.nanoTime() + "@kyc.example";
        State.User user = server.state().addUser(email, null, null, "GB", "Trade@2024x", null);
        State.Account account = server.state().openAccount(user, 1);
        account.balance = new BigDecimal("5000");
        Trading trading = server.trading();
        // Three trades: EURUSD 1.0 and 0.5 lots closed, GBPUSD 0.5 lots still open.
        BigDecimal profit = BigDecimal.ZERO;
        // Profit is summed from what each close returns, so the expected figure follows the stub's
        // prices instead of a fixed number.
        for (String lots : new String[]{"1.00", "0.50"}) {
            Trading.Order o = trading.open(account, "EURUSD", 0, new BigDecimal(lots), null, null, null, null, null);
            profit = profit.add(trading.close(account, o.ticket, null).profit);
        }
        // Left open: its 0.50 lots still count towards the total of 2 and the 25% share, but its
        // profit is not in the expected sum.
        trading.open(account, "GBPUSD", 1, new BigDecimal("0.50"), null, null, null, null, null);

        Phone phone = SignIn.as(email, "Trade@2024x");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AssetAnalysisActivity.class)
                .putExtra(AssetAnalysisActivity.INTENT_KEY_ACCOUNT_ID, account.id));
        phone.settle(1500);

        // The screen shows two decimals, so the sum is rounded HALF_UP the same way, e.g. 12.345
        // becomes "12.35".
        assertEquals(profit.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                ((TextView) phone.find("tv_asset_analysis_sum_profit")).getText().toString());
        assertEquals("2", ((TextView) phone.find("tv_asset_analysis_total_lots")).getText().toString());
        // One point a day: today's running profit and today's lots.
        assertEquals(profit.floatValue(), points((LineChart) phone.find("lc_asset_analysis_profit")).get(0).getY(), 0.01f);
        assertEquals(2f, points((LineChart) phone.find("lc_asset_analysis_lots")).get(0).getY(), 0.001f);
        // A day's lone point has no line to draw: the chart shows it as a dot of the line's colour.
        LineChart lots = (LineChart) phone.find("lc_asset_analysis_lots");
        int color = ContextCompat.getColor(phone.top(), R.color.common_accent_color);
        // A one-element array, because the anonymous canvas below cannot reassign a local counter.
        int[] dots = {0};
        // The canvas draws into a bitmap of the chart's own size and only counts circles instead
        // of painting them.
        lots.draw(new Canvas(Bitmap.createBitmap(lots.getWidth(), lots.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Only visible circles in the line's colour count, so other round marks on the
                // chart are ignored.
                dots[0] += paint.getColor() == color && radius > 0 ? 1 : 0;
            }
        });
        assertEquals(1, dots[0]);
        ViewGroup legend = (ViewGroup) phone.find("ll_asset_analysis_symbol_legend");
        // One legend row per symbol traded: EURUSD and GBPUSD.
        assertEquals(2, legend.getChildCount());
        String first = phone.screen();
        // Shares are by lots: EURUSD 1.5 of 2 is 75.00%, and GBPUSD 0.5 of 2 is 25.00%.
        assertTrue(first, first.contains("\"EURUSD\"") && first.contains("\"75.00%\"")
                && first.contains("\"GBPUSD\"") && first.contains("\"25.00%\""));
    }
}

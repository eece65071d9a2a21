/*
 * Checks what the chart view draws by replaying a draw into a Canvas subclass that counts calls
 * instead of painting pixels. Each rectangle or line is sorted by where it falls against the main
 * area and the volume area that the chart reports. The chart is opened through KLineTest's helper,
 * and the adapter's last entry is compared with the newest bar the stub market holds for the
 * current scale.
 */
package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.KLineEntity;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import stubserver.Market;

/** The chart view draws candles, volume and an indicator from the stand-in's history, and its last bar follows the ticks. */
@RunWith(RobolectricTestRunner.class)
public class KLineChartTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Records where rectangles and lines go and in which colours. */
    private static final class Recorder extends Canvas {
        final RectF main;
        final RectF vol;
        final Set<Integer> candleColors = new HashSet<>();
        int candles;
        int volumeBars;
        int childLines;

        Recorder(KLineChartView chart) {
            super(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
            main = new RectF(chart.getMainRect());
            // The volume area runs from the main area's bottom down to getVolY(0) plus one pixel,
            // so bars ending exactly on that line still fall inside.
            vol = new RectF(main.left, main.bottom, main.right, chart.getVolY(0) + 1);
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // Only rectangles wholly inside the main area and wider than one pixel count as
            // candles: a body 8 pixels wide counts, one 1 pixel wide does not.
            if (top >= main.top && bottom <= main.bottom && right - left > 1) {
                candles++;
                candleColors.add(paint.getColor());
            } else if (top >= vol.top && bottom <= vol.bottom + 1) {
                volumeBars++;
            }
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // A line counts as an indicator line only when both of its ends lie below the volume
            // area.
            if (startY > vol.bottom && stopY > vol.bottom) {
                childLines++;
            }
        }
    }

    @Test
    public void chartDrawsCandlesVolumeAndIndicatorAndFollowsTicks() {
        Phone phone = KLineTest.openKLine("XAUUSD");
        KLineChartView chart = (KLineChartView) phone.find("kline_chart_view");
        assertTrue(chart.getAdapter().getCount() >= 100);

        chart.setChildDraw(0);
        phone.settle(500);
        // The chart lays out its areas while drawing; a first pass fixes them.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        Recorder canvas = new Recorder(chart);
        chart.draw(canvas);
        assertTrue("candles " + canvas.candles, canvas.candles > 20);
        // Exactly two candle colours show that both rising and falling candles were drawn.
        assertEquals("rising and falling candles", 2, canvas.candleColors.size());
        assertTrue("volume bars " + canvas.volumeBars, canvas.volumeBars > 20);
        assertTrue("indicator lines " + canvas.childLines, canvas.childLines > 20);

        // The last bar is the stand-in's newest bar of the scale, and its close moves with the ticks.
        Market.Symbol gold = Backend.start().market().symbol("XAUUSD");
        phone.settle(2500);
        KLineEntity last = (KLineEntity) chart.getAdapter().getItem(chart.getAdapter().getCount() - 1);
        Market.Bar bar = Backend.start().market().lastBar(gold, KLineTest.scaleOf(phone));
        // The close may differ by up to 1.0, since the market keeps ticking between the app's last
        // update and this read.
        assertEquals(bar.close, last.getClosePrice(), 1.0);
    }
}

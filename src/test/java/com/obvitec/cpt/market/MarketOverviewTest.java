package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.fragment.QuotesFragment;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Market;

/** The market overview shows the stand-in's rise/fall distribution, a heatmap that follows its filters, and sector cards. */
@RunWith(RobolectricTestRunner.class)
public class MarketOverviewTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Keeps the texts a view draws. */
    private static final class TextRecorder extends Canvas {
        final List<String> texts = new ArrayList<>();

        TextRecorder(View view) {
            super(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    @Test
    public void distributionHeatmapFiltersAndSectorCardsShowComputedFigures() {
        Phone phone = Phone.launch();
        phone.settle(5000);
        phone.run("tap launch_skip");
        phone.settle(3000);
        MainActivity.start(phone.top(), QuotesFragment.class);
        phone.settle(1500);
        phone.run("tap Market overview");
        phone.settle(4000);

        List<Market.Symbol> symbols = Backend.start().market().symbols();
        assertEquals(symbols.size() + " symbols", text(phone, "market_distribution_total"));
        // The distribution was loaded a few ticks ago: symbols clearly up are counted, clearly down are not.
        int surelyUp = 0;
        int maybeUp = 0;
        for (Market.Symbol s : symbols) {
            double rose = Double.parseDouble(Backend.start().market().ticker(s).get("rose").toString());
            surelyUp += rose > 0.001 ? 1 : 0;
            maybeUp += rose > -0.001 ? 1 : 0;
        }
        int shownUp = Integer.parseInt(text(phone, "market_distribution_up_count"));
        int shownDown = Integer.parseInt(text(phone, "market_distribution_down_count"));
        assertTrue(shownUp + " up of " + surelyUp + "-" + maybeUp, surelyUp <= shownUp && shownUp <= maybeUp);
        assertTrue(shownUp + shownDown <= symbols.size());

        // The treemap tiles name the stand-in's symbols with their moves.
        List<String> tiles = tiles(phone);
        int named = 0;
        for (Market.Symbol s : symbols) {
            named += tiles.contains(s.name) ? 1 : 0;
        }
        assertTrue(tiles.toString(), named >= 10);

        // One hour, gainers only, ask side: every tile left rises.
        phone.run("tap market_heatmap_filter_period");
        phone.settle(500);
        phone.run("tap 1 hour");
        phone.settle(2000);
        phone.run("tap market_heatmap_filter_dimension");
        phone.settle(500);
        phone.run("tap Gainers");
        phone.settle(2000);
        phone.run("tap market_heatmap_price_ask");
        phone.settle(1000);
        assertEquals("1 hour · Gainers",
                text(phone, "market_heatmap_subtitle"));
        tiles = tiles(phone);
        assertFalse(tiles.toString(), tiles.isEmpty());
        // A tile's move follows the live ask after the list was loaded, so a gainer may dip a hair below zero.
        for (String t : tiles) {
            String move = t.replaceAll("[\u202a-\u202e]", "");
            assertTrue(tiles.toString(), !move.startsWith("-") || Double.parseDouble(move.replaceAll("[^0-9.-]", "")) > -0.05);
        }

        // The first sector card is the forex symbol that rose most today (of the ticks the app has seen).
        String shown = text(phone, "market_sector_card_symbol");
        java.util.Map<String, Double> forex = new java.util.HashMap<>();
        for (Market.Symbol s : symbols) {
            if (s.seed.get("appCategory").getAsInt() == 1) {
                forex.put(s.name, Double.parseDouble(Backend.start().market().ticker(s).get("rose").toString()));
            }
        }
        assertTrue(shown, forex.containsKey(shown));
        double shownRose = forex.get(shown);
        double bestRose = java.util.Collections.max(forex.values());
        assertTrue(shown + " " + shownRose + " of " + bestRose, shownRose >= bestRose - 0.001);
        assertEquals(shownRose * 100, Double.parseDouble(text(phone, "market_sector_card_metric").replaceAll("[^0-9.+-]", "")), 0.05);
    }

    private static String text(Phone phone, String id) {
        return String.valueOf(((TextView) phone.find(id)).getText());
    }

    /** The texts the heatmap's treemap draws. */
    private static List<String> tiles(Phone phone) {
        View treemap = phone.find("market_heatmap_treemap");
        TextRecorder canvas = new TextRecorder(treemap);
        treemap.draw(canvas);
        return canvas.texts;
    }
}

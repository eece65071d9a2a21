/*
 * Robolectric tests drive the trading-pair search screen through Phone against the shared Backend,
 * settling after each action so loads finish before assertions. The first test checks the hot
 * list's first rank, searches by keyword and reads results from the search adapter, opens a K-line
 * screen, then checks and clears the history. The second clears saved history, opens a hot symbol
 * and expects history on return.
 */
package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.SearchTradingPairActivity;
import com.obvitec.cpt.util.ConfigUtil;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The hot list shows its ranks, a keyword finds its symbols, no match says so, a result opens its K-line and stays in the history. */
@RunWith(RobolectricTestRunner.class)
public class SymbolSearchTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void keywordFindsSymbolsNoMatchToastsAndResultOpensKLineIntoHistory() {
        Phone phone = Phone.open(SearchTradingPairActivity.class);
        phone.settle(1500);
        // The rank is read from the first bound row, so it must be visible and show "1" once the
        // list has loaded.
        TextView rank = ((RecyclerView) phone.find("hot_recycler")).getChildAt(0).findViewById(R.id.item_index);
        assertEquals(View.VISIBLE, rank.getVisibility());
        assertEquals("1", rank.getText().toString());
        phone.run("type search_edit usd");
        phone.settle(1500);
        List<SymbolEntity> found = results(phone);
        assertTrue(found.size() > 5);
        for (SymbolEntity s : found) {
            // The keyword was typed in lower case, yet every result must contain "USD".
            assertTrue(s.getSymbol(), s.getSymbol().contains("USD"));
        }

        phone.run("type search_edit nothing-like-this");
        phone.settle(1500);
        assertEquals("No results", ShadowToast.getTextOfLatestToast());
        // The empty check matters because the list could otherwise still hold the earlier "usd"
        // results.
        assertEquals(0, results(phone).size());

        phone.run("type search_edit gold");
        phone.settle(1500);
        // "gold" is not part of the symbol, yet XAUUSD comes first; the history check below looks
        // for its label, "Gold".
        assertEquals("XAUUSD", results(phone).get(0).getSymbol());
        phone.run("tap XAUUSD");
        phone.settle(1000);
        assertTrue(phone.top() instanceof KLineTabsActivity);

        phone.run("back");
        phone.settle(500);
        // With the field emptied the history list shows; its one entry is the only result opened
        // in this test.
        phone.run("type search_edit");
        phone.settle(500);
        RecyclerView history = (RecyclerView) phone.find("history_recycler");
        assertEquals(1, history.getAdapter().getItemCount());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#label \"Gold\""));

        // History's clear icon carries its word; tapped by it, the history goes.
        phone.run("tap Clear");
        phone.settle(500);
        // After Clear the whole history section is gone from the screen, not just its rows.
        assertTrue(!phone.screen().contains("#history_layout"));
    }

    @Test
    public void firstHotSymbolOpenedShowsHistoryOnReturn() {
        // Clearing first makes the hidden-history assertion hold whatever the other test left
        // saved.
        ConfigUtil.getInstance().clearSymbolSearchHistory();
        Phone phone = Phone.open(SearchTradingPairActivity.class);
        phone.settle(1500);
        assertTrue(!phone.screen().contains("#history_layout"));
        phone.run("tap item_index");
        phone.settle(1000);
        assertTrue(phone.top() instanceof KLineTabsActivity);
        phone.run("back");
        phone.settle(500);
        assertTrue(phone.screen().contains("#history_layout"));
        // The other test expects exactly one history entry of its own, so this one is removed.
        ConfigUtil.getInstance().clearSymbolSearchHistory();
    }

    @SuppressWarnings("unchecked")
    private static List<SymbolEntity> results(Phone phone) {
        RecyclerView list = (RecyclerView) phone.find("search_recycler");
        return ((BaseQuickAdapter<SymbolEntity, ?>) list.getAdapter()).getData();
    }
}

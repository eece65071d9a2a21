/*
 * Checks the order rules of the rank lists in two places. On the rank screen, the hot tab shows
 * more than five rows. Gainers are ordered by non-increasing rise, losers by non-decreasing rise,
 * and both tabs hold the same number of rows. On Home, a user is seeded with a funded account, a
 * collection posted straight to the backend's HTTP API and five opened trades, then signs in. Each
 * Home tab is then opened through homeTab and read through homeRows. roses parses each row's rise
 * text and serves both tests.
 */
package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.RankActivity;
import com.obvitec.cpt.ui.fragment.HomeFragment;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

/** The rank screen's hot, gainers and losers tabs and Home's rank tabs (with watchlist and history) list symbols in their rule's order. */
@RunWith(RobolectricTestRunner.class)
public class RankListsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void hotGainersAndLosersFollowTheirRules() {
        Phone phone = Phone.open(RankActivity.class);
        phone.settle(2500);
        List<SymbolEntity> hot = rows(phone);
        assertTrue(hot.size() > 5);

        phone.run("tap Top gainers");
        phone.settle(2000);
        List<Double> ups = roses(rows(phone));
        for (int i = 1; i < ups.size(); i++) {
            // Gainers are ordered by non-increasing rise; ties are allowed.
            assertTrue(ups.toString(), ups.get(i - 1) >= ups.get(i));
        }

        phone.run("tap Top losers");
        phone.settle(2000);
        List<Double> downs = roses(rows(phone));
        for (int i = 1; i < downs.size(); i++) {
            // Losers are ordered by non-decreasing rise, the mirror of the gainers' rule.
            assertTrue(downs.toString(), downs.get(i - 1) <= downs.get(i));
        }
        // Both tabs are expected to list the same number of symbols.
        assertEquals(ups.size(), downs.size());
    }

    @Test
    public void homeTabsListWatchlistHotMoversAndHistoryByTheirRules() throws Exception {
        StubServer server = Backend.start();
        String email = "rank" + System.nanoTime() + "@example.test";
        State.User user = server.state().addUser(email, null, null, "GB", "Rank@2024", null);
        State.Account account = server.state().openAccount(user, 1);
        // The account is funded before the 0.01-lot orders below are opened on it.
        account.balance = new BigDecimal("100000");
        // The user's collection, then trades: BTCUSD twice and USOIL three times, USOIL last.
        HttpResponse<String> added = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create(server.baseUrl() + "trade/my/collection/symbol/add"))
                .header("Token", server.state().newToken(user)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"accountId\":\"" + account.id
                        + "\",\"symbols\":[\"BTCUSD\",\"SPX500\",\"USOIL\"]}")).build(), HttpResponse.BodyHandlers.ofString());
        // The JSON body is checked as text for its success flag rather than parsed.
        assertTrue(added.body(), added.body().contains("\"success\":true"));
        // USOIL is opened last, so a latest-first history puts it before BTCUSD, and repeated
        // trades of one symbol are expected to show as a single row.
        for (String symbol : List.of("BTCUSD", "BTCUSD", "USOIL", "USOIL", "USOIL")) {
            server.trading().open(account, symbol, 0, new BigDecimal("0.01"), null, null, null, null, null);
        }
        // Sign-in comes after all the seeding, so Home's first load can see the collection and the
        // trades.
        Phone phone = SignIn.as(email, "Rank@2024");
        MainActivity.start(phone.top(), HomeFragment.class);
        phone.settle(3000);

        // Watchlist: the collection in the order collected; history: traded symbols, latest first.
        homeTab(phone, "Watchlist");
        // The collection is expected in the order it was posted: BTCUSD, SPX500, USOIL.
        assertEquals(List.of("BTCUSD", "SPX500", "USOIL"), QuoteListsTest.names(homeRows(phone)));
        homeTab(phone, "Traded");
        assertEquals(List.of("USOIL", "BTCUSD"), QuoteListsTest.names(homeRows(phone)));
        // Hot: most orders and collections first (USOIL 4, BTCUSD 3); each list shows five.
        homeTab(phone, "Popular");
        List<String> hot = QuoteListsTest.names(homeRows(phone));
        assertEquals(5, hot.size());
        // The counts follow from the seeding: USOIL has 3 orders and 1 collection, 4 in all;
        // BTCUSD has 2 and 1, 3 in all; SPX500 has 1. The first two rows must therefore be USOIL
        // then BTCUSD, and three other symbols fill the rest of the five.
        assertEquals(List.of("USOIL", "BTCUSD"), hot.subList(0, 2));
        homeTab(phone, "Top gainers");
        List<Double> ups = roses(homeRows(phone));
        homeTab(phone, "Top losers");
        List<Double> downs = roses(homeRows(phone));
        assertEquals(5, ups.size());
        assertEquals(5, downs.size());
        // With five rows, i from 1 to 4 compares each adjacent pair of both lists.
        for (int i = 1; i < 5; i++) {
            assertTrue(ups.toString(), ups.get(i - 1) >= ups.get(i));
            assertTrue(downs.toString(), downs.get(i - 1) <= downs.get(i));
        }
    }

    /** Taps the Home rank tab with this title. */
    private static void homeTab(Phone phone, String title) {
        RecyclerView tabs = (RecyclerView) phone.find("rv_home_tab");
        // Each pass scans the visible tabs before swiping, so a tab already on screen is tapped
        // without moving the strip. After five swipes without a match, the test fails.
        for (int swipes = 0; swipes < 5; swipes++) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View tab = tabs.getChildAt(i);
                // Only children that Phone.onScreen accepts are matched, and they are matched on
                // their title text.
                if (Phone.onScreen(tab) && title.equals(((TextView) tab.findViewById(R.id.tv_home_tab_title)).getText().toString())) {
                    phone.tap(tab);
                    phone.settle(2500);
                    return;
                }
            }
            phone.run("swipe rv_home_tab left");
        }
        throw new AssertionError("no Home tab " + title);
    }

    /** The rows of the Home rank list on show. */
    @SuppressWarnings("unchecked")
    private static List<SymbolEntity> homeRows(Phone phone) {
        ViewPager pager = (ViewPager) phone.find("home_viewpager");
        // The fragment of the current pager item is taken from the adapter, and its view holds the
        // quotes_recycler that is read.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.requireView().findViewById(R.id.quotes_recycler);
        return new ArrayList<>(((BaseQuickAdapter<SymbolEntity, ?>) list.getAdapter()).getData());
    }

    /** The rows of the rank list on show. */
    @SuppressWarnings("unchecked")
    static List<SymbolEntity> rows(Phone phone) {
        // The shared page lookup picks the rank pager's page on show by its left offset.
        RecyclerView list = QuoteListsTest.page(phone, "quotes_view_pager").findViewById(R.id.quotes_recycler);
        return new ArrayList<>(((BaseQuickAdapter<SymbolEntity, ?>) list.getAdapter()).getData());
    }

    private static List<Double> roses(List<SymbolEntity> rows) {
        List<Double> out = new ArrayList<>();
        for (SymbolEntity s : rows) {
            // getRose is text, so a row whose rise is not a number fails here with
            // NumberFormatException.
            out.add(Double.parseDouble(s.getRose()));
        }
        return out;
    }
}

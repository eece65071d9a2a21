/*
 * Checks two rules against a backend that is started once for the class. Tapping the name header
 * cycles the market list through descending, ascending and then the server's own order. K-line
 * history fetched through the app's HTTP stack comes in pages of the requested size, and a second
 * page that ends one second before the first page's oldest bar continues the series backwards.
 * history() sends a request and pumps the main looper until its callback has filled a one-element
 * holder.
 */
package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.http.cptapi.KLineHistoryApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.quote.MarketQuotesListActivity;
import com.obvitec.cpt.wsmanager.entity.KLineRespEntity;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rules the market jobs rest on: the sort cycle of a column, and K-line history paged from the market host. */
@RunWith(RobolectricTestRunner.class)
public class MarketRulesTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void nameColumnSortsDescendingThenAscendingThenServerOrder() {
        Phone phone = Phone.open(MarketQuotesListActivity.class);
        phone.settle(3000);
        // The server order is captured before any tap, so the third tap can be checked against it.
        List<String> server = QuoteListsTest.names(QuoteListsTest.rows(phone));
        List<String> sorted = new ArrayList<>(server);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        List<String> reversed = new ArrayList<>(sorted);
        // The case-insensitive sort gives the second tap's order, and its reverse gives the first
        // tap's.
        java.util.Collections.reverse(reversed);

        String[] expected = {"desc", "asc", "server"};
        // The orders are indexed in tap order, and expected[i] labels which step failed.
        List<List<String>> orders = List.of(reversed, sorted, server);
        for (int i = 0; i < 3; i++) {
            phone.tap(QuoteListsTest.page(phone).findViewById(R.id.market_quotes_header_name));
            phone.settle(600);
            assertEquals(expected[i], orders.get(i), QuoteListsTest.names(QuoteListsTest.rows(phone)));
        }
    }

    @Test
    public void klineHistoryComesFromTheMarketHostPagedBackwards() {
        Phone.open(MarketQuotesListActivity.class).settle(500);
        List<KLineRespEntity> newest = history(new KLineHistoryApi().setSymbol("XAUUSD").setScale("240min").setPageSize(50));
        assertEquals(50, newest.size());
        assertEquals("4h", newest.get(0).getType());
        long oldest = newest.get(0).getIdx();
        List<KLineRespEntity> older = history(new KLineHistoryApi().setSymbol("XAUUSD").setScale("240min")
                .setEndIdx(oldest - 1).setPageSize(50));
        assertEquals(50, older.size());
        // 4h bars are 4 * 3600 apart, so ending at oldest - 1 makes the older page's last bar
        // exactly one step earlier. For example, oldest 28800 gives 14400.
        assertEquals(oldest - 4 * 3600, older.get(older.size() - 1).getIdx());
        assertTrue(older.get(0).getIdx() < older.get(older.size() - 1).getIdx());
    }

    /** Sends the request through the app's HTTP stack and waits for its answer. */
    private static List<KLineRespEntity> history(KLineHistoryApi api) {
        // A list serves as a mutable holder that the anonymous callback can fill; it stays empty
        // until a success arrives.
        List<List<KLineRespEntity>> answer = new ArrayList<>();
        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new HttpCallback<HttpData<List<KLineRespEntity>>>(null) {
            @Override
            public void onSucceed(HttpData<List<KLineRespEntity>> result) {
                answer.add(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                throw new AssertionError(e);
            }
        });
        // At most 100 rounds of 50 ms idling plus a 50 ms sleep, about ten seconds, and it stops
        // as soon as an answer is held.
        for (int i = 0; i < 100 && answer.isEmpty(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and goes on polling.
                Thread.currentThread().interrupt();
            }
        }
        // An empty holder here means no answer came before the rounds ran out.
        assertEquals(1, answer.size());
        return answer.get(0);
    }
}

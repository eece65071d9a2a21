package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.fragment.QuotesFragment;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.ui.quote.MarketQuotesListActivity;
import com.obvitec.cpt.ui.quote.adapter.MarketQuotesNameAdapter;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** The market page lists each category's symbols with ticking prices and sorts them by a column; its account chip lists the user's accounts. */
@RunWith(RobolectricTestRunner.class)
public class QuoteListsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void categoriesListTickingSymbolsAndSortByColumn() {
        Phone phone = Phone.open(MarketQuotesListActivity.class);
        phone.settle(3000);

        // "All" first: every seed symbol, with the stand-in's live bid.
        List<SymbolEntity> all = rows(phone);
        assertEquals(Backend.start().market().symbols().size(), all.size());
        List<String> before = new ArrayList<>();
        for (SymbolEntity s : all) {
            before.add(s.getSymbol() + " " + s.getBid());
        }
        phone.settle(3000);
        List<String> after = new ArrayList<>();
        for (SymbolEntity s : rows(phone)) {
            after.add(s.getSymbol() + " " + s.getBid());
            assertEquals(s.getSymbol(), Backend.start().market().symbol(s.getSymbol()).digits,
                    s.getBid().length() - s.getBid().indexOf('.') - 1);
        }
        assertNotEquals(before, after);

        // The price column's header sorts the rows by bid, the next tap reverses them.
        phone.tap(page(phone).findViewById(R.id.market_quotes_header_column_2));
        phone.settle(800);
        List<Double> bids = bids(rows(phone));
        for (int i = 1; i < bids.size(); i++) {
            assertTrue(bids.toString(), bids.get(i - 1) >= bids.get(i));
        }
        phone.tap(page(phone).findViewById(R.id.market_quotes_header_column_2));
        phone.settle(800);
        bids = bids(rows(phone));
        for (int i = 1; i < bids.size(); i++) {
            assertTrue(bids.toString(), bids.get(i - 1) <= bids.get(i));
        }

        // A category tab lists only its own symbols.
        tapTab(phone, "Crypto", "left");
        phone.settle(2000);
        assertEquals(List.of("BTCUSD", "ETHUSD"), names(rows(phone)));
        tapTab(phone, "Forex", "right");
        phone.settle(2000);
        assertEquals(8, rows(phone).size());
    }

    @Test
    public void accountChipListsTheUsersAccountsAndSwitches() {
        String email = "chip" + System.nanoTime() + "@example.test";
        State state = Backend.start().state();
        State.User user = state.addUser(email, null, null, "GB", "Chip@2024", null);
        State.Account first = state.openAccount(user, 1);
        Phone phone = SignIn.as(email, "Chip@2024");
        MainActivity.start(phone.top(), QuotesFragment.class);
        phone.settle(2000);

        // Accounts opened since login reach the popup through the account list's refresh: the
        // live one is listed, the demo one is not.
        State.Account second = state.openAccount(user, 1);
        state.openAccount(user, 2);
        phone.run("tap tv_quotes_choose_account");
        phone.settle(2000);
        SelectAccountBottomPopup popup = popup(phone.top().getWindow().getDecorView());
        List<Long> logins = new ArrayList<>();
        for (AccountEntity a : popup.adapter.getData()) {
            logins.add(a.getLogin());
        }
        assertEquals(List.of(first.login, second.login), logins);

        // Choosing one makes it the account the chip shows.
        phone.tap(popup.accountRecycler.findViewHolderForAdapterPosition(1).itemView);
        phone.settle(1500);
        assertTrue(((TextView) phone.find("tv_quotes_choose_account")).getText().toString().contains(String.valueOf(second.login)));
    }

    /** Taps a category tab, swiping the tab strip this way until the tab shows. */
    private static void tapTab(Phone phone, String title, String direction) {
        for (int i = 0; i < 5 && !phone.screen().contains("\"" + title + "\""); i++) {
            phone.run("swipe market_quotes_tab " + direction);
        }
        phone.run("tap " + title);
    }

    private static SelectAccountBottomPopup popup(View view) {
        if (view instanceof SelectAccountBottomPopup) {
            return (SelectAccountBottomPopup) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SelectAccountBottomPopup found = popup(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page of the market pager on show (pages sit side by side, one pager width apart). */
    static View page(Phone phone) {
        return page(phone, "market_quotes_viewpager");
    }

    /** The page on show of the pager with this id name. */
    static View page(Phone phone, String pagerId) {
        ViewPager pager = (ViewPager) phone.find(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on show");
    }

    /** The rows of the market list on show. */
    static List<SymbolEntity> rows(Phone phone) {
        RecyclerView list = page(phone).findViewById(R.id.market_quotes_name_recycler);
        return new ArrayList<>(((MarketQuotesNameAdapter) list.getAdapter()).getData());
    }

    private static List<Double> bids(List<SymbolEntity> rows) {
        List<Double> out = new ArrayList<>();
        for (SymbolEntity s : rows) {
            out.add(Double.parseDouble(s.getBid()));
        }
        return out;
    }

    static List<String> names(List<SymbolEntity> rows) {
        List<String> names = new ArrayList<>();
        for (SymbolEntity s : rows) {
            names.add(s.getSymbol());
        }
        return names;
    }
}

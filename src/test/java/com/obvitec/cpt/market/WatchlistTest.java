package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.fragment.QuotesFragment;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** B2: an empty watchlist offers recommendations; two chosen are listed, none chosen is refused, one removed on its K-line screen is dropped. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void recommendationsAddTwoRefuseNoneAndRemoveFromKLine() {
        String email = "watch" + System.nanoTime() + "@example.test";
        State state = Backend.start().state();
        state.openAccount(state.addUser(email, null, null, "GB", "Watch@2024", null), 1);
        Phone phone = SignIn.as(email, "Watch@2024");
        MainActivity.start(phone.top(), QuotesFragment.class);
        phone.settle(3000);

        // Six recommendations, all ticked; untick them all and adding is refused.
        List<SymbolEntity> offered = adapterData(phone, "watchlist_recommend_recycler");
        assertEquals(List.of("EURUSD", "XAUUSD", "US30", "GBPUSD", "USOIL", "BTCUSD"), QuoteListsTest.names(offered));
        for (SymbolEntity s : offered) {
            tapCard(phone, s.getSymbol());
        }
        phone.run("tap watchlist_add_fav_button");
        assertEquals("Please select a symbol", ShadowToast.getTextOfLatestToast());

        // Tick two and add them: the watchlist lists just those.
        tapCard(phone, "XAUUSD");
        tapCard(phone, "GBPUSD");
        phone.run("tap watchlist_add_fav_button");
        phone.settle(1500);
        assertEquals(List.of("XAUUSD", "GBPUSD"), QuoteListsTest.names(adapterData(phone, "watchlist_name_recycler")));

        // Removed on its K-line screen, a symbol leaves the list.
        phone.run("tap GBPUSD");
        phone.settle(2000);
        assertTrue(phone.top() instanceof KLineTabsActivity);
        phone.run("tap iv_trade_fav");
        phone.settle(1000);
        assertTrue(phone.screen().contains(phone.top().getString(com.obvitec.cpt.R.string.del_fav_success)));
        // The tips dialog closes by itself; then back leaves the K-line screen.
        phone.settle(3000);
        phone.run("back");
        phone.settle(2000);
        assertTrue(phone.top().toString(), phone.top() instanceof MainActivity);
        assertEquals(List.of("XAUUSD"), QuoteListsTest.names(adapterData(phone, "watchlist_name_recycler")));
    }

    /** Taps a recommendation card. */
    private static void tapCard(Phone phone, String symbol) {
        RecyclerView cards = (RecyclerView) phone.find("watchlist_recommend_recycler");
        int position = QuoteListsTest.names(adapterData(phone, "watchlist_recommend_recycler")).indexOf(symbol);
        phone.tap(cards.findViewHolderForAdapterPosition(position).itemView);
        phone.settle(200);
    }

    @SuppressWarnings("unchecked")
    private static List<SymbolEntity> adapterData(Phone phone, String recycler) {
        RecyclerView list = (RecyclerView) phone.find(recycler);
        return new ArrayList<>(((BaseQuickAdapter<SymbolEntity, ?>) list.getAdapter()).getData());
    }
}

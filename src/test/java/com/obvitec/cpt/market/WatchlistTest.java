package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** An empty watchlist offers recommendations; two chosen are listed, none chosen is refused, one removed on its K-line screen is dropped. */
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

        // Six recommendations, all ticked; untick them all and adding is refused: the button dims
        // and a tap on it adds nothing.
        List<SymbolEntity> offered = adapterData(phone, "watchlist_recommend_recycler");
        assertEquals(List.of("EURUSD", "XAUUSD", "US30", "GBPUSD", "USOIL", "BTCUSD"), QuoteListsTest.names(offered));
        for (SymbolEntity s : offered) {
            tapCard(phone, s.getSymbol());
        }
        View add = phone.find("watchlist_add_fav_button");
        assertTrue(add.getAlpha() < 1f);
        phone.run("tap watchlist_add_fav_button");
        phone.settle(1000);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(phone.find("watchlist_recommend_recycler").isShown());

        // Tick two and add them: the watchlist lists just those.
        tapCard(phone, "XAUUSD");
        tapCard(phone, "GBPUSD");
        phone.run("tap watchlist_add_fav_button");
        phone.settle(1500);
        assertEquals(List.of("XAUUSD", "GBPUSD"), QuoteListsTest.names(adapterData(phone, "watchlist_name_recycler")));

        // Removed on its K-line screen, a symbol leaves the list.
        // The search bar above shows a popular symbol's name too: tap the list's row. A tap that
        // the ticking list's rebind swallows is tapped again, as a user does.
        RecyclerView names = (RecyclerView) phone.find("watchlist_name_recycler");
        for (int taps = 0; taps < 3 && phone.top() instanceof MainActivity; taps++) {
            phone.tap(KLineTest.shownRow(names, "GBPUSD"));
            phone.settle(1000);
        }
        phone.settle(1000);
        assertTrue(phone.top() instanceof KLineTabsActivity);
        phone.run("tap iv_trade_fav");
        phone.settle(1000);
        assertTrue(phone.screen().contains(phone.top().getString(com.obvitec.cpt.R.string.del_fav_success)));
        // The tips dialog closes by itself; then back leaves the K-line screen.
        phone.settle(3000);
        phone.run("back");
        phone.settle(2000);
        assertTrue(phone.top().toString(), phone.top() instanceof MainActivity);
        assertEquals(List.of("XAUUSD"), KLineTest.shownRows((RecyclerView) phone.find("watchlist_name_recycler"))
                .stream().map(KLineTest::symbol).collect(java.util.stream.Collectors.toList()));
    }

    /** Taps a recommendation card as a finger does, scrolling the cards until it shows. */
    private static void tapCard(Phone phone, String symbol) {
        RecyclerView cards = (RecyclerView) phone.find("watchlist_recommend_recycler");
        int position = QuoteListsTest.names(adapterData(phone, "watchlist_recommend_recycler")).indexOf(symbol);
        for (int scrolls = 0; scrolls < 5; scrolls++) {
            RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(position);
            if (card != null && Phone.onScreen(card.itemView)) {
                phone.tap(card.itemView);
                phone.settle(200);
                return;
            }
            phone.run("scroll watchlist_recommend_recycler");
        }
        throw new AssertionError("no card " + symbol);
    }

    @SuppressWarnings("unchecked")
    private static List<SymbolEntity> adapterData(Phone phone, String recycler) {
        RecyclerView list = (RecyclerView) phone.find(recycler);
        return new ArrayList<>(((BaseQuickAdapter<SymbolEntity, ?>) list.getAdapter()).getData());
    }
}

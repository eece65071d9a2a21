package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.ui.activity.RankActivity;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** B6: the rank screen's hot, gainers and losers tabs list symbols in their rule's order. */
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

        phone.run("tap Ups leader list");
        phone.settle(2000);
        List<Double> ups = roses(rows(phone));
        for (int i = 1; i < ups.size(); i++) {
            assertTrue(ups.toString(), ups.get(i - 1) >= ups.get(i));
        }

        phone.run("tap Downs leader list");
        phone.settle(2000);
        List<Double> downs = roses(rows(phone));
        for (int i = 1; i < downs.size(); i++) {
            assertTrue(downs.toString(), downs.get(i - 1) <= downs.get(i));
        }
        assertEquals(ups.size(), downs.size());
    }

    /** The rows of the rank list on show. */
    @SuppressWarnings("unchecked")
    static List<SymbolEntity> rows(Phone phone) {
        RecyclerView list = QuoteListsTest.page(phone, "quotes_view_pager").findViewById(R.id.quotes_recycler);
        return new ArrayList<>(((BaseQuickAdapter<SymbolEntity, ?>) list.getAdapter()).getData());
    }

    private static List<Double> roses(List<SymbolEntity> rows) {
        List<Double> out = new ArrayList<>();
        for (SymbolEntity s : rows) {
            out.add(Double.parseDouble(s.getRose()));
        }
        return out;
    }
}

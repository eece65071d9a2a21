/*
 * Drives the column edit page opened from the market list. It removes the last included column,
 * adds the first offered one and drags it to the top, then saves. It checks that the list's
 * headers keep their count but change. Tapping default then restores the headers read before
 * editing. headers() reads the header slots market_quotes_header_column_1 to _8 by resource name
 * and keeps only the visible ones, in slot order.
 */
package com.obvitec.cpt.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.greendao.QuotesColumnEntity;
import com.obvitec.cpt.ui.activity.EditQuotesColumnActivity;
import com.obvitec.cpt.ui.quote.MarketQuotesListActivity;

import host.Backend;
import host.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Columns removed, added and reordered on the edit page are saved and shown by the lists; default restores them. */
@RunWith(RobolectricTestRunner.class)
public class QuoteColumnsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void editedColumnsAreSavedShownAndDefaultRestoresThem() {
        Phone phone = Phone.open(MarketQuotesListActivity.class);
        phone.settle(2500);
        // Captured before any edit, so the default button's result can be compared against it.
        List<String> before = headers(phone);

        phone.run("tap list_setting");
        assertTrue(phone.top() instanceof EditQuotesColumnActivity);
        EditQuotesColumnActivity edit = (EditQuotesColumnActivity) phone.top();
        RecyclerView included = (RecyclerView) phone.find("include_recycler");
        // Remove the last included column, add the first offered one, then drag it to the top.
        int last = included.getAdapter().getItemCount() - 1;
        phone.tap(included.findViewHolderForAdapterPosition(last).itemView.findViewById(com.obvitec.cpt.R.id.item_add_minus));
        RecyclerView offered = (RecyclerView) phone.find("not_include_recycler");
        phone.tap(offered.findViewHolderForAdapterPosition(0).itemView.findViewById(com.obvitec.cpt.R.id.item_add_minus));
        EditQuotesColumnActivity.ColumnAdapter adapter = (EditQuotesColumnActivity.ColumnAdapter) included.getAdapter();
        // The code takes the newly added column to be the last entry of the included adapter.
        int added = adapter.getItemCount() - 1;
        QuotesColumnEntity moved = adapter.getData().get(added);
        // The drag is addressed by the names shown at both positions, and the entity, not its
        // name, is then checked at index 0.
        phone.run("drag " + name(included, added) + " to " + name(included, 0));
        assertEquals(moved, adapter.getData().get(0));
        phone.run("tap tv_save");
        phone.settle(1500);

        List<String> after = headers(phone);
        assertEquals(before.size(), after.size());
        // The headers should differ, because the first column is now the added one.
        assertTrue(after.toString(), !after.equals(before));
        assertTrue(after.get(0), after.get(0).length() > 0);

        phone.run("tap list_setting");
        // Default is tapped without a save, and the headers are still expected to match the ones
        // from before the edit.
        phone.run("tap tv_default");
        phone.settle(1500);
        assertEquals(before, headers(phone));
    }

    /** The name that a row of the column list shows. */
    private static String name(RecyclerView list, int position) {
        return String.valueOf(((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(com.obvitec.cpt.R.id.item_name)).getText());
    }

    /** The titles of the shown header columns of the market list, in order. */
    private static List<String> headers(Phone phone) {
        List<String> titles = new ArrayList<>();
        // getIdentifier looks up each slot's id by name; the null check skips any slot with no
        // view.
        for (int i = 1; i <= 8; i++) {
            View column = phone.top().findViewById(phone.top().getResources().getIdentifier(
                    "market_quotes_header_column_" + i, "id", phone.top().getPackageName()));
            // Hidden slots are skipped, so only the columns the user sees are compared.
            if (column != null && column.getVisibility() == View.VISIBLE) {
                titles.add(String.valueOf(((TextView) column.findViewById(com.obvitec.cpt.R.id.market_quotes_header_column_title)).getText()));
            }
        }
        return titles;
    }
}

/*
 * Backend API calls first create one paid deposit, one unpaid deposit and one transfer to the
 * user's second account, and then the bill screen is opened. Rows are counted on the pager page
 * now shown, after a settle. The Completed filter narrows two rows to one, the transfer tab shows
 * its record, and the first deposit row opens its result screen.
 */
package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.ui.activity.BillActivity;
import com.obvitec.cpt.ui.activity.RechargeResultActivity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.State;

/** The bill tabs list the user's deposits, withdrawals and transfers, narrowed by status; a row opens its result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class BillsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void billTabsListTheUsersRecordsAndFilterByStatus() throws Exception {
        Money m = Money.signIn("900.00", true);
        String paid = m.api("finance/deposit/addV3", "{\"accountId\":\"" + m.account.id
                + "\",\"pspConfigId\":\"111\",\"depositAmount\":\"70\"}").getAsJsonObject().get("payLink").getAsString();
        // Paying only the first link gives one completed and one unpaid deposit, the two statuses
        // the filter tells apart.
        Money.payOnPage(paid);
        m.api("finance/deposit/addV3", "{\"accountId\":\"" + m.account.id + "\",\"pspConfigId\":\"112\",\"depositAmount\":\"20\"}");
        State.Account second = m.state.openAccount(m.user, 1);
        m.api("finance/transfer/sameUserTransfer", "{\"fromAccountId\":\"" + m.account.id + "\",\"toAccountId\":\""
                + second.id + "\",\"amount\":\"15\"}");

        m.open(BillActivity.class);
        assertEquals(2, rows(m));
        m.tap("state_filter");
        assertTrue(m.phone.screen().contains("#common_bottomsheet_title \"" + m.string(com.obvitec.cpt.R.string.select_tips) + "\""));
        m.tap("Completed");
        // Only the paid deposit is Completed, so one row remains.
        assertEquals(1, rows(m));

        m.tap(m.string(com.obvitec.cpt.R.string.transfer));
        assertEquals(1, rows(m));
        // The type sheet has a title over its choices.
        m.tap("type_filter");
        assertTrue(m.phone.screen().contains("#common_bottomsheet_title \"" + m.string(com.obvitec.cpt.R.string.select_tips) + "\""));
        // Choosing all types resets the type filter before the test returns to the deposit tab.
        m.tap(m.string(com.obvitec.cpt.R.string.all_type));

        m.tap(m.string(com.obvitec.cpt.R.string.recharge));
        // Row 0 is taken from the page now shown, because the pager also keeps other tabs' pages,
        // each with its own bill_recycler.
        m.phone.tap(((RecyclerView) page(m).findViewById(com.obvitec.cpt.R.id.bill_recycler))
                .findViewHolderForAdapterPosition(0).itemView);
        m.phone.settle(1500);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
    }

    /** The page the bill pager shows. */
    private static View page(Money m) {
        ViewPager pager = (ViewPager) m.phone.find("bill_viewpager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager scrolls its content, so the shown page is the child whose left edge equals
            // scrollX; with 1080 px pages and the second tab shown, the child at left 1080 is
            // returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static int rows(Money m) {
        m.phone.settle(1000);
        RecyclerView list = page(m).findViewById(com.obvitec.cpt.R.id.bill_recycler);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children holding an item_state view count; a child without one adds zero.
            rows += ((ViewGroup) list.getChildAt(i)).findViewById(com.obvitec.cpt.R.id.item_state) != null ? 1 : 0;
        }
        return rows;
    }
}

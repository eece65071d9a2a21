package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.obvitec.cpt.ui.activity.WithdrawResultActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A withdrawal to an approved bank card holds the amount; cancelling it gives it back. A wallet is named by its network and address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class WithdrawTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void withdrawalToABankCardIsHeldThenCancelled() throws Exception {
        Money m = Money.signIn("1000.00", true);
        m.approvedBankCard("USD");
        m.open(WithdrawActivity.class, "account_key", m.account.id);
        m.withdraw("120");

        assertEquals(WithdrawResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Pending review"));
        assertEquals("880.00", m.balance());

        m.tap("cancel_button");
        assertTrue(m.phone.screen(), m.phone.screen().contains("Cancelled"));
        assertEquals("1000.00", m.balance());
    }

    @Test
    public void aWalletIsNamedByItsNetworkAndAddressAndTheLimitReadsOnce() throws Exception {
        Money m = Money.signIn("400.00", true);
        String address = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE";
        m.open(WithdrawActivity.class, "account_key", m.account.id);
        m.scrollAndTap("withdraw_payment_way_recycler", "USDT");
        // The user adds the wallet from the screen's Change: it comes back as the one chosen.
        m.tap("Change");
        m.phone.run("type item_address_value " + address);
        m.tap("submit_btn");
        m.tap("confirm_button");
        m.verify();
        m.phone.settle(1500);
        // The screen asks for the currency's payment methods: the wallet shows its network and address.
        String wallet = "#item_title \"USDT(TRC20)" + address + "\"";
        m.phone.settleUntil(() -> m.phone.screen().contains(wallet), 10000);
        assertTrue(m.phone.screen(), m.phone.screen().contains(wallet));
        // The long wallet name ends before Change, with a gap, instead of running into it.
        android.view.View title = m.phone.find("item_title");
        assertTrue(title.getRight() < ((android.view.ViewGroup) title.getParent()).getChildAt(1).getLeft());
        // The row's label says "Limit"; its value is the range alone.
        String limit = ((TextView) m.phone.find("withdraw_limit")).getText().toString();
        assertTrue(limit, limit.matches("[0-9.]+ – [0-9.]+ USD"));

        m.phone.run("type withdraw_amount 100");
        m.phone.settle(1500);
        m.tap("btn_confirm");
        // So does the confirm sheet.
        assertTrue(m.phone.screen(), m.phone.screen().contains("#withdraw_receive_account \"" + address + "(USDT(TRC20))\""));
        // Beside its label, which keeps one line.
        TextView receive = (TextView) m.phone.find("withdraw_receive_account");
        assertEquals(1, ((TextView) ((android.view.ViewGroup) receive.getParent()).getChildAt(0)).getLineCount());
    }
}

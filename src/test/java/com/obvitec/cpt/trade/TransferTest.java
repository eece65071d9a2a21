package com.obvitec.cpt.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.TransferActivity;
import com.obvitec.cpt.ui.activity.TransferResultActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import stubserver.State;

/** C8: a transfer between the user's own accounts, at the rate when their currencies differ. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void transferBetweenOwnAccountsMovesTheAmountAtTheRate() {
        Trader t = new Trader("1000.00", "0.00");
        State.Account from = t.account();
        State.Account to = t.accounts.get(1);
        to.baseCurrency = "EUR";
        t.signIn();
        TransferActivity.start(RuntimeEnvironment.getApplication(), from.id, 0);
        t.phone.settle(2500);
        assertEquals(TransferActivity.class, t.phone.top().getClass());

        t.run("tap transfer_to", "type account_search " + to.login);
        t.tap("item_account_name", 0);
        t.run("tap btn_confirm");
        assertEquals(Trader.string(R.string.please_input_transfer_amount), Trader.toast());
        t.run("type transfer_amount 5000", "tap btn_confirm");
        assertEquals(Trader.string(R.string.not_enough_withdraw_balance), Trader.toast());

        BigDecimal rate = t.trading.rate("USD", "EUR");
        t.run("type transfer_amount 100", "tap btn_confirm", "tap confirm_button");
        t.phone.settle(2500);
        assertEquals(TransferResultActivity.class, t.phone.top().getClass());
        assertEquals(0, new BigDecimal("900.00").compareTo(from.balance));
        // The market ticks between the rate read here and the transfer: within a cent per unit.
        BigDecimal expected = new BigDecimal("100").multiply(rate).setScale(2, RoundingMode.DOWN);
        assertTrue(to.balance + " vs " + expected, to.balance.subtract(expected).abs().compareTo(new BigDecimal("1")) < 0);
        assertTrue(to.balance.signum() > 0);
    }
}

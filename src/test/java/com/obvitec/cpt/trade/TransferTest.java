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

/** A transfer between the user's own accounts, at the rate when their currencies differ, and to another user. */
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
        // The quick amounts are chips side by side, all on screen: the last one fills the amount.
        t.run("tap $ 5000");
        assertEquals("5000", t.text("transfer_amount"));
        t.run("tap btn_confirm");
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

    @Test
    public void transferToAnotherUserSignsTheAgreementAndVerifies() throws Exception {
        Trader t = new Trader("1000.00").videoVerified();
        t.user.paymentPassword = "Pay@2024x";
        State.Account to = new Trader("0.00").account();
        String holder = Backend.start().state().userById(to.userId).userName;
        t.signIn();
        TransferActivity.start(RuntimeEnvironment.getApplication(), t.account().id, 1);
        t.phone.settle(2500);

        t.run("type receive_info_realname Nobody", "type transfer_amount 150", "tap btn_confirm");
        assertEquals(Trader.string(R.string.please_input_receive_accountid), Trader.toast());
        // The account is found only under its holder's name.
        t.run("type receive_info_accountid " + to.login, "tap btn_confirm");
        assertEquals("No account " + to.login + " held by Nobody", Trader.toast());
        t.run("type receive_info_realname " + holder, "tap btn_confirm", "tap confirm_button");
        // The agreement can be accepted once its five seconds of reading are over (the popup shown last).
        t.phone.settle(5500);
        // The agreement's document is served on this machine and shows its pages.
        assertTrue(((android.view.ViewGroup) ((android.view.ViewGroup) t.phone.find("agreement_pdf")).getChildAt(0)).getChildCount() > 0);
        // The sheet shows the agreement's text (the seed's "Transfer Agreement"), not its placeholder.
        String sheet = t.phone.screen();
        assertTrue(sheet, sheet.contains("\"Transfer Agreement\\nVersion of "));
        // Until the box is ticked Next is disabled, and looks it: its fill is not the enabled one's.
        android.view.View goOn = t.view("goon_button", t.count("goon_button") - 1);
        int disabledFill = ((android.graphics.drawable.GradientDrawable) goOn.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(!goOn.isEnabled());
        t.tap("item_checkbox", t.count("item_checkbox") - 1);
        assertTrue(goOn.isEnabled());
        assertTrue(disabledFill != ((android.graphics.drawable.GradientDrawable) goOn.getBackground().getCurrent()).getColor().getDefaultColor());
        t.tap("goon_button", t.count("goon_button") - 1);

        t.run("tap cv_countdown", "tap Verify");
        t.run("type verify_code " + Backend.start().state().lastCode(t.user.email).code, "type pay_pwd_code Pay@2024x");
        t.tap("confirm_button", t.count("confirm_button") - 1);
        t.phone.settle(2500);
        assertEquals(TransferResultActivity.class, t.phone.top().getClass());
        assertEquals(String.valueOf(to.login), t.text("transfer_to_account"));
        assertEquals(0, new BigDecimal("850.00").compareTo(t.account().balance));
        assertEquals(0, new BigDecimal("150.00").compareTo(to.balance));
    }
}

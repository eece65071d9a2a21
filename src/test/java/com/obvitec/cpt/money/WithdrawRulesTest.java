/*
 * Checks the withdraw screen's rules, each test with a fresh signed-in user whose account id goes
 * in as the extra "account_key". One user without KYC is sent to verification. One has amounts
 * refused for balance and minimum, then with no payout method is led to payment methods. One
 * withdraws to an approved wallet and loses that amount from the balance.
 */
package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.PaymentManageActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.obvitec.cpt.ui.activity.WithdrawResultActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Withdrawal rules: the KYC gate, amount limits, no channel, and a withdrawal to a wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class WithdrawRulesTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void unverifiedUserIsSentToVerification() {
        // The false flag leaves KYC unverified, so confirming leads to RegistCompleteActivity.
        Money m = Money.signIn("1000.00", false);
        m.open(WithdrawActivity.class, "account_key", m.account.id);
        m.tap("confirm_button");
        assertEquals(RegistCompleteActivity.class, m.phone.top().getClass());
    }

    @Test
    public void amountsOutsideBalanceAndMinimumAreRefusedAndNoChannelLeadsToPaymentMethods() {
        Money m = Money.signIn("300.00", true);
        m.open(WithdrawActivity.class, "account_key", m.account.id);
        // 500 is more than the 300.00 balance, so the not-enough-balance toast shows.
        m.phone.run("type withdraw_amount 500");
        m.phone.settle(1500);
        m.tap("btn_confirm");
        assertEquals(m.string(R.string.not_enough_withdraw_balance), m.lastToast());
        m.phone.run("type withdraw_amount 5");
        m.phone.settle(1500);
        m.tap("btn_confirm");
        // 5 is below the minimum, which the toast gives as 20.00 USD.
        assertEquals(m.string(R.string.over_min_withdraw_amount, "20.00", "USD"), m.lastToast());

        // 50 passes both checks, but this user has no bank card or wallet, so confirming leads to
        // PaymentManageActivity.
        m.phone.run("type withdraw_amount 50");
        m.phone.settle(1500);
        m.tap("btn_confirm");
        m.tap("confirm_button");
        assertEquals(PaymentManageActivity.class, m.phone.top().getClass());
    }

    @Test
    public void withdrawalToAWalletLowersTheBalance() throws Exception {
        Money m = Money.signIn("400.00", true);
        // The wallet is approved before the screen opens, so its USDT row can be picked.
        m.approvedWallet("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE");
        m.open(WithdrawActivity.class, "account_key", m.account.id);
        m.scrollAndTap("withdraw_payment_way_recycler", "USDT");
        m.withdraw("100");
        assertEquals(WithdrawResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE"));
        // 400.00 less the 100 withdrawn leaves 300.00.
        assertEquals("300.00", m.balance());
    }
}

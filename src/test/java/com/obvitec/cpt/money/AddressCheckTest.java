/*
 * Opens withdrawal with USDT chosen and expects five of five address checks left. It submits an
 * address, waits for the result, and expects the high-risk title and four of five left. The
 * backend's quota endpoint must report one check used.
 */
package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.WithdrawActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A wallet address check shows the stand-in's risk level and uses up one of the day's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class AddressCheckTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void addressCheckShowsRiskAndLowersQuota() throws Exception {
        Money m = Money.signIn("100.00", true);
        m.open(WithdrawActivity.class, "account_key", m.account.id);
        m.scrollAndTap("withdraw_payment_way_recycler", "USDT");
        m.tap("btn_wallet_addr_check_now");
        // Read before any check, so the later four of five shows that this one check used it.
        assertTrue(m.phone.screen(), m.phone.screen().contains(m.string(R.string.wallet_addr_remaining, 5, 5)));

        m.phone.run("type et_wallet_addr TXRiskAbcdefghijkmnopqrstuvwxyZ123");
        m.tap("btn_wallet_addr_action");
        // The long settle lets the check's request finish before the result is read.
        m.phone.settle(8000);

        String screen = m.phone.screen();
        assertTrue(screen, screen.contains(m.string(R.string.wallet_addr_result_high_title)));
        assertTrue(screen, screen.contains(m.string(R.string.wallet_addr_remaining, 4, 5)));
        assertEquals(1, m.api("user/v2/users/addr-kyt/quota", "{}").getAsJsonObject().get("used").getAsInt());
    }
}

/*
 * Three tests exercise deposit rules from the deposit type screen. The first signs in with false
 * and is refused with its own toast for an empty amount, an amount under the minimum and an amount
 * over the limit. The second shows a remittance refused without a receipt, then commits one picked
 * from a temporary gallery and expects the credit. The third leaves a bank-transfer order pending,
 * then pays a wallet address by calling the backend's chain endpoint over HTTP.
 */
package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.RechargeRemitActivity;
import com.obvitec.cpt.ui.activity.RechargeResultActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.RechargeWalletQRCodeActivity;
import com.obvitec.cpt.util.FormatUtil;

import android.widget.TextView;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

/** Deposit rules: amount checks, the remittance receipt, and the bank-transfer and wallet-address channels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class DepositRulesTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void emptyUnderMinimumAndUnverifiedAmountsAreRefused() {
        Money m = Money.signIn("100.00", false);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.tap("Online payment");
        m.tap("btn_confirm");
        assertEquals(m.string(R.string.please_input_recharge_amount), m.lastToast());
        m.phone.run("type recharge_amount 5");
        m.tap("btn_confirm");
        // An amount of 5 is under the minimum of 10 USD that the toast quotes, formatted as the
        // app formats balances.
        assertEquals(m.string(R.string.over_min_recharge_amount, FormatUtil.formatBalance("10"), "USD"), m.lastToast());
        m.phone.run("type recharge_amount 2500");
        m.tap("btn_confirm");
        // An amount of 2500 is over the 2000 USD the toast names, so it is refused before any
        // order exists.
        assertEquals(m.string(R.string.recharge_kyc_2000_tips, "2000", "USD"), m.lastToast());
    }

    @Test
    public void remittanceNeedsAReceiptAndIsCreditedOnceReviewed() throws Exception {
        // The test copies an app image into a temp folder as receipt.png and points
        // cpt.gallery.dir at that folder. The picker opened from evidence_view then has a file at
        // row 0.
        File gallery = Files.createTempDirectory("gallery").toFile();
        Files.write(new File(gallery, "receipt.png").toPath(),
                Files.readAllBytes(new File("src/main/res/mipmap-xxhdpi/add.png").toPath()));
        System.setProperty("cpt.gallery.dir", gallery.getAbsolutePath());
        Money m = Money.signIn("100.00", true);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.scrollAndTap("recharge_type_recycler", "Offline remittance");
        m.phone.run("type recharge_amount 60");
        m.tap("btn_confirm");
        m.tap("confirm_button");
        assertEquals(RechargeRemitActivity.class, m.phone.top().getClass());

        m.tap("commit_btn");
        // Committing before a receipt is picked is refused with the upload reminder.
        assertEquals(m.string(R.string.please_upload_pay_evidence), m.lastToast());
        m.tap("evidence_view");
        m.tapRow("rv_image_select_list", 0);
        m.phone.settle(1500);
        m.tap("commit_btn");
        m.phone.settle(3000);

        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        // Once the commit settles, 100.00 plus 60 gives 160.00.
        assertEquals("160.00", m.balance());
    }

    @Test
    public void bankTransferAndWalletAddressChannels() throws Exception {
        Money m = Money.signIn("100.00", true);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.scrollAndTap("currency_recycler", "EUR");
        m.tap("Bank transfer");
        m.phone.run("type recharge_amount 30");
        m.tap("btn_confirm");
        m.tap("confirm_button");
        assertEquals(RechargeRemitActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Example Bank plc"));
        m.phone.run("back");
        m.phone.settle(800);
        // Backing out of the remittance screen shows that the bank-transfer order is still
        // pending.
        assertTrue(m.phone.screen(), m.phone.screen().contains("Pending payment"));

        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.scrollAndTap("currency_recycler", "USDT");
        m.tap("Wallet address");
        assertEquals(RechargeWalletQRCodeActivity.class, m.phone.top().getClass());
        String address = ((TextView) m.phone.find("wallet_address")).getText().toString();
        // The chain endpoint sits on the backend's host rather than under its fapi path, so that
        // path is stripped from the base URL.
        String base = Backend.start().baseUrl().replace("/fapi/", "");
        // The request sends 75 to the displayed address. The balance goes from 100.00 to 175.00,
        // which shows that the pending bank-transfer order added nothing.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "/pay/chain/" + address + "/75")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals("175.00", m.balance());
    }
}

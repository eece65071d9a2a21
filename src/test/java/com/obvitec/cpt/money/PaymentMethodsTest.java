package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.AddPaymentResultActivity;
import com.obvitec.cpt.ui.activity.AddWalletNewActivity;
import com.obvitec.cpt.ui.activity.PaymentManageActivity;

import host.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Payment methods: a bank card through its config-driven form, a wallet by its network's rule, default and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class PaymentMethodsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void bankCardIsAddedAndListedUnderReview() {
        Money m = Money.signIn("100.00", true);
        m.open(PaymentManageActivity.class);
        m.tap("add_payment");
        m.tap("Bank card");
        m.tap("pay_currency_ll");
        m.tap("USD");
        // The pick opens the card form, whose fields follow the currency's settings: a user waits for them.
        m.phone.settleUntil(() -> m.shown("bankname_input_value"), 10000);

        m.phone.run("type bankname_input_value Example Bank");
        m.tap("submit_button");
        assertEquals(m.string(R.string.please_input) + m.string(R.string.bankcard_no), m.lastToast());
        m.phone.run("type bankcard_num_value 6222000011112222");
        m.phone.run("type username_value Money Tester");
        m.tap("submit_button");
        m.verify();
        assertEquals(AddPaymentResultActivity.class, m.phone.top().getClass());

        m.tap("back_to_cardlist");
        String list = m.phone.screen();
        assertTrue(list, list.contains("6222000011112222") && list.contains(m.string(R.string.checking)));
    }

    /** A wallet that breaks the network's rule is refused; a good one is added; default and delete follow approval. */
    @Test
    public void walletRuleDefaultAndDelete() throws Exception {
        Money m = Money.signIn("100.00", true);
        m.approvedBankCard("USD");
        m.open(AddWalletNewActivity.class);
        m.tap("item_protocol_value");
        m.tap("TRC20");
        m.phone.run("type item_address_value Tbad");
        m.tap("submit_btn");
        assertTrue(m.phone.find("error_address").isShown());

        m.phone.run("type item_address_value TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE");
        m.tap("submit_btn");
        m.phone.settle(7000);
        m.tapInTopPopup("confirm_button");
        m.verify();
        assertEquals(AddPaymentResultActivity.class, m.phone.top().getClass());

        Thread.sleep(3200);
        m.tap("back_to_cardlist");
        m.tap("payment_set_default");
        // The "Changes saved" tips hold the screen until they close by themselves, two seconds on.
        m.phone.settle(2000);
        assertTrue(m.api("user/my/payment/info", "{}").getAsJsonObject().getAsJsonObject("walletInfo")
                .getAsJsonArray("wallets").get(0).getAsJsonObject().get("defaulted").getAsBoolean());
        m.tap("delete");
        m.verify();
        assertFalse(m.phone.screen(), m.phone.screen().contains("6222000011112222"));
    }
}

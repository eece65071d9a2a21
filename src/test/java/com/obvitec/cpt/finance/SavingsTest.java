package com.obvitec.cpt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.TransferResultActivity;
import com.obvitec.cpt.ui.financial.FinancialOrdersActivity;
import com.obvitec.cpt.ui.financial.FinancialRecordsActivity;
import com.obvitec.cpt.ui.fragment.DiscoverFragment;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Open the savings account, buy a flexible product and a fixed one, redeem them (the fixed one early; the All
 * tab lists it redeemed) and see the flexible one's movements in the records;
 * transfer into the savings account and withdraw a matured fixed order.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingsTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Test
    public void openBuyRedeemAndRecords() {
        Application app = RuntimeEnvironment.getApplication();
        String email = "savings" + System.nanoTime() + "@kyc.example";
        server.state().addUser(email, null, null, "GB", "Save@2024x", null);
        Phone phone = SignIn.as(email, "Save@2024x");
        phone.start(new Intent(app, MainActivity.class).putExtra("fragmentClass", DiscoverFragment.class));
        phone.settle(1500);

        // Opening needs the agreement ticked.
        phone.run("tap btn_agree_next");
        assertEquals(app.getString(R.string.financial_open_agree_toast), ShadowToast.getTextOfLatestToast());
        phone.run("tap cb_agreement");
        phone.run("tap btn_agree_next");
        phone.settle(800);
        phone.run("tap btn_enter_center");
        phone.settle(800);

        // Buy the flexible product: below its minimum first, then 500 with the interest estimate.
        phone.tap(((androidx.recyclerview.widget.RecyclerView) phone.find("rv_home_products"))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_action));
        phone.settle(500);
        phone.run("type buy_amount_input 5");
        phone.run("tap buy_confirm");
        String min = ShadowToast.getTextOfLatestToast();
        assertTrue(min, min.startsWith(app.getString(R.string.financial_buy_err_min, "").trim()) && min.contains("10"));
        phone.run("type buy_amount_input 500");
        phone.settleUntil(() -> ((TextView) phone.find("buy_daily_interest")).getText().toString().contains("0.06"), 10000);
        String daily = ((TextView) phone.find("buy_daily_interest")).getText().toString();
        assertTrue(daily, daily.contains("0.06"));
        phone.run("tap buy_agree_check");
        phone.run("tap buy_confirm");
        phone.settle(800);
        // The fixed product's Subscribe, among the rows' alike buttons: 200 for 30 days.
        phone.run("tap success_close");
        phone.run("tap Subscribe in USD 30-Day Fixed");
        phone.settle(500);
        phone.run("type buy_amount_input 200");
        phone.run("tap buy_agree_check");
        phone.run("tap buy_confirm");
        phone.settle(800);

        // Redeem the flexible order from the orders list, and the fixed one early, its terms accepted.
        phone.start(new Intent(app, FinancialOrdersActivity.class));
        phone.settle(800);
        phone.run("tap item_order_btn_redeem");
        phone.settle(500);
        phone.run("tap dialog_confirm");
        phone.settle(800);
        phone.run("tap " + app.getString(R.string.financial_force_title) + " in USD 30-Day Fixed");
        phone.settle(500);
        phone.run("tap force_confirm_check");
        phone.run("tap dialog_confirm");
        phone.settle(800);
        // Opened again: the app refreshes only the All tab's count after an action on the Holding tab, not its rows.
        phone.start(new Intent(app, FinancialOrdersActivity.class));
        phone.settle(800);
        phone.run("tap " + app.getString(R.string.financial_orders_all));
        phone.settle(500);
        String all = phone.screen();
        String fixed = all.substring(all.indexOf("\"USD 30-Day Fixed\""));
        assertTrue(all, fixed.split("\n")[1].contains("\"Redeemed\""));

        // The records list both movements.
        String savings = String.valueOf(com.obvitec.cpt.util.UserUtil.getInstance().getFinancialAccount().getAccountId());
        phone.start(new Intent(app, FinancialRecordsActivity.class).putExtra("account_id_key", savings));
        phone.settle(1000);
        String records = phone.screen();
        assertTrue(records, records.contains("+500.00") && records.contains("-500.00"));
        // Newest first: the redemption, the purchase, the trial balance.
        androidx.recyclerview.widget.RecyclerView fund = (androidx.recyclerview.widget.RecyclerView) phone.find("records_recycler");
        assertTrue(fund.getAdapter().getItemCount() >= 3);
        // The order's earnings are on the interest tab, under the product's name.
        phone.run("tap " + app.getString(R.string.financial_interest_record));
        phone.settle(1000);
        records = phone.screen();
        assertTrue(records, records.contains("USD Flexible Savings"));
    }

    @Test
    public void transferNamesTheSavingsAccountAndAMaturedOrderIsWithdrawn() {
        Application app = RuntimeEnvironment.getApplication();
        Phone phone = SignIn.demo();
        phone.start(new Intent(app, MainActivity.class).putExtra("fragmentClass", DiscoverFragment.class));
        phone.settle(1500);
        String savings = String.valueOf(UserUtil.getInstance().getFinancialAccount().getAccountId());

        // The quick action's Transfer names the savings account as the one receiving, and moves 100 in.
        phone.run("tap btn_qa_transfer");
        phone.settle(2500);
        assertEquals("W-" + savings, ((TextView) phone.find("transfer_to")).getText().toString());
        phone.run("type transfer_amount 100");
        phone.run("tap btn_confirm");
        phone.run("tap confirm_button");
        phone.settle(2500);
        assertEquals(TransferResultActivity.class, phone.top().getClass());

        // The seed's 30-day order of 500, bought 31 days ago, is withdrawn with its 30 days' interest.
        phone.start(new Intent(app, FinancialOrdersActivity.class));
        phone.settle(800);
        phone.run("tap " + app.getString(R.string.financial_order_withdraw));
        phone.settle(500);
        phone.run("tap dialog_confirm");
        phone.settle(800);
        UserUtil.getInstance().refreshFinancialAccount();
        phone.settle(800);
        assertEquals("1102.79", UserUtil.getInstance().getFinancialAccount().getBalance().toPlainString());
    }
}

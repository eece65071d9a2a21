package com.obvitec.cpt.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.parentcenter.AccountTransactionActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterAuditStatusActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterDirectCustomerCashbackActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterEsignatureActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterMainActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterMyCustomersActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterSignAgreementActivity;
import com.obvitec.cpt.ui.parentcenter.growthplan.GrowthPlanLevelsActivity;

import host.Backend;
import host.Phone;
import host.SignIn;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;
import stubserver.Trading;

/** F4: the partner agreement is signed, the dashboard shows a customer's commission, a growth reward is claimed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PartnerCentreTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** A customer who registered with the partner's code and traded these lots of EURUSD. */
    static void customerTrades(State.User partner, String balance, String lots) {
        State.User u = server.state().addUser("c" + System.nanoTime() + "@test.example", null, null, "GB",
                "Client@2024", "P" + partner.id);
        State.Account a = server.state().openAccount(u, 1);
        a.balance = new BigDecimal(balance);
        Trading.Order o = server.trading().open(a, "EURUSD", 0, new BigDecimal(lots), null, null, null, null, null);
        server.trading().close(a, o.ticket, null);
    }

    @Test
    public void signAgreementDashboardAndGrowthClaim() {
        String email = CopyTradeTest.newUser(server, "f4-", "1000");
        State.User user = server.state().userByEmail(email);
        Phone phone = SignIn.as(email, "Follow@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterSignAgreementActivity.class));
        phone.settle(1500);
        phone.run("tap btn_parent_center_agree");
        assertEquals(ParentCenterEsignatureActivity.class, phone.top().getClass());
        MamTest.draw(phone.find("fl_parent_center_signature_pad"));
        phone.run("tap btn_parent_center_submit_sign");
        phone.settle(1500);
        assertEquals(ParentCenterAuditStatusActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains(CopyTradeTest.text(R.string.parent_center_audit_approved_title)));
        assertEquals(2, user.userType);

        // A customer trades 6 lots: 48.00 of commission at 8 per lot; level 1 (5 lots, 5000 deposit) is reached.
        customerTrades(user, "8000", "6.00");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMainActivity.class));
        phone.settle(2000);
        String dashboard = phone.screen();
        assertTrue(dashboard, dashboard.contains("48.00"));

        // Growth plan: claim the level 1 prize; empty receiver fields are refused with their message.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GrowthPlanLevelsActivity.class));
        phone.settle(1500);
        phone.run("tap btn_level_action");
        phone.run("tap btn_claim_submit");
        assertEquals(CopyTradeTest.text(R.string.growth_plan_input_required), ShadowToast.getTextOfLatestToast());
        phone.run("type et_receiver_name Pat Partner");
        phone.run("type et_receiver_phone 7700900999");
        phone.run("type et_receiver_address 1 High Street, London");
        phone.run("tap btn_claim_submit");
        phone.settle(1500);
        assertEquals(CopyTradeTest.text(R.string.growth_plan_claim_success), ShadowToast.getTextOfLatestToast());
        phone.run("tap btn_level_cancel");
        phone.run("tap btn_cancel_confirm");
        phone.settle(1500);
        assertTrue(phone.screen().contains(CopyTradeTest.text(R.string.growth_plan_status_claimable)));
    }

    @Test
    public void customersCashbackAndAssetRecords() {
        Phone phone = SignIn.as("partner@broker.example", "Partner@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMyCustomersActivity.class));
        phone.settle(1500);
        String customers = phone.screen();
        assertTrue(customers, customers.contains("Client One") && customers.contains("Client Two"));

        // Cashback: a non-number is refused with its message, a percentage is saved.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterDirectCustomerCashbackActivity.class));
        phone.settle(1500);
        phone.run("type et_cashback_setting_percent abc");
        phone.run("tap tv_cashback_setting_save");
        assertEquals(CopyTradeTest.text(R.string.parent_center_cashback_setting_percent_invalid_toast),
                ShadowToast.getTextOfLatestToast());
        phone.run("type et_cashback_setting_percent 25");
        phone.run("tap tv_cashback_setting_save");
        phone.settle(1000);
        assertEquals(CopyTradeTest.text(R.string.save_success), ShadowToast.getTextOfLatestToast());

        // Asset records: each customer deal's commission.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AccountTransactionActivity.class));
        phone.settle(1500);
        assertTrue(phone.screen().contains("Trading rebate"));
    }
}

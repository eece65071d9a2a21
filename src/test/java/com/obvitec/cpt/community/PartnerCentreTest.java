/*
 * Covers the partner centre against a backend started once for the class, on a 400×2400 dp screen
 * with native graphics. customerTrades builds a referred customer entirely on the backend side: it
 * adds a user carrying the partner's code, opens an account, posts a card deposit over HTTP,
 * completes it through the returned pay link, and opens and then closes an EURUSD order. The first
 * test signs a new user's agreement and checks what those customers produce on the dashboard, the
 * tree, the client list, the growth claims and the partner's level. The other tests sign in as
 * seeded accounts and check a refused claim, the Partner entry, promotion links, relation search,
 * customers, cashback, asset records, commission details and closed orders. Results are read from
 * screen() dumps, found views and list adapters' data.
 */
package com.obvitec.cpt.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.AgentCommissionDailyDetailRecord;
import com.obvitec.cpt.entity.PortalHistoryRecord;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.ServiceListActivity;
import com.obvitec.cpt.ui.parentcenter.AccountTransactionActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterCommissionDetailActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterAuditStatusActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterDirectCustomerCashbackActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterEsignatureActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterMainActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterMyCustomersActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterOrderRecordActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterSignAgreementActivity;
import com.obvitec.cpt.ui.parentcenter.PortalHistoryAdapter;
import com.obvitec.cpt.ui.parentcenter.growthplan.GrowthPlanActivity;
import com.obvitec.cpt.ui.parentcenter.growthplan.GrowthPlanLevelsActivity;

import host.Backend;
import host.Phone;
import host.SignIn;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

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

/**
 * The partner agreement is signed (the seed applicant reaches it from the Partner entry), the dashboard shows a
 * customer's commission, a growth reward is claimed, a promotion link is created;
 * a day's commission opens deal by deal and the customers' closed orders are listed with their lots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PartnerCentreTest {

    /**
     * Shared by every test and by customerTrades; it is set once in backend() before any test
     * runs.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        // Runs once before all tests; customerTrades reads this field, so it depends on this
        // having run first.
        server = Backend.start();
    }

    /** A customer who registered with the partner's code, deposited this amount by card and traded these lots of EURUSD. */
    static void customerTrades(State.User partner, String deposit, String lots) throws Exception {
        // The referral code is "P" followed by the partner's id, so a partner with id 42 gives
        // P42. The nanoTime suffix keeps each email new when the helper is called 25 times in a
        // row.
        State.User u = server.state().addUser("c" + System.nanoTime() + "@test.example", null, null, "GB",
                "Client@2024", "P" + partner.id);
        // kycStatus is set directly on the record before any request is made as this user.
        u.kycStatus = 2;
        State.Account a = server.state().openAccount(u, 1);
        // The deposit is requested as the customer with a freshly issued token; the account id,
        // pspConfigId and amount are all sent as JSON strings.
        HttpRequest add = HttpRequest.newBuilder(URI.create(server.baseUrl() + "finance/deposit/addV3"))
                .header("Token", server.state().newToken(u)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"accountId\":\"" + a.id
                        + "\",\"pspConfigId\":\"111\",\"depositAmount\":\"" + deposit + "\"}")).build();
        // data.payLink is read from the reply; if either is missing, the chained getters throw and
        // the test fails.
        String payLink = JsonParser.parseString(HttpClient.newHttpClient().send(add, HttpResponse.BodyHandlers.ofString())
                .body()).getAsJsonObject().getAsJsonObject("data").get("payLink").getAsString();
        // A GET to the pay link plus "/done" completes the payment; the body is discarded because
        // only the call's effect matters.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(payLink + "/done")).build(),
                HttpResponse.BodyHandlers.discarding());
        // Opened with 0 as its side argument, the given lots and every optional argument null,
        // then closed at once by ticket so the lots count as a closed trade.
        Trading.Order o = server.trading().open(a, "EURUSD", 0, new BigDecimal(lots), null, null, null, null, null);
        server.trading().close(a, o.ticket, null);
    }

    @Test
    public void signAgreementDashboardAndGrowthClaim() throws Exception {
        // A plain user with a 1000 balance; the assertion below shows the approved agreement turns
        // this user into userType 2.
        String email = CopyTradeTest.newUser(server, "f4-", "1000");
        State.User user = server.state().userByEmail(email);
        Phone phone = SignIn.as(email, "Follow@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterSignAgreementActivity.class));
        phone.settle(1500);
        // Agreeing must lead straight to the signature page.
        phone.run("tap btn_parent_center_agree");
        assertEquals(ParentCenterEsignatureActivity.class, phone.top().getClass());
        // A signature is drawn on the pad before it can be submitted.
        phone.run("draw fl_parent_center_signature_pad");
        phone.run("tap btn_parent_center_submit_sign");
        phone.settle(1500);
        // Submitting lands on the audit status page, which must show the approved title.
        assertEquals(ParentCenterAuditStatusActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains(CopyTradeTest.text(R.string.parent_center_audit_approved_title)));
        // Read from the backend's record, not from the app, so it proves the server stored the
        // change.
        assertEquals(2, user.userType);

        // A customer trades 6 lots: 48.00 of commission at 8 per lot; level 1 (5 lots, 5000 deposit) is reached.
        customerTrades(user, "8000", "6.00");
        // The dashboard is started only after the customer's trade, so it loads the new
        // commission.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMainActivity.class));
        phone.settle(2000);
        String dashboard = phone.screen();
        assertTrue(dashboard, dashboard.contains("48.00"));
        // The tree's own row: the rate per lot in each product group and the commission in the account.
        phone.run("tap " + CopyTradeTest.text(R.string.menu_messages));
        phone.settle(1500);
        String tree = phone.screen();
        // The tree's own row must show both the per-group rates and the commission in USD
        // alongside the account figure; the dump is the failure message.
        assertTrue(tree, tree.contains("Inner: 8,8") && tree.contains("48.00 USD / 48.00"));
        // Clients: the customer's deposit, the one the Deposits tab lists.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMyCustomersActivity.class));
        phone.settle(1500);
        String clients = phone.screen();
        // The 8000 deposit shows with two decimals after the customer's Yes flag.
        assertTrue(clients, clients.contains("Yes | 8000.00 USD"));
        phone.run("tap " + CopyTradeTest.text(R.string.parent_center_my_customers_tab_deposit));
        phone.settle(1000);
        // On the Deposits tab the total sits in tv_total_withdraw_value, which reads 8000.00 for
        // the single deposit.
        assertEquals("8000.00", ((android.widget.TextView) phone.find("tv_total_withdraw_value")).getText().toString());
        assertTrue(phone.screen().contains(CopyTradeTest.text(R.string.parent_center_finance_detail_order_no)));

        // Growth plan: the selected chip's name reads white on its dark fill; claim the level 1 prize; empty receiver fields are refused with their message.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GrowthPlanLevelsActivity.class));
        phone.settle(1500);
        // The first child of row_level_chips is the selected chip, and its current text colour
        // must be exactly Color.WHITE.
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) ((ViewGroup) phone.top().findViewById(R.id.row_level_chips)).getChildAt(0)).getCurrentTextColor());
        phone.run("tap btn_level_action");
        // Submitting with all receiver fields still empty must be refused with the input-required
        // toast.
        phone.run("tap btn_claim_submit");
        assertEquals(CopyTradeTest.text(R.string.growth_plan_input_required), ShadowToast.getTextOfLatestToast());
        phone.run("type et_receiver_name Pat Partner");
        phone.run("type et_receiver_phone 7700900999");
        phone.run("type et_receiver_address 1 High Street, London");
        // With name, phone and address filled in, the level 1 claim succeeds.
        phone.run("tap btn_claim_submit");
        phone.settle(1500);
        assertEquals(CopyTradeTest.text(R.string.growth_plan_claim_success), ShadowToast.getTextOfLatestToast());
        // The claim history opens by its word and shows the claim's level with its labelled rows; the claim is cancelled by its word.
        phone.run("tap " + CopyTradeTest.text(R.string.growth_plan_claim_history));
        phone.settle(1500);
        String history = phone.screen();
        assertTrue(history, history.contains(CopyTradeTest.text(R.string.growth_plan_history_value)));
        phone.run("back");
        // The claim is cancelled by its label and then confirmed, after which level 1 must read
        // claimable again.
        phone.run("tap " + CopyTradeTest.text(R.string.growth_plan_cancel_claim));
        phone.run("tap btn_cancel_confirm");
        phone.settle(1500);
        assertTrue(phone.screen().contains(CopyTradeTest.text(R.string.growth_plan_status_claimable)));

        // Customers bring the partner to the plan's last level, LV4: the home card and the plan's overview show the top level.
        for (int i = 0; i < 25; i++) {
            customerTrades(user, "10000", "8.00");
        }
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMainActivity.class));
        phone.settle(2000);
        // The home card's text must equal growth_plan_entry_level formatted with LV4, character
        // for character.
        assertEquals(CopyTradeTest.text(R.string.growth_plan_entry_level, "LV4"), ((android.widget.TextView) phone.find("tv_growth_entry_level")).getText().toString());
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GrowthPlanActivity.class));
        phone.settle(1500);
        // The plan's overview chip must show the max-level text once the top level is reached.
        assertEquals(CopyTradeTest.text(R.string.growth_plan_max_chip), ((android.widget.TextView) phone.find("tv_overview_stage_chip")).getText().toString());
    }

    @Test
    public void refusedGrowthClaimShowsItsReasonAndIsClaimedAgain() {
        // A seeded partner whose level 1 claim was already refused.
        Phone phone = SignIn.as("partner@broker.example", "Partner@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GrowthPlanLevelsActivity.class));
        phone.settle(1500);
        // The seed's level 1 claim that the back office refused: View reason shows the refusal's reason; the level is claimed again.
        phone.run("tap " + CopyTradeTest.text(R.string.mam_btn_view_reason));
        String reason = phone.screen();
        assertTrue(reason, reason.contains("The delivery address has no house number or postcode."));
        // Reclaim reopens the claim form, which is filled in with a full address before it is
        // submitted again.
        phone.run("tap " + CopyTradeTest.text(R.string.growth_plan_action_reclaim));
        phone.run("type et_receiver_name Prime Partner");
        phone.run("type et_receiver_phone 7700900123");
        phone.run("type et_receiver_address 12 High Street, London SW1A 1AA");
        phone.run("tap btn_claim_submit");
        phone.settle(1500);
        assertEquals(CopyTradeTest.text(R.string.growth_plan_claim_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seedApplicantReachesTheAgreementFromThePartnerEntry() {
        Phone phone = SignIn.as("applicant@broker.example", "Applicant@2024");
        // Settled for 3 seconds so that the menu fetch finishes before the service list is opened.
        MainActivity.start(RuntimeEnvironment.getApplication()); // fetches the menus
        phone.settle(3000);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class));
        phone.settle(1000);
        // The Partner entry is tapped by its label in the service list.
        phone.run("tap " + CopyTradeTest.text(R.string.partner));
        phone.settle(1500);
        assertEquals(ParentCenterSignAgreementActivity.class, phone.top().getClass());
        // The quotes make the e-signature step's label match a view's whole text, not just part of
        // one.
        assertTrue(phone.screen().contains("\"" + CopyTradeTest.text(R.string.pc_step_esign) + "\""));
        phone.run("tap btn_parent_center_agree");
        assertEquals(ParentCenterEsignatureActivity.class, phone.top().getClass());
    }

    @Test
    public void partnerCreatesAPromotionLink() {
        Phone phone = SignIn.as("partner@broker.example", "Partner@2024");
        // Settled for 3 seconds so that the menus are in place before the partner centre opens.
        MainActivity.start(RuntimeEnvironment.getApplication()); // fetches the menus
        phone.settle(3000);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMainActivity.class));
        phone.settle(1500);
        // The links page is reached through the tab labelled with the menu_courses string.
        phone.run("tap " + CopyTradeTest.text(R.string.menu_courses));
        phone.settle(2500);
        // The account type filter offers the types the links are made for.
        assertTrue(phone.screen().contains("Standard"));
        // The create button opens the form, where the Standard type is picked and the link is
        // named.
        phone.run("tap fab_promotion_link_create");
        phone.settle(1500);
        phone.run("tap Standard");
        phone.run("type et_create_promotion_link_name Spring campaign");
        phone.run("tap btn_create_promotion_submit");
        phone.settle(1500);
        // The create-success toast must follow the submit.
        assertEquals(CopyTradeTest.text(R.string.parent_center_promotion_create_success), ShadowToast.getTextOfLatestToast());
        // Created from Single links, the link is listed at once under Combined links, named by its account type.
        phone.run("tap " + CopyTradeTest.text(R.string.pc_links_composite));
        phone.settle(1000);
        String combined = phone.screen();
        // The quoted "Standard" must be a whole label, and no whole "STP" label may appear, so the
        // new link is named by its own type only.
        assertTrue(combined, combined.contains("Spring campaign") && combined.contains("\"Standard\"") && !combined.contains("\"STP\""));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi") // the start's phone
    public void relationSearchFindsACustomerOnTheKeyboardsSearchKey() {
        Phone phone = SignIn.as("partner@broker.example", "Partner@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMainActivity.class));
        phone.settle(1500);
        phone.run("tap " + CopyTradeTest.text(R.string.menu_messages));
        phone.settle(1500);
        phone.run("tap row_parent_center_message_search");
        phone.settle(500);
        phone.run("type et_parent_center_agent_search Client");
        // Fires the field's editor action, the keyboard's search key, which runs the search.
        phone.run("action et_parent_center_agent_search");
        phone.settle(1000);
        String found = phone.screen();
        // Client One must appear among the search results; the dump is the failure message.
        assertTrue(found, found.contains("Client One"));
        // The page's icons say what they do: Back, Clear (the field) and Clear history; Clear empties the field by its word.
        assertTrue(found, found.contains("\"" + CopyTradeTest.text(R.string.back) + "\"")
                && found.contains("\"" + CopyTradeTest.text(R.string.pc_search_clear_history) + "\""));
        // The picked customer's path and its count show whole on the phone's screen.
        phone.run("tap Client One");
        phone.settle(1500);
        // For each named view, a visible rect whose height equals the view's full height means
        // nothing of it is clipped; a 120 px view with only 80 px showing fails.
        for (String part : new String[] {"tv_parent_center_agent_search_section", "rv_parent_center_detail_up_path"}) {
            View v = phone.find(part);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(phone.screen(), v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        }
        // The picked customer's row shows login, name and account type separated by bars.
        assertTrue(phone.screen().contains("8800010 | Client One | Standard"));
        // Each path row's tag: the partner heading it an IB, Client One a trader.
        androidx.recyclerview.widget.RecyclerView path = (androidx.recyclerview.widget.RecyclerView) phone.find("rv_parent_center_detail_up_path");
        // Tags are joined from the list's attached children, each followed by a space, so the
        // partner row and then Client One give "IB T ".
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < path.getChildCount(); i++) {
            tags.append(((android.widget.TextView) path.getChildAt(i).findViewById(R.id.tv_parent_center_up_path_tag)).getText()).append(' ');
        }
        assertEquals("IB T ", tags.toString());
        // The clear icon is tapped by the kyc_sign_clear label, and the search field must then be
        // empty.
        phone.run("tap " + CopyTradeTest.text(R.string.kyc_sign_clear));
        assertEquals("", ((android.widget.TextView) phone.find("et_parent_center_agent_search")).getText().toString());
    }

    @Test
    public void relationSearchSuggestsAsTheKeywordIsTyped() {
        Phone phone = SignIn.as("partner@broker.example", "Partner@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMainActivity.class));
        phone.settle(1500);
        phone.run("tap " + CopyTradeTest.text(R.string.menu_messages));
        phone.settle(1500);
        phone.run("tap row_parent_center_message_search");
        phone.settle(500);
        // No search key: the suggestions come once the typing pauses.
        phone.run("type et_parent_center_agent_search Client");
        // No editor action is fired here; the 2 second settle covers the pause after which
        // suggestions appear.
        phone.settle(2000);
        String found = phone.screen();
        assertTrue(found, found.contains("Client One"));
    }

    @Test
    public void customersCashbackAndAssetRecords() {
        Phone phone = SignIn.as("partner@broker.example", "Partner@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMyCustomersActivity.class));
        phone.settle(1500);
        String customers = phone.screen();
        // Both seeded clients must be listed; the screen dump is the failure message.
        assertTrue(customers, customers.contains("Client One") && customers.contains("Client Two"));
        // Each client row's figures carry their captions.
        assertTrue(customers, customers.contains(CopyTradeTest.text(R.string.pc_caption_signed_up_on))
                && customers.contains(CopyTradeTest.text(R.string.phone_num)));
        // The trade tab lists accounts as login, name, type and currency separated by bars.
        phone.run("tap " + CopyTradeTest.text(R.string.parent_center_my_customers_tab_trade));
        phone.settle(1000);
        String accounts = phone.screen();
        assertTrue(accounts, accounts.contains("| Client One | Standard | USD"));
        phone.run("tap " + CopyTradeTest.text(R.string.parent_center_commission_filter_sheet_title));
        // screen() renders a field's hint as hint="...", so this checks that the filter sheet's
        // login field carries its hint.
        assertTrue(phone.screen().contains("hint=\"" + CopyTradeTest.text(R.string.parent_center_my_customers_trade_filter_login_hint) + "\""));
        phone.run("back");

        // Cashback: a non-number is refused with its message, a percentage is saved.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterDirectCustomerCashbackActivity.class));
        phone.settle(1500);
        // Non-numeric text must be refused with the invalid-percent toast before anything is
        // saved.
        phone.run("type et_cashback_setting_percent abc");
        phone.run("tap tv_cashback_setting_save");
        assertEquals(CopyTradeTest.text(R.string.parent_center_cashback_setting_percent_invalid_toast),
                ShadowToast.getTextOfLatestToast());
        // 25 is accepted and saved, which the save-success toast confirms.
        phone.run("type et_cashback_setting_percent 25");
        phone.run("tap tv_cashback_setting_save");
        phone.settle(1000);
        assertEquals(CopyTradeTest.text(R.string.save_success), ShadowToast.getTextOfLatestToast());

        // Asset records, by their word on the partner centre's Assets tab: each customer deal's commission.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMainActivity.class));
        phone.settle(1500);
        // The Assets tab is opened by its label, and then the asset record entry by its own label.
        phone.run("tap " + CopyTradeTest.text(R.string.menu_profile));
        phone.run("tap " + CopyTradeTest.text(R.string.parent_center_asset_record));
        phone.settle(1500);
        assertEquals(AccountTransactionActivity.class, phone.top().getClass());
        // The transaction list must hold a trading rebate entry.
        assertTrue(phone.screen().contains("Trading rebate"));
    }

    @Test
    public void commissionDetailsAndCustomerOrders() {
        Phone phone = SignIn.as("partner@broker.example", "Partner@2024");
        MainActivity.start(RuntimeEnvironment.getApplication()); // fetches the menus
        phone.settle(3000);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterMainActivity.class));
        phone.settle(1500);
        // The notifications-labelled tab is opened, and then its inner rebate tab.
        phone.run("tap " + CopyTradeTest.text(R.string.menu_notifications));
        phone.run("tap tv_parent_center_rebate_tab_inner");
        phone.settle(1500);
        // Today's commission opens the seed customers' five deals of today.
        BaseQuickAdapter<?, ?> days = (BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find(
                "rv_parent_center_commission_daily_list")).getAdapter();
        // The daily list must hold exactly one day row for the seed's deals.
        assertEquals(1, days.getData().size());
        // The day's row shows the commission account with all but its first five digits masked.
        String account = ((android.widget.TextView) phone.find("tv_commission_rebate_account_value")).getText().toString();
        // The pattern demands exactly five digits followed by three X's, an 8-character value such
        // as 12345XXX.
        assertTrue(account, account.matches("\\d{5}XXX"));
        // The adapter's item listener is called directly with a null view and position 0, doing
        // what a tap on the day row does; it has to be set, or this throws.
        days.getOnItemClickListener().onItemClick(days, null, 0);
        phone.settle(1500);
        assertEquals(ParentCenterCommissionDetailActivity.class, phone.top().getClass());
        List<?> deals = ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find("rv_parent_center_commission_detail"))
                .getAdapter()).getData();
        // The detail list must hold all five deals.
        assertEquals(5, deals.size());
        assertTrue(deals.stream().map(d -> (AgentCommissionDailyDetailRecord) d)
                .anyMatch(d -> "USDJPY".equals(d.getSymbol()) && "Client Two".equals(d.getUserName())));

        phone.start(new Intent(RuntimeEnvironment.getApplication(), ParentCenterOrderRecordActivity.class));
        phone.settle(2500); // the hold, pending and history pages all load at once
        phone.run("tap " + CopyTradeTest.text(R.string.parent_center_order_record_tab_history));
        phone.settle(1000);
        String orders = phone.screen();
        // The history tab must show the standard-lots total formatted as 10.00.
        assertTrue(orders, orders.contains(CopyTradeTest.text(R.string.parent_center_std_lots_format, "10.00")));
        // The closed orders are read from the adapter data found under the top screen, not from
        // the rendered text.
        List<PortalHistoryRecord> closed = history(phone.top().getWindow().getDecorView());
        // Exactly five closed orders, including an XAUUSD order by Client One.
        assertEquals(5, closed.size());
        assertTrue(closed.stream().anyMatch(o -> "XAUUSD".equals(o.getSymbol()) && "Client One".equals(o.getUserName())));
    }

    /** The records of the history list under view, or null. */
    private static List<PortalHistoryRecord> history(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PortalHistoryAdapter) {
            return ((PortalHistoryAdapter) ((RecyclerView) view).getAdapter()).getData();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            List<PortalHistoryRecord> found = history(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

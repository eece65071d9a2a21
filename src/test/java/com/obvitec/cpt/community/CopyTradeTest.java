/*
 * Exercises the copy-trading screens against a backend started once for the class, on a tall
 * 400×2400 dp screen. newUser seeds a user with one live account and a chosen balance. The tests
 * then sign in, open the copy-trade main screen and drive search, a signal's detail page, the
 * three-step subscribe wizard, and the following list's pause, resume, parameter, risk and
 * unsubscribe actions. tapLast and collect pick the last visible view carrying an id, which is the
 * button to press when a confirmation repeats the page's own. text resolves string resources so
 * that assertions follow the app's wording, and MamTest and PartnerCentreTest reuse these
 * package-level helpers.
 */
package com.obvitec.cpt.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.copytrade.CopyTradeMainActivity;
import com.obvitec.cpt.ui.copytrade.detail.CopyTradeDetailActivity;
import com.obvitec.cpt.ui.copytrade.subscribe.CopyTradeSubscribeActivity;
import com.obvitec.cpt.ui.copytrade.subscribe.CopyTradeSubscribeResultActivity;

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

/** The signal market, a signal's detail, the subscribe wizard and the following list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CopyTradeTest {

    /**
     * Shared by every test in the class; it is set once in backend() before any test runs.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** A fresh user with one live account of this balance; returns the email (password Follow@2024). */
    static String newUser(StubServer server, String name, String balance) {
        // Every user created here gets the same fixed password, which is why callers sign in with
        // Follow@2024.
        State.User u = SignIn.newUser(name, "Follow@2024");
        // Opens account kind 1 and overwrites its balance from the decimal string, so "5000"
        // becomes exactly 5000, the figure the fee check later subtracts from.
        server.state().openAccount(u, 1).balance = new BigDecimal(balance);
        return u.email;
    }

    /** Taps the last shown view with this id: a popup's button over a screen's button of the same id. */
    static void tapLast(Phone phone, int id) {
        // Matches are gathered in depth-first child order through the top screen's decor view, so
        // the last entry is the one latest in the tree. If nothing matches, found.get(-1) throws
        // IndexOutOfBoundsException and the test fails.
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), id, found);
        phone.tap(found.get(found.size() - 1));
        // 1.5 seconds lets the tap's effects, such as a new screen or a toast, arrive before the
        // caller asserts.
        phone.settle(1500);
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        // A view that is not shown or not on screen is pruned together with its whole subtree, so
        // a match inside a hidden container is never collected.
        if (!view.isShown() || !Phone.onScreen(view)) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        // Only groups are descended into; each child is visited in index order, which fixes the
        // order the matches end up in.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Formats a string resource with the given arguments through the application; for example,
     * text(R.string.growth_plan_entry_level, "LV4") puts LV4 into that format's placeholder.
     */
    static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void marketSearchDetailAndSubscribeWizard() {
        // A 5000 balance, so that the 50 monthly fee charged later leaves exactly 4950.
        String email = newUser(server, "f1-", "5000");
        // The account picker lists accounts by login number, so it is read here to tap that row
        // later.
        long login = server.state().accountsOf(server.state().userByEmail(email)).get(0).login;
        Phone phone = SignIn.as(email, "Follow@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), CopyTradeMainActivity.class));
        phone.settle(1500);
        String market = phone.screen();
        // Both signals must be listed before searching; the whole screen dump serves as the
        // failure message.
        assertTrue(market, market.contains("Alpha Trend") && market.contains("Gold Scalper"));

        // Searching narrows the list to the matching signal.
        phone.run("type et_signal_search gold");
        ((TextView) phone.find("et_signal_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Typing alone doesn't run the search; the search editor action fired on the field just
        // before is what applies it.
        phone.settle(1000);
        assertFalse(phone.screen().contains("Alpha Trend"));
        // Typing with no text empties the field, and a second search action restores the full list
        // so that Alpha Trend can be tapped.
        phone.run("type et_signal_search");
        ((TextView) phone.find("et_signal_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle(1000);

        phone.run("tap Alpha Trend");
        phone.settle(1000);
        assertEquals(CopyTradeDetailActivity.class, phone.top().getClass());
        phone.run("tap tv_detail_subscribe");
        phone.settle(1000);
        assertEquals(CopyTradeSubscribeActivity.class, phone.top().getClass());

        // Step 1: the account, then zero lots are refused with their message.
        phone.run("tap ll_account_select");
        // The account row is tapped by its login number, written as text.
        phone.run("tap " + login);
        // A lot size of 0 must be stopped at step 1 with the lot input tip.
        phone.run("type et_lot 0");
        phone.run("tap btn_next");
        assertEquals(text(R.string.copytrade_sub_input_lot_tip), ShadowToast.getTextOfLatestToast());
        // 0.10 lots passes, and Next moves on to the slippage step.
        phone.run("type et_lot 0.10");
        phone.run("tap btn_next");
        // Step 2: a custom slippage over 10 pips is refused with its message.
        phone.run("tap ll_slip_custom");
        phone.run("type et_custom_pips 11");
        phone.run("tap btn_next");
        assertEquals(text(R.string.copytrade_sub_custom_pips_tip), ShadowToast.getTextOfLatestToast());
        // 5 pips is within the limit, so Next moves on to the confirm step.
        phone.run("type et_custom_pips 5");
        phone.run("tap btn_next");
        // Step 3: confirm.
        phone.run("tap btn_confirm");
        // btn_confirm is on the page and again in the confirmation that follows; the later copy in
        // the tree is the one tapped.
        tapLast(phone, R.id.btn_confirm);
        assertEquals(CopyTradeSubscribeResultActivity.class, phone.top().getClass());
        // The monthly fee of 50 left the follower's account.
        State.User user = server.state().userByEmail(email);
        // compareTo ignores scale, so 4950 and 4950.00 both give 0: 5000 minus the 50 fee.
        assertEquals(0, new BigDecimal("4950").compareTo(server.state().accountsOf(user).get(0).balance));

        // My copy trading: the following tab lists the subscription.
        phone.run("tap btn_my_copy");
        phone.settle(1500);
        assertEquals(CopyTradeMainActivity.class, phone.top().getClass());
        // Returning to the main screen, the following tab must list the subscribed signal.
        assertTrue(phone.screen().contains("Alpha Trend"));
    }

    /** Opens a following row's action menu and picks an action. */
    private static void action(Phone phone, int label) {
        // Opens the row's menu from its more icon; the action is then tapped by its label,
        // resolved through text.
        phone.run("tap iv_sub_more");
        phone.run("tap " + text(label));
        phone.settle(500);
    }

    /** Runs the subscribe wizard for a signal with 0.10 lots and the standard slippage. */
    private static void subscribe(Phone phone, String signal, long login) {
        // The signal is tapped by its name in the market list.
        phone.run("tap " + signal);
        phone.settle(1000);
        phone.run("tap tv_detail_subscribe");
        phone.settle(1000);
        phone.run("tap ll_account_select");
        phone.run("tap " + login);
        phone.run("type et_lot 0.10");
        phone.run("tap btn_next");
        // The second Next accepts the slippage step as it stands, without choosing a custom value.
        phone.run("tap btn_next");
        phone.run("tap btn_confirm");
        tapLast(phone, R.id.btn_confirm);
        // Ends on the copy-trade main screen, where the following list shows the new subscription.
        phone.run("tap btn_my_copy");
        phone.settle(1500);
    }

    @Test
    public void followingPauseResumeEditAndUnsubscribe() {
        String email = newUser(server, "f1b-", "5000");
        long login = server.state().accountsOf(server.state().userByEmail(email)).get(0).login;
        Phone phone = SignIn.as(email, "Follow@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), CopyTradeMainActivity.class));
        phone.settle(1500);
        subscribe(phone, "Gold Scalper", login);
        // screen() renders a view as #id "text", so this checks that the status field itself reads
        // running, not just any text on the page.
        assertTrue(phone.screen().contains("#tv_sub_status \"" + text(R.string.copytrade_sub_status_running) + "\""));

        action(phone, R.string.copytrade_action_pause);
        phone.run("tap btn_confirm_ok");
        assertEquals(text(R.string.copytrade_op_success), ShadowToast.getTextOfLatestToast());
        // The tab is tapped by its label followed by "(", so the match is the tab whose text goes
        // on past the bare label.
        phone.run("tap " + text(R.string.copytrade_follow_tab_paused) + "(");
        // After the pause, the row under the paused tab must show the paused status.
        assertTrue(phone.screen().contains("#tv_sub_status \"" + text(R.string.copytrade_sub_status_paused) + "\""));

        action(phone, R.string.copytrade_action_resume);
        phone.run("tap btn_confirm_ok");
        assertEquals(text(R.string.copytrade_op_success), ShadowToast.getTextOfLatestToast());
        phone.run("tap " + text(R.string.copytrade_follow_tab_active) + "(");
        assertTrue(phone.screen().contains("#tv_sub_status \"" + text(R.string.copytrade_sub_status_running) + "\""));

        // Parameters: one lot step up; risk: a 30 % loss limit.
        action(phone, R.string.copytrade_action_param);
        // One press of the step-plus icon raises the lot by a single step before it is saved.
        phone.run("tap iv_step_plus");
        phone.run("tap btn_param_ok");
        assertEquals(text(R.string.copytrade_op_success), ShadowToast.getTextOfLatestToast());
        action(phone, R.string.copytrade_action_risk);
        // 30 is typed into the maximum loss field as the percentage limit.
        phone.run("type field_max_loss 30");
        phone.run("tap btn_risk_ok");
        assertEquals(text(R.string.copytrade_op_success), ShadowToast.getTextOfLatestToast());

        // Unsubscribe with a reason: the subscription moves to the history tab.
        action(phone, R.string.copytrade_action_unsub);
        phone.run("tap ll_reason_select");
        // The reason list is opened first, and a reason row is picked before the unsubscribe is
        // submitted.
        phone.run("tap row_reason");
        phone.run("tap btn_unsub_ok");
        assertEquals(text(R.string.copytrade_op_success), ShadowToast.getTextOfLatestToast());
        phone.run("tap " + text(R.string.copytrade_follow_tab_history) + "(");
        // The history tab must show the cancelled status for the ended subscription.
        assertTrue(phone.screen().contains(text(R.string.copytrade_hist_status_cancelled)));
    }
}

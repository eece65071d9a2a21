package com.obvitec.cpt.trade;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.WsManagerHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import host.Backend;
import host.Phone;
import host.SignIn;
import stubserver.SnsApi;
import stubserver.State;
import stubserver.Trading;

/** What the trading tests share: a fresh user with live accounts, signed in through the app. */
final class Trader {

    static final String PASSWORD = "Trade@2024";

    final State state = Backend.start().state();
    final Trading trading = Backend.start().trading();
    final State.User user;
    final List<State.Account> accounts = new ArrayList<>();
    Phone phone;

    /** A new, KYC-verified user with one live USD account per balance given. */
    Trader(String... balances) {
        user = SignIn.newUser("trader", PASSWORD);
        user.kycStatus = 2;
        for (String balance : balances) {
            State.Account a = state.openAccount(user, 1);
            a.balance = new BigDecimal(balance);
            accounts.add(a);
        }
    }

    /** Passes the user's video verification (KYC level 3): the token the app asks for, then an approved review. */
    Trader videoVerified() throws Exception {
        HttpRequest token = HttpRequest.newBuilder(URI.create(Backend.start().baseUrl() + "user/my/kyc/app/shuftipro/token"))
                .header("Token", state.newToken(user)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{}")).build();
        HttpClient.newHttpClient().send(token, HttpResponse.BodyHandlers.discarding());
        SnsApi.Applicant applicant = Backend.start().sns().applicantOf(user.email);
        applicant.reviewStatus = "completed";
        applicant.reviewAnswer = "GREEN";
        return this;
    }

    State.Account account() {
        return accounts.get(0);
    }

    /** Logs in through the login screen, and opens the market socket as the splash does before the main screen. */
    Trader signIn() {
        // The app's singletons outlive a test: start logged out, as a fresh install is.
        UserUtil.getInstance().logout();
        ConfigUtil.getInstance().setSimulateMode(false);
        phone = SignIn.as(user.email, PASSWORD);
        WsManagerHelper.getInstance().keepWsAlive(RuntimeEnvironment.getApplication(), true);
        return this;
    }

    /** Logs in and opens the main screen on its Trade tab. */
    Trader tradeTab() {
        signIn();
        // The main screen loads the symbol lists, then sets the current symbol afresh, which resets
        // the order form: a user waits for that before filling the form.
        Object before = ConfigUtil.getInstance().getCurrentSymbol();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragmentClass", TradeFragment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        phone.settleUntil(() -> ConfigUtil.getInstance().getCurrentSymbol() != before, 10000);
        phone.settle(2500);
        return this;
    }

    /** Opens a screen of the app with these string extras (name, value pairs). */
    Activity open(Class<? extends Activity> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], String.valueOf(extras[i + 1]));
        }
        phone.start(intent);
        phone.settle(1500);
        return phone.top();
    }

    /** Runs phone commands in turn, letting the app answer after each. */
    Trader run(String... commands) {
        for (String c : commands) {
            phone.run(c);
            phone.settle(500);
        }
        return this;
    }

    /**
     * Scrolls as a user does (a phone command such as "scroll trade_pager" or "scroll trade_pager up"),
     * at most ten times, until a view with this id name shows on screen.
     */
    Trader scrollTo(String idName, String scroll) {
        for (int i = 0; i < 10 && count(idName) == 0; i++) {
            phone.run(scroll);
            phone.settle(300);
        }
        return this;
    }

    /** The text of the shown view with this id name (of its input field when it holds one). */
    String text(String idName) {
        View v = phone.find(idName);
        while (!(v instanceof TextView)) {
            v = input((ViewGroup) v);
        }
        return ((TextView) v).getText().toString().replaceAll("[\u202a\u202c\u200e\u200f]", "");
    }

    private static View input(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child instanceof android.widget.EditText ? child
                    : child instanceof ViewGroup ? input((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of every shown view with this id name, top popup first. */
    List<String> texts(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        List<String> found = new ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString().replaceAll("[\u202a\u202c\u200e\u200f]", ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The n-th (from 0) shown view with this id name, in screen order. */
    View view(String idName, int n) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        views(phone.top().getWindow().getDecorView(), id, found);
        return found.get(n);
    }

    /** The number of shown views with this id name. */
    int count(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        views(phone.top().getWindow().getDecorView(), id, found);
        return found.size();
    }

    /** Taps the n-th (from 0) shown view with this id name (or its clickable row), in screen order. */
    void tap(String idName, int n) {
        phone.tap(view(idName, n));
        phone.settle(800);
    }

    private static void views(View view, int id, List<View> found) {
        if (!view.isShown() || !Phone.onScreen(view)) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Opens a position on the stand-in directly (the order form's own path is MarketOrderTest's). */
    Trading.Order position(String symbol, int cmd, String lots) {
        return trading.open(account(), symbol, cmd, new BigDecimal(lots), null, null, null, null, null);
    }

    /** Taps the last shown view (not a text field) with this text: the one in the popup opened last. */
    void tapLast(String text) {
        List<View> found = new ArrayList<>();
        withText(phone.top().getWindow().getDecorView(), text, found);
        phone.tap(found.get(found.size() - 1));
        phone.settle(800);
    }

    /** Picks this account in the open account popup; its rows refresh every two seconds, and a tap that a refresh swallows is tapped again. */
    void pickAccount(String login) {
        for (int taps = 0; taps < 3 && count("account_search") > 0; taps++) {
            tapLast(login);
        }
    }

    private static void withText(View view, String text, List<View> found) {
        if (!view.isShown() || !Phone.onScreen(view)) {
            return;
        }
        if (view instanceof TextView && !(view instanceof android.widget.EditText)
                && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int resId, Object... args) {
        return RuntimeEnvironment.getApplication().getString(resId, args);
    }

    List<Trading.Order> orders(int list) {
        return trading.orders(list, account());
    }
}

package com.obvitec.cpt.money;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.Backend;
import host.Phone;
import host.SignIn;
import stubserver.State;

/** What the money tests share: a fresh user signed in through the app, screens opened directly. */
final class Money {

    /** A tall, wide screen, so the lists show all their rows. */
    static final String SCREEN = "w900dp-h2000dp";
    static final String PASSWORD = "Money@2024";
    static final String PAY_PASSWORD = "Pay@20245";

    final State state = Backend.start().state();
    final State.User user;
    final State.Account account;
    final Phone phone;
    private String token;

    private Money(State.User user, State.Account account, Phone phone) {
        this.user = user;
        this.account = account;
        this.phone = phone;
    }

    /**
     * A new user (email only) with a live USD account holding this balance, KYC verified or not,
     * with a payment password, logged in through the app's login screen.
     */
    static Money signIn(String balance, boolean kycVerified) {
        // The captcha's last request time is kept across screens by the phone's clock, which starts again with each test.
        com.obvitec.cpt.util.VerifyCodeCaptcha.lastRequestTime = 0;
        State state = Backend.start().state();
        State.User u = SignIn.newUser("money", PASSWORD);
        State.Account a = state.openAccount(u, 1);
        a.balance = new BigDecimal(balance);
        u.kycStatus = kycVerified ? 2 : 0;
        u.paymentPassword = PAY_PASSWORD;
        return new Money(u, a, SignIn.as(u.email, PASSWORD));
    }

    /** A signed-in user (100.00) on the payment SDK's sheet for a card deposit of this amount. */
    static Money cardSheet(String amount) {
        Money m = signIn("100.00", true);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.scrollAndTap("recharge_type_recycler", "Credit / debit card");
        m.depositAmount(amount);
        return m;
    }

    /** Opens the card sheet for a deposit of this amount and fills the card form. */
    static Money cardForm(String amount, String number) {
        Money m = cardSheet(amount);
        assertTrue(m.phone.screen(), m.phone.screen().contains("Button \"Pay with card\""));
        m.tap("Pay with card");
        m.phone.run("type number " + number);
        m.phone.run("type Expiry 12/30");
        m.phone.run("type CVC 123");
        m.phone.run("type Cardholder Money Tester");
        return m;
    }

    /** Enters and confirms the amount on the deposit page, until the payment SDK's sheet shows. */
    void depositAmount(String amount) {
        phone.run("type recharge_amount " + amount);
        tap("btn_confirm");
        tap("confirm_button");
        phone.settle(3000);
    }

    /** Opens a screen of the app with these extras (name, value pairs). */
    Activity open(Class<? extends Activity> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], String.valueOf(extras[i + 1]));
        }
        phone.start(intent);
        phone.settle(1500);
        return phone.top();
    }

    /** Taps and lets the app answer. */
    void tap(String target) {
        phone.run("tap " + target);
        phone.settle(800);
    }

    /** Scrolls a list until a row with this text shows, as the user would, then taps it. */
    void scrollAndTap(String listId, String text) {
        for (int i = 0; i < 10; i++) {
            try {
                tap(text);
                return;
            } catch (IllegalArgumentException notShownYet) {
                phone.run("scroll " + listId);
            }
        }
        tap(text);
    }

    /** Taps the view with this id name in the popup shown last (popups stack over each other). */
    void tapInTopPopup(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), id, found);
        phone.tap(found.get(found.size() - 1));
        phone.settle(800);
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        if (!view.isShown() || !Phone.onScreen(view)) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Taps a row of a list, as the user taps an item. */
    void tapRow(String listId, int position) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) phone.find(listId);
        phone.tap(list.findViewHolderForAdapterPosition(position).itemView);
        phone.settle(800);
    }

    /** Whether a view with this id name or text is on screen. */
    boolean shown(String target) {
        try {
            return phone.find(target).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The balance the stand-in holds for the account, as money text. */
    String balance() {
        return account.balance.setScale(2).toPlainString();
    }

    /** The last code the stand-in sent to the user's email, as the user reads it. */
    String emailCode() {
        return state.lastCode(user.email).code;
    }

    /** Calls the stand-in as this user from a second session; returns the envelope's data. */
    JsonElement api(String path, String json) throws Exception {
        if (token == null) {
            token = state.newToken(user);
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(Backend.start().baseUrl() + path))
                .header("Token", token).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        JsonObject envelope = JsonParser.parseString(HttpClient.newHttpClient()
                .send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        if (envelope.get("code").getAsInt() != 0) {
            throw new AssertionError(path + ": " + envelope);
        }
        return envelope.get("data");
    }

    /** Verifies by email code for a business type, as the verify popup does; returns the token. */
    String verifyToken(int businessType) throws Exception {
        api("user/v2/users/verify-code/send", "{\"verifyType\":1,\"businessType\":" + businessType + "}");
        return api("user/v2/users/check/verify-code", "{\"businessType\":" + businessType + ",\"verifyCode\":\""
                + emailCode() + "\"}").getAsJsonObject().get("code").getAsString();
    }

    /** A bank card in this currency, added through the stand-in and approved after its review time. */
    String approvedBankCard(String currency) throws Exception {
        String id = api("user/v5/my/payments/bank", "{\"verifyCode\":\"" + verifyToken(10) + "\",\"fiatPaymentBank\":{"
                + "\"currency\":\"" + currency + "\",\"userName\":\"Money Tester\",\"bankName\":\"Example Bank\","
                + "\"bankNo\":\"6222000011112222\",\"iban\":\"DE89370400440532013000\",\"swiftCode\":\"EXBKDEFF\"}}").getAsString();
        Thread.sleep(3200);
        return id;
    }

    /** A USDT wallet on TRC20, added through the stand-in and approved after its review time. */
    String approvedWallet(String address) throws Exception {
        String id = api("user/v5/my/payments/add/wallet", "{\"verifyCode\":\"" + verifyToken(10) + "\",\"coinName\":\"USDT\","
                + "\"wallets\":[{\"coinProtocol\":\"TRC20\",\"coinAddress\":\"" + address + "\"}]}")
                .getAsJsonArray().get(0).getAsString();
        Thread.sleep(3200);
        return id;
    }

    /** On the withdraw screen: amount, confirm, then the verify popup with email code and payment password. */
    void withdraw(String amount) {
        phone.run("type withdraw_amount " + amount);
        phone.settle(1500);
        tap("btn_confirm");
        tap("confirm_button");
        verify();
        phone.settle(1500);
    }

    /** In the verify popup shown last: sends the email code (past the captcha), types it and the payment password, confirms. */
    void verify() {
        tapInTopPopup("cv_countdown");
        tap("Verify");
        phone.settle(500);
        phone.run("type verify_code " + emailCode());
        if (shown("pay_pwd_layout")) {
            phone.run("type pay_pwd_code " + PAY_PASSWORD);
        }
        phone.settle(1000);
        tapInTopPopup("confirm_button");
    }

    /** Plays the browser's part on the stand-in's payment page: follows its Pay link, returns where it leads. */
    static String payOnPage(String pageUrl) throws Exception {
        HttpClient http = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER).build();
        String page = http.send(HttpRequest.newBuilder(URI.create(pageUrl)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        Matcher pay = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        if (!pay.find()) {
            throw new AssertionError("no Pay link on " + page);
        }
        URI done = URI.create(pageUrl).resolve(pay.group(1));
        HttpResponse<String> paid = http.send(HttpRequest.newBuilder(done).build(), HttpResponse.BodyHandlers.ofString());
        return done.resolve(paid.headers().firstValue("Location").orElseThrow()).toString();
    }
}

package com.obvitec.cpt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UCardDetailActivity;
import com.obvitec.cpt.ui.activity.WithdrawResultActivity;

import host.Backend;
import host.Phone;
import host.SignIn;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;
import stubserver.StubServer;

/** An issued U Card's detail: activate, top up, its balance and trades, freeze and unfreeze, view its number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w900dp-h2000dp")
public class UCardDetailTest {

    private static final String PASSWORD = "Card@2024x";
    private static final String PAY_PASSWORD = "Pay@20245";

    private static StubServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    private State.User user;
    private State.Account account;
    private Phone phone;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** A KYC-passed user with 1000 USD, a payment password and a virtual card applied for; signed in. */
    private void userWithACard() throws Exception {
        String email = "ucardd" + System.nanoTime() + "@kyc.example";
        user = server.state().addUser(email, null, null, "GB", PASSWORD, null);
        user.kycStatus = 2;
        user.paymentPassword = PAY_PASSWORD;
        account = server.state().openAccount(user, 1);
        account.balance = new BigDecimal("1000");
        api("user/my/card/apply", "{\"cardId\":101,\"cardType\":1,\"cardName\":\"U Card Virtual\",\"firstName\":\"Ada\","
                + "\"lastName\":\"Lovelace\",\"address\":\"12 Baker Street\",\"country\":\"GB\",\"city\":\"LON\","
                + "\"postcode\":\"NW1 6XE\",\"certificateNo\":\"P1234567\",\"accountId\":\"" + account.id + "\"}");
        phone = SignIn.as(email, PASSWORD);
    }

    /** Calls the stand-in as the user from a second session (setting up what the apply test covers). */
    private void api(String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Token", server.state().newToken(user)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        JsonObject envelope = JsonParser.parseString(HttpClient.newHttpClient()
                .send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
    }

    /** After the sign-in's Face ID offer (not now): Mine -> U Card tab -> the card's Query: its detail. */
    private void openDetail() {
        phone.run("tap later_button");
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.run("tap Mine");
        phone.run("tap " + app.getString(R.string.u_card));
        await("item_ucard_query");
        query();
    }

    /** Taps the card's Query. */
    private void query() {
        phone.run("tap item_ucard_query");
        phone.settle(1500);
        assertEquals(UCardDetailActivity.class, phone.top().getClass());
    }

    /** Lets the app run until a view with this id or text shows (at most 10 s). */
    private void await(String target) {
        phone.settleUntil(() -> {
            try {
                phone.find(target);
                return true;
            } catch (IllegalArgumentException notYet) {
                return false;
            }
        }, 10000);
        try {
            phone.find(target);
        } catch (IllegalArgumentException e) {
            throw new AssertionError("'" + target + "' not shown\n" + phone.screen(), e);
        }
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** Taps the detail's state button showing this label and confirms the dialog. */
    private void stateButton(int label) {
        assertEquals(app.getString(label), text("active_button"));
        phone.run("tap active_button");
        phone.run("tap tv_ui_confirm");
        phone.settleUntil(() -> !app.getString(label).equals(text("active_button")), 10000);
    }

    /** In the verify popup shown last: sends the email code (past the captcha), types it (and the payment password), confirms. */
    private void verify() {
        phone.run("tap cv_countdown");
        phone.settle(800);
        phone.run("tap Verify");
        phone.settle(800);
        phone.run("type verify_code " + server.state().lastCode(user.email).code);
        try {
            if (phone.find("pay_pwd_layout").isShown()) {
                phone.run("type pay_pwd_code " + PAY_PASSWORD);
            }
        } catch (IllegalArgumentException noPaymentPassword) {
            // this verification asks for none
        }
        phone.settle(1000);
        phone.run("tap confirm_button");
        phone.settle(800);
    }

    @Test
    public void activateTopUpSeeTheTradeFreezeUnfreezeAndViewInfo() throws Exception {
        userWithACard();
        openDetail();

        // Issued, not yet active: the button activates it, then offers freezing.
        phone.run("tap active_button");
        assertTrue(phone.screen(), phone.screen().contains(app.getString(R.string.active_ucard_desc)));
        phone.run("back");
        stateButton(R.string.active_ucard);
        assertEquals(app.getString(R.string.froze_ucard), text("active_button"));

        // Top-up: the withdrawal screen opens on this card; 100 USD less the 1% recharge fee reach it.
        phone.run("tap recharge_button");
        await("U Card Virtual");
        phone.run("type withdraw_amount 100");
        phone.settle(1500);
        phone.run("tap btn_confirm");
        await("confirm_button");
        phone.run("tap confirm_button");
        await("cv_countdown");
        verify();
        phone.settleUntil(() -> phone.top() instanceof WithdrawResultActivity, 10000);
        assertEquals(WithdrawResultActivity.class, phone.top().getClass());
        assertEquals(0, new BigDecimal("890").compareTo(account.balance));

        // The card's detail, opened again, shows the balance and the top-up among its trades.
        phone.run("back");
        phone.run("back");
        phone.settle(800);
        query();
        await("trade_type_view");
        assertEquals("99.00", text("ucard_balance"));
        assertEquals("Top-up", text("trade_type_view"));
        assertEquals("99.00", text("trade_amount_view"));
        assertEquals("1.00", text("trade_fee_view"));

        // Freezing and unfreezing change its state.
        stateButton(R.string.froze_ucard);
        assertEquals(app.getString(R.string.unfroze_ucard), text("active_button"));
        stateButton(R.string.unfroze_ucard);
        assertEquals(app.getString(R.string.froze_ucard), text("active_button"));

        // View: after a verification the number, expiry and CVV show; hiding masks them again.
        assertEquals("****", text("ucard_cvv"));
        phone.run("tap view_button");
        await("cv_countdown");
        verify();
        phone.settleUntil(() -> !"****".equals(text("ucard_cvv")), 10000);
        assertTrue(text("ucard_cvv"), text("ucard_cvv").matches("\\d{3}"));
        assertEquals("12/29", text("ucard_expire_date"));
        assertTrue(phone.screen(), phone.screen().contains("5399 "));
        phone.run("tap view_button");
        assertEquals("****", text("ucard_cvv"));
    }
}

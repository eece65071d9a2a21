/*
 * Tests the push settings and price alert screens against the test backend, each test with its own
 * new user whose account is opened before sign-in. The first test turns off the Promotions switch
 * and reopens the screen to show the change was stored. It then adds one EURUSD alert, turns it
 * off, and swipes it away. The second test shows a zero value being refused; it then posts ten
 * alerts straight to the backend with the user's token, and the app refuses to open the add screen
 * for an eleventh. rowView and alerts locate views inside RecyclerView rows by their resource id
 * names.
 */
package com.obvitec.cpt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.view.SwitchButton;
import com.obvitec.cpt.ui.activity.PushSettingsActivity;
import com.obvitec.cpt.ui.pushset.PriceAlertEditActivity;
import com.obvitec.cpt.ui.pushset.PriceAlertListActivity;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.State;

/** Push switches change on the stand-in; price alerts are added, toggled and deleted, with their limits. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    private Phone phone;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** A new user with a live account, logged in through the app. */
    private static Phone freshUser(String name) {
        // The user is registered and their account opened on the backend before signing in through
        // the app, so the session the app holds already sees the account and UserUtil has the
        // token that post later sends.
        State.User user = SignIn.newUser(name, "Alerts@2024");
        Backend.start().state().openAccount(user, 1);
        return SignIn.as(user.email, "Alerts@2024");
    }

    @After
    public void closeScreens() {
        Screens.close(phone);
    }

    @Test
    public void pushSwitchAndPriceAlertLifecycle() {
        phone = freshUser("push");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), PushSettingsActivity.class));
        phone.settle(800);
        // Every row shares the push_config_switch id, so the switch is found through its row's
        // title; a new user starts with Promotions on.
        SwitchButton promotions = (SwitchButton) rowView(phone, "Promotions", "push_config_switch");
        assertTrue(promotions.isChecked());
        phone.tap(promotions);
        phone.settle(800);
        assertEquals("Changes saved", ShadowToast.getTextOfLatestToast());
        phone.run("back");
        // Restarting the activity reloads the switches, so Promotions being off shows the change
        // was saved. Price alerts still being on shows that only the tapped row changed.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), PushSettingsActivity.class));
        phone.settle(800);
        assertFalse(((SwitchButton) rowView(phone, "Promotions", "push_config_switch")).isChecked());
        assertTrue(((SwitchButton) rowView(phone, "Price alerts", "push_config_switch")).isChecked());
        phone.run("back");

        // The list screen is started from whatever activity is on top after going back, with the
        // same symbol passed for both arguments.
        PriceAlertListActivity.start(phone.top(), "EURUSD", "EURUSD");
        phone.settle(1000);
        phone.run("tap btn_price_alert_add");
        assertTrue(phone.top() instanceof PriceAlertEditActivity);
        phone.run("type et_price_alert_value 1.25");
        phone.run("tap btn_price_alert_submit");
        phone.settle(1000);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof PriceAlertListActivity);
        RecyclerView list = (RecyclerView) phone.find("rv_price_alert_list");
        // One counted row means the submitted alert is the only one shown for this user's EURUSD
        // list.
        assertEquals(1, alerts(list));

        phone.run("tap switch_price_alert_row");
        phone.settle(800);
        phone.run("back");
        // Reopening the list shows the row's switch state as stored, not just as tapped.
        PriceAlertListActivity.start(phone.top(), "EURUSD", "EURUSD");
        phone.settle(1000);
        assertFalse(((CompoundButton) phone.find("switch_price_alert_row")).isChecked());

        // The list is looked up again because the reopened activity has its own RecyclerView; the
        // earlier reference belongs to the finished screen.
        list = (RecyclerView) phone.find("rv_price_alert_list");
        phone.run("swipe tv_price_alert_row_title left");
        // The longer settle leaves time for the swipe and the delete to finish before the rows are
        // counted.
        phone.settle(1500);
        assertEquals(0, alerts(list));
    }

    @Test
    public void zeroValueAndEleventhAlertAreRefused() throws Exception {
        phone = freshUser("alerts");
        PriceAlertListActivity.start(phone.top(), "XAUUSD", "XAUUSD");
        phone.settle(1000);
        phone.run("tap btn_price_alert_add");
        phone.run("type et_price_alert_value 0");
        phone.run("tap btn_price_alert_submit");
        assertEquals("Please enter a value above 0.", ShadowToast.getTextOfLatestToast());
        phone.run("back");

        String body = "{\"symbol\":\"XAUUSD\",\"alertType\":1,\"priceSide\":1,\"frequency\":1,\"inputValue\":\"2400\"}";
        // The ten alerts are posted directly, each answered with code 0; the eleventh hits the
        // backend's limit of 10 per symbol and gets its message instead.
        for (int i = 0; i < 10; i++) {
            assertTrue(post("apppush/push/price-alert", body).contains("\"code\":0"));
        }
        assertTrue(post("apppush/push/price-alert", body).contains("At most 10 alerts per symbol"));

        PriceAlertListActivity.start(phone.top(), "XAUUSD", "XAUUSD");
        phone.settle(1000);
        phone.run("tap btn_price_alert_add");
        // With ten alerts stored, tapping add shows this toast and the edit screen does not open,
        // so the list stays on top.
        assertEquals("You can set up to 10 alerts for a symbol.", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof PriceAlertListActivity);
    }

    /** A view of the list row whose title shows this text. */
    private static View rowView(Phone phone, String title, String idName) {
        // The title view must sit inside a RecyclerView row: the loop climbs parents until it
        // reaches the row itself, the direct child of the list. The id is then resolved from the
        // app's resources and searched only inside that row.
        View row = phone.find(title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        int id = row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName());
        return row.findViewById(id);
    }

    /**
     * Only attached children are counted, and a child counts when it contains a TextView with the
     * row title id, so views without that id do not count.
     */
    private static int alerts(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            int id = list.getResources().getIdentifier("tv_price_alert_row_title", "id", list.getContext().getPackageName());
            if (list.getChildAt(i).findViewById(id) instanceof TextView) {
                rows++;
            }
        }
        return rows;
    }

    /** Posts JSON to the stand-in as the logged-in user. */
    private static String post(String path, String json) throws Exception {
        // The Token header is taken from the user the app is logged in as, so this works only
        // after sign-in; each call builds its own OkHttpClient.
        Request request = new Request.Builder().url(Backend.start().baseUrl() + path)
                .header("Token", UserUtil.getInstance().getUser().getToken())
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // try-with-resources closes the response after its whole body has been read as a string.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}

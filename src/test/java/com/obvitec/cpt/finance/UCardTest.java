package com.obvitec.cpt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.hjq.gson.factory.GsonFactory;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.UCardApplyFormEntity;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.ui.activity.UCardApplyFormActivity;
import com.obvitec.cpt.ui.activity.UCardApplyPayActivity;
import com.obvitec.cpt.ui.activity.UCardApplyRecordsActivity;
import com.obvitec.cpt.ui.activity.UCardApplySubmittedActivity;
import com.obvitec.cpt.ui.activity.UCardApplyUploadActivity;
import com.obvitec.cpt.ui.activity.UCardIntroduceActivity;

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
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** A KYC-passed user applies for a U Card (form checks, ID photo), pays its fee from an account and sees the record. */
@RunWith(RobolectricTestRunner.class)
public class UCardTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** The card types the stand-in offers, read as the app reads them. */
    private static UCardInfoEntity virtualCard() throws Exception {
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl()
                + "user/public/card/list")).build(), HttpResponse.BodyHandlers.ofString()).body();
        com.google.gson.JsonObject env = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        return GsonFactory.getSingletonGson().fromJson(env.getAsJsonArray("data").get(0), UCardInfoEntity.class);
    }

    @Test
    public void applyPayAndSeeTheRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String email = "ucard" + System.nanoTime() + "@kyc.example";
        State.User user = server.state().addUser(email, String.valueOf(7700000000L + System.nanoTime() % 999999), "+44", "GB", "Card@2024x", null);
        user.kycStatus = 2;
        State.Account account = server.state().openAccount(user, 1);
        account.balance = new BigDecimal("5");
        Phone phone = SignIn.as(email, "Card@2024x");
        UCardInfoEntity card = virtualCard();

        // Introduce: the agreement must be ticked.
        phone.start(new Intent(app, UCardIntroduceActivity.class).putExtra("intent_key_uCardInfo", card));
        phone.run("tap btn_apply");
        assertEquals(app.getString(R.string.read_agreement_and_privacy_first), ShadowToast.getTextOfLatestToast());
        phone.run("tap agreement_checkbox");
        phone.run("tap btn_apply");
        phone.settle(800);
        assertEquals(UCardApplyFormActivity.class, phone.top().getClass());
        // The form fills itself again from the KYC record when it arrives (the phone's dialling code
        // shows then) and would overwrite what was typed before: a user waits for it.
        phone.settleUntil(() -> phone.screen().contains("\"+44\""), 10000);

        // Form checks: an empty first name, then an address that is not in English.
        phone.run("tap submit_button");
        assertEquals(app.getString(R.string.please_input_first_name), ShadowToast.getTextOfLatestToast());
        phone.run("type firstname_value Ada");
        phone.run("type lastname_value Lovelace");
        phone.run("tap country_ll");
        phone.run("type country_search United King");
        phone.run("tap United Kingdom");
        // The sheet closes half a second after the pick and covers the form's buttons till then:
        // a user waits until it has gone and the form shows the country.
        phone.settleUntil(() -> !phone.screen().contains("#country_search"), 5000);
        assertTrue(phone.screen().contains("\"United Kingdom\""));
        phone.run("type address_value 伦敦贝克街");
        phone.run("tap submit_button");
        assertEquals(app.getString(R.string.kyc_address) + app.getString(R.string.only_english_tips),
                ShadowToast.getTextOfLatestToast());
        // Date of birth: the picker sheet has its title and words; Confirm fills the field (the
        // latest year offered is 18 years back).
        phone.run("scroll postcode_ll");
        phone.run("tap birthday_ll");
        phone.settle(500);
        String picker = phone.screen();
        assertTrue(picker, picker.contains("#tv_date_title \"Select a date\"") && picker.contains("#tv_ui_cancel \"Cancel\""));
        phone.run("tap Confirm");
        phone.settle(800);
        int adult = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 18;
        assertTrue(phone.screen(), phone.screen().contains("#tv_date \"" + adult + "-"));

        // Upload: the card needs an ID photo, picked from the phone's gallery. Then pay: the
        // account's 5 USD do not cover the 10 USD fee.
        java.io.File gallery = java.nio.file.Files.createTempDirectory("gallery").toFile();
        java.nio.file.Files.copy(new java.io.File("src/main/res/mipmap-xxhdpi/add.png").toPath(),
                new java.io.File(gallery, "passport.png").toPath());
        System.setProperty("cpt.gallery.dir", gallery.getAbsolutePath());
        UCardApplyFormEntity form = new UCardApplyFormEntity();
        form.setFirstName("Ada");
        form.setLastName("Lovelace");
        form.setEmail(email);
        form.setCellZd("+44");
        form.setCell("7700900123");
        form.setCountry("GB");
        form.setAddress("12 Baker Street");
        form.setCardId(card.getId());
        form.setCardType(card.getType());
        form.setCardName(card.getCardName());
        form.setBirthday("1990-12-10");
        form.setSex(2);
        form.setNation("GB");
        form.setCertificateType("PASSPORT");
        form.setCertificateNo("P1234567");
        form.setCertificateExpiry("2030-01-01");
        form.setCity("LON");
        form.setPostcode("NW1 6XE");
        phone.start(new Intent(app, UCardApplyUploadActivity.class).putExtra(UCardApplyUploadActivity.INTENT_KEY_UCARD_TYPE, card)
                .putExtra(UCardApplyUploadActivity.INTENT_KEY_UCARD_APPLY_FORM, form));
        phone.settle(800);
        String upload = phone.screen();
        assertTrue(upload, upload.contains("\"Help centre\"") && upload.contains("#upload_step2_text \"Upload\""));
        assertFalse(phone.find("btn_apply_ucard_next").isEnabled());
        phone.run("tap apply_ucard_cer_value");
        phone.settle(500);
        phone.tap(((androidx.recyclerview.widget.RecyclerView) phone.find("rv_image_select_list"))
                .findViewHolderForAdapterPosition(0).itemView);
        phone.settle(1500);
        phone.run("tap btn_apply_ucard_next");
        phone.settle(800);
        assertEquals(UCardApplyPayActivity.class, phone.top().getClass());
        phone.run("tap ucard_pay_account_ll");
        phone.run("tap " + account.login);
        // The pick asks for the account's latest balance: a user waits until it shows.
        phone.settleUntil(() -> phone.screen().contains("#available_balance_value \"5.00USD\""), 10000);
        phone.run("tap submit_button");
        assertEquals(app.getString(R.string.not_enough_balance), ShadowToast.getTextOfLatestToast());

        // After a deposit the fee is paid and the application is recorded.
        account.balance = new BigDecimal("500");
        for (int i = 0; i < 3 && phone.top() instanceof UCardApplyPayActivity; i++) {
            phone.run("back"); // back to the upload step
        }
        phone.run("tap btn_apply_ucard_next");
        phone.settle(800);
        phone.run("tap ucard_pay_account_ll");
        phone.run("tap " + account.login);
        phone.settleUntil(() -> phone.screen().contains("#available_balance_value \"500.00USD\""), 10000);
        phone.run("tap submit_button");
        phone.settle(500);
        // The confirm sheet's exchange rate is the fee's USD to the account's currency (USD here).
        String sheet = phone.screen();
        assertTrue(sheet, sheet.contains("#exchange_rate_value \"1\""));
        phone.run("tap confirm_button");
        phone.settle(800);
        assertEquals(UCardApplySubmittedActivity.class, phone.top().getClass());
        assertEquals(0, new BigDecimal("490.00").compareTo(account.balance));

        phone.start(new Intent(app, UCardApplyRecordsActivity.class));
        phone.settle(800);
        String records = phone.screen();
        assertTrue(records, records.contains(card.getCardName()));
    }
}

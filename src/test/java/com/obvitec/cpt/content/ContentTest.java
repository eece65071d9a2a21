package com.obvitec.cpt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.AddWalletNewActivity;
import com.obvitec.cpt.ui.activity.AgreementHtmlActivity;
import com.obvitec.cpt.ui.activity.ContactUsActivity;
import com.obvitec.cpt.ui.activity.GSYVideoPlayActivity;
import com.obvitec.cpt.ui.activity.HelpCenterActivity;
import com.obvitec.cpt.ui.activity.PDFActivity;
import com.obvitec.cpt.ui.activity.ServiceListActivity;
import com.obvitec.cpt.ui.popup.AgreementReConsentBottomPopup;
import com.obvitec.cpt.widget.ChooseVideoView;

import com.obvitec.cpt.entity.EconomiceventEntity;
import com.obvitec.cpt.ui.activity.EconomicDetailActivity;
import com.obvitec.cpt.ui.activity.EconomicEventsActivity;
import com.obvitec.cpt.ui.activity.LaunchGuideActivity;
import com.obvitec.cpt.ui.activity.FaceIdGuideActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.home.CalendarFlitterActivity;
import com.obvitec.cpt.ui.home.DayStrategyActivity;
import com.lxj.xpopup.core.CenterPopupView;

import host.Backend;
import host.Browser;
import host.Phone;
import host.SignIn;

import stubserver.ContentApi;
import stubserver.State;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The economic calendar lists the stand-in's events of the day and opens one; Home shows the
 * stand-in's banners, company news (an article with its body) and academy articles, and its Analysis
 * tab's header opens login, then once logged in the daily strategy; a daily strategy subscription is
 * cancelled through its confirm popup, and with nothing picked the page asks for a symbol. Revised
 * agreements open in the HTML and PDF viewers and a wallet proof video plays; Home's service list
 * leads to the help centre, its support chat and contact details.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void economicCalendarListsTheDaysEventsAndOpensOne() {
        Phone phone = Phone.open(EconomicEventsActivity.class);
        phone.settle(1500);
        List<EconomiceventEntity> events = events(phone);
        List<String> titles = new ArrayList<>();
        for (EconomiceventEntity event : events) {
            assertTrue(event.getEventTime(), event.getEventTime().startsWith(LocalDate.now().toString()));
            titles.add(event.getEventTitle());
            // Previous, forecast and (once out) actual are three different figures.
            String previous = event.getFormattedPrevious();
            String forecast = event.getFormattedForecast();
            assertTrue(previous + " " + forecast, !previous.equals(forecast));
            assertTrue(forecast + " " + event.getFormattedActual(), !event.getFormattedActual().equals(forecast)
                    && !event.getFormattedActual().equals(previous));
        }
        // The seed's Japanese trade balance comes every day, at 23:50, so last.
        assertEquals("Trade Balance", titles.get(titles.size() - 1));

        phone.run("tap " + titles.get(0));
        assertEquals(EconomicDetailActivity.class, phone.top().getClass());
        String detail = phone.screen();
        assertTrue(detail, detail.contains(titles.get(0)) && detail.contains(events.get(0).getDescription()));
    }

    @Test
    @Config(shadows = Browser.Engine.class)
    public void homeShowsTheStandInsBannersNewsAndAcademy() {
        Phone phone = Phone.launch();
        phone.settle(5000);
        if (phone.top() instanceof LaunchGuideActivity) {
            phone.run("tap launch_skip");
        }
        phone.settle(4000);
        assertEquals(MainActivity.class, phone.top().getClass());
        // Logged out, the Analysis tab's daily strategy header asks to log in.
        String analysis = phone.top().getString(R.string.kline_analysis);
        String strategy = phone.top().getString(R.string.home_daily_strategy);
        phone.run("tap " + analysis);
        phone.run("tap " + strategy);
        assertEquals(LoginActivity.class, phone.top().getClass());
        // The banners sit in the logged-in header: both seed banners were downloaded and replaced the built-in ones.
        SignIn.as(phone, "demo@broker.example", "Demo@2024");
        if (phone.top() instanceof FaceIdGuideActivity) {
            phone.run("tap later_button");
        }
        phone.settle(3000);
        // Logged in, the same Home's Analysis tab opens the daily strategy.
        phone.run("tap " + analysis);
        phone.run("tap " + strategy);
        assertEquals(DayStrategyActivity.class, phone.top().getClass());
        phone.run("back");
        assertEquals("2", ((TextView) phone.find("banner_total_count")).getText().toString());
        // The news pager's tabs show the stand-in's company news, then its academy articles.
        phone.run("tap " + phone.top().getString(R.string.company_news));
        phone.settle(1000);
        String home = phone.screen();
        assertTrue(home, home.contains("Holiday schedule") && home.contains("New trading hours for metals"));
        // A news row opens its article: the host's browser lists the body that it is given as data.
        phone.run("tap Holiday schedule");
        phone.settle(1000);
        String article = phone.screen();
        assertTrue(article, article.contains("text: \"Markets close early on 24 and 31 December.\""));
        phone.run("back");
        phone.run("tap " + phone.top().getString(R.string.cpt_academy));
        phone.settle(1000);
        home = phone.screen();
        assertTrue(home, home.contains("What is leverage?"));
        // The economic calendar tab: each row's figures under their labels, and the filter found by its word.
        phone.run("tap " + phone.top().getString(R.string.finance_calendar));
        phone.settle(1500);
        // The date opens the picker: the last Friday of this month (a Wednesday when today is a Friday) lists its own events.
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean friday = today.getDayOfWeek() == java.time.DayOfWeek.FRIDAY;
        java.time.LocalDate day = today.with(java.time.temporal.TemporalAdjusters.lastInMonth(
                friday ? java.time.DayOfWeek.WEDNESDAY : java.time.DayOfWeek.FRIDAY));
        String event = friday ? "Crude Oil Inventories" : "Non-Farm Payrolls";
        assertFalse(phone.screen().contains(event));
        phone.run("tap tvTime");
        phone.run("tap " + day.getDayOfMonth());
        phone.run("tap " + phone.top().getString(android.R.string.ok));
        phone.settle(1500);
        home = phone.screen();
        assertTrue(home, home.contains(day.toString()) && home.contains(event));
        // Dragged by its filter's word, as a finger does, the page's header folds away: the filter shows whole.
        String filter = phone.top().getString(R.string.copytrade_filter);
        phone.run("scroll " + filter);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(phone.find(filter).getGlobalVisibleRect(shown) && shown.height() == phone.find(filter).getHeight());
        home = phone.screen();
        assertTrue(home, home.contains("\"" + phone.top().getString(R.string.forecast_value) + "\""));
        phone.run("tap " + filter);
        phone.settle(1500);
        assertEquals(CalendarFlitterActivity.class, phone.top().getClass());
        phone.run("tap " + phone.top().getString(R.string.calendar_importance_high));
        phone.run("tap " + phone.top().getString(R.string.common_confirm));
        assertEquals(MainActivity.class, phone.top().getClass());
        // Pulled to refresh with the calendar's page shown (resumed), its rows name their country.
        phone.run("swipe refresh_layout down");
        phone.settle(1500);
        phone.run("tap " + phone.top().getString(R.string.finance_calendar));
        phone.settle(1000);
        home = phone.screen();
        assertTrue(home, java.util.regex.Pattern.compile("#tvCountry \"[A-Z]").matcher(home).find());
    }

    @Test
    @Config(shadows = Browser.Engine.class)
    public void homeBannerWithAWholeLinkOpensThatLink() {
        // Both seed banners link to an outside page (path type 0) for this test, then get their links back.
        List<com.google.gson.JsonObject> banners = new ArrayList<>();
        for (com.google.gson.JsonElement e : Backend.start().state().seedList("banners")) {
            banners.add(e.getAsJsonObject().deepCopy());
            e.getAsJsonObject().addProperty("pathType", 0);
            e.getAsJsonObject().addProperty("jumpUrl", "https://example.test/promo");
        }
        try {
            Phone phone = SignIn.demo();
            MainActivity.start(phone.top(), com.obvitec.cpt.ui.fragment.HomeFragment.class);
            phone.settle(4000);
            phone.run("tap banner_home_login");
            phone.settle(500);
            String url = phone.top().getIntent().getStringExtra("url");
            assertTrue(url, url.startsWith("https://example.test/promo?key="));
        } finally {
            for (int i = 0; i < banners.size(); i++) {
                Backend.start().state().seedList("banners").set(i, banners.get(i));
            }
        }
    }

    @Test
    public void dailyStrategyIsCancelledInItsConfirmPopupThenAsksForASymbol() {
        String email = "strategy" + System.nanoTime() + "@example.test";
        State.User user = Backend.start().state().addUser(email, null, null, "GB", "Strategy@2024", null);
        ContentApi.strategies(user).add("EURUSD");
        Phone phone = SignIn.as(email, "Strategy@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DayStrategyActivity.class));
        phone.settle(1000);
        // Subscribed on the stand-in: the page is locked and offers the cancellation.
        TextView subscribe = (TextView) phone.find("btnSubscribe");
        assertEquals(phone.top().getString(R.string.cpt_subscribe_success), subscribe.getText().toString());

        phone.run("tap tvCancel");
        assertTrue(popupShown(phone.top(), CenterPopupView.class));
        phone.run("tap tv_ui_confirm");
        phone.settle(1000);
        assertTrue(ContentApi.strategies(user).isEmpty());
        assertEquals(phone.top().getString(R.string.subscribe), subscribe.getText().toString());

        phone.run("tap btnSubscribe");
        assertEquals(phone.top().getString(R.string.please_select_symbol), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void revisedAgreementsOpenInTheViewersAndAWalletVideoPlays() throws Exception {
        State state = Backend.start().state();
        String email = "viewers" + System.nanoTime() + "@example.test";
        state.openAccount(state.addUser(email, null, null, "GB", "Viewer@2024", null), 1);
        // The broker revises its terms (a PDF) and privacy policy (an HTML page): Home asks to agree again.
        ContentApi.revise(state, "terms");
        // The privacy policy through the stand-in's /stub/ call, as a run from the start revises it.
        new java.net.URL("http://127.0.0.1:" + Backend.start().port() + "/stub/revise?code=privacy").openStream().close();
        Phone phone = SignIn.as(email, "Viewer@2024");
        MainActivity.start(RuntimeEnvironment.getApplication());
        phone.settle(4000);
        assertTrue(popupShown(phone.top(), AgreementReConsentBottomPopup.class));
        RecyclerView rows = (RecyclerView) phone.find("rv_re_consent");
        assertEquals(2, rows.getAdapter().getItemCount());
        // The sheet says what it asks and its buttons carry their words.
        String sheet = phone.screen();
        assertTrue(sheet, sheet.contains("\"" + phone.top().getString(R.string.re_consent_title) + "\"")
                && sheet.contains("#btn_re_consent_confirm \"" + phone.top().getString(R.string.money_agree) + "\"")
                && sheet.contains("#tv_re_consent_disagree \"" + phone.top().getString(R.string.re_consent_disagree) + "\""));
        // Each row names its agreement's kind: the terms and the privacy policy are both sign-up agreements.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(phone.top().getString(R.string.re_consent_type_register),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.tv_item_agreement_type)).getText().toString());
        }

        preview(rows, 1);
        phone.settle(500);
        assertEquals(AgreementHtmlActivity.class, phone.top().getClass());
        String html = shadowOf((WebView) phone.find("wv_agreement_html")).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Privacy Policy") && html.contains("high level of risk"));
        // The page's black text takes the theme's text colour.
        assertFalse(html, html.contains("#000000"));
        phone.run("back");

        preview(rows, 0);
        phone.settle(2000);
        assertEquals(PDFActivity.class, phone.top().getClass());
        ViewGroup pages = (ViewGroup) ((ViewGroup) phone.find("pdf_view")).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        int inked = 0;
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                inked += page.getPixel(x, y) != page.getPixel(0, 0) ? 1 : 0;
            }
        }
        assertTrue("text drawn: " + inked, inked > 200);
        phone.run("back");

        for (int i = 0; i < rows.getChildCount(); i++) {
            phone.tap(rows.getChildAt(i).findViewById(R.id.cb_item_agreement));
        }
        phone.run("tap Agree");
        phone.settle(1000);
        assertFalse(popupShown(phone.top(), AgreementReConsentBottomPopup.class));

        // A wallet's proof video: picked from the gallery, stored on the stand-in, played from there.
        File gallery = Files.createTempDirectory("movies").toFile();
        Files.write(new File(gallery, "wallet-proof.mp4").toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        System.setProperty("cpt.gallery.dir", gallery.getAbsolutePath());
        AddWalletNewActivity.start(phone.top(), null, null, true);
        phone.settle(1500);
        ChooseVideoView video = (ChooseVideoView) phone.find("wallet_video");
        phone.tap(video.findViewById(R.id.iv_video_add));
        phone.settle(1000);
        phone.tap(((RecyclerView) phone.find("rv_video_select_list")).getChildAt(0));
        phone.settle(2000);
        phone.tap(video.findViewById(R.id.iv_video));
        phone.settle(1000);
        assertEquals(GSYVideoPlayActivity.class, phone.top().getClass());
        VideoView player = (VideoView) ((ViewGroup) phone.find("pv_video_play_view")).getChildAt(0);
        ShadowVideoView playing = shadowOf(player);
        assertEquals(ShadowVideoView.START, playing.getCurrentVideoState());
        assertTrue(playing.getVideoURIString(), playing.getVideoURIString().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void serviceListLeadsToTheHelpCentreSupportChatAndContactUs() {
        Phone phone = Phone.launch();
        phone.settle(5000);
        if (phone.top() instanceof LaunchGuideActivity) {
            phone.run("tap launch_skip");
        }
        phone.settle(3000);
        RecyclerView services = (RecyclerView) phone.find("home_fun_layout");
        phone.tap(services.getChildAt(services.getAdapter().getItemCount() - 1));
        phone.settle(500);
        assertEquals(ServiceListActivity.class, phone.top().getClass());
        String list = phone.screen();
        assertTrue(list, list.contains(phone.top().getString(R.string.bill)));
        // The title bar names the page and the edit button carries its word, which hides with it
        // while Done shows.
        String edit = "\"" + phone.top().getString(R.string.home_strategy_edit) + "\"";
        assertTrue(list, list.contains("#tv_title \"" + phone.top().getString(R.string.service_all_section) + "\"")
                && list.contains(edit));
        phone.run("tap " + phone.top().getString(R.string.home_strategy_edit));
        String editing = phone.screen();
        assertTrue(editing, editing.contains("#done") && !editing.contains(edit));
        phone.run("tap done");

        phone.run("tap iv_customer");
        assertEquals(HelpCenterActivity.class, phone.top().getClass());
        // The stand-in's config has no AI support, so the support chat is offered.
        phone.run("tap online_support_layout");
        AlertDialog chat = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chat.isShowing());
        EditText message = (EditText) popup(chat.getWindow().getDecorView(), EditText.class);
        message.setText("Where is my deposit?");
        phone.run("tap Send");
        assertTrue(phone.screen().contains("Where is my deposit?"));
        chat.dismiss();

        phone.run("tap contact_us_layout");
        assertEquals(ContactUsActivity.class, phone.top().getClass());
        String contact = phone.screen();
        assertTrue(contact, contact.contains("+44 20 0000 0000") && contact.contains("support@broker.example")
                && contact.contains("https://www.broker.example"));
        phone.run("tap contact_us_email");
        assertEquals(phone.top().getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) phone.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@broker.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Taps the agreement link in a re-consent row. */
    private static void preview(RecyclerView rows, int position) {
        TextView agree = rows.getChildAt(position).findViewById(R.id.tv_item_agreement_agree);
        Spanned text = (Spanned) agree.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agree);
    }

    /** Whether a popup of this type shows over the activity. */
    static boolean popupShown(android.app.Activity activity, Class<?> type) {
        return popup(activity.getWindow().getDecorView(), type) != null;
    }

    /** The shown view of this type under view, or null. */
    static View popup(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = popup(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<EconomiceventEntity> events(Phone phone) {
        RecyclerView list = (RecyclerView) phone.find("economic_recycler");
        return ((EconomicEventsActivity.EconomicAdapter) list.getAdapter()).getData();
    }
}

package com.obvitec.cpt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.R;

import com.obvitec.cpt.entity.EconomiceventEntity;
import com.obvitec.cpt.ui.activity.EconomicDetailActivity;
import com.obvitec.cpt.ui.activity.EconomicEventsActivity;
import com.obvitec.cpt.ui.activity.LaunchGuideActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.home.DayStrategyActivity;
import com.lxj.xpopup.core.CenterPopupView;

import host.Backend;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * F7: the economic calendar lists the stand-in's events of the day and opens one; Home shows the
 * stand-in's banners, company news and academy articles; a daily strategy subscription is
 * cancelled through its confirm popup, and with nothing picked the page asks for a symbol.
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
        }
        // The seed's Japanese trade balance comes every day, at 23:50, so last.
        assertEquals("Trade Balance", titles.get(titles.size() - 1));

        phone.run("tap " + titles.get(0));
        assertEquals(EconomicDetailActivity.class, phone.top().getClass());
        String detail = phone.screen();
        assertTrue(detail, detail.contains(titles.get(0)) && detail.contains(events.get(0).getDescription()));
    }

    @Test
    public void homeShowsTheStandInsBannersNewsAndAcademy() {
        Phone phone = Phone.launch();
        phone.settle(5000);
        if (phone.top() instanceof LaunchGuideActivity) {
            phone.run("tap launch_skip");
        }
        phone.settle(4000);
        assertEquals(MainActivity.class, phone.top().getClass());
        // Both seed banners were downloaded and replaced the built-in ones.
        assertEquals("2", ((TextView) phone.find("banner_total_count")).getText().toString());
        String home = phone.screen();
        assertTrue(home, home.contains("Holiday schedule") && home.contains("New trading hours for metals"));
        assertTrue(home, home.contains("What is leverage?"));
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

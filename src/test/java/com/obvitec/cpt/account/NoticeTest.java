/*
 * Drives the notice screen against the test backend, which is started once per class: a newly
 * registered user signs in through the app, opens NoticeActivity and reads what its list adapter
 * holds. The test sees three unread notices and marks them all read with check_all. It reopens the
 * screen to show that the read state comes back from the backend, then taps one notice and follows
 * it into BrowserActivity, whose page the Browser.Engine shadow renders. closeScreens finishes
 * leftover activities after each test.
 */
package com.obvitec.cpt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.entity.NoticeEntity;
import com.obvitec.cpt.ui.activity.NoticeActivity;

import host.Backend;
import host.Browser;
import host.Phone;
import host.SignIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The notice list shows unread marks, mark all read clears them on the stand-in, a notice opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Browser.Engine.class)
public class NoticeTest {

    private Phone phone;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void closeScreens() {
        Screens.close(phone);
    }

    @Test
    public void noticesAreListedMarkedReadAndOpened() {
        // The nanoTime suffix gives each run its own address, so the user added to the shared
        // backend cannot clash with an earlier test's user.
        String email = "notices" + System.nanoTime() + "@example.test";
        Backend.start().state().addUser(email, null, null, "GB", "Notice@2024", null);
        phone = SignIn.as(email, "Notice@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class));
        phone.settle(1000);
        // Reading the adapter's data instead of the screen lets the checks see isRead on every
        // entry, including rows not laid out yet.
        List<NoticeEntity> shown = notices(phone);
        assertEquals(3, shown.size());
        assertTrue(phone.screen().contains("Scheduled server maintenance"));
        for (NoticeEntity notice : shown) {
            assertTrue(notice.getTitle(), !notice.isRead());
        }

        phone.run("tap check_all");
        phone.settle(500);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        // Opened again, the list comes from the stand-in with every notice read.
        phone.run("back");
        // A fresh start makes the activity fetch its list again, so the read marks checked below
        // must have come from the backend and not from the old screen.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class));
        phone.settle(1000);
        for (NoticeEntity notice : notices(phone)) {
            assertTrue(notice.getTitle(), notice.isRead());
        }

        phone.run("tap Scheduled server maintenance");
        assertTrue(phone.top() instanceof BrowserActivity);
        String url = phone.top().getIntent().getStringExtra(BrowserActivity.INTENT_KEY_IN_URL);
        // Only the notice id in the path and the presence of the key parameter are checked, not
        // the key's value.
        assertTrue(url, url.contains("/notice/n-1002?key="));
        // The page under the app's web base shows the notice's text.
        String text = "maintained on Saturday from 02:00 to 04:00 UTC";
        // The page loads after the browser opens, so the test polls the screen for up to ten
        // seconds before asserting on it.
        phone.settleUntil(() -> phone.screen().contains(text), 10000);
        assertTrue(phone.screen(), phone.screen().contains(text));
    }

    @SuppressWarnings("unchecked")
    private static List<NoticeEntity> notices(Phone phone) {
        // The list is found by its id name and its adapter is cast to
        // NoticeActivity.NoticeAdapter; if the screen used another adapter the cast would throw
        // ClassCastException.
        RecyclerView list = (RecyclerView) phone.find("notice_recycler");
        return ((NoticeActivity.NoticeAdapter) list.getAdapter()).getData();
    }
}

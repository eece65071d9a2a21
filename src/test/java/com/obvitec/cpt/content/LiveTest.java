/*
 * Checks the live-stream screens end to end against the test backend, with a freshly registered
 * user signed in. The list must show two plans, and the remind button toggles a calendar reminder
 * with a toast each way. Opening a plan lands in the room. There an empty chat message adds no row
 * and a typed one appears and clears the field. Follow flips its label, and unfollowing needs a
 * confirmation tap.
 */
package com.obvitec.cpt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.live.LiveListActivity;
import com.obvitec.cpt.ui.live.LiveRoomActivity;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The live list shows the plans, a reminder is set and cancelled; a room plays, chats and follows. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class so every test in it talks to the same running backend.
        Backend.start();
    }

    @Test
    public void remindEnterChatAndFollow() {
        Application app = RuntimeEnvironment.getApplication();
        // The nanosecond suffix gives each run its own address, so adding the user never meets an
        // earlier one.
        String email = "live" + System.nanoTime() + "@example.test";
        Backend.start().state().addUser(email, null, null, "GB", "Live@2024", null);
        Phone phone = SignIn.as(email, "Live@2024");
        // Granted before the list opens, so the reminder taps below reach the calendar without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        phone.start(new Intent(app, LiveListActivity.class));
        phone.settle(1500);
        String list = phone.screen();
        assertTrue(list, list.contains("FX morning briefing") && list.contains("Gold weekly outlook"));

        phone.run("tap " + app.getString(R.string.live_remind_me));
        assertEquals(app.getString(R.string.live_remind_success), ShadowToast.getTextOfLatestToast());
        // The same button now carries the reminded label; tapping it again cancels the reminder.
        phone.run("tap " + app.getString(R.string.live_reminded));
        assertEquals(app.getString(R.string.live_remind_cancelled), ShadowToast.getTextOfLatestToast());

        phone.run("tap Gold weekly outlook");
        phone.settle(1500);
        assertEquals(LiveRoomActivity.class, phone.top().getClass());
        RecyclerView chat = (RecyclerView) phone.find("rv_chat");
        // Row count taken before sending, so the next assertion can prove the empty send added
        // nothing.
        int rows = chat.getAdapter().getItemCount();
        phone.run("tap iv_send");
        phone.settle(500);
        assertEquals("an empty message is not sent", rows, chat.getAdapter().getItemCount());
        phone.run("type et_chat Hello from the test");
        phone.run("tap iv_send");
        phone.settle(1500);
        assertTrue(phone.screen(), phone.screen().contains("Hello from the test"));
        // A sent message leaves the input empty, ready for the next one.
        assertEquals("", ((TextView) phone.find("et_chat")).getText().toString());

        phone.run("tap btn_follow");
        assertEquals(app.getString(R.string.live_followed), ((TextView) phone.find("btn_follow")).getText().toString());
        phone.run("tap btn_follow");
        // Unfollowing asks first; without this confirm the label would stay on followed.
        phone.run("tap tv_ui_confirm");
        assertEquals(app.getString(R.string.live_follow), ((TextView) phone.find("btn_follow")).getText().toString());
    }
}

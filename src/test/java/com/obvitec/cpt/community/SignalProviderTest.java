package com.obvitec.cpt.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.copytrade.CopyTradeMainActivity;
import com.obvitec.cpt.ui.copytrade.provider.ProviderSignalDetailActivity;
import com.obvitec.cpt.ui.copytrade.signal.CreateSignalActivity;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** A user applies as a signal provider, creates a signal in three steps, pauses and resumes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SignalProviderTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Test
    public void applyThenCreateSignalInThreeSteps() {
        String email = CopyTradeTest.newUser(server, "f2-", "3000");
        long login = server.state().accountsOf(server.state().userByEmail(email)).get(0).login;
        Phone phone = SignIn.as(email, "Follow@2024");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), CopyTradeMainActivity.class)
                .putExtra("initial_tab", 2));
        phone.settle(1000);

        // Apply: the terms popup confirms, the stand-in approves, provider home replaces the form.
        phone.run("tap btn_apply_start");
        phone.run("tap ll_terms_agree");
        phone.run("tap btn_terms_submit");
        phone.settle(1500);
        assertEquals(CopyTradeTest.text(R.string.copytrade_provider_apply_success), ShadowToast.getTextOfLatestToast());

        phone.run("tap iv_add_signal");
        assertEquals(CreateSignalActivity.class, phone.top().getClass());
        phone.run("type et_sig_name Breakout Lab");
        phone.settle(500); // the usable accounts arrive; one tap then opens their sheet
        phone.run("tap ll_sig_account");
        phone.run("tap " + login);
        phone.run("tap btn_next");
        // Turned on step 2, the screen stays on step 2 and keeps step 1's answers.
        phone.top().recreate();
        phone.settle(500);
        // Step 2: a monthly fee under 10 is refused with its message.
        phone.run("type et_monthly_fee 5");
        phone.run("tap btn_next");
        assertEquals(CopyTradeTest.text(R.string.copytrade_signal_create_monthly_note), ShadowToast.getTextOfLatestToast());
        phone.run("type et_monthly_fee 20");
        phone.run("tap btn_next");
        phone.run("type et_min_fund 500");
        phone.run("type et_follower_limit 20");
        phone.run("tap btn_submit");
        phone.settle(1500);
        assertEquals(CopyTradeTest.text(R.string.copytrade_signal_create_submit_success), ShadowToast.getTextOfLatestToast());

        // Provider home lists the new signal, online.
        assertEquals(CopyTradeMainActivity.class, phone.top().getClass());
        phone.settle(1000);
        assertTrue(phone.screen(), phone.screen().contains("Breakout Lab"));

        // Manage the signal: pause it, then resume it.
        phone.run("tap Breakout Lab");
        phone.settle(1000);
        assertEquals(ProviderSignalDetailActivity.class, phone.top().getClass());
        phone.run("tap ll_signal_toggle");
        phone.run("tap btn_confirm_ok");
        phone.settle(800);
        assertEquals(CopyTradeTest.text(R.string.copytrade_provider_detail_signal_paused), ShadowToast.getTextOfLatestToast());
        phone.run("tap ll_signal_toggle");
        phone.run("tap btn_confirm_ok");
        phone.settle(800);
        assertEquals(CopyTradeTest.text(R.string.copytrade_provider_detail_signal_resumed), ShadowToast.getTextOfLatestToast());
    }
}

package com.obvitec.cpt.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.KycSignatureActivity;
import com.obvitec.cpt.ui.mam.MamMainActivity;
import com.obvitec.cpt.ui.mam.master.MamInviteActivity;
import com.obvitec.cpt.ui.mam.sub.MamSignActivity;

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

/** A MAM master invites a sub-account, the sub signs, the sub asks to unbind and the master agrees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MamTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    private static void openMam(Phone phone) {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MamMainActivity.class));
        phone.settle(1500);
    }

    @Test
    public void inviteSignUnbind() {
        String subEmail = CopyTradeTest.newUser(server, "f3-", "2000");
        State.User sub = server.state().userByEmail(subEmail);
        String login = String.valueOf(server.state().accountsOf(sub).get(0).login);

        // The master invites the account; a share over 100 is refused with its message.
        Phone phone = SignIn.as("mam@broker.example", "Mam@2024");
        openMam(phone);
        // The master account's switch is found by its word and lists the master accounts.
        phone.run("tap " + CopyTradeTest.text(R.string.switch_account));
        assertTrue(phone.screen().contains("#rv_mam_switch"));
        phone.run("back");
        // The title bar's back icon is found by its word.
        phone.run("tap btn_node_invite");
        phone.run("tap " + CopyTradeTest.text(R.string.back));
        assertEquals(MamMainActivity.class, phone.top().getClass());
        phone.run("tap btn_node_invite");
        assertEquals(MamInviteActivity.class, phone.top().getClass());
        phone.run("type et_invite_account " + login);
        phone.run("type et_invite_name " + sub.userName);
        phone.run("type et_invite_ratio 120");
        phone.run("tap btn_invite_submit");
        assertEquals(CopyTradeTest.text(R.string.mam_invite_err_ratio_range), ShadowToast.getTextOfLatestToast());
        // A sign-up that has given no name yet matches no name.
        State.User nameless = server.state().addUser("f3-nameless" + System.nanoTime() + "@example.test", null, null, "GB", "Follow@2024", null);
        nameless.userName = null;
        phone.run("type et_invite_account " + server.state().openAccount(nameless, 1).login);
        phone.run("type et_invite_ratio 30");
        phone.run("tap btn_invite_submit");
        phone.settle(1500);
        assertEquals("No live account with this number and name", ShadowToast.getTextOfLatestToast());
        phone.run("type et_invite_account " + login);
        phone.run("tap btn_invite_submit");
        phone.settle(1500);
        assertEquals(CopyTradeTest.text(R.string.mam_invite_success), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen().contains(login));

        // The sub signs with a drawn signature.
        SignIn.as(phone, subEmail, "Follow@2024");
        openMam(phone);
        phone.run("tap btn_fol_primary");
        assertEquals(MamSignActivity.class, phone.top().getClass());
        phone.settle(500);
        phone.run("tap fl_sign_pad");
        assertEquals(KycSignatureActivity.class, phone.top().getClass());
        phone.run("draw fl_view");
        phone.run("tap tv_save");
        assertEquals(MamSignActivity.class, phone.top().getClass());
        phone.run("tap layout_sign_agree");
        phone.run("tap btn_sign_submit");
        phone.settle(1500);
        assertEquals(CopyTradeTest.text(R.string.mam_sign_success), ShadowToast.getTextOfLatestToast());

        // The sub asks to unbind; the master agrees.
        phone.run("tap btn_fol_secondary");
        phone.settle(800);
        assertTrue(phone.screen().contains("\"" + CopyTradeTest.text(R.string.mam_unbind_title) + "\""));
        phone.run("tap btn_req_submit");
        phone.settle(1500);
        SignIn.as(phone, "mam@broker.example", "Mam@2024");
        openMam(phone);
        phone.run("tap btn_sub_op");
        phone.settle(800);
        // The profit rows add up: the sub made no profit, so nothing was withdrawn and none is left.
        assertEquals(row(phone, R.id.row_profit), row(phone, R.id.row_profit_left));
        assertEquals(row(phone, R.id.row_profit), row(phone, R.id.row_withdrawn));
        assertTrue(phone.screen().contains("\"" + CopyTradeTest.text(R.string.mam_unbind_title) + "\""));
        // The request's time has its label.
        assertTrue(phone.screen().contains("\"" + CopyTradeTest.text(R.string.parent_center_my_customers_withdraw_apply_time) + "\""));
        phone.run("tap btn_agree");
        phone.run("tap btn_agree_confirm");
        phone.settle(1500);
        assertEquals(CopyTradeTest.text(R.string.mam_unbind_agree_success), ShadowToast.getTextOfLatestToast());
    }

    /** The value of a key-value row of the screen on top. */
    private static String row(Phone phone, int id) {
        return ((TextView) phone.top().findViewById(id).findViewById(R.id.tv_kv_value)).getText().toString();
    }
}

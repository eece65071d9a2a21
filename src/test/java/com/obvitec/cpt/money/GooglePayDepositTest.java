package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.obvitec.cpt.ui.activity.RechargeResultActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;

import host.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** D4: with a Google Pay card on the phone, a card deposit pays through Google Pay and the deposit shows paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Money.SCREEN)
public class GooglePayDepositTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
        System.setProperty("cpt.googlepay.card", "VISA 4242");
    }

    @AfterClass
    public static void noCard() {
        System.clearProperty("cpt.googlepay.card");
    }

    @Test
    public void googlePayPaysTheDeposit() {
        Money m = Money.signIn("100.00", true);
        m.open(RechargeTypeActivity.class, "account", m.account.id);
        m.scrollAndTap("recharge_type_recycler", "Credit / debit card");
        m.phone.run("type recharge_amount 30");
        m.tap("btn_confirm");
        m.tap("confirm_button");
        m.phone.settle(3000);
        tapGooglePay(m);
        m.phone.settle(4000);
        assertEquals(RechargeResultActivity.class, m.phone.top().getClass());
        assertTrue(m.phone.screen(), m.phone.screen().contains("Completed"));
        assertEquals("130.00", m.balance());
    }

    /**
     * The sheet's Google Pay button is an image without a label, which no host command can name: the
     * one clickable node without text beside "Or pay with" on the sheet (the newest dialog).
     */
    private static void tapGooglePay(Money m) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        SemanticsNode sheet = find(shown.get(shown.size() - 1).getWindow().getDecorView());
        assertTrue(m.phone.screen(), sheet != null);
        for (SemanticsNode node : sheet.getChildren()) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && !config.contains(SemanticsProperties.INSTANCE.getText())) {
                config.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return;
            }
        }
        throw new AssertionError("no Google Pay button on the sheet:\n" + m.phone.screen());
    }

    /** The Compose node holding the "Or pay with" text in this window, or null. */
    private static SemanticsNode find(View view) {
        if (view instanceof RootForTest) {
            return find(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node) {
        if (node.getConfig().toString().contains("Text : [Or pay with]")) {
            return node.getParent();
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

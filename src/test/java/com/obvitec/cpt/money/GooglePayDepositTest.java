package com.obvitec.cpt.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;

import com.obvitec.cpt.ui.activity.RechargeResultActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;

import host.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
     * The sheet's Google Pay button is an image without a label: the one clickable node without text
     * beside "Or pay with" on the sheet.
     */
    private static void tapGooglePay(Money m) {
        SemanticsNode sheet = null;
        for (SemanticsNode node : Compose.nodes(m.phone)) {
            if (Compose.text(node).equals("Or pay with")) {
                sheet = node.getParent();
            }
        }
        assertTrue(Compose.screen(m.phone), sheet != null);
        for (SemanticsNode node : sheet.getChildren()) {
            Object action = Compose.property(node, "OnClick");
            if (action != null && Compose.text(node).isEmpty()) {
                ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) action).getAction()).invoke();
                return;
            }
        }
        throw new AssertionError("no Google Pay button on the sheet:\n" + Compose.screen(m.phone));
    }
}

package com.obvitec.cpt.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Phone;

/** Reads and works the Compose screens shown (dialogs first) through their semantics, as an accessibility service would. */
final class Compose {

    private Compose() {
    }

    /** The merged semantics nodes of every Compose root shown, in tree order. */
    static List<SemanticsNode> nodes(Phone phone) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(phone.top().getWindow().getDecorView());
        List<SemanticsNode> out = new ArrayList<>();
        for (View root : roots) {
            collectRoots(root, out);
        }
        return out;
    }

    private static void collectRoots(View view, List<SemanticsNode> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRoots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /** A semantics property of the node by its name ("Text", "EditableText", "OnClick", "SetText"...), or null. */
    static Object property(SemanticsNode node, String name) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if (e.getKey().getName().equals(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** What the node says: its texts, editable text and content description. */
    static String text(SemanticsNode node) {
        StringBuilder out = new StringBuilder();
        for (String name : new String[]{"Text", "EditableText", "ContentDescription"}) {
            Object value = property(node, name);
            if (value instanceof List) {
                for (Object o : (List<?>) value) {
                    out.append(o).append(' ');
                }
            } else if (value != null) {
                out.append(value).append(' ');
            }
        }
        return out.toString().trim();
    }

    /** Every text shown, one line a node. */
    static String screen(Phone phone) {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode node : nodes(phone)) {
            String text = text(node);
            if (!text.isEmpty()) {
                out.append(text).append(property(node, "OnClick") != null ? " [click]" : "")
                        .append(property(node, "SetText") != null ? " [field]" : "").append('\n');
            }
        }
        return out.toString();
    }

    /** Clicks the first clickable node whose text contains this. */
    static void click(Phone phone, String text) {
        for (SemanticsNode node : nodes(phone)) {
            Object action = property(node, "OnClick");
            if (action != null && text(node).contains(text)) {
                ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) action).getAction()).invoke();
                phone.settle(800);
                return;
            }
        }
        throw new IllegalArgumentException("nothing clickable says '" + text + "':\n" + screen(phone));
    }

    /** Types into the n-th text field shown (from 0). */
    @SuppressWarnings("unchecked")
    static void type(Phone phone, int field, String value) {
        int seen = 0;
        for (SemanticsNode node : nodes(phone)) {
            Object action = property(node, "SetText");
            if (action != null && seen++ == field) {
                ((kotlin.jvm.functions.Function1<AnnotatedString, ?>) ((AccessibilityAction<?>) action).getAction())
                        .invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
                phone.settle(300);
                return;
            }
        }
        throw new IllegalArgumentException("no text field " + field + ":\n" + screen(phone));
    }
}

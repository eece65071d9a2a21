/*
 * Returns, when invoked, the warning that a button needs a URI click action before a non-null URI
 * can be set, after calling a static MessageButton method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.MessageButton;

import kotlin.jvm.functions.Function0;

public final class ButtonUriClickActionWarning implements Function0 {
    public ButtonUriClickActionWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MessageButton.d();
        return "ClickAction of URI is required in order to set a non-null URI";
    }

    public ButtonUriClickActionWarning(int i) {
    }
}

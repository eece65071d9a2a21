/*
 * Supplies the warning that a dark theme cannot be applied with a null themes wrapper; invoke
 * calls a static MessageButton method before returning the fixed text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.MessageButton;

import kotlin.jvm.functions.Function0;

public final class MessageButtonDarkThemeWarning implements Function0 {
    public MessageButtonDarkThemeWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MessageButton.b();
        return "Cannot apply dark theme with a null themes wrapper";
    }

    public MessageButtonDarkThemeWarning(int i) {
    }
}

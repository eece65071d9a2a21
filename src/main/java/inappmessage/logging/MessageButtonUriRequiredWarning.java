/*
 * Supplies the warning that a non-null URI is needed before the button click action can be set to
 * URI; invoke first calls a static MessageButton method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.MessageButton;

import kotlin.jvm.functions.Function0;

public final class MessageButtonUriRequiredWarning implements Function0 {
    public MessageButtonUriRequiredWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MessageButton.h();
        return "A non-null URI is required in order to set the button ClickAction to URI.";
    }

    public MessageButtonUriRequiredWarning(int i) {
    }
}

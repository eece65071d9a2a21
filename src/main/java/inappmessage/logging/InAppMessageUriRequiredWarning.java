/*
 * Supplies the warning that a non-null URI is needed before the message click action can be set to
 * URI; invoke first calls a static InAppMessageBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppMessageUriRequiredWarning implements Function0 {
    public InAppMessageUriRequiredWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.i0();
        return "A non-null URI is required in order to set the message ClickAction to URI.";
    }

    public InAppMessageUriRequiredWarning(int i) {
    }
}

/*
 * Supplies, as a Kotlin no-argument function, the text saying an in-app message impression was
 * already logged and is ignored; invoke first calls a static InAppMessageBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppImpressionAlreadyLoggedWarning implements Function0 {
    public InAppImpressionAlreadyLoggedWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.o0();
        return "Impression already logged for this in-app message. Ignoring.";
    }

    public InAppImpressionAlreadyLoggedWarning(int i) {
    }
}

/*
 * Supplies, as a Kotlin no-argument function, the text saying a button click was already logged
 * for the message and is ignored; invoke first calls a static InAppMessageImmersiveBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;

import kotlin.jvm.functions.Function0;

public final class ImmersiveButtonClickAlreadyLoggedWarning implements Function0 {
    public ImmersiveButtonClickAlreadyLoggedWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageImmersiveBase.O0();
        return "Button click already logged for this message. Ignoring.";
    }

    public ImmersiveButtonClickAlreadyLoggedWarning(int i) {
    }
}

/*
 * Supplies, as a Kotlin no-argument function, the text saying an in-app message click was already
 * logged and is ignored; invoke first calls a static InAppMessageBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppClickAlreadyLoggedWarning implements Function0 {
    public InAppClickAlreadyLoggedWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.q0();
        return "Click already logged for this in-app message. Ignoring.";
    }

    public InAppClickAlreadyLoggedWarning(int i) {
    }
}

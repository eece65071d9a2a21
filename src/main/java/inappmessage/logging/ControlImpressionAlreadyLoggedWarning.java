/*
 * Supplies, through Kotlin's no-argument function interface, the text saying a control in-app
 * message impression was already logged and is ignored; invoke first calls a static
 * InAppMessageControl method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

public final class ControlImpressionAlreadyLoggedWarning implements Function0 {
    public ControlImpressionAlreadyLoggedWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageControl.Q0();
        return "Control impression already logged for this in-app message. Ignoring.";
    }

    /**
     * The int argument is ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public ControlImpressionAlreadyLoggedWarning(int i) {
    }
}

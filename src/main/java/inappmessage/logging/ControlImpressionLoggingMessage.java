/*
 * Supplies, through Kotlin's no-argument function interface, the notice that a control in-app
 * message impression event is being logged; invoke first calls a static InAppMessageControl
 * method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

public final class ControlImpressionLoggingMessage implements Function0 {
    public ControlImpressionLoggingMessage() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageControl.O0();
        return "Logging control in-app message impression event";
    }

    public ControlImpressionLoggingMessage(int i) {
    }
}

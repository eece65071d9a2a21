/*
 * Supplies the warning that a control impression cannot be logged because the BrazeManager is
 * null; invoke calls a static InAppMessageControl method before returning this fixed text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

public final class ControlImpressionNoManagerWarning implements Function0 {
    public ControlImpressionNoManagerWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageControl.P0();
        return "Cannot log an in-app message control impression because the BrazeManager is null.";
    }

    public ControlImpressionNoManagerWarning(int i) {
    }
}

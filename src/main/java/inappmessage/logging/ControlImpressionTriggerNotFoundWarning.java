/*
 * Supplies the notice that no trigger id was found, so a control impression is not logged; invoke
 * calls a static InAppMessageControl method before returning this fixed text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

public final class ControlImpressionTriggerNotFoundWarning implements Function0 {
    public ControlImpressionTriggerNotFoundWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageControl.R0();
        return "Trigger Id not found (this is expected for test sends). Not logging in-app message control impression.";
    }

    public ControlImpressionTriggerNotFoundWarning(int i) {
    }
}

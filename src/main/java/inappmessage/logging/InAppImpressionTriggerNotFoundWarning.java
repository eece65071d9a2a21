/*
 * Supplies the notice that no trigger id was found, so an in-app message impression is not logged;
 * invoke calls a static InAppMessageBase method before returning this fixed text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppImpressionTriggerNotFoundWarning implements Function0 {
    public InAppImpressionTriggerNotFoundWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.p0();
        return "Trigger id not found (this is expected for test sends). Not logging in-app message impression.";
    }

    public InAppImpressionTriggerNotFoundWarning(int i) {
    }
}

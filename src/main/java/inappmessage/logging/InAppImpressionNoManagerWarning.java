/*
 * Supplies the warning that an in-app message impression cannot be logged because the BrazeManager
 * is null; invoke first calls a static InAppMessageBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppImpressionNoManagerWarning implements Function0 {
    public InAppImpressionNoManagerWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.Z();
        return "Cannot log an in-app message impression because the BrazeManager is null.";
    }

    public InAppImpressionNoManagerWarning(int i) {
    }
}

/*
 * Supplies the warning that an in-app message click cannot be logged because the BrazeManager is
 * null; invoke first calls a static InAppMessageBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppClickNoManagerWarning implements Function0 {
    public InAppClickNoManagerWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.s0();
        return "Cannot log an in-app message click because the BrazeManager is null.";
    }

    public InAppClickNoManagerWarning(int i) {
    }
}

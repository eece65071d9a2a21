/*
 * Supplies the warning that a button click cannot be logged because the BrazeManager is null;
 * invoke calls a static InAppMessageImmersiveBase method before returning the fixed text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;

import kotlin.jvm.functions.Function0;

public final class ImmersiveButtonClickNoManagerWarning implements Function0 {
    public ImmersiveButtonClickNoManagerWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageImmersiveBase.Q0();
        return "Cannot log a button click because the BrazeManager is null.";
    }

    public ImmersiveButtonClickNoManagerWarning(int i) {
    }
}

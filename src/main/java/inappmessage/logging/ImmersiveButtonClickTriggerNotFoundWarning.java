/*
 * Supplies the notice that no trigger id was found, so a button click is not logged; invoke calls
 * a static InAppMessageImmersiveBase method before returning this fixed text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;

import kotlin.jvm.functions.Function0;

public final class ImmersiveButtonClickTriggerNotFoundWarning implements Function0 {
    public ImmersiveButtonClickTriggerNotFoundWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageImmersiveBase.R0();
        return "Trigger id not found (this is expected for test sends). Not logging button click.";
    }

    public ImmersiveButtonClickTriggerNotFoundWarning(int i) {
    }
}

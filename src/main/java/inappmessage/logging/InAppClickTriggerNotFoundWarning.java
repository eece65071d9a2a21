/*
 * Supplies the notice that no trigger id was found, so an in-app message click is not logged;
 * invoke calls a static InAppMessageBase method before returning the text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppClickTriggerNotFoundWarning implements Function0 {
    public InAppClickTriggerNotFoundWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.R();
        return "Trigger id not found (this is expected for test sends). Not logging in-app message click.";
    }

    public InAppClickTriggerNotFoundWarning(int i) {
    }
}

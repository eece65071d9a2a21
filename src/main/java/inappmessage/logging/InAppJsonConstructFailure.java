/*
 * Supplies the failure text for building the JSON of an in-app message, as a Kotlin no-argument
 * function; invoke first calls a static InAppMessageBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppJsonConstructFailure implements Function0 {
    public InAppJsonConstructFailure() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.t0();
        return "Failed to construct json for in-app message";
    }

    public InAppJsonConstructFailure(int i) {
    }
}

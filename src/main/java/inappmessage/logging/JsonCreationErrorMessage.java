/*
 * Supplies the short error text for a failure while creating JSON, as a Kotlin no-argument
 * function; invoke first calls a static InAppMessageSlideup method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageSlideup;

import kotlin.jvm.functions.Function0;

public final class JsonCreationErrorMessage implements Function0 {
    public JsonCreationErrorMessage() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageSlideup.O0();
        return "Error creating JSON.";
    }

    public JsonCreationErrorMessage(int i) {
    }
}

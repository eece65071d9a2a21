/*
 * Supplies the text about a JSON exception caught while adding a property, as a Kotlin no-argument
 * function; invoke first calls a static BrazeProperties method.
 */
package outgoing.logging;

import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class BrazePropertiesAddPropertyWarning implements Function0 {
    public BrazePropertiesAddPropertyWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BrazeProperties.d();
        return "Caught json exception trying to add property.";
    }

    public BrazePropertiesAddPropertyWarning(int i) {
    }
}

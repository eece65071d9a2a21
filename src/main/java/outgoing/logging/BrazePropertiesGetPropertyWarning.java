/*
 * Supplies the text about a JSON exception caught while reading a property, as a Kotlin
 * no-argument function; invoke first calls a static BrazeProperties method.
 */
package outgoing.logging;

import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class BrazePropertiesGetPropertyWarning implements Function0 {
    public BrazePropertiesGetPropertyWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BrazeProperties.h();
        return "Caught json exception trying to get property.";
    }

    public BrazePropertiesGetPropertyWarning(int i) {
    }
}

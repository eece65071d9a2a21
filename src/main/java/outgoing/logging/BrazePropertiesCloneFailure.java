/*
 * Supplies the failure text for cloning BrazeProperties, as a Kotlin no-argument function; invoke
 * calls a static BrazeProperties method before returning it.
 */
package outgoing.logging;

import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class BrazePropertiesCloneFailure implements Function0 {
    public BrazePropertiesCloneFailure() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BrazeProperties.b();
        return "Failed to clone BrazeProperties";
    }

    public BrazePropertiesCloneFailure(int i) {
    }
}

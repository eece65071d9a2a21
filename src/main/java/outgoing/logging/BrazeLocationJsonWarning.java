/*
 * Supplies, as a Kotlin no-argument function, the text about an exception caught while creating
 * location JSON; invoke first calls a static BrazeLocation method.
 */
package outgoing.logging;

import com.braze.models.outgoing.BrazeLocation;

import kotlin.jvm.functions.Function0;

public final class BrazeLocationJsonWarning implements Function0 {
    public BrazeLocationJsonWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BrazeLocation.b();
        return "Caught exception creating location Json.";
    }

    public BrazeLocationJsonWarning(int i) {
    }
}

/*
 * A FeatureManager.Callback whose a(boolean) passes the enabled flag unchanged to
 * InstrumentManager.c. It holds no state, so a single instance gives the same behaviour wherever
 * it is registered.
 */
package app.facebook.instrument;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

public final class InstrumentAnrFeatureCallback implements FeatureManager.Callback {
    public InstrumentAnrFeatureCallback() {}

    @Override
    public final void a(boolean enabled) {
        InstrumentManager.c(enabled);
    }

    public InstrumentAnrFeatureCallback(int i) {}
}

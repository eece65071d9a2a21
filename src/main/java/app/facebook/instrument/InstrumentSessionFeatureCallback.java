/*
 * A FeatureManager.Callback whose a(boolean) passes the enabled flag unchanged to
 * InstrumentManager.b. It keeps no state, and both constructors build equivalent instances.
 */
package app.facebook.instrument;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

public final class InstrumentSessionFeatureCallback implements FeatureManager.Callback {
    public InstrumentSessionFeatureCallback() {}

    @Override
    public final void a(boolean enabled) {
        InstrumentManager.b(enabled);
    }

    public InstrumentSessionFeatureCallback(int i) {}
}

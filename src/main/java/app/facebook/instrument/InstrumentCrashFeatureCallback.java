/*
 * A FeatureManager.Callback whose a(boolean) passes the enabled flag unchanged to
 * InstrumentManager.a. It holds no fields, and the int constructor ignores its argument.
 */
package app.facebook.instrument;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

public final class InstrumentCrashFeatureCallback implements FeatureManager.Callback {
    public InstrumentCrashFeatureCallback() {}

    @Override
    public final void a(boolean enabled) {
        InstrumentManager.a(enabled);
    }

    public InstrumentCrashFeatureCallback(int i) {}
}

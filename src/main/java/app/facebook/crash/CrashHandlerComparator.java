/*
 * Orders InstrumentData items by delegating the comparison to CrashHandler.Companion.e. As a raw
 * Comparator it casts both arguments, so any element that is not InstrumentData throws
 * ClassCastException during sorting or comparison.
 */
package app.facebook.crash;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.Comparator;

public final class CrashHandlerComparator implements Comparator {
    public CrashHandlerComparator() {}

    @Override
    public final int compare(Object obj, Object obj2) {
        return CrashHandler.Companion.e((InstrumentData) obj, (InstrumentData) obj2);
    }

    public CrashHandlerComparator(int i) {}
}

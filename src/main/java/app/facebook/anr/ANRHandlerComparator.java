/*
 * Orders InstrumentData items by delegating the comparison to ANRHandler.a. Because it is a raw
 * Comparator that casts both arguments, sorting any element that is not InstrumentData throws
 * ClassCastException.
 */
package app.facebook.anr;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.Comparator;

public final class ANRHandlerComparator implements Comparator {
    public ANRHandlerComparator() {}

    @Override
    public final int compare(Object obj, Object obj2) {
        return ANRHandler.a((InstrumentData) obj, (InstrumentData) obj2);
    }

    public ANRHandlerComparator(int i) {}
}

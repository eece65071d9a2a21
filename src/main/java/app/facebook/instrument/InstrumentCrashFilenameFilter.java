/*
 * A FilenameFilter whose accept returns InstrumentUtility.c for the same directory and name,
 * making it usable with File.list or File.listFiles. The filter adds no matching rule itself.
 */
package app.facebook.instrument;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class InstrumentCrashFilenameFilter implements FilenameFilter {
    public InstrumentCrashFilenameFilter() {}

    @Override
    public final boolean accept(File dir, String name) {
        return InstrumentUtility.c(dir, name);
    }

    public InstrumentCrashFilenameFilter(int i) {}
}

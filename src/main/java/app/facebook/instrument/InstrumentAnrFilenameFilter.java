/*
 * A FilenameFilter whose accept passes the same directory and name to InstrumentUtility.a and
 * returns that answer. It can be used with File.list or File.listFiles, and the filter adds no
 * rule of its own.
 */
package app.facebook.instrument;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class InstrumentAnrFilenameFilter implements FilenameFilter {
    public InstrumentAnrFilenameFilter() {}

    @Override
    public final boolean accept(File dir, String name) {
        return InstrumentUtility.a(dir, name);
    }

    public InstrumentAnrFilenameFilter(int i) {}
}

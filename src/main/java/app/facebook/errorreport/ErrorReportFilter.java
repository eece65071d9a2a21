/*
 * Adapts ErrorReportHandler.b to FilenameFilter, so a directory listing keeps only the names that
 * method accepts. The int constructor argument is ignored.
 */
package app.facebook.errorreport;

import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.io.File;
import java.io.FilenameFilter;

public final class ErrorReportFilter implements FilenameFilter {
    public ErrorReportFilter() {}

    public ErrorReportFilter(int i) {}

    @Override
    public final boolean accept(File file, String str) {
        return ErrorReportHandler.b(file, str);
    }
}

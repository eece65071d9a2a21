/*
 * Adapts ErrorReportHandler.c to java.util.Comparator so ErrorReportData items can be sorted. Both
 * arguments are cast first, so any other element type throws ClassCastException.
 */
package app.facebook.errorreport;

import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.Comparator;

public final class ErrorReportComparator implements Comparator {
    public ErrorReportComparator() {}

    public ErrorReportComparator(int i) {}

    @Override
    public final int compare(Object obj, Object obj2) {
        return ErrorReportHandler.c((ErrorReportData) obj, (ErrorReportData) obj2);
    }
}

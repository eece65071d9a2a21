/*
 * A Runnable whose run method only calls ANRDetector.a(), so it can be handed to any executor or
 * handler. Both constructors produce the same stateless object.
 */
package app.facebook.anr;

import com.facebook.internal.instrument.anrreport.ANRDetector;

public final class ANRDetectionRunnable implements Runnable {
    public ANRDetectionRunnable() {}

    @Override
    public final void run() {
        ANRDetector.a();
    }

    public ANRDetectionRunnable(int i) {}
}

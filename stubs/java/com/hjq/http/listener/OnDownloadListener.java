/** Stand-in for com.hjq.http (not served by any registry here): download callbacks. */
package com.hjq.http.listener;

import java.io.File;

/**
 * Callbacks of one download, all on the main thread.
 */
public interface OnDownloadListener {

    void onStart(File file);

    /** Progress in percent, 0 to 100. */
    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}

package com.ixrevan.sns.internal.features.data.utils;

/**
 * Told how far a file upload has got.
 */
public interface UploadProgressListener {

    void reportProgress(int percent);

    void reportFinished();
}

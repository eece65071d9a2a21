package com.ixrevan.sns.internal.features.data.utils;

/**
 * Upload progress of one document.
 */
public interface ProgressCallback extends UploadProgressListener {
}

/*
 * Callback for per-document upload updates, giving the document, its new status and the session's
 * combined progress.
 */
package com.ixrevan.sns.internal.features.domain;

import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.documents.UploadStatus;

public interface UploadListener {
    void onUpdate(Document document, UploadStatus status, int overallProgress);
}

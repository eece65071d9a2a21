/*
 * Reports upload progress for one document into a shared UploadSession. Each update stores the
 * document's percentage in the session's per-document map, then notifies the session listener, if
 * one is set. The notification carries the status and the overall progress recomputed by the
 * session after the update is stored.
 */
package com.ixrevan.sns.internal.features.domain;

import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.utils.ProgressCallback;
import com.ixrevan.sns.internal.features.domain.documents.UploadCompleted;
import com.ixrevan.sns.internal.features.domain.documents.Uploading;
import com.ixrevan.sns.internal.log.AppLogs;

import org.jetbrains.annotations.NotNull;

public final class UploadProgressReporter implements ProgressCallback {

    @NotNull
    public final Document document;

    @NotNull
    public final UploadSession session;

    public UploadProgressReporter(@NotNull Document document, @NotNull UploadSession session) {
        this.document = document;
        this.session = session;
    }

    /**
     * Label used only in log lines: the document type followed by ", side=" and the side.
     */
    public final String describe() {
        return this.document.type + ", side=" + this.document.side;
    }

    /**
     * Stores 100 whatever value was reported last, then sends UploadCompleted.
     */
    public final void reportFinished() {
        AppLogs.common.logger.d("DocCapture", describe() + ", upload finished", null);
        // Stored before notifying, so overallProgress() already counts this document's final
        // value.
        this.session.progressByDocument.put(this.document, 100);
        UploadListener listener = this.session.listener;
        if (listener != null) {
            listener.onUpdate(this.document, UploadCompleted.INSTANCE, this.session.overallProgress());
        }
    }

    public final void reportProgress(int progress) {
        AppLogs.common.logger.d("DocCapture", describe() + ", uploaded progress=" + progress, null);
        // Same order as reportFinished: the map is updated first so that the overall figure sent
        // below includes this value.
        this.session.progressByDocument.put(this.document, progress);
        UploadListener listener = this.session.listener;
        if (listener != null) {
            // Exactly 100 is reported as UploadCompleted rather than Uploading(100); e.g. 40
            // yields Uploading(40).
            listener.onUpdate(this.document, progress == 100 ? UploadCompleted.INSTANCE : new Uploading(progress), this.session.overallProgress());
        }
    }
}

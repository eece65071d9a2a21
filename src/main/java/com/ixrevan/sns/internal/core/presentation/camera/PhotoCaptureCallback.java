/*
 * CameraX save callback bound to one output file. A failure is logged with its error code,
 * exception type and message. A success is logged and the file is forwarded to the host's
 * listener.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.ixrevan.sns.internal.log.AppLogs;

import java.io.File;

public final class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final File file;
    public final PhotoCaptureHost host;

    public PhotoCaptureCallback(File file, PhotoCaptureHost photoCaptureHost) {
        this.file = file;
        this.host = photoCaptureHost;
    }

    @Override
    public final void onError(ImageCaptureException imageCaptureException) {
        StringBuilder sb = new StringBuilder();
        sb.append("Photo capture failed: code=");
        // getImageCaptureError returns ImageCapture's integer error code, not a name.
        sb.append(imageCaptureException.getImageCaptureError());
        sb.append(", ");
        sb.append(imageCaptureException.getClass().getSimpleName());
        sb.append(": ");
        sb.append(imageCaptureException.getMessage());
        AppLogs.INSTANCE.logger.e("CameraX", sb.toString(), imageCaptureException);
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        String message = "onImageSaved: " + this.file;
        AppLogs.INSTANCE.logger.e("CameraX", message, null);
        // The listener is read when the save completes, so one set after the capture started is
        // still notified; with no listener the file is saved but no one is told.
        PhotoSaveListener listener = this.host.listener;
        if (listener != null) {
            listener.onPhotoSaved(this.file);
        }
    }
}

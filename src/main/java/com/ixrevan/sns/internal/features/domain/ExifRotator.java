/*
 * Adds a requested rotation to the orientation already stored in an image file's EXIF data and
 * writes the result back to the file. Both the request and any failure are logged, and no
 * exception reaches the caller.
 */
package com.ixrevan.sns.internal.features.domain;

import androidx.exifinterface.media.ExifInterface;

import com.ixrevan.sns.internal.log.AppLogs;
import com.ixrevan.sns.internal.log.LogTagProvider;
import com.ixrevan.sns.internal.log.LoggerType;

import java.io.File;

import kotlin.collections.ArraysKt;

public final class ExifRotator {
    public final void applyRotation(int degrees, File file) {
        String message;
        // Whole turns reduce to 0 and skip all file work; e.g. 720 gives 0 and 450 gives 90.
        int normalized = degrees % 360;
        if (normalized == 0) {
            return;
        }
        message = "applyRotation: " + file.getName() + " -> " + degrees;
        AppLogs.common.logger.d("DocCapture", message, null);
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        // Java's % keeps the sign of its left operand, so a negative remainder is shifted into
        // 1..359; e.g. -90 becomes 270.
        if (normalized <= 0) {
            normalized += 360;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(file);
            // Combines the request with the rotation already recorded in the file; e.g. 270
            // requested on a file at 180 gives 450 % 360 = 90, which maps to
            // ORIENTATION_ROTATE_90.
            int total = (normalized + exifInterface.getRotationDegrees()) % 360;
            // Map the total rotation to the EXIF orientation code
            if (total == 90) {
                orientation = ExifInterface.ORIENTATION_ROTATE_90;
            } else if (total == 180) {
                orientation = ExifInterface.ORIENTATION_ROTATE_180;
            } else if (total != 270) {
                orientation = ExifInterface.ORIENTATION_NORMAL;
            } else {
                orientation = ExifInterface.ORIENTATION_ROTATE_270;
            }
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            // Only saveAttributes writes the tag into the file; setAttribute alone changes the
            // in-memory copy.
            exifInterface.saveAttributes();
        } catch (Exception e) {
            // Read and write failures go only to the KIBANA logger.
            AppLogs.forTypes(ArraysKt.toList(new LoggerType[]{LoggerType.KIBANA})).e(LogTagProvider.tagOf(this), "Can't apply rotation", e);
        }
    }
}

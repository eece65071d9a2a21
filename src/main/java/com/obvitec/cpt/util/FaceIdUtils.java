/*
 * Opens FaceIdActivity only when the device reports weak-class biometric authentication as
 * available, and otherwise returns without any feedback.
 */
package com.obvitec.cpt.util;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.obvitec.cpt.ui.activity.FaceIdActivity;

/**
 * FaceID 工具
 */
public class FaceIdUtils {

    public static void startFaceVerifyActivity(Context context) {
        final int canAuthenticate = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            FaceIdActivity.start(context);
        }
    }
}

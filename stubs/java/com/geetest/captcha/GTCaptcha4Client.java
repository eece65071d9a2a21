/*
 * Stand-in for the Geetest v4 captcha (com.geetest.captcha, not served here). verifyWithCaptcha
 * shows a dialog with a "Verify" and a "Cancel" button in place of the puzzle. Verify hands the
 * success listener the four values the backend checks:
 *   {"captcha_id", "lot_number", "pass_token", "gen_time", "captcha_output"}
 * where captcha_output is the lower-case hex SHA-256 of
 *   captcha_id + ":" + lot_number + ":" + pass_token + ":" + gen_time.
 * Cancel, back or a touch outside (when allowed) hands the failure listener Geetest's
 * user-cancel answer {"code":"-14460","msg":"user cancelled"}.
 */
package com.geetest.captcha;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * One captcha client per screen; destroy closes its dialog and ends it.
 */
public final class GTCaptcha4Client {
    private final Context context;
    private String captchaId;
    private GTCaptcha4Config config;
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private OnWebViewShowListener webViewShowListener;
    private Dialog dialog;
    private boolean destroyed;

    private GTCaptcha4Client(Context context) {
        this.context = context;
    }

    /** context must be an Activity: the captcha shows as a dialog over it. */
    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        this.config = config;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnWebViewShowListener(OnWebViewShowListener listener) {
        webViewShowListener = listener;
        return this;
    }

    /** Opens the captcha, unless this client is destroyed or its captcha is already open. */
    public GTCaptcha4Client verifyWithCaptcha() {
        if (destroyed || (dialog != null && dialog.isShowing())) return this;
        m_2.e++;
        AlertDialog shown = new AlertDialog.Builder(context)
                .setTitle("Captcha")
                .setMessage("Confirm that you are human.")
                .setPositiveButton("Verify", (d, which) -> pass())
                .setNegativeButton("Cancel", (d, which) -> cancelled())
                .setOnCancelListener(d -> cancelled())
                .create();
        shown.setCanceledOnTouchOutside(config == null || config.canceledOnTouchOutside);
        GTCaptcha4Client.OnDialogShowListener showListener = config == null ? null : config.dialogShowListener;
        if (showListener != null) {
            shown.setOnShowListener(d -> showListener.actionAfterDialogShow(shown));
            showListener.actionBeforeDialogShow(shown);
        }
        dialog = shown;
        shown.show();
        if (webViewShowListener != null) webViewShowListener.onWebViewShow();
        return this;
    }

    public void destroy() {
        destroyed = true;
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    private void pass() {
        dialog = null;
        if (destroyed || successListener == null) return;
        String lotNumber = UUID.randomUUID().toString().replace("-", "");
        String passToken = UUID.randomUUID().toString().replace("-", "");
        String genTime = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            String result = new JSONObject()
                    .put("captcha_id", captchaId)
                    .put("lot_number", lotNumber)
                    .put("pass_token", passToken)
                    .put("gen_time", genTime)
                    .put("captcha_output", sha256(captchaId + ":" + lotNumber + ":" + passToken + ":" + genTime))
                    .toString();
            successListener.onSuccess(true, result);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void cancelled() {
        dialog = null;
        if (destroyed || failureListener == null) return;
        failureListener.onFailure("{\"code\":\"-14460\",\"msg\":\"user cancelled\"}");
    }

    private static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hears the result: passed or not, and the result JSON. */
    public interface OnSuccessListener {
        void onSuccess(boolean isSuccess, String result);
    }

    /** Hears a failure or cancel, as JSON. */
    public interface OnFailureListener {
        void onFailure(String error);
    }

    /** Hears the captcha page appear. */
    public interface OnWebViewShowListener {
        void onWebViewShow();
    }

    /** Hears the captcha dialog's show steps. */
    public interface OnDialogShowListener {
        void actionBeforeDialogShow(Dialog dialog);

        void onDialogFocusChanged(Dialog dialog, boolean hasFocus);

        void actionAfterDialogShow(Dialog dialog);
    }
}

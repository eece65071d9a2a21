/*
 * A bottom sheet that makes the signed-in user confirm identity with one of up to three methods:
 * an email code, an SMS code, or a TYPE_GOOGLE code. It posts the chosen code for checking and
 * passes the code the server returns to a listener. onCreate binds the views and picks a default
 * method from the user's enabled methods and the business type. Selecting a method restyles the
 * choices, swaps the hints, and clears the input and countdown when the method changes. Sending a
 * code goes through a VerifyCodeCaptcha queue whose callback issues the send request.
 * showGeneration, bumped on every show and dismiss, lets late callbacks detect that they belong to
 * an earlier showing.
 */
package com.obvitec.cpt.ui.popup;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.CountdownView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.GeeEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.VerifyCodeCheckApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeUserApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.PhoneCodeMailGuide;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.VerifyCodeCaptcha;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;

public class SafeVerifySingleSelectBottomPopup extends BottomPopupView {

    /**
     * Internal method ids used by verifyType and selectMethod. The value 0 means no method: it is
     * returned by resolveDefaultMethod when none is enabled, and it is also the initial
     * verifyType.
     */
    public static final int TYPE_EMAIL = 1;
    public static final int TYPE_PHONE = 2;
    public static final int TYPE_GOOGLE = 3;

    public final AppActivity activity;
    public final int businessType;
    public final OnVerifySuccessListener successListener;

    public TextView subtitleText;
    public ShapeLinearLayout emailLayout;
    public ShapeLinearLayout phoneLayout;
    public ShapeLinearLayout googleLayout;
    public TextView emailText;
    public TextView phoneText;
    public TextView googleText;

    public TextView codeLabel;
    public ShapeLinearLayout codeInputLayout;
    public EditText codeInput;
    public CountdownView countdownView;
    public TextView googlePasteText;
    public TextView verifyTipsText;

    /** Hint about the mailbox state, shown for phone verification. */
    public ShapeLinearLayout mailTipLayout;
    public TextView mailTipText;
    public TextView mailTipAction;
    /**
     * Recomputed from the current user info by each refreshMailState call. It decides both the
     * tip's text and what the tip action does.
     */
    public PhoneCodeMailGuide.State mailState = PhoneCodeMailGuide.State.NONE;
    public String userEmail;

    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;

    public OnDismissListener dismissListener;
    /** Incremented on show and dismiss so that stale send-code callbacks are ignored. */
    public int showGeneration;
    /**
     * Created lazily on the first send, invalidated on each dismiss, and released and nulled in
     * onDestroy, so a later send after destroy would create a fresh one.
     */
    public VerifyCodeCaptcha captcha;

    public boolean emailEnabled;
    public boolean phoneEnabled;
    public boolean googleEnabled;
    /**
     * Starts at 0, so the first selectMethod call always counts as a change and clears the input
     * and countdown.
     */
    public int verifyType;

    /**
     * businessType is sent with both the send-code and check requests, and it also picks the
     * preferred default method through mapBusinessType.
     */
    public SafeVerifySingleSelectBottomPopup(@NonNull AppActivity activity, int businessType, OnVerifySuccessListener successListener) {
        super(activity);
        this.activity = activity;
        this.businessType = businessType;
        this.successListener = successListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_safe_verify_single;
    }

    @Override
    public void onCreate() {
        // Views must be bound first, because initMethods reads and styles them. initMethods may
        // call dismiss() here if the user has no info or no enabled method.
        bindViews();
        initMethods();
    }

    @Override
    public void onShow() {
        // A new generation per showing. A send started in an earlier showing carries an older
        // number and is dropped by requestSendCode.
        showGeneration++;
    }

    @Override
    public void onDismiss() {
        // Bumping here as well means a captcha or send callback still in flight after the sheet
        // closes no longer matches and skips its UI work.
        showGeneration++;
        if (captcha != null) {
            captcha.invalidateRequests();
        }
        KeyboardUtils.hideSoftInput(codeInput);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The captcha is released before the superclass teardown. The countdown is stopped and
        // nulled afterwards, so no timer keeps ticking on a destroyed view.
        if (captcha != null) {
            captcha.release();
            captcha = null;
        }
        super.onDestroy();
        if (countdownView != null) {
            countdownView.stop();
            countdownView = null;
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void bindViews() {
        subtitleText = findViewById(R.id.bottom_sheet_subtitle);
        emailLayout = findViewById(R.id.method_email);
        phoneLayout = findViewById(R.id.method_phone);
        googleLayout = findViewById(R.id.method_google);
        emailText = findViewById(R.id.method_email_text);
        phoneText = findViewById(R.id.method_phone_text);
        googleText = findViewById(R.id.method_google_text);

        codeLabel = findViewById(R.id.code_label);
        codeInputLayout = findViewById(R.id.code_input_layout);
        codeInput = findViewById(R.id.verify_code);
        countdownView = findViewById(R.id.cv_countdown);
        googlePasteText = findViewById(R.id.google_code_paste);
        verifyTipsText = findViewById(R.id.verify_tips);
        mailTipLayout = findViewById(R.id.phone_code_mail_tip);
        mailTipText = findViewById(R.id.phone_code_mail_tip_text);
        mailTipAction = findViewById(R.id.phone_code_mail_tip_action);
        // Underlines the tip's action text so it reads as a link.
        underlineText(mailTipAction);
        mailTipAction.setOnClickListener(this::onMailTipClick);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);

        emailLayout.setOnClickListener(this::onEmailMethodClick);
        phoneLayout.setOnClickListener(this::onPhoneMethodClick);
        googleLayout.setOnClickListener(this::onGoogleMethodClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        googlePasteText.setOnClickListener(this::onPasteClick);
        countdownView.setOnClickListener(this::onCountdownClick);
        codeInput.setOnFocusChangeListener(this::onCodeFocusChanged);

        // Re-evaluates the confirm button on every edit, including programmatic ones from paste
        // and method switches.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmEnabled();
            }
        });
    }

    public final void initMethods() {
        // Without user info there is nothing to verify against, so the sheet closes before any
        // view is configured.
        if (UserUtil.getInstance().getUserInfo() == null) {
            dismiss();
            return;
        }
        // Each method counts as enabled only when its status equals 1. The TYPE_GOOGLE method
        // additionally requires isGaBind(). Disabled methods are hidden entirely.
        emailEnabled = UserUtil.getInstance().getUserInfo().getEmailStatus() == 1;
        phoneEnabled =UserUtil.getInstance().getUserInfo().getCellStatus() == 1;
        googleEnabled = UserUtil.getInstance().getUserInfo().isGaBind()
                && UserUtil.getInstance().getUserInfo().getGaStatus() == 1;
        emailLayout.setVisibility(emailEnabled ? View.VISIBLE : View.GONE);
        phoneLayout.setVisibility(phoneEnabled ? View.VISIBLE : View.GONE);
        googleLayout.setVisibility(googleEnabled ? View.VISIBLE : View.GONE);
        subtitleText.setText(R.string.safe_verify_before_manage);

        int defaultMethod = resolveDefaultMethod();
        if (defaultMethod == 0) {
            dismiss();
            return;
        }
        selectMethod(defaultMethod);
    }

    /**
     * Requests for a disabled method are ignored. Re-selecting the current method only restyles
     * and refreshes the hints. For example, tapping phone while phone is already active keeps the
     * typed code and any running countdown, whereas switching from email to phone clears both.
     */
    public final void selectMethod(int type) {
        if (type == TYPE_EMAIL && !emailEnabled) {
            return;
        }
        if (type == TYPE_PHONE && !phoneEnabled) {
            return;
        }
        if (type == TYPE_GOOGLE && !googleEnabled) {
            return;
        }

        boolean methodChanged = verifyType != type;
        verifyType = type;
        updateMethodStyles();
        updateHintText();

        if (methodChanged) {
            codeInput.setText("");
            resetCountdown();
        }
        updateConfirmEnabled();
    }

    public final void updateMethodStyles() {
        applyMethodStyle(emailLayout, emailText, verifyType == TYPE_EMAIL);
        applyMethodStyle(phoneLayout, phoneText, verifyType == TYPE_PHONE);
        applyMethodStyle(googleLayout, googleText, verifyType == TYPE_GOOGLE);
    }

    public final void applyMethodStyle(ShapeLinearLayout layout, TextView textView, boolean selected) {
        // The stroke is 1.5dp when selected and 0 otherwise, converted to pixels and truncated. At
        // density 2 that is 3px; at density 1.5 it is 2.25, which becomes 2. The stroke color is
        // the same either way, so only the selected option shows a border.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, selected ? 1.5f : 0f, getResources().getDisplayMetrics());
        ShapeDrawableBuilder builder = layout.getShapeDrawableBuilder();
        builder.setStrokeSize(strokeWidth);
        builder.setStrokeColor(getResources().getColor(R.color.common_text_color));
        builder.intoBackground();

        textView.setTextColor(getResources().getColor(selected ? R.color.common_text_color
                : R.color.common_text_hint_color));
    }

    /**
     * The email and phone modes show the resend countdown and a tip naming the masked address or
     * number from the current user info. The TYPE_GOOGLE mode shows a paste action instead. The
     * mail tip is re-evaluated after every switch.
     */
    public final void updateHintText() {
        if (verifyType == TYPE_EMAIL) {
            codeLabel.setText(R.string.email_verify_code_label);
            countdownView.setVisibility(View.VISIBLE);
            googlePasteText.setVisibility(View.GONE);
            verifyTipsText.setVisibility(View.VISIBLE);
            verifyTipsText.setText(getResources().getString(R.string.please_enter_received_code, UserUtil.getInstance().getUserInfo().getMaskedEmail()));
        } else if (verifyType == TYPE_PHONE) {
            codeLabel.setText(R.string.sms_verify_code_label);
            countdownView.setVisibility(View.VISIBLE);
            googlePasteText.setVisibility(View.GONE);
            verifyTipsText.setVisibility(View.VISIBLE);
            verifyTipsText.setText(getResources().getString(R.string.please_enter_received_code, UserUtil.getInstance().getUserInfo().getMaskedCell()));
        } else {
            codeLabel.setText(R.string.google_auth_code);
            countdownView.setVisibility(View.GONE);
            googlePasteText.setVisibility(View.VISIBLE);
            verifyTipsText.setVisibility(View.GONE);
        }
        refreshMailState();
    }

    /**
     * The method implied by the business type wins if it is enabled. Otherwise the first enabled
     * method in the order email, phone, TYPE_GOOGLE is used. For example, businessType 24 maps to
     * phone; with phone disabled and email enabled, this returns email. It returns 0 only when all
     * three are disabled.
     */
    public final int resolveDefaultMethod() {
        int type = mapBusinessType(businessType);
        if (type == TYPE_EMAIL && emailEnabled) {
            return TYPE_EMAIL;
        }
        if (type == TYPE_PHONE && phoneEnabled) {
            return TYPE_PHONE;
        }
        if (type == TYPE_GOOGLE && googleEnabled) {
            return TYPE_GOOGLE;
        }
        if (emailEnabled) {
            return TYPE_EMAIL;
        }
        if (phoneEnabled) {
            return TYPE_PHONE;
        }
        if (googleEnabled) {
            return TYPE_GOOGLE;
        }
        return 0;
    }

    /**
     * Only 26, 24 and 32 map to a specific method; any other value falls back to email.
     */
    public static int mapBusinessType(int businessType) {
        if (businessType == 26) {
            return TYPE_EMAIL;
        }
        if (businessType == 24) {
            return TYPE_PHONE;
        }
        if (businessType == 32) {
            return TYPE_GOOGLE;
        }
        return TYPE_EMAIL;
    }

    /**
     * Reads user info fresh on each call, so a refresh after the bind-email flow reflects the new
     * mailbox state. The tip is shown only in phone mode and only when the state is not NONE.
     */
    public final void refreshMailState() {
        UserInfoEntity info = UserUtil.getInstance().getUserInfo();
        mailState = PhoneCodeMailGuide.resolve(info);
        userEmail = info == null ? null : info.getEmail();
        if (verifyType == TYPE_PHONE && mailState != PhoneCodeMailGuide.State.NONE) {
            showMailTip();
        } else {
            mailTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * VERIFIED pairs its text with the view action. UNBOUND and UNVERIFIED share the go action.
     * Any other state hides the tip.
     */
    private void showMailTip() {
        int textRes;
        int actionRes;
        if (mailState == PhoneCodeMailGuide.State.VERIFIED) {
            textRes = R.string.phone_code_mail_verified;
            actionRes = R.string.phone_code_mail_view;
        } else {
            if (mailState == PhoneCodeMailGuide.State.UNBOUND) {
                textRes = R.string.phone_code_mail_unbound_sheet;
            } else if (mailState == PhoneCodeMailGuide.State.UNVERIFIED) {
                textRes = R.string.phone_code_mail_unverified;
            } else {
                mailTipLayout.setVisibility(View.GONE);
                return;
            }
            actionRes = R.string.phone_code_mail_unverified_go;
        }
        CharSequence rawText = getContext().getText(textRes);
        String text = rawText == null ? "" : rawText.toString();
        // If the chosen string resource is blank, the whole tip is hidden rather than showing only
        // the icon.
        if (android.text.TextUtils.isEmpty(text.trim())) {
            mailTipLayout.setVisibility(View.GONE);
            return;
        }
        // The verified text is formatted with the masked email, and its first occurrence is
        // bolded. If indexOf finds no match (-1), the text is shown unstyled.
        if (mailState == PhoneCodeMailGuide.State.VERIFIED) {
            String masked = PhoneCodeMailGuide.mask(userEmail);
            String template = getContext().getString(textRes, masked);
            SpannableString spannable = new SpannableString(template);
            int start = template.indexOf(masked);
            if (start >= 0) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + masked.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mailTipText.setText(PhoneCodeMailGuide.withLeadingIcon(getContext(), spannable));
        } else {
            mailTipText.setText(PhoneCodeMailGuide.withLeadingIcon(getContext(), text));
        }
        // The action is shown only when its string is non-empty. In the VERIFIED state it
        // additionally requires PhoneCodeMailGuide to recognize the email, since the action would
        // open that mailbox.
        if (actionRes != 0 && !android.text.TextUtils.isEmpty(getContext().getString(actionRes))
                && (mailState != PhoneCodeMailGuide.State.VERIFIED || PhoneCodeMailGuide.isRecognized(userEmail))) {
            mailTipAction.setVisibility(View.VISIBLE);
            mailTipAction.setText(getContext().getString(actionRes));
        } else {
            mailTipAction.setVisibility(View.GONE);
        }
        mailTipLayout.setVisibility(View.VISIBLE);
    }

    @SensorsDataInstrumented
    public final void onMailTipClick(View view) {
        if (mailState == PhoneCodeMailGuide.State.VERIFIED) {
            PhoneCodeMailGuide.openMailbox(getContext(), userEmail);
        } else {
            openBindEmail();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openBindEmail() {
        BindEmailBottomPopup.start(activity, this::reloadUserInfo);
    }

    /**
     * Callback from the bind-email sheet. It is ignored when this sheet is no longer showing, so
     * hidden views are not touched.
     */
    public final void reloadUserInfo() {
        if (!isShow()) {
            return;
        }
        refreshMailState();
    }

    private static void underlineText(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Checks the untrimmed length, while onConfirmClick trims. For example, "123456" enables the
     * button, and "12345 " also enables it but then triggers the too-short toast on confirm.
     */
    public final void updateConfirmEnabled() {
        String code = codeInput.getText() == null ? "" : codeInput.getText().toString();
        confirmButton.setEnabled(code.length() >= 6);
    }

    @SensorsDataInstrumented
    public final void onEmailMethodClick(View v) {
        selectMethod(TYPE_EMAIL);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onPhoneMethodClick(View v) {
        selectMethod(TYPE_PHONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onGoogleMethodClick(View v) {
        selectMethod(TYPE_GOOGLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The check repeats the length test on trimmed text and shows a method-specific toast when it
     * fails, without sending anything.
     */
    @SensorsDataInstrumented
    public final void onConfirmClick(View v) {
        String code = codeInput.getText() == null ? "" : codeInput.getText().toString().trim();
        if (code.length() < 6) {
            if (verifyType == TYPE_EMAIL) {
                Toaster.show(R.string.please_input_email_verify_code);
            } else if (verifyType == TYPE_PHONE) {
                Toaster.show(R.string.please_input_phone_verify_code);
            } else {
                Toaster.show(R.string.please_input_google_verify_code);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        VerifyCodeCheckApi api = new VerifyCodeCheckApi();
        api.setBusinessType(businessType);
        // The typed code goes into the field that matches the method. The method itself is sent as
        // the API id from toApiVerifyType.
        api.setEncrypt(true);
        api.setVerifyType(toApiVerifyType(verifyType));

        if (verifyType == TYPE_EMAIL) {
            api.setVerifyCode(code);
        } else if (verifyType == TYPE_PHONE) {
            api.setCellVerifyCode(code);
        } else {
            api.setGaVerifyCode(code);
        }

        EasyHttp.post(activity).api(api).request(new HttpCallback<HttpData<VerifyCodeCheckApi.Bean>>(activity) {
            @Override
            public void onSucceed(HttpData<VerifyCodeCheckApi.Bean> data) {
                // A response without a non-empty returned code is treated as a wrong code. On
                // success the returned code, not the typed one, is handed to the listener before
                // dismissing.
                if (data == null || data.getData() == null || android.text.TextUtils.isEmpty(data.getData().getCode())) {
                    Toaster.show(R.string.verify_code_error);
                    return;
                }
                if (successListener != null) {
                    successListener.onVerifySuccess(data.getData().getCode());
                }
                dismiss();
            }
        });
        // Tracking runs right after the request is started, without waiting for its result.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onPasteClick(View v) {
        // Replaces the whole input with the first clipboard item as text. The text watcher then
        // updates the confirm button.
        codeInput.setText(readClipboardText());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns an empty string when there is no clipboard service, no clip, or no text.
     */
    private CharSequence readClipboardText() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return "";
        }
        android.content.ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).coerceToText(getContext());
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    @SensorsDataInstrumented
    public final void onCountdownClick(View v) {
        sendVerifyCode();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The input border takes an accent color while focused and the edit background color
     * otherwise.
     */
    public final void onCodeFocusChanged(View v, boolean hasFocus) {
        int strokeColor = getResources().getColor(
                hasFocus ? R.color.common_day_black_night_accent : R.color.common_edit_bg_color);
        ShapeDrawableBuilder builder = codeInputLayout.getShapeDrawableBuilder();
        builder.setStrokeColor(strokeColor);
        builder.intoBackground();
    }

    /**
     * Only the email and phone methods have a code to send. The showing generation is captured now
     * so the eventual captcha callback can tell if the sheet was closed or reopened meanwhile.
     */
    public final void sendVerifyCode() {
        if (verifyType != TYPE_EMAIL && verifyType != TYPE_PHONE) {
            return;
        }
        final int showGeneration = this.showGeneration;

        final int verifyType;
        if (this.verifyType == TYPE_EMAIL) {
            // Email becomes 1 and phone becomes 2, the same ids toApiVerifyType produces. This
            // value is also the captcha queue key.
            verifyType = 1;
        } else {
            verifyType = 2;
        }

        // The phone fields are sent only when the phone status is 1, and the email only when the
        // email status is 1; otherwise they are null.
        final String cellZd = UserUtil.getInstance().getUserInfo().getCellStatus() == 1 ? UserUtil.getInstance().getUserInfo().getCellZd() : null;
        final String cell = UserUtil.getInstance().getUserInfo().getCellStatus() == 1 ? UserUtil.getInstance().getUserInfo().getCell() : null;
        final String email = UserUtil.getInstance().getUserInfo().getEmailStatus() == 1 ? UserUtil.getInstance().getUserInfo().getEmail() : null;
        if (captcha == null) {
            captcha = new VerifyCodeCaptcha(activity);
        }
        // The instance is captured so the callback clears its queue entry on the same captcha
        // object, even if the field is later nulled in onDestroy.
        final VerifyCodeCaptcha finalCaptcha = captcha;
        captcha.enqueue(verifyType, gee -> requestSendCode(showGeneration, finalCaptcha, verifyType, cellZd, cell, email, gee));
    }

    /**
     * Runs once the captcha yields its GeeEntity result. Example: show makes the generation 1 and
     * the user taps send; dismiss then makes it 2. The callback still carries 1, so no request is
     * sent and the queue entry is removed.
     */
    public final void requestSendCode(int showGeneration, VerifyCodeCaptcha verifyCaptcha, int verifyType,
                                 String cellZd, String cell, String email, GeeEntity gee) {
        if (!isShow() || showGeneration != this.showGeneration) {
            verifyCaptcha.removeQueuedId(verifyType);
            return;
        }

        VerifyCodeUserApi api = new VerifyCodeUserApi();
        api.setCellZd(cellZd);
        api.setCell(cell);
        api.setEmail(email);
        api.setBusinessType(businessType);
        api.setVerifyType(verifyType);
        // The captcha result fields are forwarded unchanged to the send-code request.
        api.setLotNumber(gee.getLotNumber());
        api.setCaptchaOutput(gee.getCaptchaOutput());
        api.setPassToken(gee.getPassToken());
        api.setGenTime(gee.getGenTime());

        EasyHttp.post(activity).api(api).request(new HttpCallback<HttpData<Void>>(activity) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                // The countdown restarts only if the same showing is still up and the user has not
                // switched method. Stopping first resets any running timer. Tracking and the sent
                // toast happen regardless.
                if (isShow() && showGeneration == SafeVerifySingleSelectBottomPopup.this.showGeneration
                        && SafeVerifySingleSelectBottomPopup.this.verifyType == verifyType) {
                    countdownView.stop();
                    countdownView.setText(R.string.get_verify_code);
                    countdownView.start();
                }
                SensorsDataUtils.trackVerificationCodeEvent(verifyType == 1 ? "Email" : "Phone", VerifyCodeUserApi.getBusinessTypeName(businessType), true, null);
                Toaster.show(R.string.common_code_send_hint);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                SensorsDataUtils.trackVerificationCodeEvent(verifyType == 1 ? "Email" : "Phone", VerifyCodeUserApi.getBusinessTypeName(businessType), false, e.getMessage());
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                verifyCaptcha.removeQueuedId(verifyType);
            }
        });
    }

    /**
     * Stops the timer and restores the get-code label. Used when the method changes.
     */
    public final void resetCountdown() {
        countdownView.stop();
        countdownView.setText(R.string.get_verify_code);
    }

    /**
     * Maps email to 1, phone to 2, and anything else to 3.
     */
    public final int toApiVerifyType(int verifyType) {
        if (verifyType == TYPE_EMAIL) {
            return 1;
        }
        if (verifyType == TYPE_PHONE) {
            return 2;
        }
        return 3;
    }

    /**
     * Receives the code returned by the check request, which may differ from what the user typed.
     */
    public interface OnVerifySuccessListener {
        void onVerifySuccess(String verifyCode);
    }

    /**
     * Called from onDismiss every time the sheet closes, whether after cancel, after success, or
     * from initMethods finding nothing to verify.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}

/*
 * Shows a bottom sheet where the user enters an email and a 6-digit code, either to bind a first
 * email or to replace the current one. start picks the mode. If the cached user has an email and
 * isAuthBit1Set is false, it first runs a CommonVerifyBottomPopup and then opens this popup with
 * the returned token as originalEmail; otherwise it opens it with null. Tapping the countdown
 * validates the email, waits RESEND_DELAY_MS, runs the captcha and then posts VerifyCodeUserApi
 * with the captcha result. Confirm posts ModifyEmailApi or VerifyNewEmailApi, depending on whether
 * originalEmail is empty, while the submitting flag keeps the button disabled during the request.
 */
package com.obvitec.cpt.ui.popup;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.obvitec.cpt.http.cptapi.ModifyEmailApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeUserApi;
import com.obvitec.cpt.http.cptapi.VerifyNewEmailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.VerifyCodeCaptcha;
import com.obvitec.cpt.util.inputfilter.NumericInputFilter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import okhttp3.Call;

public class BindEmailBottomPopup extends BottomPopupView {

    /**
     * Delay between a send-code tap, which hides the keyboard and clears focus, and the start of
     * the captcha.
     */
    public static final long RESEND_DELAY_MS = 320L;

    public interface OnBoundListener {
        void onBound();
    }

    public final AppActivity activity;
    public final OnBoundListener listener;
    /**
     * Empty or null selects first-time binding. When the popup is opened from start after
     * verification, this holds the verify token, which submitBind sends as the verify code.
     */
    public final String originalEmail;
    public EditText emailEdit;
    public EditText codeEdit;
    public CountdownView countdownView;
    public ShapeTextView confirmButton;
    public ShapeLinearLayout emailInputLayout;
    public ShapeLinearLayout codeInputLayout;
    public VerifyCodeCaptcha captchaHelper;
    /**
     * Set when a submit request starts and reset only in the failure callbacks, so a successful
     * request leaves confirm disabled until logout or dismiss.
     */
    public boolean submitting;
    /**
     * A single shared Runnable instance, so removeCallbacks in scheduleSendCode and onDismiss
     * cancels exactly the pending post.
     */
    public final Runnable delayedSendTask = this::sendCodeIfShown;

    public BindEmailBottomPopup(@NonNull AppActivity activity, OnBoundListener listener) {
        this(activity, listener, null);
    }

    public BindEmailBottomPopup(@NonNull AppActivity activity, OnBoundListener listener, String originalEmail) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.originalEmail = originalEmail;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_bind_email;
    }

    @Override
    public void onCreate() {
        TextView titleView = findViewById(R.id.bind_email_title);
        TextView descView = findViewById(R.id.bind_email_desc);
        emailEdit = findViewById(R.id.bind_email_input);
        codeEdit = findViewById(R.id.bind_email_code);
        countdownView = findViewById(R.id.bind_email_countdown);
        confirmButton = findViewById(R.id.bind_email_confirm);
        emailInputLayout = findViewById(R.id.bind_email_input_layout);
        codeInputLayout = findViewById(R.id.bind_email_code_layout);

        if (TextUtils.isEmpty(titleView.getText())) {
            titleView.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(descView.getText())) {
            descView.setVisibility(GONE);
        }

        // The code field takes at most 6 characters and also passes through NumericInputFilter; 6
        // matches the length checks in submitBind and updateConfirmEnabled.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), new NumericInputFilter()});

        // Both fields share this watcher, so any edit re-evaluates whether confirm can be pressed.
        TextWatcher inputWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmEnabled();
            }
        };
        emailEdit.addTextChangedListener(inputWatcher);
        codeEdit.addTextChangedListener(inputWatcher);

        // The watcher is already attached here, so prefilling the cached email also refreshes the
        // confirm state.
        UserInfoEntity userInfo = UserUtil.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
            emailEdit.setText(userInfo.getEmail());
        }

        emailEdit.setOnFocusChangeListener((v, hasFocus) -> updateBackgroundColor(emailInputLayout, hasFocus));
        codeEdit.setOnFocusChangeListener((v, hasFocus) -> updateBackgroundColor(codeInputLayout, hasFocus));

        countdownView.setOnClickListener(v -> {
            scheduleSendCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Sends on press-down while the view is enabled and consumes that event. A later click
        // calling scheduleSendCode again only replaces the pending post, so repeated calls still
        // lead to one send.
        countdownView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && view.isEnabled()) {
                scheduleSendCode();
                return true;
            }
            return false;
        });
        confirmButton.setOnClickListener(v -> {
            submitBind();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Sets the initial button state for the case where no email was prefilled.
        updateConfirmEnabled();
    }

    @Override
    public void onDismiss() {
        // Cancels a send still waiting out RESEND_DELAY_MS, so a closing popup does not go on to
        // open the captcha.
        removeCallbacks(delayedSendTask);
        KeyboardUtils.hideSoftInput(emailEdit);
        KeyboardUtils.hideSoftInput(codeEdit);
    }

    @Override
    public void onDestroy() {
        // The captcha helper is created lazily in showCaptcha, so it may still be null here.
        if (captchaHelper != null) {
            captchaHelper.release();
            captchaHelper = null;
        }
        if (countdownView != null) {
            countdownView.stop();
        }
        super.onDestroy();
    }

    /**
     * An empty or malformed address shows a toast and schedules nothing. Otherwise the keyboard is
     * hidden, focus is cleared and any pending send is replaced by a new one RESEND_DELAY_MS
     * later.
     */
    public final void scheduleSendCode() {
        String email = getTrimmedText(emailEdit);
        if (TextUtils.isEmpty(email)) {
            Toaster.show(R.string.please_input_new_email);
            return;
        }
        if (!RegexUtil.checkEmail(email)) {
            Toaster.show(String.format(getResources().getString(R.string.format_error), getResources().getString(R.string.email)));
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        emailEdit.clearFocus();
        codeEdit.clearFocus();
        removeCallbacks(delayedSendTask);
        postDelayed(delayedSendTask, RESEND_DELAY_MS);
    }

    public final void sendCodeIfShown() {
        // The delay may end after dismissal has begun; only a fully shown popup goes on to the
        // captcha.
        if (popupStatus == PopupStatus.Show) {
            showCaptcha();
        }
    }

    public final void showCaptcha() {
        // Validation repeats because the email field may have been edited during the delay.
        String email = getTrimmedText(emailEdit);
        if (TextUtils.isEmpty(email)) {
            Toaster.show(R.string.please_input_new_email);
            return;
        }
        if (!RegexUtil.checkEmail(email)) {
            Toaster.show(String.format(getResources().getString(R.string.format_error), getResources().getString(R.string.email)));
            return;
        }
        // Created once and reused for later sends until onDestroy releases it.
        if (captchaHelper == null) {
            captchaHelper = new VerifyCodeCaptcha(activity);
        }
        // Queue id 1 is cleared again in requestVerifyCode's onEnd. The email read here is the one
        // the code goes to, even if the field changes while the captcha is open.
        captchaHelper.enqueue(1, result -> requestVerifyCode(email, result));
    }

    /**
     * Posts a code request for the given email, carrying the captcha's lot number, output, pass
     * token and time. The business type comes from getBindType, for example 28 when binding a
     * first email.
     */
    public final void requestVerifyCode(String email, GeeEntity geeEntity) {
        VerifyCodeUserApi api = new VerifyCodeUserApi();
        api.setVerifyType(1);
        api.setEmail(email);
        api.setBusinessType(getBindType());
        api.setLotNumber(geeEntity.getLotNumber());
        api.setCaptchaOutput(geeEntity.getCaptchaOutput());
        api.setPassToken(geeEntity.getPassToken());
        api.setGenTime(geeEntity.getGenTime());
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(activity) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The response can arrive after dismissal, so the countdown starts only
                        // while the popup is still shown.
                        if (isShow()) {
                            countdownView.start();
                        }
                        SensorsDataUtils.trackVerificationCodeEvent("email", "Change Email", true, null);
                        Toaster.show(R.string.common_code_send_hint);
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Runs when the request ends, whether it succeeded or failed, so queue id
                        // 1 is freed either way and a later tap can run the captcha again.
                        super.onEnd(call);
                        if (captchaHelper != null) {
                            captchaHelper.removeQueuedId(1);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        SensorsDataUtils.trackVerificationCodeEvent("email", "Change Email", false, e.getMessage());
                    }
                });
    }

    /**
     * Repeats the confirm-button rules, so a stale click or a second tap during a request does
     * nothing; for example, a 5-digit code or submitting already true returns at once.
     */
    public final void submitBind() {
        String email = getTrimmedText(emailEdit);
        String code = getTrimmedText(codeEdit);
        if (!RegexUtil.checkEmail(email) || code.length() != 6 || submitting) {
            return;
        }
        submitting = true;
        updateConfirmEnabled();
        // A non-empty originalEmail selects the modify path. Success there logs the user out with
        // a relogin message, so submitting is not reset on that path.
        if (!TextUtils.isEmpty(originalEmail)) {
            ModifyEmailApi api = new ModifyEmailApi();
            api.setVerifyCode(originalEmail);
            api.setNewEmail(email);
            api.setNewVerifyCode(code);
            EasyHttp.post(activity)
                    .api(api)
                    .request(new HttpCallback<HttpData<Void>>(activity) {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            MainActivity.logoutAfterSecurityChange(activity, R.string.email_modified_relogin);
                        }

                        @Override
                        public void onFail(Exception e) {
                            submitting = false;
                            updateConfirmEnabled();
                            super.onFail(e);
                        }
                    });
            return;
        }
        VerifyNewEmailApi api = new VerifyNewEmailApi();
        api.setNewEmail(email);
        api.setNewVerifyCode(code);
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(activity) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The refresh callback shows the success toast, notifies the listener and
                        // dismisses without looking at its success flag.
                        UserUtil.getInstance().refreshUserInfo((success, userInfoEntity) -> {
                            Toaster.show(R.string.phone_code_mail_bind_success);
                            if (listener != null) {
                                listener.onBound();
                            }
                            dismiss();
                        });
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Re-enables confirm before super.onFail handles the error.
                        submitting = false;
                        updateConfirmEnabled();
                        super.onFail(e);
                    }
                });
    }

    /**
     * Enabled only for a valid email, exactly 6 code characters and no submit in flight.
     */
    public final void updateConfirmEnabled() {
        String email = getTrimmedText(emailEdit);
        String code = getTrimmedText(codeEdit);
        confirmButton.setEnabled(RegexUtil.checkEmail(email) && code.length() == 6 && !submitting);
    }

    public final int getBindType() {
        // Returns 28 for a first binding and 30 when replacing; 30 is also the type start passes
        // to CommonVerifyBottomPopup.
        return TextUtils.isEmpty(originalEmail) ? 28 : 30;
    }

    public final void updateBackgroundColor(ShapeLinearLayout layout, boolean focused) {
        // A focused field gets the accent stroke and an unfocused one the edit background color;
        // intoBackground applies the builder change to the layout.
        int colorRes = focused ? R.color.common_day_black_night_accent : R.color.common_edit_bg_color;
        int color = getResources().getColor(colorRes);
        ShapeDrawableBuilder builder = layout.getShapeDrawableBuilder();
        builder.setStrokeColor(color);
        builder.intoBackground();
    }

    public static String getTrimmedText(EditText editText) {
        // A null Editable reads as an empty string, so callers can call length() on the result
        // without a null check.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Builds the XPopup options by hand, turning off view mode, automatic soft input and
     * autoDismiss, and assigns them straight to the popup before showing it.
     */
    public static void show(AppActivity activity, OnBoundListener listener, String originalEmail) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.popupInfo.isViewMode = false;
        builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;
        BindEmailBottomPopup popup = new BindEmailBottomPopup(activity, listener, originalEmail);
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    public static void start(@NonNull AppActivity activity, OnBoundListener listener) {
        UserInfoEntity userInfo = UserUtil.getInstance().getUserInfo();
        // With a cached email and isAuthBit1Set false, the user must pass CommonVerifyBottomPopup
        // first; its token then opens this popup in modify mode.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail()) && !userInfo.isAuthBit1Set()) {
            CommonVerifyBottomPopup popup = new CommonVerifyBottomPopup(activity, 30, true, new CommonVerifyBottomPopup.OnConfirmClickListener() {
                @Override
                public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
                }

                @Override
                public void onTokenReceived(String verifyToken) {
                    // An empty token shows an error and opens nothing.
                    if (TextUtils.isEmpty(verifyToken)) {
                        Toaster.show(R.string.verify_code_error);
                        return;
                    }
                    show(activity, listener, verifyToken);
                }
            });
            popup.showPhoneCodeMailGuide = false;
            XPopup.Builder builder = new XPopup.Builder(activity);
            builder.popupInfo.isViewMode = false;
            builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;
            popup.popupInfo = builder.popupInfo;
            popup.show();
            return;
        }
        // With no cached email, or with the flag set, the popup opens directly in first-binding
        // mode.
        show(activity, listener, null);
    }
}

/*
 * Bottom sheet that asks for a six-digit code sent to the account's phone or email as a second
 * login check. Tapping the resend view first runs a human check through the captcha helper, and
 * sendCode turns its result into a code request. A successful send starts a 120-second countdown
 * and switches the tips to the sent wording. Typing re-evaluates the confirm button, which is
 * enabled only for six characters while no request is in progress, and a confirmed code goes to
 * the listener. Captcha resources and the countdown are released when the sheet is dismissed or
 * destroyed.
 */
package com.obvitec.cpt.ui.popup;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.GeeEntity;
import com.obvitec.cpt.http.cptapi.VerifyCodeNoUserApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeUserApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.VerifyCodeCaptcha;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupStatus;

import okhttp3.Call;

/**
 * 登录二次验证弹窗
 */
public final class LoginVerifyBottomPopup extends BottomPopupView {

    /**
     * Receives the popup and the trimmed six-character code; it is not called once the popup has
     * been dismissed, because onDismiss clears the listener.
     */
    public interface OnConfirmListener {
        /**
         * 点击确认验证码后回调
         */
        void onConfirm(LoginVerifyBottomPopup popup, String code);
    }

    public final AppActivity activity;
    /**
     * Also passed as the verify type of the code request and as the captcha queue id.
     */
    public final int accountType;
    public final String account;
    public final String countryCode;
    public final VerifyCodeCaptcha captcha;

    public CharSequence description;
    public final int businessType;
    public OnConfirmListener listener;
    /**
     * Set through setRequesting; while true the confirm button stays disabled regardless of the
     * input length.
     */
    public boolean requesting;
    /**
     * Turns true at the first countdown and stays true, switching the tips from the pending to the
     * sent wording.
     */
    public boolean codeSent;
    /**
     * Null when no countdown runs; cancelCountdown and onFinish both reset it, so a new countdown
     * never overlaps an old one.
     */
    public CountDownTimer countdownTimer;

    public EditText codeInput;
    public TextView countdownView;
    public TextView tipsView;
    public TextView confirmButton;

    public LoginVerifyBottomPopup(@NonNull AppActivity activity,
                                  int accountType,
                                  String account,
                                  String countryCode,
                                  CharSequence description,
                                  OnConfirmListener listener) {
        // Uses business type 4 when the caller gives none.
        this(activity, accountType, account, countryCode, 4, description, listener);
    }

    public LoginVerifyBottomPopup(@NonNull AppActivity activity,
                                  int accountType,
                                  String account,
                                  String countryCode,
                                  int businessType,
                                  CharSequence description,
                                  OnConfirmListener listener) {
        super(activity);
        this.activity = activity;
        // 2 为手机号，其余均按邮箱处理
        this.accountType = accountType != 2 ? 1 : 2;
        this.account = account;
        this.countryCode = countryCode;
        this.businessType = businessType;
        this.description = description;
        this.listener = listener;
        this.captcha = new VerifyCodeCaptcha(activity);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_login_verify;
    }

    @Override
    public void onCreate() {
        codeInput = findViewById(R.id.verify_code);
        countdownView = findViewById(R.id.cv_countdown);
        tipsView = findViewById(R.id.verify_tips);
        confirmButton = findViewById(R.id.confirm_button);
        // Reapplies a description set before the layout existed, when setDescription could not
        // find its view.
        setDescription(description);

        boolean isPhone = accountType == 2;
        TextView codeLabel = findViewById(R.id.login_verify_code_label);
        codeLabel.setText(isPhone ? R.string.phone_verify : R.string.email_verify);
        codeInput.setHint(isPhone
                ? R.string.login_verify_phone_code_hint
                : R.string.login_verify_email_code_hint);

        // 输入框获得焦点时选中外层布局
        ShapeLinearLayout codeLayout = findViewById(R.id.login_verify_code_layout);
        codeInput.setOnFocusChangeListener((v, hasFocus) -> codeLayout.setSelected(hasFocus));

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the confirm button in step with the input; this also fires when onDismiss
                // clears the text.
                updateConfirmState();
            }
        });

        // Tips show the pending wording here because codeSent is still false; no code is requested
        // until the resend view is tapped.
        updateTargetText();
        updateConfirmState();

        countdownView.setOnClickListener(this::onResendClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onResendClick(View view) {
        requestCode();
    }

    public boolean isPopupShowing() {
        // Both the settled and the animating-in states count, so a response arriving while the
        // sheet is still opening is still applied.
        return popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing;
    }

    @Override
    public void onDismiss() {
        // With the listener cleared, later confirm taps do nothing.
        listener = null;
        captcha.release();
        cancelCountdown();
        // Empties the input so a reopened sheet starts blank; the text watcher then disables
        // confirm.
        codeInput.setText("");
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void beforeDismiss() {
        captcha.release();
        // cancelCountdown ignores a missing timer, so running it here, in onDismiss and in
        // onDestroy does no extra work.
        cancelCountdown();
    }

    @Override
    public void onDestroy() {
        captcha.release();
        cancelCountdown();
        super.onDestroy();
    }

    private void onConfirmClick(View view) {
        String code = codeInput.getText().toString().trim();
        // Checks the trimmed text, so input whose raw length is 6 can still fail here, e.g. '12345
        // ' trims to 5 characters.
        if (code.length() != 6) {
            activity.toast(R.string.verify_code_error);
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        if (listener != null) {
            listener.onConfirm(this, code);
        }
    }

    /**
     * 先完成人机验证，通过后再请求发送验证码
     */
    private void requestCode() {
        KeyboardUtils.hideSoftInput(this);
        // The account type doubles as the queue id; sendCode runs only after the human check
        // passes, and receives its result tokens.
        captcha.enqueue(accountType, this::sendCode);
    }

    public final void sendCode(GeeEntity result) {
        // A captcha result arriving after dismissal drops this type's queue entry and sends
        // nothing.
        if (!isPopupShowing()) {
            captcha.removeQueuedId(accountType);
            return;
        }
        VerifyCodeNoUserApi api = new VerifyCodeNoUserApi();
        api.setBusinessType(businessType);
        api.setVerifyType(accountType);
        api.setTarget(account);
        api.setCellZd(countryCode);
        // Forwards the four captcha result fields unchanged.
        api.setLotNumber(result.getLotNumber());
        api.setCaptchaOutput(result.getCaptchaOutput());
        api.setPassToken(result.getPassToken());
        api.setGenTime(result.getGenTime());
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<VerifyCodeNoUserApi.Bean>>(activity) {

                    @Override
                    public void onSucceed(HttpData<VerifyCodeNoUserApi.Bean> data) {
                        // A late response after dismissal starts no countdown and logs nothing.
                        if (!isPopupShowing()) {
                            return;
                        }
                        // Resend stays disabled for 120 seconds after a successful send.
                        startCountdown(120);
                        activity.toast(R.string.common_code_send_hint);
                        SensorsDataUtils.trackVerificationCodeEvent(
                                describeAccountType(),
                                VerifyCodeUserApi.getBusinessTypeName(businessType),
                                true,
                                null);
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Runs after success and failure alike, so the queue entry is removed even
                        // when the popup is already gone.
                        captcha.removeQueuedId(accountType);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // After dismissal the base failure handling is skipped and no failure
                        // event is tracked.
                        if (!isPopupShowing()) {
                            return;
                        }
                        super.onFail(e);
                        SensorsDataUtils.trackVerificationCodeEvent(
                                describeAccountType(),
                                VerifyCodeUserApi.getBusinessTypeName(businessType),
                                false,
                                e.getMessage());
                    }
                });
    }

    public final String describeAccountType() {
        // Label passed to the tracking events.
        return accountType == 2 ? "Phone" : "Email";
    }

    public final void startCountdown(int seconds) {
        // Any running timer is cancelled first, so two timers never write to the countdown view.
        cancelCountdown();
        codeSent = true;
        updateTargetText();
        if (seconds > 0) {
            countdownView.setEnabled(false);
            countdownTimer = new CountDownTimer(seconds * 1000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds the remaining time up, e.g. 119,001 ms shows 120 and 1,500 ms shows
                    // 2, so the label never reads 0 before onFinish.
                    countdownView.setText(getContext().getString(
                            R.string.login_verify_resend_countdown,
                            (millisUntilFinished + 999L) / 1000L));
                }

                @Override
                public void onFinish() {
                    countdownTimer = null;
                    countdownView.setText(R.string.resend);
                    countdownView.setEnabled(true);
                }
            }.start();
        } else {
            // A zero or negative length re-enables resend at once.
            countdownView.setText(R.string.resend);
            countdownView.setEnabled(true);
        }
        codeInput.requestFocus();
        KeyboardUtils.showSoftInput(codeInput);
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public void setDescription(CharSequence description) {
        this.description = description;
        TextView descriptionView = findViewById(R.id.login_verify_description);
        // Before the layout is inflated the view may not be found; only the field is stored, and
        // onCreate applies it.
        if (descriptionView == null) {
            return;
        }
        // Whitespace-only text counts as empty and hides the view.
        boolean hasDescription = description != null && TextUtils.getTrimmedLength(description) > 0;
        descriptionView.setText(description);
        descriptionView.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
        updateConfirmState();
    }

    public final void updateConfirmState() {
        // Uses the raw, untrimmed length; onConfirmClick trims and checks again.
        boolean enabled = !requesting && codeInput.length() == 6;
        confirmButton.setEnabled(enabled);
    }

    public final void updateTargetText() {
        String target;
        int atIndex = account.indexOf('@');
        if (accountType == 1 && atIndex > 0) {
            String pwe = account.substring(0, Math.max(1, atIndex - 3)) + "***"
                    + account.substring(atIndex);
            target = pwe;
        } else {
            // Accounts longer than 7 keep 3 leading and 4 trailing characters, e.g. '12345678901'
            // becomes '123***8901'; shorter ones keep one at each end, e.g. '12345' becomes
            // '1***5', and a one-character account keeps it once with nothing after the stars.
            int start = account.length() > 7 ? 3 : Math.min(1, account.length());
            int end = account.length() > 7 ? 4 : Math.min(1, account.length() - start);
            String phone = account.substring(0, start) + "***"
                    + account.substring(account.length() - end);
            // A null country code leaves only '+'; any '+' is stripped and one is re-added, so
            // '+86' and '86' both give '+86 123***8901'.
            String cc = countryCode != null ? countryCode.replace("+", "") : "";
            StringBuilder sb = new StringBuilder();
            sb.append('+');
            sb.append(cc);
            sb.append(' ');
            sb.append(phone);
            target = sb.toString();
        }
        // codeSent picks the sent or pending wording around the same masked target.
        int textRes = codeSent
                ? R.string.login_verify_sent_target
                : R.string.login_verify_pending_target;
        tipsView.setText(getContext().getString(textRes, target));
    }
}

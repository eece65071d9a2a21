/*
 * Presents a bottom sheet that collects whichever verification factors the signed-in user has
 * enabled and submits them. These factors are an email code, a phone code, a Google authenticator
 * code and, for some business types, a payment password. bindViews runs once from onCreate and
 * wires every field. refreshUserInfo decides which sections are visible, and refreshConfirmButton
 * enables confirm only when every visible field is filled and no pre-check has failed. Email,
 * phone and payment inputs are pre-checked on the server on focus loss or on submit, which moves
 * their state between -1, 0 and 1. Once all of them pass, submitVerification either hands the raw
 * values to the listener or posts them for a server check that returns a token. showGeneration
 * changes on every show and dismiss, so captcha and send callbacks from an earlier showing can
 * tell they are stale.
 */
package com.obvitec.cpt.ui.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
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
import com.obvitec.cpt.http.cptapi.VerifyCodePreCheckApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeUserApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.PhoneCodeMailGuide;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.VerifyCodeCaptcha;
import com.obvitec.cpt.util.XXTEA;
import com.obvitec.cpt.util.inputfilter.NumericInputFilter;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupStatus;

import okhttp3.Call;

/**
 * The constructor only stores its arguments. All view references stay null until XPopup calls
 * onCreate, which runs bindViews.
 */
public class CommonVerifyBottomPopup extends BottomPopupView {
    // 支付状态 -1失败 1成功 0未校验
    public int payCheckState = 0;

    /**
     * Used as the lifecycle owner for every EasyHttp request, as the host for the captcha, and as
     * the parent for the bind-email sheet.
     */
    public AppActivity activity;

    /**
     * Kept in a field so setSubtitle can be called before the views exist; updateSubtitleAndButton
     * applies it once subtitleView is bound.
     */
    public CharSequence subtitleText;
    /**
     * Text for the confirm button, set through setTitle. When empty, the button keeps the text
     * from the layout.
     */
    public CharSequence buttonText;

    /**
     * When false, applyMailGuideState hides the mail tip whatever mailGuideState resolves to.
     */
    public boolean showPhoneCodeMailGuide = true;
    /**
     * Result of PhoneCodeMailGuide.resolve. It chooses the tip text and whether the action link
     * opens the mailbox or the bind-email flow.
     */
    public PhoneCodeMailGuide.State mailGuideState = PhoneCodeMailGuide.State.NONE;
    /**
     * Unmasked email from the user info. It is masked before display and passed as is to
     * PhoneCodeMailGuide.openMailbox.
     */
    public String emailAddress;

    // 邮箱认证状态 -1失败 1成功 0未校验
    public int emailCheckState = 0;

    // 手机认证状态 -1失败 1成功 0未校验
    public int phoneCheckState = 0;

    /**
     * Called at the end of onDismiss, after all soft keyboards have been hidden.
     */
    public OnDismissListener dismissListener;
    /**
     * 业务类型
     */
    public int businessType;

    /**
     * 确定回调，返回输入的验证码
     */
    public OnConfirmClickListener confirmListener;

    /**
     * Chooses the final step of submitVerification. False passes the raw inputs to onConfirm; true
     * posts them to VerifyCodeCheckApi and delivers the returned code through onTokenReceived.
     */
    public boolean checkOnServer;

    /**
     * View references below are filled by bindViews and stay null before onCreate;
     * updateSubtitleAndButton checks for null for that reason.
     */
    public TextView titleView;

    public TextView subtitleView;

    public ImageView closeView;

    public EditText verifyCodeEdit;

    public ShapeTextView confirmButton;

    public TextView verifyTipsView;

    public TextView verifySwitchView;

    public TextView phoneVerifyTipsView;

    public CountdownView emailCountdownView;

    public LinearLayout googleAuthLayout;

    public LinearLayout emailAuthLayout;

    public LinearLayout phoneAuthLayout;

    public EditText googleVerifyCodeEdit;

    public TextView googlePasteView;

    public EditText phoneVerifyCodeEdit;

    public CountdownView phoneCountdownView;

    public LinearLayout payPwdLayout;

    public PasswordClearEditText payPwdEdit;

    /**
     * Frames whose stroke colour switches between the idle colour and the accent colour as their
     * field gains or loses focus.
     */
    public ShapeLinearLayout verifyCodeLayout;
    public ShapeLinearLayout googleCodeLayout;
    public ShapeLinearLayout phoneVerifyCodeLayout;
    /**
     * Each tip is pre-filled with a "not correct" message and shown only when a pre-check is
     * rejected with its specific result code.
     */
    public TextView emailStateTipsView;
    public TextView phoneStateTipsView;
    public TextView paymentStateTipsView;
    public View phoneCodeMailTipView;
    public TextView phoneCodeMailTipTextView;
    public TextView phoneCodeMailTipActionView;

    /**
     * True while a press that began on the enabled, visible confirm button is in progress. It
     * keeps the focus loss caused by that tap from starting a separate quiet pre-check next to the
     * one submit starts.
     */
    public boolean pressedOnConfirm;
    /**
     * Set at the start of submitVerification and cleared wherever that chain ends: a validation
     * toast, the listener call, a pre-check outcome, or onEnd of the server check.
     */
    public boolean submitting;
    /**
     * Created lazily on the first send, invalidated on dismiss, and released and set to null in
     * onDestroy.
     */
    public VerifyCodeCaptcha verifyCodeCaptcha;
    /**
     * Bumped by both onShow and onDismiss. For example, a send tapped at generation 3 whose
     * captcha finishes after a dismiss (now 4) is dropped in requestVerifyCodeSend, because 3 !=
     * 4.
     */
    public int showGeneration;

    public CommonVerifyBottomPopup(@NonNull AppActivity activity, int businessType, boolean checkOnServer, OnConfirmClickListener confirmListener) {
        super(activity);
        this.activity = activity;
        this.confirmListener = confirmListener;
        this.businessType = businessType;
        this.checkOnServer = checkOnServer;
    }

    @Override
    public int getImplLayoutId() {
        // Layout that XPopup inflates as the sheet content; every id looked up in bindViews must
        // exist in it.
        return R.layout.cpt_popup_common_verify;
    }

    /**
     * Called only from onCreate. Each listener refers to the fields assigned here, so nothing
     * below may run before the matching findViewById.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.bottom_sheet_title);
        subtitleView = (TextView) findViewById(R.id.bottom_sheet_subtitle);
        closeView = (ImageView) findViewById(R.id.bottom_close);
        verifyCodeEdit = (EditText) findViewById(R.id.verify_code);
        confirmButton = (ShapeTextView) findViewById(R.id.confirm_button);
        // Runs as soon as subtitleView and confirmButton are bound, so a subtitle or button text
        // set before the sheet was created is applied now.
        updateSubtitleAndButton();
        verifyTipsView = (TextView) findViewById(R.id.verify_tips);
        emailCountdownView = (CountdownView) findViewById(R.id.cv_countdown);
        verifySwitchView = (TextView) findViewById(R.id.verify_switch);
        googleAuthLayout = (LinearLayout) findViewById(R.id.google_auth_layout);
        emailAuthLayout = (LinearLayout) findViewById(R.id.email_auth_layout);
        googleVerifyCodeEdit = (EditText) findViewById(R.id.google_verify_code);
        googlePasteView = (TextView) findViewById(R.id.google_code_paste);
        phoneAuthLayout = (LinearLayout) findViewById(R.id.phone_auth_layout);
        phoneVerifyCodeEdit = (EditText) findViewById(R.id.phone_verify_code);
        phoneCountdownView = (CountdownView) findViewById(R.id.phone_countdown);
        phoneVerifyTipsView = (TextView) findViewById(R.id.phone_verify_tips);
        payPwdLayout = (LinearLayout) findViewById(R.id.pay_pwd_layout);
        payPwdEdit = (PasswordClearEditText) findViewById(R.id.pay_pwd_code);

        emailStateTipsView = (TextView) findViewById(R.id.verify_email_state_tips);
        phoneStateTipsView = (TextView) findViewById(R.id.verify_phone_state_tips);
        paymentStateTipsView = (TextView) findViewById(R.id.verify_payment_state_tips);
        verifyCodeLayout = (ShapeLinearLayout) findViewById(R.id.verify_code_layout);
        phoneVerifyCodeLayout = (ShapeLinearLayout) findViewById(R.id.phone_verify_code_layout);
        googleCodeLayout = (ShapeLinearLayout) findViewById(R.id.google_code_layout);
        // Messages are composed from resources, for example the "not correct" pattern filled with
        // the email label joined to the verify-code label.
        emailStateTipsView.setText(getContext().getResources().getString(R.string.not_correct, getContext().getResources().getString(R.string.email) + getContext().getResources().getString(R.string.verify_code)));
        phoneStateTipsView.setText(getContext().getResources().getString(R.string.not_correct, getContext().getResources().getString(R.string.telephone) + getContext().getResources().getString(R.string.verify_code)));
        paymentStateTipsView.setText(getContext().getResources().getString(R.string.not_correct, getContext().getResources().getString(R.string.pay_password)));

        phoneCodeMailTipView = findViewById(R.id.phone_code_mail_tip);
        phoneCodeMailTipTextView = findViewById(R.id.phone_code_mail_tip_text);
        phoneCodeMailTipActionView = findViewById(R.id.phone_code_mail_tip_action);
        // The link is underlined while keeping its existing paint flags. A click opens the mailbox
        // only in the VERIFIED state; any other state starts email binding.
        underlineText(phoneCodeMailTipActionView);
        phoneCodeMailTipActionView.setOnClickListener(v -> {
            if (mailGuideState == PhoneCodeMailGuide.State.VERIFIED) {
                PhoneCodeMailGuide.openMailbox(getContext(), emailAddress);
            } else {
                openBindEmail();
            }
        });
        //初始化
        refreshUserInfo();

        // On focus loss, a complete email code is pre-checked quietly; the stroke colour follows
        // focus in both directions.
        verifyCodeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 焦点在外面,校验输入的验证码
                    if (isInteractive() && emailCheckState == 0 && !TextUtils.isEmpty(verifyCodeEdit.getText()) && verifyCodeEdit.getText().toString().length() == 6) {
                        // autoConfirm is false here, so there is no loading UI, and network errors
                        // that are not a ResultException are not reported.
                        preCheckVerifyCode(1, TextUtils.isEmpty(verifyCodeEdit.getText()) ? "" : verifyCodeEdit.getText().toString(), false);
                    }
                    ShapeDrawableBuilder builder = verifyCodeLayout.getShapeDrawableBuilder();
                    builder.setStrokeColor(getResources().getColor(R.color.common_edit_bg_color));
                    builder.intoBackground();
                } else {
                    ShapeDrawableBuilder builder = verifyCodeLayout.getShapeDrawableBuilder();
                    builder.setStrokeColor(getResources().getColor(R.color.common_day_black_night_accent));
                    builder.intoBackground();
                }
            }
        });

        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit drops an earlier pass or failure, so the next blur or submit checks the
                // new text.
                emailCheckState = 0;
                emailStateTipsView.setVisibility(GONE);
                refreshConfirmButton();
            }
        });

        // Same rules as the email field, sent with verifyType 2.
        phoneVerifyCodeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 焦点在外面,校验输入的验证码
                    if (isInteractive() && phoneCheckState == 0 && !TextUtils.isEmpty(phoneVerifyCodeEdit.getText()) && phoneVerifyCodeEdit.getText().toString().length() == 6) {
                        preCheckVerifyCode(2, TextUtils.isEmpty(phoneVerifyCodeEdit.getText()) ? "" : phoneVerifyCodeEdit.getText().toString(), false);
                    }
                    ShapeDrawableBuilder builder = phoneVerifyCodeLayout.getShapeDrawableBuilder();
                    builder.setStrokeColor(getResources().getColor(R.color.common_edit_bg_color));
                    builder.intoBackground();
                } else {
                    ShapeDrawableBuilder builder = phoneVerifyCodeLayout.getShapeDrawableBuilder();
                    builder.setStrokeColor(getResources().getColor(R.color.common_day_black_night_accent));
                    builder.intoBackground();
                }
            }
        });

        phoneVerifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneCheckState = 0;
                phoneStateTipsView.setVisibility(GONE);
                refreshConfirmButton();
            }
        });

        // The Google code has no pre-check; focus only changes the stroke and re-evaluates the
        // button.
        googleVerifyCodeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ShapeDrawableBuilder builder = googleCodeLayout.getShapeDrawableBuilder();
                    builder.setStrokeColor(getResources().getColor(R.color.common_edit_bg_color));
                    builder.intoBackground();
                } else {
                    ShapeDrawableBuilder builder = googleCodeLayout.getShapeDrawableBuilder();
                    builder.setStrokeColor(getResources().getColor(R.color.common_day_black_night_accent));
                    builder.intoBackground();
                }
                refreshConfirmButton();
            }
        });

        googleVerifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshConfirmButton();
            }
        });

        // The payment password is pre-checked once it has at least 8 characters; unlike the code
        // fields, its frame stroke does not change.
        payPwdEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 焦点在外面,校验输入的支付密码
                    if (isInteractive() && payCheckState == 0 && !TextUtils.isEmpty(payPwdEdit.getText()) && payPwdEdit.getText().toString().length() >= 8) {
                        preCheckVerifyCode(4, TextUtils.isEmpty(payPwdEdit.getText()) ? "" : payPwdEdit.getText().toString(), false);
                    }
                }
            }
        });

        // Same reset as the code fields: an edit clears payCheckState and hides the tip before the
        // button is re-evaluated.
        payPwdEdit.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                payCheckState = 0;
                paymentStateTipsView.setVisibility(GONE);
                refreshConfirmButton();
            }
        });

        // Applied only to the email and phone codes; they are capped at 6 characters and limited
        // to digits. The Google and payment fields get no filters here.
        InputFilter[] verifyCodeFilters = new InputFilter[]{
                new InputFilter.LengthFilter(6),
                new NumericInputFilter() // 只允许数字
        };
        verifyCodeEdit.setFilters(verifyCodeFilters);
        phoneVerifyCodeEdit.setFilters(verifyCodeFilters);


        // Replaces the Google field with the first clipboard item as text, or with an empty string
        // when the clipboard is empty.
        googlePasteView.setOnClickListener(v -> googleVerifyCodeEdit.setText(readClipboardText()));

        // Countdown views double as send buttons: type 1 sends an email code and type 2 a phone
        // code.
        emailCountdownView.setOnClickListener(v -> sendVerifyCode(1));

        phoneCountdownView.setOnClickListener(v -> sendVerifyCode(2));

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                submitVerification();
            }
        });
        // Sets the initial enabled state from the fields as they are when the view is created.
        refreshConfirmButton();
    }

    // 给文字加下划线
    public static void underlineText(TextView view) {
        // OR keeps the existing paint flags, such as anti-aliasing, and only adds the underline.
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Safe to call before bindViews, where it does nothing. An empty subtitle hides the subtitle
     * view, while an empty button text leaves the current label in place.
     */
    public final void updateSubtitleAndButton() {
        if (subtitleView != null) {
            if (TextUtils.isEmpty(subtitleText)) {
                subtitleView.setVisibility(GONE);
            } else {
                subtitleView.setVisibility(VISIBLE);
                subtitleView.setText(subtitleText);
            }
        }
        if (confirmButton != null && !TextUtils.isEmpty(buttonText)) {
            confirmButton.setText(buttonText);
        }
    }

    public final void refreshUserInfo() {
        // With no cached user info, the method returns and every section keeps the visibility it
        // had before.
        UserInfoEntity userInfoEntity = UserUtil.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return;
        }

        // A section is shown only when its status is 1. The Google section also requires isGaBind,
        // and the payment section also requires businessType 13 or 14.
        phoneAuthLayout.setVisibility(userInfoEntity.getCellStatus() == 1 ? VISIBLE : GONE);

        googleAuthLayout.setVisibility(userInfoEntity.isGaBind() && userInfoEntity.getGaStatus() == 1 ? VISIBLE : GONE);

        emailAuthLayout.setVisibility(userInfoEntity.getEmailStatus() == 1 ? VISIBLE : GONE);

        payPwdLayout.setVisibility((businessType == 13 || businessType == 14) && userInfoEntity.getPaymentStatus() == 1 ?
                VISIBLE : GONE);

        // Both hint texts use the masked contact values, so the full email and phone number are
        // never shown here.
        verifyTipsView.setText(getContext().getResources().getString(R.string.email_address_will_receive_code, userInfoEntity.getMaskedEmail()));
        phoneVerifyTipsView.setText(getContext().getResources().getString(R.string.mobile_will_receive_code, userInfoEntity.getMaskedCell()));
        // Must run after the phone section's visibility is set, because applyMailGuideState reads
        // it.
        applyMailGuideState(userInfoEntity);
        refreshConfirmButton();

    }

    /**
     * Resolves the guide state and email, then shows the tip only when the guide is enabled, the
     * phone section is visible and the state is not NONE.
     */
    public final void applyMailGuideState(UserInfoEntity userInfoEntity) {
        mailGuideState = PhoneCodeMailGuide.resolve(userInfoEntity);
        emailAddress = userInfoEntity == null ? null : userInfoEntity.getEmail();
        boolean phoneCodeDisplayed = phoneAuthLayout.getVisibility() == VISIBLE;
        if (showPhoneCodeMailGuide && phoneCodeDisplayed
                && mailGuideState != PhoneCodeMailGuide.State.NONE) {
            showMailGuideTip();
        } else {
            phoneCodeMailTipView.setVisibility(GONE);
        }
    }

    /**
     * Picks the text and action strings for VERIFIED, UNBOUND or UNVERIFIED; any other state hides
     * the tip. A tip whose text is blank after trimming is hidden too.
     */
    public final void showMailGuideTip() {
        int textResId;
        int actionResId;
        if (mailGuideState == PhoneCodeMailGuide.State.VERIFIED) {
            textResId = R.string.phone_code_mail_verified;
            actionResId = R.string.phone_code_mail_view;
        } else if (mailGuideState == PhoneCodeMailGuide.State.UNBOUND) {
            textResId = R.string.phone_code_mail_unbound_sheet;
            actionResId = R.string.phone_code_mail_unverified_go;
        } else if (mailGuideState == PhoneCodeMailGuide.State.UNVERIFIED) {
            textResId = R.string.phone_code_mail_unverified;
            actionResId = R.string.phone_code_mail_unverified_go;
        } else {
            phoneCodeMailTipView.setVisibility(GONE);
            return;
        }

        CharSequence tipText = getContext().getText(textResId);
        String tipString = tipText == null ? "" : tipText.toString();
        if (TextUtils.isEmpty(tipString.trim())) {
            phoneCodeMailTipView.setVisibility(GONE);
            return;
        }
        // For VERIFIED, the text is formatted with the masked email and that substring is made
        // bold. If indexOf cannot find it, the text is shown without bold.
        if (mailGuideState == PhoneCodeMailGuide.State.VERIFIED) {
            String maskedEmail = PhoneCodeMailGuide.mask(emailAddress);
            String formattedTip = getContext().getString(textResId, maskedEmail);
            SpannableString spannableString = new SpannableString(formattedTip);
            int start = formattedTip.indexOf(maskedEmail);
            if (start >= 0) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + maskedEmail.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            phoneCodeMailTipTextView.setText(PhoneCodeMailGuide.withLeadingIcon(getContext(), spannableString));
        } else {
            phoneCodeMailTipTextView.setText(PhoneCodeMailGuide.withLeadingIcon(getContext(), tipString));
        }
        // The action link needs a non-empty label; in the VERIFIED state,
        // PhoneCodeMailGuide.isRecognized must also accept the email. Otherwise only the link is
        // hidden and the tip still shows.
        if (actionResId != 0 && !TextUtils.isEmpty(getContext().getString(actionResId))
                && (mailGuideState != PhoneCodeMailGuide.State.VERIFIED || PhoneCodeMailGuide.isRecognized(emailAddress))) {
            phoneCodeMailTipActionView.setVisibility(VISIBLE);
            phoneCodeMailTipActionView.setText(getContext().getString(actionResId));
        } else {
            phoneCodeMailTipActionView.setVisibility(GONE);
        }
        phoneCodeMailTipView.setVisibility(VISIBLE);
    }

    /**
     * Rules are checked in order and the first one that fails disables the button. For example, a
     * visible email section holding "12345" disables it whatever the other fields hold. State 0
     * never disables; only a -1 from a rejected pre-check does.
     */
    public final void refreshConfirmButton() {
        if (emailAuthLayout.getVisibility() == VISIBLE && (TextUtils.isEmpty(verifyCodeEdit.getText()) || verifyCodeEdit.getText().toString().length() < 6)) {//邮箱认证
            confirmButton.setEnabled(false);
        } else if (emailAuthLayout.getVisibility() == VISIBLE && emailCheckState == -1) {
            confirmButton.setEnabled(false);
        } else if (phoneAuthLayout.getVisibility() == VISIBLE && (TextUtils.isEmpty(phoneVerifyCodeEdit.getText()) || phoneVerifyCodeEdit.getText().toString().length() < 6)) {//手机认证
            confirmButton.setEnabled(false);
        } else if (phoneAuthLayout.getVisibility() == VISIBLE && phoneCheckState == -1) {
            confirmButton.setEnabled(false);
        } else if (googleAuthLayout.getVisibility() == VISIBLE && (TextUtils.isEmpty(googleVerifyCodeEdit.getText()) || googleVerifyCodeEdit.getText().toString().length() < 6)) {//谷歌认证
            confirmButton.setEnabled(false);
        } else if (payPwdLayout.getVisibility() == VISIBLE && (TextUtils.isEmpty(payPwdEdit.getText()) || payPwdEdit.getText().toString().length() < 8)) { //交易密码
            confirmButton.setEnabled(false);
        } else if (payPwdLayout.getVisibility() == VISIBLE && payCheckState == -1) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * Walks the same order as refreshConfirmButton. Any email, phone or payment field still at
     * state 0 starts a pre-check with autoConfirm true, whose success calls this method again.
     * With email and phone both at 0, the first call checks email, the next checks phone, and the
     * third reaches the final branch.
     */
    public final void submitVerification() {
        submitting = true;
        // An empty visible field stops the submit with a toast and clears submitting; nothing is
        // sent.
        if (emailAuthLayout.getVisibility() == VISIBLE && TextUtils.isEmpty(verifyCodeEdit.getText())) {
            submitting = false;
            Toaster.show(R.string.please_input_email_verify_code);
        } else if (emailAuthLayout.getVisibility() == VISIBLE && emailCheckState == 0) {
            preCheckVerifyCode(1, !TextUtils.isEmpty(verifyCodeEdit.getText()) ? verifyCodeEdit.getText().toString() : "", true);
        } else if (phoneAuthLayout.getVisibility() == VISIBLE && TextUtils.isEmpty(phoneVerifyCodeEdit.getText())) {
            submitting = false;
            Toaster.show(R.string.please_input_phone_verify_code);
        } else if (phoneAuthLayout.getVisibility() == VISIBLE && phoneCheckState == 0) {
            preCheckVerifyCode(2, !TextUtils.isEmpty(phoneVerifyCodeEdit.getText()) ? phoneVerifyCodeEdit.getText().toString() : "", true);
        } else if (googleAuthLayout.getVisibility() == VISIBLE && TextUtils.isEmpty(googleVerifyCodeEdit.getText())) {
            submitting = false;
            Toaster.show(R.string.please_input_google_verify_code);
        } else if (payPwdLayout.getVisibility() == VISIBLE && TextUtils.isEmpty(payPwdEdit.getText())) {
            submitting = false;
            Toaster.show(R.string.please_input_pay_pwd);
        } else if (payPwdLayout.getVisibility() == VISIBLE && payCheckState == 0) {
            preCheckVerifyCode(4, !TextUtils.isEmpty(payPwdEdit.getText()) ? payPwdEdit.getText().toString() : "", true);
        } else {
            // Hidden or empty fields are passed as empty strings. finally clears submitting even
            // if the listener throws, and this path does not dismiss the sheet.
            if (!checkOnServer) {
                try {
                    if (confirmListener != null) {
                        confirmListener.onConfirm(TextUtils.isEmpty(verifyCodeEdit.getText()) ? "" : verifyCodeEdit.getText().toString(), TextUtils.isEmpty(googleVerifyCodeEdit.getText()) ? "" : googleVerifyCodeEdit.getText().toString(), TextUtils.isEmpty(phoneVerifyCodeEdit.getText()) ? "" : phoneVerifyCodeEdit.getText().toString(), !TextUtils.isEmpty(payPwdEdit.getText()) ? payPwdEdit.getText().toString() : "");
                    }
                } finally {
                    submitting = false;
                }
            } else {
                // On this path, submitting is cleared in the request's onEnd rather than here.
                requestVerifyCodeCheck(TextUtils.isEmpty(verifyCodeEdit.getText()) ? "" : verifyCodeEdit.getText().toString(), TextUtils.isEmpty(googleVerifyCodeEdit.getText()) ? "" : googleVerifyCodeEdit.getText().toString(), TextUtils.isEmpty(phoneVerifyCodeEdit.getText()) ? "" : phoneVerifyCodeEdit.getText().toString(), !TextUtils.isEmpty(payPwdEdit.getText()) ? payPwdEdit.getText().toString() : "");
            }
        }
    }


    /**
     * Area, phone and email are filled only when the matching status is 1; otherwise they are sent
     * as null. The captcha runs first, and its result is handed to requestVerifyCodeSend.
     */
    public final void sendVerifyCode(int verifyType) {
//        type 1发送邮箱验证码 2发送手机验证码
        String area = UserUtil.getInstance().getUserInfo().getCellStatus() == 1 ? UserUtil.getInstance().getUserInfo().getCellZd() : null;
        String phone = UserUtil.getInstance().getUserInfo().getCellStatus() == 1 ? UserUtil.getInstance().getUserInfo().getCell() : null;
        String email = UserUtil.getInstance().getUserInfo().getEmailStatus() == 1 ? UserUtil.getInstance().getUserInfo().getEmail() : null;

        if (verifyCodeCaptcha == null) {
            verifyCodeCaptcha = new VerifyCodeCaptcha(activity);
        }
        // The captcha and generation are captured as locals, so the callback uses this showing's
        // values even if the fields change later.
        VerifyCodeCaptcha captcha = verifyCodeCaptcha;
        int generation = showGeneration;
        captcha.enqueue(verifyType, entity -> requestVerifyCodeSend(
                generation,
                captcha,
                verifyType,
                area,
                phone,
                email,
                entity));
    }

    /**
     * The payment password is XXTEA-encrypted to Base64 and the encrypt flag set only when it is
     * non-empty; otherwise it is sent as null. On success the returned code goes to
     * onTokenReceived and the sheet dismisses; a missing payload shows a toast and keeps it open.
     */
    public final void requestVerifyCodeCheck(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
        EasyHttp.post(activity)
                .api(new VerifyCodeCheckApi()
                        .setVerifyCode(verifyCode)
                        .setBusinessType(businessType)
                        .setGaVerifyCode(gaVerifyCode)
                        .setCellVerifyCode(cellVerifyCode)
                        .setEncrypt(!TextUtils.isEmpty(paymentPassword))
                        .setPaymentPassword(TextUtils.isEmpty(paymentPassword) ? null : XXTEA.encryptToBase64String(paymentPassword, "XXTEA_KEY_PLACEHOLDER")))
                .request(new HttpCallback<HttpData<VerifyCodeCheckApi.Bean>>(activity) {

                    // Leaves out super.onStart, so whatever the base callback does when a request
                    // starts does not run for this request.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                        submitting = false;
                    }

                    @Override
                    public void onSucceed(HttpData<VerifyCodeCheckApi.Bean> data) {
                        if (data == null || data.getData() == null) {
                            Toaster.show(R.string.verify_code_error);
                            return;
                        }
                        if (confirmListener != null) {
                            confirmListener.onTokenReceived(data.getData().getCode());
                        }
                        CommonVerifyBottomPopup.this.dismiss();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * The state is reset to 0 before sending, so a stale pass or failure is not read while the
     * request is pending. Only verifyType 4, the payment password, is encrypted.
     */
    public final void preCheckVerifyCode(int verifyType, String verifyCode, boolean autoConfirm) {
//        type 1邮箱认证 2手机认证 4支付密码
        if (verifyType == 1) {
            emailCheckState = 0;
        } else if (verifyType == 2) {
            phoneCheckState = 0;
        } else if (verifyType == 4) {
            payCheckState = 0;
        }

        EasyHttp.post(activity)
                .api(new VerifyCodePreCheckApi()
                        .setVerifyCode(verifyType == 4 ? XXTEA.encryptToBase64String(verifyCode, "XXTEA_KEY_PLACEHOLDER") : verifyCode)
                        .setBusinessType(businessType)
                        .setVerifyType(verifyType)
                        .setEncrypt(verifyType == 4))
                .request(new HttpCallback<HttpData<Void>>(activity) {
                    // The base callback's start and end handling runs only for submit-driven
                    // checks; checks started by focus loss stay quiet.
                    @Override
                    public void onStart(Call call) {
                        if (autoConfirm)
                            super.onStart(call);
                    }

                    @Override
                    public void onEnd(Call call) {
                        if (autoConfirm)
                            super.onEnd(call);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // A result counts only if the field still holds the value that was sent.
                        // For example, if "123456" was sent and the field now reads "123457", the
                        // result is dropped and the state stays 0, already reset by the text
                        // watcher.
                        String currentCode = verifyType == 1 ? String.valueOf(verifyCodeEdit.getText())
                                : verifyType == 2 ? String.valueOf(phoneVerifyCodeEdit.getText())
                                : String.valueOf(payPwdEdit.getText());
                        if (!verifyCode.equals(currentCode)) {
                            if (autoConfirm) {
                                submitting = false;
                            }
                            return;
                        }
                        if (verifyType == 1) {
                            emailCheckState = 1;
                            emailStateTipsView.setVisibility(GONE);
                        } else if (verifyType == 2) {
                            phoneCheckState = 1;
                            phoneStateTipsView.setVisibility(GONE);
                        } else if (verifyType == 4) {
                            payCheckState = 1;
                            paymentStateTipsView.setVisibility(GONE);
                        }

                        // The button is refreshed before the re-entry check, so submit continues
                        // only when every rule now passes; otherwise submitting is cleared.
                        refreshConfirmButton();
                        if (autoConfirm && confirmButton.isEnabled()) {
                            submitVerification();
                        } else if (autoConfirm) {
                            submitting = false;
                        }

                    }

                    // A ResultException with code 528 for email, or 657 for phone or payment,
                    // marks that field -1 and shows its tip; other codes go to the base handler.
                    // Errors that are not a ResultException are reported only for submit-driven
                    // checks.
                    @Override
                    public void onFail(Exception e) {
                        if (autoConfirm) {
                            submitting = false;
                        }
                        if (e instanceof ResultException) {
                            if (verifyType == 1) {
                                if (((HttpData) ((ResultException) e).getData()).getCode() != 528) {
                                    super.onFail(e);
                                } else {
                                    emailStateTipsView.setVisibility(VISIBLE);
                                    emailCheckState = -1;
                                }
                            } else if (verifyType == 2) {
                                if (((HttpData) ((ResultException) e).getData()).getCode() != 657) {
                                    super.onFail(e);
                                } else {
                                    phoneStateTipsView.setVisibility(VISIBLE);
                                    phoneCheckState = -1;
                                }
                            } else if (verifyType == 4) {
                                if (((HttpData) ((ResultException) e).getData()).getCode() != 657) {
                                    super.onFail(e);
                                } else {
                                    paymentStateTipsView.setVisibility(VISIBLE);
                                    payCheckState = -1;
                                }
                            }
                        } else if (autoConfirm) {
                            super.onFail(e);
                        }
                        refreshConfirmButton();
                    }
                });
    }

    /**
     * Callback invoked from onDismiss; set through setOnDismissListener.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void onCreate() {
        bindViews();
    }

    /**
     * On ACTION_DOWN, records whether the raw screen point falls inside the enabled, visible
     * confirm button. The flag is cleared on UP or CANCEL in finally, so listeners run while the
     * event is dispatched still see it set.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && confirmButton != null) {
            int[] location = new int[2];
            confirmButton.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1],
                    location[0] + confirmButton.getWidth(),
                    location[1] + confirmButton.getHeight());
            pressedOnConfirm = confirmButton.isEnabled()
                    && confirmButton.isShown()
                    && rect.contains((int) event.getRawX(), (int) event.getRawY());
        }
        try {
            return super.dispatchTouchEvent(event);
        } finally {
            if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                pressedOnConfirm = false;
            }
        }
    }

    /**
     * Returns the first clip item coerced to text, or an empty string when there is no clip, no
     * item, or no text.
     */
    public CharSequence readClipboardText() {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence paste = clip.getItemAt(0).coerceToText(getContext());
            if (null != paste) {
                return paste;
            }
        }
        return "";
    }

    /**
     * Resets the submit flags and starts a new generation on every show. User info is re-read
     * because sections or the mail guide may have changed since the last showing.
     */
    @Override
    public void onShow() {
        submitting = false;
        pressedOnConfirm = false;
        showGeneration++;
        refreshUserInfo();
    }

    /**
     * Bumping the generation and invalidating the captcha makes pending send flows drop their
     * results. The keyboard is then hidden for each input field.
     */
    @Override
    public void onDismiss() {
        showGeneration++;
        if (verifyCodeCaptcha != null) {
            verifyCodeCaptcha.invalidateRequests();
        }
        KeyboardUtils.hideSoftInput(verifyCodeEdit);
        KeyboardUtils.hideSoftInput(googleVerifyCodeEdit);
        KeyboardUtils.hideSoftInput(phoneVerifyCodeEdit);
        KeyboardUtils.hideSoftInput(payPwdEdit);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    /**
     * The captcha is released and the countdowns are stopped and cleared, so neither keeps running
     * after the view is destroyed.
     */
    @Override
    public void onDestroy() {
        if (verifyCodeCaptcha != null) {
            verifyCodeCaptcha.release();
            verifyCodeCaptcha = null;
        }
        super.onDestroy();
        if (emailCountdownView != null) {
            emailCountdownView.stop();
            emailCountdownView = null;
        }
        if (phoneCountdownView != null) {
            phoneCountdownView.stop();
            phoneCountdownView = null;
        }
    }

    public final boolean isInteractive() {
        // popupStatus is the XPopup state; pre-checks from focus loss need the sheet fully shown
        // and no submit or confirm press under way.
        return popupStatus == PopupStatus.Show && !pressedOnConfirm && !submitting;
    }

    public final void openBindEmail() {
        // The bind-email sheet reports back through refreshUserInfoIfAttached, so a sheet that has
        // already closed is not refreshed.
        BindEmailBottomPopup.start(activity, this::refreshUserInfoIfAttached);
    }

    public final void refreshUserInfoIfAttached() {
        if (isShow()) {
            refreshUserInfo();
        }
    }

    /**
     * Generation and isShow are checked again after the captcha, because the sheet may have closed
     * while it ran. Either way the verifyType's queued id is removed, either here or in onEnd.
     */
    public final void requestVerifyCodeSend(int generation, VerifyCodeCaptcha captcha,
                                       int verifyType, String area, String phone,
                                       String email, GeeEntity entity) {
        if (!isShow() || generation != showGeneration) {
            captcha.removeQueuedId(verifyType);
            return;
        }
        EasyHttp.post(activity)
                .api(new VerifyCodeUserApi()
                        .setCellZd(area)
                        .setCell(phone)
                        .setEmail(email)
                        .setBusinessType(businessType)
                        .setVerifyType(verifyType)
                        .setLotNumber(entity.getLotNumber())
                        .setCaptchaOutput(entity.getCaptchaOutput())
                        .setPassToken(entity.getPassToken())
                        .setGenTime(entity.getGenTime()))
                .request(new HttpCallback<HttpData<Void>>(activity) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The countdown starts only if the same showing is still open, but the
                        // toast and tracking happen on every success.
                        if (verifyType == 1
                                && CommonVerifyBottomPopup.this.isShow()
                                && generation == showGeneration) {
                            emailCountdownView.start();
                        } else if (verifyType == 2
                                && CommonVerifyBottomPopup.this.isShow()
                                && generation == showGeneration) {
                            phoneCountdownView.start();
                        }
                        SensorsDataUtils.trackVerificationCodeEvent(verifyType == 1 ? "Email" : "Phone",
                                VerifyCodeUserApi.getBusinessTypeName(businessType), true, null);
                        Toaster.show(R.string.common_code_send_hint);
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Runs after both success and failure, so the same verifyType can be
                        // queued again afterwards.
                        super.onEnd(call);
                        captcha.removeQueuedId(verifyType);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        SensorsDataUtils.trackVerificationCodeEvent(verifyType == 1 ? "Email" : "Phone",
                                VerifyCodeUserApi.getBusinessTypeName(businessType), false, e.getMessage());
                    }
                });
    }

    /**
     * 确认按钮文字
     */
    public CommonVerifyBottomPopup setTitleResId(int titleResId) {
        // Resolves the string resource and passes it to setTitle.
        return setTitle(getContext().getString(titleResId));
    }

    public CommonVerifyBottomPopup setTitle(CharSequence title) {
        // Writes buttonText, so this sets the confirm button's label, not titleView.
        buttonText = title;
        updateSubtitleAndButton();
        return this;
    }

    public CommonVerifyBottomPopup setShowPhoneCodeMailGuide(boolean showPhoneCodeMailGuide) {
        // Takes effect the next time applyMailGuideState runs, for example on the next onShow.
        this.showPhoneCodeMailGuide = showPhoneCodeMailGuide;
        return this;
    }

    /**
     * 副标题
     */
    public CommonVerifyBottomPopup setSubtitle(CharSequence subtitle) {
        // Stored and applied at once if the views exist; otherwise it is applied when bindViews
        // runs.
        subtitleText = subtitle;
        updateSubtitleAndButton();
        return this;
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * onConfirm always receives all four values, with empty strings for empty or hidden fields.
     * onTokenReceived gets the code returned by VerifyCodeCheckApi.
     */
    public interface OnConfirmClickListener {
        void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword);

        void onTokenReceived(String token);
    }

}

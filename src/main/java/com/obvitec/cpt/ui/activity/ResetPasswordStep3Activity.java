/*
 * Final step of a password reset: the user types a new password twice, the code checks it locally,
 * then submits it encrypted together with the email or phone target and the verification code
 * passed in by start. Taps go through an AOP join point into the real click body, which validates
 * the input and calls resetPassword. In the normal flow, resetPassword sets mPendingResetPassword
 * and runs a Geetest captcha whose success callback sends the request. In the forced flow no
 * captcha is used; if no code is held, a bottom popup collects and checks one first.
 * mResetInFlight and the disabled commit button block a second submit until the request ends.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CptConfigEntity;
import com.obvitec.cpt.entity.GeeEntity;
import com.obvitec.cpt.http.cptapi.FindPasswordConfirmPasswordApi;
import com.obvitec.cpt.http.cptapi.PublicConfigApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeNoUserCheckApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.LoginVerifyBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.XXTEA;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;

/**
 *    desc   : 重置密码第三步
 */
public final class ResetPasswordStep3Activity extends AppActivity implements TextWatcher {

    /**
     * Extra keys shared by start and initData; the verify type is passed under the literal key
     * verify_type instead.
     */
    public static final String INTENT_KEY_CELL = "cell";
    public static final String INTENT_KEY_CELL_ZD = "cellZd";
    public static final String INTENT_KEY_EMAIL = "email";
    public static final String INTENT_KEY_VERIFYCODE = "verifyCode";
    public static final String INTENT_KEY_FORCE_RESET_PASSWORD = "forceResetPassword";

    /**
     * Overload for the normal, captcha-protected flow: forceResetPassword is false.
     */
    public static void start(Context context, int verify_type, String email, String cell, String cellZd, String verifyCode) {
        start(context, verify_type, email, cell, cellZd, verifyCode, false);
    }

    /**
     * verify_type later decides the request target: 1 selects email, and any other value selects
     * cell together with cellZd.
     */
    public static void start(Context context, int verify_type, String email, String cell, String cellZd, String verifyCode, boolean forceResetPassword) {
        Intent intent = new Intent(context, ResetPasswordStep3Activity.class);
        intent.putExtra(INTENT_KEY_FORCE_RESET_PASSWORD, forceResetPassword);
        intent.putExtra("verify_type", verify_type);
        intent.putExtra(INTENT_KEY_EMAIL, email);
        intent.putExtra(INTENT_KEY_CELL, cell);
        intent.putExtra(INTENT_KEY_CELL_ZD, cellZd);
        intent.putExtra(INTENT_KEY_VERIFYCODE, verifyCode);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private int mVerifyType;
    private String mCell;
    private String mCellZd;
    private String mEmailValue;
    private String mVerifyCodeValue;
    private boolean mForceResetPassword;
    /**
     * True from the moment requestResetPassword builds a request until that request's onEnd; while
     * it is set, resetPassword returns early, so a second tap cannot send a duplicate.
     */
    private boolean mResetInFlight;

    private PasswordClearEditText mPasswordView;
    private PasswordClearEditText mConfirmPasswordView;
    private TextView mLoginNowView;
    private AppCompatButton mCommitView;

    /**
     * 极验验证管理器
     */
    private GTCaptcha4Client mGeeVerifyClient;
    /**
     * Set by resetPassword just before the captcha is shown. The captcha success callback submits
     * only while it is true and clears it first, so one tap yields at most one request. It is also
     * cleared on captcha failure and in onDestroy.
     */
    private boolean mPendingResetPassword;

    private LinearLayout mPasswordStrengthLayout;
    private LinearLayout mPasswordStrengthLengthLayout;
    private LinearLayout mPasswordStrengthLetterLayout;
    private LinearLayout mPasswordStrengthNumberLayout;
    private LinearLayout mPasswordStrengthSpecialCharacterLayout;

    /**
     * Holds the last forced-reset code popup so showForceResetVerification can skip opening a
     * second one while this one is showing.
     */
    private LoginVerifyBottomPopup mForceResetVerifyPopup;

    /**
     * Built lazily on the first tap with double-checked locking; volatile makes the fully
     * configured point visible to other threads before they skip the synchronized block.
     */
    private volatile AndroidAopJoinPoint mOnClickJoinPoint;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_resetpassword_step3;
    }

    @Override
    public void initView() {
        mConfirmPasswordView = (PasswordClearEditText) findViewById(R.id.et_reset_confirm_password);
        mPasswordView = (PasswordClearEditText) findViewById(R.id.et_reset_password);
        mLoginNowView = (TextView) findViewById(R.id.reset_login_now);
        mCommitView = (AppCompatButton) findViewById(R.id.btn_reset_next);
        mPasswordStrengthLayout = (LinearLayout) findViewById(R.id.ll_password_strength);
        mPasswordStrengthLengthLayout = (LinearLayout) findViewById(R.id.ll_password_strength_length);
        mPasswordStrengthNumberLayout = (LinearLayout) findViewById(R.id.ll_password_strength_num);
        mPasswordStrengthLetterLayout = (LinearLayout) findViewById(R.id.ll_password_strength_letter);
        mPasswordStrengthSpecialCharacterLayout = (LinearLayout) findViewById(R.id.ll_password_strength_symbol);
        // Only the first password field drives the strength checklist; the confirmation field has
        // no watcher.
        mPasswordView.setTextWatcher(this);
        // The activity itself is the listener, so taps on both views reach onClick and from there
        // the join point.
        setOnClickListener(this, mLoginNowView, mCommitView);
    }

    @Override
    public void initData() {
        // Defaults to 1, which later selects the email as the target, when the extra is absent.
        mVerifyType = getIntent().getIntExtra("verify_type", 1);
        mCell = getIntent().getStringExtra(INTENT_KEY_CELL);
        mCellZd = getIntent().getStringExtra(INTENT_KEY_CELL_ZD);
        mEmailValue = getIntent().getStringExtra(INTENT_KEY_EMAIL);
        mVerifyCodeValue = getIntent().getStringExtra(INTENT_KEY_VERIFYCODE);
        mForceResetPassword = getIntent().getBooleanExtra(INTENT_KEY_FORCE_RESET_PASSWORD, false);
        // The forced flow never uses the captcha, so the client is prepared only for the normal
        // flow; this may first trigger a public config request.
        if (!mForceResetPassword) {
            //初始化极验验证
            initGeeVerify(false);
        }
    }

    @Override
    @AopKeep
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any throwable from the join point, checked ones included, is rethrown unchanged through
        // sneakyThrow rather than wrapped.
        try {
            // 通过 AOP 切点执行实际的点击逻辑
            if (mOnClickJoinPoint == null) {
                synchronized (this) {
                    if (mOnClickJoinPoint == null) {
                        // The point ties the activity class, the public onClick name and the body
                        // method name to the invoker set below, which calls the body with args[0]
                        // cast to View.
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_ResetPasswordStep3Activity$Invokebfb4c30f0825b44e5d25deff57f035f7",
                                ResetPasswordStep3Activity.class, "onClick",
                                "onClick$$b419f1be3151d6855e7914c4ee730196$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{View.class});
                        point.setParamNames(new String[]{"view"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ResetPasswordStep3Activity$Invokebfb4c30f0825b44e5d25deff57f035f7(), false);
                        mOnClickJoinPoint = point;
                    }
                }
            }
            // Runs the join point with the tapped view as its only argument; the body is reached
            // through the invoker.
            mOnClickJoinPoint.joinPointExecute(new Object[]{view}, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @AopKeep
    public final void onClick$$b419f1be3151d6855e7914c4ee730196$$AndroidAOP(View view) {
        // Checks run in order and stop at the first failure, showing one toast: empty password,
        // empty confirmation, length, uppercase, lowercase, digit, symbol, then mismatch. For
        // example, a 7-character password stops at the length check whatever else it contains.
        // Each early return logs the click itself, because the shared tracking call at the end is
        // skipped.
        if (view == mCommitView) {
            if (TextUtils.isEmpty(mPasswordView.getText())) {
                Toaster.show(R.string.please_input_password);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (TextUtils.isEmpty(mConfirmPasswordView.getText())) {
                Toaster.show(R.string.please_input_password_again);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String password = mPasswordView.getText().toString();
            String confirmPassword = mConfirmPasswordView.getText().toString();
            // Both bounds are inclusive: 8 and 30 characters pass, 7 and 31 are rejected.
            if (password.length() < 8 || password.length() > 30) {
                Toaster.show(R.string.password_length_error);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            else if (!RegexUtil.hasBigLetter(password)) {
                Toaster.show(R.string.password_no_big_letter);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            else if (!RegexUtil.hasSmallLetter(password)) {
                Toaster.show(R.string.password_no_small_letter);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            else if (!RegexUtil.hasNumber(password)) {
                Toaster.show(R.string.password_no_number);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            else if (!RegexUtil.hasSymbol(password)) {
                Toaster.show(R.string.password_no_symbol);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            else if (!password.equals(confirmPassword)) {
                Toaster.show(R.string.password_not_same);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // resetPassword adds the illegal-symbol check and repeats the mismatch check before
            // choosing the captcha path or the forced path.
            resetPassword();
        } else if (view == mLoginNowView) {
            // regist_next_page is read with a default of 1 and passed on to the login screen; this
            // screen then closes, so back does not return here.
            LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));
            finish();
        }
        // Reached after resetPassword, after the login branch and for any other view, so each of
        // these paths logs the click once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first so a captcha callback arriving during teardown cannot start a
        // request; the client is then destroyed and dropped.
        mPendingResetPassword = false;
        GTCaptcha4Client geeVerifyClient = mGeeVerifyClient;
        if (geeVerifyClient != null) {
            geeVerifyClient.destroy();
            mGeeVerifyClient = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化极验验证码
     */
    private void initGeeVerify(boolean isClick) {
        // Without the public config there is no captcha id. The config is fetched first, and this
        // method is re-entered from the fetch's success callback with the same isClick.
        if (ConfigUtil.getInstance().getPublicConfig() == null) {
            requestPublicConfig(isClick);
            return;
        }

        // The captcha language is zh when the app reports Chinese and en otherwise; the timeout of
        // 10000 and outside-touch cancelling are passed to the builder.
        GTCaptcha4Config config = new GTCaptcha4Config.Builder()
                .setDebug(false)
                .setLanguage(ConfigUtil.getInstance().isChinese(getContext()) ? "zh" : "en")
                .setTimeOut(10000)
                .setCanceledOnTouchOutside(true)
                .build();

        // Each call creates and stores a new client. When isClick is true the captcha is shown
        // right away, which is how a tap made before the client existed still gets its captcha.
        mGeeVerifyClient = GTCaptcha4Client.getClient(this)
                .init(ConfigUtil.getInstance().getPublicConfig().getCaptchaId(), config);

        if (isClick) {
            startGeeVerify();
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * 请求公共配置信息
     */
    private void requestPublicConfig(boolean isClick) {
        // Only onSucceed is overridden. After a failed fetch mGeeVerifyClient stays null, so the
        // next startGeeVerify starts this fetch again.
        EasyHttp.get(this)
                .api(new PublicConfigApi())
                .request(new HttpCallback<HttpData<CptConfigEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<CptConfigEntity> result) {
                        ConfigUtil.getInstance().setPublicConfig(result.getData());
                        initGeeVerify(isClick);
                    }
                });
    }

    private void startGeeVerify() {
        // Focus is cleared and the keyboard hidden before the captcha dialog opens.
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        KeyboardUtils.hideSoftInput(this);
        GTCaptcha4Client geeVerifyClient = mGeeVerifyClient;
        // No client yet, either because the config is still loading or a fetch failed: initialise
        // with isClick true so the captcha appears once the client exists, and stop here.
        if (geeVerifyClient == null) {
            initGeeVerify(true);
            return;
        }
        // On success the result JSON is parsed into a GeeEntity whose fields go into the reset
        // request. An unsuccessful answer or a null parse sends nothing and leaves
        // mPendingResetPassword as it was.
        geeVerifyClient.addOnSuccessListener(new GTCaptcha4Client.OnSuccessListener() {
                            @Override
                            public void onSuccess(boolean blOk, String result) {
                                if (blOk) {
                                    //验证成功
                                    GeeEntity bean = GsonFactory.getSingletonGson().fromJson(result, GeeEntity.class);
                                    if (bean != null) {
                                        // The pending flag is consumed before requesting, so only
                                        // the first successful pass after a tap submits.
                                        if (!mPendingResetPassword) {
                                            return;
                                        }
                                        mPendingResetPassword = false;
                                        requestResetPassword(bean);
                                    }
                                } else {
                                    //验证错误
                                    LogUtils.w("用户答案验证错误");
                                }
                            }
                        })
                        .addOnFailureListener(new GTCaptcha4Client.OnFailureListener() {

                            // A failure to start the captcha cancels the pending tap, so a later
                            // success without a new tap submits nothing.
                            @Override
                            public void onFailure(String error) {
                                //启动验证出错
                                mPendingResetPassword = false;
                                LogUtils.w(error);
                            }
                        })
                        .verifyWithCaptcha();
    }

    /**
     * 请求重置密码
     */
    private void requestResetPassword(GeeEntity geeEntity) {
        // Marks the request in flight and disables the button before building it; both are undone
        // in onEnd.
        mResetInFlight = true;
        mCommitView.setEnabled(false);
        FindPasswordConfirmPasswordApi api = new FindPasswordConfirmPasswordApi();
        api.setForceResetPassword(mForceResetPassword);
        // Both fields are XXTEA-encrypted with the same key and Base64-encoded. The text is read
        // from the views at send time, so edits made while the captcha was open are what gets
        // sent.
        api.setPassword(XXTEA.encryptToBase64String(mPasswordView.getText().toString(), "XXTEA_KEY_PLACEHOLDER"));
        api.setConfirmPassword(XXTEA.encryptToBase64String(mConfirmPasswordView.getText().toString(), "XXTEA_KEY_PLACEHOLDER"));
        // Verify type 1 sends the email as the target and any other value sends the phone number;
        // cellZd is sent in both cases.
        api.setTarget(mVerifyType == 1 ? mEmailValue : mCell);
        api.setCellZd(mCellZd);
        api.setVerifyType(mVerifyType);
        api.setVerifyCode(mVerifyCodeValue);
        // Captcha fields are attached only in the normal flow; the forced flow passes null and
        // relies on the verification code instead.
        if (!mForceResetPassword && geeEntity != null) {
            api.setCaptchaOutput(geeEntity.getCaptchaOutput());
            api.setGenTime(geeEntity.getGenTime());
            api.setLotNumber(geeEntity.getLotNumber());
            api.setPassToken(geeEntity.getPassToken());
        }
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // A forced reset logs the user out and goes to login; a normal reset just
                        // closes this step.
                        if (mForceResetPassword) {
                            Toaster.show(R.string.force_reset_success_login_again);
                            returnToLogin();
                        } else {
                            Toaster.show(R.string.reset_password_success);
                            finish();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        mResetInFlight = false;
                        mCommitView.setEnabled(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The server code is available only when the failure is a ResultException
                        // carrying HttpData. Otherwise errorCode stays 0 and none of the
                        // forced-reset branches match.
                        Object exceptionData = e instanceof ResultException ? ((ResultException) e).getData() : null;
                        int errorCode = 0;
                        if (exceptionData instanceof HttpData) {
                            errorCode = ((HttpData<?>) exceptionData).getCode();
                        }

                        // In the forced flow, code 694 discards the held verification code from
                        // both the field and the intent, since initData reads it from there. It
                        // then shows the default error and reopens the code popup for a new code.
                        if (mForceResetPassword && errorCode == 694) {
                            mVerifyCodeValue = null;
                            getIntent().removeExtra(INTENT_KEY_VERIFYCODE);
                            super.onFail(e);
                            showForceResetVerification();
                            return;
                        }

                        // Code 698 skips the default error and shows its own message before
                        // returning to login.
                        if (mForceResetPassword && errorCode == 698) {
                            Toaster.show(R.string.force_reset_submitted_login_again);
                            returnToLogin();
                            return;
                        }
                        // Code 504 shows the default error and then returns to login. Every other
                        // code, and every failure in the normal flow, only shows the default
                        // error.
                        if (mForceResetPassword && errorCode == 504) {
                            super.onFail(e);
                            returnToLogin();
                            return;
                        }

                        super.onFail(e);

                    }
                });
    }

    /**
     * Single submit entry point, called from the click body and again after a forced-reset code is
     * accepted. It re-checks the fields because the second caller does no validation of its own.
     */
    private void resetPassword() {
        // A tap while a request is in flight is ignored without a toast.
        if (mResetInFlight) {
            return;
        }
        // Both fields must pass the illegal-symbol check; either failing shows the same format
        // error naming the login password.
        if (!RegexUtil.checkPasswordIllegalSymbol(mPasswordView.getText().toString())) {
            Toaster.show(String.format(getString(R.string.field_format_error), getString(R.string.login_password)));
            return;
        }
        if (!RegexUtil.checkPasswordIllegalSymbol(mConfirmPasswordView.getText().toString())) {
            Toaster.show(String.format(getString(R.string.field_format_error), getString(R.string.login_password)));
            return;
        }
        if (!mPasswordView.getText().toString().equals(mConfirmPasswordView.getText().toString())) {
            Toaster.show(R.string.password_not_same);
            return;
        }
        // Forced flow, with no captcha. Without a stored code, the popup collects one and its
        // success handler calls back into this method; with a code, the request is sent directly.
        if (mForceResetPassword) {
            KeyboardUtils.hideSoftInput(this);
            if (TextUtils.isEmpty(mVerifyCodeValue)) {
                showForceResetVerification();
            } else {
                requestResetPassword(null);
            }
            return;
        }
        // Normal flow: mark the tap pending and show the captcha, whose success callback sends the
        // request.
        mPendingResetPassword = true;
        startGeeVerify();
    }

    private void returnToLogin() {
        // Logs out, removes cpt_markets_password from the face_account store and sets its
        // used_faceid to false. It then empties both fields and drops the verification code before
        // opening login and closing this screen.
        UserUtil.getInstance().logout();
        SPUtils.getInstance("face_account").remove("cpt_markets_password", true);
        SPUtils.getInstance("face_account").put("used_faceid", false, true);
        mPasswordView.setText("");
        mConfirmPasswordView.setText("");
        mVerifyCodeValue = null;
        getIntent().removeExtra(INTENT_KEY_VERIFYCODE);
        LoginActivity.start(this, getIntent().getIntExtra("regist_next_page", 1));
        finish();
    }

    private boolean checkPasswordStrength(String password) {
        // Hides the checklist for empty input. Each row is selected when its rule holds, and the
        // result is true only when all four rules hold. For example, a 5-character input leaves
        // the length row unselected and returns false whatever the other rows show.
        mPasswordStrengthLayout.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(password)) return false;
        password = mPasswordView.getText().toString();

        boolean passwordStrengthAvailable = true;
        boolean passwordStrengthLength = (password.length() >= 8 && password.length() <= 30);
        if (!passwordStrengthLength) {
            passwordStrengthAvailable = false;
        }
        mPasswordStrengthLengthLayout.setSelected(passwordStrengthLength);

        // The letter row needs both the uppercase and the lowercase check to pass, matching the
        // two separate checks in the click body.
        boolean passwordStrengthLetter = (RegexUtil.hasBigLetter(password) && RegexUtil.hasSmallLetter(password));
        if (!passwordStrengthLetter) {
            passwordStrengthAvailable = false;
        }
        mPasswordStrengthLetterLayout.setSelected(passwordStrengthLetter);
        boolean passwordStrengthNumber = RegexUtil.hasNumber(password);
        if (!passwordStrengthNumber) {
            passwordStrengthAvailable = false;
        }
        mPasswordStrengthNumberLayout.setSelected(passwordStrengthNumber);
        boolean passwordStrengthSymbol = RegexUtil.hasSymbol(password);
        if (!passwordStrengthSymbol) {
            passwordStrengthAvailable = false;
        }
        mPasswordStrengthSpecialCharacterLayout.setSelected(passwordStrengthSymbol);
        return passwordStrengthAvailable;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the password field itself and refreshes the checklist after every edit.
        checkPasswordStrength(mPasswordView.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Editable overload used by the watcher; it sets visibility the same way as the String
     * overload, then delegates to it.
     */
    private boolean checkPasswordStrength(Editable editable) {
        mPasswordStrengthLayout.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
        if (editable == null) return false;
        return checkPasswordStrength(editable.toString());
    }

    private void showForceResetVerification() {
        // A late callback arriving while the screen is closing must not show a popup attached to
        // it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LoginVerifyBottomPopup popup = mForceResetVerifyPopup;
        // Prevents a second popup when showing is requested while one is already open, for example
        // after a 694 failure.
        if (popup != null && popup.isPopupShowing()) {
            return;
        }
        // The popup gets the same target choice as the request (email for type 1, phone
        // otherwise), the business type 37 that checkForceResetCode also sends, a description, and
        // checkForceResetCode as the handler for the entered code.
        mForceResetVerifyPopup = new LoginVerifyBottomPopup(this,
                mVerifyType,
                mVerifyType == 1 ? mEmailValue : mCell,
                mCellZd,
                37,
                getString(R.string.force_reset_security_description),
                this::checkForceResetCode);

        // 配置并显示强制重置验证弹窗
        XPopup.Builder builder = new XPopup.Builder(ResetPasswordStep3Activity.this);
        // The popup does not dismiss on its own and does not open the keyboard. It dims the
        // background, closes on an outside touch and is destroyed on dismiss; these settings are
        // assigned straight onto the popup view before show.
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.shadowBgColor = ContextCompat.getColor(this, R.color.black30);
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView popupView = mForceResetVerifyPopup;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    private void checkForceResetCode(LoginVerifyBottomPopup popup, String verifyCode) {
        // Marks the popup busy during the check; onEnd clears the busy state only while the popup
        // is still showing.
        popup.setRequesting(true);
        EasyHttp.post(this)
                .api(new VerifyCodeNoUserCheckApi()
                        .setBusinessType(37)
                        .setVerifyType(mVerifyType)
                        .setTarget(mVerifyType == 1 ? mEmailValue: mCell)
                        .setCellZd(mCellZd)
                        .setVerifyCode(verifyCode))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // If the user closed the popup while the check ran, the result is dropped
                        // and nothing is submitted.
                        if (!popup.isPopupShowing()) {
                            return;
                        }
                        // The accepted code is stored in the field and in the intent, then
                        // resetPassword runs again. Because the code is no longer empty, it now
                        // sends the request directly.
                        mVerifyCodeValue = verifyCode;
                        getIntent().putExtra(INTENT_KEY_VERIFYCODE, mVerifyCodeValue);
                        popup.dismiss();
                        resetPassword();
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        if (popup.isPopupShowing()) {
                            popup.setRequesting(false);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Errors for a popup that is already closed are swallowed, so an abandoned
                        // check shows no toast.
                        if (!popup.isPopupShowing()) {
                            return;
                        }
                        super.onFail(e);
                    }
                });
    }

    /**
     * The cast to the type variable is unchecked and erased, so the throwable leaves unwrapped.
     * The declared RuntimeException is never returned; it only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

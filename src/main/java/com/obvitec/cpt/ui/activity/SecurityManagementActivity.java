/*
 * Screen for an account's security settings. It shows whether the email and phone are verified and
 * has switches for Google authenticator, email verification, phone verification and biometric
 * sign-in, plus rows for changing the login password, email, phone and payment password. Each
 * switch listener either calls an open API at once, opens a popup that returns a verification
 * token for a close or change, or sets the switch back with a toast. Successful server calls go
 * through requestUserSettings, which reloads the user info held by UserUtil and redraws every
 * control in refreshSwichState. Popup dismiss listeners also reload and redraw, so the switches
 * end up matching the reloaded user info.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SwitchButton;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.EmailVerifyCloseApi;
import com.obvitec.cpt.http.cptapi.EmailVerifyOpenApi;
import com.obvitec.cpt.http.cptapi.FaceIdCloseApi;
import com.obvitec.cpt.http.cptapi.FaceIdOpenApi;
import com.obvitec.cpt.http.cptapi.GaCloseApi;
import com.obvitec.cpt.http.cptapi.GaOpenApi;
import com.obvitec.cpt.http.cptapi.PhoneVerifyCloseApi;
import com.obvitec.cpt.http.cptapi.PhoneVerifyOpenApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.ui.popup.NoVerifyPhoneOrEmailBottomPopup;
import com.obvitec.cpt.ui.popup.SafeVerifySingleSelectBottomPopup;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.Executor;

public class SecurityManagementActivity extends AppActivity {

    private LinearLayout mModifyPasswordLayout;
    private TextView mModifyPassword;
    private LinearLayout mModifyEmailLayout;
    private TextView mModifyEmail;
    private LinearLayout mModifyPhoneLayout;
    private TextView mModifyPhaone;
    private LinearLayout mModifyPayPwdLayout;
    private TextView mModifyPayPwd;
    private LinearLayout mFaceidLayout;
    private SwitchButton mFaceidSwitch;
    private LinearLayout mEmailVerifyLayout;
    private LinearLayout mPhoneVerifyLayout;
    private SwitchButton mEmailVerifySwitch;
    private SwitchButton mPhoneVerifySwitch;
    private LinearLayout mGoogleLayout;
    private SwitchButton mGoogleSwitch;
    private ImageView mEmailVerifyStateIcon;
    private TextView mEmailVerifyStateText;
    private ShapeLinearLayout mEmailVerifyStateLayout;
    private TextView mEmailSubTitle;
    private ImageView mPhoneVerifyStateIcon;
    private TextView mPhoneVerifyStateText;
    private ShapeLinearLayout mPhoneVerifyStateLayout;
    private TextView mPhoneSubTitle;
    /**
     * Rebuilt on each initBiometricPrompt call; the callback captures the verification code given
     * for that call.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Last popup opened by showVerifyPopup, kept so requestUserSettings(true) can dismiss it after
     * a change succeeds.
     */
    private CommonVerifyBottomPopup mVerifyBottomPopup;
    /**
     * Last popup opened by showSafeVerifySinglePopup, kept for the same dismissal in
     * requestUserSettings(true).
     */
    private SafeVerifySingleSelectBottomPopup mSafeVerifySinglePopup;

    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityManagementActivity.class);
        // A Context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_security_management;
    }

    @Override
    public void initData() {
        // Draws the switches from whatever user info is already cached; onResume then reloads it
        // from the server and draws again.
        refreshSwichState();
    }

    @Override
    public void initView() {
        mModifyPasswordLayout = findViewById(R.id.modify_password_layout);
        mModifyPassword = findViewById(R.id.modify_password);
        mModifyEmailLayout = findViewById(R.id.modify_email_layout);
        mModifyEmail = findViewById(R.id.modify_email);
        mModifyPhoneLayout = findViewById(R.id.modify_phone_layout);
        mModifyPhaone = findViewById(R.id.modify_phone);
        mModifyPayPwdLayout = findViewById(R.id.modify_payment_pwd_layout);
        mModifyPayPwd = findViewById(R.id.modify_payment_pwd);
        mFaceidLayout = findViewById(R.id.faceid_layout);
        mFaceidSwitch = findViewById(R.id.faceid_switch);
        mEmailVerifyLayout = findViewById(R.id.email_verify_layout);
        mEmailVerifySwitch = findViewById(R.id.email_verify_switch);
        mPhoneVerifyLayout = findViewById(R.id.phone_verify_layout);
        mPhoneVerifySwitch = findViewById(R.id.phone_verify_switch);
        mGoogleLayout = findViewById(R.id.google_layout);
        mGoogleSwitch = findViewById(R.id.google_switch);
        mEmailVerifyStateIcon = findViewById(R.id.safe_email_state_icon);
        mEmailVerifyStateText = findViewById(R.id.safe_email_state_text);
        mEmailVerifyStateLayout = findViewById(R.id.safe_email_state_ll);
        mEmailSubTitle = findViewById(R.id.safe_email_subtitle);
        mPhoneVerifyStateIcon = findViewById(R.id.safe_phone_state_icon);
        mPhoneVerifyStateText = findViewById(R.id.safe_phone_state_text);
        mPhoneVerifyStateLayout = findViewById(R.id.safe_phone_state_ll);
        mPhoneSubTitle = findViewById(R.id.safe_phone_subtitle);
        // Google authenticator switch. Turning it on either enables an already bound authenticator
        // or starts binding, and turning it off needs another active method to verify with.
        mGoogleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (UserUtil.getInstance().getUserInfo() != null) {
                    if (isChecked) {
                        // When already bound, enabling needs no token and goes straight to the
                        // open request; otherwise a verified token must first open the binding
                        // screen.
                        if (UserUtil.getInstance().getUserInfo().isGaBind()) {
                            openGa();
                        } else {
                            // 31: 绑定谷歌验证
                            showVerifyPopup(31, true);
                        }
                    } else {
                        // Closing is allowed only if email or phone verification is still on, so
                        // at least one method stays active. For example, emailStatus 0 and
                        // cellStatus 1 opens the popup, while both at 0 falls to the branch below.
                        if (UserUtil.getInstance().getUserInfo().getEmailStatus() == 1 || UserUtil.getInstance().getUserInfo().getCellStatus() == 1) {
                            // 32: 关闭谷歌验证
                            showSafeVerifySinglePopup(32);
                        } else {
                            // No other method is on, so the switch is put back to on and the user
                            // is told one verification must stay enabled.
                            mGoogleSwitch.setChecked(true, false);
                            toast(R.string.one_safe_verify);
                        }
                    }
                } else {
                    toast(R.string.load_userinfo_fail);
                }
            }
        });
        // Email verification switch. It can be enabled only once the email itself is verified
        // (isAuthBit1Set), and disabled only when Google or phone verification remains on.
        mEmailVerifySwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (UserUtil.getInstance().getUserInfo() != null) {
                    if (isChecked) {
                        if (UserUtil.getInstance().getUserInfo().isAuthBit1Set()) {
                            openEmailVerify();
                        } else {
                            // The email is not verified yet: the popup offers to change the email
                            // instead, and the switch goes back to off because nothing was
                            // enabled.
                            showNoVerifyPhoneOrEmailPopup(1);
                            mEmailVerifySwitch.setChecked(false, false);
                        }
                    } else {
                        // Same rule as for Google: gaStatus 0 with cellStatus 1 still allows
                        // closing through popup 26; both at 0 keeps the switch on.
                        if (UserUtil.getInstance().getUserInfo().getGaStatus() == 1 || UserUtil.getInstance().getUserInfo().getCellStatus() == 1) {
                            // 26: 关闭邮箱验证
                            showSafeVerifySinglePopup(26);
                        } else {
                            mEmailVerifySwitch.setChecked(true, false);
                            toast(R.string.one_safe_verify);
                        }
                    }
                } else {
                    toast(R.string.load_userinfo_fail);
                }
            }
        });
        // Phone verification switch, mirroring the email one: isAuthBit2Set gates enabling, and
        // Google or email verification must stay on before disabling.
        mPhoneVerifySwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (UserUtil.getInstance().getUserInfo() != null) {
                    if (isChecked) {
                        if (UserUtil.getInstance().getUserInfo().isAuthBit2Set()) {
                            openPhoneVerify();
                        } else {
                            // The phone is not verified: offer the change-phone flow (choice 2)
                            // and set the switch back to off.
                            showNoVerifyPhoneOrEmailPopup(2);
                            mPhoneVerifySwitch.setChecked(false, false);
                        }
                    } else {
                        if (UserUtil.getInstance().getUserInfo().getGaStatus() == 1 || UserUtil.getInstance().getUserInfo().getEmailStatus() == 1) {
                            // 24: 关闭短信验证
                            showSafeVerifySinglePopup(24);
                        } else {
                            mPhoneVerifySwitch.setChecked(true, false);
                            toast(R.string.one_safe_verify);
                        }
                    }
                } else {
                    toast(R.string.load_userinfo_fail);
                }
            }
        });
        // Biometric switch. Both directions are passed a null verification code, so they take the
        // local-only branches of initBiometricPrompt and closeFaceId.
        mFaceidSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (UserUtil.getInstance().getUserInfo() != null) {
                    if (isChecked) {
                        initBiometricPrompt(null);
                    } else {
                        closeFaceId(null);
                    }
                } else {
                    // Without user info the toggle is undone by setting the opposite of the new
                    // state.
                    mFaceidSwitch.setChecked(!isChecked, false);
                    toast(R.string.load_userinfo_fail);
                }
            }
        });
        // The four rows whose taps are handled by onClick below.
        setOnClickListener(mModifyEmailLayout, mModifyPasswordLayout, mModifyPhoneLayout, mModifyPayPwdLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because the user can add or remove biometrics in system settings
        // while this screen is in the background.
        checkFaceRecognitionSupport();
        // false leaves any open popup in place, because no change has just been made here.
        requestUserSettings(false);
    }

    /**
     * Shows the biometric row only when the device can authenticate with a weak-class biometric.
     */
    private void checkFaceRecognitionSupport() {
        if (mFaceidLayout != null) {
            BiometricManager biometricManager = BiometricManager.from(this);
            // BIOMETRIC_WEAK matches the authenticators later passed to the prompt builder, so the
            // row is shown only when the prompt can actually run.
            int result = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);

            // Result codes not listed here leave the row's visibility as it was.
            switch (result) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    // 设备支持生物识别，显示生物识别验证框
                    mFaceidLayout.setVisibility(View.VISIBLE);
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    // 设备未配备生物识别硬件，隐藏生物识别验证框
                    mFaceidLayout.setVisibility(View.GONE);
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    // 硬件不可用，隐藏生物识别验证框
                    mFaceidLayout.setVisibility(View.GONE);
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    // 设备未录入任何生物识别，隐藏生物识别验证框
                    mFaceidLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Shows the system biometric prompt. With an empty verifyCode a success only marks biometrics
     * as on in the cached user info. With a non-empty code, which comes from showVerifyPopup type
     * 1, a success sends openFaceId with that code.
     */
    private void initBiometricPrompt(final String verifyCode) {
        Executor executor = ContextCompat.getMainExecutor(this);
        // The main-thread executor lets the callbacks touch views and toasts directly.
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Errors, including the negative Cancel button, redraw from cached user info,
                // which turns the switch back off when faceStatus is still 0.
                refreshSwichState();
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for each rejected attempt while the prompt stays open, so the switch is
                // redrawn from cached state each time.
                refreshSwichState();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                // Local path: no server request is made, and only the cached entity's faceStatus
                // changes before the redraw.
                if (TextUtils.isEmpty(verifyCode)) {
                    UserInfoEntity userInfoEntity = UserUtil.getInstance().getUserInfo();
                    if (userInfoEntity == null) {
                        mFaceidSwitch.setChecked(false, false);
                        toast(R.string.load_userinfo_fail);
                        return;
                    } else {
                        userInfoEntity.setFaceStatus(1);
                        refreshSwichState();
                    }
                } else {
                    // Server path: the token from the verification popup authorises the open
                    // request, and its success reloads user info.
                    openFaceId(verifyCode);
                }
            }
        });
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        builder.setTitle(getString(R.string.safe_verify));
        builder.setSubtitle(getString(R.string.biometric_verify));
        builder.setDescription(getString(R.string.biometric_verify_desc));
        // A negative button is required when only biometric authenticators are allowed; tapping it
        // arrives as onAuthenticationError.
        builder.setNegativeButtonText(getString(R.string.cancel));
        promptInfo = builder.build();
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * 展示验证方式选择弹窗
     *
     * @param verifyPopuptype 验证类型
     */
    private void showVerifyPopup(int verifyPopuptype, final boolean isShow) {
        // Opens the verification popup for one operation type. The token it returns is routed by
        // that type to a screen (18 payment password, 30 email, 29 phone, 5 login password, 31
        // Google binding) or to a request (1 biometric on, 2 biometric off, 26 email off, 24 phone
        // off, 32 Google off).
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.popupInfo.isViewMode = false;
        //设置没有阴影背景
        builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;
        // verifyPopuptype is captured by the listener, so the token is always routed by the type
        // the popup was opened with.
        CommonVerifyBottomPopup commonVerifyPopup = new CommonVerifyBottomPopup(SecurityManagementActivity.this, verifyPopuptype, isShow, new CommonVerifyBottomPopup.OnConfirmClickListener() {
            @Override
            public void onTokenReceived(String token) {
                // An empty token is treated as a failed verification and nothing is started.
                if (!TextUtils.isEmpty(token)) {
                    // 根据验证类型执行对应操作
                    if (verifyPopuptype == 18) {
                        ModifyPaymentPasswordActivity.start(SecurityManagementActivity.this, token);
                    } else if (verifyPopuptype == 1) {
                        initBiometricPrompt(token);
                    } else if (verifyPopuptype == 2) {
                        closeFaceId(token);
                    } else if (verifyPopuptype == 26) {
                        closeEmailVerify(token);
                    } else if (verifyPopuptype == 24) {
                        closePhoneVerify(token);
                    } else if (verifyPopuptype == 30) {
                        ModifyEmailActivity.start(getContext(), token);
                    } else if (verifyPopuptype == 29) {
                        ModifyPhoneActivity.start(getContext(), token);
                    } else if (verifyPopuptype == 5) {
                        ModifyPasswordActivity.start(SecurityManagementActivity.this.getContext(), token);
                    } else if (verifyPopuptype == 32) {
                        closeGa(token);
                    } else if (verifyPopuptype == 31) {
                        BindGoogleAuthActivity.start(SecurityManagementActivity.this, token);
                    }
                } else {
                    toast(R.string.verify_code_error);
                }
            }

            @Override
            public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
            }
        });
        // The popup takes the builder's settings object: not in view mode, no automatic soft
        // keyboard and no automatic dismiss.
        commonVerifyPopup.popupInfo = builder.popupInfo;
        commonVerifyPopup.show();
        // Saved after show so a later successful request can close this popup.
        mVerifyBottomPopup = commonVerifyPopup;
        // Whether the user cancels or the popup is closed after success, user info is reloaded and
        // the switches redrawn. This returns a switch the user flipped to its server state if no
        // change went through.
        commonVerifyPopup.dismissListener = new CommonVerifyBottomPopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The success flag is ignored, so when the reload fails the redraw uses the
                // previously cached user info.
                UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
                    @Override
                    public void onResult(boolean success, UserInfoEntity userInfo) {
                        refreshSwichState();
                    }
                });
            }
        };
    }

    /**
     * 刷新开关状态
     */
    private void refreshSwichState() {
        // Rebuilds every status control from the cached user info. It does nothing when logged out
        // or when no user info is cached, so the controls keep their last state.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null) {

            // An empty email shows the verify-first prompt; otherwise the masked address. The
            // phone row below follows the same pattern with getCell and getMaskedCell.
            mEmailSubTitle.setText(TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getEmail()) ? getString(R.string.use_email_after_verify) : UserUtil.getInstance().getUserInfo().getMaskedEmail());
            // isAuthBit1Set drives the icon, label, text colour, badge background and the action
            // text together: verified is green with a modify action, unverified is yellow with a
            // verify action.
            mEmailVerifyStateIcon.setImageResource(UserUtil.getInstance().getUserInfo().isAuthBit1Set() ? R.mipmap.verify_tick : R.mipmap.verify_none);
            mEmailVerifyStateText.setText(UserUtil.getInstance().getUserInfo().isAuthBit1Set() ? getString(R.string.verified) : getString(R.string.unverified));
            mEmailVerifyStateText.setTextColor(UserUtil.getInstance().getUserInfo().isAuthBit1Set() ? getColor(R.color.green_normal) : getColor(R.color.yellow_verify_normal));
            ShapeDrawableBuilder shapeDrawableBuilder = mEmailVerifyStateLayout.getShapeDrawableBuilder();
            shapeDrawableBuilder.setSolidColor(UserUtil.getInstance().getUserInfo().isAuthBit1Set() ? getColor(R.color.green_translate) : getColor(R.color.yellow_verify_translate));
            //刷新背景色
            shapeDrawableBuilder.setSolidGradientColors(null);
            shapeDrawableBuilder.intoBackground();
            mModifyEmail.setText(UserUtil.getInstance().getUserInfo().isAuthBit1Set() ? getString(R.string.modify) : getString(R.string.verify));
            mPhoneSubTitle.setText(TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getCell()) ? getString(R.string.use_phone_after_verify) : UserUtil.getInstance().getUserInfo().getMaskedCell());
            mPhoneVerifyStateIcon.setImageResource(UserUtil.getInstance().getUserInfo().isAuthBit2Set() ? R.mipmap.verify_tick : R.mipmap.verify_none);
            mPhoneVerifyStateText.setText(UserUtil.getInstance().getUserInfo().isAuthBit2Set() ? getString(R.string.verified) : getString(R.string.unverified));
            mPhoneVerifyStateText.setTextColor(UserUtil.getInstance().getUserInfo().isAuthBit2Set() ? getColor(R.color.green_normal) : getColor(R.color.yellow_verify_normal));
            ShapeDrawableBuilder phoneShapeDrawableBuilder = mPhoneVerifyStateLayout.getShapeDrawableBuilder();
            phoneShapeDrawableBuilder.setSolidColor(UserUtil.getInstance().getUserInfo().isAuthBit2Set() ? getColor(R.color.green_translate) : getColor(R.color.yellow_verify_translate));
            //刷新背景色
            phoneShapeDrawableBuilder.setSolidGradientColors(null);
            phoneShapeDrawableBuilder.intoBackground();
            mModifyPhaone.setText(UserUtil.getInstance().getUserInfo().isAuthBit2Set() ? getString(R.string.modify) : getString(R.string.verify));

            // On only when the authenticator is both bound and enabled. For example, bound with
            // gaStatus 0 shows off, and gaStatus 1 while not bound also shows off.
            mGoogleSwitch.setChecked(UserUtil.getInstance().getUserInfo().isGaBind() && UserUtil.getInstance().getUserInfo().getGaStatus() == 1, false);
            // Email, phone and biometric switches follow their status value, where only 1 counts
            // as on.
            mEmailVerifySwitch.setChecked(UserUtil.getInstance().getUserInfo().getEmailStatus() == 1, false);
            mPhoneVerifySwitch.setChecked(UserUtil.getInstance().getUserInfo().getCellStatus() == 1, false);
            mFaceidSwitch.setChecked(UserUtil.getInstance().getUserInfo().getFaceStatus() == 1, false);
            // Payment status 1 shows as set; any other value shows as not set.
            mModifyPayPwd.setText(UserUtil.getInstance().getUserInfo().getPaymentStatus() == 1 ? R.string.setted : R.string.not_set);
        }
    }

    /**
     * 展示双因素验证选择弹窗
     *
     * @param verifyShowType 验证类型
     */
    private void showSafeVerifySinglePopup(int verifyShowType) {
        // Opens the popup used to confirm turning a method off. Only types 26 (email), 24 (phone)
        // and 32 (Google) lead to a request; any other type gets a verify callback that does
        // nothing.
        final int ShowType = verifyShowType;
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.popupInfo.isViewMode = false;
        //设置没有阴影背景
        builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;
        // The verification code returned here is forwarded as-is to the matching close request.
        SafeVerifySingleSelectBottomPopup singleSelectBottomPopup = new SafeVerifySingleSelectBottomPopup(SecurityManagementActivity.this, ShowType, new SafeVerifySingleSelectBottomPopup.OnVerifySuccessListener() {
            @Override
            public void onVerifySuccess(String verifyCode) {
                // An empty code counts as a failed verification and sends no request.
                if (TextUtils.isEmpty(verifyCode)) {
                    toast(R.string.verify_code_error);
                } else {
                    if (ShowType == 26) {
                        closeEmailVerify(verifyCode);
                    } else if (ShowType == 24) {
                        closePhoneVerify(verifyCode);
                    } else if (ShowType == 32) {
                        closeGa(verifyCode);
                    }
                }
            }
        });
        // Same popup settings as in showVerifyPopup: not in view mode, no automatic keyboard, no
        // automatic dismiss.
        singleSelectBottomPopup.popupInfo = builder.popupInfo;
        // Saved before show so requestUserSettings(true) can close it once the close request
        // succeeds.
        mSafeVerifySinglePopup = singleSelectBottomPopup;
        // Cancelling the popup reloads user info and redraws, which turns the switch the user
        // flipped off back on when nothing was closed.
        singleSelectBottomPopup.dismissListener = new SafeVerifySingleSelectBottomPopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
                    @Override
                    public void onResult(boolean success, UserInfoEntity userInfo) {
                        refreshSwichState();
                    }
                });
            }
        };
        singleSelectBottomPopup.show();
    }

    /**
     * 展示未启用 双重安全验证有失败！请绑定手机号或验证邮箱
     *
     * @param choiceType 1:邮箱 2:手机
     */
    private void showNoVerifyPhoneOrEmailPopup(int choiceType) {
        // Tells the user the email (choiceType 1) or phone (choiceType 2) must be verified first
        // and offers to go to the matching change flow.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.popupInfo.isViewMode = false;
        //设置没有阴影背景
        builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;
        NoVerifyPhoneOrEmailBottomPopup verifyPopup = new NoVerifyPhoneOrEmailBottomPopup(getContext(), choiceType, new NoVerifyPhoneOrEmailBottomPopup.OnConfirmClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(int choice) {
                // Choice 2 goes to the phone change flow; any other choice goes to the email
                // change flow.
                if (choice == 2) {
                    // 29: 修改手机号
                    showVerifyPopup(29, true);
                } else {
                    // 30: 修改邮箱
                    showVerifyPopup(30, true);
                }
            }
        });
        verifyPopup.popupInfo = builder.popupInfo;
        verifyPopup.show();
    }

    /**
     * Disables email verification on the server using the token from a verification popup; on
     * success it reloads user info and closes the popups.
     */
    private void closeEmailVerify(String token) {
        EmailVerifyCloseApi api = new EmailVerifyCloseApi();
        api.setVerifyCode(token);
        // Only success is handled here, so after a failure the switch stays as the user left it
        // until the popup's dismiss listener redraws it.
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onSucceed(HttpData<Void> result) {
                requestUserSettings(true);
            }
        });
    }

    /**
     * Enables email verification without a token. Enabling is gated only by the verified-email
     * check in the switch listener.
     */
    private void openEmailVerify() {
        EasyHttp.post(this).api(new EmailVerifyOpenApi()).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> result) {
                requestUserSettings(true);
            }
        });
    }

    /**
     * Disables phone verification with the popup's token; on success it reloads user info and
     * closes the popups.
     */
    private void closePhoneVerify(String token) {
        PhoneVerifyCloseApi api = new PhoneVerifyCloseApi();
        api.setVerifyCode(token);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        requestUserSettings(true);
                    }
                });
    }

    /**
     * Enables phone verification without a token, after the verified-phone check in the switch
     * listener.
     */
    private void openPhoneVerify() {
        EasyHttp.post(this)
                .api(new PhoneVerifyOpenApi())
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        requestUserSettings(true);
                    }
                });
    }

    /**
     * Enables biometric sign-in on the server with a token. It is reached only after both the
     * verification popup and the biometric prompt succeed.
     */
    private void openFaceId(String token) {
        FaceIdOpenApi api = new FaceIdOpenApi();
        api.setVerifyCode(token);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        requestUserSettings(true);
                    }
                });
    }

    /**
     * An empty token only clears the cached faceStatus and sends no request. A non-empty token
     * sends the close request, reloads user info on success and shows a confirmation.
     */
    private void closeFaceId(String token) {
        if (TextUtils.isEmpty(token)) {
            UserInfoEntity userInfoEntity = UserUtil.getInstance().getUserInfo();
            if (userInfoEntity == null) {
                // Without user info nothing is turned off, so the switch is put back to on.
                mFaceidSwitch.setChecked(true, false);
                toast(R.string.load_userinfo_fail);
                return;
            } else {
                // No refreshSwichState follows, so the switch keeps the off position the user gave
                // it.
                userInfoEntity.setFaceStatus(0);
            }
        } else {
            FaceIdCloseApi api = new FaceIdCloseApi();
            api.setVerifyCode(token);
            EasyHttp.post(this)
                    .api(api)
                    .request(new HttpCallback<HttpData<Void>>(this) {
                        @Override
                        public void onSucceed(HttpData<Void> result) {
                            requestUserSettings(true);
                            toast(R.string.bio_verify_close);
                        }
                    });
        }
    }

    /**
     * Enables an already bound Google authenticator without a token; the switch listener sends
     * unbound accounts to binding instead.
     */
    private void openGa() {
        EasyHttp.post(this)
                .api(new GaOpenApi())
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        requestUserSettings(true);
                    }
                });
    }

    /**
     * Disables the Google authenticator with the popup's token; on success it reloads user info,
     * closes the popups and shows a confirmation.
     */
    private void closeGa(String token) {
        GaCloseApi api = new GaCloseApi();
        api.setVerifyCode(token);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {


                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        requestUserSettings(true);
                        toast(R.string.google_verify_close);
                    }
                });
    }

    /**
     * Reloads user info from the server and redraws. isCloseSelectPopup is true after a successful
     * change so that any verification popup still showing is dismissed, which in turn fires its
     * own reload and redraw.
     */
    private void requestUserSettings(boolean isCloseSelectPopup) {
        UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
            @Override
            public void onResult(boolean success, UserInfoEntity userInfo) {
                // Only a successful reload redraws and closes popups; on failure the controls keep
                // their current state and a toast is shown.
                if (success) {
                    refreshSwichState();
                    // Both popups are checked separately because the change may have come through
                    // either kind of popup.
                    if (isCloseSelectPopup && mVerifyBottomPopup != null && mVerifyBottomPopup.isShow()) {
                        mVerifyBottomPopup.dismiss();
                    }
                    if (isCloseSelectPopup && mSafeVerifySinglePopup != null && mSafeVerifySinglePopup.isShow()) {
                        mSafeVerifySinglePopup.dismiss();
                    }
                } else {
                    toast(R.string.load_userinfo_fail);
                }
            }
        });

    }

    /**
     * clicks
     *
     * @param view
     */

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Each row opens the verification popup for its change type, provided user info is loaded:
        // 5 login password, 30 email, 29 phone, 18 payment password.
        if (view == mModifyPasswordLayout) {
            if (UserUtil.getInstance().getUserInfo() != null) {
                // 5: 修改登录密码
                showVerifyPopup(5, true);
            } else {
                toast(R.string.load_userinfo_fail);
            }
            // Every branch records the click before returning, so each tap is tracked once,
            // including taps that only show the load-failure toast.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mModifyEmailLayout) {
            if (UserUtil.getInstance().getUserInfo() != null) {
                showVerifyPopup(30, true);
            } else {
                toast(R.string.load_userinfo_fail);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mModifyPhoneLayout) {
            if (UserUtil.getInstance().getUserInfo() != null) {
                showVerifyPopup(29, true);
            } else {
                toast(R.string.load_userinfo_fail);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == mModifyPayPwdLayout) {
            if (UserUtil.getInstance().getUserInfo() != null) {
                // 18: 修改支付密码
                showVerifyPopup(18, true);
            } else {
                toast(R.string.load_userinfo_fail);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Reached only for views other than the four rows, which are still tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

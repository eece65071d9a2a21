/*
 * Runs the last step of registration: it offers to turn on biometric login, then sends the user on
 * to a main screen tab or to the demo account, as chosen by the "regist_next_page" extra. The
 * confirm button opens a system BiometricPrompt, and the later button skips straight to that
 * routing. When a verify code is involved, the prompt or the verify popup leads to a server call
 * that opens or closes face ID, then a user info refresh. Routing continues only if that refresh
 * succeeds. The demo path looks up an existing demo account, creates one if none comes back, and
 * switches the app into simulate mode.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.http.cptapi.AccountDemoApi;
import com.obvitec.cpt.http.cptapi.DemoAccountOpenApi;
import com.obvitec.cpt.http.cptapi.FaceIdCloseApi;
import com.obvitec.cpt.http.cptapi.FaceIdOpenApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.ui.fragment.BenifitFragment;
import com.obvitec.cpt.ui.fragment.HomeFragment;
import com.obvitec.cpt.ui.fragment.MineFragment;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;

import java.util.concurrent.Executor;

/**
 * Keeps the prompt, its settings and the verify popup in fields so that later asynchronous
 * callbacks, such as requestUserSettings, can reach the popup and dismiss it.
 */
public class FaceIdGuideActivity extends AppActivity {

    private ShapeTextView confirmButton;

    private ShapeTextView laterButton;

    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    private CommonVerifyBottomPopup mVerifyBottomPopup;

    /**
     * Stores nextPage as "regist_next_page". finishRegist treats 1, 3 and 4 as main screen tabs
     * and any other value as the demo account path. FLAG_ACTIVITY_NEW_TASK is added for
     * non-Activity contexts because Android needs it to start an activity from them.
     */
    public static void start(Context context, int nextPage) {
        Intent intent = new Intent(context, FaceIdGuideActivity.class);
        intent.putExtra("regist_next_page", nextPage);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.cpt_activity_faceid_guide;
    }

    @Override
    protected void initView() {
        confirmButton = findViewById(R.id.confirm_button);
        laterButton = findViewById(R.id.later_button);
        setOnClickListener(confirmButton, laterButton);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            // Passing null means there is no verify code, so a successful scan only marks face
            // status on the local user info and goes on with registration, with no server call.
            initBiometricPrompt(null);
        } else if (v == laterButton) {
            finishRegist();
        }
    }

    private void finishAllRegistActivities() {
        // Hides the keyboard, then finishes every sign-up screen, the login screen and this
        // screen, so Back from the next screen does not land inside the sign-up flow.
        KeyboardUtils.hideSoftInput(FaceIdGuideActivity.this);
        ActivityManager.getInstance().finishActivity(RegistChooseCountryActivity.class);
        ActivityManager.getInstance().finishActivity(RegistAccountInfoActivity.class);
        ActivityManager.getInstance().finishActivity(RegistVerifyCodeActivity.class);
        ActivityManager.getInstance().finishActivity(ThirdLoginCompleteInfoActivity.class);
        ActivityManager.getInstance().finishActivity(LoginActivity.class);
        ActivityManager.getInstance().finishActivity(FaceIdGuideActivity.class);
    }

    private void finishRegist() {
        // The extra is read with a default of 1, so a launch without it goes to the home tab. Each
        // branch starts the next screen before clearing the sign-up stack. For example, nextPage 3
        // opens MineFragment, while nextPage 2 or 0 falls through to the demo account query.
        if(getIntent().getIntExtra("regist_next_page", 1) == 1) {
            MainActivity.start(getContext(), HomeFragment.class);
            finishAllRegistActivities();
        } else if(getIntent().getIntExtra("regist_next_page", 1) == 3) {
            MainActivity.start(getContext(), MineFragment.class);
            finishAllRegistActivities();
        }else if(getIntent().getIntExtra("regist_next_page", 1) == 4) {
            MainActivity.start(getContext(), BenifitFragment.class);
            finishAllRegistActivities();
        }else{
            //跳转模拟账户
            queryDemoAccount();
        }
    }

    private void showVerifyPopup(int verifyType) {
        // autoDismiss and autoOpenSoftInput are turned off, so the popup stays open after a token
        // arrives until requestUserSettings dismisses it. verifyType 1 runs the biometric prompt
        // with the code and then openFaceId. Type 2 calls closeFaceId directly, and any other type
        // ignores the token.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        CommonVerifyBottomPopup verifyBottomPopup = new CommonVerifyBottomPopup(FaceIdGuideActivity.this, verifyType, true, new CommonVerifyBottomPopup.OnConfirmClickListener() {

            @Override
            public void onTokenReceived(String verifyCode) {
                if (verifyType == 1) {
                    initBiometricPrompt(verifyCode);
                } else if (verifyType == 2) {
                    closeFaceId(verifyCode);
                }
            }

            @Override
            public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
            }
        });
        // Hands the edited popupInfo to the popup before show() so the settings above take effect.
        verifyBottomPopup.popupInfo = builder.popupInfo;
        verifyBottomPopup.show();
        // Kept so that requestUserSettings can dismiss this popup after a successful refresh.
        mVerifyBottomPopup = verifyBottomPopup;

        mVerifyBottomPopup.dismissListener = new CommonVerifyBottomPopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On every dismissal the user info is refreshed and the result ignored, so cached
                // user data stays current even when the popup is closed without finishing.
                UserUtil.getInstance().refreshUserInfo((succeed, userInfo) -> {

                });
            }
        };
    }

    private void initBiometricPrompt(String verifyCode) {
        // The main executor runs the callbacks on the UI thread, where they can start activities
        // and touch views. A new prompt is built on each call so its callback holds this call's
        // verifyCode.
        Executor executor = ContextCompat.getMainExecutor(this);

        biometricPrompt = new BiometricPrompt(FaceIdGuideActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {

            // Errors, including a cancel from the negative button, and failed matches do nothing,
            // which leaves the user on this screen to try again or tap later.
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                // With a null or empty code, face status is set to 1 on the local user info only
                // and routing follows. With a code, the server is asked to enable face ID through
                // openFaceId.
                if (TextUtils.isEmpty(verifyCode)) {
                    UserUtil.getInstance().getUserInfo().setFaceStatus(1);
                    finishRegist();
                } else {
                    openFaceId(verifyCode);
                }
            }

            @Override
            public void onAuthenticationFailed() {
            }
        });

        // BIOMETRIC_WEAK accepts Class 2 biometrics and stronger. Device credential is not among
        // the allowed authenticators, so androidx requires negative button text, which here is the
        // cancel label.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .setTitle(getString(R.string.safe_verify))
                .setSubtitle(getString(R.string.biometric_verify))
                .setDescription(getString(R.string.biometric_verify_desc))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        biometricPrompt.authenticate(promptInfo);
    }

    private void openFaceId(String verifyCode) {
        FaceIdOpenApi api = new FaceIdOpenApi();
        api.setVerifyCode(verifyCode);
        // Only the success path is handled here. Success refreshes user info before routing, so
        // the face status comes from the server.
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this){
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        requestUserSettings();
                    }
                });
    }

    private void closeFaceId(String verifyCode) {
        FaceIdCloseApi api = new FaceIdCloseApi();
        api.setVerifyCode(verifyCode);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this){
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // After closing, the user info is refreshed and routed the same way as
                        // opening, and a toast confirms that biometric verification is off.
                        requestUserSettings();
                        toast(R.string.bio_verify_close);
                    }
                });
    }

    private void requestUserSettings() {
        // Only a successful refresh dismisses the popup and routes onward. On failure a toast is
        // shown and the user stays here, with the popup still open if it was showing.
        UserUtil.getInstance().refreshUserInfo((succeed, userInfo) -> {
            if (succeed) {
                if (mVerifyBottomPopup != null && mVerifyBottomPopup.isShow()) {
                    mVerifyBottomPopup.dismiss();
                }
                finishRegist();
            } else {
                toast(R.string.load_userinfo_fail);
            }
        });
    }

    private void queryDemoAccount() {
        // A non-null account is stored and switched to at once. Null data means no demo account
        // exists yet, so openDemoAccount creates one.
        EasyHttp.get(this)
                .api(new AccountDemoApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<AccountEntity> result) {
                        if (result.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(result.getData());
                            switchToDemoAccount();
                        } else {
                            openDemoAccount();
                        }
                    }
                });
    }

    private void openDemoAccount() {
        EasyHttp.post(this)
                .api(new DemoAccountOpenApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<AccountEntity> result) {
                        // If creation returns no account, a dialog offers a retry. The retry
                        // restarts at queryDemoAccount rather than creating again, so an account
                        // made in the meantime is found first.
                        if (result.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(result.getData());
                            switchToDemoAccount();
                        } else {
                            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                    .setTitle(R.string.simulation_trade);
                            builder.setMessage(R.string.demo_account_open_failed);
                            MessageDialog.Builder retryBuilder = builder.setConfirm(R.string.status_layout_retry);
                            retryBuilder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    queryDemoAccount();
                                }
                            };
                            retryBuilder.show();
                        }
                    }
                });
    }

    private void switchToDemoAccount() {
        // Turns on simulate mode and launches the demo splash with "demo", then finishes
        // MainActivity along with the sign-up screens.
        ConfigUtil.getInstance().setSimulateMode(true);
        DemoSplashActivity.start(getContext(), "demo");
        ActivityManager.getInstance().finishActivity(MainActivity.class);
        finishAllRegistActivities();
    }
}

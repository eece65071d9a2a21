/*
 * Runs the sign-in screen in three stages. initView builds the two tabs, the phone/email watcher
 * and the click targets; initData reads the pending action and parameters from the intent,
 * restores a saved account and loads the dialing codes. A login click is validated by
 * checkAccountLogin or checkTradeAccountLogin, which both call login. login either opens the code
 * popup, which calls login again with the code, or passes the user to onLoginSucceed.
 * onLoginSucceed saves the user and refreshes the user info, then doAfterLogin fetches the
 * accounts and picks where to go. mTradeServe, mVerifyPopup, mAction and mParams carry state
 * between these callbacks.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.biometric.BiometricManager;

import com.blankj.utilcode.util.SPUtils;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.databinding.CptActivityLoginBinding;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.TradeServerListEntity;
import com.obvitec.cpt.entity.UserEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.LoginApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.SentryAttributionReporter;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.push.PushManager;
import com.obvitec.cpt.ui.fragment.BenifitFragment;
import com.obvitec.cpt.ui.fragment.MineFragment;
import com.obvitec.cpt.ui.popup.LoginVerifyBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.JumpUtil;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.XXTEA;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Login with email or phone and password, or with a trading account, its server and password. A
 * second factor is asked for through LoginVerifyBottomPopup when the server requires one. After
 * login the user is saved, the user info and accounts are fetched, and the screen goes to the next
 * page (1 back, 2 demo, 3 Mine, 4 Benefit) or runs the pending action.
 */
public final class LoginActivity extends AppActivity {

    /**
     * Read back by getNextPage with a default of 1, and forwarded to RegistChooseCountryActivity
     * when the user switches to registration.
     */
    public static final String INTENT_KEY_NEXT_PAGE = "regist_next_page";
    public static final String INTENT_KEY_ACTION = "login_action";
    public static final String INTENT_KEY_PARAMS = "login_params";

    /** Login types sent to the server: 1 email, 2 phone, 3 trading account. */
    private static final int LOGIN_TYPE_EMAIL = 1;
    private static final int LOGIN_TYPE_PHONE = 2;
    private static final int LOGIN_TYPE_TRADE_ACCOUNT = 3;

    /** Business type of the second-factor code. */
    private static final int BUSINESS_TYPE_LOGIN = 4;

    /**
     * Holds the last email or phone typed when the save box was checked, or an empty string when
     * it was not; initData restores it only when non-empty.
     */
    private static final String SP_KEY_SAVED_ACCOUNT = "login_saved_account";

    private CptActivityLoginBinding mBinding;
    /**
     * Stays null until the server picker returns a choice; checkTradeAccountLogin refuses to log
     * in while it is null, so login reads getValue without a null check.
     */
    private TradeServerListEntity mTradeServe;
    /**
     * Kept after dismissal, so every check pairs the null test with isPopupShowing; login's
     * callbacks use it to tell the first step from the code step.
     */
    private LoginVerifyBottomPopup mVerifyPopup;
    private String mAction;
    /**
     * Null when no parameters were passed or the text was not valid JSON.
     */
    private JSONObject mParams;

    public static void start(Context context) {
        // Next page 1 just closes this screen after login, returning to whatever started it.
        start(context, 1);
    }

    /**
     * nextPage is stored as "regist_next_page", the extra the register screens read too.
     */
    public static void start(Context context, int nextPage) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INTENT_KEY_NEXT_PAGE, nextPage);
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * After login, the action runs through JumpUtil.jumpTo with the parameters parsed from JSON.
     */
    public static void start(Context context, String action, String paramsJson) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INTENT_KEY_ACTION, action);
        intent.putExtra(INTENT_KEY_PARAMS, paramsJson);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns 0 because the content view comes from the view binding in initView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        mBinding = CptActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ImmersionBar.setTitleBar(this, mBinding.titleToolbar);
        mBinding.titleToolbar.setNavigationOnClickListener(v -> finish());

        // Third-party sign-in is offered on the registration screen.
        mBinding.otherLoginLayout.setVisibility(View.GONE);
        // Hidden until a login fails with a server message.
        mBinding.passwordErrorText.setVisibility(View.GONE);

        // Tab 0 is email or phone, tab 1 the trading account. The listener is added first so that
        // the first tab's selection sets up the fields.
        mBinding.loginTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the trading-account tab, the second one added below; onClick uses
                // the same index.
                boolean tradeAccount = tab.getPosition() == 1;
                mBinding.phoneEmailLayout.setVisibility(tradeAccount ? View.GONE : View.VISIBLE);
                mBinding.tradingAccountLayout.setVisibility(tradeAccount ? View.VISIBLE : View.GONE);
                mBinding.passwordErrorText.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The tab order here must match the position checks in the listener and in onClick.
        mBinding.loginTabLayout.addTab(mBinding.loginTabLayout.newTab().setText(R.string.email_or_mobile));
        mBinding.loginTabLayout.addTab(mBinding.loginTabLayout.newTab().setText(R.string.trade_account));

        // More than two characters, all digits, is a phone number and shows the country picker.
        mBinding.phoneEdit.setExternalTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "86" stays hidden (only two characters), "861" shows the picker, "86a1"
                // hides it.
                mBinding.phoneEdit.setCountryShown(!TextUtils.isEmpty(s) && s.length() > 2
                        && RegexUtil.isPureNumber(s.toString()));
            }
        });

        setOnClickListener(this, mBinding.loginCommitButton, mBinding.forgetText, mBinding.registNowText,
                mBinding.saveAccountTipsText, mBinding.languageIcon, mBinding.tradingAccountServeLayout);
    }

    @Override
    public void initData() {
        // Null when the screen was started with a next page instead of an action.
        mAction = getIntent().getStringExtra(INTENT_KEY_ACTION);
        String params = getIntent().getStringExtra(INTENT_KEY_PARAMS);
        if (!TextUtils.isEmpty(params)) {
            try {
                mParams = new JSONObject(params);
            } catch (Exception e) {
                // A parse failure leaves mParams null; the pending action then runs with null
                // parameters.
                e.printStackTrace();
            }
        }

        String savedAccount = SPUtils.getInstance().getString(SP_KEY_SAVED_ACCOUNT, "");
        if (!TextUtils.isEmpty(savedAccount)) {
            mBinding.phoneEdit.setInputText(savedAccount);
            // Checking the box keeps the account saved on the next login unless the user clears
            // it.
            mBinding.saveAccountCheckBox.setChecked(true);
        }

        ConfigUtil.getInstance().loadCellCountries(new ConfigUtil.OnCountryListListener() {
            @Override
            public void onCountryListLoaded(boolean success, List<CountryEntity> countries, CountryEntity defaultCountry) {
                // The list can arrive after the screen has closed, so nothing is touched then.
                if (!success || isFinishing() || isDestroyed()) {
                    return;
                }
                mBinding.phoneEdit.setCountries(countries);
                // A country already held by the control is kept; the default is used only when
                // none is selected.
                if (mBinding.phoneEdit.getSelectedCountry() == null) {
                    mBinding.phoneEdit.setSelectedCountry(defaultCountry);
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mBinding.loginCommitButton) {
            if (mBinding.loginTabLayout.getSelectedTabPosition() == 1) {
                checkTradeAccountLogin();
            } else {
                checkAccountLogin();
            }
        } else if (view == mBinding.forgetText) {
            ResetPasswordStep1Activity.start(getContext());
        } else if (view == mBinding.registNowText) {
            // The action, parameters and next page are forwarded so registration can end the same
            // way a login would; this screen then closes.
            RegistChooseCountryActivity.start(getContext(), mAction,
                    mParams == null ? null : mParams.toString(), getNextPage());
            finish();
        } else if (view == mBinding.saveAccountTipsText) {
            mBinding.saveAccountCheckBox.toggle();
        } else if (view == mBinding.languageIcon) {
            SelectLanguageActivity.start(getContext());
        } else if (view == mBinding.tradingAccountServeLayout) {
            // The current server is passed so the picker can show it; a cancel leaves mTradeServe
            // as it was.
            SelectTradeServeActivity.start(this, mTradeServe, new SelectTradeServeActivity.OnTradeServeListener() {
                @Override
                public void onSelect(TradeServerListEntity tradeServeListEntity) {
                    mTradeServe = tradeServeListEntity;
                    mBinding.tradingAccountServeText.setText(mTradeServe.getName());
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(String message) {
                    Toaster.show(message);
                }
            });
        }
    }

    @Override
    public void onRightClick(View view) {
        HelpCenterActivity.start(getContext());
    }

    private int getNextPage() {
        return getIntent().getIntExtra(INTENT_KEY_NEXT_PAGE, 1);
    }

    /**
     * The picker shown while typing decides whether the text is checked as an email or a phone.
     */
    private void checkAccountLogin() {
        // The account is trimmed but the password is sent exactly as typed.
        String account = mBinding.phoneEdit.getText() == null ? "" : mBinding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toaster.show(getString(R.string.must_not_null, getString(R.string.email_or_mobile)));
            return;
        }
        boolean phone = mBinding.phoneEdit.isCountryShown();
        String cellZd = null;
        if (!phone) {
            if (!RegexUtil.checkEmail(account)) {
                Toaster.show(R.string.common_email_input_error);
                return;
            }
        } else {
            CountryEntity country = mBinding.phoneEdit.getSelectedCountry();
            if (country == null) {
                Toaster.show(R.string.please_select_dailcode);
                return;
            }
            if (!RegexUtil.isPureNumber(account)) {
                Toaster.show(R.string.common_phone_input_error);
                return;
            }
            // cellZd stays null for an email login and is sent as such.
            cellZd = country.getDialingCode();
        }
        if (TextUtils.isEmpty(mBinding.passwordEdit.getText())) {
            Toaster.show(R.string.please_input_password);
            return;
        }
        // A null verify code marks the first step of the login.
        login(phone ? LOGIN_TYPE_PHONE : LOGIN_TYPE_EMAIL, account, cellZd,
                mBinding.passwordEdit.getText().toString(), null);
    }

    private void checkTradeAccountLogin() {
        String account = mBinding.tradingAccountEdit.getText() == null ? "" : mBinding.tradingAccountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toaster.show(getString(R.string.must_not_null, getString(R.string.trade_account)));
            return;
        }
        if (mTradeServe == null) {
            Toaster.show(R.string.please_select_trade_server);
            return;
        }
        if (TextUtils.isEmpty(mBinding.tradingAccountPasswordEdit.getText())) {
            Toaster.show(R.string.please_input_password);
            return;
        }
        login(LOGIN_TYPE_TRADE_ACCOUNT, account, null, mBinding.tradingAccountPasswordEdit.getText().toString(), null);
    }

    /**
     * The password is sent XXTEA-encrypted as the register screen does. A null verifyCode is the
     * first step; the second-factor popup calls this again with its code.
     */
    private void login(int loginType, String account, String cellZd, String password, String verifyCode) {
        hideKeyboard(getCurrentFocus());
        // Clears a message from an earlier failed attempt before the new request.
        mBinding.passwordErrorText.setVisibility(View.GONE);
        LoginApi api = new LoginApi()
                .setLoginType(loginType)
                .setAccount(account)
                .setCellZd(cellZd)
                .setEncrypt(true)
                .setPassword(XXTEA.encryptToBase64String(password, "XXTEA_KEY_PLACEHOLDER"))
                .setRegistrationId(PushManager.getInstance().getToken())
                .setVerifyCode(verifyCode);
        if (loginType == LOGIN_TYPE_TRADE_ACCOUNT) {
            // Only trading-account logins send a server; the other types leave it unset.
            api.setTradeServer(mTradeServe.getValue());
        }
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<UserEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserEntity> data) {
                        UserEntity user = data.getData();
                        if (user == null) {
                            Toaster.show(R.string.common_unknown_error);
                            return;
                        }
                        // No token with emailOtp set means a second factor is needed first.
                        if (TextUtils.isEmpty(user.getToken()) && Boolean.TRUE.equals(user.getEmailOtp())) {
                            // The user is not saved yet; the popup drives a second login call with
                            // the code.
                            showLoginVerify(loginType, account, cellZd, password, user);
                            return;
                        }
                        // The code step succeeded, so the popup is closed before leaving this
                        // screen.
                        if (mVerifyPopup != null && mVerifyPopup.isPopupShowing()) {
                            mVerifyPopup.dismiss();
                        }
                        onLoginSucceed(loginType, account, cellZd, password, user);
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // onEnd runs after success or failure, re-enabling the popup's button that
                        // was disabled when the code was submitted.
                        if (mVerifyPopup != null && mVerifyPopup.isPopupShowing()) {
                            mVerifyPopup.setRequesting(false);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A wrong password shows the server's message under the password field;
                        // a wrong code is toasted while the popup stays open.
                        if (e instanceof ResultException && (mVerifyPopup == null || !mVerifyPopup.isPopupShowing())) {
                            mBinding.passwordErrorText.setText(e.getMessage());
                            mBinding.passwordErrorText.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Errors that are not server results, and any error during the code step,
                        // go to the base callback's handling.
                        super.onFail(e);
                    }
                });
    }

    /**
     * Sends a login code to the email (or phone for a phone login) and logs in again with it.
     */
    private void showLoginVerify(int loginType, String account, String cellZd, String password, UserEntity user) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A repeated no-token response while the popup is open does not stack a second popup.
        if (mVerifyPopup != null && mVerifyPopup.isPopupShowing()) {
            return;
        }
        boolean phone = loginType == LOGIN_TYPE_PHONE;
        // Example: a phone login sends to the typed number; an email or trading-account login
        // sends to the email the server returned, or to the typed account when that email is
        // empty.
        String target = phone || TextUtils.isEmpty(user.getEmail()) ? account : user.getEmail();
        // Account type 2 is phone and 1 is email, matching the values passed to the reset-password
        // screen.
        mVerifyPopup = new LoginVerifyBottomPopup(this, phone ? 2 : 1, target, cellZd, BUSINESS_TYPE_LOGIN, null,
                (popup, code) -> {
                    popup.setRequesting(true);
                    login(loginType, account, cellZd, password, code);
                });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .asCustom(mVerifyPopup)
                .show();
        LoginVerifyBottomPopup popup = mVerifyPopup;
        // The first code is requested right after the popup shows, through the popup's own captcha
        // queue.
        popup.captcha.enqueue(popup.accountType, popup::sendCode);
    }

    /**
     * Saves the user as the register screen does, then loads the user info (which also fetches
     * the accounts) before leaving.
     */
    private void onLoginSucceed(int loginType, String account, String cellZd, String password, UserEntity user) {
        // Example: an email login with no email from the server uses the typed account; a phone or
        // trading-account login without one gets null.
        String email = !TextUtils.isEmpty(user.getEmail()) ? user.getEmail()
                : (loginType == LOGIN_TYPE_EMAIL ? account : null);
        if (user.isForceResetPassword()) {
            boolean phone = loginType == LOGIN_TYPE_PHONE;
            // The user is not saved and this screen stays open under the reset screen.
            ResetPasswordStep3Activity.start(getContext(), phone ? 2 : 1, email, phone ? account : null, cellZd, null, true);
            return;
        }
        if (loginType != LOGIN_TYPE_TRADE_ACCOUNT) {
            // Saving an empty string when unchecked erases any earlier saved account;
            // trading-account logins leave the saved value untouched.
            SPUtils.getInstance().put(SP_KEY_SAVED_ACCOUNT, mBinding.saveAccountCheckBox.isChecked() ? account : "");
        }
        // The previous user's trade environment is cleared before the new user is stored.
        ConfigUtil.getInstance().clearLastUserTradeEnv();
        UserUtil.getInstance().saveUser(email, user);
        // The Face ID screen's password fallback compares against this salted hash.
        SPUtils.getInstance("face_account").put("cpt_markets_password", FaceIdActivity.hashPassword(password, null));
        UserUtil.getInstance().refreshUserInfoForAccount(new UserUtil.OnUserInfoRefreshedListener() {
            @Override
            public void onResult(boolean success, UserInfoEntity userInfo) {
                // On failure the user stays saved but the screen stays open with a toast.
                if (!success) {
                    toast(R.string.load_userinfo_fail);
                    return;
                }
                AppApplication.getsInstance().reportAuthAttribution(SentryAttributionReporter.AuthAction.LOGIN, userInfo);
                SensorsDataAPI.sharedInstance().login(String.valueOf(userInfo.getUserId()));
                doAfterLogin();
            }
        }, loginType == LOGIN_TYPE_TRADE_ACCOUNT ? account : null);
    }

    /**
     * A pending action wins over the face-ID guide and the next page.
     */
    private void doAfterLogin() {
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean success, List<AccountEntity> accounts) {
                // The account fetch can finish after the screen closed; its success flag is not
                // checked, so a failed fetch still continues.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (!TextUtils.isEmpty(mAction)) {
                    JumpUtil.jumpTo(getContext(), mAction, mParams);
                    finish();
                    return;
                }
                if (AppConfig.isIsFaceidGuideEnable() && UserUtil.getInstance().getUserInfo().getFaceStatus() != 1
                        && BiometricManager.from(LoginActivity.this).canAuthenticate(
                        BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                    FaceIdGuideActivity.start(LoginActivity.this, getNextPage());
                    return;
                }
                finishLogin();
            }
        });
    }

    /**
     * 1 (the default) goes back, 3 opens Mine, 4 opens Benefit; any other value opens demo trading.
     */
    private void finishLogin() {
        // Example: start(context, 2) enters demo mode and then finishes; start(context) with 1
        // only finishes.
        int nextPage = getNextPage();
        if (nextPage == 3) {
            MainActivity.start(getContext(), MineFragment.class);
        } else if (nextPage == 4) {
            MainActivity.start(getContext(), BenifitFragment.class);
        } else if (nextPage != 1) {
            JumpUtil.enterDemoMode(getContext());
        }
        finish();
    }
}

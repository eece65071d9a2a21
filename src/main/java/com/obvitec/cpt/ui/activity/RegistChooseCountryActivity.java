/*
 * Runs the first registration screen, where the user picks a country and ticks the agreement box
 * before going on to account-info entry, or logs in through Google or Telegram instead. initData
 * fetches the agreement links, reads optional push-routing extras, loads the supported countries
 * and builds the Google sign-in client. The Next button is enabled only while a country is set and
 * the box is checked, and every place that changes either value re-runs that test. A third-party
 * result goes through a registration check, then thirdLogin, a user-info refresh and doAfterLogin,
 * which routes by the push path, the face-ID guide setting and the "regist_next_page" extra.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.biometric.BiometricManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.TelegramUserInfo;
import com.obvitec.cpt.entity.UserEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.AccountDemoApi;
import com.obvitec.cpt.http.cptapi.AgreementAddressListApi;
import com.obvitec.cpt.http.cptapi.DemoAccountOpenApi;
import com.obvitec.cpt.http.cptapi.EmailRegistedApi;
import com.obvitec.cpt.http.cptapi.TelegramAuthApi;
import com.obvitec.cpt.http.cptapi.ThirdCheckApi;
import com.obvitec.cpt.http.cptapi.ThirdLoginApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.manager.SentryAttributionReporter;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.push.PushManager;
import com.obvitec.cpt.ui.fragment.BenifitFragment;
import com.obvitec.cpt.ui.fragment.MineFragment;
import com.obvitec.cpt.ui.popup.CountriesBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.JumpUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public final class RegistChooseCountryActivity extends AppActivity {

    /**
     * The country that Next submits. It is set from the server's current-country result or from
     * the popup choice, and stays null until one of those happens.
     */
    private CountryEntity mCurrentCountry;
    /**
     * Countries offered in the picker popup. They are loaded once in initData when the list is
     * null or empty.
     */
    private List<CountryEntity> mCountriesSupport;

    private ChooseCountryView mChooseCountryView;
    private ShapeCheckBox mAgreementReadCheckBox;
    private TextView mAgreementTipsView;
    private TextView mLoginNowView;
    private AppCompatButton mCommitView;
    private LinearLayout mOtherLoginMethodLayout;
    private View mGoogleView;
    private View mAppleView;
    private View mTelegramView;

    /**
     * Holds only agreements whose type is "default", rebuilt on each successful list request. It
     * is null until the first success.
     */
    private List<AgreementAddressListApi.Bean> mAgreementList;
    /**
     * Optional deep-link target from the intent. When it is non-empty, doAfterLogin jumps there
     * instead of using the regist_next_page routing.
     */
    private String mPushPath;
    private String mPushParamsString;
    /**
     * Parsed form of mPushParamsString. It stays null when the extra is empty or is not valid
     * JSON.
     */
    private JSONObject mPushParams;

    private static final String INTENT_KEY_PUSH_PATH = "push_path";
    private static final String INTENT_KEY_PUSH_PARAMS = "push_params";

    /**
     * Does nothing if this screen is already the top activity, so repeated calls don't stack
     * duplicates. regist_next_page is read back later with default 1 to choose where finishLogin
     * goes, and NEW_TASK is added because Android needs it to start an activity from a
     * non-Activity context.
     */
    public static void start(Context context, int regist_next_page) {
        if (ActivityUtils.getTopActivity() instanceof RegistChooseCountryActivity){
            return;
        }
        Intent intent = new Intent(context, RegistChooseCountryActivity.class);
        intent.putExtra("regist_next_page",regist_next_page);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same guard and flags as the other start, but it also carries the push path and params
     * strings that initData reads back.
     */
    public static void start(Context context, String pushPath, String pushParams, int registNextPage) {
        if (ActivityUtils.getTopActivity() instanceof RegistChooseCountryActivity){
            return;
        }
        Intent intent = new Intent(context, RegistChooseCountryActivity.class);
        intent.putExtra("regist_next_page",registNextPage);
        intent.putExtra(INTENT_KEY_PUSH_PATH, pushPath);
        intent.putExtra(INTENT_KEY_PUSH_PARAMS, pushParams);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_regist_choose_country;
    }

    @Override
    public void initView() {
        mChooseCountryView = findViewById(R.id.regist_choose_country);
        mAgreementReadCheckBox = findViewById(R.id.regist_agreement_checkbox);
        mAgreementTipsView = findViewById(R.id.regist_agreement_tips);
        mLoginNowView = findViewById(R.id.regist_login_now);
        mCommitView = findViewById(R.id.btn_regist_next);

        mGoogleView = findViewById(R.id.iv_login_google);
        mAppleView = findViewById(R.id.iv_login_apple);
        mTelegramView = findViewById(R.id.iv_login_telegram);
        mOtherLoginMethodLayout = findViewById(R.id.ll_login_other);
        // The whole other-login row is hidden only when the brand check matches and Telegram login
        // is disabled. In every other case it is shown, and the Telegram icon follows the config
        // flag on its own.
        boolean huawei = isHuaweiDevice();
        if (huawei && !AppConfig.isIsTelegramLoginEnable()) {
            mOtherLoginMethodLayout.setVisibility(View.GONE);
        } else {
            mOtherLoginMethodLayout.setVisibility(View.VISIBLE);
        }
        mTelegramView.setVisibility(AppConfig.isIsTelegramLoginEnable() ? View.VISIBLE : View.GONE);

        // The country normally arrives later through loadCountriesSupported, so the button usually
        // starts disabled. The checkbox listener and the country callbacks repeat this same test.
        mCommitView.setEnabled(mCurrentCountry != null && mAgreementReadCheckBox.isChecked());

        mAgreementReadCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCommitView.setEnabled(mCurrentCountry != null && mAgreementReadCheckBox.isChecked());
            }
        });
        // All of these views are dispatched by identity in onClick.
        setOnClickListener(mGoogleView,mTelegramView,mAppleView,mLoginNowView,mCommitView,mChooseCountryView);
    }

    private boolean isHuaweiDevice() {
        // Case-insensitive match of Build.BRAND against a fixed brand string.
        return Build.BRAND.equalsIgnoreCase("huawei");
    }


    @Override
    public void initData() {
        // The request is asynchronous. The plain hint-colored tip set below stays visible until
        // its success callback replaces the text with clickable agreement links.
        loadAgreementList();

        mPushPath = getIntent().getStringExtra(INTENT_KEY_PUSH_PATH);
        // A parse failure is only logged. mPushParams then stays null while mPushPath may still be
        // set, so JumpUtil would receive null params.
        try {
            mPushParamsString = getIntent().getStringExtra(INTENT_KEY_PUSH_PARAMS);
            if (!TextUtils.isEmpty(mPushParamsString)) {
                mPushParams = new JSONObject(mPushParamsString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placeholder agreement text without links, shown until loadAgreementList succeeds.
        SpanUtils spanUtils = SpanUtils.with(mAgreementTipsView)
                .append(getString(R.string.regist_agreement))
                .setForegroundColor(getResources().getColor(R.color.common_text_hint_color))
                .append("\n");
        spanUtils.create();
        //加载支持的国家列表
        if (mCountriesSupport == null || mCountriesSupport.isEmpty()) {
            loadCountriesSupported();
        }
        // Built now so getGoogleIntent normally reuses the client instead of creating it on click.
        signInClient();
    }

    private void loadAgreementList() {
        EasyHttp.get(this).api(new AgreementAddressListApi()).request(new HttpCallback<HttpData<List<AgreementAddressListApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<AgreementAddressListApi.Bean>> result) {
                // A null result or null data leaves the placeholder tip in place.
                if (result != null && result.getData() != null) {
                    mAgreementList = new ArrayList<AgreementAddressListApi.Bean>();
                    for (AgreementAddressListApi.Bean bean : result.getData()) {
                        if ("default".equals(bean.getType())) {
                            mAgreementList.add(bean);
                        }
                    }
                    SpanUtils spanUtils = SpanUtils.with(mAgreementTipsView)
                            .append(getString(R.string.regist_agreement))
                            .setForegroundColor(getResources().getColor(R.color.common_text_color))
                            .append("\n");
                    // Each agreement name becomes a clickable span in the accent color. For
                    // agreements A, B and C the text reads "A、B、C", because a separator goes only
                    // after entries whose index is below size minus one.
                    for (AgreementAddressListApi.Bean agreement : mAgreementList) {
                        spanUtils.append(agreement.getName())
                                .setForegroundColor(getResources().getColor(R.color.common_accent_color))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        // A URL ending in ".pdf", checked case-insensitively,
                                        // opens the PDF viewer and any other URL opens the
                                        // browser. An empty URL shows a no-data toast instead.
                                        if (!TextUtils.isEmpty(agreement.getUrl())) {
                                            if (agreement.getUrl().toLowerCase().endsWith(".pdf")) {
                                                PDFActivity.start(getContext(), agreement.getUrl());
                                            } else {
                                                BrowserActivity.start(getContext(), agreement.getUrl());
                                            }
                                        } else {
                                            toast(R.string.no_data);
                                        }
                                    }
                                });
                        if (mAgreementList.indexOf(agreement) < mAgreementList.size() - 1) {
                            spanUtils.append("、")
                                    .setForegroundColor(getResources().getColor(R.color.common_text_color));
                        }
                    }
                    spanUtils.create();
                }
            }

            // No loading dialog for this request
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
            }

            // Failures are only logged, so the placeholder tip from initData remains.
            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void loadCountriesSupported (){
        // The dialog is hidden at the start of the callback whether or not the load succeeded.
        showDialog();
        ConfigUtil.getInstance().loadIpCountries(true, new ConfigUtil.OnCountryListListener() {
            @Override
            public void onCountryListLoaded(boolean success, final List<CountryEntity> countryEntityList, final CountryEntity current) {
                hideDialog();
                // Results are dropped when loading failed or the activity is finishing or
                // destroyed, so a late callback never touches views of a closed screen.
                if (success && !isFinishing() && !isDestroyed()){
                    mCountriesSupport = countryEntityList;
                    mCurrentCountry = current;
                    // A null current country leaves the view and button unchanged, and the user
                    // must pick one from the popup.
                    if(mCurrentCountry!=null){
                        mChooseCountryView.setCountry(mCurrentCountry);
                        mCommitView.setEnabled(mCurrentCountry != null && mAgreementReadCheckBox.isChecked());
                    }
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The button's enabled state already mirrors both conditions, but they are re-checked here
        // in order: agreement first, then country, each with its own toast.
        if (view == mCommitView) {
            if (!mAgreementReadCheckBox.isChecked()) {
                toast(R.string.read_agreement_tips);
                return;
            }
            if(mCurrentCountry==null){
                toast(R.string.please_select_country);
                return;
            }
            // A missing regist_next_page extra is passed on as 1.
            RegistAccountInfoActivity.start(getContext(), mCurrentCountry,getIntent().getIntExtra("regist_next_page",1));
        } else if (view == mLoginNowView) {
            LoginActivity.start(getContext(),getIntent().getIntExtra("regist_next_page",1));
            // Login is started before the registration chain, this activity included, is closed
            // through ActivityManager.
            finishAllRegistActivities();
        } else if (view == mTelegramView) {
            initTelegramLogin();
        } else if (view == mGoogleView) {
            // The result returns through onActivityResult under GOOGLE_SIGN_LOGIN.
            startActivityForResult(getGoogleIntent(), GOOGLE_SIGN_LOGIN);
        } else if (view == mAppleView) {

        } else if (view == mChooseCountryView) {
            // The popup slides in from the bottom, and the chained assignment below sets both the
            // move-up-to-keyboard and auto-open-soft-input flags to false.
            XPopup.Builder builder = new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromBottom);
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.isViewMode = false;
            popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
            // Passes whatever country list is loaded at this moment. A selection updates the view
            // and re-runs the enable test.
            BasePopupView popupView =   new CountriesBottomPopup(this,mCountriesSupport, new CountriesBottomPopup.OnCountrySelectListener() {
                @Override
                public void onCountrySelected(CountryEntity entity) {
                    mCurrentCountry = entity;
                    mChooseCountryView.setCountry(mCurrentCountry);
                    mCommitView.setEnabled(mCurrentCountry != null && mAgreementReadCheckBox.isChecked());
                }
            });
            // Hands the popup the builder's info object that was adjusted above, so those settings
            // apply.
            popupView.popupInfo = builder.popupInfo;
            popupView.show();

        }

    }

    /**
     * Request code that routes the Google sign-in result in onActivityResult. TELEGRAM_SIGN_LOGIN
     * selects the second branch there.
     */
    private static final int GOOGLE_SIGN_LOGIN = 9001;
    private static final int TELEGRAM_SIGN_LOGIN = 9002;

    private GoogleSignInClient mGoogleSignInClient;
    private TelegramUserInfo mTelegramUserInfo;

    /**
     * Asks for email and an ID token because onActivityResult rejects any account that lacks an
     * id, a token or an email. The client is created only once per activity.
     */
    private void signInClient() {
        if (mGoogleSignInClient == null) {
            GoogleSignInOptions.Builder gso =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            gso.requestEmail();
            gso.requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com");
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso.build());
        }
    }

    /**
     * Falls back to building the client lazily in case initData has not run.
     */
    public Intent getGoogleIntent() {
        if (mGoogleSignInClient == null) {
            signInClient();
        }
        return mGoogleSignInClient.getSignInIntent();
    }

    /**
     * Fetches an authorization URL from the server and opens it in BrowserActivity. A non-empty
     * URL starts the flow, and an empty one shows an authorize toast.
     */
    private void initTelegramLogin() {
        EasyHttp.get(this).api(new TelegramAuthApi()).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                if (!TextUtils.isEmpty(result.getData())) {
                    Intent intent = new Intent(RegistChooseCountryActivity.this, BrowserActivity.class);
                    intent.putExtra("url", result.getData());
                    startActivityForResult(intent, new OnActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode,  @Nullable Intent data) {
                            // The Telegram user comes back as a Parcelable under
                            // "third_login_telegram_info" and is checked as platform 3. A missing
                            // extra does nothing, and a read failure shows an error toast.
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                try {

                                    mTelegramUserInfo = data.getParcelableExtra("third_login_telegram_info");
                                    if (mTelegramUserInfo != null) {
                                        checkTelegramRegisted(3, mTelegramUserInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    toast(R.string.third_account_info_error);
                                    LogUtils.e("Telegram Exception:" + e);
                                }
                            }
                        }
                    });

                } else {
                    toast(R.string.authorize_cpt_markets);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Platform type 2 identifies Google in the later API calls.
        if (requestCode == GOOGLE_SIGN_LOGIN) {
            try {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                if (task == null) {
                    LogUtils.e("task：null");
                }
                // getResult throws ApiException when sign-in failed or was cancelled. The catch
                // below turns that into an error toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String thirdId = account.getId();
                String thirdToken = account.getIdToken();
                String email = account.getEmail();
                String googleUserName = account.getDisplayName();
                // All three of id, token and email must be non-empty. For example, an account with
                // no email stops here with the error toast and no request is made.
                if (!TextUtils.isEmpty(thirdId) && !TextUtils.isEmpty(thirdToken) && !TextUtils.isEmpty(email)) {
                    checkEmailRegisted(2, email, thirdId, thirdToken, googleUserName);
                } else {
                    toast(R.string.third_account_info_error);
                }
                LogUtils.e("Id:" + account.getId() + "|Email:" + account.getEmail());
            } catch (ApiException e) {
                e.printStackTrace();
                toast(R.string.third_account_info_error);
                LogUtils.e("ApiException:" + e.getMessage());
            }
        } else if (requestCode == TELEGRAM_SIGN_LOGIN) {
            try {
                mTelegramUserInfo = data.getParcelableExtra("third_login_telegram_info");
                if (mTelegramUserInfo != null) {
                    checkTelegramRegisted(3, mTelegramUserInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast(R.string.third_account_info_error);
                LogUtils.e("Telegram Exception:" + e);
            }
        }
    }

    /**
     * Any success from EmailRegistedApi leads to thirdLogin with no mobile number. Any failure,
     * network errors included, sends the user to ThirdLoginCompleteInfoActivity with the same
     * account data, and no loading dialog is shown either way.
     */
    private void checkEmailRegisted(final int type, final String email, final String thirdAccountId, final String thirdToken, final String userName) {
        EmailRegistedApi emailRegistedApi = new EmailRegistedApi();
        emailRegistedApi.setEmail(email);
        EasyHttp.get(this).api(emailRegistedApi).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> result) {
                thirdLogin(type, email, thirdAccountId, thirdToken, userName,null);
            }

            // No loading dialog for this request
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
            }

            @Override
            public void onFail(Exception e) {
                ThirdLoginCompleteInfoActivity.start(getContext(),type,email,thirdAccountId,thirdToken,userName,getIntent().getIntExtra("regist_next_page", 1));
            }
        });
    }

    /**
     * Returns early for type 0 or a null user. Otherwise it asks the server whether this platform
     * id is linked.
     */
    private void checkTelegramRegisted(final int type, final TelegramUserInfo userInfo) {
        if (type == 0 || userInfo == null) {
            return;
        }
        ThirdCheckApi thirdCheckApi = new ThirdCheckApi();
        thirdCheckApi.setThirdPlatform(type);
        thirdCheckApi.setThirdId(userInfo.getId());
        EasyHttp.post(this).api(thirdCheckApi).request(new HttpCallback<HttpData<ThirdCheckApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<ThirdCheckApi.Bean> result) {
                // A response without an email sends the user to finish their details. Otherwise
                // login proceeds with the server's email plus the Telegram id, token and username.
                if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getEmail())) {
                    ThirdLoginCompleteInfoActivity.start(RegistChooseCountryActivity.this, type, userInfo,getIntent().getIntExtra("regist_next_page", 1));
                } else {
                    // Platform 3 here matches the only type the callers pass.
                    thirdLogin(3, result.getData().getEmail(), userInfo.getId(), userInfo.getToken(),  userInfo.getUsername(),null);
                }
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                toast(R.string.third_account_info_error);
            }
        });
    }

    /**
     * Sends the push registration token together with the third-party identity. The mobile
     * argument is set as the number code, and both callers in this class pass null.
     */
    private void thirdLogin(final int type, final String email, final String thirdAccountId, String thirdToken, final String userName, String mobile) {
        String registrationId = PushManager.getInstance().getToken();
        ThirdLoginApi loginApi = new ThirdLoginApi();
        loginApi.setRegistrationId(registrationId);
        loginApi.setEmail(email);
        loginApi.setThirdId(thirdAccountId);
        loginApi.setThirdPlatform(type);
        loginApi.setThirdToken(thirdToken);
        loginApi.setUserName(userName);
        loginApi.setNumberCode(mobile);

        EasyHttp.post(this)
                .api(loginApi)
                .request(new HttpCallback<HttpData<UserEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserEntity> response) {
                        // The previous user's trade environment is cleared before the new user is
                        // saved. The user-info refresh must succeed before analytics login and
                        // routing happen.
                        ConfigUtil.getInstance().clearLastUserTradeEnv();
                        UserUtil.getInstance().saveUser(email, response.getData());
                        UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
                            @Override
                            public void onResult(boolean success, UserInfoEntity userInfoEntity) {
                                if (success){
                                    AppApplication.getsInstance().reportAuthAttribution(SentryAttributionReporter.AuthAction.LOGIN,
                                            userInfoEntity);
                                    // The analytics identity is the numeric user id converted to a
                                    // string.
                                    SensorsDataAPI.sharedInstance().login(String.valueOf(userInfoEntity.getUserId()));
                                    doAfterLogin();
                                }else {
                                    toast(R.string.load_userinfo_fail);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Defers to the base callback's failure handling.
                        super.onFail(e);
                    }
                });
    }

    /**
     * Turns on simulate mode, starts the demo splash with "demo", then closes MainActivity and
     * this screen so the demo flow starts fresh.
     */
    private void switchToDemoAccount(){
        ConfigUtil.getInstance().setSimulateMode(true);
        DemoSplashActivity.start(getContext(),"demo");
        ActivityManager.getInstance().finishActivity(MainActivity.class);
        finish();
    }

    /**
     * Creates a demo account on the server. A null account shows a retry dialog that runs
     * queryDemoAccount rather than opening again, so an account created meanwhile is picked up.
     */
    private void openDemoAccount() {
        EasyHttp.post(this)
                .api(new DemoAccountOpenApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> response) {
                        AccountEntity bean = response.getData();
                        if (bean != null){
                            UserUtil.getInstance().setDemoAccount(bean);
                            switchToDemoAccount();
                        } else {
                            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
                            builder.setTitle(R.string.simulation_trade);
                            builder.setMessage(R.string.demo_account_open_failed);
                            builder.setConfirm(R.string.status_layout_retry);
                            builder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    queryDemoAccount();
                                }
                            };
                            builder.show();
                        }
                    }
                });
    }

    /**
     * Looks up an existing demo account and switches to it. If there is none, it opens one, so
     * query, open and retry repeat until an account is returned or the user dismisses the dialog.
     */
    private void queryDemoAccount() {
        EasyHttp.get(this)
                .api(new AccountDemoApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> response) {
                        AccountEntity bean = response.getData();
                        if (bean != null){
                            UserUtil.getInstance().setDemoAccount(bean);
                            switchToDemoAccount();
                        } else {
                            openDemoAccount();
                        }
                    }
                });
    }

    /**
     * Runs only after a successful user-info refresh. On success the push path takes priority,
     * then the face-ID guide when enabled and faceStatus is not 1, and otherwise finishLogin. On
     * failure with no active account it opens account creation, and with an active account it
     * stays on this screen.
     */
    private void doAfterLogin() {
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean success, List<AccountEntity> accounts) {
                if (success){
                    if (!TextUtils.isEmpty(mPushPath)) {
                        JumpUtil.jumpTo(getContext(), mPushPath, mPushParams);
                        finish();
                        return;
                    }
                    if (AppConfig.isIsFaceidGuideEnable()) {
                        if (UserUtil.getInstance().getUserInfo().getFaceStatus() == 1) {
                            finishLogin();
                        } else {
                            checkFaceRecognitionSupport();
                        }
                    }else {
                        finishLogin();
                    }
                } else {
                    if (UserUtil.getInstance().getActiveAccount() == null){
                        CreateAccountNewActivity.start(getContext());
                        finish();
                    }

                }
            }
        });
    }

    /**
     * Routing by regist_next_page: 1, also the default, just closes this screen; 3 opens the Mine
     * tab; 4 opens the Benefit tab. Any other value, for example 2, enters the demo flow through
     * queryDemoAccount.
     */
    private void finishLogin() {
        if (getIntent().getIntExtra("regist_next_page",1)==1){
            finish();
        } else if (getIntent().getIntExtra("regist_next_page",1)==3){
            MainActivity.start(getContext(), MineFragment.class);
            finish();
        }else if (getIntent().getIntExtra("regist_next_page",1)==4){
            MainActivity.start(getContext(), BenifitFragment.class);
            finish();
        }else {
            queryDemoAccount();
        }
    }

    private void checkFaceRecognitionSupport() {
        BiometricManager biometricManager = BiometricManager.from(this);
        // Checks weak biometrics. When available, the face-ID guide opens and carries
        // regist_next_page on. No hardware, unavailable hardware or nothing enrolled all fall back
        // to finishLogin.
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                FaceIdGuideActivity.start(this,getIntent().getIntExtra("regist_next_page",1));
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                finishLogin();
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                finishLogin();
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                finishLogin();
                break;
        }
    }

    private void openHelpCenter(){
        HelpCenterActivity.start(getContext());
    }

    /**
     * The toolbar's right action opens the help center.
     */
    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    /**
     * Closes every open registration-step activity through ActivityManager, including any instance
     * of this one.
     */
    private void finishAllRegistActivities(){
        ActivityManager.getInstance().finishActivity(RegistChooseCountryActivity.class);
        ActivityManager.getInstance().finishActivity(RegistAccountInfoActivity.class);
        ActivityManager.getInstance().finishActivity(RegistVerifyCodeActivity.class);
    }
}

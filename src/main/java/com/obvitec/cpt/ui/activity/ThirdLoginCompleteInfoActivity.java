/*
 * Collects the remaining sign-up details after a third-party login: email, password, country, an
 * optional mobile number and inviter, and consent to the agreements. Callers launch it through one
 * of two start overloads. Each writes the login type, either a Telegram profile or third-party
 * email, account id, token and username, plus a next-page value into the intent. initData reads
 * these back into fields and sets up the subtitle, agreement links and email field. Edits in the
 * password field drive live strength indicators through the TextWatcher callbacks. The commit
 * button runs local checks in a fixed order, then asks the server about the email. On success all
 * input is forwarded to RegistVerifyCodeActivity; a 527 result offers a jump to login that closes
 * the registration screens.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.TelegramUserInfo;
import com.obvitec.cpt.http.cptapi.CountriesSupportApi;
import com.obvitec.cpt.http.cptapi.EmailNotRegistedApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.ui.popup.CountriesBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

/**
 * Implements TextWatcher so the password field can report edits straight to this activity;
 * initView registers it, and only afterTextChanged does any work.
 */
public final class ThirdLoginCompleteInfoActivity extends AppActivity implements TextWatcher {


    /**
     * Read in initData with a default of 3 when the extra is missing. Value 3 with a Telegram
     * profile and value 2 with email, account id and token pick different subtitle and email-field
     * handling.
     */
    private int mLoginType;
    /**
     * The start overloads write this key and the Telegram key as string literals, so these
     * constants must keep the same text or initData will read nothing.
     */
    public static final String INTENT_KEY_LOGIN_TYPE = "login_type";
    public static final String INTENT_KEY_TELEGRAM_USER_INFO = "telegram_user_info";

    /**
     * Set only when launched through the Telegram overload; otherwise null and forwarded as null
     * to RegistVerifyCodeActivity.
     */
    private TelegramUserInfo mTelegramUserInfo;
    /**
     * Filled only by the email overload; when present under login type 2 it is copied into the
     * email field and the field is locked.
     */
    private String mThirdEmail;
    /**
     * Along with the token and username, passed through unchanged to RegistVerifyCodeActivity;
     * null for Telegram launches.
     */
    private String mThirdAcountId;
    private String mThirdToken;
    private String mThirdUsername;

    /**
     * Key written by the email overload of start and read in initData.
     */
    public static final String INTENT_KEY_THIRD_EMAIL = "third_email";

    /**
     * Token and account id keys are paired with the email key; initData needs all three non-null
     * for the type 2 branch.
     */
    public static final String INTENT_KEY_THIRD_TOKEN = "third_token";
    public static final String INTENT_KEY_THIRD_ACOUNT_ID = "third_acount_id";

    /**
     * Username key; only the email overload writes it.
     */
    public static final String INTENT_KEY_THIRD_USERNAME = "third_username";


    /**
     * tip
     */
    private TextView mSubTitleView;
    /**
     * 国家选择
     */
    private ChooseCountryView mChooseCountryView;

    /**
     * Mobile input with its own country selection. Its list comes from loadCountriesSupported, and
     * the country picker seeds its selection only while it has none.
     */
    private InputMobileWithCountryCodeView mCellView;

    /**
     * 同意协议
     */
    private ShapeCheckBox mAgreementReadCheckBox;
    /**
     * Holds the styled agreement text with clickable document links built in initData.
     */
    private TextView mAgreementTipsView;
    /**
     * Email input; locked to the third-party email under login type 2.
     */
    private PasswordClearEditText mAccountEditText;
    private PasswordClearEditText mPasswordView;
    private TextView mLoginNowView;
    /**
     * 邀请人
     */
    private DrawableTextView mInviterTipsView;
    /**
     * Optional inviter code; hidden or shown by tapping the inviter tips view and possibly
     * prefilled from saved preferences.
     */
    private PasswordClearEditText mInviterEditText;
    private AppCompatButton mCommitView;
    private LinearLayout mGotoLoginLayout;
    /**
     * Stays null until the countries request returns a non-empty list; the country popup is handed
     * whatever value it holds when opened.
     */
    private List<CountryEntity> mCountriesSupport;
    /**
     * Set only by the country popup; commit is refused with a toast while it is null.
     */
    private CountryEntity mCurrentCountry;
    /**
     * Container for the strength rules; shown only while the password field has text.
     */
    private LinearLayout mPasswordStrengthLayout;
    /**
     * Each rule layout is marked selected when its rule is met, letting the layout restyle it.
     */
    private LinearLayout mPasswordStrengthLengthLayout;
    private LinearLayout mPasswordStrengthNumberLayout;
    private LinearLayout mPasswordStrengthLetterLayout;
    private LinearLayout mPasswordStrengthSpecialCharacterLayout;

    /**
     * Telegram launch: no email, account id, token or username extras are written, so initData
     * reads them as null and skips the type 2 branch.
     */
    public static void start(Context context, int loginType, TelegramUserInfo mTelegramUserInfo, int registNextPage) {
        Intent intent = new Intent(context, ThirdLoginCompleteInfoActivity.class);
        intent.putExtra("login_type", loginType);
        intent.putExtra("telegram_user_info", mTelegramUserInfo);
        intent.putExtra("regist_next_page", registNextPage);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Email-based launch. registNextPage is later forwarded to RegistVerifyCodeActivity or
     * LoginActivity, with 1 as the fallback when absent.
     */
    public static void start(Context context, int loginType, String email, String account_id, String token, String username, int registNextPage) {
        Intent intent = new Intent(context, ThirdLoginCompleteInfoActivity.class);
        intent.putExtra("login_type", loginType);
        intent.putExtra(INTENT_KEY_THIRD_EMAIL, email);
        intent.putExtra(INTENT_KEY_THIRD_ACOUNT_ID, account_id);
        intent.putExtra(INTENT_KEY_THIRD_TOKEN, token);
        intent.putExtra(INTENT_KEY_THIRD_USERNAME, username);
        intent.putExtra("regist_next_page", registNextPage);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }



    /**
     * 检查邮箱是否已经注册
     * 注册流程
     */
    private void checkEmailRegisted() {

        // These email checks repeat those in onClick, so the method still rejects bad input if
        // called on its own.
        if (TextUtils.isEmpty(mAccountEditText.getText())) {
            Toaster.show(R.string.please_input_email);
            return;
        }
        if (!RegexUtil.checkEmail(mAccountEditText.getText().toString())) {
            Toaster.show(String.format(getString(R.string.field_format_error), getString(R.string.login_type_email)));
            return;
        }

        // Unlike onClick, this step checks the password for illegal symbols; a failure stops
        // before any network call.
        if (!RegexUtil.checkPasswordIllegalSymbol(mPasswordView.getText().toString())) {
            Toaster.show(String.format(getString(R.string.field_format_error), getString(R.string.login_password)));
            return;
        }
        // A successful response lets registration continue; a failed response with result code 527
        // is handled as an already existing email.
        EmailNotRegistedApi api = new EmailNotRegistedApi();
        api.setEmail(mAccountEditText.getText().toString());
        EasyHttp.get(this).api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // An empty inviter field is sent as an empty string rather than null.
                        String mInviter = TextUtils.isEmpty(mInviterEditText.getText()) ? "" : mInviterEditText.getText().toString();
                        // Hands over every field the next step needs. An empty mobile becomes "",
                        // the dialing code is "" when the mobile view has no country, and the
                        // next-page value falls back to 1.
                        RegistVerifyCodeActivity.start(getContext(), mCurrentCountry, TextUtils.isEmpty(mCellView.getText())?"":mCellView.getText().toString(), mCellView.getSelectedCountry() != null ? mCellView.getSelectedCountry().getDialingCode() : "", mAccountEditText.getText().toString(), mPasswordView.getText().toString(), mInviter, mLoginType, mThirdToken, mThirdAcountId, mThirdUsername, mTelegramUserInfo, getIntent().getIntExtra("regist_next_page", 1));
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only ResultException carries server data; it is cast to HttpData to read
                        // the result code. Other codes and other exception types go to the default
                        // handler through super.onFail.
                        if (e instanceof ResultException) {
                            if (((HttpData) ((ResultException) e).getData()).getCode() == 527) {
                                // Reuses the message dialog builder by writing its views directly
                                // instead of through setters.
                                MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                                String message = getString(R.string.email_existed);
                                builder.mMessageView.setText(message);


                                String cancel = getString(R.string.email_existed_goto_login);
                                builder.mCancelView.setText(cancel);

                                String confirm = getString(R.string.regist_login_now);
                                builder.mConfirmView.setText(confirm);

                                // Only confirm is overridden: it dismisses, opens login with the
                                // same next-page value, then closes the registration screens.
                                builder.mListener = new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));
                                        // Runs after LoginActivity is started, so the new login
                                        // screen is already queued when the registration stack is
                                        // torn down.
                                        finishAllRegistActivities();
                                    }
                                };
                                builder.create().show();

                            } else {
                                super.onFail(e);
                            }

                        } else {
                            super.onFail(e);
                        }
                    }
                });
    }

    /**
     * Closes this screen and the two other registration screens by class through the shared
     * ActivityManager, whichever of them are open.
     */
    private void finishAllRegistActivities() {

        ActivityManager.getInstance().finishActivity(ThirdLoginCompleteInfoActivity.class);
        ActivityManager.getInstance().finishActivity(RegistAccountInfoActivity.class);
        ActivityManager.getInstance().finishActivity(RegistVerifyCodeActivity.class);
    }


    /**
     * A null or empty response leaves the previous list untouched. The mobile view is null-checked
     * because the callback may arrive after views are set up or without them.
     */
    private void loadCountriesSupported() {
        EasyHttp.get(this).api(new CountriesSupportApi()).request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<CountryEntity>> data, boolean cache) {
                if (data.getData() != null && !data.getData().isEmpty()) {
                    mCountriesSupport = data.getData();
                    if(mCellView!=null) mCellView.setCountries(mCountriesSupport);
                }

            }
        });
    }


    @Override
    public int getLayoutId() {
        // Layout that must contain every id looked up in initView.
        return R.layout.cpt_activity_regist_third_complete_info;
    }

    @Override
    public void initView() {
        // Left title icon shows a close mark for leaving the flow.
        getTitleBar().setLeftIcon(R.mipmap.close);
        mSubTitleView = findViewById(R.id.subtitle_view);
        mChooseCountryView = findViewById(R.id.regist_choose_country);
        mAgreementReadCheckBox = findViewById(R.id.regist_agreement_checkbox);
        mAgreementTipsView = findViewById(R.id.regist_agreement_tips);
        mLoginNowView = findViewById(R.id.regist_login_now);
        mCommitView = findViewById(R.id.btn_regist_next);
        mGotoLoginLayout = findViewById(R.id.goto_login_layout);
        mAccountEditText = findViewById(R.id.regist_account);
        mPasswordView = findViewById(R.id.et_regist_password);
        mCellView = findViewById(R.id.regist_mobile);
        mInviterTipsView = findViewById(R.id.regist_inviter_tips);
        mInviterEditText = findViewById(R.id.regist_inviter);
        mPasswordStrengthLayout = findViewById(R.id.ll_password_strength);
        mPasswordStrengthLengthLayout = findViewById(R.id.ll_password_strength_length);
        mPasswordStrengthNumberLayout = findViewById(R.id.ll_password_strength_num);
        mPasswordStrengthLetterLayout = findViewById(R.id.ll_password_strength_letter);
        mPasswordStrengthSpecialCharacterLayout = findViewById(R.id.ll_password_strength_symbol);
        // Registers this activity as the password watcher so every edit runs
        // checkPasswordStrength.
        mPasswordView.setTextWatcher(this);
        // The go-to-login layout is hidden here, yet the login-now view inside it still receives
        // clicks in onClick.
        mGotoLoginLayout.setVisibility(View.GONE);
        // One shared listener; onClick tells the views apart by identity.
        setOnClickListener(this, mLoginNowView, mInviterTipsView, mCommitView, mChooseCountryView);
    }


    @Override
    public void initData() {
        // Missing extra defaults to 3, which only takes the Telegram branch if a Telegram profile
        // was also passed.
        mLoginType = getIntent().getIntExtra(INTENT_KEY_LOGIN_TYPE, 3);
        mTelegramUserInfo = getIntent().getParcelableExtra(INTENT_KEY_TELEGRAM_USER_INFO);
        mThirdEmail = getIntent().getStringExtra(INTENT_KEY_THIRD_EMAIL);
        mThirdAcountId = getIntent().getStringExtra(INTENT_KEY_THIRD_ACOUNT_ID);
        mThirdToken = getIntent().getStringExtra(INTENT_KEY_THIRD_TOKEN);
        mThirdUsername = getIntent().getStringExtra(INTENT_KEY_THIRD_USERNAME);
        // Chinese locale builds four links; other locales build two. Each link reads its address
        // from the public config at click time, so config loaded after the screen opened is still
        // used.
        if (ConfigUtil.getInstance().isChinese(getContext())) {
            SpanUtils.with(mAgreementTipsView)
                    .append(getString(R.string.regist_agreement))
                    .setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append("\n")
                    .append(getString(R.string.dangerous))
                    .setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // With no config or an empty address the link shows no_data. An
                            // address ending in .pdf in any case, for example Guide.PDF lowercased
                            // to guide.pdf, opens PDFActivity; anything else opens
                            // BrowserActivity.
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getDisclaimer())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getDisclaimer().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(),ConfigUtil.getInstance().getPublicConfig().getDisclaimer());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclaimer());
                                }

                            } else {
                                Toaster.show(R.string.no_data);
                            }
                        }
                    })
                    .append("、")
                    .setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append(getString(R.string.lever_specification))
                    .setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getLeverSpecification())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getLeverSpecification().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(),ConfigUtil.getInstance().getPublicConfig().getLeverSpecification());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLeverSpecification());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                        }
                    })
                    .append("、")
                    .setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append(getString(R.string.liquidity_guide))//资金流向指南
                    .setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(),ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                        }
                    })
                    .append("、")
                    .setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append(getString(R.string.user_agreement))
                    .setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(),ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                        }
                    })
                    .create();
        } else {
            // Same link rule as the Chinese branch but with only the disclosure and terms
            // documents.
            SpanUtils.with(mAgreementTipsView)
                    .append(getString(R.string.regist_agreement))
                    .setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append("\n")
                    .append(getString(R.string.fais_disclosure))
                    .setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getDisclosureEn())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getDisclosureEn().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(),ConfigUtil.getInstance().getPublicConfig().getDisclosureEn());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclosureEn());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                        }
                    })
                    .append("、")
                    .setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append(getString(R.string.terms_and_conditions))
                    .setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(),ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }

                        }
                    })
                    .create();
        }
        // On a fresh instance the list is null, so the countries request is sent here.
        if (mCountriesSupport == null || mCountriesSupport.isEmpty()) {
            loadCountriesSupported();
        }
        // Type 3 shows the Telegram username, or the word Telegram when it is blank. Type 2 needs
        // email, account id and token all non-null, shows the email and locks the email field. Any
        // other case formats the subtitle with an empty string.
        if (mLoginType == 3 && mTelegramUserInfo != null) {
            mSubTitleView.setText(getString(R.string.third_auth_pls_info, TextUtils.isEmpty(mTelegramUserInfo.getUsername())?"Telegram":mTelegramUserInfo.getUsername()));
        } else if (mLoginType == 2 && mThirdEmail != null && mThirdAcountId!=null && mThirdToken!=null) {
            mSubTitleView.setText(getString(R.string.third_auth_pls_info, !TextUtils.isEmpty(mThirdEmail) ? mThirdEmail : ""));
            mAccountEditText.setText(mThirdEmail);
            mAccountEditText.setInputEnabled(false);
        } else {
            mSubTitleView.setText(getString(R.string.third_auth_pls_info,""));
        }

        // Runs after views are bound, so the inviter field exists when it is filled.
        setDefaultInviteId();
    }


    /**
     * 设置默认邀请id
     *
     */
    private void setDefaultInviteId() {
        // A missing preference key returns null, which counts as empty, leaving the inviter field
        // editable.
        if (mInviterEditText != null && !TextUtils.isEmpty(SPUtils.getInstance().getString("inviteid", null))) {
            mInviterEditText.setText(SPUtils.getInstance().getString("inviteid", null));
            // A saved invite id is locked in so the user cannot change it.
            mInviterEditText.setInputEnabled(false);
        }
    }


    /**
     * {@link View.OnClickListener}
     *
     * @param view
     */

    @SingleClick
    @Override
    public void onClick(View view) {

        // Checks run in a fixed order and stop at the first failure with its own toast: agreement,
        // country, email present, email format, password present, then the password rules. For
        // example, abcdefg1 passes the length check but fails on the missing uppercase letter.
        if (view == mCommitView) {
            if (!mAgreementReadCheckBox.isChecked()) {
                Toaster.show(R.string.read_agreement_tips);
            } else if (mCurrentCountry == null) {
                Toaster.show(R.string.please_select_country);
            } else if (TextUtils.isEmpty(mAccountEditText.getText())) {
                Toaster.show(R.string.please_input_email);
            } else if (!RegexUtil.checkEmail(mAccountEditText.getText().toString())) {
                Toaster.show(String.format(getString(R.string.field_format_error), getString(R.string.login_type_email)));
            } else if (TextUtils.isEmpty(mPasswordView.getText())) {
                Toaster.show(R.string.please_input_password);
            } else {
                String password = mPasswordView.getText().toString();
                // Bounds are inclusive, the same as the strength indicator: 8 and 30 characters
                // pass, 7 and 31 fail.
                if (password.length() < 8 || password.length() > 30) {
                    Toaster.show(R.string.password_length_error);
                } else if (!RegexUtil.hasBigLetter(password)) {
                    Toaster.show(R.string.password_no_big_letter);
                } else if (!RegexUtil.hasSmallLetter(password)) {
                    Toaster.show(R.string.password_no_small_letter);
                } else if (!RegexUtil.hasNumber(password)) {
                    Toaster.show(R.string.password_no_number);
                } else if (!RegexUtil.hasSymbol(password)) {
                    Toaster.show(R.string.password_no_symbol);
                } else  {
                    // Only input that passes every local rule reaches the server check.
                    checkEmailRegisted();
                }
            }
        } else if (view == mLoginNowView) {

            // Opens login with the carried next-page value, then closes all registration screens.
            LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));
            finishAllRegistActivities();
        } else if (view == mChooseCountryView) {
            // The popup is kept after dismissal and ignores back presses and outside taps, so it
            // closes through its own actions.
            new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromBottom).
                    isDestroyOnDismiss(false)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(new CountriesBottomPopup(this, mCountriesSupport, new CountriesBottomPopup.OnCountrySelectListener() {
                        @Override
                        public void onCountrySelected(CountryEntity country) {
                            // The chosen country becomes the registration country. The mobile view
                            // takes it only if no dialing country was picked yet, so an earlier
                            // choice there is kept.
                            mCurrentCountry = country;
                            mChooseCountryView.setCountry(country);
                            if(mCellView!=null){
                                if(mCellView.getSelectedCountry()==null){
                                    mCellView.setSelectedCountry(country);
                                }
                            }
                        }

                    }))
                    .show();

        }


        // A separate if rather than part of the chain above; each tap toggles the inviter field
        // between gone and visible.
        if (view == mInviterTipsView) {
            mInviterEditText.setVisibility(mInviterEditText.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * The title bar's right button opens the help center.
     */
    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }


    /**
     * Not needed; strength is recomputed only after the text changes.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Not needed; afterTextChanged handles every edit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The boolean result is ignored here; only the indicator states matter while typing.
        checkPasswordStrength(s);
    }

    /**
     * Hides the strength panel when the text is empty; null returns false before the String
     * overload runs.
     */
    private boolean checkPasswordStrength(Editable s) {
        mPasswordStrengthLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        if (s == null) return false;
        return checkPasswordStrength(s.toString());
    }

    /**
     * Sets each rule indicator on its own and returns true only when all four rules hold. For
     * example, abc1 leaves length and letters unselected and marks only the number rule.
     */
    private boolean checkPasswordStrength(String s) {
        mPasswordStrengthLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        // Empty input returns early, so the rule indicators keep their last state while the panel
        // is hidden.
        if (TextUtils.isEmpty(s)) return false;
        s = s.toString();

        //密码长度为8-30位
        boolean isRightLength = s.length() >= 8 && s.length() <= 30;
        mPasswordStrengthLengthLayout.setSelected(isRightLength);

        //密码包含英文大小写字母
        boolean isCanLetter = RegexUtil.hasBigLetter(s) && RegexUtil.hasSmallLetter(s);
        mPasswordStrengthLetterLayout.setSelected(isCanLetter);

        //密码包含数字
        boolean isCanNumber = RegexUtil.hasNumber(s);
        mPasswordStrengthNumberLayout.setSelected(isCanNumber);

        //密码包中的特殊符号

        boolean isCanNumAndSymbol = RegexUtil.hasSymbol(s);
        mPasswordStrengthSpecialCharacterLayout.setSelected(isCanNumAndSymbol);

        // Combined result; currently used by no caller, since afterTextChanged discards it.
        return isRightLength && isCanLetter && isCanNumber  && isCanNumAndSymbol;
    }



}

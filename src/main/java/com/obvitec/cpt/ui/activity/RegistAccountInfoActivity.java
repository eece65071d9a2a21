/*
 * Collects the details for a new account: either an email or a phone number with its country, a
 * password, and an optional inviter ID. It then asks the server whether that account is still
 * free, and if so moves on to the verification-code screen. The tab position (0 email, 1 phone)
 * decides which input is shown, validated and sent. Password typing drives four strength
 * indicators through the TextWatcher callbacks. Email typing drives a suggestion popup kept in
 * mEmailHostPopup. An already-registered reply opens a dialog that leads to login and finishes
 * every registration screen.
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.google.android.material.tabs.TabLayout;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.cptapi.EmailNotRegistedApi;
import com.obvitec.cpt.http.cptapi.PhoneRegistedV2Api;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.ui.popup.EmailHostPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

/**
 * Implements TextWatcher itself only for the password field; the account field gets its own
 * anonymous watcher.
 */
public final class RegistAccountInfoActivity extends AppActivity implements TextWatcher {

    /**
     * Intent extra key for the Parcelable country; initActivity closes the screen when it is
     * absent.
     */
    public static final String INTENT_KEY_COUNTRY = "country";

    /**
     * Country passed in by start(); it is forwarded unchanged to RegistVerifyCodeActivity in both
     * email and phone flows, whatever country the phone view has selected.
     */
    private CountryEntity mCountryEntity;

    private PasswordClearEditText mAccountEditText;

    private DrawableTextView mInviterTipsView;
    private PasswordClearEditText mInviterEditText;

    private AppCompatButton mCommitView;
    private PasswordClearEditText mPasswordView;
    private TextView mRegistAccountDescView;
    private LinearLayout mPasswordStrengthLayout;
    private LinearLayout mPasswordStrengthLengthLayout;
    private LinearLayout mPasswordStrengthNumberLayout;
    private LinearLayout mPasswordStrengthLetterLayout;
    private LinearLayout mPasswordStrengthSpecialCharacterLayout;
    private TabLayout mTabLayout;
    private InputMobileWithCountryCodeView mRegisterMobileView;
    private TextView mLoginNowView;
    /**
     * Non-null only while a popup built by showChooseEmailHostPopup is tracked;
     * dismissEmailHostPopup resets it.
     */
    private EmailHostPopup mEmailHostPopup;
    /**
     * Filled by the country-list callback and handed to the phone input view; stays null if
     * loading fails.
     */
    private List<CountryEntity> mCountriesSupport;

    /**
     * cptNextPage is stored under "regist_next_page" and read back with a default of 1 wherever
     * LoginActivity or RegistVerifyCodeActivity is started from here.
     */
    public static void start(Context context, CountryEntity country, int cptNextPage) {
        Intent intent = new Intent(context, RegistAccountInfoActivity.class);
        intent.putExtra(INTENT_KEY_COUNTRY, country);
        intent.putExtra("regist_next_page", cptNextPage);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_regist_account_info;
    }

    @Override
    public void initActivity() {
        // The country must be read before super.initActivity(), because initView dereferences
        // mCountryEntity to decide whether to add the phone tab.
        mCountryEntity = getIntent().getParcelableExtra(INTENT_KEY_COUNTRY);
        if( mCountryEntity == null) {
            Toaster.show(R.string.please_select_country);
            // Returning without calling super.initActivity() skips the rest of the base setup for
            // this screen, so it just finishes after the toast.
            finish();
            return;
        }
        super.initActivity();
    }

    @Override
    public void initView() {
        mAccountEditText = findViewById(R.id.regist_account);
        mPasswordView = findViewById(R.id.et_regist_password);
        mInviterTipsView = findViewById(R.id.regist_inviter_tips);
        mInviterEditText = findViewById(R.id.regist_inviter);
        mLoginNowView = findViewById(R.id.regist_login_now);
        mCommitView = findViewById(R.id.btn_regist_next);
        mRegistAccountDescView = findViewById(R.id.regist_account_desc);
        mPasswordStrengthLayout = findViewById(R.id.ll_password_strength);
        mPasswordStrengthLengthLayout = findViewById(R.id.ll_password_strength_length);
        mPasswordStrengthNumberLayout = findViewById(R.id.ll_password_strength_num);
        mPasswordStrengthLetterLayout = findViewById(R.id.ll_password_strength_letter);
        mPasswordStrengthSpecialCharacterLayout = findViewById(R.id.ll_password_strength_symbol);
        mTabLayout = findViewById(R.id.regist_account_tablayout);
        mRegisterMobileView = findViewById(R.id.regist_phone);
        // The listener is registered before any tab is added; TabLayout selects the first tab
        // added and reports it here, so the email layout is applied without a separate call. Other
        // positions fall through the switch unchanged.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mRegistAccountDescView.setText(R.string.email_regist_desc);
                        mAccountEditText.setVisibility(View.VISIBLE);
                        mRegisterMobileView.setVisibility(View.GONE);
                        break;
                    case 1:
                        mRegistAccountDescView.setText(R.string.phone_regist_desc);
                        mAccountEditText.setVisibility(View.GONE);
                        mRegisterMobileView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Email is always position 0 and phone, when added, position 1. onClick and
        // checkEmailRegisted compare against these fixed positions.
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.email)));
        // Phone registration is not offered for country code 156
        if (!"156".equals(mCountryEntity.getNumberCode()))
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.phone_num)));

        FixedWidthTabIndicator.apply(
                mTabLayout,
                getResources().getDimensionPixelSize(R.dimen.dp_16),
                getResources().getDimensionPixelSize(R.dimen.dp_2),
                0f
        );

        mAccountEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Fewer than two characters closes the suggestions. For example, typing "a" hides
                // the popup, while "ab" opens it, or filters it if already open, with "ab".
                if (TextUtils.isEmpty(editable) || editable.length() < 2) {
                    dismissEmailHostPopup();
                } else {
                    showChooseEmailHostPopup(editable.toString());
                }
            }

        });

        // Password edits reach afterTextChanged below, which refreshes the strength indicators.
        mPasswordView.setTextWatcher(this);

        // These three views are the ones onClick tells apart; the commit button also carries
        // @SingleClick on the handler.
        setOnClickListener(this, mLoginNowView, mInviterTipsView, mCommitView);
    }

    @Override
    public void initData() {
        // The country list loads asynchronously, so the inviter prefill runs immediately while the
        // phone view's countries arrive later.
        loadCountriesSupported();
        setDefaultInviteId();
    }

    private void loadCountriesSupported(){
        ConfigUtil.getInstance().loadCellCountries(new ConfigUtil.OnCountryListListener(){
            @Override
            public void onCountryListLoaded(boolean succeed, List<CountryEntity> countries, CountryEntity defaultCountryEntity) {
                // On failure the phone view keeps whatever countries and selection it already had.
                if( !succeed){
                    return;
                }
                // The callback can arrive after the user has left; touching views of a finishing
                // or destroyed activity is avoided.
                if( isFinishing() || isDestroyed()){
                    return;
                }

                mCountriesSupport = countries;
                mRegisterMobileView.setCountries(mCountriesSupport);
                // A selection already made is kept; otherwise the country from the intent wins
                // over the default supplied by the loader.
                if( mRegisterMobileView.getSelectedCountry() == null) {
                    if( mCountryEntity != null){
                        mRegisterMobileView.setSelectedCountry(mCountryEntity);
                    }else {
                        mRegisterMobileView.setSelectedCountry(defaultCountryEntity);
                    }
                }
            }
        });
    }

    private void setDefaultInviteId(){
        // With no stored "inviteid" the getter returns the null default, isEmpty is true and the
        // field stays editable and blank; otherwise the stored value is shown and locked.
        if( mInviterEditText != null && !TextUtils.isEmpty(SPUtils.getInstance().getString("inviteid", null))){
            mInviterEditText.setText(SPUtils.getInstance().getString("inviteid", null));
            mInviterEditText.setInputEnabled(false);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Validation runs in a fixed order and stops at the first failure with one toast: account
        // field for the selected tab, then password presence, length and character classes, then
        // the server check.
        if (v == mCommitView) {

            if (mTabLayout.getSelectedTabPosition() == 0) {
                if (TextUtils.isEmpty(mAccountEditText.getText())) {
                    Toaster.show(getString(R.string.must_not_null, getString(R.string.email)));
                    return;
                } else if (!RegexUtil.checkEmail(mAccountEditText.getText().toString())) {
                    Toaster.show(String.format(getString(R.string.format_error),
                            getString(R.string.email)));
                    return;
                }
            }

            // Numbers for dial code "156" go through checkPhone; every other country only has to
            // be all digits, so "12-34" fails and "1234" passes.
            if (mTabLayout.getSelectedTabPosition() == 1) {
                if (mRegisterMobileView.getSelectedCountry() == null) {
                    Toaster.show(R.string.please_select_dailcode);
                    return;
                } else if (TextUtils.isEmpty(mRegisterMobileView.getText())) {
                    Toaster.show(getString(R.string.must_not_null,
                            getString(R.string.phone_num)));
                    return;
                } else if ("156".equals(mRegisterMobileView.getSelectedCountry().getNumberCode())) {
                    if (!RegexUtil.checkPhone(mRegisterMobileView.getText().toString())) {
                        Toaster.show(String.format(getString(R.string.format_error),
                                getString(R.string.phone_num)));
                        return;
                    }
                } else {
                    if (!RegexUtil.isPureNumber(mRegisterMobileView.getText().toString())) {
                        Toaster.show(String.format(getString(R.string.format_error),
                                getString(R.string.phone_num)));
                        return;
                    }
                }
            }

            if (TextUtils.isEmpty(mPasswordView.getText())) {
                Toaster.show(R.string.please_input_password);
                return;
            }
            String pwd = mPasswordView.getText().toString();
            // Length 8 to 30 inclusive is checked first, then uppercase, lowercase, digit and
            // symbol, each with its own message. For example, "abc" gets the length error, and
            // "Abcdefgh1" passes length, both cases and digit but stops at password_no_symbol.
            if(pwd.length() >= 8 && pwd.length() <= 30 ){
                if( !RegexUtil.hasBigLetter(pwd)){
                    Toaster.show(R.string.password_no_big_letter);
                    return;
                }
                if( !RegexUtil.hasSmallLetter(pwd)){
                    Toaster.show(R.string.password_no_small_letter);
                    return;
                }
                if( !RegexUtil.hasNumber(pwd)){
                    Toaster.show(R.string.password_no_number);
                    return;
                }
                if( !RegexUtil.hasSymbol(pwd)){
                    Toaster.show(R.string.password_no_symbol);
                    return;
                }
            }else{
                Toaster.show(R.string.password_length_error);
                return;
            }

            // A selected position outside 0 and 1 sends no request.
            if (mTabLayout.getSelectedTabPosition() == 0) {
                checkEmailRegisted();
            } else if (mTabLayout.getSelectedTabPosition() == 1) {
                checkPhoneRegisted();
            }

        } else if (v == mInviterTipsView) {
            // Toggles only between GONE and VISIBLE; an INVISIBLE field would become GONE on the
            // first tap.
            mInviterEditText.setVisibility(mInviterEditText.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        } else if (v == mLoginNowView) {
            // LoginActivity is started before the registration screens are finished, so there is
            // always a screen left to show.
            LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));

            finishAllRegistActivities();

        }
    }

    /**
     * Right-hand click callback from the base activity, routed to the help centre.
     */
    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        checkPasswordStrength(editable);
    }

    /**
     * Null and empty both hide the strength panel; the String overload sets the same visibility
     * again before doing the checks.
     */
    private boolean checkPasswordStrength( Editable s) {
        mPasswordStrengthLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        if( s == null){
            return false;
        }
        return checkPasswordStrength(s.toString());
    }

    /**
     * Each indicator is selected independently, so partial progress shows. For example, "Abc12345"
     * (length 8) marks length, letters and number but not symbol, and the method returns false.
     */
    private boolean checkPasswordStrength(String pwd){
        mPasswordStrengthLayout.setVisibility(TextUtils.isEmpty(pwd) ? View.GONE : View.VISIBLE);
        if( TextUtils.isEmpty(pwd)){
            return false;
        }
        String pwdStr = pwd.toString();
        boolean lengthPassed = pwdStr.length() >= 8 && pwdStr.length() <= 30;
        mPasswordStrengthLengthLayout.setSelected(lengthPassed);
        // Letters count as passed only when both an uppercase and a lowercase letter are present.
        boolean capitalLetterPassed = RegexUtil.hasBigLetter(pwdStr) && RegexUtil.hasSmallLetter(pwdStr);
        mPasswordStrengthLetterLayout.setSelected(capitalLetterPassed);
        boolean hasNumberPassed = RegexUtil.hasNumber(pwdStr);
        mPasswordStrengthNumberLayout.setSelected(hasNumberPassed);
        boolean hasSymbolPassed = RegexUtil.hasSymbol(pwdStr);
        mPasswordStrengthSpecialCharacterLayout.setSelected(hasSymbolPassed);
        return lengthPassed && capitalLetterPassed && hasNumberPassed && hasSymbolPassed;
    }

    /**
     * Re-checks the email, since it can also be reached outside onClick, then rejects passwords
     * that checkPasswordIllegalSymbol refuses before any network call.
     */
    private void checkEmailRegisted() {
        if (TextUtils.isEmpty(mAccountEditText.getText())) {
            Toaster.show(mTabLayout.getSelectedTabPosition() == 0 ? getString(R.string.must_not_null, getString(R.string.email)) : getString(R.string.must_not_null, getString(R.string.phone_num)));
            return;
        }

        if (!RegexUtil.checkEmail(mAccountEditText.getText().toString())) {
            Toaster.show(String.format(getString(R.string.format_error), getString(R.string.email)));
            return;
        }

        if( !RegexUtil.checkPasswordIllegalSymbol(mPasswordView.getText().toString())){
            Toaster.show(String.format(getString(R.string.field_format_error), getString(R.string.login_password)));
            return;
        }
        EmailNotRegistedApi api = new EmailNotRegistedApi();
        api.setEmail(mAccountEditText.getText().toString());
        // The request is tied to this activity through EasyHttp.get(this). onSucceed means the
        // server accepted the address, and the flow continues to code verification.
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        String inviter = TextUtils.isEmpty(mInviterEditText.getText()) ? "" : mInviterEditText.getText().toString();
                        // Email flow: phone and dial code are null, the email and password come
                        // from the fields, inviter defaults to "", and flow type 0 is passed where
                        // the phone flow passes 1.
                        RegistVerifyCodeActivity.start(getContext(), mCountryEntity, null, null, mAccountEditText.getText().toString(), mPasswordView.getText().toString(), inviter, 0, null, null, null, null, getIntent().getIntExtra("regist_next_page", 1));
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only a server result error with code 527 is handled here; network
                        // errors, other codes and non-result exceptions fall through to the
                        // default callback handling.
                        if (e instanceof ResultException) {
                            HttpData httpData = (HttpData) ((ResultException) e).getData();
                            // 527: the email is already registered
                            if (  httpData.getCode() == 527) {
                                MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(getContext());
                                String title = getString(R.string.email_existed);
                                dialogBuilder.mTitleView.setText(title);
                                String message = getString(R.string.email_existed_goto_login);
                                dialogBuilder.mMessageView.setText(message);
                                String remind = getString(R.string.regist_login_now);
                                dialogBuilder.mConfirmView.setText(remind);
                                dialogBuilder.mListener = new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // The dialog is dismissed before login starts and the
                                        // registration activities, including this one, are
                                        // finished.
                                        dialog.dismiss();
                                        LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));
                                        RegistAccountInfoActivity.this.finishAllRegistActivities();
                                    }
                                };
                                dialogBuilder.create().show();
                                return;
                            }
                        }
                        super.onFail(e);
                    }
                });
    }

    /**
     * Repeats the dial code, emptiness and format checks from onClick, plus the illegal-symbol
     * password check, so the request never carries an unchecked number.
     */
    private void checkPhoneRegisted() {
        if (mRegisterMobileView.getSelectedCountry() == null) {
            Toaster.show(R.string.please_select_dailcode);
            return;
        } else if (TextUtils.isEmpty(mRegisterMobileView.getText())) {
            Toaster.show(getString(R.string.must_not_null, getString(R.string.phone_num)));
            return;
        } else if ("156".equals(mRegisterMobileView.getSelectedCountry().getNumberCode())) {
            if (!RegexUtil.checkPhone(mRegisterMobileView.getText().toString())) {
                Toaster.show(String.format(getString(R.string.format_error), getString(R.string.phone_num)));
                return;
            }
        } else {
            if (!RegexUtil.isPureNumber(mRegisterMobileView.getText().toString())) {
                Toaster.show(String.format(getString(R.string.format_error), getString(R.string.phone_num)));
                return;
            }
        }

        if( !RegexUtil.checkPasswordIllegalSymbol(mPasswordView.getText().toString())){
            Toaster.show(String.format(getString(R.string.field_format_error), getString(R.string.login_password)));
            return;
        }

        // The format check keys on the country's numeric code, but the request sends its dialing
        // code alongside the raw digits.
        PhoneRegistedV2Api api = new PhoneRegistedV2Api();
        api.setCell(mRegisterMobileView.getText().toString());
        api.setCellZd(mRegisterMobileView.getSelectedCountry().getDialingCode());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        String inviter = TextUtils.isEmpty(mInviterEditText.getText()) ? "" : mInviterEditText.getText().toString();
                        // Phone flow: the number and dialing code from the phone view, a null
                        // email, flow type 1, and the country from the intent rather than the one
                        // selected in the phone view.
                        RegistVerifyCodeActivity.start(getContext(), mCountryEntity, mRegisterMobileView.getText().toString(), mRegisterMobileView.getSelectedCountry().getDialingCode(), null, mPasswordView.getText().toString(), inviter, 1, null, null, null, null, getIntent().getIntExtra("regist_next_page", 1));
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Same pattern as the email check, with code 655 leading to the login
                        // dialog and everything else to default handling.
                        if (e instanceof ResultException) {
                            HttpData httpData = (HttpData) ((ResultException) e).getData();
                            // 655: the phone number is already registered
                            if ( httpData.getCode() == 655) {
                                MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(getContext());
                                String title = getString(R.string.phone_existed);
                                dialogBuilder.mTitleView.setText(title);
                                String message = getString(R.string.phone_existed_goto_login);
                                dialogBuilder.mMessageView.setText(message);
                                String remind = getString(R.string.regist_login_now);
                                dialogBuilder.mConfirmView.setText(remind);
                                dialogBuilder.mListener = new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));
                                        RegistAccountInfoActivity.this.finishAllRegistActivities();
                                    }
                                };
                                dialogBuilder.create().show();
                                return;
                            }
                        }
                        super.onFail(e);
                    }
                });
    }

    private void showChooseEmailHostPopup(String str) {
        if (TextUtils.isEmpty(str)) {
            dismissEmailHostPopup();
            return;
        }
        // A visible popup is reused and only re-filtered, so typing does not stack one popup per
        // keystroke.
        if (mEmailHostPopup != null && mEmailHostPopup.isShow()) {
            mEmailHostPopup.filterSuggestions(str);
            return;
        }

        // The popup anchors below the account field, spans the full screen width shifted left by
        // dp_16, and leaves focus and touches with the field so typing continues. It is destroyed
        // when dismissed, so a new one is built after each close.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupInfo.atView = mAccountEditText;
        builder.popupInfo.popupPosition = PopupPosition.Bottom;
        builder.popupInfo.isDestroyOnDismiss = true;
        builder.isRequestFocus(false);
        builder.popupInfo.hasShadowBg = Boolean.FALSE;
        builder.autoFocusEditText(false);
        builder.hasStatusBar(false);
        builder.hasNavigationBar(false);
        builder.popupInfo.autoDismiss = Boolean.TRUE;
        builder.popupInfo.isTouchThrough = true;
        builder.popupInfo.popupWidth = ScreenUtils.getScreenWidth();
        builder.popupInfo.offsetX = 0 - getResources().getDimensionPixelSize(R.dimen.dp_16);

        EmailHostPopup popup = new EmailHostPopup(this, str, new EmailHostPopup.OnListener() {
            @Override
            public void onHostSelected(String email) {
                // After the full address is filled in, focus moves to the password, and the popup
                // is then dismissed and forgotten.
                mAccountEditText.setText(email);
                mPasswordView.requestFocus();
                dismissEmailHostPopup();
            }
        });
        // The builder is used only for its popupInfo, which replaces the popup's own before
        // show().
        popup.popupInfo = builder.popupInfo;
        popup.show();
        mEmailHostPopup = popup;
    }

    private void dismissEmailHostPopup() {
        // If the popup was closed by autoDismiss, isShow is false and the stale reference is kept.
        // The next showChooseEmailHostPopup still builds a fresh popup because it checks isShow
        // too.
        if (mEmailHostPopup != null && mEmailHostPopup.isShow()) {
            mEmailHostPopup.dismiss();
            mEmailHostPopup = null;
        }
    }

    /**
     * Finishes by class through ActivityManager, including this screen, so back navigation does
     * not return into the registration flow.
     */
    private void finishAllRegistActivities(){
        ActivityManager.getInstance().finishActivity(RegistChooseCountryActivity.class);
        ActivityManager.getInstance().finishActivity(RegistAccountInfoActivity.class);
        ActivityManager.getInstance().finishActivity(RegistVerifyCodeActivity.class);
    }
}

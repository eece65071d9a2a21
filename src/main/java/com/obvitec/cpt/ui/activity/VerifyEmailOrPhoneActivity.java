/*
 * Asks the user for either an email address or a phone number, chosen by an int extra, checks it
 * locally and then with a server request, and on success opens VerifyCodeActivity with the entered
 * value. initData reads the mode once into mVerifyType, sets the matching title, description and
 * input, and in phone mode fills the country picker from two sources. onClick routes the verify
 * button to the check for that mode, and each check's success callback calls
 * enterVerifyCodeActivity, which reads the input again. The skip link just closes the screen.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.cptapi.CellCountriesSupportApi;
import com.obvitec.cpt.http.cptapi.EmailNotRegistedApi;
import com.obvitec.cpt.http.cptapi.PhoneRegistedV2Api;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class VerifyEmailOrPhoneActivity extends AppActivity {

    /**
     * Extra key read in initData. Its value must be VERIFY_TYPE_EMAIL or VERIFY_TYPE_PHONE,
     * because any other int leaves both inputs as the layout set them and makes the verify button
     * do nothing.
     */
    public static final String INTENT_KEY_VERIFY_TYPE = "verify_type";

    public static final int VERIFY_TYPE_EMAIL = 1;
    public static final int VERIFY_TYPE_PHONE = 2;

    private TextView verifyTitle;
    private TextView verifyDesc;
    private InputMobileWithCountryCodeView verifyPhone;
    private PasswordClearEditText verifyEmail;
    private AppCompatButton verifyNowBtn;
    private TextView jumpNext;
    /**
     * Last country list applied to verifyPhone. Whichever of the two loads in
     * loadCountriesSupported finishes writes it, and a later load replaces an earlier one.
     */
    private List<CountryEntity> mCountriesSupport;

    private int mVerifyType;

    /**
     * Launches the screen in the given mode. verifyType is passed straight through, so callers
     * should use the two VERIFY_TYPE constants.
     */
    public static void start(Context context, int verifyType) {
        Intent intent = new Intent(context, VerifyEmailOrPhoneActivity.class);
        intent.putExtra(INTENT_KEY_VERIFY_TYPE, verifyType);
        // 如果不是在 Activity 中启动一个新的界面，需要启用新的任务栈，因为默认会在当前的 Activity 所在的任务栈启动
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_verify_email_or_phone;
    }

    @Override
    public void initView() {
        verifyTitle = findViewById(R.id.verify_title);
        verifyDesc = findViewById(R.id.verify_desc);
        verifyPhone = findViewById(R.id.verify_phone);
        verifyEmail = findViewById(R.id.verify_email);
        verifyNowBtn = findViewById(R.id.btn_regist_next);
        jumpNext = findViewById(R.id.jump_next);

        setOnClickListener(jumpNext, verifyNowBtn);
    }

    @Override
    public void initData() {
        // A missing extra falls back to email mode.
        mVerifyType = getIntent().getIntExtra(INTENT_KEY_VERIFY_TYPE, VERIFY_TYPE_EMAIL);
        if (mVerifyType == VERIFY_TYPE_EMAIL) {
            verifyTitle.setText(getString(R.string.verify) + getString(R.string.email));
            // The description format takes three arguments and receives the same word for all of
            // them.
            verifyDesc.setText(getString(R.string.complete_verify_desc,
                    getString(R.string.email),
                    getString(R.string.email),
                    getString(R.string.email)));
            verifyEmail.setVisibility(View.VISIBLE);
            verifyPhone.setVisibility(View.GONE);
        } else if (mVerifyType == VERIFY_TYPE_PHONE) {
            verifyTitle.setText(getString(R.string.verify) + getString(R.string.phone_num));
            verifyDesc.setText(getString(R.string.complete_verify_desc,
                    getString(R.string.phone_num),
                    getString(R.string.phone_num),
                    getString(R.string.phone_num)));
            verifyEmail.setVisibility(View.GONE);
            verifyPhone.setVisibility(View.VISIBLE);
        }
        
        // Only phone mode needs the country list, so email mode makes no request for it.
        if (mVerifyType == VERIFY_TYPE_PHONE) {
            loadCountriesSupported();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The verify button dispatches on the mode fixed in initData, while the skip link finishes
        // without any check.
        if (v == verifyNowBtn) {
            if (mVerifyType == VERIFY_TYPE_EMAIL) {
                checkEmailRegisted();
            } else if (mVerifyType == VERIFY_TYPE_PHONE) {
                checkPhoneRegisted();
            }
        } else if (v == jumpNext) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rejects an empty field, then a value that RegexUtil.checkEmail refuses, each with a toast
     * and no request, so only a valid address reaches EmailNotRegistedApi. The next screen opens
     * only from onSucceed, and a failed request leaves the user here under the base callback's
     * handling.
     */
    private void checkEmailRegisted() {
        if (TextUtils.isEmpty(verifyEmail.getText())) {
            toast(getString(R.string.must_not_null, getString(R.string.email)));
            return;
        }
        if (!RegexUtil.checkEmail(verifyEmail.getText().toString())) {
            toast(String.format(getString(R.string.format_error), getString(R.string.email)));
            return;
        }
        EmailNotRegistedApi emailNotRegistedApi = new EmailNotRegistedApi();
        emailNotRegistedApi.setEmail(verifyEmail.getText().toString());
        EasyHttp.get(this)
                .api(emailNotRegistedApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        enterVerifyCodeActivity();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void checkPhoneRegisted() {
        // The country check must come first because every later step calls getSelectedCountry() on
        // the result and would throw on null.
        if (verifyPhone.getSelectedCountry() == null) {
            toast(R.string.please_select_dailcode);
            return;
        }
        if (TextUtils.isEmpty(verifyPhone.getText())) {
            toast(getString(R.string.must_not_null, getString(R.string.phone_num)));
            return;
        }
        // Numbers for the country whose number code is "156" go through RegexUtil.checkPhone.
        // Every other country only needs digits, so "5551234" passes and "555-1234" is refused.
        if ("156".equals(verifyPhone.getSelectedCountry().getNumberCode())) {
            if (!RegexUtil.checkPhone(verifyPhone.getText().toString())) {
                toast(String.format(getString(R.string.format_error), getString(R.string.phone_num)));
                return;
            }
        } else if (!RegexUtil.isPureNumber(verifyPhone.getText().toString())) {
            toast(String.format(getString(R.string.format_error), getString(R.string.phone_num)));
            return;
        }
        PhoneRegistedV2Api phoneRegistedV2Api = new PhoneRegistedV2Api();
        phoneRegistedV2Api.setCell(verifyPhone.getText().toString());
        // The server check receives the dial code separately from the number the user typed.
        phoneRegistedV2Api.setCellZd(verifyPhone.getSelectedCountry().getDialingCode());
        EasyHttp.get(this)
                .api(phoneRegistedV2Api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        enterVerifyCodeActivity();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Reads the input when the callback runs, not at click time, so any edits made while the
     * request ran are what gets passed on. Email mode sends type 1 with no country, and phone mode
     * sends type 2 with the selected country.
     */
    private void enterVerifyCodeActivity() {
        if (mVerifyType == VERIFY_TYPE_EMAIL) {
            VerifyCodeActivity.start(this, 1, verifyEmail.getText().toString(), null);
        } else if (mVerifyType == VERIFY_TYPE_PHONE) {
            VerifyCodeActivity.start(this, 2, verifyPhone.getText().toString(), verifyPhone.getSelectedCountry());
        }
    }

    private void loadCountriesSupported() {
        // First source is ConfigUtil's list. The callback skips a failed load or a closing screen,
        // and it fills the selection only if nothing has been picked yet.
        ConfigUtil.getInstance().loadCellCountries(new ConfigUtil.OnCountryListListener() {
            @Override
            public void onCountryListLoaded(boolean success, List<CountryEntity> countries, CountryEntity currentCountry) {
                if (!success || isFinishing() || isDestroyed()) {
                    return;
                }

                mCountriesSupport = countries;

                verifyPhone.setCountries(mCountriesSupport);
                if (verifyPhone.getSelectedCountry() == null) {
                    verifyPhone.setSelectedCountry(currentCountry);
                }
            }
        });

        // Second source is the country list endpoint. A null or empty result is ignored and leaves
        // the earlier list in place; otherwise the result replaces the list and, if nothing is
        // selected, picks the first entry marked current. If no entry is marked, the selection
        // stays empty and checkPhoneRegisted asks the user to pick a dial code.
        CellCountriesSupportApi cellCountriesSupportApi = new CellCountriesSupportApi();
        EasyHttp.get(this).api(cellCountriesSupportApi)
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> result, boolean changed) {
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            mCountriesSupport = result.getData();

                            verifyPhone.setCountries(mCountriesSupport);
                            if (verifyPhone.getSelectedCountry() == null) {
                                for (CountryEntity country : mCountriesSupport) {
                                    if (country.isCurrent()) {
                                        verifyPhone.setSelectedCountry(country);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }
}

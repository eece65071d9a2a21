/*
 * Lets the user replace the phone number on the account, or add one when the profile has none. A
 * verify code from the previous step arrives in the intent and is sent together with a new code
 * texted to the new number. initData sets the title, then loads the supported countries
 * asynchronously and picks the initial country. Tapping the countdown runs a captcha and then
 * requests a code for the new number. Confirm posts the change and, on success, logs the user out.
 * The captcha helper is created lazily and released in onDestroy.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.cptapi.ModifyPhoneApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeUserApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.PhoneCodeMailGuide;
import com.obvitec.cpt.util.PhoneCodeMailGuideBinder;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.VerifyCodeCaptcha;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;

import java.util.List;

import okhttp3.Call;

public class ModifyPhoneActivity extends AppActivity {


    /**
     * Intent extra key shared by start and initData for the verify code from the previous step.
     */
    public final static String INTENT_KEY_VERIFY_CODE = "verifyCode";

    private ShapeLinearLayout mModifyEmailTipsLayout;
    private DrawableTextView mModifyEmailTips;
    private LinearLayout mNewEmailLl;
    private InputMobileWithCountryCodeView mNewEmailValue;
    private LinearLayout mNewEmailCodeLl;
    private ShapeLinearLayout mNewEmailCodeValue;
    private EditText mNewEmailVerifyCode;
    private CountdownView mNewEmailCountdown;
    private ShapeTextView mConfirmButton;
    /**
     * Rebuilt with a fresh flag each time the selected country's dialing code changes.
     */
    private PhoneCodeMailGuideBinder mMailGuide;

    private String mVerifyCode;

    private List<CountryEntity> mCountriesSupport;
    /**
     * Created on first send and reused, so its queue persists across taps until onDestroy releases
     * it.
     */
    private VerifyCodeCaptcha mVerifyCodeCaptcha;

    public static void start(Context context, String verifyCode) {
        Intent intent = new Intent(context, ModifyPhoneActivity.class).putExtra(INTENT_KEY_VERIFY_CODE, verifyCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_modify_phone;
    }

    @Override
    public void initView() {
        mModifyEmailTipsLayout = findViewById(R.id.modify_email_tips_layout);
        mModifyEmailTips = findViewById(R.id.modify_email_tips);
        mNewEmailLl = findViewById(R.id.new_email_ll);
        mNewEmailValue = findViewById(R.id.new_email_value);
        mNewEmailCodeLl = findViewById(R.id.new_email_code_ll);
        mNewEmailCodeValue = findViewById(R.id.new_email_code_value);
        mNewEmailVerifyCode = findViewById(R.id.new_email_verify_code);
        mNewEmailCountdown = findViewById(R.id.new_email_countdown);
        mConfirmButton = findViewById(R.id.confirm_button);
        mMailGuide = new PhoneCodeMailGuideBinder(this,
                findViewById(R.id.phone_code_mail_guide));
        // Each country change refreshes the guide with whether the new dialing code passes
        // PhoneCodeMailGuide.isChinaMainland.
        mNewEmailValue.setOnCountryChangedListener(entity -> mMailGuide.refresh(
                PhoneCodeMailGuide.isChinaMainland(entity.getDialingCode())));

        setOnClickListener(mNewEmailCountdown, mConfirmButton);
    }

    @Override
    public void initData() {
        mVerifyCode = getString(INTENT_KEY_VERIFY_CODE);

        if(UserUtil.getInstance().getUserInfo() != null){
            // An empty cell in the profile hides the tips and titles the screen as verifying a
            // telephone; otherwise it shows the tips and uses the modify title. Without user info,
            // neither branch runs and the title is left unchanged.
            if(TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getCell())) {
                mModifyEmailTipsLayout.setVisibility(View.GONE);
                setTitle(getString(R.string.verify) + getString(R.string.telephone));
            }else {
                mModifyEmailTipsLayout.setVisibility(View.VISIBLE);
                setTitle(getString(R.string.modify_phone));
            }

        }

        ConfigUtil.getInstance().loadCellCountries((isSuccess, countries, defaultSelect) -> {
            // The callback is asynchronous, so it gives up on failure, an empty list, or a closing
            // activity before touching views.
            if (!isSuccess || countries == null || countries.isEmpty() || isFinishing() || isDestroyed()) {
                return;
            }
            setCountriesSupport(countries);
            getNewEmailValue().setCountries(getCountriesSupport());
            // A country already selected on the input is kept and not overwritten by the defaults
            // below.
            if (getNewEmailValue().getSelectedCountry() != null) return;
            // Prefer the country saved in the user's profile
            CountryEntity selected = null;
            if (UserUtil.getInstance().getUserInfo() != null) {
                String countryCode = UserUtil.getInstance().getUserInfo().getCountry();
                if (!TextUtils.isEmpty(countryCode)) {
                    // Matches the profile's country code against each entry's code; the first
                    // match wins and null entries are skipped.
                    for (CountryEntity country : getCountriesSupport()) {
                        if (country != null && TextUtils.equals(country.getCountryCode(), countryCode)) {
                            selected = country;
                            break;
                        }
                    }
                }
            }
            if (selected == null) {
                // Falls back to defaultSelect, then to the first entry; get(0) cannot fail because
                // the list was checked non-empty above.
                selected = defaultSelect != null ? defaultSelect : getCountriesSupport().get(0);
            }
            getNewEmailValue().setSelectedCountry(selected);
        });
    }

    @Override
    public void onClick(View view) {
        if(view == mNewEmailCountdown){
            sendVerifyCode((CountdownView) view);
        }else if(view == mConfirmButton){
            if(TextUtils.isEmpty(mNewEmailValue.getText())){
                toast(R.string.please_input_new_phone);
                return;
            }

            if(TextUtils.isEmpty(mNewEmailVerifyCode.getText())){
                toast(R.string.please_input_verify_code);
                return;
            }

            // getSelectedCountry has already toasted when it returns null, so this branch just
            // stops.
            CountryEntity selectedCountry = getSelectedCountry();
            if (selectedCountry == null) {
                return;
            }
            // Sends the number as typed plus the dialing code separately; a country with an empty
            // dialing code never reaches here.
            doModifyPhone(mNewEmailValue.getText().toString(), selectedCountry.getDialingCode(), mNewEmailVerifyCode.getText().toString());
        }
    }

    private void doModifyPhone(String newCell, String newCellZd, String newVerifyCode){
        EasyHttp.post(this)
                .api(new ModifyPhoneApi().setVerifyCode(mVerifyCode).setNewVerifyCode(newVerifyCode).setNewCell(newCell).setNewCellZd(newCellZd))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // A successful change ends the session and shows the relogin message
                        // instead of just finishing.
                        MainActivity.logoutAfterSecurityChange(ModifyPhoneActivity.this,
                                R.string.phone_modified_relogin);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void sendVerifyCode(CountdownView countdownView){
        // An empty number stops here, before any captcha is shown.
        if (countdownView == mNewEmailCountdown && TextUtils.isEmpty(mNewEmailValue.getText())) {
            toast(R.string.please_input_new_phone);
            return;
        }
        CountryEntity selectedCountry = getSelectedCountry();
        if (selectedCountry == null) return;
        // Number and dialing code are captured at tap time, so later edits during the captcha
        // don't change what is sent.
        final String cell = mNewEmailValue.getText().toString();
        final String zd = selectedCountry.getDialingCode();
        if (mVerifyCodeCaptcha == null) {
            mVerifyCodeCaptcha = new VerifyCodeCaptcha(this);
        }
        // Queue id 2 pairs with removeQueuedId(2) in onEnd. The code request is only posted once
        // the captcha yields its lot number, output, pass token and generation time.
        mVerifyCodeCaptcha.enqueue(2, data ->
                EasyHttp.post(this)
                        .api(new VerifyCodeUserApi()
                                .setVerifyType(2).setCellZd(zd).setCell(cell)
                                .setBusinessType(29)
                                .setLotNumber(data.getLotNumber())
                                .setCaptchaOutput(data.getCaptchaOutput())
                                .setPassToken(data.getPassToken())
                                .setGenTime(data.getGenTime()))
                        .request(new HttpCallback<HttpData<Void>>(this) {
                            @Override
                            public void onSucceed(HttpData<Void> data) {
                                // The countdown starts only after the server accepts the request,
                                // so a failed send leaves the button tappable.
                                countdownView.start();
                                SensorsDataUtils.trackVerificationCodeEvent("phone",
                                        "Change Phone", true, null);
                                toast(R.string.common_code_send_hint);
                            }
                            @Override
                            public void onEnd(Call call) {
                                // onEnd runs once the request finishes, after success or failure,
                                // so removing id 2 here frees the queue for the next tap in either
                                // case.
                                super.onEnd(call);
                                getVerifyCodeCaptcha().removeQueuedId(2);
                            }
                            @Override
                            public void onFail(Exception e) {
                                // Keeps the callback's default failure handling, then reports the
                                // failure with the exception message to analytics.
                                super.onFail(e);
                                SensorsDataUtils.trackVerificationCodeEvent("phone",
                                        "Change Phone", false, e.getMessage());
                            }
                        }));
    }

    /**
     * Returns null after a toast when no country is chosen or its dialing code is empty; both
     * callers stop on null.
     */
    private CountryEntity getSelectedCountry() {
        CountryEntity selectedCountry = mNewEmailValue.getSelectedCountry();
        if (selectedCountry == null || TextUtils.isEmpty(selectedCountry.getDialingCode())) {
            toast(R.string.please_select_country);
            return null;
        }
        return selectedCountry;
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy; it is null if no code was ever requested.
        if (mVerifyCodeCaptcha != null) mVerifyCodeCaptcha.release();
        super.onDestroy();
    }

    private void setCountriesSupport(List<CountryEntity> countriesSupports) {
        this.mCountriesSupport = countriesSupports;
    }

    private List<CountryEntity> getCountriesSupport() {
        return mCountriesSupport;
    }

    private VerifyCodeCaptcha getVerifyCodeCaptcha() {
        return mVerifyCodeCaptcha;
    }

    private InputMobileWithCountryCodeView getNewEmailValue() {
        return mNewEmailValue;
    }

}

/*
 * Shows a country picker with agreement links and returns the chosen country's numberCode to the
 * activity that started it. initData fills the agreement text with clickable document links,
 * choosing the set by whether the app language is Chinese, and loads the supported countries if
 * none are held. Picking a country in the bottom popup stores it and enables the commit button.
 * Commit then requires the agreement box to be ticked, sets RESULT_OK with the code and finishes.
 * The login link instead opens LoginActivity and closes this screen along with the two
 * registration steps.
 */
package com.obvitec.cpt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.SpanUtils;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.cptapi.CountriesSupportApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.ui.popup.CountriesBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public final class ThirdLoginChooseCountryActivity extends AppActivity {

    private ChooseCountryView mChooseCountryView;
    private LinearLayout mGotoLoginLayout;
    private View mThirdLoginLayout;
    private TextView mAgreementTipsView;
    private ShapeCheckBox mAgreementReadCheckBox;
    private TextView mLoginNowView;
    private AppCompatButton mCommitView;

    /**
     * Set only by the popup's selection callback, which is also the only place the commit button
     * is enabled, so commit can read it without a null check.
     */
    private CountryEntity mCurrentCountry;

    /**
     * Supported countries handed to the popup. It is null until a request returns a non-empty
     * list, and an empty or null response keeps whatever was held before.
     */
    private List<CountryEntity> mCountriesSupport;

    /**
     * Closes this screen and the registration account-info and verify-code screens through
     * ActivityManager; used when the user chooses to log in instead.
     */
    private void finishAllRegistActivities() {
        ActivityManager.getInstance().finishActivity(ThirdLoginChooseCountryActivity.class);
        ActivityManager.getInstance().finishActivity(RegistAccountInfoActivity.class);
        ActivityManager.getInstance().finishActivity(RegistVerifyCodeActivity.class);
    }

    private void loadCountriesSupported() {
        // Asynchronous GET tied to this activity through EasyHttp. The list is stored only in
        // onSucceed, so a failed request leaves mCountriesSupport unchanged.
        EasyHttp.get(this)
                .api(new CountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> result, boolean cached) {
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            mCountriesSupport = result.getData();
                        }
                    }
                });
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_regist_choose_country;
    }

    @Override
    public void initView() {
        // The left title icon is a close icon, and the right title action opens the help center
        // through onRightClick.
        getTitleBar().setLeftIcon(R.mipmap.close);
        mChooseCountryView = findViewById(R.id.regist_choose_country);
        mAgreementReadCheckBox = findViewById(R.id.regist_agreement_checkbox);
        mAgreementTipsView = findViewById(R.id.regist_agreement_tips);
        mLoginNowView = findViewById(R.id.regist_login_now);
        mCommitView = findViewById(R.id.btn_regist_next);
        mGotoLoginLayout = findViewById(R.id.goto_login_layout);
        mThirdLoginLayout = findViewById(R.id.ll_login_other);
        // The layout carries go-to-login and third-party login sections, which this screen hides.
        mGotoLoginLayout.setVisibility(View.GONE);
        mThirdLoginLayout.setVisibility(View.GONE);
        mCommitView.setEnabled(false);
        // Only these three views route clicks to onClick; each agreement link has its own span
        // click handler.
        setOnClickListener(this, mLoginNowView, mCommitView, mChooseCountryView);
    }

    @Override
    public void initData() {
        // Chinese builds show four document links after the agreement sentence, and other
        // languages show two. Each link reads its URL from the public config at click time, not
        // when the text is built, so config loaded later is still used.
        if (ConfigUtil.getInstance().isChinese(getContext())) {
            // In SpanUtils each setter styles the segment appended just before it. So each
            // setClickSpan attaches to the preceding document name, while the "、" separators stay
            // in plain text colour. create() builds the text and sets it on mAgreementTipsView.
            SpanUtils.with(mAgreementTipsView)
                    .append(getString(R.string.regist_agreement)).setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append("\n").append(getString(R.string.dangerous)).setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(@NonNull View widget) {
                            // A null config or an empty disclaimer URL shows a no-data toast.
                            // Otherwise the lower-cased URL picks the viewer: a URL ending in
                            // Risk.PDF lowercases to risk.pdf and opens PDFActivity, and anything
                            // else opens in BrowserActivity.
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getDisclaimer())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getDisclaimer().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclaimer());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclaimer());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                            // Reports the click to Sensors analytics whichever branch ran.
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    })
                    .append("、").setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append(getString(R.string.lever_specification)).setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Same check and viewer choice, applied to the leverage specification
                            // URL.
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getLeverSpecification())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getLeverSpecification().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLeverSpecification());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLeverSpecification());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    })
                    .append("、").setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append(getString(R.string.liquidity_guide)).setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Same check and viewer choice, applied to the liquidity guide URL.
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    })
                    .append("、").setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append(getString(R.string.user_agreement)).setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Same check and viewer choice, applied to the commercial terms URL
                            // shown under the user agreement label.
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    })
                    .create();
        } else {
            // Non-Chinese text links only the English disclosure and terms documents, using the
            // same null, empty and .pdf checks.
            SpanUtils.with(mAgreementTipsView)
                    .append(getString(R.string.regist_agreement)).setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append("\n").append(getString(R.string.fais_disclosure)).setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getDisclosureEn())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getDisclosureEn().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclosureEn());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclosureEn());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    })
                    .append("、").setForegroundColor(getResources().getColor(R.color.common_text_color))
                    .append(getString(R.string.terms_and_conditions)).setForegroundColor(getResources().getColor(R.color.common_accent_color))
                    .setClickSpan(new ClickableSpan() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (ConfigUtil.getInstance().getPublicConfig() != null && !TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn())) {
                                if (ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn().toLowerCase().endsWith(".pdf")) {
                                    PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn());
                                } else {
                                    BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn());
                                }
                            } else {
                                Toaster.show(R.string.no_data);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    })
                    .create();
        }
        // Requests the list only when none is held yet, so reaching initData again after a
        // successful load sends no request.
        if (mCountriesSupport == null || mCountriesSupport.isEmpty()) {
            loadCountriesSupported();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Handles the commit button, the login link and the country view; any other view falls
        // through without effect.
        if (v == mCommitView) {
            // Without a ticked agreement box, the commit is refused with a toast and no result is
            // set.
            if (!mAgreementReadCheckBox.isChecked()) {
                Toaster.show(R.string.read_agreement_tips);
                return;
            }
            // The intent only carries numberCode back to the starting activity; setResult and
            // finish do not launch LoginActivity.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("numberCode", mCurrentCountry.getNumberCode());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if (v == mLoginNowView) {
            // Forwards the regist_next_page extra, defaulting to 1 when it is absent, then
            // finishes the registration screens, this one included.
            LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));
            finishAllRegistActivities();
            return;
        }
        if (v == mChooseCountryView) {
            // The popup slides in from the bottom and is not dismissed by a back press or an
            // outside touch.
            XPopup.Builder builder = new XPopup.Builder(ThirdLoginChooseCountryActivity.this)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false);
            builder.popupInfo.isViewMode = false;
            builder.asCustom(new CountriesBottomPopup(ThirdLoginChooseCountryActivity.this, mCountriesSupport, new CountriesBottomPopup.OnCountrySelectListener() {
                        @Override
                        public void onCountrySelected(CountryEntity selectedCountry) {
                            // A selection stores the country, shows it in the chooser view and
                            // enables commit; choosing again replaces the earlier country.
                            mCurrentCountry = selectedCountry;
                            mChooseCountryView.setCountry(selectedCountry);
                            mCommitView.setEnabled(true);
                        }
                    }))
                    .show();
            return;
        }
    }

    @Override
    public void onRightClick(View v) {
        // The title bar's right action opens the help center.
        openHelpCenter();
    }
}

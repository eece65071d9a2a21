/*
 * Collects the first step of an identity check: names, title, sex, birthday, two yes/no
 * declarations and a phone number, each shown only when the per-country config asks for it.
 * initData starts three independent requests: the config for the chosen country, the saved step
 * progress, and the list of supported countries. Their callbacks can arrive in any order and share
 * mKycConfig, mKycStepEntity and mCountriesSupport. refreshUIByConfig and resetKycParams are
 * re-run as each piece lands so the screen converges on the same state. Every keystroke and picker
 * choice recomputes the Next button through checkNextBtnEnable. Next copies the configured fields
 * into a KycForm, merges them into the saved step entity, posts it, and on success opens step 2
 * and closes this screen.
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

import androidx.appcompat.widget.AppCompatButton;

import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycForm;
import com.obvitec.cpt.entity.KycStepEntity;
import com.obvitec.cpt.event.UserKycGuideHasShowEvent;
import com.obvitec.cpt.http.cptapi.CountriesSupportApi;
import com.obvitec.cpt.http.cptapi.KycConfigApi;
import com.obvitec.cpt.http.cptapi.KycStepApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.CountriesBottomPopup;
import com.obvitec.cpt.ui.popup.DatePickerBottomPopup;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.obvitec.cpt.widget.ChooseDateItemView;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TextWatcher so that one watcher instance can serve the four name inputs and the phone
 * input. Only afterTextChanged does any work.
 */
public final class KycStep1Activity extends AppActivity implements TextWatcher {
    /**
     * The extra carries a country number code. That code is compared with
     * CountryEntity.getNumberCode and sent as the country id of the config request.
     */
    public static final String INTENT_KEY_COUNTRY_NUMBERCODE = "country_numbercode";

    private LinearLayout mCountryLayout;
    private ChooseCountryView mCountryView;
    private LinearLayout mFullNameLayout;
    private PasswordClearEditText mFullNameView;
    private LinearLayout mFirstNameLayout;
    private PasswordClearEditText mFirstNameView;
    private LinearLayout mMiddleNameLayout;
    private PasswordClearEditText mMiddleNameView;
    private LinearLayout mLastNameLayout;
    private PasswordClearEditText mLastNameView;
    private LinearLayout mAppellationLayout;
    private ChooseCommonItemView mAppellationView;
    private LinearLayout mSexLayout;
    private ChooseCommonItemView mSexView;
    private LinearLayout mBirthdayLayout;
    private ChooseDateItemView mBirthdayView;
    private LinearLayout mSureAmericanLayout;
    private ChooseCommonItemView mSureAmericanView;
    private LinearLayout mSurePoliticsLayout;
    private ChooseCommonItemView mSurePoliticsView;
    private LinearLayout mCellLayout;
    private InputMobileWithCountryCodeView mCellView;

    private AppCompatButton mCommitView;

    /**
     * Stays null until a config request succeeds, and is never reset to null afterwards. While it
     * is null, every field row is hidden and Next stays disabled. A country change replaces it.
     */
    private KycConfigByCountryEntity mKycConfig;
    /**
     * Holds the saved progress from the server, and is also the object serialized and posted on
     * submit. Anything it already holds beyond infoStep and the first-step block is posted back as
     * it was loaded.
     */
    private KycStepEntity mKycStepEntity;

    /**
     * Stays null until the countries request returns a non-empty list. It feeds both pickers, and
     * resetKycParams uses it to turn a saved dialing code back into a selectable country.
     */
    private List<CountryEntity> mCountriesSupport;

    /**
     * Starts as the intent extra and is changed by the country picker. When it is null or empty,
     * loadKycConfig returns without a request, so the form shows no fields.
     */
    private String mCountryNumberCode;
    /**
     * Set only when a supported country matches mCountryNumberCode, or when the user picks one.
     */
    private CountryEntity mCountryEntity;

    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void start(Context context, String countryNumbercode) {
        Intent intent = new Intent(context, KycStep1Activity.class);
        intent.putExtra(INTENT_KEY_COUNTRY_NUMBERCODE, countryNumbercode);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kyc_step1;
    }

    @Override
    public void initView() {
        // Every layout and the commit button must be bound before refreshUIByConfig runs, because
        // that method touches all of them.
        mCommitView = (AppCompatButton) findViewById(R.id.btn_kyc_next);

        mCountryLayout = (LinearLayout) findViewById(R.id.kyc_country_ll);
        mCountryView = (ChooseCountryView) findViewById(R.id.kyc_country_value);

        mFullNameLayout = (LinearLayout) findViewById(R.id.kyc_fullname_ll);
        mFullNameView = (PasswordClearEditText) findViewById(R.id.kyc_fullname_value);

        mFirstNameLayout = (LinearLayout) findViewById(R.id.kyc_firstname_ll);
        mFirstNameView = (PasswordClearEditText) findViewById(R.id.kyc_firstname_value);

        mMiddleNameLayout = (LinearLayout) findViewById(R.id.kyc_middlename_ll);
        mMiddleNameView = (PasswordClearEditText) findViewById(R.id.kyc_middlename_value);

        mLastNameLayout = (LinearLayout) findViewById(R.id.kyc_lastname_ll);
        mLastNameView = (PasswordClearEditText) findViewById(R.id.kyc_lastname_value);

        mAppellationLayout = (LinearLayout) findViewById(R.id.kyc_title_ll);
        mAppellationView = (ChooseCommonItemView) findViewById(R.id.kyc_title_value);

        mBirthdayLayout = (LinearLayout) findViewById(R.id.kyc_birthday_ll);
        mBirthdayView = (ChooseDateItemView) findViewById(R.id.kyc_birthday_value);

        mSureAmericanLayout = (LinearLayout) findViewById(R.id.kyc_sureusa_ll);
        mSureAmericanView = (ChooseCommonItemView) findViewById(R.id.kyc_sureusa_value);

        mSurePoliticsLayout = (LinearLayout) findViewById(R.id.kyc_surepolitics_ll);
        mSurePoliticsView = (ChooseCommonItemView) findViewById(R.id.kyc_surepolitics_value);

        mCellLayout = (LinearLayout) findViewById(R.id.kyc_cell_ll);
        mCellView = (InputMobileWithCountryCodeView) findViewById(R.id.kyc_cell_value);

        mSexLayout = (LinearLayout) findViewById(R.id.kyc_sex_ll);
        mSexView = (ChooseCommonItemView) findViewById(R.id.kyc_sex_value);

        // No config has loaded yet, so this takes the null branch and hides every field row until
        // loadKycConfig fills mKycConfig.
        refreshUIByConfig();

        // Each name input reports edits to this activity, so typing immediately re-evaluates
        // whether Next can be enabled.
        mFullNameView.setTextWatcher(this);
        mFirstNameView.setTextWatcher(this);

        mMiddleNameView.setTextWatcher(this);
        mLastNameView.setTextWatcher(this);

        // The phone number digits feed the same enable check through the phone view's external
        // watcher.
        mCellView.setExternalTextWatcher(this);

        // All clickable views route to onClick, which tells them apart by identity.
        setOnClickListener(this, mCountryView, mAppellationView, mSexView, mSureAmericanView, mSurePoliticsView, mBirthdayView, mCommitView);

        // With mKycConfig still null this yields false, so Next starts disabled.
        mCommitView.setEnabled(checkNextBtnEnable());
    }

    @Override
    public void initData() {
        // Posted on the default EventBus before any loading starts, so subscribers learn that this
        // screen has opened.
        EventBus.getDefault().post(new UserKycGuideHasShowEvent());
        // Must be read before loadKycConfig, which returns early when the code is empty.
        mCountryNumberCode = getIntent().getStringExtra(INTENT_KEY_COUNTRY_NUMBERCODE);
        // These requests are not chained. The config, the saved step and the countries list can
        // each arrive first.
        loadKycConfig();
        getKycStepInfo();

        // Skips the request only when a list is already held.
        if (mCountriesSupport == null || mCountriesSupport.isEmpty()) {
            // load countries
            loadCountriesSupported();
        }
    }

    private void loadCountriesSupported() {
        // On success this fills the phone country picker. The form country is preselected by the
        // intent's number code. The phone country is preselected by the account's dialing code for
        // a real user, or by the intent's number code otherwise.
        EasyHttp.get(this)
                .api(new CountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> data, boolean fromCache) {

                        // A null or empty response leaves both pickers and the prefilled values
                        // untouched.
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            mCountriesSupport = data.getData();

                            if (mCountriesSupport == null || mCountriesSupport.isEmpty()) {
                                return;
                            }

                            if (mCellView != null) {
                                mCellView.setCountries(mCountriesSupport);
                            }

                            // In this branch the config is not requested again, because initData
                            // already asked for the same code. The phone picker follows the
                            // account's dialing code rather than the form country.
                            if (UserUtil.getInstance().getUserInfo() != null && UserUtil.getInstance().getUserInfo().getCellStatus() == 1) {
                                for (CountryEntity entity : mCountriesSupport) {
                                    if (entity.getDialingCode().equals(UserUtil.getInstance().getUserInfo().getCellZd())) {
                                        mCellView.setSelectedCountry(entity);
                                        mCellView.setInputText(UserUtil.getInstance().getUserInfo().getCell());
                                        break;
                                    }
                                }
                                for (CountryEntity entity : mCountriesSupport) {
                                    if (entity.getNumberCode().equals(mCountryNumberCode)) {
                                        mCountryEntity = entity;
                                        mCountryView.setCountry(mCountryEntity);
                                        break;
                                    }
                                }
                            } else {
                                // Here the phone picker follows the form country instead.
                                // loadKycConfig is issued a second time for the code initData
                                // already used, so refreshUIByConfig can run twice with the same
                                // config.
                                for (CountryEntity entity : mCountriesSupport) {
                                    if (entity.getNumberCode().equals(mCountryNumberCode)) {
                                        mCountryEntity = entity;
                                        mCountryView.setCountry(mCountryEntity);
                                        mCellView.setSelectedCountry(mCountryEntity);
                                        loadKycConfig();
                                        break;
                                    }
                                }
                            }

                            // Now that dialing codes can be resolved against the list, the saved
                            // step is applied again. If the step has not arrived yet, its own
                            // callback applies it later.
                            if (mKycStepEntity != null) {
                                resetKycParams();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the field config for mCountryNumberCode. It is called from initData, from the
     * countries callback and from the country picker. A success replaces mKycConfig and redraws
     * the rows. A failure keeps whatever config was there before. Responses are not checked
     * against the code that requested them, so when two requests are in flight, the last one to
     * arrive decides mKycConfig.
     */
    private void loadKycConfig() {
        if (TextUtils.isEmpty(mCountryNumberCode)) {
            return;
        }

        KycConfigApi api = new KycConfigApi();
        api.setCountryId(mCountryNumberCode);

        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<KycConfigByCountryEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<KycConfigByCountryEntity> data) {
                        // A response without a payload is ignored, leaving the previous config in
                        // place.
                        if (data != null && data.getData() != null) {
                            mKycConfig = data.getData();
                            refreshUIByConfig();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Fetches the saved step progress once per screen start. The result both prefills the form and
     * later becomes the body that saveKycStep posts.
     */
    private void getKycStepInfo() {
        EasyHttp.get(this)
                .api(new KycStepApi())
                .request(new HttpCallback<HttpData<KycStepEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<KycStepEntity> data) {
                        if (data != null && data.getData() != null) {
                            mKycStepEntity = data.getData();
                            // The saved step is applied to the views as soon as it arrives. The
                            // saved phone country is matched against mCountriesSupport, so if the
                            // country list has not loaded yet, the step is applied again when it does.
                            resetKycParams();
                        }
                    }
                });
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Drops focus from any text field before a popup opens or the form is submitted.
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }

        // The popup settings are written straight into the builder's PopupInfo and handed to the
        // popup further down. Without that hand-off they would not apply. The popup slides in from
        // the bottom and stays still when the keyboard opens. The chained assignment sets both
        // keyboard flags to false.
        if (v == mCountryView) {
            // Configure the bottom popup directly on its popup info
            XPopup.Builder builder = new XPopup.Builder(this);
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            popupInfo.isViewMode = false;
            popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
            BasePopupView popupView = new CountriesBottomPopup(this,
                    mCountriesSupport,
                    new CountriesBottomPopup.OnCountrySelectListener() {

                        @Override
                        public void onCountrySelected(CountryEntity country) {
                            mCountryView.setCountry(country);

                            // Picking the current country again only refreshes the label. A
                            // different country updates the code and entity and refetches the
                            // config, which can change which rows show. The phone picker is not
                            // touched here. Values typed into rows that become hidden stay in
                            // their views, but submit reads only the rows the config enables.
                            if (!country.getNumberCode().equals(mCountryNumberCode)) {
                                mCountryNumberCode = country.getNumberCode();
                                mCountryEntity = country;

                                loadKycConfig();
                            }
                        }
                    });
            popupView.popupInfo = builder.popupInfo;
            popupView.show();
        } else if (v == mSexView) {
            // Both options are rebuilt on every open, and the one whose Integer value matches the
            // current selection is marked checked. For example, if female (value 2) was picked
            // earlier, the second item is checked. With no selection, neither item is checked.
            List<CommonBottomSheetItemEntity> list = new ArrayList<>();
            CommonBottomSheetItemEntity itemEntity = (CommonBottomSheetItemEntity) mSexView.getSelectedItem();

            list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_gender_male), itemEntity != null && (Integer) itemEntity.getValue() == 1, 1));
            list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_gender_female), itemEntity != null && (Integer) itemEntity.getValue() == 2, 2));

            // The adapter data and listener are set as fields on the builder and must be in place
            // before create() builds the dialog.
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(list);
            builder.listener = new CommonBottomSheetDialog.OnListener() {

                @Override
                public void onSelected(BaseDialog dialog, int Index, CommonBottomSheetItemEntity entity) {
                    // The entity keeps the numeric value used at submit, while the displayed name
                    // is what checkNextBtnEnable tests. Both are always set together.
                    mSexView.setSelectedItem(entity);
                    mSexView.setValue(entity.getName());
                    mCommitView.setEnabled(checkNextBtnEnable());
                }
            };
            builder.create().show();
        } else if (v == mSureAmericanView) {
            // Yes maps to value 1 and no to value 0. The checked flag follows the same
            // match-by-value rule as the sex sheet.
            List<CommonBottomSheetItemEntity> list = new ArrayList<>();
            CommonBottomSheetItemEntity itemEntity = (CommonBottomSheetItemEntity) mSureAmericanView.getSelectedItem();

            list.add(new CommonBottomSheetItemEntity(getString(R.string.yes), itemEntity != null && (Integer) itemEntity.getValue() == 1, 1));
            list.add(new CommonBottomSheetItemEntity(getString(R.string.no), itemEntity != null && (Integer) itemEntity.getValue() == 0, 0));

            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(list);
            builder.listener = new CommonBottomSheetDialog.OnListener() {

                @Override
                public void onSelected(BaseDialog dialog, int Index, CommonBottomSheetItemEntity entity) {
                    mSureAmericanView.setSelectedItem(entity);
                    mSureAmericanView.setValue(entity.getName());
                    mCommitView.setEnabled(checkNextBtnEnable());
                }
            };
            builder.create().show();
        } else if (v == mSurePoliticsView) {
            // Same scheme as the US declaration: yes is 1, no is 0, and the pick is stored as
            // entity plus displayed name.
            List<CommonBottomSheetItemEntity> list = new ArrayList<>();
            CommonBottomSheetItemEntity itemEntity = (CommonBottomSheetItemEntity) mSurePoliticsView.getSelectedItem();

            list.add(new CommonBottomSheetItemEntity(getString(R.string.yes), itemEntity != null && (Integer) itemEntity.getValue() == 1, 1));
            list.add(new CommonBottomSheetItemEntity(getString(R.string.no), itemEntity != null && (Integer) itemEntity.getValue() == 0, 0));

            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(list);
            builder.listener = new CommonBottomSheetDialog.OnListener() {

                @Override
                public void onSelected(BaseDialog dialog, int Index, CommonBottomSheetItemEntity entity) {
                    mSurePoliticsView.setSelectedItem(entity);
                    mSurePoliticsView.setValue(entity.getName());
                    mCommitView.setEnabled(checkNextBtnEnable());
                }
            };
            builder.create().show();
        } else if (v == mBirthdayView) {
            // The popup settings reach the popup the same way as in the country picker. The
            // selectable years run from 1900 to the current year minus 18, so a year later than
            // that cannot be picked.
            XPopup.Builder builder = new XPopup.Builder(this);
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            popupInfo.isViewMode = false;
            popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
            BasePopupView popupView = new DatePickerBottomPopup(this,
                    1900,
                    Calendar.getInstance().get(Calendar.YEAR) - 18,
                    null,
                    new DatePickerBottomPopup.OnListener() {

                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            // Stored as year-month-day with the month and day zero-padded to two
                            // digits. For example, month 3 and day 7 become "03" and "07".
                            // Locale.US keeps the digits ASCII whatever the device language.
                            mBirthdayView.setValue(year + "-" + String.format(Locale.US, "%02d", month) + "-" + String.format(Locale.US, "%02d", day));
                            mCommitView.setEnabled(checkNextBtnEnable());
                        }
                    });
            popupView.popupInfo = builder.popupInfo;
            popupView.show();
        } else if (v == mAppellationView) {
            // Mr maps to value 1 and Mrs to value 0. Only the displayed string is submitted and
            // saved. resetKycParams later matches the saved title against these localized strings
            // by text.
            List<CommonBottomSheetItemEntity> list = new ArrayList<>();
            CommonBottomSheetItemEntity itemEntity = (CommonBottomSheetItemEntity) mAppellationView.getSelectedItem();

            list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_mr), itemEntity != null && (Integer) itemEntity.getValue() == 1, 1));
            list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_mrs), itemEntity != null && (Integer) itemEntity.getValue() == 0, 0));

            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(list);
            builder.listener = new CommonBottomSheetDialog.OnListener() {

                @Override
                public void onSelected(BaseDialog dialog, int Index, CommonBottomSheetItemEntity entity) {
                    mAppellationView.setSelectedItem(entity);
                    mAppellationView.setValue(entity.getName());
                    mCommitView.setEnabled(checkNextBtnEnable());
                }
            };
            builder.create().show();
        } else if (v == mCommitView) {
            KycForm kycForm = new KycForm();
            kycForm.setNumberCode(mCountryNumberCode);
            if (mKycConfig.getBasic().isFullName()) {
                kycForm.setFullName(mFullNameView.getText().toString());
            }

            if (mKycConfig.getBasic().isFirstName()) {
                kycForm.setFirstName(mFirstNameView.getText().toString());
            }

            if(mKycConfig.getBasic().isMiddleName()) {
                kycForm.setMiddleName(mMiddleNameView.getText().toString());
            }

            if (mKycConfig.getBasic().isLastName()) {
                kycForm.setLastName(mLastNameView.getText().toString());
            }

            if(mKycConfig.getBasic().isSureUSA()) {
                // The stored Integer 1 becomes true and 0 becomes false.
                kycForm.setSureUSA(((Integer) ((CommonBottomSheetItemEntity) mSureAmericanView.getSelectedItem()).getValue()) == 1);
            }

            if (mKycConfig.getBasic().isSurePolitics()) {
                kycForm.setSurePolitics(((Integer) ((CommonBottomSheetItemEntity) mSurePoliticsView.getSelectedItem()).getValue()) == 1);
            }

            if(mKycConfig.getBasic().isCell()) {
                kycForm.setCell(mCellView.getText().toString());
                // The dialing code comes from the phone picker's selection, or from the account's
                // stored dialing code when nothing is selected.
                kycForm.setCellZd(mCellView.getSelectedCountry() != null ? mCellView.getSelectedCountry().getDialingCode() : UserUtil.getInstance().getUserInfo().getCellZd());
            }
            if (mKycConfig.getBasic().isTitle()) {
                // The localized display text is sent, not the numeric value.
                kycForm.setTitle(mAppellationView.getValue());
            }

            if (mKycConfig.getBasic().isSex()) {
                // The numeric value is sent: 1 for male, 2 for female.
                kycForm.setSex((Integer) ((CommonBottomSheetItemEntity) mSexView.getSelectedItem()).getValue());
            }

            if(mKycConfig.getBasic().isBirthday()) {
                kycForm.setBirthday(mBirthdayView.getValue());
            }

            saveKycStep(kycForm);
        }
    }

    /**
     * Merges the form into the saved step entity and posts it. Missing levels are created first,
     * so a user with no saved progress gets a fresh entity. infoStep is raised to at least 2 and
     * never lowered: a saved 1 becomes 2, while a saved 3 stays 3.
     */
    private void saveKycStep(KycForm kycForm) {
        if (mKycStepEntity == null) {
            mKycStepEntity = new KycStepEntity();
        }

        if (mKycStepEntity.getInfoStep() < 2) {
            mKycStepEntity.setInfoStep(2);
        }

        if (mKycStepEntity.getSaveKyc() == null) {
            mKycStepEntity.setSaveKyc(new KycStepEntity.SaveKyc());
        }

        if (mKycStepEntity.getSaveKyc().getFirst() == null) {
            mKycStepEntity.getSaveKyc().setFirst(new KycStepEntity.SaveKyc.First());
        }

        KycStepEntity.SaveKyc.First first = mKycStepEntity.getSaveKyc().getFirst();
        // The country is set from the form's country. The phone country number code comes from the
        // phone picker's selection, falling back to the form's country when none is selected.
        first.setCountry(kycForm.getNumberCode());
        first.setCellZdNumberCode(mCellView.getSelectedCountry() != null ? mCellView.getSelectedCountry().getNumberCode() : kycForm.getNumberCode());
        // Fields the config excluded were never set on kycForm, so whatever kycForm returns for
        // them overwrites the earlier saved values in this block.
        first.setFullName(kycForm.getFullName());

        first.setFirstName(kycForm.getFirstName());
        first.setMiddleName(kycForm.getMiddleName());
        first.setLastName(kycForm.getLastName());

        first.setSureUSA(kycForm.getSureUSA());
        first.setSurePolitics(kycForm.getSurePolitics());

        first.setPhone(kycForm.getCell());
        first.setCellZd(kycForm.getCellZd());

        first.setTitle(kycForm.getTitle());
        first.setSex(kycForm.getSex());
        first.setBirthday(kycForm.getBirthday());

        // The request is bound to the application lifecycle, and the callback has no host
        // activity. The whole step entity, not just the form, is serialized with the shared Gson
        // instance as the JSON body.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new KycStepApi())
                .json(GsonFactory.getSingletonGson().toJson(mKycStepEntity))
                .request(new HttpCallback<HttpData<Void>>(null) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Step 2 receives the config and the form. This screen closes only after a
                        // successful save, so on failure the user stays here with the inputs
                        // intact.
                        KycStep2Activity.start(KycStep1Activity.this, mKycConfig, kycForm);
                        finish();
                    }
                });

        // Runs right after the request is queued, without waiting for its result. The two flags
        // report whether second-step data and a saved document are already present in the entity.
        SensorsDataUtils.trackKYCSubmitEvent("KYC LV02", true, mKycStepEntity.getSaveKyc() != null && mKycStepEntity.getSaveKyc().getSecond() != null, mKycStepEntity.getSaveDocument() != null, false, false);
    }

    /**
     * Each row's visibility follows its config flag, and with no config every row is hidden.
     * Because the required set may have changed, the enable state is recomputed at the end.
     */
    private void refreshUIByConfig() {
        if (mKycConfig == null) {
            mFullNameLayout.setVisibility(View.GONE);
            mFirstNameLayout.setVisibility(View.GONE);
            mLastNameLayout.setVisibility(View.GONE);
            mMiddleNameLayout.setVisibility(View.GONE);
            mAppellationLayout.setVisibility(View.GONE);
            mSexLayout.setVisibility(View.GONE);
            mBirthdayLayout.setVisibility(View.GONE);
            mSureAmericanLayout.setVisibility(View.GONE);
            mSurePoliticsLayout.setVisibility(View.GONE);
            mCellLayout.setVisibility(View.GONE);
        } else {
            mFullNameLayout.setVisibility(mKycConfig.getBasic().isFullName() ? View.VISIBLE : View.GONE);

            mFirstNameLayout.setVisibility(mKycConfig.getBasic().isFirstName() ? View.VISIBLE : View.GONE);
            mLastNameLayout.setVisibility(mKycConfig.getBasic().isLastName() ? View.VISIBLE : View.GONE);
            mMiddleNameLayout.setVisibility(mKycConfig.getBasic().isMiddleName() ? View.VISIBLE : View.GONE);

            mAppellationLayout.setVisibility(mKycConfig.getBasic().isTitle() ? View.VISIBLE : View.GONE);
            mSexLayout.setVisibility(mKycConfig.getBasic().isSex() ? View.VISIBLE : View.GONE);
            mBirthdayLayout.setVisibility(mKycConfig.getBasic().isBirthday() ? View.VISIBLE : View.GONE);

            mSureAmericanLayout.setVisibility(mKycConfig.getBasic().isSureUSA() ? View.VISIBLE : View.GONE);
            mSurePoliticsLayout.setVisibility(mKycConfig.getBasic().isSurePolitics() ? View.VISIBLE : View.GONE);

            // The phone row stays hidden when the account already holds a phone number with
            // cellStatus 1. checkNextBtnEnable waives the phone requirement for cellStatus 1, so
            // the hidden row does not hold Next disabled.
            if (!TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getCell()) && UserUtil.getInstance().getUserInfo().getCellStatus() == 1) {
                mCellLayout.setVisibility(View.GONE);
            } else {
                mCellLayout.setVisibility(mKycConfig.getBasic().isCell() ? View.VISIBLE : View.GONE);
            }
        }

        mCommitView.setEnabled(checkNextBtnEnable());
    }

    /**
     * Prefills the views from the saved first-step block. It does nothing unless infoStep is above
     * 0 and that block exists. Empty saved strings never overwrite what is already on screen. It
     * can run twice, once when the step arrives and once when the countries arrive, and the second
     * pass sets the same values again.
     */
    private void resetKycParams() {
        if (mKycStepEntity != null && mKycStepEntity.getInfoStep() > 0) {
            if (mKycStepEntity.getSaveKyc() != null && mKycStepEntity.getSaveKyc().getFirst() != null) {
                if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getFirst().getFullName())) {
                    mFullNameView.setText(mKycStepEntity.getSaveKyc().getFirst().getFullName());
                }

                if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getFirst().getFirstName())) {
                    mFirstNameView.setText(mKycStepEntity.getSaveKyc().getFirst().getFirstName());
                }

                if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getFirst().getMiddleName())) {
                    mMiddleNameView.setText(mKycStepEntity.getSaveKyc().getFirst().getMiddleName());
                }

                if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getFirst().getLastName())) {
                    mLastNameView.setText(mKycStepEntity.getSaveKyc().getFirst().getLastName());
                }

                // The saved phone number wins. Without one, the account's number is used, but only
                // when cellStatus is 1 and the number is non-empty.
                if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getFirst().getPhone())) {
                    mCellView.setInputText(mKycStepEntity.getSaveKyc().getFirst().getPhone());
                } else if (UserUtil.getInstance().getUserInfo().getCellStatus() == 1 && !TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getCell())) {
                    mCellView.setInputText(UserUtil.getInstance().getUserInfo().getCell());
                }

                // The saved dialing code is matched against getDialingCode. If the countries list
                // is not loaded yet, nothing is selected here and the countries callback reapplies
                // the step later.
                if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getFirst().getCellZd())) {
                    if (mCountriesSupport != null && !mCountriesSupport.isEmpty()) {
                        for (CountryEntity entity : mCountriesSupport) {
                            if (entity.getDialingCode().equals(mKycStepEntity.getSaveKyc().getFirst().getCellZd())) {
                                mCellView.setSelectedCountry(entity);
                                break;
                            }
                        }
                    }
                } else if (UserUtil.getInstance().getUserInfo().getCellStatus() == 1 && !TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getCellZd())) {
                    if (mCountriesSupport != null && !mCountriesSupport.isEmpty()) {
                        for (CountryEntity entity : mCountriesSupport) {
                            if (entity.getDialingCode().equals(UserUtil.getInstance().getUserInfo().getCellZd())) {
                                mCellView.setSelectedCountry(entity);
                                break;
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getFirst().getBirthday())) {
                    mBirthdayView.setValue(mKycStepEntity.getSaveKyc().getFirst().getBirthday());
                }

                // getSex is boxed, so each comparison unboxes it. For example, a saved 2 marks and
                // selects the female item. A value other than 1 or 2 selects nothing.
                if (mKycStepEntity.getSaveKyc().getFirst().getSex() != null) {
                    List<CommonBottomSheetItemEntity> list = new ArrayList<>();
                    list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_gender_male), mKycStepEntity.getSaveKyc().getFirst().getSex() == 1, 1));
                    list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_gender_female), mKycStepEntity.getSaveKyc().getFirst().getSex() == 2, 2));

                    for (CommonBottomSheetItemEntity entity : list) {
                        if (((int) entity.getValue() == mKycStepEntity.getSaveKyc().getFirst().getSex())) {
                            mSexView.setSelectedItem(entity);
                            mSexView.setValue(entity.getName());

                            break;
                        }
                    }
                }

                // The saved title is matched by its localized text. If it equals neither current
                // string, for example because it was saved under another language, nothing is
                // selected and the title row stays empty.
                if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getFirst().getTitle())) {
                    List<CommonBottomSheetItemEntity> list = new ArrayList<>();

                    list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_mr), getString(R.string.kyc_mr).equals(mKycStepEntity.getSaveKyc().getFirst().getTitle()), 1));
                    list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_mrs), getString(R.string.kyc_mrs).equals(mKycStepEntity.getSaveKyc().getFirst().getTitle()), 0));

                    for (CommonBottomSheetItemEntity entity : list) {
                        if (entity.getName().equals(mKycStepEntity.getSaveKyc().getFirst().getTitle())) {
                            mAppellationView.setSelectedItem(entity);
                            mAppellationView.setValue(entity.getName());

                            break;
                        }
                    }
                }

                // A saved true selects the yes item and false the no item. A null value leaves the
                // picker as it is.
                if (mKycStepEntity.getSaveKyc().getFirst().getSureUSA() != null) {
                    List<CommonBottomSheetItemEntity> list = new ArrayList<>();

                    list.add(new CommonBottomSheetItemEntity(getString(R.string.yes), mKycStepEntity.getSaveKyc().getFirst().getSureUSA(), 1));
                    list.add(new CommonBottomSheetItemEntity(getString(R.string.no), !mKycStepEntity.getSaveKyc().getFirst().getSureUSA(), 0));

                    for (CommonBottomSheetItemEntity entity : list) {
                        if ((mKycStepEntity.getSaveKyc().getFirst().getSureUSA() && entity.getName().equals(getString(R.string.yes))) ||
                                (!mKycStepEntity.getSaveKyc().getFirst().getSureUSA() && entity.getName().equals(getString(R.string.no)))) {
                            mSureAmericanView.setSelectedItem(entity);
                            mSureAmericanView.setValue(entity.getName());

                            break;
                        }
                    }
                }

                // Same rule as the US declaration: the saved Boolean picks yes or no by its
                // localized name.
                if (mKycStepEntity.getSaveKyc().getFirst().getSurePolitics() != null) {
                    List<CommonBottomSheetItemEntity> list = new ArrayList<>();

                    list.add(new CommonBottomSheetItemEntity(getString(R.string.yes), mKycStepEntity.getSaveKyc().getFirst().getSurePolitics(), 1));
                    list.add(new CommonBottomSheetItemEntity(getString(R.string.no), !mKycStepEntity.getSaveKyc().getFirst().getSurePolitics(), 0));

                    for (CommonBottomSheetItemEntity entity : list) {
                        if ((mKycStepEntity.getSaveKyc().getFirst().getSurePolitics() && entity.getName().equals(getString(R.string.yes))) ||
                                (!mKycStepEntity.getSaveKyc().getFirst().getSurePolitics() && entity.getName().equals(getString(R.string.no)))) {
                            mSurePoliticsView.setSelectedItem(entity);
                            mSurePoliticsView.setValue(entity.getName());

                            break;
                        }
                    }
                }

                // Picker values were set directly, without passing through the text watcher, so
                // the enable state is recomputed once after all prefilling.
                mCommitView.setEnabled(checkNextBtnEnable());
            }
        }
    }

    /**
     * Returns true only when a config exists and every enabled field has a non-empty value. Text
     * inputs are checked by their text and pickers by their displayed value. The phone clause is
     * waived when the account has cellStatus 1. For example, if only first and last name are
     * enabled, two typed names give true whatever the other views hold. An empty first name gives
     * false.
     */
    private boolean checkNextBtnEnable() {
        return mKycConfig != null &&
                (!mKycConfig.getBasic().isFullName() || mKycConfig.getBasic().isFullName() && !TextUtils.isEmpty(mFullNameView.getText())) &&
                (!mKycConfig.getBasic().isFirstName() || mKycConfig.getBasic().isFirstName() && !TextUtils.isEmpty(mFirstNameView.getText())) &&
                (!mKycConfig.getBasic().isLastName() || mKycConfig.getBasic().isLastName() && !TextUtils.isEmpty(mLastNameView.getText())) &&
                (!mKycConfig.getBasic().isMiddleName() || mKycConfig.getBasic().isMiddleName() && !TextUtils.isEmpty(mMiddleNameView.getText())) &&
                (!mKycConfig.getBasic().isTitle() || mKycConfig.getBasic().isTitle() && !TextUtils.isEmpty(mAppellationView.getValue())) &&
                (!mKycConfig.getBasic().isBirthday() || mKycConfig.getBasic().isBirthday() && !TextUtils.isEmpty(mBirthdayView.getValue())) &&
                (!mKycConfig.getBasic().isSex() || mKycConfig.getBasic().isSex() && !TextUtils.isEmpty(mSexView.getValue())) &&
                (!mKycConfig.getBasic().isCell() || UserUtil.getInstance().getUserInfo().getCellStatus() == 1 || mKycConfig.getBasic().isCell() && !TextUtils.isEmpty(mCellView.getText())) &&
                (!mKycConfig.getBasic().isSureUSA() || mKycConfig.getBasic().isSureUSA() && !TextUtils.isEmpty(mSureAmericanView.getValue())) &&
                (!mKycConfig.getBasic().isSurePolitics() || mKycConfig.getBasic().isSurePolitics() && !TextUtils.isEmpty(mSurePoliticsView.getValue()));
    }

    /**
     * The right-hand action delivered by the base activity opens the help center.
     */
    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for every name input and the phone input, so Next tracks each edit.
        mCommitView.setEnabled(checkNextBtnEnable());
    }
}

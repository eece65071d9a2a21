/*
 * Second step of a multi-step KYC address form: it reads the country config and the form built so
 * far from the intent, then shows only the address fields the config enables. When the residence
 * country's number code is "156", province, city and district appear as cascading pickers backed
 * by an address tree from AddressListApi; otherwise they are free-text inputs. On start it fetches
 * the server's saved step state and the supported countries in parallel, and either response can
 * restore saved values and the default country. Every edit or pick recomputes whether Next is
 * enabled. Next copies the visible fields into the form, merges them into the step entity, posts
 * it, and on success opens step 3.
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
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycForm;
import com.obvitec.cpt.entity.KycStepEntity;
import com.obvitec.cpt.http.cptapi.AddressListApi;
import com.obvitec.cpt.http.cptapi.CountriesSupportApi;
import com.obvitec.cpt.http.cptapi.KycStepApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.CountriesBottomPopup;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own TextWatcher, registered on the free-text inputs so that typing
 * re-evaluates the Next button.
 */
public final class KycStep2Activity extends AppActivity implements TextWatcher {
    /**
     * Extra keys shared by start(), which writes them, and initView(), which reads them back.
     */
    public static final String INTENT_KEY_KYC_CONFIG = "kyc_config";
    public static final String INTENT_KEY_KYC_FORM = "kyc_form";
    /**
     * Its getBasic() flags decide which rows are shown, which inputs are required and which values
     * are copied on commit; when it is null every row is hidden and Next stays disabled.
     */
    private KycConfigByCountryEntity mKycConfig;
    /**
     * Carried over from step 1, filled on commit and handed to step 3; its number code also picks
     * the default residence country and the Previous target.
     */
    private KycForm mKycForm;
    /**
     * Each field is a LinearLayout row toggled by refreshUIByConfig plus its input; the "InChina"
     * inputs are pickers that hold both a display value and a selected tree node.
     */
    private LinearLayout mPostcodeLayout;
    private PasswordClearEditText mPostcodeView;
    private LinearLayout mProvinceLayout;
    private PasswordClearEditText mProvinceView;
    private LinearLayout mProvinceInChinaLayout;
    private ChooseCommonItemView mProvinceInChinaView;
    private LinearLayout mCityLayout;
    private PasswordClearEditText mCityView;
    private LinearLayout mCityInChinaLayout;
    private ChooseCommonItemView mCityInChinaView;
    private LinearLayout mDistrictInChinaLayout;
    private ChooseCommonItemView mDistrictInChinaView;
    private LinearLayout mDistrictLayout;
    private PasswordClearEditText mDistrictView;
    private LinearLayout mAddressLayout;
    private PasswordClearEditText mAddressView;
    private LinearLayout mStreetNameLayout;
    private PasswordClearEditText mStreetNameView;
    private LinearLayout mApartmentLayout;
    private PasswordClearEditText mApartmentView;
    private LinearLayout mHouseNameLayout;
    private PasswordClearEditText mHouseNameView;
    private LinearLayout mCountryResidenceLayout;
    private ChooseCountryView mCountryResidenceView;
    private AppCompatButton mCommitView;
    private AppCompatButton mPreviousView;
    /**
     * Supported residence countries, null until CountriesSupportApi answers with a non-empty list.
     */
    private List<CountryEntity> mCountriesSupport;
    /**
     * Province nodes whose children are cities and whose grandchildren are districts; fetched only
     * when the country code is "156" or a picker is tapped.
     */
    private List<AddressListApi.Bean> mProvinceList;
    /**
     * Saved progress from the server, null until the GET succeeds; saveKycStep creates it if it is
     * still null.
     */
    private KycStepEntity mKycStepEntity;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kyc_step2;
    }

    @Override
    public void initView() {
        // Either extra may be null if the activity was started without it; refreshUIByConfig copes
        // with a null config.
        mKycConfig = getIntent().getParcelableExtra(INTENT_KEY_KYC_CONFIG);
        mKycForm = getIntent().getParcelableExtra(INTENT_KEY_KYC_FORM);
        mCommitView = findViewById(R.id.btn_kyc_next);
        mPreviousView = findViewById(R.id.btn_kyc_pre);
        mPostcodeLayout = findViewById(R.id.kyc_zipcode_ll);
        mPostcodeView = findViewById(R.id.kyc_zipcode_value);
        mProvinceLayout = findViewById(R.id.kyc_province_ll);
        mProvinceView = findViewById(R.id.kyc_province_value);
        mProvinceInChinaLayout = findViewById(R.id.kyc_province_in_china_ll);
        mProvinceInChinaView = findViewById(R.id.kyc_province_in_china_value);
        mCityLayout = findViewById(R.id.kyc_city_ll);
        mCityView = findViewById(R.id.kyc_city_value);
        mCityInChinaLayout = findViewById(R.id.kyc_city_in_china_ll);
        mCityInChinaView = findViewById(R.id.kyc_city_in_china_value);
        mDistrictInChinaLayout = findViewById(R.id.kyc_district_in_china_ll);
        mDistrictInChinaView = findViewById(R.id.kyc_district_in_china_value);
        mDistrictLayout = findViewById(R.id.kyc_district_ll);
        mDistrictView = findViewById(R.id.kyc_district_value);
        mAddressLayout = findViewById(R.id.kyc_address_ll);
        mAddressView = findViewById(R.id.kyc_address_value);
        mStreetNameLayout = findViewById(R.id.kyc_streetname_ll);
        mStreetNameView = findViewById(R.id.kyc_streetname_value);
        mApartmentLayout = findViewById(R.id.kyc_apartmentnumber_ll);
        mApartmentView = findViewById(R.id.kyc_apartmentnumber_value);
        mHouseNameLayout = findViewById(R.id.kyc_housename_ll);
        mHouseNameView = findViewById(R.id.kyc_housename_value);
        mCountryResidenceLayout = findViewById(R.id.kyc_countryresidence_ll);
        mCountryResidenceView = findViewById(R.id.kyc_countryresidence);
        // Runs after every row is looked up because it touches all of them; no country is set yet,
        // so the free-text region rows show first.
        refreshUIByConfig();

        // mDistrictView gets no watcher, matching checkNextBtnEnable, which never checks the area
        // field.
        mAddressView.setTextWatcher(this);
        mApartmentView.setTextWatcher(this);
        mPostcodeView.setTextWatcher(this);
        mHouseNameView.setTextWatcher(this);
        mStreetNameView.setTextWatcher(this);
        mProvinceView.setTextWatcher(this);
        mCityView.setTextWatcher(this);

        setOnClickListener(this, mCountryResidenceView, mProvinceInChinaView, mCityInChinaView, mDistrictInChinaView, mCommitView, mPreviousView);
        // With empty inputs this is false whenever any enabled flag needs text.
        mCommitView.setEnabled(checkNextBtnEnable());
    }

    @Override
    public void initData() {
        // The countries request is skipped once a list is held.
        if (mCountriesSupport == null || mCountriesSupport.isEmpty()) {
            loadCountriesSupported();
        }
        // Both requests run concurrently. If the countries arrive first, checkDefaultCountry falls
        // back to the step-1 code; when the step info then arrives with a saved residence,
        // resetKycParams calls checkDefaultCountry again, so the saved country wins in either
        // order.
        getKycStepInfo();
    }

    private void getKycStepInfo() {
        EasyHttp.get(this)
                .api(new KycStepApi())
                .request(new HttpCallback<HttpData<KycStepEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<KycStepEntity> result) {
                        // A missing body leaves mKycStepEntity null, and the form stays empty.
                        if (result != null && result.getData() != null) {
                            mKycStepEntity = result.getData();
                            // Restores saved values now; it runs again when the address tree
                            // loads.
                            resetKycParams();
                        }
                    }
                });
    }

    private void loadCountriesSupported() {
        EasyHttp.get(this)
                .api(new CountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> result, boolean cache) {
                        // An empty or missing list leaves mCountriesSupport as it was and skips
                        // default-country selection.
                        if (result.getData() == null || result.getData().isEmpty()) {
                            return;
                        }
                        mCountriesSupport = result.getData();
                        checkDefaultCountry();
                    }
                });
    }

    /**
     * Fetches the whole province/city/district tree. On success it reruns resetKycParams, because
     * saved picker values are first set as plain strings and can only be tied to tree nodes once
     * the tree is here.
     */
    private void loadKycAddressListInChina() {
        EasyHttp.get(this)
                .api(new AddressListApi())
                .request(new HttpCallback<HttpData<List<AddressListApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<AddressListApi.Bean>> result) {
                        if (result != null && result.getData() != null) {
                            mProvinceList = result.getData();
                            resetKycParams();
                        }

                    }
                });
    }

    /**
     * Restores nothing unless the saved step is above 1 and a second section exists; empty saved
     * values leave the inputs untouched. Picker fields get the saved string first, then, if the
     * tree is loaded, the node with an equal label is stored as the selected item. Without that
     * node the city and district pickers refuse to open.
     */
    private void resetKycParams() {
        if (mKycStepEntity != null && mKycStepEntity.getInfoStep() > 1
                && mKycStepEntity.getSaveKyc() != null
                && mKycStepEntity.getSaveKyc().getSecond() != null) {
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getAddress())) {
                mAddressView.setText(mKycStepEntity.getSaveKyc().getSecond().getAddress());
            }
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getZipcode())) {
                mPostcodeView.setText(mKycStepEntity.getSaveKyc().getSecond().getZipcode());
            }
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getProvince())) {
                // This depends on the country now shown. If the countries have not loaded yet it
                // is false, so the saved province lands in the text field until a later pass runs
                // with the pickers active.
                if (isChinaSelected()) {
                    mProvinceInChinaView.setValue(mKycStepEntity.getSaveKyc().getSecond().getProvince());
                    if (mProvinceList != null && !mProvinceList.isEmpty()) {
                        for (AddressListApi.Bean item : mProvinceList) {
                            if (item.getLabel().equals(mKycStepEntity.getSaveKyc().getSecond().getProvince())) {
                                CommonBottomSheetItemEntity entity = new CommonBottomSheetItemEntity(item.getLabel(), false, item);
                                mProvinceInChinaView.setValue(entity.getName());
                                mProvinceInChinaView.setSelectedItem(entity);
                                break;
                            }
                        }
                    }
                } else {
                    mProvinceView.setText(mKycStepEntity.getSaveKyc().getSecond().getProvince());
                }
            }
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getCity())) {
                if (isChinaSelected()) {
                    mCityInChinaView.setValue(mKycStepEntity.getSaveKyc().getSecond().getCity());
                    // Finds the province by the label now shown in the province picker, then its
                    // matching city; the outer loop stops at the first matching province even when
                    // no city matches.
                    if (mProvinceList != null && !mProvinceList.isEmpty() && mProvinceInChinaView.getValue() != null) {
                        for (AddressListApi.Bean province : mProvinceList) {
                            if (province.getLabel().equals(mProvinceInChinaView.getValue())) {
                                for (AddressListApi.Bean item : province.getChildren()) {
                                    if (item.getLabel().equals(mKycStepEntity.getSaveKyc().getSecond().getCity())) {
                                        CommonBottomSheetItemEntity entity = new CommonBottomSheetItemEntity(item.getLabel(), false, item);
                                        mCityInChinaView.setValue(entity.getName());
                                        mCityInChinaView.setSelectedItem(entity);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    mCityView.setText(mKycStepEntity.getSaveKyc().getSecond().getCity());
                }
            }
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getArea())) {
                if (isChinaSelected()) {
                    mDistrictInChinaView.setValue(mKycStepEntity.getSaveKyc().getSecond().getArea());
                    // Descends province by shown label, city by saved label, then district by
                    // saved label, stopping at the first match at each level.
                    if (mProvinceList != null && !mProvinceList.isEmpty() && mProvinceInChinaView.getValue() != null && mCityInChinaView.getValue() != null) {
                        for (AddressListApi.Bean province : mProvinceList) {
                            if (province.getLabel().equals(mProvinceInChinaView.getValue())) {
                                for (AddressListApi.Bean item : province.getChildren()) {
                                    if (item.getLabel().equals(mKycStepEntity.getSaveKyc().getSecond().getCity())) {
                                        for (AddressListApi.Bean area : item.getChildren()) {
                                            if (area.getLabel().equals(mKycStepEntity.getSaveKyc().getSecond().getArea())) {
                                                CommonBottomSheetItemEntity entity = new CommonBottomSheetItemEntity(area.getLabel(), false, area);
                                                mDistrictInChinaView.setValue(entity.getName());
                                                mDistrictInChinaView.setSelectedItem(entity);
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    mDistrictView.setText(mKycStepEntity.getSaveKyc().getSecond().getArea());
                }
            }
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getStreetName())) {
                mStreetNameView.setText(mKycStepEntity.getSaveKyc().getSecond().getStreetName());
            }
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getApartmentNumber())) {
                mApartmentView.setText(mKycStepEntity.getSaveKyc().getSecond().getApartmentNumber());
            }
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getHouseName())) {
                mHouseNameView.setText(mKycStepEntity.getSaveKyc().getSecond().getHouseName());
            }
            // Runs after the text fields are filled, so switching the country and its rows happens
            // last; if it selects code "156" and the tree is missing, the load it starts re-enters
            // this method.
            if (!TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getCountryResidence())) {
                checkDefaultCountry();
            }
            mCommitView.setEnabled(checkNextBtnEnable());
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        if (view == mPreviousView) {
            // Goes back to step 1 with the form's number code; nothing typed on this screen is
            // saved.
            KycStep1Activity.start(getContext(), mKycForm.getNumberCode());
            finish();
        } else if (view == mCountryResidenceView) {
            // Bottom sheet that slides up and leaves the keyboard alone; because the popup is
            // constructed directly, the builder's settings are attached by hand below.
            XPopup.Builder builder = new XPopup.Builder(this);
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            popupInfo.isViewMode = false;
            popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
            BasePopupView popup = new CountriesBottomPopup(this, mCountriesSupport, new CountriesBottomPopup.OnCountrySelectListener() {
                @Override
                public void onCountrySelected(CountryEntity entity) {
                    // Re-running refreshUIByConfig swaps the region rows between text and picker
                    // when the code changes to or from "156"; values already in the hidden set are
                    // kept.
                    mCountryResidenceView.setCountry(entity);
                    refreshUIByConfig();
                    mCommitView.setEnabled(checkNextBtnEnable());
                }
            });
            popup.popupInfo = builder.popupInfo;
            popup.show();
        } else if (view == mProvinceInChinaView) {
            // Each province is marked selected when its label equals the current picker value.
            List<CommonBottomSheetItemEntity> lst = new ArrayList<>();
            // The request completes later, so a tap made while the list is null returns with no
            // dialog and must be repeated.
            if (mProvinceList == null || mProvinceList.isEmpty()) {
                loadKycAddressListInChina();
            }
            // the province list is loaded asynchronously
            if (mProvinceList == null) {
                return;
            }
            for (AddressListApi.Bean item : mProvinceList) {
                lst.add(new CommonBottomSheetItemEntity(item.getLabel(), item.getLabel().equals(mProvinceInChinaView.getValue()), item));
            }
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(lst);
            builder.listener = new CommonBottomSheetDialog.OnListener() {
                @Override
                public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity data) {
                    // Picking the province already shown returns early and keeps the city and
                    // district; any other province clears both, since their nodes belong to the
                    // old province.
                    if (!TextUtils.isEmpty(mProvinceInChinaView.getValue())) {
                        if (data.getName().equals(mProvinceInChinaView.getValue())) {
                            return;
                        }
                    }
                    mProvinceInChinaView.setSelectedItem(data);
                    mProvinceInChinaView.setValue(data.getName());
                    mCityInChinaView.setSelectedItem(null);
                    mCityInChinaView.setValue(null);
                    mDistrictInChinaView.setSelectedItem(null);
                    mDistrictInChinaView.setValue(null);
                    mCommitView.setEnabled(checkNextBtnEnable());

                }
            };
            builder.show();
        } else if (view == mCityInChinaView) {
            List<CommonBottomSheetItemEntity> lst = new ArrayList<>();
            if (mProvinceList == null || mProvinceList.isEmpty()) {
                loadKycAddressListInChina();
            }
            // A selected node is required, not just a value; a value restored before the tree
            // loaded triggers the toast.
            if (mProvinceInChinaView.getSelectedItem() == null) {
                Toaster.show(R.string.please_select_province);
                return;
            }
            // Offers the children of the selected province node.
            for (AddressListApi.Bean item : ((AddressListApi.Bean) ((CommonBottomSheetItemEntity) mProvinceInChinaView.getSelectedItem()).getValue()).getChildren()) {
                lst.add(new CommonBottomSheetItemEntity(item.getLabel(), item.getLabel().equals(mCityInChinaView.getValue()), item));
            }
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(lst);
            builder.listener = new CommonBottomSheetDialog.OnListener() {
                @Override
                public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity data) {
                    // There is no same-item check here, so even re-picking the current city clears
                    // the district.
                    mCityInChinaView.setSelectedItem(data);
                    mCityInChinaView.setValue(data.getName());
                    mDistrictInChinaView.setSelectedItem(null);
                    mDistrictInChinaView.setValue(null);
                    mCommitView.setEnabled(checkNextBtnEnable());
                }
            };
            builder.show();
        } else if (view == mDistrictInChinaView) {
            List<CommonBottomSheetItemEntity> lst = new ArrayList<>();
            if (mProvinceList == null || mProvinceList.isEmpty()) {
                loadKycAddressListInChina();
            }
            // The district list comes from the selected city node, so a city must have been picked
            // or restored with its node.
            if (mCityInChinaView.getSelectedItem() == null) {
                Toaster.show(R.string.please_select_city);
                return;
            }
            for (AddressListApi.Bean item : ((AddressListApi.Bean) ((CommonBottomSheetItemEntity) mCityInChinaView.getSelectedItem()).getValue()).getChildren()) {
                lst.add(new CommonBottomSheetItemEntity(item.getLabel(), item.getLabel().equals(mDistrictInChinaView.getValue()), item));
            }
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(lst);
            builder.listener = new CommonBottomSheetDialog.OnListener() {
                @Override
                public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity data) {
                    mDistrictInChinaView.setSelectedItem(data);
                    mDistrictInChinaView.setValue(data.getName());
                    mCommitView.setEnabled(checkNextBtnEnable());

                }
            };
            builder.show();
        } else if (view == mCommitView) {

            // Only fields enabled by the config are copied; disabled ones keep whatever the form
            // brought from earlier steps.
            if (mKycConfig.getBasic().isStreetName()) {
                mKycForm.setStreetName(mStreetNameView.getText().toString());
            }
            if (mKycConfig.getBasic().isApartmentNumber()) {
                mKycForm.setApartmentNumber(mApartmentView.getText().toString());
            }
            if (mKycConfig.getBasic().isHouseName()) {
                mKycForm.setHouseName(mHouseNameView.getText().toString());
            }
            if (mKycConfig.getBasic().isCountryResidence()) {
                // The country is stored as its number code.
                mKycForm.setCountryResidence(mCountryResidenceView.getCountry().getNumberCode());
            }
            if (mKycConfig.getBasic().isAddress()) {
                mKycForm.setAddress(mAddressView.getText().toString());
            }
            if (mKycConfig.getBasic().isZipcode()) {
                mKycForm.setZipcode(mPostcodeView.getText().toString());
            }
            // The region source follows isChinaSelected: the picker's display value for code
            // "156", otherwise the text input.
            if (mKycConfig.getBasic().isProvince()) {
                if (isChinaSelected()) {
                    mKycForm.setProvince(mProvinceInChinaView.getValue());
                } else {
                    mKycForm.setProvince(mProvinceView.getText().toString());
                }
            }
            if (mKycConfig.getBasic().isCity()) {
                if (isChinaSelected()) {
                    mKycForm.setCity(mCityInChinaView.getValue());
                } else {
                    mKycForm.setCity(mCityView.getText().toString());
                }
            }
            if (mKycConfig.getBasic().isArea()) {
                if (isChinaSelected()) {
                    mKycForm.setArea(mDistrictInChinaView.getValue());
                } else {
                    mKycForm.setArea(mDistrictView.getText().toString());
                }
            }
            saveKycStep(mKycForm);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in a watched input recomputes the button state.
        mCommitView.setEnabled(checkNextBtnEnable());
    }

    /**
     * Merges the form into the step entity and posts the whole entity. infoStep is raised to at
     * least 3 and never lowered: saved 2 becomes 3, saved 4 stays 4.
     */
    private void saveKycStep(KycForm form) {
        if (mKycStepEntity == null) {
            mKycStepEntity = new KycStepEntity();
        }
        if (mKycStepEntity.getInfoStep() < 3) {
            mKycStepEntity.setInfoStep(3);
        }
        if (mKycStepEntity.getSaveKyc() == null) {
            mKycStepEntity.setSaveKyc(new KycStepEntity.SaveKyc());
        }
        if (mKycStepEntity.getSaveKyc().getSecond() == null) {
            mKycStepEntity.getSaveKyc().setSecond(new KycStepEntity.SaveKyc.Second());
        }
        // All nine fields are overwritten from the form, including any the config left unset.
        KycStepEntity.SaveKyc.Second second = mKycStepEntity.getSaveKyc().getSecond();
        second.setStreetName(form.getStreetName());
        second.setApartmentNumber(form.getApartmentNumber());
        second.setHouseName(form.getHouseName());
        second.setCountryResidence(form.getCountryResidence());
        second.setAddress(form.getAddress());
        second.setZipcode(form.getZipcode());
        second.setProvince(form.getProvince());
        second.setCity(form.getCity());
        second.setArea(form.getArea());
        // For code "156", allAddress gets one "label,value" entry per picked node, ordered
        // province, city, district; a level with no node is left out, so an unpicked district
        // gives two entries. Other countries get an empty list.
        if (isChinaSelected()) {
            List<String> allAddress = new ArrayList<>();
            if (mProvinceInChinaView.getSelectedItem() != null) {
                CommonBottomSheetItemEntity item = (CommonBottomSheetItemEntity) mProvinceInChinaView.getSelectedItem();
                allAddress.add(((AddressListApi.Bean) item.getValue()).getLabel() + "," + ((AddressListApi.Bean) item.getValue()).getValue());
            }
            if (mCityInChinaView.getSelectedItem() != null) {
                CommonBottomSheetItemEntity item = (CommonBottomSheetItemEntity) mCityInChinaView.getSelectedItem();
                allAddress.add(((AddressListApi.Bean) item.getValue()).getLabel() + "," + ((AddressListApi.Bean) item.getValue()).getValue());
            }
            if (mDistrictInChinaView.getSelectedItem() != null) {
                CommonBottomSheetItemEntity item = (CommonBottomSheetItemEntity) mDistrictInChinaView.getSelectedItem();
                allAddress.add(((AddressListApi.Bean) item.getValue()).getLabel() + "," + ((AddressListApi.Bean) item.getValue()).getValue());
            }
            second.setAllAddress(allAddress);
        } else {
            second.setAllAddress(new ArrayList<>());
        }
        // The request is bound to the application lifecycle and its callback has no host, so
        // leaving this screen does not cancel it. On success it opens step 3 with the same form
        // and closes this one.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new KycStepApi())
                .json(GsonFactory.getSingletonGson().toJson(mKycStepEntity))
                .request(new HttpCallback<HttpData<Void>>(null) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        KycStep3Activity.start(KycStep2Activity.this, mKycConfig, form);
                        finish();
                    }
                });
        // This runs as soon as the POST is dispatched, not after it succeeds; the fourth argument
        // reports whether a saved document section exists.
        SensorsDataUtils.trackKYCSubmitEvent("KYC LV02", true, true, mKycStepEntity.getSaveDocument() != null, false, false);
    }

    /**
     * True only when the residence country's number code string equals "156"; a null view, country
     * or code gives false. It drives picker versus text for province, city and district, and the
     * allAddress list.
     */
    private boolean isChinaSelected() {
        return mCountryResidenceView != null
                && mCountryResidenceView.getCountry() != null
                && mCountryResidenceView.getCountry().getNumberCode() != null
                && mCountryResidenceView.getCountry().getNumberCode().equals("156");
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * The right-side action opens the help center.
     */
    @Override
    public void onRightClick(View view) {

        openHelpCenter();
    }

    /**
     * Passes both objects as extras; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK for
     * Android to start an activity.
     */
    public static void start(Context context,
                             KycConfigByCountryEntity config,
                             KycForm kycForm) {
        Intent intent = new Intent(context, KycStep2Activity.class);
        intent.putExtra(INTENT_KEY_KYC_CONFIG, config);
        intent.putExtra(INTENT_KEY_KYC_FORM, kycForm);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Does nothing until the countries are loaded. It prefers the saved residence over the step-1
     * code; when no country matches, the current selection stays. Afterwards it starts the tree
     * load if code "156" is selected and the tree is absent.
     */
    private void checkDefaultCountry() {
        if (mCountriesSupport == null) return;
        if (mKycStepEntity != null && mKycStepEntity.getSaveKyc() != null
                && mKycStepEntity.getSaveKyc().getSecond() != null
                && !TextUtils.isEmpty(mKycStepEntity.getSaveKyc().getSecond().getCountryResidence())) {

            for (CountryEntity entity : mCountriesSupport) {
                if (entity.getNumberCode().equals(mKycStepEntity.getSaveKyc().getSecond().getCountryResidence())
                ) {
                    mCountryResidenceView.setCountry(entity);
                    refreshUIByConfig();
                    mCommitView.setEnabled(checkNextBtnEnable());
                    break;
                }
            }
        } else {
            if (mKycForm != null && mKycForm.getNumberCode() != null) {
                for (CountryEntity entity : mCountriesSupport) {
                    if (entity.getNumberCode().equals(mKycForm.getNumberCode())
                    ) {
                        mCountryResidenceView.setCountry(entity);
                        refreshUIByConfig();
                        mCommitView.setEnabled(checkNextBtnEnable());
                        break;
                    }
                }
            }
        }
        //whether load province
        if (isChinaSelected() && (mProvinceList == null || mProvinceList.isEmpty())) {
            // Loading starts here as soon as a code-"156" country is chosen by default, so the
            // pickers usually have data by the first tap.
            loadKycAddressListInChina();
        }
    }

    /**
     * With no config every row is hidden. For province, city and district, at most one of the text
     * row or the picker row is visible: both are hidden when the flag is off, otherwise
     * isChinaSelected picks one.
     */
    private void refreshUIByConfig() {
        if (mKycConfig == null) {
            mCountryResidenceLayout.setVisibility(View.GONE);
            mProvinceLayout.setVisibility(View.GONE);
            mCityLayout.setVisibility(View.GONE);
            mDistrictLayout.setVisibility(View.GONE);

            mProvinceInChinaLayout.setVisibility(View.GONE);
            mCityInChinaLayout.setVisibility(View.GONE);
            mDistrictInChinaLayout.setVisibility(View.GONE);

            mStreetNameLayout.setVisibility(View.GONE);
            mApartmentLayout.setVisibility(View.GONE);
            mHouseNameLayout.setVisibility(View.GONE);
            mAddressLayout.setVisibility(View.GONE);
            mPostcodeLayout.setVisibility(View.GONE);
            return;
        }


        mCountryResidenceLayout.setVisibility(mKycConfig.getBasic().isCountryResidence() ? View.VISIBLE : View.GONE);
        mProvinceLayout.setVisibility(mKycConfig.getBasic().isProvince() && !isChinaSelected() ? View.VISIBLE : View.GONE);
        mCityLayout.setVisibility(mKycConfig.getBasic().isCity() && !isChinaSelected() ? View.VISIBLE : View.GONE);
        mDistrictLayout.setVisibility(mKycConfig.getBasic().isArea() && !isChinaSelected() ? View.VISIBLE : View.GONE);

        mProvinceInChinaLayout.setVisibility(mKycConfig.getBasic().isProvince() && isChinaSelected() ? View.VISIBLE : View.GONE);
        mCityInChinaLayout.setVisibility(mKycConfig.getBasic().isCity() && isChinaSelected() ? View.VISIBLE : View.GONE);
        mDistrictInChinaLayout.setVisibility(mKycConfig.getBasic().isArea() && isChinaSelected() ? View.VISIBLE : View.GONE);

        mStreetNameLayout.setVisibility(mKycConfig.getBasic().isStreetName() ? View.VISIBLE : View.GONE);
        mApartmentLayout.setVisibility(mKycConfig.getBasic().isApartmentNumber() ? View.VISIBLE : View.GONE);
        mHouseNameLayout.setVisibility(mKycConfig.getBasic().isHouseName() ? View.VISIBLE : View.GONE);
        mAddressLayout.setVisibility(mKycConfig.getBasic().isAddress() ? View.VISIBLE : View.GONE);
        mPostcodeLayout.setVisibility(mKycConfig.getBasic().isZipcode() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each enabled flag needs its input filled; pickers are checked by display value, so strings
     * restored before the tree loaded count. Area is not checked. Example: with only zipcode and
     * city enabled and a non-"156" country, this turns true once the postcode and city text are
     * both non-empty.
     */
    private boolean checkNextBtnEnable() {
        return mKycConfig != null
                && (!mKycConfig.getBasic().isZipcode() ||
                (mKycConfig.getBasic().isZipcode() && !TextUtils.isEmpty(mPostcodeView.getText())))
                && (!mKycConfig.getBasic().isProvince() ||
                (mKycConfig.getBasic().isProvince() &&
                        (
                                (isChinaSelected() && !TextUtils.isEmpty(mProvinceInChinaView.getValue())
                                ) || (!isChinaSelected() && !TextUtils.isEmpty(mProvinceView.getText()))
                        )))
                && (!mKycConfig.getBasic().isCity() ||
                (mKycConfig.getBasic().isCity() &&
                        (
                                (isChinaSelected() && !TextUtils.isEmpty(mCityInChinaView.getValue())
                                ) || (!isChinaSelected() && !TextUtils.isEmpty(mCityView.getText()))
                        )))
                && (!mKycConfig.getBasic().isAddress() ||
                (mKycConfig.getBasic().isAddress() && !TextUtils.isEmpty(mAddressView.getText())))
                && (!mKycConfig.getBasic().isApartmentNumber() ||
                (mKycConfig.getBasic().isApartmentNumber() && !TextUtils.isEmpty(mApartmentView.getText())))
                && (!mKycConfig.getBasic().isStreetName() ||
                (mKycConfig.getBasic().isStreetName() && !TextUtils.isEmpty(mStreetNameView.getText())))
                && (!mKycConfig.getBasic().isHouseName() ||
                (mKycConfig.getBasic().isHouseName() && !TextUtils.isEmpty(mHouseNameView.getText())))
                && (!mKycConfig.getBasic().isCountryResidence() ||
                (mKycConfig.getBasic().isCountryResidence() && mCountryResidenceView.getCountry() != null));
    }
}

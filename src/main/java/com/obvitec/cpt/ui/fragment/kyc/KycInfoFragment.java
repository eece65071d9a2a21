/*
 * Collects the basic-information step of a KYC flow: contact questions (phone, US person,
 * politically exposed), country of residence and address fields. Each row's visibility comes from
 * the BasicDTO flags of the activity's KYC config. The province, city and district rows switch
 * between free-text inputs and a three-level China address picker, depending on the activity's
 * China-region check. Saved values come back from the activity's draft, partly at once and partly
 * after the supported-country list and the China address tree arrive over HTTP. Every text change
 * or picker choice re-runs checkComplete to enable Next, and onNext writes the fields into the
 * draft, saves it and moves on.
 */
package com.obvitec.cpt.ui.fragment.kyc;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycCustomerV2;
import com.obvitec.cpt.http.cptapi.AddressListApi;
import com.obvitec.cpt.http.cptapi.CountriesSupportApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.KycV2Activity;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.CountriesBottomPopup;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * KYC 第 3 步：基本信息。所有字段按 KycConfigByCountryEntity.BasicDTO 对应开关显示/隐藏。
 */
public final class KycInfoFragment extends AppFragment<KycV2Activity> {

    /**
     * Each row has a LinearLayout wrapper, whose visibility refreshUIByConfig toggles, and a value
     * view that checkComplete and onNext read; hiding a wrapper never clears its value view.
     */
    private LinearLayout mCellLayout;
    private InputMobileWithCountryCodeView mCellView;
    private LinearLayout mSureUSALayout;
    private ChooseCommonItemView mSureUSAView;
    private LinearLayout mSurePoliticsLayout;
    private ChooseCommonItemView mSurePoliticsView;
    private LinearLayout mCountryResidenceLayout;
    private ChooseCountryView mCountryResidenceView;
    private LinearLayout mProvinceLayout;
    private PasswordClearEditText mProvinceView;
    private LinearLayout mProvinceInChinaLayout;
    private ChooseCommonItemView mProvinceInChinaView;
    private LinearLayout mCityLayout;
    private PasswordClearEditText mCityView;
    private LinearLayout mCityInChinaLayout;
    private ChooseCommonItemView mCityInChinaView;
    private LinearLayout mDistrictLayout;
    private PasswordClearEditText mDistrictView;
    private LinearLayout mDistrictInChinaLayout;
    private ChooseCommonItemView mDistrictInChinaView;
    private LinearLayout mAddressLayout;
    private PasswordClearEditText mAddressView;
    private LinearLayout mHouseNameLayout;
    private PasswordClearEditText mHouseNameView;
    private LinearLayout mStreetNameLayout;
    private PasswordClearEditText mStreetNameView;
    private LinearLayout mApartmentLayout;
    private PasswordClearEditText mApartmentView;
    private LinearLayout mPostcodeLayout;
    private PasswordClearEditText mPostcodeView;
    /**
     * Section headers, shown only while at least one row beneath them is visible.
     */
    private TextView mResidenceTitle;
    private TextView mContactTitle;

    private View mNextView;
    private View mPrevView;

    /**
     * Countries returned by CountriesSupportApi. This stays null until a non-empty response
     * arrives, and it feeds both the phone code selector and the residence popup.
     */
    private List<CountryEntity> mCountriesSupport;
    /**
     * Top level of the China address tree: provinces, each with city children, which in turn have
     * district children. It is null until AddressListApi succeeds, and the province picker
     * requests it again while it is null or empty.
     */
    private List<AddressListApi.Bean> mProvinceList;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_kyc_info;
    }

    @Override
    public void initView() {
        mCellLayout = (LinearLayout) findViewById(R.id.kyc_cell_ll);
        mCellView = (InputMobileWithCountryCodeView) findViewById(R.id.kyc_cell_value);
        mSureUSALayout = (LinearLayout) findViewById(R.id.kyc_sureusa_ll);
        mSureUSAView = (ChooseCommonItemView) findViewById(R.id.kyc_sureusa_value);
        mSurePoliticsLayout = (LinearLayout) findViewById(R.id.kyc_surepolitics_ll);
        mSurePoliticsView = (ChooseCommonItemView) findViewById(R.id.kyc_surepolitics_value);
        mCountryResidenceLayout = (LinearLayout) findViewById(R.id.kyc_countryresidence_ll);
        mCountryResidenceView = findViewById(R.id.kyc_countryresidence);
        mProvinceLayout = (LinearLayout) findViewById(R.id.kyc_province_ll);
        mProvinceView = (PasswordClearEditText) findViewById(R.id.kyc_province_value);
        mProvinceInChinaLayout = (LinearLayout) findViewById(R.id.kyc_province_in_china_ll);
        mProvinceInChinaView = findViewById(R.id.kyc_province_in_china_value);
        mCityLayout = (LinearLayout) findViewById(R.id.kyc_city_ll);
        mCityView = (PasswordClearEditText) findViewById(R.id.kyc_city_value);
        mCityInChinaLayout = (LinearLayout) findViewById(R.id.kyc_city_in_china_ll);
        mCityInChinaView = findViewById(R.id.kyc_city_in_china_value);
        mDistrictLayout = (LinearLayout) findViewById(R.id.kyc_district_ll);
        mDistrictView = (PasswordClearEditText) findViewById(R.id.kyc_district_value);
        mDistrictInChinaLayout = (LinearLayout) findViewById(R.id.kyc_district_in_china_ll);
        mDistrictInChinaView = findViewById(R.id.kyc_district_in_china_value);
        mAddressLayout = (LinearLayout) findViewById(R.id.kyc_address_ll);
        mAddressView = (PasswordClearEditText) findViewById(R.id.kyc_address_value);
        mHouseNameLayout = (LinearLayout) findViewById(R.id.kyc_housename_ll);
        mHouseNameView = (PasswordClearEditText) findViewById(R.id.kyc_housename_value);
        mStreetNameLayout = (LinearLayout) findViewById(R.id.kyc_streetname_ll);
        mStreetNameView = (PasswordClearEditText) findViewById(R.id.kyc_streetname_value);
        mApartmentLayout = (LinearLayout) findViewById(R.id.kyc_apartmentnumber_ll);
        mApartmentView = (PasswordClearEditText) findViewById(R.id.kyc_apartmentnumber_value);
        mPostcodeLayout = (LinearLayout) findViewById(R.id.kyc_zipcode_ll);
        mPostcodeView = (PasswordClearEditText) findViewById(R.id.kyc_zipcode_value);
        mResidenceTitle = findViewById(R.id.kyc_section_residence_title);
        mContactTitle = findViewById(R.id.kyc_section_contact_title);

        mNextView = findViewById(R.id.btn_kyc_next);
        mPrevView = findViewById(R.id.btn_kyc_pre);

        // One watcher instance serves every text input, the phone view included, so any keystroke
        // re-evaluates whether Next may be enabled.
        SimpleWatcher watcher = new SimpleWatcher();
        mProvinceView.setTextWatcher(watcher);
        mCityView.setTextWatcher(watcher);
        mDistrictView.setTextWatcher(watcher);
        mAddressView.setTextWatcher(watcher);
        mHouseNameView.setTextWatcher(watcher);
        mStreetNameView.setTextWatcher(watcher);
        mApartmentView.setTextWatcher(watcher);
        mPostcodeView.setTextWatcher(watcher);
        mCellView.setExternalTextWatcher(watcher);

        // The yes/no and China pickers keep their choice in the view's selected item, while the
        // text fields are read straight from their text.
        mSureUSAView.setOnClickListener(v -> showYesNoPicker(mSureUSAView));
        mSurePoliticsView.setOnClickListener(v -> showYesNoPicker(mSurePoliticsView));
        mCountryResidenceView.setOnClickListener(v -> showCountryResidencePicker());
        mProvinceInChinaView.setOnClickListener(v -> showProvincePicker());
        mCityInChinaView.setOnClickListener(v -> showCityPicker());
        mDistrictInChinaView.setOnClickListener(v -> showDistrictPicker());
        mNextView.setOnClickListener(v -> onNext());
        // Going back saves nothing entered on this step.
        mPrevView.setOnClickListener(v -> getAttachActivity().goPrev());
        // Applies visibility with whatever config the activity holds at this point, which also
        // sets the first enabled state of Next.
        refreshUIByConfig();
    }

    @Override
    public void initData() {
        // If either the draft or the config is missing, nothing is restored and the country list
        // is never requested.
        KycCustomerV2 kyc = draft();
        KycConfigByCountryEntity config = config();
        if (kyc == null || config == null) return;
        // Plain fields are restored first; country-dependent fields wait for the network callback
        // started next.
        restoreBasicFromDraft();
        loadCountriesSupported();
    }

    /**
     * Both config and draft are read from the activity on every call, so the fragment keeps no
     * copy of them.
     */
    private KycConfigByCountryEntity config() {
        return getAttachActivity().getKycConfig();
    }

    private KycCustomerV2 draft() {
        return getAttachActivity().getDraft();
    }

    /**
     * Null while the activity has no config; callers treat that as nothing to show and nothing
     * complete.
     */
    private KycConfigByCountryEntity.BasicDTO basic() {
        KycConfigByCountryEntity config = config();
        return config == null ? null : config.getBasic();
    }

    /**
     * Returns false when detached from the activity; the region rule itself lives in the activity.
     */
    private boolean isChinaSelected() {
        return getAttachActivity() != null && getAttachActivity().isChinaRegion();
    }

    /**
     * 从草稿回填已保存的基础信息字段（手机号、是否美国人、是否政治人物、地址等）。
     * 国家/手机号区号需要等可选国家列表加载完成后再还原，这里只处理不依赖
     * 国家列表的纯文本字段；国家相关字段由 loadCountriesSupported 回调里还原。
     */
    private void restoreBasicFromDraft() {
        KycCustomerV2 kyc = draft();
        if (!TextUtils.isEmpty(kyc.getRootString("phone"))) {
            mCellView.setInputText(kyc.getRootString("phone"));
        }
        // Yes/no answers are set only when the draft reports a value, so an unanswered question
        // stays blank and keeps Next disabled if that question is required.
        if (kyc.hasValue("sureUSA")) setYesNo(mSureUSAView, kyc.getBooleanValue("sureUSA"));
        if (kyc.hasValue("surePolitics")) setYesNo(mSurePoliticsView, kyc.getBooleanValue("surePolitics"));
        setEditText(mAddressView, kyc.getRootString("address"));
        setEditText(mPostcodeView, kyc.getRootString("zipcode"));
        setEditText(mHouseNameView, kyc.getRootString("houseName"));
        setEditText(mStreetNameView, kyc.getRootString("streetName"));
        setEditText(mApartmentView, kyc.getRootString("apartmentNumber"));
        // The province, city and area text fields are filled even in China mode; there they are
        // hidden, and onNext writes empty strings to those draft keys.
        setEditText(mProvinceView, kyc.getRootString("province"));
        setEditText(mCityView, kyc.getRootString("city"));
        setEditText(mDistrictView, kyc.getRootString("area"));
    }

    private void setEditText(PasswordClearEditText view, String text) {
        // Empty or null draft strings leave the field untouched instead of clearing text already
        // present.
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    private void setYesNo(ChooseCommonItemView view, boolean yes) {
        // The item value is 1 for yes and 0 for no, the same encoding that yesNo and
        // showYesNoPicker read back.
        String value = getString(yes ? R.string.yes : R.string.no);
        view.setValue(value);
        view.setSelectedItem(new CommonBottomSheetItemEntity<>(value, true, yes ? 1 : 0));
    }

    /**
     * Runs from initData. The result is stored for the phone selector and the residence popup, and
     * setupCountryFields then restores the country-dependent fields.
     */
    private void loadCountriesSupported() {
        EasyHttp.get(this).api(new CountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> data, boolean fromCache) {
                        // A null or empty list returns early, leaving mCountriesSupport unchanged
                        // and the country fields unrestored.
                        if (data.getData() == null || data.getData().isEmpty()) return;
                        mCountriesSupport = data.getData();
                        mCellView.setCountries(mCountriesSupport);
                        // 默认选中草稿中保存的国家，否则回退到用户账户注册时的国籍。
                        setupCountryFields();
                    }
                });
    }

    /** 加载中国地址层级列表，供省/市/区三级选择器使用 */
    private void loadAddressList() {
        EasyHttp.get(this).api(new AddressListApi())
                .request(new HttpCallback<HttpData<List<AddressListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<AddressListApi.Bean>> data) {
                        // A null response keeps mProvinceList as it was, so the province picker
                        // will request the tree again on its next tap.
                        if (data == null || data.getData() == null) return;
                        mProvinceList = data.getData();
                        // 中国地址列表到货后再还原草稿里已保存的中国省/市/区选择（含 code）
                        restoreChinaCascade();
                    }
                });
    }

    /** 把草稿 [省, 市, 区] 的 "名称,code" 字符串还原为省/市/区级联选择器里的选中值 */
    private void restoreChinaCascade() {
        if (mProvinceList == null) return;
        KycCustomerV2 kyc = draft();
        List<String> addresses = kyc.getAllAddress();
        // Slots 0, 1 and 2 hold province, city and district; a slot stays null when the draft list
        // is shorter or the entry is null.
        String[] labels = new String[] {null, null, null};
        String[] values = new String[] {null, null, null};
        for (int i = 0; i < 3; i++) {
            if (addresses.size() <= i || addresses.get(i) == null) continue;
            String addr = addresses.get(i);
            // Splits at the last comma, matching the label,code form that addAllAddress writes.
            // "Hebei,130000" yields label Hebei and value 130000, and a name containing a comma
            // keeps it in the label. Without a comma the whole string is the label and the code
            // stays null.
            int comma = addr.lastIndexOf(',');
            if (comma >= 0) {
                labels[i] = addr.substring(0, comma);
                values[i] = addr.substring(comma + 1);
            } else {
                labels[i] = addr;
            }
        }
        // Missing labels fall back to the plain-text draft keys, so a name typed in non-China mode
        // can still select the picker entry with the same label.
        if (TextUtils.isEmpty(labels[0])) labels[0] = kyc.getRootString("province");
        if (TextUtils.isEmpty(labels[1])) labels[1] = kyc.getRootString("city");
        if (TextUtils.isEmpty(labels[2])) labels[2] = kyc.getRootString("area");

        // Matching is nested: the city is searched only among the matched province's children, and
        // the district among the city's. If an upper level fails, every lower picker stays empty.
        AddressListApi.Bean provinceBean = matchAddressBean(mProvinceList, values[0], labels[0]);
        if (provinceBean != null) {
            mProvinceInChinaView.setValue(provinceBean.getLabel());
            // The Bean is stored as the item value so that showCityPicker and addAllAddress can
            // read its children and code.
            mProvinceInChinaView.setSelectedItem(new CommonBottomSheetItemEntity<>(provinceBean.getLabel(), true, provinceBean));
            AddressListApi.Bean cityBean = matchAddressBean(provinceBean.getChildren(), values[1], labels[1]);
            if (cityBean != null) {
                mCityInChinaView.setValue(cityBean.getLabel());
                mCityInChinaView.setSelectedItem(new CommonBottomSheetItemEntity<>(cityBean.getLabel(), true, cityBean));
                AddressListApi.Bean districtBean = matchAddressBean(cityBean.getChildren(), values[2], labels[2]);
                if (districtBean != null) {
                    mDistrictInChinaView.setValue(districtBean.getLabel());
                    mDistrictInChinaView.setSelectedItem(new CommonBottomSheetItemEntity<>(districtBean.getLabel(), true, districtBean));
                }
            }
        }
        // Restored selections do not pass through the text watcher, so Next's state is recomputed
        // here.
        refreshNextEnable();
    }

    /** 优先按 value(code) 匹配，再按 label(名称) 兜底 */
    private AddressListApi.Bean matchAddressBean(List<AddressListApi.Bean> list, String value, String label) {
        // Returns the first entry whose code equals value. Only if none matches does it return the
        // first whose label equals label; otherwise it returns null, which is also the result for
        // a null list.
        if (list == null) return null;
        if (!TextUtils.isEmpty(value)) {
            for (AddressListApi.Bean b : list) if (value.equals(b.getValue())) return b;
        }
        if (!TextUtils.isEmpty(label)) {
            for (AddressListApi.Bean b : list) if (label.equals(b.getLabel())) return b;
        }
        return null;
    }

    /** 将草稿里已保存的国家/手机号代码解析回 CountryEntity（用于预填国家+区号选择器）。 */
    private void setupCountryFields() {
        KycCustomerV2 kyc = draft();
        String cellZd = kyc.getRootString("cellZd");
        // 区号优先使用草稿已保存值；
        // 草稿没有时，默认取账户注册时的国籍对应国家。
        // match by dialing code
        CountryEntity cellC = null;
        // A draft dialing-code match wins, and the first country with an equal code is taken.
        if (!TextUtils.isEmpty(cellZd)) {
            for (CountryEntity it : mCountriesSupport) {
                if (cellZd.equals(it.getDialingCode())) { cellC = it; break; }
            }
        }
        // The fallback compares the account nationality with each country's numeric code, not its
        // dialing code. With no user info or no match, the phone selector is left as it is.
        if (cellC == null) {
            String userCountry = null;
            if (UserUtil.getInstance().getUserInfo() != null) {
                userCountry = UserUtil.getInstance().getUserInfo().getNation();
            }
            for (CountryEntity it : mCountriesSupport) {
                if (!TextUtils.isEmpty(userCountry) && userCountry.equals(it.getNumberCode())) {
                    cellC = it; break;
                }
            }
        }
        if (cellC != null) mCellView.setSelectedCountry(cellC);

        // 居住国默认与草稿保存值一致；草稿没有时，默认与用户账户注册国籍一致。
        String residence = kyc.getRootString("countryResidence");
        // Residence falls back to the account nationality and is matched by numeric code. With no
        // match the picker stays unset, but the value is still written to the draft below.
        if (TextUtils.isEmpty(residence)) residence = userNationality();
        for (CountryEntity it : mCountriesSupport) {
            if (!TextUtils.isEmpty(residence) && residence.equals(it.getNumberCode())) {
                mCountryResidenceView.setCountry(it);
                break;
            }
        }
        // 把最终生效值回写草稿
        if (!TextUtils.isEmpty(residence)) {
            kyc.setRootString("countryResidence", residence);
        }
        // Runs again now that the country fields are set, so visibility and Next reflect them.
        refreshUIByConfig();
        // 还原中国地址省/市/区（地址数据需异步加载，加载完成后回填）
        if (isChinaSelected()) {
            loadAddressList();
        }
    }

    private String userNationality() {
        if (UserUtil.getInstance().getUserInfo() != null) {
            return UserUtil.getInstance().getUserInfo().getNation();
        }
        return null;
    }

    private void refreshUIByConfig() {
        KycConfigByCountryEntity.BasicDTO b = basic();
        if (b == null) return;
        boolean sureUSA          = b.isSureUSA();
        boolean surePolitics     = b.isSurePolitics();
        // cell/phone 仅在用户当前没有可展示(已绑定)的手机号时才需要采集
        boolean cellNeed         = b.isCell() && !(getAttachActivity() != null
                && UserUtil.getInstance().getUserInfo() != null
                && UserUtil.getInstance().getUserInfo().getCellStatus() == 1
                && !TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getCell()));
        boolean cr               = b.isCountryResidence();
        boolean pro              = b.isProvince();
        boolean cit              = b.isCity();
        boolean ar               = b.isArea();
        boolean chinaSelected    = isChinaSelected();

        // 国内：省/市/区仅显示中国地址选择器；非国内：省/市/区仅显示文本输入框
        boolean chinaMode = chinaSelected;

        mSureUSALayout.setVisibility(sureUSA ? View.VISIBLE : View.GONE);
        mSurePoliticsLayout.setVisibility(surePolitics ? View.VISIBLE : View.GONE);
        mCellLayout.setVisibility(cellNeed ? View.VISIBLE : View.GONE);
        mCountryResidenceLayout.setVisibility(cr ? View.VISIBLE : View.GONE);

        // Province, city and district each show at most one of their two rows. With pro true in
        // China mode the picker row is visible and the text row gone, and the reverse outside
        // China; a false flag hides both.
        mProvinceLayout.setVisibility((pro && !chinaMode) ? View.VISIBLE : View.GONE);
        mCityLayout.setVisibility((cit && !chinaMode) ? View.VISIBLE : View.GONE);
        mDistrictLayout.setVisibility((ar && !chinaMode) ? View.VISIBLE : View.GONE);
        mProvinceInChinaLayout.setVisibility((pro && chinaMode) ? View.VISIBLE : View.GONE);
        mCityInChinaLayout.setVisibility((cit && chinaMode) ? View.VISIBLE : View.GONE);
        mDistrictInChinaLayout.setVisibility((ar && chinaMode) ? View.VISIBLE : View.GONE);

        // These rows follow their flags only and do not depend on the region.
        mStreetNameLayout.setVisibility(b.isStreetName() ? View.VISIBLE : View.GONE);
        mApartmentLayout.setVisibility(b.isApartmentNumber() ? View.VISIBLE : View.GONE);
        mHouseNameLayout.setVisibility(b.isHouseName() ? View.VISIBLE : View.GONE);
        mAddressLayout.setVisibility(b.isAddress() ? View.VISIBLE : View.GONE);
        mPostcodeLayout.setVisibility(b.isZipcode() ? View.VISIBLE : View.GONE);

        // 全部地址类项都隐藏 -> 整段「居住信息」标题也隐藏；联系信息同理
        mResidenceTitle.setVisibility(anyVisible(mCountryResidenceLayout, mProvinceLayout, mProvinceInChinaLayout,
                mCityLayout, mCityInChinaLayout, mDistrictLayout, mDistrictInChinaLayout, mAddressLayout,
                mHouseNameLayout, mStreetNameLayout, mApartmentLayout, mPostcodeLayout) ? View.VISIBLE : View.GONE);
        // Both titles read the rows' current visibility, so they must be set after every row's
        // setVisibility call above.
        mContactTitle.setVisibility(anyVisible(mCellLayout, mSureUSALayout, mSurePoliticsLayout) ? View.VISIBLE : View.GONE);
        refreshNextEnable();
    }

    /**
     * Null views are skipped; with no visible view, or no views at all, the result is false.
     */
    private boolean anyVisible(View... views) {
        for (View v : views) {
            if (v != null && v.getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    private boolean checkComplete() {
        KycConfigByCountryEntity.BasicDTO b = basic();
        // Without a config nothing counts as complete, so Next stays disabled.
        if (b == null) return false;
        boolean chinaSelected = isChinaSelected();
        // Each flag the config turns on demands a non-empty value from the row that flag controls;
        // flags that are off are never checked.
        if (b.isSureUSA() && TextUtils.isEmpty(mSureUSAView.getValue())) return false;
        if (b.isSurePolitics() && TextUtils.isEmpty(mSurePoliticsView.getValue())) return false;
        // A phone counts as bound when the account's cellStatus is 1, and then the phone field is
        // not required.
        boolean phoneBound = UserUtil.getInstance().getUserInfo() != null
                && UserUtil.getInstance().getUserInfo().getCellStatus() == 1;
        // 已绑定手机号时不必填；否则按配置必填
        if (b.isCell() && !phoneBound && isEmpty(mCellView)) return false;
        // Residence needs a chosen country object; a value present only in the draft is not
        // enough.
        if (b.isCountryResidence() && mCountryResidenceView.getCountry() == null) return false;
        // Province, city and district check the picker value in China mode and the text field
        // otherwise, matching the row that refreshUIByConfig shows.
        if (b.isProvince() && (chinaSelected ? TextUtils.isEmpty(mProvinceInChinaView.getValue()) : isEmpty(mProvinceView))) return false;
        if (b.isCity() && (chinaSelected ? TextUtils.isEmpty(mCityInChinaView.getValue()) : isEmpty(mCityView))) return false;
        if (b.isArea() && (chinaSelected ? TextUtils.isEmpty(mDistrictInChinaView.getValue()) : isEmpty(mDistrictView))) return false;
        if (b.isAddress() && isEmpty(mAddressView)) return false;
        if (b.isHouseName() && isEmpty(mHouseNameView)) return false;
        if (b.isStreetName() && isEmpty(mStreetNameView)) return false;
        if (b.isApartmentNumber() && isEmpty(mApartmentView)) return false;
        if (b.isZipcode() && isEmpty(mPostcodeView)) return false;
        return true;
    }

    /**
     * Null or empty text counts as empty.
     */
    private boolean isEmpty(PasswordClearEditText v) {
        return TextUtils.isEmpty(v.getText());
    }

    private boolean isEmpty(InputMobileWithCountryCodeView v) {
        return TextUtils.isEmpty(v.getText());
    }

    /**
     * Returns an empty string rather than null, so onNext writes a string into the draft in every
     * case.
     */
    private String text(PasswordClearEditText v) {
        return v.getText() == null ? "" : v.getText().toString();
    }

    private String text(InputMobileWithCountryCodeView v) {
        return v.getText() == null ? "" : v.getText().toString();
    }

    private void refreshNextEnable() {
        // The null check covers calls made before initView has bound the button.
        if (mNextView != null) mNextView.setEnabled(checkComplete());
    }

    private void onNext() {
        // Checks completeness again instead of relying on the button state, and a true result also
        // means basic() is non-null below.
        if (!checkComplete()) return;
        KycCustomerV2 kyc = draft();
        KycConfigByCountryEntity.BasicDTO b = basic();
        boolean chinaSelected = isChinaSelected();
        // The phone text is written whenever the config asks for cell, even while the row is
        // hidden for a bound phone. The country codes are written only when a phone country is
        // selected; otherwise the earlier draft values remain.
        if (b.isCell()) {
            kyc.setRootString("phone", text(mCellView));
            if (mCellView.getSelectedCountry() != null) {
                kyc.setRootString("cellZd",            mCellView.getSelectedCountry().getDialingCode());
                kyc.setRootString("cellZdNumberCode",  mCellView.getSelectedCountry().getNumberCode());
            }
        }
        if (b.isSureUSA()) kyc.setBooleanValue("sureUSA", yesNo(mSureUSAView));
        if (b.isSurePolitics()) kyc.setBooleanValue("surePolitics", yesNo(mSurePoliticsView));
        // Residence is saved whatever the countryResidence flag says, falling back to the account
        // nationality; an empty result leaves the draft key as it was.
        String residence;
        if (mCountryResidenceView.getCountry() != null) {
            residence = mCountryResidenceView.getCountry().getNumberCode();
        } else {
            // 未选择居住国时默认取用户账户国籍
            residence = userNationality();
        }
        if (!TextUtils.isEmpty(residence)) kyc.setRootString("countryResidence", residence);
        if (b.isAddress()) kyc.setRootString("address", text(mAddressView));
        if (b.isZipcode()) kyc.setRootString("zipcode", text(mPostcodeView));
        if (b.isHouseName()) kyc.setRootString("houseName", text(mHouseNameView));
        if (b.isStreetName()) kyc.setRootString("streetName", text(mStreetNameView));
        if (b.isApartmentNumber()) kyc.setRootString("apartmentNumber", text(mApartmentView));
        if (chinaSelected) {
            // 国内模式不显示省/市/区文本输入框，这里显式清空，
            // 省/市/区改由中国地址列表保存
            if (b.isProvince()) kyc.setRootString("province", "");
            if (b.isCity()) kyc.setRootString("city", "");
            if (b.isArea()) kyc.setRootString("area", "");
            // Example: with only a province picked, the list holds one label,code entry. Levels
            // without a Bean selection are skipped, so the list may hold fewer than three entries.
            List<String> list = new ArrayList<>();
            addAllAddress(list, mProvinceInChinaView);
            addAllAddress(list, mCityInChinaView);
            addAllAddress(list, mDistrictInChinaView);
            kyc.setAllAddress(list);
        } else {
            // 非国内模式直接用 province/city/area 文本字段，清空省市区列表以免残留
            if (b.isProvince()) kyc.setRootString("province", text(mProvinceView));
            if (b.isCity()) kyc.setRootString("city", text(mCityView));
            if (b.isArea()) kyc.setRootString("area", text(mDistrictView));
            kyc.setAllAddress(new ArrayList<>());
        }
        // The step only moves forward: a draft already at step 5 stays at 5, and one at 2 becomes
        // 3.
        if (kyc.getCurrentStep() < 3) kyc.setCurrentStep(3);
        // Navigation happens inside the save callback, so the next step opens only when saveDraft
        // invokes it.
        getAttachActivity().saveDraft(() -> getAttachActivity().goNext());
    }

    private boolean yesNo(ChooseCommonItemView view) {
        // The cast expects a CommonBottomSheetItemEntity holding an Integer, as setYesNo and
        // showYesNoPicker store. No selection reads as no.
        CommonBottomSheetItemEntity<?> tag = (CommonBottomSheetItemEntity<?>) view.getSelectedItem();
        return tag != null && ((int) tag.getValue()) == 1;
    }

    private void addAllAddress(List<String> list, ChooseCommonItemView view) {
        // Only selections wrapping an AddressListApi.Bean are added, written as label,code so that
        // restoreChinaCascade can split them at the last comma.
        Object tag = view.getSelectedItem();
        if (tag instanceof CommonBottomSheetItemEntity) {
            Object value = ((CommonBottomSheetItemEntity<?>) tag).getValue();
            if (value instanceof AddressListApi.Bean) {
                AddressListApi.Bean item = (AddressListApi.Bean) value;
                list.add(item.getLabel() + "," + item.getValue());
            }
        }
    }

    private void showYesNoPicker(ChooseCommonItemView view) {
        // Builds a yes item (value 1) and a no item (value 0), checking whichever matches the
        // current selection; with nothing selected, neither is checked.
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        CommonBottomSheetItemEntity<?> tag = (CommonBottomSheetItemEntity<?>) view.getSelectedItem();
        list.add(new CommonBottomSheetItemEntity<>(getString(R.string.yes), tag != null && ((int) tag.getValue()) == 1, 1));
        list.add(new CommonBottomSheetItemEntity<>(getString(R.string.no), tag != null && ((int) tag.getValue()) == 0, 0));
        showPicker(list, view);
    }

    private void showCountryResidencePicker() {
        // The builder only supplies a configured PopupInfo (bottom slide-in, keyboard handling
        // off), which is attached to the popup by hand before showing.
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        BasePopupView popupView = new CountriesBottomPopup(getAttachActivity(), mCountriesSupport, item -> {
            mCountryResidenceView.setCountry(item);
            // 国家改变后立即写回草稿并刷新
            draft().setRootString("countryResidence", item.getNumberCode());
            refreshUIByConfig();
            // 切换到国内且中国地址列表尚未加载时加载
            if (isChinaSelected()) {
                if (mProvinceList == null || mProvinceList.isEmpty()) {
                    loadAddressList();
                }
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void showProvincePicker() {
        // While the tree is not loaded, this only starts the request and shows nothing; the user
        // has to tap again once it arrives.
        if (mProvinceList == null || mProvinceList.isEmpty()) {
            loadAddressList();
            return;
        }
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        for (AddressListApi.Bean it : mProvinceList) {
            // Entries are checked by comparing their labels with the displayed value.
            list.add(new CommonBottomSheetItemEntity<>(it.getLabel(),
                    it.getLabel().equals(mProvinceInChinaView.getValue()), it));
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getAttachActivity());
        builder.adapter.setData(list);
        builder.listener = (dialog, position, item) -> {
            // Choosing a different province clears city and district, since their Beans belong to
            // the old province's children; picking the same province again keeps them.
            if (!item.getName().equals(mProvinceInChinaView.getValue())) {
                mProvinceInChinaView.setSelectedItem(item);
                mProvinceInChinaView.setValue(item.getName());
                mCityInChinaView.setSelectedItem(null);
                mCityInChinaView.setValue(null);
                mDistrictInChinaView.setSelectedItem(null);
                mDistrictInChinaView.setValue(null);
                refreshNextEnable();
            }
        };
        builder.show();
    }

    private void showCityPicker() {
        // City choices come from the selected province Bean's children, so a province must be
        // chosen first; a province without children gives an empty list.
        if (mProvinceInChinaView.getSelectedItem() == null) {
            Toaster.show(R.string.please_select_province);
            return;
        }
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        AddressListApi.Bean province = (AddressListApi.Bean) ((CommonBottomSheetItemEntity<?>) mProvinceInChinaView.getSelectedItem()).getValue();
        if (province.getChildren() != null) {
            for (AddressListApi.Bean it : province.getChildren()) {
                list.add(new CommonBottomSheetItemEntity<>(it.getLabel(),
                        it.getLabel().equals(mCityInChinaView.getValue()), it));
            }
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getAttachActivity());
        builder.adapter.setData(list);
        builder.listener = (dialog, position, item) -> {
            // Unlike the province picker, any choice here, even the same city, clears the
            // district.
            mCityInChinaView.setSelectedItem(item);
            mCityInChinaView.setValue(item.getName());
            mDistrictInChinaView.setSelectedItem(null);
            mDistrictInChinaView.setValue(null);
            refreshNextEnable();
        };
        builder.show();
    }

    private void showDistrictPicker() {
        // District choices come from the selected city Bean's children, so a city must be chosen
        // first.
        if (mCityInChinaView.getSelectedItem() == null) {
            Toaster.show(R.string.please_select_city);
            return;
        }
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        AddressListApi.Bean city = (AddressListApi.Bean) ((CommonBottomSheetItemEntity<?>) mCityInChinaView.getSelectedItem()).getValue();
        if (city.getChildren() != null) {
            for (AddressListApi.Bean it : city.getChildren()) {
                list.add(new CommonBottomSheetItemEntity<>(it.getLabel(),
                        it.getLabel().equals(mDistrictInChinaView.getValue()), it));
            }
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getAttachActivity());
        builder.adapter.setData(list);
        builder.listener = (dialog, position, item) -> {
            mDistrictInChinaView.setSelectedItem(item);
            mDistrictInChinaView.setValue(item.getName());
            refreshNextEnable();
        };
        builder.show();
    }

    /**
     * Used by the yes/no questions: it stores the chosen item and its name on the target view,
     * then recomputes Next.
     */
    private void showPicker(List<CommonBottomSheetItemEntity> list, ChooseCommonItemView view) {
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getAttachActivity());
        builder.adapter.setData(list);
        builder.listener = (dialog, position, item) -> {
            view.setSelectedItem(item);
            view.setValue(item.getName());
            refreshNextEnable();
        };
        builder.create().show();
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and do
     * nothing.
     */
    public final class SimpleWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextEnable();
        }
    }
}

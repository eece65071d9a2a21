/*
 * Collects the personal, contact, identity-document and address details needed to apply for the
 * card passed in through the intent, then hands them on as a UCardApplyFormEntity to either the
 * upload screen or the payment screen. The form is filled first from the cached user info and
 * again when the KYC response arrives. Separate requests load the dialing-code countries, the
 * region list for country and nationality, and, on demand, the cities of the chosen address
 * country. Pickers and bottom sheets write each choice into a row's displayed value and its tag.
 * Submit treats those tags, and the visibility of the English-only tips, as the form's validation
 * state.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.SpanUtils;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.KycInfoForUCardEntity;
import com.obvitec.cpt.entity.RegionEntity;
import com.obvitec.cpt.entity.UCardApplyFormEntity;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.http.cptapi.CountriesSupportApi;
import com.obvitec.cpt.http.cptapi.RegionApi;
import com.obvitec.cpt.http.cptapi.RegionCityApi;
import com.obvitec.cpt.http.cptapi.UInfoForApplyUCardApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.ChooseRegionBottomPopup;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.DatePickerBottomPopup;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseDateItemView;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.obvitec.cpt.widget.TextAreaEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UCardApplyFormActivity extends AppActivity {
    /**
     * Extra key under which start() stores the parcelable card info and initData() reads it back.
     */
    private static final String INTENT_KEY_UCARD_INFO = "intent_key_uCardInfo";
    private TitleBar mToolbar;
    private LinearLayout mFirstnameLl;
    private PasswordClearEditText mFirstnameValue;
    private LinearLayout mLastnameLl;
    private PasswordClearEditText mLastnameValue;
    private LinearLayout mCellLl;
    private InputMobileWithCountryCodeView mCellValue;
    private LinearLayout mEmailLl;
    private ShapeTextView mEmailValue;
    private LinearLayout mAddressCountryLl;
    private ChooseCommonItemView mAddressCountryValue;
    private LinearLayout mAddressLl;
    private TextAreaEditText mAddressValue;
    private RelativeLayout mUcardApplyStepLayout;
    private RelativeLayout mUcardApplyStepUploadLayout;
    private LinearLayout mBirthdayLl;
    private ChooseDateItemView mBirthdayValue;
    private LinearLayout mSexLl;
    private ChooseCommonItemView mSexValue;
    private LinearLayout mNationLl;
    private ChooseCommonItemView mNationValue;
    private LinearLayout mCerTypeLl;
    private ChooseCommonItemView mCerTypeValue;
    private LinearLayout mCerNumLl;
    private PasswordClearEditText mCerNumValue;
    private LinearLayout mCerExpiredLl;
    private ChooseDateItemView mCerExpiredValue;
    private LinearLayout mCerStarttimeLl;
    private ChooseDateItemView mCerStarttimeValue;
    private LinearLayout mCityLl;
    private ChooseCommonItemView mCityValue;
    private LinearLayout mPostcodeLl;
    private PasswordClearEditText mPostcodeValue;
    private LinearLayout mBottomLayout;
    private AppCompatButton mCancelButton;
    private AppCompatButton mSubmitButton;
    private ImageView mCardIcon;
    private TextView mCardName;
    private ShapeTextView mUcardInputMustEnglish;
    /**
     * Card being applied for. Its type decides the icon and whether the document start date is
     * shown and required, and its needsAnyPhoto() result picks the next screen.
     */
    private UCardInfoEntity mUCardInfoEntity;
    /**
     * KYC data from the server. It is null until requestUserKycInfo succeeds, and while it is null
     * the form falls back to the cached user info.
     */
    private KycInfoForUCardEntity mKycInfo;
    /**
     * Dialing-code country. refreshCellCountry presets it when a country matches the KYC code, and
     * submit re-reads it from the cell view.
     */
    private CountryEntity mCellZdCountry;
    /**
     * Address country chosen in the region popup. It must be set before cities can be loaded,
     * because its code is the key for the city request.
     */
    private RegionEntity mAddressCountry;
    /**
     * Nationality chosen in the region popup. It is read back only to preselect the current choice
     * when the popup reopens.
     */
    private RegionEntity mNationCountry;
    private TextView mLastNameValueTips;
    private TextView mFirstNameValueTips;
    private TextView mAddressValueTips;
    /**
     * Region list shared by the address-country and nationality popups. It stays null until
     * requestRegionList succeeds.
     */
    private List<RegionEntity> mAllRegionList;
    /**
     * Cities of the current address country. Every tap on the city row replaces this list through
     * requestCityList.
     */
    private List<RegionEntity> mAllCityList;

    /**
     * Countries offered by the dialing-code selector. The list is only assigned when the response
     * is non-empty.
     */
    private List<CountryEntity> mCountriesSupport;

    /**
     * Launches the form for one card, which travels as a parcelable extra.
     */
    public static void start(Context context, UCardInfoEntity item) {
        Intent intent = new Intent(context, UCardApplyFormActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_KEY_UCARD_INFO, item);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_apply_ucard_form;
    }

    @Override
    public void initData() {
        // Uses views bound in initView, so those views must already exist when this runs.
        mUCardInfoEntity = getIntent().getParcelableExtra(INTENT_KEY_UCARD_INFO);
        // Card types 0 and 1 get one front image, and every other type gets the other.
        if( mUCardInfoEntity.getType()==0||mUCardInfoEntity.getType()==1){
            mCardIcon.setImageResource(R.mipmap.ucard_visa_front);
        }else{
            mCardIcon.setImageResource(R.mipmap.ucard_master_front);
        }
        refreshStepLayout();

        // Fills the form from the cached user info straight away. The three requests below are
        // started without waiting on each other, and their callbacks refill or extend the form in
        // whatever order they return.
        refreshFormUI();
        requestUserKycInfo();
        requestCountryList();
        requestRegionList();


    }

    @Override
    public void initView() {
        // Binds every view once. onClick later compares the clicked view against these references
        // by identity.
        mToolbar = findViewById(R.id.toolbar);
        mBottomLayout = findViewById(R.id.bottom_layout);
        mCancelButton = findViewById(R.id.cancel_button);
        mSubmitButton = findViewById(R.id.submit_button);
        mCardName = findViewById(R.id.card_name);
        mCardIcon = findViewById(R.id.card_icon);
        mUcardInputMustEnglish = findViewById(R.id.ucard_input_must_english);

        mFirstnameLl = findViewById(R.id.firstname_ll);
        mFirstnameValue = findViewById(R.id.firstname_value);
        mLastnameLl = findViewById(R.id.lastname_ll);
        mLastnameValue = findViewById(R.id.lastname_value);
        mCellLl = findViewById(R.id.cell_ll);
        mCellValue = findViewById(R.id.cell_value);
        mEmailLl = findViewById(R.id.email_ll);
        mEmailValue = findViewById(R.id.email_value);
        mAddressCountryLl = findViewById(R.id.country_ll);
        mAddressCountryValue = findViewById(R.id.country_value);
        mAddressLl = findViewById(R.id.address_ll);
        mAddressValue = findViewById(R.id.address_value);

        mUcardApplyStepLayout = findViewById(R.id.ucard_apply_step_layout);
        mUcardApplyStepUploadLayout = findViewById(R.id.ucard_apply_upload_step_layout);

        mBirthdayLl = findViewById(R.id.birthday_ll);
        mBirthdayValue = findViewById(R.id.birthday_value);
        mSexLl = findViewById(R.id.sex_ll);
        mSexValue = findViewById(R.id.sex_value);
        mNationLl = findViewById(R.id.nation_ll);
        mNationValue = findViewById(R.id.nation_value);
        mCerTypeLl = findViewById(R.id.cer_type_ll);
        mCerTypeValue = findViewById(R.id.cer_type_value);
        mCerNumLl = findViewById(R.id.cer_num_ll);
        mCerNumValue = findViewById(R.id.cer_num_value);
        mCerExpiredLl = findViewById(R.id.cer_expired_ll);
        mCerExpiredValue = findViewById(R.id.cer_expired_value);
        mCerStarttimeLl = findViewById(R.id.cer_starttime_ll);
        mCerStarttimeValue = findViewById(R.id.cer_starttime_value);
        mCityLl = findViewById(R.id.city_ll);
        mCityValue = findViewById(R.id.city_value);
        mPostcodeLl = findViewById(R.id.postcode_ll);
        mPostcodeValue = findViewById(R.id.postcode_value);
        mLastNameValueTips = findViewById(R.id.lastname_value_tips);
        mFirstNameValueTips = findViewById(R.id.firstname_value_tips);
        mAddressValueTips = findViewById(R.id.address_value_tips);


        // Each watcher re-checks the whole text after every edit. Non-empty text that fails the
        // English-only rule shows the tip, and empty text hides it, leaving emptiness to the
        // submit checks. Submit reads the tips' visibility as the validation result, so the tips
        // always reflect the current text.
        mLastnameValue.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (!RegexUtil.isOnlyEnglishLettersAndSpaces(s.toString())) {
                        mLastNameValueTips.setVisibility(View.VISIBLE);
                    } else {
                        mLastNameValueTips.setVisibility(View.GONE);
                    }
                } else {
                    mLastNameValueTips.setVisibility(View.GONE);
                }
            }
        });
        mFirstnameValue.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (!RegexUtil.isOnlyEnglishLettersAndSpaces(s.toString())) {
                        mFirstNameValueTips.setVisibility(View.VISIBLE);
                    } else {
                        mFirstNameValueTips.setVisibility(View.GONE);
                    }
                } else {
                    mFirstNameValueTips.setVisibility(View.GONE);
                }
            }
        });
        // The address uses isOnlyEnglishAddress rather than the letters-and-spaces rule applied to
        // the names.
        mAddressValue.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (!RegexUtil.isOnlyEnglishAddress(s.toString())) {
                        mAddressValueTips.setVisibility(View.VISIBLE);
                    } else {
                        mAddressValueTips.setVisibility(View.GONE);
                    }
                } else {
                    mAddressValueTips.setVisibility(View.GONE);
                }
            }
        });

        // Builds the English-only notice from the mark_with text, then the yellow dot drawn inline
        // and centred, then the english_only text.
        SpanUtils.with(mUcardInputMustEnglish)
                .append(getString(R.string.mark_with))
                .appendImage(getDrawable(R.drawable.yellow_round_dot), SpanUtils.ALIGN_CENTER)
                .append(getString(R.string.english_only))
                .create();
        // Only these rows and buttons react to clicks. Names, cell, email, address, certificate
        // number and postcode are edited directly.
        setOnClickListener(mBirthdayLl, mSexLl, mCerTypeLl, mCerExpiredLl, mCerStarttimeLl, mCityLl, mNationLl,mAddressCountryLl, mCancelButton, mSubmitButton);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the identity of the clicked view. The two if-chains compare against
        // different views, so at most one branch runs per click.
        if (view == mAddressCountryLl) {
            //国家选择
            showRegionChoosePopup(1);
        } else if (view == mCityLl) {
            // The city list depends on the chosen address country, so it is fetched fresh on each
            // tap and the popup opens from the response.
            requestCityList();
        } else if (view == mNationLl) {
            showRegionChoosePopup(2);
        } else if (view == mCancelButton) {
            // Cancel just closes the form, and nothing entered is kept.
            finish();
        } else if (view == mBirthdayLl) {
            //出生日期
            Calendar c = Calendar.getInstance();
            int thisYear = c.get(Calendar.YEAR);
            // The latest selectable birth year is 18 years before the current one. For a current
            // year Y the picker offers 1900 to Y-18, and it starts at the birthday already shown,
            // which refreshFormUI may have preset.
            int endYear = thisYear - 18;
            XPopup.Builder builder = new XPopup.Builder(this);
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            popupInfo.isViewMode = false;
            // The chained assignment sets both the keyboard move-up and the automatic soft-input
            // flags to FALSE.
            popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
            BasePopupView popupView = new DatePickerBottomPopup(this, 1900, endYear, mBirthdayValue.getValue(), new DatePickerBottomPopup.OnListener() {
                @Override
                public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
                    // The date is stored as year-MM-dd, so month 3 and day 7 become 03 and 07.
                    // Locale.US keeps the digits ASCII whatever the device locale is.
                    mBirthdayValue.setValue(new StringBuilder()
                            .append(year).append("-")
                            .append(String.format(Locale.US, "%02d", monthOfYear)).append("-")
                            .append(String.format(Locale.US, "%02d",dayOfMonth)).toString());
                }
            });
            // The popup is constructed directly rather than through the builder, so the configured
            // PopupInfo is attached by hand before show().
            popupView.popupInfo = builder.popupInfo;
            popupView.show();

        }


        if (view == mCerTypeLl) {
            ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
            // The tag holds the machine value PASSPORT while the displayed value is the localized
            // label. Submit sends the tag.
            String value = (String) mCerTypeValue.getTag();
            boolean isSelected = false;
            if( value!=null&&value.equals("PASSPORT")){
                isSelected = true;
            }
            // Passport is the only document type offered.
            list.add(new CommonBottomSheetItemEntity(getString(R.string.passport), isSelected, "PASSPORT"));
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.setItems(list).setOnListener(new CommonBottomSheetDialog.OnListener() {
                @Override
                public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity entity) {
                    // Picking the label already shown does nothing, so the typed number survives.
                    // Any real change clears the certificate number, because that number belonged
                    // to the old type.
                    if( mCerTypeValue.getValue()!=null&&entity.getName().equals(mCerTypeValue.getValue().toString())){
                        return;
                    }
                    mCerTypeValue.setTag(entity.getValue());
                    mCerTypeValue.setValue(entity.getName());
                    mCerNumValue.setText(null);

                }
            }).create().show();
        } else if (view == mSexLl) {
            ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
            // Sex is tagged as an Integer, 1 for male and 2 for female, matching the values
            // refreshFormUI presets from user info.
            Integer sexValue = (Integer) mSexValue.getTag();
            boolean isSelectedMale = false;
            if(sexValue!=null&&sexValue.intValue()==1 ){
                isSelectedMale = true;
            }
            list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_gender_male), isSelectedMale, 1));
            boolean isSelectedFemale = false;
            if(sexValue!=null&&sexValue.intValue()==2 ){
                isSelectedFemale = true;
            }
            list.add(new CommonBottomSheetItemEntity(getString(R.string.kyc_gender_female), isSelectedFemale, 2));
            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.setItems(list).setOnListener(new CommonBottomSheetDialog.OnListener() {
                @Override
                public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity entity) {
                    mSexValue.setTag(entity.getValue());
                    mSexValue.setValue(entity.getName());
                }
            }).create().show();

        } else if (view == mCerExpiredLl) {
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            // Expiry dates range from the current year to 50 years ahead, and the picker starts
            // with no preset date.
            int endYear = thisYear + 50;
            XPopup.Builder builder = new XPopup.Builder(this);
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            popupInfo.isViewMode = false;
            popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
            BasePopupView popupView = new DatePickerBottomPopup(this, Calendar.getInstance().get(Calendar.YEAR), endYear, "", new DatePickerBottomPopup.OnListener() {
                @Override
                public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
                    mCerExpiredValue.setValue(new StringBuilder()
                            .append(year).append("-")
                            .append(String.format(Locale.US, "%02d", monthOfYear)).append("-")
                            .append(String.format(Locale.US, "%02d",dayOfMonth)).toString());
                }
            });
            popupView.popupInfo = builder.popupInfo;
            popupView.show();
        } else if (view == mCerStarttimeLl) {
            // Issue dates range from 200 years back up to the current year, and the picker also
            // starts empty.
            int begYear = Calendar.getInstance().get(Calendar.YEAR) - 200;
            XPopup.Builder builder = new XPopup.Builder(this);
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            popupInfo.isViewMode = false;
            popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
            BasePopupView popupView = new DatePickerBottomPopup(this, begYear, Calendar.getInstance().get(Calendar.YEAR), "", new DatePickerBottomPopup.OnListener() {
                @Override
                public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
                    //重设开始日期下拉选
                    mCerStarttimeValue.setValue(new StringBuilder()
                            .append(year).append("-")
                            .append(String.format(Locale.US, "%02d", monthOfYear)).append("-")
                            .append(String.format(Locale.US, "%02d",dayOfMonth)).toString());
                }
            });
            popupView.popupInfo = builder.popupInfo;
            popupView.show();
        } else if (view == mSubmitButton) {
            // Checks run in a fixed order and stop at the first failure with a toast: required
            // names, phone, country, address and English-only tips, then the personal and document
            // fields. Card fields are copied into the entity before the later checks, but a failed
            // check simply drops the entity.
            UCardApplyFormEntity entity = new UCardApplyFormEntity();
            if (TextUtils.isEmpty(mFirstnameValue.getText())) {
                toast(R.string.please_input_first_name);
                return;
            }
            if (TextUtils.isEmpty(mLastnameValue.getText())) {
                toast(R.string.please_input_last_name);
                return;
            }
            // Each empty required field stops submission with its own message before any later
            // field is examined.
            if (TextUtils.isEmpty(mCellValue.getText())) {
                toast(R.string.please_input_cell);
                return;
            }
            // The dialing country is re-read from the view here, so a manual change in the
            // selector overrides the KYC preset.
            mCellZdCountry = mCellValue.getSelectedCountry();
            if (mCellZdCountry == null || mCellZdCountry.getDialingCode() == null) {
                toast(R.string.please_select_dailcode);
                return;
            }
            // Only minimum lengths are enforced: dialing code 86 needs at least 11 characters and
            // any other code at least 8. A 10-character number fails for 86 but passes for every
            // other code.
            if(mCellZdCountry.getDialingCode().equalsIgnoreCase("86")){
                if( mCellValue.getText().toString().length()<11){
                    toast(R.string.common_phone_input_error);
                    return;
                }
            }else{
                if( mCellValue.getText().toString().length()<8){
                    toast(R.string.common_phone_input_error);
                    return;
                }
            }

            // The tag, not the label, proves that a country was picked, because only the region
            // popup sets it.
            if(mAddressCountryValue.getTag()==null){
                toast(R.string.please_select_country);
                return;
            }
            if (TextUtils.isEmpty(mAddressValue.getText())) {
                toast(R.string.please_input_address);
                return;
            }
            // The text watchers set these tips, so a visible tip means the current text failed the
            // English-only rule.
            if( mFirstNameValueTips.getVisibility() == View.VISIBLE){
                toast(getString(R.string.ucard_first_name)+getString(R.string.only_english_tips));
                return;
            }
            if( mLastNameValueTips.getVisibility() == View.VISIBLE){
                toast(getString(R.string.ucard_last_name)+getString(R.string.only_english_tips));
                return;
            }
            if( mAddressValueTips.getVisibility() == View.VISIBLE){
                toast(getString(R.string.kyc_address)+getString(R.string.only_english_tips));
                return;
            }

            entity.setFirstName(mFirstnameValue.getText().toString());
            entity.setLastName(mLastnameValue.getText().toString());
            // Email is copied as displayed, and it is only ever filled from KYC or user info.
            entity.setEmail(mEmailValue.getText().toString());
            entity.setCellZd(mCellZdCountry.getDialingCode());
            entity.setCell(mCellValue.getText().toString());
            // The country sent is the code of the RegionEntity held in the tag, not the displayed
            // name.
            entity.setCountry(((RegionEntity) mAddressCountryValue.getTag()).getCode());
            entity.setAddress(mAddressValue.getText().toString());

            // Card identity and the KYC requirement come straight from the card entity passed to
            // start().
            entity.setCardType(mUCardInfoEntity.getType());
            entity.setCardName(mUCardInfoEntity.getCardName());
            entity.setCardId(mUCardInfoEntity.getId());
            entity.setKycRequire(mUCardInfoEntity.getKycRequire());
            // Currency comes from the first recharge currency entry. With no entries it is left
            // unset.
            if( mUCardInfoEntity.getRechargeCurrencyInfoList()!=null&& mUCardInfoEntity.getRechargeCurrencyInfoList().size()>0){
                entity.setCurrency( mUCardInfoEntity.getRechargeCurrencyInfoList().get(0).getCurrency());
            }

            if( mSexValue.getTag()==null){
                toast(R.string.please_select_gender);
                return;
            }
            if (TextUtils.isEmpty(mBirthdayValue.getValue())) {
                toast(R.string.please_select_birthday);
                return;
            }
            if (TextUtils.isEmpty(mNationValue.getValue())) {
                toast(R.string.please_select_nation);
                return;
            }
            if (TextUtils.isEmpty(mCerTypeValue.getValue())) {
                toast(R.string.please_select_certype);
                return;
            }
            if (TextUtils.isEmpty(mCerNumValue.getText())) {
                toast(R.string.please_input_id_num);
                return;
            }
            // Types 1 and 3 hide the start-date row in refreshFormUI, so the check is skipped for
            // exactly those types.
            if( mUCardInfoEntity.getType()==1 || mUCardInfoEntity.getType()==3){
                //不需要填写身份证起始日期
            }else{
                if (TextUtils.isEmpty(mCerStarttimeValue.getValue())) {
                    toast(R.string.please_select_id_start_time);
                    return;
                }
            }
            if (TextUtils.isEmpty(mCerExpiredValue.getValue())) {
                toast(R.string.please_select_id_expired_time);
                return;
            }
            if (TextUtils.isEmpty(mCityValue.getValue())) {
                toast(R.string.please_select_city);
                return;
            }
            if (TextUtils.isEmpty(mPostcodeValue.getText())) {
                toast(R.string.please_input_postcode);
                return;
            }
            // Every value read below was checked non-empty above. The nation and city labels are
            // only ever set together with their tags, so those casts read the picked RegionEntity.
            entity.setBirthday(mBirthdayValue.getValue().toString());
            entity.setSex((Integer)mSexValue.getTag());
            entity.setNation(((RegionEntity) mNationValue.getTag()).getCode());
            entity.setCertificateType((String) mCerTypeValue.getTag());
            entity.setCertificateNo(mCerNumValue.getText().toString());
            // The issue date is optional for types 1 and 3, so it is sent only when one was
            // picked.
            if( !TextUtils.isEmpty(mCerStarttimeValue.getValue())){
                entity.setCertificateIssue(mCerStarttimeValue.getValue().toString());
            }
            entity.setCertificateExpiry(mCerExpiredValue.getValue().toString());
            entity.setCity(((RegionEntity) mCityValue.getTag()).getCode());
            entity.setPostcode(mPostcodeValue.getText().toString());

            // refreshStepLayout used the same needsAnyPhoto() test to choose the step indicator,
            // so the indicator matches the screen opened next.
            if( !mUCardInfoEntity.needsAnyPhoto()){
                //不需要照片。不需要人脸
                UCardApplyPayActivity.start(getContext(), mUCardInfoEntity, entity);
            }else{
                UCardApplyUploadActivity.start(getContext(), mUCardInfoEntity, entity);
            }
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
     * Both the country callback and the KYC callback call this, because either may arrive first.
     * The dialing-code preset only happens once the country list and the KYC data are both
     * present.
     */
    private void refreshCellCountry() {
        //设置国家
        if (mCountriesSupport != null && !mCountriesSupport.isEmpty()&& mCellValue!=null) {
            mCellValue.setCountries(mCountriesSupport);
        }
        //预设国家
        if (mKycInfo != null) {
            if (mCountriesSupport != null) {
                for (CountryEntity entity : mCountriesSupport) {
                    // A country matches when its dialing code equals the KYC code with or without
                    // a leading plus, so 86 matches both "86" and "+86". If several countries
                    // match, the last one in the list stays selected.
                    if (entity != null && entity.getDialingCode() != null && (entity.getDialingCode().equals(mKycInfo.getCellZd()) || ("+" + entity.getDialingCode()).equals(mKycInfo.getCellZd()))) {
                        mCellZdCountry = entity;
                        mCellValue.setSelectedCountry(entity);
                    }
                }
            }

        }

    }



    /**
     * Runs once at start with mKycInfo null and again when KYC arrives. Each run rewrites name,
     * email, cell and address, so text typed before the KYC response is replaced. For each field
     * the KYC value wins and the cached user info is the fallback; with neither present nothing is
     * filled.
     */
    private void refreshFormUI() {
        if (mKycInfo != null || UserUtil.getInstance().getUserInfo() != null) {
            mEmailValue.setText(mKycInfo != null ? mKycInfo.getEmail() : UserUtil.getInstance().getUserInfo().getEmail());
            mFirstnameValue.setText(mKycInfo != null ? mKycInfo.getFirstName() : UserUtil.getInstance().getUserInfo().getFirstName());
            mLastnameValue.setText(mKycInfo != null ? mKycInfo.getLastName() : UserUtil.getInstance().getUserInfo().getLastName());
            mCellValue.setInputText(mKycInfo != null ? mKycInfo.getCell() : UserUtil.getInstance().getUserInfo().getCell());

            mAddressValue.setText(mKycInfo != null ? mKycInfo.getAddress() : UserUtil.getInstance().getUserInfo().getAddress());


            //只有护照
            mCerTypeValue.setTag("PASSPORT");
            mCerTypeValue.setValue(getString(R.string.passport));
            // The KYC certificate number is used only when its type is PASSPORT in any letter
            // case. Otherwise the user's own KYC number is used when its certificate type equals
            // 2, and if neither applies the field is left as it is.
            if( mKycInfo != null&&"PASSPORT".equalsIgnoreCase(mKycInfo.getCertificateType()) ){
                mCerNumValue.setText(mKycInfo.getCertificateNo());
            }else{
                if( UserUtil.getInstance().getUserInfo() != null&&UserUtil.getInstance().getUserInfo().getKyc()!=null){
                    if( 2 == UserUtil.getInstance().getUserInfo().getKyc().getUserCertificateType()){
                        mCerNumValue.setText(UserUtil.getInstance().getUserInfo().getKyc().getUserCertificateNo());
                    }
                }
            }
            // Types 1 and 3 hide the issue-date row, and submit skips that check for the same
            // types.
            mCerStarttimeLl.setVisibility(mUCardInfoEntity.getType() != 1 && mUCardInfoEntity.getType() != 3?View.VISIBLE:View.GONE);
            // Birthday and sex come only from the logged-in user's info, never from KYC. A sex
            // other than 1 or 2 leaves the row unset, so the user must pick one.
            if( UserUtil.getInstance().isLoggedIn()==true&&UserUtil.getInstance().getUserInfo() != null){
                mBirthdayValue.setValue( UserUtil.getInstance().getUserInfo().getBirthday());
                if(UserUtil.getInstance().getUserInfo().getSex()!=null&&UserUtil.getInstance().getUserInfo().getSex().intValue()>0){
                    if( UserUtil.getInstance().getUserInfo().getSex()==1){
                        mSexValue.setTag(UserUtil.getInstance().getUserInfo().getSex());
                        mSexValue.setValue(getString(R.string.kyc_gender_male));
                    }else{
                        if( UserUtil.getInstance().getUserInfo().getSex()==2){
                            mSexValue.setTag(UserUtil.getInstance().getUserInfo().getSex());
                            mSexValue.setValue(getString(R.string.kyc_gender_female));
                        }
                    }
                }


            }
        }
    }

    /**
     * Shows the upload-step indicator when the card needs any photo and the plain step indicator
     * otherwise, so exactly one of them is visible.
     */
    private void refreshStepLayout(){
        if( mUCardInfoEntity.needsAnyPhoto()){
            //需要拍证件照或者人脸。
            mUcardApplyStepUploadLayout.setVisibility(View.VISIBLE);
            mUcardApplyStepLayout.setVisibility(View.GONE);
        }else{
            //不需要拍证件照并且不需要人脸。直接支付即可。
            mUcardApplyStepUploadLayout.setVisibility(View.GONE);
            mUcardApplyStepLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestCityList() {
        // Without an address country there is no code to query, so the user is asked to pick a
        // country first.
        if( mAddressCountry==null){
            toast(R.string.please_select_country);
            return;
        }
        RegionCityApi api = new RegionCityApi();
        api.setCode(mAddressCountry.getCode());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<RegionEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<RegionEntity>> result) {
                        // On success the list is stored and the popup shown. A null result or null
                        // data leaves the previous list in place and shows nothing.
                        if (result != null && result.getData() != null) {
                            mAllCityList = result.getData();
                            showCityChoosePopup();
                        }
                    }
                });
    }

    /**
     * Loads the region list once at start. A popup opened before this returns receives the list as
     * it is at that moment.
     */
    private void requestRegionList() {
        EasyHttp.get(this)
                .api(new RegionApi())
                .request(new HttpCallback<HttpData<List<RegionEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<RegionEntity>> result) {
                        if (result != null && result.getData() != null) {
                            mAllRegionList = result.getData();
                        }
                    }
                });
    }
    private void requestCountryList() {
        EasyHttp.get(this)
                .api(new CountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> data, boolean isCache) {

                        // Only a non-empty list replaces mCountriesSupport, and then the selector
                        // is refreshed and the KYC dialing code is preset. The isCache flag is not
                        // examined.
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            mCountriesSupport = data.getData();
                            refreshCellCountry();
                        }
                    }
                });
    }

    private void requestUserKycInfo() {
        EasyHttp.get(this)
                .api(new UInfoForApplyUCardApi())
                .request(new HttpCallback<HttpData<KycInfoForUCardEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<KycInfoForUCardEntity> result) {
                        // Arriving KYC data refills the form and retries the dialing-code preset,
                        // which needs both this data and the country list.
                        if (result != null && result.getData() != null) {
                            mKycInfo = result.getData();
                            refreshFormUI();
                            refreshCellCountry();
                        }
                    }
                });
    }

    /**
     * 城市选择类型。
     */
    private void showCityChoosePopup() {
        //弹窗显示
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        // The current city is marked by comparing codes, so a different RegionEntity with the same
        // code still shows as selected.
        RegionEntity tagEntity = (RegionEntity) mCityValue.getTag();
        for(int i=0;i<mAllCityList.size();i++) {
            RegionEntity regionEntity = mAllCityList.get(i);
            boolean isSelected = false;
            if( tagEntity!=null){
                if( tagEntity.getCode().equals(regionEntity.getCode())){
                    isSelected = true;
                }
            }
            // Each item carries its RegionEntity as its value, and that entity becomes the city
            // row's tag.
            list.add(new CommonBottomSheetItemEntity(regionEntity.getName(), isSelected, regionEntity));
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
        builder.setItems(list).setOnListener(new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity entity) {
                // The tag is the whole RegionEntity, and submit sends its code as the city.
                mCityValue.setTag(entity.getValue());
                mCityValue.setValue(entity.getName());

            }
        }).create().show();
    }

    /**
     * Type 1 edits the address country and type 2 the nationality. Any other type opens the popup
     * with nothing preselected and ignores the choice.
     */
    private void showRegionChoosePopup( int type) {
        RegionEntity chooseValue = null;
        if( type == 1){
            chooseValue = mAddressCountry;
        }else if( type == 2){
            //nation
            chooseValue = mNationCountry;
        }

        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        // Unlike the date popups, this popup lets touches outside it pass through.
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new ChooseRegionBottomPopup(this, mAllRegionList, chooseValue==null?"":chooseValue.getCode(), new ChooseRegionBottomPopup.OnRegionSelectListener() {
            @Override
            public void onRegionSelected(RegionEntity region) {
                if( type == 1){
                    //国家
                    if( mAddressCountry==null || !TextUtils.equals(mAddressCountry.getCode(), region.getCode())){
                        mCityValue.setTag(null);
                        mCityValue.setValue("");
                    }
                    // The field and the row's tag hold the same region. Submit checks the tag,
                    // while the city request and the popup preselection read the field.
                    mAddressCountry = region;
                    mAddressCountryValue.setTag(region);
                    mAddressCountryValue.setValue(region.getName());
                }else if( type == 2){
                    //nation
                    mNationCountry = region;
                    // The nationality is kept in both the field and the tag. The field drives
                    // preselection, and submit reads the tag's code.
                    mNationValue.setTag(region);
                    mNationValue.setValue(region.getName());
                }

            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

}

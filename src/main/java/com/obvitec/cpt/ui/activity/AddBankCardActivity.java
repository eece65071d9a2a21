/*
 * Adds a bank account or card using a form whose rows and required markers come from a server
 * field config for the card type and currency. Startup picks a currency, either from a fixed list
 * for the bank type or from the server. Each currency change resets OCR state and reloads the
 * config, then the bank list and OCR availability, and every reply re-runs refreshForm. When OCR
 * is usable, the bank detail rows stay hidden until a card-front photo is uploaded and recognized,
 * and the results are written into the visible rows. Submit checks required fields in a fixed
 * order, gets a verification token from a popup, then posts the config with the entered values.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.cptapi.AvailBankCodeApi;
import com.obvitec.cpt.http.cptapi.BankCardAddV2Api;
import com.obvitec.cpt.http.cptapi.BankCurrencyListApi;
import com.obvitec.cpt.http.cptapi.BankMenuConfigApi;
import com.obvitec.cpt.http.cptapi.CountriesSupportApi;
import com.obvitec.cpt.http.cptapi.ImagePreviewUrlApi;
import com.obvitec.cpt.http.cptapi.OcrRecognizeApi;
import com.obvitec.cpt.http.cptapi.OcrUsableApi;
import com.obvitec.cpt.http.cptapi.UploadImageApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.ui.popup.CurrencyListBottomPopup;
import com.obvitec.cpt.ui.popup.MonthPickerBottomPopup;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseDateItemView;
import com.obvitec.cpt.widget.ChoosePicView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields fall into three groups: row containers whose visibility refreshForm sets, value widgets
 * read by the submit checks and doAddBankCard, and required markers set alongside their rows. The
 * selection and OCR state below are written by network callbacks and popups and read back on
 * submit.
 */
public class AddBankCardActivity extends AppActivity {

    private TitleBar mToolbar;

    /**
     * Intent extra keys written by start and read in initData and the currency selection code; the
     * type extra defaults to 0 when absent.
     */
    private static final String INTENT_KEY_BANK_TYPE = "banktype";
    private static final String INTENT_KEY_BANK_TYPE_NAME = "banktype_name";

    /**
     * Optional preferred currency code. start puts it only when it is non-null, so the currency
     * selection reads a null extra as no preference and falls back to a flagged or first entry.
     */
    private static final String INTENT_KEY_BANK_CURRENCY = "bankcurrency";

    /**
     * Container that showSkeleton binds the loading overlay to.
     */
    private LinearLayout mFormLayout;

    /**
     * Holds the submit and cancel buttons; refreshForm sets it visible once a field config has
     * arrived.
     */
    private LinearLayout mBottomLayout;
    private AppCompatButton mSubmitButton;
    private AppCompatButton mCancelButton;

    /**
     * Name row; its value is a read-only text view filled from the user record in initView rather
     * than typed.
     */
    private LinearLayout mUsernameLl;

    private DrawableTextView mUsernameValue;

    /**
     * Currency row; tapping the value opens the currency popup, and onCurrencySelected writes the
     * chosen code into it.
     */
    private LinearLayout mPayCurrencyLl;
    private ChooseCommonItemView mPayCurrencyValue;

    private LinearLayout mBankcardNumLl;
    private PasswordClearEditText mBankcardNumValue;

    /**
     * Bank code has two rows: a typed input used when no bank list exists and a picker used when
     * one does. With the flag on, refreshForm shows exactly one of the pair.
     */
    private LinearLayout mBankcodeInputLl;
    private PasswordClearEditText mBankcodeInputValue;

    private LinearLayout mBankcodeLl;
    private ChooseCommonItemView mBankcodeValue;

    /**
     * Bank name is split into typed and picker rows by the same bank-list test as bank code.
     */
    private LinearLayout mBanknameInputLl;
    private PasswordClearEditText mBanknameInputValue;

    private LinearLayout mBanknameSelectLl;
    private ChooseCommonItemView mBanknameSelectValue;

    private LinearLayout mSubbankNameLl;
    private PasswordClearEditText mSubbankNameValue;

    private LinearLayout mBranchNameLl;
    private PasswordClearEditText mBranchNameValue;

    /**
     * Expiry row; its value is written by the month picker in MM/YY form and read back by the
     * submit check.
     */
    private LinearLayout mBankcardExpiryDateLl;
    private ChooseDateItemView mBankcardExpiryDateValue;

    /**
     * Card-front photo; getImageUrl checks for this view before it sends an upload for OCR.
     */
    private LinearLayout mBankcardFrontLl;
    private ChoosePicView mBankcardFrontValue;

    private TextView mSubbankRequired;

    private ShapeCheckBox mDefaultCheckBox;

    private ShapeCheckBox mIsdefaultCheckbox;

    private LinearLayout mIfsccodeLl;
    private PasswordClearEditText mIfsccodeValue;

    private LinearLayout mCnicLl;
    private PasswordClearEditText mCnicValue;

    private LinearLayout mBankNationLl;
    private ChooseCommonItemView mBankNationValue;

    private LinearLayout mIbanLl;
    private PasswordClearEditText mIbanValue;

    private LinearLayout mSwiftCodeLl;
    private PasswordClearEditText mSwiftCodeValue;

    private LinearLayout mAccountTypeLl;
    private PasswordClearEditText mAccountTypeValue;

    private LinearLayout mBankStatementLl;
    private ChoosePicView mBankStatementValue;

    private LinearLayout mUpiLl;
    private PasswordClearEditText mUpiValue;

    private LinearLayout mSafeCodeLl;
    private PasswordClearEditText mSafeCodeValue;

    private LinearLayout mAccountIdLl;
    private PasswordClearEditText mAccountIdValue;

    private LinearLayout mWalletLl;
    private PasswordClearEditText mWalletValue;

    private LinearLayout mQrcodeLl;
    private ChoosePicView mQrcodeValue;

    private LinearLayout mBankAddressLl;
    private PasswordClearEditText mBankAddressValue;

    private LinearLayout mEmailLl;
    private PasswordClearEditText mEmailValue;

    private LinearLayout mPhoneLl;
    private PasswordClearEditText mPhoneValue;

    private LinearLayout mAccountLl;
    private PasswordClearEditText mAccountValue;

    private LinearLayout mAccountNumberLl;
    private PasswordClearEditText mAccountNumberValue;

    private LinearLayout mCardNumberLl;
    private PasswordClearEditText mCardNumberValue;

    /**
     * Required markers. refreshForm shows each one only when its config flag is true, even for
     * card types where the row itself shows for a false flag.
     */
    private TextView mPayCurrencyRequired;
    private TextView mBankcardNumRequired;
    private TextView mCardNumberRequired;
    private TextView mBankcodeRequired;
    private TextView mBankcodeInputRequired;
    private TextView mBanknameInputRequired;
    private TextView mBanknameSelectRequired;
    private TextView mIfsccodeRequired;
    private TextView mCnicRequired;
    private TextView mBranchNameRequired;
    private TextView mEmailRequired;
    private TextView mPhoneRequired;
    private TextView mBankAddressRequired;
    private TextView mUpiRequired;
    private TextView mSafeCodeRequired;
    private TextView mAccountIdRequired;
    private TextView mAccountNumberRequired;
    private TextView mAccountRequired;
    private TextView mWalletRequired;
    private TextView mBankNationRequired;
    private TextView mIbanRequired;
    private TextView mSwiftCodeRequired;
    private TextView mAccountTypeRequired;
    private TextView mBankcardExpiryDateRequired;
    private TextView mBankStatementRequired;
    private TextView mBankcardFrontRequired;
    private TextView mQrcodeRequired;

    /**
     * Card type from the intent, 0 by default. It picks the currency source in getBankMenuCurrency
     * and the country filter in requestBankMenuConfig, and it is sent as cardType on submit.
     */
    private int mBankType = 0;

    /**
     * Countries offered by the nation picker. It stays null until a reply with at least one entry
     * arrives, and an empty reply leaves the previous list in place.
     */
    private List<CountryEntity> mCountriesSupport;

    /**
     * Server field config for the current card type and currency. While it is null, refreshForm
     * returns at once and submit shows a parameter error. Each flag is a nullable Boolean, and
     * refreshForm reads null, false and true differently by card type.
     */
    private BankMenuConfigApi.Bean mBankMenuConfig;

    /**
     * Banks for the current currency. Null or empty means bank code and name are typed by hand. A
     * non-empty list switches both to pickers, and the same test decides which values
     * doAddBankCard sends.
     */
    private List<AvailBankCodeApi.Bean> mBankNameList;

    /**
     * Currencies offered by the currency popup. It is built at once for fixed bank types and is
     * otherwise replaced each time the server list arrives.
     */
    private List<BankCurrencyListApi.Bean> mPayCurrencyList;

    /**
     * Skeleton overlays now shown. The delayed task in hideSkeleton hides them and then empties
     * the list.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * OCR tip banner, support tag, photo tips text and success banner; the OCR methods null-check
     * each one before use.
     */
    private View mBankOcrTipLl;
    private View mBankOcrSupportTag;
    private TextView mBankcardFrontTips;
    private View mBankOcrSuccessLl;

    /**
     * OCR 识别序号，号卡币种变化或识别序号不一致时忽略旧请求的响应
     */
    private int mOcrRecognizeSeq;

    /**
     * OCR 可用时，识别结束后才显示银行信息字段
     */
    private boolean mOcrFormUnlocked;

    /**
     * 是否显示 OCR 识别成功提示
     */
    private boolean mOcrSuccessShown;

    /**
     * 当前币种是否可用 OCR
     */
    private boolean mOcrUsable;

    /**
     * 当前币种的 OCR 模板字段
     */
    private List<OcrUsableApi.Bean.Field> mOcrTemplateFields;

    /**
     * 当前选中的支付币种
     */
    private BankCurrencyListApi.Bean mCurrentCurrency;

    /**
     * 当前选中的银行编码
     */
    private AvailBankCodeApi.Bean mCurrentBankCode;

    /**
     * 当前选中的银行名称
     */
    private AvailBankCodeApi.Bean mCurrentBankName;

    /**
     * 当前选中的国家
     */
    private CountryEntity mCurrentCountry;

    /**
     * 启动添加银行卡页面
     *
     * @param context
     * @param bankType
     * @param bankTypeName
     * @param bankcurrency
     */
    public static void start(Context context, int bankType, String bankTypeName, String bankcurrency) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity.
        Intent intent = new Intent(context, AddBankCardActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Leaving the extra out keeps getStringExtra null later, which the currency selection
        // treats as no preference.
        if (bankcurrency != null) {
            intent.putExtra(INTENT_KEY_BANK_CURRENCY, bankcurrency);
        }
        intent.putExtra(INTENT_KEY_BANK_TYPE_NAME, bankTypeName);
        intent.putExtra(INTENT_KEY_BANK_TYPE, bankType);
        context.startActivity(intent);
    }

    /**
     * 启动添加银行卡页面(银行类型为 0，不传币种)
     *
     * @param context
     */
    public static void start(Context context) {
        // Uses card type 0, the add-bankcard title and no currency, so the currency list comes
        // from the server with PHP, PKR and INR removed.
        start(context, 0, context.getString(R.string.add_payment_bankcard), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_add_bankcard;
    }

    /**
     * Binds every row, value widget and marker, then wires the three photo pickers and the click
     * targets. No data is requested here; initData starts the requests after this method runs.
     */
    @Override
    public void initView() {
        mFormLayout = findViewById(R.id.form_layout);
        mToolbar = findViewById(R.id.toolbar);
        mBottomLayout = findViewById(R.id.bottom_layout);
        mSubmitButton = findViewById(R.id.submit_button);
        mCancelButton = findViewById(R.id.cancel_button);
        mUsernameLl = findViewById(R.id.username_ll);
        mUsernameValue = findViewById(R.id.username_value);
        mPayCurrencyLl = findViewById(R.id.pay_currency_ll);
        mPayCurrencyValue = findViewById(R.id.pay_currency_value);
        mBankcardNumLl = findViewById(R.id.bankcard_num_ll);
        mBankcardNumValue = findViewById(R.id.bankcard_num_value);
        mBankcodeInputLl = findViewById(R.id.bankcode_input_ll);
        mBankcodeInputValue = findViewById(R.id.bankcode_input_value);
        mBankcodeLl = findViewById(R.id.bankcode_ll);
        mBankcodeValue = findViewById(R.id.bankcode_value);
        mBanknameInputLl = findViewById(R.id.bankname_input_ll);
        mBanknameInputValue = findViewById(R.id.bankname_input_value);
        mBanknameSelectLl = findViewById(R.id.bankname_select_ll);
        mBanknameSelectValue = findViewById(R.id.bankname_select_value);
        mSubbankNameLl = findViewById(R.id.subbank_name_ll);
        mSubbankNameValue = findViewById(R.id.subbank_name_value);
        mBranchNameLl = findViewById(R.id.branch_name_ll);
        mBranchNameValue = findViewById(R.id.branch_name_value);
        mBankcardExpiryDateLl = findViewById(R.id.bankcard_expiry_date_ll);
        mBankcardExpiryDateValue = findViewById(R.id.bankcard_expiry_date_value);
        mBankcardFrontLl = findViewById(R.id.bankcard_front_ll);
        mBankcardFrontValue = findViewById(R.id.bankcard_front_value);
        mSubbankRequired = findViewById(R.id.subbank_name_required);
        mDefaultCheckBox = findViewById(R.id.isdefault_checkbox);
        mIfsccodeLl = findViewById(R.id.ifsccode_ll);
        mIfsccodeValue = findViewById(R.id.ifsccode_value);
        mCnicLl = findViewById(R.id.cnic_ll);
        mCnicValue = findViewById(R.id.cnic_value);
        mBankNationLl = findViewById(R.id.bank_nation_ll);
        mBankNationValue = findViewById(R.id.bank_nation_value);
        mIbanLl = findViewById(R.id.iban_ll);
        mIbanValue = findViewById(R.id.iban_value);
        mSwiftCodeLl = findViewById(R.id.swift_code_ll);
        mSwiftCodeValue = findViewById(R.id.swift_code_value);
        mAccountTypeLl = findViewById(R.id.account_type_ll);
        mAccountTypeValue = findViewById(R.id.account_type_value);
        mBankStatementLl = findViewById(R.id.bank_statement_ll);
        mBankStatementValue = findViewById(R.id.bank_statement_value);
        mUpiLl = findViewById(R.id.upi_ll);
        mUpiValue = findViewById(R.id.upi_value);
        mSafeCodeLl = findViewById(R.id.safe_code_ll);
        mSafeCodeValue = findViewById(R.id.safe_code_value);
        mAccountIdLl = findViewById(R.id.account_id_ll);
        mAccountIdValue = findViewById(R.id.account_id_value);
        mWalletLl = findViewById(R.id.wallet_ll);
        mWalletValue = findViewById(R.id.wallet_value);
        mQrcodeLl = findViewById(R.id.qrcode_ll);
        mQrcodeValue = findViewById(R.id.qrcode_value);
        mBankAddressLl = findViewById(R.id.bank_address_ll);
        mBankAddressValue = findViewById(R.id.bank_address_value);
        mEmailLl = findViewById(R.id.email_ll);
        mEmailValue = findViewById(R.id.email_value);
        mPhoneLl = findViewById(R.id.phone_ll);
        mPhoneValue = findViewById(R.id.phone_value);
        mAccountLl = findViewById(R.id.account_ll);
        mAccountValue = findViewById(R.id.account_value);
        mAccountNumberLl = findViewById(R.id.account_number_ll);
        mAccountNumberValue = findViewById(R.id.account_number_value);
        mCardNumberLl = findViewById(R.id.card_number_ll);
        mCardNumberValue = findViewById(R.id.card_number_value);
        mPayCurrencyRequired = findViewById(R.id.pay_currency_required);
        mBankcardNumRequired = findViewById(R.id.bankcard_num_required);
        mCardNumberRequired = findViewById(R.id.card_number_required);
        mBankcodeRequired = findViewById(R.id.bankcode_required);
        mBankcodeInputRequired = findViewById(R.id.bankcode_input_required);
        mBanknameInputRequired = findViewById(R.id.bankname_input_required);
        mBanknameSelectRequired = findViewById(R.id.bankname_select_required);
        mIfsccodeRequired = findViewById(R.id.ifsccode_required);
        mCnicRequired = findViewById(R.id.cnic_required);
        mBranchNameRequired = findViewById(R.id.branch_name_required);
        mEmailRequired = findViewById(R.id.email_required);
        mPhoneRequired = findViewById(R.id.phone_required);
        mBankAddressRequired = findViewById(R.id.bank_address_required);
        mUpiRequired = findViewById(R.id.upi_required);
        mSafeCodeRequired = findViewById(R.id.safe_code_required);
        mAccountIdRequired = findViewById(R.id.account_id_required);
        mAccountNumberRequired = findViewById(R.id.account_number_required);
        mAccountRequired = findViewById(R.id.account_required);
        mWalletRequired = findViewById(R.id.wallet_required);
        mBankNationRequired = findViewById(R.id.bank_nation_required);
        mIbanRequired = findViewById(R.id.iban_required);
        mSwiftCodeRequired = findViewById(R.id.swift_code_required);
        mAccountTypeRequired = findViewById(R.id.account_type_required);
        mBankcardExpiryDateRequired = findViewById(R.id.bankcard_expiry_date_required);
        mBankStatementRequired = findViewById(R.id.bank_statement_required);
        mBankcardFrontRequired = findViewById(R.id.bankcard_front_required);
        mQrcodeRequired = findViewById(R.id.qrcode_required);
        mBankOcrTipLl = findViewById(R.id.bank_ocr_tip_ll);
        mBankOcrSupportTag = findViewById(R.id.bank_ocr_support_tag);
        mBankcardFrontTips = findViewById(R.id.bankcard_front_tips);
        mBankOcrSuccessLl = findViewById(R.id.bank_ocr_success_ll);

        // OCR starts off so the support tag is hidden and the photo hint and tips are set before
        // any server reply. The config is still null, so no rows are gated yet.
        applyOcrUsable(false);
        // The name is taken from the logged-in user's record; the submit check on userName fails
        // only if this text is empty.
        mUsernameValue.setText(UserUtil.getInstance().getUserInfo().getUserName());

        // A picked card-front photo is uploaded and exchanged for a preview URL. When OCR is
        // usable for the current currency, that URL is then sent for recognition.
        mBankcardFrontValue.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {

            @Override
            public void onPhotoSelected(String filePath) {
                File file = new File(filePath);
                uploadImg(file, mBankcardFrontValue, "bankImgZ-");
            }

            @Override
            public void onCancel() {

            }
        });

        // Clearing the front photo bumps the OCR sequence so that a recognition still in flight
        // for it is dropped. It then wipes the values OCR may have filled and hides the bank rows
        // again.
        mBankcardFrontValue.setClearListener(new ChoosePicView.OnClearListener() {
            @Override
            public void onClear() {
                mOcrRecognizeSeq++;
                clearOcrFilledFields();
                lockOcrForm();
            }
        });

        // Statement and QR photos take the same upload path, but getImageUrl sends only the
        // card-front view to OCR.
        mBankStatementValue.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {

            @Override
            public void onPhotoSelected(String filePath) {
                File file = new File(filePath);
                uploadImg(file, mBankStatementValue, "statement-");
            }

            @Override
            public void onCancel() {

            }
        });

        mQrcodeValue.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {

            @Override
            public void onPhotoSelected(String filePath) {
                File file = new File(filePath);
                uploadImg(file, mQrcodeValue, "qr-");
            }

            @Override
            public void onCancel() {

            }
        });

        // These views route to onClick; the other rows are plain text inputs.
        setOnClickListener(mPayCurrencyValue, mCancelButton, mSubmitButton, mBankcardExpiryDateValue, mBankNationValue, mBankcodeValue, mBanknameSelectValue);
    }

    @Override
    public void initData() {
        // The bank type is read before getBankMenuCurrency because that method branches on it. The
        // skeleton stays up until a refreshForm with a loaded config hides it.
        mBankType = getIntent().getIntExtra(INTENT_KEY_BANK_TYPE, 0);
        // 设置标题栏标题
        mToolbar.setTitle(getIntent().getStringExtra(INTENT_KEY_BANK_TYPE_NAME));
        showSkeleton();
        // Countries load on their own track; if they are missing when the nation picker opens, the
        // picker requests them again.
        requestCountryList();
        // Chooses or fetches the currency; choosing one triggers the field config request through
        // onCurrencySelected.
        getBankMenuCurrency();
    }

    /**
     * Dispatches the popup rows, cancel and submit. Submit runs the required-field checks in a
     * fixed order and stops at the first failure with a message. Only when all checks pass does it
     * open the verification popup.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mPayCurrencyValue) {
            showChooseCurrencyPopup();
        } else if (view == mBankNationValue) {
            showChooseBankNationPopup();
        } else if (view == mBanknameSelectValue) {
            showChooseBanknamePopup();
        } else if (view == mBankcodeValue) {
            showChooseBankcodePopup();
        } else if (view == mBankcardExpiryDateValue) {
            showChooseMonthPopup();
        } else if (view == mCancelButton) {
            finish();
        } else if (view == mSubmitButton) {
            // Without a config there is no way to know which fields are required.
            if (mBankMenuConfig == null) {
                toast(R.string.params_error);
                // Each early return tracks the click itself because the tracking call at the end
                // of the method is skipped.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Flags are nullable Booleans, so each check tests for null before unboxing; a null
            // flag counts as not required.
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCurrency() != null && mBankMenuConfig.getConfig().getCurrency() && mCurrentCurrency == null) {
                toast(R.string.please_choose_currency);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // With a non-empty bank list, a bank code must be picked from it.
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode() && mBankNameList != null && !mBankNameList.isEmpty() && mCurrentBankCode == null) {
                toast(R.string.please_choose_bank);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // With no bank list, the typed bank code must be non-empty instead.
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode() && (mBankNameList == null || mBankNameList.isEmpty())) {
                if (TextUtils.isEmpty(mBankcodeInputValue.getText())) {
                    toast(R.string.please_input_bank_name);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            // 以下提示由辅助方法拼接文案并记录点击
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankAddress() != null && mBankMenuConfig.getConfig().getBankAddress() && TextUtils.isEmpty(mBankAddressValue.getText())) {
                // These checks hand the message ids and the clicked view to the helper and then
                // return.
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.subbank_name, view);
                return;
            }
            // Bank name follows the bank code rule: a picked value when a list exists, typed text
            // otherwise.
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && mBankNameList != null && !mBankNameList.isEmpty() && TextUtils.isEmpty(mBanknameSelectValue.getValue())) {
                toast(getString(R.string.please_choose_bank));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && (mBankNameList == null || mBankNameList.isEmpty())) {
                if (TextUtils.isEmpty(mBanknameInputValue.getText())) {
                    AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.bank_name, view);
                    return;
                }
            }
            // The nation is satisfied only by a choice in the nation picker, which sets
            // mCurrentCountry.
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNation() != null && mBankMenuConfig.getConfig().getBankNation()) {
                if (mCurrentCountry == null) {
                    AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.bank_nation, view);
                    return;
                }
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNo() != null && mBankMenuConfig.getConfig().getBankNo()) {
                if (TextUtils.isEmpty(mBankcardNumValue.getText())) {
                    AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.bankcard_no, view);
                    return;
                }
            }
            // Photo checks test the view's image URL, which getImageUrl sets after both the upload
            // and the URL lookup succeed. A photo that is still uploading or whose upload failed
            // does not pass.
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankImgZ() != null && mBankMenuConfig.getConfig().getBankImgZ()) {
                if (TextUtils.isEmpty(mBankcardFrontValue.getImageUrl())) {
                    toast(R.string.please_upload_card_img);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getStatement() != null && mBankMenuConfig.getConfig().getStatement()) {
                if (TextUtils.isEmpty(mBankStatementValue.getImageUrl())) {
                    toast(R.string.please_upload_statement);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getQr() != null && mBankMenuConfig.getConfig().getQr()) {
                if (TextUtils.isEmpty(mQrcodeValue.getImageUrl())) {
                    toast(R.string.please_upload_qr);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountId() != null && mBankMenuConfig.getConfig().getAccountId() && TextUtils.isEmpty(mAccountIdValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.account_id, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccount() != null && mBankMenuConfig.getConfig().getAccount() && TextUtils.isEmpty(mAccountValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.account, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountType() != null && mBankMenuConfig.getConfig().getAccountType() && TextUtils.isEmpty(mAccountTypeValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.account_type, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBranchName() != null && mBankMenuConfig.getConfig().getBranchName() && TextUtils.isEmpty(mBranchNameValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.branch_name, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCnic() != null && mBankMenuConfig.getConfig().getCnic() && TextUtils.isEmpty(mCnicValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.cnic, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIban() != null && mBankMenuConfig.getConfig().getIban() && TextUtils.isEmpty(mIbanValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.iban, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSafeCode() != null && mBankMenuConfig.getConfig().getSafeCode() && TextUtils.isEmpty(mSafeCodeValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.safe_code, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getEmail() != null && mBankMenuConfig.getConfig().getEmail() && TextUtils.isEmpty(mEmailValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.email, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getPhone() != null && mBankMenuConfig.getConfig().getPhone() && TextUtils.isEmpty(mPhoneValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.telephone, view);
                return;
            }
            // The name comes from the user record in initView, so this check fails when that
            // record has an empty name.
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getUserName() != null && mBankMenuConfig.getConfig().getUserName() && TextUtils.isEmpty(mUsernameValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.your_name, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIfscCode() != null && mBankMenuConfig.getConfig().getIfscCode() && TextUtils.isEmpty(mIfsccodeValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.ifsc, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSwiftCode() != null && mBankMenuConfig.getConfig().getSwiftCode() && TextUtils.isEmpty(mSwiftCodeValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.swift_code, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getWallet() != null && mBankMenuConfig.getConfig().getWallet() && TextUtils.isEmpty(mWalletValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.wallet, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getUpi() != null && mBankMenuConfig.getConfig().getUpi() && TextUtils.isEmpty(mUpiValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.upi, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountNumber() != null && mBankMenuConfig.getConfig().getAccountNumber() && TextUtils.isEmpty(mAccountNumberValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.account_number, view);
                return;
            }
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCardNumber() != null && mBankMenuConfig.getConfig().getCardNumber() && TextUtils.isEmpty(mCardNumberValue.getText())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.bankcard_no, view);
                return;
            }
            // Expiry is read from the picker row value set by showChooseMonthPopup.
            if (mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getExpiredTime() != null && mBankMenuConfig.getConfig().getExpiredTime() && TextUtils.isEmpty(mBankcardExpiryDateValue.getValue())) {
                AddBankCardTextHelper.appendTextAndTrackClick(this, R.string.please_input, new StringBuilder(), R.string.bankcard_expiry_date, view);
                return;
            }
            // All checks passed; the card is added only once the verification popup returns a
            // token.
            showEmailVerifyPopup();
        }
        // Tracks clicks on the popup rows, on cancel and on a submit that passed every check.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRightClick(View view) {
        // The toolbar's right button opens the help center.
        openHelpCenter();
    }

    /**
     * 打开帮助中心
     */
    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Fills the currency list and chooses the first currency. Bank types 500 to 512 get a fixed
     * list built here. Any other type falls through to requestCurrencyList, which makes the same
     * choice once the server replies.
     */
    private void getBankMenuCurrency() {
        mPayCurrencyList = new ArrayList<>();
        if (this.mBankType == 512) {
            mPayCurrencyList.add(new BankCurrencyListApi.Bean("IQD", "IQD", true));
        } else if (this.mBankType == 500 || this.mBankType == 501 || this.mBankType == 502 || this.mBankType == 503 || this.mBankType == 506) {
            mPayCurrencyList.add(new BankCurrencyListApi.Bean("INR", "INR", true));
        } else if (this.mBankType == 505) {
            mPayCurrencyList.add(new BankCurrencyListApi.Bean("PHP", "PHP", true));
        } else if (this.mBankType == 504) {
            mPayCurrencyList.add(new BankCurrencyListApi.Bean("PKR", "PKR", true));
        } else if (this.mBankType == 507) {
            // Type 507 starts with USD, and the further codes are passed to a helper along with
            // the same list.
            mPayCurrencyList.add(new BankCurrencyListApi.Bean("USD", "USD", true));
            BankCurrencyListHelper.addBankCurrency("ZAR", "ZAR", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("EUR", "EUR", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("AED", "AED", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("EGP", "EGP", true, mPayCurrencyList);
        } else if (this.mBankType == 508 || this.mBankType == 509 || this.mBankType == 510) {
            mPayCurrencyList.add(new BankCurrencyListApi.Bean("USD", "USD", true));
        } else if (this.mBankType == 511) {
            mPayCurrencyList.add(new BankCurrencyListApi.Bean("IQD", "IQD", true));
        } else {
            // The list is still empty when this call returns, so the selection block below is
            // skipped and selection happens in the callback.
            requestCurrencyList();
        }
        // Selection order is the intent currency matched case-insensitively, then the first entry
        // flagged selected, then the first entry. Example: extra "usd" on type 505 finds no match
        // in the PHP list and falls to PHP, which is flagged.
        if (!mPayCurrencyList.isEmpty() && mCurrentCurrency == null) {
            if (getIntent().getStringExtra(INTENT_KEY_BANK_CURRENCY) != null) {
                String bankcurrency = getIntent().getStringExtra(INTENT_KEY_BANK_CURRENCY);
                for (BankCurrencyListApi.Bean currency : mPayCurrencyList) {
                    if (currency.getCode().equalsIgnoreCase(bankcurrency)) {
                        this.onCurrencySelected(currency);
                        break;
                    }
                }
                if (mCurrentCurrency == null) {
                    for (BankCurrencyListApi.Bean currency : mPayCurrencyList) {
                        if (currency.isSelected()) {
                            this.onCurrencySelected(currency);
                            break;
                        }
                    }
                }
                if (mCurrentCurrency == null) {
                    // Reached only when no entry matched or was flagged; the list is non-empty
                    // here, so index 0 exists.
                    this.onCurrencySelected(mPayCurrencyList.get(0));
                }
            } else {
                // With no extra, the flagged-then-first fallback runs directly.
                for (BankCurrencyListApi.Bean currency : mPayCurrencyList) {
                    if (currency.isSelected()) {
                        this.onCurrencySelected(currency);
                        break;
                    }
                }
                if (mCurrentCurrency == null) {
                    this.onCurrencySelected(mPayCurrencyList.get(0));
                }
            }
        }
    }

    /**
     * 请求国家支持列表
     */
    private void requestCountryList() {
        // Fetched once at startup and again whenever the nation picker finds the list missing.
        EasyHttp.get(this)
                .api(new CountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> result, boolean fromCache) {
                        // A missing or empty reply is ignored, so the previous list, or null,
                        // stays in place.
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            mCountriesSupport = result.getData();
                        }
                    }
                });
    }

    /**
     * 请求币种列表
     */
    private void requestCurrencyList() {
        // Also called from the currency popup when its list is empty. The list is rebuilt on every
        // reply, but a currency is picked automatically only while none is chosen.
        EasyHttp.get(this)
                .api(new BankCurrencyListApi())
                .request(new HttpCallback<HttpData<List<BankCurrencyListApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<BankCurrencyListApi.Bean>> result) {
                        // A reply with no data leaves the current list and selection unchanged.
                        if (result == null || result.getData() == null) return;
                        mPayCurrencyList = new ArrayList<>();
                        // For card type 0, the PHP, PKR and INR entries are dropped; other types
                        // keep the full server list.
                        if (mBankType == 0) {
                            for (BankCurrencyListApi.Bean currency : result.getData()) {
                                if ("PHP".equalsIgnoreCase(currency.getCode()) || "PKR".equalsIgnoreCase(currency.getCode()) || "INR".equalsIgnoreCase(currency.getCode())) {
                                    continue;
                                }
                                mPayCurrencyList.add(currency);
                            }
                        } else {
                            mPayCurrencyList.addAll(result.getData());
                        }
                        // Same three-step choice as getBankMenuCurrency: intent match, then
                        // flagged entry, then first entry.
                        if (!mPayCurrencyList.isEmpty() && mCurrentCurrency == null) {
                            if (getIntent().getStringExtra(INTENT_KEY_BANK_CURRENCY) != null) {
                                String bankcurrency = getIntent().getStringExtra(INTENT_KEY_BANK_CURRENCY);
                                for (BankCurrencyListApi.Bean currency : mPayCurrencyList) {
                                    if (currency.getCode().equalsIgnoreCase(bankcurrency)) {
                                        onCurrencySelected(currency);
                                        break;
                                    }
                                }
                                if (mCurrentCurrency == null) {
                                    for (BankCurrencyListApi.Bean currency : mPayCurrencyList) {
                                        if (currency.isSelected()) {
                                            onCurrencySelected(currency);
                                            break;
                                        }
                                    }
                                }
                                if (mCurrentCurrency == null) {
                                    onCurrencySelected(mPayCurrencyList.get(0));
                                }
                            } else {
                                for (BankCurrencyListApi.Bean currency : mPayCurrencyList) {
                                    if (currency.isSelected()) {
                                        onCurrencySelected(currency);
                                        break;
                                    }
                                }
                                if (mCurrentCurrency == null) {
                                    onCurrencySelected(mPayCurrencyList.get(0));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 请求可用银行列表
     */
    private void requestBankNameList() {
        // Needs a current currency, since its code is read without a null check. It is called
        // after a config arrives and from the bank pickers when their list is empty.
        EasyHttp.get(this)
                .api(new AvailBankCodeApi().setCurrency(mCurrentCurrency.getCode()))
                .request(new HttpCallback<HttpData<List<AvailBankCodeApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<AvailBankCodeApi.Bean>> result) {
                        if (result != null) {
                            // A reply without data becomes an empty list, which refreshForm reads
                            // as typed bank code and name.
                            mBankNameList = result.getData();
                            if (mBankNameList == null) {
                                mBankNameList = new ArrayList<>();
                            }
                            // Re-run so that the picker or typed rows match the new list.
                            refreshForm();
                        }
                    }
                });
    }

    /**
     * 请求银行卡页面字段是否可见和必填
     */
    private void requestBankMenuConfig() {
        // Card type goes in every request. The country id is added only for card type 0 and comes
        // from the user record, and the currency is sent when one is chosen.
        EasyHttp.get(this)
                .api(new BankMenuConfigApi().setCardType(mBankType).setCountryId(mBankType == 0 ? UserUtil.getInstance().getUserInfo().getCountry() : null).setCurrency(mCurrentCurrency != null ? mCurrentCurrency.getCode() : null))
                .request(new HttpCallback<HttpData<BankMenuConfigApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<BankMenuConfigApi.Bean> result) {
                        // A reply without data keeps the previous config and skips the refresh.
                        if (result != null && result.getData() != null) {
                            mBankMenuConfig = result.getData();
                            // The bank list is fetched only when the config asks for a bank code
                            // or bank name.
                            if ((mBankMenuConfig.getConfig() != null) && ((mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode()) || (mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName()))) {
                                requestBankNameList();
                            }
                            // The form is refreshed with the new config first. OCR availability is
                            // requested next, and its answer can hide the bank rows again through
                            // applyOcrFieldGate.
                            refreshForm();
                            requestOcrUsable();
                        }
                    }
                });
    }

    /**
     * 请求当前币种 OCR 可用性
     */
    private void requestOcrUsable() {
        // Without a currency code, OCR is turned off at once instead of asked for.
        if (mCurrentCurrency == null || TextUtils.isEmpty(mCurrentCurrency.getCode())) {
            applyOcrUsable(false, null);
            return;
        }
        // The currency at request time is captured so that a reply for a currency the user has
        // since left is dropped.
        final String currency = mCurrentCurrency.getCode();
        EasyHttp.get(this)
                .api(new OcrUsableApi().setOcrType(5).setCurrency(currency))
                .request(new HttpCallback<HttpData<OcrUsableApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<OcrUsableApi.Bean> result) {
                        if (mCurrentCurrency == null || !currency.equals(mCurrentCurrency.getCode())) {
                            return;
                        }
                        OcrUsableApi.Bean bean = result != null ? result.getData() : null;
                        // A null reply or bean counts as unusable, and template fields are passed
                        // on only when usable.
                        boolean usable = bean != null && bean.isUsable();
                        applyOcrUsable(usable, usable && bean != null ? bean.getFields() : null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mCurrentCurrency == null || !currency.equals(mCurrentCurrency.getCode())) {
                            return;
                        }
                        // A failed check for the still-current currency turns OCR off, so the bank
                        // rows stay visible for manual entry.
                        applyOcrUsable(false, null);
                    }
                });
    }

    /**
     * 应用 OCR 是否可用于当前币种
     */
    private void applyOcrUsable(boolean ocrUsable) {
        // Shorthand that passes no template fields; used at startup and on reset.
        applyOcrUsable(ocrUsable, null);
    }

    /**
     * 应用 OCR 是否可用于当前币种，并写入可填写的字段
     */
    private void applyOcrUsable(boolean ocrUsable, List<OcrUsableApi.Bean.Field> fields) {
        // Stores availability and keeps template fields only when usable. Turning OCR off also
        // clears the unlocked and success flags, so a later enable starts gated again.
        mOcrUsable = ocrUsable;
        mOcrTemplateFields = ocrUsable ? fields : null;
        if (!ocrUsable) {
            mOcrFormUnlocked = false;
            mOcrSuccessShown = false;
        }
        // The support tag follows availability directly.
        if (mBankOcrSupportTag != null) {
            mBankOcrSupportTag.setVisibility(ocrUsable ? View.VISIBLE : View.GONE);
        }
        if (mBankcardFrontTips != null) {
            // The tips text and empty-photo hint are set the same way whether OCR is on or off.
            mBankcardFrontTips.setText(R.string.kyc_cer_pic_tips);
        }
        if (mBankcardFrontValue != null) {
            mBankcardFrontValue.setEmptyHint(true, R.string.bank_ocr_upload_hint);
        }
        // The success banner is only hidden here; unlockOcrForm is where it is shown.
        if (!ocrUsable && mBankOcrSuccessLl != null) {
            mBankOcrSuccessLl.setVisibility(View.GONE);
        }
        updateOcrTipBanner();
        // The gate is applied once a config exists; applyOcrFieldGate itself also returns while
        // the config is null.
        if (mBankMenuConfig != null) {
            applyOcrFieldGate();
        }
    }

    /**
     * OCR 可用且表单未解锁时，隐藏银行信息区字段
     */
    private void applyOcrFieldGate() {
        // Only hides rows and never shows them; refreshForm shows rows first and then calls this
        // method. It does nothing when OCR is off, when the form is unlocked or before a config
        // exists, so in those states refreshForm's visibility stands.
        if (!mOcrUsable || mOcrFormUnlocked || mBankMenuConfig == null) return;
        // The gated rows are bank number, bank name input and picker, branch, bank address and
        // sub-bank name; the separate card number row is left to refreshForm.
        if (mBankcardNumLl != null) {
            mBankcardNumLl.setVisibility(View.GONE);
        }
        if (mBanknameInputLl != null) {
            mBanknameInputLl.setVisibility(View.GONE);
        }
        if (mBanknameSelectLl != null) {
            mBanknameSelectLl.setVisibility(View.GONE);
        }
        if (mBranchNameLl != null) {
            mBranchNameLl.setVisibility(View.GONE);
        }
        if (mBankAddressLl != null) {
            mBankAddressLl.setVisibility(View.GONE);
        }
        if (mSubbankNameLl != null) {
            mSubbankNameLl.setVisibility(View.GONE);
        }
    }

    /**
     * 上传图片
     *
     * @param bankcardFrontValue
     */
    private void uploadImg(File bankcardFrontValue, ChoosePicView choosePicView, String pathType) {
        // A null file is ignored. The upload reply carries a storage key, which getImageUrl
        // exchanges for a preview URL; the photo view is updated only after that second call
        // succeeds.
        if (bankcardFrontValue == null) return;
        EasyHttp.post(this)
                .api(new UploadImageApi().setObject(bankcardFrontValue))
                .request(new HttpCallback<HttpData<UploadImageApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UploadImageApi.Bean> result) {
                        // The upload returns a key rather than a URL, so a second request is
                        // needed before the image can be shown.
                        getImageUrl(result.getData().getKey(), choosePicView);
                    }
                });
    }

    /**
     * 换取图片的URL
     */
    private void getImageUrl(String name, ChoosePicView choosePicView) {
        // An empty key stops here and leaves the photo view unchanged.
        if (TextUtils.isEmpty(name)) return;
        EasyHttp.get(this)
                .api(new ImagePreviewUrlApi().setName(name))
                .request(new HttpCallback<HttpData<ImagePreviewUrlApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<ImagePreviewUrlApi.Bean> result) {
                        // The query string is cut off, so "a.jpg?x=1" becomes "a.jpg". The cut URL
                        // is what the view stores and what OCR receives.
                        String imgUrl = result.getData().getUrl().split("\\?")[0];
                        // The view keeps the object name and the URL, which doAddBankCard later
                        // reads back as the local path and image URL.
                        choosePicView.setImage(result.getData().getObject(), imgUrl);
                        // Recognition runs only for the card-front view, and only while OCR is
                        // usable for the current currency.
                        if (choosePicView == mBankcardFrontValue && mOcrUsable) {
                            requestOcrRecognize(imgUrl);
                        }
                    }
                });
    }

    /**
     * 隐藏骨架屏
     */
    private void hideSkeleton() {
        // Returns at once when no overlay is listed, for example after an earlier delayed task has
        // cleared the list.
        if (mSkeletonScreens == null || mSkeletonScreens.isEmpty()) return;
        // Each call before the list is cleared posts its own task; each task hides every listed
        // overlay 500 ms later.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
                    for (SkeletonScreen skeletonScreen : mSkeletonScreens) {
                        skeletonScreen.hide();
                    }
                }
                // Clearing makes later calls return early at the top of hideSkeleton.
                mSkeletonScreens.clear();
            }
        }, 500L);
    }

    /**
     * 展示骨架屏加载效果
     */
    private void showSkeleton() {
        // Overlays the form with the skeleton layout, using a 20-degree shimmer that lasts 1500
        // ms. The handle is kept so that hideSkeleton can remove it.
        ViewSkeletonScreen viewSkeletonScreen = Skeleton.bind(mFormLayout).load(R.layout.cpt_skeleton_add_bankcard).angle(20).color(R.color.skeleton_shimmer_color).duration(1500).show();
        mSkeletonScreens.add(viewSkeletonScreen);
    }

    /**
     * 刷新表单
     */
    private void refreshForm() {
        // Recomputes every row and required marker from the config and bank list, then reapplies
        // the OCR gate and hides the skeleton. It reads only current state, so it is called again
        // after each config, bank list, lock or unlock change.
        if (mBankMenuConfig == null) return;
        mUsernameLl.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
        // The branch follows the config's own card type. Card type 0 shows a row only when its
        // flag is true. Other types show a row whenever the flag is present and use true only for
        // the marker. Example: branchName false shows the branch row without a marker for type 507
        // but hides it for type 0; a null flag hides it for both.
        if (mBankMenuConfig.getCardType() == 0) {
            mPayCurrencyLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCurrency() != null && mBankMenuConfig.getConfig().getCurrency() ? View.VISIBLE : View.GONE);
            mPayCurrencyRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCurrency() != null && mBankMenuConfig.getConfig().getCurrency() ? View.VISIBLE : View.GONE);
            mBankcardNumLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNo() != null && mBankMenuConfig.getConfig().getBankNo() ? View.VISIBLE : View.GONE);
            mBankcardNumRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNo() != null && mBankMenuConfig.getConfig().getBankNo() ? View.VISIBLE : View.GONE);
            // With the bank name flag on, the list decides which row shows: the typed row when the
            // list is null or empty, the picker otherwise.
            mBanknameInputLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && (mBankNameList == null || mBankNameList.isEmpty()) ? View.VISIBLE : View.GONE);
            mBanknameInputRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && (mBankNameList == null || mBankNameList.isEmpty()) ? View.VISIBLE : View.GONE);
            mBanknameSelectLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && mBankNameList != null && !mBankNameList.isEmpty() ? View.VISIBLE : View.GONE);
            mBanknameSelectRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && mBankNameList != null && !mBankNameList.isEmpty() ? View.VISIBLE : View.GONE);
            mBranchNameLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBranchName() != null && mBankMenuConfig.getConfig().getBranchName() ? View.VISIBLE : View.GONE);
            mBranchNameRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBranchName() != null && mBankMenuConfig.getConfig().getBranchName() ? View.VISIBLE : View.GONE);
            mBankcardExpiryDateLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getExpiredTime() != null && mBankMenuConfig.getConfig().getExpiredTime() ? View.VISIBLE : View.GONE);
            mBankcardExpiryDateRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getExpiredTime() != null && mBankMenuConfig.getConfig().getExpiredTime() ? View.VISIBLE : View.GONE);
            mBankcardFrontLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankImgZ() != null && mBankMenuConfig.getConfig().getBankImgZ() ? View.VISIBLE : View.GONE);
            mBankcardFrontRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankImgZ() != null && mBankMenuConfig.getConfig().getBankImgZ() ? View.VISIBLE : View.GONE);
            mIfsccodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIfscCode() != null && mBankMenuConfig.getConfig().getIfscCode() ? View.VISIBLE : View.GONE);
            mIfsccodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIfscCode() != null && mBankMenuConfig.getConfig().getIfscCode() ? View.VISIBLE : View.GONE);
            mCnicLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCnic() != null && mBankMenuConfig.getConfig().getCnic() ? View.VISIBLE : View.GONE);
            mCnicRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCnic() != null && mBankMenuConfig.getConfig().getCnic() ? View.VISIBLE : View.GONE);
            mBankNationLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNation() != null && mBankMenuConfig.getConfig().getBankNation() ? View.VISIBLE : View.GONE);
            mBankNationRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNation() != null && mBankMenuConfig.getConfig().getBankNation() ? View.VISIBLE : View.GONE);
            mIbanLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIban() != null && mBankMenuConfig.getConfig().getIban() ? View.VISIBLE : View.GONE);
            mIbanRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIban() != null && mBankMenuConfig.getConfig().getIban() ? View.VISIBLE : View.GONE);
            mSwiftCodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSwiftCode() != null && mBankMenuConfig.getConfig().getSwiftCode() ? View.VISIBLE : View.GONE);
            mSwiftCodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSwiftCode() != null && mBankMenuConfig.getConfig().getSwiftCode() ? View.VISIBLE : View.GONE);
            mAccountTypeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountType() != null && mBankMenuConfig.getConfig().getAccountType() ? View.VISIBLE : View.GONE);
            mAccountTypeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountType() != null && mBankMenuConfig.getConfig().getAccountType() ? View.VISIBLE : View.GONE);
            mBankStatementLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getStatement() != null && mBankMenuConfig.getConfig().getStatement() ? View.VISIBLE : View.GONE);
            mBankStatementRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getStatement() != null && mBankMenuConfig.getConfig().getStatement() ? View.VISIBLE : View.GONE);
            mUpiLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getUpi() != null && mBankMenuConfig.getConfig().getUpi() ? View.VISIBLE : View.GONE);
            mUpiRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getUpi() != null && mBankMenuConfig.getConfig().getUpi() ? View.VISIBLE : View.GONE);
            mSafeCodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSafeCode() != null && mBankMenuConfig.getConfig().getSafeCode() ? View.VISIBLE : View.GONE);
            mSafeCodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSafeCode() != null && mBankMenuConfig.getConfig().getSafeCode() ? View.VISIBLE : View.GONE);
            mAccountIdLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountId() != null && mBankMenuConfig.getConfig().getAccountId() ? View.VISIBLE : View.GONE);
            mAccountIdRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountId() != null && mBankMenuConfig.getConfig().getAccountId() ? View.VISIBLE : View.GONE);
            mWalletLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getWallet() != null && mBankMenuConfig.getConfig().getWallet() ? View.VISIBLE : View.GONE);
            mWalletRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getWallet() != null && mBankMenuConfig.getConfig().getWallet() ? View.VISIBLE : View.GONE);
            mQrcodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getQr() != null && mBankMenuConfig.getConfig().getQr() ? View.VISIBLE : View.GONE);
            mQrcodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getQr() != null && mBankMenuConfig.getConfig().getQr() ? View.VISIBLE : View.GONE);
            mBankAddressLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankAddress() != null && mBankMenuConfig.getConfig().getBankAddress() ? View.VISIBLE : View.GONE);
            mBankAddressRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankAddress() != null && mBankMenuConfig.getConfig().getBankAddress() ? View.VISIBLE : View.GONE);
            mEmailLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getEmail() != null && mBankMenuConfig.getConfig().getEmail() ? View.VISIBLE : View.GONE);
            mEmailRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getEmail() != null && mBankMenuConfig.getConfig().getEmail() ? View.VISIBLE : View.GONE);
            mPhoneLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getPhone() != null && mBankMenuConfig.getConfig().getPhone() ? View.VISIBLE : View.GONE);
            mPhoneRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getPhone() != null && mBankMenuConfig.getConfig().getPhone() ? View.VISIBLE : View.GONE);
            // Bank code splits into picker and typed rows by the same list test as bank name.
            mBankcodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode() && mBankNameList != null && !mBankNameList.isEmpty() ? View.VISIBLE : View.GONE);
            mBankcodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode() && mBankNameList != null && !mBankNameList.isEmpty() ? View.VISIBLE : View.GONE);
            mBankcodeInputLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode() && (mBankNameList == null || mBankNameList.isEmpty()) ? View.VISIBLE : View.GONE);
            mBankcodeInputRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode() && (mBankNameList == null || mBankNameList.isEmpty()) ? View.VISIBLE : View.GONE);
            mAccountLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccount() != null && mBankMenuConfig.getConfig().getAccount() ? View.VISIBLE : View.GONE);
            mAccountRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccount() != null && mBankMenuConfig.getConfig().getAccount() ? View.VISIBLE : View.GONE);
            mAccountNumberLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountNumber() != null && mBankMenuConfig.getConfig().getAccountNumber() ? View.VISIBLE : View.GONE);
            mAccountNumberRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountNumber() != null && mBankMenuConfig.getConfig().getAccountNumber() ? View.VISIBLE : View.GONE);
            mCardNumberLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCardNumber() != null && mBankMenuConfig.getConfig().getCardNumber() ? View.VISIBLE : View.GONE);
            mCardNumberRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCardNumber() != null && mBankMenuConfig.getConfig().getCardNumber() ? View.VISIBLE : View.GONE);
        } else {
            // From here the row tests check only that the flag is present, while the marker tests
            // still need it true.
            mPayCurrencyLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCurrency() != null ? View.VISIBLE : View.GONE);
            mPayCurrencyRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCurrency() != null && mBankMenuConfig.getConfig().getCurrency() ? View.VISIBLE : View.GONE);
            mBankcardNumLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNo() != null ? View.VISIBLE : View.GONE);
            mBankcardNumRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNo() != null && mBankMenuConfig.getConfig().getBankNo() ? View.VISIBLE : View.GONE);
            mBanknameInputLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && (mBankNameList == null || mBankNameList.isEmpty()) ? View.VISIBLE : View.GONE);
            mBanknameInputRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && (mBankNameList == null || mBankNameList.isEmpty()) ? View.VISIBLE : View.GONE);
            mBanknameSelectLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankNameList != null && !mBankNameList.isEmpty() ? View.VISIBLE : View.GONE);
            mBanknameSelectRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && mBankNameList != null && !mBankNameList.isEmpty() ? View.VISIBLE : View.GONE);
            mBranchNameLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBranchName() != null ? View.VISIBLE : View.GONE);
            mBranchNameRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBranchName() != null && mBankMenuConfig.getConfig().getBranchName() ? View.VISIBLE : View.GONE);
            mBankcardExpiryDateLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getExpiredTime() != null ? View.VISIBLE : View.GONE);
            mBankcardExpiryDateRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getExpiredTime() != null && mBankMenuConfig.getConfig().getExpiredTime() ? View.VISIBLE : View.GONE);
            mBankcardFrontLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankImgZ() != null ? View.VISIBLE : View.GONE);
            mBankcardFrontRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankImgZ() != null && mBankMenuConfig.getConfig().getBankImgZ() ? View.VISIBLE : View.GONE);
            mIfsccodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIfscCode() != null ? View.VISIBLE : View.GONE);
            mIfsccodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIfscCode() != null && mBankMenuConfig.getConfig().getIfscCode() ? View.VISIBLE : View.GONE);
            mCnicLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCnic() != null ? View.VISIBLE : View.GONE);
            mCnicRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCnic() != null && mBankMenuConfig.getConfig().getCnic() ? View.VISIBLE : View.GONE);
            mBankNationLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNation() != null ? View.VISIBLE : View.GONE);
            mBankNationRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankNation() != null && mBankMenuConfig.getConfig().getBankNation() ? View.VISIBLE : View.GONE);
            mIbanLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIban() != null ? View.VISIBLE : View.GONE);
            mIbanRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getIban() != null && mBankMenuConfig.getConfig().getIban() ? View.VISIBLE : View.GONE);
            mSwiftCodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSwiftCode() != null ? View.VISIBLE : View.GONE);
            mSwiftCodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSwiftCode() != null && mBankMenuConfig.getConfig().getSwiftCode() ? View.VISIBLE : View.GONE);
            mAccountTypeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountType() != null ? View.VISIBLE : View.GONE);
            mAccountTypeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountType() != null && mBankMenuConfig.getConfig().getAccountType() ? View.VISIBLE : View.GONE);
            mBankStatementLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getStatement() != null ? View.VISIBLE : View.GONE);
            mBankStatementRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getStatement() != null && mBankMenuConfig.getConfig().getStatement() ? View.VISIBLE : View.GONE);
            mUpiLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getUpi() != null ? View.VISIBLE : View.GONE);
            mUpiRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getUpi() != null && mBankMenuConfig.getConfig().getUpi() ? View.VISIBLE : View.GONE);
            mSafeCodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSafeCode() != null ? View.VISIBLE : View.GONE);
            mSafeCodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getSafeCode() != null && mBankMenuConfig.getConfig().getSafeCode() ? View.VISIBLE : View.GONE);
            mAccountIdLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountId() != null ? View.VISIBLE : View.GONE);
            mAccountIdRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountId() != null && mBankMenuConfig.getConfig().getAccountId() ? View.VISIBLE : View.GONE);
            mWalletLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getWallet() != null ? View.VISIBLE : View.GONE);
            mWalletRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getWallet() != null && mBankMenuConfig.getConfig().getWallet() ? View.VISIBLE : View.GONE);
            mQrcodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getQr() != null ? View.VISIBLE : View.GONE);
            mQrcodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getQr() != null && mBankMenuConfig.getConfig().getQr() ? View.VISIBLE : View.GONE);
            mBankAddressLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankAddress() != null ? View.VISIBLE : View.GONE);
            mBankAddressRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankAddress() != null && mBankMenuConfig.getConfig().getBankAddress() ? View.VISIBLE : View.GONE);
            mEmailLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getEmail() != null ? View.VISIBLE : View.GONE);
            mEmailRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getEmail() != null && mBankMenuConfig.getConfig().getEmail() ? View.VISIBLE : View.GONE);
            mPhoneLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getPhone() != null ? View.VISIBLE : View.GONE);
            mPhoneRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getPhone() != null && mBankMenuConfig.getConfig().getPhone() ? View.VISIBLE : View.GONE);
            mBankcodeLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankNameList != null && !mBankNameList.isEmpty() ? View.VISIBLE : View.GONE);
            mBankcodeRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode() && mBankNameList != null && !mBankNameList.isEmpty() ? View.VISIBLE : View.GONE);
            mBankcodeInputLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && (mBankNameList == null || mBankNameList.isEmpty()) ? View.VISIBLE : View.GONE);
            mBankcodeInputRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankCode() != null && mBankMenuConfig.getConfig().getBankCode() && (mBankNameList == null || mBankNameList.isEmpty()) ? View.VISIBLE : View.GONE);
            mAccountLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccount() != null ? View.VISIBLE : View.GONE);
            mAccountRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccount() != null && mBankMenuConfig.getConfig().getAccount() ? View.VISIBLE : View.GONE);
            mAccountNumberLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountNumber() != null ? View.VISIBLE : View.GONE);
            mAccountNumberRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getAccountNumber() != null && mBankMenuConfig.getConfig().getAccountNumber() ? View.VISIBLE : View.GONE);
            mCardNumberLl.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCardNumber() != null ? View.VISIBLE : View.GONE);
            mCardNumberRequired.setVisibility(mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getCardNumber() != null && mBankMenuConfig.getConfig().getCardNumber() ? View.VISIBLE : View.GONE);
        }
        // Must follow the visibility updates above so that OCR hiding overrides the config until
        // the form is unlocked.
        applyOcrFieldGate();
        // Hides the skeleton, after the 500 ms delay, once any config has produced a form.
        hideSkeleton();
    }

    /**
     * OCR 识别银行卡照片
     */
    private void requestOcrRecognize(String imageUrl) {
        // Skips when OCR is off, the URL is empty or no currency is chosen. The incremented
        // sequence number tags this request; a later upload, clear or currency reset bumps it and
        // orphans this reply. Example: photo A gets 3 and photo B gets 4, so A's reply sees 3 != 4
        // and is dropped.
        if (!mOcrUsable || TextUtils.isEmpty(imageUrl) || mCurrentCurrency == null) return;
        final int seq = ++mOcrRecognizeSeq;
        final String currency = mCurrentCurrency.getCode();
        // The loading toast is the only feedback until the reply arrives.
        toast(R.string.ocr_loading);
        EasyHttp.post(this)
                .api(new OcrRecognizeApi().setOcrType(5).setImageUrl(imageUrl).setCurrency(currency))
                .request(new HttpCallback<HttpData<OcrRecognizeApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<OcrRecognizeApi.Bean> result) {
                        // A success is applied only if no newer request or reset happened, the
                        // currency is unchanged and OCR is still usable.
                        if (seq != mOcrRecognizeSeq || mCurrentCurrency == null || !currency.equals(mCurrentCurrency.getCode()) || !mOcrUsable) {
                            return;
                        }
                        applyOcrRecognizeResult(result != null ? result.getData() : null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure checks only the sequence. When it is still current, the
                        // callback's default error handling runs and the form unlocks without the
                        // success banner, so the fields can be typed.
                        if (seq != mOcrRecognizeSeq) return;
                        super.onFail(e);
                        unlockOcrForm(false);
                    }
                });
    }

    /**
     * 清除银行卡照片后重新锁定表单
     */
    private void lockOcrForm() {
        // Returns to the gated state after the front photo is cleared. The flags are reset, the
        // success banner is hidden and the tip banner shows again while OCR is usable.
        mOcrFormUnlocked = false;
        mOcrSuccessShown = false;
        if (mBankOcrSuccessLl != null) {
            mBankOcrSuccessLl.setVisibility(View.GONE);
        }
        updateOcrTipBanner();
        // refreshForm ends with the gate, so the bank rows are hidden again either way.
        if (mBankMenuConfig != null) {
            refreshForm();
        } else {
            applyOcrFieldGate();
        }
    }

    /**
     * OCR 识别完成后展示表单
     */
    private void unlockOcrForm(boolean ocrSuccess) {
        // Marks the form unlocked so the gate stops hiding rows. ocrSuccess decides whether the
        // success banner shows and the tip banner hides.
        mOcrFormUnlocked = true;
        mOcrSuccessShown = ocrSuccess;
        if (mBankOcrSuccessLl != null) {
            mBankOcrSuccessLl.setVisibility(ocrSuccess ? View.VISIBLE : View.GONE);
        }
        updateOcrTipBanner();
        // refreshForm now shows the bank rows, because the gate no longer applies.
        if (mBankMenuConfig != null) {
            refreshForm();
        }
    }

    /**
     * 更新 OCR 小贴士（识别中/识别失败时展示，成功后隐藏）
     */
    private void updateOcrTipBanner() {
        if (mBankOcrTipLl == null) return;
        // Visible while OCR is usable and no success has been shown, which covers both before
        // recognition and after a failure.
        mBankOcrTipLl.setVisibility((mOcrUsable && !mOcrSuccessShown) ? View.VISIBLE : View.GONE);
    }

    /**
     * 将 OCR 识别结果回填到表单
     */
    private void applyOcrRecognizeResult(OcrRecognizeApi.Bean bean) {
        // Unlocking comes first because refreshForm makes the bank rows visible, and the fill
        // methods check row visibility before writing.
        unlockOcrForm(true);
        Map<String, String> fields = bean != null ? bean.getFields() : null;
        // A missing or empty field map stops here after unlocking, so the rows appear empty for
        // manual entry.
        if (fields == null || fields.isEmpty()) return;
        if (mOcrTemplateFields == null || mOcrTemplateFields.isEmpty()) {
            // 没有模板字段时回填识别结果中的全部字段
            for (String fieldName : fields.keySet()) {
                // Without a template, every recognized key is tried; keys that match no alias are
                // skipped in fillOcrFieldByName.
                String value = ocrFieldString(fields, fieldName);
                if (!TextUtils.isEmpty(value)) {
                    fillOcrFieldByName(fieldName, value);
                }
            }
            return;
        }
        // 按模板字段回填
        for (OcrUsableApi.Bean.Field field : mOcrTemplateFields) {
            // With a template, only the names it lists are read. Recognized keys outside it are
            // ignored, and null or blank template entries are skipped.
            if (field == null || TextUtils.isEmpty(field.getName())) continue;
            String value = ocrFieldString(fields, field.getName());
            if (!TextUtils.isEmpty(value)) {
                fillOcrFieldByName(field.getName(), value);
            }
        }
    }

    /**
     * Case-insensitive and null-safe; a null on either side, including two nulls, compares as not
     * equal.
     */
    private static boolean equalsIgnoreCase(String a, String b) {
        return a != null && b != null && a.equalsIgnoreCase(b);
    }

    /**
     * Keeps only digit characters, so spaces and dashes drop out: "6222 0201-1234" becomes
     * "622202011234". Returns null rather than an empty string when no digit remains.
     */
    private static String normalizeBankNo(String value) {
        if (value == null) return null;
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    /**
     * Looks a value up by exact key, then by a trimmed case-insensitive key match, so "Bank_Name "
     * finds "bank_name".
     */
    private static String ocrFieldString(Map<String, String> fields, String fieldName) {
        if (fields == null || TextUtils.isEmpty(fieldName)) return null;
        String value = fields.get(fieldName);
        if (value == null) {
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                if (entry.getKey() != null && entry.getKey().trim().equalsIgnoreCase(fieldName.trim())) {
                    value = entry.getValue();
                    break;
                }
            }
        }
        if (value == null) return null;
        value = value.trim();
        // The value is trimmed, and empty text or the literal "null" in any case becomes null, so
        // such values never reach the form.
        return (TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value)) ? null : value;
    }

    private void fillOcrFieldByName(String fieldName, String value) {
        // Blank names or values are ignored, so no row is overwritten with empty text.
        if (TextUtils.isEmpty(fieldName) || TextUtils.isEmpty(value)) return;
        String field = fieldName.trim();
        // Names map to rows by case-insensitive aliases: bankNo, card_number or cardNumber go to
        // the card numbers, and bankName or bank_name go to the bank name. bankAddress,
        // branchName, branch_name or subbranch go to the address rows, and any other name is
        // ignored.
        if (equalsIgnoreCase(field, "bankNo") || equalsIgnoreCase(field, "card_number") || equalsIgnoreCase(field, "cardNumber")) {
            fillOcrBankNo(value);
        } else if (equalsIgnoreCase(field, "bankName") || equalsIgnoreCase(field, "bank_name")) {
            fillOcrBankName(value.trim());
        } else if (equalsIgnoreCase(field, "bankAddress") || equalsIgnoreCase(field, "branchName") || equalsIgnoreCase(field, "branch_name") || equalsIgnoreCase(field, "subbranch")) {
            // One address value goes into every visible row among branch, bank address and
            // sub-bank name; hidden rows are untouched.
            String address = value.trim();
            if (mBranchNameValue != null && mBranchNameLl != null && mBranchNameLl.getVisibility() == View.VISIBLE) {
                mBranchNameValue.setText(address);
            }
            if (mBankAddressValue != null && mBankAddressLl != null && mBankAddressLl.getVisibility() == View.VISIBLE) {
                mBankAddressValue.setText(address);
            }
            if (mSubbankNameValue != null && mSubbankNameLl != null && mSubbankNameLl.getVisibility() == View.VISIBLE) {
                mSubbankNameValue.setText(address);
            }
        }
    }

    private void fillOcrBankNo(String value) {
        // The cleaned digits go into both the bank number and the card number inputs, whichever
        // rows are visible; text with no digit writes nothing.
        String bankNo = normalizeBankNo(value);
        if (!TextUtils.isEmpty(bankNo)) {
            if (mBankcardNumValue != null) {
                mBankcardNumValue.setText(bankNo);
            }
            if (mCardNumberValue != null) {
                mCardNumberValue.setText(bankNo);
            }
        }
    }

    private void fillOcrBankName(String bankName) {
        // First case: a visible typed row gets the text as is.
        if (mBanknameInputLl != null && mBanknameInputLl.getVisibility() == View.VISIBLE && mBanknameInputValue != null) {
            mBanknameInputValue.setText(bankName);
        } else if (mBanknameSelectLl != null && mBanknameSelectLl.getVisibility() == View.VISIBLE && mBankNameList != null) {
            for (AvailBankCodeApi.Bean item : mBankNameList) {
                if (item != null && bankName.equals(item.getName())) {
                    // Goes through onBankNameSelected so the stored selection and the row value
                    // change together.
                    onBankNameSelected(item);
                    break;
                }
            }
        } else if (mBanknameInputValue != null && mBankMenuConfig != null && mBankMenuConfig.getConfig() != null && mBankMenuConfig.getConfig().getBankName() != null && mBankMenuConfig.getConfig().getBankName() && mCurrentCurrency != null && (mBankNameList == null || mBankNameList.isEmpty())) {
            mBanknameInputValue.setText(bankName);
        }
    }

    /**
     * 清空 OCR 回填的字段
     */
    private void clearOcrFilledFields() {
        // Empties the bank number, the typed and picked bank name, branch, address and sub-bank
        // rows, and forgets the picked bank name. The card number input and the picked bank code
        // are left as they are.
        if (mBankcardNumValue != null) {
            mBankcardNumValue.setText("");
        }
        if (mBanknameInputValue != null) {
            mBanknameInputValue.setText("");
        }
        if (mBanknameSelectValue != null) {
            mBanknameSelectValue.setValue("");
        }
        mCurrentBankName = null;
        if (mBranchNameValue != null) {
            mBranchNameValue.setText("");
        }
        if (mBankAddressValue != null) {
            mBankAddressValue.setText("");
        }
        if (mSubbankNameValue != null) {
            mSubbankNameValue.setText("");
        }
    }

    /**
     * 重置 OCR 相关状态
     */
    private void resetBankOcrState() {
        // Runs on every currency change, before the new currency is stored. Bumping the sequence
        // drops any recognition still in flight, and the OCR flags and template go back to off.
        mOcrRecognizeSeq++;
        mOcrUsable = false;
        mOcrTemplateFields = null;
        mOcrFormUnlocked = false;
        mOcrSuccessShown = false;
        clearOcrFilledFields();
        // Hides the support tag, success and tip banners under the off state until
        // requestOcrUsable answers for the new currency.
        applyOcrUsable(false);
        if (mBankcardFrontValue != null) {
            // Removing the photo means recognition for the new currency needs a fresh upload.
            mBankcardFrontValue.clear();
        }
    }

    /**
     * 切换币种
     */
    private void onCurrencySelected(BankCurrencyListApi.Bean bean) {
        // Acts only on a different code, so picking the current currency again causes no reset or
        // reload.
        if (bean != null && (mCurrentCurrency == null || !mCurrentCurrency.getCode().equals(bean.getCode()))) {
            resetBankOcrState();
            mCurrentCurrency = bean;
            mPayCurrencyValue.setValue(bean.getCode());
            // Reloading the config also reloads the bank list and OCR availability from its
            // callback.
            requestBankMenuConfig();
        }
    }

    /**
     * 选择银行
     */
    private void onBankCodeSelected(AvailBankCodeApi.Bean bean) {
        // Compares by bank code, so choosing the same bank again leaves the row untouched.
        if (bean != null && (mCurrentBankCode == null || !mCurrentBankCode.getBankCode().equals(bean.getBankCode()))) {
            mCurrentBankCode = bean;
            mBankcodeValue.setValue(bean.getName());
        }
    }

    /**
     * 选择银行名称
     */
    private void onBankNameSelected(AvailBankCodeApi.Bean bean) {
        // Same rule as the bank code picker: only a different bank code replaces the stored bank
        // name and the row text.
        if (bean != null && (mCurrentBankName == null || !mCurrentBankName.getBankCode().equals(bean.getBankCode()))) {
            mCurrentBankName = bean;
            mBanknameSelectValue.setValue(bean.getName());
        }
    }

    /**
     * 显示国家选择 POPUP
     */
    private void showChooseBankNationPopup() {
        // If no countries have loaded, it shows an error toast and requests them again instead of
        // opening an empty sheet.
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        if (mCountriesSupport == null || mCountriesSupport.isEmpty()) {
            toast(R.string.status_layout_error_request);
            requestCountryList();
            return;
        }
        for (CountryEntity item : mCountriesSupport) {
            // The current country is marked by matching numeric codes.
            list.add(new CommonBottomSheetItemEntity(item.getName(), mCurrentCountry != null && item.getNumberCode().equals(mCurrentCountry.getNumberCode()), item));
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
        builder.adapter.setData(list);
        builder.listener = new CommonBottomSheetDialog.OnListener() {

            @Override
            public void onSelected(BaseDialog baseDialog, int index, CommonBottomSheetItemEntity item) {
                // The entry carries the country object itself, whose numeric code doAddBankCard
                // sends as bankNation.
                mCurrentCountry = (CountryEntity) item.getValue();
                mBankNationValue.setValue(item.getName());
            }
        };
        builder.show();
    }

    /**
     * 显示银行可选 POPUP
     */
    private void showChooseBankcodePopup() {
        // Needs a currency first, since banks are fetched per currency. An empty list triggers a
        // refetch instead of opening the sheet.
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        if (mCurrentCurrency == null) {
            toast(R.string.please_choose_currency);
            return;
        }
        if (mBankNameList == null || mBankNameList.isEmpty()) {
            toast(R.string.status_layout_error_request);
            requestBankNameList();
            return;
        }
        for (AvailBankCodeApi.Bean item : mBankNameList) {
            if (item == null) continue;
            // Null entries are skipped, and the current bank is marked when its bank code matches.
            list.add(new CommonBottomSheetItemEntity(item.getName(), item.getBankCode() != null && mCurrentBankCode != null && item.getBankCode().equals(mCurrentBankCode.getBankCode()), item));
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
        builder.adapter.setData(list);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog baseDialog, int index, CommonBottomSheetItemEntity item) {
                onBankCodeSelected((AvailBankCodeApi.Bean) item.getValue());
            }
        };
        builder.show();
    }

    /**
     * 显示银行名称选择 POPUP
     */
    private void showChooseBanknamePopup() {
        // Same checks as the bank code picker; the mark and the stored choice use the picked bank
        // name rather than the picked bank code.
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        if (mCurrentCurrency == null) {
            toast(R.string.please_choose_currency);
            return;
        }
        if (mBankNameList == null || mBankNameList.isEmpty()) {
            toast(R.string.status_layout_error_request);
            requestBankNameList();
            return;
        }
        for (AvailBankCodeApi.Bean item : mBankNameList) {
            list.add(new CommonBottomSheetItemEntity(item.getName(), item.getBankCode() != null && mCurrentBankName != null && item.getBankCode().equals(mCurrentBankName.getBankCode()), item));
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
        builder.adapter.setData(list);
        builder.listener = new CommonBottomSheetDialog.OnListener() {

            @Override
            public void onSelected(BaseDialog baseDialog, int index, CommonBottomSheetItemEntity item) {
                onBankNameSelected((AvailBankCodeApi.Bean) item.getValue());
            }
        };
        builder.show();
    }

    /**
     * 显示币种选择 POPUP
     */
    private void showChooseCurrencyPopup() {
        ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
        // An empty list shows an error toast and refetches currencies from the server.
        if (mPayCurrencyList == null || mPayCurrencyList.isEmpty()) {
            toast(R.string.status_layout_error_request);
            requestCurrencyList();
            return;
        }
        for (BankCurrencyListApi.Bean item : mPayCurrencyList) {
            // Each entry is labelled with its currency code and marked when that code matches the
            // current one.
            list.add(new CommonBottomSheetItemEntity(item.getCode(), item.getCode().equals(mCurrentCurrency.getCode()), item));
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        // Auto-dismiss and automatic keyboard opening are turned off on the builder's info.
        // Because the popup is built directly rather than through the builder, the info is
        // assigned to it by hand below.
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CurrencyListBottomPopup(this, getString(R.string.select_currency), list, new CurrencyListBottomPopup.OnListener() {

            @Override
            public void onItemSelected(CommonBottomSheetItemEntity item) {
                // Goes through onCurrencySelected, which ignores the current code.
                onCurrencySelected((BankCurrencyListApi.Bean) item.getValue());
            }

            @Override
            public void onDismiss() {

            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 添加银行卡校验邮箱
     */
    private void showEmailVerifyPopup() {
        // The verification sheet opens only after every submit check passes.
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CommonVerifyBottomPopup(this, 10, true, new CommonVerifyBottomPopup.OnConfirmClickListener() {

            @Override
            public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
            }

            // The token from the sheet is passed to doAddBankCard, which sends it as the verify
            // code.
            @Override
            public void onTokenReceived(String token) {
                // 添加银行卡
                doAddBankCard(token);
            }
        });
        // Builder settings are copied onto the directly built popup, as in the currency picker.
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 添加银行卡
     *
     * @param filterCode
     */
    private void doAddBankCard(final String filterCode) {
        // Builds two JSON objects, the current field config and the entered card values, and posts
        // them with the verification token. Every value is sent whatever the config says, so
        // hidden or optional rows go out with their current content.
        if (mBankMenuConfig == null) return;
        JSONObject config;
        JSONObject bankCard;
        try {
            // The config is serialized with Gson and parsed back so that the request receives the
            // same flags as a JSONObject.
            config = new JSONObject(GsonFactory.getSingletonGson().toJson(mBankMenuConfig.getConfig()));
            bankCard = new JSONObject();
            bankCard.put("id", "");
            bankCard.put("cardType", this.mBankType);
            bankCard.put("currency", this.mCurrentCurrency == null ? "" : this.mCurrentCurrency.getCode());
            bankCard.put("bankNo", this.mBankcardNumValue.getText());
            // With a bank list, the code comes from the bank code picker, else from the picked
            // bank name, else empty. Without a list, the typed code is sent. Example: list loaded,
            // no bank code picked, bank name picked with code X, sends X.
            bankCard.put("bankCode", mBankNameList != null && !mBankNameList.isEmpty() ? (mCurrentBankCode != null ? mCurrentBankCode.getBankCode() : (mCurrentBankName == null ? "" : mCurrentBankName.getBankCode())) : this.mBankcodeInputValue.getText());
            // The name follows the same list test: with a list the picked name or empty, without a
            // list the typed name.
            bankCard.put("bankName", mBankNameList != null && !mBankNameList.isEmpty() ? (mCurrentBankName == null ? "" : mCurrentBankName.getName()) : this.mBanknameInputValue.getText());
            bankCard.put("bankAddress", this.mBankAddressValue.getText());
            // Each photo is sent twice, as the view's local path and as its preview image URL.
            bankCard.put("bankImgZ", this.mBankcardFrontValue.getLocalPath());
            bankCard.put("showBankImgZ", this.mBankcardFrontValue.getImageUrl());
            bankCard.put("statement", this.mBankStatementValue.getLocalPath());
            bankCard.put("showStatement", this.mBankStatementValue.getImageUrl());
            bankCard.put("qr", this.mQrcodeValue.getLocalPath());
            bankCard.put("showQr", this.mQrcodeValue.getImageUrl());
            // The nation goes out as the country's numeric code, or empty when none was picked.
            bankCard.put("bankNation", this.mCurrentCountry != null ? this.mCurrentCountry.getNumberCode() : "");
            bankCard.put("iban", this.mIbanValue.getText());
            bankCard.put("cnic", this.mCnicValue.getText());
            bankCard.put("swiftCode", this.mSwiftCodeValue.getText());
            // The default flag comes from the checkbox bound to isdefault_checkbox.
            bankCard.put("defaulted", this.mDefaultCheckBox.isChecked());
            bankCard.put("expiredTime", this.mBankcardExpiryDateValue.getValue());
            bankCard.put("phone", this.mPhoneValue.getText());
            bankCard.put("email", this.mEmailValue.getText());
            bankCard.put("account", this.mAccountValue.getText());
            bankCard.put("ifscCode", this.mIfsccodeValue.getText());
            bankCard.put("accountType", this.mAccountTypeValue.getText());
            bankCard.put("branchName", this.mBranchNameValue.getText());
            bankCard.put("safeCode", this.mSafeCodeValue.getText());
            bankCard.put("accountId", this.mAccountIdValue.getText());
            bankCard.put("wallet", this.mWalletValue.getText());
            bankCard.put("userName", this.mUsernameValue.getText());
            bankCard.put("accountNumber", this.mAccountNumberValue.getText());
            bankCard.put("cardNumber", this.mCardNumberValue.getText());
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, ending the submit before any request is sent.
            throw new RuntimeException(e);
        }
        // The add event is tracked with the currency code before the request, so it is recorded
        // whether or not the server accepts the card.
        SensorsDataUtils.trackBankCardAddEvent("Add Bank Card", mCurrentCurrency == null ? null : mCurrentCurrency.getCode());
        EasyHttp.post(this).api(new BankCardAddV2Api().setBankConfig(config).setFiatPaymentBank(bankCard).setVerifyCode(filterCode)).request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onSucceed(HttpData<Void> result) {
                // On success the result screen opens and this screen closes, so going back does
                // not return to the filled form.
                AddPaymentResultActivity.start(AddBankCardActivity.this, 1, 1);
                AddBankCardActivity.this.finish();
            }
        });
    }

    /**
     * 月份选择框
     */
    private void showChooseMonthPopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupAnimation animation = PopupAnimation.TranslateFromBottom;
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = animation;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        // Offers months from the current month up to the same month 50 years ahead; Calendar.MONTH
        // counts from zero, hence the plus one.
        BasePopupView popupView = new MonthPickerBottomPopup(this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR) + 50, Calendar.getInstance().get(Calendar.MONTH) + 1, new MonthPickerBottomPopup.OnListener() {

            @Override
            public void onDateSelected(int year, int month) {
                // Stored as two-digit month, a slash and the year modulo 100: March 2031 becomes
                // "03/31".
                mBankcardExpiryDateValue.setValue(String.format("%02d", month) + "/" + (year % 100));
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }
}

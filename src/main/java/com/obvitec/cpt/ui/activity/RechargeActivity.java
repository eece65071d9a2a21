/*
 * Runs a deposit form for one trading account and one payment channel, both passed in by start().
 * initData starts three independent requests for the exchange rate, the deposit config and, where
 * needed, the bank list or wallet networks; their callbacks fill shared fields that
 * refreshPspChannelInfo and checkTopTips read. The two amount fields convert into each other
 * through getDepositRate when either loses focus. Confirm runs a chain of checks, a confirm sheet,
 * an optional real-name step and then doRecharge. After the deposit is created,
 * enterResultActivity picks the next screen from the channel's deposit operation, and this screen
 * then closes itself.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import co.evvalio.android_sdk.PBLConfiguration;
import co.evvalio.android_sdk.PBLEnvironment;
import co.evvalio.android_sdk.PBLPaymentResult;
import co.evvalio.android_sdk.EvvalioSDK;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CurrencyEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.entity.PspChannelListEntity;
import com.obvitec.cpt.entity.RechargeBankSelection;
import com.obvitec.cpt.http.cptapi.CurrencyV2Api;
import com.obvitec.cpt.http.cptapi.DepositConfigApi;
import com.obvitec.cpt.http.cptapi.KycDocumentsApi;
import com.obvitec.cpt.http.cptapi.RechargeAddApi;
import com.obvitec.cpt.http.cptapi.RechargeAvailBankApi;
import com.obvitec.cpt.http.cptapi.RechargeCheckNeedInputNameApi;
import com.obvitec.cpt.http.cptapi.RechargeProtocolApi;
import com.obvitec.cpt.http.cptapi.RechargeSetUserNameApi;
import com.obvitec.cpt.http.cptapi.UserWithdrawBankApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.RechargeBankRequiredPopup;
import com.obvitec.cpt.ui.popup.RechargeConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.RechargeInputNameBottomPopup;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.ui.popup.WalletAddrCheckBottomPopup;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.inputfilter.DecimalDigitsInputFilter;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Screen state sits in fields that several asynchronous callbacks write in no fixed order. Any
 * code that reads mCurrencyEntity, mDepositConfig, mNoKycLimit, mRechargeAvailBankList or the user
 * bank selection must cope with them still being null or not yet loaded.
 */
public class RechargeActivity extends AppActivity {

    /**
     * For this PSP config id no network request is made: setupUsdtProtocols renders TRC20 as the
     * only wallet network, and it is then selected by default.
     */
    private static final int PROTOCOL_FIXED_TRC20_PSP_CONFIG_ID = 950;
    private static final String PROTOCOL_TRC20 = "TRC20";

    /**
     * Only used when the channel's deposit operation is 0. initData copies the array into
     * mRemitTypeIds, and enterResultActivity sends a matching config id to the remittance screen
     * before it checks any pay link or QR code.
     */
    public static final int REMIT_TYPE_IDS[] = {
            300,
            301,
            302,
            303,
            304,
            305,
            306,
            307,
            308,
            309
    };

    /**
     * With deposit operation 0, a config id in this list shows the bank picker and loads its bank
     * list, unless the channel uses the user's own bank accounts (requiresUserBank).
     */
    public static final int H2PAY_TYPE_IDS[] = {
            172,
            174,
            176,
            272,
            273
    };

    /**
     * start() writes both extras and initData reads them back, so both sides must use the same
     * keys.
     */
    private static final String INTENT_ACCOUNT_KEY = "account_key";
    private static final String INTENT_PSP_CHANNEL_KEY = "psp_channel_key";

    private Toolbar mTbRechargeTitle;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private AppCompatImageView mIvRechargeCustomer;
    private AppCompatButton mBtnConfirm;
    private ShapeLinearLayout mRechargeKycTips;
    private DrawableTextView mKycPicTips;
    private TextView mItemAccountName;
    private ShapeTextView mAccountTagView;
    private TextView mItemAccountType;
    private ImageView mItemAccountSwap;
    private TextView mItemAccountBalance;
    private TextView mItemAccountBalanceUnit;
    private ShapeTextView mRechargeMaxValue;
    private ShapeTextView mRechargePayMaxValue;
    private TextView mRechargeAccountUnit;
    private TextView mRechargePayUnit;
    private TextView mRechargeLimit;
    private LinearLayout mRateLayout;
    private TextView mRechargeExchangeRate;
    private EditText mRechargePayAmount;
    private ShapeLinearLayout mRechargeChannelLayout;
    private ImageView mItemIcon;
    private TextView mItemTitle;
    private EditText mRechargeAmount;
    private LinearLayout mProtocolLayout;
    private LinearLayout mProtocolContainer;
    /**
     * Only meaningful for USDT channels; confirm is blocked while it is empty. renderProtocols and
     * non-USDT channels reset it to null, and it is sent as the protocol in doRecharge.
     */
    private String mSelectedProtocol;
    /**
     * Cached result of the name check request: null means not asked yet, 0 means submit directly,
     * and any other value opens the name sheet with that value as its mode.
     */
    private Integer mNeedInputName;
    private TextView mTips01;
    private LinearLayout mBankLl;
    private ChooseCommonItemView mBankItem;
    private View mUserBankLayout;
    private ShapeLinearLayout mUserBankItem;
    private ShapeLinearLayout mUserBankAccountItem;
    private TextView mUserBankName;
    private TextView mUserBankAccount;
    private LinearLayout mScrollContent;

    private AccountEntity mAccountEntity;
    private PspChannelListEntity.ListBean mPspChannel;
    /**
     * Null until requestRate succeeds and cleared again when the account changes, so
     * getDepositRate returns null and every conversion pauses until a fresh rate arrives.
     */
    private CurrencyEntity mCurrencyEntity;//基准货币->渠道货币 汇率信息
    //入金配置
    private boolean mConfigLoaded = false;
    private DepositConfigApi.Bean mDepositConfig;
    /**
     * The single no-KYC limit entry whose currency equals the account's base currency, or null
     * when the config has none.
     */
    private DepositConfigApi.Bean.NoKycLimit mNoKycLimit;
    private List<RechargeAvailBankApi.Bean> mRechargeAvailBankList;
    /**
     * Both lists are built only when the deposit operation is 0, and enterResultActivity reads
     * mRemitTypeIds only in that branch.
     */
    private List<Integer> mRemitTypeIds;//本地列表
    private List<Integer> mH2PayTypeIds;//本地列表

    private RechargeInputNameBottomPopup mInputNameBottomPopup;
    private BasePopupView mBankRequiredPopup;
    /**
     * Holds the user's saved bank accounts and the current choice for the user-bank channel. It is
     * final and is refilled by setBanks on every reload.
     */
    private final RechargeBankSelection mUserBankSelection = new RechargeBankSelection();
    /**
     * Snapshot of the chosen bank account, taken when the confirm sheet opens. doRecharge refuses
     * to submit if the live selection has since moved to a different bank code or number.
     */
    private UserWithdrawBankApi.Bean mConfirmedBank;
    /**
     * Guards against parallel bank reloads; it is cleared in onEnd after success or failure.
     */
    private boolean mUserBanksLoading;
    /**
     * Stays false until a reload succeeds. While false, ensureUserBankSelected starts a reload and
     * blocks the action.
     */
    private boolean mUserBanksLoaded;

    /**
     * Set only for deposit operation 8. It must stay set so that handleDeepLink can pass the
     * payment callback URL back to the SDK.
     */
    private EvvalioSDK mEvvalioSDK;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_recharge;
    }

    @Override
    public void initView() {
        mTbRechargeTitle = findViewById(R.id.tb_recharge_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIvRechargeCustomer = findViewById(R.id.iv_recharge_customer);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mRechargeKycTips = findViewById(R.id.recharge_kyc_tips);
        mKycPicTips = findViewById(R.id.kyc_pic_tips);
        mItemAccountName = findViewById(R.id.item_account_name);
        mAccountTagView = findViewById(R.id.mam_tag);
        mItemAccountType = findViewById(R.id.item_account_type);
        mItemAccountSwap = findViewById(R.id.item_account_swap);
        mItemAccountBalance = findViewById(R.id.item_account_balance);
        mItemAccountBalanceUnit = findViewById(R.id.item_account_balance_unit);
        mRechargeMaxValue = findViewById(R.id.recharge_max_value);
        mRechargePayMaxValue = findViewById(R.id.recharge_pay_max_value);
        mRechargeAccountUnit = findViewById(R.id.recharge_account_unit);
        mRechargePayUnit = findViewById(R.id.recharge_pay_unit);
        mRechargeLimit = findViewById(R.id.recharge_limit);
        mRateLayout = findViewById(R.id.rate_layout);
        mRechargeExchangeRate = findViewById(R.id.recharge_exchange_rate);
        mRechargePayAmount = findViewById(R.id.recharge_pay_amount);
        mRechargeChannelLayout = findViewById(R.id.recharge_channel_ll);
        mItemIcon = findViewById(R.id.item_icon);
        mItemTitle = findViewById(R.id.item_title);
        mRechargeAmount = findViewById(R.id.recharge_amount);
        mProtocolLayout = findViewById(R.id.recharge_pay_protocol_ll);
        mProtocolContainer = findViewById(R.id.recharge_protocol_container);
        mTips01 = findViewById(R.id.tips01);
        mBankLl = findViewById(R.id.recharge_bank_ll);
        mBankItem = findViewById(R.id.bankcode_value);
        mUserBankLayout = findViewById(R.id.recharge_user_bank_layout);
        mUserBankItem = findViewById(R.id.recharge_user_bank);
        mUserBankAccountItem = findViewById(R.id.recharge_user_bank_account);
        mUserBankName = findViewById(R.id.recharge_user_bank_name);
        mUserBankAccount = findViewById(R.id.recharge_user_bank_no);
        mScrollContent = findViewById(R.id.scroll_content);
        findViewById(R.id.btn_wallet_addr_check_now).setOnClickListener(v -> {
            WalletAddrCheckBottomPopup.show(RechargeActivity.this);
        });
        // The account-currency field accepts at most two decimal places.
        mRechargeAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        mRechargeAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss the pay amount is recomputed as amount × rate, rounded up to two
                // decimals, with trailing zeros stripped. Example: 100 × 7.23456 = 723.456 →
                // 723.46. An empty field clears the other field.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(mRechargeAmount.getText())) {
                        BigDecimal rate = getDepositRate();

                        if (rate == null) {
                            // Without a rate the pay field is emptied, so it never shows a value
                            // from an older rate.
                            mRechargePayAmount.setText(null);
                        } else {
                            BigDecimal recharge = new BigDecimal(mRechargeAmount.getText().toString());
                            // ROUND_CEILING rounds a positive product up, so the pay amount shown
                            // is never below the exact conversion.
                            BigDecimal payAmount = recharge.multiply(rate).setScale(2, BigDecimal.ROUND_CEILING).stripTrailingZeros();
                            String plainString = payAmount.toPlainString();
                            // CNY pay amounts are then rounded half up to a whole number. Example:
                            // 723.46 → 723, while 723.5 → 724.
                            if (mPspChannel.getDepositCurrency().equals("CNY")) {//人民币，不带小数
                                plainString = payAmount
                                        .setScale(0, RoundingMode.HALF_UP).toPlainString();
                            }
                            mRechargePayAmount.setText(plainString);
                        }
                    } else {
                        mRechargePayAmount.setText(null);
                    }
                }
            }
        });

        mRechargePayAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reverse conversion: amount = pay ÷ rate, floored to four decimals and then to
                // two. Example: 724 ÷ 7.23456 = 100.0751… → 100.0751 → 100.07. An empty pay field
                // clears the account field.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(mRechargePayAmount.getText())) {
                        BigDecimal rate = getDepositRate();
                        if (rate == null) {
                            mRechargeAmount.setText(null);
                        } else {
                            BigDecimal payAmount = new BigDecimal(mRechargePayAmount.getText().toString());
                            BigDecimal amount = payAmount.divide(rate, 4, BigDecimal.ROUND_FLOOR).setScale(2, BigDecimal.ROUND_FLOOR).stripTrailingZeros();
                            mRechargeAmount.setText(amount.toPlainString());
                        }
                    } else {
                        mRechargeAmount.setText(null);
                    }
                }
            }
        });
        ImmersionBar.setTitleBar(this, mTbRechargeTitle);
        // All of these views go to the single onClick dispatcher below.
        setOnClickListener(mIvBack, mRechargeMaxValue, mRechargePayMaxValue, mRechargeChannelLayout,
                mRechargeKycTips, mBtnConfirm, mItemAccountSwap, mIvRechargeCustomer, mBankItem, mUserBankItem,
                mUserBankAccountItem);
        // Tapping the scroll area's background closes the keyboard, which in turn clears focus
        // through the listener below.
        mScrollContent.setOnClickListener(v -> hideKeyboard(v));
        // A height of zero or less means the keyboard closed. Clearing both fields' focus then
        // fires the conversion listeners above.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height <= 0) {
                    mRechargeAmount.clearFocus();
                    mRechargePayAmount.clearFocus();
                }
            }
        });
    }

    @Override
    public void initData() {
        mAccountEntity = getIntent().getParcelableExtra(INTENT_ACCOUNT_KEY);
        mPspChannel = getIntent().getParcelableExtra(INTENT_PSP_CHANNEL_KEY);
        // USDT is matched case-insensitively here and in later checks. Other channels hide the
        // network section and clear any choice.
        if (mPspChannel.getDepositCurrency().toUpperCase().equals("USDT")) {
            setupUsdtProtocols();
        } else {
            mProtocolLayout.setVisibility(View.GONE);
            mProtocolContainer.removeAllViews();
            mSelectedProtocol = null;
        }
        findViewById(R.id.wallet_addr_check_entry).setVisibility(mPspChannel.getDepositCurrency().toUpperCase().equals("USDT") ?
                View.VISIBLE : View.GONE);
        // Deposit operation 0 decides the bank picker from the local H2PAY id list; other
        // operations use the channel's isRequiredBank flag.
        if (mPspChannel.getDepositOperation() == 0) {
            mRemitTypeIds = new ArrayList<>();
            for (int pspConfigId : REMIT_TYPE_IDS) {
                mRemitTypeIds.add(pspConfigId);
            }
            mH2PayTypeIds = new ArrayList<>();
            for (int pspConfigId : H2PAY_TYPE_IDS) {
                mH2PayTypeIds.add(pspConfigId);
            }
            // The user-bank channel hides the picker because its bank comes from the user's saved
            // accounts, loaded in onResume.
            if (requiresUserBank()) {
                mBankLl.setVisibility(View.GONE);
            } else if (mH2PayTypeIds.contains(mPspChannel.getPspConfigId())) {
                requestRechargeBankList();
                mBankLl.setVisibility(View.VISIBLE);
            } else {
                mBankLl.setVisibility(View.GONE);
            }
        } else {
            // For other operations the picker is shown and filled only when the channel requires a
            // bank and does not use the user's saved accounts.
            if (!requiresUserBank() && mPspChannel.isRequiredBank()) {
                requestRechargeBankList();
            }
            mBankLl.setVisibility(!requiresUserBank() && mPspChannel.isRequiredBank() ? View.VISIBLE : View.GONE);
        }
        // A pay currency of exactly "CNY" allows no decimals; every other currency allows two.
        mRechargePayAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(mPspChannel != null && mPspChannel.getDepositCurrency().equals("CNY") ? 0 : 2)});
        //加载账号
        refreshAccountInfo();

        //加载汇率并显示渠道
        requestRate(true);

        //加载入金配置
        requestRechargeConfig();
    }

    /**
     * Picks the banner text. When the KYC status is not 2, the banner shows the no-KYC limit,
     * falling back to 2000 USD when no config entry matched. When the status is 2, it shows only
     * for DC0 accounts that have a min or max in the config. It runs from refreshAccountInfo and
     * again after the config request ends, so the text updates once the config arrives.
     */
    private void checkTopTips() {
        if (KycStatusUtil.getKycStatus() == 2 && !isGoldZero()) {
            mRechargeKycTips.setVisibility(View.GONE);
        } else {
            if (KycStatusUtil.getKycStatus() != 2) {
                if (mNoKycLimit != null) {
                    mKycPicTips.setText(getString(R.string.recharge_kyc_tips, mNoKycLimit.getLimit(), mNoKycLimit.getCurrency()));
                } else {
                    mKycPicTips.setText(getString(R.string.recharge_kyc_tips, "2000", "USD"));
                }
                mRechargeKycTips.setVisibility(View.VISIBLE);
            } else {
                if (isGoldZero()) {
                    if (mDepositConfig != null) {
                        // The text depends on which bounds exist: both bounds, only the max, or
                        // only the min, each in the account's base currency. With neither bound
                        // the banner is hidden.
                        if (mDepositConfig.getMaxAmount() != null && mDepositConfig.getMinAmount() != null) {
                            mRechargeKycTips.setVisibility(View.VISIBLE);
                            mKycPicTips.setText(getString(R.string.gold_zero_spread_tips, mDepositConfig.getMinAmount(),
                                    mDepositConfig.getMaxAmount(), mAccountEntity.getBaseCurrency()));
                        } else if (mDepositConfig.getMaxAmount() != null) {
                            mRechargeKycTips.setVisibility(View.VISIBLE);
                            mKycPicTips.setText(getString(R.string.gold_zero_spread_maxlimit_tips, mDepositConfig.getMaxAmount(),
                                    mAccountEntity.getBaseCurrency()));
                        } else if (mDepositConfig.getMinAmount() != null) {
                            mRechargeKycTips.setVisibility(View.VISIBLE);
                            mKycPicTips.setText(getString(R.string.gold_zero_spread_minlimit_tips, mDepositConfig.getMinAmount(),
                                    mAccountEntity.getBaseCurrency()));
                        } else {
                            mRechargeKycTips.setVisibility(View.GONE);
                        }
                    } else {
                        mRechargeKycTips.setVisibility(View.GONE);
                    }
                } else {
                    mRechargeKycTips.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the base→channel rate, or null when no rate is loaded or the rate text fails to
     * parse, since baseRate is still null then. For DC0 accounts with a float-up value the rate
     * becomes rate × (1 + float). Example: 7.2 × 1.01 = 7.272. A float value that fails to parse
     * falls back to the plain rate.
     */
    private BigDecimal getDepositRate() {
        if (mCurrencyEntity == null) {
            return null;
        }
        BigDecimal baseRate = null;
        try {
            baseRate = new BigDecimal(mCurrencyEntity.getDepositRate());
            if (!isGoldZero()) return baseRate;
            if (mDepositConfig == null) return baseRate;
            String exchangeFloat = mDepositConfig.getExchangeFloatUp();
            if (exchangeFloat == null) return baseRate;
            try {
                return baseRate.multiply(BigDecimal.ONE.add(new BigDecimal(exchangeFloat)));
            } catch (Exception ignore) {
                return baseRate;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return baseRate;
        }
    }

    /**
     * Compares the account's business type with "DC0" ignoring case. The result switches on the
     * float-up rate, the DC0 min/max checks and the wait for the config. mAccountEntity must be
     * non-null.
     */
    private boolean isGoldZero() {
        return "DC0".equalsIgnoreCase(mAccountEntity.getBusinessType());
    }

    /**
     * The bean is stored on the widget itself; doRecharge and the confirm check read it back
     * through getSelectedItem and cast it to this type.
     */
    private void onBankCodeSelected(RechargeAvailBankApi.Bean bean) {
        mBankItem.setSelectedItem(bean);
        mBankItem.setValue(bean.getName());
    }

    /**
     * Final submit step. It checks the user bank again, builds the deposit request and, when data
     * comes back, routes to the next screen and sends a funnel event. payAmount is only forwarded
     * to routing and analytics; the request itself sends the account-currency amount.
     */
    private void doRecharge(String userName, String payAmount) {
        if (!ensureUserBankSelected()) {
            return;
        }
        UserWithdrawBankApi.Bean selectedBankAccount = requiresUserBank()
                ? mUserBankSelection.getSelectedAccount() : null;
        // The selection can change after the confirm sheet opened, for example when onResume
        // reloads the banks. A bank code or number that no longer matches the snapshot aborts with
        // a toast.
        if (requiresUserBank() &&
                (mConfirmedBank == null || !mConfirmedBank.getBankCode().equals(selectedBankAccount.getBankCode())
                        || !mConfirmedBank.getBankNo().equals(selectedBankAccount.getBankNo()))) {
            toast(R.string.recharge_bank_changed);
            return;
        }
        // A network is sent only for USDT channels; every other currency sends null.
        String protocol = mPspChannel.getDepositCurrency().toUpperCase().equals("USDT") ? mSelectedProtocol : null;
        PostRequest request = EasyHttp.post(this);
        RechargeAddApi api = new RechargeAddApi();
        api.setCurrency(mPspChannel.getDepositCurrency());
        // The deposit amount is the raw text of the account-currency field, not the converted pay
        // amount.
        api.setDepositAmount(mRechargeAmount.getText().toString());
        api.setAccountId(mAccountEntity.getId());
        api.setProtocol(protocol);
        api.setPspConfigId(String.valueOf(mPspChannel.getPspConfigId()));
        // The bank code comes from the confirmed saved account on the user-bank channel. Otherwise
        // it comes from the picker selection, or is null when nothing was picked.
        api.setBankCode(requiresUserBank() ? mConfirmedBank.getBankCode() : mBankItem.getSelectedItem() == null ? null : (((RechargeAvailBankApi.Bean) mBankItem.getSelectedItem()).getCode()));
        api.setBankNo(requiresUserBank() ? mConfirmedBank.getBankNo() : null);
        api.setBankName(requiresUserBank() ? mConfirmedBank.getBankDisplayName() : null);
        // A fixed return address goes with every deposit request.
        api.setJumpUrl("https://login.broker.example/user/login#/zh/user/login?isapp=1");
        request.api(api).request(new HttpCallback<HttpData<RechargeAddApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<RechargeAddApi.Bean> rechargeResponse) {
                // When the response has no data, no navigation and no event happen, and the user
                // stays on this screen.
                if (rechargeResponse.getData() != null) {
                    enterResultActivity(mPspChannel.getPspConfigId(), payAmount, rechargeResponse.getData());
                    //漏斗事件
                    SensorsDataUtils.trackDepositToPayEvent("Deposit Confirmation",
                            rechargeResponse.getData().getTransactionId(),
                            String.valueOf(mAccountEntity.getLogin()),
                            String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                            TextUtils.isEmpty(mPspChannel.getPortalName()) ? mPspChannel.getChannelName() : mPspChannel.getPortalName(),
                            protocol,
                            FormatUtil.removeTrailingZeros(mRechargeAmount.getText().toString()),
                            payAmount,
                            mPspChannel.getDepositCurrency(),
                            getDepositRate() == null ? "" : getDepositRate().setScale(4, RoundingMode.HALF_UP).toPlainString(),
                            mAccountEntity.getBaseCurrency());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * roleId receives the PSP config id. Most branches start RechargeResultActivity first and the
     * follow-up screen second, so the follow-up screen lands on top, then they close the channel
     * list and this screen. Operation 8 closes screens from the SDK callback instead. Operations
     * not listed here, and operation 0 when none of its cases match, leave the user on this
     * screen.
     */
    private void enterResultActivity(int roleId, String payAmount, RechargeAddApi.Bean rechargeResponse) {
        if (mPspChannel.getDepositOperation() == 0) {
            // Remittance channels win over any pay link or QR code the response carries.
            if (mRemitTypeIds.contains(roleId)) {
                RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
                RechargeRemitActivity.start(this, rechargeResponse.getTransactionId());
                ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
                finish();
            } else if (!TextUtils.isEmpty(rechargeResponse.getPayLink())) {
                RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
                RechargeBrowserActivity.start(this, rechargeResponse.getPayLink());
                ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
                finish();
            } else if (rechargeResponse.getParamMap() != null && !TextUtils.isEmpty(rechargeResponse.getParamMap().optString("payLink"))) {
                RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
                RechargeBrowserActivity.start(this, rechargeResponse.getParamMap().optString("payLink"), "", rechargeResponse.getParamMap().toString(), null);
                ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
                finish();
            } else if (rechargeResponse.getParamMap() != null && !TextUtils.isEmpty(rechargeResponse.getParamMap().optString("qrCode"))) {
                RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
                RechargeQRCodeActivity.start(this, rechargeResponse.getTransactionId(), rechargeResponse.getParamMap().optString("qrCode"),
                        mPspChannel.getSingleMinDeposit(),
                        mPspChannel.getSingleMaxDeposit());
                ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
                finish();
            }
        } else if (mPspChannel.getDepositOperation() == 7) {//银行转账
            RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
            RechargeRemitActivity.startBankTransfer(this, rechargeResponse.getTransactionId(), rechargeResponse.getParamMap(),
                    payAmount, mPspChannel.getDepositCurrency(), rechargeResponse.getPayInterval());
            ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
            finish();
        } else if (mPspChannel.getDepositOperation() == 5) {//线下处理
            RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
            RechargeRemitActivity.start(this, rechargeResponse.getTransactionId());
            ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
            finish();
        } else if (mPspChannel.getDepositOperation() == 1) {//直接跳过去
            RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
            RechargeBrowserActivity.start(this, rechargeResponse.getPayLink());
            ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
            finish();
        } else if (mPspChannel.getDepositOperation() == 3 || mPspChannel.getDepositOperation() == 2) {//直接支付
            RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
            // getJumpUrl chooses the URL, and the parameter map is passed as a string when
            // present.
            RechargeBrowserActivity.start(this, getJumpUrl(rechargeResponse), "", rechargeResponse.getParamMap() != null ? rechargeResponse.getParamMap().toString() : null, null);
            ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
            finish();
        } else if (mPspChannel.getDepositOperation() == 4) {//二维码
            RechargeResultActivity.start(this, rechargeResponse.getTransactionId(), roleId);
            RechargeQRCodeActivity.start(this, rechargeResponse.getTransactionId(), rechargeResponse.getParamMap().optString("qrCode"),
                    mPspChannel.getSingleMinDeposit(),
                    mPspChannel.getSingleMaxDeposit());
            ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
            finish();
        } else if (mPspChannel.getDepositOperation() == 8) {
            // Any exception while setting up the SDK is printed, and the user stays on this screen
            // without navigating.
            try {
                initEvvalioSDK(
                        rechargeResponse.getParamMap().optString("sessionId"),
                        rechargeResponse.getParamMap().optString("ephemeralKey"),
                        String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                        rechargeResponse.getTransactionId(),
                        roleId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the SDK configuration from the session id, ephemeral key and customer id against the
     * production environment, keeps the instance for callback URLs and starts the SDK's UI in this
     * activity's fragment manager.
     */
    private void initEvvalioSDK(String sessionId, String ephemeralKey, String customerId,
                               String transactionId, int roleId) {
        PBLConfiguration config = new PBLConfiguration(
                sessionId,
                ephemeralKey,
                customerId,
                PBLEnvironment.PRODUCTION);

        mEvvalioSDK = EvvalioSDK.Companion.init(config);

        mEvvalioSDK.start(
                getSupportFragmentManager(),
                "evvalio",
                result -> {
                    // Navigation happens for every result type that reaches this callback.
                    handlePaymentResult(result);
                    RechargeResultActivity.start(this, transactionId, roleId);
                    ActivityManager.getInstance().finishActivity(RechargeTypeActivity.class);
                    finish();
                    // The callback's declared type requires a return value, so null is returned.
                    return null;
                }
        );
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDeepLink(intent);
    }

    /**
     * 处理深度链接/回调 URL
     */
    private void handleDeepLink(Intent intent) {
        if (intent == null) return;
        Uri data = intent.getData();
        if (data == null) return;

        if (isPaymentCallbackUrl(data) && mEvvalioSDK != null) {
            mEvvalioSDK.handlePaymentCallback(data);
        }
    }

    /**
     * 判断是否为 Evvalio 回调 URL
     */
    private boolean isPaymentCallbackUrl(Uri uri) {
        if (uri == null) return false;
        String host = uri.getHost();
        String scheme = uri.getScheme();
        String path = uri.getPath() != null ? uri.getPath() : "";

        if (host == null || scheme == null) return false;

        Log.d("Evvalio", "isPaymentCallbackUrl: scheme=" + scheme + ", host=" + host + ", path=" + path);

        // 自定义 scheme 格式，host 包含 payment-callback
        if ("brokerapp".equalsIgnoreCase(scheme) && host.toLowerCase().contains("payment-callback")) {
            return true;
        }

        // universal link 格式
        if ("https".equalsIgnoreCase(scheme)
                && path.toLowerCase().contains("/payment-callback")) {
            return true;
        }

        return false;
    }

    private void handlePaymentResult(PBLPaymentResult result) {
        if (result instanceof PBLPaymentResult.Completed) {
        } else if (result instanceof PBLPaymentResult.Canceled) {
        } else if (result instanceof PBLPaymentResult.Failed) {
        }
    }

    /**
     * Priority order: payLink in the parameter map, then url in the map, then the response's
     * top-level payLink. A null map goes straight to the top-level value.
     */
    private String getJumpUrl(RechargeAddApi.Bean rechargeResponse) {
        if (rechargeResponse.getParamMap() == null) {
            return rechargeResponse.getPayLink();
        } else if (!TextUtils.isEmpty(rechargeResponse.getParamMap().optString("payLink"))) {
            return rechargeResponse.getParamMap().optString("payLink");
        } else if (!TextUtils.isEmpty(rechargeResponse.getParamMap().optString("url"))) {
            return rechargeResponse.getParamMap().optString("url");
        } else {
            return rechargeResponse.getPayLink();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mIvBack) {
            finish();
        } else if (view == mBankItem) {
            showChooseBankcodePopup();
        } else if (view == mUserBankItem || view == mUserBankAccountItem) {
            showUserBankPopup(view == mUserBankAccountItem);
        } else if (view == mIvRechargeCustomer) {
            openHelpCenter();
        } else if (view == mRechargeMaxValue || view == mRechargePayMaxValue) {
            // Both max buttons fill both fields from the channel's single max deposit. Example:
            // max 10000, rate 7.2 → 10000 ÷ 7.2 = 1388.8888 → 1388.88, and pay = 10000.00, or
            // 10000 for CNY. Flooring keeps the account amount's conversion at or under the max.
            if (mPspChannel == null) {
                return;
            }
            if (mCurrencyEntity == null) {
                return;
            }
            BigDecimal rate = getDepositRate();
            if (rate == null) {
                toast(R.string.currency_info_error);
                return;
            }
            String amount = "";
            String payAmount = "";
            // When the max fails to parse, both fields are set to empty text.
            try {
                BigDecimal max = new BigDecimal(mPspChannel.getSingleMaxDeposit());
                amount = max.divide(rate, 4, BigDecimal.ROUND_FLOOR).setScale(2, BigDecimal.ROUND_FLOOR).toPlainString();
                payAmount = new BigDecimal(mPspChannel.getSingleMaxDeposit()).setScale(!mPspChannel.getDepositCurrency().equals("CNY") ? 2 : 0, BigDecimal.ROUND_FLOOR).toPlainString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRechargeAmount.setText(amount);
            mRechargePayAmount.setText(payAmount);
        } else if (view == mRechargeChannelLayout) {
            // Tapping the channel row reopens the channel list for this account and closes this
            // screen.
            RechargeTypeActivity.start(getContext(), mAccountEntity.getId());
            finish();
        } else if (view == mRechargeKycTips) {
            RegistCompleteActivity.start(getContext(), null);
        } else if (view == mItemAccountSwap) {
            // The list is copied so the stock account can be appended without touching the list
            // UserUtil returns.
            List<AccountEntity> l = new ArrayList<>(UserUtil.getInstance().getAllAccounts());
            if (UserUtil.getInstance().getStockAccount() != null)
                l.add(UserUtil.getInstance().getStockAccount());
            showChooseAccountPopup(l);
        } else if (view == mBtnConfirm) {
            onConfirmBtnClicked();
        }
    }

    /**
     * Checks run in a fixed order: user bank, amount present, picker choice, USDT network, rate,
     * no-KYC limit, DC0 min/max, channel min/max. The first failure shows a toast and stops. When
     * all pass, analytics events fire, the bank snapshot is taken and the confirm sheet opens.
     */
    private void onConfirmBtnClicked() {
        if (!ensureUserBankSelected()) {
            return;
        }
        if (TextUtils.isEmpty(mRechargeAmount.getText())) {
            toast(R.string.please_input_recharge_amount);
            return;
        }
        if (mBankLl.getVisibility() == View.VISIBLE && mBankItem.getSelectedItem() == null) {//选银行
            toast(R.string.please_choose_bank);
            return;
        }
        if (mPspChannel.getDepositCurrency().toUpperCase().equals("USDT") && TextUtils.isEmpty(mSelectedProtocol)) {
            toast(R.string.please_select_wallet_network);
            return;
        }

        BigDecimal rate = getDepositRate();
        // Without a rate, the rate is fetched again without its own failure toast, and the user is
        // asked to press confirm again.
        if (rate == null) {
            //请求数据汇率
            requestRate(false);

            toast(R.string.recharge_rate_refreshing);
            return;
        }
        BigDecimal baseAmount = new BigDecimal(mRechargeAmount.getText().toString());
        // This copy uses HALF_UP, while the focus listener rounds up. Example: an exact 723.451
        // becomes 723.45 here but 723.46 in the field.
        BigDecimal payAmount = new BigDecimal(mRechargeAmount.getText().toString()).multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);

        //检查额度
        if (KycStatusUtil.getKycStatus() != 2) {
            if (mNoKycLimit != null) {
                if (mNoKycLimit.getCurrency().equalsIgnoreCase(mAccountEntity.getBaseCurrency())) {
                    if (baseAmount.compareTo(new BigDecimal(mNoKycLimit.getLimit())) > 0) {
                        toast(getString(R.string.recharge_kyc_2000_tips, mNoKycLimit.getLimit(), mNoKycLimit.getCurrency()));
                        return;
                    }
                } else if (mNoKycLimit.getCurrency().equalsIgnoreCase(mPspChannel.getDepositCurrency())) {
                    if (payAmount.compareTo(new BigDecimal(mNoKycLimit.getLimit())) > 0) {
                        toast(getString(R.string.recharge_kyc_2000_tips, mNoKycLimit.getLimit(), mNoKycLimit.getCurrency()));
                        return;
                    }
                }
            } else {
                if (new BigDecimal(mRechargeAmount.getText().toString()).compareTo(new BigDecimal(2000)) > 0) {
                    toast(getString(R.string.recharge_kyc_2000_tips, "2000", "USD"));
                    return;
                }
            }
        }
        // The rate shown in the confirm sheet is rounded to four decimals, half up.
        String finalRate = rate.setScale(4, RoundingMode.HALF_UP).toPlainString();
        // DC0 bounds are in the account's base currency and are checked only when their text is
        // non-empty.
        if (isGoldZero() && mDepositConfig != null) {
            if (!TextUtils.isEmpty(mDepositConfig.getMaxAmount()) && baseAmount.compareTo(new BigDecimal(mDepositConfig.getMaxAmount())) > 0) {
                toast(getString(R.string.gold_zero_spread_maxlimit_tips, mDepositConfig.getMaxAmount(),
                        mAccountEntity.getBaseCurrency()));
                return;
            }
            if (!TextUtils.isEmpty(mDepositConfig.getMinAmount()) && baseAmount.compareTo(new BigDecimal(mDepositConfig.getMinAmount())) < 0) {
                toast(getString(R.string.gold_zero_spread_minlimit_tips, mDepositConfig.getMinAmount(),
                        mAccountEntity.getBaseCurrency()));
                return;
            }
        }
        //小于最小充值限额
        if (payAmount.compareTo(new BigDecimal(mPspChannel.getSingleMinDeposit())) < 0) {
            toast(getString(R.string.over_min_recharge_amount, FormatUtil.formatBalance(mPspChannel.getSingleMinDeposit()),
                    mPspChannel.getDepositCurrency()));
            return;
        }
        if (payAmount.compareTo(new BigDecimal(mPspChannel.getSingleMaxDeposit())) > 0) {
            toast(getString(R.string.over_max_recharge_amount, FormatUtil.formatBalance(mPspChannel.getSingleMaxDeposit()),
                    mPspChannel.getDepositCurrency()));
            return;
        }

        // toPlainString keeps the scale of two, so 723.40 shows as "723.40". A CNY amount is
        // rounded to a whole number: 723.46 → "723".
        String payAmountStr = payAmount.toPlainString();
        if (mPspChannel.getDepositCurrency().equals("CNY")) {//人民币，不带小数
            payAmountStr = payAmount
                    .setScale(0, RoundingMode.HALF_UP).toPlainString();
        }

        String protocolStr;
        if (mPspChannel.getDepositCurrency().toUpperCase().equals("USDT")) {
            protocolStr = mSelectedProtocol;
        } else {
            protocolStr = null;
        }
        //神策漏斗
        SensorsDataUtils.trackDepositSubmitEvent("Deposit",
                String.valueOf(mAccountEntity.getLogin()),
                UserUtil.getInstance().getUser().getUserName(),
                TextUtils.isEmpty(mPspChannel.getPortalName()) ? mPspChannel.getChannelName() : mPspChannel.getPortalName(),
                protocolStr,
                FormatUtil.removeTrailingZeros(mRechargeAmount.getText().toString()),
                payAmountStr,
                mPspChannel.getDepositCurrency(),
                getDepositRate() == null ? "" : getDepositRate().setScale(4, RoundingMode.HALF_UP).toPlainString(),
                mAccountEntity.getBaseCurrency());
        AppsFlyerUtils.depositAttemptEvent(
                TextUtils.isEmpty(mPspChannel.getPortalName()) ? mPspChannel.getChannelName() : mPspChannel.getPortalName(),
                payAmountStr,
                mPspChannel.getDepositCurrency()
        );

        // The snapshot compared in doRecharge; null for channels without user banks.
        mConfirmedBank = requiresUserBank() ? mUserBankSelection.getSelectedAccount() : null;
        RechargeConfirmBottomPopup popup = new RechargeConfirmBottomPopup(RechargeActivity.this,
                String.valueOf(mAccountEntity.getLogin()),
                FormatUtil.removeTrailingZeros(mRechargeAmount.getText().toString()),
                mAccountEntity.getBaseCurrency(),
                mPspChannel.getDepositCurrency(),
                finalRate,
                payAmountStr,
                new RechargeConfirmBottomPopup.OnRechargeComfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (!mPspChannel.getDepositCurrency().toUpperCase().equals("USDT")) {
                            if (mNeedInputName == null) {
                                //请求检查实名制
                                requestNeedInputName(payAmount);
                                return;
                            }
                            if (mNeedInputName != 0) {
                                showInputNamePopup(payAmount, mNeedInputName);
                            } else {
                                doRecharge(String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()), payAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                            }
                        } else {
                            doRecharge(String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()), payAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                        }
                    }
                });
        // The bank fields are set on the popup after construction and before show(), so the sheet
        // can display the confirmed account.
        popup.bankName = mConfirmedBank == null ? null : mConfirmedBank.getBankDisplayName();
        popup.bankNo = mConfirmedBank == null ? null : mConfirmedBank.getBankNo();
        new XPopup.Builder(RechargeActivity.this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(popup)
                .show();
    }

    /**
     * Asks the server whether a real name is needed and caches the answer. Null or 0 submits with
     * the user id, and any other value opens the name sheet. On failure the cache stays null, so
     * the next confirm asks again.
     */
    private void requestNeedInputName(BigDecimal payAmount) {
        GetRequest request = EasyHttp.get(this);
        RechargeCheckNeedInputNameApi api = new RechargeCheckNeedInputNameApi();
        request.api(api).request(new HttpCallback<HttpData<Integer>>(RechargeActivity.this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<Integer> result) {
                mNeedInputName = result.getData();
                if (mNeedInputName != null && mNeedInputName != 0) {
                    showInputNamePopup(payAmount, mNeedInputName);
                } else {
                    String userName = String.valueOf(UserUtil.getInstance().getUserInfo().getUserId());
                    doRecharge(userName, payAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    /**
     * A sheet that is already showing is not opened twice. autoDismiss is off so the sheet stays
     * open while its requests run; it closes on an outside touch and does not open the keyboard
     * itself. The reference is kept so submitRechargeUserName can dismiss it after success.
     */
    private void showInputNamePopup(BigDecimal amount, int needInputName) {
        if (mInputNameBottomPopup != null && mInputNameBottomPopup.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.popupAnimation(PopupAnimation.TranslateFromBottom);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        RechargeInputNameBottomPopup popup = new RechargeInputNameBottomPopup(RechargeActivity.this, needInputName, new RechargeInputNameBottomPopup.InputListener() {
            @Override
            public void onInput(String userName, String firstName, String lastName, int documentType, String documentNo) {
                // Entered details start a chain of two posts, document details and then the name,
                // before the deposit is submitted.
                setRechargeUserName(needInputName, amount, userName, firstName, lastName, documentType, documentNo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
        builder.asCustom(popup).show();
        mInputNameBottomPopup = popup;
    }

    /**
     * Only the channel with PSP config id 270 uses the user's own saved bank accounts instead of
     * the bank picker.
     */
    private boolean requiresUserBank() {
        return mPspChannel != null && mPspChannel.getPspConfigId() == 270;
    }

    /**
     * Returns true at once for other channels. While the user's banks are not loaded, it starts a
     * load and returns false, so the user must repeat the action. Loaded with no selection, it
     * shows the bank-required popup.
     */
    private boolean ensureUserBankSelected() {
        if (!requiresUserBank()) {
            return true;
        }
        if (!mUserBanksLoaded) {
            requestUserWithdrawBanks();
            return false;
        }
        if (mUserBankSelection.getSelectedAccount() == null) {
            showBankRequiredPopup();
            return false;
        }
        return true;
    }

    private void showBankRequiredPopup() {
        // Skips showing a popup on a closing activity, and reuses a popup still on screen so
        // repeated calls don't stack copies.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mBankRequiredPopup == null || mBankRequiredPopup.isDismiss()) {
            mBankRequiredPopup = RechargeBankRequiredPopup.show(RechargeActivity.this);
        }
    }

    /**
     * One sheet lists the bank groups from getFirstBanks, the other lists the accounts of the
     * selected group. The current entry is marked by bank code or bank number.
     * ensureUserBankSelected returning true guarantees selected is non-null for the comparisons.
     * Picking an entry updates the selection and redraws the bank row.
     */
    private void showUserBankPopup(boolean chooseAccount) {
        if (!ensureUserBankSelected()) {
            return;
        }
        UserWithdrawBankApi.Bean selected = mUserBankSelection.getSelectedAccount();
        ArrayList<CommonBottomSheetItemEntity> data = new ArrayList<>();
        List<UserWithdrawBankApi.Bean> options = chooseAccount
                ? mUserBankSelection.getSelectedAccountBanks()
                : mUserBankSelection.getFirstBanks();
        for (UserWithdrawBankApi.Bean option : options) {
            boolean selectedItem = chooseAccount
                    ? option.getBankNo().equals(selected.getBankNo())
                    : option.getBankCode().equals(selected.getBankCode());
            data.add(new CommonBottomSheetItemEntity(chooseAccount ? option.getBankNo() : option.getBankDisplayName(),
                    selectedItem, option));
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(RechargeActivity.this);
        builder.setTitle(chooseAccount ? R.string.recharge_bank_account : R.string.recharge_bank);
        builder.adapter.setData(data);
        builder.listener = (dialog, position, item) -> {
            UserWithdrawBankApi.Bean bean = (UserWithdrawBankApi.Bean) item.getValue();
            if (chooseAccount) {
                mUserBankSelection.selectAccount(bean.getBankNo());
            } else {
                mUserBankSelection.selectBankGroup(bean.getBankCode());
            }
            refreshUserBankSelection();
        };
        builder.show();
    }

    /**
     * Switching accounts clears the rate so the old account's rate can't be used, then reloads the
     * rate, the account row and the deposit config. Protocols and bank lists depend on the
     * channel, so they are not reloaded.
     */
    private void showChooseAccountPopup(List<AccountEntity> accounts) {
        final XPopup.Builder builder = new XPopup.Builder(RechargeActivity.this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        SelectAccountBottomPopup popup = new SelectAccountBottomPopup(RechargeActivity.this, getString(R.string.select_account), accounts,
                new SelectAccountBottomPopup.OnAccountSelectedListener() {
                    @Override
                    public void onAccountSelected(AccountEntity account) {
                        mAccountEntity = account;
                        mCurrencyEntity = null;
                        requestRate(true);
                        //刷新账号
                        refreshAccountInfo();
                        //刷新入金配置
                        requestRechargeConfig();
                    }
                });
        // The account sheet here only lists existing accounts and hides its add-account entry.
        popup.showAddAccount = false;
        builder.asCustom(popup).show();
    }

    /**
     * With no bank list loaded yet, it shows an error toast and refetches, and the user must tap
     * again. Otherwise each bank is listed with the current choice marked by matching code.
     */
    private void showChooseBankcodePopup() {
        ArrayList<CommonBottomSheetItemEntity> data = new ArrayList<>();

        if (mRechargeAvailBankList == null || mRechargeAvailBankList.isEmpty()) {
            toast(R.string.status_layout_error_request);
            //请求银行卡列表
            requestRechargeBankList();
            return;
        }

        for (RechargeAvailBankApi.Bean bean : mRechargeAvailBankList) {
            data.add(new CommonBottomSheetItemEntity(bean.getName(),
                    mBankItem.getSelectedItem() != null && bean.getCode().equals(((RechargeAvailBankApi.Bean) mBankItem.getSelectedItem()).getCode()), bean));
        }
        final CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(RechargeActivity.this);
        builder.adapter.setData(data);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity entity) {
                onBankCodeSelected(((RechargeAvailBankApi.Bean) entity.getValue()));
            }
        };
        builder.show();
    }

    /**
     * First of two chained posts, which sends the document details. Only on success does
     * submitRechargeUserName run with the same values. A failure stops the chain and leaves the
     * sheet open, since it does not auto-dismiss.
     */
    private void setRechargeUserName(int needInputName, BigDecimal payAmount, String userName, String firstName, String lastName, int documentType, String documentNo) {
        PostRequest request = EasyHttp.post(this);
        KycDocumentsApi api = new KycDocumentsApi();
        api.setUserName(userName);
        api.setFirstName(firstName);
        api.setLastName(lastName);
        api.setDocumentsType(documentType);
        api.setDocumentsId(documentNo);
        request.api(api).request(new HttpCallback<HttpData<Void>>(RechargeActivity.this) {
            @Override
            public void onSucceed(HttpData<Void> result) {
                submitRechargeUserName(needInputName, payAmount, userName, firstName, lastName, documentType, documentNo);
            }
        });
    }

    /**
     * On success the sheet is dismissed and the deposit is submitted under a display name: the
     * single user name when needInputName is 1, otherwise first and last joined by a space, so "A"
     * and "B" give "A B".
     */
    private void submitRechargeUserName(int needInputName, BigDecimal payAmount, String userName, String firstName, String lastName, int documentType, String documentNo) {
        PostRequest request = EasyHttp.post(this);
        RechargeSetUserNameApi api = new RechargeSetUserNameApi();
        api.setFirstName(firstName);
        api.setLastName(lastName);
        api.setUserName(userName);
        api.setDocumentsType(documentType);
        api.setDocumentsId(documentNo);
        request.api(api).request(new HttpCallback<HttpData<Void>>(RechargeActivity.this) {
            @Override
            public void onSucceed(HttpData<Void> result) {
                if (mInputNameBottomPopup != null) {
                    mInputNameBottomPopup.dismiss();
                    mInputNameBottomPopup = null;
                }
                String name = needInputName == 1 ? userName : firstName + " " + lastName;
                doRecharge(name, payAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
        });
    }

    /**
     * Refreshes the banner first, then fills the account row in one of three layouts: account type
     * 4 shows the financial account code, tag STOCK hides the name, and any other account shows a
     * MAM or platform tag with the login. When logged out or with no account, it shows a toast and
     * changes nothing.
     */
    private void refreshAccountInfo() {
        if (!UserUtil.getInstance().isLoggedIn() || mAccountEntity == null) {
            toast(R.string.load_userinfo_fail);
            return;
        }
        checkTopTips();
        if (mAccountEntity.getAccountType() == 4) {
            FinancialAccountEntity fa = mAccountEntity.getFinancialAccount();
            mAccountTagView.setVisibility(View.GONE);
            mItemAccountName.setVisibility(View.VISIBLE);
            mItemAccountName.setText(fa != null ? fa.getWithdrawAccountCode() : "");
            mItemAccountType.setText(getString(R.string.financial_account_name));
            mItemAccountBalance.setText(FormatUtil.formatBalance(mAccountEntity.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mAccountEntity.getBaseCurrency());
        } else if ("STOCK".equalsIgnoreCase(mAccountEntity.getTag())) {
            mAccountTagView.setVisibility(View.GONE);
            mItemAccountName.setVisibility(View.GONE);
            mItemAccountName.setText(String.valueOf(mAccountEntity.getLogin()));
            mItemAccountType.setText(getString(R.string.stock_account));
            mItemAccountBalance.setText(FormatUtil.formatBalance(mAccountEntity.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mAccountEntity.getBaseCurrency());
        } else {
            mAccountTagView.setVisibility(View.VISIBLE);
            mAccountTagView.setText(mAccountEntity.isMamAccount() ? "MAM" : mAccountEntity.getPlatformName());
            mItemAccountName.setVisibility(View.VISIBLE);
            mItemAccountName.setText(String.valueOf(mAccountEntity.getLogin()));
            mItemAccountType.setText(mAccountEntity.getBusinessTypeName());
            mItemAccountBalance.setText(FormatUtil.formatBalance(mAccountEntity.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mAccountEntity.getBaseCurrency());
        }
    }

    /**
     * Draws only when a rate is present, and for DC0 accounts also after the config request ends,
     * since the config's float-up changes the rate. It then fills the channel header, the units
     * and the rate row, recomputes the pay amount from the account field and writes the
     * minimum-deposit texts.
     */
    private void refreshPspChannelInfo() {
        if (mCurrencyEntity == null) {
            return;
        }
        if (isGoldZero() && !mConfigLoaded) {
            return;
        }
        GlideApp
                .with(mItemIcon)
                .load(mPspChannel.getChannelImg())
                .into(mItemIcon);
        mItemTitle.setText(!TextUtils.isEmpty(mPspChannel.getPortalName()) ? mPspChannel.getPortalName() : mPspChannel.getChannelName());

        mRechargePayUnit.setText(mPspChannel.getDepositCurrency());
        mRechargeAccountUnit.setText(mAccountEntity.getBaseCurrency());

        // The rate row is hidden when the account and pay currencies are the same.
        mRateLayout.setVisibility(mAccountEntity.getBaseCurrency().equals(mPspChannel.getDepositCurrency()) ? View.GONE : View.VISIBLE);
        final BigDecimal rate = getDepositRate();
        // The rate is shown to four decimals, half up, as "1:x". Example: 7.23456 → 7.2346, which
        // is then passed through FormatUtil.removeTrailingZeros.
        mRechargeExchangeRate.setText(rate == null ? "--" : "1:" + FormatUtil.removeTrailingZeros(rate.setScale(4, RoundingMode.HALF_UP).toPlainString()));

        // Uses the same rules as the account field's focus listener: round up to two decimals,
        // then whole numbers for CNY.
        if (!TextUtils.isEmpty(mRechargeAmount.getText())) {
            if (rate == null) {
                mRechargePayAmount.setText(null);
            } else {
                BigDecimal recharge = new BigDecimal(mRechargeAmount.getText().toString());
                BigDecimal payAmount = recharge
                        .multiply(rate)
                        .setScale(2, BigDecimal.ROUND_CEILING)
                        .stripTrailingZeros();
                String plainString = payAmount.toPlainString();
                if (mPspChannel.getDepositCurrency().equals("CNY")) {//人民币，不带小数
                    plainString = payAmount
                            .setScale(0, RoundingMode.HALF_UP).toPlainString();
                }
                mRechargePayAmount.setText(plainString);
            }
        }
        mRechargeLimit.setText(getString(
                R.string.recharge_limit_at_least,
                FormatUtil.formatBalance(mPspChannel.getSingleMinDeposit()),
                mPspChannel.getDepositCurrency()));
        mTips01.setText(getString(R.string.recharge_tips1, FormatUtil.formatBalance(mPspChannel.getSingleMinDeposit()) + mPspChannel.getDepositCurrency()));
    }

    /**
     * The bank row stays hidden while no saved account is selected.
     */
    private void refreshUserBankSelection() {
        UserWithdrawBankApi.Bean selected = mUserBankSelection.getSelectedAccount();
        mUserBankLayout.setVisibility(selected == null ? View.GONE : View.VISIBLE);
        mUserBankName.setText(selected == null ? null : selected.getBankDisplayName());
        mUserBankAccount.setText(selected == null ? null : selected.getBankNo());
    }

    /**
     * Marks the list as not loaded for the length of the request, so ensureUserBankSelected blocks
     * while it runs. The currency sent is always "THB". A successful but empty list shows the
     * bank-required popup. On failure the loaded flag stays false, and the next guarded action
     * retries.
     */
    private void requestUserWithdrawBanks() {
        if (mUserBanksLoading) {
            return;
        }
        mUserBanksLoading = true;
        mUserBanksLoaded = false;
        GetRequest request = EasyHttp.get(this);
        UserWithdrawBankApi api = new UserWithdrawBankApi();
        api.setCurrency("THB");
        request.api(api).request(new HttpCallback<HttpData<List<UserWithdrawBankApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<UserWithdrawBankApi.Bean>> data) {
                mUserBankSelection.setBanks(data.getData());
                mUserBanksLoaded = true;
                refreshUserBankSelection();
                if (mUserBankSelection.isEmpty()) {
                    showBankRequiredPopup();
                }
            }

            @Override
            public void onEnd(okhttp3.Call call) {
                super.onEnd(call);
                mUserBanksLoading = false;
            }
        });
    }

    /**
     * Shows the network section and either renders the fixed TRC20 list or asks the server for the
     * networks.
     */
    private void setupUsdtProtocols() {
        mProtocolLayout.setVisibility(View.VISIBLE);
        if (mPspChannel.getPspConfigId() == PROTOCOL_FIXED_TRC20_PSP_CONFIG_ID) {
            ArrayList<String> protocols = new ArrayList<>();
            protocols.add(PROTOCOL_TRC20);
            renderProtocols(protocols);
        } else {
            requestProtocols();
        }
    }

    /**
     * Keeps only non-null entries with a non-empty name. An empty result hides the section through
     * renderProtocols. On failure nothing is rendered, so the section stays visible with no
     * choices and USDT confirms are blocked.
     */
    private void requestProtocols() {
        final GetRequest request = EasyHttp.get(this);
        final RechargeProtocolApi api = new RechargeProtocolApi();
        request.api(api).request(new HttpCallback<HttpData<List<RechargeProtocolApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<RechargeProtocolApi.Bean>> result) {
                ArrayList<String> protocols = new ArrayList<>();
                if (result != null && result.getData() != null) {
                    for (RechargeProtocolApi.Bean bean : result.getData()) {
                        if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                            protocols.add(bean.getName());
                        }
                    }
                }
                renderProtocols(protocols);
            }
        });
    }

    /**
     * Rebuilds one row per network and clears the old choice first. The default choice is TRC20
     * when listed, otherwise the first entry. An empty or null list hides the section and leaves
     * no choice.
     */
    private void renderProtocols(List<String> protocolList) {
        mProtocolContainer.removeAllViews();
        mSelectedProtocol = null;
        if (protocolList == null || protocolList.isEmpty()) {
            mProtocolLayout.setVisibility(View.GONE);
            return;
        }
        mProtocolLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String protocol : protocolList) {
            View item = inflater.inflate(R.layout.cpt_item_recharge_protocol, mProtocolContainer, false);
            TextView nameView = item.findViewById(R.id.protocol_name);
            nameView.setText(protocol);
            item.setOnClickListener(v -> selectProtocol(protocol));
            mProtocolContainer.addView(item);
        }
        final String defaultProtocol = protocolList.contains(PROTOCOL_TRC20) ? PROTOCOL_TRC20 : protocolList.get(0);
        selectProtocol(defaultProtocol);
    }

    /**
     * Matches rows by their displayed name text, then sets each row's selected state and tick
     * icon. Rows without a name view are never marked.
     */
    private void selectProtocol(String protocol) {
        mSelectedProtocol = protocol;
        for (int i = 0; i < mProtocolContainer.getChildCount(); i++) {
            View child = mProtocolContainer.getChildAt(i);
            TextView nameView = child.findViewById(R.id.protocol_name);
            View tickView = child.findViewById(R.id.protocol_tick_icon);
            boolean selected = nameView != null && protocol.equals(nameView.getText().toString());
            child.setSelected(selected);
            if (tickView != null) {
                tickView.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Requests the rate from the account's base currency to the channel's currency, with the user
     * level when user info is present. Success with data stores it and redraws the channel
     * section. Confirm passes false because it shows its own toast.
     */
    private void requestRate(boolean showToastWhenFail) {
        if (mAccountEntity == null) {
            return;
        }
        final GetRequest request = EasyHttp.get(this);
        final CurrencyV2Api api = new CurrencyV2Api();

        api.setBase(mAccountEntity.getBaseCurrency());
        api.setQuote(mPspChannel.getDepositCurrency());
        api.setUserLevel(UserUtil.getInstance().getUserInfo() != null ? UserUtil.getInstance().getUserInfo().getUserLevel() : null);

        request.api(api).request(new HttpCallback<HttpData<CurrencyEntity>>(this) {
            @Override
            public void onSucceed(HttpData<CurrencyEntity> result) {
                if (result.getData() != null) {
                    mCurrencyEntity = result.getData();
                    refreshPspChannelInfo();
                }
            }

            @Override
            public void onFail(Exception e) {
                if (showToastWhenFail)
                    toast(R.string.currency_info_error);
            }
        });
    }

    /**
     * Only a non-empty result replaces the list; an empty or failed result keeps the previous
     * list, which may still be null.
     */
    private void requestRechargeBankList() {
        final GetRequest request = EasyHttp.get(this);
        final RechargeAvailBankApi api = new RechargeAvailBankApi();
        api.setCurrency(mPspChannel.getDepositCurrency());
        api.setPspCode(mPspChannel.getPspConfigId());

        request.api(api).request(new HttpCallback<HttpData<List<RechargeAvailBankApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<RechargeAvailBankApi.Bean>> result) {
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    mRechargeAvailBankList = result.getData();
                }
            }
        });
    }

    /**
     * Clears mConfigLoaded, then stores the config and picks the first no-KYC entry whose currency
     * exactly matches the account's base currency. onEnd always marks the config loaded and
     * redraws, so DC0 screens unblock even on failure and then use the rate without the float-up.
     */
    private void requestRechargeConfig() {
        if (!UserUtil.getInstance().isLoggedIn() || mAccountEntity == null) {
            toast(R.string.load_userinfo_fail);
            return;
        }
        mConfigLoaded = false;
        final GetRequest request = EasyHttp.get(RechargeActivity.this);
        final DepositConfigApi api = new DepositConfigApi();
        api.setAccountId(mAccountEntity.getId());
        request
                .api(api)
                .request(new HttpCallback<HttpData<DepositConfigApi.Bean>>(RechargeActivity.this) {
                    @Override
                    public void onSucceed(HttpData<DepositConfigApi.Bean> result) {
                        mDepositConfig = result.getData();
                        // Reset before the search so a limit from a previously selected account
                        // can't carry over.
                        mNoKycLimit = null;
                        if (result.getData() != null) {
                            if (result.getData().getNoKycLimit() != null) {
                                for (DepositConfigApi.Bean.NoKycLimit noKycLimit : result.getData().getNoKycLimit()) {
                                    if (noKycLimit.getCurrency().equals(mAccountEntity.getBaseCurrency())) {
                                        mNoKycLimit = noKycLimit;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onEnd(okhttp3.Call call) {
                        super.onEnd(call);
                        mConfigLoaded = true;
                        refreshPspChannelInfo();
                        checkTopTips();
                    }
                });
    }

    /**
     * Refuses a null account or channel with a toast instead of opening the screen. A non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, AccountEntity account, PspChannelListEntity.ListBean pspChannel) {
        if (account == null) {
            Toaster.showLong(R.string.no_accounts_info);
            return;
        }
        if (pspChannel == null) {
            Toaster.showLong(R.string.please_select_psp);
            return;
        }
        Intent intent = new Intent(context, RechargeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_KEY, account);
        intent.putExtra(INTENT_PSP_CHANNEL_KEY, pspChannel);
        context.startActivity(intent);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Reloads the user's banks on every resume for the user-bank channel, which also covers the
     * first load and picks up accounts added on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (requiresUserBank()) {
            requestUserWithdrawBanks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEvvalioSDK != null) {
            mEvvalioSDK = null;
        }
    }

}

/*
 * Drives a screen that withdraws money from one trading account to a bank card, a wallet or a U放卡
 * card. initData resolves the account id, then chained network callbacks fill shared fields in
 * order: account details, the supported currency list, per-currency withdrawable balances, and
 * finally payment channels, fee and limits, and the exchange rate. Edits to the amount are
 * debounced by 500 ms before the fee and MAM fee are recalculated. The received amount is always
 * (amount − fee − MAM fee) × withdraw rate. Submitting runs local checks, a server limit check, a
 * confirm popup and a verification popup before the withdraw request is posted and the result
 * screen opens.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.BankEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CurrencyEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.entity.PaymentListEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.entity.WithdrawBalanceEntity;
import com.obvitec.cpt.entity.WithdrawFreeCountEntity;
import com.obvitec.cpt.http.cptapi.AccountTradeApi;
import com.obvitec.cpt.http.cptapi.CurrencyV2Api;
import com.obvitec.cpt.http.cptapi.DepositWithdrawCurrencyApi;
import com.obvitec.cpt.http.cptapi.MyPaymentApi;
import com.obvitec.cpt.http.cptapi.WalletSOPApi;
import com.obvitec.cpt.http.cptapi.WithdrawAddApi;
import com.obvitec.cpt.http.cptapi.WithdrawBalanceApi;
import com.obvitec.cpt.http.cptapi.WithdrawCheckIgnoreApi;
import com.obvitec.cpt.http.cptapi.WithdrawCheckLimitApi;
import com.obvitec.cpt.http.cptapi.WithdrawFreeCountApi;
import com.obvitec.cpt.http.cptapi.WithdrawPositionsApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.dialog.IKnowDialog;
import com.obvitec.cpt.ui.dialog.WithdrawCheckInfoDialog;
import com.obvitec.cpt.ui.parentcenter.AccountTransactionActivity;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.ui.popup.CurrencyListBottomPopup;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.ui.popup.SelectPaymentBottomPopup;
import com.obvitec.cpt.ui.popup.WalletAddrCheckBottomPopup;
import com.obvitec.cpt.ui.popup.WithdrawConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.WithdrawNoKycBottomPopup;
import com.obvitec.cpt.ui.popup.WithdrawNoPaymentBottomPopup;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.XXTEA;
import com.obvitec.cpt.util.inputfilter.DecimalDigitsInputFilter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Most fields are filled by asynchronous callbacks and may still be null when a click arrives, so
 * handlers check the entities they need. Fee and MAM fee are kept as decimal strings so they can
 * be fed straight into BigDecimal.
 */
public class WithdrawActivity extends AppActivity {
    /**
     * Extra keys read back in initData. The type, payment and currency extras are only set by the
     * four-argument start, and initData treats them as a one-shot preselection.
     */
    private static final String INTENT_TYPE_KEY = "type_key";
    private static final String INTENT_PAYMENT_KEY = "payment_key";
    private static final String INTENT_CURRENCY_KEY = "currency_key";
    private static final String INTENT_ACCOUNT_KEY = "account_key";
    private static final String INTENT_IS_AGENT_KEY = "is_agnet_key";
    //默认值 0, 银行卡 1，钱包 2,U放卡 3
    public static final int TYPE_BANKCARD = 1;
    public static final int TYPE_WALLET = 2;
    public static final int TYPE_UCARD = 3;

    private Toolbar mTbTitle;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private AppCompatImageView mIvBill;
    private AppCompatButton mBtnConfirm;

    private TextView mItemAccountName;
    private TextView mItemAccountType;
    private ImageView mItemAccountSwap;
    private TextView mItemAccountBalance;
    private TextView mItemAccountBalanceUnit;
    private View mWithdrawMaxValueDivider;
    private TextView mWithdrawMaxValue;
    private TextView mWithdrawAccountUnit;
    private TextView mWithdrawLimit;
    private TextView mWithdrawExchangeRate;
    private ShapeLinearLayout mWithdrawChannelLayout;
    private TextView mItemTitle;
    private EditText mWithdrawAmount;
    private TextView mWithdrawAvailable;
    private TextView mWithdrawAccountBalance;
    private TextView mWithdrawFee;
    private TextView mReceivedAmount;
    private ShapeTextView mMAMTag;

    private RecyclerView mWithdrawPaymentCurrencyRv;
    private WithdrawCurrencyAdapter mWithdrawPaymentAdapter;

    /**
     * Starts as true and stays true until WalletSOPApi reports a status. For USDT it decides
     * whether SelectWalletActivity or SelectWalletDirectActivity opens.
     */
    private boolean mIsWalletSOPEnabled = true;
    /**
     * These three preselection values come from the intent. They are cleared once consumed, so
     * later currency or channel refreshes do not apply them again.
     */
    private int mTypeInit = 0;
    private String mPaymentInit;
    private String mCurrencyInit;

    /**
     * Changes when the user picks another account in the account popup. Responses for an older id
     * are dropped by the id comparison in requestAccountTrade.
     */
    private String mAccountId;
    private AccountEntity mTradeAccount;
    private WithdrawFreeCountEntity mWithdrawFreeCountEntity;
    private WithdrawBalanceEntity mWithdrawBalanceEntity;
    private String mCurrentCurrency;
    /**
     * Holds currency codes, with the U放卡 label string appended as the last entry. It backs both
     * the horizontal chip adapter and the currency bottom popup.
     */
    private List<String> mSupportCurrencyList = new ArrayList<>();

    private PaymentListEntity mMyPaymentListEntity;
    /**
     * Held as strings and parsed with BigDecimal wherever the received amount is derived. "0" is
     * the neutral value whenever no amount or fee is known.
     */
    private String mFee = "0";
    private String mMamFee = "0";
    private ShapeLinearLayout mCurrencyMore;
    private CurrencyEntity mCurrencyEntity;
    /**
     * A null value means no channel is chosen. Confirm then shows the no-payment popup instead of
     * running the server check.
     */
    private PaymentWayEntity mCurrentPaymentWay;
    /**
     * Rebuilt from scratch for the current currency by dealMyPaymentChannels. The selection
     * listeners can append entries to it.
     */
    private List<PaymentWayEntity> mPaymentWayList = new ArrayList<>();
    /**
     * Set while the payment list is rebuilt when a card or wallet with audit status 1 exists. It
     * is passed to the no-payment popup.
     */
    private boolean mHasCheckingPayment;

    private LinearLayout mWithdrawMamFeeLayout;
    private TextView mWithdrawMamFee;

    private LinearLayout mWithdrawMamFeeRateLayout;
    private TextView mWithdrawMamFeeRate;

    private LinearLayout mRateLayout;

    /**
     * Switches the title, the bill icon and its target, the account label (id instead of login),
     * and the account list shown in the swap popup.
     */
    private boolean isAgent = false;
    private WithdrawNoKycBottomPopup mNoKycBottomPopup;

    /**
     * Opens the screen for a given account. When the context is not an Activity, Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity, which is why the flag is added.
     */
    public static void start(Context context, String accountId, boolean isAgent) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_KEY, accountId);
        intent.putExtra(INTENT_IS_AGENT_KEY, isAgent);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument variant, but without the agent extra, so initData reads isAgent
     * as false.
     */
    public static void start(Context context, String accountId) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_KEY, accountId);
        context.startActivity(intent);
    }

    /**
     * 进入提现页
     *
     * @param context   context
     * @param type      类型 TYPE_BANKCARD = 1;TYPE_WALLET = 2;TYPE_UCARD = 3;
     * @param paymentId 银行卡/钱包，按末四位匹配
     * @param currency  币种
     */
    public static void start(Context context, int type, String paymentId, String currency) {
        // No account id is put here, so initData falls back to the user's active account. The
        // payment id is later matched on its last four characters.
        Intent intent = new Intent(context, WithdrawActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_TYPE_KEY, type);
        intent.putExtra(INTENT_PAYMENT_KEY, paymentId);
        intent.putExtra(INTENT_CURRENCY_KEY, currency);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_withdraw;
    }

    @Override
    public void initView() {
        mTbTitle = findViewById(R.id.tb_withdraw_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIvBill = findViewById(R.id.iv_withdraw_bill);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mItemAccountName = findViewById(R.id.item_account_name);
        mItemAccountType = findViewById(R.id.item_account_type);
        mItemAccountSwap = findViewById(R.id.item_account_swap);
        mItemAccountBalance = findViewById(R.id.item_account_balance);
        mItemAccountBalanceUnit = findViewById(R.id.item_account_balance_unit);
        mWithdrawMaxValueDivider = findViewById(R.id.withdraw_max_divider);
        mWithdrawMaxValue = findViewById(R.id.withdraw_max_value);
        mWithdrawAccountUnit = findViewById(R.id.withdraw_account_unit);
        mWithdrawLimit = findViewById(R.id.withdraw_limit);
        mWithdrawExchangeRate = findViewById(R.id.withdraw_exchange_rate);
        mWithdrawChannelLayout = findViewById(R.id.withdraw_channel_ll);
        mItemTitle = findViewById(R.id.item_title);
        mWithdrawAmount = findViewById(R.id.withdraw_amount);
        mWithdrawAvailable = findViewById(R.id.withdraw_available);
        initWithdrawAvailableTip();
        mWithdrawAccountBalance = findViewById(R.id.account_balance);
        mWithdrawFee = findViewById(R.id.withdraw_fee);

        mWithdrawMamFee = findViewById(R.id.withdraw_mam_fee);
        mWithdrawMamFeeLayout = findViewById(R.id.withdraw_mam_fee_layout);

        mWithdrawMamFeeRate = findViewById(R.id.withdraw_mam_fee_rate);
        mWithdrawMamFeeRateLayout = findViewById(R.id.withdraw_mam_fee_rate_layout);

        mReceivedAmount = findViewById(R.id.got_amount);
        mMAMTag = findViewById(R.id.mam_tag);
        mWithdrawPaymentCurrencyRv = findViewById(R.id.withdraw_payment_way_recycler);
        mRateLayout = findViewById(R.id.rate_layout);
        mCurrencyMore = findViewById(R.id.currency_more);
        // The check-now button opens the wallet address popup whenever the entry is visible.
        // Visibility is handled separately in updateWalletAddrCheckEntry.
        findViewById(R.id.btn_wallet_addr_check_now).setOnClickListener(v -> WalletAddrCheckBottomPopup.show(this));
        findViewById(R.id.wallet_addr_check_entry).setVisibility(View.GONE);
        // The adapter starts empty. requestWithdrawBalance fills it with setNewData once the
        // current currency is known.
        mWithdrawPaymentAdapter = new WithdrawCurrencyAdapter(null);
        mWithdrawPaymentCurrencyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mWithdrawPaymentCurrencyRv.setAdapter(mWithdrawPaymentAdapter);
        // 设置输入过滤，最多两位小数
        mWithdrawAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        mWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs after every edit, including the text set by the max button. The fee request is
            // debounced: typing "1", "12", "125" quickly removes the pending runnable each time,
            // so only one request fires, 500 ms after the last change.
            @Override
            public void afterTextChanged(Editable s) {
                // An empty amount resets both fees to "0" and clears the fee and received fields
                // at once. Otherwise stale values from the previous amount would stay on screen
                // until the debounce fires.
                if (TextUtils.isEmpty(mWithdrawAmount.getText())) {
                    mFee = "0";
                    mMamFee = "0";
                    mReceivedAmount.setText(null);
                    mWithdrawFee.setText(null);
                    mWithdrawMamFee.setText(null);
                    mWithdrawAmount.setTypeface(Typeface.DEFAULT);
                } else {
                    mWithdrawAmount.setTypeface(Typeface.DEFAULT_BOLD);
                }
                removeCallbacks(mCheckFeeRunnable);
                postDelayed(mCheckFeeRunnable, 500L);
            }
        });
        ImmersionBar.setTitleBar(this, mTbTitle);
        // All of these views route to this activity's onClick, which tells them apart by identity.
        setOnClickListener(mIvBack, mWithdrawMaxValue, mWithdrawChannelLayout, mBtnConfirm, mItemAccountSwap, mIvBill, mCurrencyMore);
    }

    /**
     * A status of 0 enables the wallet-select flow; any other status disables it. Null data or a
     * failed request leaves the current value, which is true on first load.
     */
    private void checkWalletSOPEnabled() {
        EasyHttp.get(this)
                .api(new WalletSOPApi())
                .request(new HttpCallback<HttpData<WalletSOPApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WalletSOPApi.Bean> result) {
                        if (result.getData() != null) {
                            mIsWalletSOPEnabled = result.getData().getStatus() == 0;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void initData() {
        mAccountId = getIntent().getStringExtra(INTENT_ACCOUNT_KEY);
        isAgent = getIntent().getBooleanExtra(INTENT_IS_AGENT_KEY, false);
        if (TextUtils.isEmpty(mAccountId)) {
            AccountEntity activeAccount = UserUtil.getInstance().getActiveAccount();
            mAccountId = activeAccount == null ? null : activeAccount.getId();
        }

        if (TextUtils.isEmpty(mAccountId)) {
            toast(R.string.no_accounts_info);
            finish();
            return;
        }
        UserInfoEntity userInfoEntity = UserUtil.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            toast(R.string.load_userinfo_fail);
            finish();
            return;
        }
        mTypeInit = getIntent().getIntExtra(INTENT_TYPE_KEY, 0);
        mPaymentInit = getIntent().getStringExtra(INTENT_PAYMENT_KEY);
        mCurrencyInit = getIntent().getStringExtra(INTENT_CURRENCY_KEY);

        // In agent mode the bill icon leads to the account transaction page instead of the bill
        // list (see onClick).
        if (isAgent) {
            mTvTitle.setText(R.string.parent_center_finance_detail_nav_withdraw);
            mIvBill.setImageResource(R.drawable.svg_icon_parent_center_menu);
        } else {
            mIvBill.setImageResource(R.mipmap.bill_list);
        }

        checkWalletSOPEnabled();

        requestAccountTrade();

        // The popup is shown after requests are started, so data may still load behind it.
        // Dismissing the popup finishes the activity.
        if (userInfoEntity.getKycStatus() != 2) {
            showNoKycPopup(userInfoEntity.getKycStatus());
        }
    }

    /**
     * Builds the label as the string, a space and U+FFFC, the object replacement character. Both
     * the image span and the clickable span cover only that last character, so only the info icon
     * opens the explanation dialog. LinkMovementMethod is needed for ClickableSpan to receive
     * taps, and a highlight color of 0 suppresses the tap tint.
     */
    private void initWithdrawAvailableTip() {
        TextView withdrawAvailableTip = findViewById(R.id.withdraw_available_key);
        String plainString = getString(R.string.available_withdraw) + " \uFFFC";
        SpannableString spannableString = new SpannableString(plainString);
        int imageSpanIndex = spannableString.length() - 1;
        Drawable drawable = getDrawable(R.mipmap.info_gray);
        // ImageSpan draws nothing useful without bounds, so the drawable is sized to a 16 dp
        // square before wrapping it.
        int dp16 = getResources().getDimensionPixelSize(R.dimen.dp_16);
        drawable.setBounds(0, 0, dp16, dp16);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        spannableString.setSpan(imageSpan, imageSpanIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                new IKnowDialog.Builder<>(WithdrawActivity.this)
                        .setTitleText(R.string.withdraw_available_desc)
                        .show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, imageSpanIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        withdrawAvailableTip.setText(spannableString);
        withdrawAvailableTip.setMovementMethod(LinkMovementMethod.getInstance());
        withdrawAvailableTip.setHighlightColor(0);
    }

    /**
     * Compares the string form of the financial account's id with mAccountId. It returns false
     * when no financial account is stored.
     */
    private boolean isFinancialAccount() {
        FinancialAccountEntity financialAccountEntity = UserUtil.getInstance().getFinancialAccount();
        return financialAccountEntity != null && String.valueOf(financialAccountEntity.getAccountId()).equals(mAccountId);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Fills the account header in one of three layouts: financial account, STOCK-tagged account,
     * or trading/agent account. It needs a logged-in user and a loaded mTradeAccount, otherwise it
     * only toasts. It ends by setting the amount unit and recomputing the MAM fee for the new
     * account.
     */
    private void refreshAccountInfo() {
        if (!UserUtil.getInstance().isLoggedIn() || mTradeAccount == null) {
            toast(R.string.load_userinfo_fail);
            return;
        }

        boolean financialAccount = isFinancialAccount();
        if (financialAccount) {
            FinancialAccountEntity financialAccountEntity = UserUtil.getInstance().getFinancialAccount();
            mMAMTag.setVisibility(View.GONE);
            mItemAccountName.setVisibility(View.VISIBLE);
            mItemAccountName.setText(financialAccountEntity != null ? financialAccountEntity.getWithdrawAccountCode() : "");
            mItemAccountType.setText(getString(R.string.financial_account_name));
            mItemAccountType.setVisibility(View.INVISIBLE);
            mItemAccountBalance.setText(FormatUtil.formatBalance(mTradeAccount.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mTradeAccount.getBaseCurrency());
        } else if ("STOCK".equalsIgnoreCase(mTradeAccount.getTag())) {
            mMAMTag.setVisibility(View.GONE);
            mItemAccountName.setVisibility(View.GONE);
            // The name view is hidden in this branch, but its text is still set so it holds the
            // current account number.
            mItemAccountName.setText(String.valueOf(isAgent ? mTradeAccount.getId() : mTradeAccount.getLogin()));
            mItemAccountType.setText(getString(R.string.stock_account));
            mItemAccountType.setVisibility(View.INVISIBLE);
            mItemAccountBalance.setText(FormatUtil.formatBalance(mTradeAccount.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mTradeAccount.getBaseCurrency());
        } else {
            mMAMTag.setVisibility(View.VISIBLE);
            // For accountType 1 the tag shows the platform name; for any other type it shows the
            // agent-account string.
            mMAMTag.setText(mTradeAccount.getAccountType() == 1 ? mTradeAccount.getPlatformName() : getString(R.string.parent_center_promotion_row_agent_account));
            mItemAccountName.setVisibility(View.VISIBLE);
            // MAM accounts get a "MAM-" prefix; for example, login 12345 becomes "MAM-12345". In
            // agent mode the account id is used instead of the login.
            mItemAccountName.setText(mTradeAccount.isMamAccount()
                    ? "MAM-" + (isAgent ? mTradeAccount.getId() : mTradeAccount.getLogin())
                    : String.valueOf(isAgent ? mTradeAccount.getId() : mTradeAccount.getLogin()));
            mItemAccountType.setText(mTradeAccount.isMamAccount()
                    ? getString(R.string.subaccount)
                    : (isAgent ? "" : mTradeAccount.getBusinessTypeName()));
            mItemAccountType.setVisibility(mTradeAccount.isMamAccount() ? View.VISIBLE : View.INVISIBLE);
            mItemAccountBalance.setText(FormatUtil.formatBalance(mTradeAccount.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mTradeAccount.getBaseCurrency());
        }
        mWithdrawAccountUnit.setText(mTradeAccount.getBaseCurrency());
        refreshMamFee();
    }

    /**
     * Returns early while a previous KYC popup is still showing, so repeated calls do not stack
     * popups. On confirm, status 0 opens registration completion, 1 opens the demo splash with
     * "demo", and 3 just closes the screen; each of these finishes this activity. For any other
     * status onConfirm does nothing. Any dismissal finishes the activity as well.
     */
    private void showNoKycPopup(int kycStatus) {
        if (mNoKycBottomPopup != null && mNoKycBottomPopup.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        WithdrawNoKycBottomPopup popup = new WithdrawNoKycBottomPopup(this, kycStatus, new WithdrawNoKycBottomPopup.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                if (kycStatus == 0) {
                    RegistCompleteActivity.start(getContext(), null);
                    finish();
                    return;
                }
                if (kycStatus == 1) {
                    DemoSplashActivity.start(getContext(), "demo");
                    finish();
                    return;
                }
                if (kycStatus == 3) {
                    finish();
                }
            }

            @Override
            public void onDismiss() {
                finish();
            }

        });
        // The builder's PopupInfo is attached to the popup so that the flags set above apply to
        // it.
        popup.popupInfo = builder.popupInfo;
        popup.show();
        mNoKycBottomPopup = popup;
    }

    /**
     * Loads the account for mAccountId. A response whose id no longer equals mAccountId is
     * ignored, which covers a switch to another account while the request was in flight. On a
     * match it refreshes the header, asks whether the max button may show, and then either reuses
     * the cached currency list or fetches it. Both paths end in requestWithdrawBalance.
     */
    private void requestAccountTrade() {
        if (TextUtils.isEmpty(mAccountId)) {
            return;
        }
        AccountTradeApi api = new AccountTradeApi();
        api.setAccountId(mAccountId);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> result) {
                        if (result == null || result.getData() == null) {
                            toast(R.string.no_accounts_info);
                            return;
                        }
                        if (mAccountId.equals(result.getData().getId())) {
                            mTradeAccount = result.getData();
                            // The rate row is hidden only when the payment currency equals the
                            // account's base currency. On first load mCurrentCurrency is still
                            // null, so the row stays visible.
                            mRateLayout.setVisibility(mTradeAccount != null && mTradeAccount.getBaseCurrency().equals(mCurrentCurrency) ? View.GONE : View.VISIBLE);
                            refreshAccountInfo();
                            requestHoldList();

                            // The cached list gets the U放卡 label appended. The "more" button
                            // appears at five or more entries, label included; for example, four
                            // cached codes plus the label make five and show it.
                            mSupportCurrencyList = UserUtil.getInstance().getRechargeWithdrawCurrencies();
                            if (mSupportCurrencyList != null && mSupportCurrencyList.size() > 0) {
                                mSupportCurrencyList.add(getString(R.string.cpt_u_card));
                                mCurrencyMore.setVisibility(mSupportCurrencyList.size() >= 5 ? View.VISIBLE : View.GONE);
                                requestWithdrawBalance();
                            } else {
                                requestSupportCurrency();
                            }
                        }
                    }
                });
    }

    /**
     * Stores the fetched list through UserUtil first, then appends the U放卡 label and applies the
     * same five-entry threshold for the "more" button. It continues to requestWithdrawBalance only
     * when data came back.
     */
    private void requestSupportCurrency() {
        EasyHttp.get(this)
                .api(new DepositWithdrawCurrencyApi())
                .request(new HttpCallback<HttpData<List<String>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<String>> result) {
                        if (result != null && result.getData() != null) {
                            UserUtil.getInstance().saveRechargeWithdrawCurrencies(result.getData());

                            mSupportCurrencyList = result.getData();
                            mSupportCurrencyList.add(getString(R.string.cpt_u_card));
                            if (mSupportCurrencyList != null && mSupportCurrencyList.size() >= 5) {
                                mCurrencyMore.setVisibility(View.VISIBLE);
                            } else {
                                mCurrencyMore.setVisibility(View.GONE);
                            }
                            requestWithdrawBalance();
                        }
                    }
                });

    }

    /**
     * Needs a non-null per-currency list in the response, otherwise nothing happens. It picks the
     * current currency in this order: the U放卡 label if the intent asked for it; otherwise the
     * intent currency if it appears in both the support list and the balance list; otherwise any
     * already selected currency; otherwise the first supported entry. It then triggers channels,
     * available balance, fee, rate and the wallet entry for that currency.
     */
    private void requestWithdrawBalance() {
        if (TextUtils.isEmpty(mAccountId)) {
            return;
        }
        WithdrawBalanceApi api = new WithdrawBalanceApi();
        api.setAccountId(mAccountId);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<WithdrawBalanceEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<WithdrawBalanceEntity> result) {
                        if (result != null && result.getData() != null && result.getData().getCurrencyWithdrawList() != null) {
                            mWithdrawBalanceEntity = result.getData();
                            // 如果存在 U放卡 并且 初始币种为 U放卡 则 选择
                            if (mSupportCurrencyList.contains(getString(R.string.cpt_u_card)) &&
                                    mCurrencyInit != null && mCurrencyInit.equalsIgnoreCase(getString(R.string.cpt_u_card))) {
                                mCurrentCurrency = getString(R.string.cpt_u_card);
                                // The intent currency is cleared once used, so this branch only
                                // applies on the first successful load.
                                mCurrencyInit = null;
                            } else {
                                // The support list is checked with exact case, but the intent
                                // currency matches case-insensitively. For example, intent "usd"
                                // against balance entry "USD" selects "usd" as written in the
                                // intent.
                                for (WithdrawBalanceEntity.CurrencyWithdraw temp : result.getData().getCurrencyWithdrawList()) {
                                    if (mSupportCurrencyList.contains(temp.getCurrency()) && !TextUtils.isEmpty(mCurrencyInit) && temp.getCurrency().equalsIgnoreCase(mCurrencyInit)) {
                                        mCurrentCurrency = mCurrencyInit;
                                        mCurrencyInit = null;
                                    }
                                }
                            }

                            // Both callers append the U放卡 label before calling here, so the list
                            // has at least one entry when the fallback index 0 is read.
                            if (mCurrentCurrency == null) {
                                mCurrentCurrency = mSupportCurrencyList.get(0);
                            }
                            // The same list instance is handed to the adapter, so later changes to
                            // mSupportCurrencyList refer to the shown data until it is replaced.
                            mWithdrawPaymentAdapter.setNewData(mSupportCurrencyList);

                            // Payment channels depend on mCurrentCurrency, so this must run after
                            // the currency is chosen above.
                            requestMyPaymentChannels();
                            refreshWithdrawAvailable();

                            requestFeeAndMinMax();

                            mRateLayout.setVisibility(mTradeAccount.getBaseCurrency().equals(mCurrentCurrency) ? View.GONE : View.VISIBLE);
                            requestRate(mCurrentCurrency);

                            updateWalletAddrCheckEntry();
                        }
                    }
                });
    }

    /**
     * The balance row shows the overall withdraw balance. The available row shows the overall
     * withdrawable amount for U放卡, and otherwise the matching per-currency entry, compared
     * case-insensitively. It shows "0.00" when the list is empty or has no entry for the currency.
     * Every figure is suffixed with the base currency and no space.
     */
    private void refreshWithdrawAvailable() {
        if (mWithdrawBalanceEntity == null || mTradeAccount == null) {
            return;
        }
        mWithdrawAccountBalance.setText(FormatUtil.formatBalance(mWithdrawBalanceEntity.getBalance()) + mTradeAccount.getBaseCurrency());
        if (mCurrentCurrency.equalsIgnoreCase(getString(R.string.cpt_u_card))) {
            mWithdrawAvailable.setText(FormatUtil.formatBalance(mWithdrawBalanceEntity.getCanWithdrawBalance()) + mTradeAccount.getBaseCurrency());
            return;
        }

        if (mWithdrawBalanceEntity.getCurrencyWithdrawList() == null || mWithdrawBalanceEntity.getCurrencyWithdrawList().isEmpty()) {
            mWithdrawAvailable.setText("0.00" + mTradeAccount.getBaseCurrency());
            return;
        }
        for (WithdrawBalanceEntity.CurrencyWithdraw temp : mWithdrawBalanceEntity.getCurrencyWithdrawList()) {
            if (temp.getCurrency().equalsIgnoreCase(mCurrentCurrency)) {
                mWithdrawAvailable.setText(FormatUtil.formatBalance(temp.getCanWithdrawBalance()) + mTradeAccount.getBaseCurrency());
                return;
            }
        }
        mWithdrawAvailable.setText("0.00" + mTradeAccount.getBaseCurrency());
    }

    /**
     * U放卡 is sent to the server as "USDT", and an empty amount is sent as "0" so fees and limits
     * can still be returned before the user types. A null response keeps the previous entity, and
     * the refresh runs either way.
     */
    private void requestFeeAndMinMax() {
        WithdrawFreeCountApi api = new WithdrawFreeCountApi();
        api.setPayCurrency(mCurrentCurrency != null && mCurrentCurrency.equalsIgnoreCase(getString(R.string.cpt_u_card)) ? "USDT" : mCurrentCurrency);
        api.setAccountId(mAccountId);
        api.setWithdrawAmount(TextUtils.isEmpty(mWithdrawAmount.getText()) ? "0" : mWithdrawAmount.getText().toString());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<WithdrawFreeCountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<WithdrawFreeCountEntity> result) {
                        if (result != null && result.getData() != null) {
                            mWithdrawFreeCountEntity = result.getData();
                        }
                        refreshFeeAndMinMax();
                    }
                });
    }

    /**
     * Derives the fee, the min/max label, and the amount hint and tag. The tag stores the
     * effective minimum as a string, which confirm reads back. After that it applies the U放卡 and
     * ERC20 fee overrides and recomputes the received amount with the current rate.
     */
    private void refreshFeeAndMinMax() {
        if (mWithdrawFreeCountEntity == null) {
            mFee = "0";
            // Without limits from the server, the fee, limits and minimum all fall back to zero.
            // The tag "0" then adds no minimum beyond the server minimum at confirm.
            mWithdrawLimit.setText(getString(R.string.min_max_unit, "0", "0", mTradeAccount.getBaseCurrency()));
            mWithdrawAmount.setHint(getString(R.string.min_without_fee, "0.00"));
            mWithdrawAmount.setTag("0");
        } else {
            // An empty formatted fee falls back to "0" so that the later BigDecimal subtraction
            // still parses.
            mFee = !TextUtils.isEmpty(FormatUtil.formatBalance(mWithdrawFreeCountEntity.getFee()))
                    ? FormatUtil.formatBalance(mWithdrawFreeCountEntity.getFee())
                    : "0";
            mWithdrawLimit.setText(getString(R.string.min_max_unit,
                    FormatUtil.formatBalance(mWithdrawFreeCountEntity.getSingleMinWithdraw()),
                    FormatUtil.formatBalance(mWithdrawFreeCountEntity.getSingleMaxWithdraw()),
                    mTradeAccount.getBaseCurrency()));
            try {
                BigDecimal bigDecimalMin = mWithdrawFreeCountEntity.getSingleMinWithdrawDecimal();
                mWithdrawFreeCountEntity.getSingleMaxWithdrawDecimal();
                BigDecimal bigDecimalMinPayCurrency = mWithdrawFreeCountEntity.getSingleMinWithdrawByPayCurrencyDecimal();

                // With no positive pay-currency minimum, the base-currency minimum is rounded up
                // to cents. For example, 10.001 becomes 10.01 with ROUND_CEILING.
                if (bigDecimalMinPayCurrency == null || bigDecimalMinPayCurrency.compareTo(BigDecimal.ZERO) <= 0) {
                    mWithdrawAmount.setHint(getString(R.string.min_without_fee, bigDecimalMin.setScale(2, BigDecimal.ROUND_CEILING).toPlainString()));
                    mWithdrawAmount.setTag(bigDecimalMin.setScale(2, BigDecimal.ROUND_CEILING).toPlainString());
                } else {
                    // Converts the pay-currency minimum into base currency only when the loaded
                    // rate quote matches the current currency (USDT counts for U放卡). Example: base
                    // min 10, pay min 700, rate 7.1 gives 700/7.1 = 98.59154930, the larger of the
                    // two is 98.59154930, and the ceiling gives "98.60". If the quote does not
                    // match, the hint and tag stay unchanged.
                    if (mCurrencyEntity != null && (mCurrencyEntity.getQuote().equals(mCurrentCurrency) || (mCurrencyEntity.getQuote().equals("USDT") && mCurrentCurrency.equalsIgnoreCase(getString(R.string.cpt_u_card))))) {
                        BigDecimal tempMin = bigDecimalMinPayCurrency.divide(new BigDecimal(mCurrencyEntity.getWithdrawRate()), 8, BigDecimal.ROUND_HALF_UP);
                        BigDecimal bigDecimalMinCur = BigDecimalUtils.getMax(bigDecimalMin, tempMin);
                        mWithdrawAmount.setHint(getString(R.string.min_without_fee, bigDecimalMinCur.setScale(2, BigDecimal.ROUND_CEILING).toPlainString()));
                        mWithdrawAmount.setTag(bigDecimalMinCur.setScale(2, BigDecimal.ROUND_CEILING).toPlainString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // U放卡 fees are computed locally as feeRate × amount, floored to cents. For example, 0.015
        // × 100 = 1.500, which becomes "1.50". If the amount or rate does not parse, for instance
        // when the amount is empty, the fee stays at 0 and shows "0.00".
        if (mCurrentPaymentWay != null && mCurrentPaymentWay.type == TYPE_UCARD) {
            BigDecimal fee = BigDecimal.ZERO;
            try {
                fee = new BigDecimal(mCurrentPaymentWay.feeRate).multiply(new BigDecimal(mWithdrawAmount.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFee = fee.setScale(2, BigDecimal.ROUND_FLOOR).toPlainString();
            mWithdrawFee.setText(mFee + mTradeAccount.getBaseCurrency());
        }
        // ERC20 wallets, matched case-insensitively on the network, take the server's total fee in
        // place of the single fee, both for display and for the received calculation.
        if (mCurrentPaymentWay != null && mCurrentPaymentWay.type == TYPE_WALLET && mCurrentPaymentWay.network.equalsIgnoreCase("erc20") && mWithdrawFreeCountEntity != null) {
            mFee = mWithdrawFreeCountEntity.getTotalFee();
            mWithdrawFee.setText(mWithdrawFreeCountEntity.getTotalFee() + mTradeAccount.getBaseCurrency());
        } else {
            mWithdrawFee.setText(mFee + mTradeAccount.getBaseCurrency());
        }
        // The received amount is (amount − fee − MAM fee) × withdraw rate, rounded half up to
        // cents. Example: 100 − 1.50 − 2.00 = 96.50, and 96.50 × 7.1 = 685.15. A CNY quote is then
        // rounded to whole units, which gives "685". A parse failure clears the field.
        if (!TextUtils.isEmpty(mWithdrawAmount.getText()) && mCurrencyEntity != null) {
            try {
                BigDecimal receiveAmount = new BigDecimal(mWithdrawAmount.getText().toString())
                        .subtract(new BigDecimal(mFee))
                        .subtract(new BigDecimal(mMamFee))
                        .multiply(new BigDecimal(mCurrencyEntity.getWithdrawRate()))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                String receiveText = receiveAmount.toPlainString();
                if (mCurrencyEntity.getQuote().equalsIgnoreCase("CNY")) {
                    receiveText = receiveAmount.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
                mReceivedAmount.setText(receiveText + mCurrencyEntity.getQuote());
            } catch (Exception e) {
                e.printStackTrace();
                mReceivedAmount.setText(null);
            }
        } else {
            mReceivedAmount.setText(null);
        }
    }

    /**
     * Computes the MAM fee as agentRate percent of the amount, rounded half up to cents. For
     * example, rate "2" and amount 100 give 2 × 0.01 × 100 = "2.00". Non-MAM accounts, an empty
     * amount, a missing rate or a parse error all give "0". The fee and rate rows are shown only
     * for MAM accounts.
     */
    private void refreshMamFee() {
        if (mTradeAccount == null) {
            mMamFee = "0";
            mWithdrawMamFee.setText("--");
            mWithdrawMamFeeLayout.setVisibility(View.GONE);
            mWithdrawMamFeeRate.setText("--%");
            mWithdrawMamFeeRateLayout.setVisibility(View.GONE);
        } else {
            if (mTradeAccount.isMamAccount()) {
                if (TextUtils.isEmpty(mWithdrawAmount.getText()) || TextUtils.isEmpty(mTradeAccount.getAgentRate())) {
                    mMamFee = "0";
                } else {
                    try {
                        mMamFee = new BigDecimal(mTradeAccount.getAgentRate())
                                .multiply(new BigDecimal(0.01))
                                .multiply(new BigDecimal(mWithdrawAmount.getText().toString()))
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mMamFee = "0";
                    }
                }
            } else {
                mMamFee = "0";
            }
            mWithdrawMamFee.setText(mMamFee + mTradeAccount.getBaseCurrency());
            mWithdrawMamFeeLayout.setVisibility(mTradeAccount.isMamAccount() ? View.VISIBLE : View.GONE);

            mWithdrawMamFeeRate.setText(FormatUtil.formatBalance(mTradeAccount.getAgentRate()) + "%");
            mWithdrawMamFeeRateLayout.setVisibility(mTradeAccount.isMamAccount() ? View.VISIBLE : View.GONE);
        }
        // Repeats the received-amount formula so it reflects the new MAM fee right away. The
        // result on screen comes from whichever of this method and refreshFeeAndMinMax ran last,
        // using the fee values current at that time.
        if (!TextUtils.isEmpty(mWithdrawAmount.getText()) && mCurrencyEntity != null) {
            try {
                BigDecimal receiveAmount = new BigDecimal(mWithdrawAmount.getText().toString())
                        .subtract(new BigDecimal(mFee))
                        .subtract(new BigDecimal(mMamFee))
                        .multiply(new BigDecimal(mCurrencyEntity.getWithdrawRate()))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                String receiveText = receiveAmount.toPlainString();
                if (mCurrencyEntity.getQuote().equalsIgnoreCase("CNY")) {
                    receiveText = receiveAmount.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
                mReceivedAmount.setText(receiveText + mCurrencyEntity.getQuote());
            } catch (Exception e) {
                e.printStackTrace();
                mReceivedAmount.setText(null);
            }
        } else {
            mReceivedAmount.setText(null);
        }
    }

    /**
     * Loads all of the user's cards and wallets once. dealMyPaymentChannels filters them per
     * currency, so a currency switch does not need a new request.
     */
    private void requestMyPaymentChannels() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            toast(R.string.load_userinfo_fail);
            return;
        }
        EasyHttp.get(this)
                .api(new MyPaymentApi())
                .request(new HttpCallback<HttpData<PaymentListEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<PaymentListEntity> result) {
                        if (result != null && result.getData() != null) {
                            mMyPaymentListEntity = result.getData();
                            dealMyPaymentChannels();
                        }
                    }
                });
    }


    /**
     * Rebuilds the channel list for mCurrentCurrency from the cached payment response. It keeps
     * approved entries (audit status 2) that fit the currency, flags pending ones (status 1),
     * sorts defaults first, and picks the current channel. It ends by refetching the fee, because
     * the fee depends on the chosen channel type.
     */
    private void dealMyPaymentChannels() {
        if (mMyPaymentListEntity == null || mCurrentCurrency == null) {
            return;
        }
        mHasCheckingPayment = false;
        mPaymentWayList.clear();
        if (mMyPaymentListEntity.getBanks() != null) {
            for (BankEntity temp : mMyPaymentListEntity.getBanks()) {
                // Cards of type 1 qualify for USDT, USD or the U放卡 label, and become TYPE_UCARD
                // entries; type 0 cards qualify only when their currency equals the current one.
                // For example, with "USD" current, a type-1 card is listed as a U放卡 channel.
                boolean usdt = temp.getCardType() == 1 && (mCurrentCurrency.equalsIgnoreCase("USDT") || mCurrentCurrency.equalsIgnoreCase("USD"));
                boolean uCard = temp.getCardType() == 1 && mCurrentCurrency.equalsIgnoreCase(getString(R.string.cpt_u_card));
                boolean other = temp.getCardType() == 0 && mCurrentCurrency.equalsIgnoreCase(temp.getCurrency());
                if (temp.getAuditStatus() == 2 && (usdt || uCard || other)) {
                    // For cards the argument order maps bank name to detail, currency to network,
                    // bank number to tail, bank code to extra and account holder name to title.
                    // Sort is 1 for the default card.
                    PaymentWayEntity wayEntity = new PaymentWayEntity(
                            temp.getId(),
                            temp.getCardType() == 0 ? TYPE_BANKCARD : TYPE_UCARD,
                            temp.getBankName(),
                            temp.getCurrency(),
                            temp.getBankNo(),
                            temp.getBankCode(),
                            temp.getBankUserName(),
                            temp.isDefaulted() ? 1 : 0
                    );
                    // Only type-1 cards carry a fee rate. refreshFeeAndMinMax multiplies it by the
                    // amount for TYPE_UCARD channels.
                    if (temp.getCardType() == 1) {
                        wayEntity.feeRate = temp.getRechargeFee();
                    }
                    mPaymentWayList.add(wayEntity);
                } else if (temp.getAuditStatus() == 1
                        && (temp.getCardType() == 0 && mCurrentCurrency.equalsIgnoreCase(temp.getCurrency())
                        || temp.getCardType() == 1)) {
                    mHasCheckingPayment = true;
                }
            }
        }
        if (mMyPaymentListEntity.getWalletInfo() != null
                && mMyPaymentListEntity.getWalletInfo().getWallets() != null
                && !mMyPaymentListEntity.getWalletInfo().getWallets().isEmpty()) {
            for (WalletInfoEntity.Wallets temp : mMyPaymentListEntity.getWalletInfo().getWallets()) {
                // Wallets must match the current currency by coin name. Address fills both tail
                // and title, and the protocol goes into network, which the ERC20 fee check reads.
                if (temp.getAuditStatus() == 2 && mCurrentCurrency.equalsIgnoreCase(temp.getCoinName())) {
                    PaymentWayEntity wayEntity = new PaymentWayEntity(
                            temp.getId(),
                            TYPE_WALLET,
                            temp.getCoinLabel(),
                            temp.getCoinProtocol(),
                            temp.getCoinAddress(),
                            "",
                            temp.getCoinAddress(),
                            temp.isDefaulted() ? 1 : 0
                    );
                    mPaymentWayList.add(wayEntity);
                } else if (temp.getAuditStatus() == 1) {
                    mHasCheckingPayment = true;
                }
            }
        }
        if (!mPaymentWayList.isEmpty()) {
            // 按 sort 降序排序
            Collections.sort(mPaymentWayList, new Comparator<PaymentWayEntity>() {
                @Override
                public int compare(PaymentWayEntity o1, PaymentWayEntity o2) {
                    // Sort is 0 or 1 here, so the subtraction cannot overflow. Collections.sort is
                    // stable, so among equal sorts the banks stay ahead of the wallets in
                    // insertion order.
                    return o2.sort - o1.sort;
                }
            });

            // Without a requested type or payment id, the first entry after sorting is chosen,
            // which is a default one if any exists.
            if (mTypeInit == 0 || TextUtils.isEmpty(mPaymentInit)) {
                mCurrentPaymentWay = mPaymentWayList.get(0);
            } else {
                // Only the first entry of the requested type is examined; the loop breaks there
                // whether or not its tail ends with the last four characters of the requested id.
                // For example, "6222001234" gives "1234". On a mismatch the current channel keeps
                // its previous value.
                for (PaymentWayEntity entity : mPaymentWayList) {
                    if (entity.type == mTypeInit) {
                        if (entity.tail.endsWith(mPaymentInit.substring(mPaymentInit.length() - 4))) {
                            mCurrentPaymentWay = entity;
                        }
                        break;
                    }
                }
                // The request is cleared after the first attempt, so a later currency switch falls
                // back to the first-entry rule.
                mTypeInit = 0;
                mPaymentInit = null;
            }
        } else {
            // With no usable channel the selection is dropped. Confirm then opens the no-payment
            // popup.
            mCurrentPaymentWay = null;
        }
        requestFeeAndMinMax();
        refreshPaymentUI();
    }

    /**
     * Wallets show their label followed by the address; cards show title(detail), which for cards
     * is the holder name with the bank name in brackets.
     */
    private void refreshPaymentUI() {
        if (mCurrentPaymentWay == null) {
            mItemTitle.setText("");
            return;
        }
        if (mCurrentPaymentWay.type == TYPE_WALLET) {
            mItemTitle.setText(mCurrentPaymentWay.detail + mCurrentPaymentWay.tail);
        } else {
            mItemTitle.setText(mCurrentPaymentWay.title + "(" + mCurrentPaymentWay.detail + ")");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mCurrencyMore) {
            showChooseCurrencyBottomPopup();
        } else if (view == mIvBack) {
            finish();
        } else if (view == mIvBill) {
            // 帐单
            if (isAgent) {
                AccountTransactionActivity.Companion.start(this, AccountTransactionActivity.PAGE_WITHDRAW);
            } else {
                BillActivity.start(this, 2);
            }
        } else if (view == mWithdrawChannelLayout) {
            // Channel selection needs a currency first. The U放卡 label opens the U放卡 picker with
            // "USDT", USDT opens one of two wallet pickers depending on mIsWalletSOPEnabled, and
            // any other currency opens the bank card picker for that currency. Each callback
            // reuses a listed entry of the same type and id, or builds and appends a new one, then
            // marks it selected and refreshes the fee and title.
            if (TextUtils.isEmpty(mCurrentCurrency)) {
                toast(R.string.please_select_withdraw_currency);
                return;
            }
            if (getString(R.string.cpt_u_card).equalsIgnoreCase(mCurrentCurrency)) {
                SelectUCardActivity.start(this, mAccountId,
                        mCurrentPaymentWay != null ? mCurrentPaymentWay.wayId : null,
                        "USDT",
                        new SelectUCardActivity.OnPaymentServeListener() {

                            @Override
                            public void onSelect(BankEntity bankEntity) {
                                if (mPaymentWayList != null && !mPaymentWayList.isEmpty()) {
                                    boolean found = false;
                                    for (PaymentWayEntity temp : mPaymentWayList) {
                                        // Only TYPE_UCARD entries are compared here, so a card
                                        // with the same id but listed as a bank card is not
                                        // reused.
                                        if (temp.type == TYPE_UCARD && temp.wayId.equals(bankEntity.getId())) {
                                            found = true;
                                            mCurrentPaymentWay = temp;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        PaymentWayEntity wayEntity = new PaymentWayEntity(
                                                bankEntity.getId(),
                                                bankEntity.getCardType() == 0 ? TYPE_BANKCARD : TYPE_UCARD,
                                                bankEntity.getBankName(),
                                                bankEntity.getCurrency(),
                                                bankEntity.getBankNo(),
                                                bankEntity.getBankCode(),
                                                bankEntity.getBankUserName(),
                                                bankEntity.isDefaulted() ? 1 : 0
                                        );
                                        if (bankEntity.getCardType() == 1) {
                                            wayEntity.feeRate = bankEntity.getRechargeFee();
                                        }
                                        mPaymentWayList.add(wayEntity);
                                        mCurrentPaymentWay = wayEntity;
                                    }
                                } else {
                                    PaymentWayEntity wayEntity = new PaymentWayEntity(
                                            bankEntity.getId(),
                                            bankEntity.getCardType() == 0 ? TYPE_BANKCARD : TYPE_UCARD,
                                            bankEntity.getBankName(),
                                            bankEntity.getCurrency(),
                                            bankEntity.getBankNo(),
                                            bankEntity.getBankCode(),
                                            bankEntity.getBankUserName(),
                                            bankEntity.isDefaulted() ? 1 : 0
                                    );
                                    if (bankEntity.getCardType() == 1) {
                                        wayEntity.feeRate = bankEntity.getRechargeFee();
                                    }
                                    mPaymentWayList.add(wayEntity);
                                    mCurrentPaymentWay = wayEntity;
                                }

                                // Exactly the entries that share the chosen wayId end up marked
                                // selected; all others are cleared.
                                if (mPaymentWayList != null && !mPaymentWayList.isEmpty()) {
                                    for (PaymentWayEntity temp : mPaymentWayList) {
                                        temp.selected = temp.wayId.equals(mCurrentPaymentWay.wayId);
                                    }
                                }

                                // The fee is refetched because a U放卡 or ERC20 channel changes how
                                // the fee is computed.
                                requestFeeAndMinMax();
                                refreshPaymentUI();
                            }

                            @Override
                            public void onError(String message) {
                                toast(message);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else if ("USDT".equalsIgnoreCase(mCurrentCurrency)) {
                if (mIsWalletSOPEnabled) {
                    SelectWalletActivity.start(this, mAccountId,
                            mCurrentPaymentWay != null ? mCurrentPaymentWay.wayId : null,
                            "USDT",
                            new SelectWalletActivity.OnPaymentServeListener() {
                                @Override
                                public void onSelected(WalletInfoEntity.Wallets wallet) {
                                    boolean found = false;
                                    if (mPaymentWayList != null && !mPaymentWayList.isEmpty()) {
                                        for (PaymentWayEntity temp : mPaymentWayList) {
                                            if (temp.type == TYPE_WALLET && temp.wayId.equals(wallet.getId())) {
                                                found = true;
                                                mCurrentPaymentWay = temp;
                                                break;
                                            }
                                        }
                                        if (!found) {
                                            PaymentWayEntity wayEntity = new PaymentWayEntity(
                                                    wallet.getId(),
                                                    TYPE_WALLET,
                                                    wallet.getCoinLabel(),
                                                    wallet.getCoinProtocol(),
                                                    wallet.getCoinAddress(),
                                                    "",
                                                    wallet.getCoinAddress(),
                                                    wallet.isDefaulted() ? 1 : 0
                                            );
                                            mPaymentWayList.add(wayEntity);
                                            mCurrentPaymentWay = wayEntity;
                                        }
                                    } else {
                                        PaymentWayEntity wayEntity = new PaymentWayEntity(
                                                wallet.getId(),
                                                TYPE_WALLET,
                                                wallet.getCoinLabel(),
                                                wallet.getCoinProtocol(),
                                                wallet.getCoinAddress(),
                                                "",
                                                wallet.getCoinAddress(),
                                                wallet.isDefaulted() ? 1 : 0
                                        );
                                        mPaymentWayList.add(wayEntity);
                                        mCurrentPaymentWay = wayEntity;
                                    }

                                    if (mPaymentWayList != null && !mPaymentWayList.isEmpty()) {
                                        for (PaymentWayEntity temp : mPaymentWayList) {
                                            temp.selected = temp.wayId.equals(mCurrentPaymentWay.wayId);
                                        }
                                    }

                                    requestFeeAndMinMax();
                                    refreshPaymentUI();
                                }

                                @Override
                                public void onError(String message) {
                                    toast(message);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // This picker receives no account id, current channel id or currency. Its
                    // callback handles the result the same way as the SOP wallet picker above.
                    SelectWalletDirectActivity.start(this, new SelectWalletActivity.OnPaymentServeListener() {
                        @Override
                        public void onSelected(WalletInfoEntity.Wallets wallet) {
                            boolean found = false;
                            if (mPaymentWayList != null && !mPaymentWayList.isEmpty()) {
                                for (PaymentWayEntity temp : mPaymentWayList) {
                                    if (temp.type == TYPE_WALLET && temp.wayId.equals(wallet.getId())) {
                                        found = true;
                                        mCurrentPaymentWay = temp;
                                        break;
                                    }
                                }
                                if (!found) {
                                    PaymentWayEntity wayEntity = new PaymentWayEntity(
                                            wallet.getId(),
                                            TYPE_WALLET,
                                            wallet.getCoinLabel(),
                                            wallet.getCoinProtocol(),
                                            wallet.getCoinAddress(),
                                            "",
                                            wallet.getCoinAddress(),
                                            wallet.isDefaulted() ? 1 : 0
                                    );
                                    mPaymentWayList.add(wayEntity);
                                    mCurrentPaymentWay = wayEntity;
                                }
                            } else {
                                PaymentWayEntity wayEntity = new PaymentWayEntity(
                                        wallet.getId(),
                                        TYPE_WALLET,
                                        wallet.getCoinLabel(),
                                        wallet.getCoinProtocol(),
                                        wallet.getCoinAddress(),
                                        "",
                                        wallet.getCoinAddress(),
                                        wallet.isDefaulted() ? 1 : 0
                                );
                                mPaymentWayList.add(wayEntity);
                                mCurrentPaymentWay = wayEntity;
                            }

                            if (mPaymentWayList != null && !mPaymentWayList.isEmpty()) {
                                for (PaymentWayEntity temp : mPaymentWayList) {
                                    temp.selected = temp.wayId.equals(mCurrentPaymentWay.wayId);
                                }
                            }

                            requestFeeAndMinMax();
                            refreshPaymentUI();
                        }

                        @Override
                        public void onError(String message) {
                            toast(message);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            } else {
                // Bank cards are picked for the current currency. A returned card of type 1 is
                // still built as TYPE_UCARD, but reuse only matches TYPE_BANKCARD entries.
                SelectBankCardActivity.start(this, mAccountId,
                        mCurrentPaymentWay != null ? mCurrentPaymentWay.wayId : null,
                        mCurrentCurrency,
                        new SelectBankCardActivity.OnPaymentServeListener() {
                            @Override
                            public void onBankCardSelected(BankEntity bankCard) {
                                if (mPaymentWayList != null && !mPaymentWayList.isEmpty()) {
                                    boolean found = false;
                                    for (PaymentWayEntity temp : mPaymentWayList) {
                                        if (temp.type == TYPE_BANKCARD && temp.wayId.equals(bankCard.getId())) {
                                            found = true;
                                            mCurrentPaymentWay = temp;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        PaymentWayEntity wayEntity = new PaymentWayEntity(
                                                bankCard.getId(),
                                                bankCard.getCardType() == 0 ? TYPE_BANKCARD : TYPE_UCARD,
                                                bankCard.getBankName(),
                                                bankCard.getCurrency(),
                                                bankCard.getBankNo(),
                                                bankCard.getBankCode(),
                                                bankCard.getBankUserName(),
                                                bankCard.isDefaulted() ? 1 : 0
                                        );
                                        if (bankCard.getCardType() == 1) {
                                            wayEntity.feeRate = bankCard.getRechargeFee();
                                        }
                                        mPaymentWayList.add(wayEntity);
                                        mCurrentPaymentWay = wayEntity;
                                    }
                                } else {
                                    PaymentWayEntity wayEntity = new PaymentWayEntity(
                                            bankCard.getId(),
                                            bankCard.getCardType() == 0 ? TYPE_BANKCARD : TYPE_UCARD,
                                            bankCard.getBankName(),
                                            bankCard.getCurrency(),
                                            bankCard.getBankNo(),
                                            bankCard.getBankCode(),
                                            bankCard.getBankUserName(),
                                            bankCard.isDefaulted() ? 1 : 0
                                    );
                                    if (bankCard.getCardType() == 1) {
                                        wayEntity.feeRate = bankCard.getRechargeFee();
                                    }
                                    mPaymentWayList.add(wayEntity);
                                    mCurrentPaymentWay = wayEntity;
                                }

                                if (mPaymentWayList != null && !mPaymentWayList.isEmpty()) {
                                    for (PaymentWayEntity temp : mPaymentWayList) {
                                        temp.selected = temp.wayId.equals(mCurrentPaymentWay.wayId);
                                    }
                                }

                                requestFeeAndMinMax();
                                refreshPaymentUI();

                            }

                            @Override
                            public void onError(String message) {
                                toast(message);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } else if (view == mWithdrawMaxValue) {
            // Fills the amount with the smaller of the single-withdraw maximum and the
            // withdrawable balance, rounded half up to cents. For example, max 5000 and balance
            // 1234.567 give "1234.57". The balance comes from the matching per-currency entry when
            // a list exists, and from the account's withdraw balance otherwise. If neither value
            // could be read, the field is left as it is.
            if (mTradeAccount == null) {
                return;
            }
            BigDecimal maxWithdraw = null;
            BigDecimal withdrawBalance = null;
            try {
                maxWithdraw = mWithdrawFreeCountEntity != null
                        ? new BigDecimal(mWithdrawFreeCountEntity.getSingleMaxWithdraw())
                        : null;

                // When the per-currency list exists but has no entry for the current currency,
                // withdrawBalance stays null and the maximum alone is used.
                if (mCurrentCurrency != null && mWithdrawBalanceEntity != null && mWithdrawBalanceEntity.getCurrencyWithdrawList() != null && !mWithdrawBalanceEntity.getCurrencyWithdrawList().isEmpty()) {
                    for (WithdrawBalanceEntity.CurrencyWithdraw item : mWithdrawBalanceEntity.getCurrencyWithdrawList()) {
                        if (item.getCurrency().equalsIgnoreCase(mCurrentCurrency)) {
                            withdrawBalance = new BigDecimal(item.getCanWithdrawBalance());
                            break;
                        }
                    }
                } else {
                    withdrawBalance = new BigDecimal(mTradeAccount.getWithdrawBalance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (maxWithdraw == null && withdrawBalance == null) {
                // 无可用数据，不填充
            } else if (maxWithdraw == null) {
                // Setting the text fires the TextWatcher, so the fee is recalculated through the
                // same debounce as typing.
                mWithdrawAmount.setText(withdrawBalance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            } else if (withdrawBalance == null) {
                mWithdrawAmount.setText(maxWithdraw.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            } else {
                if (maxWithdraw.compareTo(withdrawBalance) > 0) {
                    mWithdrawAmount.setText(withdrawBalance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                } else if (maxWithdraw.compareTo(withdrawBalance) < 0) {
                    mWithdrawAmount.setText(maxWithdraw.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                } else {
                    // With equal values both choices are the same; the maximum is used.
                    mWithdrawAmount.setText(maxWithdraw.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
            }

        } else if (view == mItemAccountSwap) {
            // Agent mode lists agent accounts only. The stock account, when present, is appended
            // to the list returned by UserUtil before the popup shows it.
            List<AccountEntity> accountEntityList = isAgent ? UserUtil.getInstance().getAgentAccounts() : UserUtil.getInstance().getAllAccounts();
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountEntityList.add(UserUtil.getInstance().getStockAccount());
            }
            showChooseAccountPopup(accountEntityList);
        } else if (view == mBtnConfirm) {
            // 申请提现
            if (mWithdrawFreeCountEntity == null || mWithdrawBalanceEntity == null) {
                return;
            }
            if (TextUtils.isEmpty(mWithdrawAmount.getText())) {
                toast(R.string.please_input_withdraw_amount);
                return;
            }
            try {
                BigDecimal tempWithdraw = new BigDecimal(mWithdrawAmount.getText().toString());

                BigDecimal withdrawBalance = null;
                if (mCurrentCurrency != null && mWithdrawBalanceEntity != null && mWithdrawBalanceEntity.getCurrencyWithdrawList() != null && !mWithdrawBalanceEntity.getCurrencyWithdrawList().isEmpty()) {
                    for (WithdrawBalanceEntity.CurrencyWithdraw item : mWithdrawBalanceEntity.getCurrencyWithdrawList()) {
                        if (item.getCurrency().equalsIgnoreCase(mCurrentCurrency)) {
                            withdrawBalance = new BigDecimal(item.getCanWithdrawBalance());
                            break;
                        }
                    }
                }

                if (withdrawBalance != null && tempWithdraw.compareTo(withdrawBalance) > 0) {
                    toast(R.string.not_enough_withdraw_balance);
                    return;
                }

                // The account-wide withdraw balance is checked as well, even when a per-currency
                // balance was found.
                if (tempWithdraw.compareTo(new BigDecimal(mTradeAccount.getWithdrawBalance())) > 0) {
                    toast(R.string.not_enough_withdraw_balance);
                    return;
                }

                // The effective minimum is the larger of the server's single minimum and the tag
                // from refreshFeeAndMinMax. Example: min 10 and tag "98.60" reject 50 with a toast
                // showing 98.60 and the base currency.
                if (mWithdrawAmount.getTag() != null && !TextUtils.isEmpty((String) mWithdrawAmount.getTag())) {
                    if (tempWithdraw.compareTo(BigDecimalUtils.getMax(new BigDecimal(mWithdrawFreeCountEntity.getSingleMinWithdraw()), new BigDecimal((String) mWithdrawAmount.getTag()))) < 0) {
                        toast(getString(R.string.over_min_withdraw_amount, BigDecimalUtils.getMax(new BigDecimal(mWithdrawFreeCountEntity.getSingleMinWithdraw()), new BigDecimal((String) mWithdrawAmount.getTag())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), mTradeAccount.getBaseCurrency()));
                        return;
                    }
                } else {
                    if (tempWithdraw.compareTo(new BigDecimal(mWithdrawFreeCountEntity.getSingleMinWithdraw())) < 0) {
                        toast(getString(R.string.over_min_withdraw_amount, mWithdrawFreeCountEntity.getSingleMinWithdraw(), mTradeAccount.getBaseCurrency()));
                        return;
                    }
                }

                if (tempWithdraw.compareTo(new BigDecimal(mWithdrawFreeCountEntity.getSingleMaxWithdraw())) > 0) {
                    toast(getString(R.string.over_max_withdraw_amount, mWithdrawFreeCountEntity.getSingleMaxWithdraw(), mTradeAccount.getBaseCurrency()));
                    return;
                }

                // Cuts the number out of the received text at the start of the currency code,
                // using "USDT" for U放卡. For example, "96.50USDT" gives 96.50, which is then
                // compared with the pay-currency minimum. If the code is absent from the text,
                // substring throws and the catch shows the amount-error toast.
                if (mWithdrawFreeCountEntity.getSingleMinWithdrawByPayCurrencyDecimal() != null
                        && !TextUtils.isEmpty(mReceivedAmount.getText())
                        && new BigDecimal(mReceivedAmount.getText().toString().substring(0, mReceivedAmount.getText().toString().indexOf(mCurrentCurrency.equalsIgnoreCase(getString(R.string.cpt_u_card)) ? "USDT" : mCurrentCurrency))).compareTo(mWithdrawFreeCountEntity.getSingleMinWithdrawByPayCurrencyDecimal()) < 0) {
                    toast(getString(R.string.received_amount_too_little, mWithdrawFreeCountEntity.getSingleMinWithdrawByPayCurrency(), mCurrentCurrency));
                    return;
                }

                // With amounts valid but no channel, the user is sent to the no-payment popup
                // instead of the server check.
                if (mCurrentPaymentWay == null) {
                    showNoPaymentChannelPopup();
                } else {
                    doWithdrawCheck();
                }

            } catch (Exception e) {
                e.printStackTrace();
                toast(R.string.withdraw_amount_error);
            }
        }
    }

    /**
     * Debounced target of the amount watcher. requestFeeAndMinMax is asynchronous while
     * refreshMamFee runs at once, so the MAM fee and received amount update first with the old fee
     * and again when the fee response arrives.
     */
    Runnable mCheckFeeRunnable = new Runnable() {
        @Override
        public void run() {
            requestFeeAndMinMax();

            refreshMamFee();
        }
    };

    /**
     * The popup cannot be closed by back or an outside touch. Confirm opens payment management
     * with type 1 for USDT, 2 for U放卡 and 0 otherwise, then finishes this screen. These numbers
     * differ from the TYPE_ constants.
     */
    private void showNoPaymentChannelPopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        BasePopupView popupView = new WithdrawNoPaymentBottomPopup(this,
                null,
                mHasCheckingPayment,
                new WithdrawNoPaymentBottomPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        int type = (mCurrentCurrency != null && mCurrentCurrency.equalsIgnoreCase("USDT"))
                                ? 1
                                : (mCurrentCurrency != null && mCurrentCurrency.equalsIgnoreCase(getString(R.string.cpt_u_card)))
                                ? 2
                                : 0;
                        PaymentManageActivity.start(WithdrawActivity.this, type);
                        finish();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Each chip shows a currency code and its icon. Selection is compared case-insensitively with
     * mCurrentCurrency, so notifyDataSetChanged after a change moves the highlight.
     */
    public class WithdrawCurrencyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public WithdrawCurrencyAdapter(@Nullable List<String> data) {
            super(R.layout.cpt_item_recharge_currency, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final String currency) {
            helper.setText(R.id.item_currency, currency);
            helper.setImageResource(R.id.item_currency_icon, ConfigUtil.getInstance().getMipmapResId(currency));
            helper.itemView.setSelected(currency.equalsIgnoreCase(mCurrentCurrency));
            helper.getView(R.id.item_currency).setSelected(currency.equalsIgnoreCase(mCurrentCurrency));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only when the currency actually changes, avoiding duplicate requests.
                    // It uses the same sequence as the currency popup: available balance, fee,
                    // channels rebuilt from the cached payment list, highlight, rate row and rate,
                    // then the wallet entry. requestRate clears the old rate before fetching.
                    if (mCurrentCurrency == null || !mCurrentCurrency.equalsIgnoreCase(currency)) {
                        mCurrentCurrency = currency;
                        refreshWithdrawAvailable();
                        requestFeeAndMinMax();
                        dealMyPaymentChannels();
                        notifyDataSetChanged();
                        mRateLayout.setVisibility(mTradeAccount.getBaseCurrency().equals(mCurrentCurrency) ? View.GONE : View.VISIBLE);
                        requestRate(mCurrentCurrency);

                        updateWalletAddrCheckEntry();
                    }
                }
            });
        }
    }

    /**
     * Asks the server whether this withdrawal trips a limit. Wallets are sent as card type 2 and
     * cards as 1. An empty reply goes straight to the confirm popup. A message opens a reminder
     * dialog; confirming it continues to the confirm popup, and with ignore checked it also posts
     * an ignore request in parallel.
     */
    private void doWithdrawCheck() {
        WithdrawCheckLimitApi api = new WithdrawCheckLimitApi();
        api.setAccountId(mTradeAccount.getId());
        api.setWithdrawAmount(mWithdrawAmount.getText().toString());
        api.setCardId(mCurrentPaymentWay.wayId);
        api.setCardType(mCurrentPaymentWay.type == TYPE_WALLET ? 2 : 1);
        api.setMamWithdraw(mTradeAccount.isMamAccount());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        if (TextUtils.isEmpty(result.getData())) {
                            showWithdrawConfirmPopup();
                        } else {
                            new WithdrawCheckInfoDialog.Builder<>(WithdrawActivity.this)
                                    .setTitleText(R.string.remind)
                                    .setMessageText(result.getData())
                                    .setListener(new WithdrawCheckInfoDialog.OnWithdrawCheckInfoListener() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm(boolean ignore) {
                                            if (ignore) {
                                                ignoreWithdrawCheck(mCurrentPaymentWay.wayId, mCurrentPaymentWay.type == TYPE_WALLET ? 2 : 1);
                                            }
                                            showWithdrawConfirmPopup();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
    }

    /**
     * Fetches the base-to-payment rate, with U放卡 queried as USDT. It first clears mCurrencyEntity,
     * the rate text and the received amount, so no figure derived from the previous currency's
     * rate stays visible. On success it recomputes fee and MAM fee, which redraws the received
     * amount with the new rate.
     */
    private void requestRate(String paymentCurrency) {
        if (paymentCurrency == null || mTradeAccount == null) {
            return;
        }
        paymentCurrency = paymentCurrency.equalsIgnoreCase(getString(R.string.cpt_u_card)) ? "USDT" : paymentCurrency;

        mCurrencyEntity = null;
        mWithdrawExchangeRate.setText("--");
        mReceivedAmount.setText(null);

        CurrencyV2Api api = new CurrencyV2Api();
        api.setBase(mTradeAccount.getBaseCurrency());
        api.setQuote(paymentCurrency);
        api.setUserLevel(UserUtil.getInstance().getUserInfo() != null ? UserUtil.getInstance().getUserInfo().getUserLevel() : null);
        String finalPaymentCurrency = paymentCurrency;
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<CurrencyEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<CurrencyEntity> result) {
                        if (result.getData() != null) {
                            mCurrencyEntity = result.getData();
                        } else {
                            return;
                        }
                        String receiveRate = "--";
                        try {
                            BigDecimal bigDecimal = new BigDecimal(mCurrencyEntity.getWithdrawRate()).setScale(4, BigDecimal.ROUND_HALF_UP);
                            // The rate is rounded half up to 4 places; for example, 7.12345 shows
                            // as "USD/CNY  1:7.1235" for a USD account paying CNY. If the rate
                            // fails to parse, the text stays "--".
                            receiveRate = mTradeAccount.getBaseCurrency() + "/" + finalPaymentCurrency + "  1:" + FormatUtil.removeTrailingZeros(bigDecimal.toPlainString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mWithdrawExchangeRate.setText(receiveRate);

                        refreshFeeAndMinMax();
                        refreshMamFee();
                    }

                    @Override
                    public void onFail(Exception e) {
                        mWithdrawExchangeRate.setText("--");
                        toast(R.string.currency_info_error);
                    }
                });

    }

    /**
     * Tells the server to skip this limit reminder for the card and amount. Any message it returns
     * is shown as a toast.
     */
    private void ignoreWithdrawCheck(String cardId, int cardType) {
        WithdrawCheckIgnoreApi api = new WithdrawCheckIgnoreApi();
        api.setAccountId(mTradeAccount.getId());
        api.setWithdrawAmount(mWithdrawAmount.getText().toString());
        api.setCardId(cardId);
        api.setCardType(cardType);
        api.setMamWithdraw(mTradeAccount.isMamAccount());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        if (result.getData() != null) {
                            toast(result.getData());
                        }
                    }
                });
    }

    /**
     * Recomputes the received amount with the same formula as the fee refresh. A missing rate or
     * an unparsable amount ends in the amount-error toast instead of the popup. The account label
     * is the financial withdraw code for the financial account, the login for accountType 1, and
     * the id otherwise. Confirming opens verification and passes the shown figures to two
     * reporting utilities.
     */
    private void showWithdrawConfirmPopup() {
        BigDecimal receiveAmount = null;
        try {
            receiveAmount = new BigDecimal(mWithdrawAmount.getText().toString())
                    .subtract(new BigDecimal(mFee))
                    .subtract(new BigDecimal(mMamFee))
                    .multiply(new BigDecimal(mCurrencyEntity.getWithdrawRate()))
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (receiveAmount == null) {
            toast(R.string.withdraw_amount_error);
            return;
        }
        String receiveText = mCurrencyEntity.getQuote().equalsIgnoreCase("CNY")
                ? receiveAmount.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString()
                : receiveAmount.toPlainString();
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        WithdrawConfirmBottomPopup popup = new WithdrawConfirmBottomPopup(this,
                isFinancialAccount() && UserUtil.getInstance().getFinancialAccount() != null
                        ? UserUtil.getInstance().getFinancialAccount().getWithdrawAccountCode()
                        : String.valueOf(mTradeAccount.getAccountType() == 1 ? mTradeAccount.getLogin() : mTradeAccount.getId()),
                FormatUtil.removeTrailingZeros(mWithdrawAmount.getText().toString()),
                mTradeAccount.getBaseCurrency(),
                mCurrencyEntity.getQuote(),
                mCurrencyEntity.getWithdrawRate(),
                mFee,
                mTradeAccount.isMamAccount(),
                mMamFee,
                mCurrentPaymentWay.title + "(" + mCurrentPaymentWay.detail + ")",
                receiveText,
                new WithdrawConfirmBottomPopup.OnWithdrawComfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Amount and channel are read at the moment of the tap, not when the popup
                        // was built.
                        showEmailVerifyPopup(
                                mTradeAccount.getId(),
                                mWithdrawAmount.getText().toString(),
                                mCurrentPaymentWay.wayId,
                                mCurrentPaymentWay.type,
                                mTradeAccount.getBaseCurrency(),
                                mTradeAccount.isMamAccount()
                        );
                        SensorsDataUtils.trackWithdrawSubmitEvent(
                                "Withdraw",
                                String.valueOf(mTradeAccount.getLogin()),
                                UserUtil.getInstance().getUserInfo().getDisplayName(),
                                mCurrencyEntity.getQuote(),
                                FormatUtil.removeTrailingZeros(mWithdrawAmount.getText().toString()),
                                new BigDecimal(mCurrencyEntity.getWithdrawRate()).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString(),
                                mFee,
                                receiveText,
                                mCurrentPaymentWay.wayId,
                                mCurrentPaymentWay.detail,
                                mTradeAccount.getBaseCurrency()
                        );
                        AppsFlyerUtils.withdrawalRequest(receiveText, mCurrencyEntity.getQuote());
                    }
                }
        );
        popup.parentCenter = isAgent;
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * Collects the email, authenticator, SMS and payment-password codes, then passes them to
     * doWithdraw together with the values captured at confirm time.
     */
    private void showEmailVerifyPopup(String accId, String amount, String cardNo, int cardType, String currency, boolean mamWithdraw) {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CommonVerifyBottomPopup(this, 13, false, new CommonVerifyBottomPopup.OnConfirmClickListener() {

            @Override
            public void onTokenReceived(String selectedEmailOtpType) {

            }

            @Override
            public void onConfirm(String emailCode, String googleCode, String smsCode, String payPassword) {
                doWithdraw(accId, amount, emailCode, googleCode, smsCode, payPassword, cardNo, cardType, currency, mamWithdraw);
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Posts the withdrawal. The payment password is encrypted with XXTEA and Base64-encoded before
     * it is set on the request. Any type other than TYPE_WALLET is sent as card type 1. A reply
     * with data opens the result screen and finishes this one; failures use the callback's default
     * handling.
     */
    private void doWithdraw(String accId, String amount, String emailCode, String googleCode, String smsCode, String payPwd, String cardNo, int cardType, String currency, boolean mamWithdraw) {
        WithdrawAddApi api = new WithdrawAddApi();
        api.setAccountId(accId);
        api.setWithdrawAmount(amount);
        api.setCellVerifyCode(smsCode);
        api.setEmailVerifyCode(emailCode);
        api.setGaVerifyCode(googleCode);
        api.setPaymentPassword(XXTEA.encryptToBase64String(payPwd, "XXTEA_KEY_PLACEHOLDER"));
        api.setCardId(cardNo);
        api.setCardType(cardType != TYPE_WALLET ? 1 : 2);
        api.setMamWithdraw(mamWithdraw);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<WithdrawAddApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WithdrawAddApi.Bean> result) {
                        if (result.getData() != null) {
                            enterResultActivity(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Shows the wallet address check entry only when USDT is current, compared case-insensitively.
     * The U放卡 label hides it even though it pays out in USDT.
     */
    private void updateWalletAddrCheckEntry() {
        View view = findViewById(R.id.wallet_addr_check_entry);
        if (view != null) {
            view.setVisibility("USDT".equalsIgnoreCase(mCurrentCurrency) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The transaction id from the withdraw reply is all the result screen receives.
     */
    private void enterResultActivity(WithdrawAddApi.Bean bean) {
        WithdrawResultActivity.start(this, bean.getTransactionId());
        finish();
    }

    /**
     * Passes the live channel list and current channel to the picker. The selection callback sets
     * the current channel, syncs the selected flags, and refreshes the fee and title.
     */
    private void showChoosePaymentPopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new SelectPaymentBottomPopup(this,
                mPaymentWayList,
                mCurrentPaymentWay,
                new SelectPaymentBottomPopup.OnPaymentWaySelectedListener() {

            @Override
            public void onPaymentWaySelected(PaymentWayEntity wayEntity) {
                mCurrentPaymentWay = wayEntity;
                for (PaymentWayEntity temp : mPaymentWayList) {
                    temp.selected = temp.wayId.equals(mCurrentPaymentWay.wayId);
                }

                requestFeeAndMinMax();
                refreshPaymentUI();
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Returns early before the list or currency is loaded. Items are marked selected by exact
     * equality, while the change check is case-insensitive. After a change it runs the same
     * refresh sequence as a chip tap and scrolls the chip list to the new currency.
     */
    private void showChooseCurrencyBottomPopup() {
        if (mSupportCurrencyList == null || mCurrentCurrency == null) {
            return;
        }
        ArrayList<CommonBottomSheetItemEntity> itemList = new ArrayList<>();
        for (String item : mSupportCurrencyList) {
            CommonBottomSheetItemEntity entity = new CommonBottomSheetItemEntity(item, item.equals(mCurrentCurrency), item);
            itemList.add(entity);
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CurrencyListBottomPopup(
                this,
                getString(R.string.select_currency),
                itemList, new CurrencyListBottomPopup.OnListener() {
            @Override
            public void onItemSelected(CommonBottomSheetItemEntity item) {
                if (mCurrentCurrency == null || !mCurrentCurrency.equalsIgnoreCase((String) item.getValue())) {
                    mCurrentCurrency = (String) item.getValue();
                    refreshWithdrawAvailable();
                    requestFeeAndMinMax();
                    dealMyPaymentChannels();

                    mWithdrawPaymentAdapter.notifyDataSetChanged();
                    mWithdrawPaymentCurrencyRv.scrollToPosition(mSupportCurrencyList.indexOf(mCurrentCurrency));
                    mRateLayout.setVisibility(mTradeAccount.getBaseCurrency().equals(mCurrentCurrency) ? View.GONE : View.VISIBLE);
                    requestRate(mCurrentCurrency);

                    updateWalletAddrCheckEntry();
                }
            }

            @Override
            public void onDismiss() {
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Picking an account only swaps mAccountId and restarts loading. requestAccountTrade and
     * requestSupportCurrency both continue to requestWithdrawBalance, which keeps the current
     * currency when it is still set. The financial account is excluded, and sorting is disabled in
     * agent mode.
     */
    private void showChooseAccountPopup(List<AccountEntity> accountEntityList) {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        SelectAccountBottomPopup selectAccountBottomPopup = new SelectAccountBottomPopup(this, getString(R.string.select_account), accountEntityList, new SelectAccountBottomPopup.OnAccountSelectedListener() {

            @Override
            public void onAccountSelected(AccountEntity selectedAccount) {
                mAccountId = selectedAccount.getId();

                requestAccountTrade();
                requestSupportCurrency();
            }
        });
        selectAccountBottomPopup.sortDisabled = isAgent;
        selectAccountBottomPopup.includeFinancial = false;
        selectAccountBottomPopup.popupInfo = builder.popupInfo;
        selectAccountBottomPopup.show();
    }

    /**
     * One selectable withdrawal channel built from a bank card or wallet in this activity. Field
     * meanings differ by type, as set by the constructor calls in dealMyPaymentChannels and the
     * picker callbacks.
     */
    public static final class PaymentWayEntity {
        /**
         * Server id of the card or wallet. It is used to match picker results and is sent as the
         * card id in the check, ignore and withdraw requests.
         */
        public String wayId;
        /**
         * Kept in step with mCurrentPaymentWay by every selection handler.
         */
        public boolean selected;
        /**
         * Set only for type-1 cards, taken from their recharge fee. It is the multiplier in the
         * U放卡 fee.
         */
        public String feeRate;
        /**
         * 1 for a defaulted card or wallet, 0 otherwise. The list is sorted descending on it.
         */
        public int sort;

        public int type;// 1 银行卡，2 钱包，3 U放卡
        /**
         * Bank name for cards and coin label for wallets. It is part of the title shown in
         * refreshPaymentUI.
         */
        public String detail;
        public String network;// 网络，例如 erc20
        public String tail;// 尾号
        public String extra;// 额外字段
        public String title;// 名称

        /**
         * Leaves every field null or zero.
         */
        public PaymentWayEntity() {

        }

        /**
         * The parameter order differs from the field order, so callers pass detail before network
         * and tail before title.
         */
        public PaymentWayEntity(String wayId, int type, String detail, String network, String tail, String extra, String title, int sort) {
            this.wayId = wayId;
            this.type = type;
            this.detail = detail;
            this.network = network;
            this.tail = tail;
            this.extra = extra;
            this.title = title;
            this.sort = sort;
        }

        public String getNetwork() {
            return network;
        }

        public String getTail() {
            return tail;
        }

        public String getTitle() {
            return title;
        }

        public String getWayId() {
            return wayId;
        }

        public int getSort() {
            return sort;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public String getDetail() {
            return detail;
        }

        public int getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setTail(String tail) {
            this.tail = tail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWayId(String wayId) {
            this.wayId = wayId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setDetail(String detail) {
            this.detail = detail;

        }

        public void setType(int type) {
            this.type = type;

        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSupportCurrencyList = null;
    }

    /**
     * Decides whether the max button and its divider show: a server value of true hides them,
     * while false or null shows them. It reads mTradeAccount directly, so it is called only right
     * after that field is set in requestAccountTrade.
     */
    public void requestHoldList() {
        WithdrawPositionsApi api = new WithdrawPositionsApi();
        api.setAccountId(mTradeAccount.getId());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<Boolean>>(this) {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        if (result.getData() != null && result.getData()) {
                            mWithdrawMaxValueDivider.setVisibility(View.GONE);
                            mWithdrawMaxValue.setVisibility(View.GONE);
                        } else {
                            mWithdrawMaxValueDivider.setVisibility(View.VISIBLE);
                            mWithdrawMaxValue.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}

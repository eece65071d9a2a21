/*
 * Lists the deposit channels for one trading account and one currency, and opens the matching
 * deposit screen when a channel is tapped. initData first fills the currency and the channel list
 * from values cached in UserUtil. It then asks the server for the supported currencies; that
 * success in turn requests the last-used channel and the full channel list. Each of these ends in
 * refreshListData, which rebuilds the visible list from three shared fields:
 * mPspChannelListEntity, mCurrentCurrency and mPspLastUsed. Every currency change writes
 * mCurrentCurrency before refreshing, and initData writes to views that only initView looks up, so
 * initView has to have run first.
 */
package com.obvitec.cpt.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.entity.PspChannelListEntity;
import com.obvitec.cpt.entity.RechargeBankSelection;
import com.obvitec.cpt.http.cptapi.DepositWithdrawCurrencyApi;
import com.obvitec.cpt.http.cptapi.PspLastUseApi;
import com.obvitec.cpt.http.cptapi.RechargeTypeApi;
import com.obvitec.cpt.http.cptapi.UserWithdrawBankApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CurrencyListBottomPopup;
import com.obvitec.cpt.ui.popup.RechargeBankRequiredPopup;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public class RechargeTypeActivity extends AppActivity {

    /**
     * Extra keys read back in initData. start puts a value only when it is non-empty, so an absent
     * or empty id or login reaches initData as null.
     */
    private static final String INTENT_KEY_ACCOUNT = "account";
    private static final String INTENT_KEY_ACCOUNT_LOGIN = "account_login";
    /**
     * 直连
     */
    public static final int FRONT_OPERATION_DIRECT = 1;
    /**
     * 跳转URL
     */
    public static final int FRONT_OPERATION_HTML = 2;
    /**
     * form表单
     */
    public static final int FRONT_OPERATION_FORM = 3;
    /**
     * 二维码
     */
    public static final int FRONT_OPERATION_QRCODE = 4;
    /**
     * 线下银行转账
     */
    public static final int FRONT_OPERATION_WIRE_TRANSFER = 5;
    /**
     * 钱包扫码支付
     */
    public static final int FRONT_OPERATION_WALLET_QRCODE = 6;
    /**
     * 银行转账
     */
    public static final int FRONT_OPERATION_BANK_TRANSFER = 7;
    /**
     * Handled in the same fall-through group as the direct, form, URL and QR code operations, so
     * it also opens RechargeActivity. These constants are compared with getDepositOperation(); an
     * operation of 0 is decided before the switch by config id.
     */
    public static final int FRONT_OPERATION_EVVALIO = 8;
    private TextView mItemAccountName;
    private TextView mItemAccountType;
    private ImageView mItemAccountSwap;
    private TextView mItemAccountBalance;
    private TextView mItemAccountBalanceUnit;
    private TextView mCurrencyText;
    private ShapeLinearLayout mCurrencyMore;

    private ShapeLinearLayout mCurrencyLayout;

    private RecyclerView mRecyclerView;
    private BasePopupView mBankRequiredPopup;
    private RecyclerView mCurrencyRecyclerView;

    private Toolbar mTbRechargeTitle;
    private AppCompatImageView mIvBack;
    private AppCompatImageView mIvRechargeCustomer;

    private ImageView mCurrencyArrowImage;

    /**
     * Shows only the channels whose deposit currency equals mCurrentCurrency; refreshListData
     * replaces its data on each currency or last-used change.
     */
    private RechargeTypeNewAdapter mRechargeTypeAdapter;
    private RechargeCurrencyAdapter mCurrencyAdapter;
    /**
     * Last-used channel for the current currency, or null when the server returned none or the
     * request failed. It drives both the top position in refreshListData and the last-used tag in
     * RechargeTypeNewAdapter.
     */
    private PspLastUseApi.Bean mPspLastUsed;

    /**
     * Channels for all supported currencies. It comes from the UserUtil cache first and is
     * replaced by the server result; while null, refreshListData does nothing.
     */
    private PspChannelListEntity mPspChannelListEntity;
    /**
     * Stays null until the cache or the server provides a list. onClick and
     * showChooseCurrencyBottomPopup check for null before using it.
     */
    private List<String> mSupportCurrencyList;
    private String mCurrentCurrency;

    private AccountEntity mAccountEntity;
    private String mAccountId;
    private ShapeTextView mAccountTagView;
    private String mAccountLogin;

    /**
     * Set by checkRechargeBanks and cleared in that request's onEnd. While true, channel taps are
     * ignored, so a fast double tap cannot start two checks.
     */
    private boolean mCheckingRechargeBanks;

    /**
     * 启动器
     */
    public static void start(Context context, String id) {
        // Delegates with a null login, so only the account id takes part in account lookup.
        start(context, id, null);
    }

    public static void start(Context context, String id, String login) {
        Intent intent = new Intent(context, RechargeTypeActivity.class);
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to launch from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra(INTENT_KEY_ACCOUNT, id);
        }
        if (!TextUtils.isEmpty(login)) {
            intent.putExtra(INTENT_KEY_ACCOUNT_LOGIN, login);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_recharge_type;
    }

    @Override
    public void initData() {
        // Cached values from an earlier load let the screen show channels and currencies before
        // the network replies; either may be null on first use.
        mPspChannelListEntity = UserUtil.getInstance().getRechargeType();
        mSupportCurrencyList = UserUtil.getInstance().getRechargeWithdrawCurrencies();
        //获取充值/提币支持的货币(默认货币显示逻辑,如果获取到币种列表,取列表中的第一项为默认币种)
        if (mSupportCurrencyList != null && mSupportCurrencyList.size() > 0) {
            // The first listed currency becomes the default: with [EUR, USD] the screen opens on
            // EUR. With no list it falls back to USD.
            mCurrentCurrency = mSupportCurrencyList.get(0);
        } else {
            mCurrentCurrency = "USD";
        }
        mCurrencyText.setText(mCurrentCurrency);
        //控制货币后面小三角的显示
        mCurrencyArrowImage.setVisibility(mSupportCurrencyList != null && mSupportCurrencyList.size() > 1 ? View.VISIBLE : View.GONE);

        mAccountId = getIntent().getStringExtra(INTENT_KEY_ACCOUNT);
        mAccountLogin = getIntent().getStringExtra(INTENT_KEY_ACCOUNT_LOGIN);

        // Starts empty; refreshListData fills it once a channel list and a currency are known.
        mRechargeTypeAdapter = new RechargeTypeNewAdapter(null);
        mRecyclerView.setAdapter(mRechargeTypeAdapter);
        mRechargeTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCheckingRechargeBanks) {// 如果正在检测用户是否绑定过银行卡等账号，避免用户快速点击后出现两次弹窗
                    return;
                }
                PspChannelListEntity.ListBean item = mRechargeTypeAdapter.getItem(position);
                // Config id 270 first checks for bound bank accounts in checkRechargeBanks. Every
                // other channel goes straight to a deposit screen.
                if (item.getPspConfigId() == 270) {
                    checkRechargeBanks(item);
                } else {
                    // Operation 0 bypasses the switch. Config ids 596 and 597 open the wallet QR
                    // code screen, and every other id opens RechargeActivity.
                    if (mRechargeTypeAdapter.getItem(position).getDepositOperation() == 0) {
                        if (mRechargeTypeAdapter.getItem(position).getPspConfigId() == 596 || mRechargeTypeAdapter.getItem(position).getPspConfigId() == 597) {
                            RechargeWalletQRCodeActivity.start(getContext(), mAccountEntity, mRechargeTypeAdapter.getItem(position));
                        } else {
                            RechargeActivity.start(getContext(), mAccountEntity, mRechargeTypeAdapter.getItem(position));
                        }
                        return;
                    }
                    // The cases deliberately fall through, so seven operation values share
                    // RechargeActivity and only the wallet QR value opens a different screen. A
                    // value matching no case starts nothing.
                    switch (mRechargeTypeAdapter.getItem(position).getDepositOperation()) {
                        case FRONT_OPERATION_DIRECT:
                            //直连
                        case FRONT_OPERATION_FORM:
                            //form表单
                        case FRONT_OPERATION_HTML:
                            //跳转URL
                        case FRONT_OPERATION_QRCODE:
                            //二维码
                        case FRONT_OPERATION_EVVALIO:
                        case FRONT_OPERATION_WIRE_TRANSFER:
                            //线下银行转账
                        case FRONT_OPERATION_BANK_TRANSFER:
                            //银行转账
                            RechargeActivity.start(getContext(), mAccountEntity, mRechargeTypeAdapter.getItem(position));
                            break;
                        case FRONT_OPERATION_WALLET_QRCODE:
                            //钱包扫码支付
                            RechargeWalletQRCodeActivity.start(getContext(), mAccountEntity, mRechargeTypeAdapter.getItem(position));
                            break;
                    }
                }

            }
        });
        mCurrencyAdapter = new RechargeCurrencyAdapter(null);
        mCurrencyRecyclerView.setAdapter(mCurrencyAdapter);
        mCurrencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item货币
                mCurrentCurrency = mCurrencyAdapter.getItem(position);
                // The list is refreshed at once with the previous mPspLastUsed, and refreshed
                // again when this request succeeds with the new currency's last-used channel.
                requestLastUsePspChannel();
                // Rebinds every chip, because RechargeCurrencyAdapter decides selection by
                // comparing each item with mCurrentCurrency.
                mCurrencyAdapter.notifyDataSetChanged();
                mCurrencyText.setText(mCurrentCurrency);//显示货币
                refreshListData(); // 刷新数据
            }
        });
        // Uses the cached channel list so the page is not empty while requestSupportCurrency and
        // the channel request are still running.
        refreshListData(); //初始化设置数据，避免首页没有数据的情况

        initAccountInfo();
        //获取充值/提币支持的货币
        requestSupportCurrency();

        // 请求最近使用的PSP类型
        requestLastUsePspChannel();
    }


    @Override
    public void initView() {
        mTbRechargeTitle = findViewById(R.id.tb_title);
        mIvBack = findViewById(R.id.iv_back);
        mIvRechargeCustomer = findViewById(R.id.iv_customer);
        mItemAccountName = findViewById(R.id.item_account_name);
        mAccountTagView = findViewById(R.id.mam_tag);
        mItemAccountType = findViewById(R.id.item_account_type);
        mItemAccountSwap = findViewById(R.id.item_account_swap);
        mItemAccountBalance = findViewById(R.id.item_account_balance);
        mItemAccountBalanceUnit = findViewById(R.id.item_account_balance_unit);
        mCurrencyLayout = findViewById(R.id.currency_layout);
        mCurrencyText = findViewById(R.id.currency_text);
        mCurrencyArrowImage = findViewById(R.id.currency_icon);
        mCurrencyMore = findViewById(R.id.currency_more);
        mRecyclerView = findViewById(R.id.recharge_type_recycler);
        // Channels are listed vertically; the currency chips at 258 scroll horizontally.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCurrencyRecyclerView = findViewById(R.id.currency_recycler);
        mCurrencyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Lets ImmersionBar fit the toolbar under the status bar.
        ImmersionBar.setTitleBar(this, mTbRechargeTitle);
        // Routes these five views to onClick, which tells them apart by reference.
        setOnClickListener(mIvBack, mIvRechargeCustomer, mItemAccountSwap, mCurrencyLayout, mCurrencyMore);
        // Turning off change animations stops the cross-fade flicker on rows rebound by
        // notifyDataSetChanged and setNewData during frequent currency switches.
        RecyclerView.ItemAnimator itemAnimator = mCurrencyRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
        RecyclerView.ItemAnimator itemAnimator1 = mRecyclerView.getItemAnimator();
        if (itemAnimator1 != null) {
            if (itemAnimator1 instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator1).setSupportsChangeAnimations(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mIvBack) {
            finish();
        } else if (view == mItemAccountSwap) {
            // Copies the UserUtil list so that appending the stock account does not change the
            // list UserUtil returned.
            List<AccountEntity> allAccounts = new ArrayList<>(UserUtil.getInstance().getAllAccounts());
            AccountEntity stockAccount = UserUtil.getInstance().getStockAccount();
            if (stockAccount != null) {
                // The stock account is added last, after the regular accounts.
                allAccounts.add(stockAccount);
            }
            showAccountToRechargePopup(allAccounts);

        } else if (view == mIvRechargeCustomer) {
            openHelpCenter();
        } else if (view == mCurrencyLayout) {
            // A list of one currency offers nothing to pick, so the attach popup opens only for
            // two or more.
            if (mSupportCurrencyList == null || mSupportCurrencyList.isEmpty() || mSupportCurrencyList.size() <= 1) {
                return;
            }
            showChooseCurrencyPopup();
        } else if (view == mCurrencyMore) {
            // This button is visible only when requestSupportCurrency received five or more
            // currencies.
            showChooseCurrencyBottomPopup();
        }
    }

    /**
     * Bottom-sheet currency picker. Selecting an entry updates the label, the chip strip and the
     * channel list, and requests the last-used channel for the new currency.
     */
    private void showChooseCurrencyBottomPopup() {
        if (mSupportCurrencyList == null || mCurrentCurrency == null) {
            return;
        }
        List<CommonBottomSheetItemEntity> commonBottomSheetItemEntities = new ArrayList<>();
        for (String wallet : mSupportCurrencyList) {
            // Passes true only for the entry equal to mCurrentCurrency; that comparison is exact
            // and case-sensitive.
            commonBottomSheetItemEntities.add(new CommonBottomSheetItemEntity(wallet, wallet.equals(mCurrentCurrency), wallet));
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        // The popup is built directly rather than through the builder, so these settings reach it
        // only through the popupInfo assignment at 330.
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CurrencyListBottomPopup(this, getString(R.string.select_currency),
                commonBottomSheetItemEntities, new CurrencyListBottomPopup.OnListener() {

            @Override
            public void onItemSelected(CommonBottomSheetItemEntity item) {
                mCurrentCurrency = (String) item.getValue();
                requestLastUsePspChannel();
                mCurrencyText.setText(mCurrentCurrency);
                mCurrencyAdapter.notifyDataSetChanged();
                // Scrolls the chip strip so the chosen currency is in view. The value comes from
                // mSupportCurrencyList, so indexOf finds it.
                mCurrencyRecyclerView.scrollToPosition(mSupportCurrencyList.indexOf(mCurrentCurrency)); // 滚动到当前货币位置
                refreshListData();
            }

            @Override
            public void onDismiss() {

            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * A picked account replaces mAccountEntity and redraws the header only. The channel list is
     * left alone because it depends only on the currency.
     */
    private void showAccountToRechargePopup(List<AccountEntity> list) {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        SelectAccountBottomPopup popup = new SelectAccountBottomPopup(this, getString(R.string.select_account), list, new SelectAccountBottomPopup.OnAccountSelectedListener() {
            @Override
            public void onAccountSelected(AccountEntity account) {
                mAccountEntity = account;
                refreshAccountInfo();
            }
        });
        popup.setIncludeFinancial(false);
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * 弹出选择货币列表
     */
    private void showChooseCurrencyPopup() {
        //获取充值/提币支持的货币列表
        String[] currencyArray = new String[mSupportCurrencyList.size()];
        mSupportCurrencyList.toArray(currencyArray);
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoDismiss = Boolean.TRUE;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.atView = mCurrencyLayout;
        //显示货币列表
        builder.asAttachList(currencyArray, null,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String currency) {
                        //选择货币
                        mCurrentCurrency = currency;
                        requestLastUsePspChannel();
                        mCurrencyText.setText(mCurrentCurrency);
                        refreshListData(); // 刷新数据
                    }
                }).show();
    }

    /**
     * Resolves the account in this order: a match on the id extra, then a match on the login
     * extra, then the financial account by id, then the active account. A login match overrides an
     * id match: if id A matches account X and login 1001 matches account Y, Y is shown.
     */
    private void initAccountInfo() {
        //初始化账户信息，直接从全局保存的变量中读取
        if (!UserUtil.getInstance().isLoggedIn()) {
            // 未登录
            toast(R.string.load_userinfo_fail);
            return;
        }
        List<AccountEntity> allAccounts = UserUtil.getInstance().getAllAccounts();
        if (allAccounts != null) {
            if (!TextUtils.isEmpty(mAccountId)) {
                for (AccountEntity it : allAccounts) {
                    if (it.getId().equals(mAccountId)) {
                        mAccountEntity = it;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(mAccountLogin)) {
                for (AccountEntity it : allAccounts) {
                    // getLogin() goes through String.valueOf so it can be compared with the string
                    // extra.
                    if (String.valueOf(it.getLogin()).equals(mAccountLogin)) {
                        mAccountEntity = it;
                        break;
                    }
                }
            }
        }
        // 尝试从 FinancialAccountEntity 匹配
        if (mAccountEntity == null && !TextUtils.isEmpty(mAccountId)) {
            FinancialAccountEntity financialAccount = UserUtil.getInstance().getFinancialAccount();
            if (financialAccount != null && String.valueOf(financialAccount.getAccountId()).equals(mAccountId)) {
                mAccountEntity = AccountEntity.fromFinancial(financialAccount);
            }
        }
        // 先尝试从全局保存的属性中获取账户信息，如果最后还是没有获取到，则使用默认的账户作为属性
        if (mAccountEntity == null) {
            //获取全局属性
            mAccountEntity = UserUtil.getInstance().getActiveAccount();
        }
        //如果最后还是没有获取到，则认为获取账户信息失败
        if (mAccountEntity == null) {
            // With no account resolved, the header keeps its layout defaults. Deposit screens
            // opened later then receive a null account.
            toast(R.string.load_userinfo_fail);
            return;
        }
        //刷新列表页面账户相关信息
        refreshAccountInfo();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Fills the header in one of three layouts. Every branch sets the visibility of the tag and
     * name views, because the same views are reused when the user switches accounts.
     */
    private void refreshAccountInfo() {
        if (mAccountEntity == null) {
            return;
        }
        // Account type 4 shows the withdraw account code of its attached financial account, or an
        // empty name when none is attached, under a fixed financial-account label.
        if (mAccountEntity.getAccountType() == 4) {
            FinancialAccountEntity financialAccount = mAccountEntity.getFinancialAccount();
            mAccountTagView.setVisibility(View.GONE);
            mItemAccountName.setVisibility(View.VISIBLE);
            mItemAccountName.setText(financialAccount != null ? financialAccount.getWithdrawAccountCode() : "");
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
            // Other accounts show a tag reading MAM for MAM accounts and the platform name
            // otherwise, with the login as the name.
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
     * 刷新列表数据
     */
    private void refreshListData() {
        // Does nothing until a channel list, the adapter and a currency all exist. This makes
        // early calls from network callbacks harmless.
        if (mPspChannelListEntity == null || mRechargeTypeAdapter == null || mCurrentCurrency == null) {
            return;
        }
        List<PspChannelListEntity.ListBean> list = new ArrayList<>();//通道列表
        List<PspChannelListEntity.ListBean> members = mPspChannelListEntity.getList();
        for (PspChannelListEntity.ListBean item : members) {
            // Exact, case-sensitive match of each channel's deposit currency against
            // mCurrentCurrency.
            if (item.getDepositCurrency().equals(mCurrentCurrency)) {//过滤指定货币的数据
                // 保持最近使用的PSP类型在第一顺位
                if (mPspLastUsed != null && mPspLastUsed.getPspConfigId() == item.getPspConfigId()) {
                    list.add(0, item);
                } else {
                    list.add(item);
                }
            }
        }
        // Replaces the adapter data, which also rebinds the last-used tag on every row.
        mRechargeTypeAdapter.setNewData(list);
    }

    /**
     * Runs on each currency change, on every resume and after the currency list arrives. Success
     * stores the result, or null, and refreshes the list. Failure only clears mPspLastUsed, so the
     * visible order stays until the next refresh.
     */
    private void requestLastUsePspChannel() {
        if (mCurrentCurrency == null) {
            return;
        }
        GetRequest request = EasyHttp.get(this);

        PspLastUseApi pspLastUseApi = new PspLastUseApi();
        pspLastUseApi.setPayCurrency(mCurrentCurrency);
        request.api(pspLastUseApi);

        request.request(new HttpCallback<HttpData<PspLastUseApi.Bean>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<PspLastUseApi.Bean> data) {
                if (data != null && data.getData() != null) {
                    mPspLastUsed = data.getData();
                } else {
                    mPspLastUsed = null;
                }
                // 更新PSP Channel列表
                refreshListData();
            }

            @Override
            public void onFail(Exception e) {
                mPspLastUsed = null;
            }

            @Override
            public void onEnd(Call call) {

            }
        });
    }

    /**
     * Fetches channels for the given currencies. On success it caches the result in UserUtil for
     * the next initData and re-filters the list. On failure it keeps whatever list was already
     * shown.
     */
    private void requestRechargePspChannel(List<String> currencyList) {
        PostRequest request = EasyHttp.post(this);

        RechargeTypeApi rechargeTypeApi = new RechargeTypeApi();
        rechargeTypeApi.setCurrencyList(currencyList);
        rechargeTypeApi.setSupportApp(true);
        request.api(rechargeTypeApi);

        request.request(new HttpCallback<HttpData<PspChannelListEntity>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<PspChannelListEntity> data) {
                if (data != null && data.getData() != null) {
                    UserUtil.getInstance().saveRechargeType(data.getData());
                    mPspChannelListEntity = data.getData();
                    //刷新列表数据
                    refreshListData();
                }
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    /**
     * 获取用户充值货币列表
     */
    private void requestSupportCurrency() {
        GetRequest request = EasyHttp.get(this);

        DepositWithdrawCurrencyApi depositWithdrawCurrencyApi = new DepositWithdrawCurrencyApi();
        request.api(depositWithdrawCurrencyApi);

        request.request(new HttpCallback<HttpData<List<String>>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<List<String>> data) {
                if (data != null && data.getData() != null) {
                    UserUtil.getInstance().saveRechargeWithdrawCurrencies(data.getData());
                    mSupportCurrencyList = data.getData();
                    // Fills the currency while it is empty or missing from the new list. A
                    // supported choice already made by initData or the user is kept even if the
                    // new list starts with a different currency.
                    if (TextUtils.isEmpty(mCurrentCurrency) || !mSupportCurrencyList.contains(mCurrentCurrency)) {
                        //判断充值列表是否存在 如果存在默认取第一个
                        if (mSupportCurrencyList != null && mSupportCurrencyList.size() > 0) {
                            mCurrentCurrency = mSupportCurrencyList.get(0);
                        } else {
                            mCurrentCurrency = "USD";
                        }
                        mCurrencyText.setText(mCurrentCurrency);
                    }
                    mCurrencyArrowImage.setVisibility(mSupportCurrencyList != null && mSupportCurrencyList.size() > 1 ? View.VISIBLE : View.GONE);
                    //货币列表不少于5个时，显示更多
                    if (mSupportCurrencyList != null && mSupportCurrencyList.size() >= 5) {
                        mCurrencyMore.setVisibility(View.VISIBLE);
                    } else {
                        mCurrencyMore.setVisibility(View.GONE);
                    }
                    // The chip strip receives this list only here; initData leaves it empty until
                    // the server replies.
                    mCurrencyAdapter.setNewData(mSupportCurrencyList);
                    // 获取充值通道列表
                    requestLastUsePspChannel();
                    // Requests channels for every supported currency at once, so a later currency
                    // switch filters locally without another request.
                    requestRechargePspChannel(data.getData());
                }
            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onEnd(Call call) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 跨页面刷新最近使用的PSP类型
        requestLastUsePspChannel();
    }

    /**
     * The account is captured at tap time, so switching accounts while the request runs does not
     * change where the deposit goes. An empty bank selection shows the bank-required popup;
     * otherwise RechargeActivity opens with the tapped channel.
     */
    private void checkRechargeBanks(PspChannelListEntity.ListBean bean) {
        mCheckingRechargeBanks = true;
        AccountEntity acc = mAccountEntity;

        GetRequest param = EasyHttp.get(this);
        UserWithdrawBankApi api = new UserWithdrawBankApi();
        api.setCurrency("THB");// 泰语这里写死THB
        param.api(api)
                .request(new HttpCallback<HttpData<List<UserWithdrawBankApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<UserWithdrawBankApi.Bean>> data) {
                        // The reply can arrive after the user has left the screen; showing a popup
                        // or starting a screen then is skipped.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        RechargeBankSelection rechargeBankSelection = new RechargeBankSelection();
                        rechargeBankSelection.setBanks(data.getData());
                        if (rechargeBankSelection.isEmpty()) {
                            // Opens a new popup only when none is showing, so repeated empty
                            // replies do not stack popups.
                            if (mBankRequiredPopup == null || mBankRequiredPopup.isDismiss()) {
                                mBankRequiredPopup = RechargeBankRequiredPopup.show(RechargeTypeActivity.this);
                            }
                        } else {
                            RechargeActivity.start(RechargeTypeActivity.this, acc, bean);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // onEnd follows success and failure alike, so channel taps are enabled
                        // again whichever way the request ends.
                        mCheckingRechargeBanks = false;
                    }
                });

    }

    /**
     * Row for a channel showing its portal name, or the channel name when the portal name is
     * empty, plus its currency, its single minimum and maximum deposit, and its image.
     */
    public class RechargeTypeAdapter extends BaseQuickAdapter<PspChannelListEntity.ListBean, BaseViewHolder> {
        public RechargeTypeAdapter(@Nullable List<PspChannelListEntity.ListBean> data) {
            super(R.layout.cpt_item_recharge_type, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PspChannelListEntity.ListBean item) {
            String portal = TextUtils.isEmpty(item.getPortalName()) ? item.getChannelName() : item.getPortalName();
            helper.setText(R.id.item_title, portal);
            helper.setText(R.id.recharge_currency, item.getDepositCurrency());
            helper.setText(R.id.recharge_min, FormatUtil.formatBalance(item.getSingleMinDeposit()));
            helper.setText(R.id.recharge_max, FormatUtil.formatBalance(item.getSingleMaxDeposit()));
            ImageView iconImage = helper.getView(R.id.item_icon);
            GlideApp.with(RechargeTypeActivity.this.getContext())
                    .load(item.getChannelImg())
                    .into(iconImage);
        }
    }

    /**
     * Currency chip. Selection compares the item with mCurrentCurrency ignoring case, so a chip's
     * state changes only when the adapter is notified after a currency switch.
     */
    public class RechargeCurrencyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public RechargeCurrencyAdapter(@Nullable List<String> data) {
            super(R.layout.cpt_item_recharge_currency, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.item_currency, item);
            // The icon resource is looked up from the currency code through ConfigUtil.
            helper.setImageResource(R.id.item_currency_icon, ConfigUtil.getInstance().getMipmapResId(item));
            helper.itemView.setSelected(item.equalsIgnoreCase(mCurrentCurrency));
            helper.getView(R.id.item_currency).setSelected(item.equalsIgnoreCase(mCurrentCurrency));
        }
    }

    /**
     * Channel row used by the list. With a payment type name, that name is the title and the
     * portal or channel name is the subtitle. Without one, the portal or channel name is the title
     * and the subtitle is hidden.
     */
    public class RechargeTypeNewAdapter extends BaseQuickAdapter<PspChannelListEntity.ListBean, BaseViewHolder> {
        public RechargeTypeNewAdapter(@Nullable List<PspChannelListEntity.ListBean> data) {
            super(R.layout.cpt_item_recharge_type_new, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PspChannelListEntity.ListBean item) {
            if (TextUtils.isEmpty(item.getPaymentTypeName())) {
                String title = !TextUtils.isEmpty(item.getPortalName()) ? item.getPortalName() : item.getChannelName();
                helper.setText(R.id.item_title, title);
                helper.setText(R.id.item_subtitle, "");//隐藏、为了避免复用，还是设置一下
                // Here setGone with false hides the subtitle and with true, at 702, shows it, so
                // recycled rows never keep an old subtitle.
                helper.setGone(R.id.item_subtitle, false);
            } else {
                helper.setText(R.id.item_title, item.getPaymentTypeName());
                String subtitle = !TextUtils.isEmpty(item.getPortalName()) ? item.getPortalName() : item.getChannelName();
                helper.setText(R.id.item_subtitle, subtitle);
                helper.setGone(R.id.item_subtitle, true);
            }
            // The currency code is appended straight after the formatted minimum, with no
            // separator added here.
            helper.setText(R.id.recharge_min, RechargeTypeActivity.this.getString(R.string.min, FormatUtil.formatBalance(item.getSingleMinDeposit())) + item.getDepositCurrency());
            helper.setText(R.id.recharge_fee, "0 " + RechargeTypeActivity.this.getString(R.string.commission));// 手续费为0

            // 设置最近使用标签
            helper.setVisible(R.id.item_last_used, mPspLastUsed != null && mPspLastUsed.getPspConfigId() == item.getPspConfigId());

            // Glide loads the channel image into the recycled view, replacing the previous row's
            // image.
            ImageView iconImage = helper.getView(R.id.item_icon);
            GlideApp.with(RechargeTypeActivity.this.getContext())
                    .load(item.getChannelImg())
                    .into(iconImage);
        }
    }
}

/*
 * Shows the signed-in user's accounts as a list of cards, in one of two modes chosen when the
 * fragment is created: trade accounts, or a single financial account. refreshAdapterData rebuilds
 * the list from cached account data in UserUtil, and it runs on start-up, on EventBus account and
 * login events, and after some server calls. Each card's overflow menu opens bottom popups and
 * activities for changing leverage, changing the trade password, transfers, asset analysis and
 * forfeiting credit bonus. Server calls go through EasyHttp, and on success they refresh accounts,
 * dismiss the popup they came from, or show the next dialog.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.entity.LeverageListEntity;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.FinancialAccountEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.StockAccountEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.ClearCreditApi;
import com.obvitec.cpt.http.cptapi.LeverageChangeApi;
import com.obvitec.cpt.http.cptapi.LeverageListApi;
import com.obvitec.cpt.http.cptapi.OpenStockAccountApi;
import com.obvitec.cpt.http.cptapi.StockGetFirstMoneyApi;
import com.obvitec.cpt.http.cptapi.StockOpenMoneyConfigApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.AssetAnalysisActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.ModifyTradePasswordActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.TransferActivity;
import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.obvitec.cpt.ui.activity.UserAccountLongAccessor;
import com.obvitec.cpt.ui.financial.FinancialRecordsActivity;
import com.obvitec.cpt.ui.popup.AccountInfoBottomPopup;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.ui.popup.MaxLeverageBottomPopup;
import com.obvitec.cpt.ui.popup.OpenStockAccountBottomPopup;
import com.obvitec.cpt.ui.popup.OpenStockAccountSuccessBottomPopup;
import com.obvitec.cpt.ui.popup.TransferTypeBottomPopup;
import com.obvitec.cpt.util.AccountSortUtil;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends TitleBarFragment<MainActivity> {

    /**
     * Argument key that newInstance writes and initView reads back to pick the list mode.
     */
    private static final String ARG_LIST_TYPE = "list_type";
    /**
     * List modes: TYPE_TRADE lists every trade account and TYPE_FINANCIAL lists at most one
     * financial account card.
     */
    public static final int TYPE_TRADE = 0;
    public static final int TYPE_FINANCIAL = 1;

    /**
     * Stays TYPE_TRADE when no arguments were set or the key is absent.
     */
    private int mListType = TYPE_TRADE;

    private RecyclerView mRecyclerView;
    private AccountNewAdapter mAccountAdapter;

    /**
     * Holds the most recently shown leverage popup, so a successful changeLeverage request can
     * close it once the server accepts the change.
     */
    private MaxLeverageBottomPopup mMaxLeverageBottomPopup;

    /**
     * 修改杠杆
     */
    private void changeLeverage(AccountEntity accountInfo, int marginMode, LeverageListEntity.Bean item) {
        // Margin mode and leverage value are both sent as strings built with String.valueOf.
        LeverageChangeApi api = new LeverageChangeApi();
        api.setAccountId(accountInfo.getId());
        api.setMarginMode(String.valueOf(marginMode));
        api.setLeverage(String.valueOf(item.getValue()));

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The instanceof check is false for null, so the refresh only happens when
                        // this fragment sits inside a MineFragment.
                        if (getParentFragment() != null && getParentFragment() instanceof MineFragment) {
                            ((MineFragment) getParentFragment()).refreshAllAccount();
                        }
                        // The popup is closed only on success, so after a failed request it stays
                        // open and the user can try again.
                        if (mMaxLeverageBottomPopup != null) {
                            mMaxLeverageBottomPopup.dismiss();
                        }
                    }
                });
    }

    /**
     * 清理赠金
     */
    private void clearCredit(String accountId) {
        // Builds a confirmation dialog and does not call the server yet; the request happens in
        // doClearCredit only after the user confirms.
        MessageDialog.Builder clearCreditDialog =  new MessageDialog.Builder(getContext());
        clearCreditDialog.mTitleView.setText(getString(R.string.forfeit_credit_bonus));
        clearCreditDialog.mMessageView.setText(getString(R.string.forfeit_credit_limit_desc));
        MessageDialog.Builder cancelDialog = clearCreditDialog.setCancel(R.string.cancel);
        // The listener is set on the builder returned by setCancel, and its onConfirm is the only
        // path to doClearCredit.
        cancelDialog.mListener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                doClearCredit(accountId);
            }
        };
        cancelDialog.create().show();
    }

    /**
     * Asks the server to forfeit the credit bonus of the given account, then fetches every account
     * again and redraws the list.
     */
    private void doClearCredit(String accountId) {
        ClearCreditApi api = new ClearCreditApi();
        api.setAccountId(accountId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<ClearCreditApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ClearCreditApi.Bean> data) {
                        toast(R.string.option_success);
                        // 刷新all账户
                        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
                            @Override
                            public void onResult(boolean result, List<AccountEntity> accounts) {
                                // If the fetch gives a null list, refreshAdapterData falls back to
                                // the cached accounts in UserUtil.
                                refreshAdapterData(accounts);
                            }
                        });
                    }
                });
    }

    /**
     * Stores the list mode in the arguments instead of a field, so the system can recreate the
     * fragment with the same mode.
     */
    public static AccountFragment newInstance(int listType) {
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, listType);
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_account;
    }

    /**
     * Runs once the list is set up. If the adapter does not exist yet, refreshAdapterData returns
     * without doing anything.
     */
    @Override
    public void initData() {

        // 刷新数据
        refreshAdapterData(null);

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; until then every Subscribe method below can
        // redraw the list.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mListType = getArguments().getInt(ARG_LIST_TYPE, TYPE_TRADE);
        }

        mAccountAdapter = new AccountNewAdapter(null);
        mRecyclerView = findViewById(R.id.account_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAccountAdapter);
        // Turning off change animations stops a row from flashing when updateCurrentAccount
        // replaces a single item in place.
        if (mRecyclerView.getItemAnimator() != null) {
            if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
                SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
                defaultItemAnimator.setSupportsChangeAnimations(false);
            }
        }
    }

    /**
     * Binds both kinds of card to one layout, and accountType decides which binder fills it.
     */
    public class AccountNewAdapter extends BaseQuickAdapter<AccountEntity, BaseViewHolder> {

        public AccountNewAdapter(@Nullable List<AccountEntity> data) {
            super(R.layout.cpt_item_assets_new, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, AccountEntity account) {

            // Type 4 marks the synthetic financial rows that refreshAdapterData builds; every
            // other value is bound as a trade account.
            if (account.getAccountType() == 4) { // 理财类型账户
                bindFinancialItem(holder, account);
                return;
            }

            // label设置默认
            holder.setText(R.id.item_assets_account_type, R.string.trade_account);
            holder.setText(R.id.item_assets_label_equity, R.string.account_equity);
            holder.setText(R.id.item_assets_label_pl, R.string.hold_profit_loss);
            holder.setText(R.id.item_assets_label_available, R.string.available_balance);
            holder.setText(R.id.item_assets_trade, R.string.trade);
            holder.setGone(R.id.item_assets_ml, true);

            // 交易账户
            if (UserUtil.getInstance().getActiveAccount() != null
                    && account.getLogin() == UserAccountLongAccessor.getAccountLong()) {
                // 当前选中账户，余额取activeAccount
                holder.setText(R.id.item_assets_prepay, FormatUtil.formatBalance(UserUtil.getInstance().getActiveAccount().getFreeMargin()));
            } else {
                holder.setText(R.id.item_assets_prepay, FormatUtil.formatBalance(account.getFreeMargin()));
            }
            holder.setText(R.id.item_assets_account_name, String.valueOf(account.getLogin()));
            // Platform 1 and 2 get their own icons; any other value gets the generic logo.
            if (account.getPlatform() == 1)
                holder.setImageResource(R.id.item_assets_platform, R.mipmap.mt4);
            else if (account.getPlatform() == 2)
                holder.setImageResource(R.id.item_assets_platform, R.mipmap.mt5);
            else
                holder.setImageResource(R.id.item_assets_platform, R.mipmap.mt_logo);
            holder.setText(R.id.item_assets_account_businesstype, account.getBusinessTypeName());
            holder.setText(R.id.item_assets_value, FormatUtil.formatBalance(account.getEquity()));
            holder.setText(R.id.item_assets_unit,account.getBaseCurrency());
            // Colour and text both come from ConfigUtil, which is why onUpDownColorChanged only
            // has to rebind the rows.
            holder.setTextColor(R.id.item_assets_pl_value, ConfigUtil.getInstance().getChangeColorByValue(account.getPositionProfit()));
            holder.setText(R.id.item_assets_pl_value, FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(FormatUtil.formatBalance(account.getPositionProfit()))));
            // Margin level is shown in brackets, for example "(ML: 150.00%)" if formatBalance
            // gives two decimals. It is wrapped left-to-right so the brackets and percent sign
            // keep their order in right-to-left locales.
            holder.setText(R.id.item_assets_ml, FormatUtil.wrapLtr("(" + "ML: " + FormatUtil.formatBalance(account.getMarginLevel()) + "%)"));
            holder.setTextColor(R.id.item_assets_ml, ConfigUtil.getInstance().getChangeTextColor(account.getMarginLevel()));

            // Listeners are set again on every bind, so a recycled view always acts on the account
            // it currently shows.
            holder.getView(R.id.item_assets_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardUtils.copyText(String.valueOf(account.getLogin()));
                    toast(R.string.copy_success);
                }
            });
            holder.getView(R.id.item_assets_recharge).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RechargeTypeActivity.start(mContext, account.getId());

                    SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Assets");
                    AppsFlyerUtils.depositClickEvent();
                }
            });
            holder.getView(R.id.item_assets_trade).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped account is made current before the trade page opens, so that page
                    // starts on this account.
                    UserUtil.getInstance().setCurrentAccount(account);
                    // 选中并进入交易页
                    MainActivity.start(getContext(), TradeFragment.class);
                }
            });

            holder.getView(R.id.item_assets_more_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreMenu(v, account);
                }
            });

            // 底部分割线
            holder.setGone(R.id.divider_line, holder.getLayoutPosition() < getData().size() - 1);
        }

        /** 绑定【理财类型】列表项数据 */
        public final void bindFinancialItem(@NonNull BaseViewHolder holder, AccountEntity account) {
            // Without the wrapped financial account the method returns before binding anything.
            FinancialAccountEntity item = account.getFinancialAccount();
            if (item == null) {
                return;
            }

            // The financial account id is turned into a string once and captured by the transfer
            // menu listener below.
            String financialAccountId = String.valueOf(item.getAccountId());

            // 平台标志
            holder.setImageResource(R.id.item_assets_platform, R.mipmap.cpt_financial_account);
            holder.setText(R.id.item_assets_account_type, R.string.financial_account_name);
            holder.setText(R.id.item_assets_account_name, item.getWithdrawAccountCode());
            holder.setText(R.id.item_assets_account_businesstype, "");

            // 总资产
            holder.setText(R.id.item_assets_label_equity, R.string.financial_card_total_assets);
            // Amounts are turned into plain strings with toPlainString before they are formatted.
            holder.setText(R.id.item_assets_value, FormatUtil.formatBalance(item.getTotalBalance().toPlainString()));
            holder.setText(R.id.item_assets_unit, item.getBaseCurrency());

            // 昨日利息
            holder.setText(R.id.item_assets_label_pl, R.string.financial_yesterday_interest);
            String value = item.getYesterdayInterests().toPlainString();
            // Yesterday's interest gets the same up/down colour and sign formatting as the trade
            // card's profit and loss.
            int color = ConfigUtil.getInstance().getChangeColorByValue(value);
            holder.setTextColor(R.id.item_assets_pl_value, color);
            holder.setText(R.id.item_assets_pl_value, FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(FormatUtil.formatBalance(value))));
            // 不关联ML
            holder.setGone(R.id.item_assets_ml, false);

            // 余额
            holder.setText(R.id.item_assets_label_available, R.string.financial_card_available);
            holder.setText(R.id.item_assets_prepay, FormatUtil.formatBalance(item.getBalance().toPlainString()));

            // 复制withdrawAccountCode
            holder.getView(R.id.item_assets_copy).setOnClickListener(v -> {
                ClipboardUtils.copyText(item.getWithdrawAccountCode());
                toast(R.string.copy_success);
            });
            // Financial cards have no recharge button; false hides it.
            holder.setGone(R.id.item_assets_recharge, false);
            // 申购按钮
            holder.setText(R.id.item_assets_trade, R.string.financial_subscribe);
            // 点击申购
            holder.getView(R.id.item_assets_trade).setOnClickListener(v -> {
                // Subscribing opens the discover page rather than an action bound to this account.
                MainActivity.start(getContext(), DiscoverFragment.class);
            });

            // 【展示划转选择项】
            holder.getView(R.id.item_assets_more_action).setOnClickListener(v -> showTransferMenu(v, financialAccountId));

            // 底部分割线
            holder.setGone(R.id.divider_line, holder.getLayoutPosition() < getData().size() - 1);
        }

        /**
         * Anchors a two-entry menu to the tapped view and picks the action by comparing the chosen
         * text with the same string resources used to build the entries.
         */
        public final void showTransferMenu(View anchorView, String accountId) {
            String[] names = new String[]{
                    getString(R.string.transfer),
                    getString(R.string.financial_action_records),
            };

            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.isRequestFocus(false);
            PopupInfo popupInfo = builder.popupInfo;
            // Menus built here have no dimmed background, sit 16dp to the side of the anchor, and
            // use a dark theme when the status bar font is not dark.
            popupInfo.hasShadowBg = Boolean.FALSE;
            popupInfo.atView = anchorView;
            popupInfo.offsetX = getResources().getDimensionPixelSize(R.dimen.dp_16);
            popupInfo.isDarkTheme = !isStatusBarDarkFont();
            builder.asAttachList(names, null, (position, text) -> {
                        if (text.equalsIgnoreCase(getString(R.string.transfer))) {
                            // 划转
                            if (UserUtil.getInstance().getActiveAccount() != null) {
                                // The transfer goes from the active trade account to this
                                // financial account, with type 0. Without an active account a
                                // toast is shown instead.
                                TransferActivity.start(getContext(), UserUtil.getInstance().getActiveAccount().getId(), accountId, 0);
                            } else {
                                toast(R.string.current_account_error);
                            }
                        } else if (text.equalsIgnoreCase(getString(R.string.financial_action_records))) {
                            FinancialRecordsActivity.start(getContext(), accountId);
                        }
                    })
                    .setContentGravity(Gravity.START)
                    .show();
        }

        /**
         * The overflow menu for a trade card has five entries. The chosen entry is matched by its
         * displayed text, so each entry's string resource must be the same one its branch compares
         * against.
         */
        public final void showMoreMenu(View anchorView, AccountEntity accountInfo) {
            String[] names = new String[]{
                    getString(R.string.modify_max_lever),
                    getString(R.string.modify_trade_password),
                    getString(R.string.assets_analyze),
                    getString(R.string.view_account_info),
                    getString(R.string.forfeit_credit_bonus),
            };

            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.isRequestFocus(false);
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.hasShadowBg = Boolean.FALSE;
            popupInfo.atView = anchorView;
            popupInfo.offsetX = getResources().getDimensionPixelSize(R.dimen.dp_16);
            popupInfo.isDarkTheme = !isStatusBarDarkFont();
            builder.asAttachList(names, null, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            if (text.equalsIgnoreCase(getString(R.string.withdraw))) {
                                // 提现
                                WithdrawActivity.start(getContext(), accountInfo.getId());
                            } else if (text.equalsIgnoreCase(getString(R.string.transfer))) {
                                // 划转
                                showTransferPopup(accountInfo.getId());
                            } else if (text.equalsIgnoreCase(getString(R.string.modify_max_lever))) {
                                // 查询杠杆
                                requestLeverageList(accountInfo);
                            } else if (text.equalsIgnoreCase(getString(R.string.modify_trade_password))) {
                                // 修改交易密码
                                showModifyTradePasswordVerify(accountInfo);
                            } else if (text.equalsIgnoreCase(getString(R.string.view_account_info))) {
                                // The account info popup is given the account exactly as it was
                                // bound, with no new request.
                                AccountInfoBottomPopup.show(getContext(), accountInfo);
                            } else if (text.equalsIgnoreCase(getString(R.string.assets_analyze))) {
                                // AssetAnalysisActivity is started through its companion object
                                // and given this account's id.
                                AssetAnalysisActivity.Companion.start(requireContext(), accountInfo.getId());
                            } else if (text.equalsIgnoreCase(getString(R.string.forfeit_credit_bonus))) {
                                // 清理赠金
                                clearCredit(accountInfo.getId());
                            }
                        }
                    })
                    .setContentGravity(Gravity.START)
                    .show();
        }
    }

    /**
     * 查询杠杆
     */
    private void requestLeverageList(AccountEntity accountInfo) {
        // The request carries no account id; the returned options are shown against the tapped
        // account.
        EasyHttp.get(this)
                .api(new LeverageListApi())
                .request(new HttpCallback<HttpData<LeverageListEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<LeverageListEntity> data) {
                        LeverageListEntity list = data.getData();
                        // A null payload shows nothing.
                        if (list != null ) {
                            showMaxLeveragePopup(accountInfo, list);
                        }
                    }
                });
    }

    /**
     * 模拟证券开户
     */
    private void requestOpenStockAccount() {
        // 提交信息
        EasyHttp.post(this)
                .api(new OpenStockAccountApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    // Opening the account triggers two things: a request for the simulated-money
                    // configuration that feeds the success popup, and a fetch of all accounts 5000
                    // ms later.
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        // 查询模拟金金额配置
                        requestStockOpenMoneyConfig();
                        // 刷新账户信息
                        postDelayed(() -> {
                            UserUtil.getInstance().fetchAllAccounts(null);
                        }, 5000);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 模拟金配置
     */
    private void requestStockOpenMoneyConfig() {
        EasyHttp.get(this)
                .api(new StockOpenMoneyConfigApi())
                .request(new HttpCallback<HttpData<StockOpenMoneyConfigApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<StockOpenMoneyConfigApi.Bean> data) {
                        // The success popup appears only when both the response and its data are
                        // present.
                        if (data != null && data.getData() != null) {
                            showOpenStockAccountSuccessPopup(data.getData());
                        }
                    }
                });
    }

    /**
     * 领取模拟金
     */
    private void requestGetStockSimulateMoney() {
            // Claims the simulated money. On success a tips dialog with a finish icon confirms it.
            EasyHttp.post(this)
                    .api(new StockGetFirstMoneyApi())
                    .request(new HttpCallback<HttpData<StockGetFirstMoneyApi.Bean>>(AccountFragment.this) {
                        @Override
                        public void onSucceed(HttpData<StockGetFirstMoneyApi.Bean> data) {
                            TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                            builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                            builder.messageView.setText(getString(R.string.option_success));
                            builder.create().show();
                        }
                    });
    }

    /**
     * The verification popup returns a token, and a non-empty token opens the password change
     * screen for this account.
     */
    private void showModifyTradePasswordVerify(AccountEntity info) {
        if (info == null || TextUtils.isEmpty(info.getId())) {
            return;
        }
        // Without loaded user info a toast is shown and no popup opens.
        if (UserUtil.getInstance().getUserInfo() == null) {
            toast(R.string.load_userinfo_fail);
            return;
        }
        int verifyType;
        // The verify type depends on the account environment: env 1 gives 15 and env 2 gives 16.
        // Any other value shows the load-failure toast and stops.
        if (info.getAccountEnv() == 1) {
            verifyType = 15;
        } else if (info.getAccountEnv() == 2) {
            verifyType = 16;
        } else {
            toast(R.string.load_userinfo_fail);
            return;
        }

        String accountId = info.getId();

        // The popup is built with the hosting MainActivity, so nothing is shown while the fragment
        // is detached.
        MainActivity mainActivity = getAttachActivity();
        if (mainActivity == null) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        CommonVerifyBottomPopup verifyPopup = new CommonVerifyBottomPopup(mainActivity, verifyType,
                true, new CommonVerifyBottomPopup.OnConfirmClickListener() {
            @Override
            public void onTokenReceived(String token) {
                if (!TextUtils.isEmpty(token)) {
                    ModifyTradePasswordActivity.start(getContext(), accountId, token);
                } else {
                    toast(R.string.verify_code_error);
                }
            }

            // Left empty because this flow only acts on onTokenReceived.
            @Override
            public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
            }
        });
        // The builder's settings replace the popup's own popupInfo before show, so the soft
        // keyboard and auto-dismiss stay off.
        verifyPopup.popupInfo = builder.popupInfo;
        verifyPopup.show();
        // Subtitle and title are set after show is called.
        verifyPopup.setSubtitle(getString(R.string.safe_verify_trade_pwd_desc));
        verifyPopup.setTitleResId(R.string.next_step);
    }

    /**
     * 证券账户开通成功
     */
    private void showOpenStockAccountSuccessPopup(StockOpenMoneyConfigApi.Bean item) {
        // The success popup closes only through its own buttons: outside taps and back presses do
        // nothing, and it is destroyed once dismissed.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        popupInfo.isDestroyOnDismiss = true;
        OpenStockAccountSuccessBottomPopup pop = new OpenStockAccountSuccessBottomPopup(getContext(), item, new OpenStockAccountSuccessBottomPopup.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // 点击领取模拟金
                requestGetStockSimulateMoney();
            }

            @Override
            public void onCancel() {
            }

            // On dismiss a loading dialog covers the screen for 5000 ms. Then the dialog is hidden
            // and all accounts are fetched again.
            @Override
            public void onDismiss() {
                // 弹窗消失，刷新账户信息
                showDialog();
                postDelayed(() -> {
                    hideDialog();
                    UserUtil.getInstance().fetchAllAccounts(null);
                }, 5000);
            }
        });
        pop.popupInfo = builder.popupInfo;
        pop.show();
    }

    /**
     * Asks the user to confirm opening a simulated stock account; confirming starts
     * requestOpenStockAccount.
     */
    private void showOpenStockPopup() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        OpenStockAccountBottomPopup pop = new OpenStockAccountBottomPopup(getContext(), new OpenStockAccountBottomPopup.OnConfirmListener() {
            @Override
            public void onConfirm() {
                requestOpenStockAccount();
            }
        });
        pop.popupInfo = builder.popupInfo;
        pop.show();
    }

    /**
     * The listener gets the chosen margin mode and leverage. If both equal the account's current
     * values, for example mode 1 at leverage 100 chosen again, the popup closes with no request.
     * Any difference sends changeLeverage, which closes the popup on success.
     */
    private void showMaxLeveragePopup(AccountEntity accountInfo, LeverageListEntity list) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        MaxLeverageBottomPopup maxLeveragePopup = new MaxLeverageBottomPopup(getContext(), accountInfo, list, new MaxLeverageBottomPopup.OnMaxLeverageListener() {
            @Override
            public void onMaxLeverageSelected(MaxLeverageBottomPopup popup, AccountEntity accountInfo, int selectedMarginMode, LeverageListEntity.Bean selectedItem) {
                if (accountInfo.getMarginMode() == selectedMarginMode && accountInfo.getLeverage() == selectedItem.getValue()) {
                    popup.dismiss();
                } else {
                    changeLeverage(accountInfo, selectedMarginMode, selectedItem);
                }
            }
        });
        maxLeveragePopup.popupInfo = builder.popupInfo;
        maxLeveragePopup.show();
        // Saved after show so that changeLeverage's success callback can dismiss this popup.
        mMaxLeverageBottomPopup = maxLeveragePopup;
    }

    /**
     * Bottom sheet that slides up over a shadow. The chosen transfer type and this account's id
     * are passed to TransferActivity.
     */
    private void showTransferPopup(String accountId) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        // 给builder设置动画
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.hasShadowBg = Boolean.TRUE;
        BasePopupView pop = new TransferTypeBottomPopup(getContext(), new TransferTypeBottomPopup.OnTransferTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type) {
                TransferActivity.start(getContext(), accountId, type);
            }
        });
        pop.popupInfo = builder.popupInfo;
        pop.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus stops delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Account, financial, stock and login events all rebuild the list from cached data by passing
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentAccount(CurrentAccountEvent evt) {
        refreshAdapterData(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinancialAccount(FinancialAccountEvent evt) {
        refreshAdapterData(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStockAccount(StockAccountEvent evt) {
        refreshAdapterData(null);
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        refreshAdapterData(null);
    }

    /**
     * 刷新adapter列表
     *
     */
    public void refreshAdapterData(List<AccountEntity> allAccounts) {
        if (mAccountAdapter == null) {
            return;
        }
        if (!UserUtil.getInstance().isLoggedIn()) {
            mAccountAdapter.setNewData(null);
            return;
        }
        if (mListType == TYPE_FINANCIAL) {
            // 理财持仓列表，列表项只有一项
            List<AccountEntity> accountList = new ArrayList<>();
            FinancialAccountEntity financialAccount = UserUtil.getInstance().getFinancialAccount();
            // The financial account is wrapped in an AccountEntity tagged FINANCIAL with type 4,
            // so the adapter routes it to bindFinancialItem. When there is no financial account
            // the list is empty.
            if (financialAccount != null) {
                // 构造展示列表项，把理财账户转换为AccountEntity
                AccountEntity item = new AccountEntity();
                item.setTag("FINANCIAL");
                item.setAccountType(4);
                item.setFinancialAccount(financialAccount);
                // 把理财账户添加到列表
                accountList.add(item);
            }
            // 刷新列表
            mAccountAdapter.setNewData(accountList);
        } else {
            // 交易列表
            ArrayList<AccountEntity> accountList = new ArrayList<>();
            // The accounts are copied into a new list, so sorting below does not reorder the
            // cached list in UserUtil.
            if (allAccounts != null) {
                accountList.addAll(allAccounts);
            } else if(UserUtil.getInstance().getAllAccounts() != null) {
                accountList.addAll(UserUtil.getInstance().getAllAccounts());
            }

            // The active account is passed to the sort, which may be null if none is set.
            AccountEntity currentAccount = UserUtil.getInstance().getActiveAccount();
            // 排序
            AccountSortUtil.sortTradeAccounts(accountList, currentAccount);

            mAccountAdapter.setNewData(accountList);
        }
    }

    /**
     * 更新账户信息
     */
    public void updateCurrentAccount(AccountEntity accountInfo) {
        if (accountInfo == null) {
            return;
        }
        // A null, missing or empty list means there is no row to update.
        if (mAccountAdapter == null
                || mAccountAdapter.getData() == null
                || mAccountAdapter.getData().isEmpty()) {
            return;
        }

        for (AccountEntity account : mAccountAdapter.getData()) {
            if (account != null
                    && account.getLogin() == accountInfo.getLogin()
                    && account.getId().equals(accountInfo.getId())) {
                account.setMargin(accountInfo.getMargin());
                account.setFreeMargin(accountInfo.getFreeMargin());
                account.setEquity(accountInfo.getEquity());
                // Balance is taken through getBalanceOrDefault, unlike the other fields, which are
                // copied as they are.
                account.setBalance(accountInfo.getBalanceOrDefault());
                account.setMarginLevel(accountInfo.getMarginLevel());
                account.setPositionProfit(accountInfo.getPositionProfit());
                // Writes the row back at its own index so that only that position is redrawn. The
                // loop stops at the first match.
                mAccountAdapter.setData(mAccountAdapter.getData().indexOf(account), account);
                break;
            }
        }
    }

    /**
     * Up/down colours are read from ConfigUtil during binding, so rebinding every row applies the
     * new colour scheme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent evt) {
        if (mAccountAdapter != null) {
            mAccountAdapter.notifyDataSetChanged();
        }
    }
}

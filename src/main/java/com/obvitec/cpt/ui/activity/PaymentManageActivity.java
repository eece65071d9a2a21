/*
 * Lists the user's saved bank cards and crypto wallets in a pull-to-refresh list, and lets the
 * user copy, delete or set as default each entry. requestMyPayment loads both kinds into one
 * PaymentEntity list for PaymentAdapter, then requestBankNames fills in bank names per currency
 * and refreshes the affected rows. Delete, set-default and refresh all end by calling
 * requestMyPayment again. The shared counter mPaymentRequestVersion tags each load, so responses
 * from an older load (including its bank-name lookups) are dropped once a newer one has started.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.BankEntity;
import com.obvitec.cpt.entity.PaymentEntity;
import com.obvitec.cpt.entity.PaymentListEntity;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.http.cptapi.AvailBankCodeApi;
import com.obvitec.cpt.http.cptapi.BankCardDefaultApi;
import com.obvitec.cpt.http.cptapi.BankMenuApi;
import com.obvitec.cpt.http.cptapi.DelBankCardApi;
import com.obvitec.cpt.http.cptapi.DelWalletV2Api;
import com.obvitec.cpt.http.cptapi.MyPaymentApi;
import com.obvitec.cpt.http.cptapi.WalletDefaultApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.dialog.IKnowDialog;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.ui.popup.WithdrawNoKycBottomPopup;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen built on AppActivity: getLayoutId supplies the layout, initView binds views and
 * listeners, and initData starts the first load.
 */
public class PaymentManageActivity extends AppActivity {

    /**
     * Extra key under which start(Context, int) stores the caller's type; the WITHDRAW_CHANNEL_*
     * values also select the delete path in showVerifyPopup.
     */
    public static final String INTENT_KEY_TYPE = "type";
    public static final int WITHDRAW_CHANNEL_BANK = 0;
    public static final int WITHDRAW_CHANNEL_WALLET = 1;
    public static final int WITHDRAW_CHANNEL_UCARD = 2;

    /**
     * Launches this screen with the given type in the intent extras.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PaymentManageActivity.class);
        intent.putExtra(INTENT_KEY_TYPE, type);

        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same launch as start(Context, int) but without the type extra.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PaymentManageActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private Toolbar mToolbar;
    private AppCompatImageView mIvBack;
    private AppCompatImageView mIvCustomer;
    private RecyclerView mChannelRecycler;
    private SmartRefreshLayout mRefreshLayout;
    private AppCompatButton mAddPaymentButton;
    private PaymentAdapter mPaymentAdapter;
    /**
     * Verify popup currently shown for a delete; kept so a successful delete can dismiss it, since
     * it is built with autoDismiss off.
     */
    private BasePopupView mVerifyPopup;
    /**
     * Last popup shown by showNoKycPopup; checked there so a second popup is not stacked over one
     * still showing.
     */
    private WithdrawNoKycBottomPopup mNoKycBottomPopup;
    /**
     * Incremented by each requestMyPayment call; callbacks compare their captured value to this
     * one to spot stale responses.
     */
    private int mPaymentRequestVersion = 0;
    private List<BankMenuApi.Bean> mBankMenuList;
    private int mMaxWalletCount;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_payment_manage;
    }

    @Override
    public void initView() {

        mToolbar = findViewById(R.id.tb_title);
        mIvBack = findViewById(R.id.iv_back);
        mIvCustomer = findViewById(R.id.iv_customer);
        mChannelRecycler = findViewById(R.id.channel_recycler);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mAddPaymentButton = findViewById(R.id.add_payment);

        // Refresh only: the whole list comes from one request, so there is no paging to load more.
        mRefreshLayout.setEnableLoadMore(false);

        // Pull-to-refresh reloads the list; the matching finishRefresh happens in
        // requestMyPayment's callbacks.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestMyPayment();
            }
        });

        mChannelRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data so the empty view is shown until the first load succeeds with at
        // least one item.
        mPaymentAdapter = new PaymentAdapter(null);
        mChannelRecycler.setAdapter(mPaymentAdapter);
        mPaymentAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty_payment_method, mChannelRecycler);
        // Change animations are turned off because requestBankNames calls notifyItemChanged on
        // rows already shown; without this those rows would cross-fade each time a bank name
        // arrives.
        if (mChannelRecycler.getItemAnimator() != null) {
            if (mChannelRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) mChannelRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }

        // Pads the toolbar for the status bar managed by ImmersionBar.
        ImmersionBar.setTitleBar(this, mToolbar);

        // All three views are routed to onClick below.
        setOnClickListener(mIvBack, mIvCustomer, mAddPaymentButton);
    }

    @Override
    public void initData() {
        requestMyPayment();
    }

    /**
     * Back closes the screen, the customer icon opens the help center, and the add button opens
     * the screen for choosing what kind of payment method to add.
     */
    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            finish();
        } else if (v == mIvCustomer) {
            openHelpCenter();
        } else if (v == mAddPaymentButton) {
            AddBankSelectTypeActivity.start(this);
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Shows the verification popup before a delete. The number passed to the popup is 12 for a
     * bank card and 9 for any other channel. Deletion starts only once the popup hands back a
     * token, which is then sent as the verify code.
     */
    public void showVerifyPopup(int channel, String id) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        // autoDismiss is off, so the popup stays open until deleteBankCard or deleteWallet
        // dismisses it on success.
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CommonVerifyBottomPopup(
                this,
                channel == WITHDRAW_CHANNEL_BANK ? 12 : 9,
                true,
                new CommonVerifyBottomPopup.OnConfirmClickListener() {
                    // For a bank card the bank delete runs and returns; for a wallet the wallet
                    // delete runs; any other channel, such as WITHDRAW_CHANNEL_UCARD, does nothing
                    // with the token.
                    @Override
                    public void onTokenReceived(String token) {
                        if (channel == WITHDRAW_CHANNEL_BANK) {
                            deleteBankCard(id, token);
                            return;
                        }
                        if (channel == WITHDRAW_CHANNEL_WALLET) {
                            deleteWallet(id, token);
                        }
                    }

                    @Override
                    public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode,
                                          String paymentPassword) {
                    }
                });
        // Replaces the popup's settings with the builder's, so the flags set above apply.
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
        // Stored after show() so the delete callbacks can close this popup.
        mVerifyPopup = popupView;
    }

    /**
     * Posts the bank-card delete with the token as verify code; on success closes the verify popup
     * and reloads the list. On failure nothing here runs, so the popup stays open for another try.
     */
    private void deleteBankCard(String id, String verifyCode) {
        DelBankCardApi api = new DelBankCardApi(id);
        api.setVerifyCode(verifyCode);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (mVerifyPopup != null) {
                            mVerifyPopup.dismiss();
                        }
                        requestMyPayment();
                    }
                });
    }

    /**
     * Wallet counterpart of deleteBankCard, using DelWalletV2Api with the same success handling.
     */
    private void deleteWallet(String id, String verifyCode) {
        DelWalletV2Api api = new DelWalletV2Api(id);
        api.setVerifyCode(verifyCode);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (mVerifyPopup != null) {
                            mVerifyPopup.dismiss();
                        }

                        requestMyPayment();
                    }
                });
    }

    /**
     * Groups bank entries by currency and sends one AvailBankCodeApi request per currency. Each
     * response maps bank code to name, and each entry's display bank name is looked up as a code
     * in that map. For example, banks A (content currency USD), B (no content, currency USD) and C
     * (currency EUR) give two requests: USD for [A, B] and EUR for [C].
     */
    private void requestBankNames(List<PaymentEntity> data, int requestVersion) {
        Map<String, List<BankEntity>> bankCurrencyMap = new HashMap<>();

        // Entries are skipped when they have no bank entity, an empty display bank name or no
        // currency, because none of these could be matched.
        for (PaymentEntity datum : data) {
            BankEntity key = datum.getBankEntity();
            if (key == null) {
                continue;
            }
            if (TextUtils.isEmpty(key.getDisplayBankName())) {
                continue;
            }
            // The bank content's currency wins; the entity's own currency is used only when the
            // content is missing or has an empty currency.
            String currency = key.getBankContent() != null ? key.getBankContent().getCurrency() : null;
            if (TextUtils.isEmpty(currency)) {
                currency = key.getCurrency();
            }
            if (TextUtils.isEmpty(currency)) {
                continue;
            }
            List<BankEntity> bankEntityList = bankCurrencyMap.get(currency);
            if (bankEntityList == null) {
                bankEntityList = new ArrayList<>();
                bankCurrencyMap.put(currency, bankEntityList);
            }
            bankEntityList.add(key);
        }

        // Each request captures its own group list and the version of the load that started it.
        for (Map.Entry<String, List<BankEntity>> stringListEntry : bankCurrencyMap.entrySet()) {
            List<BankEntity> bankEntityList = stringListEntry.getValue();
            AvailBankCodeApi api = new AvailBankCodeApi();
            api.setCurrency(stringListEntry.getKey());
            EasyHttp.get(this)
                    .api(api)
                    .request(new HttpCallback<HttpData<List<AvailBankCodeApi.Bean>>>(null) {

                        @Override
                        public void onSucceed(HttpData<List<AvailBankCodeApi.Bean>> data) {
                            // A newer requestMyPayment has replaced the adapter data, so this
                            // response belongs to entities that are no longer shown and is
                            // dropped.
                            if (requestVersion != mPaymentRequestVersion) {
                                return;
                            }
                            if (data == null) {
                                return;
                            }
                            if (data.getData() == null) {
                                return;
                            }

                            // Beans with an empty code or name are left out. A repeated code keeps
                            // the last name in the response.
                            Map<String, String> bankCodeMap = new HashMap<>();
                            for (AvailBankCodeApi.Bean bean : data.getData()) {
                                if (bean == null) {
                                    continue;
                                }
                                if (TextUtils.isEmpty(bean.getBankCode())) {
                                    continue;
                                }
                                if (TextUtils.isEmpty(bean.getName())) {
                                    continue;
                                }
                                bankCodeMap.put(bean.getBankCode(), bean.getName());
                            }

                            for (BankEntity bankEntity : bankEntityList) {
                                // An entry whose code has no name in this currency's response
                                // keeps showing its display bank name, as convert falls back to
                                // it.
                                String name = bankCodeMap.get(bankEntity.getDisplayBankName());
                                if (TextUtils.isEmpty(name)) {
                                    continue;
                                }
                                bankEntity.setBankNameFromCode(name);
                                // Rows are found by comparing object identity. This works because
                                // the adapter holds the same BankEntity objects that were grouped
                                // above in this load; only the first matching row is refreshed.
                                for (int i = 0; i < mPaymentAdapter.getData().size(); i++) {
                                    if (mPaymentAdapter.getData().get(i).getBankEntity() == bankEntity) {
                                        mPaymentAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }

                    });
        }
    }

    /**
     * Loads banks and wallets, rebuilds the adapter data, then starts the bank-name lookups. Each
     * call takes a new version number, so when refreshes overlap only the last one updates the
     * screen. For example, calls tagged 1 and 2: a late reply for 1 is ignored and reply 2 is
     * applied.
     */
    private void requestMyPayment() {
        int requestVersion = ++mPaymentRequestVersion;
        EasyHttp.get(this)
                .api(new MyPaymentApi())
                .request(new HttpCallback<HttpData<PaymentListEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<PaymentListEntity> data) {
                        // A stale success returns before finishRefresh; the newer request still
                        // pending will end the refresh animation.
                        if (requestVersion != mPaymentRequestVersion) {
                            return;
                        }
                        mRefreshLayout.finishRefresh();

                        // Bank cards come first and wallets after them, in server order; an empty
                        // or missing response gives an empty list and shows the empty view.
                        List<PaymentEntity> paymentEntityList = new ArrayList<>();

                        if (data != null && data.getData() != null) {
                            // 添加银行卡
                            if (data.getData().getBanks() != null && data.getData().getBanks().size() > 0) {
                                for (BankEntity bank : data.getData().getBanks()) {
                                    paymentEntityList.add(new PaymentEntity(bank));
                                }

                            }

                            // 添加加密钱包
                            if (data.getData().getWalletInfo() != null && data.getData().getWalletInfo().getWallets() != null && data.getData().getWalletInfo().getWallets().size() > 0) {
                                for (WalletInfoEntity.Wallets wallet : data.getData().getWalletInfo().getWallets()) {
                                    paymentEntityList.add(new PaymentEntity(wallet));
                                }
                            }
                        }

                        // Wallet info is set before setNewData so convert already sees it while
                        // binding the new rows.
                        mPaymentAdapter.setWalletInfo(data != null && data.getData() != null ? data.getData().getWalletInfo() : null);
                        mPaymentAdapter.setNewData(paymentEntityList);
                        // Passes the same list now in the adapter, so the identity lookup in
                        // requestBankNames can find its rows.
                        requestBankNames(paymentEntityList, requestVersion);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only the current request ends the refresh, so an old failure cannot stop
                        // the spinner of a newer load.
                        if (requestVersion == mPaymentRequestVersion) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Sends the new default flag for the card; on success shows the success tips dialog through
     * TipsDialogIconHelper and reloads the list to show the new default.
     */
    private void setBankCardDefault(PaymentEntity entity, boolean isDefault) {
        BankCardDefaultApi api = new BankCardDefaultApi();
        api.setDefaulted(isDefault);
        api.setId(entity.getBankEntity().getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.modify_success);
                        requestMyPayment();
                    }
                });
    }

    /**
     * Wallet version of setBankCardDefault, using WalletDefaultApi and the wallet's own id.
     */
    private void setWalletDefault(WalletInfoEntity.Wallets entity, boolean isDefault) {
        WalletDefaultApi api = new WalletDefaultApi();
        api.setDefaulted(isDefault);
        api.setId(entity.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.modify_success);
                        requestMyPayment();
                    }
                });
    }

    /**
     * Shows WithdrawNoKycBottomPopup for the given status. Touching outside does not close it and
     * autoDismiss is off. Confirming with status 0 or 3 opens RegistCompleteActivity and with
     * status 1 opens DemoSplashActivity, each time closing this screen. Dismissing the popup also
     * closes the screen.
     */
    private void showNoKycPopup(int sumsubVerifyStatus) {
        //未完成KYC认证，弹出提示框
        BasePopupView view = mNoKycBottomPopup;
        // Reads the field before the local of the same name is declared, so a popup still showing
        // blocks a duplicate.
        if (view != null && view.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        WithdrawNoKycBottomPopup mNoKycBottomPopup = new WithdrawNoKycBottomPopup(getContext(), sumsubVerifyStatus, new WithdrawNoKycBottomPopup.OnConfirmClickListener() {

            @Override
            public void onConfirm() {
                // For any other status, confirm does nothing and the popup stays open.
                if (sumsubVerifyStatus == 0) {
                    RegistCompleteActivity.start(getContext(), null);
                    finish();
                } else if (sumsubVerifyStatus == 1) {
                    DemoSplashActivity.start(getContext(), "demo");
                    finish();
                } else if (sumsubVerifyStatus == 3) {
                    RegistCompleteActivity.start(getContext(), null);
                    finish();
                }
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        mNoKycBottomPopup.popupInfo = builder.popupInfo;
        mNoKycBottomPopup.show();
        // The field is written only after show(), so the isShow check above sees the popup from
        // this call.
        this.mNoKycBottomPopup = mNoKycBottomPopup;
    }

    /**
     * Inner adapter so its row click handlers can call the activity's delete, default and dialog
     * methods directly. It binds one layout for both payment kinds.
     */
    public class PaymentAdapter extends BaseQuickAdapter<PaymentEntity, BaseViewHolder> {

        /**
         * Wallet-level info from the latest load. It is read in click handlers for the
         * audit-remark fallback and the openVideo flag passed to AddWalletNewActivity; it may be
         * null.
         */
        public WalletInfoEntity walletInfo;

        public PaymentAdapter(@Nullable List<PaymentEntity> data) {
            super(R.layout.cpt_item_payment_new, data);
        }

        public void setWalletInfo(WalletInfoEntity walletInfo) {
            this.walletInfo = walletInfo;
        }

        /**
         * Because rows are recycled, every listener and visibility flag is set again on each bind;
         * otherwise a recycled row would keep the previous item's handlers. Type 1 rows read the
         * bank entity and type 2 rows read the wallet entity. Other types are left as last bound.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, PaymentEntity item) {
            if (item.getPaymentType() == 1) {
                ShapeTextView topLine = helper.getView(R.id.item_top_line);
                ShapeDrawableBuilder builder = topLine.getShapeDrawableBuilder();
                // The gradient is cleared after setting a solid color so the solid color is what
                // intoBackground applies.
                builder.setSolidColor(mContext.getResources().getColor(R.color.payment_bank_0));
                builder.setSolidGradientColors(null);
                builder.intoBackground();

                helper.setText(R.id.payment_name, item.getBankEntity().getCardTypeName());
                helper.setText(R.id.payment_number, item.getBankEntity().getDisplayBankNo());
                // Prefers the name resolved by requestBankNames; until it arrives, or if none is
                // found, the raw display bank name is shown.
                helper.setText(R.id.payment_bankname, TextUtils.isEmpty(item.getBankEntity().getBankNameFromCode()) ? item.getBankEntity().getDisplayBankName() : item.getBankEntity().getBankNameFromCode());
                helper.setGone(R.id.payment_bankname, true);
                helper.setGone(R.id.delete, true);
                // With bank content present this line shows its total withdraw CNY text instead of
                // the account holder name.
                helper.setText(R.id.payment_username, item.getBankEntity().getBankContent() != null ? item.getBankEntity().getBankContent().getTotalWithdrawCny() : item.getBankEntity().getBankUserName());

                helper.setText(R.id.check_state, item.getBankEntity().getAuditStatusText());
                // Audit status 2 gives green text with the check icon, 3 gives red text with the
                // close icon, and any other value gives the default color with the more icon; the
                // wallet branch uses the same mapping.
                helper.setTextColor(R.id.check_state, item.getBankEntity().getAuditStatus() == 2 ? getColor(R.color.green_normal) : item.getBankEntity().getAuditStatus() == 3 ? getColor(R.color.red_normal) : getColor(R.color.common_text_color));
                helper.setImageDrawable(R.id.check_state_icon, item.getBankEntity().getAuditStatus() == 2 ? getDrawable(R.mipmap.check_circle) : item.getBankEntity().getAuditStatus() == 3 ? getDrawable(R.mipmap.close_circle_red) : getDrawable(R.mipmap.more_fill));

                helper.setGone(R.id.modify, false);
                // Copies the displayed card number, the same value shown in payment_number.
                helper.getView(R.id.item_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copyText(item.getBankEntity().getDisplayBankNo());
                        toast(R.string.copy_success);
                    }
                });

                helper.getView(R.id.check_state_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IKnowDialog.Builder builder = new IKnowDialog.Builder(getContext());
                        String title = item.getBankEntity().getAuditRemark();
                        builder.titleView.setText(title);
                        builder.show();
                    }
                });

                helper.getView(R.id.payment_set_default).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the opposite of the current default flag, so the same control
                        // toggles.
                        setBankCardDefault(item, !item.getBankEntity().isDefaulted());
                    }
                });

                helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showVerifyPopup(WITHDRAW_CHANNEL_BANK, item.getBankEntity().getId());
                    }
                });

                // The default badge follows isDefaulted. The set-default flag is true only for a
                // non-default card whose audit status is 2. The detail flag is true only for
                // status 3, where the audit remark explains the result.
                helper.setGone(R.id.payment_default, item.getBankEntity().isDefaulted());
                helper.setGone(R.id.payment_set_default, !item.getBankEntity().isDefaulted() && item.getBankEntity().getAuditStatus() == 2);
                helper.setGone(R.id.check_state_detail, item.getBankEntity().getAuditStatus() == 3);
            } else if (item.getPaymentType() == 2) {
                ShapeTextView topLine = helper.getView(R.id.item_top_line);
                ShapeDrawableBuilder builder = topLine.getShapeDrawableBuilder();
                builder.setSolidColor(mContext.getResources().getColor(R.color.payment_bank_1));
                builder.setSolidGradientColors(null);
                builder.intoBackground();

                helper.setText(R.id.payment_name, item.getWalletEntity().getCoinLabel());
                helper.setText(R.id.payment_number, item.getWalletEntity().getCoinAddress());
                helper.setGone(R.id.payment_bankname, false);
                // Wallets carry no holder name, so the logged-in user's name from UserUtil is
                // shown.
                helper.setText(R.id.payment_username, UserUtil.getInstance().getUserInfo().getUserName());

                helper.setText(R.id.check_state, item.getWalletEntity().getAuditStatusText());
                helper.setTextColor(R.id.check_state, item.getWalletEntity().getAuditStatus() == 2 ? getColor(R.color.green_normal) : item.getWalletEntity().getAuditStatus() == 3 ? getColor(R.color.red_normal) : getColor(R.color.common_text_color));
                helper.setImageDrawable(R.id.check_state_icon, item.getWalletEntity().getAuditStatus() == 2 ? getDrawable(R.mipmap.check_circle) : item.getWalletEntity().getAuditStatus() == 3 ? getDrawable(R.mipmap.close_circle_red) : getDrawable(R.mipmap.more_fill));
                // The delete flag is true for every wallet audit status except 1.
                helper.setGone(R.id.delete, item.getWalletEntity().getAuditStatus() != 1);
                helper.setGone(R.id.modify, false);
                helper.getView(R.id.check_state_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IKnowDialog.Builder builder = new IKnowDialog.Builder(getContext());
                        // Uses the wallet's own remark; if it is empty, uses the wallet-level
                        // audit text, or "-" when wallet info is missing.
                        String title = TextUtils.isEmpty(item.getWalletEntity().getAuditRemark()) ? walletInfo != null ? walletInfo.getAuditStatusText() : "-" : item.getWalletEntity().getAuditRemark();
                        builder.titleView.setText(title);
                        builder.show();
                    }
                });
                helper.getView(R.id.item_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copyText(item.getWalletEntity().getCoinAddress());
                        toast(R.string.copy_success);
                    }
                });

                helper.getView(R.id.modify).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the wallet editor with this wallet's info id and address, and a
                        // flag that is true only when the loaded wallet info has openVideo equal
                        // to 1.
                        AddWalletNewActivity.start(getContext(), item.getWalletEntity().getWalletInfoId(), item.getWalletEntity().getCoinAddress(), walletInfo != null && walletInfo.getOpenVideo() == 1);
                    }
                });

                helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showVerifyPopup(WITHDRAW_CHANNEL_WALLET, item.getWalletEntity().getId());
                    }
                });

                helper.setGone(R.id.payment_default, item.getWalletEntity().isDefaulted());
                helper.setGone(R.id.payment_set_default, !item.getWalletEntity().isDefaulted() && item.getWalletEntity().getAuditStatus() == 2);
                helper.setGone(R.id.check_state_detail, item.getWalletEntity().getAuditStatus() == 3);

                // Toggles the wallet's default flag through setWalletDefault, which reloads the
                // list on success.
                helper.getView(R.id.payment_set_default).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setWalletDefault(item.getWalletEntity(), !item.getWalletEntity().isDefaulted());
                    }
                });
            }
        }
    }

}

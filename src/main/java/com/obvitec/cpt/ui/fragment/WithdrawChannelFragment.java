/*
 * Shows one kind of withdrawal channel (bank cards, wallets, or the cards with bank source 1 used
 * by the UCARD tab) in a pull-to-refresh list and lets the user add, delete or set a default
 * entry. Each refresh fetches the payment list and rebuilds the list adapter, while bank and
 * wallet tabs also fetch extra data (the bank menu, the wallet limit) in parallel. Deletions go
 * through a verification popup whose token is passed to the delete API, after which the list is
 * fetched again. Setting a default posts to the server, shows a success tip and reloads. Adding
 * first runs a server check or a KYC gate before opening the add screen.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.BankEntity;
import com.obvitec.cpt.entity.PaymentListEntity;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.event.DiscoverSwitchToUCardEvent;
import com.obvitec.cpt.http.cptapi.AddBankCardCheckApi;
import com.obvitec.cpt.http.cptapi.AddWalletCheckApi;
import com.obvitec.cpt.http.cptapi.AddWalletMaxCountApi;
import com.obvitec.cpt.http.cptapi.BankCardDefaultApi;
import com.obvitec.cpt.http.cptapi.BankMenuApi;
import com.obvitec.cpt.http.cptapi.DelBankCardApi;
import com.obvitec.cpt.http.cptapi.DelWalletV2Api;
import com.obvitec.cpt.http.cptapi.MyPaymentApi;
import com.obvitec.cpt.http.cptapi.WalletDefaultApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.AddBankSelectTypeActivity;
import com.obvitec.cpt.ui.activity.AddWalletNewActivity;
import com.obvitec.cpt.ui.activity.DemoSplashActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.WithdrawChannelManageActivity;
import com.obvitec.cpt.ui.activity.TipsDialogIconHelper;
import com.obvitec.cpt.ui.activity.UserIntValue;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The channel type passed to newInstance decides which adapter, filter and add-button action every
 * refresh uses, so one class serves all three tabs.
 */
public class WithdrawChannelFragment extends AppFragment<WithdrawChannelManageActivity> {
    private RecyclerView mChannelRecycler;
    private ShapeLinearLayout mDeleteAll;
    /**
     * Holds one of the WITHDRAW_CHANNEL_* constants, read from the arguments in initData; any
     * other value leaves the list without an adapter branch.
     */
    private int mChannelType;
    private SmartRefreshLayout mRefreshLayout;
    public static final int WITHDRAW_CHANNEL_BANK = 1;
    public static final int WITHDRAW_CHANNEL_WALLET = 2;
    public static final int WITHDRAW_CHANNEL_UCARD = 3;
    /**
     * Stays 0 until the limit request succeeds, and while it is 0 the add-wallet button is hidden,
     * since no count can be below 0.
     */
    private int mMaxWalletCount;
    private AppCompatButton mAddPaymentButton;

    private List<BankMenuApi.Bean> mBankMenuList;
    /**
     * A null or empty value means the bank tab shows app-sourced cards in every currency;
     * otherwise only cards whose currency equals this string are shown.
     */
    private String mCurrency;

    /**
     * Called from initData and on every activity resume, so returning from an add screen reloads
     * the list; the pull-to-refresh listener repeats the same three branches inline.
     */
    private void refreshData() {
        requestMyPayment();
        if (mChannelType == WITHDRAW_CHANNEL_BANK) {
            requestBankMenu();
        } else if (mChannelType == WITHDRAW_CHANNEL_WALLET) {
            checkWalletMaxCount();
        }
    }

    /**
     * Runs in parallel with requestMyPayment; both callbacks call checkShowAddWalletFooter, so
     * whichever response arrives last sets the final button state.
     */
    private void checkWalletMaxCount() {
        EasyHttp.get(this).api(new AddWalletMaxCountApi())
                .request(new HttpCallback<HttpData<Integer>>(this) {
                    @Override
                    public void onSucceed(HttpData<Integer> data) {
                        if (data != null && data.getData() != null) {
                            mMaxWalletCount = data.getData();
                            checkShowAddWalletFooter();
                        }
                    }
                });
    }

    /**
     * The add-wallet screen opens only when this server check succeeds; on failure nothing is
     * opened here.
     */
    private void checkAddWallet() {
        EasyHttp.get(this).api(new AddWalletCheckApi()).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                AddWalletNewActivity.start(getActivity());
            }
        });
    }

    /**
     * Like checkAddWallet, the bank type picker opens only after the server check succeeds.
     */
    private void checkAddBankCard() {
        EasyHttp.get(this).api(new AddBankCardCheckApi()).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                AddBankSelectTypeActivity.start(getAttachActivity());
            }
        });
    }

    /**
     * initData reads these two keys back, so the fragment needs to be built through this method to
     * have its arguments.
     */
    public static WithdrawChannelFragment newInstance(int type, String currency) {
        WithdrawChannelFragment withdrawChannelFragment = new WithdrawChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channelType", type);
        bundle.putString("currency", currency);
        withdrawChannelFragment.setArguments(bundle);
        return withdrawChannelFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_withdraw_channel;
    }

    @Override
    public void initData() {
        mChannelType = getArguments().getInt("channelType");
        mCurrency = getArguments().getString("currency");
        // The response callbacks use the views found in initView, so they rely on those fields
        // being set before any response arrives.
        refreshData();
    }

    @Override
    public void initView() {
        mChannelRecycler = findViewById(R.id.channel_recycler);
        mDeleteAll = findViewById(R.id.wallet_delete_all);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mAddPaymentButton = findViewById(R.id.add_payment);
        // Only refresh is used; the whole list arrives in one response, so paging is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestMyPayment();
                if (mChannelType == WITHDRAW_CHANNEL_BANK) {
                    requestBankMenu();
                } else if (mChannelType == WITHDRAW_CHANNEL_WALLET) {
                    checkWalletMaxCount();
                }
            }
        });
        mChannelRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The delete-all view acts only on the wallet tab and only when the list has at least one
        // entry.
        mDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChannelType != WITHDRAW_CHANNEL_WALLET) {
                    return;
                }

                WalletNewAdapter adapter;
                adapter = (WalletNewAdapter) mChannelRecycler.getAdapter();
                if (adapter == null
                        || adapter.getData() == null
                        || adapter.getData().isEmpty()) {
                    return;
                }
                // Passes the first wallet's walletInfoId, not a single wallet id as the per-row
                // delete does, so the delete request targets the wallet group shared by the list.
                showVerifyPopup(mChannelType, adapter.getItem(0).getWalletInfoId());
            }
        });

        // Turning off change animations stops the row from flashing when notifyItemChanged rebinds
        // it after a default switch.
        RecyclerView.ItemAnimator itemAnimator = mChannelRecycler.getItemAnimator();
        if (itemAnimator != null) {
            if( itemAnimator instanceof SimpleItemAnimator){
                ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
            }
        }
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Counts listed wallets whose audit status is not 3 and shows the add button only while that
     * count is below the server limit; for example, statuses 2, 3, 1 with a limit of 3 give a
     * count of 2, so the button shows.
     */
    private void checkShowAddWalletFooter() {
        // Returns early on non-wallet adapters, and also when the limit response arrives before
        // the first wallet list has been bound.
        if (mChannelRecycler.getAdapter() == null || !(mChannelRecycler.getAdapter() instanceof WalletNewAdapter)) {
            return;
        }
        WalletNewAdapter walletNewAdapter = (WalletNewAdapter) mChannelRecycler.getAdapter();

        int validWalletCount = 0;
        List<WalletInfoEntity.Wallets> validWallets;
        validWallets = walletNewAdapter.getData();
        for (WalletInfoEntity.Wallets walletInfoEntity : validWallets) {
            if (walletInfoEntity.getAuditStatus() != 3) {
                validWalletCount += 1;
            }
        }

        if (validWalletCount < mMaxWalletCount) {
            mAddPaymentButton.setVisibility(View.VISIBLE);
            mAddPaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAddWallet();
                }
            });
        } else {
            mAddPaymentButton.setVisibility(View.GONE);
        }
    }

    /**
     * The empty overrides replace the base callback's start, end and fail handlers, so nothing the
     * base class does at those points runs for this background request.
     */
    private void requestBankMenu() {
        EasyHttp.get(this).api(new BankMenuApi())
                .request(new HttpCallback<HttpData<List<BankMenuApi.Bean>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<BankMenuApi.Bean>> data) {
                        if (data != null && data.getData() != null) {
                            mBankMenuList = data.getData();
                        }
                    }
                });
    }
    /**
     * Finishing the refresh in onEnd stops the pull spinner on both success and failure; only this
     * request ends the refresh, not the bank-menu or wallet-limit requests.
     */
    private void requestMyPayment() {
        EasyHttp.get(this).api(new MyPaymentApi())
                .request(new HttpCallback<HttpData<PaymentListEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<PaymentListEntity> data) {
                        refreshRecyclerData(data);
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Sends the toggled flag for one card; on success it shows a tip and reloads the list, which
     * puts a new adapter in place.
     */
    private void setBankCardDefault(BankEntity entity, boolean defaulted) {
        BankCardDefaultApi api = new BankCardDefaultApi();
        api.setDefaulted(defaulted);
        api.setId(entity.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        final TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.modify_success);
                        requestMyPayment();
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // onEnd runs after success or failure and rebinds only the tapped row,
                        // reading the card from the adapter that is set at that moment.
                        BankCardNewAdapter adapter = (BankCardNewAdapter)mChannelRecycler.getAdapter();
                        adapter.notifyItemChanged(adapter.getData().indexOf(entity));
                    }
                });
    }
    /**
     * Same flow as setBankCardDefault, but for one wallet and its adapter; a reload after success
     * sorts the new default to the top.
     */
    private void setWalletDefault(WalletInfoEntity.Wallets entity, boolean defaulted) {
        WalletDefaultApi api = new WalletDefaultApi();
        api.setDefaulted(defaulted);
        api.setId(entity.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        final TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        TipsDialogIconHelper.showTipsDialogIcon(builder.iconView, R.drawable.tips_finish_ic, builder, R.string.modify_success);
                        requestMyPayment();
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        WalletNewAdapter adapter = (WalletNewAdapter)mChannelRecycler.getAdapter();
                        adapter.notifyItemChanged(adapter.getData().indexOf(entity));
                    }
                });
    }

    /**
     * Each call builds a fresh adapter from the response, so the previous list, its listeners and
     * any item state are replaced in full rather than merged.
     */
    private void refreshRecyclerData(HttpData<PaymentListEntity> data) {
        if (data != null && data.getData() != null) {
            if (mChannelType == WITHDRAW_CHANNEL_BANK) {
                final List<BankEntity> bankEntities = new ArrayList<>();
                if (data.getData().getBanks() != null) {
                    for (BankEntity bankEntity : data.getData().getBanks()) {
                        // Only cards with bank source 0 belong in the bank tab; the UCARD branch
                        // below takes the cards with source 1 from the same list.
                        if (bankEntity.getBankSource() == 0) {
                            // With a currency set, a card is kept only on an exact, case-sensitive
                            // match of its currency string; with none, every source-0 card is
                            // kept.
                            if (!TextUtils.isEmpty(mCurrency)) {
                                if (bankEntity.getCurrency().equals(mCurrency)) {
                                    bankEntities.add(bankEntity);
                                }
                            } else {
                                if (TextUtils.isEmpty(mCurrency)) {
                                    bankEntities.add(bankEntity);
                                }
                            }
                        }

                    }
                }
                final BankCardNewAdapter bankAdapter = new BankCardNewAdapter(bankEntities);
                mChannelRecycler.setAdapter(bankAdapter);
                // The add-button handler is bound again on each refresh, and in this branch its
                // visibility is not changed.
                mAddPaymentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any user int value other than 2 opens the KYC popup with the current KYC
                        // status; only 2 reaches the server-side add check.
                        if(UserIntValue.getUserIntValue() != 2) {
                            showNoKycPopup(UserUtil.getInstance().getUserInfo().getKycStatus());
                        }else {
                            checkAddBankCard();
                        }
                    }
                });

                // Bank rows report the delete tap through the adapter's child-click mechanism
                // registered in convert, and the position given here is used to look up the card
                // id.
                bankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                        //Item的子View点击
                        if (view.getId() == R.id.delete) {
                            showVerifyPopup(WITHDRAW_CHANNEL_BANK, bankAdapter.getItem(i).getId());
                        }
                    }
                });
            } else if (mChannelType == WITHDRAW_CHANNEL_UCARD) {
                final List<BankEntity> ucardEntities = new ArrayList<>();
                if (data.getData().getBanks() != null) {
                    for (BankEntity bankEntity : data.getData().getBanks()) {
                        // Cards with bank source 1 are shown here whatever mCurrency holds,
                        // because this branch applies no currency filter.
                        if (bankEntity.getBankSource() == 1) {
                            ucardEntities.add(bankEntity);
                        }
                    }
                }
                final UCardNewAdapter adapter = new UCardNewAdapter(ucardEntities);
                mChannelRecycler.setAdapter(adapter);
                // Adding in this tab opens the main screen on DiscoverFragment and posts an event
                // on the default EventBus, so the UCARD flow is handled outside this fragment.
                mAddPaymentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.start(getContext(), DiscoverFragment.class);
                        EventBus.getDefault().post(new DiscoverSwitchToUCardEvent());
                    }
                });
            } else if(mChannelType == WITHDRAW_CHANNEL_WALLET) {
                final List<WalletInfoEntity.Wallets> wallets = new ArrayList<>();
                if (data.getData().getWalletInfo()!= null && data.getData().getWalletInfo().getWallets() != null) {
                    for (WalletInfoEntity.Wallets wallet: data.getData().getWalletInfo().getWallets()) {
                        // Each wallet is given its parent walletInfo data before binding, so rows
                        // can read group-level fields.
                        wallet.copyWalletInfo(data.getData().getWalletInfo());
                        wallets.add(wallet);
                    }
                }
                // 默认钱包排在最前
                Collections.sort(wallets, new Comparator<WalletInfoEntity.Wallets>() {
                    @Override
                    public int compare(WalletInfoEntity.Wallets o1, WalletInfoEntity.Wallets o2) {
                        // Returns 1 minus 0 = 1 when only o2 is the default, so o2 sorts first;
                        // equal flags give 0, and because Collections.sort is stable the other
                        // wallets keep their server order.
                        return (o2.isDefaulted() ? 1 : 0) - (o1.isDefaulted() ? 1 : 0);
                    }
                });
                final WalletNewAdapter adapter = new WalletNewAdapter(data.getData().getWalletInfo(), wallets);
                mChannelRecycler.setAdapter(adapter);
                // Also updates the add button here, so it stays in line after every list rebuild,
                // not only when the limit arrives.
                checkShowAddWalletFooter();
            }
        } else {
            // On a missing response the tab gets an adapter built from a null list, so the empty
            // layout attached just below is what shows, and no add-button handler is bound.
            if (mChannelType == WITHDRAW_CHANNEL_BANK) {
                mChannelRecycler.setAdapter(new BankCardNewAdapter(null));
            } else if (mChannelType == WITHDRAW_CHANNEL_UCARD) {
                mChannelRecycler.setAdapter(new UCardNewAdapter(null));
            } else if (mChannelType == WITHDRAW_CHANNEL_WALLET) {
                mChannelRecycler.setAdapter(new WalletNewAdapter(null, null));
            }
        }

        ((BaseQuickAdapter) mChannelRecycler.getAdapter()).setEmptyView(R.layout.cpt_layout_recycler_empty, mChannelRecycler);

    }


    /**
     * Binds one bank card row; delete goes through child clicks, set-default calls
     * setBankCardDefault, and the modify view is always hidden.
     */
    public class BankCardNewAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {
        public BankCardNewAdapter(@Nullable List<BankEntity> data) {
            super(R.layout.cpt_item_payment_new, data);

        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BankEntity item) {
            helper.setText(R.id.payment_name, item.getCardTypeName());
            // Shows the display form of the card number, while the UCARD adapter shows the raw
            // bank number.
            helper.setText(R.id.payment_number, item.getDisplayBankNo());
            helper.setText(R.id.payment_bankname, item.getBankName());

            // The holder name comes from the bank content object when present, otherwise from the
            // card's own user name field.
            if (item.getBankContent() != null ) {
                helper.setText(R.id.payment_username, item.getBankContent().getUserName());
            } else {
                helper.setText(R.id.payment_username, item.getBankUserName());
            }

            helper.setText(R.id.check_state, item.getAuditStatusText());
            // Audit status 2 gets green text, 3 gets red, and any other value gets the default
            // text colour; the icon below follows the same three cases.
            helper.setTextColor(R.id.check_state, item.getAuditStatus() == 2 ? WithdrawChannelFragment.this.getColor(R.color.green_normal) : (item.getAuditStatus() == 3 ? WithdrawChannelFragment.this.getColor(R.color.red_normal) : WithdrawChannelFragment.this.getColor(R.color.common_text_color)));

            helper.setImageDrawable(R.id.check_state_icon, item.getAuditStatus() == 2 ? WithdrawChannelFragment.this.getDrawable(R.mipmap.check_circle) : (item.getAuditStatus() == 3 ? WithdrawChannelFragment.this.getDrawable(R.mipmap.close_circle_red) : WithdrawChannelFragment.this.getDrawable(R.mipmap.more_fill)));
            helper.setGone(R.id.modify, false);
            // The detail view, shown only for status 3 by the setGone below, opens a dialog whose
            // text is the card's audit remark.
            helper.getView(R.id.check_state_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final IKnowDialog.Builder builder = new IKnowDialog.Builder(WithdrawChannelFragment.this.getContext());
                    builder.titleView.setText(item.getAuditRemark());
                    builder.show();
                }
            });
            helper.getView(R.id.payment_set_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the opposite of the current flag, so a tap on a non-default card asks
                    // to make it the default.
                    setBankCardDefault(item, !item.isDefaulted());

                }
            });
            // With this adapter's setGone, a true second argument shows the view: the default
            // badge shows on the default card, and set-default shows only on non-default cards
            // with status 2.
            helper.setGone(R.id.payment_default, item.isDefaulted());
            helper.setGone(R.id.payment_set_default, !item.isDefaulted() && item.getAuditStatus() == 2);
            helper.setGone(R.id.check_state_detail, item.getAuditStatus() == 3);
            // Registers the delete view for the child-click listener that the fragment sets on
            // this adapter after creating it.
            helper.addOnClickListener(R.id.delete);
        }
    }


    /**
     * Uses the same row layout and status colouring as bank cards, but binds no delete or
     * set-default handler.
     */
    public class UCardNewAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {

        public UCardNewAdapter(@Nullable List<BankEntity> data) {
            super(R.layout.cpt_item_payment_new, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BankEntity item) {
            // The row title is the bank name rather than a card type name.
            helper.setText(R.id.payment_name, item.getBankName());
            helper.setText(R.id.payment_number, item.getBankNo());

            if (item.getBankContent() != null ) {
                helper.setText(R.id.payment_username, item.getBankContent().getUserName());
            } else {
                helper.setText(R.id.payment_username, item.getBankUserName());
            }
            helper.setText(R.id.check_state, item.getAuditStatusText());
            helper.setTextColor(R.id.check_state, item.getAuditStatus() == 2 ? WithdrawChannelFragment.this.getColor(R.color.green_normal) : (item.getAuditStatus() == 3 ? WithdrawChannelFragment.this.getColor(R.color.red_normal) : WithdrawChannelFragment.this.getColor(R.color.common_text_color)));

            helper.setImageDrawable(R.id.check_state_icon, item.getAuditStatus() == 2 ? WithdrawChannelFragment.this.getDrawable(R.mipmap.check_circle) : (item.getAuditStatus() == 3 ? WithdrawChannelFragment.this.getDrawable(R.mipmap.close_circle_red) : WithdrawChannelFragment.this.getDrawable(R.mipmap.more_fill)));
            helper.getView(R.id.check_state_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final IKnowDialog.Builder builder = new IKnowDialog.Builder(WithdrawChannelFragment.this.getContext());
                    builder.titleView.setText(item.getAuditRemark());
                    builder.show();
                }
            });
            helper.setGone(R.id.payment_default, item.isDefaulted());
            helper.setGone(R.id.payment_set_default, !item.isDefaulted() && item.getAuditStatus() == 2);
            helper.setGone(R.id.check_state_detail, item.getAuditStatus() == 3);
        }
    }

    /**
     * Binds one wallet row; unlike the bank adapter, delete and set-default handlers are attached
     * directly to the views here.
     */
    public class WalletNewAdapter extends BaseQuickAdapter<WalletInfoEntity.Wallets, BaseViewHolder> {
        /**
         * Parent wallet data shared by all rows; it is null when the adapter is built for an empty
         * or failed response.
         */
        public WalletInfoEntity walletInfo;

        public WalletNewAdapter(WalletInfoEntity walletInfoEntity, @Nullable List<WalletInfoEntity.Wallets> data) {
            super(R.layout.cpt_item_payment_new, data);
            walletInfo = walletInfoEntity;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, WalletInfoEntity.Wallets item) {
            helper.setText(R.id.payment_name, item.getCoinLabel());
            helper.setText(R.id.payment_number, item.getCoinAddress());
            // The holder name is the logged-in user's name from UserUtil, not a field of the
            // wallet.
            helper.setText(R.id.payment_username, UserUtil.getInstance().getUserInfo().getUserName());
            helper.setText(R.id.check_state, item.getAuditStatusText());
            helper.setTextColor(R.id.check_state, item.getAuditStatus() == 2 ? WithdrawChannelFragment.this.getColor(R.color.green_normal) : (item.getAuditStatus() == 3 ? WithdrawChannelFragment.this.getColor(R.color.red_normal) : WithdrawChannelFragment.this.getColor(R.color.common_text_color)));

            helper.setImageDrawable(R.id.check_state_icon, item.getAuditStatus() == 2 ? WithdrawChannelFragment.this.getDrawable(R.mipmap.check_circle) : (item.getAuditStatus() == 3 ? WithdrawChannelFragment.this.getDrawable(R.mipmap.close_circle_red) : WithdrawChannelFragment.this.getDrawable(R.mipmap.more_fill)));
            // The delete button shows for every audit status except 1.
            helper.setGone(R.id.delete, item.getAuditStatus() != 1);
            // Hides the modify view, so its click handler below only fires if something later
            // makes the view visible.
            helper.setGone(R.id.modify, false);
            helper.getView(R.id.check_state_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final IKnowDialog.Builder builder = new IKnowDialog.Builder(WithdrawChannelFragment.this.getContext());
                    // Falls back to the parent wallet info's remark when this wallet's own remark
                    // is empty.
                    builder.titleView.setText(TextUtils.isEmpty(item.getAuditRemark()) ? walletInfo.getAuditRemark() : item.getAuditRemark());
                    builder.show();
                }
            });
            helper.getView(R.id.modify).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes whether the parent wallet info has open-video set to 1, defaulting to
                    // false when walletInfo is null.
                    AddWalletNewActivity.start(WithdrawChannelFragment.this.getContext(), item.getWalletInfoId(), item.getCoinAddress(), walletInfo != null && walletInfo.getOpenVideo() == 1);
                }
            });
            helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the wallet's own id, whereas delete-all uses the walletInfoId of the
                    // first row.
                    showVerifyPopup(WITHDRAW_CHANNEL_WALLET, item.getId());
                }
            });
            helper.setGone(R.id.payment_default, item.isDefaulted());
            // Set-default shows only on a non-default wallet whose audit status is 2, as with bank
            // cards.
            helper.setGone(R.id.payment_set_default, !item.isDefaulted() && item.getAuditStatus() == 2);
            helper.setGone(R.id.check_state_detail, item.getAuditStatus() == 3);
            helper.getView(R.id.payment_set_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setWalletDefault(item, !item.isDefaulted());
                }
            });

        }
    }

    /**
     * Holds the last verify popup shown, so a successful delete can dismiss it; a new call
     * replaces the reference.
     */
    private BasePopupView mVerifyPopup;
    public void showVerifyPopup(int type, String ids) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        // The chained assignment sets both autoOpenSoftInput and autoDismiss to false.
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        // Bank deletions pass 12 and all other types pass 9 to the popup, and the true flag is
        // passed on unchanged.
        mVerifyPopup = new CommonVerifyBottomPopup(getAttachActivity(),
                type == WITHDRAW_CHANNEL_BANK ? 12 : 9, true,
                new CommonVerifyBottomPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
                        // do nothing
                    }

                    // Deletion starts only when the popup hands back a token, which is then sent
                    // as the delete request's verify code; onConfirm takes no action.
                    @Override
                    public void onTokenReceived(String token) {
                        if (type == WITHDRAW_CHANNEL_BANK) {
                            deleteBankCard(ids, token);
                        } else if (type == WITHDRAW_CHANNEL_WALLET) {
                            deleteWallet(ids, token);
                        }
                    }
                });

        // Copies the builder's settings into the popup before showing it, so the options set above
        // take effect.
        mVerifyPopup.popupInfo = builder.popupInfo;
        mVerifyPopup.show();
    }

    /**
     * Dismisses the verify popup only after the server accepts the delete, then reloads; on
     * failure the popup stays open for another try.
     */
    private void deleteBankCard(String bankCardId, String verifyCode) {
        DelBankCardApi api = new DelBankCardApi(bankCardId);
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
     * Same flow as deleteBankCard with the wallet delete API; the id can be a single wallet id or
     * a walletInfoId from delete-all.
     */
    private void deleteWallet(String walletId, String verifyCode) {
        DelWalletV2Api api = new DelWalletV2Api(walletId);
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
     * Kept so repeated add taps don't stack a second KYC popup while one is showing.
     */
    private WithdrawNoKycBottomPopup mNoKycBottomPopup;

    private void showNoKycPopup(final int kycState) {
        if (mNoKycBottomPopup != null && mNoKycBottomPopup.isShow()) {
            return;
        }

        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoDismiss = Boolean.FALSE;
        // Taps outside do not close the popup, so the user must use its own confirm or dismiss
        // actions.
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        WithdrawNoKycBottomPopup noKycBottomPopup = new WithdrawNoKycBottomPopup(getContext(), kycState, new WithdrawNoKycBottomPopup.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // KYC states 0 and 3 open the registration-complete screen, 1 opens the demo
                // splash screen, and each then calls finish(); any other state does nothing on
                // confirm.
                if (kycState == 0) {
                    RegistCompleteActivity.start(getContext(),null);
                    finish();
                } else if (kycState == 1) {
                    DemoSplashActivity.start(getContext(), "demo");
                    finish();
                } else if (kycState == 3) {
                    RegistCompleteActivity.start(getContext(),null);
                    finish();
                }
            }

            // Dismissing the popup also calls finish(), so leaving the KYC prompt closes the
            // screen.
            @Override
            public void onDismiss() {
                finish();
            }
        });

        noKycBottomPopup.popupInfo = builder.popupInfo;
        noKycBottomPopup.show();
        mNoKycBottomPopup = noKycBottomPopup;
    }
}

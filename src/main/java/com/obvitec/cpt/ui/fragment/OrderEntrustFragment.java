/*
 * Lists a trading account's pending orders for one of two symbol groups, lets the user narrow them
 * by symbol and by open-time range, and lets them modify or cancel an order. The symbolType
 * argument fixes the group: 0 uses the active account with forex and CFD symbols, and 1 uses the
 * stock account with US and HK symbols. Every list load goes through requestOrderList, which
 * fetches from the server, fills in live prices from the quote cache, keeps each row's expanded
 * state and applies the time range on the client. While the fragment is resumed, a timer repeats
 * that load every two seconds. Modify and cancel first fetch the symbol's detail and stop if the
 * symbol cannot be traded now; on success they reload the list and post a TradeEvent.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.OptionItemEntity;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.HistoryTradeSymbolApi;
import com.obvitec.cpt.http.cptapi.OrderDeleteApi;
import com.obvitec.cpt.http.cptapi.OrderListApi;
import com.obvitec.cpt.http.cptapi.OrderModifyApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.OrderListActivity;
import com.obvitec.cpt.ui.activity.PrimaryConfigValue;
import com.obvitec.cpt.ui.activity.SecondaryConfigValue;
import com.obvitec.cpt.ui.activity.UserAccountCreateValue;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.activity.UserAccountLongAccessor;
import com.obvitec.cpt.ui.activity.UserAccountLongStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.ui.activity.UserCreateValue;
import com.obvitec.cpt.ui.activity.UserLevelValue;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.activity.UserProfileLongAccessor;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.adapter.OrderVAdapter;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.ui.popup.OrderModifyBottomPopup;
import com.obvitec.cpt.ui.popup.SelectSymbolBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 委托单
 */
public class OrderEntrustFragment
        extends AppFragment<OrderListActivity> {

    /**
     * Tapping this opens the symbol picker, and mSymbolText shows the current choice.
     */
    private ShapeLinearLayout mSymbolFilter;
    private DrawableTextView mSymbolText;

    /**
     * Tapping this opens the date-range picker, and mOpenTimeText shows the chosen range as two
     * dates.
     */
    private ShapeLinearLayout mOpenTimeFilter;
    private DrawableTextView mOpenTimeText;

    private ImageView mSortFilter;

    private RecyclerView mOrderRecycler;
    private OrderVAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Set to 0 or 1 from the arguments in initView. It picks the account, the symbol lists and the
     * login accessor that every request uses.
     */
    private int mSymbolType;
    /**
     * Start and end of the open-time filter, in yyyy-MM-dd HH:mm:ss form. While either one is
     * empty, the list is not filtered by time.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Symbol filter sent with the order-list request. Null means all symbols.
     */
    private SymbolEntity mCurrentSymbol;
    /**
     * Kept so that a successful modify can close the popup, because that popup is built with
     * autoDismiss off.
     */
    private BasePopupView mModifyOrderPopup;
    /**
     * Drives the two-second auto refresh. It is null when no refresh is scheduled.
     */
    private Timer mRefreshTimer;
    /**
     * Every configured symbol of this tab's group, built in initData.
     */
    private List<SymbolEntity> mAllTradeSymbols;
    /**
     * The part of mAllTradeSymbols that the server reports as traded. It is filled asynchronously
     * and handed to the symbol picker, and it stays empty until that reply arrives.
     */
    private List<SymbolEntity> mTradeSymbols;
    private List<OptionItemEntity> mAllSymbols;

    /**
     * Stores symbolType under the "symbolType" key, which initView reads back. Pass 0 or 1.
     */
    public static OrderEntrustFragment newInstance(int symbolType) {
        OrderEntrustFragment fragment = new OrderEntrustFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("symbolType", symbolType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_order_entrust;
    }

    @Override
    public void initView() {
        // Read first, because the adapter, the symbol lists in initData and every request depend
        // on it.
        mSymbolType = getArguments().getInt("symbolType");
        mSymbolFilter = findViewById(R.id.symbol_filter);
        mSymbolText = findViewById(R.id.symbol_text);
        mOpenTimeFilter = findViewById(R.id.time_filter);
        mOpenTimeText = findViewById(R.id.time_text);
        mSortFilter = findViewById(R.id.sort_filter);
        mOrderRecycler = findViewById(R.id.order_recycler);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh is a user action, so it passes false and gets the base callback's normal
        // request handling.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestOrderList(false);
            }
        });
        mAdapter = new OrderVAdapter(mSymbolType, null);
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderRecycler.setAdapter(mAdapter);
        // Shown whenever setNewData receives null or an empty list, for example when the user is
        // logged out.
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty_fullscreen, mOrderRecycler);
        setOnClickListener(mOpenTimeFilter, mSymbolFilter, mSortFilter);
        // Both buttons load the symbol detail first. Option 1 means cancel and option 2 means
        // modify, as requestSymbolDetail handles them.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_modify) {
                    requestSymbolDetail(2, mAdapter.getItem(position));
                } else if (view.getId() == R.id.item_delete) {
                    requestSymbolDetail(1, mAdapter.getItem(position));
                }
            }
        });
        // Turns off change animations so that rows rebound by each two-second refresh are not
        // crossfaded.
        if (mOrderRecycler.getItemAnimator() != null && mOrderRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mOrderRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The first load passes true, so the base callback's start, end and failure handling is
        // skipped.
        requestOrderList(true);
    }

    @Override
    public void initData() {
        // Needs mSymbolType to be set from the arguments already. Any value other than 0 or 1
        // leaves both lists empty.
        mAllTradeSymbols = new ArrayList<>();
        mTradeSymbols = new ArrayList<>();
        if (mSymbolType == 0) {
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getForexSymbols());
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getCfdSymbols());
        } else if (mSymbolType == 1) {
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getUsSymbols());
            mAllTradeSymbols.addAll(ConfigUtil.getInstance().getHkSymbols());
        }
        // Fills mTradeSymbols later from the server reply. If the picker opens before that reply
        // arrives, it gets an empty list.
        getHistoryTradeSymbols();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mOpenTimeFilter) {
            showTimeRangePopupDialog();
        } else if (view == mSymbolFilter) {
            showSysbolSelectPopupDialog();
        }

        // Reports every click to analytics, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 时间选择对话框
     */
    private void showTimeRangePopupDialog() {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new DateRangePickerBottomPopup(
                getAttachActivity(),
                2000,
                LocalDate.now().getYear(),
                90,
                2,
                new DateRangePickerBottomPopup.OnListener() {
                    @Override
                    public void onDateRangeSelected(String startDay, String endDay) {
                        // Widens the picked days to whole days: the start becomes the first second
                        // of its day and the end the last second of its day. This matches the
                        // pattern that requestOrderList parses.
                        startDay = startDay + " 00:00:00";
                        endDay = endDay + " 23:59:59";
                        setTimeRange(startDay, endDay);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 品种选择对话框
     */
    private void showSysbolSelectPopupDialog() {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new SelectSymbolBottomPopup(
                getAttachActivity(),
                mTradeSymbols,
                mCurrentSymbol,
                new SelectSymbolBottomPopup.OnSymbolSelectedListener() {
                    @Override
                    public void onSymbolSelected(SelectSymbolBottomPopup attachPopup, SymbolEntity symbolEntity) {
                        attachPopup.dismiss();
                        // A null symbol or the "ALL" entry clears the filter, so the next request
                        // is sent without a symbol.
                        if (symbolEntity.getSymbol() == null ||
                                symbolEntity.getSymbol().equals("ALL")) {
                            mCurrentSymbol = null;
                        } else {
                            mCurrentSymbol = symbolEntity;
                        }
                        // When a symbol is kept, the label shows that entry's display name.
                        mSymbolText.setText(mCurrentSymbol == null ? getString(R.string.filter_all_symbol) : symbolEntity.getDisplayName());
                        requestOrderList(false);
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * If start or end is empty, the call is ignored and the current range and list stay as they
     * are.
     */
    public void setTimeRange(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return;
        }
        mStartTime = start;
        mEndTime = end;
        // The label keeps only the text before the first space, so "A 00:00:00" and "B 23:59:59"
        // show as "A ~ B".
        mOpenTimeText.setText(mStartTime.split(" ")[0] + " ~ " + mEndTime.split(" ")[0]);
        requestOrderList(false);
    }

    /**
     * isAutoRequest is true for the first load, for resume and for timer loads. When true,
     * onStart, onEnd and onFail skip the base HttpCallback handling. Pull-to-refresh and filter
     * changes pass false.
     */
    public void requestOrderList(boolean isAutoRequest) {
        // If the user is logged out, or lacks the account this tab needs, the list is emptied and
        // the refresh spinner is stopped instead of sending a request.
        if (!UserUtil.getInstance().isLoggedIn()) {
            if (mAdapter != null) {
                mAdapter.setNewData(null);
            }
            mRefreshLayout.finishRefresh();
            return;
        }

        if (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null) {
            if (mAdapter != null) {
                mAdapter.setNewData(null);
            }
            mRefreshLayout.finishRefresh();
            return;
        }

        if (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null) {
            if (mAdapter != null) {
                mAdapter.setNewData(null);
            }
            mRefreshLayout.finishRefresh();
            return;
        }

        // login comes from the account accessor for tab 0 and from the profile accessor otherwise.
        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());

        // For a symbolType other than 0 or 1 these defaults are sent: an empty account and env,
        // and platform 1.
        String accountId = "";
        String env = "";
        int platform = 1;
        if (mSymbolType == 0) {
            // The guards above already return when this tab's account is null, so these values
            // come from the account-side accessors.
            accountId = UserUtil.getInstance().getActiveAccount() == null ? "" : UserAccountNameAccessor.getAccountName();
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? ConfigIntReader.read() : UserIntReader.read();
        } else if (mSymbolType == 1) {
            accountId = UserUtil.getInstance().getStockAccount() == null ? "" : UserAccountHolder.getUserAccount();
            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform = UserUtil.getInstance().getStockAccount() == null ? ConfigIntAccessor.getConfigInt() : UserProfileIntAccessor.getProfileInt();
        }

        // A null symbol sends no symbol filter, so the server returns orders for every symbol.
        final String reqSymbol = mCurrentSymbol == null ? null : mCurrentSymbol.getSymbol();
        EasyHttp.post(this)
                .api(new OrderListApi()
                        .setAccountId(accountId)
                        .setEnv(env)
                        .setLogin(login)
                        .setSymbol(reqSymbol)
                        .setPlatform(platform))
                .request(new HttpCallback<OrderListData<OrderEntity>>(this) {
                    @Override
                    public void onSucceed(OrderListData<OrderEntity> result) {
                        if (mAdapter == null) {
                            return;
                        }
                        if (result.getData() != null) {
                            ArrayList<OrderEntity> entities = new ArrayList<>();
                            // For each record: fill in the live price and change, carry over the
                            // expanded state, then keep the record only if it falls inside the
                            // time range.
                            for (OrderEntity entity : result.getData().getRecords()) {
                                TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(entity.getSymbol());
                                if (tickerEntity != null) {
                                    // Even cmd values take the ask price and odd ones take the
                                    // bid. For example, cmd 2 gets ask and cmd 3 gets bid. With no
                                    // cached ticker, the server's values stay.
                                    if ((entity.getCmd() % 2) == 0) {
                                        entity.setCurrentPrice(tickerEntity.getAsk());
                                    } else {
                                        entity.setCurrentPrice(tickerEntity.getBid());
                                    }
                                    entity.setRose(tickerEntity.getRose());
                                }
                                // Matches rows by ticket against those currently shown, so a
                                // refresh does not collapse a row the user expanded. The cost is
                                // one scan of the shown rows per record.
                                if (!mAdapter.getData().isEmpty()) {
                                    for (OrderEntity ori : mAdapter.getData()) {
                                        if (ori.getTicket().equals(entity.getTicket())) {
                                            entity.setExpanded(ori.isExpanded());
                                        }
                                    }
                                }
                                // Without a full range, every record is kept.
                                if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
                                    entities.add(entity);
                                } else {
                                    try {
                                        LocalDateTime startTime = LocalDateTime.parse(mStartTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                                        LocalDateTime endTime = LocalDateTime.parse(mEndTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                                        LocalDateTime openLT = LocalDateTime.parse(entity.getOpenTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                                        // Both ends are strict, so an order opened exactly at the
                                        // range's first or last second is dropped.
                                        if (openLT.isAfter(startTime) && openLT.isBefore(endTime)) {
                                            entities.add(entity);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            // Replaces the list even when entities is empty, and an empty list
                            // shows the empty view.
                            mAdapter.setNewData(entities);
                        } else {
                            mAdapter.setNewData(null);
                        }
                        // The parent gets the server's record count before time filtering, or 0
                        // when data is null.
                        if (getParentFragment() != null) {
                            if (getParentFragment() instanceof TradeFragment) {
                                ((TradeFragment) getParentFragment()).updateOrderCount(result.getData() == null ? 0 : result.getData().getRecords().size());
                            } else if (getParentFragment() instanceof TradeStocksFragment) {
                                ((TradeStocksFragment) getParentFragment()).updateOrderCount(result.getData() == null ? 0 : result.getData().getRecords().size());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Auto loads fail silently, while user loads use the base failure
                        // handling.
                        if (!isAutoRequest) {
                            super.onFail(e);
                        }
                    }

                    @Override
                    public void onStart(Call call) {
                        if (!isAutoRequest) {
                            super.onStart(call);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Stops the pull-to-refresh spinner whether the request succeeded or
                        // failed.
                        mRefreshLayout.finishRefresh();
                        if (!isAutoRequest) {
                            super.onEnd(call);
                        }
                    }
                });
    }

    /**
     * Option 1 asks for confirmation and then cancels the order, and option 2 opens the modify
     * popup; any other option only caches the detail. Account fields are resolved as in
     * requestOrderList, but as strings and with a group added. A symbolType other than 0 or 1
     * sends empty strings.
     */
    public void requestSymbolDetail(int option, OrderEntity orderEntity) {
        String accountId;
        String env;
        String platform;
        String group;
        if (mSymbolType == 0) {
            accountId = UserUtil.getInstance().getActiveAccount() == null ? "" : UserAccountNameAccessor.getAccountName();
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
            group = UserUtil.getInstance().getActiveAccount() == null ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        } else if (mSymbolType == 1) {
            accountId = UserUtil.getInstance().getStockAccount() == null ? "" : UserAccountHolder.getUserAccount();
            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ?
                    ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = String.valueOf(UserUtil.getInstance().getStockAccount() == null ?
                    ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        } else {
            accountId = "";
            env = "";
            platform = "";
            group = "";
        }
        // Copied into a final local so the callback can use it. env, platform and group are
        // assigned once on each path, so they are effectively final already.
        final String cacheAccountId = accountId;
        EasyHttp.get(this)
                .api(new TradingPairDetailApi()
                        .setAccountId(accountId)
                        .setPlatform(platform)
                        .setEnv(env)
                        .setGroup(group)
                        .setSymbol(orderEntity.getSymbol()))
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> result) {
                        SymbolDetailEntity entity = result.getData();
                        if (entity != null) {
                            // Caches the detail, keyed by account, symbol, env, platform and
                            // group, before the tradable check. The detail is therefore stored
                            // even when the action is refused.
                            ConfigUtil.getInstance().cacheSymbolDetail(entity, cacheAccountId, orderEntity.getSymbol(), env, platform, group);
                            // When the symbol is not tradable now, a toast is shown and neither
                            // dialog opens.
                            if (!entity.isTradableNow()) {
                                toast(R.string.symbol_is_sleep);
                                return;
                            }
                            if (option == 1) {
                                MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
                                builder.mTitleView.setText(getString(R.string.delete_order));
                                builder.mMessageView.setText(getString(R.string.delete_order_tips));
                                builder.mListener = new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // The cancel request is sent only after the user confirms.
                                        deleteOrder(orderEntity);
                                    }
                                };
                                builder.create().show();
                            } else if (option == 2) {
                                showModifyOrderBottomPopup(entity, orderEntity);
                            }
                        }
                    }
                });
    }

    /**
     * 修改订单弹窗
     */
    private void showModifyOrderBottomPopup(SymbolDetailEntity symbolDetailEntity, OrderEntity orderEntity) {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        // With autoDismiss off, the popup stays open after confirming until modifyOrder succeeds
        // and dismisses it. A touch outside still closes it.
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new OrderModifyBottomPopup(
                getAttachActivity(),
                orderEntity,
                symbolDetailEntity,
                new OrderModifyBottomPopup.OnModifyOrderListener() {
                    @Override
                    public void onModifyConfirmed(String openPrice, String openAmount, String tp, String sl) {
                        modifyOrder(orderEntity, openPrice, openAmount, tp, sl);
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
        // Stored for modifyOrder's success callback.
        mModifyOrderPopup = popupView;
    }

    /**
     * Rechecks the login and this tab's account, showing a toast and sending nothing if either is
     * missing. It then logs the change to analytics and posts it.
     */
    private void modifyOrder(OrderEntity orderEntity, String openPrice, String openAmount, String tp, String sl) {
        if (!UserUtil.getInstance().isLoggedIn()) {
            toast(R.string.userinfo_error);
            return;
        }
        if (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        if (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }

        SymbolEntity rawSymbol = ConfigUtil.getInstance().findSymbol(orderEntity.getSymbol());
        // The tracked event carries the new tp and sl, not the order's current ones.
        SensorsDataUtils.trackTradeOperationEvent(
                mSymbolType == 1 ? UserUtil.getInstance().getStockAccount().getId() : UserUtil.getInstance().getActiveAccount().getId(),
                UserAccountLongStringAccessor.getAccountLongString(),
                String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live",
                orderEntity.getTicket(),
                rawSymbol == null ? null : rawSymbol.getCategoryName(),
                orderEntity.getSymbol(),
                orderEntity.getOrderTypeText(),
                orderEntity.getOpenPrice(),
                UserAccountStringAccessor.getAccountString(),
                orderEntity.getLots(),
                null, tp,
                sl,
                "Modify stop-loss and take-profit");

        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());

        EasyHttp.post(this)
                .api(new OrderModifyApi()
                        .setLogin(login)
                        .setPrice(openPrice)
                        .setPriceTrigger(openAmount)
                        .setType(orderEntity.getCmd())
                        .setTp(TextUtils.isEmpty(tp) || tp.equals("0") ? null : tp)
                        .setSl(TextUtils.isEmpty(sl) || sl.equals("0") ? null : sl)
                        .setTicket(orderEntity.getTicket()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // Closes the modify popup only if it is still showing. It then reloads the
                        // list with normal request handling and notifies subscribers through a
                        // TradeEvent.
                        if (mModifyOrderPopup != null && mModifyOrderPopup.isShow()) {
                            mModifyOrderPopup.dismiss();
                        }
                        requestOrderList(false);
                        EventBus.getDefault().post(new TradeEvent());
                        TipsDialog.Builder builder = new TipsDialog.Builder(getAttachActivity());
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        builder.messageView.setText(getString(R.string.modify_success));
                        builder.show();
                    }
                });
    }

    /**
     * Has no login or account check of its own. It is reached only from the confirm dialog in
     * requestSymbolDetail, and its analytics event records the order's current tp and sl.
     */
    private void deleteOrder(OrderEntity orderEntity) {
        SymbolEntity rawSymbol = ConfigUtil.getInstance().findSymbol(orderEntity.getSymbol());
        SensorsDataUtils.trackTradeOperationEvent(
                mSymbolType == 1 ? UserUtil.getInstance().getStockAccount().getId() : UserUtil.getInstance().getActiveAccount().getId(),
                UserAccountLongStringAccessor.getAccountLongString(),
                String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live",
                orderEntity.getTicket(),
                rawSymbol == null ? null : rawSymbol.getCategoryName(),
                orderEntity.getSymbol(),
                orderEntity.getOrderTypeText(),
                orderEntity.getOpenPrice(),
                UserAccountStringAccessor.getAccountString(),
                orderEntity.getLots(),
                null, orderEntity.getTp(),
                orderEntity.getSl(),
                "Cancel limit order");

        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());

        EasyHttp.post(this)
                .api(new OrderDeleteApi()
                        .setLogin(login)
                        .setTicket(orderEntity.getTicket()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // Reloads the list so that it reflects the cancel, then notifies
                        // subscribers through a TradeEvent.
                        requestOrderList(false);
                        EventBus.getDefault().post(new TradeEvent());
                        TipsDialog.Builder builder = new TipsDialog.Builder(getAttachActivity());
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        builder.messageView.setText(getString(R.string.delete_success));
                        builder.show();
                    }
                });
    }

    /**
     * 拉取历史交易品种，从全部品种中筛选出有交易记录的品种
     */
    private void getHistoryTradeSymbols() {
        // This returns when there is no account for this tab's type, and leaves the picker's
        // symbol list empty.
        if (mSymbolType == 1 ? UserUtil.getInstance().getStockAccount() == null : UserUtil.getInstance().getActiveAccount() == null) {
            return;
        }
        // Account fields are resolved exactly as in requestOrderList.
        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());
        String accountId = "";
        String env = "";
        int platform = 1;
        if (mSymbolType == 0) {
            accountId = UserUtil.getInstance().getActiveAccount() == null ? "" : UserAccountNameAccessor.getAccountName();
            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? ConfigIntReader.read() : UserIntReader.read();
        } else if (mSymbolType == 1) {
            accountId = UserUtil.getInstance().getStockAccount() == null ? "" : UserAccountHolder.getUserAccount();
            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform = UserUtil.getInstance().getStockAccount() == null ? ConfigIntAccessor.getConfigInt() : UserProfileIntAccessor.getProfileInt();
        }

        // Asks the server which symbols this account has traded.
        EasyHttp.post(this)
                .api(new HistoryTradeSymbolApi()
                        .setAccountId(accountId)
                        .setEnv(env)
                        .setLogin(login)
                        .setPlatform(platform))
                .request(new HttpCallback<HttpData<List<String>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<String>> data) {
                        // Appends, in the order of mAllTradeSymbols, each symbol that the reply
                        // lists. mTradeSymbols is not cleared first.
                        if (data != null && data.getData() != null) {
                            for (SymbolEntity symbolEntity : mAllTradeSymbols) {
                                if (data.getData().contains(symbolEntity.getSymbol())) {
                                    mTradeSymbols.add(symbolEntity);
                                }
                            }
                        }
                    }

                    // A failure is only logged. The empty onStart and onEnd overrides skip the
                    // base callback's handling, so this background load shows nothing to the user.
                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Rebinds every row so the adapter redraws them with the current up/down color setting.
     */
    public void onUpDownColorChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancels any previous timer first so that only one runs. It schedules nothing when the
     * fragment is not resumed or the list is not set up.
     */
    private void autoRefreshListData() {
        clearTimer();
        if (!isResumed() || mOrderRecycler == null || mAdapter == null) {
            return;
        }
        mRefreshTimer = new Timer();
        // The task runs on the timer's own thread, so the request is posted to the UI thread. The
        // first run comes 2000 ms after scheduling, then every 2000 ms.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mOrderRecycler == null || mAdapter == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passing true keeps these repeating loads free of the base callback's
                        // start, end and error handling.
                        requestOrderList(true);
                    }
                });
            }
        }, 2000, 2000);
    }

    /**
     * Timer.cancel stops future runs. Setting the field to null lets this check tell that no timer
     * is scheduled.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads at once, and the timer takes over two seconds later.
        requestOrderList(true);
        autoRefreshListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer so that no loads run while the fragment is paused. onResume starts a new
        // one.
        clearTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the timer again. clearTimer does nothing if onPause already cleared it.
        clearTimer();
        EventBus.getDefault().unregister(this);
    }
}

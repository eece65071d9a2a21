/*
 * Shows the account's pending orders in a list, keeps the list current, and lets the user cancel
 * one order, cancel all of them, or modify one. The full order list comes from the server or from
 * websocket pushes and is held in mAllOrderList. Changes to which orders exist are applied through
 * onGetOrderList, which fills in live prices, keeps only current-symbol orders when the checkbox
 * is ticked, feeds the adapter and reports the count to the parent trade fragment. While the
 * fragment is resumed, a two-second timer and the websocket listener both refresh the list, and
 * the mAllOrderCanceling flag mutes both during a cancel-all. Cancel and modify first fetch and
 * cache the symbol's detail, then show a confirmation dialog or the modify popup, and on success
 * reload the list and post a TradeEvent.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.HideOtherSymbolOrderEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.CancelAllApi;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.OrderDeleteApi;
import com.obvitec.cpt.http.cptapi.OrderListApi;
import com.obvitec.cpt.http.cptapi.OrderModifyApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.DemoSplashActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.PrimaryConfigValue;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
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
import com.obvitec.cpt.ui.adapter.OrderVNewAdapter;
import com.obvitec.cpt.ui.popup.OrderModifyBottomPopup;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountBalanceChangeEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldCloseEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldUpdateEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderDeleteEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderUpdateEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂单记录Fragment
 */
public class OrderFragment extends TitleBarFragment<MainActivity>
        implements WsHoldManagerHelper.WsAccountLintener, WsHoldManagerHelper.WsStateListener {

    private RecyclerView mRecyclerView;
    private RelativeLayout mHeaderLayout;
    /**
     * Header checkbox. When it is ticked, onGetOrderList keeps only orders for the current symbol,
     * and cancel-all then covers only the orders shown.
     */
    private ShapeCheckBox mNoOtherCheckBox;
    private ShapeTextView mCancelAllButton;

    /**
     * Holds only the filtered list built by onGetOrderList. The unfiltered orders live in
     * mAllOrderList, and both lists share the same OrderEntity objects.
     */
    private OrderVNewAdapter mAdapter;

    /**
     * Kept in a field so the success callback of modifyOrder can dismiss it.
     */
    private BasePopupView mModifyOrderPopup;

    /**
     * 0 selects the active account and 1 the stock account. It decides the login, env, platform
     * and group sent with each request, and which account the empty view checks.
     */
    private int mSymbolType;
    /**
     * Unfiltered order list. A server load replaces it by reference, while the websocket handlers
     * and cancel-all edit it in place.
     */
    private List<OrderEntity> mAllOrderList;
    /**
     * True from the start of a cancel-all request until one second after it ends. While it is set,
     * timer refreshes and websocket order events are skipped.
     */
    private boolean mAllOrderCanceling = false;

    /**
     * The symbol type goes into the arguments Bundle, which Android keeps across fragment
     * re-creation. initView reads it back.
     */
    public static OrderFragment newInstance(int symbolType) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("symbolType", symbolType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_trade_order;
    }

    @Override
    public void initView() {
        // This registration pairs with the unregister call in onDestroy and lets
        // onHideOtherSymbolEvent receive events.
        EventBus.getDefault().register(this);

        mSymbolType = getArguments().getInt("symbolType");

        mAllOrderList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // Starts with no data. Rows arrive only through setNewData in onGetOrderList.
        mAdapter = new OrderVNewAdapter(mSymbolType, null);
        mRecyclerView.setAdapter(mAdapter);

        // The header is always inflated so the listeners below can be attached, but it is shown
        // only when the feature flag allows it. Even while hidden, onResume still sets the
        // checkbox from the stored preference, so the current-symbol filter keeps applying.
        mHeaderLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.cpt_header_order_list, null);
        mNoOtherCheckBox = mHeaderLayout.findViewById(R.id.no_other_checkbox);
        mCancelAllButton = mHeaderLayout.findViewById(R.id.order_cancel_all_btn);

        if (AppConfig.isIsAllCloseAllCancelEnable()) {
            mAdapter.addHeaderView(mHeaderLayout);
        }

        // Sets the empty view before the first response arrives.
        dealAdapterEmptyView(mAdapter);

        // Both row actions load the symbol detail first. Option 2 opens the modify popup and
        // option 1 asks to confirm a delete.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_modify) { //修改挂单
                    requestSymbolDetail(2, mAdapter.getItem(position));
                } else if (view.getId() == R.id.item_delete) { //删除挂单
                    requestSymbolDetail(1, mAdapter.getItem(position));
                }
            }
        });

        // Turns off change animations so that rows replaced by setData on every quote update
        // redraw without animating.
        if ((mRecyclerView.getItemAnimator() != null) && (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator)) {
            ((SimpleItemAnimator) mRecyclerView
                .getItemAnimator()).setSupportsChangeAnimations(false);
        }

        mNoOtherCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes both the order and the hold preference, so one checkbox drives both
                // lists. It then refilters the stored full list without a network call.
                ConfigUtil.getInstance().setHideOtherSymbolOrder(isChecked);
                ConfigUtil.getInstance().setHideOtherSymbolHold(isChecked);
                onGetOrderList(mAllOrderList);
            }
        });

        mCancelAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no visible orders there is nothing to cancel, so no confirmation dialog
                // appears.
                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    return;
                }
                cancelAllEntrust();
            }
        });

        // First load. The timer started in onResume also fires at once, with no initial delay.
        requestOrderList();
    }

    /**
     * The analytics event is recorded before the request, so it is logged whether or not the
     * delete succeeds.
     */
    private void deleteOrder(OrderEntity order) {
        SymbolEntity symbol = ConfigUtil.getInstance().findSymbol(order.getSymbol());
        SensorsDataUtils.trackTradeOperationEvent(UserUtil.getInstance().getActiveAccount().getPlatformName(), UserAccountLongStringAccessor.getAccountLongString(), String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live",
                order.getTicket(), symbol == null ? null : symbol.getCategoryName(), order.getSymbol(), order.getOrderTypeText(),
                order.getOpenPrice(),
                UserAccountStringAccessor.getAccountString(), order.getLots(),
                null,
                order.getTp(), order.getSl(),
                "Cancel limit order");
        // A symbol type of 0 takes the login from the account accessor, and any other type takes
        // it from the profile accessor. The list, modify and cancel-all requests choose it the
        // same way.
        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());
        EasyHttp.post(this)
                .api(new OrderDeleteApi().setLogin(login).setTicket(order.getTicket()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Reloads from the server rather than removing the row locally, then tells
                        // other screens through TradeEvent and shows a success tip.
                        requestOrderList();
                        EventBus.getDefault().post(new TradeEvent());
                        TipsDialog.Builder builder = new TipsDialog.Builder(getAttachActivity());
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        builder.messageView.setText(getString(R.string.delete_success));
                        builder.show();
                    }
                });
    }

    private void modifyOrder(OrderEntity order, String modifyPrice, String modifyTriggerPrice, String modifyStopProfit, String modifyStopLoss) {

        // Each guard shows a toast and returns before any analytics or network work. The account
        // checked depends on the symbol type.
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

        SymbolEntity symbol = ConfigUtil.getInstance().findSymbol(order.getSymbol());
        // Picks the stock account for type 1 and the active account otherwise. Its platform name
        // goes into the analytics event.
        AccountEntity trackAccount = mSymbolType == 1 ? UserUtil.getInstance().getStockAccount() : UserUtil.getInstance().getActiveAccount();
        SensorsDataUtils.trackTradeOperationEvent(trackAccount.getPlatformName(), UserAccountLongStringAccessor.getAccountLongString(), String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                ConfigUtil.getInstance().isSimulateMode() ? "Demo" : "Live",
                order.getTicket(), symbol == null ? null : symbol.getCategoryName(), order.getSymbol(), order.getOrderTypeText(),
                order.getOpenPrice(),
                UserAccountStringAccessor.getAccountString(), order.getLots(),
                null,
                modifyStopProfit, modifyStopLoss,
                "Modify stop-loss and take-profit");
        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());
        // An empty take-profit or stop-loss, or exactly "0", is sent as null. Any other string,
        // such as "1.25", is sent unchanged, and only the exact string "0" is treated this way.
        EasyHttp.post(this)
                .api(new OrderModifyApi()
                .setLogin(login)
                .setPrice(modifyPrice)
                .setPriceTrigger(modifyTriggerPrice)
                .setType(order.getCmd())
                .setTp(TextUtils.isEmpty(modifyStopProfit) || modifyStopProfit.equals("0") ? null : modifyStopProfit)
                .setSl(TextUtils.isEmpty(modifyStopLoss) || modifyStopLoss.equals("0") ? null : modifyStopLoss)
                .setTicket(order.getTicket()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The user may already have closed the popup by touching outside it, so
                        // dismiss runs only while it is still showing.
                        if (mModifyOrderPopup != null) {
                            if (mModifyOrderPopup.isShow()) {
                                mModifyOrderPopup.dismiss();
                            }
                        }
                        requestOrderList();
                        EventBus.getDefault().post(new TradeEvent());
                        TipsDialog.Builder builder = new TipsDialog.Builder(getAttachActivity());
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        builder.messageView.setText(getString(R.string.modify_success));
                        builder.show();
                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called from outside when quotes change. It updates only the rows in the adapter; hidden
     * orders get prices at the next onGetOrderList. An even cmd takes the ask and an odd cmd takes
     * the bid, so cmd 2 shows the ask and cmd 3 shows the bid.
     */
    public void onQuotesUpdate() {
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            return;
        }
        for (OrderEntity order: mAdapter.getData()) {
            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(order.getSymbol());
            if (tickerEntity != null) {
                if (order.getCmd() % 2 == 0) {
                    order.setCurrentPrice(tickerEntity.getAsk());
                } else {
                    order.setCurrentPrice(tickerEntity.getBid());
                }
                order.setRose(tickerEntity.getRose());
                // Puts the changed item back at its own index, which refreshes that row. Orders
                // without a cached ticker are left as they are.
                mAdapter.setData(mAdapter.getData().indexOf(order), order);
            }
        }
    }

    /**
     * Redraws every row so the adapter applies the current colour setting again.
     */
    public void onUpDownColorChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // The listener added here is removed in onPause, so websocket pushes reach this list only
        // while it is resumed.
        super.onResume();
        //注册WebSocket监听
        WsHoldManagerHelper.getInstance().addWsAccountLintener(OrderFragment.this);

        //自动刷新数据
        autoRefreshListData();

        // Syncs the checkbox with a preference that may have changed elsewhere. setChecked calls
        // the listener only when the state actually changes, and the listener then refilters.
        if (mNoOtherCheckBox != null) {
            mNoOtherCheckBox.setChecked(ConfigUtil.getInstance().isHideOtherSymbolOrder());
        }
    }

    @Override
    public void onPause() {
        // Stops both live sources while paused, namely the websocket listener and the polling
        // timer.
        super.onPause();
        //取消注册WebSocket监听
        WsHoldManagerHelper.getInstance().removeWsAccountLintener(this);
        clearTimer();
    }

    /**
     * The single polling timer. It is null whenever polling is stopped.
     */
    private Timer mRefreshTimer;

    /**
     * 自动刷新列表数据
     */
    private void autoRefreshListData() {
        // Cancels any earlier timer first, so repeated onResume calls cannot stack timers.
        clearTimer();
        // Polls only while the fragment is resumed and its views exist.
        if (!isResumed() || mRecyclerView == null || mAdapter == null) {
            return;
        }
        mRefreshTimer = new Timer();
        // The first run happens at once, then one run every 2000 ms. Timer.schedule uses a fixed
        // delay measured from the previous run.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mRecyclerView != null && mAdapter != null) {
                    // TimerTask runs on the timer's background thread, and requestOrderList
                    // touches the adapter, so the work moves to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips polling during a cancel-all, so an in-flight poll cannot bring
                            // back orders that are being cancelled.
                            if (getActivity() != null && !mAllOrderCanceling) {
                                requestOrderList();
                            }
                        }
                    });
                }
            }
        }, 0L, 2000L);
    }

    /**
     * 清除定时器
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            // cancel stops all future runs. Clearing the field lets autoRefreshListData create a
            // fresh timer.
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * The popup slides up from the bottom and closes on an outside touch. The keyboard is not
     * opened automatically.
     */
    private void showModifyOrderBottomPopup(SymbolDetailEntity symbolDetail, final OrderEntity orderEntity) {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        builder.popupInfo.autoDismiss = false;
        builder.popupInfo.isDismissOnTouchOutside = true;
        builder.popupInfo.isViewMode = false;
        builder.popupInfo.autoOpenSoftInput = false;
        builder.popupInfo.isTouchThrough = true;
        mModifyOrderPopup = new OrderModifyBottomPopup(getActivity(), orderEntity, symbolDetail, new OrderModifyBottomPopup.OnModifyOrderListener() {
            @Override
            public void onModifyConfirmed(String modifyPrice, String modifyTriggerPrice, String modifyStopProfit, String modifyStopLoss) {
                modifyOrder(orderEntity, modifyPrice, modifyTriggerPrice, modifyStopProfit, modifyStopLoss);
            }
        });
        // popupInfo must be assigned before show() so these settings apply to this popup.
        mModifyOrderPopup.popupInfo = builder.popupInfo;
        mModifyOrderPopup.show();
    }

    /**
     * A null argument clears the stored list in place and keeps the same object. A non-null
     * argument is adopted by reference, so later websocket edits change the caller's list.
     */
    private void onGetOrderList(List<OrderEntity> orderList) {

        //获取全部数据
        if (orderList == null) {
            if (mAllOrderList == null) {
                mAllOrderList = new ArrayList<>();
            } else {
                mAllOrderList.clear();
            }
        } else {
            mAllOrderList = orderList;
        }

        //处理采用当前选中货币对数据的情况
        List<OrderEntity> fitterOrderList = new ArrayList<>();
        // Each order gets its live price as in onQuotesUpdate. When the checkbox is ticked and a
        // current symbol exists, only orders for that symbol pass. If there is no current symbol,
        // every order passes, even with the box ticked.
        for (OrderEntity orderEntity : mAllOrderList) {

            //处理当前价格
            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(orderEntity.getSymbol());
            if (tickerEntity != null) {
                if (orderEntity.getCmd() % 2 == 0) {
                    orderEntity.setCurrentPrice(tickerEntity.getAsk());
                } else {
                    orderEntity.setCurrentPrice(tickerEntity.getBid());
                }
                orderEntity.setRose(tickerEntity.getRose());
            }

            //处理Only current symbol的情况
            if (mNoOtherCheckBox.isChecked() && ConfigUtil.getInstance().getCurrentSymbol() != null) {
                if (orderEntity.getSymbol().equals(ConfigUtil.getInstance().getCurrentSymbol().getSymbol())) {
                    fitterOrderList.add(orderEntity);
                }
            } else {
                fitterOrderList.add(orderEntity);
            }
        }

        if (mAdapter != null) {
            // Replaces the adapter content with the filtered list. This is what the empty view and
            // the cancel-all button see.
            mAdapter.setNewData(fitterOrderList);
        }

        // Sends the filtered count to whichever of the two trade fragment types hosts this one.
        // Any other parent gets nothing.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof TradeFragment) {
                ((TradeFragment) getParentFragment()).updateOrderCount(fitterOrderList.size());
            } else if (getParentFragment() instanceof TradeStocksFragment) {
                ((TradeStocksFragment) getParentFragment()).updateOrderCount(fitterOrderList.size());
            }
        }
    }

    /**
     * 数据适配器没有数据时的样式
     * 第一种：提示暂无挂单
     * 第二种：提示模拟账户资金为0，点击启动按钮，可进入模拟账户重新下单；点击充值按钮，可进入充值流程
     */
    private void dealAdapterEmptyView(BaseQuickAdapter adapter) {
        View emptyView;
        // Picks one of two empty views, the plain "no orders" view or the zero-margin view with
        // demo and recharge buttons. Without a context or adapter nothing can be inflated, so it
        // returns unchanged.
        if (getContext() == null || adapter == null) {
            return;
        }

        AccountEntity activeAccount;
        if (mSymbolType == 1) {
            activeAccount = UserUtil.getInstance().getStockAccount();
        } else {
            activeAccount = UserUtil.getInstance().getActiveAccount();
        }
        // With no account for this symbol type, only the plain empty view is shown.
        if (activeAccount == null) {
            adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
            return;
        }

        // Free margin defaults to zero. If the conversion throws, it stays zero and the
        // zero-margin view is chosen.
        BigDecimal activeAccountFreeMargin = BigDecimal.ZERO;
        try {
            activeAccountFreeMargin = new BigDecimal(activeAccount.getFreeMargin());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // compareTo ignores scale, so "0.00" counts as zero here, whereas BigDecimal.equals would
        // treat it as different from ZERO.
        if (activeAccountFreeMargin.compareTo(BigDecimal.ZERO) == 0) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_recycler_nomoney_empty, null);
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
            emptyView = null;
        }

        // The plain view needs no click handlers. setHeaderAndEmpty(true) lets the header and the
        // empty view show together.
        if (emptyView == null) {
            mAdapter.setHeaderAndEmpty(true);
            return;
        }

        // Tapping the empty area clears focus and hides the keyboard.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                    getActivity().getCurrentFocus().clearFocus();
                }
                hideKeyboard(v);
            }
        });

        emptyView.findViewById(R.id.nomoney_trade_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns on simulate mode before starting the demo splash screen. It then asks
                // ActivityManager to finish activities, passing MainActivity.class.
                ConfigUtil.getInstance().setSimulateMode(true);
                DemoSplashActivity.start(getContext(), "demo");
                ActivityManager.getInstance().finishAllActivities(MainActivity.class);  //返回主页&交易页面
            }
        });
        emptyView.findViewById(R.id.nomoney_recharge_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activeAccount == null) {
                    toast(R.string.current_account_error);
                    return;
                }
                // Opens recharge for this account's id and records two analytics events.
                RechargeTypeActivity.start(getContext(), activeAccount.getId());
                SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Trading");
                AppsFlyerUtils.depositClickEvent();
            }
        });

        mAdapter.setHeaderAndEmpty(true);
    }

    /**
     * 获取挂单列表
     */
    public void requestOrderList() {
        // Without login or an account for this symbol type, it clears the list, shows the empty
        // view and sends no request.
        if (!UserUtil.getInstance().isLoggedIn()
                || (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null)
                || (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null)) {
            if (mAdapter != null) {
                mAdapter.setNewData(null);
                dealAdapterEmptyView(mAdapter);
            }

            return;
        }

        // Refreshes the empty view on every poll, since the free margin it depends on can change.
        dealAdapterEmptyView(mAdapter);

        String accountId = "";
        String env = "";
        int platform = 1;
        String login = String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong());
        // Type 0 takes its account id, env and platform from the active-account accessors, and
        // type 1 from the stock-account ones. Config readers supply env and platform when the
        // account is missing.
        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountId = UserAccountNameAccessor.getAccountName();
            }

            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? ConfigIntReader.read() : UserIntReader.read();

        } else if (mSymbolType == 1) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountId = UserAccountHolder.getUserAccount();
            }

            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform = UserUtil.getInstance().getStockAccount() == null ?
                    ConfigIntAccessor.getConfigInt() : UserProfileIntAccessor.getProfileInt();
        }

        EasyHttp.post(this)
                .api(new OrderListApi().setAccountId(accountId).setEnv(env).setLogin(login).setPlatform(platform))
                .request(new HttpCallback<OrderListData<OrderEntity>>(this) {

                    // onStart, onEnd and onFail are overridden without calling super, so the
                    // callback's base handling is skipped for this two-second poll. A failure
                    // leaves the current list as it is.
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
                    public void onSucceed(OrderListData<OrderEntity> data) {
                        // The view may already be gone when the response arrives.
                        if (mAdapter == null) {
                            return;
                        }

                        // A missing payload clears the list through onGetOrderList(null).
                        if (data == null || data.getData() == null) {
                            onGetOrderList(null);
                        } else {
                            onGetOrderList(data.getData().getRecords());
                        }

                        // Runs again after the data is applied, so the empty view matches the new
                        // account state.
                        dealAdapterEmptyView(mAdapter);
                    }
                });
    }

    /**
     * 根据订单的货币对获取货币对详情的规则数据
     */
    public void requestSymbolDetail(final int option, final OrderEntity order) {
        // option 1 leads to a delete confirmation and option 2 to the modify popup; any other
        // value only caches the detail. The params are final so the callback can capture them. A
        // symbol type other than 0 or 1 sends empty env, platform and group.
        String accountId = "";
        final String env;
        final String platform;
        final String group;

        if (mSymbolType == 0) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountId = UserAccountNameAccessor.getAccountName();
            }

            env = UserUtil.getInstance().getActiveAccount() == null ? ConfigStringReader.read() : UserCreateValue.getUserCreateValue();
            platform = UserUtil.getInstance().getActiveAccount() == null ? SecondaryConfigValue.getSecondaryConfigValue() : UserSecondaryValue.getUserSecondaryValue();
            group = UserUtil.getInstance().getActiveAccount() == null ? PrimaryConfigValue.getPrimaryConfigValue() : UserLevelValue.getUserLevelValue();
        } else if (mSymbolType == 1) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountId = UserAccountHolder.getUserAccount();
            }

            env = UserUtil.getInstance().getStockAccount() == null ? ConfigStringAccessor.getConfigString() : UserAccountCreateValue.getUserAccountCreateValue();
            platform = String.valueOf(UserUtil.getInstance().getStockAccount() == null ?
                    ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform() : UserUtil.getInstance().getStockAccount().getPlatform());
            group = String.valueOf(UserUtil.getInstance().getStockAccount() == null ?
                    ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup() : UserUtil.getInstance().getStockAccount().getGroupName());
        } else {
            env = "";
            platform = "";
            group = "";
        }

        // accountId is reassigned above, so it is not effectively final and cannot be captured.
        // This copy can be.
        final String cacheAccountId = accountId;
        EasyHttp.get(this)
                .api(new TradingPairDetailApi()
                        .setAccountId(accountId)
                        .setEnv(env)
                        .setPlatform(platform)
                        .setGroup(group)
                        .setSymbol(order.getSymbol()))
                .request(new HttpCallback<HttpData<SymbolDetailEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<SymbolDetailEntity> data) {
                        // Without detail data nothing is cached and no dialog opens.
                        if (data.getData() != null) {
                            // Caches the detail under the same account, symbol, env, platform and
                            // group used for the request.
                            ConfigUtil.getInstance().cacheSymbolDetail(
                                    data.getData(), cacheAccountId, order.getSymbol(), env, platform, group);
                            if (option == 1) { //删除订单
                                MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
                                builder.mTitleView.setText(getString(R.string.delete_order));
                                builder.mMessageView.setText(getString(R.string.delete_order_tips));
                                builder.mListener = new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        deleteOrder(order);
                                    }
                                };
                                builder.create().show();
                            } else if (option == 2) { //修改订单
                                showModifyOrderBottomPopup(data.getData(), order);
                            }
                        }
                    }
                });
    }

    public void cancelAllEntrust() {
        // Asks for confirmation, then cancels the adapter's visible list. With the checkbox
        // ticked, only current-symbol orders are cancelled. The first argument is true when the
        // box is not ticked.
        MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
        builder.mTitleView.setText(getString(R.string.cancel_all));
        builder.mMessageView.setText(getString(R.string.cancel_all_tips));
        builder.mListener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                doCancelAll(!mNoOtherCheckBox.isChecked(), mAdapter.getData());
            }
        };
        builder.create().show();
    }

    private void doCancelAll(boolean b, List<OrderEntity> orderList) {
        // Returns when nothing is visible. When b is false, a null list also returns.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            return;
        }

        if (!b) {
            if (orderList == null) {
                return;
            }
        }

        // Set before the request so polling and websocket events stop changing the list during the
        // cancel.
        mAllOrderCanceling = true;
        List<Integer> moldList = new ArrayList<>();
        int id;
        // Each ticket is converted to an Integer. The ids follow the adapter's order.
        for (OrderEntity orderEntity : orderList) {
            id = Integer.valueOf(orderEntity.getTicket());
            moldList.add(id);
        }

        // The account for this symbol type supplies the env and platform for the request.
        AccountEntity cancelAccount = mSymbolType == 1 ? UserUtil.getInstance().getStockAccount() : UserUtil.getInstance().getActiveAccount();
        EasyHttp.post(this)
                .api(new CancelAllApi()
                        .setTickets(moldList)
                        .setEnv(cancelAccount.getTradeServer())
                        .setPlatform(cancelAccount.getPlatform())
                        .setLogin(String.valueOf(mSymbolType == 0 ? UserAccountLongAccessor.getAccountLong() : UserProfileLongAccessor.getProfileLong()))
                )
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        LogUtils.w(data.getMessage());
                        // Clears the list locally so the screen empties at once. The following
                        // requestOrderList brings back any orders that remain, such as other
                        // symbols' orders when only the visible ones were cancelled.
                        if (mAllOrderList != null) { //先行临时处理数据，目前只是在撤销所有挂单的情况下处理
                            mAllOrderList.clear();
                        }
                        onGetOrderList(mAllOrderList);
                        EventBus.getDefault().post(new TradeEvent());
                        requestOrderList();
                        TopTipsUtils.showSuccess(getContext(), getString(R.string.cancel_success), null);
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Resets the flag 1000 ms after the request ends, on success or failure.
                        // Updates arriving in that second are still dropped.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAllOrderCanceling = false;
                            }
                        }, 1000L);
                    }
                });
    }

    @Override
    public void onWsAccountOrderUpdate(WsAccountOrderUpdateEntity orderUpdateEntity) {
        // Pushes are ignored during a cancel-all. An update whose ticket matches an order edits
        // that order in place. Otherwise a new order is added at the front: with tickets A, B and
        // C stored, an update for D matches none, reaches the last index and gives D, A, B, C.
        if (mAllOrderCanceling) {
            return;
        }
        if (mAllOrderList != null && mAllOrderList.size() > 0) {
            OrderEntity orderEntity;
            for (int i = 0; i < mAllOrderList.size(); i++) {
                orderEntity = mAllOrderList.get(i);
                if (orderEntity.getTicket().equals(orderUpdateEntity.getTicket())) {
                    orderEntity.setSymbol(orderUpdateEntity.getSymbol());
                    orderEntity.setCmd(orderUpdateEntity.getCmd());
                    orderEntity.setLots(orderUpdateEntity.getLots());
                    orderEntity.setOpenTime(orderUpdateEntity.getOpenTime());
                    orderEntity.setOpenPrice(orderUpdateEntity.getOpenPrice());
                    orderEntity.setPriceTrigger(orderUpdateEntity.getTriggerPrice());
                    orderEntity.setProfit(orderUpdateEntity.getProfit());
                    orderEntity.setSl(orderUpdateEntity.getSl());
                    orderEntity.setTp(orderUpdateEntity.getTp());
                    orderEntity.setComment(orderUpdateEntity.getComment());
                    try {
                        // Storage and commission are set only when non-empty. If parsing fails,
                        // the error is logged and the old values stay. A failing storage value
                        // also skips the commission update, since both share one try.
                        if (!TextUtils.isEmpty(orderUpdateEntity.getStorage())) {
                            orderEntity.setStorage(new BigDecimal(orderUpdateEntity.getStorage()));
                        }
                        if (!TextUtils.isEmpty(orderUpdateEntity.getCommission())) {
                            orderEntity.setCommission(new BigDecimal(orderUpdateEntity.getCommission()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // No match up to the last index means a new order. The break is needed because the
                // add grows the list.
                if (i == mAllOrderList.size() - 1) {
                    addOrderFromWs(orderUpdateEntity);
                    break;
                }
            }
        } else {
            // With an empty or null list the update is always added as new.
            if (mAllOrderList == null) {
                mAllOrderList = new ArrayList<>();
            }
            addOrderFromWs(orderUpdateEntity);
        }
        // Refilters and redraws after any change.
        onGetOrderList(mAllOrderList);
    }

    private void addOrderFromWs(WsAccountOrderUpdateEntity orderUpdateEntity) {
        // Copies every pushed field into a new OrderEntity. No current price is set here;
        // onGetOrderList fills it from the ticker cache.
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setTicket(orderUpdateEntity.getTicket());
        orderEntity.setSymbol(orderUpdateEntity.getSymbol());
        orderEntity.setCmd(orderUpdateEntity.getCmd());
        orderEntity.setLots(orderUpdateEntity.getLots());
        orderEntity.setOpenTime(orderUpdateEntity.getOpenTime());
        orderEntity.setOpenPrice(orderUpdateEntity.getOpenPrice());
        orderEntity.setPriceTrigger(orderUpdateEntity.getTriggerPrice());
        orderEntity.setProfit(orderUpdateEntity.getProfit());
        orderEntity.setSl(orderUpdateEntity.getSl());
        orderEntity.setTp(orderUpdateEntity.getTp());
        orderEntity.setComment(orderUpdateEntity.getComment());
        try {
            if (!TextUtils.isEmpty(orderUpdateEntity.getStorage())) {
                orderEntity.setStorage(new BigDecimal(orderUpdateEntity.getStorage()));
            }
            if (!TextUtils.isEmpty(orderUpdateEntity.getCommission())) {
                orderEntity.setCommission(new BigDecimal(orderUpdateEntity.getCommission()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inserted at index 0 so the newest order appears first.
        mAllOrderList.add(0, orderEntity);
    }

    @Override
    public void onWsAccountOrderDelete(WsAccountOrderDeleteEntity orderDeleteEntity) {
        // Removes the first order with a matching ticket and refilters. An unknown ticket changes
        // nothing and causes no redraw.
        if (mAllOrderCanceling) {
            return;
        }
        if (mAllOrderList != null && mAllOrderList.size() > 0) {
            for (int i = 0; i < mAllOrderList.size(); i++) {
                OrderEntity orderEntity = mAllOrderList.get(i);
                if (orderEntity.getTicket().equals(orderDeleteEntity.getTicket())) {
                    mAllOrderList.remove(i);
                    onGetOrderList(mAllOrderList);
                    return;
                }
            }
        }
    }

    /**
     * Hold updates, hold closes and balance changes do not affect this list.
     */
    @Override
    public void onWsAccountHoldUpdate(WsAccountHoldUpdateEntity holdUpdateEntity) {

    }

    @Override
    public void onWsAccountHoldClose(WsAccountHoldCloseEntity holdCloseEntity) {

    }

    @Override
    public void onWsAccountBalanceChange(WsAccountBalanceChangeEntity balanceChangeEntity) {

    }

    @Override
    public void onHoldWsDisconnect() {
    }

    @Override
    public void onHoldWsConnect() {
        // Reloads from the server after a reconnect, so the list does not depend on pushes sent
        // while the socket was down.
        requestOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideOtherSymbolEvent(HideOtherSymbolOrderEvent event) {
        // Runs on the main thread. setChecked fires the checkbox listener only when the state
        // changes, and the listener then refilters.
        if (mNoOtherCheckBox != null) {
            mNoOtherCheckBox.setChecked(ConfigUtil.getInstance().isHideOtherSymbolOrder());
        }
    }
}

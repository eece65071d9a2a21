/*
 * Shows the logged-in account's pending orders for the symbol on the K-line chart. It keeps the
 * account's full order list and binds a symbol-filtered copy to the adapter. The full list is
 * replaced by an HTTP order-list request (on initData, on each resume, on each TradeEvent) and
 * patched in place by websocket account callbacks. bindFilteredList filters, stamps cached prices,
 * sets the adapter's data and reports the count, while onRefreshTick updates prices of rows
 * already shown. Cancel flows confirm in a dialog, call the delete or cancel-all API, then post a
 * TradeEvent and reload.
 */
package com.obvitec.cpt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.CurrentSymbolEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.http.cptapi.CancelAllApi;
import com.obvitec.cpt.http.cptapi.OrderDeleteApi;
import com.obvitec.cpt.http.cptapi.OrderListApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.UserAccountLongAccessor;
import com.obvitec.cpt.ui.adapter.KLineOrderAdapter;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.TopTipsUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.KLineSwipeMenuLayout;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountBalanceChangeEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldCloseEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountHoldUpdateEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderDeleteEntity;
import com.obvitec.cpt.wsmanager.entity.WsAccountOrderUpdateEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * K 线合约明细：仅展示当前图表品种相关订单（按 symbol 过滤）。
 */
public class KLineOrderPanelFragment extends AppFragment<KLineTabsActivity>
        implements WsHoldManagerHelper.WsAccountLintener {

    /**
     * Receives the size of the filtered list after each bindFilteredList, so the count follows the
     * chart symbol, not the whole account.
     */
    public interface OnOrderCountListener {

        void onOrderCountChanged(int count);
    }

    private RecyclerView mRecyclerView;
    private KLineOrderAdapter mAdapter;
    /**
     * Full order list as last loaded or patched; the adapter only ever gets a filtered list
     * holding the same OrderEntity objects, so price edits made through either show in both.
     */
    private List<OrderEntity> mAllOrderList = new ArrayList<>();
    /**
     * Blocks a second cancel-all request while one is in flight; set before the request, cleared
     * in onEnd.
     */
    private boolean mCanceling;
    private OnOrderCountListener mCountListener;

    /**
     * 列表底部留白（像素）。
     */
    private int mCollapsePadding;

    public static KLineOrderPanelFragment newInstance() {
        return new KLineOrderPanelFragment();
    }

    /**
     * Negative values clamp to 0. This may run before the view exists; the value is then kept and
     * applied in initView.
     */
    public void setCollapsePadding(int padPx) {
        mCollapsePadding = Math.max(0, padPx);
        applyCollapsePadding();
    }

    private void applyCollapsePadding() {
        if (mRecyclerView == null) {
            return;
        }
        // Touches the view only when the bottom padding differs; clipToPadding false lets rows
        // scroll into the padded area instead of being cut off at it.
        if (mRecyclerView.getPaddingBottom() != mCollapsePadding) {
            mRecyclerView.setPadding(
                    mRecyclerView.getPaddingLeft(),
                    mRecyclerView.getPaddingTop(),
                    mRecyclerView.getPaddingRight(),
                    mCollapsePadding);
            mRecyclerView.setClipToPadding(false);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations from initView so neither EventBus nor the websocket helper
        // keeps calling this fragment after destruction.
        WsHoldManagerHelper.getInstance().removeWsAccountLintener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_kline_order_panel;
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister calls in onDestroy.
        EventBus.getDefault().register(this);
        WsHoldManagerHelper.getInstance().addWsAccountLintener(this);
        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mRecyclerView.setNestedScrollingEnabled(true);
        // Starts with no data; bindFilteredList fills it.
        mAdapter = new KLineOrderAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // With change animations off, the single-item rebinds from refreshPrice on every tick
        // don't crossfade the row.
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
        // Applies any padding set before the view was created.
        applyCollapsePadding();
        mAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        OrderEntity entity = mAdapter.getItem(position);
                        if (entity == null) {
                            return;
                        }
                        if (view.getId() == R.id.item_cancel) {
                            // Closes any open swipe menu before the confirm dialog appears.
                            KLineSwipeMenuLayout.closeOpenMenu();
                            confirmCancelOrder(entity);
                        }
                    }
                });
    }

    @Override
    public void initData() {
        requestOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so orders changed while the screen was hidden appear.
        requestOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeEvent(TradeEvent event) {
        // Any TradeEvent, including those this fragment posts after a cancel, triggers a full
        // reload.
        requestOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentSymbolChanged(CurrentSymbolEvent event) {
        // No request is needed: the full list already holds all symbols, so only the filter is
        // reapplied.
        bindFilteredList();
    }

    public void setOnOrderCountListener(OnOrderCountListener listener) {
        mCountListener = listener;
    }

    public void requestOrderList() {
        // Without a login or current account the list is cleared and bound, so the empty view
        // shows and the listener gets 0.
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getCurrentAccount() == null) {
            mAllOrderList = new ArrayList<>();
            bindFilteredList();
            return;
        }
        KLineTabsActivity activity = getAttachActivity();
        // The request's lifecycle and HTTP callbacks bind to the host activity when attached,
        // otherwise to the fragment itself.
        LifecycleOwner lifecycleOwner = activity != null ? activity : this;
        OnHttpListener<?> listener = activity != null ? activity : this;
        OrderListApi api = new OrderListApi();
        api.setAccountId(UserUtil.getInstance().getCurrentAccount().getId());
        api.setEnv(UserUtil.getInstance().getCurrentAccount().getTradeServer());
        api.setLogin(String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin()));
        api.setPlatform(UserUtil.getInstance().getCurrentAccount().getPlatform());
        EasyHttp.post(lifecycleOwner)
                .api(api)
                .request(
                        new HttpCallback<OrderListData<OrderEntity>>(listener) {

                            @Override
                            public void onSucceed(OrderListData<OrderEntity> data) {
                                // Drops the response if the fragment detached while the request
                                // ran.
                                if (!isAdded()) {
                                    return;
                                }
                                // Missing data or records counts as an empty list, which clears
                                // the panel.
                                if (data.getData() == null || data.getData().getRecords() == null) {
                                    applyRemoteOrderList(null);
                                    return;
                                }
                                applyRemoteOrderList(data.getData().getRecords());
                            }

                            @Override
                            public void onFail(Exception e) {
                                // 请求失败时保留当前列表
                            }
                        });
    }

    /**
     * Copies the incoming list so later websocket edits (insert at 0, remove) never alter the
     * caller's list; when not added, the list is stored and shown on the next bind.
     */
    public void applyRemoteOrderList(List<OrderEntity> list) {
        mAllOrderList = list != null ? new ArrayList<>(list) : new ArrayList<>();
        if (isAdded()) {
            bindFilteredList();
        }
    }

    /**
     * Prefers the symbol the host activity charts; falls back to the global current symbol when
     * detached or when the activity has none.
     */
    private SymbolEntity resolveKlineSymbol() {
        KLineTabsActivity activity = getAttachActivity();
        if (activity != null && activity.getKlineSymbol() != null) {
            return activity.getKlineSymbol();
        }
        return ConfigUtil.getInstance().getCurrentSymbol();
    }

    /**
     * 按 K 线品种 {@link #resolveKlineSymbol()} 过滤全量订单，并用缓存报价刷新当前价。
     */
    public void bindFilteredList() {
        // Example: chart symbol X, full list holds orders for X and Y, so only the X orders reach
        // the adapter. An even cmd takes the ask, an odd one the bid: cmd 2 gives 2 % 2 = 0, so
        // ask; cmd 3 gives bid; a negative odd cmd such as -1 gives -1, which also takes the bid
        // branch.
        List<OrderEntity> filtered = new ArrayList<>();
        SymbolEntity symbol = resolveKlineSymbol();
        // With no symbol resolved, filtered stays empty, so the adapter is cleared and the count
        // is 0.
        if (symbol != null && mAllOrderList != null) {
            for (OrderEntity o : mAllOrderList) {
                if (o != null && TextUtils.equals(symbol.getSymbol(), o.getSymbol())) {
                    TickerEntity tick = QuotesCacheUtil.getInstance().getLatestTicker(o.getSymbol());
                    // Without a cached ticker the order keeps whatever current price and rose it
                    // already had.
                    if (tick != null) {
                        if (o.getCmd() % 2 == 0) {
                            o.setCurrentPrice(tick.getAsk());
                        } else {
                            o.setCurrentPrice(tick.getBid());
                        }
                        o.setRose(tick.getRose());
                    }
                    filtered.add(o);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.setNewData(filtered);
        }
        if (mCountListener != null) {
            mCountListener.onOrderCountChanged(filtered.size());
        }
    }

    /**
     * Reads the current account without a null check; confirmCancelOrder checks it before opening
     * the dialog that leads here.
     */
    private void deleteOrder(OrderEntity item) {
        OrderDeleteApi api = new OrderDeleteApi();
        api.setLogin(String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin()));
        api.setTicket(item.getTicket());
        EasyHttp.post(this)
                .api(api)
                .request(
                        new HttpCallback<HttpData<Void>>(this) {

                            @Override
                            public void onSucceed(HttpData<Void> result) {
                                // The TradeEvent tells other subscribers, and this fragment via
                                // onTradeEvent, that orders changed.
                                EventBus.getDefault().post(new TradeEvent());
                                requestOrderList();
                                TopTipsUtils.showSuccess(
                                        getContext(), getString(R.string.cancel_success), null);
                            }
                        });
    }

    /**
     * Works on the adapter's data, so only orders of the chart symbol are cancelled; does nothing
     * when that list is empty.
     */
    public void cancelAllCurrentSymbol() {
        if (mAdapter == null
                || mAdapter.getData() == null
                || mAdapter.getData().isEmpty()) {
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
        builder.mTitleView.setText(getString(R.string.cancel_all));
        builder.mMessageView.setText(getString(R.string.cancel_all_tips));
        builder.mListener =
                new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Adapter data is read at confirm time, so websocket changes made while
                        // the dialog was open are included.
                        doCancelAll(mAdapter.getData());
                    }
                };
        builder.create().show();
    }

    private void confirmCancelOrder(OrderEntity entity) {
        if (UserUtil.getInstance().getCurrentAccount() == null) {
            toast(R.string.current_account_error);
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
        builder.mTitleView.setText(getString(R.string.delete_order));
        builder.mMessageView.setText(getString(R.string.delete_order_tips));
        builder.mListener =
                new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        deleteOrder(entity);
                    }
                };
        builder.create().show();
    }

    private void doCancelAll(List<OrderEntity> orderEntityList) {
        // Returns silently on an empty list, while a batch is running, or when AppConfig disables
        // cancel-all.
        if (orderEntityList == null || orderEntityList.isEmpty() || mCanceling) {
            return;
        }
        if (!AppConfig.isIsAllCloseAllCancelEnable()) {
            return;
        }
        // Set before the request and cleared in onEnd, which runs whether the request succeeds or
        // fails.
        mCanceling = true;
        ArrayList<Integer> tickets = new ArrayList<>();
        for (OrderEntity each : orderEntityList) {
            // Tickets that fail to parse are skipped, not sent: tickets "101" and "abc" give
            // [101].
            try {
                tickets.add(Integer.valueOf(each.getTicket()));
            } catch (Exception ignored) {
            }
        }
        CancelAllApi api = new CancelAllApi();
        api.setTickets(tickets);
        api.setEnv(UserUtil.getInstance().getCurrentAccount().getTradeServer());
        api.setPlatform(UserUtil.getInstance().getCurrentAccount().getPlatform());
        api.setLogin(String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin()));
        EasyHttp.post(this)
                .api(api)
                .request(
                        new HttpCallback<HttpData<Void>>(this) {

                            @Override
                            public void onSucceed(HttpData<Void> result) {
                                EventBus.getDefault().post(new TradeEvent());
                                requestOrderList();
                                TopTipsUtils.showSuccess(getContext(), getString(R.string.cancel_success), null);
                            }

                            @Override
                            public void onEnd(Call call) {
                                super.onEnd(call);
                                mCanceling = false;
                            }
                        });
    }

    /**
     * Empty or null tickets never match; surrounding spaces are ignored, so " 42" matches "42".
     */
    private static boolean isSameTicket(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return false;
        }
        return TextUtils.equals(a.trim(), b.trim());
    }

    @Override
    public void onWsAccountOrderUpdate(WsAccountOrderUpdateEntity entity) {
        if (entity == null) {
            return;
        }
        // Websocket callbacks are moved to the UI thread before touching the list and adapter.
        runOnUiThread(
                () -> {
                    if (!isAdded()) {
                        return;
                    }
                    if (UserUtil.getInstance().getCurrentAccount() == null) {
                        return;
                    }
                    // Ignores updates whose login differs from the current account's.
                    if (entity.getLogin() != UserAccountLongAccessor.getAccountLong()) {
                        return;
                    }
                    OrderEntity target = null;
                    if (mAllOrderList != null) {
                        for (OrderEntity o : mAllOrderList) {
                            if (o != null && isSameTicket(o.getTicket(), entity.getTicket())) {
                                target = o;
                                break;
                            }
                        }
                    }
                    // Unknown ticket means a new order, inserted at the front; a known ticket is
                    // updated in place.
                    if (target == null) {
                        if (mAllOrderList == null) {
                            mAllOrderList = new ArrayList<>();
                        }
                        updateOrderFromWs(null, entity);
                    } else {
                        updateOrderFromWs(target, entity);
                    }
                    bindFilteredList();
                });
    }

    /**
     * Copies every field from the update onto the order; the current price is not set here and is
     * filled by bindFilteredList from the cached ticker, if any.
     */
    private void updateOrderFromWs(
            OrderEntity entity, WsAccountOrderUpdateEntity update) {
        boolean isAdd = entity == null;
        if (isAdd) {
            entity = new OrderEntity();
            entity.setTicket(update.getTicket());
        }
        entity.setSymbol(update.getSymbol());
        entity.setCmd(update.getCmd());
        entity.setLots(update.getLots());
        entity.setOpenTime(update.getOpenTime());
        entity.setOpenPrice(update.getOpenPrice());
        entity.setProfit(update.getProfit());
        entity.setSl(update.getSl());
        entity.setTp(update.getTp());
        entity.setComment(update.getComment());
        // Storage and commission parse only non-empty strings; a bad storage value throws, so
        // commission is skipped too because both share this try, and the old values stay.
        try {
            if (!TextUtils.isEmpty(update.getStorage())) {
                entity.setStorage(new BigDecimal(update.getStorage()));
            }
            if (!TextUtils.isEmpty(update.getCommission())) {
                entity.setCommission(new BigDecimal(update.getCommission()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new order joins the full list only after all fields are set.
        if (isAdd) {
            mAllOrderList.add(0, entity);
        }
    }

    @Override
    public void onWsAccountOrderDelete(WsAccountOrderDeleteEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getTicket())) {
            return;
        }
        runOnUiThread(
                () -> {
                    if (!isAdded()) {
                        return;
                    }
                    // A known ticket is removed and the list rebound; an unknown one triggers a
                    // full reload to resync.
                    if (removeOrderByTicket(entity.getTicket())) {
                        bindFilteredList();
                    } else {
                        requestOrderList();
                    }
                });
    }

    @Override
    public void onWsAccountHoldUpdate(WsAccountHoldUpdateEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getTicket())) {
            return;
        }
        runOnUiThread(
                () -> {
                    if (!isAdded()) {
                        return;
                    }
                    // A hold with the same ticket as a pending order removes that order; an
                    // unknown ticket needs no reload, since nothing shown changes.
                    if (removeOrderByTicket(entity.getTicket())) {
                        bindFilteredList();
                    }
                });
    }

    /**
     * No-op; the listener interface requires this method.
     */
    @Override
    public void onWsAccountHoldClose(WsAccountHoldCloseEntity entity) {
    }

    /**
     * No-op; the listener interface requires this method.
     */
    @Override
    public void onWsAccountBalanceChange(WsAccountBalanceChangeEntity entity) {
    }

    /**
     * Removes only the first order with a matching ticket and returns whether one was removed.
     */
    private boolean removeOrderByTicket(String ticket) {
        if (mAllOrderList == null || mAllOrderList.isEmpty() || TextUtils.isEmpty(ticket)) {
            return false;
        }
        for (int i = 0; i < mAllOrderList.size(); i++) {
            OrderEntity o = mAllOrderList.get(i);
            if (o != null && isSameTicket(o.getTicket(), ticket)) {
                mAllOrderList.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when detached; the posted runnables still check isAdded because the fragment
     * can detach before they run.
     */
    private void runOnUiThread(Runnable r) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(r);
    }

    /**
     * Updates only rows already in the adapter, so orders outside the chart symbol are never
     * touched.
     */
    public void onRefreshTick(TickerEntity tick) {
        if (tick == null || TextUtils.isEmpty(tick.getSymbol())) {
            return;
        }
        runOnUiThread(
                () -> {
                    if (!isAdded() || mAdapter == null) {
                        return;
                    }
                    List<OrderEntity> data = mAdapter.getData();
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        OrderEntity o = data.get(i);
                        if (o == null) {
                            continue;
                        }
                        if (!TextUtils.equals(o.getSymbol(), tick.getSymbol())) {
                            continue;
                        }
                        String cur;
                        if (o.getCmd() % 2 == 0) {
                            cur = tick.getAsk();
                        } else {
                            cur = tick.getBid();
                        }
                        // Rows whose price is unchanged are skipped, so rose and refreshPrice
                        // change only on an actual price move.
                        if (TextUtils.equals(o.getCurrentPrice(), cur)) {
                            continue;
                        }
                        o.setCurrentPrice(cur);
                        o.setRose(tick.getRose());
                        mAdapter.refreshPrice(i);
                    }
                });
    }
}

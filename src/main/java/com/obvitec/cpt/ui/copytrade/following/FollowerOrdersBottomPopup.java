/*
 * Shows a follower's open positions or history orders for one subscription in a bottom sheet, as a
 * paged list with load-more at the bottom. loadPage requests the page after `page` and
 * handleListResult either replaces the list or appends to it. In position mode a timer also runs
 * refreshPositions every five seconds. That call refetches, in one request, all rows already
 * shown, then resets `page` so that later load-more requests continue after those rows. The timer
 * hops to the UI thread before touching views and is cancelled when the popup leaves the window.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.OrderFollowBean;
import com.obvitec.cpt.http.cptapi.OrderFollowerHistoryListApi;
import com.obvitec.cpt.http.cptapi.OrderFollowerPositionListApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.obvitec.cpt.widget.MaxHeightRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 持仓 / 历史订单底部弹层。
 *
 * 持仓：进入即拉第一页（10 条/页），随后每 {@link #REFRESH_INTERVAL_MS} 重新拉第一页（pageSize ≥ 当前已加载条数）；
 * 历史单不轮询。底部主动拉取下一页。
 */
public class FollowerOrdersBottomPopup extends BottomPopupView {

    /**
     * Size of each load-more request, and the unit the refresh request size is rounded up to.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Used as both the initial delay and the period, so the first refresh comes five seconds after
     * the popup opens.
     */
    private static final long REFRESH_INTERVAL_MS = 5_000L;

    /**
     * Passed to EasyHttp and to each HttpCallback as the lifecycle owner; refreshPositions also
     * stops when it is no longer added.
     */
    private final AppFragment<?> fragment;
    private final boolean isHistory;
    private final long subscriptionId;
    @Nullable private final String subtitle;

    private TextView subtitleView;
    private FollowerOrderAdapter adapter;

    /**
     * Number of the last page shown in the list. It is 0 until the first success, so loadPage's
     * `page + 1` asks for page 1.
     */
    private int page = 0;
    /**
     * Server total, shown in the subtitle and compared with the row count after a refresh.
     */
    private int totalCount = 0;
    /**
     * Set only by refreshPositions and cleared in its onEnd, so a timer tick is skipped while the
     * previous refresh is still in flight.
     */
    private boolean loading = false;
    /**
     * Stays null in history mode and after stopRefreshTimer.
     */
    private Timer refreshTimer;

    public FollowerOrdersBottomPopup(@NonNull Context context, AppFragment<?> fragment,
                                     @Nullable String subtitle, boolean isHistory, long subscriptionId) {
        super(context);
        this.fragment = fragment;
        this.subtitle = subtitle;
        this.isHistory = isHistory;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_follower_orders;
    }

    @Override
    public void onCreate() {
        subtitleView = findViewById(R.id.tv_orders_subtitle);
        ((TextView) findViewById(R.id.tv_orders_title)).setText(
            isHistory ? R.string.copytrade_action_history_orders : R.string.copytrade_action_positions);
        // Shows a count of 0 until the first page arrives; subtitleView must be found before this
        // call.
        updateSubtitle(0);
        findViewById(R.id.btn_orders_close).setOnClickListener(this::onCloseClicked);

        RecyclerView rv = (MaxHeightRecyclerView) findViewById(R.id.rv_orders);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FollowerOrderAdapter(isHistory);
        rv.setAdapter(adapter);
        // With change animations off, rows don't cross-fade when the adapter reports item changes.
        if (rv.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        View empty = LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_copytrade_empty, rv, false);
        adapter.setEmptyView(empty);
        adapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // On reaching the bottom the adapter calls loadPage, which asks for the page after `page`.
        adapter.setOnLoadMoreListener(this::loadPage, rv);

        loadPage();
        // Only positions are polled; history orders are loaded once and then paged by scrolling.
        if (!isHistory) startRefreshTimer();
    }

    private void updateSubtitle(int count) {
        // A null subtitle is formatted as an empty string; count is the server total, not the
        // loaded row count.
        subtitleView.setText(getContext().getString(
            isHistory ? R.string.copytrade_orders_hist_subtitle_fmt
                      : R.string.copytrade_orders_pos_subtitle_fmt,
            subtitle == null ? "" : subtitle, count));
    }

    /**
     * 分页结果：第一页覆盖列表，后续页追加。成功回调里调用。
     */
    private void handleListResult(@Nullable com.obvitec.cpt.http.model.HttpListData.ListBean<OrderFollowBean> data) {
        List<OrderFollowBean> records = data == null ? null : data.getRecords();
        if (data != null) {
            // `page` follows the page the server reports as current, not the page that was
            // requested.
            page = data.getCurrent();
            totalCount = data.getTotal();
        }
        updateSubtitle(totalCount);

        // Page 1, or 0 when data is null, replaces the list; later pages append. Null records on
        // append become an empty list, so the adapter's load-more state still advances.
        if (page <= 1) {
            adapter.setNewData(records);
        } else {
            adapter.addData(records == null ? new ArrayList<>() : records);
        }
        // Null data counts as the last page, so no further load-more is triggered.
        if (data == null || data.isLastPage()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void loadPage() {
        // One callback serves both endpoints, because both return the same paged bean and take the
        // same paging fields.
        final HttpCallback<HttpData<HttpListData.ListBean<OrderFollowBean>>> cb =
            new HttpCallback<HttpData<HttpListData.ListBean<OrderFollowBean>>>(fragment) {
                @Override public void onSucceed(HttpData<HttpListData.ListBean<OrderFollowBean>> result) {
                    handleListResult(result == null ? null : result.getData());
                }
                @Override public void onFail(Exception e) {
                    // If the first load fails, the list is cleared so the empty view shows. A
                    // failed later page only marks load-more as failed and keeps the rows already
                    // loaded.
                    if (page == 0) adapter.setNewData(null); else adapter.loadMoreFail();
                }
                @Override public void onStart(Call call) {}
                @Override public void onEnd(Call call) {}
            };
        if (isHistory) {
            OrderFollowerHistoryListApi api = new OrderFollowerHistoryListApi();
            // Converts the count of loaded pages into the 1-based page to request: page 0 requests
            // 1, page 2 requests 3.
            api.setCurrent(page + 1);
            api.setSize((long) PAGE_SIZE);
            api.setSubscriptionId(subscriptionId);
            EasyHttp.post(fragment).api(api).request(cb);
        } else {
            OrderFollowerPositionListApi api = new OrderFollowerPositionListApi();
            api.setCurrent(page + 1);
            api.setSize((long) PAGE_SIZE);
            api.setSubscriptionId(subscriptionId);
            EasyHttp.post(fragment).api(api).request(cb);
        }
    }

    /** 持仓定时刷新：按当前已加载条数重新拉取第一页。 */
    private void refreshPositions() {
        // Skips history mode, a refresh already in flight, and a fragment that is no longer added.
        if (isHistory || loading || adapter == null || fragment == null || !fragment.isAdded()) return;
        int loaded = adapter.getData().size();
        // Before the first page has loaded, loadPage does the first fill and the timer waits for it.
        if (page == 0) return;
        // Refetches every row already shown in one request of whole PAGE_SIZE pages, so scrolled-in
        // pages aren't dropped. With 23 rows loaded, size is 30.
        final int pageSize = Math.max(PAGE_SIZE, (int) Math.ceil(loaded / (double) PAGE_SIZE) * PAGE_SIZE);
        loading = true;
        OrderFollowerPositionListApi api = new OrderFollowerPositionListApi();
        api.setCurrent(1L);
        api.setSize((long) pageSize);
        api.setSubscriptionId(subscriptionId);
        EasyHttp.post(fragment).api(api).request(new HttpCallback<HttpData<HttpListData.ListBean<OrderFollowBean>>>(fragment) {
            @Override public void onSucceed(HttpData<HttpListData.ListBean<OrderFollowBean>> result) {
                // The popup may have been dismissed while the request was pending.
                if (!isAttachedToWindow()) return;
                com.obvitec.cpt.http.model.HttpListData.ListBean<OrderFollowBean> data =
                    result == null ? null : result.getData();
                List<OrderFollowBean> records = data == null ? null : data.getRecords();
                if (data != null) totalCount = data.getTotal();
                updateSubtitle(totalCount);
                // The whole list is replaced by the fresh rows, which covers every page loaded so
                // far.
                adapter.setNewData(records);
                int n = records == null ? 0 : records.size();
                // Example: 30 rows returned gives page 3, so the next load-more asks for page 4 at
                // size 10 and starts after row 30. With 0 rows, page is still 1.
                page = Math.max(1, (int) Math.ceil(n / (double) PAGE_SIZE));
                // Compares the row count with the total rather than using isLastPage, because the
                // request size was larger than PAGE_SIZE.
                if (data == null || n >= totalCount) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            // A failed refresh leaves the list as it is; the next tick tries again.
            @Override public void onFail(Exception e) {
            }

            @Override public void onStart(Call call) {}
            @Override public void onEnd(Call call) {
                // Cleared whether the request succeeds or fails, so the following tick can run.
                loading = false;
            }
        });
    }

    private void startRefreshTimer() {
        // Cancels any existing timer first, so a second call never leaves two timers running.
        stopRefreshTimer();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override public void run() {
                // TimerTask runs on the Timer's own thread; post moves the work onto the view's UI
                // thread.
                post(() -> {
                    if (isAttachedToWindow()) refreshPositions();
                });
            }
        }, REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS);
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the ticks once the popup leaves the window, so no more refresh requests are
        // posted.
        stopRefreshTimer();
        super.onDetachedFromWindow();
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        // Dismisses first, then reports the click to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Shows the pending-order list for one signal provider by finding the copy-trade account that
 * matches the provider login from the host activity, posting an entrusts request for it, and
 * feeding the returned records and total into the adapter and a count label. initData shows a
 * skeleton and makes the first attempt. If the account cache reports no accounts yet, the skeleton
 * stays until the activity calls onAccountsReady. While the tab is visible and resumed, a Timer
 * ticks every five seconds and runs a silent reload on the UI thread with no loading or error UI.
 * mResolved and mAccountId gate both the retry and the silent reload, and mSilentRequesting stops
 * silent requests from overlapping.
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MySignalListBean;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.http.cptapi.OrderV3UserEntrustsApi;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.ui.copytrade.CopyTradeAccountCache;
import com.obvitec.cpt.ui.copytrade.provider.ProviderSignalDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 跟单信号源详情「挂单」Tab —— 绑定 {@code R.layout.cpt_fragment_provider_pending}，
 * 数据来自 {@link OrderV3UserEntrustsApi}。
 *
 * <p>跟单账户 ID 通过 {@link CopyTradeAccountCache#findAccountIdByLogin(long)} 按信号源
 * 登录号解析；登录号取自父 Activity {@link ProviderSignalDetailActivity}。</p>
 */
public class ProviderPendingOrdersFragment extends AppFragment<AppActivity> {

    private static final String ARG_SIGNAL_ID = "signal_id";
    /**
     * Used as both the initial delay and the period of the timer, so the first silent reload comes
     * 5 s after the timer starts.
     */
    private static final long REFRESH_INTERVAL_MS = 5_000;

    private long mSignalId;
    /**
     * Account resolved from the provider login; only values above zero lead to a request.
     */
    private long mAccountId;
    /**
     * Set once an attempt reaches a final outcome (account found, or accounts loaded but none
     * matched); while false, onAccountsReady retries and silentRefresh does nothing.
     */
    private boolean mResolved;

    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvSummaryCount;
    private ProviderPendingAdapter mAdapter;
    /**
     * Holds at most one screen, because showSkeleton binds only when the list is empty and
     * hideSkeleton clears it.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    private Timer mRefreshTimer;
    /**
     * True from the start of a silent request until its onEnd, so a tick during a slow request is
     * skipped.
     */
    private boolean mSilentRequesting;
    /**
     * Last value passed to setUserVisibleHint; onResume and each timer tick check it.
     */
    private boolean mUserVisible;

    /**
     * Keeps the id in the arguments bundle so it is restored when the fragment is recreated.
     */
    public static ProviderPendingOrdersFragment newInstance(long signalId) {
        ProviderPendingOrdersFragment fragment = new ProviderPendingOrdersFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_SIGNAL_ID, signalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_pending;
    }

    @Override
    public void initView() {
        // Stays 0 when there are no arguments or the key is absent.
        if (getArguments() != null) {
            mSignalId = getArguments().getLong(ARG_SIGNAL_ID, 0);
        }
        mRefreshLayout = findViewById(R.id.refresh_pending);
        mTvSummaryCount = findViewById(R.id.tv_pend_summary_count);
        RecyclerView rv = findViewById(R.id.rv_pending);

        // Only pull-to-refresh is enabled, because the whole list is loaded in one request with no
        // paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-resolves the account instead of reusing mAccountId, so a cache filled after
                // the first attempt is picked up.
                resolveAndRequest();
            }
        });
        mAdapter = new ProviderPendingAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        // Turning off change animations stops rows cross-fading each time the data is replaced,
        // which a silent refresh does every five seconds.
        if (rv.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Inflated against rv for its layout params but not attached; the adapter shows it when
        // there are no records.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_copytrade_empty, rv, false);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {
        // The skeleton must exist before resolveAndRequest, which may hide it straight away.
        showSkeleton();
        resolveAndRequest();
    }

    private void bindSummary(int count) {
        mTvSummaryCount.setText(getString(R.string.copytrade_provider_detail_pending_count, String.valueOf(count)));
    }

    private void hideSkeleton() {
        // The list is cleared inside the same posted runnable, so showSkeleton can bind again only
        // after the screens are actually hidden.
        post(() -> {
            for (SkeletonScreen s : mSkeletonScreens) {
                s.hide();
            }
            mSkeletonScreens.clear();
        });
    }

    /**
     * 从父 Activity ({@link ProviderSignalDetailActivity}) 持有的信号源数据获取登录号。
     */
    private long signalLogin() {
        // Returns 0 when hosted by another activity or when the bean is null; findAccountIdByLogin
        // then receives 0.
        if (getActivity() instanceof ProviderSignalDetailActivity) {
            MySignalListBean bean = ((ProviderSignalDetailActivity) getActivity()).getSignalBean();
            return bean == null ? 0L : bean.getLogin();
        }
        return 0L;
    }

    private void resolveAndRequest() {
        // Three outcomes: an account is found and the list is requested; the cache has accounts
        // but none match, giving the empty state; or the cache has no accounts, which keeps the
        // skeleton and waits.
        mAccountId = CopyTradeAccountCache.getInstance().findAccountIdByLogin(signalLogin());
        if (mAccountId > 0) {
            mResolved = true;
            requestList();
            return;
        }
        // 无法解析出跟单账户：显示空态
        if (!CopyTradeAccountCache.getInstance().hasNoAccounts()) {
            // The cache holds accounts but none match the login, so the outcome is final:
            // mResolved stops further retries, and the list and count are set to empty and 0.
            mResolved = true;
            hideSkeleton();
            mRefreshLayout.finishRefresh();
            mAdapter.setNewData(null);
            bindSummary(0);
            return;
        }
        // 否则保持骨架屏，等 onAccountsReady 重试
        mRefreshLayout.finishRefresh();
    }

    private void requestList() {
        OrderV3UserEntrustsApi api = new OrderV3UserEntrustsApi();
        api.setAccountId(mAccountId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<OrderListData<OrderEntity>>(this) {
                    @Override
                    public void onSucceed(OrderListData<OrderEntity> data) {
                        hideSkeleton();
                        mRefreshLayout.finishRefresh();
                        // A null body, data or record list each yield an empty list and a count of
                        // 0; the count shown is the server total, not the number of records.
                        OrderListData.ListBean<OrderEntity> list = data == null ? null : data.getData();
                        mAdapter.setNewData(list == null ? null : list.getRecords());
                        bindSummary(list == null ? 0 : list.getTotal());
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideSkeleton();
                        // Marks the pull-to-refresh as failed and leaves the current list;
                        // mResolved stays true, so onAccountsReady will not retry.
                        mRefreshLayout.finishRefresh(false);
                    }
                });
    }

    /** 跟单账户就绪时由父 Activity 调用：尚未解析出账户时重试加载 */
    public void onAccountsReady() {
        // After the first final outcome, later calls are ignored even if the accounts change.
        if (!mResolved) {
            resolveAndRequest();
        }
    }

    private void showSkeleton() {
        // 仅在首次绑定，避免重复添加
        if (mRefreshLayout != null && mSkeletonScreens.isEmpty()) {
            // Covers the whole refresh layout with a card-list placeholder that shimmers on a 1.5
            // s cycle.
            SkeletonScreen refreshScreen = Skeleton.bind(mRefreshLayout)
                    .load(R.layout.cpt_skeleton_provider_card_list)
                    .color(R.color.skeleton_shimmer_color)
                    .angle(20)
                    .duration(1500)
                    .show();
            mSkeletonScreens.add(refreshScreen);
        }
    }

    private void startAutoRefresh() {
        // Cancelling first means repeated calls from setUserVisibleHint and onResume never leave
        // two timers running.
        stopAutoRefresh();
        if (!isAdded()) {
            return;
        }
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's background thread, so the work is moved to the
                // UI thread; getActivity is null once the fragment detaches.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // Checked again on the UI thread, because the fragment may have detached or
                    // been hidden between the tick and this run.
                    if (isAdded() && mUserVisible) {
                        silentRefresh();
                    }
                });
            }
        }, REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS);
    }

    private void stopAutoRefresh() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    private void silentRefresh() {
        // Skips while a silent request is in flight, before an account is resolved, or before
        // initView has created the adapter.
        if (mSilentRequesting || !mResolved || mAccountId <= 0 || mAdapter == null) {
            return;
        }
        mSilentRequesting = true;
        OrderV3UserEntrustsApi api = new OrderV3UserEntrustsApi();
        api.setAccountId(mAccountId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<OrderListData<OrderEntity>>(this) {
                    @Override
                    public void onSucceed(OrderListData<OrderEntity> data) {
                        // Unlike requestList, this path leaves the skeleton and the refresh header
                        // alone.
                        if (!isAdded()) return;
                        OrderListData.ListBean<OrderEntity> list = data == null ? null : data.getData();
                        mAdapter.setNewData(list == null ? null : list.getRecords());
                        bindSummary(list == null ? 0 : list.getTotal());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // 静默刷新失败不提示用户
                    }

                    @Override
                    public void onStart(Call call) {
                        // 静默刷新不显示加载框
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Cleared in onEnd, which follows both success and failure; clearing it
                        // only on success would let one failed request block every later silent
                        // refresh.
                        mSilentRequesting = false;
                    }
                });
    }

    /** 可见时启动自动刷新，不可见时停止 */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the timer starts, so the first tick and onResume see the current
        // visibility.
        mUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            startAutoRefresh();
        } else {
            stopAutoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, the timer is restarted only if the tab was last reported visible.
        if (mUserVisible) {
            startAutoRefresh();
        }
    }

    @Override
    public void onPause() {
        // Stopped on pause and on view destruction, so no ticks fire off-screen or against a
        // destroyed view.
        stopAutoRefresh();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        stopAutoRefresh();
        super.onDestroyView();
    }
}

/*
 * Shows a paged list of positions for the signal id passed in the arguments, above a summary of
 * the position count and total floating profit. initView wires pull-to-refresh (which resets the
 * page and reloads page 1) and adapter load-more (which fetches the next page), and initData shows
 * a skeleton before the first request. requestList fetches one page of 10 rows and either replaces
 * or appends rows. While the fragment is resumed and marked visible, a Timer runs silentRefresh
 * every 5 seconds on the UI thread. silentRefresh refetches every loaded row in one request and
 * realigns mPageNo so that later load-more pages do not overlap.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MySignalPositionBean;
import com.obvitec.cpt.entity.MySignalPositionListBean;
import com.obvitec.cpt.http.cptapi.SignalMinePositionsApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ProviderPositionsFragment extends AppFragment<AppActivity> {

    private static final String ARG_SIGNAL_ID = "signal_id";
    /**
     * Rows per page; silentRefresh uses it as its minimum fetch size and to turn a row count back
     * into a page number.
     */
    private static final int PAGE_SIZE = 10;
    /** Interval of the silent position auto-refresh while the page is visible. */
    private static final long REFRESH_INTERVAL_MS = 5000L;

    private long mSignalId;
    private SmartRefreshLayout mRefreshLayout;
    private ProviderPositionAdapter mAdapter;
    private TextView mTvSummaryCount;
    private TextView mTvSummaryProfit;
    /**
     * Last page loaded; requestList asks for mPageNo + 1, so 0 means the next request is page 1.
     */
    private int mPageNo;
    private Timer mRefreshTimer;
    /**
     * Holds at most one screen, because showSkeleton returns early when the list is not empty.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * True while a silent request is in flight, so timer ticks that arrive in that time are
     * skipped.
     */
    private boolean mSilentRequesting;
    /**
     * Mirrors the last setUserVisibleHint value and stays false until that is called, so onResume
     * alone does not start the timer.
     */
    private boolean mUserVisible;

    public static ProviderPositionsFragment newInstance(long signalId) {
        ProviderPositionsFragment fragment = new ProviderPositionsFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_SIGNAL_ID, signalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_positions;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Falls back to 0 when the argument is missing.
            mSignalId = getArguments().getLong(ARG_SIGNAL_ID, 0);
        }
        mRefreshLayout = findViewById(R.id.refresh_positions);
        mTvSummaryCount = findViewById(R.id.tv_pos_summary_count);
        mTvSummaryProfit = findViewById(R.id.tv_pos_summary_profit);
        RecyclerView rv = findViewById(R.id.rv_positions);

        // The refresh layout only handles pull-down; paging is driven by the adapter's load-more
        // listener instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes requestList fetch page 1, and its success branch replaces
                // the list rather than appending.
                mPageNo = 0;
                requestList();
            }
        });

        mAdapter = new ProviderPositionAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        // disable change animations of the default item animator
        if (rv.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.cpt_layout_copytrade_empty, rv, false);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Called when the list is scrolled to its end; requestList derives the next page from
        // mPageNo.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList();
            }
        }, rv);
    }

    @Override
    public void initData() {
        // The skeleton covers the refresh layout until the first request succeeds or fails; both
        // callbacks hide it.
        showSkeleton();
        mPageNo = 0;
        requestList();
    }

    /**
     * Show skeleton placeholder while first load in progress.
     */
    private void showSkeleton() {
        if (mRefreshLayout == null || !mSkeletonScreens.isEmpty()) return;
        mSkeletonScreens.add(Skeleton.bind(mRefreshLayout)
                .load(R.layout.cpt_skeleton_provider_card_list)
                .color(R.color.skeleton_shimmer_color)
                .angle(20)
                .duration(1500)
                .show());
    }

    /** Hide skeleton once data is ready. */
    private void hideSkeleton() {
        // Posted so the hide runs on the view's message queue after the current callback.
        post(() -> {
            for (SkeletonScreen s : mSkeletonScreens) s.hide();
            mSkeletonScreens.clear();
        });
    }

    /**
     * Silent refresh: reload all currently loaded rows (at least one page) in a single
     * request, then update summary totals and load-more state.
     */
    private void silentRefresh() {
        // Does nothing when no rows are loaded, leaving that state to the normal page-1 load.
        if (mSilentRequesting || mAdapter == null || mAdapter.getData().size() <= 0) return;
        // Refetches every loaded row as one page 1. For example, 23 loaded rows gives a size of
        // 23, while 3 loaded rows still requests 10.
        final int fetchSize = Math.max(PAGE_SIZE, mAdapter.getData().size());

        mSilentRequesting = true;
        SignalMinePositionsApi api = new SignalMinePositionsApi();
        api.setSignalId(mSignalId);
        api.setCurrent(1L);
        api.setSize(fetchSize);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<MySignalPositionListBean>>(this) {
            @Override
            public void onSucceed(HttpData<MySignalPositionListBean> result) {
                // The response can arrive after the fragment is detached, when views and resources
                // are no longer usable.
                if (!isAdded()) return;
                MySignalPositionListBean data = result == null ? null : result.getData();
                HttpListData.ListBean<MySignalPositionBean> listBean = data == null ? null : data.getPage();
                if (listBean == null) return;
                List<MySignalPositionBean> records = listBean.getRecords();
                mAdapter.setNewData(records);
                bindSummary(listBean.getTotal(), data.getTotalFloatingProfit());
                // keep mPageNo at the highest page fully covered by the current list
                int covered = records == null ? 0 : records.size();
                // Worked example: 23 records returned out of a total of 40 gives covered 23 and
                // mPageNo 23/10 = 2. A result of 5 records is raised to page 1 by the max.
                mPageNo = Math.max(1, covered / PAGE_SIZE);
                // When every row on the server is already present, load-more is turned off.
                if (covered >= listBean.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    // Continuing the example: 23 > 20, so the list is cut to 20 rows. The next
                    // load-more then requests page 3 (rows 21–30) without duplicating rows 21–23.
                    if (covered > mPageNo * PAGE_SIZE) {
                        mAdapter.setNewData(new ArrayList<>(records.subList(0, mPageNo * PAGE_SIZE)));
                    }
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(Exception e) {}

            @Override
            public void onStart(Call call) {}

            @Override
            public void onEnd(Call call) {
                // onEnd clears the guard so the next timer tick can send again.
                mSilentRequesting = false;
            }
        });
    }

    private void startAutoRefresh() {
        // Cancelling any previous Timer first keeps a single timer per fragment across repeated
        // resume and visibility calls.
        stopAutoRefresh();
        if (!isAdded()) return;
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so fragment and adapter work is moved
                // to the UI thread.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // Visibility and attachment are checked again on the UI thread, because they
                    // can change between the tick and the run.
                    if (isAdded() && mUserVisible) silentRefresh();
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

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts the timer only if this page was last marked visible.
        if (mUserVisible) {
            startAutoRefresh();
        }
    }

    @Override
    public void onPause() {
        stopAutoRefresh();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        stopAutoRefresh();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing the page starts the timer and hiding it stops it, even while the fragment stays
        // resumed.
        mUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            startAutoRefresh();
        } else {
            stopAutoRefresh();
        }
    }

    private void requestList() {
        SignalMinePositionsApi api = new SignalMinePositionsApi();
        api.setSignalId(mSignalId);
        // Captured so onFail can tell a page-1 failure from a load-more failure even if mPageNo
        // changes meanwhile.
        final int requestedPage = mPageNo + 1;
        api.setCurrent(requestedPage);
        api.setSize(10L);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<MySignalPositionListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<MySignalPositionListBean> result) {
                        hideSkeleton();
                        MySignalPositionListBean data = result == null ? null : result.getData();
                        HttpListData.ListBean<MySignalPositionBean> listBean = data == null ? null : data.getPage();
                        if (listBean == null) {
                            // A missing page while nothing is loaded clears the list and zeroes
                            // the summary; after page 1 it just ends load-more.
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setNewData(null);
                                bindSummary(0, java.math.BigDecimal.ZERO);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        List<MySignalPositionBean> list = listBean.getRecords();
                        // The server's current page becomes mPageNo, so the next load-more asks
                        // for current + 1.
                        mPageNo = listBean.getCurrent();
                        // Page 1 or lower replaces the list and the summary, which serves both the
                        // first load and pull-to-refresh; later pages append.
                        if (mPageNo <= 1) {
                            mRefreshLayout.finishRefresh();
                            mAdapter.setNewData(list);
                            bindSummary(listBean.getTotal(), data.getTotalFloatingProfit());
                        } else {
                            // A null page body appends an empty list, so the load-more state below
                            // is still updated.
                            mAdapter.addData(list == null ? new ArrayList<>() : list);
                        }
                        if (listBean.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideSkeleton();
                        // A failed page-1 request belongs to the refresh rather than to
                        // load-more.
                        if (requestedPage == 1) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void bindSummary(int total, BigDecimal totalProfit) {
        // The summary count comes from the server's total, not from the number of rows loaded.
        mTvSummaryCount.setText(
                getString(R.string.copytrade_provider_detail_positions_summary, String.valueOf(total)));
        mTvSummaryProfit.setText(SignalFormat.signedMoney(totalProfit));
        int sign = SignalFormat.sign(totalProfit);
        // Picks the text color from the sign of the total profit: green when positive, the
        // negative color resource when below zero, and the normal text color at zero.
        int colorRes = sign > 0
                ? R.color.green_normal
                : (sign < 0 ? R.color.color_DC5955 : R.color.text_conventional_1);
        mTvSummaryProfit.setTextColor(getResources().getColor(colorRes));
    }
}

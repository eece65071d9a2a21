/*
 * Pages through one signal's deals, 10 rows per request. mPageNo holds the last page the server
 * reported, or 0 when none has loaded, and each request asks for mPageNo + 1. Pull-to-refresh
 * resets it to 0 and reloads; the adapter's load-more calls the same request for the next page.
 * initData shows a skeleton once, and every success or failure hides it. Page 1 replaces the list,
 * later pages append, and isLastPage chooses between ending and completing load-more.
 */
package com.obvitec.cpt.ui.copytrade.detail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MySignalDealBean;
import com.obvitec.cpt.http.cptapi.SignalDealsApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 【持仓订单】Tab：分页列表 {@code cpt_item_signal_deal}。
 * <p>
 * 骨架屏 + SmartRefreshLayout 下拉刷新 + BaseQuickAdapter 上拉加载 / 无更多 / 空状态。
 */
public class SignalDealsFragment extends SignalDetailTabFragment {

    /** 每页条数。 */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout mRefreshLayout;
    private SignalDealsAdapter mAdapter;
    /**
     * 0 means no page loaded yet, or a refresh is pending.
     */
    private int mPageNo = 0;
    /**
     * Holds at most one screen, because showSkeleton returns early when the list is not empty.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    public static SignalDealsFragment newInstance(long signalId) {
        SignalDealsFragment f = new SignalDealsFragment();
        f.setArguments(argsOf(signalId));
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_signal_deals;
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refresh_deals);
        RecyclerView rv = findViewById(R.id.rv_deals);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter = new SignalDealsAdapter());
        // The adapter shows this empty layout when it has no rows.
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv);
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more reuses requestList without changing mPageNo first, so it asks for the page
        // after the last one loaded.
        mAdapter.setOnLoadMoreListener(this::requestList, rv);

        // SmartRefreshLayout's own load-more is off; paging is driven only by the adapter.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 0 makes the request ask for page 1, and the result then replaces the
            // list.
            mPageNo = 0;
            requestList();
        });
    }

    @Override
    public void initData() {
        showSkeleton();
        mPageNo = 0;
        requestList();
    }

    private void requestList() {
        SignalDealsApi api = new SignalDealsApi();
        api.setSignalId(getSignalId());
        // Server pages start at 1, so mPageNo 0 requests page 1.
        api.setCurrent(mPageNo + 1);
        api.setSize(PAGE_SIZE);

        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<HttpListData.ListBean<MySignalDealBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<HttpListData.ListBean<MySignalDealBean>> result) {
                        hideSkeleton();
                        HttpListData.ListBean<MySignalDealBean> list = result == null ? null : result.getData();
                        if (list == null) {
                            // With no body on a first-page load, the list is emptied, which shows
                            // the empty view, and refresh ends; on later pages load-more just
                            // ends.
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setNewData(null);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        List<MySignalDealBean> records = list.getRecords();
                        // Takes the page number from the server rather than counting locally, so
                        // the next load-more asks for current + 1.
                        mPageNo = list.getCurrent();
                        // A reported page of 1 or less is treated as a fresh load and replaces the
                        // rows; page 2 and later are appended.
                        if (mPageNo <= 1) {
                            mRefreshLayout.finishRefresh();
                            mAdapter.setNewData(records);
                        } else {
                            // Null records on a later page are appended as an empty list.
                            mAdapter.addData(records == null ? new java.util.ArrayList<>() : records);
                        }
                        // On the last page, load-more stops; otherwise the footer resets for the
                        // next page.
                        if (list.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {}

                    @Override
                    public void onFail(Exception e) {
                        hideSkeleton();
                        // mPageNo is 0 only before any page has loaded, or after a refresh reset.
                        // In that case, unless load-more is pending, the refresh layout gets
                        // J(false); otherwise load-more is marked failed.
                        if (mPageNo == 0 && !mAdapter.isLoading()) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onStart(Call call) {}
                });
    }

    /** 骨架屏：包裹 refreshLayout，只添加一次。 */
    private void showSkeleton() {
        // Returns when the layout is not bound yet or a skeleton already exists, so the skeleton
        // is added only once.
        if (mRefreshLayout == null || !mSkeletonScreens.isEmpty()) {
            return;
        }
        mSkeletonScreens.add(Skeleton.bind(mRefreshLayout)
                .load(R.layout.cpt_skeleton_signal_deals)
                .color(R.color.skeleton_shimmer_color)
                .angle(20)
                .duration(1500)
                .show());
    }

    private void hideSkeleton() {
        // Hiding is posted rather than done inline. Clearing the list afterwards lets a later
        // showSkeleton call add a new one.
        post(() -> {
            for (SkeletonScreen s : mSkeletonScreens) {
                s.hide();
            }
            mSkeletonScreens.clear();
        });
    }
}

/*
 * Drives the signal provider's home tab: a header of income and overview figures sits above a
 * paged list of the provider's own signals. The first load, pull-to-refresh and each of three
 * EventBus events all run the same sequence. That sequence fetches both header stat groups,
 * fetches whether a new signal may be applied for and passes the answer to the host activity, then
 * resets mPageNo and requests the first list page. Later pages come one at a time through the
 * adapter's load-more callback, and mPageNo tracks the last page the server confirmed. A skeleton
 * overlay covers the refresh layout until the first list response arrives, whether it succeeds or
 * fails.
 */
package com.obvitec.cpt.ui.copytrade.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MySignalListBean;
import com.obvitec.cpt.entity.ProviderIncomeStatBean;
import com.obvitec.cpt.entity.ProviderSignalOverviewBean;
import com.obvitec.cpt.entity.SignalApplyStatusBean;
import com.obvitec.cpt.event.SignalCreatedEvent;
import com.obvitec.cpt.event.SignalOffboardSubmittedEvent;
import com.obvitec.cpt.event.SignalStatusChangedEvent;
import com.obvitec.cpt.http.cptapi.ProviderIncomeStatApi;
import com.obvitec.cpt.http.cptapi.ProviderSignalMinePageApi;
import com.obvitec.cpt.http.cptapi.ProviderSignalOverviewApi;
import com.obvitec.cpt.http.cptapi.SignalApplyStatusApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.copytrade.CopyTradeMainActivity;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的信号 Tab：信号方主页
 * 顶部指标卡 + 信号列表（审核中时卡片内容收敛）。
 */
public class ProviderHomeFragment extends AppFragment<AppActivity> {

    /**
     * Page size sent with every list request; paging stops on the server's isLastPage flag rather
     * than on counting records against this value.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout mRefresh;
    private ProviderSignalAdapter mAdapter;
    /**
     * Header view inflated once in initView; both bind methods return early while it is null, so
     * stats that arrive before initView are dropped.
     */
    private View mHeader;

    /**
     * Groups thousands with no decimals, e.g. 12345 followers shows as "12,345".
     */
    private final DecimalFormat mIntFormat = new DecimalFormat("#,##0");

    /**
     * Number of the last page the server confirmed, 0 before any; requestList asks for mPageNo +
     * 1, so setting it to 0 before a call means page 1 and a replace rather than an append.
     */
    private int mPageNo = 0;

    public static ProviderHomeFragment newInstance() {
        return new ProviderHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_home;
    }

    @Override
    public void initView() {
        // The guard keeps a repeated initView from registering this subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRefresh = findViewById(R.id.refresh_provider);
        RecyclerView recyclerView = findViewById(R.id.rv_provider_signals);

        // The refresh layout only handles pull-down refresh; paging is driven by the adapter's own
        // load-more listener set below.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestStats();
                requestSignalApplyStatus();
                mPageNo = 0;
                requestList();
            }
        });

        mAdapter = new ProviderSignalAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MySignalListBean item = mAdapter.getItem(position);
            // Signals whose apply audit status is 1 are not clickable, matching the collapsed
            // review card the adapter draws for them.
            if (item == null || item.getApplyAuditStatus() == 1) {
                return;
            }
            ProviderSignalDetailActivity.start(getContext(), item);
        });

        // 顶部指标窗格
        mHeader = LayoutInflater.from(getContext()).inflate(R.layout.cpt_header_provider_home, recyclerView, false);
        mAdapter.addHeaderView(mHeader);
        // With this flag the stats header stays visible when the list is empty, and the empty view
        // appears under it instead of replacing it.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_recycler_empty,
                recyclerView, false));
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more calls requestList without touching mPageNo, so it fetches the page after the
        // last one confirmed.
        mAdapter.setOnLoadMoreListener(() -> requestList(), recyclerView);
    }

    @Override
    public void initData() {
        // The skeleton goes up before the requests, and only requestList's callbacks remove it, so
        // stats or apply-status responses alone never reveal the content.
        showSkeleton();
        requestStats();
        requestSignalApplyStatus();
        mPageNo = 0;
        requestList();
    }

    // 骨架屏

    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    private void showSkeleton() {
        // The null check covers a call made before initView; the empty-list check stops a second
        // skeleton from being stacked over the first.
        if (mRefresh != null && mSkeletonScreens.isEmpty()) {
            mSkeletonScreens.add(Skeleton.bind(mRefresh).load(R.layout.cpt_skeleton_provider_home)
                    .color(R.color.skeleton_shimmer_color).angle(20).duration(1500).show());
        }
    }

    private void hideSkeleton() {
        // Hiding runs in a posted task rather than inline; clearing the list afterwards lets
        // showSkeleton bind a new skeleton later.
        post(() -> {
            for (SkeletonScreen ss : mSkeletonScreens) {
                ss.hide();
            }
            mSkeletonScreens.clear();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView so the destroyed fragment stops receiving
        // the signal events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of the three event handlers reruns the full refresh: header stats, apply status and
     * page 1 of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignalCreated(SignalCreatedEvent event) {
        requestStats();
        requestSignalApplyStatus();
        mPageNo = 0;
        requestList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignalOffboardSubmitted(SignalOffboardSubmittedEvent event) {
        requestStats();
        requestSignalApplyStatus();
        mPageNo = 0;
        requestList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignalStatusChanged(SignalStatusChangedEvent event) {
        requestStats();
        requestSignalApplyStatus();
        mPageNo = 0;
        requestList();
    }

    private void requestSignalApplyStatus() {
        EasyHttp.post(this)
                .api(new SignalApplyStatusApi())
                .request(new HttpCallback<HttpData<SignalApplyStatusBean>>(this) {
                    // The empty onStart and onEnd replace the callback's default start and end
                    // handling for this request.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<SignalApplyStatusBean> result) {
                        // Any missing piece of the response counts as "cannot apply".
                        boolean canApply = result != null && result.getData() != null
                                && result.getData().isCanApply();
                        // The result only reaches a CopyTradeMainActivity host; under any other
                        // host it is discarded.
                        if (getActivity() instanceof CopyTradeMainActivity) {
                            ((CopyTradeMainActivity) getActivity()).updateSignalCanApply(canApply);
                        }
                    }
                });
    }

    /**
     * 供宿主手动刷新一次申请入口状态。
     */
    public void refreshApplyStatus() {
        // Fetches the apply status alone, leaving the header stats and the list untouched.
        requestSignalApplyStatus();
    }

    // 数据请求

    private void requestStats() {
        // Two independent GETs; each binds its own half of the header on success, and a null or
        // failed response leaves the previous figures shown.
        EasyHttp.get(this)
                .api(new ProviderIncomeStatApi())
                .request(new HttpCallback<HttpData<ProviderIncomeStatBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<ProviderIncomeStatBean> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        bindIncome(result.getData());
                    }
                });

        EasyHttp.get(this)
                .api(new ProviderSignalOverviewApi())
                .request(new HttpCallback<HttpData<ProviderSignalOverviewBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<ProviderSignalOverviewBean> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        bindOverview(result.getData());
                    }
                });
    }

    private void bindIncome(ProviderIncomeStatBean income) {
        if (mHeader == null) {
            return;
        }
        ((TextView) mHeader.findViewById(R.id.tv_home_pending)).setText(SignalFormat.money(income.getPendingTotal()));
        ((TextView) mHeader.findViewById(R.id.tv_home_settled)).setText(SignalFormat.money(income.getSettledTotal()));
    }

    private void bindOverview(ProviderSignalOverviewBean overview) {
        if (mHeader == null) {
            return;
        }
        ((TextView) mHeader.findViewById(R.id.tv_home_followers)).setText(mIntFormat.format(overview.getTotalFollowers()));
        ((TextView) mHeader.findViewById(R.id.tv_home_followers_new))
                .setText("+" + mIntFormat.format(overview.getNewFollowersThisMonth()));
        ((TextView) mHeader.findViewById(R.id.tv_home_online))
                .setText(overview.getOnlineSignals() + " / " + overview.getTotalSignals());
        ((TextView) mHeader.findViewById(R.id.tv_home_sec_count))
                .setText(getString(R.string.copytrade_provider_home_sec_count,
                        String.valueOf(overview.getTotalSignals()), String.valueOf(overview.getAuditingSignals())));
    }

    private void requestList() {
        ProviderSignalMinePageApi api = new ProviderSignalMinePageApi();
        // Server pages start at 1, so with mPageNo at 0 this asks for page 1, and after two
        // confirmed pages it asks for page 3.
        api.setCurrent(mPageNo + 1);
        api.setSize(PAGE_SIZE);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<HttpListData.ListBean<MySignalListBean>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<HttpListData.ListBean<MySignalListBean>> result) {
                        hideSkeleton();
                        HttpListData.ListBean<MySignalListBean> listBean = result == null ? null : result.getData();
                        // A response without data still ends the running action: on a first-page
                        // load it stops the refresh spinner and clears the list, and on a later
                        // page it marks paging as finished.
                        if (listBean == null) {
                            if (mPageNo == 0) {
                                mRefresh.finishRefresh();
                                mAdapter.setNewData(null);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        List<MySignalListBean> list = listBean.getRecords();
                        // Takes the page number from the server rather than incrementing locally,
                        // so the next load-more asks for the page after the one actually returned.
                        mPageNo = listBean.getCurrent();
                        // Page 1 (or 0) replaces the list and closes the refresh; later pages
                        // append, with a null record list appended as empty.
                        if (mPageNo <= 1) {
                            mRefresh.finishRefresh();
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list == null ? new ArrayList<>() : list);
                        }
                        // The last page turns load-more off; otherwise the footer resets so that
                        // scrolling to the end fetches the next page.
                        if (listBean.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideSkeleton();
                        // A failure while mPageNo is 0 and no load-more is in flight counts as a
                        // failed refresh; any other failure puts the load-more footer into its
                        // failed state.
                        if (mPageNo == 0 && !mAdapter.isLoading()) {
                            mRefresh.finishRefresh(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }
}

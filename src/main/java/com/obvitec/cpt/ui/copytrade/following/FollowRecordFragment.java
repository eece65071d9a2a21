/*
 * Shows the follow-record tab as a paged RecyclerView whose header view holds a stats card and
 * three filter buttons. initData and pull-to-refresh fetch the stats and reload the list from page
 * one. Each filter popup sets mSignalId, mResultType or mStartTime/mEndTime, resets mPageNo to 0
 * and calls requestList. requestList always sends all filter fields together, so the filters
 * combine. mPageNo is the shared paging cursor: requestList asks for mPageNo + 1 and stores the
 * page the server returns back into it. Load-more reuses requestList, and a skeleton covers the
 * refresh layout until the first list response or failure.
 */
package com.obvitec.cpt.ui.copytrade.following;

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
import com.obvitec.cpt.entity.MyFollowerRecordStatBean;
import com.obvitec.cpt.entity.OrderFollowBean;
import com.obvitec.cpt.entity.SubscribedSignalBean;
import com.obvitec.cpt.http.cptapi.OrderFollowerRecordListApi;
import com.obvitec.cpt.http.cptapi.OrderFollowerRecordStatApi;
import com.obvitec.cpt.http.cptapi.SubscribedSignalsApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDate;

/**
 * 描述：「跟随记录」Tab，顶部统计卡片 + 可按信号/结果/时间筛选的跟单记录列表。
 */
public class FollowRecordFragment extends AppFragment<AppActivity> {

    /**
     * Sent as the page size on every list request; the server's isLastPage flag, not this count,
     * decides when load-more stops.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FollowRecordAdapter mAdapter;
    private View mHeaderView;
    private List<SubscribedSignalBean> mSignals;
    /**
     * Zero means the next request is page 1; after a success it holds the page the server
     * reported, so the next load-more asks for that page plus one.
     */
    private int mPageNo = 0;
    private Long mSignalId;        // null = 全部
    private Integer mResultType;   // null = 全部
    private String mStartTime;     // null = 全部（不限时间）
    /**
     * Set only together with mStartTime by the date picker; both stay null until a range is
     * picked, and nothing here sets them back to null.
     */
    private String mEndTime;
    /**
     * Holds at most one skeleton, because showSkeleton returns early when the list is not empty;
     * hideSkeleton empties it.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_follow_record;
    }

    @Override
    public void initView() {

        mRefreshLayout = findViewById(R.id.refresh_follow_record);
        mRecyclerView = findViewById(R.id.rv_follow_record);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads both the stats card and page one, keeping every filter as it is.
                requestStat();
                mPageNo = 0;
                requestList();
            }
        });

        mAdapter = new FollowRecordAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // 列表 Header：统计卡片（跟单总数/成功率/失败数）+ 信号/结果/时间筛选
        mHeaderView = LayoutInflater.from(getContext())
                .inflate(R.layout.cpt_header_follow_record, mRecyclerView, false);
        mHeaderView.findViewById(R.id.tv_rec_filter_signal).setOnClickListener(v -> { showSignalFilter(); SensorsDataAutoTrackHelper.trackViewOnClick(v); });
        mHeaderView.findViewById(R.id.tv_rec_filter_result).setOnClickListener(v -> { showResultFilter(); SensorsDataAutoTrackHelper.trackViewOnClick(v); });
        mHeaderView.findViewById(R.id.tv_rec_filter_time).setOnClickListener(v -> { showTimeFilter(); SensorsDataAutoTrackHelper.trackViewOnClick(v); });
        mAdapter.addHeaderView(mHeaderView);
        // Keeps the header and its filter buttons on screen when the list is empty, so a filter
        // that matched nothing can still be changed.
        mAdapter.setHeaderAndEmpty(true);

        // 空状态
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_copytrade_empty, mRecyclerView, false);
        mAdapter.setEmptyView(emptyView);

        // 上滑加载更多
        mAdapter.setLoadMoreView(new com.obvitec.cpt.widget.CPTSimpleLoadMoreView());
        // Load-more calls requestList without touching mPageNo, so it fetches page mPageNo + 1
        // with the current filters.
        mAdapter.setOnLoadMoreListener(this::requestList, mRecyclerView);
    }

    /**
     * 信号筛选：首次点击先取已订阅信号列表并缓存，之后弹底部「选择信号」面板，
     * 选中后按 signalId 过滤。
     */
    private void showSignalFilter() {
        // Signals are fetched only on the first open and then reused; nothing here resets
        // mSignals.
        if (mSignals != null) {
            openSignalSheet();
            return;
        }
        EasyHttp.post(this)
                .api(new SubscribedSignalsApi())
                .request(new HttpCallback<HttpData<List<SubscribedSignalBean>>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<SubscribedSignalBean>> result) {
                        // dedupeBySignal never returns null, so openSignalSheet can read
                        // mSignals.size() safely after this.
                        mSignals = dedupeBySignal(result == null ? null : result.getData());
                        openSignalSheet();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /** 弹「选择信号」底部面板，选中后按 signalId 刷新列表（需 mSignals 已就绪） */
    private void openSignalSheet() {
        // The signal list arrives asynchronously, so the fragment may already be detached by the
        // time this runs.
        if (!isAdded() || mHeaderView == null) return;
        // 信号选项：index 0 = 全部（signalId null）
        int optionCount = mSignals.size() + 1;
        // ids and labels are parallel arrays: index 0 is "all" with a null id, and signal k sits
        // at k + 1, e.g. two signals give three options.
        Long[] ids = new Long[optionCount];
        CharSequence[] labels = new CharSequence[optionCount];
        ids[0] = null;
        labels[0] = getString(R.string.copytrade_record_filter_signal_all);
        for (int si = 0; si < mSignals.size(); si++) {
            ids[si + 1] = mSignals.get(si).getSignalId();
            labels[si + 1] = mSignals.get(si).getSignalName();
        }
        int checked = 0;
        for (int i = 0; i < ids.length; i++) {
            // Null-aware match that preselects the active filter; if the stored id is no longer in
            // the list, option 0 ("all") stays checked.
            if (ids[i] == null ? mSignalId == null : ids[i].equals(mSignalId)) {
                checked = i;
                break;
            }
        }
        TextView tvSignal = mHeaderView.findViewById(R.id.tv_rec_filter_signal);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new SingleSelectBottomPopup(getContext(),
                R.string.copytrade_record_filter_signal_title,
                labels, checked,
                index -> {
                    mSignalId = ids[index];
                    tvSignal.setText(index == 0
                            ? getString(R.string.copytrade_record_filter_signal_all)
                            : labels[index]);
                    // Paging restarts so results for the new signal replace the list rather than
                    // being appended to pages from the old filter.
                    mPageNo = 0;
                    requestList();
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /** 跟单结果底部选择面板，筛选后刷新列表 */
    private void showResultFilter() {
        // Parallel to labels: index 0 (null) means no result filter, and indices 1 to 4 send 0 to
        // 3, e.g. the copy-fail label at index 2 sends 1.
        Integer[] vals = {null, 0, 1, 2, 3};
        CharSequence[] labels = {
                getString(R.string.copytrade_record_filter_result_all),
                getString(R.string.copytrade_result_success),
                getString(R.string.copytrade_result_copy_fail),
                getString(R.string.copytrade_result_close_fail),
                getString(R.string.copytrade_result_skip)};
        int checked = 0;
        for (int i = 0; i < vals.length; i++) {
            if (vals[i] == null ? mResultType == null : vals[i].equals(mResultType)) {
                checked = i;
                break;
            }
        }
        TextView tvResult = mHeaderView.findViewById(R.id.tv_rec_filter_result);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new SingleSelectBottomPopup(getContext(),
                R.string.copytrade_record_filter_result_title,
                labels, checked,
                index -> {
                    mResultType = vals[index];
                    tvResult.setText(index == 0
                            ? getString(R.string.copytrade_record_filter_result_all)
                            : labels[index]);
                    mPageNo = 0;
                    requestList();
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /** 时间筛选：底部日期区间选择器，起止按整天处理，选中后刷新列表 */
    private void showTimeFilter() {
        TextView tvTime = mHeaderView.findViewById(R.id.tv_rec_filter_time);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new DateRangePickerBottomPopup(getContext(), 2000, LocalDate.now().getYear(), 0, 2,
                new DateRangePickerBottomPopup.OnListener() {
                    @Override
                    public void onDateRangeSelected(String startDate, String endDate) {
                        // The end of each day is added so both boundary days are fully covered;
                        // the picker's date strings are passed on unchanged.
                        mStartTime = startDate + " 00:00:00";
                        mEndTime = endDate + " 23:59:59";
                        tvTime.setText(startDate + " ~ " + endDate);
                        // As with the other filters, paging restarts so earlier pages from the old
                        // range are not kept.
                        mPageNo = 0;
                        requestList();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /** 按信号 ID 去重，保证底部选择面板中每个信号只出现一次 */
    private List<SubscribedSignalBean> dedupeBySignal(List<SubscribedSignalBean> signals) {
        // Keeps the first entry of each signal id in server order and drops null entries; a null
        // id is kept once, since HashSet holds a single null.
        List<SubscribedSignalBean> result = new ArrayList<>();
        if (signals == null) return result;
        HashSet<Long> signalIds = new HashSet<>();
        for (SubscribedSignalBean signal : signals) {
            if (signal == null) continue;
            if (signalIds.add(signal.getSignalId())) {
                result.add(signal);
            }
        }
        return result;
    }

    @Override
    public void initData() {
        // 顶部统计卡片 + 首屏跟单记录列表
        showSkeleton();
        requestStat();
        mPageNo = 0;
        requestList();
    }

    private void showSkeleton() {
        // Skips when views are not bound yet or a skeleton is already shown, so repeated calls do
        // not stack overlays.
        if (mRecyclerView == null || !mSkeletonScreens.isEmpty()) return;
        mSkeletonScreens.add(Skeleton.bind(mRefreshLayout)
                .load(R.layout.cpt_skeleton_follow_record)
                .color(R.color.skeleton_shimmer_color)
                .angle(20)
                .duration(1500)
                .show());
    }

    /** 延迟 500ms 收起骨架屏；页面已不可见时只清空记录 */
    private void hideSkeleton() {
        // Runs 500 ms later. After the first run empties the list, later calls from further pages
        // do nothing.
        postDelayed(() -> {
            if (mSkeletonScreens == null || mSkeletonScreens.isEmpty()) return;
            // When the view is gone, only the references are dropped and no view is touched.
            if (!isAdded() || getView() == null) {
                mSkeletonScreens.clear();
                return;
            }
            for (SkeletonScreen skeletonScreen : mSkeletonScreens) {
                // Each hide is caught on its own, so one failure does not stop the others or skip
                // the clear below.
                try {
                    skeletonScreen.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mSkeletonScreens.clear();
        }, 500);
    }

    /** 顶部跟单统计：总单/成功率/失败数 */
    private void requestStat() {
        EasyHttp.get(this)
                .api(new OrderFollowerRecordStatApi())
                .request(new HttpCallback<HttpData<MyFollowerRecordStatBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<MyFollowerRecordStatBean> result) {
                        // A failed stats request changes nothing, so the card keeps its previous
                        // values.
                        bindStat(result == null ? null : result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void bindStat(MyFollowerRecordStatBean s) {
        if (!isAdded() || mHeaderView == null) return;
        // A null payload binds a default-constructed bean, so the card shows that bean's defaults
        // instead of stale numbers.
        if (s == null) s = new MyFollowerRecordStatBean();
        ((TextView) mHeaderView.findViewById(R.id.tv_rec_total)).setText(String.valueOf(s.getTodayCopyTotal()));
        ((TextView) mHeaderView.findViewById(R.id.tv_rec_rate)).setText(SignalFormat.ratio2(s.getCopySuccessRate()) + "%");
        ((TextView) mHeaderView.findViewById(R.id.tv_rec_failed)).setText(String.valueOf(s.getTodayCopyFailed()));
    }

    private void requestList() {
        OrderFollowerRecordListApi api = new OrderFollowerRecordListApi();
        // Server pages start at one, so cursor 0 asks for page 1.
        api.setCurrent(mPageNo + 1);
        api.setSize((long) PAGE_SIZE);
        // Null filter fields are passed as they are and, per the field comments, mean "all".
        api.setSignalId(mSignalId);
        api.setCopyResultType(mResultType);
        api.setStartTime(mStartTime);
        api.setEndTime(mEndTime);

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<HttpListData.ListBean<OrderFollowBean>>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<HttpListData.ListBean<OrderFollowBean>> result) {
                        // Called on every response; once the first call has emptied the skeleton
                        // list, later calls do nothing.
                        hideSkeleton();
                        HttpListData.ListBean<OrderFollowBean> data = result == null ? null : result.getData();
                        // A null payload on the first page clears the list so the empty view
                        // shows; on a later page it ends load-more.
                        if (data == null) {
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setNewData(null);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        List<OrderFollowBean> list = data.getRecords();
                        // The cursor comes from the page the server reports rather than a local
                        // increment; a current of 0 or 1 is treated as a fresh first page that
                        // replaces the data.
                        mPageNo = data.getCurrent();
                        if (mPageNo <= 1) {
                            mRefreshLayout.finishRefresh();
                            mAdapter.setNewData(list);
                        } else {
                            // A null records list on a later page appends nothing but still
                            // updates the load-more state below.
                            mAdapter.addData(list == null ? new ArrayList<>() : list);
                        }
                        if (data.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideSkeleton();
                        e.printStackTrace();
                        // mPageNo is not changed on failure, so a retry of load-more asks for the
                        // same page again.
                        if (mPageNo == 0 && !mAdapter.isLoading()) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

}

/*
 * Shows a signal's income-flow records in a paged list with pull-to-refresh and load-more,
 * filtered by charge status, settle status and a date range. initView reads the signal id from the
 * arguments and wires the filter taps and list callbacks; initData shows a skeleton, fetches both
 * status option lists and asks for page one. requestList builds each query from the shared filter
 * fields and mPageNo, and every filter choice resets mPageNo to 0 before calling it again. A
 * generation counter, raised on each page-one request, lets callbacks from superseded requests be
 * ignored so they never replace or extend the current list.
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.obvitec.cpt.entity.EnumOptionBean;
import com.obvitec.cpt.entity.EnumOptionGroupBean;
import com.obvitec.cpt.entity.IncomeFlowItemBean;
import com.obvitec.cpt.entity.SignalIncomeFlowBean;
import com.obvitec.cpt.http.cptapi.CommonEnumOptionApi;
import com.obvitec.cpt.http.cptapi.SettleStatusOptionsApi;
import com.obvitec.cpt.http.cptapi.SignalIncomeFlowApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.copytrade.following.SingleSelectBottomPopup;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 带单者详情「收益明细」Tab 内容页。
 *
 * <p>顶部状态栏：入账状态 / 流水状态 / 时间区间。<br> 列表：按当前信号 id 过滤的收益流水。
 */
public class ProviderIncomeFlowFragment extends AppFragment<AppActivity> {

    /**
     * Key under which newInstance stores the signal id and initView reads it back.
     */
    private static final String ARG_SIGNAL_ID = "signal_id";
    /**
     * Rows asked for per request, sent as the page size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Lets showStatusSheet write the picked code back into mChargeStatus or mSettleStatus; null
     * means no filter ("All").
     */
    public interface StatusSetter {

        void setValue(Integer value);
    }

    private SmartRefreshLayout mRefreshLayout;
    private ProviderIncomeFlowAdapter mAdapter;
    /**
     * Filled from the server; while a list is empty its filter sheet uses the built-in fallback
     * codes instead.
     */
    private final List<EnumOptionBean> mChargeOptions = new ArrayList<>();
    private final List<EnumOptionBean> mSettleOptions = new ArrayList<>();
    /**
     * Holds at most one screen, since showSkeleton returns early when the list is not empty.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private long mSignalId;
    /**
     * Number of the last page shown, 0 meaning none yet; requestList asks for mPageNo + 1 and a
     * success sets it to the page number the server returns.
     */
    private int mPageNo;
    /**
     * null sends no charge-status filter; likewise for mSettleStatus.
     */
    private Integer mChargeStatus;
    private Integer mSettleStatus;
    /**
     * Bumped whenever paging restarts from page 1; responses from an older value are dropped.
     */
    private int mListGeneration;
    /**
     * Null until a date range is picked; then a date followed by a start-of-day or end-of-day
     * time.
     */
    private String mStartTime;
    private String mEndTime;

    public static ProviderIncomeFlowFragment newInstance(long signalId) {
        ProviderIncomeFlowFragment fragment = new ProviderIncomeFlowFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_SIGNAL_ID, signalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_income;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mSignalId = getArguments().getLong(ARG_SIGNAL_ID, 0L);
        }
        mRefreshLayout = findViewById(R.id.refresh_income);
        RecyclerView recyclerView = findViewById(R.id.rv_income);

        findViewById(R.id.tv_inc_filter_charge).setOnClickListener(v -> {
            showChargeFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.tv_inc_filter_settle).setOnClickListener(v -> {
            showSettleFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.tv_inc_filter_time).setOnClickListener(v -> {
            showTimeFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Paging is driven by the adapter's load-more listener, so the refresh layout only handles
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes requestList ask for page 1 and start a new generation.
                mPageNo = 0;
                requestList();
            }
        });

        mAdapter = new ProviderIncomeFlowAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(getContext())
                .inflate(R.layout.cpt_layout_copytrade_empty, recyclerView, false));
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more calls requestList with the current mPageNo, so it fetches the page after the
        // last one loaded.
        mAdapter.setOnLoadMoreListener(this::requestList, recyclerView);
    }

    @Override
    public void initData() {
        // The skeleton goes up before any request; option and list requests run side by side, and
        // the option lists are only read later when a filter sheet opens.
        showSkeleton();
        loadChargeOptions();
        loadSettleOptions();
        mPageNo = 0;
        requestList();
    }

    private void showSkeleton() {
        // Needs mRefreshLayout from initView; the non-empty check stops a second skeleton from
        // stacking on the first.
        if (mRefreshLayout == null || !mSkeletonScreens.isEmpty()) {
            return;
        }
        mSkeletonScreens.add(Skeleton.bind(mRefreshLayout)
                .load(R.layout.cpt_skeleton_provider_card_list)
                .color(R.color.skeleton_shimmer_color)
                .angle(20)
                .duration(1500)
                .show());
    }

    private void hideSkeleton() {
        post(() -> {
            // Every stored screen is hidden and the list cleared, so showSkeleton could bind again
            // later.
            for (SkeletonScreen skeletonScreen : mSkeletonScreens) {
                skeletonScreen.hide();
            }
            mSkeletonScreens.clear();
        });
    }

    private void loadChargeOptions() {
        CommonEnumOptionApi api = new CommonEnumOptionApi();
        // The same type string is used below to pick matching groups out of the response.
        api.setType("chargeStatus");
        EasyHttp.get(this).api(api).request(new HttpCallback<HttpData<List<EnumOptionGroupBean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<EnumOptionGroupBean>> data) {
                // Cleared before the null check, so an empty response leaves the list empty and
                // the sheet falls back to built-in codes.
                mChargeOptions.clear();
                if (data == null || data.getData() == null) {
                    return;
                }
                for (EnumOptionGroupBean group : data.getData()) {
                    // Only groups whose type is chargeStatus and that carry options are merged;
                    // any other group is skipped.
                    if (group == null || !"chargeStatus".equals(group.getType()) || group.getOption() == null) {
                        continue;
                    }
                    mChargeOptions.addAll(group.getOption());
                }
            }

            @Override
            public void onFail(Exception e) {
                // 选项加载失败时，弹层使用已内置的回退列表
            }
        });
    }

    private void loadSettleOptions() {
        EasyHttp.get(this).api(new SettleStatusOptionsApi()).request(new HttpCallback<HttpData<List<EnumOptionBean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<EnumOptionBean>> data) {
                // Cleared first so a repeated load replaces rather than duplicates entries; a null
                // payload leaves it empty and the fallback codes apply.
                mSettleOptions.clear();
                if (data != null && data.getData() != null) {
                    mSettleOptions.addAll(data.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                // 选项加载失败时，弹层使用已内置的回退列表
            }
        });
    }

    private void requestList() {
        SignalIncomeFlowApi api = new SignalIncomeFlowApi();
        api.setSignalId(mSignalId);
        api.setChargeStatus(mChargeStatus);
        api.setSettleStatus(mSettleStatus);
        api.setStartTime(mStartTime);
        api.setEndTime(mEndTime);
        // Server pages start at 1: with mPageNo 0 this asks for page 1, and after page 3 has
        // loaded it asks for page 4.
        api.setCurrent(mPageNo + 1);
        api.setSize(PAGE_SIZE);
        // Only first-page requests start a new generation; load-more requests share the generation
        // of the list they extend.
        if (mPageNo == 0) {
            mListGeneration++;
        }
        final int generation = mListGeneration;

        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<SignalIncomeFlowBean>>(this) {
            @Override
            public void onSucceed(HttpData<SignalIncomeFlowBean> data) {
                // The skeleton is hidden even for a stale response, since this runs before the
                // generation check.
                hideSkeleton();
                // Example: page 1 is in flight with generation 1 when a filter is picked; the new
                // request raises it to 2, so the old response is dropped when it arrives.
                if (generation != mListGeneration) {
                    return;
                }
                SignalIncomeFlowBean bean = data == null ? null : data.getData();
                HttpListData.ListBean<IncomeFlowItemBean> ps = bean == null ? null : bean.getPage();
                if (bean != null) {
                    mAdapter.setMode(bean.getChargeMode());
                }
                // No page at all: on a first-page load stop the refresh and clear the list so the
                // empty view shows; during load-more just end paging.
                if (ps == null) {
                    if (mPageNo == 0) {
                        mRefreshLayout.finishRefresh();
                        mAdapter.setNewData(null);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    return;
                }
                List<IncomeFlowItemBean> list = ps.getRecords();
                // The server's page number decides the branch: 1 or less replaces the list,
                // anything higher appends to it.
                mPageNo = ps.getCurrent();
                if (mPageNo <= 1) {
                    mRefreshLayout.finishRefresh();
                    mAdapter.setNewData(list);
                } else {
                    // Null records are appended as an empty list so the load-more state below
                    // still updates.
                    mAdapter.addData(list == null ? new ArrayList<>() : list);
                }
                // The last page ends load-more; otherwise the next scroll to the bottom triggers
                // requestList again.
                if (ps.isLastPage()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(Exception e) {
                hideSkeleton();
                if (generation != mListGeneration) {
                    return;
                }
                // mPageNo is left unchanged, so a later refresh or load-more asks for the same
                // page again.
                if (mPageNo == 0) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    // ---------- 筛选 ----------

    /** 入账状态筛选（value = chargeStatus）。 */
    private void showChargeFilter() {
        // Labels and values are built in parallel so one index picks both; index 0 is always "All"
        // with a null value.
        List<CharSequence> labels = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        labels.add(getString(R.string.copytrade_provider_detail_filter_all));
        values.add(null);
        if (!mChargeOptions.isEmpty()) {
            for (EnumOptionBean option : mChargeOptions) {
                labels.add(option.getValue());
                // A key that is missing or not an integer yields null, which filters the same as
                // "All".
                values.add(parseInt(option.getKey()));
            }
        } else {
            // Fallback codes, matched by position to the string ids below.
            int[] codes = new int[]{0, 1, 2, 4};
            int[] ids = new int[]{
                    R.string.copytrade_provider_detail_charge_0,
                    R.string.copytrade_provider_detail_charge_1,
                    R.string.copytrade_provider_detail_charge_2,
                    R.string.copytrade_provider_detail_charge_4
            };
            for (int i = 0; i < codes.length; i++) {
                labels.add(getString(ids[i]));
                values.add(codes[i]);
            }
        }
        // The setter lambda is how the sheet updates mChargeStatus.
        showStatusSheet(R.id.tv_inc_filter_charge, R.string.copytrade_provider_detail_filter_charge,
                labels, values, mChargeStatus, v -> mChargeStatus = v);
    }

    private void showSettleFilter() {
        List<CharSequence> labels = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        labels.add(getString(R.string.copytrade_provider_detail_filter_all));
        values.add(null);
        if (!mSettleOptions.isEmpty()) {
            for (EnumOptionBean option : mSettleOptions) {
                labels.add(option.getValue());
                values.add(parseInt(option.getKey()));
            }
        } else {
            int[] codes = new int[]{0, 1, 2};
            int[] ids = new int[]{
                    R.string.copytrade_provider_detail_settle_0,
                    R.string.copytrade_provider_detail_settle_1,
                    R.string.copytrade_provider_detail_settle_2
            };
            for (int i = 0; i < codes.length; i++) {
                labels.add(getString(ids[i]));
                values.add(codes[i]);
            }
        }
        showStatusSheet(R.id.tv_inc_filter_settle, R.string.copytrade_provider_detail_filter_settle,
                labels, values, mSettleStatus, v -> mSettleStatus = v);
    }

    /**
     * 通用单选底部弹层；选「全部」时传 null 取消筛选。
     */
    private void showStatusSheet(int triggerViewId,
                                 int titleRes,
                                 List<CharSequence> labels,
                                 List<Integer> codes,
                                 Integer currentCode,
                                 StatusSetter setter) {
        // The arrays are captured by the selection callback, which uses the picked index into
        // both.
        CharSequence[] labelArr = labels.toArray(new CharSequence[0]);
        Integer[] codeArr = codes.toArray(new Integer[0]);
        TextView filterView = findViewById(triggerViewId);
        new XPopup.Builder(getContext())
                .asCustom(new SingleSelectBottomPopup(getContext(), titleRes, labelArr, indexOf(codeArr, currentCode),
                        index -> {
                            setter.setValue(codeArr[index]);
                            // Picking "All" (index 0) puts the filter's title back; any other pick
                            // shows the chosen label.
                            filterView.setText(index == 0 ? getString(titleRes) : labelArr[index]);
                            // Any change restarts paging from page 1 under a new generation.
                            mPageNo = 0;
                            requestList();
                        }))
                .show();
    }

    /**
     * Finds the first entry equal to value, treating null as equal to null; returns 0 ("All") when
     * nothing matches, e.g. a current code of 4 when the server's options have no 4.
     */
    private int indexOf(Integer[] arr, Integer value) {
        for (int i = 0; i < arr.length; i++) {
            Integer v = arr[i];
            if (v == null ? value == null : v.equals(value)) {
                return i;
            }
        }
        return 0;
    }

    private void showTimeFilter() {
        final TextView timeView = findViewById(R.id.tv_inc_filter_time);
        new XPopup.Builder(getContext())
                .asCustom(new DateRangePickerBottomPopup(getContext(), 2000,
                        LocalDate.now().getYear(), 0, 2, new DateRangePickerBottomPopup.OnListener() {
                    @Override
                    public void onDateRangeSelected(String startDate, String endDate) {
                        // The start date is widened to the first second of its day and the end
                        // date to the last second of its day, so both picked days are included.
                        mStartTime = startDate + " 00:00:00";
                        mEndTime = endDate + " 23:59:59";
                        timeView.setText(startDate + " ~ " + endDate);
                        mPageNo = 0;
                        requestList();
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    /**
     * Trims before parsing; returns null for null or non-numeric input, e.g. " 2 " gives 2 and "x"
     * gives null.
     */
    private Integer parseInt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/*
 * Shows a signal's deals as a paged list that can be filtered by symbol, direction and close-date
 * range. initView wires up the filter buttons, pull-to-refresh and the adapter's load-more.
 * initData shows a skeleton, fetches the symbol and direction option lists, and loads the first
 * page. Every refresh or filter change resets mPageNo to 0 and calls requestList, which bumps
 * mListGeneration so that replies from an earlier load are ignored. The filter popups read the
 * option lists as they stand when opened, so they offer only "All" until those requests succeed.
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
import com.obvitec.cpt.entity.MySignalDealBean;
import com.obvitec.cpt.http.cptapi.CommonEnumOptionApi;
import com.obvitec.cpt.http.cptapi.SignalMineDealsApi;
import com.obvitec.cpt.http.cptapi.SignalSymbolListApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.copytrade.following.SingleSelectBottomPopup;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDate;

/**
 * Provider 详情 - 成交明细 Tab：日期区间（底部选择）+ 品种/方向筛选 + 分页列表。
 * 品种列表（orderType=1）与方向字典（type=orderDirection）从后端接口取得。
 * <p>信号 id 通过入参 {@link #ARG_SIGNAL_ID} 传入。
 */
public class ProviderDealsFragment extends AppFragment<AppActivity> {

    /**
     * Bundle key under which newInstance stores the signal id and initView reads it back.
     */
    private static final String ARG_SIGNAL_ID = "signal_id";
    /**
     * Page size sent with every list request; it is the same for first pages and load-more pages.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Stays 0 when the fragment has no arguments, and 0 is then sent as the signal id.
     */
    private long mSignalId;

    public static ProviderDealsFragment newInstance(long signalId) {
        ProviderDealsFragment fragment = new ProviderDealsFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_SIGNAL_ID, signalId);
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout mRefreshLayout;
    private ProviderDealAdapter mAdapter;

    private Integer mDirection; // null=全部
    private String mSymbol; // null=全部
    private String mCloseStart; // 开始时间：所选日期 + 00:00:00
    private String mCloseEnd;   // 结束时间：所选日期 + 23:59:59
    /**
     * 0 means the next request starts a fresh load; after a successful reply it holds the page
     * number the server reported.
     */
    private int mPageNo;
    /** Bumped on every fresh load; list replies from an older load are dropped. */
    private int mListGeneration;

    // 筛选选项，来自后端接口
    private final List<String> mSymbolOptions = new ArrayList<>();
    /**
     * Each option's key is parsed to the Integer sent as the direction, and its value is the label
     * shown.
     */
    private final List<EnumOptionBean> mDirectionOptions = new ArrayList<>();
    /**
     * Holds at most one screen, because showSkeleton returns early while the list is non-empty.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_deals;
    }

    @Override
    public void initView() {
        if (getArguments() != null) mSignalId = getArguments().getLong(ARG_SIGNAL_ID, 0);
        mRefreshLayout = findViewById(R.id.refresh_deals);
        RecyclerView rv = findViewById(R.id.rv_deals);

        findViewById(R.id.tv_deal_filter_symbol).setOnClickListener(v -> {
            showSymbolFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.tv_deal_filter_direction).setOnClickListener(v -> {
            showDirectionFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.tv_deal_filter_time).setOnClickListener(v -> {
            showTimeFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Footer load-more on the refresh layout is off; paging is driven by the adapter's
        // load-more listener instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 0 makes requestList bump the generation and replace the list
                // rather than append to it.
                mPageNo = 0;
                requestList();
            }
        });

        mAdapter = new ProviderDealAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        // This view appears whenever the adapter holds no rows, for example after
        // setNewData(null).
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_copytrade_empty, rv, false));
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more calls requestList without resetting mPageNo, so it asks for the page after the
        // last one received.
        mAdapter.setOnLoadMoreListener(ProviderDealsFragment.this::requestList, rv);
    }

    @Override
    public void initData() {
        // The skeleton covers the refresh layout until the first list reply of the current
        // generation arrives.
        showSkeleton();
        // Both option requests run independently of the list; on failure the lists stay empty and
        // the filters offer only "All".
        loadDirectionOptions();
        loadSymbolOptions();
        mPageNo = 0;
        requestList();
    }

    /**
     * 查询当前信号的品种列表（orderType=1）。
     */
    private void loadSymbolOptions() {
        SignalSymbolListApi api = new SignalSymbolListApi();
        api.setSignalId(mSignalId);
        api.setOrderType(1);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<String>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<String>> result) {
                        // Clears before refilling so repeated loads do not duplicate entries; null
                        // and empty symbols are skipped.
                        mSymbolOptions.clear();
                        if (result != null && result.getData() != null) {
                            for (String s : result.getData()) {
                                if (s != null && !s.isEmpty()) mSymbolOptions.add(s);
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    /**
     * 查询成交方向分组字典（type=orderDirection）。
     */
    private void loadDirectionOptions() {
        CommonEnumOptionApi api = new CommonEnumOptionApi();
        api.setType("orderDirection");
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<EnumOptionGroupBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<EnumOptionGroupBean>> result) {
                        mDirectionOptions.clear();
                        if (result != null && result.getData() != null) {
                            for (EnumOptionGroupBean group : result.getData()) {
                                // Only groups whose type is exactly "orderDirection" contribute;
                                // options from several matching groups are concatenated in order.
                                if (group != null && "orderDirection".equals(group.getType()) && group.getOption() != null) {
                                    mDirectionOptions.addAll(group.getOption());
                                }
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    private void requestList() {
        // For example, a page-0 load raises the generation from 3 to 4, so a late load-more reply
        // captured under 3 is dropped.
        if (mPageNo == 0) mListGeneration++;
        final int generation = mListGeneration;
        SignalMineDealsApi api = new SignalMineDealsApi();
        api.setSignalId(mSignalId);
        // Server pages are 1-based: mPageNo 0 requests page 1, and after the server reports page
        // 1, load-more requests page 2.
        api.setCurrent(mPageNo + 1);
        api.setSize(PAGE_SIZE);
        // A null symbol, direction or time bound means no filter; the time bounds stay null until
        // a range is chosen.
        api.setSymbol(mSymbol);
        api.setDirection(mDirection);
        api.setCloseStartTime(mCloseStart);
        api.setCloseEndTime(mCloseEnd);

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<HttpListData.ListBean<MySignalDealBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<HttpListData.ListBean<MySignalDealBean>> result) {
                        if (generation != mListGeneration) return;
                        // Only a reply for the current generation hides the skeleton, so a stale
                        // reply cannot dismiss it early.
                        hideSkeleton();
                        HttpListData.ListBean<MySignalDealBean> data = result == null ? null : result.getData();
                        // With no data, a first-page load ends the refresh and clears the list to
                        // show the empty view; a later page just ends load-more.
                        if (data == null) {
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setNewData(null);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        List<MySignalDealBean> records = data.getRecords();
                        // The page number comes from the server reply, not from the request, and
                        // the next load-more asks for it plus one.
                        mPageNo = data.getCurrent();
                        // Page 1 or lower replaces the whole list; higher pages append to it.
                        if (mPageNo <= 1) {
                            // 首页：刷新 + 覆写
                            mRefreshLayout.finishRefresh();
                            mAdapter.setNewData(records);
                        } else {
                            // A null records list on a later page is appended as an empty list.
                            mAdapter.addData(records == null ? new ArrayList<MySignalDealBean>() : records);
                        }
                        // The last page stops further load-more triggers, while loadMoreComplete
                        // allows the next one.
                        if (data.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (generation != mListGeneration) return;
                        hideSkeleton();
                        // mPageNo is unchanged on failure, so a retried load-more requests the
                        // same page again.
                        if (mPageNo == 0) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 品种筛选：底部单选条，选项含"全部" + 接口返回的品种列表。
     */
    private void showSymbolFilter() {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.copytrade_provider_detail_filter_all));
        items.addAll(mSymbolOptions);
        CharSequence[] opts = items.toArray(new CharSequence[0]);
        // Index 0 is "All", so the search for the current symbol starts at 1 and falls back to 0
        // when the symbol is no longer offered.
        int initSel = 0;
        if (mSymbol != null) {
            for (int i = 1; i < opts.length; i++) {
                if (mSymbol.contentEquals(opts[i])) {
                    initSel = i;
                    break;
                }
            }
        }
        int finalInitSel = initSel;
        TextView tv = findViewById(R.id.tv_deal_filter_symbol);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popup = new SingleSelectBottomPopup(getContext(),
                R.string.copytrade_provider_detail_filter_symbol, opts, finalInitSel, position -> {
            // Position 0 clears the filter and puts back the filter title; any other position
            // stores and shows that symbol.
            mSymbol = position == 0 ? null : opts[position].toString();
            tv.setText(position == 0 ? getString(R.string.copytrade_provider_detail_filter_symbol) : opts[position]);
            mPageNo = 0;
            requestList();
        });
        // The popup is created with new rather than through the builder, so it takes the builder's
        // default popupInfo before show().
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * 方向筛选：底部单选条（方向文案取字典返回值），选项含"全部" + 字典选项。
     */
    private void showDirectionFilter() {
        List<Integer> values = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        labels.add(getString(R.string.copytrade_provider_detail_filter_all));
        // labels and values are parallel lists: index 0 pairs "All" with null, and each later
        // index pairs a dictionary label with its parsed key.
        values.add(null);
        for (EnumOptionBean item : mDirectionOptions) {
            labels.add(item.getValue());
            // parseInt yields null for a missing or non-numeric key.
            values.add(parseInt(item.getKey()));
        }
        final List<Integer> finalValues = values;
        CharSequence[] opts = labels.toArray(new CharSequence[0]);
        int initSel = 0;
        for (int i = 0; i < values.size(); i++) {
            // The comparison is null-safe, and the first match wins, so an option whose key parsed
            // to null never beats index 0.
            if (values.get(i) == null ? mDirection == null : values.get(i).equals(mDirection)) {
                initSel = i;
                break;
            }
        }
        int finalInitSel = initSel;
        TextView tv = findViewById(R.id.tv_deal_filter_direction);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popup = new SingleSelectBottomPopup(getContext(),
                R.string.copytrade_provider_detail_filter_direction, opts, finalInitSel, position -> {
            // The selected value is read from the parallel list, so position 0 sets mDirection
            // back to null.
            mDirection = finalValues.get(position);
            tv.setText(position == 0 ? getString(R.string.copytrade_provider_detail_filter_direction) : opts[position]);
            mPageNo = 0;
            requestList();
        });
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * 时间筛选：拉起日期区间选择（起始+结束日期），确认后按所选区间过滤。
     */
    private void showTimeFilter() {
        TextView timeText = findViewById(R.id.tv_deal_filter_time);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // The picker's year range runs from 2000 to the current year.
        BasePopupView popup = new DateRangePickerBottomPopup(getContext(), 2000, LocalDate.now().getYear(), 0, 2,
                new DateRangePickerBottomPopup.OnListener() {
                    @Override
                    public void onDateRangeSelected(String startStr, String endStr) {
                        // 填充 00:00:00 和 23:59:59
                        mCloseStart = startStr + " 00:00:00";
                        mCloseEnd = endStr + " 23:59:59";
                        // The button label shows only the dates, without the appended times.
                        timeText.setText(startStr + " ~ " + endStr);
                        mPageNo = 0;
                        requestList();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * Trims before parsing, so " 1 " gives 1, while null or text such as "x" gives null instead of
     * throwing.
     */
    private Integer parseInt(String s) {
        if (s == null) return null;
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showSkeleton() {
        // Skips when the views are not bound yet or a skeleton is already showing, which keeps at
        // most one skeleton.
        if (mRefreshLayout == null || !mSkeletonScreens.isEmpty()) return;
        SkeletonScreen screen = Skeleton.bind(mRefreshLayout)
                .load(R.layout.cpt_skeleton_provider_card_list)
                .color(R.color.skeleton_shimmer_color)
                .angle(20)
                .duration(1500)
                .show();
        mSkeletonScreens.add(screen);
    }

    private void hideSkeleton() {
        // Hiding is posted to run after the current callback, and clearing the list afterwards
        // lets showSkeleton add a new skeleton later.
        post(() -> {
            for (SkeletonScreen s : mSkeletonScreens) s.hide();
            mSkeletonScreens.clear();
        });
    }
}

/*
 * Runs the copy-trade signal market screen: a pull-to-refresh, paged list of signals under a
 * header with search, global stats, fee-mode chips with per-mode counts, a sort chip and secondary
 * filters shown as removable breadcrumb chips. Every query change resets mPageNo to 0 and goes
 * through requestList, which reads the shared filter fields. Keyword and filter changes also call
 * requestFeeModeCounts, which sends three size-1 queries and reads only their totals. initView
 * must run before initData, because initData uses the views and adapter it creates. The adapter
 * calls back into loadSparkline and the follow handlers, and a subscription event reloads both the
 * list and the counts.
 */
package com.obvitec.cpt.ui.copytrade.market;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.ProfitCurveBean;
import com.obvitec.cpt.entity.SignalMarketListBean;
import com.obvitec.cpt.entity.SignalMarketStatsBean;
import com.obvitec.cpt.event.SignalSubscribedEvent;
import com.obvitec.cpt.http.cptapi.SignalMarketPageApi;
import com.obvitec.cpt.http.cptapi.SignalMarketStatsApi;
import com.obvitec.cpt.http.cptapi.SignalProfitCurveApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.copytrade.detail.CopyTradeDetailActivity;
import com.obvitec.cpt.ui.copytrade.subscribe.CopyTradeSubscribeActivity;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * 跟单广场主页面。
 * <p>
 * 策略信号列表，以收费模式切换（全部 / 包月 / 收益分），
 * 顶部为搜索与全局统计（在线信号 / 关注用户 / 累计订阅 / 本月新增），
 * 另有排序与二级筛选（底部弹窗 + 面包屑）。
 * <p>
 * 每张收费模式 chip 右侧显示该模式下的策略数量，数据来自列表接口的 total 字段（size=1 拉取）。
 * 二级筛选条件变化时重新拉取模式计数。订阅成功后在 {@link SignalSubscribedEvent}
 * 回调中刷新列表与计数。
 */
public class SignalMarketFragment extends AppFragment<AppActivity> implements SignalMarketAdapter.OnSignalActionListener, SignalMarketAdapter.SparklineLoader {

    /**
     * Page size for list requests only; the fee-mode count queries ask for a single record.
     */
    private static final int PAGE_SIZE = 10;
    /** 列表 mini 曲线取最近 N 天权益点 */
    private static final int SPARKLINE_DAYS = 30;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private SignalMarketAdapter mAdapter;

    /** 收费模式切换器 chips（全部 / 包月 / 收益分） */
    private ShapeLinearLayout mChipFeeAll;
    private ShapeLinearLayout mChipFeeMonthly;
    private ShapeLinearLayout mChipFeeProfit;
    private TextView mTvFeeAll;
    private TextView mTvFeeMonthly;
    private TextView mTvFeeProfit;
    private TextView mTvFeeAllCount;
    private TextView mTvFeeMonthlyCount;
    private TextView mTvFeeProfitCount;

    /** 收费模式：null=全部，1=包月，2=收益分 */
    private Integer mChargeMode;
    private String mKeyword;
    /**
     * Sort code sent as-is to the list API; showSortPopup receives the current value and replaces
     * it with the one the user picks.
     */
    private String mSort = "1";

    /** 二级筛选：收益下限（null 表示不限） */
    private BigDecimal mReturnMin;
    /** 二级筛选：订阅状态（null 不限，1 可订阅，其它为已满） */
    private Integer mSubscribeStatus;

    /** 面包屑已选筛选项显示区域 */
    private View mHsvActiveFilters;
    private LinearLayout mLlActiveFilterChips;

    private EditText mEtSearch;
    private TextView mTvSort;
    private TextView mTvFilterBadge;

    private TextView mTvStatOnline;
    private TextView mTvStatSub;
    private TextView mTvResultCount;
    /** 列表首页为空时的「清空筛选」按钮，仅在有二级筛选条件时由 updateFilterUi 控制可见 */
    private View mBtnEmptyClear;

    /**
     * Number of the last page loaded, where 0 means the next request fetches page 1; requestList
     * sends mPageNo + 1 and on success overwrites it with the server's current page.
     */
    private int mPageNo = 0;
    /** 最近一次列表请求的序号，仅处理与之相同的回调 */
    private int mListRequestId = 0;
    /** 千分位数字格式（"1,204"），用于统计与模式数量角标 */
    private final DecimalFormat mIntFormat = new DecimalFormat("#,##0");
    /**
     * Holds at most one skeleton, because showSkeleton returns early when the list is non-empty;
     * hideSkeleton empties it.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    public static SignalMarketFragment newInstance() {
        return new SignalMarketFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_signal_market;
    }

    @Override
    public void initView() {
        // 注册 EventBus 以监听 SignalSubscribedEvent（订阅成功后刷新列表 + 模式计数）
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout = findViewById(R.id.refresh_signal_market);
        mRecyclerView = findViewById(R.id.rv_signal_market);

        // The refresh layout's own load-more stays off; paging is driven by the adapter's
        // load-more listener set further down.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes requestList fetch page 1 and replace the adapter data
                // instead of appending; stats are not re-requested here, only in initData.
                mPageNo = 0;
                // 下拉刷新清空 mini 曲线缓存后重新拉取
                mAdapter.clearCaches();
                requestFeeModeCounts();
                requestList();
            }
        });

        mAdapter = new SignalMarketAdapter();
        mAdapter.actionListener = this;
        mAdapter.setSparklineLoader(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        View header = LayoutInflater.from(getContext()).inflate(R.layout.cpt_header_signal_market, mRecyclerView, false);
        mAdapter.addHeaderView(header);
        // Keeps the search, stats and filter header visible when the empty view is shown, so the
        // user can still change filters on an empty result.
        mAdapter.setHeaderAndEmpty(true);

        mEtSearch = header.findViewById(R.id.et_signal_search);
        mTvStatOnline = header.findViewById(R.id.tv_signal_stat_online);
        mTvStatSub = header.findViewById(R.id.tv_signal_stat_sub);
        mTvResultCount = header.findViewById(R.id.tv_signal_result_count);
        mTvSort = header.findViewById(R.id.tv_signal_sort);
        mChipFeeAll = header.findViewById(R.id.chip_fee_all);
        mChipFeeMonthly = header.findViewById(R.id.chip_fee_monthly);
        mChipFeeProfit = header.findViewById(R.id.chip_fee_profit);
        mTvFeeAll = header.findViewById(R.id.tv_fee_all);
        mTvFeeMonthly = header.findViewById(R.id.tv_fee_monthly);
        mTvFeeProfit = header.findViewById(R.id.tv_fee_profit);
        mTvFeeAllCount = header.findViewById(R.id.tv_fee_all_count);
        mTvFeeMonthlyCount = header.findViewById(R.id.tv_fee_monthly_count);
        mTvFeeProfitCount = header.findViewById(R.id.tv_fee_profit_count);
        mTvFilterBadge = header.findViewById(R.id.tv_filter_badge);
        mHsvActiveFilters = header.findViewById(R.id.hsv_active_filters);
        mLlActiveFilterChips = header.findViewById(R.id.ll_active_filter_chips);
        TextView tvClearAllFilters = header.findViewById(R.id.tv_clear_all_filters);
        tvClearAllFilters.getPaint().setUnderlineText(true);
        tvClearAllFilters.setOnClickListener(v -> {
            clearAllFilters();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_signal_market_empty, mRecyclerView, false);
        mBtnEmptyClear = emptyView.findViewById(R.id.btn_empty_clear);
        mBtnEmptyClear.setOnClickListener(v -> {
            clearAllFilters();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Each load-more asks requestList for mPageNo + 1, where mPageNo is the page number
        // returned by the last successful response.
        mAdapter.setOnLoadMoreListener(() -> requestList(), mRecyclerView);

        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            SignalMarketListBean item = mAdapter.getItem(position);
            // Positions without a bean are ignored instead of opening a detail screen.
            if (item != null) {
                openDetail(item);
            }
        });

        mChipFeeAll.setOnClickListener(v -> {
            selectChargeMode(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mChipFeeMonthly.setOnClickListener(v -> {
            selectChargeMode(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mChipFeeProfit.setOnClickListener(v -> {
            selectChargeMode(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Initial styling: mChargeMode is still null here, so the "all" chip is drawn as selected.
        updateFeeChips();

        header.findViewById(R.id.chip_signal_sort).setOnClickListener(v -> {
            showSortPopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        header.findViewById(R.id.chip_signal_filter).setOnClickListener(v -> {
            showFilterPopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Both the keyboard search action and a hardware Enter key run the search; returning
            // true consumes the event so the editor does nothing further with it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                applySearch();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        // The skeleton covers the refresh layout until the first list response, success or
        // failure, calls hideSkeleton.
        showSkeleton();
        requestStats();
        requestFeeModeCounts();
        mPageNo = 0;
        requestList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private void applySearch() {
        // Whitespace-only input becomes a null keyword, so no keyword is set on the APIs; for
        // example "  abc " becomes "abc" and "   " becomes null.
        String keyword = mEtSearch.getText() == null ? "" : mEtSearch.getText().toString().trim();
        mKeyword = TextUtils.isEmpty(keyword) ? null : keyword;
        KeyboardUtils.hideSoftInput(mEtSearch);
        mPageNo = 0;
        // The keyword changes every mode's total, so the counts are re-requested along with page 1
        // of the list.
        requestFeeModeCounts();
        requestList();
    }

    /** 切换到某个收费模式（null=全部）：高亮 chip 并重新拉取列表 */
    private void selectChargeMode(Integer chargeMode) {
        // Selecting the mode that is already active does nothing; for example, tapping the monthly
        // chip twice leaves mChargeMode at 1 and sends no second request. The counts are not
        // reloaded because each count query sets its own mode.
        if ((mChargeMode == null && chargeMode == null)
            || (mChargeMode != null && mChargeMode.equals(chargeMode))) {
            return;
        }
        mChargeMode = chargeMode;
        updateFeeChips();
        mPageNo = 0;
        requestList();
    }

    // region 收费模式数量角标

    /** 拉取全部 / 包月 / 收益分三个模式的数量角标 */
    private void requestFeeModeCounts() {
        // Each of the three queries succeeds or fails independently; a failed one leaves its badge
        // showing the previous text.
        requestFeeModeCount(null, mTvFeeAllCount);
        requestFeeModeCount(1, mTvFeeMonthlyCount);
        requestFeeModeCount(2, mTvFeeProfitCount);
    }

    /**
     * 查询某收费模式下的信号总数量。
     * 以 size=1 拉取，仅取 total。
     * 关键字/收益下限/订阅状态 与列表一致；不带排序。
     */
    private void requestFeeModeCount(Integer chargeMode, TextView target) {
        SignalMarketPageApi api = new SignalMarketPageApi();
        api.setCurrent(1);
        // Only the total matters here, so one record is fetched; the sort is left unset because it
        // does not change the count.
        api.setSize(1);
        api.setChargeMode(chargeMode);
        api.setKeyword(mKeyword);
        api.setReturn30dMin(mReturnMin);
        api.setSubscribeStatus(mSubscribeStatus);

        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<HttpListData.ListBean<SignalMarketListBean>>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<HttpListData.ListBean<SignalMarketListBean>> result) {
                // The response can arrive after the fragment is detached, so views and resources
                // are not touched then.
                if (!isAdded()) {
                    return;
                }
                HttpListData.ListBean<SignalMarketListBean> data = result == null ? null : result.getData();
                int total = data == null ? 0 : data.getTotal();
                // total 为 0 时也显示
                target.setText(mIntFormat.format(total));
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(Exception e) {
                // 角标拉取失败静默：不影响 tab 与列表
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    // endregion

    // region 数据请求

    private void requestStats() {
        EasyHttp.post(this)
            .api(new SignalMarketStatsApi())
            .request(new HttpCallback<HttpData<SignalMarketStatsBean>>(this) {
                @Override
                public void onStart(Call call) {
                }

                @Override
                public void onSucceed(HttpData<SignalMarketStatsBean> result) {
                    // Stats are bound only when the response carries data; otherwise the header
                    // keeps whatever it showed before.
                    SignalMarketStatsBean data = result == null ? null : result.getData();
                    if (data != null) {
                        bindStats(data);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // 统计拉取失败静默
                }

                @Override
                public void onEnd(Call call) {
                }
            });
    }

    /**
     * 请求当前筛选下的分页列表。
     * <p>
     * 下拉刷新 / 切换筛选时 mPageNo = 0，{@link #requestList()} 内 +1 得 1 即首页，
     * 走 setNewData；上拉加载时以后端返回的 current 作为页码，走 addData。
     */
    private void requestList() {
        // Each call takes a new id, and callbacks whose id is no longer the latest are dropped.
        // For example, if the mode changes while page 2 is loading, the old response is ignored
        // and cannot append rows to the new list.
        final int requestId = ++mListRequestId;
        SignalMarketPageApi api = new SignalMarketPageApi();
        api.setCurrent(mPageNo + 1);
        api.setSize(PAGE_SIZE);
        api.setChargeMode(mChargeMode);
        api.setKeyword(mKeyword);
        api.setReturn30dMin(mReturnMin);
        api.setSubscribeStatus(mSubscribeStatus);
        api.setSort(mSort);

        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<HttpListData.ListBean<SignalMarketListBean>>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<HttpListData.ListBean<SignalMarketListBean>> result) {
                // The skeleton is hidden before the staleness check, so even a superseded response
                // removes it.
                hideSkeleton();
                if (requestId != mListRequestId) {
                    return;
                }
                HttpListData.ListBean<SignalMarketListBean> data = result == null ? null : result.getData();
                if (data == null) {
                    // mPageNo 0 means page 1 was requested: a missing body clears the list and
                    // shows a result count of 0, while a missing body on a later page just ends
                    // load-more.
                    if (mPageNo == 0) {
                        mRefreshLayout.finishRefresh();
                        mAdapter.setNewData(null);
                        bindResultCount(0);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    return;
                }

                List<SignalMarketListBean> records = data.getRecords();
                // The server's current page becomes the base for the next load-more, which asks
                // for this value + 1.
                mPageNo = data.getCurrent();
                // Page 1 (or a reported 0) replaces the list and updates the result count; later
                // pages append, and the count is set only from page 1.
                if (mPageNo <= 1) {
                    mRefreshLayout.finishRefresh();
                    mAdapter.setNewData(records);
                    bindResultCount(data.getTotal());
                } else {
                    mAdapter.addData(records == null ? new ArrayList<>() : records);
                }
                // The last page stops further load-more callbacks; otherwise the adapter is ready
                // to request the next page.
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
                if (requestId != mListRequestId) {
                    return;
                }
                // mPageNo is left unchanged on failure, so a retried load-more asks for the same
                // page again; a failed first page ends the refresh in its failed state.
                if (mPageNo == 0) {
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

    // endregion

    // region 绑定

    private void bindResultCount(int count) {
        // The formatted number is passed as the format argument of the localized result-count
        // string.
        mTvResultCount.setText(getString(R.string.signal_market_result_count, mIntFormat.format(count)));
    }

    private void bindStats(SignalMarketStatsBean stats) {
        if (!isAdded()) {
            return;
        }
        // 在线信号：标签与数字分别着色（SpannableString）
        String onlineLabel = getString(R.string.signal_market_stat_online);
        String onlineValue = mIntFormat.format(stats.getOnlineSignals());
        SpannableString onlineSpan = new SpannableString(onlineLabel + " " + onlineValue);
        // The label plus the space after it get the subtext color: with a 4-character label,
        // characters 0–4 use one color and the number from index 5 to the end uses the other.
        onlineSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_subtext)),
            0, onlineLabel.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        onlineSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_conventional_1)),
            onlineLabel.length() + 1, onlineSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvStatOnline.setText(onlineSpan);
        // 关注用户 · 累计订阅 · 本月新增
        String subStats = getString(R.string.signal_market_stat_followers) + " " + mIntFormat.format(stats.getFollowerUsers())
            + " · " + getString(R.string.signal_market_stat_cumulative) + " " + mIntFormat.format(stats.getFollowerSubs())
            + " · " + getString(R.string.signal_market_stat_new) + " " + mIntFormat.format(stats.getNewThisMonth());
        mTvStatSub.setText(subStats);
    }

    // endregion

    private void reloadFromFirstPage() {
        // Clearing the sparkline caches makes rebound items fetch their curves again. The counts
        // are not touched, so this path alone suits sort changes, which the counts ignore.
        mPageNo = 0;
        // 清空 mini 曲线缓存后重新拉取
        mAdapter.clearCaches();
        requestList();
    }

    // region 二级筛选

    /** 二级筛选条件变化（收益下限 / 订阅状态）或订阅成功：重拉列表 + 顶部模式计数 */
    private void reloadListAndFeeCounts() {
        requestFeeModeCounts();
        reloadFromFirstPage();
    }

    /** 底部弹窗：排序方式 */
    private void showSortPopup() {
        final XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
        // The popup gets the current sort so it can start from it; its callback stores the new
        // code and label and reloads from page 1.
        final BasePopupView popupView = new SignalSortBottomPopup(getContext(), mSort,
            (sort, label) -> {
                mSort = sort;
                mTvSort.setText(label);
                reloadFromFirstPage();
            }
        );
        // The popup is built directly instead of through the builder, so the builder's default
        // popupInfo is assigned before show().
        popupView.popupInfo = popupBuilder.popupInfo;
        popupView.show();
    }

    private void showFilterPopup() {
        final XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
        final BasePopupView popupView = new SignalFilterBottomPopup(getContext(),
            mReturnMin, mSubscribeStatus,
            (returnMin, orderStatus) -> {
                mReturnMin = returnMin;
                mSubscribeStatus = orderStatus;
                // The badge and breadcrumbs are updated before the reload so they match the query
                // being sent.
                updateFilterUi();
                reloadListAndFeeCounts();
            });
        popupView.popupInfo = popupBuilder.popupInfo;
        popupView.show();
    }

    /**
     * 刷新二级筛选角标 + 面包屑已选项。
     * 角标与面包屑仅反映二级筛选数量（与排序无关）。
     */
    private void updateFilterUi() {
        // Ranges from 0 to 2; for example, a return minimum with no subscribe status gives 1,
        // which shows the badge and the breadcrumb row.
        int activeCount = (mReturnMin != null ? 1 : 0) + (mSubscribeStatus != null ? 1 : 0);
        mTvFilterBadge.setText(String.valueOf(activeCount));
        mTvFilterBadge.setVisibility(activeCount > 0 ? View.VISIBLE : View.GONE);
        // 面包屑容器：有任一二级筛选项即展示
        mHsvActiveFilters.setVisibility(activeCount > 0 ? View.VISIBLE : View.GONE);
        // 空态「清空筛选」按钮：仅在带二级筛选时显示
        if (mBtnEmptyClear != null) {
            mBtnEmptyClear.setVisibility(activeCount > 0 ? View.VISIBLE : View.GONE);
        }
        // 重建面包屑 chips：每个已选项一个独立 chip（×消除）
        mLlActiveFilterChips.removeAllViews();
        if (mReturnMin != null) {
            addActiveFilterChip(getString(R.string.signal_sort_return) + " " + returnMinLabel(mReturnMin),
                () -> {
                    mReturnMin = null;
                    updateFilterUi();
                    reloadListAndFeeCounts();
                });
        }
        // 排序不进入面包屑
        if (mSubscribeStatus != null) {
            // A status of 1 is labelled available; any other non-null value is labelled full.
            int resId = mSubscribeStatus == 1 ? R.string.signal_filter_sub_available : R.string.signal_filter_sub_full;
            addActiveFilterChip(getString(resId), () -> {
                mSubscribeStatus = null;
                updateFilterUi();
                reloadListAndFeeCounts();
            });
        }
    }

    private void addActiveFilterChip(String text, Runnable onRemove) {
        // Inflated against the container without attaching, so it gets that container's layout
        // params, then added explicitly below.
        View chip = LayoutInflater.from(getContext()).inflate(R.layout.cpt_item_active_filter, mLlActiveFilterChips, false);
        TextView tv = chip.findViewById(R.id.tv_active_filter_text);
        tv.setText(text);
        chip.findViewById(R.id.iv_active_filter_close).setOnClickListener(v -> {
            onRemove.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLlActiveFilterChips.addView(chip);
    }

    private void clearAllFilters() {
        // Clears only the secondary filters; keyword, fee mode and sort stay as they are.
        mReturnMin = null;
        mSubscribeStatus = null;
        updateFilterUi();
        reloadListAndFeeCounts();
    }

    private String returnMinLabel(BigDecimal min) {
        // 收益下限文案分 3 档（>20% / >50% / >100%，比例口径）
        if (min.compareTo(new BigDecimal("1.00")) >= 0) {
            return getString(R.string.signal_filter_return_gt100);
        }
        if (min.compareTo(new BigDecimal("0.50")) >= 0) {
            return getString(R.string.signal_filter_return_gt50);
        }
        return getString(R.string.signal_filter_return_gt20);
    }

    private void updateFeeChips() {
        styleChip(mChipFeeAll, mTvFeeAll, mTvFeeAllCount, mChargeMode == null);
        // The null check comes before the comparison so a null mode is never unboxed.
        styleChip(mChipFeeMonthly, mTvFeeMonthly, mTvFeeMonthlyCount, mChargeMode != null && mChargeMode == 1);
        styleChip(mChipFeeProfit, mTvFeeProfit, mTvFeeProfitCount, mChargeMode != null && mChargeMode == 2);
    }

    /** 选中态：主按钮色背景 + 主按钮文字色 + 数量淡化；未选中：卡片背景色 + 灰数量 */
    private void styleChip(ShapeLinearLayout chip, TextView tvName, TextView tvCount, boolean isSelected) {
        ShapeDrawableBuilder builder = chip.getShapeDrawableBuilder();
        builder.setSolidColor(getResources().getColor(isSelected ? R.color.button_main_button : R.color.background_card_bg));
        // The gradient is cleared so that the solid color is what gets drawn; intoBackground then
        // applies the rebuilt drawable.
        builder.setSolidGradientColors(null);
        builder.intoBackground();
        tvName.setTextColor(getResources().getColor(isSelected ? R.color.button_main_button_text : R.color.text_conventional_1));
        tvCount.setTextColor(getResources().getColor(isSelected ? R.color.button_main_button_text : R.color.text_subtext));
        tvCount.setAlpha(isSelected ? 0.7f : 1f);
    }

    // endregion

    private void showSkeleton() {
        // Skips when the views are not set up yet or when a skeleton is already showing, so
        // repeated calls never stack overlays.
        if (mRefreshLayout == null || !mSkeletonScreens.isEmpty()) {
            return;
        }
        mSkeletonScreens.add(Skeleton.bind(mRefreshLayout)
            .load(R.layout.cpt_skeleton_copytrade_list)
            .color(R.color.skeleton_shimmer_color)
            .angle(20)
            .duration(1500)
            .show());
    }

    private void hideSkeleton() {
        // The hide runs in a posted task; clearing the list afterwards makes later calls do
        // nothing and lets showSkeleton show again.
        post(() -> {
            if (mSkeletonScreens == null || mSkeletonScreens.isEmpty()) {
                return;
            }
            for (SkeletonScreen screen : mSkeletonScreens) {
                if (screen != null) {
                    screen.hide();
                }
            }
            mSkeletonScreens.clear();
        });
    }

    private void openDetail(SignalMarketListBean item) {
        CopyTradeDetailActivity.start(getContext(), item.getSignalId());
    }

    // region SparklineLoader / 订阅事件

    /**
     * 为列表项懒加载最近 {@value #SPARKLINE_DAYS} 天的权益曲线。
     * <p>
     * 从 {@code points[].equity} 抽取权益序列交给适配器绘制；
     * 请求失败时传入空集合。
     */
    @Override
    public void loadSparkline(final long signalId) {
        final LocalDate today30Date = LocalDate.now();
        // The window covers today plus the 29 days before it, 30 dates in all by the device's
        // local calendar.
        final String fromStr = today30Date.minusDays(SPARKLINE_DAYS - 1).toString("yyyy-MM-dd");
        final String toStr = today30Date.toString("yyyy-MM-dd");
        final SignalProfitCurveApi api = new SignalProfitCurveApi();
        api.setSignalId(signalId);
        api.setFrom(fromStr);
        api.setTo(toStr);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<ProfitCurveBean>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<ProfitCurveBean> result) {
                if (!isAdded()) {
                    return;
                }
                final ProfitCurveBean data = result == null ? null : result.getData();
                final List<Float> equities = extractEquityPoints(data);
                // The result is handed over even when empty, so the adapter gets an answer for
                // every signal it asked about.
                mAdapter.setSparkline(signalId, equities);
            }

            @Override
            public void onFail(Exception e) {
                if (isAdded()) {
                    // A failure sends an empty series rather than nothing, so the adapter still
                    // receives an answer for that signal.
                    mAdapter.setSparkline(signalId, new ArrayList<>());
                }
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    /**
     * 从 {@link ProfitCurveBean} 提取权益点数组。
     * <p>
     * 按 {@code points[].equity} 输出；点或权益为 null 时跳过该点。
     */
    private List<Float> extractEquityPoints(final ProfitCurveBean bean) {
        final List<Float> equities = new ArrayList<>();
        if (bean == null || bean.getPoints() == null) {
            return equities;
        }
        for (final ProfitCurveBean.Point point : bean.getPoints()) {
            if (point == null || point.getEquity() == null) {
                continue;
            }
            // Each remaining equity value is converted to float for drawing, in the order the
            // points arrive.
            equities.add(point.getEquity().floatValue());
        }
        return equities;
    }

    @Override
    public void onFollowClick(SignalMarketListBean item) {
        // 未登录：跳登录页
        if (!UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
            return;
        }
        // The subscribe screen gets the signal id and platform from the tapped item.
        CopyTradeSubscribeActivity.start(getContext(), item.getSignalId(), item.getPlatform());
    }

    @Override
    public void onFollowedClick(SignalMarketListBean item) {
        // An already-followed signal opens its detail screen instead of the subscribe flow.
        openDetail(item);
    }

    /**
     * 订阅成功事件（详见 {@link SignalSubscribedEvent}）：刷新列表与模式计数。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignalSubscribed(SignalSubscribedEvent event) {
        // Delivered on the main thread so the list and badge updates run there; the global stats
        // are not re-requested.
        reloadListAndFeeCounts();
    }

    // endregion
}

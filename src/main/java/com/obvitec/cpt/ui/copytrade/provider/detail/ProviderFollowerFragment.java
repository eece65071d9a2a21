/*
 * Shows a paged list of a signal's followers inside a pull-to-refresh layout, narrowed by an
 * optional subscription-status code and an optional subscribe-time range. The first load,
 * pull-to-refresh and picking a status or date range all reset mPageNo to 0 and call requestList.
 * The adapter's load-more callback calls requestList with mPageNo unchanged, so it fetches the
 * next page. Each request reads the current filter fields, and status options are fetched once on
 * first use and then cached. A skeleton placeholder covers the list until the first response or
 * failure.
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.os.Bundle;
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
import com.obvitec.cpt.entity.EnumOptionBean;
import com.obvitec.cpt.entity.SignalFollowerBean;
import com.obvitec.cpt.http.cptapi.SignalFollowerPageApi;
import com.obvitec.cpt.http.cptapi.SignalFollowerStatusOptionsApi;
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

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 订阅者 TAB：分页展示信号的订阅者，支持按状态与时间筛选。
 */
public class ProviderFollowerFragment extends AppFragment<AppActivity> {
    private static final String ARG_SIGNAL_ID = "signal_id";
    private static final int PAGE_SIZE = 20;

    private long mSignalId;
    /**
     * Null means no status filter; set from the status sheet, where its first entry maps back to
     * null.
     */
    private Integer mSubStatus;
    /**
     * Both stay null until a range is picked; then they hold full-day bounds for the chosen start
     * and end dates.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Page number of the last page the server returned, or 0 when the next request must start
     * over; requestList asks for mPageNo + 1, so after page 1 loads (mPageNo = 1) a load-more asks
     * for page 2.
     */
    private int mPageNo;
    private SmartRefreshLayout mRefreshLayout;
    private ProviderFollowerAdapter mAdapter;

    private final List<EnumOptionBean> mStatusOptions = new ArrayList<>();
    /**
     * Holds at most one screen, since showSkeleton returns early while the list is non-empty.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    public static ProviderFollowerFragment newInstance(long signalId) {
        ProviderFollowerFragment f = new ProviderFollowerFragment();
        Bundle b = new Bundle();
        b.putLong(ARG_SIGNAL_ID, signalId);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_follower;
    }

    @Override
    public void initData() {
        // Shown before the first request so the placeholder covers the list until hideSkeleton
        // runs in either callback.
        showSkeleton();
        mPageNo = 0;
        requestList();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mSignalId = getArguments().getLong(ARG_SIGNAL_ID, 0L);
        }
        mRefreshLayout = findViewById(R.id.refresh_follower);
        RecyclerView rv = findViewById(R.id.rv_follower);
        View tvStatus = findViewById(R.id.tv_fol_filter_status);
        View tvTime = findViewById(R.id.tv_fol_filter_time);
        tvStatus.setOnClickListener(v -> showStatusFilter());
        tvTime.setOnClickListener(v -> showTimeFilter());

        // Paging is driven by the adapter's load-more view, so the refresh layout only handles
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNo = 0;
                requestList();
            }
        });

        mAdapter = new ProviderFollowerAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.cpt_layout_copytrade_empty, rv, false));
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Leaves mPageNo unchanged, so this asks for the page after the last one received.
        mAdapter.setOnLoadMoreListener(this::requestList, rv);
    }

    private void showStatusFilter() {
        // Options already fetched are reused; the network call repeats only until a non-empty list
        // has arrived.
        if (!mStatusOptions.isEmpty()) {
            openStatusSheet();
            return;
        }
        EasyHttp.get(this)
                .api(new SignalFollowerStatusOptionsApi())
                .request(new HttpCallback<HttpData<List<EnumOptionBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<EnumOptionBean>> data) {
                        mStatusOptions.clear();
                        if (data != null && data.getData() != null) {
                            mStatusOptions.addAll(data.getData());
                        }
                        openStatusSheet();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    private void openStatusSheet() {
        List<CharSequence> titles = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        // Titles and codes are parallel lists; index 0 is the All entry with a null code, so
        // selecting it clears the status filter.
        titles.add(getString(R.string.copytrade_provider_detail_filter_all));
        codes.add(null);
        for (EnumOptionBean o : mStatusOptions) {
            titles.add(o.getValue());
            // A key that is missing or not an integer becomes null, the same code as the All
            // entry.
            codes.add(parseInt(o.getKey()));
        }
        CharSequence[] optionArr = titles.toArray(new CharSequence[0]);
        Integer[] codeArr = codes.toArray(new Integer[0]);
        // Preselects the first entry whose code equals the current filter, falling back to index 0
        // (All).
        int checked = 0;
        for (int i = 0; i < codeArr.length; i++) {
            if (codeArr[i] == null ? mSubStatus == null : codeArr[i].equals(mSubStatus)) {
                checked = i;
                break;
            }
        }
        TextView tvLabel = findViewById(R.id.tv_fol_filter_status);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popup = new SingleSelectBottomPopup(
                getContext(),
                R.string.copytrade_provider_detail_filter_status,
                optionArr,
                checked,
                which -> {
                    // which indexes both parallel arrays; choosing index 0 also resets the label
                    // to the plain filter title.
                    mSubStatus = codeArr[which];
                    tvLabel.setText(which == 0
                            ? getString(R.string.copytrade_provider_detail_filter_status)
                            : optionArr[which]);
                    mPageNo = 0;
                    requestList();
                });
        // 把 Builder 的弹窗配置交给弹窗后显示
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * Returns null for a null key or one that does not parse after trimming, so a bad key never
     * throws here.
     */
    private Integer parseInt(String keyVal) {
        if (keyVal == null) {
            return null;
        }
        try {
            return Integer.valueOf(keyVal.trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private void showTimeFilter() {
        TextView tvLabel = findViewById(R.id.tv_fol_filter_time);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popup = new DateRangePickerBottomPopup(getContext(), 2000, LocalDate.now().getYear(), 0, 2, new DateRangePickerBottomPopup.OnListener() {
            @Override
            public void onDateRangeSelected(String startDate, String endDate) {
                // Pads the picked dates to the first and last second of their days so both end
                // days are included whole.
                mStartTime = startDate + " 00:00:00";
                mEndTime = endDate + " 23:59:59";
                tvLabel.setText(startDate + " ~ " + endDate);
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

    private void requestList() {
        EasyHttp.post(this)
                .api(new SignalFollowerPageApi()
                        .setSignalId(mSignalId)
                        .setSubStatus(mSubStatus)
                        .setSubscribeStartTime(mStartTime)
                        .setSubscribeEndTime(mEndTime)
                        .setPageNo(mPageNo + 1)
                        .setPageSize(PAGE_SIZE))
                .request(new HttpCallback<HttpData<HttpListData.ListBean<SignalFollowerBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<HttpListData.ListBean<SignalFollowerBean>> data) {
                        hideSkeleton();
                        // A null body or page counts as no data: a fresh load ends the refresh and
                        // clears the list, a later page ends load-more.
                        HttpListData.ListBean<SignalFollowerBean> page = data == null ? null : data.getData();
                        if (page == null) {
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setNewData(null);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        List<SignalFollowerBean> records = page.getRecords();
                        // Takes the page number from the response rather than incrementing
                        // locally, so the next load-more continues from what was actually
                        // returned.
                        mPageNo = page.getCurrent();
                        // Page 1 or lower replaces the list and ends the refresh; later pages
                        // append, with a null record list appended as empty.
                        if (mPageNo <= 1) {
                            mRefreshLayout.finishRefresh();
                            mAdapter.setNewData(records);
                        } else {
                            mAdapter.addData(records == null ? new ArrayList<>() : records);
                        }
                        if (page.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideSkeleton();
                        // A failed fresh load (mPageNo 0 while the adapter is not loading more)
                        // ends the refresh as failed; any other failure marks load-more as failed.
                        if (mPageNo == 0 && !mAdapter.isLoading()) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showSkeleton() {
        // Does nothing before the refresh layout exists or while a skeleton is already showing.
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
        // Runs posted rather than inline; clearing the list lets a later showSkeleton bind again.
        post(() -> {
            for (SkeletonScreen screen : mSkeletonScreens) {
                screen.hide();
            }
            mSkeletonScreens.clear();
        });
    }
}

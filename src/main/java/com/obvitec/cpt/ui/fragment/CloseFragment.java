/*
 * Lists closed orders for one account, page by page. newInstance stores the symbol type and
 * initView builds the list with load-more. refreshListData and setTimeRange reset the page counter
 * and call requestCloseList, which asks for the page after mCurrentPage within mStartTime to
 * mEndTime, sorted by close time. The page number in each response decides whether its records
 * replace or extend the list, and whether load-more stops. The page counter, the time range and
 * the picked flag are shared state, so any reload must reset the page before requesting.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CloseEntity;
import com.obvitec.cpt.http.cptapi.HistoryOrderListApi;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.adapter.CloseVNewAdapter;
import com.obvitec.cpt.util.UserUtil;

import org.joda.time.LocalDateTime;

import java.util.List;

/**
 * 平仓记录Fragment：交易页第三个 tab，按平仓时间分页列出已平仓单（默认最近 30 天）。
 */
public class CloseFragment extends TitleBarFragment<MainActivity> {

    /** Close time, newest first. */
    private static final int SORT_BY_CLOSE_TIME = 2;

    private RecyclerView mRecyclerView;
    private CloseVNewAdapter mAdapter;

    /** 0 forex and CFD (the active account), 1 stocks (the stock account). */
    private int mSymbolType;
    /** Last page received; 0 until the first response. */
    private int mCurrentPage = 0;
    /**
     * The start is midnight 29 days before creation, which covers 30 calendar days including
     * today. For example, on day 30 of a month it starts at day 1, 00:00:00. Refreshes never move
     * it.
     */
    private String mStartTime = LocalDateTime.now().minusDays(29).toString("yyyy-MM-dd") + " 00:00:00";
    /**
     * Set to the creation time here. refreshListData moves it to now until a range is picked.
     */
    private String mEndTime = LocalDateTime.now().toString("yyyy-MM-dd HH:mm:ss");
    /** True once a range was set through setTimeRange; until then the end time follows each refresh. */
    private boolean mTimeRangePicked;

    /**
     * The symbol type travels in the arguments so it survives fragment re-creation; initView reads
     * it back.
     */
    public static CloseFragment newInstance(int symbolType) {
        CloseFragment fragment = new CloseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("symbolType", symbolType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_trade_close;
    }

    @Override
    public void initView() {
        // Assumes the fragment came from newInstance; otherwise getArguments has no bundle.
        mSymbolType = getArguments().getInt("symbolType");
        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CloseVNewAdapter(mSymbolType, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
        // Load-more reuses requestCloseList, which asks for the page after the last one received.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestCloseList();
            }
        }, mRecyclerView);
        // Colour changes re-bind rows in place instead of cross-fading them.
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void initData() {
        refreshListData();
    }

    /** Reloads from page 1. */
    public void refreshListData() {
        // Resetting to 0 makes the next request ask for page 1, and a page-1 response replaces the
        // rows rather than appending.
        mCurrentPage = 0;
        // Without a picked range the end moves forward to now, so orders closed since the last
        // load appear.
        if (!mTimeRangePicked) {
            mEndTime = LocalDateTime.now().toString("yyyy-MM-dd HH:mm:ss");
        }
        requestCloseList();
    }

    /** Times are "yyyy-MM-dd HH:mm:ss"; the list reloads from page 1. */
    public void setTimeRange(String startTime, String endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
        // The flag is set before refreshing, so refreshListData keeps the chosen end time instead
        // of replacing it with now.
        mTimeRangePicked = true;
        refreshListData();
    }

    /** Re-binds the rows so the rise and fall colours apply without a request. */
    public void onUpDownColorChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without a login or an account for this symbol type the list is cleared and nothing is sent.
     */
    private void requestCloseList() {
        // The adapter exists only after initView, so an early refresh or setTimeRange call does
        // nothing.
        if (mAdapter == null) {
            return;
        }
        if (!UserUtil.getInstance().isLoggedIn()
                || (mSymbolType == 0 && UserUtil.getInstance().getActiveAccount() == null)
                || (mSymbolType == 1 && UserUtil.getInstance().getStockAccount() == null)) {
            // Clears the rows and ends load-more; true hides the load-more footer.
            mAdapter.setNewData(null);
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Type 1 uses the stock account; any other value uses the active account.
        AccountEntity account = mSymbolType == 1
                ? UserUtil.getInstance().getStockAccount() : UserUtil.getInstance().getActiveAccount();
        HistoryOrderListApi api = new HistoryOrderListApi()
                .setAccountId(account.getId())
                .setLogin(String.valueOf(account.getLogin()))
                .setEnv(account.getTradeServer())
                .setPlatform(account.getPlatform())
                .setAccountEnv(account.getAccountEnv())
                .setMinCloseTime(mStartTime)
                .setMaxCloseTime(mEndTime)
                .setCurrent(mCurrentPage + 1)
                .setSort(SORT_BY_CLOSE_TIME);

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<OrderListData<CloseEntity>>(this) {
                    @Override
                    public void onSucceed(OrderListData<CloseEntity> result) {
                        if (mAdapter == null) {
                            return;
                        }
                        if (result.getData() == null) {
                            mAdapter.setNewData(null);
                            mAdapter.loadMoreEnd(true);
                            return;
                        }
                        List<CloseEntity> list = result.getData().getRecords();
                        // The page number comes from the response, not a local increment, so the
                        // next request follows what the server returned.
                        mCurrentPage = result.getData().getCurrent();
                        if (mCurrentPage == 1) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // For example, with 3 pages, pages 1 and 2 mark load-more complete so it
                        // can fire again, and page 3 ends it.
                        if (mCurrentPage >= result.getData().getPages()) {
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (mAdapter != null) {
                            // mCurrentPage is unchanged on failure, so a retry of load-more asks
                            // for the same page.
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }
}

/*
 * Lists the fund transactions of one account twenty at a time, filtered by a time range and an
 * optional transaction subtype, and opens the detail screen when a row is tapped. initData loads
 * the subtype options and the first page. Pull-to-refresh, the two filter popups and the adapter's
 * load-more all go through requestList. requestList reads the shared state (mPageNo, mTimeDays,
 * mCurrentType) and builds the request from it, and a reload resets mPageNo to 0 first. The
 * generation counter lets only the newest reload and its later pages update the list.
 */
package com.obvitec.cpt.ui.financial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.AccountTransactionRecordEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.FinancialOptionEntity;
import com.obvitec.cpt.http.cptapi.FinancialPublicOptionApi;
import com.obvitec.cpt.http.cptapi.FinancialTransactionListApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 资金流水记录，支持按时间和类型筛选，点击条目进入详情。
 *
 * 列表：cpt_item_financial_fund
 */
public class FinancialFundDetailFragment extends AppFragment<AppActivity> {
    /**
     * Argument key written by newInstance and read in initData.
     */
    private static final String ARG_ACCOUNT_ID = "account_id";
    /**
     * Time-filter value meaning no start bound: requestList sends a null start time for it.
     */
    private static final int TIME_ALL = 0;

    /**
     * The account id travels in the arguments Bundle, so it is still there when the system
     * recreates the fragment.
     */
    public static FinancialFundDetailFragment newInstance(String accountId) {
        FinancialFundDetailFragment fragment = new FinancialFundDetailFragment();
        Bundle b = new Bundle();
        b.putString(ARG_ACCOUNT_ID, accountId);
        fragment.setArguments(b);
        return fragment;
    }

    private String mAccountId;
    /**
     * Last page number the server reported as current; 0 means the next request loads page 1 and
     * replaces the list.
     */
    private int mPageNo = 0;
    /**
     * Bumped each time the list reloads from page 1, so responses to older requests are ignored.
     */
    private int mListGeneration = 0;
    /**
     * The default of 30 days matches the label set in initView.
     */
    private int mTimeDays = 30;

    private ShapeLinearLayout mTimeFilter;
    private DrawableTextView mTimeText;
    private ShapeLinearLayout mTypeFilter;
    private DrawableTextView mTypeText;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FundAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_financial_fund_detail;
    }

    @Override
    public void initView() {
        mTimeFilter = findViewById(R.id.time_filter);
        mTimeText = findViewById(R.id.time_text);
        mTypeFilter = findViewById(R.id.type_filter);
        mTypeText = findViewById(R.id.type_text);
        mRecyclerView = findViewById(R.id.records_recycler);

        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout layout) {
                // Resetting the page before requesting makes this a reload from page 1, which also
                // starts a new generation.
                mPageNo = 0;
                requestList();
            }
        });
        // Paging is driven by the adapter's load-more listener, not by the refresh layout.
        mRefreshLayout.setEnableLoadMore(false);

        mAdapter = new FundAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(() -> requestList(), mRecyclerView);
        // Opens the detail screen with the tapped record, which start() passes as a serializable
        // extra.
        mAdapter.setOnItemClickListener((adapter1, v, position) ->
                FinancialFundDetailActivity.start(getContext(), mAdapter.getItem(position)));

        mTimeText.setText(getString(R.string.recent_30d));

        setOnClickListener(mTimeFilter, mTypeFilter);
    }

    @Override
    public void initData() {
        // Without arguments the request is sent with a null account id.
        mAccountId = getArguments() == null ? null : getArguments().getString(ARG_ACCOUNT_ID);
        mPageNo = 0;
        // The option request runs alongside the list request; the type popup shows only "all"
        // until the options arrive.
        requestTypeOptions();
        requestList();
    }

    private void requestList() {
        // The range is recomputed from the current time on every call, so loading a later page
        // also moves the window forward. For example, mTimeDays = 7 sends a start of now minus 7
        // days and an end of now.
        String endTime = LocalDateTime.now().toString("yyyy-MM-dd HH:mm:ss");
        String startTime = mTimeDays == TIME_ALL ? null
                : LocalDateTime.now().minusDays(mTimeDays).toString("yyyy-MM-dd HH:mm:ss");
        // Only a page-1 request starts a new generation; later pages reuse the current one, so a
        // load-more fired before a refilter is dropped.
        if (mPageNo == 0) mListGeneration++;
        final int generation = mListGeneration;
        FinancialTransactionListApi api = new FinancialTransactionListApi();
        api.setAccountId(mAccountId);
        // The server pages are 1-based: after current page 2 has loaded, mPageNo is 2 and
        // load-more asks for page 3.
        api.setPageNo(mPageNo + 1);
        api.setPageSize(20);
        api.setStartTime(startTime);
        api.setEndTime(endTime);
        // A null subtype requests all types.
        api.setSubType(mCurrentType == null ? null : mCurrentType.getValue());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpListData<AccountTransactionRecordEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<AccountTransactionRecordEntity> result) {
                        // A response from an older generation is dropped, so it cannot overwrite a
                        // newer filtered list.
                        if (generation != mListGeneration) return;
                        if (result != null && result.getData() != null) {
                            List<AccountTransactionRecordEntity> list = result.getData().getRecords();
                            // The page number is taken from the server response, not from what was
                            // requested.
                            mPageNo = result.getData().getCurrent();
                            // Page 1 replaces the adapter data and ends the refresh indicator;
                            // later pages are appended, with a null list treated as empty.
                            if (mPageNo == 1) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.addData(list == null ? new ArrayList<>() : list);
                            }
                            // Tells the adapter whether more pages exist, so load-more stops after
                            // the last page.
                            if (result.getData().isLastPage()) mAdapter.loadMoreEnd();
                            else mAdapter.loadMoreComplete();
                        } else {
                            // When the body or its data is null, a page-1 request only ends the
                            // refresh, and a later page marks the end of the list.
                            if (mPageNo == 0) mRefreshLayout.finishRefresh();
                            else mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        // The stack trace is printed before the generation check, so failures of
                        // stale requests are still logged.
                        if (generation != mListGeneration) return;
                        // A failed reload ends the refresh as unsuccessful; a failed later page
                        // shows the adapter's load-more failure state.
                        if (mPageNo == 0) mRefreshLayout.finishRefresh(false);
                        else mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    // ---------- 类型筛选 ----------
    private java.util.List<FinancialOptionEntity> mAllTypes;
    /**
     * Null means all types; otherwise it holds the option entity the user picked, whose value is
     * sent as the subtype.
     */
    private FinancialOptionEntity mCurrentType;

    /**
     * Fills mAllTypes once from the "transaction/option" endpoint; on failure the list stays null
     * and only "all" is offered.
     */
    private void requestTypeOptions() {
        EasyHttp.get(this)
                .api(new FinancialPublicOptionApi("transaction/option"))
                .request(new HttpCallback<HttpData<List<FinancialOptionEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<FinancialOptionEntity>> result) {
                        if (result != null) mAllTypes = result.getData();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void showTimeFilterPopup() {
        List<CommonBottomSheetItemEntity> list = new ArrayList<>();
        // Each entry is marked selected by comparing its day count with mTimeDays, and the same
        // number is stored as the entry value.
        list.add(new CommonBottomSheetItemEntity(getString(R.string.time_all), mTimeDays == TIME_ALL, TIME_ALL));
        list.add(new CommonBottomSheetItemEntity(getString(R.string.recent_7d), mTimeDays == 7, 7));
        list.add(new CommonBottomSheetItemEntity(getString(R.string.recent_30d), mTimeDays == 30, 30));
        list.add(new CommonBottomSheetItemEntity(getString(R.string.recent_90d), mTimeDays == 90, 90));
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(list);
        builder.listener = (dialog, position, entity) -> {
            // The chosen day count replaces the filter and the list reloads from page 1.
            mTimeDays = (int) entity.getValue();
            mTimeText.setText(entity.getName());
            mPageNo = 0;
            requestList();
        };
        builder.create().show();
    }

    private void showTypeFilterPopup() {
        List<CommonBottomSheetItemEntity> list = new ArrayList<>();
        // The "all" entry carries a null value, so choosing it clears mCurrentType.
        list.add(new CommonBottomSheetItemEntity(getString(R.string.all_type), mCurrentType == null, null));
        if (mAllTypes != null) {
            for (FinancialOptionEntity it : mAllTypes) {
                // Selection is matched by option value, not by object identity, so it still holds
                // if the options were replaced.
                boolean selected = mCurrentType != null && TextUtils.equals(mCurrentType.getValue(), it.getValue());
                list.add(new CommonBottomSheetItemEntity(it.getName(), selected, it));
            }
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(list);
        builder.listener = (dialog, position, entity) -> {
            // The entry value is the option entity itself, or null for "all"; the label and the
            // request both follow it.
            mCurrentType = (FinancialOptionEntity) entity.getValue();
            mTypeText.setText(mCurrentType == null ? getString(R.string.all_type) : mCurrentType.getName());
            mPageNo = 0;
            requestList();
        };
        builder.create().show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clicks are dispatched by comparing the clicked view with the two filter containers
        // registered in initView.
        if (view == mTimeFilter) showTimeFilterPopup();
        else if (view == mTypeFilter) showTypeFilterPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // --------------------------------------------------------------------
    // Adapter：cpt_item_financial_fund
    // --------------------------------------------------------------------
    public class FundAdapter extends BaseQuickAdapter<AccountTransactionRecordEntity, BaseViewHolder> {
        public FundAdapter(@Nullable List<AccountTransactionRecordEntity> data) {
            super(R.layout.cpt_item_financial_fund, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, AccountTransactionRecordEntity item) {
            holder.setText(R.id.item_type_name,
                    TextUtils.isEmpty(item.getSubTypeName()) ? item.getTypeName() : item.getSubTypeName());
            holder.setText(R.id.item_remark, item.getRemark());
            // The remark view's visibility follows whether the remark is empty.
            holder.setGone(R.id.item_remark, !TextUtils.isEmpty(item.getRemark()));

            holder.setText(R.id.item_currency, item.getCurrency());
            holder.setText(R.id.item_time, formatDate(item.getCreateTime()));

            // Unlike the detail screen, an unparseable amount is still judged by a leading minus
            // sign (see isNonNegative).
            boolean positive = isNonNegative(item.getAmount());
            String money = FormatUtil.formatBalance(item.getAmount());
            // The "+" is added only to a non-empty formatted amount that does not already start
            // with one; for example, an amount of "5" gets "+" in front of its formatted text.
            holder.setText(R.id.item_amount, FormatUtil.wrapLtr(positive && !TextUtils.isEmpty(money) && !money.startsWith("+") ? "+" + money : money));

            int moneyColor = ConfigUtil.getInstance().getChangeColorByValue(item.getAmount());
            holder.setTextColor(R.id.item_amount, moneyColor);
            holder.setTextColor(R.id.item_currency, moneyColor);

            holder.setText(R.id.item_state, item.getStatusName());
            // Only status 3 is green here; every other status, including the ones the detail
            // screen colors red, uses the yellow color.
            int statusColor = ContextCompat.getColor(FinancialFundDetailFragment.this.getContext(),
                    item.getStatus() == 3 ? R.color.green_normal : R.color.yellow_verify_normal);
            ShapeTextView stateTv = holder.getView(R.id.item_state);
            stateTv.setTextColor(statusColor);
            // The badge border is recolored through the shape builder, and intoBackground applies
            // the change to the view.
            ShapeDrawableBuilder b = stateTv.getShapeDrawableBuilder();
            b.setStrokeColor(statusColor);
            b.intoBackground();
        }

        /**
         * Same parsing as the detail screen: a 'T' becomes a space, the date part is kept, and on
         * failure the first 10 characters are returned.
         */
        public final String formatDate(String raw) {
            if (TextUtils.isEmpty(raw)) return "";
            try {
                LocalDateTime ldt = LocalDateTime.parse(raw.replace("T", " "),
                        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                return ldt.toString("yyyy-MM-dd");
            } catch (Exception e) {
                return raw.length() >= 10 ? raw.substring(0, 10) : raw;
            }
        }

        /**
         * Empty or null counts as non-negative. Otherwise the result is the BigDecimal sign, so
         * "0" gives true and "-2" gives false.
         */
        public final boolean isNonNegative(String amount) {
            if (TextUtils.isEmpty(amount)) return true;
            try {
                return new BigDecimal(amount).signum() >= 0;
            } catch (Exception e) {
                // Fallback for values BigDecimal cannot parse: any text whose trimmed form does
                // not start with '-' counts as non-negative.
                return !amount.trim().startsWith("-");
            }
        }
    }
}

/*
 * Shows a paged list of interest records for the financial center, filtered by a time window, an
 * interest type and a product. initData first starts the type and product option requests, then
 * the first page request. The option lists arrive asynchronously and only feed the filter popups,
 * so a popup opened before they arrive shows just its "all" entry. Each filter choice updates the
 * shared selection fields, resets mPageNo to 0 and runs requestList again, which reads those
 * fields to build the query. Pull-to-refresh reloads page one the same way, while the adapter's
 * load-more callback reuses mPageNo to fetch and append the next page.
 */
package com.obvitec.cpt.ui.financial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.FinancialInterestRecordEntity;
import com.obvitec.cpt.entity.FinancialOptionEntity;
import com.obvitec.cpt.entity.FinancialProductEntity;
import com.obvitec.cpt.http.cptapi.FinancialInterestListApi;
import com.obvitec.cpt.http.cptapi.FinancialProductListApi;
import com.obvitec.cpt.http.cptapi.FinancialPublicOptionApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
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

import org.joda.time.LocalDate;

/**
 * 理财中心 利息记录列表 fragment
 */
public class FinancialInterestFragment extends AppFragment<AppActivity>  {

    private static final String ARG_ACCOUNT_ID = "account_id";

    /**
     * Sentinel value of mTimeDays meaning no lower date bound; requestList sends a null start date
     * for it.
     */
    private static final int TIME_ALL = 0;

    private ShapeLinearLayout mTimeFilter;
    private DrawableTextView mTimeText;
    private ShapeLinearLayout mTypeFilter;
    private DrawableTextView mTypeText;
    private ShapeLinearLayout mProductFilter;
    private DrawableTextView mProductText;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private InterestAdapter mAdapter;

    /**
     * Length of the time window in days, one of TIME_ALL, 7, 30 or 90 as offered by the time
     * popup; it starts at 30 to match the label set in initView.
     */
    private int mTimeDays = 30;
    /**
     * Last page number the server reported as loaded, 0 before any page has arrived. requestList
     * asks for mPageNo + 1, and the callbacks use 0 to tell a first load or refresh apart from a
     * load-more.
     */
    private int mPageNo = 0;
    private String mAccountId;
    /**
     * Filter choices filled by the option requests; they stay null until those responses arrive.
     */
    private List<FinancialProductEntity> mAllProducts;
    private List<FinancialOptionEntity> mAllTypes;

    /**
     * Current filter selections; null stands for the "all" choice and sends no filter value.
     */
    private FinancialOptionEntity mCurrentType;
    private FinancialProductEntity mCurrentProduct;

    /**
     * Currency label shown on each row: the financial account's base currency when the account
     * exists and its currency is non-empty, otherwise "USD".
     */
    private String getCurrency() {
        if (UserUtil.getInstance().getFinancialAccount() != null
                && !TextUtils.isEmpty(UserUtil.getInstance().getFinancialAccount().getBaseCurrency())) {
            return UserUtil.getInstance().getFinancialAccount().getBaseCurrency();
        }
        return "USD";
    }

    /**
     * Puts the account id into the arguments, where initData reads it back under ARG_ACCOUNT_ID.
     */
    public static FinancialInterestFragment newInstance(String accountId) {
        Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT_ID, accountId);
        FinancialInterestFragment fragment = new FinancialInterestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_financial_interest;
    }

    @Override
    public void initView() {
        mTimeFilter = findViewById(R.id.time_filter);
        mTimeText = findViewById(R.id.time_text);
        mTypeFilter = findViewById(R.id.type_filter);
        mTypeText = findViewById(R.id.type_text);
        mProductFilter = findViewById(R.id.product_filter);
        mProductText = findViewById(R.id.product_text);
        mRecyclerView = findViewById(R.id.records_recycler);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh resets to page 0, so the next response replaces the list instead of
        // appending to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNo = 0;
                requestList();
            }
        });
        // The refresh layout's own load-more is turned off; paging is driven by the adapter's
        // load-more listener below.
        mRefreshLayout.setEnableLoadMore(false);

        mAdapter = new InterestAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more calls requestList without resetting mPageNo, so it asks for the page after the
        // last one loaded.
        mAdapter.setOnLoadMoreListener(() -> requestList(), mRecyclerView);

        // This label matches the default mTimeDays of 30.
        mTimeText.setText(getString(R.string.recent_30d));

        setOnClickListener(mTimeFilter, mTypeFilter, mProductFilter);
    }

    @Override
    public void initData() {
        // Null when the fragment has no arguments, for example when it was created without
        // newInstance.
        mAccountId = getArguments() == null ? null : getArguments().getString(ARG_ACCOUNT_ID);
        mPageNo = 0;
        requestTypeOptions();
        requestProductOptions();
        requestList();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mTimeFilter) {
            showTimeFilterPopup();
        } else if (view == mTypeFilter) {
            showTypeFilterPopup();
        } else if (view == mProductFilter) {
            showProductFilterPopup();
        }
        // Reports the click to the analytics SDK after the matching popup has been shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showTimeFilterPopup() {
        List<CommonBottomSheetItemEntity> datas = new ArrayList<>();
        // Each entry's checked flag compares against mTimeDays, and its value is the day count
        // that the listener writes back.
        datas.add(new CommonBottomSheetItemEntity(getString(R.string.time_all), mTimeDays == TIME_ALL, TIME_ALL));
        datas.add(new CommonBottomSheetItemEntity(getString(R.string.recent_7d), mTimeDays == 7, 7));
        datas.add(new CommonBottomSheetItemEntity(getString(R.string.recent_30d), mTimeDays == 30, 30));
        datas.add(new CommonBottomSheetItemEntity(getString(R.string.recent_90d), mTimeDays == 90, 90));

        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(datas);
        builder.listener = (dialog, position, entity) -> {
            // The entry value is the Integer boxed above, so the cast restores the day count, e.g.
            // 7 for the seven-day entry.
            mTimeDays = (int) entity.getValue();
            mTimeText.setText(entity.getName());
            mPageNo = 0;
            requestList();
        };
        builder.create().show();
    }

    private void showTypeFilterPopup() {
        List<CommonBottomSheetItemEntity> datas = new ArrayList<>();
        // The leading "all" entry carries a null value and is checked while no type is selected.
        datas.add(new CommonBottomSheetItemEntity(getString(R.string.financial_interest_type_all),
                mCurrentType == null, null));
        if (mAllTypes != null) {
            for (FinancialOptionEntity opt : mAllTypes) {
                // A type is matched by option value with TextUtils.equals, which accepts nulls, so
                // a newly loaded option list still marks the chosen type as checked.
                boolean checked = mCurrentType != null && TextUtils.equals(mCurrentType.getValue(), opt.getValue());
                datas.add(new CommonBottomSheetItemEntity(opt.getName(), checked, opt));
            }
        }

        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(datas);
        builder.listener = (dialog, position, entity) -> {
            // Null when the "all" entry was picked, which clears the type filter.
            FinancialOptionEntity opt = (FinancialOptionEntity) entity.getValue();
            mCurrentType = opt;
            mTypeText.setText(opt == null ? getString(R.string.financial_interest_type_all) : opt.getName());
            mPageNo = 0;
            requestList();
        };
        builder.create().show();
    }

    private void showProductFilterPopup() {
        List<CommonBottomSheetItemEntity> datas = new ArrayList<>();
        datas.add(new CommonBottomSheetItemEntity(getString(R.string.all_product),
                mCurrentProduct == null, null));
        if (mAllProducts != null) {
            for (FinancialProductEntity p : mAllProducts) {
                // Products are matched by product id, so a different instance of the same product
                // still counts as checked.
                boolean checked = mCurrentProduct != null
                        && TextUtils.equals(mCurrentProduct.getProductId(), p.getProductId());
                datas.add(new CommonBottomSheetItemEntity(p.getProductName(), checked, p));
            }
        }

        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(datas);
        builder.listener = (dialog, position, entity) -> {
            // Null for the "all" entry, which clears the product filter.
            FinancialProductEntity p = (FinancialProductEntity) entity.getValue();
            mCurrentProduct = p;
            mProductText.setText(p == null ? getString(R.string.all_product) : p.getProductName());
            mPageNo = 0;
            requestList();
        };
        builder.create().show();
    }

    /**
     * Builds the interest list query from the current filters and page, at 20 records per page,
     * and sends the response either into a fresh list or onto the end of the current one.
     */
    private void requestList() {
        String endDate = LocalDate.now().toString("yyyy-MM-dd");
        // The window ends today and starts mTimeDays earlier. With 7, the start is the date seven
        // days before today, and both dates are formatted yyyy-MM-dd. TIME_ALL sends no start
        // date.
        String startDate = mTimeDays == TIME_ALL ? null : LocalDate.now().minusDays(mTimeDays).toString("yyyy-MM-dd");
        EasyHttp.post(this)
                .api(new FinancialInterestListApi()
                        .setCurrent(mPageNo + 1)
                        .setSize(20)
                        .setStartDate(startDate)
                        .setEndDate(endDate)
                        .setInterestType(mCurrentType == null ? null : mCurrentType.getValue())
                        .setProductId(mCurrentProduct == null ? null : mCurrentProduct.getProductId()))
                .request(new HttpCallback<HttpListData<FinancialInterestRecordEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<FinancialInterestRecordEntity> data) {
                        // With no payload, a first load or refresh only stops the refresh spinner,
                        // while a load-more ends paging.
                        if (data == null || data.getData() == null) {
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        List<FinancialInterestRecordEntity> list = data.getData().getRecords();
                        // The page number comes from the server rather than a local counter, so
                        // the next load-more requests the page after this one.
                        mPageNo = data.getData().getCurrent();
                        // Page 1 replaces the whole list, which covers refresh and filter changes.
                        // Later pages are appended, and a null record list is treated as empty.
                        if (mPageNo == 1) {
                            mRefreshLayout.finishRefresh();
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list == null ? new ArrayList<>() : list);
                        }
                        // Tells the adapter whether any more load-more calls should fire.
                        if (data.getData().isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // mPageNo is still 0 when a first load, refresh or filter change fails, so
                        // only the spinner stops; otherwise the load-more footer shows its failure
                        // state.
                        if (mPageNo == 0) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Fetches the choices for the product popup in one request with a page size of 9999; a missing
     * or null record list leaves mAllProducts as it was.
     */
    private void requestProductOptions() {
        EasyHttp.post(this)
                .api(new FinancialProductListApi().setCurrent(1).setSize(9999))
                .request(new HttpCallback<HttpListData<FinancialProductEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<FinancialProductEntity> data) {
                        if (data == null || data.getData() == null || data.getData().getRecords() == null) {
                            return;
                        }
                        mAllProducts = data.getData().getRecords();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Fetches the choices for the type popup. A null response leaves mAllTypes unchanged, while a
     * null payload sets it to null, which the popup treats as having no choices.
     */
    private void requestTypeOptions() {
        EasyHttp.get(this)
                .api(new FinancialPublicOptionApi("interest/type"))
                .request(new HttpCallback<HttpData<List<FinancialOptionEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<FinancialOptionEntity>> data) {
                        if (data == null) {
                            return;
                        }
                        mAllTypes = data.getData();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Declared as an inner (non-static) class so each row can read the fragment's getCurrency.
     */
    public class InterestAdapter extends BaseQuickAdapter<FinancialInterestRecordEntity, BaseViewHolder> {
        public InterestAdapter(@Nullable List<FinancialInterestRecordEntity> data) {
            super(R.layout.cpt_item_financial_interest, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FinancialInterestRecordEntity item) {
            // The title joins product name and type description with " · " only when both are
            // present. Either one alone is shown without the separator, and if both are empty the
            // title is empty.
            StringBuilder titleBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(item.getProductName())) {
                titleBuilder.append(item.getProductName());
            }
            if (!TextUtils.isEmpty(item.getInterestTypeDesc())) {
                if (titleBuilder.length() > 0) {
                    titleBuilder.append(" · ");
                }
                titleBuilder.append(item.getInterestTypeDesc());
            }
            helper.setText(R.id.item_title, titleBuilder.toString());

            // The subtitle joins the interest date and status with a space, following the same
            // rule as the title.
            StringBuilder subBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(item.getInterestDate())) {
                subBuilder.append(item.getInterestDate());
            }
            if (!TextUtils.isEmpty(item.getStatusDesc())) {
                if (subBuilder.length() > 0) {
                    subBuilder.append(" ");
                }
                subBuilder.append(item.getStatusDesc());
            }
            helper.setText(R.id.item_sub, subBuilder.toString());

            BigDecimal earnings = item.getEarnings();
            // Null earnings count as positive, but they produce an empty display and use "0" for
            // colouring.
            boolean positive = earnings == null || earnings.signum() >= 0;
            String amountText = earnings == null ? "0" : earnings.toPlainString();
            String formatted = earnings == null ? "" : FormatUtil.formatBalance(amountText);
            // Non-negative amounts get a "+" prefix unless the formatted text already starts with
            // one, and negatives keep the sign from the formatted text. For example, earnings of
            // 1.5 show as "+" followed by formatBalance's text for "1.5".
            String display = positive && !TextUtils.isEmpty(formatted) && !formatted.startsWith("+")
                    ? "+" + formatted
                    : formatted;
            helper.setText(R.id.item_amount, FormatUtil.wrapLtr(display));
            helper.setText(R.id.item_currency, getCurrency());
            // Amount and currency share one colour chosen from the plain amount string, so null
            // earnings are coloured the same way as "0".
            int amountColor = ConfigUtil.getInstance().getChangeColorByValue(amountText);
            helper.setTextColor(R.id.item_amount, amountColor);
            helper.setTextColor(R.id.item_currency, amountColor);
        }
    }
}

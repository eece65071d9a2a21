/*
 * Shows the user's financial orders as a paged, pull-to-refresh list in one of two modes fixed by
 * a creation argument: all orders with time and status filters, or only holding and matured
 * orders. Every refresh, filter change, load-more and order action ends in requestList, which
 * builds a FinancialOrderListApi from the shared state mPageNo, mTimeDays and mCurrentStatus. It
 * feeds the reply into the adapter and, for the first page, into the tab count and amount summary.
 * OrderAdapter renders each order and opens redeem, force-redeem, reinvest or withdraw popups
 * whose callback, onActionDone, reloads the list. A skeleton placeholder covers the list until the
 * first reply or failure.
 */
package com.obvitec.cpt.ui.financial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.entity.FinancialOptionEntity;
import com.obvitec.cpt.entity.FinancialOrderEntity;
import com.obvitec.cpt.http.cptapi.FinancialOrderListApi;
import com.obvitec.cpt.http.cptapi.FinancialPublicOptionApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.FinancialOrderListData;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.FinancialForceRedeemBottomPopup;
import com.obvitec.cpt.ui.popup.FinancialMaturedRedeemBottomPopup;
import com.obvitec.cpt.ui.popup.FinancialRedeemBottomPopup;
import com.obvitec.cpt.ui.popup.FinancialReinvestBottomPopup;
import com.obvitec.cpt.util.FinancialFormat;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDateTime;

/**
 * 订单列表/持仓列表片段。
 */
public class FinancialOrdersFragment extends AppFragment<FinancialOrdersActivity> {

    /**
     * Argument key read in initView; when true the fragment runs in holding mode.
     */
    private static final String ARG_HOLDING = "holding_only";
    /**
     * Rows per page for requestList; refreshTabCount asks for size 1 instead because it only needs
     * the total.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Order status codes sent as filters and compared with FinancialOrderEntity.getOrderStatus()
     * to pick the badge color and action buttons.
     */
    private static final int STATUS_HOLDING = 1;
    private static final int STATUS_MATURED = 2;
    private static final int STATUS_REDEEMED = 3;
    /** 1: 定期 2: 活期。 */
    private static final int TERM_FIXED = 1;
    /**
     * Flexible-term orders show a short label instead of an expiry date, and while holding they
     * get a plain redeem button instead of force redeem.
     */
    private static final int TERM_FLEXIBLE = 2;
    /** 时间筛选“全部”。 */
    private static final int TIME_ALL = 0;

    /**
     * Set once in initView from the arguments. It decides the filter row, the status filter sent,
     * where the summary amounts come from and which tab count the activity updates.
     */
    private boolean mHoldingOnly;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ShapeLinearLayout mTimeFilter;
    private ShapeLinearLayout mStatusFilter;
    private DrawableTextView mTimeText;
    private DrawableTextView mStatusText;
    private TextView mTotalAmountLabel;
    private TextView mTotalAmount;
    private TextView mTotalEarningsLabel;
    private TextView mTotalEarnings;
    /**
     * Created with no data; rows arrive through setNewData for page 1 and addData for later pages.
     */
    private OrderAdapter mAdapter;
    /** 已加载的页码，0 表示重新加载；请求页码为 mPageNo + 1。 */
    private int mPageNo = 0;
    /**
     * Days back from today for the order time filter, with 0 meaning no time range. It is 30 by
     * default in the all-orders mode and stays 0 in holding mode.
     */
    private int mTimeDays = TIME_ALL;
    /**
     * Selected status option, or null for the all-statuses choice. Its string value must parse as
     * an integer to be sent as a filter.
     */
    private FinancialOptionEntity mCurrentStatus;
    /**
     * Status options loaded once by requestStatusOptions. It stays null until that succeeds, and
     * the status popup then offers only the all-statuses item.
     */
    private List<FinancialOptionEntity> mAllStatus;
    /**
     * Holds at most one skeleton, because showSkeleton only binds while the list is empty.
     * hideSkeleton hides and clears it.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * Passes the mode through fragment arguments so a recreated fragment reads the same value in
     * initView.
     */
    public static FinancialOrdersFragment newInstance(boolean holdingOnly) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_HOLDING, holdingOnly);
        FinancialOrdersFragment fragment = new FinancialOrdersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_financial_orders;
    }

    @Override
    public void initView() {
        // Missing arguments fall back to the all-orders mode.
        mHoldingOnly = getArguments() != null && getArguments().getBoolean(ARG_HOLDING);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.orders_recycler);
        mTimeFilter = findViewById(R.id.time_filter);
        mStatusFilter = findViewById(R.id.status_filter);
        mTimeText = findViewById(R.id.time_text);
        mStatusText = findViewById(R.id.status_text);
        mTotalAmountLabel = findViewById(R.id.orders_total_amount_label);
        mTotalAmount = findViewById(R.id.orders_total_amount);
        mTotalEarningsLabel = findViewById(R.id.orders_total_earnings_label);
        mTotalEarnings = findViewById(R.id.orders_total_earnings);

        // 持仓 Tab 不显示筛选行。
        findViewById(R.id.orders_filter_row).setVisibility(mHoldingOnly ? View.GONE : View.VISIBLE);

        // Only the all-orders mode wires the filter clicks and sets the 30-day default. The text
        // set here must match the recent_30d item that showTimeFilterPopup marks as selected.
        if (!mHoldingOnly) {
            // 默认近30天。
            mTimeDays = 30;
            mTimeText.setText(getString(R.string.recent_30d));
            setOnClickListener(mTimeFilter, mStatusFilter);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 0, so the next request asks for page 1 with the
                // sum flag and replaces the list.
                mPageNo = 0;
                requestList();
            }
        });
        // Paging is driven by the adapter's load-more listener, not by the refresh layout.
        mRefreshLayout.setEnableLoadMore(false);

        mAdapter = new OrderAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mRecyclerView);
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more calls requestList with the last loaded mPageNo. For example, after page 2 it
        // requests page 3 without the sum flag.
        mAdapter.setOnLoadMoreListener(FinancialOrdersFragment.this::requestList, mRecyclerView);
        // Fetches the tab total right away with a one-row request, before the full list reply
        // arrives.
        refreshTabCount();

        showSkeleton();
    }

    @Override
    public void initData() {
        // Status options are needed only for the status popup, which holding mode does not show.
        if (!mHoldingOnly) {
            requestStatusOptions();
        }
        mPageNo = 0;
        requestList();
    }

    /**
     * 更新 Tab 数量与金额汇总。
     */
    private void bindSummary(@Nullable FinancialOrderListData data) {
        // The reply can arrive after the fragment has left its activity, and the views and
        // activity must not be touched then.
        if (!isAdded() || isDetached()) {
            return;
        }
        // A null reply counts as zero orders, so the tab shows 0 and the amounts show zero.
        int count = data == null ? 0 : data.getTotal();
        if (getAttachActivity() != null) {
            getAttachActivity().updateTabCount(mHoldingOnly, count);
        }
        bindAmountSummary(data);
    }

    private void bindAmountSummary(@Nullable FinancialOrderListData data) {
        BigDecimal totalAmount;
        BigDecimal totalEarnings;
        // In holding mode the totals come from the cached financial account, not from the list
        // reply. The all-orders mode uses the sums the server returns for the current filters.
        if (mHoldingOnly) {
            FinancialAccountEntity account = UserUtil.getInstance().getFinancialAccount();
            totalAmount = account == null ? BigDecimal.ZERO : account.getHoldBalance();
            totalEarnings = account == null ? BigDecimal.ZERO : account.getHoldInterests();
        } else {
            totalAmount = data == null ? BigDecimal.ZERO : data.getTotalOrderAmount();
            totalEarnings = data == null ? BigDecimal.ZERO : data.getTotalEarnings();
        }
        String currency = FinancialFormat.currency();
        mTotalAmountLabel.setText(getString(R.string.financial_order_total_amount, currency));
        mTotalEarningsLabel.setText(getString(R.string.financial_order_total_earnings, currency));
        // The principal is shown unsigned with the currency sign, while earnings use the signed
        // currency format.
        mTotalAmount.setText(FormatUtil.wrapLtr(FinancialFormat.currencySignal() + FinancialFormat.plain(totalAmount)));
        mTotalEarnings.setText(FinancialFormat.signedCurrency(totalEarnings));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mTimeFilter) {
            showTimeFilterPopup();
        } else if (view == mStatusFilter) {
            showStatusFilterPopup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 订单时间筛选：与状态筛选一致，使用 {@link CommonBottomSheetDialog}。
     * 全部 / 近7日 / 近30日 / 近90日，选中后按 mTimeDays 重新拉列表。
     */
    private void showTimeFilterPopup() {
        // Each item's value is the day count that the listener writes back into mTimeDays. The
        // item whose value equals the current mTimeDays is marked selected.
        List<CommonBottomSheetItemEntity> items = new ArrayList<>();
        items.add(new CommonBottomSheetItemEntity(getString(R.string.time_all), mTimeDays == 0, 0));
        items.add(new CommonBottomSheetItemEntity(getString(R.string.recent_7d), mTimeDays == 7, 7));
        items.add(new CommonBottomSheetItemEntity(getString(R.string.recent_30d), mTimeDays == 30, 30));
        items.add(new CommonBottomSheetItemEntity(getString(R.string.recent_90d), mTimeDays == 90, 90));
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(items);
        // Choosing a time range resets to page 0, so the list is replaced and the summary is
        // recomputed for the new range.
        builder.listener = (dialog, position, item) -> {
            mTimeDays = (Integer) item.getValue();
            mTimeText.setText(item.getName());
            mPageNo = 0;
            requestList();
        };
        builder.create().show();
    }

    /**
     * 状态筛选：「全部」加上从接口获取的订单状态，使用 {@link CommonBottomSheetDialog} 展示，
     * 选中后按 {@link FinancialOptionEntity#getValue()} 重新拉列表。
     */
    private void showStatusFilterPopup() {
        List<CommonBottomSheetItemEntity> items = new ArrayList<>();
        // The first item carries a null value, so choosing it clears mCurrentStatus and removes
        // the status filter.
        items.add(new CommonBottomSheetItemEntity(getString(R.string.all_state), mCurrentStatus == null, null));
        if (mAllStatus != null) {
            for (FinancialOptionEntity status : mAllStatus) {
                // Selection is matched by option value, not by object identity, so it still
                // matches if the options list has been reloaded.
                boolean selected = mCurrentStatus != null && TextUtils.equals(mCurrentStatus.getValue(), status.getValue());
                items.add(new CommonBottomSheetItemEntity(status.getName(), selected, status));
            }
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(items);
        builder.listener = (dialog, position, item) -> {
            mCurrentStatus = (FinancialOptionEntity) item.getValue();
            mStatusText.setText(mCurrentStatus == null ? getString(R.string.all_state) : mCurrentStatus.getName());
            mPageNo = 0;
            requestList();
        };
        builder.create().show();
    }

    /**
     * 分页拉取列表，请求页码从 1 开始；{@link FinancialOrderListApi#setSum(boolean)} 仅在 mPageNo=0 时为 true。
     */
    private void requestList() {
        FinancialOrderListApi api = new FinancialOrderListApi();
        // The server is asked for the sums only on a fresh load; bindSummary also runs only when
        // mPageNo is 0.
        api.setSum(mPageNo == 0);
        api.setCurrent(mPageNo + 1);
        api.setSize(PAGE_SIZE);
        if (mHoldingOnly) {
            // Holding mode always asks for holding and matured orders together and ignores both
            // filters.
            api.setOrderStatus(Arrays.asList(STATUS_HOLDING, STATUS_MATURED));
        } else {
            if (mCurrentStatus != null && !TextUtils.isEmpty(mCurrentStatus.getValue())) {
                try {
                    // A status value that does not parse as an integer is skipped, and the request
                    // then goes out with no status filter.
                    api.setOrderStatus(new ArrayList<>(Arrays.asList(Integer.parseInt(mCurrentStatus.getValue()))));
                } catch (NumberFormatException ignored) {
                }
            }
            if (mTimeDays != TIME_ALL) {
                // The range runs from midnight mTimeDays days ago to the last second of today.
                // With 7, it spans the date seven days back at 00:00:00 through today at 23:59:59.
                api.setOrderStart(LocalDateTime.now().minusDays(mTimeDays).toString("yyyy-MM-dd") + " 00:00:00");
                api.setOrderEnd(LocalDateTime.now().toString("yyyy-MM-dd") + " 23:59:59");
            }
        }
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<FinancialOrderListData>>(this) {
                    @Override
                    public void onSucceed(HttpData<FinancialOrderListData> data) {
                        // Any reply, even an empty one, removes the skeleton; onFail does the
                        // same.
                        hideSkeleton();
                        FinancialOrderListData orderList = data == null ? null : data.getData();
                        // A null body on a fresh load clears the list and zeroes the summary. On a
                        // later page it only ends paging and keeps the loaded rows.
                        if (orderList == null) {
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setNewData(null);
                                bindSummary(null);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        // The summary is read before mPageNo is overwritten, while it still shows
                        // whether this was a fresh load.
                        if (mPageNo == 0) {
                            bindSummary(orderList);
                        }
                        List<FinancialOrderEntity> records = orderList.getRecords();
                        // The page number is taken from the server reply, not from the request, so
                        // the next load-more asks for that page plus one.
                        mPageNo = orderList.getCurrent();
                        // Page 1 replaces the rows and stops the refresh spinner; later pages
                        // append, with a null record list treated as empty.
                        if (mPageNo <= 1) {
                            mRefreshLayout.finishRefresh();
                            mAdapter.setNewData(records);
                        } else {
                            mAdapter.addData(records == null ? new ArrayList<>() : records);
                        }
                        // The server's last-page flag decides whether the footer shows the end
                        // state or allows another load-more.
                        if (orderList.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        hideSkeleton();
                        // mPageNo is left unchanged on failure, so a retry asks for the same page
                        // again.
                        if (mPageNo == 0) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    private void requestStatusOptions() {
        EasyHttp.get(this)
                .api(new FinancialPublicOptionApi("order/status"))
                .request(new HttpCallback<HttpData<List<FinancialOptionEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<FinancialOptionEntity>> data) {
                        if (data != null) {
                            // A failed request leaves mAllStatus as it was, so the popup falls
                            // back to only the all-statuses item.
                            mAllStatus = data.getData();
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

    private void showSkeleton() {
        // The empty check keeps repeated calls from stacking a second skeleton over the refresh
        // layout.
        if (mRefreshLayout != null && mSkeletonScreens.isEmpty()) {
            ViewSkeletonScreen skeletonScreen = Skeleton.bind(mRefreshLayout)
                    .load(R.layout.cpt_skeleton_financial_orders)
                    .color(R.color.skeleton_shimmer_color)
                    .angle(20)
                    .duration(1500)
                    .show();
            mSkeletonScreens.add(skeletonScreen);
        }
    }

    private void hideSkeleton() {
        // Hiding is posted rather than done inline; clearing the list afterwards lets showSkeleton
        // bind again later.
        post(() -> {
            if (!mSkeletonScreens.isEmpty()) {
                for (SkeletonScreen skeletonScreen : mSkeletonScreens) {
                    skeletonScreen.hide();
                }
            }
            mSkeletonScreens.clear();
        });
    }

    /**
     * Inner class so rows can reach the fragment's context, status constants and onActionDone.
     */
    public class OrderAdapter extends BaseQuickAdapter<FinancialOrderEntity, BaseViewHolder> {
        public OrderAdapter(@Nullable List<FinancialOrderEntity> data) {
            super(R.layout.cpt_item_financial_order, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FinancialOrderEntity item) {
            // A row with no picture path has its image cleared so a recycled view does not keep
            // another order's icon.
            ImageView icon = helper.getView(R.id.item_order_icon);
            if (!TextUtils.isEmpty(item.getPicFullPath())) {
                GlideApp.with(FinancialOrdersFragment.this.getContext())
                        .load(item.getPicFullPath())
                        .circleCrop()
                        .into(icon);
            } else {
                icon.setImageDrawable(null);
            }
            helper.setText(R.id.item_order_name, item.getProductName());
            // The order number is shown as the order id with a fixed text prefix.
            helper.setText(R.id.item_order_no, "WO-" + item.getOrderId());
            int statusColor = getStatusColor(item.getOrderStatus());
            helper.setText(R.id.item_order_status, item.getOrderStatusDesc());
            ShapeTextView statusBadge = helper.getView(R.id.item_order_status);
            statusBadge.setTextColor(statusColor);
            ShapeDrawableBuilder shapeBuilder = statusBadge.getShapeDrawableBuilder();
            // 状态色叠加约 10% 透明度作为背景
            shapeBuilder.setSolidColor((0x1a000000 & 0xff000000) | (statusColor & 0x00ffffff));
            shapeBuilder.setSolidGradientColors(null);
            shapeBuilder.intoBackground();

            helper.setText(R.id.item_order_principal,
                    FormatUtil.wrapLtr(FinancialFormat.currencySignal() + FinancialFormat.plain(item.getOrderAmount())));
            // Both earnings figures use the neutral text color whatever their sign.
            int neutralTextColor = ContextCompat.getColor(FinancialOrdersFragment.this.getContext(), R.color.common_text_color);
            helper.setText(R.id.item_order_earnings, FinancialFormat.signedCurrency(item.getTotalEarnings()));
            helper.setTextColor(R.id.item_order_earnings, neutralTextColor);
            helper.setText(R.id.item_order_rate, FinancialFormat.rate2(item.getAnnualizedRate()));
            helper.setText(R.id.item_order_interest_date, orEmpty(item.getInterestDate()));
            // Flexible orders have no expiry date, so they show the short flexible-term label.
            // Fixed orders show the expected redeem date, or an empty string when it is null.
            helper.setText(R.id.item_order_exp_date,
                    item.getTermType() == TERM_FLEXIBLE
                            ? getString(R.string.financial_term_current_short)
                            : orEmpty(item.getExpRedeemDate()));
            helper.setText(R.id.item_order_today_earnings,
                    FinancialFormat.signedCurrency(item.getYesterdayEarnings()));
            helper.setTextColor(R.id.item_order_today_earnings, neutralTextColor);

            ShapeTextView reinvestBtn = helper.getView(R.id.item_order_btn_reinvest);
            ShapeTextView forceBtn = helper.getView(R.id.item_order_btn_force);
            ShapeTextView redeemBtn = helper.getView(R.id.item_order_btn_redeem);
            // All three buttons are hidden first because row views are recycled. Orders with a
            // status other than holding or matured, such as redeemed, keep none of them.
            reinvestBtn.setVisibility(View.GONE);
            forceBtn.setVisibility(View.GONE);
            redeemBtn.setVisibility(View.GONE);
            int orderStatus = item.getOrderStatus();
            if (orderStatus == STATUS_HOLDING) {
                if (item.getTermType() == TERM_FIXED) {
                    forceBtn.setVisibility(View.VISIBLE);
                    forceBtn.setOnClickListener(v -> showForceRedeemPopup(item, v));
                } else {
                    redeemBtn.setVisibility(View.VISIBLE);
                    redeemBtn.setText(R.string.financial_order_redeem);
                    redeemBtn.setOnClickListener(v -> showRedeemPopup(item, v));
                }
            } else if (orderStatus == STATUS_MATURED) {
                reinvestBtn.setVisibility(View.VISIBLE);
                reinvestBtn.setOnClickListener(v -> showReinvestPopup(item, v));
                redeemBtn.setVisibility(View.VISIBLE);
                redeemBtn.setText(R.string.financial_order_withdraw);
                redeemBtn.setOnClickListener(v -> showMaturedRedeemPopup(item, v));
            }
        }

        /**
         * Holding orders get the brand color; every other status gets the subtext color. The badge
         * background is derived from the same value.
         */
        public final int getStatusColor(int orderStatus) {
            if (orderStatus == STATUS_HOLDING) {
                return ContextCompat.getColor(FinancialOrdersFragment.this.getContext(), R.color.brand_skyaqua);
            }
            return ContextCompat.getColor(FinancialOrdersFragment.this.getContext(), R.color.text_subtext);
        }

        /**
         * Lets setText take nullable date strings and show them as blank.
         */
        private String orEmpty(String value) {
            return value == null ? "" : value;
        }

        @SensorsDataInstrumented
        public final void showRedeemPopup(FinancialOrderEntity item, View anchor) {
            XPopup.Builder builder = new XPopup.Builder(FinancialOrdersFragment.this.getContext());
            PopupInfo info = builder.popupInfo;
            // The redeem and force-redeem popups turn off view mode and automatic soft-keyboard
            // opening. The reinvest and withdraw popups set only the slide-from-bottom animation.
            info.isViewMode = false;
            info.autoOpenSoftInput = Boolean.FALSE;
            info.popupAnimation = PopupAnimation.TranslateFromBottom;
            BasePopupView popup = new FinancialRedeemBottomPopup(getAttachActivity(), item,
                    FinancialOrdersFragment.this::onActionDone);
            popup.popupInfo = builder.popupInfo;
            popup.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(anchor);
        }

        @SensorsDataInstrumented
        public final void showForceRedeemPopup(FinancialOrderEntity item, View anchor) {
            XPopup.Builder builder = new XPopup.Builder(FinancialOrdersFragment.this.getContext());
            PopupInfo info = builder.popupInfo;
            info.isViewMode = false;
            info.autoOpenSoftInput = Boolean.FALSE;
            info.popupAnimation = PopupAnimation.TranslateFromBottom;
            BasePopupView popup = new FinancialForceRedeemBottomPopup(getAttachActivity(), item,
                    FinancialOrdersFragment.this::onActionDone);
            popup.popupInfo = builder.popupInfo;
            popup.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(anchor);
        }

        @SensorsDataInstrumented
        public final void showReinvestPopup(FinancialOrderEntity item, View anchor) {
            // Each popup takes the builder's PopupInfo and receives onActionDone as its callback,
            // so finishing an action reloads this fragment.
            XPopup.Builder builder = new XPopup.Builder(FinancialOrdersFragment.this.getContext());
            builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            BasePopupView popup = new FinancialReinvestBottomPopup(getAttachActivity(), item,
                    FinancialOrdersFragment.this::onActionDone);
            popup.popupInfo = builder.popupInfo;
            popup.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(anchor);
        }

        @SensorsDataInstrumented
        public final void showMaturedRedeemPopup(FinancialOrderEntity item, View anchor) {
            XPopup.Builder builder = new XPopup.Builder(FinancialOrdersFragment.this.getContext());
            builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            BasePopupView popup = new FinancialMaturedRedeemBottomPopup(getAttachActivity(), item,
                    FinancialOrdersFragment.this::onActionDone);
            popup.popupInfo = builder.popupInfo;
            popup.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(anchor);
        }
    }

    /**
     * Reloads the first page, which also rebinds the tab count and summary, and asks the cached
     * account to refresh. It then tells the activity to refresh the other tab's count, since an
     * action here can change both tabs.
     */
    private void onActionDone() {
        mPageNo = 0;
        requestList();
        UserUtil.getInstance().refreshFinancialAccount();
        if (getAttachActivity() != null) {
            getAttachActivity().refreshOtherTabCount(mHoldingOnly);
        }
    }

    /**
     * Fetches only the total for this tab, using the same filters as requestList but one row and
     * no sum flag, and passes it to the activity. Failures and null bodies leave the tab count as
     * it was.
     */
    public void refreshTabCount() {
        FinancialOrderListApi api = new FinancialOrderListApi();
        api.setCurrent(1);
        api.setSize(1);
        if (mHoldingOnly) {
            api.setOrderStatus(Arrays.asList(STATUS_HOLDING, STATUS_MATURED));
        } else {
            if (mCurrentStatus != null && !TextUtils.isEmpty(mCurrentStatus.getValue())) {
                try {
                    api.setOrderStatus(new ArrayList<>(Arrays.asList(Integer.parseInt(mCurrentStatus.getValue()))));
                } catch (NumberFormatException ignored) {
                }
            }
            if (mTimeDays != TIME_ALL) {
                api.setOrderStart(LocalDateTime.now().minusDays(mTimeDays).toString("yyyy-MM-dd") + " 00:00:00");
                api.setOrderEnd(LocalDateTime.now().toString("yyyy-MM-dd") + " 23:59:59");
            }
        }
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<FinancialOrderListData>>(this) {
                    @Override
                    public void onSucceed(HttpData<FinancialOrderListData> data) {
                        FinancialOrderListData orderList = data == null ? null : data.getData();
                        // The activity may be gone by the time the reply arrives, so the count is
                        // passed on only while one is attached.
                        if (orderList != null && getAttachActivity() != null) {
                            getAttachActivity().updateTabCount(mHoldingOnly, orderList.getTotal());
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
}

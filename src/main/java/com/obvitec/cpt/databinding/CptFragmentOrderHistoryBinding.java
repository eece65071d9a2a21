/*
 * Binds the trade history screen: close-time, open-time and symbol filters with their text views,
 * a sort icon, the order list, its refresh layout, and two included summary headers. The inflate
 * methods create the layout and hand its root to bind. bind looks up the nine direct children by
 * ID in a fixed order. It then finds the two header roots and wraps each in its own binding class,
 * so the headers' inner views are reached through nested bindings, not through this class. A
 * missing ID at any step aborts with an exception naming that ID, and no partial binding is
 * returned.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** 历史交易（History） */
public final class CptFragmentOrderHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    // 平仓时间筛选
    @NonNull
    public final ShapeLinearLayout closeTimeFilter;
    /**
     * Text view of the close-time filter, bound separately from its row container.
     */
    @NonNull
    public final DrawableTextView closeTimeText;

    // 开仓时间筛选
    @NonNull
    public final ShapeLinearLayout openTimeFilter;
    /**
     * Text view of the open-time filter, bound separately from its row container.
     */
    @NonNull
    public final DrawableTextView openTimeText;

    // 列表 & 下拉刷新
    @NonNull
    public final ShapeRecyclerView orderRecycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    // 排序筛选
    @NonNull
    public final ImageView sortFilter;

    // 品种筛选
    @NonNull
    public final ShapeLinearLayout symbolFilter;
    /**
     * Text view of the symbol filter, bound separately from its row container.
     */
    @NonNull
    public final DrawableTextView symbolText;

    // 汇总头
    @NonNull
    public final CptOrderListLotsHeaderBinding totalLotsHeader;
    @NonNull
    public final CptOrderListProfitHeaderBinding totalProfitHeader;

    /**
     * The constructor assigns references without checks. Views supplied here directly do not go
     * through the ID validation in bind.
     */
    public CptFragmentOrderHistoryBinding(@NonNull LinearLayout rootView,
                                          @NonNull ShapeLinearLayout closeTimeFilter,
                                          @NonNull DrawableTextView closeTimeText,
                                          @NonNull ShapeLinearLayout openTimeFilter,
                                          @NonNull DrawableTextView openTimeText,
                                          @NonNull ShapeRecyclerView orderRecycler,
                                          @NonNull SmartRefreshLayout refreshLayout,
                                          @NonNull ImageView sortFilter,
                                          @NonNull ShapeLinearLayout symbolFilter,
                                          @NonNull DrawableTextView symbolText,
                                          @NonNull CptOrderListLotsHeaderBinding totalLotsHeader,
                                          @NonNull CptOrderListProfitHeaderBinding totalProfitHeader) {
        this.rootView = rootView;
        this.closeTimeFilter = closeTimeFilter;
        this.closeTimeText = closeTimeText;
        this.openTimeFilter = openTimeFilter;
        this.openTimeText = openTimeText;
        this.orderRecycler = orderRecycler;
        this.refreshLayout = refreshLayout;
        this.sortFilter = sortFilter;
        this.symbolFilter = symbolFilter;
        this.symbolText = symbolText;
        this.totalLotsHeader = totalLotsHeader;
        this.totalProfitHeader = totalProfitHeader;
    }

    /**
     * Same object as getRoot, typed as LinearLayout.
     */
    @NonNull public LinearLayout getRootLayout() { return rootView; }
    @Override @NonNull public View getRoot() { return rootView; }

    @NonNull
    public static CptFragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate, so layout_* attributes on the layout root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The root gets its layout params from parent without being attached, and addView attaches
        // it only when attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.cpt_fragment_order_history, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CptFragmentOrderHistoryBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception reports the first missing view.
        // Example: if both open_time_filter and order_recycler are absent, only open_time_filter
        // is named, because the block exits at the first null.
        int id;
        missingId:
        {
            // close_time_*
            id = R.id.close_time_filter;
            ShapeLinearLayout closeTimeFilter = ViewBindings.findChildViewById(rootView, id);
            if (closeTimeFilter == null) break missingId;

            id = R.id.close_time_text;
            DrawableTextView closeTimeText = ViewBindings.findChildViewById(rootView, id);
            if (closeTimeText == null) break missingId;

            // open_time_*
            id = R.id.open_time_filter;
            ShapeLinearLayout openTimeFilter = ViewBindings.findChildViewById(rootView, id);
            if (openTimeFilter == null) break missingId;

            id = R.id.open_time_text;
            DrawableTextView openTimeText = ViewBindings.findChildViewById(rootView, id);
            if (openTimeText == null) break missingId;

            // order_recycler
            id = R.id.order_recycler;
            ShapeRecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (orderRecycler == null) break missingId;

            // refresh_layout
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;

            // sort_filter
            id = R.id.sort_filter;
            ImageView sortFilter = ViewBindings.findChildViewById(rootView, id);
            if (sortFilter == null) break missingId;

            // symbol_*
            id = R.id.symbol_filter;
            ShapeLinearLayout symbolFilter = ViewBindings.findChildViewById(rootView, id);
            if (symbolFilter == null) break missingId;

            id = R.id.symbol_text;
            DrawableTextView symbolText = ViewBindings.findChildViewById(rootView, id);
            if (symbolText == null) break missingId;

            // 统计头：total_lots_header / total_profit_header
            id = R.id.total_lots_header;
            // The header is fetched as a plain View because its concrete type is left to the
            // nested binding, which receives this view as its root.
            View lotsHeaderV = ViewBindings.findChildViewById(rootView, id);
            if (lotsHeaderV == null) break missingId;
            // This nested bind call is not guarded here. Any exception it raises leaves this
            // method directly and does not go through the missingId path below.
            CptOrderListLotsHeaderBinding totalLotsHeader = CptOrderListLotsHeaderBinding.bind(lotsHeaderV);

            id = R.id.total_profit_header;
            View profitHeaderV = ViewBindings.findChildViewById(rootView, id);
            if (profitHeaderV == null) break missingId;
            CptOrderListProfitHeaderBinding totalProfitHeader = CptOrderListProfitHeaderBinding.bind(profitHeaderV);

            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            // This happens after every lookup and both nested binds have already run.
            return new CptFragmentOrderHistoryBinding(
                    (LinearLayout) rootView,
                    closeTimeFilter, closeTimeText,
                    openTimeFilter, openTimeText,
                    orderRecycler, refreshLayout, sortFilter,
                    symbolFilter, symbolText,
                    totalLotsHeader, totalProfitHeader
            );
        }
        // Turns the failing numeric ID into its resource name for the error message.
        String missingResName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResName));
    }
}

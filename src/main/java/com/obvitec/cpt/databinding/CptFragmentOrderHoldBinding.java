/*
 * Binds the open positions screen: an open-time filter, a symbol filter, a sort icon, the order
 * list with its refresh layout, and two included summary headers. It follows the same order as the
 * history binding but has no close-time filter. The inflate methods build the layout and pass the
 * root to bind. bind resolves seven direct children by ID, then wraps each header root in its own
 * binding. A failed lookup at any step throws, naming the first missing ID, so callers get either
 * a full binding or none.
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

/** 持仓订单（Hold） */
public final class CptFragmentOrderHoldBinding implements ViewBinding {
    /**
     * Root of the inflated layout, shared by getRoot and getRootLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    // 开仓时间筛选
    @NonNull
    public final ShapeLinearLayout openTimeFilter;
    /**
     * Text view belonging to the open-time filter row, held as its own field.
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
    @NonNull
    public final DrawableTextView symbolText;

    // 两个汇总头
    @NonNull
    public final CptOrderListLotsHeaderBinding totalLotsHeader;
    @NonNull
    public final CptOrderListProfitHeaderBinding totalProfitHeader;

    /**
     * The constructor stores references as given and validates nothing, unlike bind.
     */
    public CptFragmentOrderHoldBinding(@NonNull LinearLayout rootView,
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
    public static CptFragmentOrderHoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout_* attributes on the root are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentOrderHoldBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent supplies layout params without attaching the view. The root is added only when
        // attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.cpt_fragment_order_hold, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CptFragmentOrderHoldBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that a break reports the view that was absent.
        // Example: if symbol_text is missing, the name of R.id.symbol_text is reported, and the
        // header lookups never run.
        int id;
        missingId:
        {
            // open_time_filter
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

            // symbol_filter + symbol_text
            id = R.id.symbol_filter;
            ShapeLinearLayout symbolFilter = ViewBindings.findChildViewById(rootView, id);
            if (symbolFilter == null) break missingId;

            id = R.id.symbol_text;
            DrawableTextView symbolText = ViewBindings.findChildViewById(rootView, id);
            if (symbolText == null) break missingId;

            // 统计头 include
            id = R.id.total_lots_header;
            // The header is looked up as a plain View; its own binding decides the concrete type.
            View lotsHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (lotsHeaderView == null) break missingId;
            // Exceptions from the nested bind are not caught here. They propagate straight out of
            // this method, bypassing the missingId handling.
            CptOrderListLotsHeaderBinding totalLotsHeader = CptOrderListLotsHeaderBinding.bind(lotsHeaderView);

            id = R.id.total_profit_header;
            View profitHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (profitHeaderView == null) break missingId;
            CptOrderListProfitHeaderBinding totalProfitHeader = CptOrderListProfitHeaderBinding.bind(profitHeaderView);

            // The cast to LinearLayout throws ClassCastException if the layout root is another
            // type. It runs only after all lookups and both nested binds have finished.
            return new CptFragmentOrderHoldBinding(
                    (LinearLayout) rootView,
                    openTimeFilter, openTimeText,
                    orderRecycler, refreshLayout,
                    sortFilter,
                    symbolFilter, symbolText,
                    totalLotsHeader, totalProfitHeader
            );
        }
        // Reports the first missing view by resource name for a readable message.
        String missingResName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResName));
    }
}

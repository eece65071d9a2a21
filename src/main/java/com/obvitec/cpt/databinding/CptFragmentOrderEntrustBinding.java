/*
 * Binds the order screen made of a refresh layout, an order list, a sort icon, and symbol and time
 * filter rows, each row paired with its own DrawableTextView. The inflate methods build the layout
 * and pass it to bind. bind resolves the seven children by ID in a fixed sequence and constructs
 * the binding only when every lookup returns a view; otherwise it throws naming the first ID not
 * found. The binding holds references only; it does not set listeners or state on any view.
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

/** 委托订单（Pending） */
public final class CptFragmentOrderEntrustBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeRecyclerView orderRecycler;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library, bound by the same ID as the
     * other children.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    // 排序筛选
    @NonNull
    public final ImageView sortFilter;

    // 品种筛选
    @NonNull
    public final ShapeLinearLayout symbolFilter;

    /**
     * Label view belonging to the symbol filter row, held apart from the row itself.
     */
    @NonNull
    public final DrawableTextView symbolText;

    // 时间筛选
    @NonNull
    public final ShapeLinearLayout timeFilter;

    @NonNull
    public final DrawableTextView timeText;

    /**
     * Stores the given references without validation. Views passed here directly bypass the
     * missing-ID checks in bind.
     */
    public CptFragmentOrderEntrustBinding(@NonNull LinearLayout rootView,
                                          @NonNull ShapeRecyclerView orderRecycler,
                                          @NonNull SmartRefreshLayout refreshLayout,
                                          @NonNull ImageView sortFilter,
                                          @NonNull ShapeLinearLayout symbolFilter,
                                          @NonNull DrawableTextView symbolText,
                                          @NonNull ShapeLinearLayout timeFilter,
                                          @NonNull DrawableTextView timeText) {
        this.rootView = rootView;
        this.orderRecycler = orderRecycler;
        this.refreshLayout = refreshLayout;
        this.sortFilter = sortFilter;
        this.symbolFilter = symbolFilter;
        this.symbolText = symbolText;
        this.timeFilter = timeFilter;
        this.timeText = timeText;
    }

    /**
     * Same object as getRoot, typed as LinearLayout to spare callers a cast.
     */
    @NonNull public LinearLayout getRootLayout() { return rootView; }
    @Override @NonNull public View getRoot() { return rootView; }

    @NonNull
    public static CptFragmentOrderEntrustBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentOrderEntrustBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The false flag leaves attaching to the next line, so the root gets its layout params
        // from parent either way. A true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.cpt_fragment_order_entrust, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CptFragmentOrderEntrustBinding bind(@NonNull View rootView) {
        // Each ID is written to id just before its lookup, so after a break id names the view that
        // was missing. Example: if sort_filter is absent, the method reports R.id.sort_filter's
        // name and never looks up the symbol or time views.
        int id;
        missingId:
        {
            // order_recycler
            id = R.id.order_recycler;
            ShapeRecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (orderRecycler == null) break missingId;

            // refresh_layout（SmartRefreshLayout）
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;

            // sort_filter
            id = R.id.sort_filter;
            ImageView sortFilter = ViewBindings.findChildViewById(rootView, id);
            if (sortFilter == null) break missingId;

            // symbol_filter & symbol_text
            id = R.id.symbol_filter;
            ShapeLinearLayout symbolFilter = ViewBindings.findChildViewById(rootView, id);
            if (symbolFilter == null) break missingId;

            id = R.id.symbol_text;
            DrawableTextView symbolText = ViewBindings.findChildViewById(rootView, id);
            if (symbolText == null) break missingId;

            // time_filter & time_text
            id = R.id.time_filter;
            ShapeLinearLayout timeFilter = ViewBindings.findChildViewById(rootView, id);
            if (timeFilter == null) break missingId;

            id = R.id.time_text;
            DrawableTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) break missingId;

            // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
            // thrown after all seven lookups passed.
            return new CptFragmentOrderEntrustBinding(
                    (LinearLayout) rootView, orderRecycler, refreshLayout,
                    sortFilter, symbolFilter, symbolText, timeFilter, timeText
            );
        }
        // Reports the missing view by resource name rather than by numeric ID.
        String missingResName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResName));
    }
}

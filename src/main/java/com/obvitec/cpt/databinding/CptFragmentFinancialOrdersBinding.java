/*
 * Binds the views of the financial orders layout to typed fields, so a fragment can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child by id and fails fast, naming the
 * missing view's resource, when any lookup returns null. The resulting object holds only final
 * references, so it always reflects the tree it was bound to.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentFinancialOrdersBinding implements ViewBinding {
  /**
   * Same object that getRoot and getRootLayout return; bind casts the view it receives to
   * LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterRow;

  @NonNull
  public final RecyclerView ordersRecycler;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountLabel;

  @NonNull
  public final TextView totalEarnings;

  @NonNull
  public final TextView totalEarningsLabel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout statusFilter;

  @NonNull
  public final DrawableTextView statusText;

  @NonNull
  public final ShapeLinearLayout timeFilter;

  @NonNull
  public final DrawableTextView timeText;

  public CptFragmentFinancialOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterRow, @NonNull RecyclerView ordersRecycler,
      @NonNull TextView totalAmount, @NonNull TextView totalAmountLabel,
      @NonNull TextView totalEarnings, @NonNull TextView totalEarningsLabel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeLinearLayout statusFilter,
      @NonNull DrawableTextView statusText, @NonNull ShapeLinearLayout timeFilter,
      @NonNull DrawableTextView timeText) {
    this.rootView = rootView;
    this.filterRow = filterRow;
    this.ordersRecycler = ordersRecycler;
    this.totalAmount = totalAmount;
    this.totalAmountLabel = totalAmountLabel;
    this.totalEarnings = totalEarnings;
    this.totalEarningsLabel = totalEarningsLabel;
    this.refreshLayout = refreshLayout;
    this.statusFilter = statusFilter;
    this.statusText = statusText;
    this.timeFilter = timeFilter;
    this.timeText = timeText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentFinancialOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentFinancialOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater returns the
    // parent instead of the inflated view, and bind needs the layout's own root; the parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.cpt_fragment_financial_orders, parent, false);
    // When attaching, parent must be non-null; the root is added as the parent's last child before
    // any child lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentFinancialOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A break skips the return, so the code after this block runs only when a lookup failed, with
    // id still holding that view's id.
    missingId: {
      id = R.id.orders_filter_row;
      // findChildViewById searches the descendants of rootView, so a view nested inside another
      // container is still found.
      LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.orders_recycler;
      RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecycler == null) {
        break missingId;
      }

      id = R.id.orders_total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.orders_total_amount_label;
      TextView totalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabel == null) {
        break missingId;
      }

      id = R.id.orders_total_earnings;
      TextView totalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnings == null) {
        break missingId;
      }

      id = R.id.orders_total_earnings_label;
      TextView totalEarningsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsLabel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_filter;
      ShapeLinearLayout statusFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusFilter == null) {
        break missingId;
      }

      id = R.id.status_text;
      DrawableTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_filter;
      ShapeLinearLayout timeFilter = ViewBindings.findChildViewById(rootView, id);
      if (timeFilter == null) {
        break missingId;
      }

      id = R.id.time_text;
      DrawableTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout, for example a root
      // from a different layout.
      return new CptFragmentFinancialOrdersBinding((LinearLayout) rootView, filterRow, ordersRecycler,
          totalAmount, totalAmountLabel, totalEarnings, totalEarningsLabel, refreshLayout,
          statusFilter, statusText, timeFilter, timeText);
    }
    // Converts the numeric id to its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order-record list layout, which holds three filter rows, each with its own text view,
 * the record RecyclerView, and four text views for the total and profit figures. inflate creates
 * the tree from the layout resource and calls bind. bind checks that all eleven children exist
 * before building the holder, so a half-populated instance cannot come out of it. Filter rows and
 * texts are matched by the numeric suffix in their ids, from 1 to 3. The holder stores references
 * only; filling the list and totals is done by its callers.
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
import com.obvitec.cpt.R;

public final class CptFragmentParentCenterOrderRecordListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Container for the first filter; its label is filter1Text, found through the id with the same
   * suffix.
   */
  @NonNull
  public final ShapeLinearLayout filter1Layout;

  @NonNull
  public final ShapeLinearLayout filter2Layout;

  @NonNull
  public final ShapeLinearLayout filter3Layout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView filter1Text;

  @NonNull
  public final TextView filter2Text;

  @NonNull
  public final TextView filter3Text;

  @NonNull
  public final TextView profitValueText;

  @NonNull
  public final TextView totalLabelText;

  @NonNull
  public final TextView totalProfitLabelText;

  @NonNull
  public final TextView totalValueText;

  /**
   * Performs no checks of its own; the non-null guarantee comes from bind, so code that calls this
   * constructor directly must supply valid views itself.
   */
  public CptFragmentParentCenterOrderRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout filter1Layout, @NonNull ShapeLinearLayout filter2Layout,
      @NonNull ShapeLinearLayout filter3Layout, @NonNull RecyclerView recordList,
      @NonNull TextView filter1Text, @NonNull TextView filter2Text, @NonNull TextView filter3Text,
      @NonNull TextView profitValueText, @NonNull TextView totalLabelText,
      @NonNull TextView totalProfitLabelText, @NonNull TextView totalValueText) {
    this.rootView = rootView;
    this.filter1Layout = filter1Layout;
    this.filter2Layout = filter2Layout;
    this.filter3Layout = filter3Layout;
    this.recordList = recordList;
    this.filter1Text = filter1Text;
    this.filter2Text = filter2Text;
    this.filter3Text = filter3Text;
    this.profitValueText = profitValueText;
    this.totalLabelText = totalLabelText;
    this.totalProfitLabelText = totalProfitLabelText;
    this.totalValueText = totalValueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as the concrete LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptFragmentParentCenterOrderRecordListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentParentCenterOrderRecordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attachToRoot is false; adding to
    // parent is done explicitly below when attachToParent is set.
    View root = inflater.inflate(R.layout.cpt_fragment_parent_center_order_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentParentCenterOrderRecordListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.row_order_record_filter_1;
      ShapeLinearLayout filter1Layout = ViewBindings.findChildViewById(rootView, id);
      if (filter1Layout == null) {
        break missingId;
      }

      id = R.id.row_order_record_filter_2;
      ShapeLinearLayout filter2Layout = ViewBindings.findChildViewById(rootView, id);
      if (filter2Layout == null) {
        break missingId;
      }

      id = R.id.row_order_record_filter_3;
      ShapeLinearLayout filter3Layout = ViewBindings.findChildViewById(rootView, id);
      if (filter3Layout == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of id names (row, then rv, then tv), not field
      // order. If both tv_order_record_filter_2 and tv_order_record_total_value are missing, only
      // filter_2 is reported, because the search stops at the first gap.
      id = R.id.rv_order_record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_order_record_filter_1;
      TextView filter1Text = ViewBindings.findChildViewById(rootView, id);
      if (filter1Text == null) {
        break missingId;
      }

      id = R.id.tv_order_record_filter_2;
      TextView filter2Text = ViewBindings.findChildViewById(rootView, id);
      if (filter2Text == null) {
        break missingId;
      }

      id = R.id.tv_order_record_filter_3;
      TextView filter3Text = ViewBindings.findChildViewById(rootView, id);
      if (filter3Text == null) {
        break missingId;
      }

      // The four figure text views are checked in the same all-or-nothing way as the filters; a
      // layout that lacks any one of them cannot be bound.
      id = R.id.tv_order_record_profit_value;
      TextView profitValueText = ViewBindings.findChildViewById(rootView, id);
      if (profitValueText == null) {
        break missingId;
      }

      id = R.id.tv_order_record_total_label;
      TextView totalLabelText = ViewBindings.findChildViewById(rootView, id);
      if (totalLabelText == null) {
        break missingId;
      }

      id = R.id.tv_order_record_total_profit_label;
      TextView totalProfitLabelText = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitLabelText == null) {
        break missingId;
      }

      id = R.id.tv_order_record_total_value;
      TextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed; the argument order must match the
      // constructor's parameter list, since several parameters share the TextView type and a swap
      // would still compile.
      return new CptFragmentParentCenterOrderRecordListBinding((LinearLayout) rootView,
          filter1Layout, filter2Layout, filter3Layout, recordList, filter1Text, filter2Text,
          filter3Text, profitValueText, totalLabelText, totalProfitLabelText, totalValueText);
    }
    // Builds the message from the resource name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

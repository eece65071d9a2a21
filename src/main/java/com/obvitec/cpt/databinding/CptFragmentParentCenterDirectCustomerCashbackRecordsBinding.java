/*
 * Wraps the inflated cashback-records layout and exposes its date-filter row, the date text and
 * the record list as typed fields. Callers either go through inflate, which builds the view tree
 * and then calls bind, or call bind on a tree they already have. bind resolves each required child
 * by id and either builds the holder or throws, so every instance that bind returns has all fields
 * set.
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

public final class CptFragmentParentCenterDirectCustomerCashbackRecordsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout filterDateLayout;

  @NonNull
  public final RecyclerView recordsList;

  @NonNull
  public final TextView filterDateText;

  public CptFragmentParentCenterDirectCustomerCashbackRecordsBinding(
      @NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout filterDateLayout,
      @NonNull RecyclerView recordsList,
      @NonNull TextView filterDateText) {
    this.rootView = rootView;
    this.filterDateLayout = filterDateLayout;
    this.recordsList = recordsList;
    this.filterDateText = filterDateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptFragmentParentCenterDirectCustomerCashbackRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentParentCenterDirectCustomerCashbackRecordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without attaching; attaching happens separately below, and only when requested.
    View root = inflater.inflate(R.layout.cpt_fragment_parent_center_direct_customer_cashback_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentParentCenterDirectCustomerCashbackRecordsBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup writes id before testing its result, so breaking out leaves id holding the first
    // child that was not found; lookups stop at that first miss.
    missingId: {
      id = R.id.row_cashback_records_date_filter;
      ShapeLinearLayout filterDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterDateLayout == null) {
        break missingId;
      }

      id = R.id.rv_parent_center_cashback_records;
      RecyclerView recordsList = ViewBindings.findChildViewById(rootView, id);
      if (recordsList == null) {
        break missingId;
      }

      id = R.id.tv_cashback_records_filter_date;
      TextView filterDateText = ViewBindings.findChildViewById(rootView, id);
      if (filterDateText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another view type fails here
      // with ClassCastException rather than with the missing-id message.
      return new CptFragmentParentCenterDirectCustomerCashbackRecordsBinding((LinearLayout) rootView,
          filterDateLayout, recordsList, filterDateText);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds one final field per required view of the cpt_fragment_bill layout: a RecyclerView, a
 * SmartRefreshLayout, and three ShapeLinearLayout views, each paired with a DrawableTextView
 * (state, time, type). Both inflate overloads build the view tree from the layout and pass its
 * root to bind. bind looks up every child by id in a fixed order, then either returns a filled
 * binding or throws, naming the first id it could not find. getRoot and getRootLayout return the
 * same LinearLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentBillBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so this is that
   * same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView billRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout stateFilter;

  @NonNull
  public final DrawableTextView stateText;

  @NonNull
  public final ShapeLinearLayout timeFilter;

  @NonNull
  public final DrawableTextView timeText;

  @NonNull
  public final ShapeLinearLayout typeFilter;

  @NonNull
  public final DrawableTextView typeText;

  public CptFragmentBillBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView billRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeLinearLayout stateFilter,
      @NonNull DrawableTextView stateText, @NonNull ShapeLinearLayout timeFilter,
      @NonNull DrawableTextView timeText, @NonNull ShapeLinearLayout typeFilter,
      @NonNull DrawableTextView typeText) {
    this.rootView = rootView;
    this.billRecycler = billRecycler;
    this.refreshLayout = refreshLayout;
    this.stateFilter = stateFilter;
    this.stateText = stateText;
    this.timeFilter = timeFilter;
    this.timeText = timeText;
    this.typeFilter = typeFilter;
    this.typeText = typeText;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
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
  public static CptFragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentBillBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the throw below
    // runs only when a view is missing. Lookups run in alphabetical order of id name and stop at
    // the first miss.
    missingId: {
      id = R.id.bill_recycler;
      RecyclerView billRecycler = ViewBindings.findChildViewById(rootView, id);
      if (billRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_filter;
      ShapeLinearLayout stateFilter = ViewBindings.findChildViewById(rootView, id);
      if (stateFilter == null) {
        break missingId;
      }

      id = R.id.state_text;
      DrawableTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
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

      id = R.id.type_filter;
      ShapeLinearLayout typeFilter = ViewBindings.findChildViewById(rootView, id);
      if (typeFilter == null) {
        break missingId;
      }

      id = R.id.type_text;
      DrawableTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CptFragmentBillBinding((LinearLayout) rootView, billRecycler, refreshLayout,
          stateFilter, stateText, timeFilter, timeText, typeFilter, typeText);
    }
    // For example, if bill_recycler and refresh_layout are found but state_filter is not, id still
    // holds R.id.state_filter here. getResourceName then gives its full package:id/state_filter
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

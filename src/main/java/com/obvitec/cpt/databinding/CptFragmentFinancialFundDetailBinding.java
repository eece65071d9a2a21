/*
 * Holds typed references to the views of layout cpt_fragment_financial_fund_detail: a LinearLayout
 * root, a RecyclerView, a SmartRefreshLayout and two ShapeLinearLayout containers, each paired
 * with a DrawableTextView. Both inflate overloads end in bind, which looks up every child by id in
 * a fixed order and builds an instance only when all six are found. If any is absent it throws,
 * naming the first missing id. Every field is final and set once in the constructor, so an
 * instance stays tied to the view tree it was bound from.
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

public final class CptFragmentFinancialFundDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recordsRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout timeFilter;

  @NonNull
  public final DrawableTextView timeText;

  @NonNull
  public final ShapeLinearLayout typeFilter;

  @NonNull
  public final DrawableTextView typeText;

  public CptFragmentFinancialFundDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recordsRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShapeLinearLayout timeFilter, @NonNull DrawableTextView timeText,
      @NonNull ShapeLinearLayout typeFilter, @NonNull DrawableTextView typeText) {
    this.rootLayout = rootLayout;
    this.recordsRecycler = recordsRecycler;
    this.refreshLayout = refreshLayout;
    this.timeFilter = timeFilter;
    this.timeText = timeText;
    this.typeFilter = typeFilter;
    this.typeText = typeText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view as getRootLayout, which is the view bind received, so the ViewBinding
    // contract and the typed getter cannot disagree.
    return rootLayout;
  }

  @NonNull
  public static CptFragmentFinancialFundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentFinancialFundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build layout params from that
    // parent without attaching. Attachment then happens only on request. With attachToParent true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.cpt_fragment_financial_fund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentFinancialFundDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // failed. For example, if time_filter and type_text are both absent, the search stops at
    // time_filter, and only that id is reported.
    missingId: {
      id = R.id.records_recycler;
      RecyclerView recordsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recordsRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The root is not searched for by id; it is cast directly. A root that is not a LinearLayout
      // therefore fails with ClassCastException here, not with the missing-view error below.
      return new CptFragmentFinancialFundDetailBinding((LinearLayout) rootView, recordsRecycler,
          refreshLayout, timeFilter, timeText, typeFilter, typeText);
    }
    // Reached only through a break. getResourceName returns a package:type/entry string, so the
    // message ends with something like ":id/records_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

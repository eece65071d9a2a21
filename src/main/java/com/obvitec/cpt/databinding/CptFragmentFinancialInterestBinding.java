/*
 * Gives typed access to the views of layout cpt_fragment_financial_interest: a LinearLayout root
 * plus eight children. These are three ShapeLinearLayout containers, each with a DrawableTextView,
 * a RecyclerView and a SmartRefreshLayout. Callers get an instance from inflate or bind; inflate
 * only produces the view tree and delegates to bind. bind resolves each child by id, one after
 * another, and either returns a fully populated instance or throws. No instance ever exists with a
 * null field.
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

public final class CptFragmentFinancialInterestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout productFilter;

  @NonNull
  public final DrawableTextView productText;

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

  public CptFragmentFinancialInterestBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShapeLinearLayout productFilter, @NonNull DrawableTextView productText,
      @NonNull RecyclerView recordsRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShapeLinearLayout timeFilter, @NonNull DrawableTextView timeText,
      @NonNull ShapeLinearLayout typeFilter, @NonNull DrawableTextView typeText) {
    this.rootLayout = rootLayout;
    this.productFilter = productFilter;
    this.productText = productText;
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
    // Hands back the view that was passed to bind. It is the same object getRootLayout returns,
    // typed only as View.
    return rootLayout;
  }

  @NonNull
  public static CptFragmentFinancialInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root's layout params are then
    // whatever the inflater produces without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentFinancialInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching even when parent is given, while still
    // letting parent shape the layout params. addView below does the attaching only if requested.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_financial_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static CptFragmentFinancialInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as a single exit for any failed lookup. Because id is reassigned just
    // before each search, its value at the break identifies the culprit. If product_text and
    // refresh_layout are both missing, the error names product_text, since it is checked second
    // and refresh_layout fourth.
    missingId: {
      id = R.id.product_filter;
      ShapeLinearLayout productFilter = ViewBindings.findChildViewById(rootView, id);
      if (productFilter == null) {
        break missingId;
      }

      id = R.id.product_text;
      DrawableTextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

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

      // Only reached when all eight lookups succeeded. The root is cast straight to LinearLayout,
      // so a root of another type throws ClassCastException instead of the missing-view error.
      return new CptFragmentFinancialInterestBinding((LinearLayout) rootView, productFilter,
          productText, recordsRecycler, refreshLayout, timeFilter, timeText, typeFilter, typeText);
    }
    // The resource name has package:type/entry form, so a missing product_filter yields a message
    // ending in ":id/product_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

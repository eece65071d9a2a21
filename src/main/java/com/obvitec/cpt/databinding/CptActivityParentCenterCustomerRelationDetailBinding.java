/*
 * Gives typed, final references to the root and eight child views of the
 * cpt_activity_parent_center_customer_relation_detail layout. Either inflate overload inflates
 * that layout and passes the resulting root to bind, and bind can also be called on a root built
 * elsewhere. bind looks up each child by id and passes them with the root to the constructor only
 * when every one is found, so an instance built this way never holds a null view. A root without
 * any one of the eight ids makes bind throw instead of returning a binding.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 *ParentCenterCustomerRelationDetail的布局显示界面
 */
public final class CptActivityParentCenterCustomerRelationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout rowParentCenterDetailSearch;

  @NonNull
  public final RecyclerView rvParentCenterDetailChildren;

  @NonNull
  public final RecyclerView rvParentCenterDetailUpPath;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetailAccountChip;

  @NonNull
  public final TextView tvDetailBusinessChip;

  @NonNull
  public final TextView tvDetailCurrencyChip;

  @NonNull
  public final TextView tvParentCenterDetailSectionTitle;

  /**
   * Stores its arguments as given without checking them; the lookups and the root cast that
   * guarantee non-null views of the right types happen only in bind.
   */
  public CptActivityParentCenterCustomerRelationDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShapeLinearLayout rowParentCenterDetailSearch,
      @NonNull RecyclerView rvParentCenterDetailChildren,
      @NonNull RecyclerView rvParentCenterDetailUpPath, @NonNull TitleBar titleBar,
      @NonNull TextView tvDetailAccountChip, @NonNull TextView tvDetailBusinessChip,
      @NonNull TextView tvDetailCurrencyChip, @NonNull TextView tvParentCenterDetailSectionTitle) {
    this.rootLayout = rootLayout;
    this.rowParentCenterDetailSearch = rowParentCenterDetailSearch;
    this.rvParentCenterDetailChildren = rvParentCenterDetailChildren;
    this.rvParentCenterDetailUpPath = rvParentCenterDetailUpPath;
    this.titleBar = titleBar;
    this.tvDetailAccountChip = tvDetailAccountChip;
    this.tvDetailBusinessChip = tvDetailBusinessChip;
    this.tvDetailCurrencyChip = tvDetailCurrencyChip;
    this.tvParentCenterDetailSectionTitle = tvParentCenterDetailSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityParentCenterCustomerRelationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout attributes have no container to build
    // layout params from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityParentCenterCustomerRelationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params,
    // but the inflater then returns the inflated root rather than the parent, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.cpt_activity_parent_center_customer_relation_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityParentCenterCustomerRelationDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // not found; for example, if title_bar is missing, id equals R.id.title_bar and the three
    // chips are never looked up.
    missingId: {
      id = R.id.row_parent_center_detail_search;
      ShapeLinearLayout rowParentCenterDetailSearch = ViewBindings.findChildViewById(rootView, id);
      if (rowParentCenterDetailSearch == null) {
        break missingId;
      }

      id = R.id.rv_parent_center_detail_children;
      RecyclerView rvParentCenterDetailChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvParentCenterDetailChildren == null) {
        break missingId;
      }

      id = R.id.rv_parent_center_detail_up_path;
      RecyclerView rvParentCenterDetailUpPath = ViewBindings.findChildViewById(rootView, id);
      if (rvParentCenterDetailUpPath == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_detail_account_chip;
      TextView tvDetailAccountChip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAccountChip == null) {
        break missingId;
      }

      id = R.id.tv_detail_business_chip;
      TextView tvDetailBusinessChip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBusinessChip == null) {
        break missingId;
      }

      id = R.id.tv_detail_currency_chip;
      TextView tvDetailCurrencyChip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCurrencyChip == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_detail_section_title;
      TextView tvParentCenterDetailSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterDetailSectionTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout; the argument
      // order must match the constructor, because several views share the TextView or RecyclerView
      // type and a swap would still compile.
      return new CptActivityParentCenterCustomerRelationDetailBinding((LinearLayout) rootView,
          rowParentCenterDetailSearch, rvParentCenterDetailChildren, rvParentCenterDetailUpPath,
          titleBar, tvDetailAccountChip, tvDetailBusinessChip, tvDetailCurrencyChip,
          tvParentCenterDetailSectionTitle);
    }
    // getResourceName gives the package-qualified name, such as one ending in :id/title_bar, and
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the close-positions layout, so callers reach each widget
 * without their own id lookups. Either inflate overload turns the layout resource into a view tree
 * and hands its root to bind. bind resolves seventeen child views by id and builds the instance
 * through the constructor. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * LinearLayout and every id is found below it. Once built, the binding only keeps the final
 * references it was given and does no further lookups.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptActivityClosePositionsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object both getRootLayout and getRoot return; bind casts
   * it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView bitchCloseBtn;

  @NonNull
  public final ShapeTextView chipDirection;

  @NonNull
  public final ShapeTextView chipPl;

  @NonNull
  public final ShapeTextView chipSymbol;

  @NonNull
  public final RecyclerView closePositionRecycler;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView exceptProfitLoss;

  @NonNull
  public final LinearLayout filterChipLl;

  @NonNull
  public final ShapeCheckBox itemCheckbox;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView ivSelectAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectedCountValue;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView totalCountValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unit;

  /**
   * Only copies each reference into its final field, with no lookup or null check of its own, so
   * bind is the path that makes sure every argument was actually found.
   */
  public CptActivityClosePositionsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView bitchCloseBtn, @NonNull ShapeTextView chipDirection,
      @NonNull ShapeTextView chipPl, @NonNull ShapeTextView chipSymbol,
      @NonNull RecyclerView closePositionRecycler, @NonNull TextView divider,
      @NonNull TextView exceptProfitLoss, @NonNull LinearLayout filterChipLl,
      @NonNull ShapeCheckBox itemCheckbox, @NonNull AppCompatImageView ivBack,
      @NonNull TextView ivSelectAll, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView selectedCountValue, @NonNull Toolbar tbTitle,
      @NonNull TextView totalCountValue, @NonNull TextView tvTitle, @NonNull TextView unit) {
    this.rootView = rootView;
    this.bitchCloseBtn = bitchCloseBtn;
    this.chipDirection = chipDirection;
    this.chipPl = chipPl;
    this.chipSymbol = chipSymbol;
    this.closePositionRecycler = closePositionRecycler;
    this.divider = divider;
    this.exceptProfitLoss = exceptProfitLoss;
    this.filterChipLl = filterChipLl;
    this.itemCheckbox = itemCheckbox;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.refreshLayout = refreshLayout;
    this.selectedCountValue = selectedCountValue;
    this.tbTitle = tbTitle;
    this.totalCountValue = totalCountValue;
    this.tvTitle = tvTitle;
    this.unit = unit;
  }

  /**
   * Returns the root already typed as LinearLayout, sparing callers the cast that getRoot's View
   * return type would need.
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

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the layout_
   * attributes on the layout's root element are dropped.
   */
  @NonNull
  public static CptActivityClosePositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityClosePositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so bind receives the inflated root itself
    // rather than the parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.cpt_activity_close_positions, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityClosePositionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id.
    int id;
    // id is declared outside the block so the code after it still knows which lookup failed.
    // Lookups run in this order and stop at the first miss. For example, if bitch_close_btn is
    // found but chip_direction is not, the block exits with id equal to R.id.chip_direction and
    // none of the later ids are checked.
    missingId: {
      id = R.id.bitch_close_btn;
      ShapeTextView bitchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bitchCloseBtn == null) {
        break missingId;
      }

      id = R.id.chip_direction;
      ShapeTextView chipDirection = ViewBindings.findChildViewById(rootView, id);
      if (chipDirection == null) {
        break missingId;
      }

      id = R.id.chip_pl;
      ShapeTextView chipPl = ViewBindings.findChildViewById(rootView, id);
      if (chipPl == null) {
        break missingId;
      }

      id = R.id.chip_symbol;
      ShapeTextView chipSymbol = ViewBindings.findChildViewById(rootView, id);
      if (chipSymbol == null) {
        break missingId;
      }

      id = R.id.close_position_recycler;
      RecyclerView closePositionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (closePositionRecycler == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.except_profit_loss;
      TextView exceptProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (exceptProfitLoss == null) {
        break missingId;
      }

      id = R.id.filter_chip_ll;
      LinearLayout filterChipLl = ViewBindings.findChildViewById(rootView, id);
      if (filterChipLl == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      ShapeCheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      TextView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selected_count_value;
      TextView selectedCountValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountValue == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.total_count_value;
      TextView totalCountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCountValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast still throws
      // ClassCastException if the given root is not a LinearLayout, even with every child present.
      return new CptActivityClosePositionsBinding((LinearLayout) rootView, bitchCloseBtn,
          chipDirection, chipPl, chipSymbol, closePositionRecycler, divider, exceptProfitLoss,
          filterChipLl, itemCheckbox, ivBack, ivSelectAll, refreshLayout, selectedCountValue,
          tbTitle, totalCountValue, tvTitle, unit);
    }
    // Turns the failed numeric id into its resource name, so the message ends in a name of the
    // form package:id/chip_direction rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

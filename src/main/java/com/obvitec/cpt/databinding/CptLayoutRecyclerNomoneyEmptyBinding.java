/*
 * Binds a layout whose LinearLayout root contains two required ShapeLinearLayout children. bind
 * casts the root first, then looks up each child in turn, and builds the binding only when both
 * are found. The inflate overloads just build the tree and delegate to bind.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptLayoutRecyclerNomoneyEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view as rootView; the constructor takes it second, ahead of the two buttons.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeLinearLayout nomoneyRechargeBtn;

  @NonNull
  public final ShapeLinearLayout nomoneyTradeBtn;

  public CptLayoutRecyclerNomoneyEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ShapeLinearLayout nomoneyRechargeBtn,
      @NonNull ShapeLinearLayout nomoneyTradeBtn) {
    this.rootView = rootView;
    this.root = root;
    this.nomoneyRechargeBtn = nomoneyRechargeBtn;
    this.nomoneyTradeBtn = nomoneyTradeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutRecyclerNomoneyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerNomoneyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_layout_recycler_nomoney_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerNomoneyEmptyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when children are missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.nomoney_recharge_btn;
      ShapeLinearLayout nomoneyRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (nomoneyRechargeBtn == null) {
        break missingId;
      }

      // id is reassigned before each lookup and lookups stop at the first missing child. So if the
      // recharge lookup passes and this one fails, the error names nomoney_trade_btn.
      id = R.id.nomoney_trade_btn;
      ShapeLinearLayout nomoneyTradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (nomoneyTradeBtn == null) {
        break missingId;
      }

      return new CptLayoutRecyclerNomoneyEmptyBinding((LinearLayout) rootView, root,
          nomoneyRechargeBtn, nomoneyTradeBtn);
    }
    // Only the first missing id is reported: with both children absent, the message names
    // nomoney_recharge_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

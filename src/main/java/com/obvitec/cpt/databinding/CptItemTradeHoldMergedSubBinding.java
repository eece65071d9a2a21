/*
 * Connects the views of the cpt_item_trade_hold_merged_sub layout to typed final fields. inflate
 * builds the layout and passes its root to bind, or a caller calls bind on a root it already has.
 * bind finds eight children by id, throws on the first one absent, and casts the root to
 * ShapeLinearLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/** Binding for merged item sub-item */
public final class CptItemTradeHoldMergedSubBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView subCloseAll;

  @NonNull
  public final ShapeTextView subClosePart;

  @NonNull
  public final TextView subDetailLine;

  /**
   * A ShapeTextView, so the view under sub_direction must be of that class.
   */
  @NonNull
  public final ShapeTextView subDirection;

  @NonNull
  public final TextView subProfitLoss;

  /**
   * Typed as ImageView, so the view with the sub_share id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView subShare;

  @NonNull
  public final ShapeTextView subStopPlButton;

  @NonNull
  public final TextView subTicket;

  @NonNull
  public static CptItemTradeHoldMergedSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root by hand when attachToParent is true; parent must then
   * be non-null, or addView throws.
   */
  @NonNull
  public static CptItemTradeHoldMergedSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_trade_hold_merged_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing child throws with the root already in parent.
    return bind(root);
  }

  public CptItemTradeHoldMergedSubBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView subCloseAll, @NonNull ShapeTextView subClosePart,
      @NonNull TextView subDetailLine, @NonNull ShapeTextView subDirection,
      @NonNull TextView subProfitLoss, @NonNull ImageView subShare,
      @NonNull ShapeTextView subStopPlButton, @NonNull TextView subTicket) {
    this.rootView = rootView;
    this.subCloseAll = subCloseAll;
    this.subClosePart = subClosePart;
    this.subDetailLine = subDetailLine;
    this.subDirection = subDirection;
    this.subProfitLoss = subProfitLoss;
    this.subShare = subShare;
    this.subStopPlButton = subStopPlButton;
    this.subTicket = subTicket;
  }

  /**
   * Looks children up in the order below, setting id first so that a null result reports that id.
   * For example, without sub_share the first five lookups succeed and the sixth breaks out, naming
   * sub_share.
   */
  @NonNull
  public static CptItemTradeHoldMergedSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sub_close_all;
      ShapeTextView subCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (subCloseAll == null) {
        break missingId;
      }

      id = R.id.sub_close_part;
      ShapeTextView subClosePart = ViewBindings.findChildViewById(rootView, id);
      if (subClosePart == null) {
        break missingId;
      }

      id = R.id.sub_detail_line;
      TextView subDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (subDetailLine == null) {
        break missingId;
      }

      id = R.id.sub_direction;
      ShapeTextView subDirection = ViewBindings.findChildViewById(rootView, id);
      if (subDirection == null) {
        break missingId;
      }

      id = R.id.sub_profit_loss;
      TextView subProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (subProfitLoss == null) {
        break missingId;
      }

      id = R.id.sub_share;
      ImageView subShare = ViewBindings.findChildViewById(rootView, id);
      if (subShare == null) {
        break missingId;
      }

      id = R.id.sub_stop_pl_button;
      ShapeTextView subStopPlButton = ViewBindings.findChildViewById(rootView, id);
      if (subStopPlButton == null) {
        break missingId;
      }

      id = R.id.sub_ticket;
      TextView subTicket = ViewBindings.findChildViewById(rootView, id);
      if (subTicket == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ShapeLinearLayout.
      return new CptItemTradeHoldMergedSubBinding((ShapeLinearLayout) rootView, subCloseAll,
          subClosePart, subDetailLine, subDirection, subProfitLoss, subShare, subStopPlButton,
          subTicket);
    }
    // getResourceName gives the full package:type/entry name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed so callers need no cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

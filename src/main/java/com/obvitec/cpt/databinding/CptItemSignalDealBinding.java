/*
 * Binds the cpt_item_signal_deal layout: a ShapeLinearLayout root with five required children, one
 * of them an AppCompatTextView. The inflate overloads produce the row and pass it to bind. bind
 * fetches the children by id, casts each to its field type and either builds the binding or throws
 * NullPointerException for the first absent id. The binding keeps no other state, so it stays
 * valid only as long as the view tree is used.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemSignalDealBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView direction;

  @NonNull
  public final TextView hold;

  @NonNull
  public final AppCompatTextView profit;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView volume;

  /**
   * Stores each view as passed. Argument order follows the lookup order in bind, and since hold,
   * symbol and volume share the TextView type, swapping them would still compile.
   */
  public CptItemSignalDealBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView direction, @NonNull TextView hold, @NonNull AppCompatTextView profit,
      @NonNull TextView symbol, @NonNull TextView volume) {
    this.rootView = rootView;
    this.direction = direction;
    this.hold = hold;
    this.profit = profit;
    this.symbol = symbol;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemSignalDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSignalDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the row is returned detached even when parent is given; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.cpt_item_signal_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSignalDealBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_deal_direction;
      ShapeTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.tv_deal_hold;
      TextView hold = ViewBindings.findChildViewById(rootView, id);
      if (hold == null) {
        break missingId;
      }

      id = R.id.tv_deal_profit;
      // Requires the view under tv_deal_profit to be an AppCompatTextView or subclass, unlike its
      // neighbours, which may be any TextView.
      AppCompatTextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.tv_deal_symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_deal_volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new CptItemSignalDealBinding((ShapeLinearLayout) rootView, direction, hold, profit,
          symbol, volume);
    }
    // When, for instance, only tv_deal_volume is missing, id still holds it here and the message
    // ends with id/tv_deal_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

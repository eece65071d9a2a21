/*
 * Binds the cpt_item_signal_position layout: a LinearLayout root with two text views and two bar
 * views. Both inflate overloads end in bind, which finds the four children by id. bind either
 * builds the binding or throws NullPointerException naming the first missing one. The bar pair is
 * typed loosely: the fill must be a ShapeView, the rest may be any View.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;

public final class CptItemSignalPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final TextView positionSymbol;

  @NonNull
  public final ShapeView barFill;

  /**
   * Declared as plain View, so any view class under view_bar_rest passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View barRest;

  /**
   * Takes the views as passed; nulls are only excluded when construction goes through bind.
   */
  public CptItemSignalPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView ratio,
      @NonNull TextView positionSymbol, @NonNull ShapeView barFill, @NonNull View barRest) {
    this.rootView = rootView;
    this.ratio = ratio;
    this.positionSymbol = positionSymbol;
    this.barFill = barFill;
    this.barRest = barRest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemSignalPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSignalPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row itself, since attachToRoot is always false; attaching happens below
    // only when requested.
    View root = inflater.inflate(R.layout.cpt_item_signal_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSignalPositionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order is ratio, symbol, fill, rest; with the ratio and fill both missing,
      // tv_position_ratio is the one reported.
      id = R.id.tv_position_ratio;
      TextView ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.tv_position_symbol;
      TextView positionSymbol = ViewBindings.findChildViewById(rootView, id);
      if (positionSymbol == null) {
        break missingId;
      }

      id = R.id.view_bar_fill;
      ShapeView barFill = ViewBindings.findChildViewById(rootView, id);
      if (barFill == null) {
        break missingId;
      }

      id = R.id.view_bar_rest;
      View barRest = ViewBindings.findChildViewById(rootView, id);
      if (barRest == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass, otherwise this cast throws
      // ClassCastException.
      return new CptItemSignalPositionBinding((LinearLayout) rootView, ratio, positionSymbol,
          barFill, barRest);
    }
    // getResourceName gives the full package:id/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

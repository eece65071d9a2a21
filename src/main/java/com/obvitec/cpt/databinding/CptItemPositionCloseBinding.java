/*
 * Holds typed references to the eight child views of the position close item layout, including a
 * ShapeCheckBox, and to its ShapeLinearLayout root. Both inflate overloads route through bind,
 * which finds each view by id in constructor order. It builds the instance only once all eight are
 * present; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemPositionCloseBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * bind looks this up under item_checkbox; a view of another class there throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShapeCheckBox checkbox;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final ShapeTextView direction;

  @NonNull
  public final TextView positionSymbol;

  @NonNull
  public final TextView profitLoss;

  @NonNull
  public final TextView ticket;

  /**
   * Four parameters are TextViews, so swapped arguments compile and land in the wrong fields; bind
   * passes them in field order.
   */
  public CptItemPositionCloseBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView amount,
      @NonNull ShapeCheckBox checkbox, @NonNull TextView cost, @NonNull TextView currentPrice,
      @NonNull ShapeTextView direction, @NonNull TextView positionSymbol,
      @NonNull TextView profitLoss, @NonNull TextView ticket) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkbox = checkbox;
    this.cost = cost;
    this.currentPrice = currentPrice;
    this.direction = direction;
    this.positionSymbol = positionSymbol;
    this.profitLoss = profitLoss;
    this.ticket = ticket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptItemPositionCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemPositionCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout attributes, because false keeps the inflater from
    // attaching it.
    View root = inflater.inflate(R.layout.cpt_item_position_close, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemPositionCloseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.item_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      ShapeCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.item_current_price;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.item_direction;
      ShapeTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.item_position_symbol;
      TextView positionSymbol = ViewBindings.findChildViewById(rootView, id);
      if (positionSymbol == null) {
        break missingId;
      }

      id = R.id.item_profit_loss;
      TextView profitLoss = ViewBindings.findChildViewById(rootView, id);
      if (profitLoss == null) {
        break missingId;
      }

      id = R.id.item_ticket;
      TextView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root cast throws ClassCastException if the
      // root is not a ShapeLinearLayout.
      return new CptItemPositionCloseBinding((ShapeLinearLayout) rootView, amount, checkbox, cost,
          currentPrice, direction, positionSymbol, profitLoss, ticket);
    }
    // id holds the lookup that failed. For example, a layout missing item_direction reports it
    // once item_amount, item_checkbox, item_cost and item_current_price have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.cpt_bottomsheet_stop_pl layout to typed fields: inflate creates the view tree
 * and passes its root to bind, which fetches nineteen child views by id, one after another, and
 * gives them with the root to the constructor. The first lookup that fails ends the chain and
 * raises a NullPointerException naming that id, so an object of this class only exists when every
 * view was found. Callers keep the returned object and work through its fields and getRoot instead
 * of searching the tree again.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.CounterRowRightView;

public final class CptBottomsheetStopPlBinding implements ViewBinding {
  /**
   * Same object getRoot returns, held as ShapeLinearLayout so callers get the narrower type
   * without a cast.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Typed as ShapeTextView, so the view with id buy_sell must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShapeTextView buySell;

  /**
   * Likewise, confirm_button must be a Button in the layout for the typed assignment in bind to
   * pass.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView exceptLoss;

  @NonNull
  public final TextView exceptProfit;

  @NonNull
  public final TextView itemTicketid;

  /**
   * stopLossCounter and stopProfitCounter both use the app's CounterRowRightView type, so the
   * layout has to declare that class for stop_loss_counter and stop_profit_counter.
   */
  @NonNull
  public final CounterRowRightView stopLossCounter;

  @NonNull
  public final TextView stopLossIcon;

  @NonNull
  public final TextView stopLossKey;

  @NonNull
  public final TextView stopLossOldValue;

  @NonNull
  public final CounterRowRightView stopProfitCounter;

  @NonNull
  public final TextView stopProfitIcon;

  @NonNull
  public final TextView stopProfitKey;

  @NonNull
  public final TextView stopProfitOldValue;

  @NonNull
  public final TextView symbolDesc;

  @NonNull
  public final TextView symbolName;

  @NonNull
  public final TextView symbolPrice;

  /**
   * Only stores references and checks nothing; building an instance here directly skips the
   * guarantee bind gives that every field holds a real view.
   */
  public CptBottomsheetStopPlBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView amount, @NonNull TextView bottomSheetTitle, @NonNull ShapeTextView buySell,
      @NonNull Button confirmButton, @NonNull TextView cost, @NonNull TextView exceptLoss,
      @NonNull TextView exceptProfit, @NonNull TextView itemTicketid,
      @NonNull CounterRowRightView stopLossCounter, @NonNull TextView stopLossIcon,
      @NonNull TextView stopLossKey, @NonNull TextView stopLossOldValue,
      @NonNull CounterRowRightView stopProfitCounter, @NonNull TextView stopProfitIcon,
      @NonNull TextView stopProfitKey, @NonNull TextView stopProfitOldValue,
      @NonNull TextView symbolDesc, @NonNull TextView symbolName, @NonNull TextView symbolPrice) {
    this.rootView = rootView;
    this.amount = amount;
    this.bottomSheetTitle = bottomSheetTitle;
    this.buySell = buySell;
    this.confirmButton = confirmButton;
    this.cost = cost;
    this.exceptLoss = exceptLoss;
    this.exceptProfit = exceptProfit;
    this.itemTicketid = itemTicketid;
    this.stopLossCounter = stopLossCounter;
    this.stopLossIcon = stopLossIcon;
    this.stopLossKey = stopLossKey;
    this.stopLossOldValue = stopLossOldValue;
    this.stopProfitCounter = stopProfitCounter;
    this.stopProfitIcon = stopProfitIcon;
    this.stopProfitKey = stopProfitKey;
    this.stopProfitOldValue = stopProfitOldValue;
    this.symbolDesc = symbolDesc;
    this.symbolName = symbolName;
    this.symbolPrice = symbolPrice;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetStopPlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetStopPlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate would return the parent instead of the layout
    // root, and bind needs the layout root, so attachment is done separately below.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_stop_pl, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetStopPlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order below, so when several ids are absent only the first in this order,
    // starting with amount, is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.buy_sell;
      ShapeTextView buySell = ViewBindings.findChildViewById(rootView, id);
      if (buySell == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.except_loss;
      TextView exceptLoss = ViewBindings.findChildViewById(rootView, id);
      if (exceptLoss == null) {
        break missingId;
      }

      id = R.id.except_profit;
      TextView exceptProfit = ViewBindings.findChildViewById(rootView, id);
      if (exceptProfit == null) {
        break missingId;
      }

      id = R.id.item_ticketid;
      TextView itemTicketid = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketid == null) {
        break missingId;
      }

      id = R.id.stop_loss_counter;
      CounterRowRightView stopLossCounter = ViewBindings.findChildViewById(rootView, id);
      if (stopLossCounter == null) {
        break missingId;
      }

      id = R.id.stop_loss_icon;
      TextView stopLossIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopLossIcon == null) {
        break missingId;
      }

      id = R.id.stop_loss_key;
      TextView stopLossKey = ViewBindings.findChildViewById(rootView, id);
      if (stopLossKey == null) {
        break missingId;
      }

      id = R.id.stop_loss_old_value;
      TextView stopLossOldValue = ViewBindings.findChildViewById(rootView, id);
      if (stopLossOldValue == null) {
        break missingId;
      }

      id = R.id.stop_profit_counter;
      CounterRowRightView stopProfitCounter = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitCounter == null) {
        break missingId;
      }

      id = R.id.stop_profit_icon;
      TextView stopProfitIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitIcon == null) {
        break missingId;
      }

      id = R.id.stop_profit_key;
      TextView stopProfitKey = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitKey == null) {
        break missingId;
      }

      id = R.id.stop_profit_old_value;
      TextView stopProfitOldValue = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitOldValue == null) {
        break missingId;
      }

      id = R.id.symbol_desc;
      TextView symbolDesc = ViewBindings.findChildViewById(rootView, id);
      if (symbolDesc == null) {
        break missingId;
      }

      id = R.id.symbol_name;
      TextView symbolName = ViewBindings.findChildViewById(rootView, id);
      if (symbolName == null) {
        break missingId;
      }

      id = R.id.symbol_price;
      TextView symbolPrice = ViewBindings.findChildViewById(rootView, id);
      if (symbolPrice == null) {
        break missingId;
      }

      // Fifteen of the arguments are TextViews, so swapping two of them would still compile but
      // bind the wrong views; keep this order matched to the constructor's parameters.
      return new CptBottomsheetStopPlBinding((ShapeLinearLayout) rootView, amount,
          bottomSheetTitle, buySell, confirmButton, cost, exceptLoss, exceptProfit, itemTicketid,
          stopLossCounter, stopLossIcon, stopLossKey, stopLossOldValue, stopProfitCounter,
          stopProfitIcon, stopProfitKey, stopProfitOldValue, symbolDesc, symbolName, symbolPrice);
    }
    // The id left in place by the failed step names the view; for example, if only symbol_price
    // was absent, the name ends in id/symbol_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

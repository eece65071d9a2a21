/*
 * Binds the seventeen child views of the cpt_bottomsheet_close_hold layout to final fields, rooted
 * at a ShapeLinearLayout. These include the title and text fields, two RelativeLayout sections, a
 * confirm button, a CounterRowRightView with its caption, an IndicatorSeekBar, and a checkbox with
 * its row. inflate creates the tree and passes its root to bind, which checks each ID in a fixed
 * order. bind either returns a fully populated object or throws a NullPointerException naming the
 * first ID it could not find, so code holding a binding can use every field without null checks.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.CounterRowRightView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Immutable holder: each field is assigned once in the constructor, so the binding always points
 * at the view tree passed to bind.
 */
public final class CptBottomsheetCloseHoldBinding implements ViewBinding {
  /**
   * bind obtains this by casting the view it receives, which ties the class to layouts whose root
   * is a ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView buySell;

  @NonNull
  public final RelativeLayout closeAllVolumnLayout;

  @NonNull
  public final RelativeLayout closePartVolumnLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView cost;

  /**
   * Typed as the project's CounterRowRightView, so bind succeeds only if the view under
   * hand_counter is that class or a subclass.
   */
  @NonNull
  public final CounterRowRightView handCounter;

  @NonNull
  public final TextView handCounterText;

  @NonNull
  public final TextView itemTicketid;

  /**
   * Typed as the third-party IndicatorSeekBar, so the caller configures its range and listeners
   * through that widget's API.
   */
  @NonNull
  public final IndicatorSeekBar lotsSeekbar;

  @NonNull
  public final ShapeCheckBox orderNoMoreCheckbox;

  @NonNull
  public final LinearLayout orderNoMoreLayout;

  @NonNull
  public final TextView profitKey;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView symbolDesc;

  @NonNull
  public final TextView symbolName;

  @NonNull
  public final TextView symbolPrice;

  /**
   * Takes the eighteen views in the same order bind passes them; swapping two arguments of the
   * same type, such as two TextViews, would compile but bind the wrong views.
   */
  public CptBottomsheetCloseHoldBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ShapeTextView buySell,
      @NonNull RelativeLayout closeAllVolumnLayout, @NonNull RelativeLayout closePartVolumnLayout,
      @NonNull Button confirmButton, @NonNull TextView cost, @NonNull CounterRowRightView handCounter,
      @NonNull TextView handCounterText, @NonNull TextView itemTicketid,
      @NonNull IndicatorSeekBar lotsSeekbar, @NonNull ShapeCheckBox orderNoMoreCheckbox,
      @NonNull LinearLayout orderNoMoreLayout, @NonNull TextView profitKey,
      @NonNull TextView profitValue, @NonNull TextView symbolDesc, @NonNull TextView symbolName,
      @NonNull TextView symbolPrice) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.buySell = buySell;
    this.closeAllVolumnLayout = closeAllVolumnLayout;
    this.closePartVolumnLayout = closePartVolumnLayout;
    this.confirmButton = confirmButton;
    this.cost = cost;
    this.handCounter = handCounter;
    this.handCounterText = handCounterText;
    this.itemTicketid = itemTicketid;
    this.lotsSeekbar = lotsSeekbar;
    this.orderNoMoreCheckbox = orderNoMoreCheckbox;
    this.orderNoMoreLayout = orderNoMoreLayout;
    this.profitKey = profitKey;
    this.profitValue = profitValue;
    this.symbolDesc = symbolDesc;
    this.symbolName = symbolName;
    this.symbolPrice = symbolPrice;
  }

  /**
   * Same object as getRoot, but returned as ShapeLinearLayout so callers can reach its
   * shape-specific API without casting.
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

  @NonNull
  public static CptBottomsheetCloseHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must supply
   * the container.
   */
  @NonNull
  public static CptBottomsheetCloseHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and the root this
    // returns is the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_close_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetCloseHoldBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id set to its ID, skipping the constructor
    // call and reaching the throw below.
    missingId: {
      id = R.id.bottom_sheet_title;
      // findChildViewById returns null when no view under rootView has this ID, which is the case
      // the break handles; a view of the wrong class throws ClassCastException on assignment
      // instead.
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.buy_sell;
      ShapeTextView buySell = ViewBindings.findChildViewById(rootView, id);
      if (buySell == null) {
        break missingId;
      }

      id = R.id.close_all_volumn_layout;
      RelativeLayout closeAllVolumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeAllVolumnLayout == null) {
        break missingId;
      }

      id = R.id.close_part_volumn_layout;
      RelativeLayout closePartVolumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (closePartVolumnLayout == null) {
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

      id = R.id.hand_counter;
      CounterRowRightView handCounter = ViewBindings.findChildViewById(rootView, id);
      if (handCounter == null) {
        break missingId;
      }

      id = R.id.hand_counter_text;
      TextView handCounterText = ViewBindings.findChildViewById(rootView, id);
      if (handCounterText == null) {
        break missingId;
      }

      id = R.id.item_ticketid;
      TextView itemTicketid = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketid == null) {
        break missingId;
      }

      id = R.id.lots_seekbar;
      IndicatorSeekBar lotsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lotsSeekbar == null) {
        break missingId;
      }

      id = R.id.order_no_more_checkbox;
      ShapeCheckBox orderNoMoreCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (orderNoMoreCheckbox == null) {
        break missingId;
      }

      id = R.id.order_no_more_layout;
      LinearLayout orderNoMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNoMoreLayout == null) {
        break missingId;
      }

      id = R.id.profit_key;
      TextView profitKey = ViewBindings.findChildViewById(rootView, id);
      if (profitKey == null) {
        break missingId;
      }

      id = R.id.profit_value;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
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

      // Reached only after all seventeen lookups return non-null; the root cast comes last, so a
      // wrong root type shows up as ClassCastException only when every child exists.
      return new CptBottomsheetCloseHoldBinding((ShapeLinearLayout) rootView, bottomSheetTitle,
          buySell, closeAllVolumnLayout, closePartVolumnLayout, confirmButton, cost, handCounter,
          handCounterText, itemTicketid, lotsSeekbar, orderNoMoreCheckbox, orderNoMoreLayout,
          profitKey, profitValue, symbolDesc, symbolName, symbolPrice);
    }
    // The resource name comes back as package:type/entry, so a missing hand_counter reports as
    // <package>:id/hand_counter.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these IDs always ends here with an NPE, never with a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

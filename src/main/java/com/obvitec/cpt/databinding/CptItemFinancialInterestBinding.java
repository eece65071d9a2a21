/*
 * Gives typed access to the views of the cpt_item_financial_interest layout, a ShapeLinearLayout
 * root with four TextViews. Both inflate overloads end in bind, which looks up each child id in a
 * fixed order. It builds the binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import com.obvitec.cpt.R;

public final class CptItemFinancialInterestBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts its argument to this type, so a root of
   * any other view type fails with a ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemCurrency;

  @NonNull
  public final TextView itemSub;

  @NonNull
  public final TextView itemTitle;

  public CptItemFinancialInterestBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView itemAmount, @NonNull TextView itemCurrency, @NonNull TextView itemSub,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAmount = itemAmount;
    this.itemCurrency = itemCurrency;
    this.itemSub = itemSub;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemFinancialInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemFinancialInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root; parent only supplies layout params. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_financial_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemFinancialInterestBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The first miss breaks out of the labeled block and skips the return. For example, if
      // item_sub and item_title are both absent, only item_sub is reported.
      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_currency;
      TextView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      id = R.id.item_sub;
      TextView itemSub = ViewBindings.findChildViewById(rootView, id);
      if (itemSub == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new CptItemFinancialInterestBinding((ShapeLinearLayout) rootView, itemAmount,
          itemCurrency, itemSub, itemTitle);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

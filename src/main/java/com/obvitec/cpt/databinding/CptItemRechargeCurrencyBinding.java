/*
 * Exposes the two children of the cpt_item_recharge_currency layout, a ShapeTextView and a
 * ShapeImageView, together with its ShapeLinearLayout root. inflate builds the tree and delegates
 * to bind. bind resolves item_currency and then item_currency_icon, throwing for the first id not
 * found, so a returned binding always has both views.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemRechargeCurrencyBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView currency;

  @NonNull
  public final ShapeImageView currencyIcon;

  /**
   * Plain field assignment; only bind checks that the views are actually present.
   */
  public CptItemRechargeCurrencyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView currency, @NonNull ShapeImageView currencyIcon) {
    this.rootView = rootView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
  }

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
  public static CptItemRechargeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemRechargeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root; any attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.cpt_item_recharge_currency, parent, false);
    // Setting attachToParent with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemRechargeCurrencyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the missing view when a break leaves the block.
    int id;
    missingId: {
      // If item_currency is missing, the break happens here and the icon id is never checked.
      id = R.id.item_currency;
      ShapeTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.item_currency_icon;
      ShapeImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new CptItemRechargeCurrencyBinding((ShapeLinearLayout) rootView, currency,
          currencyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

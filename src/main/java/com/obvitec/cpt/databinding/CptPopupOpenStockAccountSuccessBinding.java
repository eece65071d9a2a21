/*
 * Binds the cpt_popup_open_stock_account_success layout, whose root holds cancel and confirm
 * buttons and two text views, to typed final fields. inflate builds the tree and passes its root
 * to bind. bind resolves the four children in order and returns a binding, or throws naming the
 * first id not found.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupOpenStockAccountSuccessBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView openStockAccountMoney;

  @NonNull
  public final TextView openStockAccountValidTime;

  public CptPopupOpenStockAccountSuccessBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull TextView openStockAccountMoney, @NonNull TextView openStockAccountValidTime) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.openStockAccountMoney = openStockAccountMoney;
    this.openStockAccountValidTime = openStockAccountValidTime;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns the ShapeLinearLayout root as a plain View, as the ViewBinding interface requires;
   * getRootLayout returns the same object with its own type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupOpenStockAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupOpenStockAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. The root is attached, if at all, by the addView
    // call below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.cpt_popup_open_stock_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupOpenStockAccountSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With cancel_button and confirm_button found but open_stock_account_money absent, id holds
    // R.id.open_stock_account_money when the break fires, and that name goes into the exception.
    missingId: {
      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.open_stock_account_money;
      TextView openStockAccountMoney = ViewBindings.findChildViewById(rootView, id);
      if (openStockAccountMoney == null) {
        break missingId;
      }

      id = R.id.open_stock_account_valid_time;
      TextView openStockAccountValidTime = ViewBindings.findChildViewById(rootView, id);
      if (openStockAccountValidTime == null) {
        break missingId;
      }

      // This is reached only after all four lookups returned views; a root that is not a
      // ShapeLinearLayout makes this cast throw ClassCastException.
      return new CptPopupOpenStockAccountSuccessBinding((ShapeLinearLayout) rootView, cancelButton,
          confirmButton, openStockAccountMoney, openStockAccountValidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for the missing view even though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

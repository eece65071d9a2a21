/*
 * Binds the cpt_item_copytrade_account layout: a LinearLayout root with two required TextViews,
 * tv_account_balance and tv_account_title. bind checks them in that order and constructs the
 * binding only when both exist. inflate only builds the tree, optionally attaches it, and
 * delegates to bind.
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

import com.obvitec.cpt.R;

public final class CptItemCopytradeAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both text views are final and non-null for the binding's life; setting their text is up to the
   * caller.
   */
  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountTitle;

  public CptItemCopytradeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountTitle) {
    this.rootView = rootView;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountTitle = tvAccountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemCopytradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemCopytradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new LinearLayout; parent, when given, only
    // supplies layout params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_copytrade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemCopytradeAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      // If tv_account_balance was already missing, this lookup is never reached, so only that
      // first ID is reported.
      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind on a view of any other type
      // throws ClassCastException.
      return new CptItemCopytradeAccountBinding((LinearLayout) rootView, tvAccountBalance,
          tvAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

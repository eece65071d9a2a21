/*
 * Binds the cpt_item_recharge_remit_info layout, whose root is a plain LinearLayout, to two
 * TextView children, paymentInfoLabel and paymentInfoValue. inflate creates the tree without
 * attaching it during inflation and then calls bind. bind looks up the label first and then the
 * value, and throws naming the first id it does not find, so a returned binding always holds both
 * views.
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

public final class CptItemRechargeRemitInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView paymentInfoLabel;

  @NonNull
  public final TextView paymentInfoValue;

  /**
   * Stores the three views as given, without checks; bind is where their presence is verified.
   */
  public CptItemRechargeRemitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentInfoLabel, @NonNull TextView paymentInfoValue) {
    this.rootView = rootView;
    this.paymentInfoLabel = paymentInfoLabel;
    this.paymentInfoValue = paymentInfoValue;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemRechargeRemitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemRechargeRemitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.cpt_item_recharge_remit_info, parent, false);
    // A null parent with attachToParent true makes this addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemRechargeRemitInfoBinding bind(@NonNull View rootView) {
    // Remembers the id being resolved, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // If payment_info_label is missing, the check breaks here with id at that label, and
      // payment_info_value is never looked up.
      id = R.id.payment_info_label;
      TextView paymentInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoLabel == null) {
        break missingId;
      }

      id = R.id.payment_info_value;
      TextView paymentInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new CptItemRechargeRemitInfoBinding((LinearLayout) rootView, paymentInfoLabel,
          paymentInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

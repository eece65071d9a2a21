/*
 * Holds the cpt_popup_financial_redeem layout's ShapeLinearLayout root and four TextViews as final
 * fields for direct access. The inflate overloads create the view tree and hand the root to bind,
 * which resolves every child by id and constructs the binding. Callers with an existing root can
 * call bind themselves.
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

public final class CptPopupFinancialRedeemBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView redeemAccruedInterest;

  @NonNull
  public final TextView redeemAmountInput;

  @NonNull
  public final TextView redeemTotalArrival;

  @NonNull
  public final TextView redeemWeekendTip;

  public CptPopupFinancialRedeemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView redeemAccruedInterest, @NonNull TextView redeemAmountInput,
      @NonNull TextView redeemTotalArrival, @NonNull TextView redeemWeekendTip) {
    this.rootView = rootView;
    this.redeemAccruedInterest = redeemAccruedInterest;
    this.redeemAmountInput = redeemAmountInput;
    this.redeemTotalArrival = redeemTotalArrival;
    this.redeemWeekendTip = redeemWeekendTip;
  }

  /**
   * Same object as getRoot, but keeps its ShapeLinearLayout type so callers need no cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout()  {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupFinancialRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupFinancialRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout's root. Attaching is done manually below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.cpt_popup_financial_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupFinancialRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, and break leaves id set to the id that failed. Example:
      // with redeem_accrued_interest present and redeem_amount_input missing, the exception names
      // R.id.redeem_amount_input and the later ids are never looked up.
      id = R.id.redeem_accrued_interest;
      TextView redeemAccruedInterest = ViewBindings.findChildViewById(rootView, id);
      if (redeemAccruedInterest == null) {
        break missingId;
      }

      id = R.id.redeem_amount_input;
      TextView redeemAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountInput == null) {
        break missingId;
      }

      id = R.id.redeem_total_arrival;
      TextView redeemTotalArrival = ViewBindings.findChildViewById(rootView, id);
      if (redeemTotalArrival == null) {
        break missingId;
      }

      id = R.id.redeem_weekend_tip;
      TextView redeemWeekendTip = ViewBindings.findChildViewById(rootView, id);
      if (redeemWeekendTip == null) {
        break missingId;
      }

      // All four views were found; the root must be a ShapeLinearLayout or this cast throws.
      return new CptPopupFinancialRedeemBinding((ShapeLinearLayout) rootView, redeemAccruedInterest,
          redeemAmountInput, redeemTotalArrival, redeemWeekendTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

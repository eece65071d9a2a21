/*
 * Wraps the cpt_popup_financial_force_redeem layout in an object whose final fields hold its root
 * and eight child views. Both inflate overloads build the view tree and pass its root to bind,
 * which resolves each child by id before calling the constructor. bind can also be given a root
 * inflated elsewhere. Instances share no state.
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
import com.obvitec.cpt.R;

public final class CptPopupFinancialForceRedeemBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout because bind casts the root to it; getRoot returns the same object
   * as a plain View.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView forceAccrued;

  @NonNull
  public final TextView forceArrival;

  @NonNull
  public final ShapeCheckBox forceConfirmCheck;

  @NonNull
  public final TextView forceDeduct;

  @NonNull
  public final TextView forceHeld;

  @NonNull
  public final TextView forcePrincipal;

  @NonNull
  public final TextView forceProduct;

  @NonNull
  public final TextView forceWeekendTip;

  /**
   * Stores the references unchecked; bind calls it only after every lookup has returned a non-null
   * view.
   */
  public CptPopupFinancialForceRedeemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView forceAccrued, @NonNull TextView forceArrival,
      @NonNull ShapeCheckBox forceConfirmCheck, @NonNull TextView forceDeduct,
      @NonNull TextView forceHeld, @NonNull TextView forcePrincipal, @NonNull TextView forceProduct,
      @NonNull TextView forceWeekendTip) {
    this.rootView = rootView;
    this.forceAccrued = forceAccrued;
    this.forceArrival = forceArrival;
    this.forceConfirmCheck = forceConfirmCheck;
    this.forceDeduct = forceDeduct;
    this.forceHeld = forceHeld;
    this.forcePrincipal = forcePrincipal;
    this.forceProduct = forceProduct;
    this.forceWeekendTip = forceWeekendTip;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout()  {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params from the XML are not applied until it is added to
   * a container.
   */
  @NonNull
  public static CptPopupFinancialForceRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupFinancialForceRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. A non-null
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.cpt_popup_financial_force_redeem, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupFinancialForceRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null lookup breaks out of the labelled block with id still set to the id just
      // tried. Example: if force_accrued and force_arrival resolve but force_confirm_check does
      // not, id ends as R.id.force_confirm_check and the message names it.
      id = R.id.force_accrued;
      TextView forceAccrued = ViewBindings.findChildViewById(rootView, id);
      if (forceAccrued == null) {
        break missingId;
      }

      id = R.id.force_arrival;
      TextView forceArrival = ViewBindings.findChildViewById(rootView, id);
      if (forceArrival == null) {
        break missingId;
      }

      id = R.id.force_confirm_check;
      ShapeCheckBox forceConfirmCheck = ViewBindings.findChildViewById(rootView, id);
      if (forceConfirmCheck == null) {
        break missingId;
      }

      id = R.id.force_deduct;
      TextView forceDeduct = ViewBindings.findChildViewById(rootView, id);
      if (forceDeduct == null) {
        break missingId;
      }

      id = R.id.force_held;
      TextView forceHeld = ViewBindings.findChildViewById(rootView, id);
      if (forceHeld == null) {
        break missingId;
      }

      id = R.id.force_principal;
      TextView forcePrincipal = ViewBindings.findChildViewById(rootView, id);
      if (forcePrincipal == null) {
        break missingId;
      }

      id = R.id.force_product;
      TextView forceProduct = ViewBindings.findChildViewById(rootView, id);
      if (forceProduct == null) {
        break missingId;
      }

      id = R.id.force_weekend_tip;
      TextView forceWeekendTip = ViewBindings.findChildViewById(rootView, id);
      if (forceWeekendTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ShapeLinearLayout
      // throws ClassCastException here.
      return new CptPopupFinancialForceRedeemBinding((ShapeLinearLayout) rootView, forceAccrued,
          forceArrival, forceConfirmCheck, forceDeduct, forceHeld, forcePrincipal, forceProduct,
          forceWeekendTip);
    }
    // Converts the int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

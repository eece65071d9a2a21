/*
 * Binds the cpt_popup_growth_plan_cancel_claim layout, holding its ShapeLinearLayout root, two
 * ShapeTextViews and five TextViews in final fields. Both inflate overloads produce the view tree
 * and call bind. bind resolves the seven children by id in a fixed order and constructs the
 * instance only if none is missing. Instances keep no state beyond these references.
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

public final class CptPopupGrowthPlanCancelClaimBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCancelConfirm;

  @NonNull
  public final ShapeTextView btnCancelLater;

  @NonNull
  public final TextView tvCancelForm;

  @NonNull
  public final TextView tvCancelLevel;

  @NonNull
  public final TextView tvCancelPrize;

  @NonNull
  public final TextView tvCancelStatus;

  @NonNull
  public final TextView tvCancelValue;

  /**
   * Stores each view unchecked; non-null values come only from bind's lookups, so direct callers
   * must ensure them.
   */
  public CptPopupGrowthPlanCancelClaimBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnCancelConfirm, @NonNull ShapeTextView btnCancelLater,
      @NonNull TextView tvCancelForm, @NonNull TextView tvCancelLevel,
      @NonNull TextView tvCancelPrize, @NonNull TextView tvCancelStatus,
      @NonNull TextView tvCancelValue) {
    this.rootView = rootView;
    this.btnCancelConfirm = btnCancelConfirm;
    this.btnCancelLater = btnCancelLater;
    this.tvCancelForm = tvCancelForm;
    this.tvCancelLevel = tvCancelLevel;
    this.tvCancelPrize = tvCancelPrize;
    this.tvCancelStatus = tvCancelStatus;
    this.tvCancelValue = tvCancelValue;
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

  @NonNull
  public static CptPopupGrowthPlanCancelClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupGrowthPlanCancelClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root; the parent,
    // if any, supplies layout params only.
    View root = inflater.inflate(R.layout.cpt_popup_growth_plan_cancel_claim, parent, false);
    // Attaching requires a non-null parent; a null one throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupGrowthPlanCancelClaimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break carries the failing id out of the block.
      // Example: if both buttons and tv_cancel_form are found and tv_cancel_level is missing, the
      // message names R.id.tv_cancel_level and the last three are skipped.
      id = R.id.btn_cancel_confirm;
      ShapeTextView btnCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConfirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel_later;
      ShapeTextView btnCancelLater = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLater == null) {
        break missingId;
      }

      id = R.id.tv_cancel_form;
      TextView tvCancelForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelForm == null) {
        break missingId;
      }

      id = R.id.tv_cancel_level;
      TextView tvCancelLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLevel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_prize;
      TextView tvCancelPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPrize == null) {
        break missingId;
      }

      id = R.id.tv_cancel_status;
      TextView tvCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel_value;
      TextView tvCancelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelValue == null) {
        break missingId;
      }

      // All seven views resolved; the cast throws ClassCastException if the layout root is not a
      // ShapeLinearLayout.
      return new CptPopupGrowthPlanCancelClaimBinding((ShapeLinearLayout) rootView,
          btnCancelConfirm, btnCancelLater, tvCancelForm, tvCancelLevel, tvCancelPrize,
          tvCancelStatus, tvCancelValue);
    }
    // getResourceName turns the failing int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_popup_risk_edit layout, whose root is a NestedScrollView, to two button fields and
 * three nested CptIncludeRiskStepperBinding fields. bind finds each button directly. For each of
 * the three included stepper views it first finds the included root by id and then calls
 * CptIncludeRiskStepperBinding.bind on it, so one nested binding is built per include. The inflate
 * overloads inflate detached and pass the root to bind. An id that bind cannot find ends in a
 * NullPointerException naming it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupRiskEditBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeTextView riskCancelButton;

  @NonNull
  public final ShapeTextView riskOkButton;

  /**
   * Each of these three fields is its own nested binding, built from a different included root
   * view: field_max_loss, field_max_pos and field_max_single respectively.
   */
  @NonNull
  public final CptIncludeRiskStepperBinding maxLossField;

  @NonNull
  public final CptIncludeRiskStepperBinding maxPosField;

  @NonNull
  public final CptIncludeRiskStepperBinding maxSingleField;

  public CptPopupRiskEditBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeTextView riskCancelButton, @NonNull ShapeTextView riskOkButton,
      @NonNull CptIncludeRiskStepperBinding maxLossField,
      @NonNull CptIncludeRiskStepperBinding maxPosField,
      @NonNull CptIncludeRiskStepperBinding maxSingleField) {
    this.rootView = rootView;
    this.riskCancelButton = riskCancelButton;
    this.riskOkButton = riskOkButton;
    this.maxLossField = maxLossField;
    this.maxPosField = maxPosField;
    this.maxSingleField = maxSingleField;
  }

  /**
   * Same object as getRoot, kept at its NestedScrollView type so callers need no cast.
   */
  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupRiskEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupRiskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attach stays false; the addView below attaches by hand,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_popup_risk_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupRiskEditBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    // Lookups stop at the first absent id in this order: the cancel button, the ok button, then
    // the three includes.
    missingId: {
      id = R.id.btn_risk_cancel;
      ShapeTextView riskCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (riskCancelButton == null) {
        break missingId;
      }

      id = R.id.btn_risk_ok;
      ShapeTextView riskOkButton = ViewBindings.findChildViewById(rootView, id);
      if (riskOkButton == null) {
        break missingId;
      }

      id = R.id.field_max_loss;
      // The include root is found as a plain View; the nested binding is created only after this
      // null check passes.
      View maxLossView = ViewBindings.findChildViewById(rootView, id);
      if (maxLossView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method and is not
      // reported through id.
      CptIncludeRiskStepperBinding maxLossField = CptIncludeRiskStepperBinding.bind(maxLossView);

      id = R.id.field_max_pos;
      View maxPosView = ViewBindings.findChildViewById(rootView, id);
      if (maxPosView == null) {
        break missingId;
      }
      CptIncludeRiskStepperBinding maxPosField = CptIncludeRiskStepperBinding.bind(maxPosView);

      id = R.id.field_max_single;
      View maxSingleView = ViewBindings.findChildViewById(rootView, id);
      if (maxSingleView == null) {
        break missingId;
      }
      CptIncludeRiskStepperBinding maxSingleField = CptIncludeRiskStepperBinding.bind(maxSingleView);

      // The cast requires the layout's root to be a NestedScrollView; it throws ClassCastException
      // otherwise.
      return new CptPopupRiskEditBinding((NestedScrollView) rootView, riskCancelButton, riskOkButton,
          maxLossField, maxPosField, maxSingleField);
    }
    // id still holds the last id assigned, so the reported name is that of the button or include
    // root that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the risk stepper's views as final fields so callers reach them without lookups: a value
 * field between step-down and step-up icons, and a unit label. Either inflate overload builds the
 * view tree and passes it to bind. Bind finds every child by id and returns a binding only when
 * all four exist; otherwise it throws, naming the missing id. Bind can also wrap a view inflated
 * elsewhere.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptIncludeRiskStepperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText riskValue;

  @NonNull
  public final ImageView stepDown;

  @NonNull
  public final ImageView stepUp;

  @NonNull
  public final TextView unit;

  public CptIncludeRiskStepperBinding(@NonNull LinearLayout root, @NonNull EditText riskValue,
      @NonNull ImageView stepDown, @NonNull ImageView stepUp, @NonNull TextView unit) {
    this.root = root;
    this.riskValue = riskValue;
    this.stepDown = stepDown;
    this.stepUp = stepUp;
    this.unit = unit;
  }

  /**
   * Returns the same object as getRootLayout, typed as View to meet ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static CptIncludeRiskStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets only default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptIncludeRiskStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that container
    // while the flag below controls attachment; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpt_include_risk_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptIncludeRiskStepperBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run in id-name order and stop at the first null, so if several views are missing
    // only the first in that order is reported.
    missingId: {
      id = R.id.et_risk_value;
      EditText riskValue = ViewBindings.findChildViewById(rootView, id);
      if (riskValue == null) {
        break missingId;
      }

      id = R.id.iv_step_down;
      ImageView stepDown = ViewBindings.findChildViewById(rootView, id);
      if (stepDown == null) {
        break missingId;
      }

      id = R.id.iv_step_up;
      ImageView stepUp = ViewBindings.findChildViewById(rootView, id);
      if (stepUp == null) {
        break missingId;
      }

      id = R.id.tv_risk_unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a view with matching ids under
      // another root type fails here.
      return new CptIncludeRiskStepperBinding((LinearLayout) rootView, riskValue, stepDown, stepUp,
          unit);
    }
    // For example, if only tv_risk_unit is absent, id still holds R.id.tv_risk_unit and the
    // message ends in a name of the form ...:id/tv_risk_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_header_hold_list layout, a RelativeLayout root with one ShapeFrameLayout and two
 * ShapeCheckBox children, to final fields. Both inflate overloads end in bind. bind looks each
 * child up by id in a fixed order, then either builds the binding or throws with the name of the
 * first absent id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;

public final class CptHeaderHoldListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeFrameLayout holdCloseAllBtn;

  @NonNull
  public final ShapeCheckBox mergePositionCheckbox;

  @NonNull
  public final ShapeCheckBox noOtherCheckbox;

  public CptHeaderHoldListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeFrameLayout holdCloseAllBtn, @NonNull ShapeCheckBox mergePositionCheckbox,
      @NonNull ShapeCheckBox noOtherCheckbox) {
    this.rootView = rootView;
    this.holdCloseAllBtn = holdCloseAllBtn;
    this.mergePositionCheckbox = mergePositionCheckbox;
    this.noOtherCheckbox = noOtherCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptHeaderHoldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptHeaderHoldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, and parent only supplies layout parameters.
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_header_hold_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptHeaderHoldListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    // Lookups run in field order, so when several children are missing only the first is reported.
    // For example, with both checkboxes absent the error names merge_position_checkbox.
    missingId: {
      id = R.id.hold_close_all_btn;
      ShapeFrameLayout holdCloseAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (holdCloseAllBtn == null) {
        break missingId;
      }

      id = R.id.merge_position_checkbox;
      ShapeCheckBox mergePositionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mergePositionCheckbox == null) {
        break missingId;
      }

      id = R.id.no_other_checkbox;
      ShapeCheckBox noOtherCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (noOtherCheckbox == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root given to bind is not a RelativeLayout. It
      // runs only after all three children have been found.
      return new CptHeaderHoldListBinding((RelativeLayout) rootView, holdCloseAllBtn,
          mergePositionCheckbox, noOtherCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

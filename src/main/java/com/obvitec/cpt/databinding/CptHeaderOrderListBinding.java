/*
 * Binds the cpt_header_order_list layout, a RelativeLayout root holding one ShapeCheckBox and one
 * ShapeTextView, to final fields. Inflation never attaches through the inflater and only adds the
 * root to the parent on request. bind resolves both children or throws a NullPointerException
 * naming the missing id.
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

import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptHeaderOrderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeCheckBox noOtherCheckbox;

  @NonNull
  public final ShapeTextView orderCancelAllBtn;

  public CptHeaderOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeCheckBox noOtherCheckbox, @NonNull ShapeTextView orderCancelAllBtn) {
    this.rootView = rootView;
    this.noOtherCheckbox = noOtherCheckbox;
    this.orderCancelAllBtn = orderCancelAllBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptHeaderOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptHeaderOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach, while parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.cpt_header_order_list, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptHeaderOrderListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // The checkbox is checked first, so if both children are missing the error names
      // no_other_checkbox.
      id = R.id.no_other_checkbox;
      ShapeCheckBox noOtherCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (noOtherCheckbox == null) {
        break missingId;
      }

      id = R.id.order_cancel_all_btn;
      ShapeTextView orderCancelAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelAllBtn == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a root with the right children that is
      // not a RelativeLayout fails here with ClassCastException.
      return new CptHeaderOrderListBinding((RelativeLayout) rootView, noOtherCheckbox,
          orderCancelAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

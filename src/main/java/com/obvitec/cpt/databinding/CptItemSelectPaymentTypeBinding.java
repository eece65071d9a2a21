/*
 * Gives typed access to the two child views of the cpt_item_select_payment_type layout, under a
 * ShapeRelativeLayout root. inflate inflates the layout and calls bind, which looks up item_name
 * and then item_top_line, and builds the binding only when both exist. If one is absent, bind
 * throws a NullPointerException naming it.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * View Binding类，用于替代findViewById
 */
public final class CptItemSelectPaymentTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeTextView topLine;

  /**
   * Stores the two views as given; their presence is checked only in bind.
   */
  public CptItemSelectPaymentTypeBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView name, @NonNull ShapeTextView topLine) {
    this.rootView = rootView;
    this.name = name;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeRelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptItemSelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. parent must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.cpt_item_select_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSelectPaymentTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If item_name is missing, id stays at R.id.item_name and item_top_line is never looked up, so
    // at most one missing id is reported per call.
    missingId: {
      id = R.id.item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_top_line;
      ShapeTextView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, and throws ClassCastException for a root that is
      // not a ShapeRelativeLayout.
      return new CptItemSelectPaymentTypeBinding((ShapeRelativeLayout) rootView, name, topLine);
    }
    // Turns the failed id into package:type/entry form, for example <package>:id/item_top_line,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the net profit and loss explanation popup layout to a root view and its one required
 * button; bind throws a NullPointerException naming the button's id if it is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupNetProfitLossExplainBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Bound to the btn_i_know id.
   */
  @NonNull
  public final ShapeTextView knowButton;

  public CptPopupNetProfitLossExplainBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView knowButton) {
    this.rootView = rootView;
    this.knowButton = knowButton;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupNetProfitLossExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupNetProfitLossExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.cpt_popup_net_profit_loss_explain, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupNetProfitLossExplainBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      ShapeTextView knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShapeLinearLayout.
      return new CptPopupNetProfitLossExplainBinding((ShapeLinearLayout) rootView, knowButton);
    }
    // Only reached when the button lookup returned null; id still holds btn_i_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

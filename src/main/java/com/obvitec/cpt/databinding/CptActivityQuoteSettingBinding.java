/*
 * Binds the quote setting screen layout to typed references for six required children under a
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds each child by ID in order and either returns a binding or throws an exception naming
 * the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityQuoteSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnGreenUp;

  @NonNull
  public final ShapeLinearLayout btnRedUp;

  @NonNull
  public final ImageView ivSelectedDown;

  @NonNull
  public final ImageView ivSelectedUp;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPeriods;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was found
   * under rootView.
   */
  public CptActivityQuoteSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnGreenUp, @NonNull ShapeLinearLayout btnRedUp,
      @NonNull ImageView ivSelectedDown, @NonNull ImageView ivSelectedUp,
      @NonNull TitleBar titleBar, @NonNull TextView tvPeriods) {
    this.rootView = rootView;
    this.btnGreenUp = btnGreenUp;
    this.btnRedUp = btnRedUp;
    this.ivSelectedDown = ivSelectedDown;
    this.ivSelectedUp = ivSelectedUp;
    this.titleBar = titleBar;
    this.tvPeriods = tvPeriods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityQuoteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only so the root gets layout params from it. The root is added to parent
   * only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static CptActivityQuoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_quote_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened, so if bind throws the root is still inside parent.
    return bind(root);
  }

  @NonNull
  public static CptActivityQuoteSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break exits with the failing ID. If
    // ivSelectedUp is absent, the first three lookups succeed, the break leaves id equal to
    // R.id.ivSelectedUp, and title_bar and tvPeriods are never looked up.
    missingId: {
      id = R.id.btnGreenUp;
      ShapeLinearLayout btnGreenUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGreenUp == null) {
        break missingId;
      }

      id = R.id.btnRedUp;
      ShapeLinearLayout btnRedUp = ViewBindings.findChildViewById(rootView, id);
      if (btnRedUp == null) {
        break missingId;
      }

      id = R.id.ivSelectedDown;
      ImageView ivSelectedDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedDown == null) {
        break missingId;
      }

      id = R.id.ivSelectedUp;
      ImageView ivSelectedUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedUp == null) {
        break missingId;
      }

      // title_bar is the same ID used by other bindings. That causes no clash because each bind
      // searches only beneath the rootView it was given.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPeriods;
      TextView tvPeriods = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriods == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new CptActivityQuoteSettingBinding((LinearLayout) rootView, btnGreenUp, btnRedUp,
          ivSelectedDown, ivSelectedUp, titleBar, tvPeriods);
    }
    // Turns the failing numeric ID into its full resource name for the message. Only the first
    // absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

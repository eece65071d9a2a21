/*
 * Binds the cpt_widget_choose_common layout, a ShapeLinearLayout root with one DrawableTextView
 * child found by tv_value. inflate creates the tree and passes its root to bind, which builds the
 * binding; the layout field is that same root rather than a separate child.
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
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptWidgetChooseCommonBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout layout;

  @NonNull
  public final DrawableTextView valueText;

  public CptWidgetChooseCommonBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ShapeLinearLayout layout, @NonNull DrawableTextView valueText) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.valueText = valueText;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptWidgetChooseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetChooseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root while attaching is deferred to the explicit
    // addView, so the view is added at most once.
    View root = inflater.inflate(R.layout.cpt_widget_choose_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetChooseCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is not found by id: it is the root cast to ShapeLinearLayout, so layout and
      // rootLayout refer to the same object, and a root of another type throws ClassCastException
      // before any lookup.
      ShapeLinearLayout layout = (ShapeLinearLayout) rootView;

      // The break below can only follow this assignment, so id is always set when the error path
      // after the block runs.
      id = R.id.tv_value;
      DrawableTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new CptWidgetChooseCommonBinding((ShapeLinearLayout) rootView, layout, valueText);
    }
    // The id is turned back into its resource name so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_widget_choose_date layout, a ShapeLinearLayout root with one DrawableTextView
 * child found by tv_date. inflate builds the view tree and delegates to bind; dateLayout is the
 * root itself cast, so dateLayout and rootLayout point at the same view.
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

public final class CptWidgetChooseDateBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout dateLayout;

  @NonNull
  public final DrawableTextView dateText;

  public CptWidgetChooseDateBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ShapeLinearLayout dateLayout, @NonNull DrawableTextView dateText) {
    this.rootLayout = rootLayout;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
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
  public static CptWidgetChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it; attachToParent is honoured
    // afterwards by addView so the view is not attached twice.
    View root = inflater.inflate(R.layout.cpt_widget_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetChooseDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of searched, so dateLayout adds no lookup, and a root of another
      // type throws ClassCastException before the date text is looked for.
      ShapeLinearLayout dateLayout = (ShapeLinearLayout) rootView;

      // Because the only break follows this assignment, id always names tv_date when the error
      // path runs.
      id = R.id.tv_date;
      DrawableTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new CptWidgetChooseDateBinding((ShapeLinearLayout) rootView, dateLayout, dateText);
    }
    // The missing id's resource name makes the NullPointerException message point to the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_widget_choose_country layout, a ShapeLinearLayout root holding a flag ImageView
 * and a DrawableTextView for the name. inflate creates the views and hands the root to bind, which
 * looks up both children by id; nameLayout is the root itself, so nameLayout and rootLayout share
 * one object. A binding is returned only when both lookups succeed; otherwise bind throws naming
 * the first missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptWidgetChooseCountryBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ShapeLinearLayout nameLayout;

  @NonNull
  public final DrawableTextView nameText;

  public CptWidgetChooseCountryBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ImageView flagImage, @NonNull ShapeLinearLayout nameLayout,
      @NonNull DrawableTextView nameText) {
    this.rootLayout = rootLayout;
    this.flagImage = flagImage;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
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
  public static CptWidgetChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; whether it is attached is decided once, by
    // the addView below.
    View root = inflater.inflate(R.layout.cpt_widget_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetChooseCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The flag is looked up first, so when both children are absent the error names
      // iv_country_flag.
      id = R.id.iv_country_flag;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // Only reached after the flag lookup succeeds; the cast throws ClassCastException when the
      // root is not a ShapeLinearLayout, so the missing-id message is never built in that case.
      ShapeLinearLayout nameLayout = (ShapeLinearLayout) rootView;

      id = R.id.tv_country_name;
      DrawableTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new CptWidgetChooseCountryBinding((ShapeLinearLayout) rootView, flagImage, nameLayout,
          nameText);
    }
    // Reached only through a break, when id holds the child that was not found; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

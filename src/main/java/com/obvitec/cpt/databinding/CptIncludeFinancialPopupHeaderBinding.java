/*
 * Binds the icon, subtitle and title of the cpt_include_financial_popup_header layout, whose root
 * is a LinearLayout. inflate turns the layout into views and delegates to bind. bind checks the
 * three children in alphabetical order of their ids and either builds an instance or throws before
 * any instance exists, so it never returns a half-filled binding.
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

import com.obvitec.cpt.R;

public final class CptIncludeFinancialPopupHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView popupHeaderIcon;

  @NonNull
  public final TextView popupHeaderSubtitle;

  @NonNull
  public final TextView popupHeaderTitle;

  public CptIncludeFinancialPopupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popupHeaderIcon, @NonNull TextView popupHeaderSubtitle,
      @NonNull TextView popupHeaderTitle) {
    this.rootView = rootView;
    this.popupHeaderIcon = popupHeaderIcon;
    this.popupHeaderSubtitle = popupHeaderSubtitle;
    this.popupHeaderTitle = popupHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns exactly the view bind was given, typed as LinearLayout, which narrows the View
    // return type of the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static CptIncludeFinancialPopupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptIncludeFinancialPopupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_include_financial_popup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptIncludeFinancialPopupHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.popup_header_icon;
      // findChildViewById searches only below rootView, so these lookups can never match the
      // root's own id.
      ImageView popupHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderIcon == null) {
        break missingId;
      }

      id = R.id.popup_header_subtitle;
      TextView popupHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.popup_header_title;
      TextView popupHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderTitle == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new CptIncludeFinancialPopupHeaderBinding((LinearLayout) rootView, popupHeaderIcon,
          popupHeaderSubtitle, popupHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

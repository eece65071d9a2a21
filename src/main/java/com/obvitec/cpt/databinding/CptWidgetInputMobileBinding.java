/*
 * Holds typed references to the cpt_widget_input_mobile layout: a ShapeLinearLayout root, an
 * AppCompatEditText, two ImageViews and a DrawableTextView. inflate builds the root unattached,
 * attaches it only on request, and passes it to bind. bind looks up edit_text, iv_clear,
 * iv_country_flag and tv_country_name in that order, stopping at the first absent one, and
 * constructs the binding only when all four exist.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptWidgetInputMobileBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView countryFlagIcon;

  /**
   * Not a child view: bind casts the root into this field, so it and rootView are the same object.
   */
  @NonNull
  public final ShapeLinearLayout layout;

  /**
   * Found under tv_country_name. It is the only field typed as DrawableTextView, so a view of
   * another type under that id throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final DrawableTextView countryNameText;

  public CptWidgetInputMobileBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView clearIcon,
      @NonNull ImageView countryFlagIcon, @NonNull ShapeLinearLayout layout,
      @NonNull DrawableTextView countryNameText) {
    this.rootView = rootView;
    this.editText = editText;
    this.clearIcon = clearIcon;
    this.countryFlagIcon = countryFlagIcon;
    this.layout = layout;
    this.countryNameText = countryNameText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptWidgetInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetInputMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root while the parent supplies
    // layout params. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_widget_input_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetInputMobileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      ImageView countryFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagIcon == null) {
        break missingId;
      }

      // This cast follows three lookups. A root that is not a ShapeLinearLayout throws
      // ClassCastException only after edit_text, iv_clear and iv_country_flag were found.
      ShapeLinearLayout layout = (ShapeLinearLayout) rootView;

      id = R.id.tv_country_name;
      DrawableTextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      return new CptWidgetInputMobileBinding((ShapeLinearLayout) rootView, editText, clearIcon,
          countryFlagIcon, layout, countryNameText);
    }
    // The message names the id that failed. For example, a missing iv_country_flag with edit_text
    // and iv_clear present yields a message ending in id/iv_country_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cpt_widget_edit_password_clear layout: a
 * ShapeLinearLayout root, an EditText and three ImageViews. inflate creates the root unattached,
 * attaches it only on request, then hands it to bind. bind resolves edit_text, iv_clear,
 * iv_password_eye and start_icon in that order and constructs the instance once all of them are
 * found. Otherwise it reports the first missing id through a NullPointerException that names that
 * resource.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptWidgetEditPasswordClearBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView passwordEyeIcon;

  @NonNull
  public final ShapeLinearLayout layout;

  @NonNull
  public final ImageView startIcon;

  public CptWidgetEditPasswordClearBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText editText, @NonNull ImageView clearIcon,
      @NonNull ImageView passwordEyeIcon, @NonNull ShapeLinearLayout layout,
      @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.clearIcon = clearIcon;
    this.passwordEyeIcon = passwordEyeIcon;
    this.layout = layout;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptWidgetEditPasswordClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetEditPasswordClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root rather than the parent, and the
    // parent only lends layout params. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.cpt_widget_edit_password_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetEditPasswordClearBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView passwordEyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeIcon == null) {
        break missingId;
      }

      // The cast runs after three lookups. A missing edit_text, iv_clear or iv_password_eye is
      // therefore reported before a root of the wrong type fails with ClassCastException.
      ShapeLinearLayout layout = (ShapeLinearLayout) rootView;

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      return new CptWidgetEditPasswordClearBinding((ShapeLinearLayout) rootView, editText,
          clearIcon, passwordEyeIcon, layout, startIcon);
    }
    // id still holds the lookup that failed. For example, a missing iv_password_eye gives a
    // message ending in id/iv_password_eye.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

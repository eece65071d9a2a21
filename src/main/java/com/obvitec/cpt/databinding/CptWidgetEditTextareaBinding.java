/*
 * Holds typed references to the cpt_widget_edit_textarea layout: a ShapeLinearLayout root and the
 * AppCompatEditText inside it. inflate creates the root unattached, adds it to the parent only on
 * request, and passes it to bind. bind needs just the edit_text child, so edit_text is the only id
 * its failure message can name.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptWidgetEditTextareaBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Set by casting the root view in bind, so it is the same object as rootView rather than a
   * separate child.
   */
  @NonNull
  public final ShapeLinearLayout layout;

  public CptWidgetEditTextareaBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ShapeLinearLayout layout) {
    this.rootView = rootView;
    this.editText = editText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptWidgetEditTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptWidgetEditTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the returned view the
    // inflated root. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.cpt_widget_edit_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptWidgetEditTextareaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Any root that is not a ShapeLinearLayout fails here with ClassCastException, but only
      // after edit_text was found.
      ShapeLinearLayout layout = (ShapeLinearLayout) rootView;

      return new CptWidgetEditTextareaBinding((ShapeLinearLayout) rootView, editText, layout);
    }
    // Reached only when edit_text is absent, so the message always ends in id/edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

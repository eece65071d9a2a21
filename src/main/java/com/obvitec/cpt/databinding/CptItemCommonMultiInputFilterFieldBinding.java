/*
 * Wraps the cpt_item_common_multi_input_filter_field layout, whose ShapeLinearLayout root must
 * contain one EditText with ID filter_input_edit. Inflating goes through bind, which finds that
 * EditText below the root and throws if it is absent, so a binding always holds both views.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemCommonMultiInputFilterFieldBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Required input field; bind never creates a binding without it.
   */
  @NonNull
  public final EditText filterInputEdit;

  public CptItemCommonMultiInputFilterFieldBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText filterInputEdit) {
    this.rootView = rootView;
    this.filterInputEdit = filterInputEdit;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemCommonMultiInputFilterFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the new root, not parent, comes back; addView then attaches it
   * when asked, which needs a non-null parent.
   */
  @NonNull
  public static CptItemCommonMultiInputFilterFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_common_multi_input_filter_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemCommonMultiInputFilterFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_input_edit;
      EditText filterInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterInputEdit == null) {
        break missingId;
      }

      return new CptItemCommonMultiInputFilterFieldBinding((ShapeLinearLayout) rootView,
          filterInputEdit);
    }
    // Reached only when the single lookup failed, so the message always carries
    // filter_input_edit's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the option-list filter sheet, which exposes one RecyclerView of options under a
 * ShapeLinearLayout root. The inflate overloads load the layout and delegate to bind, which throws
 * with the resource name if the list is missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Bottom sheet layout for select-style filters.
 */
public final class CptBottomsheetFilterOptionBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView optionList;

  public CptBottomsheetFilterOptionBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView optionList) {
    this.rootView = rootView;
    this.optionList = optionList;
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
  public static CptBottomsheetFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing view always reports rv_options.
    missingId: {
      id = R.id.rv_options;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ShapeLinearLayout.
      return new CptBottomsheetFilterOptionBinding((ShapeLinearLayout) rootView, optionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

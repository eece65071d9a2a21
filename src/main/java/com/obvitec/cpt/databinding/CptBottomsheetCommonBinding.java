/*
 * Binds the two child views of the cpt_bottomsheet_common layout, a ShapeRecyclerView and a title
 * TextView, to final fields on an object rooted at a ShapeLinearLayout. inflate builds the layout
 * and passes its root to bind, which throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.obvitec.cpt.R;

public final class CptBottomsheetCommonBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ShapeLinearLayout, so the layout root must be that
   * type.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeRecyclerView commonBottomsheetRecycler;

  @NonNull
  public final TextView commonBottomsheetTitle;

  public CptBottomsheetCommonBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeRecyclerView commonBottomsheetRecycler,
      @NonNull TextView commonBottomsheetTitle) {
    this.rootView = rootView;
    this.commonBottomsheetRecycler = commonBottomsheetRecycler;
    this.commonBottomsheetTitle = commonBottomsheetTitle;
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
  public static CptBottomsheetCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added on the next line only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetCommonBinding bind(@NonNull View rootView) {
    int id;
    // If the recycler is missing, the break fires before the title lookup, so only the recycler's
    // ID is reported even if both views are absent.
    missingId: {
      id = R.id.common_bottomsheet_recycler;
      ShapeRecyclerView commonBottomsheetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonBottomsheetRecycler == null) {
        break missingId;
      }

      id = R.id.common_bottomsheet_title;
      TextView commonBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonBottomsheetTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new CptBottomsheetCommonBinding((ShapeLinearLayout) rootView, commonBottomsheetRecycler,
          commonBottomsheetTitle);
    }
    // getResourceName turns the numeric id into its full name, for example
    // <package>:id/common_bottomsheet_title, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

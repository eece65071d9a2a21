/*
 * Binds the simple sheet layout, a ShapeLinearLayout root around one RecyclerView, to final
 * fields. inflate builds the tree and calls bind. bind resolves the single RecyclerView by id and
 * exposes the root twice, as rootView and as sheetLayout.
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

public final class CptBottomsheetSimpleSheetBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView sheetRecycler;

  @NonNull
  public final ShapeLinearLayout sheetLayout;

  public CptBottomsheetSimpleSheetBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView sheetRecycler, @NonNull ShapeLinearLayout sheetLayout) {
    this.rootView = rootView;
    this.sheetRecycler = sheetRecycler;
    this.sheetLayout = sheetLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetSimpleSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetSimpleSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_bottomsheet_simple_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetSimpleSheetBinding bind(@NonNull View rootView) {
    // With only one lookup, the check throws directly instead of using a labeled block.
    int id = R.id.rv_simple_sheet;
    RecyclerView sheetRecycler = ViewBindings.findChildViewById(rootView, id);
    if (sheetRecycler == null) {
      // The message uses the resource name of rv_simple_sheet so the missing view can be
      // identified.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The root layout itself is also exposed as the sheet layout.
    ShapeLinearLayout sheetLayout = (ShapeLinearLayout) rootView;

    // rootView and sheetLayout end up as the same object, so any change made through one field is
    // seen through the other. The cast throws ClassCastException if the root is not a
    // ShapeLinearLayout.
    return new CptBottomsheetSimpleSheetBinding((ShapeLinearLayout) rootView, sheetRecycler,
        sheetLayout);
  }
}

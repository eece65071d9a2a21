/*
 * Binds the R.layout.cpt_bottomsheet_symbol_filter layout: inflate creates the view tree and
 * passes its root to bind, which looks up the confirm button, the reset button and the
 * RecyclerView by id and gives them with the root to the constructor. If any of the three is
 * absent, bind throws a NullPointerException naming it, so callers only ever get an object with
 * every field set.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptBottomsheetSymbolFilterBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnSymbolConfirm;

  @NonNull
  public final ShapeTextView btnSymbolReset;

  /**
   * Handed out as a plain RecyclerView; this class sets no adapter or layout manager, so a
   * RecyclerView shows no items until one is set elsewhere.
   */
  @NonNull
  public final RecyclerView rvChipContainer;

  public CptBottomsheetSymbolFilterBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnSymbolConfirm, @NonNull ShapeTextView btnSymbolReset,
      @NonNull RecyclerView rvChipContainer) {
    this.rootView = rootView;
    this.btnSymbolConfirm = btnSymbolConfirm;
    this.btnSymbolReset = btnSymbolReset;
    this.rvChipContainer = rvChipContainer;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetSymbolFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetSymbolFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts; the manual addView
    // below does the attaching, and with a null parent it would throw NullPointerException.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_symbol_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetSymbolFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is confirm, then reset, then the RecyclerView; the first missing one is the one
    // reported.
    missingId: {
      id = R.id.btn_symbol_confirm;
      ShapeTextView btnSymbolConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSymbolConfirm == null) {
        break missingId;
      }

      id = R.id.btn_symbol_reset;
      ShapeTextView btnSymbolReset = ViewBindings.findChildViewById(rootView, id);
      if (btnSymbolReset == null) {
        break missingId;
      }

      id = R.id.rv_chip_container;
      RecyclerView rvChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvChipContainer == null) {
        break missingId;
      }

      // The layout root must be a ShapeLinearLayout or this cast throws ClassCastException.
      return new CptBottomsheetSymbolFilterBinding((ShapeLinearLayout) rootView, btnSymbolConfirm,
          btnSymbolReset, rvChipContainer);
    }
    // The name ends in the failing entry, for example id/rv_chip_container when only the
    // RecyclerView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

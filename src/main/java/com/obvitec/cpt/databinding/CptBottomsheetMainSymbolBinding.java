/*
 * Wraps the cpt_bottomsheet_main_symbol layout in a binding that exposes its root, the confirm and
 * reset ShapeTextViews and the rvSymbols list as final fields. The inflate overloads create the
 * tree, and bind looks up the three children and builds the object. bind throws if any of them is
 * missing, so a returned binding has every field set.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MaxHeightRecyclerView;

public final class CptBottomsheetMainSymbolBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnSymbolConfirm;

  @NonNull
  public final ShapeTextView btnSymbolReset;

  /**
   * Declared as MaxHeightRecyclerView, so the layout must use that class under rv_symbols; a
   * different class there would fail the generic lookup's cast.
   */
  @NonNull
  public final MaxHeightRecyclerView rvSymbols;

  public CptBottomsheetMainSymbolBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnSymbolConfirm, @NonNull ShapeTextView btnSymbolReset,
      @NonNull MaxHeightRecyclerView rvSymbols) {
    this.rootView = rootView;
    this.btnSymbolConfirm = btnSymbolConfirm;
    this.btnSymbolReset = btnSymbolReset;
    this.rvSymbols = rvSymbols;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetMainSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to derive the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetMainSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects;
    // attaching, if asked, happens by hand just after.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_main_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetMainSymbolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null one breaks out with id still holding that
    // view's ID.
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

      id = R.id.rv_symbols;
      MaxHeightRecyclerView rvSymbols = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbols == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // ShapeLinearLayout.
      return new CptBottomsheetMainSymbolBinding((ShapeLinearLayout) rootView, btnSymbolConfirm,
          btnSymbolReset, rvSymbols);
    }
    // The exception names the missing view rather than only its numeric ID, which makes a
    // mismatched layout easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chip layout variant that shows a price as well as a name, keeping the views in typed
 * fields. inflate builds the tree from the layout resource, adds it to the parent only on request,
 * and delegates to bind. bind requires chip_name, chip_price and chip_root in that order, and
 * stops at the first that is absent. Because the constructor runs only after every lookup
 * succeeds, the fields are never null.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemKlineSymbolChipCurrentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chipName;

  /**
   * Present only in this variant; the plain chip binding has no price field, so code that switches
   * between the two layouts must not assume it.
   */
  @NonNull
  public final TextView chipPrice;

  /**
   * Unlike the plain chip, this container is a ShapeLinearLayout. A layout that declares a
   * different class under chip_root fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout chipRoot;

  public CptItemKlineSymbolChipCurrentBinding(@NonNull FrameLayout rootView, @NonNull TextView chipName,
                                               @NonNull TextView chipPrice, @NonNull ShapeLinearLayout chipRoot) {
    this.rootView = rootView;
    this.chipName = chipName;
    this.chipPrice = chipPrice;
    this.chipRoot = chipRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKlineSymbolChipCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineSymbolChipCurrentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps its layout parameters while leaving the attach decision
    // to the caller's flag.
    View root = inflater.inflate(R.layout.cpt_item_kline_symbol_chip_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineSymbolChipCurrentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With three required ids, the exception reports whichever comes first among the missing. For
    // example, if chip_price and chip_root are both gone, the message names chip_price.
    missingId: {
      id = R.id.chip_name;
      TextView chipName = ViewBindings.findChildViewById(rootView, id);
      if (chipName == null) {
        break missingId;
      }

      id = R.id.chip_price;
      TextView chipPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipPrice == null) {
        break missingId;
      }

      id = R.id.chip_root;
      ShapeLinearLayout chipRoot = ViewBindings.findChildViewById(rootView, id);
      if (chipRoot == null) {
        break missingId;
      }

      // Reached only when all three children are non-null. The root must additionally be a
      // FrameLayout or the cast throws.
      return new CptItemKlineSymbolChipCurrentBinding((FrameLayout) rootView, chipName, chipPrice, chipRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties a chip layout, a FrameLayout root holding a name text and a shaped container, to typed
 * fields. Views come either from inflate, which creates the tree and optionally adds it to a
 * parent, or from bind on an existing tree. bind looks up chip_name and then chip_root, and the
 * object is built only when both are found.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.obvitec.cpt.R;

public final class CptItemKlineSymbolChipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chipName;

  /**
   * A descendant registered under chip_root, distinct from rootView; the layout's outer
   * FrameLayout is what getRoot returns.
   */
  @NonNull
  public final ShapeFrameLayout chipRoot;

  public CptItemKlineSymbolChipBinding(@NonNull FrameLayout rootView, @NonNull TextView chipName,
      @NonNull ShapeFrameLayout chipRoot) {
    this.rootView = rootView;
    this.chipName = chipName;
    this.chipRoot = chipRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKlineSymbolChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineSymbolChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters on the root. The
    // conditional addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.cpt_item_kline_symbol_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineSymbolChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of the lookups decides which id the exception reports: if both children are
    // absent, only chip_name is named, because the block exits at the first failure.
    missingId: {
      id = R.id.chip_name;
      TextView chipName = ViewBindings.findChildViewById(rootView, id);
      if (chipName == null) {
        break missingId;
      }

      id = R.id.chip_root;
      ShapeFrameLayout chipRoot = ViewBindings.findChildViewById(rootView, id);
      if (chipRoot == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; a non-matching root throws
      // ClassCastException after both children were already found.
      return new CptItemKlineSymbolChipBinding((FrameLayout) rootView, chipName, chipRoot);
    }
    // getResourceName resolves the id through the root's Resources, giving a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

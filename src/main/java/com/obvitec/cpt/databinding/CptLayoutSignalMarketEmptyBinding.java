/*
 * Binds a layout whose LinearLayout root contains one required ShapeTextView. It keeps only
 * rootView and the text view, with no second root alias. bind checks for the child, then casts the
 * root inside the constructor call.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptLayoutSignalMarketEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ShapeTextView, so a view of another type under btn_empty_clear makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView btnEmptyClear;

  public CptLayoutSignalMarketEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnEmptyClear) {
    this.rootView = rootView;
    this.btnEmptyClear = btnEmptyClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutSignalMarketEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutSignalMarketEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching waits for the addView call below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_layout_signal_market_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutSignalMarketEmptyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.btn_empty_clear;
      ShapeTextView btnEmptyClear = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyClear == null) {
        break missingId;
      }

      // The root cast happens here, after the lookup, so a missing child is reported before a
      // wrong root type.
      return new CptLayoutSignalMarketEmptyBinding((LinearLayout) rootView, btnEmptyClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

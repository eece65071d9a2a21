/*
 * Binds a layout whose LinearLayout root contains one required ShapeLinearLayout. Inflation goes
 * through the three-argument inflate into bind. bind checks for the child, casts the root and
 * returns a binding whose fields never change after construction.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptLayoutRecyclerNoHoldBatchCloseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as ShapeLinearLayout. findChildViewById is generic, so a view of another type under
   * this id fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout clearFilterBtn;

  @NonNull
  public final LinearLayout root;

  public CptLayoutRecyclerNoHoldBatchCloseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout clearFilterBtn, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.clearFilterBtn = clearFilterBtn;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutRecyclerNoHoldBatchCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerNoHoldBatchCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added exactly
    // once, by addView below.
    View root = inflater.inflate(R.layout.cpt_layout_recycler_no_hold_batch_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerNoHoldBatchCloseBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.clear_filter_btn;
      ShapeLinearLayout clearFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterBtn == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing child is reported before a wrong root type.
      LinearLayout root = (LinearLayout) rootView;

      return new CptLayoutRecyclerNoHoldBatchCloseBinding((LinearLayout) rootView, clearFilterBtn,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

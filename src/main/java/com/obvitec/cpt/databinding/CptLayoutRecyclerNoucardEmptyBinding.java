/*
 * Binds a layout whose LinearLayout root contains one required ShapeLinearLayout. Callers either
 * inflate through the two overloads or pass an existing root to bind. Both inflate overloads end
 * in bind, where the root is cast, the child located and the final fields set.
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

public final class CptLayoutRecyclerNoucardEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeLinearLayout noucardApplyBtn;

  public CptLayoutRecyclerNoucardEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ShapeLinearLayout noucardApplyBtn) {
    this.rootView = rootView;
    this.root = root;
    this.noucardApplyBtn = noucardApplyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutRecyclerNoucardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerNoucardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_layout_recycler_noucard_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerNoucardEmptyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // This cast comes before the lookup, so a wrong root type surfaces as ClassCastException
      // instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.noucard_apply_btn;
      // The search covers rootView's descendants; null means no child carries noucard_apply_btn.
      ShapeLinearLayout noucardApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (noucardApplyBtn == null) {
        break missingId;
      }

      return new CptLayoutRecyclerNoucardEmptyBinding((LinearLayout) rootView, root,
          noucardApplyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

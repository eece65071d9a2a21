/*
 * Holds typed references into a layout whose LinearLayout root contains one required TextView.
 * Both inflate overloads build the view tree and pass it to bind. bind finds the child, casts the
 * root and fills the final fields, and it also works on a view inflated elsewhere.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptLayoutRecyclerEmptyPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout root;

  public CptLayoutRecyclerEmptyPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutRecyclerEmptyPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params without adding the
    // view. Attaching happens next, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_layout_recycler_empty_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyPaymentMethodBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new CptLayoutRecyclerEmptyPaymentMethodBinding((LinearLayout) rootView, emptyText,
          root);
    }
    // This is reached only after a failed lookup. The message carries the full resource name, e.g.
    // com.obvitec.cpt:id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

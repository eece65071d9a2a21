/*
 * Binds the payment empty-state layout: a LinearLayout root holding a TextView with id empty_text.
 * The root is exposed as both rootView and contentLayout, while emptyText is a real child found by
 * lookup. inflate creates the layout and calls bind. bind returns a binding only when empty_text
 * exists, and otherwise throws a NullPointerException naming that id.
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

public final class CptLayoutRecyclerEmptyPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The one child resolved by id; it is never null once bind has returned.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * The same view as rootView, not a nested container.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public CptLayoutRecyclerEmptyPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLayoutRecyclerEmptyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is this layout's root view and can be passed
    // straight to bind.
    View root = inflater.inflate(R.layout.cpt_layout_recycler_empty_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the throw after the block can name empty_text when the view
      // is absent.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after empty_text was found; the root is reused as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new CptLayoutRecyclerEmptyPaymentBinding((LinearLayout) rootView, emptyText,
          contentLayout);
    }
    // Converts empty_text's numeric id to its full resource name for the message, so a layout
    // missing that TextView reports an id ending in id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

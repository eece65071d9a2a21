/*
 * Binds the empty-list layout, whose root LinearLayout is the only view it tracks. rootView and
 * contentLayout refer to that same single view. bind looks up no child ids, so apart from the null
 * check it fails only when the root is not a LinearLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptLayoutRecyclerEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public CptLayoutRecyclerEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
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
  public static CptLayoutRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller gets a detached view and must add it to a container
    // before it is shown.
    View root = inflater.inflate(R.layout.cpt_layout_recycler_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails here with the message "rootView" rather than later
    // at a cast or field access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root serves as the content layout; the cast throws ClassCastException for any
    // other view type.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new CptLayoutRecyclerEmptyBinding((LinearLayout) rootView, contentLayout);
  }
}

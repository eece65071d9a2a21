/*
 * Binds the fullscreen empty-list layout and exposes only its root LinearLayout, under two fields
 * that point to the same view. The inflate overloads produce that root and pass it to bind. bind
 * needs no child lookups; it rejects a null view and casts the root to LinearLayout.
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

public final class CptLayoutRecyclerEmptyFullscreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public CptLayoutRecyclerEmptyFullscreenBinding(@NonNull LinearLayout rootView,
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
  public static CptLayoutRecyclerEmptyFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other bindings; only the layout resource differs.
    View root = inflater.inflate(R.layout.cpt_layout_recycler_empty_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyFullscreenBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root is treated as the content container and cast directly.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new CptLayoutRecyclerEmptyFullscreenBinding((LinearLayout) rootView, contentLayout);
  }
}

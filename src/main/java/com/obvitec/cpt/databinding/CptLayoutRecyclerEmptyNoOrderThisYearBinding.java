/*
 * Binds the empty-state layout used for no orders this year; the layout's LinearLayout root is its
 * only bound view. rootView and contentLayout are the same object. Callers inflate through either
 * overload, or call bind on an existing view, which accepts any non-null LinearLayout.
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

public final class CptLayoutRecyclerEmptyNoOrderThisYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Alias of rootView; bind fills both constructor arguments with the one root view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public CptLayoutRecyclerEmptyNoOrderThisYearBinding(@NonNull LinearLayout rootView,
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

  /**
   * Delegates with a null parent and no attachment, so the returned root is detached.
   */
  @NonNull
  public static CptLayoutRecyclerEmptyNoOrderThisYearBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyNoOrderThisYearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only informs layout parameters; attachment happens solely through the
    // addView below.
    View root = inflater.inflate(R.layout.cpt_layout_recycler_empty_no_order_this_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRecyclerEmptyNoOrderThisYearBinding bind(@NonNull View rootView) {
    // Fails fast with message "rootView" on a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the content layout; a non-LinearLayout root throws ClassCastException at
    // this cast.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new CptLayoutRecyclerEmptyNoOrderThisYearBinding((LinearLayout) rootView, contentLayout);
  }
}

/*
 * Wraps the root LinearLayout of cpt_skeleton_mine_viewpager, exposing no children. inflate
 * creates the view and passes it to bind, which is also usable on its own with an existing root
 * view.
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

public final class CptSkeletonMineViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CptSkeletonMineViewpagerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptSkeletonMineViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonMineViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives back the layout's own root, with parent only supplying
    // layout params. Attaching by hand follows and fails if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpt_skeleton_mine_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonMineViewpagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any view that is not a LinearLayout.
    return new CptSkeletonMineViewpagerBinding((LinearLayout) rootView);
  }
}

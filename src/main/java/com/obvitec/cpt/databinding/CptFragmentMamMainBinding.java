/*
 * Binds the mam main layout: a segment bar with two text tabs, the LinearLayout holding them, and
 * a FrameLayout content area, all under a LinearLayout root. Instances come from inflate, which
 * inflates R.layout.cpt_fragment_mam_main and calls bind, or from calling bind on a view already
 * inflated from that layout. bind resolves the four ids in order and throws on the first missing
 * one, so no field is ever null.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptFragmentMamMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound only as a container: this class places nothing in it, so filling it is left to the
   * caller.
   */
  @NonNull
  public final FrameLayout flMamContent;

  @NonNull
  public final LinearLayout layoutMamSegment;

  @NonNull
  public final TextView tvSegFollowing;

  @NonNull
  public final TextView tvSegManage;

  public CptFragmentMamMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMamContent, @NonNull LinearLayout layoutMamSegment,
      @NonNull TextView tvSegFollowing, @NonNull TextView tvSegManage) {
    this.rootView = rootView;
    this.flMamContent = flMamContent;
    this.layoutMamSegment = layoutMamSegment;
    this.tvSegFollowing = tvSegFollowing;
    this.tvSegManage = tvSegManage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptFragmentMamMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from XML are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentMamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_fragment_mam_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentMamMainBinding bind(@NonNull View rootView) {
    int id;
    // With both tv_seg_following and tv_seg_manage missing, the message names tv_seg_following,
    // because it is looked up first.
    missingId: {
      id = R.id.fl_mam_content;
      FrameLayout flMamContent = ViewBindings.findChildViewById(rootView, id);
      if (flMamContent == null) {
        break missingId;
      }

      id = R.id.layout_mam_segment;
      LinearLayout layoutMamSegment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMamSegment == null) {
        break missingId;
      }

      id = R.id.tv_seg_following;
      TextView tvSegFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvSegFollowing == null) {
        break missingId;
      }

      id = R.id.tv_seg_manage;
      TextView tvSegManage = ViewBindings.findChildViewById(rootView, id);
      if (tvSegManage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of the wrong
      // type fails here with ClassCastException.
      return new CptFragmentMamMainBinding((LinearLayout) rootView, flMamContent, layoutMamSegment,
          tvSegFollowing, tvSegManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

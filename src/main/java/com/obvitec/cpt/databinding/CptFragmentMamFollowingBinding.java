/*
 * Binds the mam following layout to typed references for its callout container, its
 * SmartRefreshLayout and its RecyclerView. inflate builds the view tree from
 * R.layout.cpt_fragment_mam_following and hands it to bind, which resolves the three ids and
 * throws on the first one absent. The root must be a LinearLayout, checked by a cast only after
 * all lookups succeed.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentMamFollowingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFolCallout;

  @NonNull
  public final SmartRefreshLayout refreshMamFollowing;

  @NonNull
  public final RecyclerView rvMamFollowing;

  public CptFragmentMamFollowingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFolCallout, @NonNull SmartRefreshLayout refreshMamFollowing,
      @NonNull RecyclerView rvMamFollowing) {
    this.rootView = rootView;
    this.layoutFolCallout = layoutFolCallout;
    this.refreshMamFollowing = refreshMamFollowing;
    this.rvMamFollowing = rvMamFollowing;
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
  public static CptFragmentMamFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentMamFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's own LinearLayout. Attaching,
    // when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_mam_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentMamFollowingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so the exception names the first
    // missing id among layout_fol_callout, refresh_mam_following and rv_mam_following.
    missingId: {
      id = R.id.layout_fol_callout;
      LinearLayout layoutFolCallout = ViewBindings.findChildViewById(rootView, id);
      if (layoutFolCallout == null) {
        break missingId;
      }

      id = R.id.refresh_mam_following;
      SmartRefreshLayout refreshMamFollowing = ViewBindings.findChildViewById(rootView, id);
      if (refreshMamFollowing == null) {
        break missingId;
      }

      id = R.id.rv_mam_following;
      RecyclerView rvMamFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rvMamFollowing == null) {
        break missingId;
      }

      return new CptFragmentMamFollowingBinding((LinearLayout) rootView, layoutFolCallout,
          refreshMamFollowing, rvMamFollowing);
    }
    // The message uses the resource name, for example one ending in :id/rv_mam_following when only
    // the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

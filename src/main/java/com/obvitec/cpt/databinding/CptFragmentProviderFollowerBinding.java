/*
 * Binds R.layout.cpt_fragment_provider_follower, giving typed access to its LinearLayout root, a
 * SmartRefreshLayout, a RecyclerView and two ShapeTextView filter views. inflate builds the view
 * tree and passes it to bind. bind checks the four children in field order and builds the binding
 * only if none is missing. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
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

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentProviderFollowerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshFollower;

  @NonNull
  public final RecyclerView rvFollower;

  @NonNull
  public final ShapeTextView tvFolFilterStatus;

  @NonNull
  public final ShapeTextView tvFolFilterTime;

  /**
   * Assigns without checks; only bind guarantees that the root and the four children are present.
   */
  public CptFragmentProviderFollowerBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshFollower, @NonNull RecyclerView rvFollower,
      @NonNull ShapeTextView tvFolFilterStatus, @NonNull ShapeTextView tvFolFilterTime) {
    this.rootView = rootView;
    this.refreshFollower = refreshFollower;
    this.rvFollower = rvFollower;
    this.tvFolFilterStatus = tvFolFilterStatus;
    this.tvFolFilterTime = tvFolFilterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so nothing is attached and the root's layout_ attributes have no container to
   * resolve against.
   */
  @NonNull
  public static CptFragmentProviderFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentProviderFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept apart so that root is always the layout's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_provider_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentProviderFollowerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // First lookup; if refresh_follower and rv_follower are both missing, the message names
      // refresh_follower.
      id = R.id.refresh_follower;
      SmartRefreshLayout refreshFollower = ViewBindings.findChildViewById(rootView, id);
      if (refreshFollower == null) {
        break missingId;
      }

      id = R.id.rv_follower;
      RecyclerView rvFollower = ViewBindings.findChildViewById(rootView, id);
      if (rvFollower == null) {
        break missingId;
      }

      id = R.id.tv_fol_filter_status;
      ShapeTextView tvFolFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFolFilterStatus == null) {
        break missingId;
      }

      id = R.id.tv_fol_filter_time;
      ShapeTextView tvFolFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFolFilterTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed, and a
      // different root type throws ClassCastException.
      return new CptFragmentProviderFollowerBinding((LinearLayout) rootView, refreshFollower,
          rvFollower, tvFolFilterStatus, tvFolFilterTime);
    }
    // Reached only by a break, with id still holding the failed lookup's id, whose full name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

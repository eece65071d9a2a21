/*
 * Binds the follow-record layout, whose root is a SmartRefreshLayout holding a RecyclerView.
 * inflate builds the tree and hands the root to bind. bind casts the root and looks up the single
 * RecyclerView child, throwing with that child's resource name when it is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentFollowRecordBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFollowRecord;

  public CptFragmentFollowRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFollowRecord) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFollowRecord = rvFollowRecord;
  }

  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout's root, then adds it to parent
    // by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cpt_fragment_follow_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentFollowRecordBinding bind(@NonNull View rootView) {
    // The refresh layout is the root itself rather than a child, so no lookup is made and
    // refreshLayout and rootView end up as the same object; a root of any other type fails this
    // cast with ClassCastException.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    // Only one id is checked, so a failure here always names rv_follow_record.
    missingId: {
      id = R.id.rv_follow_record;
      RecyclerView rvFollowRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowRecord == null) {
        break missingId;
      }

      return new CptFragmentFollowRecordBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvFollowRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

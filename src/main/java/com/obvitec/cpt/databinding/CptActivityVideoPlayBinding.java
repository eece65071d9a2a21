/*
 * Wraps the cpt_activity_video_play layout, whose root is itself a StandardGSYVideoPlayer, so both
 * fields and both root getters refer to that single view; inflate inflates the layout and passes
 * the root to bind, which only checks and casts it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class CptActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final StandardGSYVideoPlayer rootView;

  @NonNull
  public final StandardGSYVideoPlayer player;

  public CptActivityVideoPlayBinding(@NonNull StandardGSYVideoPlayer rootView,
      @NonNull StandardGSYVideoPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @NonNull
  public StandardGSYVideoPlayer getRootPlayer() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityVideoPlayBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException named rootView before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the root is the player; a root of any other class throws
    // ClassCastException here.
    StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) rootView;

    return new CptActivityVideoPlayBinding((StandardGSYVideoPlayer) rootView, player);
  }
}

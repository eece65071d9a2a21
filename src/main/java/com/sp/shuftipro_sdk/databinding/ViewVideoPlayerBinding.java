/*
 * Binds the video player layout, whose root is a CardView. Both inflate overloads build the view
 * tree and pass it to bind. bind checks that the control bar, play/pause image, seek bar and
 * texture view children are present, then wraps the root that getRoot returns. If a required child
 * is missing, it throws a NullPointerException naming the first one it cannot find.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sp.shuftipro_sdk.R;

public final class ViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ViewVideoPlayerBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the view is added here only when asked, so the
    // root is always the inflated layout itself; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    // Checks each required child view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.control_bar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.custom_play_pause;
      ImageView customPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (customPlayPause == null) {
        break missingId;
      }

      id = R.id.custom_seekbar;
      SeekBar customSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbar == null) {
        break missingId;
      }

      id = R.id.custom_texture_view;
      TextureView customTextureView = ViewBindings.findChildViewById(rootView, id);
      if (customTextureView == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other view fails with ClassCastException.
      return new ViewVideoPlayerBinding((CardView) rootView);
    }
    // id still holds the last value assigned before the break, so when only the seek bar is absent
    // the message carries the full resource name of custom_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

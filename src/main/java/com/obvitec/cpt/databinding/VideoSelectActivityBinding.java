/*
 * Binds the video_select_activity layout: a LinearLayout root with a title bar, a status layout, a
 * list and a floating action button. bind looks up four ids in order (button, list, status, title
 * bar) and throws a NullPointerException naming the first absent one. Otherwise it builds the
 * binding from them. The inflate overloads load the layout and delegate to bind.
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

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.FloatActionButton;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.StatusLayout;

public final class VideoSelectActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the id fab_video_select_floating; the field name plays no part in the lookup.
   */
  @NonNull
  public final FloatActionButton oneKeyStartFloating;

  @NonNull
  public final RecyclerView rvVideoSelectList;

  @NonNull
  public final StatusLayout statusLayoutStatus;

  /**
   * Filled from the id title_bar, the only id here without the video_select part.
   */
  @NonNull
  public final TitleBar titleBarLayoutTitle;

  public VideoSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FloatActionButton oneKeyStartFloating,
      @NonNull RecyclerView rvVideoSelectList, @NonNull StatusLayout statusLayoutStatus,
      @NonNull TitleBar titleBarLayoutTitle) {
    this.rootView = rootView;
    this.oneKeyStartFloating = oneKeyStartFloating;
    this.rvVideoSelectList = rvVideoSelectList;
    this.statusLayoutStatus = statusLayoutStatus;
    this.titleBarLayoutTitle = titleBarLayoutTitle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fab_video_select_floating;
      FloatActionButton oneKeyStartFloating = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyStartFloating == null) {
        break missingId;
      }

      id = R.id.rv_video_select_list;
      RecyclerView rvVideoSelectList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoSelectList == null) {
        break missingId;
      }

      id = R.id.sl_video_select_status;
      // If the view under sl_video_select_status is not a StatusLayout, this assignment throws
      // ClassCastException.
      StatusLayout statusLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutStatus == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up last, so a missing title bar is reported only when the other three were found.
      TitleBar titleBarLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayoutTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VideoSelectActivityBinding((LinearLayout) rootView, oneKeyStartFloating,
          rvVideoSelectList, statusLayoutStatus, titleBarLayoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of the copy-trade main layout under a
 * LinearLayout root: a FrameLayout, two image views, a toolbar and a title TextView. inflate
 * builds the tree and passes its root to bind. bind resolves each id in order and throws, naming
 * the first missing id, unless all five are found. The FrameLayout is only exposed here; nothing
 * in this class places content into it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityCopytradeMainBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, and both getRootLayout and getRoot return this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCopytradeRoot;

  @NonNull
  public final AppCompatImageView ivAddSignal;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvCopytradeTitle;

  public CptActivityCopytradeMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCopytradeRoot, @NonNull AppCompatImageView ivAddSignal,
      @NonNull AppCompatImageView ivBack, @NonNull Toolbar tbTitle,
      @NonNull TextView tvCopytradeTitle) {
    this.rootView = rootView;
    this.flCopytradeRoot = flCopytradeRoot;
    this.ivAddSignal = ivAddSignal;
    this.ivBack = ivBack;
    this.tbTitle = tbTitle;
    this.tvCopytradeTitle = tvCopytradeTitle;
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
  public static CptActivityCopytradeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityCopytradeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's own root. A non-null parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.cpt_activity_copytrade_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityCopytradeMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id.
    int id;
    // Lookups stop at the first miss, and id keeps that constant for the message after the block.
    // For example, if fl_copytrade_root is found but iv_add_signal is not, id ends as
    // R.id.iv_add_signal and the remaining three lookups are skipped.
    missingId: {
      id = R.id.fl_copytrade_root;
      FrameLayout flCopytradeRoot = ViewBindings.findChildViewById(rootView, id);
      if (flCopytradeRoot == null) {
        break missingId;
      }

      id = R.id.iv_add_signal;
      AppCompatImageView ivAddSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSignal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_copytrade_title;
      TextView tvCopytradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopytradeTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CptActivityCopytradeMainBinding((LinearLayout) rootView, flCopytradeRoot,
          ivAddSignal, ivBack, tbTitle, tvCopytradeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the widget_status_layout view tree in one typed holder: a NestedLinearLayout root holding
 * a GIF view, a Lottie icon, a retry ShapeButton and a SmartTextView. The inflate overloads
 * inflate unattached, optionally add the root to a parent, and then hand off to bind. bind
 * resolves the four ids in a fixed order and returns the holder only if all are found; otherwise
 * it throws, naming the first absent id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cunoraz.gifview.library.GifView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.layout.NestedLinearLayout;
import com.hjq.widget.view.SmartTextView;
import com.obvitec.cpt.R;

public final class WidgetStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedLinearLayout rootView;

  @NonNull
  public final GifView ivStatusGif;

  @NonNull
  public final LottieAnimationView ivStatusIcon;

  @NonNull
  public final ShapeButton ivStatusRetry;

  @NonNull
  public final SmartTextView ivStatusText;

  /**
   * Keeps the views as passed, without checks, so only bind guarantees they come from one inflated
   * root.
   */
  public WidgetStatusLayoutBinding(@NonNull NestedLinearLayout rootView,
      @NonNull GifView ivStatusGif, @NonNull LottieAnimationView ivStatusIcon,
      @NonNull ShapeButton ivStatusRetry, @NonNull SmartTextView ivStatusText) {
    this.rootView = rootView;
    this.ivStatusGif = ivStatusGif;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the NestedLinearLayout root that bind casts; the
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_status_gif;
      GifView ivStatusGif = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusGif == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedLinearLayout.
      return new WidgetStatusLayoutBinding((NestedLinearLayout) rootView, ivStatusGif,
          ivStatusIcon, ivStatusRetry, ivStatusText);
    }
    // If iv_status_retry were absent, id would hold that value once the gif and icon lookups pass,
    // and its resource name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

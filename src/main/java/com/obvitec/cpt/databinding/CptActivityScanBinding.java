/*
 * Holds typed references to the scan layout's root RelativeLayout, two ShapeRelativeLayout
 * children and a ZXingView. inflate produces the root view and passes it to bind. bind checks each
 * child by id in turn and throws on the first one missing. A constructed binding therefore has all
 * three fields set and non-null.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;

public final class CptActivityScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout light;

  @NonNull
  public final ShapeRelativeLayout photos;

  @NonNull
  public final ZXingView zxingview;

  public CptActivityScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeRelativeLayout light, @NonNull ShapeRelativeLayout photos,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.light = light;
    this.photos = photos;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. The parent only
    // supplies layout params, and attaching, which needs a non-null parent, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.cpt_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Checked in the order light, photos, zxingview. The first one missing ends the search and
      // is the only one named in the exception.
      id = R.id.light;
      ShapeRelativeLayout light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.photos;
      ShapeRelativeLayout photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // after every lookup has succeeded.
      return new CptActivityScanBinding((RelativeLayout) rootView, light, photos, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the include_create_promotion_segment layout: two text buttons,
 * btnSegmentLeft and btnSegmentRight, and the ShapeLinearLayout root. An instance comes from
 * inflate, which builds the layout and passes its root to bind, or from calling bind directly on a
 * view that is already inflated. bind finds both buttons by id and throws before building anything
 * if either is absent, so every field is non-null once constructed.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class IncludeCreatePromotionSegmentBinding implements ViewBinding {

  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView btnSegmentLeft;

  @NonNull
  public final TextView btnSegmentRight;

  @NonNull
  public final ShapeLinearLayout segmentLayout;

  public IncludeCreatePromotionSegmentBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView btnSegmentLeft, @NonNull TextView btnSegmentRight,
      @NonNull ShapeLinearLayout segmentLayout) {
    this.rootView = rootView;
    this.btnSegmentLeft = btnSegmentLeft;
    this.btnSegmentRight = btnSegmentRight;
    this.segmentLayout = segmentLayout;
  }

  @NonNull
  public ShapeLinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCreatePromotionSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCreatePromotionSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. Passing attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.include_create_promotion_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCreatePromotionSegmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.btn_segment_left;
      TextView btnSegmentLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSegmentLeft == null) {
        break missingId;
      }

      id = R.id.btn_segment_right;
      TextView btnSegmentRight = ViewBindings.findChildViewById(rootView, id);
      if (btnSegmentRight == null) {
        break missingId;
      }

      // segmentLayout is not looked up: the root itself is used, so segmentLayout and rootView are
      // the same object.
      ShapeLinearLayout segmentLayout = (ShapeLinearLayout) rootView;

      return new IncludeCreatePromotionSegmentBinding((ShapeLinearLayout) rootView, btnSegmentLeft,
          btnSegmentRight, segmentLayout);
    }
    // If btn_segment_right is absent, for example, the NullPointerException message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_view_lv03_verify_tip layout, a ShapeLinearLayout root with one ShapeTextView child
 * held as actionText. inflate creates the views and delegates to bind, which finds that child by
 * id and either returns a complete binding or throws naming the missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptViewLv03VerifyTipBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ShapeTextView actionText;

  public CptViewLv03VerifyTipBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ShapeTextView actionText) {
    this.rootLayout = rootLayout;
    this.actionText = actionText;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptViewLv03VerifyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptViewLv03VerifyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root its layout params;
    // attachToParent is then applied once through addView.
    View root = inflater.inflate(R.layout.cpt_view_lv03_verify_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptViewLv03VerifyTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so the error path after the block always has the id of the
      // view that was not found.
      id = R.id.lv03_verify_tip_action;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type throws ClassCastException
      // instead of reaching the missing-id path.
      return new CptViewLv03VerifyTipBinding((ShapeLinearLayout) rootView, actionText);
    }
    // The resource name of the missing id goes into the NullPointerException message so the layout
    // mismatch is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

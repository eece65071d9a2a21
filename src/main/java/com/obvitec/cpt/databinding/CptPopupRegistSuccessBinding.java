/*
 * Binds the three children of the cpt_popup_regist_success layout to final fields: two
 * ShapeTextView buttons and a LottieAnimationView. Both inflate overloads inflate the layout
 * detached and hand its root to bind. bind either returns a binding holding all three views or
 * throws a NullPointerException naming the first id it could not find.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupRegistSuccessBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView realNameButton;

  @NonNull
  public final ShapeTextView rechargeButton;

  @NonNull
  public final LottieAnimationView successAnimView;

  public CptPopupRegistSuccessBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView realNameButton, @NonNull ShapeTextView rechargeButton,
      @NonNull LottieAnimationView successAnimView) {
    this.rootView = rootView;
    this.realNameButton = realNameButton;
    this.rechargeButton = rechargeButton;
    this.successAnimView = successAnimView;
  }

  /**
   * Same object as getRoot, kept at its ShapeLinearLayout type so callers need no cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupRegistSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupRegistSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams built from parent, and the
    // addView that follows attaches it. parent must therefore be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cpt_popup_regist_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupRegistSuccessBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    // The checks run real_name_btn, recharge_btn, then success_anim_view, so when more than one is
    // absent the exception names the earliest.
    missingId: {
      id = R.id.real_name_btn;
      ShapeTextView realNameButton = ViewBindings.findChildViewById(rootView, id);
      if (realNameButton == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      ShapeTextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.success_anim_view;
      LottieAnimationView successAnimView = ViewBindings.findChildViewById(rootView, id);
      if (successAnimView == null) {
        break missingId;
      }

      // The cast requires the layout's root itself to be a ShapeLinearLayout; the three children
      // were searched for beneath it.
      return new CptPopupRegistSuccessBinding((ShapeLinearLayout) rootView, realNameButton,
          rechargeButton, successAnimView);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

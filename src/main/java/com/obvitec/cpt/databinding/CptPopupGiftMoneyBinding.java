/*
 * Binds the cpt_popup_gift_money layout, keeping its ShapeLinearLayout root, two ShapeTextViews
 * and one TextView in final fields. inflate builds the tree and passes its root to bind, which
 * finds each child by id and calls the constructor. bind also accepts a root inflated elsewhere.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupGiftMoneyBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView exitBtn;

  @NonNull
  public final TextView moreBenefit;

  @NonNull
  public final ShapeTextView realNameBtn;

  public CptPopupGiftMoneyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView exitBtn, @NonNull TextView moreBenefit,
      @NonNull ShapeTextView realNameBtn) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.moreBenefit = moreBenefit;
    this.realNameBtn = realNameBtn;
  }

  /**
   * Same instance as getRoot, typed as ShapeLinearLayout.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout()  {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupGiftMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupGiftMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and attached by hand below; that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_popup_gift_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupGiftMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing view breaks out with id still holding its id. So if exit_btn and more_benefit
      // resolve but real_name_btn does not, the exception names R.id.real_name_btn.
      id = R.id.exit_btn;
      ShapeTextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.more_benefit;
      TextView moreBenefit = ViewBindings.findChildViewById(rootView, id);
      if (moreBenefit == null) {
        break missingId;
      }

      id = R.id.real_name_btn;
      ShapeTextView realNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (realNameBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws if the root is not a
      // ShapeLinearLayout.
      return new CptPopupGiftMoneyBinding((ShapeLinearLayout) rootView, exitBtn, moreBenefit,
          realNameBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

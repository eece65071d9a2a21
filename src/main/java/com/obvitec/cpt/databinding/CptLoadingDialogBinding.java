/*
 * Binds a layout whose CardView root contains one required LottieAnimationView. bind looks up the
 * animation view, then casts the root while building the binding. The inflate overloads only build
 * the tree and delegate.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obvitec.cpt.R;

public final class CptLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Typed as LottieAnimationView, so bind fails with ClassCastException if the view under
   * lav_splash_lottie is another type.
   */
  @NonNull
  public final LottieAnimationView lavSplashLottie;

  public CptLoadingDialogBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView lavSplashLottie) {
    this.rootView = rootView;
    this.lavSplashLottie = lavSplashLottie;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CptLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching waits for attachToParent, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLoadingDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.lav_splash_lottie;
      LottieAnimationView lavSplashLottie = ViewBindings.findChildViewById(rootView, id);
      if (lavSplashLottie == null) {
        break missingId;
      }

      // The CardView cast comes after the lookup, so a missing child is reported first and a wrong
      // root type then throws ClassCastException.
      return new CptLoadingDialogBinding((CardView) rootView, lavSplashLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

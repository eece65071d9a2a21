/*
 * Binds the refresh footer layout cpt_refresh_footer to its LinearLayout root and one
 * LottieAnimationView with id lav_splash_lottie. Both inflate overloads end in bind, which throws
 * a NullPointerException naming that id if the view is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obvitec.cpt.R;

public final class CptRefreshFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavSplashLottie;

  public CptRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavSplashLottie) {
    this.rootView = rootView;
    this.lavSplashLottie = lavSplashLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for root layout params; with attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.cpt_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptRefreshFooterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The same id name is looked up by the header binding too; each search covers only views
      // under the root it is given, so the two do not clash.
      id = R.id.lav_splash_lottie;
      LottieAnimationView lavSplashLottie = ViewBindings.findChildViewById(rootView, id);
      if (lavSplashLottie == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CptRefreshFooterBinding((LinearLayout) rootView, lavSplashLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

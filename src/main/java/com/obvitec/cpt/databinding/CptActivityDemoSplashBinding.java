/*
 * Binds the cpt_activity_demo_splash layout, a LinearLayout root with a RelativeLayout child and a
 * TextView child, to typed fields. Both inflate overloads inflate the layout and delegate to bind.
 * bind finds the two children by ID and constructs the binding only if both exist; otherwise it
 * throws, naming the missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityDemoSplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout demoExpiredLayout;

  @NonNull
  public final TextView demoExpiredText;

  public CptActivityDemoSplashBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout demoExpiredLayout, @NonNull TextView demoExpiredText) {
    this.rootView = rootView;
    this.demoExpiredLayout = demoExpiredLayout;
    this.demoExpiredText = demoExpiredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityDemoSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityDemoSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView attaches it
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cpt_activity_demo_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityDemoSplashBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and throws with that view's ID name.
    int id;
    missingId: {
      // demo_expired_layout is checked before demo_expired_text, so if both are missing the
      // message names demo_expired_layout.
      id = R.id.demo_expired_layout;
      RelativeLayout demoExpiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoExpiredLayout == null) {
        break missingId;
      }

      id = R.id.demo_expired_text;
      TextView demoExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (demoExpiredText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new CptActivityDemoSplashBinding((LinearLayout) rootView, demoExpiredLayout,
          demoExpiredText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the install referrer screen to its two children: a container for referrer rows and a
 * status text. Either inflate method loads the layout and calls bind. bind resolves both ids and
 * throws with the resource name of the first one it cannot find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityInstallReferrerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout container. Rows are added to it at runtime, since the binding only references
   * it.
   */
  @NonNull
  public final LinearLayout referrerRows;

  @NonNull
  public final TextView referrerStatus;

  public CptActivityInstallReferrerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout referrerRows, @NonNull TextView referrerStatus) {
    this.rootView = rootView;
    this.referrerRows = referrerRows;
    this.referrerStatus = referrerStatus;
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
  public static CptActivityInstallReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityInstallReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot false returns the layout root that bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.cpt_activity_install_referrer, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityInstallReferrerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the two lookups. If install_referrer_rows is missing, the
    // message names it and install_referrer_status is never searched.
    missingId: {
      id = R.id.install_referrer_rows;
      LinearLayout referrerRows = ViewBindings.findChildViewById(rootView, id);
      if (referrerRows == null) {
        break missingId;
      }

      id = R.id.install_referrer_status;
      TextView referrerStatus = ViewBindings.findChildViewById(rootView, id);
      if (referrerStatus == null) {
        break missingId;
      }

      return new CptActivityInstallReferrerBinding((LinearLayout) rootView, referrerRows,
          referrerStatus);
    }
    // Reached only through a break. It converts the stored id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

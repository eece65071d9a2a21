/*
 * Binds the cpt_header_provider_home layout, a LinearLayout root and six TextView children held in
 * final fields. The two inflate overloads differ only in how they handle the parent, and both end
 * in bind. bind resolves the six ids in a fixed order and builds the binding only when all are
 * present. A missing id becomes its resource name in a NullPointerException, so a layout that
 * lacks one of these views fails at bind time.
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

public final class CptHeaderProviderHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHomeFollowers;

  @NonNull
  public final TextView tvHomeFollowersNew;

  @NonNull
  public final TextView tvHomeOnline;

  @NonNull
  public final TextView tvHomePending;

  @NonNull
  public final TextView tvHomeSecCount;

  @NonNull
  public final TextView tvHomeSettled;

  public CptHeaderProviderHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHomeFollowers, @NonNull TextView tvHomeFollowersNew,
      @NonNull TextView tvHomeOnline, @NonNull TextView tvHomePending,
      @NonNull TextView tvHomeSecCount, @NonNull TextView tvHomeSettled) {
    this.rootView = rootView;
    this.tvHomeFollowers = tvHomeFollowers;
    this.tvHomeFollowersNew = tvHomeFollowersNew;
    this.tvHomeOnline = tvHomeOnline;
    this.tvHomePending = tvHomePending;
    this.tvHomeSecCount = tvHomeSecCount;
    this.tvHomeSettled = tvHomeSettled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptHeaderProviderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptHeaderProviderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_header_provider_home, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the root of the returned binding is already the
      // parent's child. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptHeaderProviderHomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // Ids are checked in the order listed. For instance, if tv_home_online and tv_home_settled
      // are both absent, only tv_home_online appears in the error.
      id = R.id.tv_home_followers;
      TextView tvHomeFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFollowers == null) {
        break missingId;
      }

      id = R.id.tv_home_followers_new;
      TextView tvHomeFollowersNew = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFollowersNew == null) {
        break missingId;
      }

      id = R.id.tv_home_online;
      TextView tvHomeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeOnline == null) {
        break missingId;
      }

      id = R.id.tv_home_pending;
      TextView tvHomePending = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePending == null) {
        break missingId;
      }

      id = R.id.tv_home_sec_count;
      TextView tvHomeSecCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSecCount == null) {
        break missingId;
      }

      id = R.id.tv_home_settled;
      TextView tvHomeSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSettled == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup and throws ClassCastException for any other
      // root type.
      return new CptHeaderProviderHomeBinding((LinearLayout) rootView, tvHomeFollowers,
          tvHomeFollowersNew, tvHomeOnline, tvHomePending, tvHomeSecCount, tvHomeSettled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

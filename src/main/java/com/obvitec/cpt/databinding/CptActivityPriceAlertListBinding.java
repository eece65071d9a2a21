/*
 * Binds the price-alert list screen layout to typed references for its four required children and
 * its LinearLayout root. inflate builds the tree from the layout resource and hands the root to
 * bind. bind finds each child by ID in order and either returns a binding or throws an exception
 * naming the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityPriceAlertListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnPriceAlertAdd;

  @NonNull
  public final FrameLayout flPriceAlertSkeleton;

  @NonNull
  public final RecyclerView rvPriceAlertList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the references without checking them; bind is what guarantees they all came from
   * rootView's tree.
   */
  public CptActivityPriceAlertListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnPriceAlertAdd, @NonNull FrameLayout flPriceAlertSkeleton,
      @NonNull RecyclerView rvPriceAlertList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnPriceAlertAdd = btnPriceAlertAdd;
    this.flPriceAlertSkeleton = flPriceAlertSkeleton;
    this.rvPriceAlertList = rvPriceAlertList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityPriceAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only so the root gets layout params from it. The root is added to
   * parent only when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static CptActivityPriceAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_price_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened, so a failing bind leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static CptActivityPriceAlertListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the failing ID out of the block. If
    // rv_price_alert_list is absent, the button and frame lookups succeed, the break leaves id
    // equal to R.id.rv_price_alert_list, and title_bar is never looked up.
    missingId: {
      id = R.id.btn_price_alert_add;
      ShapeTextView btnPriceAlertAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAlertAdd == null) {
        break missingId;
      }

      id = R.id.fl_price_alert_skeleton;
      FrameLayout flPriceAlertSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (flPriceAlertSkeleton == null) {
        break missingId;
      }

      id = R.id.rv_price_alert_list;
      RecyclerView rvPriceAlertList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceAlertList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CptActivityPriceAlertListBinding((LinearLayout) rootView, btnPriceAlertAdd,
          flPriceAlertSkeleton, rvPriceAlertList, titleBar);
    }
    // The message holds the full resource name of the first missing ID only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the trade serve selection layout from R.layout.cpt_activity_select_trade_serve, whose one
 * required child is a RecyclerView looked up by the darkmode_recycler id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivitySelectTradeServeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.darkmode_recycler, the same id name the dark mode binding uses; each binding
   * searches only the tree passed to its own bind, so neither picks up the other's views.
   */
  @NonNull
  public final RecyclerView darkmodeRecycler;

  public CptActivitySelectTradeServeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView darkmodeRecycler) {
    this.rootView = rootView;
    this.darkmodeRecycler = darkmodeRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptActivitySelectTradeServeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySelectTradeServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_select_trade_serve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySelectTradeServeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.darkmode_recycler;
      // With a single lookup, the only id this binding can ever report as absent is
      // darkmode_recycler.
      RecyclerView darkmodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child was found.
      return new CptActivitySelectTradeServeBinding((LinearLayout) rootView, darkmodeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

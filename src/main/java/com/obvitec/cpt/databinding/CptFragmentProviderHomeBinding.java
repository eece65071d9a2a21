/*
 * Binds R.layout.cpt_fragment_provider_home: a LinearLayout root with a SmartRefreshLayout and a
 * RecyclerView, the only two children it requires. bind checks both in order and either returns a
 * binding or throws a NullPointerException naming the missing one. The inflate overloads inflate
 * the layout and pass its root to bind.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentProviderHomeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshProvider;

  @NonNull
  public final RecyclerView rvProviderSignals;

  public CptFragmentProviderHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshProvider, @NonNull RecyclerView rvProviderSignals) {
    this.rootView = rootView;
    this.refreshProvider = refreshProvider;
    this.rvProviderSignals = rvProviderSignals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static CptFragmentProviderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentProviderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutParams can be built; attaching is done by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_fragment_provider_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentProviderHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // refresh_provider is checked first, so it is the one reported if both ids are missing.
      id = R.id.refresh_provider;
      SmartRefreshLayout refreshProvider = ViewBindings.findChildViewById(rootView, id);
      if (refreshProvider == null) {
        break missingId;
      }

      id = R.id.rv_provider_signals;
      RecyclerView rvProviderSignals = ViewBindings.findChildViewById(rootView, id);
      if (rvProviderSignals == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a different root
      // type.
      return new CptFragmentProviderHomeBinding((LinearLayout) rootView, refreshProvider,
          rvProviderSignals);
    }
    // The failed id's resource name, for example one ending in id/rv_provider_signals, goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

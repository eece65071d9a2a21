/*
 * Binds the cpt_fragment_market_quotes_host layout, whose root is a LinearLayout, to an ImageView,
 * a RecyclerView and a ViewPager inside it. inflate builds the tree and passes it to bind, which
 * resolves the three ids in order. bind either returns a filled binding or throws naming the first
 * id it could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obvitec.cpt.R;

public final class CptFragmentMarketQuotesHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView listSetting;

  @NonNull
  public final RecyclerView quotesTab;

  @NonNull
  public final ViewPager quotesViewPager;

  public CptFragmentMarketQuotesHostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listSetting, @NonNull RecyclerView quotesTab,
      @NonNull ViewPager quotesViewPager) {
    this.rootView = rootView;
    this.listSetting = listSetting;
    this.quotesTab = quotesTab;
    this.quotesViewPager = quotesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentMarketQuotesHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentMarketQuotesHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by hand afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_market_quotes_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentMarketQuotesHostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Order decides which id is reported. For example, with list_setting present and
      // market_quotes_tab missing, id holds R.id.market_quotes_tab at the break, and
      // market_quotes_viewpager is never searched.
      id = R.id.list_setting;
      ImageView listSetting = ViewBindings.findChildViewById(rootView, id);
      if (listSetting == null) {
        break missingId;
      }

      id = R.id.market_quotes_tab;
      RecyclerView quotesTab = ViewBindings.findChildViewById(rootView, id);
      if (quotesTab == null) {
        break missingId;
      }

      id = R.id.market_quotes_viewpager;
      ViewPager quotesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (quotesViewPager == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Any other root type throws ClassCastException here, after all
      // three lookups have succeeded.
      return new CptFragmentMarketQuotesHostBinding((LinearLayout) rootView, listSetting, quotesTab,
          quotesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

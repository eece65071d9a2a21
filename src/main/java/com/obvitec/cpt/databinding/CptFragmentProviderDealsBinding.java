/*
 * Binds the R.layout.cpt_fragment_provider_deals layout: a LinearLayout root holding a
 * SmartRefreshLayout, a RecyclerView and three ShapeTextView filter views. The inflate overloads
 * lead into bind, which looks up the five children in field order. It then either returns a
 * binding or throws a NullPointerException naming the first missing id.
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

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references that only the constructor sets; getRoot returns the LinearLayout root.
 */
public final class CptFragmentProviderDealsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshDeals;

  @NonNull
  public final RecyclerView rvDeals;

  @NonNull
  public final ShapeTextView tvDealFilterDirection;

  @NonNull
  public final ShapeTextView tvDealFilterSymbol;

  @NonNull
  public final ShapeTextView tvDealFilterTime;

  /**
   * No null checks here; bind is the path that guarantees each argument exists.
   */
  public CptFragmentProviderDealsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshDeals, @NonNull RecyclerView rvDeals,
      @NonNull ShapeTextView tvDealFilterDirection, @NonNull ShapeTextView tvDealFilterSymbol,
      @NonNull ShapeTextView tvDealFilterTime) {
    this.rootView = rootView;
    this.refreshDeals = refreshDeals;
    this.rvDeals = rvDeals;
    this.tvDealFilterDirection = tvDealFilterDirection;
    this.tvDealFilterSymbol = tvDealFilterSymbol;
    this.tvDealFilterTime = tvDealFilterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentProviderDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentProviderDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; it is added to parent by
    // hand only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_provider_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, since the successful path casts it.
   */
  @NonNull
  public static CptFragmentProviderDealsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // The order of these five checks decides which id the error names when more than one view is
      // missing; refresh_deals is reported first.
      id = R.id.refresh_deals;
      SmartRefreshLayout refreshDeals = ViewBindings.findChildViewById(rootView, id);
      if (refreshDeals == null) {
        break missingId;
      }

      id = R.id.rv_deals;
      RecyclerView rvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvDeals == null) {
        break missingId;
      }

      id = R.id.tv_deal_filter_direction;
      ShapeTextView tvDealFilterDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDealFilterDirection == null) {
        break missingId;
      }

      id = R.id.tv_deal_filter_symbol;
      ShapeTextView tvDealFilterSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDealFilterSymbol == null) {
        break missingId;
      }

      id = R.id.tv_deal_filter_time;
      ShapeTextView tvDealFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealFilterTime == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, so a wrong root type shows as
      // ClassCastException rather than the missing-view error.
      return new CptFragmentProviderDealsBinding((LinearLayout) rootView, refreshDeals, rvDeals,
          tvDealFilterDirection, tvDealFilterSymbol, tvDealFilterTime);
    }
    // getResourceName gives the full name of the failed id, for example one ending in id/rv_deals
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

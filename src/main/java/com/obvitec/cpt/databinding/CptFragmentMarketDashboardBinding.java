/*
 * Binds the cpt_fragment_market_dashboard layout, whose root is a NestedScrollView, to fields for
 * its content LinearLayout and three market component views. inflate builds the tree and passes it
 * to bind, which looks the views up in order and throws naming the first id it cannot find. The
 * root is reachable through both rootView and scrollView, which hold the same object.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.quote.component.MarketDistributionComponent;
import com.obvitec.cpt.ui.quote.component.MarketHeatmapComponent;
import com.obvitec.cpt.ui.quote.component.MarketSectorSectionComponent;

public final class CptFragmentMarketDashboardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MarketDistributionComponent distributionComponent;

  @NonNull
  public final MarketHeatmapComponent heatmapComponent;

  @NonNull
  public final MarketSectorSectionComponent sectorComponent;

  public CptFragmentMarketDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull MarketDistributionComponent distributionComponent,
      @NonNull MarketHeatmapComponent heatmapComponent,
      @NonNull MarketSectorSectionComponent sectorComponent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.distributionComponent = distributionComponent;
    this.heatmapComponent = heatmapComponent;
    this.sectorComponent = sectorComponent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentMarketDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentMarketDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the NestedScrollView root itself and parent
    // only supplies layout params. If attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.cpt_fragment_market_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentMarketDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.market_dashboard_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup happens here: scrollView is the root itself, so the two fields refer to one
      // view. This cast comes after the content lookup. So a missing market_dashboard_content is
      // reported first, but a root of another type throws ClassCastException before any component
      // lookup runs.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.market_distribution_component;
      // The components are custom view classes. If the view found under an id is of another class,
      // the implicit cast on assignment throws ClassCastException instead of reaching the
      // missing-view path.
      MarketDistributionComponent distributionComponent = ViewBindings.findChildViewById(rootView, id);
      if (distributionComponent == null) {
        break missingId;
      }

      id = R.id.market_heatmap_component;
      MarketHeatmapComponent heatmapComponent = ViewBindings.findChildViewById(rootView, id);
      if (heatmapComponent == null) {
        break missingId;
      }

      id = R.id.market_sector_component;
      MarketSectorSectionComponent sectorComponent = ViewBindings.findChildViewById(rootView, id);
      if (sectorComponent == null) {
        break missingId;
      }

      // Reached only after all four ids were found. The root is cast again for the rootView field,
      // so rootView and scrollView are the same object.
      return new CptFragmentMarketDashboardBinding((NestedScrollView) rootView, contentLayout,
          scrollView, distributionComponent, heatmapComponent, sectorComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

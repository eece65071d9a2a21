/*
 * Holds typed references to the views of the cpt_fragment_kline layout, so callers reach the
 * chart, the scale and indicator rows, the trade price labels and the panel pager without repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks each view up under
 * the root in a fixed order. It either returns a binding with every field filled or throws, naming
 * the first ID it could not find, so a binding built by bind never holds a null field. The root
 * itself must be a VerticalCoordinatorLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jalvitra.klinechart.KLineChartView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.CounterView;
import com.obvitec.cpt.widget.KLineChartTouchIsolationLayout;
import com.obvitec.cpt.widget.VerticalCoordinatorLayout;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;

/**
 * Instances are immutable: every field is final and set once in the constructor, and bind calls
 * that constructor only after every lookup has succeeded.
 */
public final class CptFragmentKlineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as coordinatorLayout,
   * because bind uses the cast root view for both.
   */
  @NonNull
  public final VerticalCoordinatorLayout rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final HorizontalScrollView indicatorScrollView;

  @NonNull
  public final AppBarLayout klineAppbar;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it and rootView refer to one
   * object.
   */
  @NonNull
  public final VerticalCoordinatorLayout coordinatorLayout;

  @NonNull
  public final KLineChartTouchIsolationLayout klineChartTouchIsolation;

  @NonNull
  public final KLineChartView klineChartView;

  @NonNull
  public final XCollapsingToolbarLayout klineCollapsibleSection;

  @NonNull
  public final ImageView klineFullscreen;

  @NonNull
  public final CounterView klineHandCounter;

  @NonNull
  public final LinearLayout klineHandLayout;

  @NonNull
  public final LinearLayout klineLayout;

  @NonNull
  public final LinearLayout klineOneclickLayout;

  @NonNull
  public final NestedViewPager klinePanelPager;

  @NonNull
  public final TextView klineScaleMore;

  @NonNull
  public final ImageView klineScaleMoreIc;

  @NonNull
  public final LinearLayout klineScaleMoreLl;

  @NonNull
  public final RecyclerView klineScaleRecycler;

  /**
   * A separate view from klineSettings, bound from its own ID kline_setting, so changing one
   * leaves the other untouched.
   */
  @NonNull
  public final ImageView klineSetting;

  @NonNull
  public final ImageView klineSettings;

  @NonNull
  public final TextView klineTradeMode;

  @NonNull
  public final ImageView klineTradeModeArrow;

  @NonNull
  public final LinearLayout scaleLayout;

  @NonNull
  public final TextView tradeClosePrice;

  @NonNull
  public final TextView tradeCurrentPrice;

  @NonNull
  public final TextView tradeCurrentUpsdowns;

  @NonNull
  public final TextView tradeDurationState;

  @NonNull
  public final TextView tradeDurationValue;

  @NonNull
  public final TextView tradeHighestPrice;

  @NonNull
  public final TextView tradeLowestPrice;

  @NonNull
  public final TextView tradeOpenPrice;

  @NonNull
  public final DrawableTextView tradeSymbolNameHidden;

  public CptFragmentKlineBinding(@NonNull VerticalCoordinatorLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull HorizontalScrollView indicatorScrollView,
      @NonNull AppBarLayout klineAppbar, @NonNull VerticalCoordinatorLayout coordinatorLayout,
      @NonNull KLineChartTouchIsolationLayout klineChartTouchIsolation,
      @NonNull KLineChartView klineChartView,
      @NonNull XCollapsingToolbarLayout klineCollapsibleSection,
      @NonNull ImageView klineFullscreen, @NonNull CounterView klineHandCounter,
      @NonNull LinearLayout klineHandLayout, @NonNull LinearLayout klineLayout,
      @NonNull LinearLayout klineOneclickLayout, @NonNull NestedViewPager klinePanelPager,
      @NonNull TextView klineScaleMore, @NonNull ImageView klineScaleMoreIc,
      @NonNull LinearLayout klineScaleMoreLl, @NonNull RecyclerView klineScaleRecycler,
      @NonNull ImageView klineSetting, @NonNull ImageView klineSettings,
      @NonNull TextView klineTradeMode, @NonNull ImageView klineTradeModeArrow,
      @NonNull LinearLayout scaleLayout, @NonNull TextView tradeClosePrice,
      @NonNull TextView tradeCurrentPrice, @NonNull TextView tradeCurrentUpsdowns,
      @NonNull TextView tradeDurationState, @NonNull TextView tradeDurationValue,
      @NonNull TextView tradeHighestPrice, @NonNull TextView tradeLowestPrice,
      @NonNull TextView tradeOpenPrice, @NonNull DrawableTextView tradeSymbolNameHidden) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.indicatorScrollView = indicatorScrollView;
    this.klineAppbar = klineAppbar;
    this.coordinatorLayout = coordinatorLayout;
    this.klineChartTouchIsolation = klineChartTouchIsolation;
    this.klineChartView = klineChartView;
    this.klineCollapsibleSection = klineCollapsibleSection;
    this.klineFullscreen = klineFullscreen;
    this.klineHandCounter = klineHandCounter;
    this.klineHandLayout = klineHandLayout;
    this.klineLayout = klineLayout;
    this.klineOneclickLayout = klineOneclickLayout;
    this.klinePanelPager = klinePanelPager;
    this.klineScaleMore = klineScaleMore;
    this.klineScaleMoreIc = klineScaleMoreIc;
    this.klineScaleMoreLl = klineScaleMoreLl;
    this.klineScaleRecycler = klineScaleRecycler;
    this.klineSetting = klineSetting;
    this.klineSettings = klineSettings;
    this.klineTradeMode = klineTradeMode;
    this.klineTradeModeArrow = klineTradeModeArrow;
    this.scaleLayout = scaleLayout;
    this.tradeClosePrice = tradeClosePrice;
    this.tradeCurrentPrice = tradeCurrentPrice;
    this.tradeCurrentUpsdowns = tradeCurrentUpsdowns;
    this.tradeDurationState = tradeDurationState;
    this.tradeDurationValue = tradeDurationValue;
    this.tradeHighestPrice = tradeHighestPrice;
    this.tradeLowestPrice = tradeLowestPrice;
    this.tradeOpenPrice = tradeOpenPrice;
    this.tradeSymbolNameHidden = tradeSymbolNameHidden;
  }

  /**
   * Narrows the ViewBinding return type to VerticalCoordinatorLayout, so callers can use the
   * coordinator without a cast.
   */
  @Override
  @NonNull
  public VerticalCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static CptFragmentKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent, if given, only
    // supplies layout params for the root. Attaching is done separately so that the view handed to
    // bind is the layout's own root, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.cpt_fragment_kline, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The lookups run in the fixed order below and the
   * first null ends them, so only the earliest missing view is reported. For example, if
   * kline_fullscreen and trade_open_price are both absent, id still holds kline_fullscreen when
   * the block is left, and the exception names that one.
   */
  @NonNull
  public static CptFragmentKlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before every lookup so that, after a break, it still holds the ID of the
      // view that failed.
      id = R.id.indicatorContainer;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // instead of throwing when no view has the ID; the null check below turns that into the
      // break.
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicatorScrollView;
      HorizontalScrollView indicatorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorScrollView == null) {
        break missingId;
      }

      id = R.id.kline_appbar;
      AppBarLayout klineAppbar = ViewBindings.findChildViewById(rootView, id);
      if (klineAppbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If it is not a VerticalCoordinatorLayout, this
      // throws ClassCastException here, before the remaining lookups run and instead of the
      // missing-view exception.
      VerticalCoordinatorLayout coordinatorLayout = (VerticalCoordinatorLayout) rootView;

      id = R.id.kline_chart_touch_isolation;
      KLineChartTouchIsolationLayout klineChartTouchIsolation = ViewBindings.findChildViewById(rootView, id);
      if (klineChartTouchIsolation == null) {
        break missingId;
      }

      id = R.id.kline_chart_view;
      KLineChartView klineChartView = ViewBindings.findChildViewById(rootView, id);
      if (klineChartView == null) {
        break missingId;
      }

      id = R.id.kline_collapsible_section;
      XCollapsingToolbarLayout klineCollapsibleSection = ViewBindings.findChildViewById(rootView, id);
      if (klineCollapsibleSection == null) {
        break missingId;
      }

      id = R.id.kline_fullscreen;
      ImageView klineFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (klineFullscreen == null) {
        break missingId;
      }

      id = R.id.kline_hand_counter;
      CounterView klineHandCounter = ViewBindings.findChildViewById(rootView, id);
      if (klineHandCounter == null) {
        break missingId;
      }

      id = R.id.kline_hand_layout;
      LinearLayout klineHandLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineHandLayout == null) {
        break missingId;
      }

      id = R.id.kline_layout;
      LinearLayout klineLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineLayout == null) {
        break missingId;
      }

      id = R.id.kline_oneclick_layout;
      LinearLayout klineOneclickLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineOneclickLayout == null) {
        break missingId;
      }

      id = R.id.kline_panel_pager;
      NestedViewPager klinePanelPager = ViewBindings.findChildViewById(rootView, id);
      if (klinePanelPager == null) {
        break missingId;
      }

      id = R.id.kline_scale_more;
      TextView klineScaleMore = ViewBindings.findChildViewById(rootView, id);
      if (klineScaleMore == null) {
        break missingId;
      }

      id = R.id.kline_scale_more_ic;
      ImageView klineScaleMoreIc = ViewBindings.findChildViewById(rootView, id);
      if (klineScaleMoreIc == null) {
        break missingId;
      }

      id = R.id.kline_scale_more_ll;
      LinearLayout klineScaleMoreLl = ViewBindings.findChildViewById(rootView, id);
      if (klineScaleMoreLl == null) {
        break missingId;
      }

      id = R.id.kline_scale_recycler;
      RecyclerView klineScaleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (klineScaleRecycler == null) {
        break missingId;
      }

      id = R.id.kline_setting;
      ImageView klineSetting = ViewBindings.findChildViewById(rootView, id);
      if (klineSetting == null) {
        break missingId;
      }

      id = R.id.kline_settings;
      ImageView klineSettings = ViewBindings.findChildViewById(rootView, id);
      if (klineSettings == null) {
        break missingId;
      }

      id = R.id.kline_trade_mode;
      TextView klineTradeMode = ViewBindings.findChildViewById(rootView, id);
      if (klineTradeMode == null) {
        break missingId;
      }

      id = R.id.kline_trade_mode_arrow;
      ImageView klineTradeModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (klineTradeModeArrow == null) {
        break missingId;
      }

      id = R.id.scale_layout;
      LinearLayout scaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = R.id.trade_close_price;
      TextView tradeClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeClosePrice == null) {
        break missingId;
      }

      id = R.id.trade_current_price;
      TextView tradeCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeCurrentPrice == null) {
        break missingId;
      }

      id = R.id.trade_current_upsdowns;
      TextView tradeCurrentUpsdowns = ViewBindings.findChildViewById(rootView, id);
      if (tradeCurrentUpsdowns == null) {
        break missingId;
      }

      id = R.id.trade_duration_state;
      TextView tradeDurationState = ViewBindings.findChildViewById(rootView, id);
      if (tradeDurationState == null) {
        break missingId;
      }

      id = R.id.trade_duration_value;
      TextView tradeDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tradeDurationValue == null) {
        break missingId;
      }

      id = R.id.trade_highest_price;
      TextView tradeHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeHighestPrice == null) {
        break missingId;
      }

      id = R.id.trade_lowest_price;
      TextView tradeLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeLowestPrice == null) {
        break missingId;
      }

      id = R.id.trade_open_price;
      TextView tradeOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeOpenPrice == null) {
        break missingId;
      }

      id = R.id.trade_symbol_name_hidden;
      DrawableTextView tradeSymbolNameHidden = ViewBindings.findChildViewById(rootView, id);
      if (tradeSymbolNameHidden == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as coordinatorLayout.
      return new CptFragmentKlineBinding((VerticalCoordinatorLayout) rootView, indicatorContainer,
          indicatorScrollView, klineAppbar, coordinatorLayout, klineChartTouchIsolation,
          klineChartView, klineCollapsibleSection, klineFullscreen, klineHandCounter,
          klineHandLayout, klineLayout, klineOneclickLayout, klinePanelPager, klineScaleMore,
          klineScaleMoreIc, klineScaleMoreLl, klineScaleRecycler, klineSetting, klineSettings,
          klineTradeMode, klineTradeModeArrow, scaleLayout, tradeClosePrice, tradeCurrentPrice,
          tradeCurrentUpsdowns, tradeDurationState, tradeDurationValue, tradeHighestPrice,
          tradeLowestPrice, tradeOpenPrice, tradeSymbolNameHidden);
    }
    // Reached only through a break. It turns the numeric ID into its resource name, of the form
    // package:id/name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, keeps every @NonNull field of
    // a bound instance non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

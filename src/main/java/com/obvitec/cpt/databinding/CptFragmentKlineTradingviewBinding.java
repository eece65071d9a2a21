/*
 * Binds the views of the cpt_fragment_kline_tradingview layout, whose root is a LinearLayout
 * holding a WebView, a RecyclerView, image views and text views, into one object of final fields.
 * Callers either call inflate, which builds the view and passes it to bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when all are found. The first absent id ends the search and is reported
 * in a NullPointerException; later ids are never checked.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptFragmentKlineTradingviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * First id bind checks, so if it is absent it is the one reported, even when other views are
   * also missing.
   */
  @NonNull
  public final WebView klineChartView;

  @NonNull
  public final ImageView klineFullscreen;

  /**
   * Same object as rootLayout: bind takes it by casting the root view instead of looking up an id,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView klineScaleMore;

  /**
   * Looked up by R.id.kline_scale_more_ic, so a missing-view error for this field names that id
   * rather than the field.
   */
  @NonNull
  public final ImageView klineScaleMoreIcon;

  @NonNull
  public final LinearLayout klineScaleMoreLayout;

  @NonNull
  public final RecyclerView klineScaleRecycler;

  @NonNull
  public final ImageView klineSettings;

  @NonNull
  public final LinearLayout scaleLayout;

  @NonNull
  public final TextView tradeClosePrice;

  @NonNull
  public final TextView tradeCurrentPrice;

  @NonNull
  public final TextView tradeCurrentUpsDowns;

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

  /**
   * Stores each view as given and checks nothing itself; only bind guarantees that none is null
   * and that container is rootLayout.
   */
  public CptFragmentKlineTradingviewBinding(@NonNull LinearLayout rootLayout,
      @NonNull WebView klineChartView, @NonNull ImageView klineFullscreen,
      @NonNull LinearLayout container, @NonNull TextView klineScaleMore,
      @NonNull ImageView klineScaleMoreIcon, @NonNull LinearLayout klineScaleMoreLayout,
      @NonNull RecyclerView klineScaleRecycler, @NonNull ImageView klineSettings,
      @NonNull LinearLayout scaleLayout, @NonNull TextView tradeClosePrice,
      @NonNull TextView tradeCurrentPrice, @NonNull TextView tradeCurrentUpsDowns,
      @NonNull TextView tradeDurationState, @NonNull TextView tradeDurationValue,
      @NonNull TextView tradeHighestPrice, @NonNull TextView tradeLowestPrice,
      @NonNull TextView tradeOpenPrice, @NonNull DrawableTextView tradeSymbolNameHidden) {
    this.rootLayout = rootLayout;
    this.klineChartView = klineChartView;
    this.klineFullscreen = klineFullscreen;
    this.container = container;
    this.klineScaleMore = klineScaleMore;
    this.klineScaleMoreIcon = klineScaleMoreIcon;
    this.klineScaleMoreLayout = klineScaleMoreLayout;
    this.klineScaleRecycler = klineScaleRecycler;
    this.klineSettings = klineSettings;
    this.scaleLayout = scaleLayout;
    this.tradeClosePrice = tradeClosePrice;
    this.tradeCurrentPrice = tradeCurrentPrice;
    this.tradeCurrentUpsDowns = tradeCurrentUpsDowns;
    this.tradeDurationState = tradeDurationState;
    this.tradeDurationValue = tradeDurationValue;
    this.tradeHighestPrice = tradeHighestPrice;
    this.tradeLowestPrice = tradeLowestPrice;
    this.tradeOpenPrice = tradeOpenPrice;
    this.tradeSymbolNameHidden = tradeSymbolNameHidden;
  }

  /**
   * Returns the same view as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptFragmentKlineTradingviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentKlineTradingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: parent only supplies layout params here,
    // and the view is added by hand below, so the inflater returns the layout root and not the
    // parent.
    View view = inflater.inflate(R.layout.cpt_fragment_kline_tradingview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CptFragmentKlineTradingviewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block knows which view to name. Example: if kline_chart_view and
    // kline_fullscreen exist but kline_scale_more does not, the third check breaks with id =
    // R.id.kline_scale_more and no later id is tried.
    missingId: {
      id = R.id.kline_chart_view;
      WebView klineChartView = ViewBindings.findChildViewById(rootView, id);
      if (klineChartView == null) {
        break missingId;
      }

      id = R.id.kline_fullscreen;
      ImageView klineFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (klineFullscreen == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.kline_scale_more;
      TextView klineScaleMore = ViewBindings.findChildViewById(rootView, id);
      if (klineScaleMore == null) {
        break missingId;
      }

      id = R.id.kline_scale_more_ic;
      ImageView klineScaleMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (klineScaleMoreIcon == null) {
        break missingId;
      }

      id = R.id.kline_scale_more_ll;
      LinearLayout klineScaleMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineScaleMoreLayout == null) {
        break missingId;
      }

      id = R.id.kline_scale_recycler;
      RecyclerView klineScaleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (klineScaleRecycler == null) {
        break missingId;
      }

      id = R.id.kline_settings;
      ImageView klineSettings = ViewBindings.findChildViewById(rootView, id);
      if (klineSettings == null) {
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
      TextView tradeCurrentUpsDowns = ViewBindings.findChildViewById(rootView, id);
      if (tradeCurrentUpsDowns == null) {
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

      // Reached only when every lookup succeeded; the same root is cast again for rootLayout, so
      // rootLayout and container are one object.
      return new CptFragmentKlineTradingviewBinding((LinearLayout) rootView, klineChartView,
          klineFullscreen, container, klineScaleMore, klineScaleMoreIcon, klineScaleMoreLayout,
          klineScaleRecycler, klineSettings, scaleLayout, tradeClosePrice, tradeCurrentPrice,
          tradeCurrentUpsDowns, tradeDurationState, tradeDurationValue, tradeHighestPrice,
          tradeLowestPrice, tradeOpenPrice, tradeSymbolNameHidden);
    }
    // getResourceName gives the full package:type/name form of the last id tried; for example, a
    // missing trade_open_price yields a name ending in id/trade_open_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

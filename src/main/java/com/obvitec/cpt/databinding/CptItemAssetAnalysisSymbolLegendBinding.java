/*
 * Binds a legend row whose ShapeLinearLayout root holds two title texts, a percentage text and a
 * bar view. bind looks up the four children by id in order and throws a NullPointerException
 * naming the first missing id, so a returned binding has every field set. getRoot and
 * getRootLayout hand back the same root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemAssetAnalysisSymbolLegendBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView percent;

  /**
   * Typed as a plain View, so any view class under v_asset_symbol_legend_bar satisfies the lookup.
   */
  @NonNull
  public final View bar;

  public CptItemAssetAnalysisSymbolLegendBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView percent,
      @NonNull View bar) {
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.percent = percent;
    this.bar = bar;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemAssetAnalysisSymbolLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAssetAnalysisSymbolLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it; addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_item_asset_analysis_symbol_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemAssetAnalysisSymbolLegendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Subtitle is checked before title, so a layout missing both reports
    // tv_asset_symbol_legend_subtitle.
    missingId: {
      id = R.id.tv_asset_symbol_legend_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_asset_symbol_legend_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_asset_symbol_persent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.v_asset_symbol_legend_bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the root cast throws ClassCastException unless
      // the root is a ShapeLinearLayout.
      return new CptItemAssetAnalysisSymbolLegendBinding((ShapeLinearLayout) rootView, subtitle,
          title, percent, bar);
    }
    // id still holds the value from the failed lookup, and it is resolved here to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

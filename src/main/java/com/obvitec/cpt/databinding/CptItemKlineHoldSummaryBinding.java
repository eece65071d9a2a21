/*
 * Binds the holdings summary item, which shows a title and a profit-and-loss value with its label
 * inside a linear layout root. inflate inflates the row unattached and calls bind. bind looks up
 * hold_summary_pl, hold_summary_pl_label and hold_summary_title in that order, throws on the first
 * one that is missing, and returns a binding that holds all three as non-null views.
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

/** 持仓汇总 Item 绑定类 */
public final class CptItemKlineHoldSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView plText;

  @NonNull
  public final TextView plLabel;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments follow the order plText, plLabel, titleText, all of type TextView. Swapping two
   * of them still compiles but binds the wrong views, so any direct caller must keep the order
   * bind uses.
   */
  public CptItemKlineHoldSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView plText,
      @NonNull TextView plLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.plText = plText;
    this.plLabel = plLabel;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKlineHoldSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineHoldSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent only when asked. In that
    // case parent must be non-null, or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.cpt_item_kline_hold_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineHoldSummaryBinding bind(@NonNull View rootView) {
    final TextView llPl = ViewBindings.findChildViewById(rootView, R.id.hold_summary_pl);
    if (llPl == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.hold_summary_pl)));
    }

    final TextView llPlLabel = ViewBindings.findChildViewById(rootView, R.id.hold_summary_pl_label);
    if (llPlLabel == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.hold_summary_pl_label)));
    }

    final TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.hold_summary_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.hold_summary_title)));
    }

    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException at this point.
    return new CptItemKlineHoldSummaryBinding((LinearLayout) rootView, llPl, llPlLabel, tvTitle);
  }
}

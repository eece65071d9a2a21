/*
 * Binds a holding row laid out as a linear layout root containing a swipe menu, a content area,
 * several text views, a direction badge, a share icon and a divider. inflate inflates the row
 * unattached and passes it to bind. bind resolves ten children one by one in a fixed order and
 * stops at the first absent ID with an exception naming that resource. The returned binding
 * exposes each resolved view as a non-null final field, so code filling a row needs no further
 * lookups. Only the root comes from a cast rather than an ID lookup.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.KLineSwipeMenuLayout;

/** 持仓列表项绑定类 */
public final class CptItemKlineHoldBinding implements ViewBinding {
  /**
   * This is the outer linear layout. getRoot and getRootView both return it, and getRootView keeps
   * the concrete type so callers can use LinearLayout methods without casting.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The divider is held as a plain View, so any view type declared with divider_line satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeTextView directionText;

  @NonNull
  public final TextView lotsOpenText;

  @NonNull
  public final TextView profitLossText;

  @NonNull
  public final TextView profitLossLabel;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * The swipe container is found among the root's descendants, so it may sit at any depth. The
   * view declared as item_swipe must be a KLineSwipeMenuLayout, or assigning the lookup result
   * fails with ClassCastException.
   */
  @NonNull
  public final KLineSwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tradingPairText;

  /**
   * The constructor takes eleven views in the order bind passes them. Several share the TextView
   * type, so two of them given in swapped order would still compile and would bind the wrong
   * views.
   */
  public CptItemKlineHoldBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull TextView closeText, @NonNull LinearLayout contentLayout,
      @NonNull ShapeTextView directionText, @NonNull TextView lotsOpenText,
      @NonNull TextView profitLossText, @NonNull TextView profitLossLabel,
      @NonNull AppCompatImageView shareIcon, @NonNull KLineSwipeMenuLayout swipeMenu,
      @NonNull TextView tradingPairText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.closeText = closeText;
    this.contentLayout = contentLayout;
    this.directionText = directionText;
    this.lotsOpenText = lotsOpenText;
    this.profitLossText = profitLossText;
    this.profitLossLabel = profitLossLabel;
    this.shareIcon = shareIcon;
    this.swipeMenu = swipeMenu;
    this.tradingPairText = tradingPairText;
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
  public static CptItemKlineHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached and then added explicitly. With attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.cpt_item_kline_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineHoldBinding bind(@NonNull View rootView) {
    // Lookups run top to bottom and the first throw ends bind. A layout missing both divider_line
    // and item_close therefore reports only divider_line.
    final View dividerLine = ViewBindings.findChildViewById(rootView, R.id.divider_line);
    if (dividerLine == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.divider_line)));
    }

    final TextView itemClose = ViewBindings.findChildViewById(rootView, R.id.item_close);
    if (itemClose == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_close)));
    }

    final LinearLayout itemContent = ViewBindings.findChildViewById(rootView, R.id.item_content);
    if (itemContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_content)));
    }

    final ShapeTextView itemDirection = ViewBindings.findChildViewById(rootView, R.id.item_direction);
    if (itemDirection == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_direction)));
    }

    final TextView itemLotsOpen = ViewBindings.findChildViewById(rootView, R.id.item_lots_open);
    if (itemLotsOpen == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_lots_open)));
    }

    final TextView itemProfitLoss = ViewBindings.findChildViewById(rootView, R.id.item_profit_loss);
    if (itemProfitLoss == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_profit_loss)));
    }

    final TextView itemProfitLossLabel = ViewBindings.findChildViewById(rootView, R.id.item_profit_loss_label);
    if (itemProfitLossLabel == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_profit_loss_label)));
    }

    final AppCompatImageView itemShare = ViewBindings.findChildViewById(rootView, R.id.item_share);
    if (itemShare == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_share)));
    }

    final KLineSwipeMenuLayout itemSwipe = ViewBindings.findChildViewById(rootView, R.id.item_swipe);
    if (itemSwipe == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_swipe)));
    }

    final TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, R.id.item_tradingpair_name);
    if (itemTradingpairName == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_tradingpair_name)));
    }

    // The root cast requires a LinearLayout root. The lookup results are passed in constructor
    // order, with item_tradingpair_name last.
    return new CptItemKlineHoldBinding((LinearLayout) rootView, dividerLine, itemClose, itemContent,
        itemDirection, itemLotsOpen, itemProfitLoss, itemProfitLossLabel, itemShare, itemSwipe,
        itemTradingpairName);
  }
}

/*
 * Binds the position detail screen: the amounts, prices, times and profit texts, the three
 * ShapeTextView action buttons, the ticket copy icon, and a toolbar with back, customer and title
 * views. Callers inflate the layout through either inflate method, or pass an existing tree to
 * bind. bind resolves twenty children in a fixed order and passes them, in the same order, to the
 * constructor. A missing child stops the process with a NullPointerException that names its
 * resource id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityHoldDetailBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it is given to LinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView holdAmount;

  @NonNull
  public final ShapeTextView holdCloseAllButton;

  @NonNull
  public final ShapeTextView holdCloseButton;

  @NonNull
  public final TextView holdCommission;

  @NonNull
  public final TextView holdInterest;

  @NonNull
  public final TextView holdLatestPrice;

  @NonNull
  public final TextView holdOpenPrice;

  @NonNull
  public final TextView holdOpenTime;

  @NonNull
  public final TextView holdProfit;

  @NonNull
  public final TextView holdProfitLabel;

  @NonNull
  public final TextView holdStopProfitLoss;

  @NonNull
  public final ShapeTextView holdStopPlButton;

  @NonNull
  public final TextView holdTicket;

  @NonNull
  public final ImageView holdTicketCopyIcon;

  @NonNull
  public final ShapeTextView itemDirection;

  @NonNull
  public final TextView itemTradingPairName;

  /**
   * The layout element behind iv_back must be an AppCompatImageView or a subclass of it. The
   * generic lookup result is cast when it is assigned, so a mismatched type fails in bind with
   * ClassCastException and not with the missing-view message.
   */
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView homeCustomerIcon;

  /**
   * Holds the androidx appcompat Toolbar. A platform android.widget.Toolbar under tb_title would
   * fail the same type cast during bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the references and does no lookups. Code that skips bind must supply every view
   * itself, in this parameter order.
   */
  public CptActivityHoldDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holdAmount, @NonNull ShapeTextView holdCloseAllButton,
      @NonNull ShapeTextView holdCloseButton, @NonNull TextView holdCommission,
      @NonNull TextView holdInterest, @NonNull TextView holdLatestPrice,
      @NonNull TextView holdOpenPrice, @NonNull TextView holdOpenTime, @NonNull TextView holdProfit,
      @NonNull TextView holdProfitLabel, @NonNull TextView holdStopProfitLoss,
      @NonNull ShapeTextView holdStopPlButton, @NonNull TextView holdTicket,
      @NonNull ImageView holdTicketCopyIcon, @NonNull ShapeTextView itemDirection,
      @NonNull TextView itemTradingPairName, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView homeCustomerIcon, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.holdAmount = holdAmount;
    this.holdCloseAllButton = holdCloseAllButton;
    this.holdCloseButton = holdCloseButton;
    this.holdCommission = holdCommission;
    this.holdInterest = holdInterest;
    this.holdLatestPrice = holdLatestPrice;
    this.holdOpenPrice = holdOpenPrice;
    this.holdOpenTime = holdOpenTime;
    this.holdProfit = holdProfit;
    this.holdProfitLabel = holdProfitLabel;
    this.holdStopProfitLoss = holdStopProfitLoss;
    this.holdStopPlButton = holdStopPlButton;
    this.holdTicket = holdTicket;
    this.holdTicketCopyIcon = holdTicketCopyIcon;
    this.itemDirection = itemDirection;
    this.itemTradingPairName = itemTradingPairName;
    this.backIcon = backIcon;
    this.homeCustomerIcon = homeCustomerIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityHoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until someone adds it to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityHoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root without adding it. The returned view is therefore the layout root that bind expects.
    View root = inflater.inflate(R.layout.cpt_activity_hold_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityHoldDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and id is set before each one. If both hold_amount and
    // hold_profit were missing, only hold_amount would be reported, because the first break ends
    // the block.
    missingId: {
      id = R.id.hold_amount;
      TextView holdAmount = ViewBindings.findChildViewById(rootView, id);
      if (holdAmount == null) {
        break missingId;
      }

      id = R.id.hold_close_all_btn;
      ShapeTextView holdCloseAllButton = ViewBindings.findChildViewById(rootView, id);
      if (holdCloseAllButton == null) {
        break missingId;
      }

      id = R.id.hold_close_btn;
      ShapeTextView holdCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (holdCloseButton == null) {
        break missingId;
      }

      id = R.id.hold_commission;
      TextView holdCommission = ViewBindings.findChildViewById(rootView, id);
      if (holdCommission == null) {
        break missingId;
      }

      id = R.id.hold_interest;
      TextView holdInterest = ViewBindings.findChildViewById(rootView, id);
      if (holdInterest == null) {
        break missingId;
      }

      // The resource is named hold_lastest_price, and the field holdLatestPrice is bound to that
      // id.
      id = R.id.hold_lastest_price;
      TextView holdLatestPrice = ViewBindings.findChildViewById(rootView, id);
      if (holdLatestPrice == null) {
        break missingId;
      }

      id = R.id.hold_open_price;
      TextView holdOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (holdOpenPrice == null) {
        break missingId;
      }

      id = R.id.hold_open_time;
      TextView holdOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (holdOpenTime == null) {
        break missingId;
      }

      id = R.id.hold_profit;
      TextView holdProfit = ViewBindings.findChildViewById(rootView, id);
      if (holdProfit == null) {
        break missingId;
      }

      id = R.id.hold_profit_label;
      TextView holdProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitLabel == null) {
        break missingId;
      }

      id = R.id.hold_stop_profit_loss;
      TextView holdStopProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (holdStopProfitLoss == null) {
        break missingId;
      }

      // The Stop Profit/Loss button is a ShapeTextView, separate from the holdStopProfitLoss text
      // looked up just before it.
      id = R.id.hold_stoppl_btn;
      ShapeTextView holdStopPlButton = ViewBindings.findChildViewById(rootView, id);
      if (holdStopPlButton == null) {
        break missingId;
      }

      id = R.id.hold_ticket;
      TextView holdTicket = ViewBindings.findChildViewById(rootView, id);
      if (holdTicket == null) {
        break missingId;
      }

      id = R.id.hold_ticket_copy;
      ImageView holdTicketCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (holdTicketCopyIcon == null) {
        break missingId;
      }

      id = R.id.item_direction;
      ShapeTextView itemDirection = ViewBindings.findChildViewById(rootView, id);
      if (itemDirection == null) {
        break missingId;
      }

      id = R.id.item_tradingpair_name;
      TextView itemTradingPairName = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingPairName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_customer;
      AppCompatImageView homeCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomerIcon == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Many of these arguments are TextViews, so two of them swapped here would still compile but
      // bind to the wrong fields. The order must match the constructor's parameter list exactly.
      return new CptActivityHoldDetailBinding((LinearLayout) rootView, holdAmount,
          holdCloseAllButton, holdCloseButton, holdCommission, holdInterest, holdLatestPrice,
          holdOpenPrice, holdOpenTime, holdProfit, holdProfitLabel, holdStopProfitLoss,
          holdStopPlButton, holdTicket, holdTicketCopyIcon, itemDirection, itemTradingPairName,
          backIcon, homeCustomerIcon, toolbar, titleText);
    }
    // Example: with every view present up to hold_ticket but no hold_ticket_copy, id holds
    // R.id.hold_ticket_copy, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

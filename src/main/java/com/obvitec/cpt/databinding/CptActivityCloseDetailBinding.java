/*
 * Binds the eighteen child views of the cpt_activity_close_detail layout to final, typed fields
 * under a LinearLayout root. Control runs from inflate, which creates the tree, into bind, which
 * looks up each child in a fixed order and only then calls the constructor. A missing child stops
 * bind at the first gap with a NullPointerException naming that resource, so a returned instance
 * never holds a null view. Holders share no state with each other; each one refers only to the
 * tree it was bound from.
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

public final class CptActivityCloseDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeAmount;

  @NonNull
  public final TextView closeCloseTime;

  @NonNull
  public final TextView closeCommission;

  @NonNull
  public final TextView closeInterest;

  @NonNull
  public final TextView closeOpenPrice;

  @NonNull
  public final TextView closeOpenTime;

  @NonNull
  public final TextView closePrice;

  @NonNull
  public final TextView closeProfit;

  @NonNull
  public final TextView closeProfitLabel;

  @NonNull
  public final TextView closeStopProfitLoss;

  @NonNull
  public final TextView closeTicket;

  /**
   * closeTicketCopy is declared as a plain ImageView, while ivBack and ivHomeCustomer are
   * AppCompatImageView. If a view's class changes in the layout, its field type here must stay
   * compatible with it.
   */
  @NonNull
  public final ImageView closeTicketCopy;

  @NonNull
  public final ShapeTextView itemDirection;

  @NonNull
  public final TextView itemTradingpairName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHomeCustomer;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view with id tb_title
   * must be that class or a subclass of it for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root followed by eighteen views in the same order bind passes them. Most parameters
   * are TextView, so the order is the only thing linking each argument to the right field.
   */
  public CptActivityCloseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeAmount, @NonNull TextView closeCloseTime,
      @NonNull TextView closeCommission, @NonNull TextView closeInterest,
      @NonNull TextView closeOpenPrice, @NonNull TextView closeOpenTime,
      @NonNull TextView closePrice, @NonNull TextView closeProfit,
      @NonNull TextView closeProfitLabel, @NonNull TextView closeStopProfitLoss,
      @NonNull TextView closeTicket, @NonNull ImageView closeTicketCopy,
      @NonNull ShapeTextView itemDirection, @NonNull TextView itemTradingpairName,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHomeCustomer,
      @NonNull Toolbar tbTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeAmount = closeAmount;
    this.closeCloseTime = closeCloseTime;
    this.closeCommission = closeCommission;
    this.closeInterest = closeInterest;
    this.closeOpenPrice = closeOpenPrice;
    this.closeOpenTime = closeOpenTime;
    this.closePrice = closePrice;
    this.closeProfit = closeProfit;
    this.closeProfitLabel = closeProfitLabel;
    this.closeStopProfitLoss = closeStopProfitLoss;
    this.closeTicket = closeTicket;
    this.closeTicketCopy = closeTicketCopy;
    this.itemDirection = itemDirection;
    this.itemTradingpairName = itemTradingpairName;
    this.ivBack = ivBack;
    this.ivHomeCustomer = ivHomeCustomer;
    this.tbTitle = tbTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityCloseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityCloseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. The parent, when present, only supplies layout
    // parameters, which avoids attaching twice when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_close_detail, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityCloseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each found view falls through to the next lookup, and the first null leaves the block. Each
    // result is assigned to a local of the declared view type, so a layout view of an incompatible
    // class fails with ClassCastException instead of producing null.
    missingId: {
      id = R.id.close_amount;
      TextView closeAmount = ViewBindings.findChildViewById(rootView, id);
      if (closeAmount == null) {
        break missingId;
      }

      id = R.id.close_close_time;
      TextView closeCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (closeCloseTime == null) {
        break missingId;
      }

      id = R.id.close_commission;
      TextView closeCommission = ViewBindings.findChildViewById(rootView, id);
      if (closeCommission == null) {
        break missingId;
      }

      id = R.id.close_interest;
      TextView closeInterest = ViewBindings.findChildViewById(rootView, id);
      if (closeInterest == null) {
        break missingId;
      }

      id = R.id.close_open_price;
      TextView closeOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (closeOpenPrice == null) {
        break missingId;
      }

      id = R.id.close_open_time;
      TextView closeOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (closeOpenTime == null) {
        break missingId;
      }

      id = R.id.close_price;
      TextView closePrice = ViewBindings.findChildViewById(rootView, id);
      if (closePrice == null) {
        break missingId;
      }

      id = R.id.close_profit;
      TextView closeProfit = ViewBindings.findChildViewById(rootView, id);
      if (closeProfit == null) {
        break missingId;
      }

      id = R.id.close_profit_label;
      TextView closeProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeProfitLabel == null) {
        break missingId;
      }

      id = R.id.close_stop_profit_loss;
      TextView closeStopProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (closeStopProfitLoss == null) {
        break missingId;
      }

      id = R.id.close_ticket;
      TextView closeTicket = ViewBindings.findChildViewById(rootView, id);
      if (closeTicket == null) {
        break missingId;
      }

      // Example: if the first eleven close_ views are found but close_ticket_copy is absent, the
      // break happens with id equal to R.id.close_ticket_copy, and item_direction through tv_title
      // are never looked up.
      id = R.id.close_ticket_copy;
      ImageView closeTicketCopy = ViewBindings.findChildViewById(rootView, id);
      if (closeTicketCopy == null) {
        break missingId;
      }

      id = R.id.item_direction;
      ShapeTextView itemDirection = ViewBindings.findChildViewById(rootView, id);
      if (itemDirection == null) {
        break missingId;
      }

      id = R.id.item_tradingpair_name;
      TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingpairName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_customer;
      AppCompatImageView ivHomeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCustomer == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable once all eighteen lookups return non-null. The cast requires the layout's
      // root element to be a LinearLayout, or this line throws ClassCastException.
      return new CptActivityCloseDetailBinding((LinearLayout) rootView, closeAmount, closeCloseTime,
          closeCommission, closeInterest, closeOpenPrice, closeOpenTime, closePrice, closeProfit,
          closeProfitLabel, closeStopProfitLoss, closeTicket, closeTicketCopy, itemDirection,
          itemTradingpairName, ivBack, ivHomeCustomer, tbTitle, tvTitle);
    }
    // Turns the id left from the failed lookup into its full resource name, such as
    // package:id/close_profit, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_activity_order_detail layout to twenty typed child-view fields plus the
 * LinearLayout root. The static inflate methods create the view tree and hand it to bind. bind
 * looks up each required child by id in a fixed order and only then calls the constructor with all
 * of them. Because bind stops and throws at the first missing view, an object returned by bind or
 * inflate has every field set to a view found under the same root.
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

public final class CptActivityOrderDetailBinding implements ViewBinding {
  /**
   * getRoot and getRootLayout return this same object; it is kept as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView itemDirection;

  @NonNull
  public final TextView itemTradingpairName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHomeCustomer;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final ShapeTextView orderCancelBtn;

  @NonNull
  public final TextView orderCurrentPrice;

  @NonNull
  public final TextView orderEntrustType;

  @NonNull
  public final ShapeTextView orderModifyBtn;

  @NonNull
  public final TextView orderOpenPrice;

  @NonNull
  public final LinearLayout orderOpenPriceLayout;

  @NonNull
  public final TextView orderOpenTime;

  @NonNull
  public final TextView orderStopProfitLoss;

  @NonNull
  public final TextView orderTicket;

  @NonNull
  public final ImageView orderTicketCopy;

  @NonNull
  public final TextView orderTriggerPrice;

  @NonNull
  public final LinearLayout orderTriggerPriceLayout;

  @NonNull
  public final ShapeTextView orderTypeTag;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no lookup or check; bind is the path that first confirms each view exists.
   */
  public CptActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView itemDirection, @NonNull TextView itemTradingpairName,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHomeCustomer,
      @NonNull TextView orderAmount, @NonNull ShapeTextView orderCancelBtn,
      @NonNull TextView orderCurrentPrice, @NonNull TextView orderEntrustType,
      @NonNull ShapeTextView orderModifyBtn, @NonNull TextView orderOpenPrice,
      @NonNull LinearLayout orderOpenPriceLayout, @NonNull TextView orderOpenTime,
      @NonNull TextView orderStopProfitLoss, @NonNull TextView orderTicket,
      @NonNull ImageView orderTicketCopy, @NonNull TextView orderTriggerPrice,
      @NonNull LinearLayout orderTriggerPriceLayout, @NonNull ShapeTextView orderTypeTag,
      @NonNull Toolbar tbTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemDirection = itemDirection;
    this.itemTradingpairName = itemTradingpairName;
    this.ivBack = ivBack;
    this.ivHomeCustomer = ivHomeCustomer;
    this.orderAmount = orderAmount;
    this.orderCancelBtn = orderCancelBtn;
    this.orderCurrentPrice = orderCurrentPrice;
    this.orderEntrustType = orderEntrustType;
    this.orderModifyBtn = orderModifyBtn;
    this.orderOpenPrice = orderOpenPrice;
    this.orderOpenPriceLayout = orderOpenPriceLayout;
    this.orderOpenTime = orderOpenTime;
    this.orderStopProfitLoss = orderStopProfitLoss;
    this.orderTicket = orderTicket;
    this.orderTicketCopy = orderTicketCopy;
    this.orderTriggerPrice = orderTriggerPrice;
    this.orderTriggerPriceLayout = orderTriggerPriceLayout;
    this.orderTypeTag = orderTypeTag;
    this.tbTitle = tbTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same rootView as getRoot, typed as LinearLayout.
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CptActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, using parent only for layout params. The addView below
    // does the attaching, so attachToParent true with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.cpt_activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty children in declaration order and throws at the first absent one, naming it;
   * when several are missing, only the earliest in this order is reported.
   */
  @NonNull
  public static CptActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, so a view whose id
      // matches only rootView itself is not found here.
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

      id = R.id.order_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_cancel_btn;
      ShapeTextView orderCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelBtn == null) {
        break missingId;
      }

      id = R.id.order_current_price;
      TextView orderCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderCurrentPrice == null) {
        break missingId;
      }

      id = R.id.order_entrust_type;
      TextView orderEntrustType = ViewBindings.findChildViewById(rootView, id);
      if (orderEntrustType == null) {
        break missingId;
      }

      id = R.id.order_modify_btn;
      ShapeTextView orderModifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderModifyBtn == null) {
        break missingId;
      }

      id = R.id.order_open_price;
      TextView orderOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderOpenPrice == null) {
        break missingId;
      }

      // A LinearLayout is expected here; if the view with this id has a different class, the
      // assignment throws ClassCastException rather than giving null.
      id = R.id.order_open_price_layout;
      LinearLayout orderOpenPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderOpenPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_open_time;
      TextView orderOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (orderOpenTime == null) {
        break missingId;
      }

      id = R.id.order_stop_profit_loss;
      TextView orderStopProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (orderStopProfitLoss == null) {
        break missingId;
      }

      id = R.id.order_ticket;
      TextView orderTicket = ViewBindings.findChildViewById(rootView, id);
      if (orderTicket == null) {
        break missingId;
      }

      // orderTicketCopy is a plain ImageView, unlike ivBack and ivHomeCustomer, which are
      // AppCompatImageView; the declared type must be the layout view's class or one of its
      // superclasses.
      id = R.id.order_ticket_copy;
      ImageView orderTicketCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderTicketCopy == null) {
        break missingId;
      }

      id = R.id.order_trigger_price;
      TextView orderTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderTriggerPrice == null) {
        break missingId;
      }

      id = R.id.order_trigger_price_layout;
      LinearLayout orderTriggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTriggerPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_type_tag;
      ShapeTextView orderTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTag == null) {
        break missingId;
      }

      // This Toolbar is the androidx.appcompat class, so a platform android.widget.Toolbar with
      // this id would fail the cast.
      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // tv_title is checked last, so if both tb_title and tv_title are missing, the message names
      // tb_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top view is
      // another type; it runs only after all twenty lookups succeed.
      return new CptActivityOrderDetailBinding((LinearLayout) rootView, itemDirection,
          itemTradingpairName, ivBack, ivHomeCustomer, orderAmount, orderCancelBtn,
          orderCurrentPrice, orderEntrustType, orderModifyBtn, orderOpenPrice, orderOpenPriceLayout,
          orderOpenTime, orderStopProfitLoss, orderTicket, orderTicketCopy, orderTriggerPrice,
          orderTriggerPriceLayout, orderTypeTag, tbTitle, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing null is dereferenced, to signal a
    // required view that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

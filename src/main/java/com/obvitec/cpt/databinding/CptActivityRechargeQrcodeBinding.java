/*
 * Gives typed access to the views of the cpt_activity_recharge_qrcode layout, whose root is a
 * LinearLayout holding ten required children. Either inflate overload builds the tree from that
 * layout and passes its root to bind, and bind can also be called alone on a root inflated
 * elsewhere. bind looks up each child by id in a fixed order and calls the constructor only after
 * every lookup succeeds, so a built instance has no null field. Callers keep the instance and read
 * the views through its public final fields.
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

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptActivityRechargeQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final DrawableTextView countdownView;

  /**
   * Bound to the view with id iv_customer.
   */
  @NonNull
  public final AppCompatImageView customerImage;

  @NonNull
  public final TextView orderNumberView;

  @NonNull
  public final TextView payAmountView;

  /**
   * Bound to the view with id tb_title.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final ImageView walletQrcode;

  /**
   * Only stores the references it is given and checks nothing; the non-null guarantee comes from
   * bind, which passes in only views it found.
   */
  public CptActivityRechargeQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull DrawableTextView countdownView,
      @NonNull AppCompatImageView customerImage, @NonNull TextView orderNumberView,
      @NonNull TextView payAmountView, @NonNull Toolbar titleToolbar, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView tip3, @NonNull ImageView walletQrcode) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countdownView = countdownView;
    this.customerImage = customerImage;
    this.orderNumberView = orderNumberView;
    this.payAmountView = payAmountView;
    this.titleToolbar = titleToolbar;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.walletQrcode = walletQrcode;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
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
  public static CptActivityRechargeQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRechargeQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, so root is
    // the layout's own root and not the parent that LayoutInflater returns when it attaches. The
    // parent is still passed so that the root gets layout parameters suited to it. Passing true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.cpt_activity_recharge_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityRechargeQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if tip1 and wallet_qrcode were both
      // absent, id would still hold tip1 when the block is left.
      id = R.id.back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      DrawableTextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      AppCompatImageView customerImage = ViewBindings.findChildViewById(rootView, id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.order_number_view;
      TextView orderNumberView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberView == null) {
        break missingId;
      }

      id = R.id.pay_amount_view;
      TextView payAmountView = ViewBindings.findChildViewById(rootView, id);
      if (payAmountView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.wallet_qrcode;
      ImageView walletQrcode = ViewBindings.findChildViewById(rootView, id);
      if (walletQrcode == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new CptActivityRechargeQrcodeBinding((LinearLayout) rootView, backButton,
          countdownView, customerImage, orderNumberView, payAmountView, titleToolbar, tip1, tip2,
          tip3, walletQrcode);
    }
    // Turns the numeric id into its full resource name, for example com.obvitec.cpt:id/tip2 when
    // tip2 is the first missing view, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

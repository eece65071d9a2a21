/*
 * Gives typed access to the views of the cpt_activity_recharge_remit layout: a LinearLayout root
 * with nineteen required children, among them a ChoosePicView, a commit button and seven tip
 * texts. Either inflate overload builds the tree from that layout and hands its root to bind,
 * which can also be used alone on a tree inflated elsewhere. bind finds the children by id one
 * after another and only then calls the constructor, so no instance exists with a missing view. If
 * any child is absent, bind throws and names the first missing one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChoosePicView;

public final class CptActivityRechargeRemitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with id back_btn.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Bound to the view with id commit_btn.
   */
  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final DrawableTextView countdownView;

  @NonNull
  public final LinearLayout evidenceLayout;

  /**
   * Bound to the view with id evidence_view; if the view with that id is of another class, the
   * assignment in bind throws ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ChoosePicView evidenceView;

  /**
   * Bound to the view with id iv_customer.
   */
  @NonNull
  public final AppCompatImageView customerImage;

  @NonNull
  public final TextView orderNumberView;

  @NonNull
  public final TextView payAmountView;

  @NonNull
  public final ShapeLinearLayout paymentInfoLayout;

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
  public final TextView tip4;

  @NonNull
  public final TextView tip5;

  @NonNull
  public final TextView tip6;

  @NonNull
  public final TextView tip7;

  @NonNull
  public final ImageView walletQrcode;

  @NonNull
  public final TextView walletQrcodeLabel;

  /**
   * Only stores the root and the nineteen children. The argument order must match the call at the
   * end of bind, because many neighbouring parameters share the type TextView and a swap would
   * still compile while wiring the wrong view to a field.
   */
  public CptActivityRechargeRemitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull AppCompatButton commitButton,
      @NonNull DrawableTextView countdownView, @NonNull LinearLayout evidenceLayout,
      @NonNull ChoosePicView evidenceView, @NonNull AppCompatImageView customerImage,
      @NonNull TextView orderNumberView, @NonNull TextView payAmountView,
      @NonNull ShapeLinearLayout paymentInfoLayout, @NonNull Toolbar titleToolbar,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView tip4,
      @NonNull TextView tip5, @NonNull TextView tip6, @NonNull TextView tip7,
      @NonNull ImageView walletQrcode, @NonNull TextView walletQrcodeLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commitButton = commitButton;
    this.countdownView = countdownView;
    this.evidenceLayout = evidenceLayout;
    this.evidenceView = evidenceView;
    this.customerImage = customerImage;
    this.orderNumberView = orderNumberView;
    this.payAmountView = payAmountView;
    this.paymentInfoLayout = paymentInfoLayout;
    this.titleToolbar = titleToolbar;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
    this.tip6 = tip6;
    this.tip7 = tip7;
    this.walletQrcode = walletQrcode;
    this.walletQrcodeLabel = walletQrcodeLabel;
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
  public static CptActivityRechargeRemitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRechargeRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand, so root stays the layout's
    // own root and not the parent that LayoutInflater would otherwise return. Passing true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.cpt_activity_recharge_remit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityRechargeRemitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before it runs, so when a null breaks out of the block, id names
      // exactly the view that failed. For example, a missing commit_btn leaves id at
      // R.id.commit_btn, and the later ids are never checked.
      id = R.id.back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commit_btn;
      AppCompatButton commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      DrawableTextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.evidence_layout;
      LinearLayout evidenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (evidenceLayout == null) {
        break missingId;
      }

      id = R.id.evidence_view;
      ChoosePicView evidenceView = ViewBindings.findChildViewById(rootView, id);
      if (evidenceView == null) {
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

      id = R.id.payment_info_layout;
      ShapeLinearLayout paymentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoLayout == null) {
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

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip5;
      TextView tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      id = R.id.tip6;
      TextView tip6 = ViewBindings.findChildViewById(rootView, id);
      if (tip6 == null) {
        break missingId;
      }

      id = R.id.tip7;
      TextView tip7 = ViewBindings.findChildViewById(rootView, id);
      if (tip7 == null) {
        break missingId;
      }

      id = R.id.wallet_qrcode;
      ImageView walletQrcode = ViewBindings.findChildViewById(rootView, id);
      if (walletQrcode == null) {
        break missingId;
      }

      id = R.id.wallet_qrcode_label;
      TextView walletQrcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletQrcodeLabel == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new CptActivityRechargeRemitBinding((LinearLayout) rootView, backButton, commitButton,
          countdownView, evidenceLayout, evidenceView, customerImage, orderNumberView, payAmountView,
          paymentInfoLayout, titleToolbar, tip1, tip2, tip3, tip4, tip5, tip6, tip7, walletQrcode,
          walletQrcodeLabel);
    }
    // Converts the numeric id into its full resource name, for example com.obvitec.cpt:id/tip5
    // when tip5 is the first missing view, so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

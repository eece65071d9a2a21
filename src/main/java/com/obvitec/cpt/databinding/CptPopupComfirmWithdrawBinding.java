/*
 * Wraps the cpt_popup_comfirm_withdraw layout so callers can fill in and wire up a withdrawal
 * confirmation popup through typed fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up sixteen child views by id and either
 * builds an instance or throws, naming the first id it could not find. Every field is final and
 * set once in the constructor, so an instance always points at the same view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Holds the root ShapeLinearLayout and sixteen children; the public constructor only stores its
 * arguments, so code calling it directly must supply matching views itself rather than relying on
 * the checks in bind.
 */
public final class CptPopupComfirmWithdrawBinding implements ViewBinding {
  /**
   * Same object returned by getRoot and getRootLayout; bind casts the inflated root to this type.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final LinearLayout mamLayout;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tvWithdrawAccountTitle;

  @NonNull
  public final TextView tvWithdrawAmountTitle;

  @NonNull
  public final TextView withdrawAccount;

  @NonNull
  public final TextView withdrawAmount;

  @NonNull
  public final TextView withdrawExchangeRate;

  @NonNull
  public final TextView withdrawFee;

  @NonNull
  public final TextView withdrawMamFee;

  @NonNull
  public final TextView withdrawReceiveAccount;

  @NonNull
  public final TextView withdrawReceiveAmount;

  public CptPopupComfirmWithdrawBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull LinearLayout mamLayout, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView tvWithdrawAccountTitle, @NonNull TextView tvWithdrawAmountTitle,
      @NonNull TextView withdrawAccount, @NonNull TextView withdrawAmount,
      @NonNull TextView withdrawExchangeRate, @NonNull TextView withdrawFee,
      @NonNull TextView withdrawMamFee, @NonNull TextView withdrawReceiveAccount,
      @NonNull TextView withdrawReceiveAmount) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.mamLayout = mamLayout;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tvWithdrawAccountTitle = tvWithdrawAccountTitle;
    this.tvWithdrawAmountTitle = tvWithdrawAmountTitle;
    this.withdrawAccount = withdrawAccount;
    this.withdrawAmount = withdrawAmount;
    this.withdrawExchangeRate = withdrawExchangeRate;
    this.withdrawFee = withdrawFee;
    this.withdrawMamFee = withdrawMamFee;
    this.withdrawReceiveAccount = withdrawReceiveAccount;
    this.withdrawReceiveAmount = withdrawReceiveAmount;
  }

  /**
   * Returns the same object as getRoot but typed as ShapeLinearLayout, so callers can reach
   * shape-specific methods without a cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached, so the
   * caller must place it, for example as popup content.
   */
  @NonNull
  public static CptPopupComfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static CptPopupComfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout params from parent without attaching, and makes
    // inflate return the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.cpt_popup_comfirm_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all sixteen ids; rootView itself must be a
   * ShapeLinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static CptPopupComfirmWithdrawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried: if bottom_close is
    // found but bottom_sheet_title is not, id equals R.id.bottom_sheet_title at the break and the
    // message names that resource.
    missingId: {
      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.mam_layout;
      LinearLayout mamLayout = ViewBindings.findChildViewById(rootView, id);
      if (mamLayout == null) {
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

      id = R.id.tvWithdrawAccountTitle;
      TextView tvWithdrawAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAmountTitle;
      TextView tvWithdrawAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmountTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_account;
      TextView withdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_amount;
      TextView withdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_exchange_rate;
      TextView withdrawExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (withdrawExchangeRate == null) {
        break missingId;
      }

      id = R.id.withdraw_fee;
      TextView withdrawFee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFee == null) {
        break missingId;
      }

      id = R.id.withdraw_mam_fee;
      TextView withdrawMamFee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMamFee == null) {
        break missingId;
      }

      id = R.id.withdraw_receive_account;
      TextView withdrawReceiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawReceiveAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_receive_amount;
      TextView withdrawReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawReceiveAmount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the lookup order decides which missing id
      // is reported first.
      return new CptPopupComfirmWithdrawBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, cancelButton, confirmButton, mamLayout, tip1, tip2,
          tvWithdrawAccountTitle, tvWithdrawAmountTitle, withdrawAccount, withdrawAmount,
          withdrawExchangeRate, withdrawFee, withdrawMamFee, withdrawReceiveAccount,
          withdrawReceiveAmount);
    }
    // Converts the numeric id into its full resource name, in package:id/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a mismatched layout must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup layout cpt_popup_wallet_addr_check to typed fields for its ShapeLinearLayout
 * root and sixteen child views. The children are a button, an EditText, image views, linear
 * layouts, three radio buttons, a RadioGroup, a ShapeFrameLayout and text views. Both inflate
 * overloads end in bind, which looks each id up in a fixed order and returns a binding only when
 * all sixteen are present. Otherwise it throws a NullPointerException naming the first absent id.
 * The binding keeps references only and adds no listeners or state.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the one root it was built from.
 */
public final class CptPopupWalletAddrCheckBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatButton btnWalletAddrAction;

  @NonNull
  public final EditText etWalletAddr;

  @NonNull
  public final ImageView ivWalletAddrClear;

  @NonNull
  public final ImageView ivWalletAddrResultIcon;

  @NonNull
  public final LinearLayout llWalletAddrPaste;

  @NonNull
  public final LinearLayout llWalletAddrResult;

  @NonNull
  public final LinearLayout llWalletAddrScan;

  /**
   * The three radio buttons are fetched from the root by id, separately from rgWalletNetwork; the
   * binding itself does not relate them to the group.
   */
  @NonNull
  public final RadioButton rbWalletBep20;

  @NonNull
  public final RadioButton rbWalletErc20;

  @NonNull
  public final RadioButton rbWalletTrc20;

  @NonNull
  public final RadioGroup rgWalletNetwork;

  @NonNull
  public final ShapeFrameLayout sllWalletAddrInput;

  @NonNull
  public final TextView tvWalletAddrError;

  @NonNull
  public final TextView tvWalletAddrRemaining;

  @NonNull
  public final TextView tvWalletAddrResultDesc;

  @NonNull
  public final TextView tvWalletAddrResultTitle;

  /**
   * Stores the seventeen views as given, with no lookup or checks; bind is the path that makes
   * sure each is non-null before calling it.
   */
  public CptPopupWalletAddrCheckBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatButton btnWalletAddrAction, @NonNull EditText etWalletAddr,
      @NonNull ImageView ivWalletAddrClear, @NonNull ImageView ivWalletAddrResultIcon,
      @NonNull LinearLayout llWalletAddrPaste, @NonNull LinearLayout llWalletAddrResult,
      @NonNull LinearLayout llWalletAddrScan, @NonNull RadioButton rbWalletBep20,
      @NonNull RadioButton rbWalletErc20, @NonNull RadioButton rbWalletTrc20,
      @NonNull RadioGroup rgWalletNetwork, @NonNull ShapeFrameLayout sllWalletAddrInput,
      @NonNull TextView tvWalletAddrError, @NonNull TextView tvWalletAddrRemaining,
      @NonNull TextView tvWalletAddrResultDesc, @NonNull TextView tvWalletAddrResultTitle) {
    this.rootView = rootView;
    this.btnWalletAddrAction = btnWalletAddrAction;
    this.etWalletAddr = etWalletAddr;
    this.ivWalletAddrClear = ivWalletAddrClear;
    this.ivWalletAddrResultIcon = ivWalletAddrResultIcon;
    this.llWalletAddrPaste = llWalletAddrPaste;
    this.llWalletAddrResult = llWalletAddrResult;
    this.llWalletAddrScan = llWalletAddrScan;
    this.rbWalletBep20 = rbWalletBep20;
    this.rbWalletErc20 = rbWalletErc20;
    this.rbWalletTrc20 = rbWalletTrc20;
    this.rgWalletNetwork = rgWalletNetwork;
    this.sllWalletAddrInput = sllWalletAddrInput;
    this.tvWalletAddrError = tvWalletAddrError;
    this.tvWalletAddrRemaining = tvWalletAddrRemaining;
    this.tvWalletAddrResultDesc = tvWalletAddrResultDesc;
    this.tvWalletAddrResultTitle = tvWalletAddrResultTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupWalletAddrCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupWalletAddrCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so it only supplies root layout params; attaching is done once
    // on the next line and needs a non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.cpt_popup_wallet_addr_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupWalletAddrCheckBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run from the action button to the result title; with, say, et_wallet_addr and
      // tv_wallet_addr_error both absent, the checks stop at et_wallet_addr and name only that id.
      id = R.id.btn_wallet_addr_action;
      AppCompatButton btnWalletAddrAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletAddrAction == null) {
        break missingId;
      }

      id = R.id.et_wallet_addr;
      EditText etWalletAddr = ViewBindings.findChildViewById(rootView, id);
      if (etWalletAddr == null) {
        break missingId;
      }

      id = R.id.iv_wallet_addr_clear;
      ImageView ivWalletAddrClear = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAddrClear == null) {
        break missingId;
      }

      id = R.id.iv_wallet_addr_result_icon;
      ImageView ivWalletAddrResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAddrResultIcon == null) {
        break missingId;
      }

      id = R.id.ll_wallet_addr_paste;
      LinearLayout llWalletAddrPaste = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAddrPaste == null) {
        break missingId;
      }

      id = R.id.ll_wallet_addr_result;
      LinearLayout llWalletAddrResult = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAddrResult == null) {
        break missingId;
      }

      id = R.id.ll_wallet_addr_scan;
      LinearLayout llWalletAddrScan = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAddrScan == null) {
        break missingId;
      }

      // The three radio buttons are checked before rg_wallet_network, so an absent button is
      // reported even if the group is also absent.
      id = R.id.rb_wallet_bep20;
      RadioButton rbWalletBep20 = ViewBindings.findChildViewById(rootView, id);
      if (rbWalletBep20 == null) {
        break missingId;
      }

      id = R.id.rb_wallet_erc20;
      RadioButton rbWalletErc20 = ViewBindings.findChildViewById(rootView, id);
      if (rbWalletErc20 == null) {
        break missingId;
      }

      id = R.id.rb_wallet_trc20;
      RadioButton rbWalletTrc20 = ViewBindings.findChildViewById(rootView, id);
      if (rbWalletTrc20 == null) {
        break missingId;
      }

      id = R.id.rg_wallet_network;
      RadioGroup rgWalletNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rgWalletNetwork == null) {
        break missingId;
      }

      // sll_wallet_addr_input must inflate as a ShapeFrameLayout; the generic findChildViewById
      // result is cast to the variable's type, so a different view class there would throw
      // ClassCastException.
      id = R.id.sll_wallet_addr_input;
      ShapeFrameLayout sllWalletAddrInput = ViewBindings.findChildViewById(rootView, id);
      if (sllWalletAddrInput == null) {
        break missingId;
      }

      id = R.id.tv_wallet_addr_error;
      TextView tvWalletAddrError = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddrError == null) {
        break missingId;
      }

      id = R.id.tv_wallet_addr_remaining;
      TextView tvWalletAddrRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddrRemaining == null) {
        break missingId;
      }

      id = R.id.tv_wallet_addr_result_desc;
      TextView tvWalletAddrResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddrResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_wallet_addr_result_title;
      TextView tvWalletAddrResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddrResultTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root to be a
      // ShapeLinearLayout.
      return new CptPopupWalletAddrCheckBinding((ShapeLinearLayout) rootView, btnWalletAddrAction,
          etWalletAddr, ivWalletAddrClear, ivWalletAddrResultIcon, llWalletAddrPaste,
          llWalletAddrResult, llWalletAddrScan, rbWalletBep20, rbWalletErc20, rbWalletTrc20,
          rgWalletNetwork, sllWalletAddrInput, tvWalletAddrError, tvWalletAddrRemaining,
          tvWalletAddrResultDesc, tvWalletAddrResultTitle);
    }
    // getResourceName gives the id in package:type/name form; for an id unknown to the resources
    // it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

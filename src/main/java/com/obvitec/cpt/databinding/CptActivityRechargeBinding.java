/*
 * Inflates the recharge screen layout and resolves forty-three required child views by id into
 * public final fields, throwing if any one is absent. Either inflate overload ends in bind, which
 * performs every lookup before calling the constructor, so no half-filled binding can exist. The
 * root itself is not looked up but cast to CoordinatorLayout, and getRoot and getRootLayout both
 * hand back that one object. Nothing is stored besides the view references, and no field changes
 * after construction.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;

/**
 * Each field is set once in the constructor and marked non-null. Because bind rejects a tree
 * lacking any of them, code using a binding obtained from bind or inflate need not null-check
 * these views.
 */
public final class CptActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Typed as a project view class. findChildViewById is generic, so if the view under
   * bankcode_value has another class, the assignment in bind fails with ClassCastException rather
   * than yielding null.
   */
  @NonNull
  public final ChooseCommonItemView bankCodeValue;

  /**
   * bep20Layout, erc20Layout and trc20Layout share the ShapeLinearLayout type, each paired with
   * its own ShapeImageView tick icon. Every one of the six is looked up under its own id.
   */
  @NonNull
  public final ShapeLinearLayout bep20Layout;

  @NonNull
  public final ShapeImageView bep20TickIcon;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ShapeLinearLayout erc20Layout;

  @NonNull
  public final ShapeImageView erc20TickIcon;

  /**
   * itemAccountBalance through itemTitle are seven views, five TextViews and two ImageViews, bound
   * from ids prefixed item_ and checked one after another in bind.
   */
  @NonNull
  public final TextView itemAccountBalance;

  @NonNull
  public final TextView itemAccountBalanceUnit;

  @NonNull
  public final TextView itemAccountName;

  @NonNull
  public final ImageView itemAccountSwap;

  @NonNull
  public final TextView itemAccountType;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView rechargeCustomerIcon;

  /**
   * DrawableTextView comes from an external widget library. bind only requires that the view found
   * under kyc_pic_tips be of that class.
   */
  @NonNull
  public final DrawableTextView kycPicTips;

  @NonNull
  public final ShapeTextView mamTag;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rechargeAccountUnit;

  /**
   * One of two EditText fields, with rechargePayAmount. Both are bound by id only, and no input
   * handling is attached here.
   */
  @NonNull
  public final EditText rechargeAmount;

  @NonNull
  public final LinearLayout rechargeBankLayout;

  @NonNull
  public final ShapeLinearLayout rechargeChannelLayout;

  @NonNull
  public final TextView rechargeExchangeRate;

  @NonNull
  public final ShapeLinearLayout rechargeKycTips;

  @NonNull
  public final TextView rechargeLimit;

  @NonNull
  public final TextView rechargeLimitText;

  @NonNull
  public final ShapeTextView rechargeMaxValue;

  @NonNull
  public final EditText rechargePayAmount;

  @NonNull
  public final ShapeTextView rechargePayMaxValue;

  @NonNull
  public final LinearLayout rechargePayProtocolLayout;

  @NonNull
  public final TextView rechargePayUnit;

  /**
   * rechargePayProtocolLayout and rechargeProtocolContainer are both plain LinearLayouts that only
   * their ids tell apart, so each lookup in bind must use the matching id.
   */
  @NonNull
  public final LinearLayout rechargeProtocolContainer;

  /**
   * rechargeUserBank and rechargeUserBankAccount are ShapeLinearLayouts, while
   * rechargeUserBankLayout is a plain LinearLayout. Each must have that class in the layout for
   * bind to succeed.
   */
  @NonNull
  public final ShapeLinearLayout rechargeUserBank;

  @NonNull
  public final ShapeLinearLayout rechargeUserBankAccount;

  @NonNull
  public final LinearLayout rechargeUserBankLayout;

  @NonNull
  public final TextView rechargeUserBankName;

  @NonNull
  public final TextView rechargeUserBankNo;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Toolbar bound from tb_recharge_title, the same id and field name used by the rank screen
   * binding.
   */
  @NonNull
  public final Toolbar rechargeToolbar;

  @NonNull
  public final TextView tips01Text;

  @NonNull
  public final ShapeLinearLayout trc20Layout;

  @NonNull
  public final ShapeImageView trc20TickIcon;

  /**
   * titleText is bound last, from tv_title, and is the final constructor argument.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CptActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs as its starting point. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.cpt_activity_recharge, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps one path for both cases. A null parent with attachToParent
      // true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, whether inflated here or elsewhere, as long as it is a CoordinatorLayout
   * holding every id below. It never returns null.
   */
  @NonNull
  public static CptActivityRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw with id
    // still set to the failed lookup. Completing the block always returns, so the code after it
    // runs only on failure.
    missingId: {
      // Ids are checked in alphabetical order of their names, from bankcode_value to tv_title.
      // With recharge_amount and tv_title both absent, the exception names recharge_amount because
      // its check comes first.
      id = R.id.bankcode_value;
      ChooseCommonItemView bankCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeValue == null) {
        break missingId;
      }

      id = R.id.bep20;
      ShapeLinearLayout bep20Layout = ViewBindings.findChildViewById(rootView, id);
      if (bep20Layout == null) {
        break missingId;
      }

      id = R.id.bep20_tick_icon;
      ShapeImageView bep20TickIcon = ViewBindings.findChildViewById(rootView, id);
      if (bep20TickIcon == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.erc20;
      ShapeLinearLayout erc20Layout = ViewBindings.findChildViewById(rootView, id);
      if (erc20Layout == null) {
        break missingId;
      }

      id = R.id.erc20_tick_icon;
      ShapeImageView erc20TickIcon = ViewBindings.findChildViewById(rootView, id);
      if (erc20TickIcon == null) {
        break missingId;
      }

      id = R.id.item_account_balance;
      TextView itemAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountBalance == null) {
        break missingId;
      }

      id = R.id.item_account_balance_unit;
      TextView itemAccountBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountBalanceUnit == null) {
        break missingId;
      }

      id = R.id.item_account_name;
      TextView itemAccountName = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountName == null) {
        break missingId;
      }

      id = R.id.item_account_swap;
      ImageView itemAccountSwap = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountSwap == null) {
        break missingId;
      }

      id = R.id.item_account_type;
      TextView itemAccountType = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountType == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // iv_back, iv_recharge_customer, tb_recharge_title and tv_title are also bound by the rank
      // screen binding, under the same field names.
      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_recharge_customer;
      AppCompatImageView rechargeCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCustomerIcon == null) {
        break missingId;
      }

      id = R.id.kyc_pic_tips;
      DrawableTextView kycPicTips = ViewBindings.findChildViewById(rootView, id);
      if (kycPicTips == null) {
        break missingId;
      }

      id = R.id.mam_tag;
      ShapeTextView mamTag = ViewBindings.findChildViewById(rootView, id);
      if (mamTag == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.recharge_account_unit;
      TextView rechargeAccountUnit = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAccountUnit == null) {
        break missingId;
      }

      id = R.id.recharge_amount;
      // A view found under this id must be an EditText or a subclass of it. A plain TextView there
      // would fail the implicit cast.
      EditText rechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmount == null) {
        break missingId;
      }

      id = R.id.recharge_bank_ll;
      LinearLayout rechargeBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBankLayout == null) {
        break missingId;
      }

      id = R.id.recharge_channel_ll;
      ShapeLinearLayout rechargeChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeChannelLayout == null) {
        break missingId;
      }

      id = R.id.recharge_exchange_rate;
      TextView rechargeExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (rechargeExchangeRate == null) {
        break missingId;
      }

      id = R.id.recharge_kyc_tips;
      ShapeLinearLayout rechargeKycTips = ViewBindings.findChildViewById(rootView, id);
      if (rechargeKycTips == null) {
        break missingId;
      }

      id = R.id.recharge_limit;
      TextView rechargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLimit == null) {
        break missingId;
      }

      id = R.id.recharge_limit_text;
      TextView rechargeLimitText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLimitText == null) {
        break missingId;
      }

      id = R.id.recharge_max_value;
      ShapeTextView rechargeMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMaxValue == null) {
        break missingId;
      }

      id = R.id.recharge_pay_amount;
      EditText rechargePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayAmount == null) {
        break missingId;
      }

      id = R.id.recharge_pay_max_value;
      ShapeTextView rechargePayMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayMaxValue == null) {
        break missingId;
      }

      id = R.id.recharge_pay_protocol_ll;
      LinearLayout rechargePayProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayProtocolLayout == null) {
        break missingId;
      }

      id = R.id.recharge_pay_unit;
      TextView rechargePayUnit = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayUnit == null) {
        break missingId;
      }

      id = R.id.recharge_protocol_container;
      LinearLayout rechargeProtocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeProtocolContainer == null) {
        break missingId;
      }

      id = R.id.recharge_user_bank;
      ShapeLinearLayout rechargeUserBank = ViewBindings.findChildViewById(rootView, id);
      if (rechargeUserBank == null) {
        break missingId;
      }

      id = R.id.recharge_user_bank_account;
      ShapeLinearLayout rechargeUserBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeUserBankAccount == null) {
        break missingId;
      }

      id = R.id.recharge_user_bank_layout;
      LinearLayout rechargeUserBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeUserBankLayout == null) {
        break missingId;
      }

      id = R.id.recharge_user_bank_name;
      TextView rechargeUserBankName = ViewBindings.findChildViewById(rootView, id);
      if (rechargeUserBankName == null) {
        break missingId;
      }

      id = R.id.recharge_user_bank_no;
      TextView rechargeUserBankNo = ViewBindings.findChildViewById(rootView, id);
      if (rechargeUserBankNo == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tb_recharge_title;
      Toolbar rechargeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rechargeToolbar == null) {
        break missingId;
      }

      id = R.id.tips01;
      TextView tips01Text = ViewBindings.findChildViewById(rootView, id);
      if (tips01Text == null) {
        break missingId;
      }

      id = R.id.trc20;
      ShapeLinearLayout trc20Layout = ViewBindings.findChildViewById(rootView, id);
      if (trc20Layout == null) {
        break missingId;
      }

      id = R.id.trc20_tick_icon;
      ShapeImageView trc20TickIcon = ViewBindings.findChildViewById(rootView, id);
      if (trc20TickIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must track the constructor's parameter order exactly. Many neighbours
      // share the TextView or ShapeLinearLayout type, so a swap would still compile but wire the
      // wrong view to a field. The root is cast rather than looked up, so a non-CoordinatorLayout
      // root throws ClassCastException here even after all lookups succeed.
      return new CptActivityRechargeBinding((CoordinatorLayout) rootView, bankCodeValue,
          bep20Layout, bep20TickIcon, confirmButton, erc20Layout, erc20TickIcon,
          itemAccountBalance, itemAccountBalanceUnit, itemAccountName, itemAccountSwap,
          itemAccountType, itemIcon, itemTitle, backIcon, rechargeCustomerIcon, kycPicTips, mamTag,
          rateLayout, rechargeAccountUnit, rechargeAmount, rechargeBankLayout,
          rechargeChannelLayout, rechargeExchangeRate, rechargeKycTips, rechargeLimit,
          rechargeLimitText, rechargeMaxValue, rechargePayAmount, rechargePayMaxValue,
          rechargePayProtocolLayout, rechargePayUnit, rechargeProtocolContainer, rechargeUserBank,
          rechargeUserBankAccount, rechargeUserBankLayout, rechargeUserBankName, rechargeUserBankNo,
          scrollContent, rechargeToolbar, tips01Text, trc20Layout, trc20TickIcon, titleText);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tips01 would be
    // reported with an entry ending id/tips01. An id unknown to the resources would instead raise
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as an unchecked exception,
    // never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public CptActivityRechargeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChooseCommonItemView bankCodeValue, @NonNull ShapeLinearLayout bep20Layout,
      @NonNull ShapeImageView bep20TickIcon, @NonNull AppCompatButton confirmButton,
      @NonNull ShapeLinearLayout erc20Layout, @NonNull ShapeImageView erc20TickIcon,
      @NonNull TextView itemAccountBalance, @NonNull TextView itemAccountBalanceUnit,
      @NonNull TextView itemAccountName, @NonNull ImageView itemAccountSwap,
      @NonNull TextView itemAccountType, @NonNull ImageView itemIcon, @NonNull TextView itemTitle,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView rechargeCustomerIcon,
      @NonNull DrawableTextView kycPicTips, @NonNull ShapeTextView mamTag,
      @NonNull LinearLayout rateLayout, @NonNull TextView rechargeAccountUnit,
      @NonNull EditText rechargeAmount, @NonNull LinearLayout rechargeBankLayout,
      @NonNull ShapeLinearLayout rechargeChannelLayout, @NonNull TextView rechargeExchangeRate,
      @NonNull ShapeLinearLayout rechargeKycTips, @NonNull TextView rechargeLimit,
      @NonNull TextView rechargeLimitText, @NonNull ShapeTextView rechargeMaxValue,
      @NonNull EditText rechargePayAmount, @NonNull ShapeTextView rechargePayMaxValue,
      @NonNull LinearLayout rechargePayProtocolLayout, @NonNull TextView rechargePayUnit,
      @NonNull LinearLayout rechargeProtocolContainer, @NonNull ShapeLinearLayout rechargeUserBank,
      @NonNull ShapeLinearLayout rechargeUserBankAccount,
      @NonNull LinearLayout rechargeUserBankLayout, @NonNull TextView rechargeUserBankName,
      @NonNull TextView rechargeUserBankNo, @NonNull LinearLayout scrollContent,
      @NonNull Toolbar rechargeToolbar, @NonNull TextView tips01Text,
      @NonNull ShapeLinearLayout trc20Layout, @NonNull ShapeImageView trc20TickIcon,
      @NonNull TextView titleText) {
    // The root parameter is stored under rootLayout, and every other parameter keeps its field's
    // name.
    this.rootLayout = rootView;
    this.bankCodeValue = bankCodeValue;
    this.bep20Layout = bep20Layout;
    this.bep20TickIcon = bep20TickIcon;
    this.confirmButton = confirmButton;
    this.erc20Layout = erc20Layout;
    this.erc20TickIcon = erc20TickIcon;
    this.itemAccountBalance = itemAccountBalance;
    this.itemAccountBalanceUnit = itemAccountBalanceUnit;
    this.itemAccountName = itemAccountName;
    this.itemAccountSwap = itemAccountSwap;
    this.itemAccountType = itemAccountType;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.backIcon = backIcon;
    this.rechargeCustomerIcon = rechargeCustomerIcon;
    this.kycPicTips = kycPicTips;
    this.mamTag = mamTag;
    this.rateLayout = rateLayout;
    this.rechargeAccountUnit = rechargeAccountUnit;
    this.rechargeAmount = rechargeAmount;
    this.rechargeBankLayout = rechargeBankLayout;
    this.rechargeChannelLayout = rechargeChannelLayout;
    this.rechargeExchangeRate = rechargeExchangeRate;
    this.rechargeKycTips = rechargeKycTips;
    this.rechargeLimit = rechargeLimit;
    this.rechargeLimitText = rechargeLimitText;
    this.rechargeMaxValue = rechargeMaxValue;
    this.rechargePayAmount = rechargePayAmount;
    this.rechargePayMaxValue = rechargePayMaxValue;
    this.rechargePayProtocolLayout = rechargePayProtocolLayout;
    this.rechargePayUnit = rechargePayUnit;
    this.rechargeProtocolContainer = rechargeProtocolContainer;
    this.rechargeUserBank = rechargeUserBank;
    this.rechargeUserBankAccount = rechargeUserBankAccount;
    this.rechargeUserBankLayout = rechargeUserBankLayout;
    this.rechargeUserBankName = rechargeUserBankName;
    this.rechargeUserBankNo = rechargeUserBankNo;
    this.scrollContent = scrollContent;
    this.rechargeToolbar = rechargeToolbar;
    this.tips01Text = tips01Text;
    this.trc20Layout = trc20Layout;
    this.trc20TickIcon = trc20TickIcon;
    this.titleText = titleText;
  }

  /**
   * Typed accessor for callers that need CoordinatorLayout methods without a cast.
   */
  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same root as getRootLayout, widened to View
   * for generic callers of the interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}

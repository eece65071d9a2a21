/*
 * Binds the cpt_activity_withdraw layout to typed fields: thirty-two required child views plus the
 * CoordinatorLayout root. inflate inflates the layout, attaches it by hand when asked, and passes
 * the root to bind; bind looks up each child by id, stops at the first one that is absent and
 * throws, and otherwise casts the root and calls the constructor. The constructor only copies
 * references into final fields, so the object is a fixed snapshot of one view tree and holds no
 * other state. Several field names differ from their ids, for example confirmButton for
 * btn_confirm and titleText for tv_title, so a renamed id has to be changed in bind too.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityWithdrawBinding implements ViewBinding {
  /**
   * Root of the tree; getRootLayout returns it as a CoordinatorLayout and getRoot as a plain View.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView accountBalance;

  /**
   * Looked up under the id btn_confirm.
   */
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ShapeLinearLayout currencyMore;

  @NonNull
  public final TextView gotAmount;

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
  public final TextView itemTitle;

  /**
   * Looked up under iv_back; withdrawBillIcon below comes from iv_withdraw_bill.
   */
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView withdrawBillIcon;

  @NonNull
  public final ShapeTextView mamTag;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * Looked up under tb_withdraw_title, while titleText comes from tv_title.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView withdrawAccountUnit;

  /**
   * The only input field bound here; the view carrying withdraw_amount must be an EditText or a
   * subclass.
   */
  @NonNull
  public final EditText withdrawAmount;

  @NonNull
  public final TextView withdrawAvailable;

  @NonNull
  public final TextView withdrawAvailableKey;

  /**
   * Looked up under withdraw_channel_ll; withdrawPaymentTypeLayout likewise comes from
   * withdraw_payment_type_ll.
   */
  @NonNull
  public final ShapeLinearLayout withdrawChannelLayout;

  @NonNull
  public final TextView withdrawExchangeRate;

  @NonNull
  public final TextView withdrawFee;

  @NonNull
  public final TextView withdrawLimit;

  @NonNull
  public final TextView withdrawMamFee;

  @NonNull
  public final LinearLayout withdrawMamFeeLayout;

  @NonNull
  public final TextView withdrawMamFeeRate;

  @NonNull
  public final LinearLayout withdrawMamFeeRateLayout;

  /**
   * Declared as a plain View, so any widget class carrying withdraw_max_divider is accepted.
   */
  @NonNull
  public final View withdrawMaxDivider;

  @NonNull
  public final ShapeTextView withdrawMaxValue;

  @NonNull
  public final LinearLayout withdrawPaymentTypeLayout;

  @NonNull
  public final RecyclerView withdrawPaymentWayRecycler;

  /**
   * Takes the root plus thirty-two children in the same order bind passes them; the NonNull
   * annotations are not checked at runtime, so a direct caller is responsible for passing non-null
   * views.
   */
  public CptActivityWithdrawBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull TextView accountBalance, @NonNull AppCompatButton confirmButton,
      @NonNull ShapeLinearLayout currencyMore, @NonNull TextView gotAmount,
      @NonNull TextView itemAccountBalance, @NonNull TextView itemAccountBalanceUnit,
      @NonNull TextView itemAccountName, @NonNull ImageView itemAccountSwap,
      @NonNull TextView itemAccountType, @NonNull TextView itemTitle, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView withdrawBillIcon, @NonNull ShapeTextView mamTag,
      @NonNull LinearLayout rateLayout, @NonNull Toolbar titleToolbar, @NonNull TextView titleText,
      @NonNull TextView withdrawAccountUnit, @NonNull EditText withdrawAmount,
      @NonNull TextView withdrawAvailable, @NonNull TextView withdrawAvailableKey,
      @NonNull ShapeLinearLayout withdrawChannelLayout, @NonNull TextView withdrawExchangeRate,
      @NonNull TextView withdrawFee, @NonNull TextView withdrawLimit, @NonNull TextView withdrawMamFee,
      @NonNull LinearLayout withdrawMamFeeLayout, @NonNull TextView withdrawMamFeeRate,
      @NonNull LinearLayout withdrawMamFeeRateLayout, @NonNull View withdrawMaxDivider,
      @NonNull ShapeTextView withdrawMaxValue, @NonNull LinearLayout withdrawPaymentTypeLayout,
      @NonNull RecyclerView withdrawPaymentWayRecycler) {
    this.rootLayout = rootLayout;
    this.accountBalance = accountBalance;
    this.confirmButton = confirmButton;
    this.currencyMore = currencyMore;
    this.gotAmount = gotAmount;
    this.itemAccountBalance = itemAccountBalance;
    this.itemAccountBalanceUnit = itemAccountBalanceUnit;
    this.itemAccountName = itemAccountName;
    this.itemAccountSwap = itemAccountSwap;
    this.itemAccountType = itemAccountType;
    this.itemTitle = itemTitle;
    this.backIcon = backIcon;
    this.withdrawBillIcon = withdrawBillIcon;
    this.mamTag = mamTag;
    this.rateLayout = rateLayout;
    this.titleToolbar = titleToolbar;
    this.titleText = titleText;
    this.withdrawAccountUnit = withdrawAccountUnit;
    this.withdrawAmount = withdrawAmount;
    this.withdrawAvailable = withdrawAvailable;
    this.withdrawAvailableKey = withdrawAvailableKey;
    this.withdrawChannelLayout = withdrawChannelLayout;
    this.withdrawExchangeRate = withdrawExchangeRate;
    this.withdrawFee = withdrawFee;
    this.withdrawLimit = withdrawLimit;
    this.withdrawMamFee = withdrawMamFee;
    this.withdrawMamFeeLayout = withdrawMamFeeLayout;
    this.withdrawMamFeeRate = withdrawMamFeeRate;
    this.withdrawMamFeeRateLayout = withdrawMamFeeRateLayout;
    this.withdrawMaxDivider = withdrawMaxDivider;
    this.withdrawMaxValue = withdrawMaxValue;
    this.withdrawPaymentTypeLayout = withdrawPaymentTypeLayout;
    this.withdrawPaymentWayRecycler = withdrawPaymentWayRecycler;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same root object as getRootLayout, typed as View as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so root attributes that
   * depend on a parent's layout params are not applied.
   */
  @NonNull
  public static CptActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching stays
    // off here so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.cpt_activity_withdraw, parent, false);
    // When attachToParent is true, parent has to be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a CoordinatorLayout root and all thirty-two ids among its descendants
   * with compatible classes, not only on one made by inflate.
   */
  @NonNull
  public static CptActivityWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so the two do not clash.
    missingId: {
      // Lookups run alphabetically by id, from account_balance to withdraw_payment_way_recycler;
      // if both account_balance and withdraw_fee are absent, only account_balance is reported.
      id = R.id.account_balance;
      // The return type of findChildViewById is inferred from this variable, so a view with the
      // right id but an unrelated class throws ClassCastException at the assignment instead of
      // breaking out.
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.currency_more;
      ShapeLinearLayout currencyMore = ViewBindings.findChildViewById(rootView, id);
      if (currencyMore == null) {
        break missingId;
      }

      id = R.id.got_amount;
      TextView gotAmount = ViewBindings.findChildViewById(rootView, id);
      if (gotAmount == null) {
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

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_bill;
      AppCompatImageView withdrawBillIcon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBillIcon == null) {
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

      id = R.id.tb_withdraw_title;
      // Toolbar here is the AndroidX class, so the view in the layout must be
      // androidx.appcompat.widget.Toolbar or a subclass, not the platform Toolbar.
      Toolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.withdraw_account_unit;
      TextView withdrawAccountUnit = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAccountUnit == null) {
        break missingId;
      }

      id = R.id.withdraw_amount;
      EditText withdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_available;
      TextView withdrawAvailable = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAvailable == null) {
        break missingId;
      }

      id = R.id.withdraw_available_key;
      TextView withdrawAvailableKey = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAvailableKey == null) {
        break missingId;
      }

      id = R.id.withdraw_channel_ll;
      ShapeLinearLayout withdrawChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawChannelLayout == null) {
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

      id = R.id.withdraw_limit;
      TextView withdrawLimit = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLimit == null) {
        break missingId;
      }

      id = R.id.withdraw_mam_fee;
      TextView withdrawMamFee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMamFee == null) {
        break missingId;
      }

      id = R.id.withdraw_mam_fee_layout;
      LinearLayout withdrawMamFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMamFeeLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_mam_fee_rate;
      TextView withdrawMamFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMamFeeRate == null) {
        break missingId;
      }

      id = R.id.withdraw_mam_fee_rate_layout;
      LinearLayout withdrawMamFeeRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMamFeeRateLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_max_divider;
      // A lookup typed as plain View cannot fail on class, only on absence.
      View withdrawMaxDivider = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMaxDivider == null) {
        break missingId;
      }

      id = R.id.withdraw_max_value;
      ShapeTextView withdrawMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMaxValue == null) {
        break missingId;
      }

      id = R.id.withdraw_payment_type_ll;
      LinearLayout withdrawPaymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPaymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_payment_way_recycler;
      RecyclerView withdrawPaymentWayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPaymentWayRecycler == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned views; the root cast happens last, so a
      // root that is not a CoordinatorLayout throws ClassCastException rather than the
      // missing-view error.
      return new CptActivityWithdrawBinding((CoordinatorLayout) rootView, accountBalance,
          confirmButton, currencyMore, gotAmount, itemAccountBalance, itemAccountBalanceUnit,
          itemAccountName, itemAccountSwap, itemAccountType, itemTitle, backIcon, withdrawBillIcon,
          mamTag, rateLayout, titleToolbar, titleText, withdrawAccountUnit, withdrawAmount,
          withdrawAvailable, withdrawAvailableKey, withdrawChannelLayout, withdrawExchangeRate,
          withdrawFee, withdrawLimit, withdrawMamFee, withdrawMamFeeLayout, withdrawMamFeeRate,
          withdrawMamFeeRateLayout, withdrawMaxDivider, withdrawMaxValue, withdrawPaymentTypeLayout,
          withdrawPaymentWayRecycler);
    }
    // id still holds the value from the failed lookup; getResourceName expands it to a
    // package:type/entry name such as one ending in id/withdraw_fee, and throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

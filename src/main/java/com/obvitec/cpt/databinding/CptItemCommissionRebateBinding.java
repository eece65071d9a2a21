/*
 * Holds typed references to the fifteen required views of the cpt_item_commission_rebate layout,
 * all under a ShapeLinearLayout root, so callers can fill a commission rebate item without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by ID in a fixed order and, only when all are found, passes them to the
 * constructor. bind can also be called on a tree inflated elsewhere. All references are final and
 * set once, so a binding stays tied to one tree. If any required child is missing, bind throws
 * rather than return a partial binding.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemCommissionRebateBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind casts the view it is given to ShapeLinearLayout, so the
   * layout's root must be that type.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * The five block containers, the three row containers and the seven text views below are all
   * required: bind fails if any is absent, so none is null once a binding exists.
   */
  @NonNull
  public final LinearLayout blockCommissionRebateAccount;

  @NonNull
  public final LinearLayout blockCommissionRebateArrival;

  @NonNull
  public final LinearLayout blockCommissionRebateBusiness;

  @NonNull
  public final LinearLayout blockCommissionRebateRebateDate;

  @NonNull
  public final LinearLayout blockCommissionRebateSettle;

  @NonNull
  public final LinearLayout rowCommissionRebateAmount;

  @NonNull
  public final LinearLayout rowCommissionRebateMetaBottom;

  @NonNull
  public final LinearLayout rowCommissionRebateMetaTop;

  /**
   * Text views are exposed as plain TextView; this class only holds them and sets no text, so
   * filling them is up to the caller.
   */
  @NonNull
  public final TextView tvCommissionRebateAccountValue;

  @NonNull
  public final TextView tvCommissionRebateAmount;

  @NonNull
  public final TextView tvCommissionRebateBusinessValue;

  @NonNull
  public final TextView tvCommissionRebateCreateTimeValue;

  @NonNull
  public final TextView tvCommissionRebateCurrency;

  @NonNull
  public final TextView tvCommissionRebateSettleValue;

  @NonNull
  public final TextView tvCommissionRebateSettlementDateValue;

  /**
   * Stores the references it is given and performs no lookup or check of its own; bind is the path
   * that guarantees every argument is non-null and comes from one tree.
   */
  public CptItemCommissionRebateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout blockCommissionRebateAccount,
      @NonNull LinearLayout blockCommissionRebateArrival,
      @NonNull LinearLayout blockCommissionRebateBusiness,
      @NonNull LinearLayout blockCommissionRebateRebateDate,
      @NonNull LinearLayout blockCommissionRebateSettle,
      @NonNull LinearLayout rowCommissionRebateAmount,
      @NonNull LinearLayout rowCommissionRebateMetaBottom,
      @NonNull LinearLayout rowCommissionRebateMetaTop,
      @NonNull TextView tvCommissionRebateAccountValue,
      @NonNull TextView tvCommissionRebateAmount,
      @NonNull TextView tvCommissionRebateBusinessValue,
      @NonNull TextView tvCommissionRebateCreateTimeValue,
      @NonNull TextView tvCommissionRebateCurrency,
      @NonNull TextView tvCommissionRebateSettleValue,
      @NonNull TextView tvCommissionRebateSettlementDateValue) {
    this.rootView = rootView;
    this.blockCommissionRebateAccount = blockCommissionRebateAccount;
    this.blockCommissionRebateArrival = blockCommissionRebateArrival;
    this.blockCommissionRebateBusiness = blockCommissionRebateBusiness;
    this.blockCommissionRebateRebateDate = blockCommissionRebateRebateDate;
    this.blockCommissionRebateSettle = blockCommissionRebateSettle;
    this.rowCommissionRebateAmount = rowCommissionRebateAmount;
    this.rowCommissionRebateMetaBottom = rowCommissionRebateMetaBottom;
    this.rowCommissionRebateMetaTop = rowCommissionRebateMetaTop;
    this.tvCommissionRebateAccountValue = tvCommissionRebateAccountValue;
    this.tvCommissionRebateAmount = tvCommissionRebateAmount;
    this.tvCommissionRebateBusinessValue = tvCommissionRebateBusinessValue;
    this.tvCommissionRebateCreateTimeValue = tvCommissionRebateCreateTimeValue;
    this.tvCommissionRebateCurrency = tvCommissionRebateCurrency;
    this.tvCommissionRebateSettleValue = tvCommissionRebateSettleValue;
    this.tvCommissionRebateSettlementDateValue = tvCommissionRebateSettlementDateValue;
  }

  /**
   * Narrows the ViewBinding return type to ShapeLinearLayout so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_* attributes against a
   * container, so the returned root carries no layout params from the XML until it is added
   * somewhere.
   */
  @NonNull
  public static CptItemCommissionRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so it can supply layout params, and attachToRoot is
   * always false so the inflater returns the new root rather than parent; attaching is done
   * afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CptItemCommissionRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_commission_rebate, parent, false);
    // Attaching happens before bind, so if a required child is missing the root is already inside
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate; children are searched for below rootView,
   * and rootView itself is cast to ShapeLinearLayout, which throws ClassCastException for any
   * other type.
   */
  @NonNull
  public static CptItemCommissionRebateBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the ID of the view that was not found.
    int id;
    // Breaking out of this block is the only way to reach the error path; the return inside it
    // runs only when all fifteen lookups succeed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing ID
      // is reported, even when several are absent.
      id = R.id.block_commission_rebate_account;
      LinearLayout blockCommissionRebateAccount = ViewBindings.findChildViewById(rootView, id);
      if (blockCommissionRebateAccount == null) {
        break missingId;
      }

      id = R.id.block_commission_rebate_arrival;
      LinearLayout blockCommissionRebateArrival = ViewBindings.findChildViewById(rootView, id);
      if (blockCommissionRebateArrival == null) {
        break missingId;
      }

      id = R.id.block_commission_rebate_business;
      LinearLayout blockCommissionRebateBusiness = ViewBindings.findChildViewById(rootView, id);
      if (blockCommissionRebateBusiness == null) {
        break missingId;
      }

      id = R.id.block_commission_rebate_rebate_date;
      LinearLayout blockCommissionRebateRebateDate = ViewBindings.findChildViewById(rootView, id);
      if (blockCommissionRebateRebateDate == null) {
        break missingId;
      }

      id = R.id.block_commission_rebate_settle;
      LinearLayout blockCommissionRebateSettle = ViewBindings.findChildViewById(rootView, id);
      if (blockCommissionRebateSettle == null) {
        break missingId;
      }

      id = R.id.row_commission_rebate_amount;
      LinearLayout rowCommissionRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowCommissionRebateAmount == null) {
        break missingId;
      }

      id = R.id.row_commission_rebate_meta_bottom;
      LinearLayout rowCommissionRebateMetaBottom = ViewBindings.findChildViewById(rootView, id);
      if (rowCommissionRebateMetaBottom == null) {
        break missingId;
      }

      id = R.id.row_commission_rebate_meta_top;
      LinearLayout rowCommissionRebateMetaTop = ViewBindings.findChildViewById(rootView, id);
      if (rowCommissionRebateMetaTop == null) {
        break missingId;
      }

      id = R.id.tv_commission_rebate_account_value;
      TextView tvCommissionRebateAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRebateAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_commission_rebate_amount;
      TextView tvCommissionRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRebateAmount == null) {
        break missingId;
      }

      id = R.id.tv_commission_rebate_business_value;
      TextView tvCommissionRebateBusinessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRebateBusinessValue == null) {
        break missingId;
      }

      id = R.id.tv_commission_rebate_create_time_value;
      TextView tvCommissionRebateCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRebateCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_commission_rebate_currency;
      TextView tvCommissionRebateCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRebateCurrency == null) {
        break missingId;
      }

      id = R.id.tv_commission_rebate_settle_value;
      TextView tvCommissionRebateSettleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRebateSettleValue == null) {
        break missingId;
      }

      id = R.id.tv_commission_rebate_settlement_date_value;
      TextView tvCommissionRebateSettlementDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRebateSettlementDateValue == null) {
        break missingId;
      }

      // Reached only with every local non-null, which is what makes the @NonNull fields hold; the
      // cast runs after all lookups pass, so a missing child is reported before a wrong root type
      // would be.
      return new CptItemCommissionRebateBinding((ShapeLinearLayout) rootView,
          blockCommissionRebateAccount, blockCommissionRebateArrival, blockCommissionRebateBusiness,
          blockCommissionRebateRebateDate, blockCommissionRebateSettle, rowCommissionRebateAmount,
          rowCommissionRebateMetaBottom, rowCommissionRebateMetaTop, tvCommissionRebateAccountValue,
          tvCommissionRebateAmount, tvCommissionRebateBusinessValue,
          tvCommissionRebateCreateTimeValue, tvCommissionRebateCurrency,
          tvCommissionRebateSettleValue, tvCommissionRebateSettlementDateValue);
    }
    // getResourceName gives the full name in package:type/entry form; for example, if
    // block_commission_rebate_arrival is absent, id was set to that ID just before its lookup
    // returned null, and the message ends with :id/block_commission_rebate_arrival.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the missing view's name, so the failure points at
    // the layout mismatch instead of surfacing later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

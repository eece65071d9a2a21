/*
 * Binds the cpt_activity_mam_unbind_handle layout: a LinearLayout root, eight child views found
 * directly, and six included rows, each wrapped in a CptIncludeMamKvRowBinding. inflate loads the
 * layout detached and passes it to bind. bind checks the fourteen ids one after another and binds
 * each row as soon as it is found. It constructs the object only after the last check passes.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityMamUnbindHandleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The row fields hold the nested binding for each included row rather than the row view.
   */
  @NonNull
  public final CptIncludeMamKvRowBinding rowEquity;

  @NonNull
  public final CptIncludeMamKvRowBinding rowPosition;

  @NonNull
  public final CptIncludeMamKvRowBinding rowProfit;

  @NonNull
  public final CptIncludeMamKvRowBinding rowProfitLeft;

  @NonNull
  public final CptIncludeMamKvRowBinding rowWithdrawOrder;

  @NonNull
  public final CptIncludeMamKvRowBinding rowWithdrawn;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the fifteen references without validation; only bind confirms that each one was found.
   */
  public CptActivityMamUnbindHandleBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnAgree, @NonNull TextView btnReject, @NonNull AppCompatImageView ivBack,
      @NonNull CptIncludeMamKvRowBinding rowEquity, @NonNull CptIncludeMamKvRowBinding rowPosition,
      @NonNull CptIncludeMamKvRowBinding rowProfit, @NonNull CptIncludeMamKvRowBinding rowProfitLeft,
      @NonNull CptIncludeMamKvRowBinding rowWithdrawOrder,
      @NonNull CptIncludeMamKvRowBinding rowWithdrawn, @NonNull Toolbar tbTitle,
      @NonNull TextView tvAccount, @NonNull TextView tvApplyTime, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootLayout = rootLayout;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.ivBack = ivBack;
    this.rowEquity = rowEquity;
    this.rowPosition = rowPosition;
    this.rowProfit = rowProfit;
    this.rowProfitLeft = rowProfitLeft;
    this.rowWithdrawOrder = rowWithdrawOrder;
    this.rowWithdrawn = rowWithdrawn;
    this.tbTitle = tbTitle;
    this.tvAccount = tvAccount;
    this.tvApplyTime = tvApplyTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Same object as rootLayout and getRootLayout, exposed as View for the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityMamUnbindHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityMamUnbindHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind requires. A parent passed here
    // only supplies layout parameters, and attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.cpt_activity_mam_unbind_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityMamUnbindHandleBinding bind(@NonNull View rootView) {
    int id;
    // Checks go in alphabetical order of id name, and the first absent one ends the block. For
    // example, with row_profit_left and tv_status both missing, only row_profit_left is reported,
    // because all six rows come before the text views.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.row_equity;
      // The row is fetched as a plain View and handed to the nested bind, which supplies its typed
      // binding.
      View rowEquity = ViewBindings.findChildViewById(rootView, id);
      if (rowEquity == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so a failure inside it propagates from
      // here. In that case the remaining rows and text views are never looked up.
      CptIncludeMamKvRowBinding binding_rowEquity = CptIncludeMamKvRowBinding.bind(rowEquity);

      id = R.id.row_position;
      View rowPosition = ViewBindings.findChildViewById(rootView, id);
      if (rowPosition == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowPosition = CptIncludeMamKvRowBinding.bind(rowPosition);

      id = R.id.row_profit;
      View rowProfit = ViewBindings.findChildViewById(rootView, id);
      if (rowProfit == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowProfit = CptIncludeMamKvRowBinding.bind(rowProfit);

      id = R.id.row_profit_left;
      View rowProfitLeft = ViewBindings.findChildViewById(rootView, id);
      if (rowProfitLeft == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowProfitLeft = CptIncludeMamKvRowBinding.bind(rowProfitLeft);

      id = R.id.row_withdraw_order;
      View rowWithdrawOrder = ViewBindings.findChildViewById(rootView, id);
      if (rowWithdrawOrder == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowWithdrawOrder = CptIncludeMamKvRowBinding.bind(rowWithdrawOrder);

      id = R.id.row_withdrawn;
      View rowWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (rowWithdrawn == null) {
        break missingId;
      }
      CptIncludeMamKvRowBinding binding_rowWithdrawn = CptIncludeMamKvRowBinding.bind(rowWithdrawn);

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout root to be
      // a LinearLayout.
      return new CptActivityMamUnbindHandleBinding((LinearLayout) rootView, btnAgree, btnReject,
          ivBack, binding_rowEquity, binding_rowPosition, binding_rowProfit, binding_rowProfitLeft,
          binding_rowWithdrawOrder, binding_rowWithdrawn, tbTitle, tvAccount, tvApplyTime, tvName,
          tvStatus);
    }
    // id holds the lookup that failed, and getResourceName converts it to package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds final references to the root and nine child views of the
 * cpt_activity_parent_center_finance_order_detail layout: an ImageView, a LinearLayout, a
 * LottieAnimationView, a title bar and five TextViews. Both inflate overloads inflate that layout
 * and pass its root to bind, the one place where views are resolved. bind walks the nine ids in a
 * fixed order and stops at the first one not found. Otherwise it hands all of them, with the root
 * cast to LinearLayout, to the constructor, so a caller gets either a binding whose fields are all
 * non-null or an exception naming the absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterFinanceOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivParentCenterFinanceStatus;

  @NonNull
  public final LinearLayout llParentCenterFinanceDetailRows;

  /**
   * Typed as LottieAnimationView, so the layout must declare that class for the loadSuc id; a view
   * of another class with that id makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loadSuc;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvParentCenterFinanceReceivedAmount;

  @NonNull
  public final TextView tvParentCenterFinanceReceivedFormula;

  @NonNull
  public final TextView tvParentCenterFinanceReceivedLabel;

  @NonNull
  public final TextView tvParentCenterFinanceSectionTitle;

  @NonNull
  public final TextView tvParentCenterFinanceStatus;

  /**
   * Assigns fields one to one; five TextView parameters sit side by side, so direct callers must
   * keep their order exactly, as the types alone will not catch a swap.
   */
  public CptActivityParentCenterFinanceOrderDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivParentCenterFinanceStatus,
      @NonNull LinearLayout llParentCenterFinanceDetailRows,
      @NonNull LottieAnimationView loadSuc, @NonNull TitleBar titleBar,
      @NonNull TextView tvParentCenterFinanceReceivedAmount,
      @NonNull TextView tvParentCenterFinanceReceivedFormula,
      @NonNull TextView tvParentCenterFinanceReceivedLabel,
      @NonNull TextView tvParentCenterFinanceSectionTitle,
      @NonNull TextView tvParentCenterFinanceStatus) {
    this.rootLayout = rootLayout;
    this.ivParentCenterFinanceStatus = ivParentCenterFinanceStatus;
    this.llParentCenterFinanceDetailRows = llParentCenterFinanceDetailRows;
    this.loadSuc = loadSuc;
    this.titleBar = titleBar;
    this.tvParentCenterFinanceReceivedAmount = tvParentCenterFinanceReceivedAmount;
    this.tvParentCenterFinanceReceivedFormula = tvParentCenterFinanceReceivedFormula;
    this.tvParentCenterFinanceReceivedLabel = tvParentCenterFinanceReceivedLabel;
    this.tvParentCenterFinanceSectionTitle = tvParentCenterFinanceSectionTitle;
    this.tvParentCenterFinanceStatus = tvParentCenterFinanceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityParentCenterFinanceOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout attributes have no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityParentCenterFinanceOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // while still returning the layout root; the addView below is the only attach.
    View root = inflater.inflate(R.layout.cpt_activity_parent_center_finance_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityParentCenterFinanceOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first absent view; if only
    // the formula text is absent, the amount lookup succeeds, id becomes
    // R.id.tv_parent_center_finance_received_formula, and the last three lookups are skipped.
    missingId: {
      id = R.id.iv_parent_center_finance_status;
      ImageView ivParentCenterFinanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivParentCenterFinanceStatus == null) {
        break missingId;
      }

      id = R.id.ll_parent_center_finance_detail_rows;
      LinearLayout llParentCenterFinanceDetailRows = ViewBindings.findChildViewById(rootView, id);
      if (llParentCenterFinanceDetailRows == null) {
        break missingId;
      }

      id = R.id.loadSuc;
      LottieAnimationView loadSuc = ViewBindings.findChildViewById(rootView, id);
      if (loadSuc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_finance_received_amount;
      TextView tvParentCenterFinanceReceivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterFinanceReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_finance_received_formula;
      TextView tvParentCenterFinanceReceivedFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterFinanceReceivedFormula == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_finance_received_label;
      TextView tvParentCenterFinanceReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterFinanceReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_finance_section_title;
      TextView tvParentCenterFinanceSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterFinanceSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_finance_status;
      TextView tvParentCenterFinanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterFinanceStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new CptActivityParentCenterFinanceOrderDetailBinding((LinearLayout) rootView,
          ivParentCenterFinanceStatus, llParentCenterFinanceDetailRows, loadSuc, titleBar,
          tvParentCenterFinanceReceivedAmount, tvParentCenterFinanceReceivedFormula,
          tvParentCenterFinanceReceivedLabel, tvParentCenterFinanceSectionTitle,
          tvParentCenterFinanceStatus);
    }
    // getResourceName turns the int id into its package-qualified name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an existing cpt_item_parent_center_message_account tree, giving typed references to eleven
 * child views under a LinearLayout root. bind looks them up in a fixed order, toggle image first
 * and arrow last, storing each in a local of its field's type. It then either passes them all to
 * the private constructor or throws naming the first id that came back null. The last three are
 * held only as View, so bind accepts a view of any class for them. The others fail with
 * ClassCastException if the class differs.
 */
package com.obvitec.cpt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * Holds the views of cpt_item_parent_center_message_account. Every field is non-null once bind has returned.
 */
public final class CptItemParentCenterMessageAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivParentCenterMessageToggle;

  @NonNull
  public final TextView tvParentCenterMessageTag;

  @NonNull
  public final TextView tvParentCenterMessageName;

  @NonNull
  public final TextView tvParentCenterMessageCommissionText;

  @NonNull
  public final TextView tvParentCenterMessageBusinessValue;

  @NonNull
  public final TextView tvParentCenterMessageBalanceValue;

  @NonNull
  public final LinearLayout llInnerCommissionParams;

  @NonNull
  public final LinearLayout llOuterCommissionParams;

  /**
   * Typed as plain View, so callers get only View methods, such as visibility, without a cast, and
   * a view of any class with this id passes bind.
   */
  @NonNull
  public final View llParentCenterMessageOuterCommissionBlock;

  @NonNull
  public final View llParentCenterMessageDetail;

  /**
   * Held as plain View, and bind accepts any class for this id. Code that calls ImageView methods
   * on it must cast, and that cast fails if the layout uses another class.
   */
  @NonNull
  public final View ivParentCenterMessageArrow;

  /**
   * Private, so instances come only from bind. The arguments are stored as-is.
   */
  private CptItemParentCenterMessageAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivParentCenterMessageToggle, @NonNull TextView tvParentCenterMessageTag, @NonNull TextView tvParentCenterMessageName, @NonNull TextView tvParentCenterMessageCommissionText, @NonNull TextView tvParentCenterMessageBusinessValue, @NonNull TextView tvParentCenterMessageBalanceValue, @NonNull LinearLayout llInnerCommissionParams, @NonNull LinearLayout llOuterCommissionParams, @NonNull View llParentCenterMessageOuterCommissionBlock, @NonNull View llParentCenterMessageDetail, @NonNull View ivParentCenterMessageArrow) {
    this.rootView = rootView;
    this.ivParentCenterMessageToggle = ivParentCenterMessageToggle;
    this.tvParentCenterMessageTag = tvParentCenterMessageTag;
    this.tvParentCenterMessageName = tvParentCenterMessageName;
    this.tvParentCenterMessageCommissionText = tvParentCenterMessageCommissionText;
    this.tvParentCenterMessageBusinessValue = tvParentCenterMessageBusinessValue;
    this.tvParentCenterMessageBalanceValue = tvParentCenterMessageBalanceValue;
    this.llInnerCommissionParams = llInnerCommissionParams;
    this.llOuterCommissionParams = llOuterCommissionParams;
    this.llParentCenterMessageOuterCommissionBlock = llParentCenterMessageOuterCommissionBlock;
    this.llParentCenterMessageDetail = llParentCenterMessageDetail;
    this.ivParentCenterMessageArrow = ivParentCenterMessageArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a tree inflated from this layout with every id present. It does not inflate anything
   * itself.
   */
  @NonNull
  public static CptItemParentCenterMessageAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First check: if the toggle is absent, its id is reported and no later lookup runs.
      id = R.id.iv_parent_center_message_toggle;
      ImageView ivParentCenterMessageToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivParentCenterMessageToggle == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_tag;
      TextView tvParentCenterMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterMessageTag == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_name;
      TextView tvParentCenterMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterMessageName == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_commission_text;
      TextView tvParentCenterMessageCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterMessageCommissionText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_business_value;
      TextView tvParentCenterMessageBusinessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterMessageBusinessValue == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_balance_value;
      TextView tvParentCenterMessageBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterMessageBalanceValue == null) {
        break missingId;
      }

      id = R.id.ll_inner_commission_params;
      LinearLayout llInnerCommissionParams = ViewBindings.findChildViewById(rootView, id);
      if (llInnerCommissionParams == null) {
        break missingId;
      }

      // The inner and outer commission containers are separate lookups. A tree that has
      // ll_inner_commission_params but lacks this one is reported at ll_outer_commission_params.
      id = R.id.ll_outer_commission_params;
      LinearLayout llOuterCommissionParams = ViewBindings.findChildViewById(rootView, id);
      if (llOuterCommissionParams == null) {
        break missingId;
      }

      // From here on the locals are plain View, so these three lookups fail only when the id is
      // absent, never because of the view's class.
      id = R.id.ll_parent_center_message_outer_commission_block;
      View llParentCenterMessageOuterCommissionBlock = ViewBindings.findChildViewById(rootView, id);
      if (llParentCenterMessageOuterCommissionBlock == null) {
        break missingId;
      }

      id = R.id.ll_parent_center_message_detail;
      View llParentCenterMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (llParentCenterMessageDetail == null) {
        break missingId;
      }

      id = R.id.iv_parent_center_message_arrow;
      View ivParentCenterMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivParentCenterMessageArrow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast of rootView to
      // LinearLayout is the last thing that can fail.
      return new CptItemParentCenterMessageAccountBinding((LinearLayout) rootView, ivParentCenterMessageToggle, tvParentCenterMessageTag, tvParentCenterMessageName, tvParentCenterMessageCommissionText, tvParentCenterMessageBusinessValue, tvParentCenterMessageBalanceValue, llInnerCommissionParams, llOuterCommissionParams, llParentCenterMessageOuterCommissionBlock, llParentCenterMessageDetail, ivParentCenterMessageArrow);
    }
    // getResourceName turns the remaining id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

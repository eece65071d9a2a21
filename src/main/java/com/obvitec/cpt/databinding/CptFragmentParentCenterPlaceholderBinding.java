/*
 * Binds the parent-center message layout: a title, a search row with its hint text, three chip
 * rows for account, business type and currency, each with its own text, a message RecyclerView,
 * and an included account item that gets its own nested binding. inflate creates the tree and
 * calls bind. bind resolves the included item first, then each remaining child by id. It builds
 * the holder only when all are found, otherwise it throws naming the missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptFragmentParentCenterPlaceholderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for an included sub-layout, not a raw View; its child views are reached through this
   * object's own fields.
   */
  @NonNull
  public final CptItemParentCenterMessageAccountBinding selfMessageBinding;

  @NonNull
  public final ShapeLinearLayout accountLayout;

  @NonNull
  public final ShapeLinearLayout businessTypeLayout;

  @NonNull
  public final ShapeLinearLayout currencyLayout;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView accountChipText;

  @NonNull
  public final TextView businessChipText;

  @NonNull
  public final TextView currencyChipText;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final TextView titleText;

  /**
   * Does no checking; bind is what ensures every argument exists, so direct callers must pass a
   * complete set of views.
   */
  public CptFragmentParentCenterPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull CptItemParentCenterMessageAccountBinding selfMessageBinding,
      @NonNull ShapeLinearLayout accountLayout, @NonNull ShapeLinearLayout businessTypeLayout,
      @NonNull ShapeLinearLayout currencyLayout, @NonNull ShapeLinearLayout searchLayout,
      @NonNull RecyclerView messageList, @NonNull TextView accountChipText,
      @NonNull TextView businessChipText, @NonNull TextView currencyChipText,
      @NonNull TextView searchHintText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.selfMessageBinding = selfMessageBinding;
    this.accountLayout = accountLayout;
    this.businessTypeLayout = businessTypeLayout;
    this.currencyLayout = currencyLayout;
    this.searchLayout = searchLayout;
    this.messageList = messageList;
    this.accountChipText = accountChipText;
    this.businessChipText = businessChipText;
    this.currencyChipText = currencyChipText;
    this.searchHintText = searchHintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptFragmentParentCenterPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentParentCenterPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_fragment_parent_center_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentParentCenterPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_parent_center_message_self;
      // Only the root of the included layout is found here; it is held as a plain View until the
      // nested bind below wraps it.
      View selfMessageBinding = ViewBindings.findChildViewById(rootView, id);
      if (selfMessageBinding == null) {
        break missingId;
      }
      // Hands the included view to the nested binding's own bind, so this field holds that
      // binding. Any failure inside it surfaces before the remaining ids of this layout are
      // checked.
      CptItemParentCenterMessageAccountBinding binding_selfMessageBinding = CptItemParentCenterMessageAccountBinding.bind(selfMessageBinding);

      // The remaining lookups continue in alphabetical order of id names (ll, row, rv, tv), so
      // with several ids missing the exception names the first one in that order.
      id = R.id.llAccount;
      ShapeLinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.llBusinessType;
      ShapeLinearLayout businessTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeLayout == null) {
        break missingId;
      }

      id = R.id.llCurrency;
      ShapeLinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.row_parent_center_message_search;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The message list is required like every other child; a layout without it is rejected even
      // though its rows would be filled later by other code.
      id = R.id.rv_parent_center_message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_account_chip;
      TextView accountChipText = ViewBindings.findChildViewById(rootView, id);
      if (accountChipText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_business_chip;
      TextView businessChipText = ViewBindings.findChildViewById(rootView, id);
      if (businessChipText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_currency_chip;
      TextView currencyChipText = ViewBindings.findChildViewById(rootView, id);
      if (currencyChipText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_search_hint;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_message_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when the included item and all ten direct children were found; the root must
      // also be a LinearLayout for the cast to succeed.
      return new CptFragmentParentCenterPlaceholderBinding((LinearLayout) rootView,
          binding_selfMessageBinding, accountLayout, businessTypeLayout, currencyLayout, searchLayout,
          messageList, accountChipText, businessChipText, currencyChipText, searchHintText, titleText);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a direct customer cashback record row rooted in a
 * ShapeLinearLayout. These are two copy icons and five text views for amount, customer line, order
 * number, status and transfer time. inflate produces the view tree and passes its root to bind,
 * which finds each child by id in field order before it builds the object. The fields are final
 * and set once, so the same view instances stay bound for the life of the object.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemParentCenterDirectCustomerCashbackRecordBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView copyCustomerIcon;

  @NonNull
  public final AppCompatImageView copyOrderIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView customerLineText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView transferTimeText;

  public CptItemParentCenterDirectCustomerCashbackRecordBinding(
      @NonNull ShapeLinearLayout rootLayout, @NonNull AppCompatImageView copyCustomerIcon,
      @NonNull AppCompatImageView copyOrderIcon, @NonNull TextView amountText,
      @NonNull TextView customerLineText, @NonNull TextView orderNoText,
      @NonNull TextView statusText, @NonNull TextView transferTimeText) {
    this.rootLayout = rootLayout;
    this.copyCustomerIcon = copyCustomerIcon;
    this.copyOrderIcon = copyOrderIcon;
    this.amountText = amountText;
    this.customerLineText = customerLineText;
    this.orderNoText = orderNoText;
    this.statusText = statusText;
    this.transferTimeText = transferTimeText;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemParentCenterDirectCustomerCashbackRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent-derived LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterDirectCustomerCashbackRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row LayoutParams suited to that parent
    // without attaching it, so the returned view is the row root. Attaching follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cpt_item_parent_center_direct_customer_cashback_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterDirectCustomerCashbackRecordBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the id last tried names the missing view.
    int id;
    missingId: {
      // The two copy icons are looked up first, so if both an icon and a text view are missing,
      // the exception names the icon.
      id = R.id.iv_cashback_record_copy_customer;
      AppCompatImageView copyCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyCustomerIcon == null) {
        break missingId;
      }

      id = R.id.iv_cashback_record_copy_order;
      AppCompatImageView copyOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderIcon == null) {
        break missingId;
      }

      id = R.id.tv_cashback_record_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_record_customer_line;
      TextView customerLineText = ViewBindings.findChildViewById(rootView, id);
      if (customerLineText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_record_order_no;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_record_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_record_transfer_time;
      TextView transferTimeText = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast requires the layout's root
      // element to be a ShapeLinearLayout.
      return new CptItemParentCenterDirectCustomerCashbackRecordBinding(
          (ShapeLinearLayout) rootView, copyCustomerIcon, copyOrderIcon, amountText,
          customerLineText, orderNoText, statusText, transferTimeText);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into the package:type/name form, so the message shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

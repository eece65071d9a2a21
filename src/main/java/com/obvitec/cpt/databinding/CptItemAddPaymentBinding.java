/*
 * Holds an add-payment list item: a LinearLayout root plus four children found by id in bind. Both
 * inflate overloads go through bind, which walks the ids in order and throws a
 * NullPointerException naming the first absent one, so a returned binding has every field set.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;

public final class CptItemAddPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeRelativeLayout addPayment;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView picAdd;

  public CptItemAddPaymentBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShapeRelativeLayout addPayment, @NonNull TextView title, @NonNull ImageView pic,
      @NonNull ImageView picAdd) {
    this.rootLayout = rootLayout;
    this.addPayment = addPayment;
    this.title = title;
    this.pic = pic;
    this.picAdd = picAdd;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, since attachToRoot is false; the view is
    // added afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_item_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemAddPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order is add_payment, add_payment_title, iv_pic, iv_pic_add; if only iv_pic is missing,
    // id equals R.id.iv_pic at the break and iv_pic_add is not searched.
    missingId: {
      id = R.id.add_payment;
      ShapeRelativeLayout addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }

      id = R.id.add_payment_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.iv_pic_add;
      ImageView picAdd = ViewBindings.findChildViewById(rootView, id);
      if (picAdd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // when all children exist.
      return new CptItemAddPaymentBinding((LinearLayout) rootView, addPayment, title, pic, picAdd);
    }
    // Converts the id kept from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

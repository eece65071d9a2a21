/*
 * Holds references to the views of the cpt_popup_account_info layout, which has a deposit button,
 * two copy icons and five text fields. Inflating creates the tree and then bind finds all eight
 * children by id, failing at the first one that is absent, before the constructor stores them with
 * the root. Callers then fill the text fields and hook up the button and icons through the public
 * fields, and show getRoot in a popup or container.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptPopupAccountInfoBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatButton depositButton;

  @NonNull
  public final ImageView copyNoIcon;

  @NonNull
  public final ImageView copyServerIcon;

  @NonNull
  public final TextView leverageText;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  public CptPopupAccountInfoBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatButton depositButton, @NonNull ImageView copyNoIcon,
      @NonNull ImageView copyServerIcon, @NonNull TextView leverageText, @NonNull TextView noText,
      @NonNull TextView serverText, @NonNull TextView timeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.depositButton = depositButton;
    this.copyNoIcon = copyNoIcon;
    this.copyServerIcon = copyServerIcon;
    this.leverageText = leverageText;
    this.noText = noText;
    this.serverText = serverText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the root gets parent's layout params but stays
    // detached until the step below.
    View root = inflater.inflate(R.layout.cpt_popup_account_info, parent, false);
    // A null parent together with attachToParent true ends in an exception, since addView is
    // called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left as soon as any lookup returns null, and id still holds that
    // lookup's id for the error message; success returns from inside the block, so the code after
    // it runs only on failure.
    missingId: {
      id = R.id.btn_account_info_deposit;
      // The generic lookup is cast to the local's type, so a child with this id that is not an
      // AppCompatButton throws ClassCastException here instead of returning null.
      AppCompatButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.iv_account_info_copy_no;
      ImageView copyNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyNoIcon == null) {
        break missingId;
      }

      id = R.id.iv_account_info_copy_server;
      ImageView copyServerIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyServerIcon == null) {
        break missingId;
      }

      id = R.id.tv_account_info_leverage;
      TextView leverageText = ViewBindings.findChildViewById(rootView, id);
      if (leverageText == null) {
        break missingId;
      }

      id = R.id.tv_account_info_no;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tv_account_info_server;
      TextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.tv_account_info_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_account_info_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root must itself be a ShapeLinearLayout for this cast to succeed.
      return new CptPopupAccountInfoBinding((ShapeLinearLayout) rootView, depositButton, copyNoIcon,
          copyServerIcon, leverageText, noText, serverText, timeText, typeText);
    }
    // getResourceName gives the full name of the missing id in package:type/entry form, so the
    // message tells which child of which layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

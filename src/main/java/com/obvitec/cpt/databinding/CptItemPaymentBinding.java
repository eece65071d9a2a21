/*
 * Holds typed references to the thirteen child views of the payment item layout and to its
 * ShapeLinearLayout root. inflate creates the layout, adds it to the parent only when asked, then
 * hands the root to bind. bind resolves the views by id in the same order the constructor takes
 * them. The first id it cannot find stops the search and raises a NullPointerException carrying
 * that id's resource name, so a binding exists only when all thirteen views were found.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemPaymentBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bankDefaultView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView checkState;

  /**
   * bind expects a ShapeTextView under check_state_detail; a view of another class there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView checkStateDetail;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final RelativeLayout defaultSettingLayout;

  @NonNull
  public final LinearLayout defaultView;

  /**
   * Bound from the id delete.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * Held as a plain View, so a view of any class under divider_line is accepted.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Bound from the id modify and held as a ShapeLinearLayout, not an ImageView.
   */
  @NonNull
  public final ShapeLinearLayout modifyButton;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentNumber;

  @NonNull
  public final TextView paymentUsername;

  /**
   * Several parameters share a type, such as the four TextViews, so swapped arguments still
   * compile and put views in the wrong fields; bind passes them in field order.
   */
  public CptItemPaymentBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bankDefaultView, @NonNull ImageView checkIcon,
      @NonNull TextView checkState, @NonNull ShapeTextView checkStateDetail,
      @NonNull ImageView copyIcon, @NonNull RelativeLayout defaultSettingLayout,
      @NonNull LinearLayout defaultView, @NonNull ImageView deleteIcon, @NonNull View dividerLine,
      @NonNull ShapeLinearLayout modifyButton, @NonNull TextView paymentName,
      @NonNull TextView paymentNumber, @NonNull TextView paymentUsername) {
    this.rootView = rootView;
    this.bankDefaultView = bankDefaultView;
    this.checkIcon = checkIcon;
    this.checkState = checkState;
    this.checkStateDetail = checkStateDetail;
    this.copyIcon = copyIcon;
    this.defaultSettingLayout = defaultSettingLayout;
    this.defaultView = defaultView;
    this.deleteIcon = deleteIcon;
    this.dividerLine = dividerLine;
    this.modifyButton = modifyButton;
    this.paymentName = paymentName;
    this.paymentNumber = paymentNumber;
    this.paymentUsername = paymentUsername;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout attributes; false keeps the inflater from
    // attaching, and any attaching happens just below.
    View root = inflater.inflate(R.layout.cpt_item_payment, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.bank_default_view;
      // findChildViewById returns the view as the variable's declared type, so a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      ImageView bankDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (bankDefaultView == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.check_state;
      TextView checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.check_state_detail;
      ShapeTextView checkStateDetail = ViewBindings.findChildViewById(rootView, id);
      if (checkStateDetail == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.default_setting_layout;
      RelativeLayout defaultSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultSettingLayout == null) {
        break missingId;
      }

      id = R.id.default_view;
      LinearLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.modify;
      ShapeLinearLayout modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_number;
      TextView paymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumber == null) {
        break missingId;
      }

      id = R.id.payment_username;
      TextView paymentUsername = ViewBindings.findChildViewById(rootView, id);
      if (paymentUsername == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast still throws
      // ClassCastException if the root is not a ShapeLinearLayout.
      return new CptItemPaymentBinding((ShapeLinearLayout) rootView, bankDefaultView, checkIcon,
          checkState, checkStateDetail, copyIcon, defaultSettingLayout, defaultView, deleteIcon,
          dividerLine, modifyButton, paymentName, paymentNumber, paymentUsername);
    }
    // id still holds the lookup that failed. For example, a layout that has the eleven views
    // checked before payment_number but lacks payment_number produces a message naming
    // payment_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

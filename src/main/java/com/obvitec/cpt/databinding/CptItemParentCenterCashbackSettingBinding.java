/*
 * Gives typed access to the views of a cashback setting row rooted in a ShapeLinearLayout: a
 * percent input, two copy icons, three text views and the ShapeTextView saveButton. inflate
 * creates the row from the layout and hands its root to bind. bind resolves all seven children by
 * id before it constructs the object, so every field is non-null once a binding exists. The object
 * holds references only; listeners and text must be set by the code that obtains it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemParentCenterCashbackSettingBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final EditText percentInput;

  @NonNull
  public final AppCompatImageView copyAccountIcon;

  @NonNull
  public final AppCompatImageView copyCustomerIcon;

  @NonNull
  public final TextView accountDisplayText;

  @NonNull
  public final TextView customerLineText;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final ShapeTextView saveButton;

  /**
   * The constructor does no checking of its own. Building the object directly skips bind's id
   * lookups, so a caller doing that must supply the matching views itself.
   */
  public CptItemParentCenterCashbackSettingBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull EditText percentInput, @NonNull AppCompatImageView copyAccountIcon,
      @NonNull AppCompatImageView copyCustomerIcon, @NonNull TextView accountDisplayText,
      @NonNull TextView customerLineText, @NonNull TextView openTimeText,
      @NonNull ShapeTextView saveButton) {
    this.rootLayout = rootLayout;
    this.percentInput = percentInput;
    this.copyAccountIcon = copyAccountIcon;
    this.copyCustomerIcon = copyCustomerIcon;
    this.accountDisplayText = accountDisplayText;
    this.customerLineText = customerLineText;
    this.openTimeText = openTimeText;
    this.saveButton = saveButton;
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
  public static CptItemParentCenterCashbackSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached, and the caller must add
    // getRoot() to a parent later for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterCashbackSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-specific LayoutParams
    // while leaving it detached, so bind always sees the row root. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.cpt_item_parent_center_cashback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterCashbackSettingBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the id last tried names the missing view.
    int id;
    missingId: {
      id = R.id.et_cashback_setting_percent;
      EditText percentInput = ViewBindings.findChildViewById(rootView, id);
      if (percentInput == null) {
        break missingId;
      }

      id = R.id.iv_cashback_setting_copy_account;
      AppCompatImageView copyAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_cashback_setting_copy_customer;
      AppCompatImageView copyCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyCustomerIcon == null) {
        break missingId;
      }

      id = R.id.tv_cashback_setting_account_display;
      TextView accountDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (accountDisplayText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_setting_customer_line;
      TextView customerLineText = ViewBindings.findChildViewById(rootView, id);
      if (customerLineText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_setting_open_time;
      TextView openTimeText = ViewBindings.findChildViewById(rootView, id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.tv_cashback_setting_save;
      // The lookup's result is cast to the declared type, so a view with this id that is not a
      // ShapeTextView fails with ClassCastException instead of being reported as missing.
      ShapeTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new CptItemParentCenterCashbackSettingBinding((ShapeLinearLayout) rootView,
          percentInput, copyAccountIcon, copyCustomerIcon, accountDisplayText, customerLineText,
          openTimeText, saveButton);
    }
    // The message names the first id that is missing in lookup order, checked from
    // et_cashback_setting_percent through to tv_cashback_setting_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

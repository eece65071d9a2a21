/*
 * Binds the profile layout, whose root is a ScrollView, exposing transfer and withdraw buttons, an
 * assets eye icon, and balance and contact text views. inflate creates the tree from the layout
 * resource and calls bind. bind finds each of the five children by id and throws with the resource
 * name of the first one missing, so any instance it returns is fully populated.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptFragmentParentCenterProfileBinding implements ViewBinding {

  /**
   * Unlike the other layouts in this package, this root is a ScrollView, so getRootLayout and the
   * cast in bind use that type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ShapeTextView transferButton;

  @NonNull
  public final ShapeTextView withdrawButton;

  @NonNull
  public final ImageView assetsEyeIcon;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView contactText;

  public CptFragmentParentCenterProfileBinding(@NonNull ScrollView rootView,
      @NonNull ShapeTextView transferButton, @NonNull ShapeTextView withdrawButton,
      @NonNull ImageView assetsEyeIcon, @NonNull TextView balanceText,
      @NonNull TextView contactText) {
    this.rootView = rootView;
    this.transferButton = transferButton;
    this.withdrawButton = withdrawButton;
    this.assetsEyeIcon = assetsEyeIcon;
    this.balanceText = balanceText;
    this.contactText = contactText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as the concrete ScrollView.
   */
  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptFragmentParentCenterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentParentCenterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it;
    // attaching is done explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_fragment_parent_center_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentParentCenterProfileBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order (btn, iv, tv). For example, if both the withdraw
    // button and the balance text are missing, only the withdraw button is reported.
    missingId: {
      id = R.id.btn_parent_center_profile_transfer;
      // The result is cast to ShapeTextView when assigned, so a view with this id but another
      // class fails with ClassCastException instead of the missing-id message.
      ShapeTextView transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      id = R.id.btn_parent_center_profile_withdraw;
      ShapeTextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.iv_parent_center_profile_assets_eye;
      ImageView assetsEyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetsEyeIcon == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_profile_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_profile_contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed, since the layout's root is never
      // checked before this point.
      return new CptFragmentParentCenterProfileBinding((ScrollView) rootView, transferButton,
          withdrawButton, assetsEyeIcon, balanceText, contactText);
    }
    // Converts the id left from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the account side panel layout to typed fields. This layout's root is a
 * ShapeRelativeLayout. It contains about a dozen clickable LinearLayout rows, user info text
 * views, a verification state group, an exit button and version text. The inflate overloads build
 * the layout and delegate to bind. bind looks up twenty required children beneath the root, stops
 * at the first one absent, and throws a NullPointerException that names it; otherwise it passes
 * all twenty to the constructor. Every field is final and assigned once, so the binding only holds
 * view references for the caller to use.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupMineRightBinding implements ViewBinding {
  /**
   * Unlike the other popup bindings, the root here is a ShapeRelativeLayout. bind casts the
   * inflated root to this type, so changing the layout's top element requires changing this field,
   * the constructor and getRootLayout together.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final LinearLayout applyBecomePartner;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout collectionAccountManage;

  @NonNull
  public final LinearLayout inviteFriend;

  /**
   * Bound to the language id, not language_setting.
   */
  @NonNull
  public final LinearLayout languageSetting;

  /**
   * Declared as a TextView, so the mine_avatar element in the layout must be a TextView or one of
   * its subclasses.
   */
  @NonNull
  public final TextView mineAvatar;

  @NonNull
  public final TextView mineCell;

  @NonNull
  public final ShapeTextView mineExit;

  @NonNull
  public final TextView mineNickname;

  /**
   * Bound to mine_userinfo_layout, which is written without an underscore between user and info.
   */
  @NonNull
  public final RelativeLayout mineUserInfoLayout;

  @NonNull
  public final ImageView mineVerifyStateIcon;

  /**
   * Bound to mine_verify_state_ll. It groups with mineVerifyStateIcon and mineVerifyStateText,
   * each bound to an id with the same mine_verify_state prefix.
   */
  @NonNull
  public final ShapeLinearLayout mineVerifyStateLayout;

  @NonNull
  public final TextView mineVerifyStateText;

  @NonNull
  public final LinearLayout modifyEmail;

  @NonNull
  public final LinearLayout modifyPassword;

  @NonNull
  public final TextView packageInfo;

  @NonNull
  public final LinearLayout simulatedTrading;

  @NonNull
  public final LinearLayout twoStepVerify;

  @NonNull
  public final LinearLayout versionManage;

  @NonNull
  public final TextView versionName;

  /**
   * bind passes twenty-one arguments in this exact order. Twelve of them are LinearLayout and six
   * are TextView, so swapping two of the same type would compile without error but attach the
   * wrong views.
   */
  public CptPopupMineRightBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull LinearLayout applyBecomePartner, @NonNull LinearLayout clearCache,
      @NonNull LinearLayout collectionAccountManage, @NonNull LinearLayout inviteFriend,
      @NonNull LinearLayout languageSetting, @NonNull TextView mineAvatar,
      @NonNull TextView mineCell, @NonNull ShapeTextView mineExit, @NonNull TextView mineNickname,
      @NonNull RelativeLayout mineUserInfoLayout, @NonNull ImageView mineVerifyStateIcon,
      @NonNull ShapeLinearLayout mineVerifyStateLayout, @NonNull TextView mineVerifyStateText,
      @NonNull LinearLayout modifyEmail, @NonNull LinearLayout modifyPassword,
      @NonNull TextView packageInfo, @NonNull LinearLayout simulatedTrading,
      @NonNull LinearLayout twoStepVerify, @NonNull LinearLayout versionManage,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.applyBecomePartner = applyBecomePartner;
    this.clearCache = clearCache;
    this.collectionAccountManage = collectionAccountManage;
    this.inviteFriend = inviteFriend;
    this.languageSetting = languageSetting;
    this.mineAvatar = mineAvatar;
    this.mineCell = mineCell;
    this.mineExit = mineExit;
    this.mineNickname = mineNickname;
    this.mineUserInfoLayout = mineUserInfoLayout;
    this.mineVerifyStateIcon = mineVerifyStateIcon;
    this.mineVerifyStateLayout = mineVerifyStateLayout;
    this.mineVerifyStateText = mineVerifyStateText;
    this.modifyEmail = modifyEmail;
    this.modifyPassword = modifyPassword;
    this.packageInfo = packageInfo;
    this.simulatedTrading = simulatedTrading;
    this.twoStepVerify = twoStepVerify;
    this.versionManage = versionManage;
    this.versionName = versionName;
  }

  @NonNull
  public ShapeRelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupMineRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, so the root carries no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupMineRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this root rather than the parent. The
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.cpt_popup_mine_right, parent, false);
    if (attachToParent) {
      // The manual addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupMineRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is updated before each lookup so that it names the missing view after a break. The
      // lookups run in alphabetical order of id. For example, if both modify_email and
      // version_name were absent, only modify_email would be reported.
      id = R.id.apply_become_partner;
      LinearLayout applyBecomePartner = ViewBindings.findChildViewById(rootView, id);
      if (applyBecomePartner == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.collection_account_manage;
      LinearLayout collectionAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (collectionAccountManage == null) {
        break missingId;
      }

      id = R.id.invite_friend;
      LinearLayout inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      // The lookup uses the language id while the local is named languageSetting.
      id = R.id.language;
      LinearLayout languageSetting = ViewBindings.findChildViewById(rootView, id);
      if (languageSetting == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      TextView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_cell;
      TextView mineCell = ViewBindings.findChildViewById(rootView, id);
      if (mineCell == null) {
        break missingId;
      }

      id = R.id.mine_exit;
      ShapeTextView mineExit = ViewBindings.findChildViewById(rootView, id);
      if (mineExit == null) {
        break missingId;
      }

      id = R.id.mine_nickname;
      TextView mineNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineNickname == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the element with this id is not a RelativeLayout, the
      // assignment throws ClassCastException instead of breaking out.
      id = R.id.mine_userinfo_layout;
      RelativeLayout mineUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.mine_verify_state_icon;
      ImageView mineVerifyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineVerifyStateIcon == null) {
        break missingId;
      }

      // This lookup expects a ShapeLinearLayout, not a plain LinearLayout like the menu rows.
      id = R.id.mine_verify_state_ll;
      ShapeLinearLayout mineVerifyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineVerifyStateLayout == null) {
        break missingId;
      }

      id = R.id.mine_verify_state_text;
      TextView mineVerifyStateText = ViewBindings.findChildViewById(rootView, id);
      if (mineVerifyStateText == null) {
        break missingId;
      }

      id = R.id.modify_email;
      LinearLayout modifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmail == null) {
        break missingId;
      }

      id = R.id.modify_password;
      LinearLayout modifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyPassword == null) {
        break missingId;
      }

      id = R.id.package_info;
      TextView packageInfo = ViewBindings.findChildViewById(rootView, id);
      if (packageInfo == null) {
        break missingId;
      }

      id = R.id.simulated_trading;
      LinearLayout simulatedTrading = ViewBindings.findChildViewById(rootView, id);
      if (simulatedTrading == null) {
        break missingId;
      }

      id = R.id.two_step_verify;
      LinearLayout twoStepVerify = ViewBindings.findChildViewById(rootView, id);
      if (twoStepVerify == null) {
        break missingId;
      }

      id = R.id.version_manage;
      LinearLayout versionManage = ViewBindings.findChildViewById(rootView, id);
      if (versionManage == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Only reached once all twenty lookups have found a view. The cast requires rootView to be a
      // ShapeRelativeLayout.
      return new CptPopupMineRightBinding((ShapeRelativeLayout) rootView, applyBecomePartner,
          clearCache, collectionAccountManage, inviteFriend, languageSetting, mineAvatar, mineCell,
          mineExit, mineNickname, mineUserInfoLayout, mineVerifyStateIcon, mineVerifyStateLayout,
          mineVerifyStateText, modifyEmail, modifyPassword, packageInfo, simulatedTrading,
          twoStepVerify, versionManage, versionName);
    }
    // Only reached through a break, with id holding the first id that was not found.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

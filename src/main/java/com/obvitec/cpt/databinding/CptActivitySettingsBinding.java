/*
 * Holds typed references to the views of the settings layout R.layout.cpt_activity_settings, so
 * callers can reach each view without their own lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child by id in a fixed order and
 * stops at the first one that is absent, reporting it by resource name. When all are present, it
 * passes them with the root to the constructor. Every field is final and assigned once, so a
 * binding always reflects the single tree it was built from.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete layout type.
 */
public final class CptActivitySettingsBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it receives to RelativeLayout, so the
   * layout's top element must stay a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Row container paired with appsflyerValue below. The same container-and-value pairing repeats
   * for most rows, and bind looks up each half separately, so a layout that keeps only one of the
   * two fails the whole bind.
   */
  @NonNull
  public final LinearLayout appsflyerLayout;

  @NonNull
  public final TextView appsflyerValue;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final LinearLayout clearCacheLayout;

  /**
   * Declared as ImageView, so the element with id copy_uid must be an ImageView or a subclass. The
   * assignment in bind casts the found view to this type.
   */
  @NonNull
  public final ImageView copyUid;

  @NonNull
  public final LinearLayout darkModeLayout;

  @NonNull
  public final TextView darkModeValue;

  @NonNull
  public final LinearLayout debugLayout;

  @NonNull
  public final TextView debugValue;

  @NonNull
  public final LinearLayout firebaseidLayout;

  @NonNull
  public final TextView firebaseidValue;

  /**
   * Looked up under R.id.fl_avatar. bind requires it as well as headerImg and avatarCameraIcon,
   * and checks each of the three on its own.
   */
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final LinearLayout googleidLayout;

  @NonNull
  public final TextView googleidValue;

  /**
   * Typed as ShapeImageView from the com.hjq shape library, so the header_img element must declare
   * that class or a subclass of it.
   */
  @NonNull
  public final ShapeImageView headerImg;

  @NonNull
  public final LinearLayout holdwsLayout;

  @NonNull
  public final TextView holdwsValue;

  /**
   * Bound from R.id.iv_avatar_camera, not from an id that matches the field name. Renaming that id
   * in the layout means editing the lookup in bind, not this field.
   */
  @NonNull
  public final ImageView avatarCameraIcon;

  @NonNull
  public final LinearLayout kycLayout;

  @NonNull
  public final TextView kycState;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageValue;

  /**
   * Typed as ShapeTextView, so the logout_button element must be declared with that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final ShapeTextView logoutButton;

  @NonNull
  public final TextView modifyPassword;

  @NonNull
  public final LinearLayout modifyPasswordLayout;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView nicknameValue;

  @NonNull
  public final TextView pushSetting;

  @NonNull
  public final LinearLayout pushSettingLayout;

  @NonNull
  public final LinearLayout pushidLayout;

  @NonNull
  public final TextView pushidValue;

  @NonNull
  public final LinearLayout safeManageLayout;

  @NonNull
  public final TextView safeManageValue;

  @NonNull
  public final LinearLayout sensoridLayout;

  @NonNull
  public final TextView sensoridValue;

  /**
   * Typed as TitleBar from com.hjq.bar. The toolbar element must use that class, because the cast
   * happens before any null check.
   */
  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final LinearLayout uidLayout;

  @NonNull
  public final TextView uidValue;

  /**
   * Bound from R.id.userid, while uidValue and uidLayout are distinct views with ids of their own.
   */
  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView verifyLevel;

  @NonNull
  public final LinearLayout versionManageLayout;

  @NonNull
  public final TextView versionManageValue;

  @NonNull
  public final LinearLayout vpnLayout;

  @NonNull
  public final TextView vpnValue;

  @NonNull
  public final LinearLayout withdrawAccountLayout;

  @NonNull
  public final TextView withdrawAccountValue;

  /**
   * Stores the views exactly as given, with no lookups or null checks; bind is the path that
   * ensures each argument was actually found. Many neighbouring parameters share a type (runs of
   * TextView and LinearLayout), so a swapped argument in bind's call would still compile. The
   * argument order there must track this parameter order exactly.
   */
  public CptActivitySettingsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout appsflyerLayout, @NonNull TextView appsflyerValue,
      @NonNull TextView clearCache, @NonNull LinearLayout clearCacheLayout,
      @NonNull ImageView copyUid, @NonNull LinearLayout darkModeLayout,
      @NonNull TextView darkModeValue, @NonNull LinearLayout debugLayout,
      @NonNull TextView debugValue, @NonNull LinearLayout firebaseidLayout,
      @NonNull TextView firebaseidValue, @NonNull FrameLayout flAvatar,
      @NonNull LinearLayout googleidLayout, @NonNull TextView googleidValue,
      @NonNull ShapeImageView headerImg, @NonNull LinearLayout holdwsLayout,
      @NonNull TextView holdwsValue, @NonNull ImageView avatarCameraIcon,
      @NonNull LinearLayout kycLayout, @NonNull TextView kycState,
      @NonNull LinearLayout languageLayout, @NonNull TextView languageValue,
      @NonNull ShapeTextView logoutButton, @NonNull TextView modifyPassword,
      @NonNull LinearLayout modifyPasswordLayout, @NonNull LinearLayout nicknameLayout,
      @NonNull TextView nicknameValue, @NonNull TextView pushSetting,
      @NonNull LinearLayout pushSettingLayout, @NonNull LinearLayout pushidLayout,
      @NonNull TextView pushidValue, @NonNull LinearLayout safeManageLayout,
      @NonNull TextView safeManageValue, @NonNull LinearLayout sensoridLayout,
      @NonNull TextView sensoridValue, @NonNull TitleBar toolbar,
      @NonNull LinearLayout uidLayout, @NonNull TextView uidValue, @NonNull TextView userId,
      @NonNull TextView username, @NonNull TextView verifyLevel,
      @NonNull LinearLayout versionManageLayout, @NonNull TextView versionManageValue,
      @NonNull LinearLayout vpnLayout, @NonNull TextView vpnValue,
      @NonNull LinearLayout withdrawAccountLayout, @NonNull TextView withdrawAccountValue) {
    // Plain field assignments in parameter order; each view reference is shared with the tree, not
    // copied.
    this.rootLayout = rootLayout;
    this.appsflyerLayout = appsflyerLayout;
    this.appsflyerValue = appsflyerValue;
    this.clearCache = clearCache;
    this.clearCacheLayout = clearCacheLayout;
    this.copyUid = copyUid;
    this.darkModeLayout = darkModeLayout;
    this.darkModeValue = darkModeValue;
    this.debugLayout = debugLayout;
    this.debugValue = debugValue;
    this.firebaseidLayout = firebaseidLayout;
    this.firebaseidValue = firebaseidValue;
    this.flAvatar = flAvatar;
    this.googleidLayout = googleidLayout;
    this.googleidValue = googleidValue;
    this.headerImg = headerImg;
    this.holdwsLayout = holdwsLayout;
    this.holdwsValue = holdwsValue;
    this.avatarCameraIcon = avatarCameraIcon;
    this.kycLayout = kycLayout;
    this.kycState = kycState;
    this.languageLayout = languageLayout;
    this.languageValue = languageValue;
    this.logoutButton = logoutButton;
    this.modifyPassword = modifyPassword;
    this.modifyPasswordLayout = modifyPasswordLayout;
    this.nicknameLayout = nicknameLayout;
    this.nicknameValue = nicknameValue;
    this.pushSetting = pushSetting;
    this.pushSettingLayout = pushSettingLayout;
    this.pushidLayout = pushidLayout;
    this.pushidValue = pushidValue;
    this.safeManageLayout = safeManageLayout;
    this.safeManageValue = safeManageValue;
    this.sensoridLayout = sensoridLayout;
    this.sensoridValue = sensoridValue;
    this.toolbar = toolbar;
    this.uidLayout = uidLayout;
    this.uidValue = uidValue;
    this.userId = userId;
    this.username = username;
    this.verifyLevel = verifyLevel;
    this.versionManageLayout = versionManageLayout;
    this.versionManageValue = versionManageValue;
    this.vpnLayout = vpnLayout;
    this.vpnValue = vpnValue;
    this.withdrawAccountLayout = withdrawAccountLayout;
    this.withdrawAccountValue = withdrawAccountValue;
  }

  /**
   * Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Satisfies the ViewBinding contract by returning the outermost view, which is the
   * RelativeLayout stored at construction.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container. The caller
   * must place the returned root into a hierarchy itself.
   */
  @NonNull
  public static CptActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only safe combination
    // when there is no parent.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params during inflation. When attachToParent is true,
   * parent must be non-null, because the method calls parent.addView on it.
   */
  @NonNull
  public static CptActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater.inflate returning the layout's own root rather than
    // parent, which bind needs; any attachment happens next through addView.
    View root = inflater.inflate(R.layout.cpt_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind. By then the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one produced by inflate. For example, a tree with the
   * first four ids but no copy_uid fails on the fifth lookup, and that id is the one reported.
   */
  @NonNull
  public static CptActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // The block ends in a return, so the code after it runs only when one of the lookups breaks
    // out.
    missingId: {
      // The id is stored before each lookup so that the break following a failed lookup reports
      // this exact id.
      id = R.id.appsflyer_layout;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. Its generic result is cast to the declared type on assignment, so a view
      // of the wrong class throws ClassCastException instead of reaching the null check.
      LinearLayout appsflyerLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsflyerLayout == null) {
        break missingId;
      }

      id = R.id.appsflyer_value;
      TextView appsflyerValue = ViewBindings.findChildViewById(rootView, id);
      if (appsflyerValue == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      LinearLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.copy_uid;
      ImageView copyUid = ViewBindings.findChildViewById(rootView, id);
      if (copyUid == null) {
        break missingId;
      }

      id = R.id.dark_mode_layout;
      LinearLayout darkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_value;
      TextView darkModeValue = ViewBindings.findChildViewById(rootView, id);
      if (darkModeValue == null) {
        break missingId;
      }

      id = R.id.debug_layout;
      LinearLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.debug_value;
      TextView debugValue = ViewBindings.findChildViewById(rootView, id);
      if (debugValue == null) {
        break missingId;
      }

      id = R.id.firebaseid_layout;
      LinearLayout firebaseidLayout = ViewBindings.findChildViewById(rootView, id);
      if (firebaseidLayout == null) {
        break missingId;
      }

      id = R.id.firebaseid_value;
      TextView firebaseidValue = ViewBindings.findChildViewById(rootView, id);
      if (firebaseidValue == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.googleid_layout;
      LinearLayout googleidLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleidLayout == null) {
        break missingId;
      }

      id = R.id.googleid_value;
      TextView googleidValue = ViewBindings.findChildViewById(rootView, id);
      if (googleidValue == null) {
        break missingId;
      }

      // Same pattern with a library type: the implicit cast expects ShapeImageView here.
      id = R.id.header_img;
      ShapeImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.holdws_layout;
      LinearLayout holdwsLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdwsLayout == null) {
        break missingId;
      }

      id = R.id.holdws_value;
      TextView holdwsValue = ViewBindings.findChildViewById(rootView, id);
      if (holdwsValue == null) {
        break missingId;
      }

      // The local is named for the field, but the id string is what must match the layout.
      id = R.id.iv_avatar_camera;
      ImageView avatarCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarCameraIcon == null) {
        break missingId;
      }

      id = R.id.kyc_layout;
      LinearLayout kycLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycLayout == null) {
        break missingId;
      }

      id = R.id.kyc_state;
      TextView kycState = ViewBindings.findChildViewById(rootView, id);
      if (kycState == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_value;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.logout_button;
      ShapeTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.modify_password;
      TextView modifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyPassword == null) {
        break missingId;
      }

      id = R.id.modify_password_layout;
      LinearLayout modifyPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nickname_value;
      TextView nicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (nicknameValue == null) {
        break missingId;
      }

      id = R.id.push_setting;
      TextView pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.push_setting_layout;
      LinearLayout pushSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingLayout == null) {
        break missingId;
      }

      id = R.id.pushid_layout;
      LinearLayout pushidLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushidLayout == null) {
        break missingId;
      }

      id = R.id.pushid_value;
      TextView pushidValue = ViewBindings.findChildViewById(rootView, id);
      if (pushidValue == null) {
        break missingId;
      }

      id = R.id.safe_mamage_layout;
      LinearLayout safeManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (safeManageLayout == null) {
        break missingId;
      }

      id = R.id.safe_manage_value;
      TextView safeManageValue = ViewBindings.findChildViewById(rootView, id);
      if (safeManageValue == null) {
        break missingId;
      }

      id = R.id.sensorid_layout;
      LinearLayout sensoridLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensoridLayout == null) {
        break missingId;
      }

      id = R.id.sensorid_value;
      TextView sensoridValue = ViewBindings.findChildViewById(rootView, id);
      if (sensoridValue == null) {
        break missingId;
      }

      // The implicit cast to TitleBar on this assignment fails before the null check if the layout
      // declares another class for this id.
      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uid_layout;
      LinearLayout uidLayout = ViewBindings.findChildViewById(rootView, id);
      if (uidLayout == null) {
        break missingId;
      }

      id = R.id.uid_value;
      TextView uidValue = ViewBindings.findChildViewById(rootView, id);
      if (uidValue == null) {
        break missingId;
      }

      // The id spelling userid differs from the field userId. Only the id has to match the layout.
      id = R.id.userid;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.verify_level;
      TextView verifyLevel = ViewBindings.findChildViewById(rootView, id);
      if (verifyLevel == null) {
        break missingId;
      }

      id = R.id.version_manage_layout;
      LinearLayout versionManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionManageLayout == null) {
        break missingId;
      }

      id = R.id.version_manage_value;
      TextView versionManageValue = ViewBindings.findChildViewById(rootView, id);
      if (versionManageValue == null) {
        break missingId;
      }

      id = R.id.vpn_layout;
      LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnLayout == null) {
        break missingId;
      }

      id = R.id.vpn_value;
      TextView vpnValue = ViewBindings.findChildViewById(rootView, id);
      if (vpnValue == null) {
        break missingId;
      }

      id = R.id.withdraw_account_layout;
      LinearLayout withdrawAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAccountLayout == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every view the constructor needs has been found.
      id = R.id.withdraw_account_value;
      TextView withdrawAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAccountValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a missing child
      // is reported ahead of a wrong root type. The arguments follow the constructor's parameter
      // order one for one.
      return new CptActivitySettingsBinding((RelativeLayout) rootView, appsflyerLayout,
          appsflyerValue, clearCache, clearCacheLayout, copyUid, darkModeLayout, darkModeValue,
          debugLayout, debugValue, firebaseidLayout, firebaseidValue, flAvatar, googleidLayout,
          googleidValue, headerImg, holdwsLayout, holdwsValue, avatarCameraIcon, kycLayout, kycState,
          languageLayout, languageValue, logoutButton, modifyPassword, modifyPasswordLayout,
          nicknameLayout, nicknameValue, pushSetting, pushSettingLayout, pushidLayout, pushidValue,
          safeManageLayout, safeManageValue, sensoridLayout, sensoridValue, toolbar, uidLayout,
          uidValue, userId, username, verifyLevel, versionManageLayout, versionManageValue,
          vpnLayout, vpnValue, withdrawAccountLayout, withdrawAccountValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view, for example ending in id/copy_uid,
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for the first absent required view. Both inflate overloads
    // let it propagate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates cpt_activity_mam_invite, or wraps an existing root, and holds the root LinearLayout
 * with eight child views found by id, among them three EditText inputs. bind checks the ids in a
 * fixed order and either builds the instance or throws NullPointerException naming the first
 * missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityMamInviteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.btn_invite_submit and typed only as TextView, so any TextView subclass with that
   * id passes bind.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText ratioEdit;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * lotsModeText and ratioModeText come from opt_mode_lots and opt_mode_ratio. This class only
   * exposes them and sets no state on them.
   */
  @NonNull
  public final TextView lotsModeText;

  @NonNull
  public final TextView ratioModeText;

  @NonNull
  public final Toolbar titleToolbar;

  public CptActivityMamInviteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submitButton, @NonNull EditText accountEdit, @NonNull EditText nameEdit,
      @NonNull EditText ratioEdit, @NonNull AppCompatImageView backIcon,
      @NonNull TextView lotsModeText, @NonNull TextView ratioModeText, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.accountEdit = accountEdit;
    this.nameEdit = nameEdit;
    this.ratioEdit = ratioEdit;
    this.backIcon = backIcon;
    this.lotsModeText = lotsModeText;
    this.ratioModeText = ratioModeText;
    this.titleToolbar = titleToolbar;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityMamInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityMamInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_mam_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityMamInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several ids are missing this one is reported before the others.
      id = R.id.btn_invite_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_invite_account;
      EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.et_invite_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_invite_ratio;
      EditText ratioEdit = ViewBindings.findChildViewById(rootView, id);
      if (ratioEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.opt_mode_lots;
      TextView lotsModeText = ViewBindings.findChildViewById(rootView, id);
      if (lotsModeText == null) {
        break missingId;
      }

      id = R.id.opt_mode_ratio;
      TextView ratioModeText = ViewBindings.findChildViewById(rootView, id);
      if (ratioModeText == null) {
        break missingId;
      }

      // The login layout uses the same tb_title id. The lookup only searches below rootView, so it
      // finds this layout's toolbar.
      id = R.id.tb_title;
      Toolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new CptActivityMamInviteBinding((LinearLayout) rootView, submitButton, accountEdit,
          nameEdit, ratioEdit, backIcon, lotsModeText, ratioModeText, titleToolbar);
    }
    // Reached only through a break, when id holds the first unresolved id. It is turned into its
    // resource name for the message, for example package:id/et_invite_ratio when that input is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

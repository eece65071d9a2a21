/*
 * Holds direct references to the seven views of a backup domain row rooted in a LinearLayout: the
 * copy icon, the operation row and four text views. inflate builds the view tree from the layout
 * resource and passes it to bind. bind resolves each child by id once, so code using the object
 * reads the final fields instead of searching the tree each time. getRoot and getRootLayout return
 * the same LinearLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemParentCenterBackupDomainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final LinearLayout operationRow;

  @NonNull
  public final TextView defaultFlag;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView setDefaultText;

  public CptItemParentCenterBackupDomainBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView copyIcon, @NonNull LinearLayout operationRow,
      @NonNull TextView defaultFlag, @NonNull TextView linkText, @NonNull TextView remarkText,
      @NonNull TextView setDefaultText) {
    this.rootLayout = rootLayout;
    this.copyIcon = copyIcon;
    this.operationRow = operationRow;
    this.defaultFlag = defaultFlag;
    this.linkText = linkText;
    this.remarkText = remarkText;
    this.setDefaultText = setDefaultText;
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
  public static CptItemParentCenterBackupDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. With a null parent the inflater
    // has nothing to build LayoutParams from, so the root's own layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterBackupDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams built for that parent's type.
    // attachToRoot is always false and attaching is done by hand below, so bind always receives
    // the inflated root rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.cpt_item_parent_center_backup_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterBackupDomainBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the id last tried names the missing view.
    int id;
    missingId: {
      id = R.id.iv_parent_center_backup_domain_copy;
      AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.row_parent_center_backup_domain_operation;
      LinearLayout operationRow = ViewBindings.findChildViewById(rootView, id);
      if (operationRow == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_backup_domain_default_flag;
      TextView defaultFlag = ViewBindings.findChildViewById(rootView, id);
      if (defaultFlag == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_backup_domain_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_backup_domain_remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_backup_domain_set_default;
      TextView setDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException before a binding is returned.
      return new CptItemParentCenterBackupDomainBinding((LinearLayout) rootView, copyIcon,
          operationRow, defaultFlag, linkText, remarkText, setDefaultText);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns that id into a readable resource name for the message, and the ids
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

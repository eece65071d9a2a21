/*
 * Binds the menu_dialog layout: a LinearLayout root with a RecyclerView, menuList, and a
 * SmartTextView, cancelText. inflate builds the layout and delegates to bind. bind looks up
 * rv_menu_list and then tv_menu_cancel, and either returns a binding with both set or throws
 * naming the first id it could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.SmartTextView;
import com.obvitec.cpt.R;

public final class MenuDialogBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartTextView cancelText;

  @NonNull
  public final RecyclerView menuList;

  /**
   * Parameters are ordered rootView, menuList, cancelText, unlike the field declarations, so a
   * caller passing views positionally must follow this signature.
   */
  public MenuDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView menuList,
      @NonNull SmartTextView cancelText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.menuList = menuList;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.rv_menu_list;
      // The result is assigned directly to RecyclerView, so a view with this id but another class
      // throws ClassCastException rather than being reported missing.
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tv_menu_cancel;
      SmartTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both children were
      // found.
      return new MenuDialogBinding((LinearLayout) rootView, menuList, cancelText);
    }
    // If tv_menu_cancel is absent, for example, the NullPointerException message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

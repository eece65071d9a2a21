/*
 * Binds the select-account bottom sheet to final fields: a cancel text, an account RecyclerView, a
 * search input with its clear icon and container, a title, and a create-account button under a
 * ShapeLinearLayout root. Both inflate overloads finish in bind, which searches the root's subtree
 * for each id in turn. The holder is created only after all seven children are found. Otherwise
 * bind throws a NullPointerException naming the first id that was missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptBottomsheetSelectAccountBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView accountRecycler;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView createAccountButton;

  /**
   * The fields mirror these parameters one to one. Adding a view to the layout means extending the
   * constructor, the fields and the lookups in bind together.
   */
  public CptBottomsheetSelectAccountBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView accountRecycler,
      @NonNull EditText searchInput, @NonNull ImageView clearSearchIcon,
      @NonNull ShapeLinearLayout searchLayout, @NonNull TextView titleText,
      @NonNull ShapeTextView createAccountButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.accountRecycler = accountRecycler;
    this.searchInput = searchInput;
    this.clearSearchIcon = clearSearchIcon;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.createAccountButton = createAccountButton;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and attaching happens only through addView when attachToParent is
    // true, so the holder always wraps the layout's own root.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetSelectAccountBinding bind(@NonNull View rootView) {
    // id holds the view being resolved so a missing one can be named in the exception.
    int id;
    // Children are resolved in a fixed order, cancel first and create-account button last. If only
    // create_account_btn is absent, six lookups pass, and id is left as R.id.create_account_btn
    // for the message.
    missingId: {
      id = R.id.account_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.account_recycler;
      RecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycler == null) {
        break missingId;
      }

      id = R.id.account_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.account_search_clear;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.account_search_ll;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The title uses the id bottom_sheet_title. The search covers only this root's subtree, so
      // other layouts that use the same id do not interfere.
      id = R.id.bottom_sheet_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.create_account_btn;
      ShapeTextView createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      // The cast to ShapeLinearLayout throws ClassCastException if the inflated root is some other
      // view type.
      return new CptBottomsheetSelectAccountBinding((ShapeLinearLayout) rootView, cancelButton,
          accountRecycler, searchInput, clearSearchIcon, searchLayout, titleText,
          createAccountButton);
    }
    // Resolving the name needs rootView's Resources, which is why the throw uses rootView rather
    // than a static lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six child views of the cpt_item_select_my_bankcard layout, with the
 * root typed as ShapeRelativeLayout. inflate inflates the layout and passes its root to bind. bind
 * looks up each child by id in a fixed order and throws, naming the id, at the first one that is
 * absent. The ids it uses are the same six that the ucard and wallet bindings in this package look
 * up, each against its own layout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * View Binding类，用于替代findViewById
 */
public final class CptItemSelectMyBankcardBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView cardBank;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final ShapeTextView inUse;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeTextView topLine;

  @NonNull
  public final TextView username;

  /**
   * Only stores the views; presence of each child is checked in bind, not here.
   */
  public CptItemSelectMyBankcardBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView cardBank, @NonNull TextView cardNum, @NonNull ShapeTextView inUse,
      @NonNull TextView name, @NonNull ShapeTextView topLine, @NonNull TextView username) {
    this.rootView = rootView;
    this.cardBank = cardBank;
    this.cardNum = cardNum;
    this.inUse = inUse;
    this.name = name;
    this.topLine = topLine;
    this.username = username;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeRelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptItemSelectMyBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSelectMyBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The root is added by hand
    // below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_select_my_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSelectMyBankcardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id left at the failed lookup. For example, a layout lacking
    // item_username leaves id at R.id.item_username, and the thrown message names that entry.
    missingId: {
      id = R.id.item_card_bank;
      TextView cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.item_card_num;
      TextView cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.item_in_use;
      ShapeTextView inUse = ViewBindings.findChildViewById(rootView, id);
      if (inUse == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_top_line;
      ShapeTextView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.item_username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new CptItemSelectMyBankcardBinding((ShapeRelativeLayout) rootView, cardBank, cardNum,
          inUse, name, topLine, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

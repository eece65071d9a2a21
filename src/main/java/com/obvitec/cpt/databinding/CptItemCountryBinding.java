/*
 * Binds the cpt_item_country layout, a LinearLayout root holding two AppCompatTextViews and one
 * ImageView. inflate creates the tree and delegates to bind. bind requires item_country_code,
 * item_country_icon and item_country_name, checked in that order. It returns a binding with all
 * three set, or throws naming the first absent ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemCountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so the layout's view with this ID must be of that class; a view of
   * another class there would fail the cast when bind stores it.
   */
  @NonNull
  public final AppCompatTextView itemCountryCode;

  @NonNull
  public final ImageView itemCountryIcon;

  @NonNull
  public final AppCompatTextView itemCountryName;

  public CptItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemCountryCode, @NonNull ImageView itemCountryIcon,
      @NonNull AppCompatTextView itemCountryName) {
    this.rootView = rootView;
    this.itemCountryCode = itemCountryCode;
    this.itemCountryIcon = itemCountryIcon;
    this.itemCountryName = itemCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is this item's root; with attachToParent true,
   * parent must not be null because addView is called on it.
   */
  @NonNull
  public static CptItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was missing; for example,
    // if the code view is found but the icon is not, id ends as R.id.item_country_icon.
    missingId: {
      id = R.id.item_country_code;
      AppCompatTextView itemCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryCode == null) {
        break missingId;
      }

      id = R.id.item_country_icon;
      ImageView itemCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryIcon == null) {
        break missingId;
      }

      id = R.id.item_country_name;
      AppCompatTextView itemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryName == null) {
        break missingId;
      }

      return new CptItemCountryBinding((LinearLayout) rootView, itemCountryCode, itemCountryIcon,
          itemCountryName);
    }
    // The numeric ID is turned into its resource name only on failure, so the success path makes
    // no resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the ImageView and two TextViews of the cpt_item_company_news layout under a
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind. bind looks up
 * imgCompany, tvTime and tvTitle in that order and builds the binding only when all three are
 * found. Otherwise it throws with the name of the first ID that was missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemCompanyNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public CptItemCompanyNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCompany, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCompany = imgCompany;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes are not turned into layout params at
   * inflation time.
   */
  @NonNull
  public static CptItemCompanyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemCompanyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root itself; attaching, when
    // requested, is left to addView below.
    View root = inflater.inflate(R.layout.cpt_item_company_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds children below rootView and casts rootView to ConstraintLayout, so the view passed in
   * must be the layout's root, not one of its children.
   */
  @NonNull
  public static CptItemCompanyNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCompany;
      ImageView imgCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CptItemCompanyNewsBinding((ConstraintLayout) rootView, imgCompany, tvTime,
          tvTitle);
    }
    // id still holds the ID whose lookup failed; for example, it is R.id.tvTime when the image was
    // found but the time view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

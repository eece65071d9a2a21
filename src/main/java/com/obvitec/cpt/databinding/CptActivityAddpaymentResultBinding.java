/*
 * Inflates the cpt_activity_addpayment_result layout and gathers its RelativeLayout root and seven
 * child views, including two ShapeTextView controls and a TitleBar, into final fields. Both
 * inflate overloads call bind. bind finds each child by ID and builds the object, or throws
 * NullPointerException naming the first missing ID.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityAddpaymentResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShapeTextView backToCardlist;

  @NonNull
  public final ShapeTextView backToHome;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView stateDesc;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateName;

  /**
   * This is a TitleBar, not a Toolbar, and is bound from R.id.toolbar.
   */
  @NonNull
  public final TitleBar toolbar;

  /**
   * Stores the views without checks; bind supplies all eight only after confirming that each one
   * exists.
   */
  public CptActivityAddpaymentResultBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShapeTextView backToCardlist, @NonNull ShapeTextView backToHome,
      @NonNull LinearLayout bottomLayout, @NonNull TextView stateDesc,
      @NonNull ImageView stateIcon, @NonNull TextView stateName, @NonNull TitleBar toolbar) {
    this.rootLayout = rootLayout;
    this.backToCardlist = backToCardlist;
    this.backToHome = backToHome;
    this.bottomLayout = bottomLayout;
    this.stateDesc = stateDesc;
    this.stateIcon = stateIcon;
    this.stateName = stateName;
    this.toolbar = toolbar;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityAddpaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityAddpaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so root stays the inflated
    // RelativeLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_addpayment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityAddpaymentResultBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.back_to_cardlist;
      ShapeTextView backToCardlist = ViewBindings.findChildViewById(rootView, id);
      if (backToCardlist == null) {
        break missingId;
      }

      id = R.id.back_to_home;
      ShapeTextView backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.state_desc;
      TextView stateDesc = ViewBindings.findChildViewById(rootView, id);
      if (stateDesc == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_name;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      // This is the last lookup, so if only it is absent the six views before it have been found
      // and the message names R.id.toolbar.
      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new CptActivityAddpaymentResultBinding((RelativeLayout) rootView, backToCardlist,
          backToHome, bottomLayout, stateDesc, stateIcon, stateName, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

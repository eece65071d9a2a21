/*
 * Holds typed references to a tabbed rebate screen: three tab text views, one underline view per
 * tab, and a ViewPager2 below them. inflate builds the layout and calls bind, which looks up all
 * seven children by id and returns a holder only when every one is present. The tabs and
 * underlines come in matching boost, inner and outer triples. The holder only stores these
 * references and keeps no selection state, so highlighting a tab and keeping the pager in step are
 * left to whoever uses the fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvitec.cpt.R;

public final class CptFragmentParentCenterNotificationsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView boostTab;

  @NonNull
  public final TextView innerTab;

  @NonNull
  public final TextView outerTab;

  /**
   * Typed as plain View, so bind accepts whatever widget class the layout uses for this underline
   * and checks only that it exists.
   */
  @NonNull
  public final View boostUnderline;

  @NonNull
  public final View innerUnderline;

  @NonNull
  public final View outerUnderline;

  @NonNull
  public final ViewPager2 rebatePager;

  public CptFragmentParentCenterNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boostTab, @NonNull TextView innerTab, @NonNull TextView outerTab,
      @NonNull View boostUnderline, @NonNull View innerUnderline, @NonNull View outerUnderline,
      @NonNull ViewPager2 rebatePager) {
    this.rootView = rootView;
    this.boostTab = boostTab;
    this.innerTab = innerTab;
    this.outerTab = outerTab;
    this.boostUnderline = boostUnderline;
    this.innerUnderline = innerUnderline;
    this.outerUnderline = outerUnderline;
    this.rebatePager = rebatePager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, returned with its concrete LinearLayout type.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptFragmentParentCenterNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentParentCenterNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to produce layout params during inflation; the view is added to it
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_fragment_parent_center_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentParentCenterNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the alphabetical order of the id names, not in field order; when several ids
    // are missing, only the first one in that order is reported. For example, with both the inner
    // tab and the pager missing, the message names the inner tab.
    missingId: {
      id = R.id.tv_parent_center_rebate_tab_boost;
      TextView boostTab = ViewBindings.findChildViewById(rootView, id);
      if (boostTab == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_rebate_tab_inner;
      TextView innerTab = ViewBindings.findChildViewById(rootView, id);
      if (innerTab == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_rebate_tab_outer;
      TextView outerTab = ViewBindings.findChildViewById(rootView, id);
      if (outerTab == null) {
        break missingId;
      }

      // The three underline lookups are typed as View, so they test presence only, whereas the tab
      // and pager lookups also depend on the view having the expected class.
      id = R.id.v_parent_center_rebate_tab_boost_underline;
      View boostUnderline = ViewBindings.findChildViewById(rootView, id);
      if (boostUnderline == null) {
        break missingId;
      }

      id = R.id.v_parent_center_rebate_tab_inner_underline;
      View innerUnderline = ViewBindings.findChildViewById(rootView, id);
      if (innerUnderline == null) {
        break missingId;
      }

      id = R.id.v_parent_center_rebate_tab_outer_underline;
      View outerUnderline = ViewBindings.findChildViewById(rootView, id);
      if (outerUnderline == null) {
        break missingId;
      }

      id = R.id.vp_parent_center_rebate;
      // The generic lookup is cast on assignment, so a view with this id but a different class
      // throws ClassCastException here instead of taking the missing-id path.
      ViewPager2 rebatePager = ViewBindings.findChildViewById(rootView, id);
      if (rebatePager == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root must itself be a LinearLayout or
      // the cast fails.
      return new CptFragmentParentCenterNotificationsBinding((LinearLayout) rootView, boostTab,
          innerTab, outerTab, boostUnderline, innerUnderline, outerUnderline, rebatePager);
    }
    // id still holds the value from the failed lookup, so the resource name here is exactly the
    // missing child's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

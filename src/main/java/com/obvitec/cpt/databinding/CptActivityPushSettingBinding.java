/*
 * Binds the push setting screen layout to typed references for four required children under a
 * RelativeLayout root. inflate builds the tree from the layout resource and passes its root to
 * bind. bind finds each child by ID in order and either returns a binding or throws an exception
 * naming the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public final class CptActivityPushSettingBinding implements ViewBinding {
  /**
   * The root, typed as RelativeLayout. bind casts the given view to that type, so a root of any
   * other type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MeasureHeightRecyclerView pushConfigRecycler;

  @NonNull
  public final DrawableTextView pushSwitch;

  /**
   * A separate RelativeLayout inside the tree, distinct from rootView even though both share a
   * type.
   */
  @NonNull
  public final RelativeLayout pushSwitchLayout;

  @NonNull
  public final TextView pushSwitchTips;

  public CptActivityPushSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull MeasureHeightRecyclerView pushConfigRecycler,
      @NonNull DrawableTextView pushSwitch, @NonNull RelativeLayout pushSwitchLayout,
      @NonNull TextView pushSwitchTips) {
    this.rootView = rootView;
    this.pushConfigRecycler = pushConfigRecycler;
    this.pushSwitch = pushSwitch;
    this.pushSwitchLayout = pushSwitchLayout;
    this.pushSwitchTips = pushSwitchTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the inflated root. The root is added to parent only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static CptActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an exception here leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CptActivityPushSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before each lookup so the break carries the failing ID out. If push_switch is
    // absent, push_config_recycler is found, the break leaves id equal to R.id.push_switch, and
    // the last two lookups never run.
    missingId: {
      id = R.id.push_config_recycler;
      MeasureHeightRecyclerView pushConfigRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pushConfigRecycler == null) {
        break missingId;
      }

      id = R.id.push_switch;
      DrawableTextView pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.push_switch_layout;
      RelativeLayout pushSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchLayout == null) {
        break missingId;
      }

      id = R.id.push_switch_tips;
      TextView pushSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchTips == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new CptActivityPushSettingBinding((RelativeLayout) rootView, pushConfigRecycler,
          pushSwitch, pushSwitchLayout, pushSwitchTips);
    }
    // Names only the first missing ID, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

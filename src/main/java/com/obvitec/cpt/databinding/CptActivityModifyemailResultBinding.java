/*
 * Wraps the cpt_activity_modifyemail_result layout, whose RelativeLayout root holds a title bar, a
 * state icon with name and description texts, a bottom_layout row and a back_to_home button.
 * inflate builds the tree, and bind collects the six children by id. bind throws at the first one
 * absent, so no partial binding is returned.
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

public final class CptActivityModifyemailResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores references; bind is where the presence of each view is checked.
   */
  public CptActivityModifyemailResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView backToHome, @NonNull LinearLayout bottomLayout,
      @NonNull TextView stateDesc, @NonNull ImageView stateIcon, @NonNull TextView stateName,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.bottomLayout = bottomLayout;
    this.stateDesc = stateDesc;
    this.stateIcon = stateIcon;
    this.stateName = stateName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityModifyemailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityModifyemailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching, when asked, is done by the addView that follows.
    View root = inflater.inflate(R.layout.cpt_activity_modifyemail_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityModifyemailResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so the failing one survives the break. With state_icon
      // missing, the first three lookups succeed and id ends as R.id.state_icon.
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

      // Uses the same toolbar id as the trade password binding, and is stored here as titleBar
      // too.
      id = R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is given a root of another type.
      return new CptActivityModifyemailResultBinding((RelativeLayout) rootView, backToHome,
          bottomLayout, stateDesc, stateIcon, stateName, titleBar);
    }
    // getResourceName expands the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

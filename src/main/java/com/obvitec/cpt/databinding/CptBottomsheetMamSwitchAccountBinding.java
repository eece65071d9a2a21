/*
 * Wraps the cpt_bottomsheet_mam_switch_account layout, giving fields for its LinearLayout root,
 * the rvMamSwitch RecyclerView, and the title and subtitle TextViews. inflate builds the tree and
 * delegates to bind. bind looks up each child by ID and either returns a filled binding or throws
 * with the name of the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptBottomsheetMamSwitchAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so the view under rv_mam_switch must be a RecyclerView or a subclass.
   */
  @NonNull
  public final RecyclerView rvMamSwitch;

  @NonNull
  public final TextView tvSwitchSubtitle;

  @NonNull
  public final TextView tvSwitchTitle;

  public CptBottomsheetMamSwitchAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMamSwitch, @NonNull TextView tvSwitchSubtitle,
      @NonNull TextView tvSwitchTitle) {
    this.rootView = rootView;
    this.rvMamSwitch = rvMamSwitch;
    this.tvSwitchSubtitle = tvSwitchSubtitle;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetMamSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetMamSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching is handled
    // separately below when requested.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_mam_switch_account, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetMamSwitchAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is looked up first, then the subtitle, then the title. If both text views are
    // missing, only tv_switch_subtitle is named.
    missingId: {
      id = R.id.rv_mam_switch;
      RecyclerView rvMamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvMamSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_subtitle;
      TextView tvSwitchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      // All three locals are non-null here; the root is cast to LinearLayout.
      return new CptBottomsheetMamSwitchAccountBinding((LinearLayout) rootView, rvMamSwitch,
          tvSwitchSubtitle, tvSwitchTitle);
    }
    // This runs only after a break, with id set to the last ID tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

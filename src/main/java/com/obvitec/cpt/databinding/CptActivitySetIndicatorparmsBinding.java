/*
 * Binds the cpt_activity_set_indicatorparms layout, rooted at a ConstraintLayout, to six typed
 * final child fields, one of them a TitleBar from an external library. The inflate overloads
 * create the tree and pass its root to bind. bind checks each child by ID and constructs the
 * binding only when all six are found. Otherwise a NullPointerException reports the first missing
 * ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivitySetIndicatorparmsBinding implements ViewBinding {
  /**
   * The bound tree's root, which must be a ConstraintLayout for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeTextView btnSave;

  @NonNull
  public final RecyclerView recyclerParms;

  @NonNull
  public final RelativeLayout rlBar;

  /**
   * title_bar is the only snake_case ID here; the other R.id names keep the camelCase spelling
   * they have in the layout.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPeriods;

  @NonNull
  public final TextView tvTips;

  /**
   * Assigns the seven references without checks; the annotations only state that none should be
   * null.
   */
  public CptActivitySetIndicatorparmsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeTextView btnSave, @NonNull RecyclerView recyclerParms,
      @NonNull RelativeLayout rlBar, @NonNull TitleBar titleBar, @NonNull TextView tvPeriods,
      @NonNull TextView tvTips) {
    this.rootLayout = rootLayout;
    this.btnSave = btnSave;
    this.recyclerParms = recyclerParms;
    this.rlBar = rlBar;
    this.titleBar = titleBar;
    this.tvPeriods = tvPeriods;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivitySetIndicatorparmsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySetIndicatorparmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_set_indicatorparms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySetIndicatorparmsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Any null lookup breaks out past the return, so the throw runs with id naming the view that
    // could not be found.
    missingId: {
      id = R.id.btnSave;
      ShapeTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recyclerParms;
      RecyclerView recyclerParms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParms == null) {
        break missingId;
      }

      id = R.id.rlBar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPeriods;
      TextView tvPeriods = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriods == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached after all six views resolve; the ConstraintLayout cast fails with
      // ClassCastException if the tree has a different root class.
      return new CptActivitySetIndicatorparmsBinding((ConstraintLayout) rootView, btnSave,
          recyclerParms, rlBar, titleBar, tvPeriods, tvTips);
    }
    // Example: with btnSave and recyclerParms present but rlBar absent, id is R.id.rlBar, and the
    // message ends with package:id/rlBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

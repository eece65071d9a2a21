/*
 * Keeps direct references to the views of the growth plan levels screen so callers need no
 * repeated id lookups. Both inflate methods end in bind, and bind can also be called on a view
 * tree that already exists. bind looks up nine required children in a fixed order and stops at the
 * first one that is missing, so any instance it returns has every field set.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityGrowthPlanLevelsBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts its argument to LinearLayout, so the layout's outermost element
   * must be one or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView clearFilterButton;

  @NonNull
  public final LinearLayout levelsEmptyGroup;

  @NonNull
  public final ImageView hideClaimedIcon;

  @NonNull
  public final LinearLayout hideClaimedRow;

  @NonNull
  public final LinearLayout levelChipsRow;

  @NonNull
  public final RecyclerView levelsRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView hideClaimedText;

  @NonNull
  public final TextView levelCountText;

  public CptActivityGrowthPlanLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView clearFilterButton, @NonNull LinearLayout levelsEmptyGroup,
      @NonNull ImageView hideClaimedIcon, @NonNull LinearLayout hideClaimedRow,
      @NonNull LinearLayout levelChipsRow, @NonNull RecyclerView levelsRecyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView hideClaimedText,
      @NonNull TextView levelCountText) {
    this.rootView = rootView;
    this.clearFilterButton = clearFilterButton;
    this.levelsEmptyGroup = levelsEmptyGroup;
    this.hideClaimedIcon = hideClaimedIcon;
    this.hideClaimedRow = hideClaimedRow;
    this.levelChipsRow = levelChipsRow;
    this.levelsRecyclerView = levelsRecyclerView;
    this.titleBar = titleBar;
    this.hideClaimedText = hideClaimedText;
    this.levelCountText = levelCountText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the same object as getRoot, typed as LinearLayout so callers can use layout methods
    // without a cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityGrowthPlanLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityGrowthPlanLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root. Attaching is done by hand below, so bind receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.cpt_activity_growth_plan_levels, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityGrowthPlanLevelsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labelled block therefore
    // leaves id holding the first view that was not found. Reaching the return means all nine
    // lookups succeeded.
    missingId: {
      id = R.id.btn_clear_filter;
      ShapeTextView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.group_levels_empty;
      LinearLayout levelsEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (levelsEmptyGroup == null) {
        break missingId;
      }

      id = R.id.iv_hide_claimed;
      ImageView hideClaimedIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideClaimedIcon == null) {
        break missingId;
      }

      id = R.id.row_hide_claimed;
      LinearLayout hideClaimedRow = ViewBindings.findChildViewById(rootView, id);
      if (hideClaimedRow == null) {
        break missingId;
      }

      id = R.id.row_level_chips;
      LinearLayout levelChipsRow = ViewBindings.findChildViewById(rootView, id);
      if (levelChipsRow == null) {
        break missingId;
      }

      id = R.id.rv_growth_levels;
      RecyclerView levelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hide_claimed;
      TextView hideClaimedText = ViewBindings.findChildViewById(rootView, id);
      if (hideClaimedText == null) {
        break missingId;
      }

      id = R.id.tv_level_count;
      TextView levelCountText = ViewBindings.findChildViewById(rootView, id);
      if (levelCountText == null) {
        break missingId;
      }

      return new CptActivityGrowthPlanLevelsBinding((LinearLayout) rootView, clearFilterButton,
          levelsEmptyGroup, hideClaimedIcon, hideClaimedRow, levelChipsRow, levelsRecyclerView,
          titleBar, hideClaimedText, levelCountText);
    }
    // Example: if btn_clear_filter is found but group_levels_empty is not, id still holds
    // R.id.group_levels_empty. The message then names that resource, which points at the layout
    // element to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_activity_parent_center_agent_relation_search layout: fourteen required child views
 * are held in final fields beside the LinearLayout root. They include one EditText, three
 * RecyclerViews, and several LinearLayout and ShapeLinearLayout containers. inflate builds the
 * tree and passes it to bind, which looks up the children by id in a fixed order. bind calls the
 * constructor only when all fourteen are present; otherwise it throws, naming the first absent id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterAgentRelationSearchBinding implements ViewBinding {
  /**
   * getRoot and getRootLayout also return this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etParentCenterAgentSearch;

  @NonNull
  public final ImageView ivParentCenterAgentSearchBack;

  @NonNull
  public final ImageView ivParentCenterAgentSearchClear;

  @NonNull
  public final ImageView ivParentCenterAgentSearchHistoryClear;

  @NonNull
  public final LinearLayout layoutParentCenterAgentSearchHistory;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ShapeLinearLayout llRootUpPath;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ShapeLinearLayout rowParentCenterAgentSearchInput;

  @NonNull
  public final RecyclerView rvParentCenterAgentSearchHistory;

  @NonNull
  public final RecyclerView rvParentCenterAgentSearchList;

  @NonNull
  public final RecyclerView rvParentCenterDetailUpPath;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvParentCenterAgentSearchSection;

  /**
   * Stores the fourteen views unchecked; bind performs the lookups and existence checks before
   * calling this.
   */
  public CptActivityParentCenterAgentRelationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etParentCenterAgentSearch, @NonNull ImageView ivParentCenterAgentSearchBack,
      @NonNull ImageView ivParentCenterAgentSearchClear,
      @NonNull ImageView ivParentCenterAgentSearchHistoryClear,
      @NonNull LinearLayout layoutParentCenterAgentSearchHistory, @NonNull LinearLayout llResult,
      @NonNull ShapeLinearLayout llRootUpPath, @NonNull LinearLayout llTop,
      @NonNull ShapeLinearLayout rowParentCenterAgentSearchInput,
      @NonNull RecyclerView rvParentCenterAgentSearchHistory,
      @NonNull RecyclerView rvParentCenterAgentSearchList,
      @NonNull RecyclerView rvParentCenterDetailUpPath, @NonNull TextView tvCancel,
      @NonNull TextView tvParentCenterAgentSearchSection) {
    this.rootView = rootView;
    this.etParentCenterAgentSearch = etParentCenterAgentSearch;
    this.ivParentCenterAgentSearchBack = ivParentCenterAgentSearchBack;
    this.ivParentCenterAgentSearchClear = ivParentCenterAgentSearchClear;
    this.ivParentCenterAgentSearchHistoryClear = ivParentCenterAgentSearchHistoryClear;
    this.layoutParentCenterAgentSearchHistory = layoutParentCenterAgentSearchHistory;
    this.llResult = llResult;
    this.llRootUpPath = llRootUpPath;
    this.llTop = llTop;
    this.rowParentCenterAgentSearchInput = rowParentCenterAgentSearchInput;
    this.rvParentCenterAgentSearchHistory = rvParentCenterAgentSearchHistory;
    this.rvParentCenterAgentSearchList = rvParentCenterAgentSearchList;
    this.rvParentCenterDetailUpPath = rvParentCenterDetailUpPath;
    this.tvCancel = tvCancel;
    this.tvParentCenterAgentSearchSection = tvParentCenterAgentSearchSection;
  }

  /**
   * Gives typed access to the same root that getRoot returns as a plain View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no container layout params.
   */
  @NonNull
  public static CptActivityParentCenterAgentRelationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityParentCenterAgentRelationSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches; parent only supplies layout params. The addView below does the
    // attaching, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.cpt_activity_parent_center_agent_relation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in field order, so when several are missing the error names the
   * earliest. For instance, if both tvCancel and tv_parent_center_agent_search_section are gone,
   * the message names tvCancel.
   */
  @NonNull
  public static CptActivityParentCenterAgentRelationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_parent_center_agent_search;
      // findChildViewById searches below rootView, so a view with this id elsewhere in the window
      // is not found.
      EditText etParentCenterAgentSearch = ViewBindings.findChildViewById(rootView, id);
      if (etParentCenterAgentSearch == null) {
        break missingId;
      }

      // Three ImageView lookups follow; each declared type must be the layout view's class or one
      // of its superclasses.
      id = R.id.iv_parent_center_agent_search_back;
      ImageView ivParentCenterAgentSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivParentCenterAgentSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_parent_center_agent_search_clear;
      ImageView ivParentCenterAgentSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivParentCenterAgentSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_parent_center_agent_search_history_clear;
      ImageView ivParentCenterAgentSearchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivParentCenterAgentSearchHistoryClear == null) {
        break missingId;
      }

      id = R.id.layout_parent_center_agent_search_history;
      LinearLayout layoutParentCenterAgentSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentCenterAgentSearchHistory == null) {
        break missingId;
      }

      // The ids llResult, llRootUpPath and llTop are written in camelCase in R.id, unlike the
      // other ids here; each constant name must match the layout's id exactly.
      id = R.id.llResult;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.llRootUpPath;
      // Declared as ShapeLinearLayout, so a plain LinearLayout with this id in the layout would
      // make the assignment throw ClassCastException.
      ShapeLinearLayout llRootUpPath = ViewBindings.findChildViewById(rootView, id);
      if (llRootUpPath == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.row_parent_center_agent_search_input;
      ShapeLinearLayout rowParentCenterAgentSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (rowParentCenterAgentSearchInput == null) {
        break missingId;
      }

      id = R.id.rv_parent_center_agent_search_history;
      RecyclerView rvParentCenterAgentSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvParentCenterAgentSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_parent_center_agent_search_list;
      RecyclerView rvParentCenterAgentSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvParentCenterAgentSearchList == null) {
        break missingId;
      }

      // rv_parent_center_detail_up_path is the twelfth of fourteen lookups; a layout missing it
      // reports this id, whatever the state of tvCancel and the section TextView after it.
      id = R.id.rv_parent_center_detail_up_path;
      RecyclerView rvParentCenterDetailUpPath = ViewBindings.findChildViewById(rootView, id);
      if (rvParentCenterDetailUpPath == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_agent_search_section;
      TextView tvParentCenterAgentSearchSection = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCenterAgentSearchSection == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CptActivityParentCenterAgentRelationSearchBinding((LinearLayout) rootView,
          etParentCenterAgentSearch, ivParentCenterAgentSearchBack, ivParentCenterAgentSearchClear,
          ivParentCenterAgentSearchHistoryClear, layoutParentCenterAgentSearchHistory, llResult,
          llRootUpPath, llTop, rowParentCenterAgentSearchInput, rvParentCenterAgentSearchHistory,
          rvParentCenterAgentSearchList, rvParentCenterDetailUpPath, tvCancel,
          tvParentCenterAgentSearchSection);
    }
    // Converts the int id to its resource name so the message identifies the view, for example the
    // one for R.id.tvCancel when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no binding object exists with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

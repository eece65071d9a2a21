/*
 * Wraps the cpt_popup_parent_center_agent_search_suggest layout, whose LinearLayout root holds a
 * single required RecyclerView. Both inflate overloads create the tree and delegate to bind. bind
 * returns a binding once the list view is found and throws otherwise, and getRoot returns the
 * LinearLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptPopupParentCenterAgentSearchSuggestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvParentCenterAgentSearchSuggest;

  public CptPopupParentCenterAgentSearchSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvParentCenterAgentSearchSuggest) {
    this.rootView = rootView;
    this.rvParentCenterAgentSearchSuggest = rvParentCenterAgentSearchSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupParentCenterAgentSearchSuggestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupParentCenterAgentSearchSuggestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutParams can be derived from it. attachToRoot is false so that the
    // layout root, not the parent, comes back for bind to cast to LinearLayout. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cpt_popup_parent_center_agent_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupParentCenterAgentSearchSuggestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Only one view is required, so the thrown message can name only
      // rv_parent_center_agent_search_suggest.
      id = R.id.rv_parent_center_agent_search_suggest;
      RecyclerView rvParentCenterAgentSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvParentCenterAgentSearchSuggest == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout.
      return new CptPopupParentCenterAgentSearchSuggestBinding((LinearLayout) rootView,
          rvParentCenterAgentSearchSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

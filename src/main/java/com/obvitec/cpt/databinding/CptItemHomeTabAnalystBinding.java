/*
 * Wraps the analyst tab item layout so callers get typed references to its views instead of
 * looking them up by ID. Both inflate overloads build the view tree and pass it to bind, and bind
 * can also be called on a view that was inflated elsewhere. bind resolves the tab text view and
 * returns a binding in which rootView and contentLayout are the same root layout object.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/** 首页-分析师 Tab 子 Item 绑定类 */
public final class CptItemHomeTabAnalystBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final ShapeTextView tabText;

  public CptItemHomeTabAnalystBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout contentLayout, @NonNull ShapeTextView tabText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabText = tabText;
  }

  @NonNull
  public ShapeLinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemHomeTabAnalystBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemHomeTabAnalystBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent in a separate step. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.cpt_item_home_tab_analyst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemHomeTabAnalystBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a ShapeLinearLayout; any other root type throws
    // ClassCastException.
    final ShapeLinearLayout tabRoot = (ShapeLinearLayout) rootView;
    final ShapeTextView tvTab = ViewBindings.findChildViewById(rootView, R.id.tvTab);
    if (tvTab == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvTab)));
    }

    return new CptItemHomeTabAnalystBinding(tabRoot, tabRoot, tvTab);
  }

}

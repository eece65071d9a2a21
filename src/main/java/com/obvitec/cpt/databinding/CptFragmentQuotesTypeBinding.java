/*
 * Holds typed references to the five required child views of the cpt_fragment_quotes_type layout
 * plus its LinearLayout root. inflate builds the tree and calls bind, which looks the children up
 * by id in a fixed order and builds the object only when all are found. The first missing id ends
 * the search with a NullPointerException naming it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obvitec.cpt.R;

public final class CptFragmentQuotesTypeBinding implements ViewBinding {

  /**
   * Root of the tree, cast from the view passed to bind. getRoot and getRootLayout both return it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 列表设置图标
   */
  @NonNull
  public final ImageView listSettingIcon;

  /**
   * 骨架屏布局
   */
  @NonNull
  public final FrameLayout skeletonLayout;

  /**
   * 标签页列表
   */
  @NonNull
  public final RecyclerView quotesTabRecycler;

  /**
   * 标签页布局
   */
  @NonNull
  public final LinearLayout quotesTabLayout;

  /**
   * 视图分页器
   */
  @NonNull
  public final ViewPager quotesViewPager;

  /**
   * Assigns the views unchecked; bind is what makes sure none is null.
   */
  public CptFragmentQuotesTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listSettingIcon, @NonNull FrameLayout skeletonLayout,
      @NonNull RecyclerView quotesTabRecycler, @NonNull LinearLayout quotesTabLayout,
      @NonNull ViewPager quotesViewPager) {
    this.rootView = rootView;
    this.listSettingIcon = listSettingIcon;
    this.skeletonLayout = skeletonLayout;
    this.quotesTabRecycler = quotesTabRecycler;
    this.quotesTabLayout = quotesTabLayout;
    this.quotesViewPager = quotesViewPager;
  }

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
   * Inflates without a parent, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static CptFragmentQuotesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentQuotesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. attachToRoot stays false so the layout root
    // itself comes back, and attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_quotes_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentQuotesTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw after this block, with id still holding the
    // failing id. If list_setting and rv_quotes_viewpager were both absent, list_setting would be
    // reported because it is checked first.
    missingId: {
      id = R.id.list_setting;
      ImageView listSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (listSettingIcon == null) {
        break missingId;
      }

      id = R.id.quotes_skeleton_layout;
      FrameLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.rv_quotes_tab;
      RecyclerView quotesTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quotesTabRecycler == null) {
        break missingId;
      }

      id = R.id.rv_quotes_tab_ll;
      LinearLayout quotesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (quotesTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_quotes_viewpager;
      ViewPager quotesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (quotesViewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type makes this throw
      // ClassCastException.
      return new CptFragmentQuotesTypeBinding((LinearLayout) rootView, listSettingIcon,
          skeletonLayout, quotesTabRecycler, quotesTabLayout, quotesViewPager);
    }
    // Uses the resource name of the last checked id, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cpt_fragment_quotes_item layout, including four
 * included sub-layouts that are wrapped in their own binding objects. inflate builds the tree from
 * that layout and passes it to bind. bind looks up each required child by id in a fixed order and
 * wraps each included root by calling its binding's bind as soon as that root is found. It then
 * hands everything to the constructor. The first id not found ends the lookups and raises a
 * NullPointerException naming it. The root is returned by getRoot as a View and by getRootLayout
 * as a LinearLayout.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ScrollControlledHorizontalScrollView;

/**
 * Implements ViewBinding, so getRoot gives the LinearLayout root of the item layout.
 */
public final class CptFragmentQuotesItemBinding implements ViewBinding {

  /**
   * Root of the tree. bind casts the view it receives to LinearLayout when it builds the object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the change_some id and checked first in bind, so a tree lacking it is reported
   * before any other missing view.
   */
  @NonNull
  public final DrawableTextView changeSomeText;

  /**
   * 自定义列头布局
   */
  @NonNull
  public final CptLayoutQuotesCustomColumnHeaderBinding customTypeHeader;

  /**
   * 默认列头布局
   */
  @NonNull
  public final CptLayoutNewQuotesHeaderDefaultBinding defaultTypeHeader;

  /**
   * 空数据布局
   */
  @NonNull
  public final CptLayoutRecyclerEmptyFullscreenBinding emptyLayout;

  /**
   * 列表列头布局
   */
  @NonNull
  public final CptLayoutQuotesHeaderBinding listTypeHeader;

  /**
   * 报价列头区域
   */
  @NonNull
  public final ShapeFrameLayout quotesHeader;

  /**
   * 报价列表布局
   */
  @NonNull
  public final LinearLayout quotesLayout;

  /**
   * 名称列表
   */
  @NonNull
  public final RecyclerView quotesNameRecycler;

  /**
   * 报价列表
   */
  @NonNull
  public final RecyclerView quotesRecycler;

  /**
   * 水平滚动视图
   */
  @NonNull
  public final ScrollControlledHorizontalScrollView quotesScroll;

  /**
   * 推荐列表
   */
  @NonNull
  public final RecyclerView recommendRecycler;

  /**
   * 推荐列表布局
   */
  @NonNull
  public final LinearLayout recommendRecyclerLayout;

  /**
   * 查看更多按钮
   */
  @NonNull
  public final DrawableTextView viewMoreText;

  /**
   * Stores the views and nested bindings as given, with no checks. Only bind ensures each one was
   * found under the same root.
   */
  public CptFragmentQuotesItemBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView changeSomeText,
      @NonNull CptLayoutQuotesCustomColumnHeaderBinding customTypeHeader,
      @NonNull CptLayoutNewQuotesHeaderDefaultBinding defaultTypeHeader,
      @NonNull CptLayoutRecyclerEmptyFullscreenBinding emptyLayout,
      @NonNull CptLayoutQuotesHeaderBinding listTypeHeader,
      @NonNull ShapeFrameLayout quotesHeader, @NonNull LinearLayout quotesLayout,
      @NonNull RecyclerView quotesNameRecycler, @NonNull RecyclerView quotesRecycler,
      @NonNull ScrollControlledHorizontalScrollView quotesScroll,
      @NonNull RecyclerView recommendRecycler, @NonNull LinearLayout recommendRecyclerLayout,
      @NonNull DrawableTextView viewMoreText) {
    this.rootView = rootView;
    this.changeSomeText = changeSomeText;
    this.customTypeHeader = customTypeHeader;
    this.defaultTypeHeader = defaultTypeHeader;
    this.emptyLayout = emptyLayout;
    this.listTypeHeader = listTypeHeader;
    this.quotesHeader = quotesHeader;
    this.quotesLayout = quotesLayout;
    this.quotesNameRecycler = quotesNameRecycler;
    this.quotesRecycler = quotesRecycler;
    this.quotesScroll = quotesScroll;
    this.recommendRecycler = recommendRecycler;
    this.recommendRecyclerLayout = recommendRecyclerLayout;
    this.viewMoreText = viewMoreText;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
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
   * Delegates with no parent and no attaching. The root is left for the caller to place in a
   * container, and its layout_ attributes get no parent to resolve against.
   */
  @NonNull
  public static CptFragmentQuotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentQuotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item root. A given parent only shapes
    // the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.cpt_fragment_quotes_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentQuotesItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path after the block can report which view
    // was absent.
    int id;
    // Every null lookup breaks out of this labeled block to the throw below; only a full pass
    // reaches the return. Order matters: with both quotes_recycler and view_more absent,
    // quotes_recycler is the one reported.
    missingId: {
      id = R.id.change_some;
      DrawableTextView changeSomeText = ViewBindings.findChildViewById(rootView, id);
      if (changeSomeText == null) {
        break missingId;
      }

      id = R.id.custom_type_header;
      // Included layouts are fetched as plain View because this id sits on the include's root. The
      // nested binding then reaches the views inside it.
      View customTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (customTypeHeader == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so any exception it raises leaves this
      // method before the later ids are looked at.
      CptLayoutQuotesCustomColumnHeaderBinding customTypeHeaderBinding = CptLayoutQuotesCustomColumnHeaderBinding.bind(customTypeHeader);

      id = R.id.default_type_header;
      View defaultTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (defaultTypeHeader == null) {
        break missingId;
      }
      CptLayoutNewQuotesHeaderDefaultBinding defaultTypeHeaderBinding = CptLayoutNewQuotesHeaderDefaultBinding.bind(defaultTypeHeader);

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The empty-state include is wrapped by its own binding, so its root and inner views are
      // reached through emptyLayout.
      CptLayoutRecyclerEmptyFullscreenBinding emptyLayoutBinding = CptLayoutRecyclerEmptyFullscreenBinding.bind(emptyLayout);

      id = R.id.list_type_header;
      View listTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (listTypeHeader == null) {
        break missingId;
      }
      // After this step, three header bindings exist side by side (custom, default and list), and
      // all of them are kept in fields.
      CptLayoutQuotesHeaderBinding listTypeHeaderBinding = CptLayoutQuotesHeaderBinding.bind(listTypeHeader);

      id = R.id.quotes_header;
      ShapeFrameLayout quotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (quotesHeader == null) {
        break missingId;
      }

      id = R.id.quotes_layout;
      LinearLayout quotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (quotesLayout == null) {
        break missingId;
      }

      id = R.id.quotes_name_recycler;
      RecyclerView quotesNameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quotesNameRecycler == null) {
        break missingId;
      }

      id = R.id.quotes_recycler;
      RecyclerView quotesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quotesRecycler == null) {
        break missingId;
      }

      id = R.id.quotes_scroll;
      // Like every lookup here, the result is cast to the field's type at assignment. If the
      // layout declares another class under this id, this line throws ClassCastException rather
      // than returning null.
      ScrollControlledHorizontalScrollView quotesScroll = ViewBindings.findChildViewById(rootView, id);
      if (quotesScroll == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_layout;
      LinearLayout recommendRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.view_more;
      DrawableTextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // Every view was found. The root is cast to LinearLayout, which throws ClassCastException if
      // the layout's root has another type.
      return new CptFragmentQuotesItemBinding((LinearLayout) rootView, changeSomeText,
          customTypeHeaderBinding, defaultTypeHeaderBinding, emptyLayoutBinding,
          listTypeHeaderBinding, quotesHeader, quotesLayout, quotesNameRecycler, quotesRecycler,
          quotesScroll, recommendRecycler, recommendRecyclerLayout, viewMoreText);
    }
    // Builds the message from the resource name of the id that failed. For example, it names the
    // view_more entry if that was the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the market quotes list layout in an object that holds typed references to its required
 * views, so callers reach them as fields instead of searching the tree themselves. A caller gets
 * an instance from one of the inflate methods, which inflate
 * R.layout.cpt_fragment_market_quotes_list and pass the new root to bind, or by calling bind on a
 * view tree already built from that layout. bind looks up every required id in a fixed order and
 * wraps each of the eight header column views in its own
 * CptIncludeMarketQuotesHeaderColumnBinding. It then either returns a fully populated binding or
 * throws, naming the first id it could not find. After construction the object holds no state
 * beyond its final fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ScrollControlledHorizontalScrollView;

/**
 * Every field is assigned once in the constructor and never reassigned, so one binding always
 * refers to one inflated tree; inflating the layout again needs a new binding.
 */
public final class CptFragmentMarketQuotesListBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to LinearLayout, so the layout's
   * root element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the project's ScrollControlledHorizontalScrollView, so the element under
   * market_quotes_body_scroll must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ScrollControlledHorizontalScrollView marketQuotesBodyScroll;

  @NonNull
  public final RecyclerView marketQuotesColumnsRecycler;

  @NonNull
  public final FrameLayout marketQuotesContent;

  @NonNull
  public final TextView marketQuotesEmpty;

  /**
   * The eight header column fields hold nested bindings, not views, so the children of each
   * included column are reached through that binding's own fields.
   */
  @NonNull
  public final CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn1;

  @NonNull
  public final CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn2;

  @NonNull
  public final CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn3;

  @NonNull
  public final CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn4;

  @NonNull
  public final CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn5;

  @NonNull
  public final CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn6;

  @NonNull
  public final CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn7;

  @NonNull
  public final CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn8;

  /**
   * Held as a plain View because bind only requires that a view with this id exists; its class is
   * never checked.
   */
  @NonNull
  public final View marketQuotesHeaderColumnSpacer;

  @NonNull
  public final LinearLayout marketQuotesHeaderColumns;

  @NonNull
  public final LinearLayout marketQuotesHeaderName;

  @NonNull
  public final ImageView marketQuotesHeaderNameSort;

  @NonNull
  public final LinearLayout marketQuotesHeaderRoot;

  @NonNull
  public final HorizontalScrollView marketQuotesHeaderScroll;

  @NonNull
  public final LinearLayout marketQuotesListContainer;

  @NonNull
  public final RecyclerView marketQuotesNameRecycler;

  /**
   * Stores the references exactly as passed and checks nothing itself; only bind confirms that
   * each one was found under the same root, so a direct call gets no such guarantee.
   */
  public CptFragmentMarketQuotesListBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollControlledHorizontalScrollView marketQuotesBodyScroll,
      @NonNull RecyclerView marketQuotesColumnsRecycler, @NonNull FrameLayout marketQuotesContent,
      @NonNull TextView marketQuotesEmpty,
      @NonNull CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn1,
      @NonNull CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn2,
      @NonNull CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn3,
      @NonNull CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn4,
      @NonNull CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn5,
      @NonNull CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn6,
      @NonNull CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn7,
      @NonNull CptIncludeMarketQuotesHeaderColumnBinding marketQuotesHeaderColumn8,
      @NonNull View marketQuotesHeaderColumnSpacer,
      @NonNull LinearLayout marketQuotesHeaderColumns,
      @NonNull LinearLayout marketQuotesHeaderName, @NonNull ImageView marketQuotesHeaderNameSort,
      @NonNull LinearLayout marketQuotesHeaderRoot,
      @NonNull HorizontalScrollView marketQuotesHeaderScroll,
      @NonNull LinearLayout marketQuotesListContainer,
      @NonNull RecyclerView marketQuotesNameRecycler) {
    this.rootView = rootView;
    this.marketQuotesBodyScroll = marketQuotesBodyScroll;
    this.marketQuotesColumnsRecycler = marketQuotesColumnsRecycler;
    this.marketQuotesContent = marketQuotesContent;
    this.marketQuotesEmpty = marketQuotesEmpty;
    this.marketQuotesHeaderColumn1 = marketQuotesHeaderColumn1;
    this.marketQuotesHeaderColumn2 = marketQuotesHeaderColumn2;
    this.marketQuotesHeaderColumn3 = marketQuotesHeaderColumn3;
    this.marketQuotesHeaderColumn4 = marketQuotesHeaderColumn4;
    this.marketQuotesHeaderColumn5 = marketQuotesHeaderColumn5;
    this.marketQuotesHeaderColumn6 = marketQuotesHeaderColumn6;
    this.marketQuotesHeaderColumn7 = marketQuotesHeaderColumn7;
    this.marketQuotesHeaderColumn8 = marketQuotesHeaderColumn8;
    this.marketQuotesHeaderColumnSpacer = marketQuotesHeaderColumnSpacer;
    this.marketQuotesHeaderColumns = marketQuotesHeaderColumns;
    this.marketQuotesHeaderName = marketQuotesHeaderName;
    this.marketQuotesHeaderNameSort = marketQuotesHeaderNameSort;
    this.marketQuotesHeaderRoot = marketQuotesHeaderRoot;
    this.marketQuotesHeaderScroll = marketQuotesHeaderScroll;
    this.marketQuotesListContainer = marketQuotesListContainer;
    this.marketQuotesNameRecycler = marketQuotesNameRecycler;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers can use LinearLayout
   * methods without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies ViewBinding by returning the root the binding was built from.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the returned root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static CptFragmentMarketQuotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentMarketQuotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. A non-null
    // parent still supplies LayoutParams for the root, and the inflater returns the layout's own
    // root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.cpt_fragment_market_quotes_list, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. Lookups go through ViewBindings.findChildViewById,
   * which searches only inside the children of rootView, so an id carried by rootView itself would
   * not satisfy a lookup, and a root that is not a ViewGroup finds nothing.
   */
  @NonNull
  public static CptFragmentMarketQuotesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss. If both market_quotes_content and market_quotes_empty were
    // absent, the first two lookups succeed, id is left at R.id.market_quotes_content, and only
    // that name reaches the message.
    missingId: {
      // The id is stored before each lookup, which is how the code after the block knows which
      // view failed without any extra bookkeeping.
      id = R.id.market_quotes_body_scroll;
      // The result type is inferred from the local variable, so no cast is written here; a view of
      // an incompatible class under this id fails with ClassCastException at this assignment
      // instead of taking the missing-id path.
      ScrollControlledHorizontalScrollView marketQuotesBodyScroll = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesBodyScroll == null) {
        break missingId;
      }

      id = R.id.market_quotes_columns_recycler;
      RecyclerView marketQuotesColumnsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesColumnsRecycler == null) {
        break missingId;
      }

      id = R.id.market_quotes_content;
      FrameLayout marketQuotesContent = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesContent == null) {
        break missingId;
      }

      id = R.id.market_quotes_empty;
      TextView marketQuotesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesEmpty == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_column_1;
      View marketQuotesHeaderColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumn1 == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind, which builds that binding from this
      // subtree; the null check above means the nested bind never receives null.
      CptIncludeMarketQuotesHeaderColumnBinding binding_marketQuotesHeaderColumn1 = CptIncludeMarketQuotesHeaderColumnBinding.bind(marketQuotesHeaderColumn1);

      id = R.id.market_quotes_header_column_2;
      View marketQuotesHeaderColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumn2 == null) {
        break missingId;
      }
      CptIncludeMarketQuotesHeaderColumnBinding binding_marketQuotesHeaderColumn2 = CptIncludeMarketQuotesHeaderColumnBinding.bind(marketQuotesHeaderColumn2);

      id = R.id.market_quotes_header_column_3;
      View marketQuotesHeaderColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumn3 == null) {
        break missingId;
      }
      CptIncludeMarketQuotesHeaderColumnBinding binding_marketQuotesHeaderColumn3 = CptIncludeMarketQuotesHeaderColumnBinding.bind(marketQuotesHeaderColumn3);

      id = R.id.market_quotes_header_column_4;
      View marketQuotesHeaderColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumn4 == null) {
        break missingId;
      }
      CptIncludeMarketQuotesHeaderColumnBinding binding_marketQuotesHeaderColumn4 = CptIncludeMarketQuotesHeaderColumnBinding.bind(marketQuotesHeaderColumn4);

      id = R.id.market_quotes_header_column_5;
      View marketQuotesHeaderColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumn5 == null) {
        break missingId;
      }
      CptIncludeMarketQuotesHeaderColumnBinding binding_marketQuotesHeaderColumn5 = CptIncludeMarketQuotesHeaderColumnBinding.bind(marketQuotesHeaderColumn5);

      id = R.id.market_quotes_header_column_6;
      View marketQuotesHeaderColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumn6 == null) {
        break missingId;
      }
      CptIncludeMarketQuotesHeaderColumnBinding binding_marketQuotesHeaderColumn6 = CptIncludeMarketQuotesHeaderColumnBinding.bind(marketQuotesHeaderColumn6);

      id = R.id.market_quotes_header_column_7;
      View marketQuotesHeaderColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumn7 == null) {
        break missingId;
      }
      CptIncludeMarketQuotesHeaderColumnBinding binding_marketQuotesHeaderColumn7 = CptIncludeMarketQuotesHeaderColumnBinding.bind(marketQuotesHeaderColumn7);

      id = R.id.market_quotes_header_column_8;
      View marketQuotesHeaderColumn8 = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumn8 == null) {
        break missingId;
      }
      CptIncludeMarketQuotesHeaderColumnBinding binding_marketQuotesHeaderColumn8 = CptIncludeMarketQuotesHeaderColumnBinding.bind(marketQuotesHeaderColumn8);

      // Any view class passes this lookup, since the spacer is kept as a plain View.
      id = R.id.market_quotes_header_column_spacer;
      View marketQuotesHeaderColumnSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumnSpacer == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_columns;
      LinearLayout marketQuotesHeaderColumns = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderColumns == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_name;
      LinearLayout marketQuotesHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderName == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_name_sort;
      ImageView marketQuotesHeaderNameSort = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderNameSort == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_root;
      LinearLayout marketQuotesHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderRoot == null) {
        break missingId;
      }

      id = R.id.market_quotes_header_scroll;
      HorizontalScrollView marketQuotesHeaderScroll = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesHeaderScroll == null) {
        break missingId;
      }

      id = R.id.market_quotes_list_container;
      LinearLayout marketQuotesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesListContainer == null) {
        break missingId;
      }

      id = R.id.market_quotes_name_recycler;
      RecyclerView marketQuotesNameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (marketQuotesNameRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new CptFragmentMarketQuotesListBinding((LinearLayout) rootView,
          marketQuotesBodyScroll, marketQuotesColumnsRecycler, marketQuotesContent,
          marketQuotesEmpty, binding_marketQuotesHeaderColumn1, binding_marketQuotesHeaderColumn2,
          binding_marketQuotesHeaderColumn3, binding_marketQuotesHeaderColumn4,
          binding_marketQuotesHeaderColumn5, binding_marketQuotesHeaderColumn6,
          binding_marketQuotesHeaderColumn7, binding_marketQuotesHeaderColumn8,
          marketQuotesHeaderColumnSpacer, marketQuotesHeaderColumns, marketQuotesHeaderName,
          marketQuotesHeaderNameSort, marketQuotesHeaderRoot, marketQuotesHeaderScroll,
          marketQuotesListContainer, marketQuotesNameRecycler);
    }
    // getResourceName gives the full name in package:type/entry form, which identifies the view in
    // the message more clearly than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means inflate and bind never hand out a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

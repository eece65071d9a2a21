/*
 * Binds a quotes header that has a fixed name cell and eight numbered columns inside a horizontal
 * scroll area. The inflate overloads create the view tree from the layout resource and hand its
 * root to bind. bind looks up twenty-nine child views by id: for each column 1 to 8 a header
 * TextView, its wrapping LinearLayout and a sort ImageView, then the container LinearLayout, the
 * HorizontalScrollView and the name cell's three views. The constructor is called only when every
 * lookup succeeds, so an instance from bind never holds a null field, and a missing id aborts with
 * a NullPointerException naming that resource.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * For each number n from 1 to 8, the fields columnNHeader, columnNLayout and columnNSortIcon come
 * from the ids column_n, column_n_layout and column_n_sort_icon.
 */
public final class CptLayoutQuotesCustomColumnHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView column1Header;

  @NonNull
  public final LinearLayout column1Layout;

  @NonNull
  public final ImageView column1SortIcon;

  @NonNull
  public final TextView column2Header;

  @NonNull
  public final LinearLayout column2Layout;

  @NonNull
  public final ImageView column2SortIcon;

  @NonNull
  public final TextView column3Header;

  @NonNull
  public final LinearLayout column3Layout;

  @NonNull
  public final ImageView column3SortIcon;

  @NonNull
  public final TextView column4Header;

  @NonNull
  public final LinearLayout column4Layout;

  @NonNull
  public final ImageView column4SortIcon;

  @NonNull
  public final TextView column5Header;

  @NonNull
  public final LinearLayout column5Layout;

  @NonNull
  public final ImageView column5SortIcon;

  @NonNull
  public final TextView column6Header;

  @NonNull
  public final LinearLayout column6Layout;

  @NonNull
  public final ImageView column6SortIcon;

  @NonNull
  public final TextView column7Header;

  @NonNull
  public final LinearLayout column7Layout;

  @NonNull
  public final ImageView column7SortIcon;

  @NonNull
  public final TextView column8Header;

  @NonNull
  public final LinearLayout column8Layout;

  @NonNull
  public final ImageView column8SortIcon;

  @NonNull
  public final LinearLayout customColumnLayout;

  @NonNull
  public final HorizontalScrollView customColumnScroll;

  @NonNull
  public final TextView customNameHeader;

  @NonNull
  public final LinearLayout customNameHeaderLayout;

  @NonNull
  public final ImageView customNameSortIcon;

  /**
   * Takes the thirty views in the order bind passes them: rootView first, then each column's
   * header, layout and sort icon for 1 through 8, then the container, the scroll view and the name
   * cell views. It stores them without checks.
   */
  public CptLayoutQuotesCustomColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView column1Header, @NonNull LinearLayout column1Layout,
      @NonNull ImageView column1SortIcon, @NonNull TextView column2Header,
      @NonNull LinearLayout column2Layout, @NonNull ImageView column2SortIcon,
      @NonNull TextView column3Header, @NonNull LinearLayout column3Layout,
      @NonNull ImageView column3SortIcon, @NonNull TextView column4Header,
      @NonNull LinearLayout column4Layout, @NonNull ImageView column4SortIcon,
      @NonNull TextView column5Header, @NonNull LinearLayout column5Layout,
      @NonNull ImageView column5SortIcon, @NonNull TextView column6Header,
      @NonNull LinearLayout column6Layout, @NonNull ImageView column6SortIcon,
      @NonNull TextView column7Header, @NonNull LinearLayout column7Layout,
      @NonNull ImageView column7SortIcon, @NonNull TextView column8Header,
      @NonNull LinearLayout column8Layout, @NonNull ImageView column8SortIcon,
      @NonNull LinearLayout customColumnLayout, @NonNull HorizontalScrollView customColumnScroll,
      @NonNull TextView customNameHeader, @NonNull LinearLayout customNameHeaderLayout,
      @NonNull ImageView customNameSortIcon) {
    this.rootView = rootView;
    this.column1Header = column1Header;
    this.column1Layout = column1Layout;
    this.column1SortIcon = column1SortIcon;
    this.column2Header = column2Header;
    this.column2Layout = column2Layout;
    this.column2SortIcon = column2SortIcon;
    this.column3Header = column3Header;
    this.column3Layout = column3Layout;
    this.column3SortIcon = column3SortIcon;
    this.column4Header = column4Header;
    this.column4Layout = column4Layout;
    this.column4SortIcon = column4SortIcon;
    this.column5Header = column5Header;
    this.column5Layout = column5Layout;
    this.column5SortIcon = column5SortIcon;
    this.column6Header = column6Header;
    this.column6Layout = column6Layout;
    this.column6SortIcon = column6SortIcon;
    this.column7Header = column7Header;
    this.column7Layout = column7Layout;
    this.column7SortIcon = column7SortIcon;
    this.column8Header = column8Header;
    this.column8Layout = column8Layout;
    this.column8SortIcon = column8SortIcon;
    this.customColumnLayout = customColumnLayout;
    this.customColumnScroll = customColumnScroll;
    this.customNameHeader = customNameHeader;
    this.customNameHeaderLayout = customNameHeaderLayout;
    this.customNameSortIcon = customNameSortIcon;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers need no cast.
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

  @NonNull
  public static CptLayoutQuotesCustomColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; attaching it is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutQuotesCustomColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attach is false so the call
    // returns the inflated root, which bind expects, rather than parent.
    View root = inflater.inflate(R.layout.cpt_layout_quotes_custom_column_header, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the root is added as the last child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutQuotesCustomColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block; the constructor call is skipped and id
    // still holds the id that was not found, which the code after the block reports.
    missingId: {
      // Lookups run column by column, header then layout then sort icon, and stop at the first
      // miss; for example, if only column_5_sort_icon is absent, the twelve views of columns 1 to
      // 4 and the first two of column 5 are found, and the fifteenth lookup breaks out.
      id = R.id.column_1;
      TextView column1Header = ViewBindings.findChildViewById(rootView, id);
      if (column1Header == null) {
        break missingId;
      }

      id = R.id.column_1_layout;
      LinearLayout column1Layout = ViewBindings.findChildViewById(rootView, id);
      if (column1Layout == null) {
        break missingId;
      }

      id = R.id.column_1_sort_icon;
      ImageView column1SortIcon = ViewBindings.findChildViewById(rootView, id);
      if (column1SortIcon == null) {
        break missingId;
      }

      // Each column adds three lookups, so the header of column n is lookup 3n−2; for column 2
      // that is lookup 4, the one below.
      id = R.id.column_2;
      TextView column2Header = ViewBindings.findChildViewById(rootView, id);
      if (column2Header == null) {
        break missingId;
      }

      id = R.id.column_2_layout;
      LinearLayout column2Layout = ViewBindings.findChildViewById(rootView, id);
      if (column2Layout == null) {
        break missingId;
      }

      id = R.id.column_2_sort_icon;
      ImageView column2SortIcon = ViewBindings.findChildViewById(rootView, id);
      if (column2SortIcon == null) {
        break missingId;
      }

      id = R.id.column_3;
      TextView column3Header = ViewBindings.findChildViewById(rootView, id);
      if (column3Header == null) {
        break missingId;
      }

      id = R.id.column_3_layout;
      LinearLayout column3Layout = ViewBindings.findChildViewById(rootView, id);
      if (column3Layout == null) {
        break missingId;
      }

      id = R.id.column_3_sort_icon;
      ImageView column3SortIcon = ViewBindings.findChildViewById(rootView, id);
      if (column3SortIcon == null) {
        break missingId;
      }

      id = R.id.column_4;
      TextView column4Header = ViewBindings.findChildViewById(rootView, id);
      if (column4Header == null) {
        break missingId;
      }

      id = R.id.column_4_layout;
      LinearLayout column4Layout = ViewBindings.findChildViewById(rootView, id);
      if (column4Layout == null) {
        break missingId;
      }

      id = R.id.column_4_sort_icon;
      ImageView column4SortIcon = ViewBindings.findChildViewById(rootView, id);
      if (column4SortIcon == null) {
        break missingId;
      }

      id = R.id.column_5;
      TextView column5Header = ViewBindings.findChildViewById(rootView, id);
      if (column5Header == null) {
        break missingId;
      }

      id = R.id.column_5_layout;
      LinearLayout column5Layout = ViewBindings.findChildViewById(rootView, id);
      if (column5Layout == null) {
        break missingId;
      }

      id = R.id.column_5_sort_icon;
      ImageView column5SortIcon = ViewBindings.findChildViewById(rootView, id);
      if (column5SortIcon == null) {
        break missingId;
      }

      id = R.id.column_6;
      TextView column6Header = ViewBindings.findChildViewById(rootView, id);
      if (column6Header == null) {
        break missingId;
      }

      id = R.id.column_6_layout;
      LinearLayout column6Layout = ViewBindings.findChildViewById(rootView, id);
      if (column6Layout == null) {
        break missingId;
      }

      id = R.id.column_6_sort_icon;
      ImageView column6SortIcon = ViewBindings.findChildViewById(rootView, id);
      if (column6SortIcon == null) {
        break missingId;
      }

      id = R.id.column_7;
      TextView column7Header = ViewBindings.findChildViewById(rootView, id);
      if (column7Header == null) {
        break missingId;
      }

      id = R.id.column_7_layout;
      LinearLayout column7Layout = ViewBindings.findChildViewById(rootView, id);
      if (column7Layout == null) {
        break missingId;
      }

      id = R.id.column_7_sort_icon;
      ImageView column7SortIcon = ViewBindings.findChildViewById(rootView, id);
      if (column7SortIcon == null) {
        break missingId;
      }

      id = R.id.column_8;
      TextView column8Header = ViewBindings.findChildViewById(rootView, id);
      if (column8Header == null) {
        break missingId;
      }

      id = R.id.column_8_layout;
      LinearLayout column8Layout = ViewBindings.findChildViewById(rootView, id);
      if (column8Layout == null) {
        break missingId;
      }

      id = R.id.column_8_sort_icon;
      ImageView column8SortIcon = ViewBindings.findChildViewById(rootView, id);
      if (column8SortIcon == null) {
        break missingId;
      }

      // The five shared views come after all 24 column views, so a missing column view is always
      // reported before any problem with these.
      id = R.id.custom_column_layout;
      LinearLayout customColumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (customColumnLayout == null) {
        break missingId;
      }

      id = R.id.custom_column_scroll;
      // The assignment target sets the cast; a view with this id that is not a
      // HorizontalScrollView throws ClassCastException here instead of the missing-view error.
      HorizontalScrollView customColumnScroll = ViewBindings.findChildViewById(rootView, id);
      if (customColumnScroll == null) {
        break missingId;
      }

      id = R.id.custom_name_header;
      TextView customNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (customNameHeader == null) {
        break missingId;
      }

      id = R.id.custom_name_header_layout;
      LinearLayout customNameHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (customNameHeaderLayout == null) {
        break missingId;
      }

      id = R.id.custom_name_sort_icon;
      ImageView customNameSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (customNameSortIcon == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; another root type fails here with
      // ClassCastException even when all twenty-nine lookups succeeded.
      return new CptLayoutQuotesCustomColumnHeaderBinding((LinearLayout) rootView, column1Header,
          column1Layout, column1SortIcon, column2Header, column2Layout, column2SortIcon,
          column3Header, column3Layout, column3SortIcon, column4Header, column4Layout,
          column4SortIcon, column5Header, column5Layout, column5SortIcon, column6Header,
          column6Layout, column6SortIcon, column7Header, column7Layout, column7SortIcon,
          column8Header, column8Layout, column8SortIcon, customColumnLayout, customColumnScroll,
          customNameHeader, customNameHeaderLayout, customNameSortIcon);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the fixed message; bind never returns null, so a missing view always ends in this
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

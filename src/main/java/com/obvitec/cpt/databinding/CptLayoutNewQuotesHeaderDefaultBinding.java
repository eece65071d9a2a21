/*
 * Gives typed access to the views of the default quotes list header, a LinearLayout root holding
 * name, latest price, rose and trend cells. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up eleven child views in a fixed order and builds the
 * instance only when all were found. The name, latest price and rose cells each have a text view,
 * a wrapping LinearLayout and a sort ImageView, while the trend cell has only a text view and its
 * layout. The latest price and rose text views are typed as DrawableTextView, the other two as
 * plain TextView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptLayoutNewQuotesHeaderDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawableTextView latestPriceHeader;

  @NonNull
  public final LinearLayout latestPriceHeaderLayout;

  @NonNull
  public final ImageView latestPriceSortIcon;

  @NonNull
  public final TextView nameHeader;

  @NonNull
  public final LinearLayout nameHeaderLayout;

  @NonNull
  public final ImageView nameSortIcon;

  @NonNull
  public final DrawableTextView roseHeader;

  @NonNull
  public final LinearLayout roseHeaderLayout;

  @NonNull
  public final ImageView roseSortIcon;

  @NonNull
  public final TextView trendHeader;

  @NonNull
  public final LinearLayout trendHeaderLayout;

  /**
   * Assigns the views without any check; only bind makes sure they come from one inflated tree and
   * are non-null.
   */
  public CptLayoutNewQuotesHeaderDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView latestPriceHeader, @NonNull LinearLayout latestPriceHeaderLayout,
      @NonNull ImageView latestPriceSortIcon, @NonNull TextView nameHeader,
      @NonNull LinearLayout nameHeaderLayout, @NonNull ImageView nameSortIcon,
      @NonNull DrawableTextView roseHeader, @NonNull LinearLayout roseHeaderLayout,
      @NonNull ImageView roseSortIcon, @NonNull TextView trendHeader,
      @NonNull LinearLayout trendHeaderLayout) {
    this.rootView = rootView;
    this.latestPriceHeader = latestPriceHeader;
    this.latestPriceHeaderLayout = latestPriceHeaderLayout;
    this.latestPriceSortIcon = latestPriceSortIcon;
    this.nameHeader = nameHeader;
    this.nameHeaderLayout = nameHeaderLayout;
    this.nameSortIcon = nameSortIcon;
    this.roseHeader = roseHeader;
    this.roseHeaderLayout = roseHeaderLayout;
    this.roseSortIcon = roseSortIcon;
    this.trendHeader = trendHeader;
    this.trendHeaderLayout = trendHeaderLayout;
  }

  /**
   * Returns the same object as getRoot but typed as LinearLayout, so callers can use LinearLayout
   * methods without a cast.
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
  public static CptLayoutNewQuotesHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; adding it to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutNewQuotesHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params; with attach set to false it returns
    // the inflated root instead of parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.cpt_layout_new_quotes_header_default, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutNewQuotesHeaderDefaultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block, so the constructor call is skipped and
    // control falls to the exception below with id set to the failing id.
    missingId: {
      id = R.id.default_lastest_price_header;
      // The lookup result is typed by the assignment target, so a view with this id that is not a
      // DrawableTextView fails with ClassCastException rather than the missing-view error.
      DrawableTextView latestPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (latestPriceHeader == null) {
        break missingId;
      }

      id = R.id.default_lastest_price_header_layout;
      LinearLayout latestPriceHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (latestPriceHeaderLayout == null) {
        break missingId;
      }

      id = R.id.default_lastest_price_sort_icon;
      ImageView latestPriceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (latestPriceSortIcon == null) {
        break missingId;
      }

      id = R.id.default_name_header;
      TextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.default_name_header_layout;
      LinearLayout nameHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderLayout == null) {
        break missingId;
      }

      id = R.id.default_name_sort_icon;
      ImageView nameSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameSortIcon == null) {
        break missingId;
      }

      id = R.id.default_rose_header;
      DrawableTextView roseHeader = ViewBindings.findChildViewById(rootView, id);
      if (roseHeader == null) {
        break missingId;
      }

      id = R.id.default_rose_header_layout;
      LinearLayout roseHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (roseHeaderLayout == null) {
        break missingId;
      }

      id = R.id.default_rose_sort_icon;
      ImageView roseSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (roseSortIcon == null) {
        break missingId;
      }

      id = R.id.default_trend_header;
      TextView trendHeader = ViewBindings.findChildViewById(rootView, id);
      if (trendHeader == null) {
        break missingId;
      }

      id = R.id.default_trend_header_layout;
      LinearLayout trendHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendHeaderLayout == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; for example, a FrameLayout root that contains all
      // eleven ids would pass every lookup and then fail here with ClassCastException.
      return new CptLayoutNewQuotesHeaderDefaultBinding((LinearLayout) rootView, latestPriceHeader,
          latestPriceHeaderLayout, latestPriceSortIcon, nameHeader, nameHeaderLayout, nameSortIcon,
          roseHeader, roseHeaderLayout, roseSortIcon, trendHeader, trendHeaderLayout);
    }
    // Lookups run in a fixed order, so only the first absent view is reported; if both trend views
    // were missing, the message names default_trend_header and not its layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_activity_withdraw_channels layout: a LinearLayout root with four required
 * children, a ShapeLinearLayout, a TitleBar, a ViewPager and a RecyclerView. inflate inflates the
 * layout and passes the root to bind, which finds the children by id, throws on the first one
 * missing, and otherwise builds an object whose final fields just hold those references.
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
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityWithdrawChannelsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout currencyMore;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView withdrawPaymentWayRecycler;

  /**
   * Stores the references without checks; bind passes them in the same order the fields are
   * declared.
   */
  public CptActivityWithdrawChannelsBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShapeLinearLayout currencyMore, @NonNull TitleBar toolbar,
      @NonNull ViewPager viewPager, @NonNull RecyclerView withdrawPaymentWayRecycler) {
    this.rootLayout = rootLayout;
    this.currencyMore = currencyMore;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.withdrawPaymentWayRecycler = withdrawPaymentWayRecycler;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityWithdrawChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with addView after
   * inflating with attaching turned off.
   */
  @NonNull
  public static CptActivityWithdrawChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_withdraw_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityWithdrawChannelsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    // Ids are tried as currency_more, toolbar, view_pager, then withdraw_payment_way_recycler; the
    // exception names the first of these that is absent.
    missingId: {
      id = R.id.currency_more;
      ShapeLinearLayout currencyMore = ViewBindings.findChildViewById(rootView, id);
      if (currencyMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The withdraw layout's binding looks up this same id, but each lookup searches only under
      // the root it is given, so each binding finds the copy in its own tree.
      id = R.id.withdraw_payment_way_recycler;
      RecyclerView withdrawPaymentWayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPaymentWayRecycler == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout gives ClassCastException, not the missing-view error.
      return new CptActivityWithdrawChannelsBinding((LinearLayout) rootView, currencyMore, toolbar,
          viewPager, withdrawPaymentWayRecycler);
    }
    // Expands the id from the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

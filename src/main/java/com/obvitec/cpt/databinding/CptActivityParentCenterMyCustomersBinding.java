/*
 * Binds the cpt_activity_parent_center_my_customers layout and exposes its LinearLayout root, an
 * ImageView, a RecyclerView, a title bar and a ViewPager2 as final fields. inflate creates the
 * layout and defers to bind. bind looks up the four children by id and builds the binding only
 * when all of them are present.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

/**
 *ParentCenterMyCustomers的布局显示界面
 */
public final class CptActivityParentCenterMyCustomersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Filled from the view whose id is ivFiltter, not from an id matching the field name, so an
   * absent view is reported under ivFiltter.
   */
  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView rvMyCustomersTabs;

  @NonNull
  public final TitleBar titleBarMyCustomers;

  @NonNull
  public final ViewPager2 vpMyCustomers;

  public CptActivityParentCenterMyCustomersBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView filterIcon, @NonNull RecyclerView rvMyCustomersTabs,
      @NonNull TitleBar titleBarMyCustomers, @NonNull ViewPager2 vpMyCustomers) {
    this.rootLayout = rootLayout;
    this.filterIcon = filterIcon;
    this.rvMyCustomersTabs = rvMyCustomersTabs;
    this.titleBarMyCustomers = titleBarMyCustomers;
    this.vpMyCustomers = vpMyCustomers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityParentCenterMyCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityParentCenterMyCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attaching, if asked for, comes
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_parent_center_my_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityParentCenterMyCustomersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The first failed lookup breaks out with id set to that view's id; because ivFiltter is tried
    // first, a root lacking it reports that name even when the other three are also absent.
    missingId: {
      id = R.id.ivFiltter;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.rv_my_customers_tabs;
      RecyclerView rvMyCustomersTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCustomersTabs == null) {
        break missingId;
      }

      id = R.id.title_bar_my_customers;
      TitleBar titleBarMyCustomers = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMyCustomers == null) {
        break missingId;
      }

      id = R.id.vp_my_customers;
      ViewPager2 vpMyCustomers = ViewBindings.findChildViewById(rootView, id);
      if (vpMyCustomers == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of the
      // wrong type that also lacks a child reports the absent child first.
      return new CptActivityParentCenterMyCustomersBinding((LinearLayout) rootView, filterIcon,
          rvMyCustomersTabs, titleBarMyCustomers, vpMyCustomers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

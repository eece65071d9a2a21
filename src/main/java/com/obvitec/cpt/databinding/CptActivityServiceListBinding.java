/*
 * Maps the cpt_activity_service_list layout onto typed final fields, with a LinearLayout as root
 * and nine required children. inflate creates the tree, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves the children in a fixed sequence and builds the binding
 * only when all nine exist; the first one missing stops the sequence and is reported by name.
 * getRoot returns the root for display.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityServiceListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Two separate RecyclerView fields, resolved from common_cunf_recycler and
   * service_home_recycler, so each refers to its own list view.
   */
  @NonNull
  public final RecyclerView commonCunfRecycler;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView editHomeView;

  /**
   * ivBack and ivCustomer are both AppCompatImageView, found under iv_back and iv_customer
   * respectively.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCustomer;

  @NonNull
  public final RecyclerView serviceHomeRecycler;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view reference as given; nothing here checks for null, so callers outside bind
   * must supply every view.
   */
  public CptActivityServiceListBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView arrowIcon, @NonNull RecyclerView commonCunfRecycler,
      @NonNull TextView done, @NonNull ImageView editHomeView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCustomer, @NonNull RecyclerView serviceHomeRecycler,
      @NonNull Toolbar tbTitle, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowIcon;
    this.commonCunfRecycler = commonCunfRecycler;
    this.done = done;
    this.editHomeView = editHomeView;
    this.ivBack = ivBack;
    this.ivCustomer = ivCustomer;
    this.serviceHomeRecycler = serviceHomeRecycler;
    this.tbTitle = tbTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is used only for layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.cpt_activity_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityServiceListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and falls to the throw; id keeps the
    // last ID tried, which is the one not found.
    missingId: {
      id = R.id.arrow_icon;
      // arrow_icon is checked first, so if it is missing it is the ID reported, whatever else is
      // also absent.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.common_cunf_recycler;
      RecyclerView commonCunfRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonCunfRecycler == null) {
        break missingId;
      }

      id = R.id.done;
      // This lookup's ID is named done; the view must be a TextView or a subclass, or the generic
      // cast throws ClassCastException.
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit_home_view;
      ImageView editHomeView = ViewBindings.findChildViewById(rootView, id);
      if (editHomeView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      AppCompatImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.service_home_recycler;
      RecyclerView serviceHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (serviceHomeRecycler == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. Arguments follow the constructor's order; the
      // two RecyclerViews and two AppCompatImageViews share types, so swapping them would still
      // compile.
      return new CptActivityServiceListBinding((LinearLayout) rootView, arrowIcon,
          commonCunfRecycler, done, editHomeView, ivBack, ivCustomer, serviceHomeRecycler, tbTitle,
          tvTitle);
    }
    // Example: if arrow_icon and common_cunf_recycler resolve but done does not, id is R.id.done,
    // and the message ends with the package:id/done resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dark mode selection layout: inflate builds it from
 * R.layout.cpt_activity_select_darkmode, and bind finds three required children and stores them
 * with the LinearLayout root in final fields, or throws naming the first absent id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptActivitySelectDarkmodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView darkmodeRecycler;

  @NonNull
  public final DrawableTextView darkmodeTips;

  /**
   * llDarkmodeTips is looked up separately from darkmodeTips, so both ids must exist in the tree
   * whatever their nesting.
   */
  @NonNull
  public final ShapeLinearLayout llDarkmodeTips;

  public CptActivitySelectDarkmodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView darkmodeRecycler, @NonNull DrawableTextView darkmodeTips,
      @NonNull ShapeLinearLayout llDarkmodeTips) {
    this.rootView = rootView;
    this.darkmodeRecycler = darkmodeRecycler;
    this.darkmodeTips = darkmodeTips;
    this.llDarkmodeTips = llDarkmodeTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptActivitySelectDarkmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySelectDarkmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout's root; addView is then called on
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_select_darkmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySelectDarkmodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id at the failed lookup and skips construction.
    missingId: {
      id = R.id.darkmode_recycler;
      // Searches below rootView; if rootView is not a ViewGroup it has no children, and this first
      // lookup fails.
      RecyclerView darkmodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeRecycler == null) {
        break missingId;
      }

      id = R.id.darkmode_tips;
      DrawableTextView darkmodeTips = ViewBindings.findChildViewById(rootView, id);
      if (darkmodeTips == null) {
        break missingId;
      }

      id = R.id.ll_darkmode_tips;
      ShapeLinearLayout llDarkmodeTips = ViewBindings.findChildViewById(rootView, id);
      if (llDarkmodeTips == null) {
        break missingId;
      }

      // Casting the root happens only after all three lookups succeed.
      return new CptActivitySelectDarkmodeBinding((LinearLayout) rootView, darkmodeRecycler,
          darkmodeTips, llDarkmodeTips);
    }
    // Only the first absent id is named; the lookups after it were never performed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_activity_edit_quotes_column layout, rooted at a LinearLayout, to eight typed
 * children. These are two MeasureHeightRecyclerViews from this app's widget package, a Toolbar,
 * two AppCompatButtons, an AppCompatImageView, a nested LinearLayout and a TextView. Callers
 * inflate through either inflate overload or call bind on an existing root. bind checks each child
 * ID in sequence and throws at the first that is absent, so a returned binding always has all
 * eight fields set.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public final class CptActivityEditQuotesColumnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from the root LinearLayout; the two are held in separate fields.
   */
  @NonNull
  public final LinearLayout btnKycLayout;

  /**
   * Typed as the app's MeasureHeightRecyclerView, so the view with ID include_recycler must be
   * that class or bind fails on the assignment.
   */
  @NonNull
  public final MeasureHeightRecyclerView includeRecycler;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MeasureHeightRecyclerView notIncludeRecycler;

  @NonNull
  public final Toolbar tbTitle;

  /**
   * Typed AppCompatButton, so the view under tv_default must be that type for bind to succeed.
   */
  @NonNull
  public final AppCompatButton tvDefault;

  @NonNull
  public final AppCompatButton tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references as passed; only bind checks them for null first.
   */
  public CptActivityEditQuotesColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnKycLayout, @NonNull MeasureHeightRecyclerView includeRecycler,
      @NonNull AppCompatImageView ivBack, @NonNull MeasureHeightRecyclerView notIncludeRecycler,
      @NonNull Toolbar tbTitle, @NonNull AppCompatButton tvDefault,
      @NonNull AppCompatButton tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKycLayout = btnKycLayout;
    this.includeRecycler = includeRecycler;
    this.ivBack = ivBack;
    this.notIncludeRecycler = notIncludeRecycler;
    this.tbTitle = tbTitle;
    this.tvDefault = tvDefault;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityEditQuotesColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityEditQuotesColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.cpt_activity_edit_quotes_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityEditQuotesColumnBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and throws with that view's ID name.
    int id;
    missingId: {
      id = R.id.btn_kyc_layout;
      LinearLayout btnKycLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnKycLayout == null) {
        break missingId;
      }

      // Lookups follow field order, so if include_recycler and not_include_recycler are both
      // missing, include_recycler is the one reported.
      id = R.id.include_recycler;
      MeasureHeightRecyclerView includeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycler == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.not_include_recycler;
      MeasureHeightRecyclerView notIncludeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notIncludeRecycler == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_default;
      AppCompatButton tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires the root to be a LinearLayout.
      return new CptActivityEditQuotesColumnBinding((LinearLayout) rootView, btnKycLayout,
          includeRecycler, ivBack, notIncludeRecycler, tbTitle, tvDefault, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; for example, it names tv_save when every view before it in
    // the sequence was found but tv_save was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

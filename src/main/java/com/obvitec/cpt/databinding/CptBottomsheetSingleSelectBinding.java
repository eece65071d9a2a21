/*
 * Wraps the single-select bottom sheet layout in typed fields: inflate builds the view tree from
 * R.layout.cpt_bottomsheet_single_select and passes its root to bind, which finds the list
 * container and the title by id and hands them with the root to the constructor. An instance
 * exists only once bind has found both views, so callers can use the fields and getRoot without
 * further lookups or null checks.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptBottomsheetSingleSelectBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llSsList;

  @NonNull
  public final TextView tvSsTitle;

  public CptBottomsheetSingleSelectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llSsList, @NonNull TextView tvSsTitle) {
    this.rootView = rootView;
    this.llSsList = llSsList;
    this.tvSsTitle = tvSsTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout params while
    // keeping the inflated layout root as the returned view; attachToParent true with a null
    // parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetSingleSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it;
    // reaching the return means both views exist.
    missingId: {
      id = R.id.ll_ss_list;
      LinearLayout llSsList = ViewBindings.findChildViewById(rootView, id);
      if (llSsList == null) {
        break missingId;
      }

      id = R.id.tv_ss_title;
      TextView tvSsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSsTitle == null) {
        break missingId;
      }

      return new CptBottomsheetSingleSelectBinding((ShapeLinearLayout) rootView, llSsList,
          tvSsTitle);
    }
    // The full resource name, in package:type/entry form, for example ending in id/tv_ss_title
    // when only the title was absent, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the cpt_popup_choose_ordertype layout: a ShapeLinearLayout root with a
 * close ImageView, a subtitle TextView, a title TextView and a RecyclerView stored as
 * popupRecycler. inflate builds the tree and calls bind, which finds the four children by ID in a
 * fixed order and throws on the first one missing. Only when all four are found does it build the
 * binding.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptPopupChooseOrdertypeBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView popupRecycler;

  /**
   * The parameter order matches the lookup order in bind; in both, the subtitle comes before the
   * title.
   */
  public CptPopupChooseOrdertypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetSubtitle,
      @NonNull TextView bottomSheetTitle, @NonNull RecyclerView popupRecycler) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.popupRecycler = popupRecycler;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupChooseOrdertypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupChooseOrdertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached gives the root the parent's layout params; the
    // addView that follows is what attaches it, and it dereferences parent.
    View root = inflater.inflate(R.layout.cpt_popup_choose_ordertype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupChooseOrdertypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      // The subtitle is checked before the title, so if both are missing the error names
      // bottom_sheet_subtitle.
      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.popup_recycler;
      RecyclerView popupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popupRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error when every child exists but
      // the root is not a ShapeLinearLayout.
      return new CptPopupChooseOrdertypeBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetSubtitle, bottomSheetTitle, popupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

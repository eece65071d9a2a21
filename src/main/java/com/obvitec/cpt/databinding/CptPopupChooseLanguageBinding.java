/*
 * Gives typed access to the cpt_popup_choose_language layout: a ShapeLinearLayout root with a
 * close ImageView, a title TextView and a RecyclerView stored as languageRecycler. Construction
 * goes from inflate to bind to the constructor, and bind is the step that checks all three
 * children exist.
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

public final class CptPopupChooseLanguageBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView languageRecycler;

  /**
   * Assigns without validation, so code that calls this directly instead of bind must itself pass
   * real, non-null views.
   */
  public CptPopupChooseLanguageBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle,
      @NonNull RecyclerView languageRecycler) {
    this.rootView = rootView;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.languageRecycler = languageRecycler;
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
  public static CptPopupChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_popup_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupChooseLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several views are missing, the close view is the one reported.
      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.language_recycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      return new CptPopupChooseLanguageBinding((ShapeLinearLayout) rootView, bottomClose,
          bottomSheetTitle, languageRecycler);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

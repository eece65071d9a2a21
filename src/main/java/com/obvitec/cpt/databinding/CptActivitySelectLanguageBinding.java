/*
 * Binds the language selection layout: inflate builds it from
 * R.layout.cpt_activity_select_language, and bind looks up three required children. It returns a
 * binding holding them and the LinearLayout root, or throws with the first absent id's name.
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

public final class CptActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final DrawableTextView languageTips;

  /**
   * The tips container and its text are separate lookups, so the layout must give each its own id.
   */
  @NonNull
  public final ShapeLinearLayout llLanguageTips;

  public CptActivitySelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView languageRecycler, @NonNull DrawableTextView languageTips,
      @NonNull ShapeLinearLayout llLanguageTips) {
    this.rootView = rootView;
    this.languageRecycler = languageRecycler;
    this.languageTips = languageTips;
    this.llLanguageTips = llLanguageTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CptActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the result; attaching by hand below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.cpt_activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.language_recycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = R.id.language_tips;
      // Example: if language_recycler is found but language_tips is absent, id ends as
      // R.id.language_tips and ll_language_tips is never searched.
      DrawableTextView languageTips = ViewBindings.findChildViewById(rootView, id);
      if (languageTips == null) {
        break missingId;
      }

      id = R.id.ll_language_tips;
      ShapeLinearLayout llLanguageTips = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageTips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after every child
      // was already found.
      return new CptActivitySelectLanguageBinding((LinearLayout) rootView, languageRecycler,
          languageTips, llLanguageTips);
    }
    // The numeric id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

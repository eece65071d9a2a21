/*
 * Binds the cpt_item_selected_country layout: a ConstraintLayout root with one image and one text
 * child. inflate hands the new row to bind, which looks up both children and constructs the
 * binding. If either child is missing, bind throws NullPointerException naming the id it was
 * looking for.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemSelectedCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView countryName;

  /**
   * Keeps the given views as they are; bind only calls this once both lookups have succeeded.
   */
  public CptItemSelectedCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedImage, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemSelectedCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSelectedCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching waits for addView, so the
    // returned root is always the inflated row.
    View root = inflater.inflate(R.layout.cpt_item_selected_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSelectedCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // imgSelected is checked before tvCountry, so if both are missing the exception names
      // imgSelected.
      id = R.id.imgSelected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new CptItemSelectedCountryBinding((ConstraintLayout) rootView, selectedImage,
          countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

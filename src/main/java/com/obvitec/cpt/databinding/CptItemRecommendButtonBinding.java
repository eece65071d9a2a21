/*
 * Binds a one-button layout: a LinearLayout root holding a single ShapeTextView with the id
 * add_fav_button. inflate creates the layout and passes the root to bind, which looks up that one
 * child and throws with its resource name if it is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemRecommendButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView addFavButton;

  public CptItemRecommendButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView addFavButton) {
    this.rootView = rootView;
    this.addFavButton = addFavButton;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemRecommendButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemRecommendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpt_item_recommend_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemRecommendButtonBinding bind(@NonNull View rootView) {
    // With only one child the labelled block still works the same way: a break leaves id set for
    // the message built below.
    int id;
    missingId: {
      id = R.id.add_fav_button;
      ShapeTextView addFavButton = ViewBindings.findChildViewById(rootView, id);
      if (addFavButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new CptItemRecommendButtonBinding((LinearLayout) rootView, addFavButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cpt_skeleton_kline layout to its root LinearLayout and seven ShapeView children:
 * button1 and price1 through price6. Both inflate overloads finish in bind. bind looks up each
 * child by id and builds the binding only when all seven are found. The first id that is not found
 * aborts with a NullPointerException naming that resource.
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

import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;

public final class CptSkeletonKlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeView button1;

  @NonNull
  public final ShapeView price1;

  @NonNull
  public final ShapeView price2;

  @NonNull
  public final ShapeView price3;

  @NonNull
  public final ShapeView price4;

  @NonNull
  public final ShapeView price5;

  @NonNull
  public final ShapeView price6;

  /**
   * Stores the references as given, with no lookup or null check, so bind is the path that ensures
   * every field is present.
   */
  public CptSkeletonKlineBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView button1, @NonNull ShapeView price1, @NonNull ShapeView price2,
      @NonNull ShapeView price3, @NonNull ShapeView price4, @NonNull ShapeView price5,
      @NonNull ShapeView price6) {
    this.rootView = rootView;
    this.button1 = button1;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.price5 = price5;
    this.price6 = price6;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptSkeletonKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root and not parent. Attaching
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_skeleton_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonKlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of the labeled block, past the return, with id still holding the
    // failing id. Lookups run in field order. For example, if button1, price1 and price2 resolve
    // but price3 does not, the message names price3 and the later ids are never checked.
    missingId: {
      id = R.id.button1;
      ShapeView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.price1;
      ShapeView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      ShapeView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      ShapeView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price4;
      ShapeView price4 = ViewBindings.findChildViewById(rootView, id);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.price5;
      ShapeView price5 = ViewBindings.findChildViewById(rootView, id);
      if (price5 == null) {
        break missingId;
      }

      id = R.id.price6;
      ShapeView price6 = ViewBindings.findChildViewById(rootView, id);
      if (price6 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new CptSkeletonKlineBinding((LinearLayout) rootView, button1, price1, price2,
          price3, price4, price5, price6);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

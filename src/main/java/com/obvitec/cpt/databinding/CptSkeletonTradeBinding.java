/*
 * Inflates or binds the cpt_skeleton_trade layout: a LinearLayout root holding two ShapeView
 * children, button1 and button2. Both inflate overloads end in bind, the one place that resolves
 * the children by id, so every binding built through these factories holds all three views or none
 * is returned.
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

public final class CptSkeletonTradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeView button1;

  @NonNull
  public final ShapeView button2;

  public CptSkeletonTradeBinding(@NonNull LinearLayout rootLayout, @NonNull ShapeView button1,
      @NonNull ShapeView button2) {
    this.rootLayout = rootLayout;
    this.button1 = button1;
    this.button2 = button2;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptSkeletonTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptSkeletonTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView so
    // the root is not added twice.
    View root = inflater.inflate(R.layout.cpt_skeleton_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptSkeletonTradeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit: id always holds the last id tried, so
    // the error names the first missing child, for example button2 when button1 was found but
    // button2 was not.
    missingId: {
      id = R.id.button1;
      ShapeView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      ShapeView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      return new CptSkeletonTradeBinding((LinearLayout) rootView, button1, button2);
    }
    // Turns the numeric id back into its resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the cpt_popup_create_account_success layout to typed final fields. The
 * inflate overloads create the view tree and call bind, which looks up each child by id and
 * constructs the binding. It throws if the root is not a ShapeLinearLayout or any id is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupCreateAccountSuccessBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final LottieAnimationView successAnimView;

  /**
   * Stores references unchecked. bind is what guarantees they are non-null, and it passes them in
   * this parameter order.
   */
  public CptPopupCreateAccountSuccessBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ShapeTextView confirmButton,
      @NonNull LottieAnimationView successAnimView) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.confirmButton = confirmButton;
    this.successAnimView = successAnimView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() and the root's layout_*
   * attributes go unresolved.
   */
  @NonNull
  public static CptPopupCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupCreateAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_popup_create_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupCreateAccountSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw, and id names the first missing view. If
    // success_anim_view is absent, the message names that id.
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.success_anim_view;
      // The result is cast to LottieAnimationView at this assignment, so a different view class
      // under this id throws ClassCastException rather than breaking out.
      LottieAnimationView successAnimView = ViewBindings.findChildViewById(rootView, id);
      if (successAnimView == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast throws ClassCastException for a root of
      // any other type.
      return new CptPopupCreateAccountSuccessBinding((ShapeLinearLayout) rootView, bottomSheetTitle,
          confirmButton, successAnimView);
    }
    // Turns the numeric id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

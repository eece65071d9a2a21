/*
 * Gives typed access to the cpt_popup_active_ucard layout, a title, a close icon, a picture area
 * with a ChoosePicView, and cancel and confirm buttons. The static inflate methods create the tree
 * and pass it to bind, which looks up the six children in a fixed order and only then calls the
 * constructor. A missing child stops binding with an exception naming that id, so a holder that
 * exists always has all six references set.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChoosePicView;

public final class CptPopupActiveUcardBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout picLayout;

  @NonNull
  public final ChoosePicView picValue;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * No validation happens here; callers that build the holder directly must supply the views
   * themselves, while bind is the path that checks each one.
   */
  public CptPopupActiveUcardBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout picLayout, @NonNull ChoosePicView picValue,
      @NonNull ImageView closeIcon, @NonNull TextView titleText,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton) {
    this.rootView = rootView;
    this.picLayout = picLayout;
    this.picValue = picValue;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupActiveUcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupActiveUcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params taken from parent
    // while leaving it detached.
    View root = inflater.inflate(R.layout.cpt_popup_active_ucard, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupActiveUcardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup so that, on the first null result, the code after the
    // block can report which child was missing.
    missingId: {
      id = R.id.active_ucard_pic_ll;
      // picLayout and picValue are each searched from rootView, so nesting between them in the
      // layout does not change how they are found.
      LinearLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.active_ucard_pic_value;
      // The result is cast to ChoosePicView; a view with this id of another class throws
      // ClassCastException at this line.
      ChoosePicView picValue = ViewBindings.findChildViewById(rootView, id);
      if (picValue == null) {
        break missingId;
      }

      id = R.id.bottom_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ShapeLinearLayout.
      return new CptPopupActiveUcardBinding((ShapeLinearLayout) rootView, picLayout, picValue,
          closeIcon, titleText, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

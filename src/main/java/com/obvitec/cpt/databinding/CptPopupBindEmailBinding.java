/*
 * Holds the views of the cpt_popup_bind_email layout: a title and description, an input field and
 * a code field each inside its own ShapeLinearLayout, a CountdownView and a confirm button.
 * Inflating creates the tree and passes it to bind, which finds the eight children in a fixed
 * order and only then builds the holder. If any child is absent, binding stops with an exception
 * naming its id, so the fields of a bound holder are all set.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CountdownView;
import com.obvitec.cpt.R;

public final class CptPopupBindEmailBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ShapeLinearLayout codeLayout;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ShapeLinearLayout inputLayout;

  @NonNull
  public final TextView titleText;

  /**
   * No lookups or checks happen here; the root and both container layouts share the
   * ShapeLinearLayout type, so arguments of that type can be swapped without a type error.
   */
  public CptPopupBindEmailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText codeInput, @NonNull ShapeLinearLayout codeLayout,
      @NonNull ShapeTextView confirmButton, @NonNull CountdownView countdownView,
      @NonNull TextView descText, @NonNull EditText inputEdit,
      @NonNull ShapeLinearLayout inputLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.confirmButton = confirmButton;
    this.countdownView = countdownView;
    this.descText = descText;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the inflater leaves the root detached; attaching
    // depends only on attachToParent.
    View root = inflater.inflate(R.layout.cpt_popup_bind_email, parent, false);
    // attachToParent true with a null parent makes addView throw, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go code, code layout, confirm, countdown, desc, input, input layout, title; the
    // first null result leaves the block with id still set to that child's id, e.g.
    // bind_email_countdown if only the countdown view is absent.
    missingId: {
      id = R.id.bind_email_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.bind_email_code_layout;
      // A view with this id that is not a ShapeLinearLayout fails the cast at this line with
      // ClassCastException rather than being reported as missing.
      ShapeLinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.bind_email_confirm;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.bind_email_countdown;
      // The CountdownView is only looked up here; nothing in this class starts it or configures
      // it.
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.bind_email_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.bind_email_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.bind_email_input_layout;
      ShapeLinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.bind_email_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must also be a ShapeLinearLayout for this cast to succeed.
      return new CptPopupBindEmailBinding((ShapeLinearLayout) rootView, codeInput, codeLayout,
          confirmButton, countdownView, descText, inputEdit, inputLayout, titleText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which child of this layout was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

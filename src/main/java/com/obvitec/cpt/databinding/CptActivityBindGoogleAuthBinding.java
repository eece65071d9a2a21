/*
 * Holds typed references to the views of the cpt_activity_bind_google_auth layout, so callers can
 * reach them without repeated lookups. A caller gets an instance in one of two ways: inflate
 * builds the layout and passes its root to bind, or bind is called directly on a root that is
 * already inflated. bind looks up every child by id and builds the holder only when all eleven are
 * found, so each public field is non-null afterwards. getRoot hands back the LinearLayout that a
 * screen would use as its content.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasteShapeEditText;

public final class CptActivityBindGoogleAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first of six PasteShapeEditText fields, codeNum0 through codeNum5, bound in index order to
   * code_num0 through code_num5.
   */
  @NonNull
  public final PasteShapeEditText codeNum0;

  @NonNull
  public final PasteShapeEditText codeNum1;

  @NonNull
  public final PasteShapeEditText codeNum2;

  @NonNull
  public final PasteShapeEditText codeNum3;

  @NonNull
  public final PasteShapeEditText codeNum4;

  @NonNull
  public final PasteShapeEditText codeNum5;

  @NonNull
  public final ShapeImageView googleAuthQrcode;

  @NonNull
  public final TextView googleSecret;

  @NonNull
  public final DrawableTextView googleSecretCopy;

  @NonNull
  public final DrawableTextView googleSecretPaste;

  @NonNull
  public final ShapeTextView goonButton;

  /**
   * Stores the views exactly as given and does no lookup or null check of its own, so the non-null
   * guarantee depends on callers such as bind.
   */
  public CptActivityBindGoogleAuthBinding(@NonNull LinearLayout rootView,
      @NonNull PasteShapeEditText codeNum0, @NonNull PasteShapeEditText codeNum1,
      @NonNull PasteShapeEditText codeNum2, @NonNull PasteShapeEditText codeNum3,
      @NonNull PasteShapeEditText codeNum4, @NonNull PasteShapeEditText codeNum5,
      @NonNull ShapeImageView googleAuthQrcode, @NonNull TextView googleSecret,
      @NonNull DrawableTextView googleSecretCopy, @NonNull DrawableTextView googleSecretPaste,
      @NonNull ShapeTextView goonButton) {
    this.rootView = rootView;
    this.codeNum0 = codeNum0;
    this.codeNum1 = codeNum1;
    this.codeNum2 = codeNum2;
    this.codeNum3 = codeNum3;
    this.codeNum4 = codeNum4;
    this.codeNum5 = codeNum5;
    this.googleAuthQrcode = googleAuthQrcode;
    this.googleSecret = googleSecret;
    this.googleSecretCopy = googleSecretCopy;
    this.googleSecretPaste = googleSecretPaste;
    this.goonButton = goonButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityBindGoogleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityBindGoogleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching, so the root is attached at most once, in the branch below.
    View root = inflater.inflate(R.layout.cpt_activity_bind_google_auth, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityBindGoogleAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each successful lookup falls through to the next one. A null result breaks out of this
    // labeled block, skips the return and reaches the throw while id still holds the id that
    // failed.
    missingId: {
      id = R.id.code_num0;
      PasteShapeEditText codeNum0 = ViewBindings.findChildViewById(rootView, id);
      if (codeNum0 == null) {
        break missingId;
      }

      id = R.id.code_num1;
      PasteShapeEditText codeNum1 = ViewBindings.findChildViewById(rootView, id);
      if (codeNum1 == null) {
        break missingId;
      }

      id = R.id.code_num2;
      PasteShapeEditText codeNum2 = ViewBindings.findChildViewById(rootView, id);
      if (codeNum2 == null) {
        break missingId;
      }

      id = R.id.code_num3;
      PasteShapeEditText codeNum3 = ViewBindings.findChildViewById(rootView, id);
      if (codeNum3 == null) {
        break missingId;
      }

      id = R.id.code_num4;
      PasteShapeEditText codeNum4 = ViewBindings.findChildViewById(rootView, id);
      if (codeNum4 == null) {
        break missingId;
      }

      id = R.id.code_num5;
      PasteShapeEditText codeNum5 = ViewBindings.findChildViewById(rootView, id);
      if (codeNum5 == null) {
        break missingId;
      }

      // Example: if code_num0 through code_num5 are all found but google_auth_qrcode is not, id is
      // R.id.google_auth_qrcode at the break, and the lookups after it never run.
      id = R.id.google_auth_qrcode;
      ShapeImageView googleAuthQrcode = ViewBindings.findChildViewById(rootView, id);
      if (googleAuthQrcode == null) {
        break missingId;
      }

      id = R.id.google_secret;
      TextView googleSecret = ViewBindings.findChildViewById(rootView, id);
      if (googleSecret == null) {
        break missingId;
      }

      id = R.id.google_secret_copy;
      DrawableTextView googleSecretCopy = ViewBindings.findChildViewById(rootView, id);
      if (googleSecretCopy == null) {
        break missingId;
      }

      id = R.id.google_secret_paste;
      DrawableTextView googleSecretPaste = ViewBindings.findChildViewById(rootView, id);
      if (googleSecretPaste == null) {
        break missingId;
      }

      id = R.id.goon_button;
      ShapeTextView goonButton = ViewBindings.findChildViewById(rootView, id);
      if (goonButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this line
      // throw ClassCastException.
      return new CptActivityBindGoogleAuthBinding((LinearLayout) rootView, codeNum0, codeNum1,
          codeNum2, codeNum3, codeNum4, codeNum5, googleAuthQrcode, googleSecret, googleSecretCopy,
          googleSecretPaste, goonButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the cpt_activity_regist_verify_code layout to typed fields. inflate builds
 * the tree and passes its root to bind. bind looks up twelve descendants in a fixed order,
 * including six PasteShapeEditText fields, codeNum0 to codeNum5, and a CountdownView. The first
 * missing one aborts with its resource name; otherwise all are wrapped in a new instance with the
 * root.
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

import com.hjq.widget.view.CountdownView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasteShapeEditText;

public final class CptActivityRegistVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSendverifycode;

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
  public final CountdownView cvRegistCountdown;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final TextView pasteView;

  @NonNull
  public final TextView registLoginNow;

  @NonNull
  public final TextView verifyCodeSentDesc;

  /**
   * Stores the references without any check; bind is where every field is verified before this is
   * called.
   */
  public CptActivityRegistVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSendverifycode, @NonNull PasteShapeEditText codeNum0,
      @NonNull PasteShapeEditText codeNum1, @NonNull PasteShapeEditText codeNum2,
      @NonNull PasteShapeEditText codeNum3, @NonNull PasteShapeEditText codeNum4,
      @NonNull PasteShapeEditText codeNum5, @NonNull CountdownView cvRegistCountdown,
      @NonNull TextView emailAddress, @NonNull TextView pasteView, @NonNull TextView registLoginNow,
      @NonNull TextView verifyCodeSentDesc) {
    this.rootView = rootView;
    this.btnSendverifycode = btnSendverifycode;
    this.codeNum0 = codeNum0;
    this.codeNum1 = codeNum1;
    this.codeNum2 = codeNum2;
    this.codeNum3 = codeNum3;
    this.codeNum4 = codeNum4;
    this.codeNum5 = codeNum5;
    this.cvRegistCountdown = cvRegistCountdown;
    this.emailAddress = emailAddress;
    this.pasteView = pasteView;
    this.registLoginNow = registLoginNow;
    this.verifyCodeSentDesc = verifyCodeSentDesc;
  }

  /**
   * Returns the root given at construction, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no parent layout params and stays detached.
   */
  @NonNull
  public static CptActivityRegistVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRegistVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflated root, not the parent, is returned and handed
    // to bind.
    View root = inflater.inflate(R.layout.cpt_activity_regist_verify_code, parent, false);
    // Setting attachToParent to true needs a non-null parent; with null, addView throws
    // NullPointerException. The view is added before bind, so a missing child still throws with
    // the root already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityRegistVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_sendverifycode;
      LinearLayout btnSendverifycode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendverifycode == null) {
        break missingId;
      }

      // The six codeNum lookups run in index order from 0 to 5, so if code_num2 and code_num4 are
      // both absent, the error names code_num2.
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

      // The returned view is cast to CountdownView on assignment; a view of another class with
      // this id throws ClassCastException rather than being reported as missing.
      id = R.id.cv_regist_countdown;
      CountdownView cvRegistCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvRegistCountdown == null) {
        break missingId;
      }

      id = R.id.email_address;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.paste_view;
      TextView pasteView = ViewBindings.findChildViewById(rootView, id);
      if (pasteView == null) {
        break missingId;
      }

      id = R.id.regist_login_now;
      TextView registLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (registLoginNow == null) {
        break missingId;
      }

      id = R.id.verify_code_sent_desc;
      TextView verifyCodeSentDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeSentDesc == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CptActivityRegistVerifyCodeBinding((LinearLayout) rootView, btnSendverifycode,
          codeNum0, codeNum1, codeNum2, codeNum3, codeNum4, codeNum5, cvRegistCountdown,
          emailAddress, pasteView, registLoginNow, verifyCodeSentDesc);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so bind never yields a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

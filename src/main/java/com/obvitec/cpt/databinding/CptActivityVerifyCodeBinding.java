/*
 * Holds typed references to the views of the cpt_activity_verify_code layout, including six code
 * entry fields and a nested binding for an included layout. The inflate overloads create the tree
 * and call bind. bind looks up each required child by ID in turn and binds the included layout
 * through CptIncludePhoneCodeMailGuideBinding.bind. It builds this binding only after every step
 * succeeds; a missing child ends in a NullPointerException naming its ID.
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

public final class CptActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSendverifycode;

  /**
   * One of six separate fields, codeNum0 to codeNum5. bind looks them up in index order, so if
   * several are missing, the lowest-numbered one is reported.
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
  public final CountdownView cvRegistCountdown;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final TextView pasteView;

  /**
   * Holds a binding object rather than a View. Its views are reached through that binding, and its
   * root is the view that bind found under phone_code_mail_guide.
   */
  @NonNull
  public final CptIncludePhoneCodeMailGuideBinding phoneCodeMailGuide;

  @NonNull
  public final TextView registLoginNow;

  @NonNull
  public final TextView verifyCodeSentDesc;

  /**
   * Stores references only, with no checks; when built through bind, every argument, including the
   * nested binding, is already known to be non-null.
   */
  public CptActivityVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSendverifycode, @NonNull PasteShapeEditText codeNum0,
      @NonNull PasteShapeEditText codeNum1, @NonNull PasteShapeEditText codeNum2,
      @NonNull PasteShapeEditText codeNum3, @NonNull PasteShapeEditText codeNum4,
      @NonNull PasteShapeEditText codeNum5, @NonNull CountdownView cvRegistCountdown,
      @NonNull TextView emailAddress, @NonNull TextView pasteView,
      @NonNull CptIncludePhoneCodeMailGuideBinding phoneCodeMailGuide,
      @NonNull TextView registLoginNow, @NonNull TextView verifyCodeSentDesc) {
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
    this.phoneCodeMailGuide = phoneCodeMailGuide;
    this.registLoginNow = registLoginNow;
    this.verifyCodeSentDesc = verifyCodeSentDesc;
  }

  // Root view with its concrete layout type.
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
  public static CptActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root for bind. A supplied parent
    // still provides layout parameters, and the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after an early break it names the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_sendverifycode;
      LinearLayout btnSendverifycode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendverifycode == null) {
        break missingId;
      }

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

      id = R.id.phone_code_mail_guide;
      // Looked up as a plain View because this ID marks the root of an included layout; its own
      // children are resolved by the nested bind below.
      View phoneCodeMailGuide = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailGuide == null) {
        break missingId;
      }
      // The nested bind may throw its own NullPointerException naming a view inside the included
      // layout. Because it runs before registLoginNow and verifyCodeSentDesc are checked, a fault
      // inside the include is reported even if those later views are also missing.
      CptIncludePhoneCodeMailGuideBinding binding_phoneCodeMailGuide = CptIncludePhoneCodeMailGuideBinding.bind(phoneCodeMailGuide);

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

      // Reached only when all twelve direct lookups succeeded and the nested binding was built.
      return new CptActivityVerifyCodeBinding((LinearLayout) rootView, btnSendverifycode, codeNum0,
          codeNum1, codeNum2, codeNum3, codeNum4, codeNum5, cvRegistCountdown, emailAddress,
          pasteView, binding_phoneCodeMailGuide, registLoginNow, verifyCodeSentDesc);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing child,
    // such as one ending in id/code_num3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cpt_activity_kyc_step3 layout so callers reach them
 * as fields instead of looking them up by id. Both inflate overloads turn the layout into a view
 * tree and pass its root to bind. bind finds every required child in a fixed order and hands them
 * all to the constructor, so a binding built through bind has no null field. If any id is absent,
 * bind throws before an object exists, naming the first missing id. The fields are final, so each
 * inflated tree needs its own binding.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChoosePicView;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * One instance per view tree; it keeps nothing but the views bind found.
 */
public final class CptActivityKycStep3Binding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnKycLayout;

  @NonNull
  public final AppCompatButton btnKycNext;

  @NonNull
  public final AppCompatButton btnKycPre;

  @NonNull
  public final LinearLayout kycAddressProofBackLl;

  /**
   * Found under kyc_address_proof_back_value; the same pairing of an _ll id with a _value id
   * repeats for the front and hand entries and for the kyc_cer entries below.
   */
  @NonNull
  public final ChoosePicView kycAddressProofBackValue;

  @NonNull
  public final LinearLayout kycAddressProofFrontLl;

  @NonNull
  public final ChoosePicView kycAddressProofFrontValue;

  @NonNull
  public final LinearLayout kycAddressProofHandLl;

  @NonNull
  public final ChoosePicView kycAddressProofHandValue;

  @NonNull
  public final LinearLayout kycCerBackLl;

  @NonNull
  public final ChoosePicView kycCerBackValue;

  @NonNull
  public final LinearLayout kycCerFrontLl;

  @NonNull
  public final ChoosePicView kycCerFrontValue;

  @NonNull
  public final LinearLayout kycCerHandLl;

  @NonNull
  public final ChoosePicView kycCerHandValue;

  @NonNull
  public final LinearLayout kycCerNumLl;

  /**
   * Found under kyc_cer_num_value and typed as PasswordClearEditText, so a view of another class
   * at that id makes bind fail with a cast error.
   */
  @NonNull
  public final PasswordClearEditText kycCerNumValue;

  @NonNull
  public final LinearLayout kycCertypeLl;

  @NonNull
  public final ChooseCommonItemView kycCertypeValue;

  @NonNull
  public final DrawableTextView kycPicTips;

  /**
   * Found under ll_kyc_pic_tips, the one id here that starts with ll_ rather than ending in _ll.
   */
  @NonNull
  public final ShapeLinearLayout llKycPicTips;

  @NonNull
  public final TitleBar titleBar;

  public CptActivityKycStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnKycLayout, @NonNull AppCompatButton btnKycNext,
      @NonNull AppCompatButton btnKycPre, @NonNull LinearLayout kycAddressProofBackLl,
      @NonNull ChoosePicView kycAddressProofBackValue,
      @NonNull LinearLayout kycAddressProofFrontLl,
      @NonNull ChoosePicView kycAddressProofFrontValue,
      @NonNull LinearLayout kycAddressProofHandLl,
      @NonNull ChoosePicView kycAddressProofHandValue, @NonNull LinearLayout kycCerBackLl,
      @NonNull ChoosePicView kycCerBackValue, @NonNull LinearLayout kycCerFrontLl,
      @NonNull ChoosePicView kycCerFrontValue, @NonNull LinearLayout kycCerHandLl,
      @NonNull ChoosePicView kycCerHandValue, @NonNull LinearLayout kycCerNumLl,
      @NonNull PasswordClearEditText kycCerNumValue, @NonNull LinearLayout kycCertypeLl,
      @NonNull ChooseCommonItemView kycCertypeValue, @NonNull DrawableTextView kycPicTips,
      @NonNull ShapeLinearLayout llKycPicTips, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnKycLayout = btnKycLayout;
    this.btnKycNext = btnKycNext;
    this.btnKycPre = btnKycPre;
    this.kycAddressProofBackLl = kycAddressProofBackLl;
    this.kycAddressProofBackValue = kycAddressProofBackValue;
    this.kycAddressProofFrontLl = kycAddressProofFrontLl;
    this.kycAddressProofFrontValue = kycAddressProofFrontValue;
    this.kycAddressProofHandLl = kycAddressProofHandLl;
    this.kycAddressProofHandValue = kycAddressProofHandValue;
    this.kycCerBackLl = kycCerBackLl;
    this.kycCerBackValue = kycCerBackValue;
    this.kycCerFrontLl = kycCerFrontLl;
    this.kycCerFrontValue = kycCerFrontValue;
    this.kycCerHandLl = kycCerHandLl;
    this.kycCerHandValue = kycCerHandValue;
    this.kycCerNumLl = kycCerNumLl;
    this.kycCerNumValue = kycCerNumValue;
    this.kycCertypeLl = kycCertypeLl;
    this.kycCertypeValue = kycCertypeValue;
    this.kycPicTips = kycPicTips;
    this.llKycPicTips = llKycPicTips;
    this.titleBar = titleBar;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the returned root has no
   * parent and the caller must attach it.
   */
  @NonNull
  public static CptActivityKycStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKycStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the layout's own root rather than parent; a
    // non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.cpt_activity_kyc_step3, parent, false);
    // Attaching here keeps root as the view passed to bind; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent when the flag was true.
    return bind(root);
  }

  /**
   * Accepts any inflated tree, not only one from inflate; each lookup must succeed before the next
   * is tried.
   */
  @NonNull
  public static CptActivityKycStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every found view falls through to the return at the end of the block; a break skips it and
    // reaches the throw below.
    missingId: {
      // If btn_kyc_layout and btn_kyc_next are found but btn_kyc_pre is not, id stays
      // R.id.btn_kyc_pre and the message names it, even if later ids are missing too.
      id = R.id.btn_kyc_layout;
      // Assigning the generic result to a typed local casts it, so a view of the wrong class
      // throws ClassCastException instead of breaking out.
      LinearLayout btnKycLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnKycLayout == null) {
        break missingId;
      }

      id = R.id.btn_kyc_next;
      AppCompatButton btnKycNext = ViewBindings.findChildViewById(rootView, id);
      if (btnKycNext == null) {
        break missingId;
      }

      id = R.id.btn_kyc_pre;
      AppCompatButton btnKycPre = ViewBindings.findChildViewById(rootView, id);
      if (btnKycPre == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_back_ll;
      LinearLayout kycAddressProofBackLl = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofBackLl == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_back_value;
      ChoosePicView kycAddressProofBackValue = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofBackValue == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_front_ll;
      LinearLayout kycAddressProofFrontLl = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofFrontLl == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_front_value;
      ChoosePicView kycAddressProofFrontValue = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofFrontValue == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_hand_ll;
      LinearLayout kycAddressProofHandLl = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofHandLl == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_hand_value;
      ChoosePicView kycAddressProofHandValue = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofHandValue == null) {
        break missingId;
      }

      id = R.id.kyc_cer_back_ll;
      LinearLayout kycCerBackLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCerBackLl == null) {
        break missingId;
      }

      id = R.id.kyc_cer_back_value;
      ChoosePicView kycCerBackValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCerBackValue == null) {
        break missingId;
      }

      id = R.id.kyc_cer_front_ll;
      LinearLayout kycCerFrontLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCerFrontLl == null) {
        break missingId;
      }

      id = R.id.kyc_cer_front_value;
      ChoosePicView kycCerFrontValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCerFrontValue == null) {
        break missingId;
      }

      id = R.id.kyc_cer_hand_ll;
      LinearLayout kycCerHandLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCerHandLl == null) {
        break missingId;
      }

      id = R.id.kyc_cer_hand_value;
      ChoosePicView kycCerHandValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCerHandValue == null) {
        break missingId;
      }

      id = R.id.kyc_cer_num_ll;
      LinearLayout kycCerNumLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCerNumLl == null) {
        break missingId;
      }

      id = R.id.kyc_cer_num_value;
      PasswordClearEditText kycCerNumValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCerNumValue == null) {
        break missingId;
      }

      id = R.id.kyc_certype_ll;
      LinearLayout kycCertypeLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCertypeLl == null) {
        break missingId;
      }

      id = R.id.kyc_certype_value;
      ChooseCommonItemView kycCertypeValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCertypeValue == null) {
        break missingId;
      }

      id = R.id.kyc_pic_tips;
      DrawableTextView kycPicTips = ViewBindings.findChildViewById(rootView, id);
      if (kycPicTips == null) {
        break missingId;
      }

      id = R.id.ll_kyc_pic_tips;
      ShapeLinearLayout llKycPicTips = ViewBindings.findChildViewById(rootView, id);
      if (llKycPicTips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups pass, and throws ClassCastException if the
      // top view is not a RelativeLayout.
      return new CptActivityKycStep3Binding((RelativeLayout) rootView, btnKycLayout, btnKycNext,
          btnKycPre, kycAddressProofBackLl, kycAddressProofBackValue, kycAddressProofFrontLl,
          kycAddressProofFrontValue, kycAddressProofHandLl, kycAddressProofHandValue, kycCerBackLl,
          kycCerBackValue, kycCerFrontLl, kycCerFrontValue, kycCerHandLl, kycCerHandValue,
          kycCerNumLl, kycCerNumValue, kycCertypeLl, kycCertypeValue, kycPicTips, llKycPicTips,
          titleBar);
    }
    // Turns the numeric id into its full package:type/entry name for the message; the local may
    // share the label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

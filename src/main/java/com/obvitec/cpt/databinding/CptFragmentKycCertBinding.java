/*
 * Gives the KYC certificate fragment typed, final references to the layout's root and to each
 * child view with a listed id, so callers avoid repeated lookups. A binding is built either
 * through inflate, which inflates the cpt_fragment_kyc_cert layout and hands the root to bind, or
 * by calling bind directly on a root that already exists. bind looks up each child id in a fixed
 * order and passes every result, together with the root cast to RelativeLayout, to the
 * constructor. The first id that finds no view stops the search and raises an exception naming
 * that id, so bind never returns a partly filled binding. getRoot and getRootLayout both return
 * the same root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseDateItemView;
import com.obvitec.cpt.widget.KycOcrManualNoticeView;
import com.obvitec.cpt.widget.KycOcrNoticeView;
import com.obvitec.cpt.widget.KycUploadCardView;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * Fields are set once in the constructor and never reassigned. Most are pairs of a container field
 * ending in Layout and a value view ending in Value, while the OCR group and the recycler stand
 * alone.
 */
public final class CptFragmentKycCertBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout btnKycLayout;

  @NonNull
  public final AppCompatButton btnKycNext;

  /**
   * Field names use the suffix Layout, but bind looks them up under ids ending in _ll, for example
   * kyc_address_proof_back_ll; keep both names in mind when renaming ids in the layout.
   */
  @NonNull
  public final LinearLayout kycAddressProofBackLayout;

  /**
   * The address proof and certificate views use the project widget KycUploadCardView, in three
   * slots each: front, back and hand.
   */
  @NonNull
  public final KycUploadCardView kycAddressProofBackValue;

  @NonNull
  public final LinearLayout kycAddressProofFrontLayout;

  @NonNull
  public final KycUploadCardView kycAddressProofFrontValue;

  @NonNull
  public final LinearLayout kycAddressProofHandLayout;

  @NonNull
  public final KycUploadCardView kycAddressProofHandValue;

  @NonNull
  public final LinearLayout kycBirthdayLayout;

  /**
   * kycBirthdayValue and kycValidUntilValue share the ChooseDateItemView type, and kycSexValue and
   * kycTitleValue share ChooseCommonItemView.
   */
  @NonNull
  public final ChooseDateItemView kycBirthdayValue;

  @NonNull
  public final LinearLayout kycCerBackLayout;

  @NonNull
  public final KycUploadCardView kycCerBackValue;

  @NonNull
  public final LinearLayout kycCerFrontLayout;

  @NonNull
  public final KycUploadCardView kycCerFrontValue;

  @NonNull
  public final LinearLayout kycCerHandLayout;

  @NonNull
  public final KycUploadCardView kycCerHandValue;

  @NonNull
  public final LinearLayout kycCerNumLayout;

  /**
   * Five text entries use PasswordClearEditText: certificate number, first, middle, last and full
   * name, plus nationality.
   */
  @NonNull
  public final PasswordClearEditText kycCerNumValue;

  /**
   * Only the view reference is held here; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView kycCertypeRecycler;

  @NonNull
  public final LinearLayout kycFirstnameLayout;

  @NonNull
  public final PasswordClearEditText kycFirstnameValue;

  @NonNull
  public final LinearLayout kycFullnameLayout;

  @NonNull
  public final PasswordClearEditText kycFullnameValue;

  @NonNull
  public final LinearLayout kycLastnameLayout;

  @NonNull
  public final PasswordClearEditText kycLastnameValue;

  @NonNull
  public final LinearLayout kycMiddlenameLayout;

  @NonNull
  public final PasswordClearEditText kycMiddlenameValue;

  @NonNull
  public final LinearLayout kycNationalityLayout;

  @NonNull
  public final PasswordClearEditText kycNationalityValue;

  /**
   * The OCR group uses ids without the _ll and _value pairing and mixes plain TextViews,
   * LinearLayouts and two project notice widgets.
   */
  @NonNull
  public final TextView kycOcrCorrectHint;

  @NonNull
  public final KycOcrManualNoticeView kycOcrManualNotice;

  @NonNull
  public final TextView kycOcrPartial;

  @NonNull
  public final TextView kycOcrResultCount;

  @NonNull
  public final LinearLayout kycOcrSection;

  @NonNull
  public final LinearLayout kycOcrSuccessLayout;

  @NonNull
  public final LinearLayout kycOcrTitleLayout;

  @NonNull
  public final KycOcrNoticeView kycOcrWarning;

  @NonNull
  public final LinearLayout kycSexLayout;

  @NonNull
  public final ChooseCommonItemView kycSexValue;

  @NonNull
  public final LinearLayout kycTitleLayout;

  @NonNull
  public final ChooseCommonItemView kycTitleValue;

  @NonNull
  public final LinearLayout kycValidUntilLayout;

  @NonNull
  public final ChooseDateItemView kycValidUntilValue;

  /**
   * Shorthand for the three-argument form with a null parent and no attaching. The inflated root
   * then has no parent until the caller adds it somewhere.
   */
  @NonNull
  public static CptFragmentKycCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentKycCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets it build layout params for the root, and attaching is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.cpt_fragment_kyc_cert, parent, false);
    // A true attachToParent needs a non-null parent, because the next line calls addView on it
    // directly with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before the lookups, so if bind throws, the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Public and without checks: it stores whatever references it receives, so a caller that skips
   * bind must supply views that really belong to one inflated layout. The parameter order must
   * match the argument order of the call at the end of bind.
   */
  public CptFragmentKycCertBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout btnKycLayout,
      @NonNull AppCompatButton btnKycNext, @NonNull LinearLayout kycAddressProofBackLayout,
      @NonNull KycUploadCardView kycAddressProofBackValue,
      @NonNull LinearLayout kycAddressProofFrontLayout,
      @NonNull KycUploadCardView kycAddressProofFrontValue,
      @NonNull LinearLayout kycAddressProofHandLayout,
      @NonNull KycUploadCardView kycAddressProofHandValue, @NonNull LinearLayout kycBirthdayLayout,
      @NonNull ChooseDateItemView kycBirthdayValue, @NonNull LinearLayout kycCerBackLayout,
      @NonNull KycUploadCardView kycCerBackValue, @NonNull LinearLayout kycCerFrontLayout,
      @NonNull KycUploadCardView kycCerFrontValue, @NonNull LinearLayout kycCerHandLayout,
      @NonNull KycUploadCardView kycCerHandValue, @NonNull LinearLayout kycCerNumLayout,
      @NonNull PasswordClearEditText kycCerNumValue, @NonNull RecyclerView kycCertypeRecycler,
      @NonNull LinearLayout kycFirstnameLayout, @NonNull PasswordClearEditText kycFirstnameValue,
      @NonNull LinearLayout kycFullnameLayout, @NonNull PasswordClearEditText kycFullnameValue,
      @NonNull LinearLayout kycLastnameLayout, @NonNull PasswordClearEditText kycLastnameValue,
      @NonNull LinearLayout kycMiddlenameLayout,
      @NonNull PasswordClearEditText kycMiddlenameValue,
      @NonNull LinearLayout kycNationalityLayout,
      @NonNull PasswordClearEditText kycNationalityValue, @NonNull TextView kycOcrCorrectHint,
      @NonNull KycOcrManualNoticeView kycOcrManualNotice, @NonNull TextView kycOcrPartial,
      @NonNull TextView kycOcrResultCount, @NonNull LinearLayout kycOcrSection,
      @NonNull LinearLayout kycOcrSuccessLayout, @NonNull LinearLayout kycOcrTitleLayout,
      @NonNull KycOcrNoticeView kycOcrWarning, @NonNull LinearLayout kycSexLayout,
      @NonNull ChooseCommonItemView kycSexValue, @NonNull LinearLayout kycTitleLayout,
      @NonNull ChooseCommonItemView kycTitleValue, @NonNull LinearLayout kycValidUntilLayout,
      @NonNull ChooseDateItemView kycValidUntilValue) {
    // Plain one-to-one assignments in parameter order. Any field added to the class also needs a
    // parameter here and a lookup in bind.
    this.rootLayout = rootLayout;
    this.btnKycLayout = btnKycLayout;
    this.btnKycNext = btnKycNext;
    this.kycAddressProofBackLayout = kycAddressProofBackLayout;
    this.kycAddressProofBackValue = kycAddressProofBackValue;
    this.kycAddressProofFrontLayout = kycAddressProofFrontLayout;
    this.kycAddressProofFrontValue = kycAddressProofFrontValue;
    this.kycAddressProofHandLayout = kycAddressProofHandLayout;
    this.kycAddressProofHandValue = kycAddressProofHandValue;
    this.kycBirthdayLayout = kycBirthdayLayout;
    this.kycBirthdayValue = kycBirthdayValue;
    this.kycCerBackLayout = kycCerBackLayout;
    this.kycCerBackValue = kycCerBackValue;
    this.kycCerFrontLayout = kycCerFrontLayout;
    this.kycCerFrontValue = kycCerFrontValue;
    this.kycCerHandLayout = kycCerHandLayout;
    this.kycCerHandValue = kycCerHandValue;
    this.kycCerNumLayout = kycCerNumLayout;
    this.kycCerNumValue = kycCerNumValue;
    this.kycCertypeRecycler = kycCertypeRecycler;
    this.kycFirstnameLayout = kycFirstnameLayout;
    this.kycFirstnameValue = kycFirstnameValue;
    this.kycFullnameLayout = kycFullnameLayout;
    this.kycFullnameValue = kycFullnameValue;
    this.kycLastnameLayout = kycLastnameLayout;
    this.kycLastnameValue = kycLastnameValue;
    this.kycMiddlenameLayout = kycMiddlenameLayout;
    this.kycMiddlenameValue = kycMiddlenameValue;
    this.kycNationalityLayout = kycNationalityLayout;
    this.kycNationalityValue = kycNationalityValue;
    this.kycOcrCorrectHint = kycOcrCorrectHint;
    this.kycOcrManualNotice = kycOcrManualNotice;
    this.kycOcrPartial = kycOcrPartial;
    this.kycOcrResultCount = kycOcrResultCount;
    this.kycOcrSection = kycOcrSection;
    this.kycOcrSuccessLayout = kycOcrSuccessLayout;
    this.kycOcrTitleLayout = kycOcrTitleLayout;
    this.kycOcrWarning = kycOcrWarning;
    this.kycSexLayout = kycSexLayout;
    this.kycSexValue = kycSexValue;
    this.kycTitleLayout = kycTitleLayout;
    this.kycTitleValue = kycTitleValue;
    this.kycValidUntilLayout = kycValidUntilLayout;
    this.kycValidUntilValue = kycValidUntilValue;
  }

  /**
   * Same object as getRoot, but typed as RelativeLayout, so callers can use RelativeLayout methods
   * without casting.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Required by the ViewBinding interface. It returns the RelativeLayout root widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Fails on the first missing id in the order below. If several views are absent, only the
   * earliest one in that order is reported. Each lookup goes through
   * ViewBindings.findChildViewById, which searches rootView's descendants by id.
   */
  @NonNull
  public static CptFragmentKycCertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The id is written to the shared variable before each lookup, so when a break leaves the
      // block the variable still holds the id that failed. For example, if btn_kyc_layout is found
      // but btn_kyc_next is not, id equals R.id.btn_kyc_next at the break and the message names
      // it.
      id = R.id.btn_kyc_layout;
      // The target type is inferred from the local variable. A view that exists under this id but
      // has another class fails with a ClassCastException at this assignment, not through the null
      // branch below.
      LinearLayout btnKycLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnKycLayout == null) {
        break missingId;
      }

      id = R.id.btn_kyc_next;
      AppCompatButton btnKycNext = ViewBindings.findChildViewById(rootView, id);
      if (btnKycNext == null) {
        break missingId;
      }

      // The id ends in _ll while the field ends in Layout, as for every container lookup here.
      id = R.id.kyc_address_proof_back_ll;
      LinearLayout kycAddressProofBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofBackLayout == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_back_value;
      KycUploadCardView kycAddressProofBackValue = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofBackValue == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_front_ll;
      LinearLayout kycAddressProofFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofFrontLayout == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_front_value;
      KycUploadCardView kycAddressProofFrontValue = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofFrontValue == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_hand_ll;
      LinearLayout kycAddressProofHandLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofHandLayout == null) {
        break missingId;
      }

      id = R.id.kyc_address_proof_hand_value;
      KycUploadCardView kycAddressProofHandValue = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressProofHandValue == null) {
        break missingId;
      }

      id = R.id.kyc_birthday_ll;
      LinearLayout kycBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.kyc_birthday_value;
      ChooseDateItemView kycBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (kycBirthdayValue == null) {
        break missingId;
      }

      id = R.id.kyc_cer_back_ll;
      LinearLayout kycCerBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycCerBackLayout == null) {
        break missingId;
      }

      id = R.id.kyc_cer_back_value;
      KycUploadCardView kycCerBackValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCerBackValue == null) {
        break missingId;
      }

      id = R.id.kyc_cer_front_ll;
      LinearLayout kycCerFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycCerFrontLayout == null) {
        break missingId;
      }

      id = R.id.kyc_cer_front_value;
      KycUploadCardView kycCerFrontValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCerFrontValue == null) {
        break missingId;
      }

      id = R.id.kyc_cer_hand_ll;
      LinearLayout kycCerHandLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycCerHandLayout == null) {
        break missingId;
      }

      id = R.id.kyc_cer_hand_value;
      KycUploadCardView kycCerHandValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCerHandValue == null) {
        break missingId;
      }

      id = R.id.kyc_cer_num_ll;
      LinearLayout kycCerNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycCerNumLayout == null) {
        break missingId;
      }

      id = R.id.kyc_cer_num_value;
      PasswordClearEditText kycCerNumValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCerNumValue == null) {
        break missingId;
      }

      // The recycler is found by id like the other views, and its contents are left to the caller.
      id = R.id.kyc_certype_recycler;
      RecyclerView kycCertypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kycCertypeRecycler == null) {
        break missingId;
      }

      id = R.id.kyc_firstname_ll;
      LinearLayout kycFirstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstnameLayout == null) {
        break missingId;
      }

      id = R.id.kyc_firstname_value;
      PasswordClearEditText kycFirstnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_fullname_ll;
      LinearLayout kycFullnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycFullnameLayout == null) {
        break missingId;
      }

      id = R.id.kyc_fullname_value;
      PasswordClearEditText kycFullnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycFullnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_lastname_ll;
      LinearLayout kycLastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycLastnameLayout == null) {
        break missingId;
      }

      id = R.id.kyc_lastname_value;
      PasswordClearEditText kycLastnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycLastnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_middlename_ll;
      LinearLayout kycMiddlenameLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycMiddlenameLayout == null) {
        break missingId;
      }

      id = R.id.kyc_middlename_value;
      PasswordClearEditText kycMiddlenameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycMiddlenameValue == null) {
        break missingId;
      }

      id = R.id.kyc_nationality_ll;
      LinearLayout kycNationalityLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycNationalityLayout == null) {
        break missingId;
      }

      id = R.id.kyc_nationality_value;
      PasswordClearEditText kycNationalityValue = ViewBindings.findChildViewById(rootView, id);
      if (kycNationalityValue == null) {
        break missingId;
      }

      // The OCR lookups below check only that each id exists, not whether the view is visible.
      id = R.id.kyc_ocr_correct_hint;
      TextView kycOcrCorrectHint = ViewBindings.findChildViewById(rootView, id);
      if (kycOcrCorrectHint == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_manual_notice;
      KycOcrManualNoticeView kycOcrManualNotice = ViewBindings.findChildViewById(rootView, id);
      if (kycOcrManualNotice == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_partial;
      TextView kycOcrPartial = ViewBindings.findChildViewById(rootView, id);
      if (kycOcrPartial == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_result_count;
      TextView kycOcrResultCount = ViewBindings.findChildViewById(rootView, id);
      if (kycOcrResultCount == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_section;
      LinearLayout kycOcrSection = ViewBindings.findChildViewById(rootView, id);
      if (kycOcrSection == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_success_ll;
      LinearLayout kycOcrSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycOcrSuccessLayout == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_title_ll;
      LinearLayout kycOcrTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycOcrTitleLayout == null) {
        break missingId;
      }

      // kycOcrWarning is looked up as KycOcrNoticeView, while kycOcrManualNotice above uses
      // KycOcrManualNoticeView. The two widget types are not interchangeable here.
      id = R.id.kyc_ocr_warning;
      KycOcrNoticeView kycOcrWarning = ViewBindings.findChildViewById(rootView, id);
      if (kycOcrWarning == null) {
        break missingId;
      }

      id = R.id.kyc_sex_ll;
      LinearLayout kycSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycSexLayout == null) {
        break missingId;
      }

      id = R.id.kyc_sex_value;
      ChooseCommonItemView kycSexValue = ViewBindings.findChildViewById(rootView, id);
      if (kycSexValue == null) {
        break missingId;
      }

      id = R.id.kyc_title_ll;
      LinearLayout kycTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycTitleLayout == null) {
        break missingId;
      }

      id = R.id.kyc_title_value;
      ChooseCommonItemView kycTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (kycTitleValue == null) {
        break missingId;
      }

      id = R.id.kyc_valid_until_ll;
      LinearLayout kycValidUntilLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycValidUntilLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every listed id resolved to a non-null view
      // of its declared type.
      id = R.id.kyc_valid_until_value;
      ChooseDateItemView kycValidUntilValue = ViewBindings.findChildViewById(rootView, id);
      if (kycValidUntilValue == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups succeed, so a root that is not a
      // RelativeLayout fails here with a ClassCastException even when every child is present.
      return new CptFragmentKycCertBinding((RelativeLayout) rootView, btnKycLayout, btnKycNext,
          kycAddressProofBackLayout, kycAddressProofBackValue, kycAddressProofFrontLayout,
          kycAddressProofFrontValue, kycAddressProofHandLayout, kycAddressProofHandValue,
          kycBirthdayLayout, kycBirthdayValue, kycCerBackLayout, kycCerBackValue, kycCerFrontLayout,
          kycCerFrontValue, kycCerHandLayout, kycCerHandValue, kycCerNumLayout, kycCerNumValue,
          kycCertypeRecycler, kycFirstnameLayout, kycFirstnameValue, kycFullnameLayout,
          kycFullnameValue, kycLastnameLayout, kycLastnameValue, kycMiddlenameLayout,
          kycMiddlenameValue, kycNationalityLayout, kycNationalityValue, kycOcrCorrectHint,
          kycOcrManualNotice, kycOcrPartial, kycOcrResultCount, kycOcrSection,
          kycOcrSuccessLayout, kycOcrTitleLayout, kycOcrWarning, kycSexLayout, kycSexValue,
          kycTitleLayout, kycTitleValue, kycValidUntilLayout, kycValidUntilValue);
    }
    // Reached only through a break, so id holds a real R.id value from the lookups above.
    // getResourceName turns it into a full name of the form package:id/entry, for example one
    // ending in id/kyc_sex_value, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the NonNull promise on bind and on every field.
    // Callers get either a complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

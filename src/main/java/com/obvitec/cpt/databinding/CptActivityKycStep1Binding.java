/*
 * Binds the step-one layout to typed view references. Either inflate overload turns the layout
 * resource into a view tree and passes its root to bind. bind looks up every required child by ID,
 * in alphabetical order of ID name, and hands them all to the constructor with the root. The
 * result holds one final reference per view, so callers reach views through fields instead of
 * repeated lookups. If any child cannot be found, bind throws a NullPointerException naming that
 * ID, so a returned binding has a non-null reference in every field.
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
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.obvitec.cpt.widget.ChooseDateItemView;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * Instances come from inflate or bind; the constructor only stores what it is given and checks
 * nothing itself.
 */
public final class CptActivityKycStep1Binding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and bind fills it by casting the view it was
   * handed.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Row that wraps btnKycNext; the row and the button are each looked up by their own ID.
   */
  @NonNull
  public final LinearLayout btnKycLayout;

  @NonNull
  public final AppCompatButton btnKycNext;

  /**
   * Each field ending in Ll pairs with the field of the same name ending in Value; bind finds the
   * two by separate IDs, so removing either from the layout makes binding fail.
   */
  @NonNull
  public final LinearLayout kycBirthdayLl;

  @NonNull
  public final ChooseDateItemView kycBirthdayValue;

  @NonNull
  public final LinearLayout kycCellLl;

  @NonNull
  public final InputMobileWithCountryCodeView kycCellValue;

  @NonNull
  public final LinearLayout kycCountryLl;

  @NonNull
  public final ChooseCountryView kycCountryValue;

  @NonNull
  public final LinearLayout kycFirstnameLl;

  /**
   * Four name inputs share this type; the declared type must match the view class in the layout,
   * or the typed lookup in bind fails with a ClassCastException instead of returning null.
   */
  @NonNull
  public final PasswordClearEditText kycFirstnameValue;

  @NonNull
  public final LinearLayout kycFullnameLl;

  @NonNull
  public final PasswordClearEditText kycFullnameValue;

  @NonNull
  public final LinearLayout kycLastnameLl;

  @NonNull
  public final PasswordClearEditText kycLastnameValue;

  @NonNull
  public final LinearLayout kycMiddlenameLl;

  @NonNull
  public final PasswordClearEditText kycMiddlenameValue;

  @NonNull
  public final LinearLayout kycSexLl;

  /**
   * Four fields share ChooseCommonItemView (sex, title, kycSurepoliticsValue and kycSureusaValue),
   * so a change to that class affects all four at once.
   */
  @NonNull
  public final ChooseCommonItemView kycSexValue;

  @NonNull
  public final LinearLayout kycSurepoliticsLl;

  @NonNull
  public final ChooseCommonItemView kycSurepoliticsValue;

  @NonNull
  public final LinearLayout kycSureusaLl;

  @NonNull
  public final ChooseCommonItemView kycSureusaValue;

  @NonNull
  public final LinearLayout kycTitleLl;

  @NonNull
  public final ChooseCommonItemView kycTitleValue;

  /**
   * Last view that bind looks up, so it is only reached once every earlier lookup has succeeded.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters are taken by position; bind passes them in this exact order, so reordering them
   * here means reordering that call too.
   */
  public CptActivityKycStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnKycLayout, @NonNull AppCompatButton btnKycNext,
      @NonNull LinearLayout kycBirthdayLl, @NonNull ChooseDateItemView kycBirthdayValue,
      @NonNull LinearLayout kycCellLl, @NonNull InputMobileWithCountryCodeView kycCellValue,
      @NonNull LinearLayout kycCountryLl, @NonNull ChooseCountryView kycCountryValue,
      @NonNull LinearLayout kycFirstnameLl, @NonNull PasswordClearEditText kycFirstnameValue,
      @NonNull LinearLayout kycFullnameLl, @NonNull PasswordClearEditText kycFullnameValue,
      @NonNull LinearLayout kycLastnameLl, @NonNull PasswordClearEditText kycLastnameValue,
      @NonNull LinearLayout kycMiddlenameLl, @NonNull PasswordClearEditText kycMiddlenameValue,
      @NonNull LinearLayout kycSexLl, @NonNull ChooseCommonItemView kycSexValue,
      @NonNull LinearLayout kycSurepoliticsLl,
      @NonNull ChooseCommonItemView kycSurepoliticsValue, @NonNull LinearLayout kycSureusaLl,
      @NonNull ChooseCommonItemView kycSureusaValue, @NonNull LinearLayout kycTitleLl,
      @NonNull ChooseCommonItemView kycTitleValue, @NonNull TitleBar titleBar) {
    this.rootLayout = rootView;
    this.btnKycLayout = btnKycLayout;
    this.btnKycNext = btnKycNext;
    this.kycBirthdayLl = kycBirthdayLl;
    this.kycBirthdayValue = kycBirthdayValue;
    this.kycCellLl = kycCellLl;
    this.kycCellValue = kycCellValue;
    this.kycCountryLl = kycCountryLl;
    this.kycCountryValue = kycCountryValue;
    this.kycFirstnameLl = kycFirstnameLl;
    this.kycFirstnameValue = kycFirstnameValue;
    this.kycFullnameLl = kycFullnameLl;
    this.kycFullnameValue = kycFullnameValue;
    this.kycLastnameLl = kycLastnameLl;
    this.kycLastnameValue = kycLastnameValue;
    this.kycMiddlenameLl = kycMiddlenameLl;
    this.kycMiddlenameValue = kycMiddlenameValue;
    this.kycSexLl = kycSexLl;
    this.kycSexValue = kycSexValue;
    this.kycSurepoliticsLl = kycSurepoliticsLl;
    this.kycSurepoliticsValue = kycSurepoliticsValue;
    this.kycSureusaLl = kycSureusaLl;
    this.kycSureusaValue = kycSureusaValue;
    this.kycTitleLl = kycTitleLl;
    this.kycTitleValue = kycTitleValue;
    this.titleBar = titleBar;
  }

  /**
   * Returns the stored root rather than doing a new lookup, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the root's own layout_ attributes produce no LayoutParams, and nothing is
   * attached; the caller places the root itself.
   */
  @NonNull
  public static CptActivityKycStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKycStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build LayoutParams
    // suited to that parent, and adding the view afterwards makes inflate return the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.cpt_activity_kyc_step1, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach; the root becomes the last child of parent.
      parent.addView(root);
    }
    // Attached or not, the same lookups run on the freshly inflated root.
    return bind(root);
  }

  /**
   * Can also wrap a view tree that already exists; that tree must be a RelativeLayout containing
   * every ID looked up below.
   */
  @NonNull
  public static CptActivityKycStep1Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the missing view, which
    // the error message needs.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error code after
    // it, and only a complete pass reaches the return inside.
    missingId: {
      id = R.id.btn_kyc_layout;
      // findChildViewById searches below rootView and returns null when no view has this ID; the
      // assignment casts the result to the declared type.
      LinearLayout btnKycLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnKycLayout == null) {
        break missingId;
      }

      id = R.id.btn_kyc_next;
      AppCompatButton btnKycNext = ViewBindings.findChildViewById(rootView, id);
      if (btnKycNext == null) {
        break missingId;
      }

      id = R.id.kyc_birthday_ll;
      LinearLayout kycBirthdayLl = ViewBindings.findChildViewById(rootView, id);
      if (kycBirthdayLl == null) {
        break missingId;
      }

      id = R.id.kyc_birthday_value;
      ChooseDateItemView kycBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (kycBirthdayValue == null) {
        break missingId;
      }

      id = R.id.kyc_cell_ll;
      LinearLayout kycCellLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCellLl == null) {
        break missingId;
      }

      id = R.id.kyc_cell_value;
      InputMobileWithCountryCodeView kycCellValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCellValue == null) {
        break missingId;
      }

      id = R.id.kyc_country_ll;
      LinearLayout kycCountryLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCountryLl == null) {
        break missingId;
      }

      id = R.id.kyc_country_value;
      ChooseCountryView kycCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCountryValue == null) {
        break missingId;
      }

      id = R.id.kyc_firstname_ll;
      LinearLayout kycFirstnameLl = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstnameLl == null) {
        break missingId;
      }

      id = R.id.kyc_firstname_value;
      PasswordClearEditText kycFirstnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_fullname_ll;
      LinearLayout kycFullnameLl = ViewBindings.findChildViewById(rootView, id);
      if (kycFullnameLl == null) {
        break missingId;
      }

      id = R.id.kyc_fullname_value;
      PasswordClearEditText kycFullnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycFullnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_lastname_ll;
      LinearLayout kycLastnameLl = ViewBindings.findChildViewById(rootView, id);
      if (kycLastnameLl == null) {
        break missingId;
      }

      id = R.id.kyc_lastname_value;
      PasswordClearEditText kycLastnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycLastnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_middlename_ll;
      LinearLayout kycMiddlenameLl = ViewBindings.findChildViewById(rootView, id);
      if (kycMiddlenameLl == null) {
        break missingId;
      }

      id = R.id.kyc_middlename_value;
      PasswordClearEditText kycMiddlenameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycMiddlenameValue == null) {
        break missingId;
      }

      id = R.id.kyc_sex_ll;
      LinearLayout kycSexLl = ViewBindings.findChildViewById(rootView, id);
      if (kycSexLl == null) {
        break missingId;
      }

      id = R.id.kyc_sex_value;
      ChooseCommonItemView kycSexValue = ViewBindings.findChildViewById(rootView, id);
      if (kycSexValue == null) {
        break missingId;
      }

      id = R.id.kyc_surepolitics_ll;
      LinearLayout kycSurepoliticsLl = ViewBindings.findChildViewById(rootView, id);
      if (kycSurepoliticsLl == null) {
        break missingId;
      }

      id = R.id.kyc_surepolitics_value;
      ChooseCommonItemView kycSurepoliticsValue = ViewBindings.findChildViewById(rootView, id);
      if (kycSurepoliticsValue == null) {
        break missingId;
      }

      id = R.id.kyc_sureusa_ll;
      LinearLayout kycSureusaLl = ViewBindings.findChildViewById(rootView, id);
      if (kycSureusaLl == null) {
        break missingId;
      }

      id = R.id.kyc_sureusa_value;
      ChooseCommonItemView kycSureusaValue = ViewBindings.findChildViewById(rootView, id);
      if (kycSureusaValue == null) {
        break missingId;
      }

      id = R.id.kyc_title_ll;
      LinearLayout kycTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (kycTitleLl == null) {
        break missingId;
      }

      id = R.id.kyc_title_value;
      ChooseCommonItemView kycTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (kycTitleValue == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the cast throws ClassCastException if
      // the root view is not a RelativeLayout.
      return new CptActivityKycStep1Binding((RelativeLayout) rootView, btnKycLayout, btnKycNext,
          kycBirthdayLl, kycBirthdayValue, kycCellLl, kycCellValue, kycCountryLl, kycCountryValue,
          kycFirstnameLl, kycFirstnameValue, kycFullnameLl, kycFullnameValue, kycLastnameLl,
          kycLastnameValue, kycMiddlenameLl, kycMiddlenameValue, kycSexLl, kycSexValue,
          kycSurepoliticsLl, kycSurepoliticsValue, kycSureusaLl, kycSureusaValue, kycTitleLl,
          kycTitleValue, titleBar);
    }
    // Example: if the layout lacks kyc_sex_value, the lookups up to kyc_sex_ll succeed and id is
    // left at R.id.kyc_sex_value. The later lookups never run, and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an exception rather than a null return, keeping the @NonNull contract
    // of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

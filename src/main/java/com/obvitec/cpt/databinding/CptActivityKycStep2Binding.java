/*
 * Binds the step-two layout to typed view references, along the same path as step one: inflate
 * builds the view tree, bind resolves 28 required children by ID, and the constructor stores them
 * with the root. This layout adds a second button, btnKycPre, next to btnKycNext. It also holds
 * two sets of region inputs: choosers for province, city and district ending in InChina, and
 * free-text fields with the plain names. bind requires both sets to be present, and a missing ID
 * stops it with a NullPointerException naming that ID.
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
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * Instances are built only through inflate or bind in practice; the constructor trusts its
 * arguments and does no lookups of its own.
 */
public final class CptActivityKycStep2Binding implements ViewBinding {
  /**
   * Root of the step-two tree, exposed through getRoot and obtained in bind by casting the view
   * passed in.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The IDs btn_kyc_layout, btn_kyc_next and title_bar also appear in step one; each binding
   * searches only its own root, so the shared names do not clash.
   */
  @NonNull
  public final LinearLayout btnKycLayout;

  @NonNull
  public final AppCompatButton btnKycNext;

  /**
   * Second button in this step; it has its own ID and is looked up right after btnKycNext.
   */
  @NonNull
  public final AppCompatButton btnKycPre;

  @NonNull
  public final LinearLayout kycAddressLl;

  @NonNull
  public final PasswordClearEditText kycAddressValue;

  @NonNull
  public final LinearLayout kycApartmentnumberLl;

  @NonNull
  public final PasswordClearEditText kycApartmentnumberValue;

  /**
   * Rows ending in InChina hold ChooseCommonItemView pickers, while their plain-named counterparts
   * hold text inputs; bind looks up both kinds, so neither can be left out of the layout.
   */
  @NonNull
  public final LinearLayout kycCityInChinaLl;

  @NonNull
  public final ChooseCommonItemView kycCityInChinaValue;

  @NonNull
  public final LinearLayout kycCityLl;

  @NonNull
  public final PasswordClearEditText kycCityValue;

  /**
   * Unlike the other inputs, this chooser has no Value suffix, so its ID name sorts before its
   * row's ID and bind looks it up before kycCountryresidenceLl.
   */
  @NonNull
  public final ChooseCountryView kycCountryresidence;

  @NonNull
  public final LinearLayout kycCountryresidenceLl;

  @NonNull
  public final LinearLayout kycDistrictInChinaLl;

  @NonNull
  public final ChooseCommonItemView kycDistrictInChinaValue;

  @NonNull
  public final LinearLayout kycDistrictLl;

  @NonNull
  public final PasswordClearEditText kycDistrictValue;

  @NonNull
  public final LinearLayout kycHousenameLl;

  @NonNull
  public final PasswordClearEditText kycHousenameValue;

  @NonNull
  public final LinearLayout kycProvinceInChinaLl;

  @NonNull
  public final ChooseCommonItemView kycProvinceInChinaValue;

  /**
   * The plain province, city and district fields are PasswordClearEditText inputs; a different
   * view class in the layout would make their typed lookups throw ClassCastException.
   */
  @NonNull
  public final LinearLayout kycProvinceLl;

  @NonNull
  public final PasswordClearEditText kycProvinceValue;

  @NonNull
  public final LinearLayout kycStreetnameLl;

  @NonNull
  public final PasswordClearEditText kycStreetnameValue;

  @NonNull
  public final LinearLayout kycZipcodeLl;

  @NonNull
  public final PasswordClearEditText kycZipcodeValue;

  @NonNull
  public final TitleBar titleBar;

  /**
   * There are 29 positional parameters in field order; bind's single constructor call must keep
   * the same sequence, since several neighbouring parameters share a type and a swap would still
   * compile.
   */
  public CptActivityKycStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnKycLayout, @NonNull AppCompatButton btnKycNext,
      @NonNull AppCompatButton btnKycPre, @NonNull LinearLayout kycAddressLl,
      @NonNull PasswordClearEditText kycAddressValue, @NonNull LinearLayout kycApartmentnumberLl,
      @NonNull PasswordClearEditText kycApartmentnumberValue,
      @NonNull LinearLayout kycCityInChinaLl,
      @NonNull ChooseCommonItemView kycCityInChinaValue, @NonNull LinearLayout kycCityLl,
      @NonNull PasswordClearEditText kycCityValue, @NonNull ChooseCountryView kycCountryresidence,
      @NonNull LinearLayout kycCountryresidenceLl, @NonNull LinearLayout kycDistrictInChinaLl,
      @NonNull ChooseCommonItemView kycDistrictInChinaValue, @NonNull LinearLayout kycDistrictLl,
      @NonNull PasswordClearEditText kycDistrictValue, @NonNull LinearLayout kycHousenameLl,
      @NonNull PasswordClearEditText kycHousenameValue,
      @NonNull LinearLayout kycProvinceInChinaLl,
      @NonNull ChooseCommonItemView kycProvinceInChinaValue, @NonNull LinearLayout kycProvinceLl,
      @NonNull PasswordClearEditText kycProvinceValue, @NonNull LinearLayout kycStreetnameLl,
      @NonNull PasswordClearEditText kycStreetnameValue, @NonNull LinearLayout kycZipcodeLl,
      @NonNull PasswordClearEditText kycZipcodeValue, @NonNull TitleBar titleBar) {
    this.rootLayout = rootView;
    this.btnKycLayout = btnKycLayout;
    this.btnKycNext = btnKycNext;
    this.btnKycPre = btnKycPre;
    this.kycAddressLl = kycAddressLl;
    this.kycAddressValue = kycAddressValue;
    this.kycApartmentnumberLl = kycApartmentnumberLl;
    this.kycApartmentnumberValue = kycApartmentnumberValue;
    this.kycCityInChinaLl = kycCityInChinaLl;
    this.kycCityInChinaValue = kycCityInChinaValue;
    this.kycCityLl = kycCityLl;
    this.kycCityValue = kycCityValue;
    this.kycCountryresidence = kycCountryresidence;
    this.kycCountryresidenceLl = kycCountryresidenceLl;
    this.kycDistrictInChinaLl = kycDistrictInChinaLl;
    this.kycDistrictInChinaValue = kycDistrictInChinaValue;
    this.kycDistrictLl = kycDistrictLl;
    this.kycDistrictValue = kycDistrictValue;
    this.kycHousenameLl = kycHousenameLl;
    this.kycHousenameValue = kycHousenameValue;
    this.kycProvinceInChinaLl = kycProvinceInChinaLl;
    this.kycProvinceInChinaValue = kycProvinceInChinaValue;
    this.kycProvinceLl = kycProvinceLl;
    this.kycProvinceValue = kycProvinceValue;
    this.kycStreetnameLl = kycStreetnameLl;
    this.kycStreetnameValue = kycStreetnameValue;
    this.kycZipcodeLl = kycZipcodeLl;
    this.kycZipcodeValue = kycZipcodeValue;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same stored RelativeLayout every time; no lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; the caller decides where
   * the root goes.
   */
  @NonNull
  public static CptActivityKycStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKycStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent is passed only so that the root's
    // layout_ attributes become LayoutParams for it, and the result stays the layout root, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.cpt_activity_kyc_step2, parent, false);
    // Attaching is a separate step and happens only on request, after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every returned binding has gone through bind, so its fields are all resolved or an exception
    // has already been thrown.
    return bind(root);
  }

  /**
   * Accepts any view that roots this layout, including one inflated elsewhere; the view must be a
   * RelativeLayout, and every ID below must exist underneath it.
   */
  @NonNull
  public static CptActivityKycStep2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives the break and can be turned
    // into a resource name.
    int id;
    // Each check breaks out of this block as soon as one lookup returns null; the remaining
    // lookups are then skipped entirely.
    missingId: {
      id = R.id.btn_kyc_layout;
      // Lookups run in alphabetical order of ID name, so when several views are missing, only the
      // first in that order is reported.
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

      id = R.id.kyc_address_ll;
      LinearLayout kycAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLl == null) {
        break missingId;
      }

      id = R.id.kyc_address_value;
      PasswordClearEditText kycAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressValue == null) {
        break missingId;
      }

      id = R.id.kyc_apartmentnumber_ll;
      LinearLayout kycApartmentnumberLl = ViewBindings.findChildViewById(rootView, id);
      if (kycApartmentnumberLl == null) {
        break missingId;
      }

      id = R.id.kyc_apartmentnumber_value;
      PasswordClearEditText kycApartmentnumberValue = ViewBindings.findChildViewById(rootView, id);
      if (kycApartmentnumberValue == null) {
        break missingId;
      }

      id = R.id.kyc_city_in_china_ll;
      LinearLayout kycCityInChinaLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCityInChinaLl == null) {
        break missingId;
      }

      id = R.id.kyc_city_in_china_value;
      ChooseCommonItemView kycCityInChinaValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCityInChinaValue == null) {
        break missingId;
      }

      id = R.id.kyc_city_ll;
      LinearLayout kycCityLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCityLl == null) {
        break missingId;
      }

      id = R.id.kyc_city_value;
      PasswordClearEditText kycCityValue = ViewBindings.findChildViewById(rootView, id);
      if (kycCityValue == null) {
        break missingId;
      }

      id = R.id.kyc_countryresidence;
      // A view found under this ID must be a ChooseCountryView, or the assignment fails with
      // ClassCastException before the null check is reached.
      ChooseCountryView kycCountryresidence = ViewBindings.findChildViewById(rootView, id);
      if (kycCountryresidence == null) {
        break missingId;
      }

      id = R.id.kyc_countryresidence_ll;
      LinearLayout kycCountryresidenceLl = ViewBindings.findChildViewById(rootView, id);
      if (kycCountryresidenceLl == null) {
        break missingId;
      }

      id = R.id.kyc_district_in_china_ll;
      LinearLayout kycDistrictInChinaLl = ViewBindings.findChildViewById(rootView, id);
      if (kycDistrictInChinaLl == null) {
        break missingId;
      }

      id = R.id.kyc_district_in_china_value;
      ChooseCommonItemView kycDistrictInChinaValue = ViewBindings.findChildViewById(rootView, id);
      if (kycDistrictInChinaValue == null) {
        break missingId;
      }

      id = R.id.kyc_district_ll;
      LinearLayout kycDistrictLl = ViewBindings.findChildViewById(rootView, id);
      if (kycDistrictLl == null) {
        break missingId;
      }

      id = R.id.kyc_district_value;
      PasswordClearEditText kycDistrictValue = ViewBindings.findChildViewById(rootView, id);
      if (kycDistrictValue == null) {
        break missingId;
      }

      id = R.id.kyc_housename_ll;
      LinearLayout kycHousenameLl = ViewBindings.findChildViewById(rootView, id);
      if (kycHousenameLl == null) {
        break missingId;
      }

      id = R.id.kyc_housename_value;
      PasswordClearEditText kycHousenameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycHousenameValue == null) {
        break missingId;
      }

      id = R.id.kyc_province_in_china_ll;
      LinearLayout kycProvinceInChinaLl = ViewBindings.findChildViewById(rootView, id);
      if (kycProvinceInChinaLl == null) {
        break missingId;
      }

      id = R.id.kyc_province_in_china_value;
      ChooseCommonItemView kycProvinceInChinaValue = ViewBindings.findChildViewById(rootView, id);
      if (kycProvinceInChinaValue == null) {
        break missingId;
      }

      id = R.id.kyc_province_ll;
      LinearLayout kycProvinceLl = ViewBindings.findChildViewById(rootView, id);
      if (kycProvinceLl == null) {
        break missingId;
      }

      id = R.id.kyc_province_value;
      PasswordClearEditText kycProvinceValue = ViewBindings.findChildViewById(rootView, id);
      if (kycProvinceValue == null) {
        break missingId;
      }

      id = R.id.kyc_streetname_ll;
      LinearLayout kycStreetnameLl = ViewBindings.findChildViewById(rootView, id);
      if (kycStreetnameLl == null) {
        break missingId;
      }

      id = R.id.kyc_streetname_value;
      PasswordClearEditText kycStreetnameValue = ViewBindings.findChildViewById(rootView, id);
      if (kycStreetnameValue == null) {
        break missingId;
      }

      id = R.id.kyc_zipcode_ll;
      LinearLayout kycZipcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (kycZipcodeLl == null) {
        break missingId;
      }

      id = R.id.kyc_zipcode_value;
      PasswordClearEditText kycZipcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (kycZipcodeValue == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all 28 lookups succeeded; the RelativeLayout cast is the one check left,
      // and it throws if the root has another type.
      return new CptActivityKycStep2Binding((RelativeLayout) rootView, btnKycLayout, btnKycNext,
          btnKycPre, kycAddressLl, kycAddressValue, kycApartmentnumberLl, kycApartmentnumberValue,
          kycCityInChinaLl, kycCityInChinaValue, kycCityLl, kycCityValue, kycCountryresidence,
          kycCountryresidenceLl, kycDistrictInChinaLl, kycDistrictInChinaValue, kycDistrictLl,
          kycDistrictValue, kycHousenameLl, kycHousenameValue, kycProvinceInChinaLl,
          kycProvinceInChinaValue, kycProvinceLl, kycProvinceValue, kycStreetnameLl,
          kycStreetnameValue, kycZipcodeLl, kycZipcodeValue, titleBar);
    }
    // Example: if kyc_zipcode_value is absent, every lookup through kyc_zipcode_ll succeeds, id
    // then holds R.id.kyc_zipcode_value, title_bar is never searched, and the message names that
    // zipcode value ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never need their own null checks on
    // the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

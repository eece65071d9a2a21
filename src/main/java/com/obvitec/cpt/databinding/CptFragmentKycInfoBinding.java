/*
 * Binds the kyc info form layout to typed view references, so fragment code can reach its input
 * rows, section titles and previous/next buttons without calling findViewById itself. Instances
 * come from one of the two inflate methods, which inflate R.layout.cpt_fragment_kyc_info and pass
 * the result to bind, or from calling bind directly on a view already inflated from that layout.
 * bind resolves each id in turn and throws on the first one it cannot find, so a constructed
 * binding never holds a null view. The fields are final and set once in the constructor, so a
 * binding stays tied to the view tree it was built from, and re-inflating yields a new instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseCountryView;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;

public final class CptFragmentKycInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout only after
   * every lookup has succeeded, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Container of the previous and next buttons. Like every other view field, it is found by id
   * beneath the root, so it must be a descendant of the view passed to bind.
   */
  @NonNull
  public final LinearLayout btnKycLayout;

  @NonNull
  public final AppCompatButton btnKycNext;

  @NonNull
  public final AppCompatButton btnKycPre;

  /**
   * Most rows come in pairs: an ...Ll LinearLayout and its ...Value input. Keep both ids in the
   * layout, because bind requires each of them and rejects the whole layout if either is absent.
   */
  @NonNull
  public final LinearLayout kycAddressLl;

  /**
   * The free-text address inputs are typed as PasswordClearEditText. The lookup in bind is generic
   * and unchecked, so if the layout declares a different class under this id, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final PasswordClearEditText kycAddressValue;

  @NonNull
  public final LinearLayout kycApartmentnumberLl;

  @NonNull
  public final PasswordClearEditText kycApartmentnumberValue;

  @NonNull
  public final LinearLayout kycCellLl;

  @NonNull
  public final InputMobileWithCountryCodeView kycCellValue;

  @NonNull
  public final LinearLayout kycCityInChinaLl;

  /**
   * The three ...InChinaValue pickers and their plain-text counterparts kycProvinceValue,
   * kycCityValue and kycDistrictValue are all bound at once. bind requires both sets to exist in
   * the layout, whichever of them the screen shows.
   */
  @NonNull
  public final ChooseCommonItemView kycCityInChinaValue;

  @NonNull
  public final LinearLayout kycCityLl;

  @NonNull
  public final PasswordClearEditText kycCityValue;

  /**
   * Unlike the other inputs, this ChooseCountryView has no Value suffix. It sits before its
   * container kycCountryresidenceLl because fields and lookups are ordered alphabetically by id.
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

  @NonNull
  public final LinearLayout kycProvinceLl;

  @NonNull
  public final PasswordClearEditText kycProvinceValue;

  /**
   * Neither section title holds an input, yet bind still requires both; removing either heading id
   * from the layout makes every bind of it fail.
   */
  @NonNull
  public final TextView kycSectionContactTitle;

  @NonNull
  public final TextView kycSectionResidenceTitle;

  @NonNull
  public final LinearLayout kycStreetnameLl;

  @NonNull
  public final PasswordClearEditText kycStreetnameValue;

  /**
   * kycSurepoliticsValue and kycSureusaValue share the ChooseCommonItemView type with the China
   * region pickers, so they are read through the same widget API.
   */
  @NonNull
  public final LinearLayout kycSurepoliticsLl;

  @NonNull
  public final ChooseCommonItemView kycSurepoliticsValue;

  @NonNull
  public final LinearLayout kycSureusaLl;

  @NonNull
  public final ChooseCommonItemView kycSureusaValue;

  @NonNull
  public final LinearLayout kycZipcodeLl;

  @NonNull
  public final PasswordClearEditText kycZipcodeValue;

  public CptFragmentKycInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnKycLayout, @NonNull AppCompatButton btnKycNext,
      @NonNull AppCompatButton btnKycPre, @NonNull LinearLayout kycAddressLl,
      @NonNull PasswordClearEditText kycAddressValue,
      @NonNull LinearLayout kycApartmentnumberLl,
      @NonNull PasswordClearEditText kycApartmentnumberValue, @NonNull LinearLayout kycCellLl,
      @NonNull InputMobileWithCountryCodeView kycCellValue,
      @NonNull LinearLayout kycCityInChinaLl, @NonNull ChooseCommonItemView kycCityInChinaValue,
      @NonNull LinearLayout kycCityLl, @NonNull PasswordClearEditText kycCityValue,
      @NonNull ChooseCountryView kycCountryresidence,
      @NonNull LinearLayout kycCountryresidenceLl,
      @NonNull LinearLayout kycDistrictInChinaLl,
      @NonNull ChooseCommonItemView kycDistrictInChinaValue, @NonNull LinearLayout kycDistrictLl,
      @NonNull PasswordClearEditText kycDistrictValue, @NonNull LinearLayout kycHousenameLl,
      @NonNull PasswordClearEditText kycHousenameValue,
      @NonNull LinearLayout kycProvinceInChinaLl,
      @NonNull ChooseCommonItemView kycProvinceInChinaValue, @NonNull LinearLayout kycProvinceLl,
      @NonNull PasswordClearEditText kycProvinceValue,
      @NonNull TextView kycSectionContactTitle,
      @NonNull TextView kycSectionResidenceTitle,
      @NonNull LinearLayout kycStreetnameLl, @NonNull PasswordClearEditText kycStreetnameValue,
      @NonNull LinearLayout kycSurepoliticsLl,
      @NonNull ChooseCommonItemView kycSurepoliticsValue, @NonNull LinearLayout kycSureusaLl,
      @NonNull ChooseCommonItemView kycSureusaValue, @NonNull LinearLayout kycZipcodeLl,
      @NonNull PasswordClearEditText kycZipcodeValue) {
    // Plain reference assignments: the binding registers no listeners, so the state and lifetime
    // of each view stay with the view hierarchy.
    this.rootView = rootView;
    this.btnKycLayout = btnKycLayout;
    this.btnKycNext = btnKycNext;
    this.btnKycPre = btnKycPre;
    this.kycAddressLl = kycAddressLl;
    this.kycAddressValue = kycAddressValue;
    this.kycApartmentnumberLl = kycApartmentnumberLl;
    this.kycApartmentnumberValue = kycApartmentnumberValue;
    this.kycCellLl = kycCellLl;
    this.kycCellValue = kycCellValue;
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
    this.kycSectionContactTitle = kycSectionContactTitle;
    this.kycSectionResidenceTitle = kycSectionResidenceTitle;
    this.kycStreetnameLl = kycStreetnameLl;
    this.kycStreetnameValue = kycStreetnameValue;
    this.kycSurepoliticsLl = kycSurepoliticsLl;
    this.kycSurepoliticsValue = kycSurepoliticsValue;
    this.kycSureusaLl = kycSureusaLl;
    this.kycSureusaValue = kycSureusaValue;
    this.kycZipcodeLl = kycZipcodeLl;
    this.kycZipcodeValue = kycZipcodeValue;
  }

  /**
   * Meets the ViewBinding contract with a View-typed root, the type a fragment returns from
   * onCreateView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as the concrete RelativeLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater cannot build layout params for the
   * root, so the root's own layout_width and layout_height attributes are not applied until it is
   * added to a container.
   */
  @NonNull
  public static CptFragmentKycInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static CptFragmentKycInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns this layout's own root rather
    // than parent. Passing parent still lets the root's layout params be generated for that
    // parent's type.
    View root = inflater.inflate(R.layout.cpt_fragment_kyc_info, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root is already inside
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of a cpt_fragment_kyc_info view tree, because ids are
   * searched only beneath it.
   */
  @NonNull
  public static CptFragmentKycInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null and can be named in the exception.
    int id;
    // The labeled block is the single failure exit: each null check breaks out to the throw below,
    // while the success path returns from inside the block and never reaches it.
    missingId: {
      // Each step assigns id before its lookup, so the order of these steps decides which id is
      // reported. With both btn_kyc_next and kyc_zipcode_value absent, the message names
      // btn_kyc_next because it is checked first.
      id = R.id.btn_kyc_layout;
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

      id = R.id.kyc_section_contact_title;
      TextView kycSectionContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycSectionContactTitle == null) {
        break missingId;
      }

      id = R.id.kyc_section_residence_title;
      TextView kycSectionResidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycSectionResidenceTitle == null) {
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

      // Reached only when every lookup above returned a view. The RelativeLayout cast happens
      // here, after all lookups, so a wrongly typed root that still holds every id fails with
      // ClassCastException rather than the missing-view exception.
      return new CptFragmentKycInfoBinding((RelativeLayout) rootView, btnKycLayout, btnKycNext,
          btnKycPre, kycAddressLl, kycAddressValue, kycApartmentnumberLl, kycApartmentnumberValue,
          kycCellLl, kycCellValue, kycCityInChinaLl, kycCityInChinaValue, kycCityLl, kycCityValue,
          kycCountryresidence, kycCountryresidenceLl, kycDistrictInChinaLl,
          kycDistrictInChinaValue, kycDistrictLl, kycDistrictValue, kycHousenameLl,
          kycHousenameValue, kycProvinceInChinaLl, kycProvinceInChinaValue, kycProvinceLl,
          kycProvinceValue, kycSectionContactTitle, kycSectionResidenceTitle, kycStreetnameLl,
          kycStreetnameValue, kycSurepoliticsLl, kycSurepoliticsValue, kycSureusaLl, kycSureusaValue,
          kycZipcodeLl, kycZipcodeValue);
    }
    // getResourceName returns the full package:type/entry form, so a missing btn_kyc_pre yields a
    // message ending in :id/btn_kyc_pre rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resource
    // name, so a caller catching it can tell which id the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cpt_activity_apply_ucard_form layout, so callers can
 * use final fields instead of repeated findViewById calls. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up every required child by id, stops
 * at the first one it cannot find, and otherwise hands all of them with the root to the
 * constructor. The constructor only stores its arguments, so each field points at a view inside
 * the tree that getRoot returns. A binding belongs to one inflated tree; another tree needs its
 * own bind call.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseDateItemView;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.obvitec.cpt.widget.TextAreaEditText;

/**
 * Instances normally come from bind or inflate. The public constructor checks nothing, so a direct
 * caller must pass views from a single tree with rootLayout as their ancestor, or the fields will
 * not match getRoot.
 */
public final class CptActivityApplyUcardFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind gets it by casting the view it
   * was given, not by an id lookup, so it is the one field that is not searched for among the
   * children.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound to R.id.address_ll. Most form rows follow this pattern: a LinearLayout field from an _ll
   * id, then a value field from a _value id. Address, first name and last name also have a
   * _value_tips TextView.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextAreaEditText addressValue;

  @NonNull
  public final TextView addressValueTips;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final ChooseDateItemView birthdayValue;

  /**
   * Bound to R.id.bottom_layout. cancelButton and submitButton are looked up from their own ids,
   * so they are reachable without going through this container.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final LinearLayout cellLayout;

  /**
   * The only field of type InputMobileWithCountryCodeView. The view with id cell_value must be
   * this type or a subclass, otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InputMobileWithCountryCodeView cellValue;

  @NonNull
  public final LinearLayout cerExpiredLayout;

  @NonNull
  public final ChooseDateItemView cerExpiredValue;

  @NonNull
  public final LinearLayout cerNumLayout;

  @NonNull
  public final PasswordClearEditText cerNumValue;

  @NonNull
  public final LinearLayout cerStarttimeLayout;

  @NonNull
  public final ChooseDateItemView cerStarttimeValue;

  @NonNull
  public final LinearLayout cerTypeLayout;

  @NonNull
  public final ChooseCommonItemView cerTypeValue;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final ChooseCommonItemView cityValue;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final ChooseCommonItemView countryValue;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * Typed as ShapeTextView, while the firstname, lastname, postcode and cerNum values are
   * PasswordClearEditText. Code that reads or edits this row cannot treat it like those fields.
   */
  @NonNull
  public final ShapeTextView emailValue;

  @NonNull
  public final LinearLayout firstnameLayout;

  @NonNull
  public final PasswordClearEditText firstnameValue;

  @NonNull
  public final TextView firstnameValueTips;

  @NonNull
  public final LinearLayout lastnameLayout;

  @NonNull
  public final PasswordClearEditText lastnameValue;

  @NonNull
  public final TextView lastnameValueTips;

  @NonNull
  public final LinearLayout nationLayout;

  @NonNull
  public final ChooseCommonItemView nationValue;

  @NonNull
  public final LinearLayout postcodeLayout;

  @NonNull
  public final PasswordClearEditText postcodeValue;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final ChooseCommonItemView sexValue;

  /**
   * step1Dot to step3Dot are three ShapeRelativeLayout fields bound to step1_dot through
   * step3_dot. Unlike the upload steps further down, they have no paired TextView fields.
   */
  @NonNull
  public final ShapeRelativeLayout step1Dot;

  @NonNull
  public final ShapeRelativeLayout step2Dot;

  @NonNull
  public final ShapeRelativeLayout step3Dot;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Bound to R.id.ucard_apply_step_layout. ucardApplyUploadStepLayout below is a separate
   * RelativeLayout from its own id, so the two can be shown or hidden independently.
   */
  @NonNull
  public final RelativeLayout ucardApplyStepLayout;

  @NonNull
  public final RelativeLayout ucardApplyUploadStepLayout;

  @NonNull
  public final ShapeTextView ucardInputMustEnglish;

  /**
   * The upload steps come in four dot and text pairs, uploadStep1 through uploadStep4. Each dot is
   * a ShapeRelativeLayout and each text is a plain TextView with the matching number in its id.
   */
  @NonNull
  public final ShapeRelativeLayout uploadStep1Dot;

  @NonNull
  public final TextView uploadStep1Text;

  @NonNull
  public final ShapeRelativeLayout uploadStep2Dot;

  @NonNull
  public final TextView uploadStep2Text;

  @NonNull
  public final ShapeRelativeLayout uploadStep3Dot;

  @NonNull
  public final TextView uploadStep3Text;

  @NonNull
  public final ShapeRelativeLayout uploadStep4Dot;

  @NonNull
  public final TextView uploadStep4Text;

  /**
   * Assigns each argument to the field of the same name and does nothing else. rootLayout comes
   * first, and the remaining parameters follow alphabetical order by field name. bind's return
   * statement passes its arguments in exactly this order.
   */
  public CptActivityApplyUcardFormBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout addressLayout, @NonNull TextAreaEditText addressValue,
      @NonNull TextView addressValueTips, @NonNull LinearLayout birthdayLayout,
      @NonNull ChooseDateItemView birthdayValue, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatButton cancelButton, @NonNull ImageView cardIcon,
      @NonNull TextView cardName, @NonNull LinearLayout cellLayout,
      @NonNull InputMobileWithCountryCodeView cellValue, @NonNull LinearLayout cerExpiredLayout,
      @NonNull ChooseDateItemView cerExpiredValue, @NonNull LinearLayout cerNumLayout,
      @NonNull PasswordClearEditText cerNumValue, @NonNull LinearLayout cerStarttimeLayout,
      @NonNull ChooseDateItemView cerStarttimeValue, @NonNull LinearLayout cerTypeLayout,
      @NonNull ChooseCommonItemView cerTypeValue, @NonNull LinearLayout cityLayout,
      @NonNull ChooseCommonItemView cityValue, @NonNull LinearLayout countryLayout,
      @NonNull ChooseCommonItemView countryValue, @NonNull LinearLayout emailLayout,
      @NonNull ShapeTextView emailValue, @NonNull LinearLayout firstnameLayout,
      @NonNull PasswordClearEditText firstnameValue, @NonNull TextView firstnameValueTips,
      @NonNull LinearLayout lastnameLayout, @NonNull PasswordClearEditText lastnameValue,
      @NonNull TextView lastnameValueTips, @NonNull LinearLayout nationLayout,
      @NonNull ChooseCommonItemView nationValue, @NonNull LinearLayout postcodeLayout,
      @NonNull PasswordClearEditText postcodeValue, @NonNull LinearLayout sexLayout,
      @NonNull ChooseCommonItemView sexValue, @NonNull ShapeRelativeLayout step1Dot,
      @NonNull ShapeRelativeLayout step2Dot, @NonNull ShapeRelativeLayout step3Dot,
      @NonNull AppCompatButton submitButton, @NonNull TitleBar toolbar,
      @NonNull RelativeLayout ucardApplyStepLayout,
      @NonNull RelativeLayout ucardApplyUploadStepLayout,
      @NonNull ShapeTextView ucardInputMustEnglish, @NonNull ShapeRelativeLayout uploadStep1Dot,
      @NonNull TextView uploadStep1Text, @NonNull ShapeRelativeLayout uploadStep2Dot,
      @NonNull TextView uploadStep2Text, @NonNull ShapeRelativeLayout uploadStep3Dot,
      @NonNull TextView uploadStep3Text, @NonNull ShapeRelativeLayout uploadStep4Dot,
      @NonNull TextView uploadStep4Text) {
    // Many neighbouring parameters share a type, such as the LinearLayout rows and the
    // ChooseCommonItemView values. A swapped argument in bind would still compile and would only
    // show up as the wrong view behind a field, so adding a view means inserting it at the same
    // position in the parameters, the assignments and the call in bind.
    this.rootLayout = rootLayout;
    this.addressLayout = addressLayout;
    this.addressValue = addressValue;
    this.addressValueTips = addressValueTips;
    this.birthdayLayout = birthdayLayout;
    this.birthdayValue = birthdayValue;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.cardIcon = cardIcon;
    this.cardName = cardName;
    this.cellLayout = cellLayout;
    this.cellValue = cellValue;
    this.cerExpiredLayout = cerExpiredLayout;
    this.cerExpiredValue = cerExpiredValue;
    this.cerNumLayout = cerNumLayout;
    this.cerNumValue = cerNumValue;
    this.cerStarttimeLayout = cerStarttimeLayout;
    this.cerStarttimeValue = cerStarttimeValue;
    this.cerTypeLayout = cerTypeLayout;
    this.cerTypeValue = cerTypeValue;
    this.cityLayout = cityLayout;
    this.cityValue = cityValue;
    this.countryLayout = countryLayout;
    this.countryValue = countryValue;
    this.emailLayout = emailLayout;
    this.emailValue = emailValue;
    this.firstnameLayout = firstnameLayout;
    this.firstnameValue = firstnameValue;
    this.firstnameValueTips = firstnameValueTips;
    this.lastnameLayout = lastnameLayout;
    this.lastnameValue = lastnameValue;
    this.lastnameValueTips = lastnameValueTips;
    this.nationLayout = nationLayout;
    this.nationValue = nationValue;
    this.postcodeLayout = postcodeLayout;
    this.postcodeValue = postcodeValue;
    this.sexLayout = sexLayout;
    this.sexValue = sexValue;
    this.step1Dot = step1Dot;
    this.step2Dot = step2Dot;
    this.step3Dot = step3Dot;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.ucardApplyStepLayout = ucardApplyStepLayout;
    this.ucardApplyUploadStepLayout = ucardApplyUploadStepLayout;
    this.ucardInputMustEnglish = ucardInputMustEnglish;
    this.uploadStep1Dot = uploadStep1Dot;
    this.uploadStep1Text = uploadStep1Text;
    this.uploadStep2Dot = uploadStep2Dot;
    this.uploadStep2Text = uploadStep2Text;
    this.uploadStep3Dot = uploadStep3Dot;
    this.uploadStep3Text = uploadStep3Text;
    this.uploadStep4Dot = uploadStep4Dot;
    this.uploadStep4Text = uploadStep4Text;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, which a covariant
   * return allows. This is the view a caller attaches to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater cannot build
   * LayoutParams for the root, so any layout_ attributes on the root element are dropped. The
   * caller must attach getRoot itself.
   */
  @NonNull
  public static CptActivityApplyUcardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand when attachToParent is true.
   * Passing the parent still lets the inflater build LayoutParams for the root from the parent's
   * type. If true were passed to the inflater instead, it would return the parent rather than the
   * layout root, and bind would search and cast the wrong view.
   */
  @NonNull
  public static CptActivityApplyUcardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_apply_ucard_form, parent, false);
    // parent may be null only when attachToParent is false. With true and a null parent, addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent true the root is already inside the parent
    // during the lookups. The lookups only search under the root, so the parent's other children
    // are never matched.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout whose descendants carry all the listed ids. Lookups
   * run in a fixed order, and the first missing id ends the labeled block, so only that id is
   * reported even if several are absent. Example: a tree lacking both cell_value and toolbar fails
   * on cell_value, because it is looked up first.
   */
  @NonNull
  public static CptActivityApplyUcardFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block is left either by the return at its end or by a break. The statements
    // after the block therefore run only after a break, with id still holding the id that was not
    // found.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and skips rootView
      // itself, so an id placed on the root element would not be found by any of these lookups.
      id = R.id.address_ll;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextAreaEditText addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.address_value_tips;
      TextView addressValueTips = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTips == null) {
        break missingId;
      }

      id = R.id.birthday_ll;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_value;
      ChooseDateItemView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cell_ll;
      LinearLayout cellLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellLayout == null) {
        break missingId;
      }

      // cell_value is looked up right after its row container cell_ll. The same layout-then-value
      // order holds for every _ll and _value pair, so a missing row container is reported before
      // its value.
      id = R.id.cell_value;
      InputMobileWithCountryCodeView cellValue = ViewBindings.findChildViewById(rootView, id);
      if (cellValue == null) {
        break missingId;
      }

      id = R.id.cer_expired_ll;
      LinearLayout cerExpiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (cerExpiredLayout == null) {
        break missingId;
      }

      id = R.id.cer_expired_value;
      ChooseDateItemView cerExpiredValue = ViewBindings.findChildViewById(rootView, id);
      if (cerExpiredValue == null) {
        break missingId;
      }

      id = R.id.cer_num_ll;
      LinearLayout cerNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (cerNumLayout == null) {
        break missingId;
      }

      id = R.id.cer_num_value;
      PasswordClearEditText cerNumValue = ViewBindings.findChildViewById(rootView, id);
      if (cerNumValue == null) {
        break missingId;
      }

      id = R.id.cer_starttime_ll;
      LinearLayout cerStarttimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cerStarttimeLayout == null) {
        break missingId;
      }

      id = R.id.cer_starttime_value;
      ChooseDateItemView cerStarttimeValue = ViewBindings.findChildViewById(rootView, id);
      if (cerStarttimeValue == null) {
        break missingId;
      }

      id = R.id.cer_type_ll;
      LinearLayout cerTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cerTypeLayout == null) {
        break missingId;
      }

      id = R.id.cer_type_value;
      ChooseCommonItemView cerTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (cerTypeValue == null) {
        break missingId;
      }

      id = R.id.city_ll;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_value;
      ChooseCommonItemView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.country_ll;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_value;
      ChooseCommonItemView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.email_ll;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_value;
      ShapeTextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.firstname_ll;
      LinearLayout firstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstnameLayout == null) {
        break missingId;
      }

      id = R.id.firstname_value;
      PasswordClearEditText firstnameValue = ViewBindings.findChildViewById(rootView, id);
      if (firstnameValue == null) {
        break missingId;
      }

      // The tips views are required just as strictly as the inputs. A layout variant with
      // firstname_value but no firstname_value_tips still fails bind.
      id = R.id.firstname_value_tips;
      TextView firstnameValueTips = ViewBindings.findChildViewById(rootView, id);
      if (firstnameValueTips == null) {
        break missingId;
      }

      id = R.id.lastname_ll;
      LinearLayout lastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLayout == null) {
        break missingId;
      }

      id = R.id.lastname_value;
      PasswordClearEditText lastnameValue = ViewBindings.findChildViewById(rootView, id);
      if (lastnameValue == null) {
        break missingId;
      }

      id = R.id.lastname_value_tips;
      TextView lastnameValueTips = ViewBindings.findChildViewById(rootView, id);
      if (lastnameValueTips == null) {
        break missingId;
      }

      id = R.id.nation_ll;
      LinearLayout nationLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationLayout == null) {
        break missingId;
      }

      id = R.id.nation_value;
      ChooseCommonItemView nationValue = ViewBindings.findChildViewById(rootView, id);
      if (nationValue == null) {
        break missingId;
      }

      id = R.id.postcode_ll;
      LinearLayout postcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcodeLayout == null) {
        break missingId;
      }

      id = R.id.postcode_value;
      PasswordClearEditText postcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (postcodeValue == null) {
        break missingId;
      }

      id = R.id.sex_ll;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_value;
      ChooseCommonItemView sexValue = ViewBindings.findChildViewById(rootView, id);
      if (sexValue == null) {
        break missingId;
      }

      id = R.id.step1_dot;
      ShapeRelativeLayout step1Dot = ViewBindings.findChildViewById(rootView, id);
      if (step1Dot == null) {
        break missingId;
      }

      id = R.id.step2_dot;
      ShapeRelativeLayout step2Dot = ViewBindings.findChildViewById(rootView, id);
      if (step2Dot == null) {
        break missingId;
      }

      id = R.id.step3_dot;
      ShapeRelativeLayout step3Dot = ViewBindings.findChildViewById(rootView, id);
      if (step3Dot == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Because the search starts at rootView's children, only a view with id toolbar inside this
      // tree can match, never one elsewhere in the window. If the tree held two views with this
      // id, the first one the traversal reaches would be used.
      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ucard_apply_step_layout;
      RelativeLayout ucardApplyStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucardApplyStepLayout == null) {
        break missingId;
      }

      id = R.id.ucard_apply_upload_step_layout;
      RelativeLayout ucardApplyUploadStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucardApplyUploadStepLayout == null) {
        break missingId;
      }

      id = R.id.ucard_input_must_english;
      ShapeTextView ucardInputMustEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ucardInputMustEnglish == null) {
        break missingId;
      }

      // The upload steps are checked dot then text for each number, so with both upload_step2
      // views missing, the message names upload_step2_dot.
      id = R.id.upload_step1_dot;
      ShapeRelativeLayout uploadStep1Dot = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep1Dot == null) {
        break missingId;
      }

      id = R.id.upload_step1_text;
      TextView uploadStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep1Text == null) {
        break missingId;
      }

      id = R.id.upload_step2_dot;
      ShapeRelativeLayout uploadStep2Dot = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep2Dot == null) {
        break missingId;
      }

      id = R.id.upload_step2_text;
      TextView uploadStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep2Text == null) {
        break missingId;
      }

      id = R.id.upload_step3_dot;
      ShapeRelativeLayout uploadStep3Dot = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep3Dot == null) {
        break missingId;
      }

      id = R.id.upload_step3_text;
      TextView uploadStep3Text = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep3Text == null) {
        break missingId;
      }

      id = R.id.upload_step4_dot;
      ShapeRelativeLayout uploadStep4Dot = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep4Dot == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found.
      id = R.id.upload_step4_text;
      TextView uploadStep4Text = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep4Text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout. Because it runs
      // only after every lookup succeeds, a missing id is reported before a wrong root type.
      return new CptActivityApplyUcardFormBinding((RelativeLayout) rootView, addressLayout,
          addressValue, addressValueTips, birthdayLayout, birthdayValue, bottomLayout, cancelButton,
          cardIcon, cardName, cellLayout, cellValue, cerExpiredLayout, cerExpiredValue, cerNumLayout,
          cerNumValue, cerStarttimeLayout, cerStarttimeValue, cerTypeLayout, cerTypeValue,
          cityLayout, cityValue, countryLayout, countryValue, emailLayout, emailValue,
          firstnameLayout, firstnameValue, firstnameValueTips, lastnameLayout, lastnameValue,
          lastnameValueTips, nationLayout, nationValue, postcodeLayout, postcodeValue, sexLayout,
          sexValue, step1Dot, step2Dot, step3Dot, submitButton, toolbar, ucardApplyStepLayout,
          ucardApplyUploadStepLayout, ucardInputMustEnglish, uploadStep1Dot, uploadStep1Text,
          uploadStep2Dot, uploadStep2Text, uploadStep3Dot, uploadStep3Text, uploadStep4Dot,
          uploadStep4Text);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers of bind and both inflate methods get either a binding with
    // every field set or an exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

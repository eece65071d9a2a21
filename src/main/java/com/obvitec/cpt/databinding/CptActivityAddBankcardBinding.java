/*
 * Binds the views of the cpt_activity_add_bankcard layout to typed, final fields so a screen can
 * use them without its own lookups. Creation runs from inflate to bind to the constructor. inflate
 * builds the view tree from the layout resource and, if asked, adds it to a parent. bind then
 * finds every listed id below the root and fails fast with a NullPointerException naming the first
 * id it cannot find; only when all are present does the constructor store them. The root must be a
 * RelativeLayout, which getRoot and getRootLayout both return, and nothing in the object changes
 * after construction.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChooseDateItemView;
import com.obvitec.cpt.widget.ChoosePicView;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * Holds one final reference per bound view, plus the root. The constructor fills each field once
 * and the class keeps no other state, so a fresh instance is needed each time the layout is
 * inflated again. Implementing ViewBinding lets code that only knows that interface reach the tree
 * through getRoot.
 */
public final class CptActivityAddBankcardBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to RelativeLayout, so a layout whose
   * top element is another type fails there with a ClassCastException and never reaches this
   * field.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Most rows share one naming pattern: a LinearLayout ending in Ll, a TextView ending in Required
   * and a view ending in Value. Fields are declared, passed to the constructor and checked in bind
   * in the same alphabetical order of their ids, which is why a row's views usually sit next to
   * each other.
   */
  @NonNull
  public final LinearLayout accountIdLl;

  /**
   * Required markers are plain TextViews, but bind checks them exactly like the other views. A
   * layout that drops one fails binding even if the rest of its row is present.
   */
  @NonNull
  public final TextView accountIdRequired;

  /**
   * Most Value fields are typed PasswordClearEditText. findChildViewById is generic and returns
   * whatever view carries the id, so if the layout declares another class under account_id_value,
   * the assignment in bind throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PasswordClearEditText accountIdValue;

  /**
   * Shares the account prefix with accountRequired and accountValue, yet it is looked up fourth,
   * between the account_id and account_number rows. The lookups follow alphabetical id order
   * rather than row grouping, so accountRequired comes eighth and accountValue twelfth.
   */
  @NonNull
  public final LinearLayout accountLl;

  /**
   * Each view of this row is searched for separately below the root, so the three views need not
   * be nested in one another. Only their ids have to exist somewhere in the tree.
   */
  @NonNull
  public final LinearLayout accountNumberLl;

  @NonNull
  public final TextView accountNumberRequired;

  @NonNull
  public final PasswordClearEditText accountNumberValue;

  /**
   * Checked eighth, after the whole account_number trio, because its id sorts after
   * account_number_value.
   */
  @NonNull
  public final TextView accountRequired;

  @NonNull
  public final LinearLayout accountTypeLl;

  @NonNull
  public final TextView accountTypeRequired;

  @NonNull
  public final PasswordClearEditText accountTypeValue;

  /**
   * Last of the account-prefixed ids, checked twelfth, just before the bank_address row.
   */
  @NonNull
  public final PasswordClearEditText accountValue;

  @NonNull
  public final LinearLayout bankAddressLl;

  @NonNull
  public final TextView bankAddressRequired;

  @NonNull
  public final PasswordClearEditText bankAddressValue;

  @NonNull
  public final LinearLayout bankNationLl;

  @NonNull
  public final TextView bankNationRequired;

  /**
   * One of four ChooseCommonItemView fields, with bankcodeValue, banknameSelectValue and
   * payCurrencyValue.
   */
  @NonNull
  public final ChooseCommonItemView bankNationValue;

  /**
   * Begins a group of three bank_ocr ids that does not follow the row pattern: a LinearLayout,
   * then a ShapeTextView, then a ShapeLinearLayout, looked up in that order right after
   * bankNationValue.
   */
  @NonNull
  public final LinearLayout bankOcrSuccessLl;

  @NonNull
  public final ShapeTextView bankOcrSupportTag;

  /**
   * Typed ShapeLinearLayout rather than LinearLayout. A plain LinearLayout under bank_ocr_tip_ll
   * would make the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout bankOcrTipLl;

  @NonNull
  public final LinearLayout bankStatementLl;

  @NonNull
  public final TextView bankStatementRequired;

  /**
   * One of three ChoosePicView fields, with bankcardFrontValue and qrcodeValue.
   */
  @NonNull
  public final ChoosePicView bankStatementValue;

  @NonNull
  public final LinearLayout bankcardExpiryDateLl;

  @NonNull
  public final TextView bankcardExpiryDateRequired;

  /**
   * The only ChooseDateItemView field.
   */
  @NonNull
  public final ChooseDateItemView bankcardExpiryDateValue;

  @NonNull
  public final LinearLayout bankcardFrontLl;

  @NonNull
  public final TextView bankcardFrontRequired;

  /**
   * An extra fourth view in the bankcard_front row, placed between its Required marker and its
   * ChoosePicView value. It is checked like every other id, so removing it from the layout makes
   * bind fail.
   */
  @NonNull
  public final TextView bankcardFrontTips;

  @NonNull
  public final ChoosePicView bankcardFrontValue;

  @NonNull
  public final LinearLayout bankcardNumLl;

  @NonNull
  public final TextView bankcardNumRequired;

  @NonNull
  public final PasswordClearEditText bankcardNumValue;

  /**
   * The bankcode prefix has two rows. This one ends in a PasswordClearEditText, and the
   * bankcode_ll row ends in a ChooseCommonItemView. bind requires every view of both rows to exist
   * in the layout.
   */
  @NonNull
  public final LinearLayout bankcodeInputLl;

  @NonNull
  public final TextView bankcodeInputRequired;

  @NonNull
  public final PasswordClearEditText bankcodeInputValue;

  @NonNull
  public final LinearLayout bankcodeLl;

  @NonNull
  public final TextView bankcodeRequired;

  @NonNull
  public final ChooseCommonItemView bankcodeValue;

  /**
   * Same split as bankcode: this row ends in a PasswordClearEditText, while the bankname_select
   * row ends in a ChooseCommonItemView, and bind requires every view of both rows.
   */
  @NonNull
  public final LinearLayout banknameInputLl;

  @NonNull
  public final TextView banknameInputRequired;

  @NonNull
  public final PasswordClearEditText banknameInputValue;

  @NonNull
  public final LinearLayout banknameSelectLl;

  @NonNull
  public final TextView banknameSelectRequired;

  @NonNull
  public final ChooseCommonItemView banknameSelectValue;

  /**
   * Has no Required or Value partner; it and formLayout are the only fields whose names end in
   * Layout instead of Ll.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout branchNameLl;

  @NonNull
  public final TextView branchNameRequired;

  @NonNull
  public final PasswordClearEditText branchNameValue;

  /**
   * One of two AppCompatButton fields, with submitButton. Nothing here attaches listeners, so any
   * click handling has to be set up by the code that holds this binding.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout cardNumberLl;

  @NonNull
  public final TextView cardNumberRequired;

  @NonNull
  public final PasswordClearEditText cardNumberValue;

  @NonNull
  public final LinearLayout cnicLl;

  @NonNull
  public final TextView cnicRequired;

  @NonNull
  public final PasswordClearEditText cnicValue;

  @NonNull
  public final LinearLayout emailLl;

  @NonNull
  public final TextView emailRequired;

  @NonNull
  public final PasswordClearEditText emailValue;

  /**
   * Bound even though it has no row partners; as with every field, bind fails if form_layout is
   * missing from the layout.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout ibanLl;

  @NonNull
  public final TextView ibanRequired;

  @NonNull
  public final PasswordClearEditText ibanValue;

  @NonNull
  public final LinearLayout ifsccodeLl;

  @NonNull
  public final TextView ifsccodeRequired;

  @NonNull
  public final PasswordClearEditText ifsccodeValue;

  /**
   * Checked before isdefaultLl, the reverse of the container-first order of other rows, because
   * isdefault_checkbox sorts before isdefault_ll. This pair has no Required marker.
   */
  @NonNull
  public final ShapeCheckBox isdefaultCheckbox;

  @NonNull
  public final LinearLayout isdefaultLl;

  @NonNull
  public final LinearLayout payCurrencyLl;

  @NonNull
  public final TextView payCurrencyRequired;

  @NonNull
  public final ChooseCommonItemView payCurrencyValue;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneRequired;

  @NonNull
  public final PasswordClearEditText phoneValue;

  @NonNull
  public final LinearLayout qrcodeLl;

  @NonNull
  public final TextView qrcodeRequired;

  @NonNull
  public final ChoosePicView qrcodeValue;

  @NonNull
  public final LinearLayout safeCodeLl;

  @NonNull
  public final TextView safeCodeRequired;

  @NonNull
  public final PasswordClearEditText safeCodeValue;

  @NonNull
  public final LinearLayout subbankNameLl;

  @NonNull
  public final TextView subbankNameRequired;

  @NonNull
  public final PasswordClearEditText subbankNameValue;

  /**
   * Second AppCompatButton, checked right after subbankNameValue in id order.
   */
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final LinearLayout swiftCodeLl;

  @NonNull
  public final TextView swiftCodeRequired;

  @NonNull
  public final PasswordClearEditText swiftCodeValue;

  /**
   * Bound from R.id.toolbar as a TitleBar. Like every other child, it is searched for below the
   * root and never matched against the root itself.
   */
  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final LinearLayout upiLl;

  @NonNull
  public final TextView upiRequired;

  @NonNull
  public final PasswordClearEditText upiValue;

  /**
   * The username row is the only one with a Value field but no Required TextView.
   */
  @NonNull
  public final LinearLayout usernameLl;

  /**
   * The only DrawableTextView field.
   */
  @NonNull
  public final DrawableTextView usernameValue;

  @NonNull
  public final LinearLayout walletLl;

  @NonNull
  public final TextView walletRequired;

  /**
   * Last view checked in bind, so a missing wallet_value is reported only when every earlier id
   * was found.
   */
  @NonNull
  public final PasswordClearEditText walletValue;

  public CptActivityAddBankcardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountIdLl, @NonNull TextView accountIdRequired,
      @NonNull PasswordClearEditText accountIdValue, @NonNull LinearLayout accountLl,
      @NonNull LinearLayout accountNumberLl, @NonNull TextView accountNumberRequired,
      @NonNull PasswordClearEditText accountNumberValue, @NonNull TextView accountRequired,
      @NonNull LinearLayout accountTypeLl, @NonNull TextView accountTypeRequired,
      @NonNull PasswordClearEditText accountTypeValue,
      @NonNull PasswordClearEditText accountValue, @NonNull LinearLayout bankAddressLl,
      @NonNull TextView bankAddressRequired, @NonNull PasswordClearEditText bankAddressValue,
      @NonNull LinearLayout bankNationLl, @NonNull TextView bankNationRequired,
      @NonNull ChooseCommonItemView bankNationValue, @NonNull LinearLayout bankOcrSuccessLl,
      @NonNull ShapeTextView bankOcrSupportTag, @NonNull ShapeLinearLayout bankOcrTipLl,
      @NonNull LinearLayout bankStatementLl, @NonNull TextView bankStatementRequired,
      @NonNull ChoosePicView bankStatementValue, @NonNull LinearLayout bankcardExpiryDateLl,
      @NonNull TextView bankcardExpiryDateRequired,
      @NonNull ChooseDateItemView bankcardExpiryDateValue, @NonNull LinearLayout bankcardFrontLl,
      @NonNull TextView bankcardFrontRequired, @NonNull TextView bankcardFrontTips,
      @NonNull ChoosePicView bankcardFrontValue, @NonNull LinearLayout bankcardNumLl,
      @NonNull TextView bankcardNumRequired, @NonNull PasswordClearEditText bankcardNumValue,
      @NonNull LinearLayout bankcodeInputLl, @NonNull TextView bankcodeInputRequired,
      @NonNull PasswordClearEditText bankcodeInputValue, @NonNull LinearLayout bankcodeLl,
      @NonNull TextView bankcodeRequired, @NonNull ChooseCommonItemView bankcodeValue,
      @NonNull LinearLayout banknameInputLl, @NonNull TextView banknameInputRequired,
      @NonNull PasswordClearEditText banknameInputValue, @NonNull LinearLayout banknameSelectLl,
      @NonNull TextView banknameSelectRequired, @NonNull ChooseCommonItemView banknameSelectValue,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout branchNameLl,
      @NonNull TextView branchNameRequired, @NonNull PasswordClearEditText branchNameValue,
      @NonNull AppCompatButton cancelButton, @NonNull LinearLayout cardNumberLl,
      @NonNull TextView cardNumberRequired, @NonNull PasswordClearEditText cardNumberValue,
      @NonNull LinearLayout cnicLl, @NonNull TextView cnicRequired,
      @NonNull PasswordClearEditText cnicValue, @NonNull LinearLayout emailLl,
      @NonNull TextView emailRequired, @NonNull PasswordClearEditText emailValue,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout ibanLl,
      @NonNull TextView ibanRequired, @NonNull PasswordClearEditText ibanValue,
      @NonNull LinearLayout ifsccodeLl, @NonNull TextView ifsccodeRequired,
      @NonNull PasswordClearEditText ifsccodeValue, @NonNull ShapeCheckBox isdefaultCheckbox,
      @NonNull LinearLayout isdefaultLl, @NonNull LinearLayout payCurrencyLl,
      @NonNull TextView payCurrencyRequired, @NonNull ChooseCommonItemView payCurrencyValue,
      @NonNull LinearLayout phoneLl, @NonNull TextView phoneRequired,
      @NonNull PasswordClearEditText phoneValue, @NonNull LinearLayout qrcodeLl,
      @NonNull TextView qrcodeRequired, @NonNull ChoosePicView qrcodeValue,
      @NonNull LinearLayout safeCodeLl, @NonNull TextView safeCodeRequired,
      @NonNull PasswordClearEditText safeCodeValue, @NonNull LinearLayout subbankNameLl,
      @NonNull TextView subbankNameRequired, @NonNull PasswordClearEditText subbankNameValue,
      @NonNull AppCompatButton submitButton, @NonNull LinearLayout swiftCodeLl,
      @NonNull TextView swiftCodeRequired, @NonNull PasswordClearEditText swiftCodeValue,
      @NonNull TitleBar toolbar, @NonNull LinearLayout upiLl, @NonNull TextView upiRequired,
      @NonNull PasswordClearEditText upiValue, @NonNull LinearLayout usernameLl,
      @NonNull DrawableTextView usernameValue, @NonNull LinearLayout walletLl,
      @NonNull TextView walletRequired, @NonNull PasswordClearEditText walletValue) {
    this.rootView = rootView;
    this.accountIdLl = accountIdLl;
    this.accountIdRequired = accountIdRequired;
    this.accountIdValue = accountIdValue;
    this.accountLl = accountLl;
    this.accountNumberLl = accountNumberLl;
    this.accountNumberRequired = accountNumberRequired;
    this.accountNumberValue = accountNumberValue;
    this.accountRequired = accountRequired;
    this.accountTypeLl = accountTypeLl;
    this.accountTypeRequired = accountTypeRequired;
    this.accountTypeValue = accountTypeValue;
    this.accountValue = accountValue;
    this.bankAddressLl = bankAddressLl;
    this.bankAddressRequired = bankAddressRequired;
    this.bankAddressValue = bankAddressValue;
    this.bankNationLl = bankNationLl;
    this.bankNationRequired = bankNationRequired;
    this.bankNationValue = bankNationValue;
    this.bankOcrSuccessLl = bankOcrSuccessLl;
    this.bankOcrSupportTag = bankOcrSupportTag;
    this.bankOcrTipLl = bankOcrTipLl;
    this.bankStatementLl = bankStatementLl;
    this.bankStatementRequired = bankStatementRequired;
    this.bankStatementValue = bankStatementValue;
    this.bankcardExpiryDateLl = bankcardExpiryDateLl;
    this.bankcardExpiryDateRequired = bankcardExpiryDateRequired;
    this.bankcardExpiryDateValue = bankcardExpiryDateValue;
    this.bankcardFrontLl = bankcardFrontLl;
    this.bankcardFrontRequired = bankcardFrontRequired;
    this.bankcardFrontTips = bankcardFrontTips;
    this.bankcardFrontValue = bankcardFrontValue;
    this.bankcardNumLl = bankcardNumLl;
    this.bankcardNumRequired = bankcardNumRequired;
    this.bankcardNumValue = bankcardNumValue;
    this.bankcodeInputLl = bankcodeInputLl;
    this.bankcodeInputRequired = bankcodeInputRequired;
    this.bankcodeInputValue = bankcodeInputValue;
    this.bankcodeLl = bankcodeLl;
    this.bankcodeRequired = bankcodeRequired;
    this.bankcodeValue = bankcodeValue;
    this.banknameInputLl = banknameInputLl;
    this.banknameInputRequired = banknameInputRequired;
    this.banknameInputValue = banknameInputValue;
    this.banknameSelectLl = banknameSelectLl;
    this.banknameSelectRequired = banknameSelectRequired;
    this.banknameSelectValue = banknameSelectValue;
    this.bottomLayout = bottomLayout;
    this.branchNameLl = branchNameLl;
    this.branchNameRequired = branchNameRequired;
    this.branchNameValue = branchNameValue;
    this.cancelButton = cancelButton;
    this.cardNumberLl = cardNumberLl;
    this.cardNumberRequired = cardNumberRequired;
    this.cardNumberValue = cardNumberValue;
    this.cnicLl = cnicLl;
    this.cnicRequired = cnicRequired;
    this.cnicValue = cnicValue;
    this.emailLl = emailLl;
    this.emailRequired = emailRequired;
    this.emailValue = emailValue;
    this.formLayout = formLayout;
    this.ibanLl = ibanLl;
    this.ibanRequired = ibanRequired;
    this.ibanValue = ibanValue;
    this.ifsccodeLl = ifsccodeLl;
    this.ifsccodeRequired = ifsccodeRequired;
    this.ifsccodeValue = ifsccodeValue;
    this.isdefaultCheckbox = isdefaultCheckbox;
    this.isdefaultLl = isdefaultLl;
    this.payCurrencyLl = payCurrencyLl;
    this.payCurrencyRequired = payCurrencyRequired;
    this.payCurrencyValue = payCurrencyValue;
    this.phoneLl = phoneLl;
    this.phoneRequired = phoneRequired;
    this.phoneValue = phoneValue;
    this.qrcodeLl = qrcodeLl;
    this.qrcodeRequired = qrcodeRequired;
    this.qrcodeValue = qrcodeValue;
    this.safeCodeLl = safeCodeLl;
    this.safeCodeRequired = safeCodeRequired;
    this.safeCodeValue = safeCodeValue;
    this.subbankNameLl = subbankNameLl;
    this.subbankNameRequired = subbankNameRequired;
    this.subbankNameValue = subbankNameValue;
    this.submitButton = submitButton;
    this.swiftCodeLl = swiftCodeLl;
    this.swiftCodeRequired = swiftCodeRequired;
    this.swiftCodeValue = swiftCodeValue;
    this.toolbar = toolbar;
    this.upiLl = upiLl;
    this.upiRequired = upiRequired;
    this.upiValue = upiValue;
    this.usernameLl = usernameLl;
    this.usernameValue = usernameValue;
    this.walletLl = walletLl;
    this.walletRequired = walletRequired;
    this.walletValue = walletValue;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers can use its layout
   * methods without a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Required by ViewBinding. This is the view to hand to setContentView or to add to a container,
   * since bind found every other field as a descendant of it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater ignores the
   * layout_ attributes on the root element, so the root has no LayoutParams until a container
   * supplies them.
   */
  @NonNull
  public static CptActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is used without a check. A
   * null parent with true throws a NullPointerException before bind runs.
   */
  @NonNull
  public static CptActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout root itself. With true,
    // LayoutInflater would return the parent instead, and bind would then search and cast the
    // parent. A parent given here still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.cpt_activity_add_bankcard, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child only after inflation, which gives the same tree
      // as inflating with attach true while keeping root as the layout's own top view.
      parent.addView(root);
    }
    // A lookup failure in bind is thrown from here as well, after the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Binds a view tree inflated elsewhere, for example one a fragment or list adapter already
   * holds; inflate also ends here. rootView must be the layout's top view, because every id is
   * searched for below it.
   */
  @NonNull
  public static CptActivityAddBankcardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The labeled block works as a forward jump. Each null check breaks out to the error path
    // after the block with id still holding the id that failed. The only normal exit is the return
    // inside the block, so the code after it runs only on failure.
    missingId: {
      // id is overwritten before each lookup so that at any break it names the view just searched
      // for. Example: if cnic_value and email_ll are both absent, the cnic_value check breaks
      // first with id set to R.id.cnic_value, email_ll is never searched, and only cnic_value
      // appears in the message.
      id = R.id.account_id_ll;
      // findChildViewById walks the direct children of rootView and searches each child's subtree,
      // returning null when none holds the id. If two descendants share an id, the first one found
      // in child order is bound.
      LinearLayout accountIdLl = ViewBindings.findChildViewById(rootView, id);
      if (accountIdLl == null) {
        break missingId;
      }

      id = R.id.account_id_required;
      TextView accountIdRequired = ViewBindings.findChildViewById(rootView, id);
      if (accountIdRequired == null) {
        break missingId;
      }

      id = R.id.account_id_value;
      PasswordClearEditText accountIdValue = ViewBindings.findChildViewById(rootView, id);
      if (accountIdValue == null) {
        break missingId;
      }

      id = R.id.account_ll;
      LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.account_number_ll;
      LinearLayout accountNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLl == null) {
        break missingId;
      }

      id = R.id.account_number_required;
      TextView accountNumberRequired = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberRequired == null) {
        break missingId;
      }

      id = R.id.account_number_value;
      PasswordClearEditText accountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberValue == null) {
        break missingId;
      }

      id = R.id.account_required;
      TextView accountRequired = ViewBindings.findChildViewById(rootView, id);
      if (accountRequired == null) {
        break missingId;
      }

      id = R.id.account_type_ll;
      LinearLayout accountTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLl == null) {
        break missingId;
      }

      id = R.id.account_type_required;
      TextView accountTypeRequired = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeRequired == null) {
        break missingId;
      }

      id = R.id.account_type_value;
      PasswordClearEditText accountTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeValue == null) {
        break missingId;
      }

      id = R.id.account_value;
      PasswordClearEditText accountValue = ViewBindings.findChildViewById(rootView, id);
      if (accountValue == null) {
        break missingId;
      }

      id = R.id.bank_address_ll;
      LinearLayout bankAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressLl == null) {
        break missingId;
      }

      id = R.id.bank_address_required;
      TextView bankAddressRequired = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressRequired == null) {
        break missingId;
      }

      id = R.id.bank_address_value;
      PasswordClearEditText bankAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressValue == null) {
        break missingId;
      }

      id = R.id.bank_nation_ll;
      LinearLayout bankNationLl = ViewBindings.findChildViewById(rootView, id);
      if (bankNationLl == null) {
        break missingId;
      }

      id = R.id.bank_nation_required;
      TextView bankNationRequired = ViewBindings.findChildViewById(rootView, id);
      if (bankNationRequired == null) {
        break missingId;
      }

      // Worked failure: if bank_nation_value is missing, id holds R.id.bank_nation_value, the
      // break skips every later lookup and the constructor call, and the exception names
      // bank_nation_value even when later ids are missing too.
      id = R.id.bank_nation_value;
      ChooseCommonItemView bankNationValue = ViewBindings.findChildViewById(rootView, id);
      if (bankNationValue == null) {
        break missingId;
      }

      id = R.id.bank_ocr_success_ll;
      LinearLayout bankOcrSuccessLl = ViewBindings.findChildViewById(rootView, id);
      if (bankOcrSuccessLl == null) {
        break missingId;
      }

      id = R.id.bank_ocr_support_tag;
      ShapeTextView bankOcrSupportTag = ViewBindings.findChildViewById(rootView, id);
      if (bankOcrSupportTag == null) {
        break missingId;
      }

      id = R.id.bank_ocr_tip_ll;
      ShapeLinearLayout bankOcrTipLl = ViewBindings.findChildViewById(rootView, id);
      if (bankOcrTipLl == null) {
        break missingId;
      }

      id = R.id.bank_statement_ll;
      LinearLayout bankStatementLl = ViewBindings.findChildViewById(rootView, id);
      if (bankStatementLl == null) {
        break missingId;
      }

      id = R.id.bank_statement_required;
      TextView bankStatementRequired = ViewBindings.findChildViewById(rootView, id);
      if (bankStatementRequired == null) {
        break missingId;
      }

      id = R.id.bank_statement_value;
      ChoosePicView bankStatementValue = ViewBindings.findChildViewById(rootView, id);
      if (bankStatementValue == null) {
        break missingId;
      }

      id = R.id.bankcard_expiry_date_ll;
      LinearLayout bankcardExpiryDateLl = ViewBindings.findChildViewById(rootView, id);
      if (bankcardExpiryDateLl == null) {
        break missingId;
      }

      id = R.id.bankcard_expiry_date_required;
      TextView bankcardExpiryDateRequired = ViewBindings.findChildViewById(rootView, id);
      if (bankcardExpiryDateRequired == null) {
        break missingId;
      }

      // The generic lookup is cast to ChooseDateItemView here, so a view of another class under
      // this id fails with a ClassCastException on this line.
      id = R.id.bankcard_expiry_date_value;
      ChooseDateItemView bankcardExpiryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (bankcardExpiryDateValue == null) {
        break missingId;
      }

      id = R.id.bankcard_front_ll;
      LinearLayout bankcardFrontLl = ViewBindings.findChildViewById(rootView, id);
      if (bankcardFrontLl == null) {
        break missingId;
      }

      id = R.id.bankcard_front_required;
      TextView bankcardFrontRequired = ViewBindings.findChildViewById(rootView, id);
      if (bankcardFrontRequired == null) {
        break missingId;
      }

      // The extra tips view of the bankcard_front row is required like any other, so bind fails
      // here if the layout lacks it.
      id = R.id.bankcard_front_tips;
      TextView bankcardFrontTips = ViewBindings.findChildViewById(rootView, id);
      if (bankcardFrontTips == null) {
        break missingId;
      }

      id = R.id.bankcard_front_value;
      ChoosePicView bankcardFrontValue = ViewBindings.findChildViewById(rootView, id);
      if (bankcardFrontValue == null) {
        break missingId;
      }

      id = R.id.bankcard_num_ll;
      LinearLayout bankcardNumLl = ViewBindings.findChildViewById(rootView, id);
      if (bankcardNumLl == null) {
        break missingId;
      }

      id = R.id.bankcard_num_required;
      TextView bankcardNumRequired = ViewBindings.findChildViewById(rootView, id);
      if (bankcardNumRequired == null) {
        break missingId;
      }

      id = R.id.bankcard_num_value;
      PasswordClearEditText bankcardNumValue = ViewBindings.findChildViewById(rootView, id);
      if (bankcardNumValue == null) {
        break missingId;
      }

      id = R.id.bankcode_input_ll;
      LinearLayout bankcodeInputLl = ViewBindings.findChildViewById(rootView, id);
      if (bankcodeInputLl == null) {
        break missingId;
      }

      id = R.id.bankcode_input_required;
      TextView bankcodeInputRequired = ViewBindings.findChildViewById(rootView, id);
      if (bankcodeInputRequired == null) {
        break missingId;
      }

      id = R.id.bankcode_input_value;
      PasswordClearEditText bankcodeInputValue = ViewBindings.findChildViewById(rootView, id);
      if (bankcodeInputValue == null) {
        break missingId;
      }

      id = R.id.bankcode_ll;
      LinearLayout bankcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (bankcodeLl == null) {
        break missingId;
      }

      id = R.id.bankcode_required;
      TextView bankcodeRequired = ViewBindings.findChildViewById(rootView, id);
      if (bankcodeRequired == null) {
        break missingId;
      }

      id = R.id.bankcode_value;
      ChooseCommonItemView bankcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (bankcodeValue == null) {
        break missingId;
      }

      id = R.id.bankname_input_ll;
      LinearLayout banknameInputLl = ViewBindings.findChildViewById(rootView, id);
      if (banknameInputLl == null) {
        break missingId;
      }

      id = R.id.bankname_input_required;
      TextView banknameInputRequired = ViewBindings.findChildViewById(rootView, id);
      if (banknameInputRequired == null) {
        break missingId;
      }

      id = R.id.bankname_input_value;
      PasswordClearEditText banknameInputValue = ViewBindings.findChildViewById(rootView, id);
      if (banknameInputValue == null) {
        break missingId;
      }

      id = R.id.bankname_select_ll;
      LinearLayout banknameSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (banknameSelectLl == null) {
        break missingId;
      }

      id = R.id.bankname_select_required;
      TextView banknameSelectRequired = ViewBindings.findChildViewById(rootView, id);
      if (banknameSelectRequired == null) {
        break missingId;
      }

      id = R.id.bankname_select_value;
      ChooseCommonItemView banknameSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (banknameSelectValue == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.branch_name_ll;
      LinearLayout branchNameLl = ViewBindings.findChildViewById(rootView, id);
      if (branchNameLl == null) {
        break missingId;
      }

      id = R.id.branch_name_required;
      TextView branchNameRequired = ViewBindings.findChildViewById(rootView, id);
      if (branchNameRequired == null) {
        break missingId;
      }

      id = R.id.branch_name_value;
      PasswordClearEditText branchNameValue = ViewBindings.findChildViewById(rootView, id);
      if (branchNameValue == null) {
        break missingId;
      }

      // Buttons are checked in id order like every other view, so cancel_button falls between the
      // branch_name and card_number rows.
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_number_ll;
      LinearLayout cardNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLl == null) {
        break missingId;
      }

      id = R.id.card_number_required;
      TextView cardNumberRequired = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberRequired == null) {
        break missingId;
      }

      id = R.id.card_number_value;
      PasswordClearEditText cardNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberValue == null) {
        break missingId;
      }

      id = R.id.cnic_ll;
      LinearLayout cnicLl = ViewBindings.findChildViewById(rootView, id);
      if (cnicLl == null) {
        break missingId;
      }

      id = R.id.cnic_required;
      TextView cnicRequired = ViewBindings.findChildViewById(rootView, id);
      if (cnicRequired == null) {
        break missingId;
      }

      id = R.id.cnic_value;
      PasswordClearEditText cnicValue = ViewBindings.findChildViewById(rootView, id);
      if (cnicValue == null) {
        break missingId;
      }

      id = R.id.email_ll;
      LinearLayout emailLl = ViewBindings.findChildViewById(rootView, id);
      if (emailLl == null) {
        break missingId;
      }

      id = R.id.email_required;
      TextView emailRequired = ViewBindings.findChildViewById(rootView, id);
      if (emailRequired == null) {
        break missingId;
      }

      id = R.id.email_value;
      PasswordClearEditText emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      // form_layout is looked up as a separate id. Its children are found by their own ids, not
      // through this view, so they need not sit inside it.
      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.iban_ll;
      LinearLayout ibanLl = ViewBindings.findChildViewById(rootView, id);
      if (ibanLl == null) {
        break missingId;
      }

      id = R.id.iban_required;
      TextView ibanRequired = ViewBindings.findChildViewById(rootView, id);
      if (ibanRequired == null) {
        break missingId;
      }

      id = R.id.iban_value;
      PasswordClearEditText ibanValue = ViewBindings.findChildViewById(rootView, id);
      if (ibanValue == null) {
        break missingId;
      }

      id = R.id.ifsccode_ll;
      LinearLayout ifsccodeLl = ViewBindings.findChildViewById(rootView, id);
      if (ifsccodeLl == null) {
        break missingId;
      }

      id = R.id.ifsccode_required;
      TextView ifsccodeRequired = ViewBindings.findChildViewById(rootView, id);
      if (ifsccodeRequired == null) {
        break missingId;
      }

      id = R.id.ifsccode_value;
      PasswordClearEditText ifsccodeValue = ViewBindings.findChildViewById(rootView, id);
      if (ifsccodeValue == null) {
        break missingId;
      }

      // The checkbox is searched for before its container only because of id order; moving one
      // into the other in the layout changes nothing here.
      id = R.id.isdefault_checkbox;
      ShapeCheckBox isdefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (isdefaultCheckbox == null) {
        break missingId;
      }

      id = R.id.isdefault_ll;
      LinearLayout isdefaultLl = ViewBindings.findChildViewById(rootView, id);
      if (isdefaultLl == null) {
        break missingId;
      }

      id = R.id.pay_currency_ll;
      LinearLayout payCurrencyLl = ViewBindings.findChildViewById(rootView, id);
      if (payCurrencyLl == null) {
        break missingId;
      }

      id = R.id.pay_currency_required;
      TextView payCurrencyRequired = ViewBindings.findChildViewById(rootView, id);
      if (payCurrencyRequired == null) {
        break missingId;
      }

      id = R.id.pay_currency_value;
      ChooseCommonItemView payCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (payCurrencyValue == null) {
        break missingId;
      }

      id = R.id.phone_ll;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phone_required;
      TextView phoneRequired = ViewBindings.findChildViewById(rootView, id);
      if (phoneRequired == null) {
        break missingId;
      }

      id = R.id.phone_value;
      PasswordClearEditText phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.qrcode_ll;
      LinearLayout qrcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLl == null) {
        break missingId;
      }

      id = R.id.qrcode_required;
      TextView qrcodeRequired = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeRequired == null) {
        break missingId;
      }

      id = R.id.qrcode_value;
      ChoosePicView qrcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeValue == null) {
        break missingId;
      }

      id = R.id.safe_code_ll;
      LinearLayout safeCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (safeCodeLl == null) {
        break missingId;
      }

      id = R.id.safe_code_required;
      TextView safeCodeRequired = ViewBindings.findChildViewById(rootView, id);
      if (safeCodeRequired == null) {
        break missingId;
      }

      id = R.id.safe_code_value;
      PasswordClearEditText safeCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (safeCodeValue == null) {
        break missingId;
      }

      id = R.id.subbank_name_ll;
      LinearLayout subbankNameLl = ViewBindings.findChildViewById(rootView, id);
      if (subbankNameLl == null) {
        break missingId;
      }

      id = R.id.subbank_name_required;
      TextView subbankNameRequired = ViewBindings.findChildViewById(rootView, id);
      if (subbankNameRequired == null) {
        break missingId;
      }

      id = R.id.subbank_name_value;
      PasswordClearEditText subbankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (subbankNameValue == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.swift_code_ll;
      LinearLayout swiftCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (swiftCodeLl == null) {
        break missingId;
      }

      id = R.id.swift_code_required;
      TextView swiftCodeRequired = ViewBindings.findChildViewById(rootView, id);
      if (swiftCodeRequired == null) {
        break missingId;
      }

      id = R.id.swift_code_value;
      PasswordClearEditText swiftCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (swiftCodeValue == null) {
        break missingId;
      }

      // toolbar is not the root: the lookup skips rootView itself, so a layout whose top view
      // carried this id would still fail here.
      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upi_ll;
      LinearLayout upiLl = ViewBindings.findChildViewById(rootView, id);
      if (upiLl == null) {
        break missingId;
      }

      id = R.id.upi_required;
      TextView upiRequired = ViewBindings.findChildViewById(rootView, id);
      if (upiRequired == null) {
        break missingId;
      }

      id = R.id.upi_value;
      PasswordClearEditText upiValue = ViewBindings.findChildViewById(rootView, id);
      if (upiValue == null) {
        break missingId;
      }

      id = R.id.username_ll;
      LinearLayout usernameLl = ViewBindings.findChildViewById(rootView, id);
      if (usernameLl == null) {
        break missingId;
      }

      // The username row has no Required lookup between its container and value, so these two
      // checks run back to back.
      id = R.id.username_value;
      DrawableTextView usernameValue = ViewBindings.findChildViewById(rootView, id);
      if (usernameValue == null) {
        break missingId;
      }

      id = R.id.wallet_ll;
      LinearLayout walletLl = ViewBindings.findChildViewById(rootView, id);
      if (walletLl == null) {
        break missingId;
      }

      id = R.id.wallet_required;
      TextView walletRequired = ViewBindings.findChildViewById(rootView, id);
      if (walletRequired == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all earlier ids were found.
      id = R.id.wallet_value;
      PasswordClearEditText walletValue = ViewBindings.findChildViewById(rootView, id);
      if (walletValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast here, so a root of
      // another type fails only after all children were found. The arguments follow the
      // constructor's parameter order, which matches the field order.
      return new CptActivityAddBankcardBinding((RelativeLayout) rootView, accountIdLl,
          accountIdRequired, accountIdValue, accountLl, accountNumberLl, accountNumberRequired,
          accountNumberValue, accountRequired, accountTypeLl, accountTypeRequired,
          accountTypeValue, accountValue, bankAddressLl, bankAddressRequired, bankAddressValue,
          bankNationLl, bankNationRequired, bankNationValue, bankOcrSuccessLl, bankOcrSupportTag,
          bankOcrTipLl, bankStatementLl, bankStatementRequired, bankStatementValue,
          bankcardExpiryDateLl, bankcardExpiryDateRequired, bankcardExpiryDateValue,
          bankcardFrontLl, bankcardFrontRequired, bankcardFrontTips, bankcardFrontValue,
          bankcardNumLl, bankcardNumRequired, bankcardNumValue, bankcodeInputLl,
          bankcodeInputRequired, bankcodeInputValue, bankcodeLl, bankcodeRequired, bankcodeValue,
          banknameInputLl, banknameInputRequired, banknameInputValue, banknameSelectLl,
          banknameSelectRequired, banknameSelectValue, bottomLayout, branchNameLl,
          branchNameRequired, branchNameValue, cancelButton, cardNumberLl, cardNumberRequired,
          cardNumberValue, cnicLl, cnicRequired, cnicValue, emailLl, emailRequired, emailValue,
          formLayout, ibanLl, ibanRequired, ibanValue, ifsccodeLl, ifsccodeRequired, ifsccodeValue,
          isdefaultCheckbox, isdefaultLl, payCurrencyLl, payCurrencyRequired, payCurrencyValue,
          phoneLl, phoneRequired, phoneValue, qrcodeLl, qrcodeRequired, qrcodeValue, safeCodeLl,
          safeCodeRequired, safeCodeValue, subbankNameLl, subbankNameRequired, subbankNameValue,
          submitButton, swiftCodeLl, swiftCodeRequired, swiftCodeValue, toolbar, upiLl,
          upiRequired, upiValue, usernameLl, usernameValue, walletLl, walletRequired, walletValue);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing
    // bank_nation_value reports the app's package followed by :id/bank_nation_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view; the message carries the resource name found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

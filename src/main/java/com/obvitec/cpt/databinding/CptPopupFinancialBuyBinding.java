/*
 * Binds the financial purchase popup layout. inflate builds the tree and bind resolves
 * thirty-three child views by id, then passes them with the root to the constructor, which keeps
 * each one in a public final field. Lookups stop at the first missing id, and that id's resource
 * name goes into a NullPointerException. Once bind returns, every field refers to a view inside
 * the same inflated tree. Callers can therefore wire listeners and set text through these fields
 * without their own lookups or null checks.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MeasureHeightWebView;

public final class CptPopupFinancialBuyBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by both getRoot and getRootLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Resolved from buy_agree_check; bind has already proven it present, so readers of this field
   * need no null check.
   */
  @NonNull
  public final ShapeCheckBox buyAgreeCheck;

  @NonNull
  public final TextView buyAgreeText;

  /**
   * The only editable view in this binding. It holds the text exactly as typed; nothing here
   * parses or checks it.
   */
  @NonNull
  public final EditText buyAmountInput;

  @NonNull
  public final TextView buyAmountUnit;

  @NonNull
  public final TextView buyAvailable;

  @NonNull
  public final ImageView buyAvailableAdd;

  @NonNull
  public final ShapeTextView buyCancel;

  @NonNull
  public final ShapeTextView buyConfirm;

  @NonNull
  public final TextView buyCurrentRate;

  @NonNull
  public final TextView buyDailyInterest;

  @NonNull
  public final TextView buyError;

  @NonNull
  public final TextView buyInterestDate;

  @NonNull
  public final TextView buyMaturityDate;

  @NonNull
  public final LinearLayout buyMaturityRow;

  @NonNull
  public final TextView buyMin;

  @NonNull
  public final TextView buyMonthInterest;

  @NonNull
  public final TextView buyRate;

  @NonNull
  public final ImageView buyRateArrow;

  @NonNull
  public final LinearLayout buyRateHeader;

  /**
   * The three ratio buttons are shaped text views, not plain TextViews, so the layout elements
   * behind them must be ShapeTextView or a subclass.
   */
  @NonNull
  public final ShapeTextView buyRatio25;

  @NonNull
  public final ShapeTextView buyRatio50;

  @NonNull
  public final ShapeTextView buyRatioAll;

  @NonNull
  public final TextView buySecondInterestLabel;

  @NonNull
  public final ImageView buyStepDown;

  @NonNull
  public final ImageView buyStepUp;

  @NonNull
  public final TextView buyTerm;

  /**
   * Declared as MeasureHeightWebView rather than WebView, so callers get the project type without
   * casting.
   */
  @NonNull
  public final MeasureHeightWebView buyTerms;

  @NonNull
  public final ImageView buyTermsArrow;

  @NonNull
  public final ShapeLinearLayout buyTermsCard;

  @NonNull
  public final LinearLayout buyTermsHeader;

  /**
   * Typed as ShapeLinearLayout. If the layout element behind buy_tier_list is another class, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout buyTierList;

  @NonNull
  public final TextView buyValueDate;

  @NonNull
  public final LinearLayout buyValueDateRow;

  public CptPopupFinancialBuyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeCheckBox buyAgreeCheck, @NonNull TextView buyAgreeText,
      @NonNull EditText buyAmountInput, @NonNull TextView buyAmountUnit,
      @NonNull TextView buyAvailable, @NonNull ImageView buyAvailableAdd,
      @NonNull ShapeTextView buyCancel, @NonNull ShapeTextView buyConfirm,
      @NonNull TextView buyCurrentRate, @NonNull TextView buyDailyInterest,
      @NonNull TextView buyError, @NonNull TextView buyInterestDate,
      @NonNull TextView buyMaturityDate, @NonNull LinearLayout buyMaturityRow,
      @NonNull TextView buyMin, @NonNull TextView buyMonthInterest, @NonNull TextView buyRate,
      @NonNull ImageView buyRateArrow, @NonNull LinearLayout buyRateHeader,
      @NonNull ShapeTextView buyRatio25, @NonNull ShapeTextView buyRatio50,
      @NonNull ShapeTextView buyRatioAll, @NonNull TextView buySecondInterestLabel,
      @NonNull ImageView buyStepDown, @NonNull ImageView buyStepUp, @NonNull TextView buyTerm,
      @NonNull MeasureHeightWebView buyTerms, @NonNull ImageView buyTermsArrow,
      @NonNull ShapeLinearLayout buyTermsCard, @NonNull LinearLayout buyTermsHeader,
      @NonNull ShapeLinearLayout buyTierList, @NonNull TextView buyValueDate,
      @NonNull LinearLayout buyValueDateRow) {
    this.rootView = rootView;
    this.buyAgreeCheck = buyAgreeCheck;
    this.buyAgreeText = buyAgreeText;
    this.buyAmountInput = buyAmountInput;
    this.buyAmountUnit = buyAmountUnit;
    this.buyAvailable = buyAvailable;
    this.buyAvailableAdd = buyAvailableAdd;
    this.buyCancel = buyCancel;
    this.buyConfirm = buyConfirm;
    this.buyCurrentRate = buyCurrentRate;
    this.buyDailyInterest = buyDailyInterest;
    this.buyError = buyError;
    this.buyInterestDate = buyInterestDate;
    this.buyMaturityDate = buyMaturityDate;
    this.buyMaturityRow = buyMaturityRow;
    this.buyMin = buyMin;
    this.buyMonthInterest = buyMonthInterest;
    this.buyRate = buyRate;
    this.buyRateArrow = buyRateArrow;
    this.buyRateHeader = buyRateHeader;
    this.buyRatio25 = buyRatio25;
    this.buyRatio50 = buyRatio50;
    this.buyRatioAll = buyRatioAll;
    this.buySecondInterestLabel = buySecondInterestLabel;
    this.buyStepDown = buyStepDown;
    this.buyStepUp = buyStepUp;
    this.buyTerm = buyTerm;
    this.buyTerms = buyTerms;
    this.buyTermsArrow = buyTermsArrow;
    this.buyTermsCard = buyTermsCard;
    this.buyTermsHeader = buyTermsHeader;
    this.buyTierList = buyTierList;
    this.buyValueDate = buyValueDate;
    this.buyValueDateRow = buyValueDateRow;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupFinancialBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupFinancialBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is deferred to the explicit step
    // below.
    View root = inflater.inflate(R.layout.cpt_popup_financial_buy, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // Both overloads end here, so a layout missing any child fails the same way whichever overload
    // is used.
    return bind(root);
  }

  @NonNull
  public static CptPopupFinancialBuyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when the block is left it names the view being
      // searched. For example, with buy_min and buy_rate both absent, only buy_min is reported
      // because it is checked first.
      id = R.id.buy_agree_check;
      // Each lookup searches the views beneath rootView. The result is assigned to a typed local,
      // so a layout element of the wrong class throws ClassCastException here instead of reaching
      // the null check.
      ShapeCheckBox buyAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (buyAgreeCheck == null) {
        break missingId;
      }

      id = R.id.buy_agree_text;
      TextView buyAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (buyAgreeText == null) {
        break missingId;
      }

      id = R.id.buy_amount_input;
      EditText buyAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (buyAmountInput == null) {
        break missingId;
      }

      id = R.id.buy_amount_unit;
      TextView buyAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (buyAmountUnit == null) {
        break missingId;
      }

      id = R.id.buy_available;
      TextView buyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (buyAvailable == null) {
        break missingId;
      }

      id = R.id.buy_available_add;
      ImageView buyAvailableAdd = ViewBindings.findChildViewById(rootView, id);
      if (buyAvailableAdd == null) {
        break missingId;
      }

      id = R.id.buy_cancel;
      ShapeTextView buyCancel = ViewBindings.findChildViewById(rootView, id);
      if (buyCancel == null) {
        break missingId;
      }

      id = R.id.buy_confirm;
      ShapeTextView buyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buyConfirm == null) {
        break missingId;
      }

      id = R.id.buy_current_rate;
      TextView buyCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (buyCurrentRate == null) {
        break missingId;
      }

      id = R.id.buy_daily_interest;
      TextView buyDailyInterest = ViewBindings.findChildViewById(rootView, id);
      if (buyDailyInterest == null) {
        break missingId;
      }

      id = R.id.buy_error;
      TextView buyError = ViewBindings.findChildViewById(rootView, id);
      if (buyError == null) {
        break missingId;
      }

      id = R.id.buy_interest_date;
      TextView buyInterestDate = ViewBindings.findChildViewById(rootView, id);
      if (buyInterestDate == null) {
        break missingId;
      }

      id = R.id.buy_maturity_date;
      TextView buyMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (buyMaturityDate == null) {
        break missingId;
      }

      id = R.id.buy_maturity_row;
      LinearLayout buyMaturityRow = ViewBindings.findChildViewById(rootView, id);
      if (buyMaturityRow == null) {
        break missingId;
      }

      id = R.id.buy_min;
      TextView buyMin = ViewBindings.findChildViewById(rootView, id);
      if (buyMin == null) {
        break missingId;
      }

      id = R.id.buy_month_interest;
      TextView buyMonthInterest = ViewBindings.findChildViewById(rootView, id);
      if (buyMonthInterest == null) {
        break missingId;
      }

      id = R.id.buy_rate;
      TextView buyRate = ViewBindings.findChildViewById(rootView, id);
      if (buyRate == null) {
        break missingId;
      }

      id = R.id.buy_rate_arrow;
      ImageView buyRateArrow = ViewBindings.findChildViewById(rootView, id);
      if (buyRateArrow == null) {
        break missingId;
      }

      id = R.id.buy_rate_header;
      LinearLayout buyRateHeader = ViewBindings.findChildViewById(rootView, id);
      if (buyRateHeader == null) {
        break missingId;
      }

      // The ratio buttons are checked in the order 25, 50 and then all, which also sets which of
      // them is reported when more than one is missing.
      id = R.id.buy_ratio_25;
      ShapeTextView buyRatio25 = ViewBindings.findChildViewById(rootView, id);
      if (buyRatio25 == null) {
        break missingId;
      }

      id = R.id.buy_ratio_50;
      ShapeTextView buyRatio50 = ViewBindings.findChildViewById(rootView, id);
      if (buyRatio50 == null) {
        break missingId;
      }

      id = R.id.buy_ratio_all;
      ShapeTextView buyRatioAll = ViewBindings.findChildViewById(rootView, id);
      if (buyRatioAll == null) {
        break missingId;
      }

      id = R.id.buy_second_interest_label;
      TextView buySecondInterestLabel = ViewBindings.findChildViewById(rootView, id);
      if (buySecondInterestLabel == null) {
        break missingId;
      }

      id = R.id.buy_step_down;
      ImageView buyStepDown = ViewBindings.findChildViewById(rootView, id);
      if (buyStepDown == null) {
        break missingId;
      }

      id = R.id.buy_step_up;
      ImageView buyStepUp = ViewBindings.findChildViewById(rootView, id);
      if (buyStepUp == null) {
        break missingId;
      }

      id = R.id.buy_term;
      TextView buyTerm = ViewBindings.findChildViewById(rootView, id);
      if (buyTerm == null) {
        break missingId;
      }

      // The terms view is found like any other child; nothing in bind loads content into it.
      id = R.id.buy_terms;
      MeasureHeightWebView buyTerms = ViewBindings.findChildViewById(rootView, id);
      if (buyTerms == null) {
        break missingId;
      }

      id = R.id.buy_terms_arrow;
      ImageView buyTermsArrow = ViewBindings.findChildViewById(rootView, id);
      if (buyTermsArrow == null) {
        break missingId;
      }

      id = R.id.buy_terms_card;
      ShapeLinearLayout buyTermsCard = ViewBindings.findChildViewById(rootView, id);
      if (buyTermsCard == null) {
        break missingId;
      }

      id = R.id.buy_terms_header;
      LinearLayout buyTermsHeader = ViewBindings.findChildViewById(rootView, id);
      if (buyTermsHeader == null) {
        break missingId;
      }

      // Checked near the end of the list, so a layout missing both this and an earlier view
      // reports the earlier one.
      id = R.id.buy_tier_list;
      ShapeLinearLayout buyTierList = ViewBindings.findChildViewById(rootView, id);
      if (buyTierList == null) {
        break missingId;
      }

      id = R.id.buy_value_date;
      TextView buyValueDate = ViewBindings.findChildViewById(rootView, id);
      if (buyValueDate == null) {
        break missingId;
      }

      id = R.id.buy_value_date_row;
      LinearLayout buyValueDateRow = ViewBindings.findChildViewById(rootView, id);
      if (buyValueDateRow == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many are TextViews, so
      // swapping two would still compile but would bind each field to the wrong view.
      return new CptPopupFinancialBuyBinding((ShapeLinearLayout) rootView, buyAgreeCheck,
          buyAgreeText, buyAmountInput, buyAmountUnit, buyAvailable, buyAvailableAdd, buyCancel,
          buyConfirm, buyCurrentRate, buyDailyInterest, buyError, buyInterestDate, buyMaturityDate,
          buyMaturityRow, buyMin, buyMonthInterest, buyRate, buyRateArrow, buyRateHeader,
          buyRatio25, buyRatio50, buyRatioAll, buySecondInterestLabel, buyStepDown, buyStepUp,
          buyTerm, buyTerms, buyTermsArrow, buyTermsCard, buyTermsHeader, buyTierList, buyValueDate,
          buyValueDateRow);
    }
    // Turns the numeric id into its package:type/name form. A layout without buy_value_date, for
    // example, yields a message ending in :id/buy_value_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a bad layout must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

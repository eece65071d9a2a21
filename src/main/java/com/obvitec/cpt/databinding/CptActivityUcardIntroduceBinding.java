/*
 * Holds typed references to the views of the cpt_activity_ucard_introduce layout, whose root is a
 * RelativeLayout. Both inflate overloads create the view tree and route it through bind. bind
 * looks up sixteen required children by ID, one after another, and builds the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException that names the first missing
 * ID in lookup order. The constructor just stores what bind found, and getRoot and getRootLayout
 * return the same root object.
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
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;

public final class CptActivityUcardIntroduceBinding implements ViewBinding {
  /**
   * bind sets this by casting its argument to RelativeLayout, so passing the root of a different
   * layout type fails with ClassCastException, but only once all sixteen lookups have succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeCheckBox agreementCheckbox;

  /**
   * Filled from the view with ID bottom, not bottom_layout, so a search for the field's name in
   * the layout will not find it.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final TextView cardDescEn;

  @NonNull
  public final TextView cardDescZh;

  @NonNull
  public final TextView cardFeeValue;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardTypeValue;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView hotlineView;

  @NonNull
  public final TextView rechargeCurrencyValue;

  @NonNull
  public final TextView rechargeFeeValue;

  @NonNull
  public final TextView rechargeMaxValue;

  @NonNull
  public final TextView rechargeMinValue;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Assigns each argument to its field without checking it; bind is the path that guarantees every
   * reference is non-null and belongs to one view tree.
   */
  public CptActivityUcardIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeCheckBox agreementCheckbox, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatButton btnApply, @NonNull TextView cardDescEn,
      @NonNull TextView cardDescZh, @NonNull TextView cardFeeValue, @NonNull ImageView cardIcon,
      @NonNull TextView cardName, @NonNull TextView cardTypeValue, @NonNull TextView emailView,
      @NonNull TextView hotlineView, @NonNull TextView rechargeCurrencyValue,
      @NonNull TextView rechargeFeeValue, @NonNull TextView rechargeMaxValue,
      @NonNull TextView rechargeMinValue, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.bottomLayout = bottomLayout;
    this.btnApply = btnApply;
    this.cardDescEn = cardDescEn;
    this.cardDescZh = cardDescZh;
    this.cardFeeValue = cardFeeValue;
    this.cardIcon = cardIcon;
    this.cardName = cardName;
    this.cardTypeValue = cardTypeValue;
    this.emailView = emailView;
    this.hotlineView = hotlineView;
    this.rechargeCurrencyValue = rechargeCurrencyValue;
    this.rechargeFeeValue = rechargeFeeValue;
    this.rechargeMaxValue = rechargeMaxValue;
    this.rechargeMinValue = rechargeMinValue;
    this.toolbar = toolbar;
  }

  // Root view with its concrete layout type.
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityUcardIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching, so
    // the root ends up without container layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityUcardIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // requires. A non-null parent still shapes the root's layout parameters. The addView below is
    // the only attaching step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_ucard_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityUcardIntroduceBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the labeled block is left early it identifies the child
    // that was not found.
    int id;
    // Leaving this block by break skips every later lookup and the constructor. For example, with
    // agreement_checkbox and bottom present but btn_apply absent, the loop of checks stops at the
    // third step and id is R.id.btn_apply when the throw runs.
    missingId: {
      id = R.id.agreement_checkbox;
      // Only descendants of rootView are searched, not rootView itself. If a view with this ID
      // exists but is not a ShapeCheckBox, the assignment throws ClassCastException rather than
      // reaching the missing-ID path.
      ShapeCheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.card_desc_en;
      TextView cardDescEn = ViewBindings.findChildViewById(rootView, id);
      if (cardDescEn == null) {
        break missingId;
      }

      id = R.id.card_desc_zh;
      TextView cardDescZh = ViewBindings.findChildViewById(rootView, id);
      if (cardDescZh == null) {
        break missingId;
      }

      id = R.id.card_fee_value;
      TextView cardFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeValue == null) {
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

      id = R.id.card_type_value;
      TextView cardTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeValue == null) {
        break missingId;
      }

      id = R.id.email_view;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.hotline_view;
      TextView hotlineView = ViewBindings.findChildViewById(rootView, id);
      if (hotlineView == null) {
        break missingId;
      }

      id = R.id.recharge_currency_value;
      TextView rechargeCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCurrencyValue == null) {
        break missingId;
      }

      id = R.id.recharge_fee_value;
      TextView rechargeFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargeFeeValue == null) {
        break missingId;
      }

      id = R.id.recharge_max_value;
      TextView rechargeMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMaxValue == null) {
        break missingId;
      }

      id = R.id.recharge_min_value;
      TextView rechargeMinValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMinValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last check, so the constructor is reached only if the title bar and all
      // fifteen earlier children were found.
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above.
      return new CptActivityUcardIntroduceBinding((RelativeLayout) rootView, agreementCheckbox,
          bottomLayout, btnApply, cardDescEn, cardDescZh, cardFeeValue, cardIcon, cardName,
          cardTypeValue, emailView, hotlineView, rechargeCurrencyValue, rechargeFeeValue,
          rechargeMaxValue, rechargeMinValue, toolbar);
    }
    // getResourceName yields the package:type/entry form, so the exception text names the missing
    // child, for instance one ending in id/btn_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

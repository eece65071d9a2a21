/*
 * Binds the views of the cpt_activity_apply_ucard_pay layout to typed final fields, so a screen
 * can use them without looking up IDs itself. A caller either uses one of the two inflate methods,
 * which builds the view tree and hands its root to bind, or calls bind directly on a view tree it
 * already has. bind looks up 24 child views by ID in a fixed order and builds the object only when
 * every lookup succeeds. The first ID that is not found ends the lookup with an exception naming
 * that resource. Once built, the object holds only these view references and the root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityApplyUcardPayBinding implements ViewBinding {
  /**
   * The one view not found by ID: bind fills it by casting the view it was given, so it is the top
   * of the layout and is the object returned by both getRoot and getRootLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView accountBalanceValue;

  @NonNull
  public final TextView availableBalanceValue;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView realPrice;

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

  @NonNull
  public final RelativeLayout ucardApplyStepLayout;

  @NonNull
  public final RelativeLayout ucardApplyUploadStepLayout;

  @NonNull
  public final TextView ucardPayAccount;

  @NonNull
  public final ShapeLinearLayout ucardPayAccountLl;

  @NonNull
  public final ShapeTextView ucardPayAccountMt4Tag;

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

  public CptActivityApplyUcardPayBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView accountBalanceValue, @NonNull TextView availableBalanceValue,
      @NonNull ImageView cardIcon, @NonNull TextView cardName, @NonNull TextView originPrice,
      @NonNull TextView realPrice, @NonNull ShapeRelativeLayout step1Dot,
      @NonNull ShapeRelativeLayout step2Dot, @NonNull ShapeRelativeLayout step3Dot,
      @NonNull AppCompatButton submitButton, @NonNull TitleBar toolbar,
      @NonNull RelativeLayout ucardApplyStepLayout,
      @NonNull RelativeLayout ucardApplyUploadStepLayout, @NonNull TextView ucardPayAccount,
      @NonNull ShapeLinearLayout ucardPayAccountLl, @NonNull ShapeTextView ucardPayAccountMt4Tag,
      @NonNull ShapeRelativeLayout uploadStep1Dot, @NonNull TextView uploadStep1Text,
      @NonNull ShapeRelativeLayout uploadStep2Dot, @NonNull TextView uploadStep2Text,
      @NonNull ShapeRelativeLayout uploadStep3Dot, @NonNull TextView uploadStep3Text,
      @NonNull ShapeRelativeLayout uploadStep4Dot, @NonNull TextView uploadStep4Text) {
    this.rootLayout = rootLayout;
    this.accountBalanceValue = accountBalanceValue;
    this.availableBalanceValue = availableBalanceValue;
    this.cardIcon = cardIcon;
    this.cardName = cardName;
    this.originPrice = originPrice;
    this.realPrice = realPrice;
    this.step1Dot = step1Dot;
    this.step2Dot = step2Dot;
    this.step3Dot = step3Dot;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.ucardApplyStepLayout = ucardApplyStepLayout;
    this.ucardApplyUploadStepLayout = ucardApplyUploadStepLayout;
    this.ucardPayAccount = ucardPayAccount;
    this.ucardPayAccountLl = ucardPayAccountLl;
    this.ucardPayAccountMt4Tag = ucardPayAccountMt4Tag;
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
   * Returns the same object as getRoot but typed as RelativeLayout, so callers can use
   * RelativeLayout methods on it without a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, and the tree is left
   * detached; the caller has to place getRoot() on screen itself, for example through
   * setContentView.
   */
  @NonNull
  public static CptActivityApplyUcardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityApplyUcardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself while parent, if given,
    // still supplies its layout params; with true it would return parent, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.cpt_activity_apply_ucard_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because the next line calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout that holds every ID below among its
   * descendants, or this throws instead of returning.
   */
  @NonNull
  public static CptActivityApplyUcardPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message then uses.
    int id;
    // A break leaves the block and skips the return at its end, so the code after the block runs
    // only when some view is missing.
    missingId: {
      // The lookups run in this order and stop at the first failure, so only one missing view is
      // reported: if both card_name and toolbar are absent, the message names card_name.
      id = R.id.account_balance_value;
      // findChildViewById gives null instead of throwing when no descendant has the ID, which is
      // what each null check below relies on.
      TextView accountBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceValue == null) {
        break missingId;
      }

      id = R.id.available_balance_value;
      TextView availableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceValue == null) {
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

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.real_price;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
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

      id = R.id.ucard_pay_account;
      TextView ucardPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (ucardPayAccount == null) {
        break missingId;
      }

      id = R.id.ucard_pay_account_ll;
      ShapeLinearLayout ucardPayAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (ucardPayAccountLl == null) {
        break missingId;
      }

      id = R.id.ucard_pay_account_mt4_tag;
      ShapeTextView ucardPayAccountMt4Tag = ViewBindings.findChildViewById(rootView, id);
      if (ucardPayAccountMt4Tag == null) {
        break missingId;
      }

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

      id = R.id.upload_step4_text;
      TextView uploadStep4Text = ViewBindings.findChildViewById(rootView, id);
      if (uploadStep4Text == null) {
        break missingId;
      }

      // rootView was never matched by ID, and this cast is its only check; a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-ID error.
      return new CptActivityApplyUcardPayBinding((RelativeLayout) rootView, accountBalanceValue,
          availableBalanceValue, cardIcon, cardName, originPrice, realPrice, step1Dot, step2Dot,
          step3Dot, submitButton, toolbar, ucardApplyStepLayout, ucardApplyUploadStepLayout,
          ucardPayAccount, ucardPayAccountLl, ucardPayAccountMt4Tag, uploadStep1Dot, uploadStep1Text,
          uploadStep2Dot, uploadStep2Text, uploadStep3Dot, uploadStep3Text, uploadStep4Dot,
          uploadStep4Text);
    }
    // getResourceName gives the full resource name, in the form package:type/entry. For a missing
    // toolbar, for example, the message ends in id/toolbar, which names the view far more clearly
    // than the raw int would.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never gets an object with some
    // fields left unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the 18 views of the cpt_activity_apply_ucard_submintted layout, two buttons among them, to
 * typed final fields for a screen to use directly. Each inflate method builds the tree without
 * attaching it through LayoutInflater, adds it to the parent if asked, and passes the root to
 * bind. bind finds each view by ID in a fixed order and either returns a fully filled object or
 * throws when it reaches the first ID it cannot find.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;

public final class CptActivityApplyUcardSubminttedBinding implements ViewBinding {
  /**
   * Filled in bind by casting the view it was given rather than by an ID lookup; getRoot and
   * getRootLayout both return it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton btnApplyUcardRecords;

  @NonNull
  public final AppCompatButton btnBackhome;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final ShapeRelativeLayout step1Dot;

  @NonNull
  public final ShapeRelativeLayout step2Dot;

  @NonNull
  public final ShapeRelativeLayout step3Dot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout ucardApplyStepLayout;

  @NonNull
  public final RelativeLayout ucardApplyUploadStepLayout;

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
   * Keeps each reference exactly as passed, with no null checks; only bind checks every lookup
   * before calling this.
   */
  public CptActivityApplyUcardSubminttedBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatButton btnApplyUcardRecords, @NonNull AppCompatButton btnBackhome,
      @NonNull ImageView cardIcon, @NonNull TextView cardName,
      @NonNull ShapeRelativeLayout step1Dot, @NonNull ShapeRelativeLayout step2Dot,
      @NonNull ShapeRelativeLayout step3Dot, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout ucardApplyStepLayout,
      @NonNull RelativeLayout ucardApplyUploadStepLayout,
      @NonNull ShapeRelativeLayout uploadStep1Dot, @NonNull TextView uploadStep1Text,
      @NonNull ShapeRelativeLayout uploadStep2Dot, @NonNull TextView uploadStep2Text,
      @NonNull ShapeRelativeLayout uploadStep3Dot, @NonNull TextView uploadStep3Text,
      @NonNull ShapeRelativeLayout uploadStep4Dot, @NonNull TextView uploadStep4Text) {
    this.rootLayout = rootLayout;
    this.btnApplyUcardRecords = btnApplyUcardRecords;
    this.btnBackhome = btnBackhome;
    this.cardIcon = cardIcon;
    this.cardName = cardName;
    this.step1Dot = step1Dot;
    this.step2Dot = step2Dot;
    this.step3Dot = step3Dot;
    this.titleBar = titleBar;
    this.ucardApplyStepLayout = ucardApplyStepLayout;
    this.ucardApplyUploadStepLayout = ucardApplyUploadStepLayout;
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
   * Same object as getRoot, typed as RelativeLayout so no cast is needed.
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
   * Inflates with no parent, so the root's layout_ attributes are not applied, and nothing is
   * attached; the caller must put getRoot() in place itself.
   */
  @NonNull
  public static CptActivityApplyUcardSubminttedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityApplyUcardSubminttedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root, which bind needs; true would
    // return parent instead.
    View root = inflater.inflate(R.layout.cpt_activity_apply_ucard_submintted, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout whose descendants carry every ID looked up below.
   */
  @NonNull
  public static CptActivityApplyUcardSubminttedBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it holds the ID of the view that could not be
    // found.
    int id;
    // Any break skips the final return; only a failed lookup reaches the lines after this block.
    missingId: {
      // Order sets which ID is reported: with both btn_backhome and title_bar absent, the error
      // names btn_backhome, because lookups stop at the first null.
      id = R.id.btn_apply_ucard_records;
      AppCompatButton btnApplyUcardRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyUcardRecords == null) {
        break missingId;
      }

      id = R.id.btn_backhome;
      AppCompatButton btnBackhome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackhome == null) {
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

      // This layout's bar is looked up as title_bar and kept in the field titleBar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // The cast is the only check on rootView itself; a root of another type throws
      // ClassCastException here instead of the missing-ID error.
      return new CptActivityApplyUcardSubminttedBinding((RelativeLayout) rootView,
          btnApplyUcardRecords, btnBackhome, cardIcon, cardName, step1Dot, step2Dot, step3Dot,
          titleBar, ucardApplyStepLayout, ucardApplyUploadStepLayout, uploadStep1Dot,
          uploadStep1Text, uploadStep2Dot, uploadStep2Text, uploadStep3Dot, uploadStep3Text,
          uploadStep4Dot, uploadStep4Text);
    }
    // The full resource name, in the form package:type/entry, goes into the message; a missing
    // card_icon, for example, gives a message ending in id/card_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either every view bound or no object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

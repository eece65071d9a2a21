/*
 * Holds typed references to the views of the cpt_popup_param_edit layout, whose root is a
 * NestedScrollView, so callers can reach each widget without looking it up again. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds the 31 child views by id in
 * a fixed order and then passes them, with the root, to the constructor. If any of them is absent,
 * bind throws instead of returning a partly filled binding. After that the binding holds no state
 * beyond these final references, and getRoot hands back the scroll view for the caller to place or
 * show.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implementing ViewBinding lets code that only knows the interface still get the root view through
 * getRoot.
 */
public final class CptPopupParamEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as NestedScrollView. bind casts the view it is given to this
   * type, so a different root type fails there.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeTextView btnParamCancel;

  @NonNull
  public final ShapeTextView btnParamOk;

  @NonNull
  public final LinearLayout groupCompare;

  @NonNull
  public final LinearLayout groupFundType;

  /**
   * Unlike the other group containers, this one is a ShapeLinearLayout from the shape library
   * rather than a plain LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout groupImpact;

  @NonNull
  public final LinearLayout groupImpactRow2;

  @NonNull
  public final LinearLayout groupPresets;

  @NonNull
  public final LinearLayout groupSlider;

  @NonNull
  public final LinearLayout groupStepper;

  @NonNull
  public final ImageView ivStepMinus;

  @NonNull
  public final ImageView ivStepPlus;

  @NonNull
  public final LinearLayout llPresetsRow;

  /**
   * The seek bar widget comes from the IndicatorSeekBar library, not the platform SeekBar, so its
   * listener and range methods are that library's.
   */
  @NonNull
  public final IndicatorSeekBar sbRatio;

  @NonNull
  public final ShapeTextView segFundBalance;

  @NonNull
  public final ShapeTextView segFundEquity;

  @NonNull
  public final TextView tvCurLabel;

  @NonNull
  public final TextView tvCurValue;

  @NonNull
  public final TextView tvImpactLabel2;

  @NonNull
  public final TextView tvImpactValue2;

  @NonNull
  public final TextView tvModeDesc;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvNewValue;

  @NonNull
  public final TextView tvParamSubtitle;

  @NonNull
  public final TextView tvParamTitle;

  @NonNull
  public final TextView tvParamWarn;

  @NonNull
  public final TextView tvSliderRange;

  /**
   * Unlike the TextView fields around it, this is an EditText, so it takes typed input and exposes
   * an editable text buffer.
   */
  @NonNull
  public final EditText tvStepValue;

  @NonNull
  public final TextView tvStepperHint;

  @NonNull
  public final TextView tvStepperLabel;

  @NonNull
  public final TextView tvStepperUnit;

  public CptPopupParamEditBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeTextView btnParamCancel, @NonNull ShapeTextView btnParamOk,
      @NonNull LinearLayout groupCompare, @NonNull LinearLayout groupFundType,
      @NonNull ShapeLinearLayout groupImpact, @NonNull LinearLayout groupImpactRow2,
      @NonNull LinearLayout groupPresets, @NonNull LinearLayout groupSlider,
      @NonNull LinearLayout groupStepper, @NonNull ImageView ivStepMinus,
      @NonNull ImageView ivStepPlus, @NonNull LinearLayout llPresetsRow,
      @NonNull IndicatorSeekBar sbRatio, @NonNull ShapeTextView segFundBalance,
      @NonNull ShapeTextView segFundEquity, @NonNull TextView tvCurLabel,
      @NonNull TextView tvCurValue, @NonNull TextView tvImpactLabel2,
      @NonNull TextView tvImpactValue2, @NonNull TextView tvModeDesc, @NonNull TextView tvModeName,
      @NonNull TextView tvNewLabel, @NonNull TextView tvNewValue,
      @NonNull TextView tvParamSubtitle, @NonNull TextView tvParamTitle,
      @NonNull TextView tvParamWarn, @NonNull TextView tvSliderRange,
      @NonNull EditText tvStepValue, @NonNull TextView tvStepperHint,
      @NonNull TextView tvStepperLabel, @NonNull TextView tvStepperUnit) {
    this.rootView = rootView;
    this.btnParamCancel = btnParamCancel;
    this.btnParamOk = btnParamOk;
    this.groupCompare = groupCompare;
    this.groupFundType = groupFundType;
    this.groupImpact = groupImpact;
    this.groupImpactRow2 = groupImpactRow2;
    this.groupPresets = groupPresets;
    this.groupSlider = groupSlider;
    this.groupStepper = groupStepper;
    this.ivStepMinus = ivStepMinus;
    this.ivStepPlus = ivStepPlus;
    this.llPresetsRow = llPresetsRow;
    this.sbRatio = sbRatio;
    this.segFundBalance = segFundBalance;
    this.segFundEquity = segFundEquity;
    this.tvCurLabel = tvCurLabel;
    this.tvCurValue = tvCurValue;
    this.tvImpactLabel2 = tvImpactLabel2;
    this.tvImpactValue2 = tvImpactValue2;
    this.tvModeDesc = tvModeDesc;
    this.tvModeName = tvModeName;
    this.tvNewLabel = tvNewLabel;
    this.tvNewValue = tvNewValue;
    this.tvParamSubtitle = tvParamSubtitle;
    this.tvParamTitle = tvParamTitle;
    this.tvParamWarn = tvParamWarn;
    this.tvSliderRange = tvSliderRange;
    this.tvStepValue = tvStepValue;
    this.tvStepperHint = tvStepperHint;
    this.tvStepperLabel = tvStepperLabel;
    this.tvStepperUnit = tvStepperUnit;
  }

  /**
   * Returns the same NestedScrollView that was passed to the constructor. Callers attach or show
   * this view to display the whole layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, layout_ attributes on the
   * layout's root are not turned into LayoutParams, so whoever adds the view later supplies them.
   */
  @NonNull
  public static CptPopupParamEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. When attachToParent is true,
   * parent must be non-null, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static CptPopupParamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit it. Keeping attachToRoot false
    // makes inflate return the layout's own root instead of the parent, and bind relies on that
    // because it casts the root to NestedScrollView.
    View root = inflater.inflate(R.layout.cpt_popup_param_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view still throws even though the tree
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView and either returns a complete binding or throws.
   * Each lookup goes through ViewBindings.findChildViewById, which searches beneath rootView
   * rather than matching rootView itself.
   */
  @NonNull
  public static CptPopupParamEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The labelled block is left by break as soon as a lookup returns null. Only a full pass
    // reaches the return inside it, so execution falls through to the throw only on a miss.
    missingId: {
      // id is assigned before each lookup so that, whichever check breaks out, id still holds the
      // id that failed. For example, if btn_param_cancel is present but btn_param_ok is absent,
      // the second check breaks with id equal to R.id.btn_param_ok, and none of the later views
      // are searched.
      id = R.id.btn_param_cancel;
      ShapeTextView btnParamCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnParamCancel == null) {
        break missingId;
      }

      id = R.id.btn_param_ok;
      ShapeTextView btnParamOk = ViewBindings.findChildViewById(rootView, id);
      if (btnParamOk == null) {
        break missingId;
      }

      id = R.id.group_compare;
      LinearLayout groupCompare = ViewBindings.findChildViewById(rootView, id);
      if (groupCompare == null) {
        break missingId;
      }

      id = R.id.group_fund_type;
      LinearLayout groupFundType = ViewBindings.findChildViewById(rootView, id);
      if (groupFundType == null) {
        break missingId;
      }

      id = R.id.group_impact;
      ShapeLinearLayout groupImpact = ViewBindings.findChildViewById(rootView, id);
      if (groupImpact == null) {
        break missingId;
      }

      id = R.id.group_impact_row2;
      LinearLayout groupImpactRow2 = ViewBindings.findChildViewById(rootView, id);
      if (groupImpactRow2 == null) {
        break missingId;
      }

      id = R.id.group_presets;
      LinearLayout groupPresets = ViewBindings.findChildViewById(rootView, id);
      if (groupPresets == null) {
        break missingId;
      }

      id = R.id.group_slider;
      LinearLayout groupSlider = ViewBindings.findChildViewById(rootView, id);
      if (groupSlider == null) {
        break missingId;
      }

      id = R.id.group_stepper;
      LinearLayout groupStepper = ViewBindings.findChildViewById(rootView, id);
      if (groupStepper == null) {
        break missingId;
      }

      id = R.id.iv_step_minus;
      ImageView ivStepMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepMinus == null) {
        break missingId;
      }

      id = R.id.iv_step_plus;
      ImageView ivStepPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepPlus == null) {
        break missingId;
      }

      id = R.id.ll_presets_row;
      LinearLayout llPresetsRow = ViewBindings.findChildViewById(rootView, id);
      if (llPresetsRow == null) {
        break missingId;
      }

      id = R.id.sb_ratio;
      IndicatorSeekBar sbRatio = ViewBindings.findChildViewById(rootView, id);
      if (sbRatio == null) {
        break missingId;
      }

      id = R.id.seg_fund_balance;
      ShapeTextView segFundBalance = ViewBindings.findChildViewById(rootView, id);
      if (segFundBalance == null) {
        break missingId;
      }

      id = R.id.seg_fund_equity;
      ShapeTextView segFundEquity = ViewBindings.findChildViewById(rootView, id);
      if (segFundEquity == null) {
        break missingId;
      }

      id = R.id.tv_cur_label;
      TextView tvCurLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLabel == null) {
        break missingId;
      }

      id = R.id.tv_cur_value;
      TextView tvCurValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurValue == null) {
        break missingId;
      }

      id = R.id.tv_impact_label2;
      TextView tvImpactLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImpactLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_impact_value2;
      TextView tvImpactValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImpactValue2 == null) {
        break missingId;
      }

      id = R.id.tv_mode_desc;
      TextView tvModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDesc == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_value;
      TextView tvNewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewValue == null) {
        break missingId;
      }

      id = R.id.tv_param_subtitle;
      TextView tvParamSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParamSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_param_title;
      TextView tvParamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTitle == null) {
        break missingId;
      }

      id = R.id.tv_param_warn;
      TextView tvParamWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvParamWarn == null) {
        break missingId;
      }

      id = R.id.tv_slider_range;
      TextView tvSliderRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderRange == null) {
        break missingId;
      }

      // The lookup is generic, so a view with this id that is not an EditText fails with a
      // ClassCastException here rather than with the missing-view error.
      id = R.id.tv_step_value;
      EditText tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_stepper_hint;
      TextView tvStepperHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStepperHint == null) {
        break missingId;
      }

      id = R.id.tv_stepper_label;
      TextView tvStepperLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepperLabel == null) {
        break missingId;
      }

      // This is the last check in the chain. Reaching past it means every required view was found,
      // in the order the fields are declared.
      id = R.id.tv_stepper_unit;
      TextView tvStepperUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepperUnit == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView. Any other root type throws a
      // ClassCastException even when every child was found.
      return new CptPopupParamEditBinding((NestedScrollView) rootView, btnParamCancel, btnParamOk,
          groupCompare, groupFundType, groupImpact, groupImpactRow2, groupPresets, groupSlider,
          groupStepper, ivStepMinus, ivStepPlus, llPresetsRow, sbRatio, segFundBalance, segFundEquity,
          tvCurLabel, tvCurValue, tvImpactLabel2, tvImpactValue2, tvModeDesc, tvModeName, tvNewLabel,
          tvNewValue, tvParamSubtitle, tvParamTitle, tvParamWarn, tvSliderRange, tvStepValue,
          tvStepperHint, tvStepperLabel, tvStepperUnit);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // :id/btn_param_ok, so the message shows which id was missing. Only the first missing id is
    // reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the cpt_activity_regist_complete layout, whose root is a
 * RelativeLayout. inflate builds the view tree from that layout and hands its root to bind, which
 * looks up each child by id and passes them all to the constructor. Callers then read the views
 * through public final fields instead of calling findViewById again. bind stops at the first id it
 * cannot find and throws a NullPointerException naming it, so an instance exists only when every
 * listed view was found. The views form three numbered sets of level rows, plus toolbar,
 * fail-reason, required-section and verify views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding always points
 * at the same view objects for its whole life.
 */
public final class CptActivityRegistCompleteBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself, not one found by id, and both getRoot and
   * getRootLayout return it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivFailReasonIcon;

  @NonNull
  public final AppCompatImageView ivHomeCustomer;

  @NonNull
  public final ImageView ivLevel3RequiredIcon;

  @NonNull
  public final ShapeTextView level1Badge;

  @NonNull
  public final TextView level1Desc;

  @NonNull
  public final ShapeTextView level1Dot;

  /**
   * The line views differ between sets: level1 has only a line below, level3 only a line above,
   * and level2 has both.
   */
  @NonNull
  public final ShapeTextView level1LineBelow;

  @NonNull
  public final RelativeLayout level1Rl;

  @NonNull
  public final ShapeTextView level1Title;

  @NonNull
  public final ShapeTextView level2Badge;

  @NonNull
  public final TextView level2Desc;

  @NonNull
  public final ShapeTextView level2Dot;

  @NonNull
  public final ShapeTextView level2LineAbove;

  @NonNull
  public final ShapeTextView level2LineBelow;

  @NonNull
  public final RelativeLayout level2Rl;

  @NonNull
  public final ShapeTextView level2Title;

  @NonNull
  public final ShapeTextView level3Badge;

  @NonNull
  public final ShapeTextView level3Dot;

  @NonNull
  public final ShapeTextView level3LineAbove;

  @NonNull
  public final LinearLayout level3Required;

  @NonNull
  public final RelativeLayout level3Rl;

  @NonNull
  public final ShapeTextView level3Title;

  @NonNull
  public final LinearLayout llAllDone;

  @NonNull
  public final LinearLayout llFailReason;

  @NonNull
  public final LinearLayout llLevel2Required;

  @NonNull
  public final LinearLayout llRequiredSection;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvFailReasonText;

  @NonNull
  public final TextView tvRequiredTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatButton verifyNow;

  @NonNull
  public final TextView verifyTypeDesc;

  @NonNull
  public final ShapeTextView verifyTypeName;

  /**
   * Stores the views exactly as given and checks nothing; bind calls it only after every lookup
   * succeeded, so code that calls it directly must supply the non-null views itself.
   */
  public CptActivityRegistCompleteBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivFailReasonIcon,
      @NonNull AppCompatImageView ivHomeCustomer, @NonNull ImageView ivLevel3RequiredIcon,
      @NonNull ShapeTextView level1Badge, @NonNull TextView level1Desc,
      @NonNull ShapeTextView level1Dot, @NonNull ShapeTextView level1LineBelow,
      @NonNull RelativeLayout level1Rl, @NonNull ShapeTextView level1Title,
      @NonNull ShapeTextView level2Badge, @NonNull TextView level2Desc,
      @NonNull ShapeTextView level2Dot, @NonNull ShapeTextView level2LineAbove,
      @NonNull ShapeTextView level2LineBelow, @NonNull RelativeLayout level2Rl,
      @NonNull ShapeTextView level2Title, @NonNull ShapeTextView level3Badge,
      @NonNull ShapeTextView level3Dot, @NonNull ShapeTextView level3LineAbove,
      @NonNull LinearLayout level3Required, @NonNull RelativeLayout level3Rl,
      @NonNull ShapeTextView level3Title, @NonNull LinearLayout llAllDone,
      @NonNull LinearLayout llFailReason, @NonNull LinearLayout llLevel2Required,
      @NonNull LinearLayout llRequiredSection, @NonNull Toolbar tbTitle,
      @NonNull TextView tvFailReasonText, @NonNull TextView tvRequiredTitle,
      @NonNull TextView tvTitle, @NonNull AppCompatButton verifyNow,
      @NonNull TextView verifyTypeDesc, @NonNull ShapeTextView verifyTypeName) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivFailReasonIcon = ivFailReasonIcon;
    this.ivHomeCustomer = ivHomeCustomer;
    this.ivLevel3RequiredIcon = ivLevel3RequiredIcon;
    this.level1Badge = level1Badge;
    this.level1Desc = level1Desc;
    this.level1Dot = level1Dot;
    this.level1LineBelow = level1LineBelow;
    this.level1Rl = level1Rl;
    this.level1Title = level1Title;
    this.level2Badge = level2Badge;
    this.level2Desc = level2Desc;
    this.level2Dot = level2Dot;
    this.level2LineAbove = level2LineAbove;
    this.level2LineBelow = level2LineBelow;
    this.level2Rl = level2Rl;
    this.level2Title = level2Title;
    this.level3Badge = level3Badge;
    this.level3Dot = level3Dot;
    this.level3LineAbove = level3LineAbove;
    this.level3Required = level3Required;
    this.level3Rl = level3Rl;
    this.level3Title = level3Title;
    this.llAllDone = llAllDone;
    this.llFailReason = llFailReason;
    this.llLevel2Required = llLevel2Required;
    this.llRequiredSection = llRequiredSection;
    this.tbTitle = tbTitle;
    this.tvFailReasonText = tvFailReasonText;
    this.tvRequiredTitle = tvRequiredTitle;
    this.tvTitle = tvTitle;
    this.verifyNow = verifyNow;
    this.verifyTypeDesc = verifyTypeDesc;
    this.verifyTypeName = verifyTypeName;
  }

  /**
   * Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Required by ViewBinding; the return type is widened to View, but the object is still
   * rootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not turned into layout
   * params; the caller attaches the result itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static CptActivityRegistCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise; a non-null parent lets the root get layout params that match the parent's type.
   */
  @NonNull
  public static CptActivityRegistCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so bind receives the layout's own root; with true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.cpt_activity_regist_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout, but rootView must be a
   * RelativeLayout, or the cast before the return throws ClassCastException, and that happens only
   * after every lookup has passed.
   */
  @NonNull
  public static CptActivityRegistCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field-name order, and no view after a missing one is searched: if level2_dot
    // is absent, id is left at R.id.level2_dot, the 21 lookups after it are skipped, and only that
    // id is reported.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView, not rootView itself; its generic result is cast
      // to the local variable's type, so an id placed on a view of another class fails with
      // ClassCastException rather than null.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      // Each null check exits before the next id is assigned, which keeps id pointing at the view
      // that was missing.
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fail_reason_icon;
      ImageView ivFailReasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFailReasonIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_customer;
      AppCompatImageView ivHomeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCustomer == null) {
        break missingId;
      }

      id = R.id.iv_level3_required_icon;
      ImageView ivLevel3RequiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel3RequiredIcon == null) {
        break missingId;
      }

      id = R.id.level1_badge;
      ShapeTextView level1Badge = ViewBindings.findChildViewById(rootView, id);
      if (level1Badge == null) {
        break missingId;
      }

      id = R.id.level1_desc;
      TextView level1Desc = ViewBindings.findChildViewById(rootView, id);
      if (level1Desc == null) {
        break missingId;
      }

      id = R.id.level1_dot;
      ShapeTextView level1Dot = ViewBindings.findChildViewById(rootView, id);
      if (level1Dot == null) {
        break missingId;
      }

      id = R.id.level1_line_below;
      ShapeTextView level1LineBelow = ViewBindings.findChildViewById(rootView, id);
      if (level1LineBelow == null) {
        break missingId;
      }

      id = R.id.level1_rl;
      RelativeLayout level1Rl = ViewBindings.findChildViewById(rootView, id);
      if (level1Rl == null) {
        break missingId;
      }

      id = R.id.level1_title;
      ShapeTextView level1Title = ViewBindings.findChildViewById(rootView, id);
      if (level1Title == null) {
        break missingId;
      }

      id = R.id.level2_badge;
      ShapeTextView level2Badge = ViewBindings.findChildViewById(rootView, id);
      if (level2Badge == null) {
        break missingId;
      }

      id = R.id.level2_desc;
      TextView level2Desc = ViewBindings.findChildViewById(rootView, id);
      if (level2Desc == null) {
        break missingId;
      }

      id = R.id.level2_dot;
      ShapeTextView level2Dot = ViewBindings.findChildViewById(rootView, id);
      if (level2Dot == null) {
        break missingId;
      }

      id = R.id.level2_line_above;
      ShapeTextView level2LineAbove = ViewBindings.findChildViewById(rootView, id);
      if (level2LineAbove == null) {
        break missingId;
      }

      id = R.id.level2_line_below;
      ShapeTextView level2LineBelow = ViewBindings.findChildViewById(rootView, id);
      if (level2LineBelow == null) {
        break missingId;
      }

      id = R.id.level2_rl;
      RelativeLayout level2Rl = ViewBindings.findChildViewById(rootView, id);
      if (level2Rl == null) {
        break missingId;
      }

      id = R.id.level2_title;
      ShapeTextView level2Title = ViewBindings.findChildViewById(rootView, id);
      if (level2Title == null) {
        break missingId;
      }

      id = R.id.level3_badge;
      ShapeTextView level3Badge = ViewBindings.findChildViewById(rootView, id);
      if (level3Badge == null) {
        break missingId;
      }

      id = R.id.level3_dot;
      ShapeTextView level3Dot = ViewBindings.findChildViewById(rootView, id);
      if (level3Dot == null) {
        break missingId;
      }

      id = R.id.level3_line_above;
      ShapeTextView level3LineAbove = ViewBindings.findChildViewById(rootView, id);
      if (level3LineAbove == null) {
        break missingId;
      }

      id = R.id.level3_required;
      LinearLayout level3Required = ViewBindings.findChildViewById(rootView, id);
      if (level3Required == null) {
        break missingId;
      }

      id = R.id.level3_rl;
      RelativeLayout level3Rl = ViewBindings.findChildViewById(rootView, id);
      if (level3Rl == null) {
        break missingId;
      }

      id = R.id.level3_title;
      ShapeTextView level3Title = ViewBindings.findChildViewById(rootView, id);
      if (level3Title == null) {
        break missingId;
      }

      id = R.id.ll_all_done;
      LinearLayout llAllDone = ViewBindings.findChildViewById(rootView, id);
      if (llAllDone == null) {
        break missingId;
      }

      id = R.id.ll_fail_reason;
      LinearLayout llFailReason = ViewBindings.findChildViewById(rootView, id);
      if (llFailReason == null) {
        break missingId;
      }

      id = R.id.ll_level2_required;
      LinearLayout llLevel2Required = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2Required == null) {
        break missingId;
      }

      id = R.id.ll_required_section;
      LinearLayout llRequiredSection = ViewBindings.findChildViewById(rootView, id);
      if (llRequiredSection == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason_text;
      TextView tvFailReasonText = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReasonText == null) {
        break missingId;
      }

      id = R.id.tv_required_title;
      TextView tvRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verify_now;
      AppCompatButton verifyNow = ViewBindings.findChildViewById(rootView, id);
      if (verifyNow == null) {
        break missingId;
      }

      id = R.id.verify_type_desc;
      TextView verifyTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifyTypeDesc == null) {
        break missingId;
      }

      id = R.id.verify_type_name;
      ShapeTextView verifyTypeName = ViewBindings.findChildViewById(rootView, id);
      if (verifyTypeName == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null, so no partly filled binding is ever
      // built.
      return new CptActivityRegistCompleteBinding((RelativeLayout) rootView, ivBack, ivFailReasonIcon,
          ivHomeCustomer, ivLevel3RequiredIcon, level1Badge, level1Desc, level1Dot,
          level1LineBelow, level1Rl, level1Title, level2Badge, level2Desc, level2Dot,
          level2LineAbove, level2LineBelow, level2Rl, level2Title, level3Badge, level3Dot,
          level3LineAbove, level3Required, level3Rl, level3Title, llAllDone, llFailReason,
          llLevel2Required, llRequiredSection, tbTitle, tvFailReasonText, tvRequiredTitle, tvTitle,
          verifyNow, verifyTypeDesc, verifyTypeName);
    }
    // getResourceName gives the package:type/entry form, for example <package>:id/iv_back when the
    // first lookup fails, which names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is what lets bind and both inflate methods keep their @NonNull return types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

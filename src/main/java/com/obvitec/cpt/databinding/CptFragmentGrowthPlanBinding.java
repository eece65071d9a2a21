/*
 * Wraps one inflated copy of the cpt_fragment_growth_plan layout in an object whose final fields
 * hold its child views, so callers reach them without repeated findViewById calls. inflate builds
 * the view tree, optionally adds it to a parent, then passes it to bind. bind looks up each
 * required id under the root, wraps the six included sub-layouts in their own binding classes, and
 * hands everything to the constructor. If an id is absent, bind stops at that id and throws a
 * NullPointerException naming it, so bind never returns a binding with a null field.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Every field is final and set once in the constructor, so a binding is tied to one inflated view
 * tree; after re-inflating the layout a new binding is needed, because an old one still points at
 * the old views.
 */
public final class CptFragmentGrowthPlanBinding implements ViewBinding {
  /**
   * This is the layout's root itself, not a child found by id. bind casts the view it was given to
   * LinearLayout and stores it here, and both getRoot and getRootLayout return it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeTextView btnGoDevelopAgent;

  @NonNull
  public final ShapeTextView btnGrowthRetry;

  @NonNull
  public final ShapeLinearLayout cardL1Lines;

  @NonNull
  public final ShapeLinearLayout cardOverviewUpgradeNote;

  @NonNull
  public final ShapeLinearLayout cardPrizeNext;

  @NonNull
  public final ShapeLinearLayout cardRules;

  @NonNull
  public final FrameLayout flOverviewStageBadge;

  /**
   * groupGrowthContent, groupGrowthError and groupMasterLocked are found independently and kept
   * together; nothing in this class changes the visibility of any view.
   */
  @NonNull
  public final LinearLayout groupGrowthContent;

  @NonNull
  public final LinearLayout groupGrowthError;

  @NonNull
  public final LinearLayout groupMasterLocked;

  @NonNull
  public final ImageView ivOverviewStageIcon;

  @NonNull
  public final ImageView ivPrizeCurrent;

  @NonNull
  public final ImageView ivPrizeNext;

  @NonNull
  public final ImageView ivRulesArrow;

  /**
   * This is a nested binding rather than a view. The included layout's root is found by the
   * kpi_boost id and wrapped by CptItemGrowthPlanKpiBinding.bind, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final CptItemGrowthPlanKpiBinding kpiBoost;

  /**
   * kpiLevel, kpiLots and kpiReward share this binding class with kpiBoost, but each wraps a
   * different included view found by its own id.
   */
  @NonNull
  public final CptItemGrowthPlanKpiBinding kpiLevel;

  @NonNull
  public final CptItemGrowthPlanKpiBinding kpiLots;

  @NonNull
  public final CptItemGrowthPlanKpiBinding kpiReward;

  @NonNull
  public final LinearLayout llRulesBody;

  @NonNull
  public final LinearLayout llStagesHeader;

  /**
   * This is also a nested binding. metricOverviewDeposit and metricOverviewLots each wrap a
   * separate included view with CptIncludeGrowthPlanPanelMetricBinding.
   */
  @NonNull
  public final CptIncludeGrowthPlanPanelMetricBinding metricOverviewDeposit;

  @NonNull
  public final CptIncludeGrowthPlanPanelMetricBinding metricOverviewLots;

  @NonNull
  public final LinearLayout rowOverviewConcentration;

  @NonNull
  public final LinearLayout rowOverviewGoal;

  @NonNull
  public final LinearLayout rowOverviewPrizes;

  @NonNull
  public final LinearLayout rowRulesHeader;

  /**
   * Only the RecyclerView reference is kept; nothing here sets an adapter or layout manager on it
   * or on rvL1Lines.
   */
  @NonNull
  public final RecyclerView rvGrowthStages;

  @NonNull
  public final RecyclerView rvL1Lines;

  @NonNull
  public final TextView tvConcCap;

  @NonNull
  public final TextView tvConcMaxRatio;

  @NonNull
  public final TextView tvConcRule;

  @NonNull
  public final ShapeTextView tvConcStatusChip;

  @NonNull
  public final TextView tvConcTeamLots;

  @NonNull
  public final TextView tvGrowthError;

  @NonNull
  public final TextView tvL1Title;

  @NonNull
  public final TextView tvMasterLockedDesc;

  @NonNull
  public final ShapeTextView tvOverviewBoost;

  @NonNull
  public final TextView tvOverviewConcentrationValue;

  @NonNull
  public final TextView tvOverviewLevel;

  @NonNull
  public final TextView tvOverviewStage;

  @NonNull
  public final ShapeTextView tvOverviewStageChip;

  @NonNull
  public final TextView tvOverviewTarget;

  @NonNull
  public final TextView tvOverviewUpgradeNote;

  @NonNull
  public final TextView tvPrizeCurrent;

  @NonNull
  public final TextView tvPrizeNext;

  @NonNull
  public final TextView tvRulesSubtitle;

  /**
   * It is declared as a plain View, so any view class with the v_overview_panel_divider id
   * satisfies bind's lookup.
   */
  @NonNull
  public final View vOverviewPanelDivider;

  /**
   * Stores the given references as they are, with no null or type checks. A caller other than bind
   * must supply non-null views itself, and the parameter order must match the argument list built
   * at the end of bind.
   */
  public CptFragmentGrowthPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnGoDevelopAgent, @NonNull ShapeTextView btnGrowthRetry,
      @NonNull ShapeLinearLayout cardL1Lines, @NonNull ShapeLinearLayout cardOverviewUpgradeNote,
      @NonNull ShapeLinearLayout cardPrizeNext, @NonNull ShapeLinearLayout cardRules,
      @NonNull FrameLayout flOverviewStageBadge, @NonNull LinearLayout groupGrowthContent,
      @NonNull LinearLayout groupGrowthError, @NonNull LinearLayout groupMasterLocked,
      @NonNull ImageView ivOverviewStageIcon, @NonNull ImageView ivPrizeCurrent,
      @NonNull ImageView ivPrizeNext, @NonNull ImageView ivRulesArrow,
      @NonNull CptItemGrowthPlanKpiBinding kpiBoost, @NonNull CptItemGrowthPlanKpiBinding kpiLevel,
      @NonNull CptItemGrowthPlanKpiBinding kpiLots, @NonNull CptItemGrowthPlanKpiBinding kpiReward,
      @NonNull LinearLayout llRulesBody, @NonNull LinearLayout llStagesHeader,
      @NonNull CptIncludeGrowthPlanPanelMetricBinding metricOverviewDeposit,
      @NonNull CptIncludeGrowthPlanPanelMetricBinding metricOverviewLots,
      @NonNull LinearLayout rowOverviewConcentration, @NonNull LinearLayout rowOverviewGoal,
      @NonNull LinearLayout rowOverviewPrizes, @NonNull LinearLayout rowRulesHeader,
      @NonNull RecyclerView rvGrowthStages, @NonNull RecyclerView rvL1Lines,
      @NonNull TextView tvConcCap, @NonNull TextView tvConcMaxRatio, @NonNull TextView tvConcRule,
      @NonNull ShapeTextView tvConcStatusChip, @NonNull TextView tvConcTeamLots,
      @NonNull TextView tvGrowthError, @NonNull TextView tvL1Title,
      @NonNull TextView tvMasterLockedDesc, @NonNull ShapeTextView tvOverviewBoost,
      @NonNull TextView tvOverviewConcentrationValue, @NonNull TextView tvOverviewLevel,
      @NonNull TextView tvOverviewStage, @NonNull ShapeTextView tvOverviewStageChip,
      @NonNull TextView tvOverviewTarget, @NonNull TextView tvOverviewUpgradeNote,
      @NonNull TextView tvPrizeCurrent, @NonNull TextView tvPrizeNext,
      @NonNull TextView tvRulesSubtitle, @NonNull View vOverviewPanelDivider) {
    // rootView is stored under the name rootLayout; no other field refers to the root.
    this.rootLayout = rootView;
    this.btnGoDevelopAgent = btnGoDevelopAgent;
    this.btnGrowthRetry = btnGrowthRetry;
    this.cardL1Lines = cardL1Lines;
    this.cardOverviewUpgradeNote = cardOverviewUpgradeNote;
    this.cardPrizeNext = cardPrizeNext;
    this.cardRules = cardRules;
    this.flOverviewStageBadge = flOverviewStageBadge;
    this.groupGrowthContent = groupGrowthContent;
    this.groupGrowthError = groupGrowthError;
    this.groupMasterLocked = groupMasterLocked;
    this.ivOverviewStageIcon = ivOverviewStageIcon;
    this.ivPrizeCurrent = ivPrizeCurrent;
    this.ivPrizeNext = ivPrizeNext;
    this.ivRulesArrow = ivRulesArrow;
    this.kpiBoost = kpiBoost;
    this.kpiLevel = kpiLevel;
    this.kpiLots = kpiLots;
    this.kpiReward = kpiReward;
    this.llRulesBody = llRulesBody;
    this.llStagesHeader = llStagesHeader;
    this.metricOverviewDeposit = metricOverviewDeposit;
    this.metricOverviewLots = metricOverviewLots;
    this.rowOverviewConcentration = rowOverviewConcentration;
    this.rowOverviewGoal = rowOverviewGoal;
    this.rowOverviewPrizes = rowOverviewPrizes;
    this.rowRulesHeader = rowRulesHeader;
    this.rvGrowthStages = rvGrowthStages;
    this.rvL1Lines = rvL1Lines;
    this.tvConcCap = tvConcCap;
    this.tvConcMaxRatio = tvConcMaxRatio;
    this.tvConcRule = tvConcRule;
    this.tvConcStatusChip = tvConcStatusChip;
    this.tvConcTeamLots = tvConcTeamLots;
    this.tvGrowthError = tvGrowthError;
    this.tvL1Title = tvL1Title;
    this.tvMasterLockedDesc = tvMasterLockedDesc;
    this.tvOverviewBoost = tvOverviewBoost;
    this.tvOverviewConcentrationValue = tvOverviewConcentrationValue;
    this.tvOverviewLevel = tvOverviewLevel;
    this.tvOverviewStage = tvOverviewStage;
    this.tvOverviewStageChip = tvOverviewStageChip;
    this.tvOverviewTarget = tvOverviewTarget;
    this.tvOverviewUpgradeNote = tvOverviewUpgradeNote;
    this.tvPrizeCurrent = tvPrizeCurrent;
    this.tvPrizeNext = tvPrizeNext;
    this.tvRulesSubtitle = tvRulesSubtitle;
    this.vOverviewPanelDivider = vOverviewPanelDivider;
  }

  /**
   * Returns the same object as getRoot but typed as LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root typed as View, as the ViewBinding interface requires.
    return rootLayout;
  }

  @NonNull
  public static CptFragmentGrowthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentGrowthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the layout's own root rather than
    // parent, which bind needs; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.cpt_fragment_growth_plan, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. If attachToParent is true, parent must be
      // non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id surfaces only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order that matches the field order. The first id not
   * found ends the search, so later ids go unchecked and fixing one missing view can reveal the
   * next. rootView must be a LinearLayout, or the final cast fails.
   */
  @NonNull
  public static CptFragmentGrowthPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the last id tried names it in the error.
    int id;
    // The label missingId and the String missingId declared after the block live in separate Java
    // namespaces, so reusing the name is legal.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it still holds the id that
      // failed. For example, if every view up to card_rules exists but card_rules does not, the
      // block exits with id equal to R.id.card_rules and the message names that id.
      id = R.id.btn_go_develop_agent;
      // findChildViewById is generic, so the cast to ShapeTextView happens at this assignment; a
      // view of another class with this id throws ClassCastException here rather than the
      // missing-view error.
      ShapeTextView btnGoDevelopAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnGoDevelopAgent == null) {
        break missingId;
      }

      id = R.id.btn_growth_retry;
      ShapeTextView btnGrowthRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnGrowthRetry == null) {
        break missingId;
      }

      id = R.id.card_l1_lines;
      ShapeLinearLayout cardL1Lines = ViewBindings.findChildViewById(rootView, id);
      if (cardL1Lines == null) {
        break missingId;
      }

      id = R.id.card_overview_upgrade_note;
      ShapeLinearLayout cardOverviewUpgradeNote = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewUpgradeNote == null) {
        break missingId;
      }

      id = R.id.card_prize_next;
      ShapeLinearLayout cardPrizeNext = ViewBindings.findChildViewById(rootView, id);
      if (cardPrizeNext == null) {
        break missingId;
      }

      id = R.id.card_rules;
      ShapeLinearLayout cardRules = ViewBindings.findChildViewById(rootView, id);
      if (cardRules == null) {
        break missingId;
      }

      id = R.id.fl_overview_stage_badge;
      FrameLayout flOverviewStageBadge = ViewBindings.findChildViewById(rootView, id);
      if (flOverviewStageBadge == null) {
        break missingId;
      }

      id = R.id.group_growth_content;
      LinearLayout groupGrowthContent = ViewBindings.findChildViewById(rootView, id);
      if (groupGrowthContent == null) {
        break missingId;
      }

      id = R.id.group_growth_error;
      LinearLayout groupGrowthError = ViewBindings.findChildViewById(rootView, id);
      if (groupGrowthError == null) {
        break missingId;
      }

      id = R.id.group_master_locked;
      LinearLayout groupMasterLocked = ViewBindings.findChildViewById(rootView, id);
      if (groupMasterLocked == null) {
        break missingId;
      }

      id = R.id.iv_overview_stage_icon;
      ImageView ivOverviewStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOverviewStageIcon == null) {
        break missingId;
      }

      id = R.id.iv_prize_current;
      ImageView ivPrizeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeCurrent == null) {
        break missingId;
      }

      id = R.id.iv_prize_next;
      ImageView ivPrizeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeNext == null) {
        break missingId;
      }

      id = R.id.iv_rules_arrow;
      ImageView ivRulesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRulesArrow == null) {
        break missingId;
      }

      id = R.id.kpi_boost;
      // Included layouts are looked up as a plain View by the include's id and then wrapped. The
      // nested bind runs at once, before later ids are checked, so any exception it throws
      // surfaces ahead of this method's own missing-id error.
      View kpiBoost = ViewBindings.findChildViewById(rootView, id);
      if (kpiBoost == null) {
        break missingId;
      }
      // The raw View is kept only long enough to build the nested binding; the constructor
      // receives binding_kpiBoost, not kpiBoost.
      CptItemGrowthPlanKpiBinding binding_kpiBoost = CptItemGrowthPlanKpiBinding.bind(kpiBoost);

      id = R.id.kpi_level;
      View kpiLevel = ViewBindings.findChildViewById(rootView, id);
      if (kpiLevel == null) {
        break missingId;
      }
      CptItemGrowthPlanKpiBinding binding_kpiLevel = CptItemGrowthPlanKpiBinding.bind(kpiLevel);

      id = R.id.kpi_lots;
      View kpiLots = ViewBindings.findChildViewById(rootView, id);
      if (kpiLots == null) {
        break missingId;
      }
      CptItemGrowthPlanKpiBinding binding_kpiLots = CptItemGrowthPlanKpiBinding.bind(kpiLots);

      id = R.id.kpi_reward;
      View kpiReward = ViewBindings.findChildViewById(rootView, id);
      if (kpiReward == null) {
        break missingId;
      }
      CptItemGrowthPlanKpiBinding binding_kpiReward = CptItemGrowthPlanKpiBinding.bind(kpiReward);

      id = R.id.ll_rules_body;
      LinearLayout llRulesBody = ViewBindings.findChildViewById(rootView, id);
      if (llRulesBody == null) {
        break missingId;
      }

      id = R.id.ll_stages_header;
      LinearLayout llStagesHeader = ViewBindings.findChildViewById(rootView, id);
      if (llStagesHeader == null) {
        break missingId;
      }

      id = R.id.metric_overview_deposit;
      View metricOverviewDeposit = ViewBindings.findChildViewById(rootView, id);
      if (metricOverviewDeposit == null) {
        break missingId;
      }
      // Follows the same include pattern as the KPI views, using the panel-metric binding class.
      CptIncludeGrowthPlanPanelMetricBinding binding_metricOverviewDeposit = CptIncludeGrowthPlanPanelMetricBinding.bind(metricOverviewDeposit);

      id = R.id.metric_overview_lots;
      View metricOverviewLots = ViewBindings.findChildViewById(rootView, id);
      if (metricOverviewLots == null) {
        break missingId;
      }
      CptIncludeGrowthPlanPanelMetricBinding binding_metricOverviewLots = CptIncludeGrowthPlanPanelMetricBinding.bind(metricOverviewLots);

      id = R.id.row_overview_concentration;
      LinearLayout rowOverviewConcentration = ViewBindings.findChildViewById(rootView, id);
      if (rowOverviewConcentration == null) {
        break missingId;
      }

      id = R.id.row_overview_goal;
      LinearLayout rowOverviewGoal = ViewBindings.findChildViewById(rootView, id);
      if (rowOverviewGoal == null) {
        break missingId;
      }

      id = R.id.row_overview_prizes;
      LinearLayout rowOverviewPrizes = ViewBindings.findChildViewById(rootView, id);
      if (rowOverviewPrizes == null) {
        break missingId;
      }

      id = R.id.row_rules_header;
      LinearLayout rowRulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowRulesHeader == null) {
        break missingId;
      }

      id = R.id.rv_growth_stages;
      RecyclerView rvGrowthStages = ViewBindings.findChildViewById(rootView, id);
      if (rvGrowthStages == null) {
        break missingId;
      }

      id = R.id.rv_l1_lines;
      RecyclerView rvL1Lines = ViewBindings.findChildViewById(rootView, id);
      if (rvL1Lines == null) {
        break missingId;
      }

      id = R.id.tv_conc_cap;
      TextView tvConcCap = ViewBindings.findChildViewById(rootView, id);
      if (tvConcCap == null) {
        break missingId;
      }

      id = R.id.tv_conc_max_ratio;
      TextView tvConcMaxRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvConcMaxRatio == null) {
        break missingId;
      }

      id = R.id.tv_conc_rule;
      TextView tvConcRule = ViewBindings.findChildViewById(rootView, id);
      if (tvConcRule == null) {
        break missingId;
      }

      id = R.id.tv_conc_status_chip;
      ShapeTextView tvConcStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (tvConcStatusChip == null) {
        break missingId;
      }

      id = R.id.tv_conc_team_lots;
      TextView tvConcTeamLots = ViewBindings.findChildViewById(rootView, id);
      if (tvConcTeamLots == null) {
        break missingId;
      }

      id = R.id.tv_growth_error;
      TextView tvGrowthError = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthError == null) {
        break missingId;
      }

      id = R.id.tv_l1_title;
      TextView tvL1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvL1Title == null) {
        break missingId;
      }

      id = R.id.tv_master_locked_desc;
      TextView tvMasterLockedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterLockedDesc == null) {
        break missingId;
      }

      id = R.id.tv_overview_boost;
      // Several text fields, such as this one, tvOverviewStageChip and tvConcStatusChip, are
      // looked up as ShapeTextView, so their layout elements must be that class or a subclass.
      ShapeTextView tvOverviewBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewBoost == null) {
        break missingId;
      }

      id = R.id.tv_overview_concentration_value;
      TextView tvOverviewConcentrationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewConcentrationValue == null) {
        break missingId;
      }

      id = R.id.tv_overview_level;
      TextView tvOverviewLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewLevel == null) {
        break missingId;
      }

      id = R.id.tv_overview_stage;
      TextView tvOverviewStage = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewStage == null) {
        break missingId;
      }

      id = R.id.tv_overview_stage_chip;
      ShapeTextView tvOverviewStageChip = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewStageChip == null) {
        break missingId;
      }

      id = R.id.tv_overview_target;
      TextView tvOverviewTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTarget == null) {
        break missingId;
      }

      id = R.id.tv_overview_upgrade_note;
      TextView tvOverviewUpgradeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewUpgradeNote == null) {
        break missingId;
      }

      id = R.id.tv_prize_current;
      TextView tvPrizeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_prize_next;
      TextView tvPrizeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeNext == null) {
        break missingId;
      }

      id = R.id.tv_rules_subtitle;
      TextView tvRulesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesSubtitle == null) {
        break missingId;
      }

      id = R.id.v_overview_panel_divider;
      // This is the last lookup; once it passes, every required id was found and the return below
      // runs.
      View vOverviewPanelDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOverviewPanelDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even when all children were found. Arguments follow the constructor's parameter
      // order, so adding a view means adding a lookup above, a field, a parameter, and an argument
      // here in the matching position.
      return new CptFragmentGrowthPlanBinding((LinearLayout) rootView, btnGoDevelopAgent,
          btnGrowthRetry, cardL1Lines, cardOverviewUpgradeNote, cardPrizeNext, cardRules,
          flOverviewStageBadge, groupGrowthContent, groupGrowthError, groupMasterLocked,
          ivOverviewStageIcon, ivPrizeCurrent, ivPrizeNext, ivRulesArrow, binding_kpiBoost,
          binding_kpiLevel, binding_kpiLots, binding_kpiReward, llRulesBody, llStagesHeader,
          binding_metricOverviewDeposit, binding_metricOverviewLots, rowOverviewConcentration,
          rowOverviewGoal, rowOverviewPrizes, rowRulesHeader, rvGrowthStages, rvL1Lines, tvConcCap,
          tvConcMaxRatio, tvConcRule, tvConcStatusChip, tvConcTeamLots, tvGrowthError, tvL1Title,
          tvMasterLockedDesc, tvOverviewBoost, tvOverviewConcentrationValue, tvOverviewLevel,
          tvOverviewStage, tvOverviewStageChip, tvOverviewTarget, tvOverviewUpgradeNote,
          tvPrizeCurrent, tvPrizeNext, tvRulesSubtitle, vOverviewPanelDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry, for example one ending in id/card_rules.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view; the message is
    // the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

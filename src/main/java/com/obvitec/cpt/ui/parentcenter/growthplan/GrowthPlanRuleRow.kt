package com.obvitec.cpt.ui.parentcenter.growthplan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 成长计划规则说明的一行：图标、标题、正文。
 */
data class GrowthPlanRuleRow(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int,
)

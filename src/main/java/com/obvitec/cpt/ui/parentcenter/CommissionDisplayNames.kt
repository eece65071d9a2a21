/*
 * Gives the product names to display for the chosen commission type. It uses the cached showName
 * values from AgentCommissionLangStore when that list is non-empty, and otherwise eight fixed
 * string resources.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context

import com.obvitec.cpt.R

/**
 * 佣金产品列表（showName 展示）；有缓存用动态列表，无缓存用默认列表。
 */
fun commissionDisplayNames(context: Context, useFirst: Boolean): List<String> {
    val list = AgentCommissionLangStore.listFor(useFirst)
    // The fallback is used until load has stored a non-empty list for this type.
    return if (!list.isNullOrEmpty()) list.map { it.showName }
    else listOf(
        context.getString(R.string.parent_center_product_forex),
        context.getString(R.string.parent_center_product_index),
        context.getString(R.string.parent_center_product_oil),
        context.getString(R.string.parent_center_product_hsi),
        context.getString(R.string.parent_center_product_gold),
        context.getString(R.string.parent_center_product_silver),
        context.getString(R.string.parent_center_product_crypto),
        context.getString(R.string.parent_center_product_usdthb)
    )
}

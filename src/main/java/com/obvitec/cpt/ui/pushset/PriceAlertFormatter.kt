/*
 * Maps price-alert enums to localized labels and trend icons, and builds the rows shown in
 * selection sheets. formatAlertText joins the side label, a type phrase and the trigger into one
 * line, marking percentage types with a percent sign. Every label is read from string resources
 * through the given Context.
 */
package com.obvitec.cpt.ui.pushset

import android.content.Context
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.PriceAlertEntity
import com.obvitec.cpt.entity.PriceAlertFrequency
import com.obvitec.cpt.entity.PriceAlertPriceSide
import com.obvitec.cpt.entity.PriceAlertType
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.util.FormatUtil

/** 价格提醒格式化工具。 */
object PriceAlertFormatter {

    /**
     * Each when here is exhaustive over its enum, so adding a constant makes these functions fail
     * to compile until a label is added.
     */
    fun getSideLabel(context: Context, side: PriceAlertPriceSide): String = when (side) {
        PriceAlertPriceSide.SELL -> context.getString(R.string.price_alert_sell_price)
        PriceAlertPriceSide.BUY -> context.getString(R.string.price_alert_buy_price)
    }

    fun getTypeLabel(context: Context, type: PriceAlertType): String = when (type) {
        PriceAlertType.RISE_TO -> context.getString(R.string.price_alert_type_rise_to)
        PriceAlertType.FALL_TO -> context.getString(R.string.price_alert_type_fall_to)
        PriceAlertType.DAY_RISE_PCT -> context.getString(R.string.price_alert_type_day_rise_pct)
        PriceAlertType.DAY_FALL_PCT -> context.getString(R.string.price_alert_type_day_fall_pct)
    }

    fun getFrequencyLabel(context: Context, frequency: PriceAlertFrequency): String = when (frequency) {
        PriceAlertFrequency.ONCE -> context.getString(R.string.price_alert_freq_once)
        PriceAlertFrequency.DAILY -> context.getString(R.string.price_alert_freq_daily)
        PriceAlertFrequency.REPEAT -> context.getString(R.string.price_alert_freq_repeat)
    }

    /**
     * Only RISE_TO and DAY_RISE_PCT count as rises; every other type gets the down arrow.
     */
    fun isRiseType(type: PriceAlertType): Boolean =
        type == PriceAlertType.RISE_TO || type == PriceAlertType.DAY_RISE_PCT

    fun getTrendIconRes(type: PriceAlertType): Int =
        if (isRiseType(type)) R.drawable.svg_icon_price_alert_trend_up
        else R.drawable.svg_icon_price_alert_trend_down

    /**
     * RISE_TO and FALL_TO use different strings from getTypeLabel, while the percentage types
     * reuse the same strings. For example, DAY_RISE_PCT with trigger 5 gives the side label, then
     * the type label, a space, and 5% wrapped by FormatUtil.wrapLtr.
     */
    fun formatAlertText(context: Context, entity: PriceAlertEntity): String {
        val side = getSideLabel(context, entity.priceSide)
        val type = when (entity.alertType) {
            PriceAlertType.RISE_TO -> context.getString(R.string.price_alert_rise_to)
            PriceAlertType.FALL_TO -> context.getString(R.string.price_alert_fall_to)
            PriceAlertType.DAY_RISE_PCT -> context.getString(R.string.price_alert_type_day_rise_pct)
            PriceAlertType.DAY_FALL_PCT -> context.getString(R.string.price_alert_type_day_fall_pct)
        }
        val trigger = when (entity.alertType) {
            PriceAlertType.DAY_RISE_PCT,
            PriceAlertType.DAY_FALL_PCT -> FormatUtil.wrapLtr("${entity.triggerValue}%")
            else -> entity.triggerValue
        }
        return when (entity.alertType) {
            PriceAlertType.RISE_TO,
            PriceAlertType.FALL_TO -> "$side$type $trigger"
            else -> "$side$type $trigger"
        }
    }

    /**
     * Only RISE_TO and FALL_TO are offered. Each row uses the enum name as its key and the enum
     * constant as its value.
     */
    fun buildTypeRows(context: Context, selected: PriceAlertType): List<SimpleSheetRow> =
        PriceAlertType.values()
            .filter { it != PriceAlertType.DAY_RISE_PCT && it != PriceAlertType.DAY_FALL_PCT }
            .map { type -> SimpleSheetRow(type.name, getTypeLabel(context, type), type) }

    /**
     * Every frequency is listed in declaration order, keyed by its enum name.
     */
    fun buildFrequencyRows(context: Context): List<SimpleSheetRow> =
        PriceAlertFrequency.values().map { freq ->
            SimpleSheetRow(freq.name, getFrequencyLabel(context, freq), freq)
        }
}

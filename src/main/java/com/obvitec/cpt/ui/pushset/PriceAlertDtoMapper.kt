/*
 * Converts nullable alert DTOs from the API into PriceAlertEntity objects and per-symbol groups.
 * Any record that lacks a required field or has an unknown enum value is dropped rather than
 * failing the batch. mapGroups calls toSymbolGroup for each group, which calls mapAlerts, which
 * calls mapAlert for each item. Display names and categories come from the symbol through
 * PriceAlertCategoryUtil, and timestamps come from parseDateToMillis.
 */
package com.obvitec.cpt.ui.pushset

import com.obvitec.cpt.entity.PriceAlertDto
import com.obvitec.cpt.entity.PriceAlertEntity
import com.obvitec.cpt.entity.PriceAlertGroupDto
import com.obvitec.cpt.entity.PriceAlertSymbolGroup
import org.joda.time.format.DateTimeFormat

/** 将接口 DTO 转成内部实体与分组。 */
object PriceAlertDtoMapper {

    /**
     * The patterns are tried in this order and the first positive result wins. The quoted 'Z' is
     * matched as a literal letter, so those strings are read in the formatter's default zone.
     */
    val DATE_PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd"
    )

    /** 单条：symbol 缺省时使用传入的兜底值，名称由 symbol 推导。 */
    fun mapAlert(
        dto: PriceAlertDto?,
        symbolFallback: String = "",
        symbolName: String = symbolFallback
    ): PriceAlertEntity? {
        if (dto == null) return null
        // A missing id, a missing alertType, frequency or priceSide, or an unknown value for any
        // of them returns null, so mapAlerts drops the record.
        val id = dto.id ?: return null
        // A blank or absent DTO symbol falls back to the caller's value; the alert is rejected
        // only if both are blank.
        val symbol = dto.symbol?.takeIf { it.isNotBlank() } ?: symbolFallback
        if (symbol.isBlank()) return null
        val type = PriceAlertApiMapper.toAlertType(dto.alertType ?: return null) ?: return null
        val frequency = PriceAlertApiMapper.toFrequency(dto.frequency ?: return null) ?: return null
        val side = PriceAlertApiMapper.toPriceSide(dto.priceSide ?: return null) ?: return null
        val trigger = dto.inputValue ?: ""
        // A null status counts as enabled, and only the value 1 enables the alert: 0 or 2 disables
        // it. Dates that are missing or unparseable become 0.
        return PriceAlertEntity(
            id = id,
            symbol = symbol,
            symbolName = PriceAlertCategoryUtil.displayNameOfSymbol(symbol),
            category = PriceAlertCategoryUtil.categoryOfSymbol(symbol),
            priceSide = side,
            alertType = type,
            triggerValue = trigger,
            frequency = frequency,
            enabled = (dto.status ?: 1) == 1,
            createdAt = parseDateToMillis(dto.createTime),
            expireAt = parseDateToMillis(dto.expireTime)
        )
    }

    fun mapAlerts(
        list: List<PriceAlertDto?>?,
        symbol: String,
        symbolName: String = symbol
    ): List<PriceAlertEntity> {
        // A null list gives an empty result, and invalid items are dropped silently, so the output
        // can be shorter than the input.
        return (list ?: emptyList()).mapNotNull { mapAlert(it, symbol, symbolName) }
    }

    fun toSymbolGroup(dto: PriceAlertGroupDto?): PriceAlertSymbolGroup? {
        if (dto == null) return null
        val symbol = dto.symbol?.takeIf { it.isNotBlank() } ?: return null
        // The group's own symbol is passed as the fallback, so alerts without a symbol of their
        // own inherit it.
        val alerts = mapAlerts(dto.alerts, symbol, symbol)
        // A group whose alerts were all rejected is omitted entirely.
        if (alerts.isEmpty()) return null
        return PriceAlertSymbolGroup(
            symbol = symbol,
            symbolName = PriceAlertCategoryUtil.displayNameOfSymbol(symbol),
            category = PriceAlertCategoryUtil.categoryOfSymbol(symbol),
            alertItems = alerts
        )
    }

    /**
     * Groups are sorted after normalizeGroup, so the sort uses the normalized symbolName.
     */
    fun mapGroups(list: List<PriceAlertGroupDto?>?): List<PriceAlertSymbolGroup> {
        return (list ?: emptyList())
            .mapNotNull { toSymbolGroup(it) }
            .map { PriceAlertCategoryUtil.normalizeGroup(it) }
            .sortedBy { it.symbolName }
    }

    /** 解析接口返回的时间字符串为毫秒，失败返回 0。 */
    fun parseDateToMillis(value: String?): Long {
        if (value.isNullOrBlank()) return 0L
        for (pattern in DATE_PATTERNS) {
            // Parse exceptions are swallowed here. A result of 0 or less is also treated as a
            // miss, so an instant at or before the epoch falls through to the next pattern and
            // finally returns 0.
            val millis = runCatching {
                DateTimeFormat.forPattern(pattern).parseMillis(value)
            }.getOrNull()
            if (millis != null && millis > 0L) return millis
        }
        return 0L
    }
}

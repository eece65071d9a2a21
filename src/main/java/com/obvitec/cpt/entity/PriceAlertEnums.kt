package com.obvitec.cpt.entity

/**
 * Symbol category a price alert is grouped under. TAB_ORDER is the order of the category tabs.
 */
enum class PriceAlertCategory {
    FOREX,
    METALS,
    INDEX,
    COMMODITIES,
    CRYPTO,
    STOCKS,
    OTHER;

    companion object {
        val TAB_ORDER: List<PriceAlertCategory> = listOf(FOREX, METALS, INDEX, COMMODITIES, CRYPTO, STOCKS, OTHER)
    }
}

/**
 * How often an alert fires: once, every time the condition is met again, or at most daily.
 */
enum class PriceAlertFrequency {
    ONCE,
    REPEAT,
    DAILY
}

/**
 * Which quote an alert watches: the buy (ask) or sell (bid) price.
 */
enum class PriceAlertPriceSide {
    BUY,
    SELL
}

/**
 * Alert condition: price rises to or falls to a level, or the day's change rises or falls past a
 * percentage.
 */
enum class PriceAlertType {
    RISE_TO,
    FALL_TO,
    DAY_RISE_PCT,
    DAY_FALL_PCT
}

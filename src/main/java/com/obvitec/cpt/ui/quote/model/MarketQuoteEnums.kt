package com.obvitec.cpt.ui.quote.model

/**
 * Colour band of a rise/fall distribution bucket, from the deepest fall to the deepest rise.
 */
enum class DistributionTone {
    DEEP_FALL,
    FALL,
    LIGHT_FALL,
    FLAT,
    LIGHT_RISE,
    RISE,
    DEEP_RISE
}

/**
 * What the heatmap tiles measure: the change, or only gainers or losers.
 */
enum class MarketHeatmapDimension {
    CHANGE,
    GAIN,
    LOSS
}

/**
 * Heatmap period; scale is the K-line scale requested for it.
 */
enum class MarketHeatmapPeriod(val scale: String) {
    M1("1min"),
    M5("5min"),
    M15("15min"),
    M30("30min"),
    H1("60min"),
    H4("4h"),
    DAY("1day")
}

/**
 * Which price the heatmap uses: bid (sell) or ask (buy).
 */
enum class MarketHeatmapPriceSide {
    BID,
    ASK
}

/**
 * The three highlight cards of a market sector.
 */
enum class MarketSectorCardType {
    MAX_RISE,
    MAX_FALL,
    MAX_AMPLITUDE
}

/**
 * Tabs of the sector ranking popup.
 */
enum class MarketSectorRankTab {
    RISE,
    FALL,
    AMPLITUDE
}

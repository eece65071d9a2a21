package com.obvitec.cpt.ui.calendar

/**
 * Profit-or-loss for one day: the text to show, plus a signed value whose sign picks the colour.
 */
data class CalendarAmountDay(
    val amountLabel: String,
    val value: Double
)

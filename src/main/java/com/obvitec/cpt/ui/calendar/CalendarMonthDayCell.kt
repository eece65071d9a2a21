/*
 * One cell of a month grid. empty() builds the blank filler that pads before the first day and
 * after the last day.
 */
package com.obvitec.cpt.ui.calendar

data class CalendarMonthDayCell(
    /** null 表示占位空格 */
    val dayOfMonth: Int?,
    val pnl: CalendarAmountDay?,
    val isToday: Boolean,
    val isSelected: Boolean
) {
    companion object {
        fun empty(): CalendarMonthDayCell = CalendarMonthDayCell(null, null, isToday = false, isSelected = false)
    }
}

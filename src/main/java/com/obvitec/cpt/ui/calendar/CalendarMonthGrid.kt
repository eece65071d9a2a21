/*
 * Builds a Monday-first month layout as a flat list of cells. It adds leading blanks up to the
 * first weekday, one cell per day, then trailing blanks to complete the last week. month is
 * 1-based.
 */
package com.obvitec.cpt.ui.calendar

import java.util.Calendar

object CalendarMonthGrid {

    fun buildMonthGrid(
        year: Int,
        month: Int,
        pnlByDay: Map<Int, CalendarAmountDay>,
        selectedDay: Int,
        todayYear: Int,
        todayMonth: Int,
        todayDay: Int
    ): List<CalendarMonthDayCell> {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month - 1)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val dowFirst = cal.get(Calendar.DAY_OF_WEEK)
        // Monday-first column of the month's first day
        val colFirst = (dowFirst + 5) % 7
        val daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val cells = ArrayList<CalendarMonthDayCell>(colFirst + daysInMonth + 7)
        repeat(colFirst) {
            cells.add(CalendarMonthDayCell.empty())
        }
        for (d in 1..daysInMonth) {
            val pnl = pnlByDay[d]
            // Today is marked only when the year and month also match the shown month.
            val isToday = year == todayYear && month == todayMonth && d == todayDay
            // A selectedDay outside the month's range, such as 0, selects no cell.
            val isSelected = d == selectedDay
            cells.add(
                CalendarMonthDayCell(
                    dayOfMonth = d,
                    pnl = pnl,
                    isToday = isToday,
                    isSelected = isSelected
                )
            )
        }
        // Example: 30 days starting in column 6 give 36 cells, so 6 blanks are added, making 42,
        // which is six full rows.
        while (cells.size % 7 != 0) {
            cells.add(CalendarMonthDayCell.empty())
        }
        return cells
    }
}

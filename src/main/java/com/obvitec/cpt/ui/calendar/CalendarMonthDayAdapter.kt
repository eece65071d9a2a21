/*
 * Renders one CalendarMonthDayCell into a calendar grid cell. Placeholder cells are hidden,
 * today's cell gets its own styling, and other days are coloured by the sign of their pnl.
 * Negative values use the sell colour, while zero and positive values use the buy colour. Cells
 * with pnl use a background that varies with selection, and cells without pnl get an outline only
 * when selected.
 */
package com.obvitec.cpt.ui.calendar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.ui.parentcenter.parentCenterCalendarPnlBackground

/**
 * 日历格：今日显示下划线；涨跌色取自 UpDownColorUtil；
 * 无 pnl 常规色日期，有 pnl（非今日）日期与金额同色。
 */
class CalendarMonthDayAdapter :
    BaseQuickAdapter<CalendarMonthDayCell, BaseViewHolder>(R.layout.cpt_item_parent_center_calendar_day) {

    override fun convert(holder: BaseViewHolder, item: CalendarMonthDayCell?) {
        item ?: return
        val cellLayout = holder.getView<LinearLayout>(R.id.ll_parent_center_calendar_cell)
        val tvDate = holder.getView<TextView>(R.id.tv_parent_center_calendar_day)
        val tvPnl = holder.getView<TextView>(R.id.tv_parent_center_calendar_amount)
        val underline = holder.getView<View>(R.id.v_parent_center_calendar_underline)
        val day = item.dayOfMonth
        // INVISIBLE keeps the placeholder's layout space while hiding its contents.
        if (day == null) {
            cellLayout.visibility = View.INVISIBLE
            underline.visibility = View.GONE
            return
        }
        cellLayout.visibility = View.VISIBLE
        tvDate.text = day.toString()
        val pnlEntity = item.pnl
        val grey = ContextCompat.getColor(mContext, R.color.text_conventional_1)
        when {
            // Today's date stays grey with no background even when it is selected or has pnl. Only
            // the amount text is coloured, and isSelected is not used on this branch.
            item.isToday -> {
                tvDate.setTextColor(grey)
                cellLayout.background = null
                underline.visibility = View.VISIBLE
                if (pnlEntity == null) {
                    tvPnl.visibility = View.GONE
                } else {
                    tvPnl.visibility = View.VISIBLE
                    tvPnl.text = pnlEntity.amountLabel
                    // A value of exactly 0 takes the buy colour.
                    tvPnl.setTextColor(
                        if (pnlEntity.value < 0) UpDownColorUtil.getSellColor(mContext)
                        else UpDownColorUtil.getBuyColor(mContext)
                    )
                }
            }
            else -> {
                // Every branch sets visibility, text colours and background again, because
                // recycled cells would otherwise keep the styling of their previous day.
                underline.visibility = View.GONE
                when {
                    pnlEntity == null -> {
                        tvPnl.visibility = View.GONE
                        tvDate.setTextColor(grey)
                        cellLayout.background = if (item.isSelected) {
                            ContextCompat.getDrawable(mContext, R.drawable.bg_parent_center_calendar_outline)
                        } else {
                            null
                        }
                    }
                    pnlEntity.value < 0 -> {
                        tvPnl.visibility = View.VISIBLE
                        tvPnl.text = pnlEntity.amountLabel
                        val red = UpDownColorUtil.getSellColor(mContext)
                        tvDate.setTextColor(red)
                        tvPnl.setTextColor(red)
                        // The first argument is false for losses here and true for gains in the
                        // branch below. The selection flag is passed through unchanged.
                        cellLayout.background = mContext.parentCenterCalendarPnlBackground(false, item.isSelected)
                    }
                    else -> {
                        tvPnl.visibility = View.VISIBLE
                        tvPnl.text = pnlEntity.amountLabel
                        val green = UpDownColorUtil.getBuyColor(mContext)
                        tvPnl.setTextColor(green)
                        tvDate.setTextColor(green)
                        cellLayout.background = mContext.parentCenterCalendarPnlBackground(true, item.isSelected)
                    }
                }
            }
        }
    }
}

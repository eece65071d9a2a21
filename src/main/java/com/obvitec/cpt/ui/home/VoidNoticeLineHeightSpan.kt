/*
 * Makes every line the span covers exactly targetHeight pixels tall. It scales the font ascent in
 * proportion and puts the descent targetHeight below it, and top and bottom follow.
 */
package com.obvitec.cpt.ui.home

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

/**
 *  空公告行高 Span：按目标高度等比缩放每行的 ascent/descent。
 *
 *  @param targetHeight 目标行高（px）
 */
class VoidNoticeLineHeightSpan(private val targetHeight: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        lineStart: Int,
        lineEnd: Int,
        spanStartVertical: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val originalHeight = fm.descent - fm.ascent
        // Zero or negative heights are skipped; otherwise the scaling would divide by zero.
        if (originalHeight <= 0) return

        // 等比缩放 ascent，使整行高度等于 targetHeight
        val newAscent = (fm.ascent.toFloat() * targetHeight / originalHeight).roundToInt()
        fm.ascent = newAscent
        fm.descent = newAscent + targetHeight
        // 同步 top/bottom
        fm.top = newAscent
        fm.bottom = newAscent + targetHeight
    }
}

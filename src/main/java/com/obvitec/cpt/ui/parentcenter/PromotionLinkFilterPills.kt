/*
 * Renders a horizontal row of pills into a LinearLayout and opens a bottom-sheet list where the
 * user picks one row. renderPills rebuilds the whole row on each call. Each pill's click first
 * invokes the caller's callback and then reports the click to Sensors analytics. showSheet builds
 * a SimpleSheetBottomPopup from the given rows and selected key, and passes the chosen row back to
 * the caller. The object keeps no state, so the caller must track which pill or row is selected
 * and re-render after a change.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.obvitec.cpt.R
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Pill 行 + 底部列表弹层（单选）。
 */
object PromotionLinkFilterPills {

    data class Pill(
        val id: String,
        val label: String,
        val displayText: String,
    )

    fun renderPills(
        container: LinearLayout,
        pills: List<Pill>,
        onPillClick: (Pill) -> Unit,
    ) {
        /**
         * Clearing first means a repeated call replaces the row instead of appending a second copy
         * of every pill.
         */
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        val allLabel = container.context.getString(R.string.parent_center_promotion_chip_all)
        pills.forEachIndexed { index, pill ->
            val item = inflater.inflate(
                R.layout.cpt_item_promotion_link_filter_pill,
                container,
                false,
            ) as ShapeLinearLayout
            // Only pills after the first get a start margin, so the spacing falls between items
            // and never before the first pill.
            if (index > 0) {
                val lp = item.layoutParams as LinearLayout.LayoutParams
                lp.marginStart = container.resources.getDimensionPixelSize(R.dimen.dp_10)
                item.layoutParams = lp
            }
            item.findViewById<TextView>(R.id.tv_promotion_link_filter_pill).text =
                getDisplayLabel(pill, allLabel)
            item.setOnClickListener { clicked ->
                dispatchPillClick(onPillClick, pill, clicked)
            }
            container.addView(item)
        }
    }

    private fun dispatchPillClick(
        onPillClick: (Pill) -> Unit,
        pill: Pill,
        view: View,
    ) {
        // The caller's callback runs before the analytics call, so a tracking failure cannot block
        // the selection logic.
        onPillClick(pill)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun dispatchRowSelected(
        onSelected: (SimpleSheetRow) -> Unit,
        row: SimpleSheetRow,
    ) {
        onSelected(row)
    }

    /**
     * Uses the trimmed displayText unless it is blank or equals the
     * parent_center_promotion_chip_all text, ignoring case; in those cases it falls back to label.
     * For example, displayText " ALL " with an allLabel of "All" shows label.
     */
    private fun getDisplayLabel(pill: Pill, allLabel: String): String {
        val text = pill.displayText.trim()
        if (text.isNotEmpty() && !text.equals(allLabel, ignoreCase = true)) {
            return text
        }
        return pill.label
    }

    fun showSheet(
        context: Context,
        rows: List<SimpleSheetRow>,
        selectedSheetId: String?,
        onSelected: (SimpleSheetRow) -> Unit,
    ) {
        // Because isDestroyOnDismiss is true, every call builds a fresh popup, and the rows and
        // selected key are fixed for its lifetime. Drag, keyboard lifting and auto-opening the
        // soft input are all turned off.
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasShadowBg(true)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .autoOpenSoftInput(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SimpleSheetBottomPopup(
                    context = context,
                    rows = rows,
                    selectedKey = selectedSheetId,
                    onRowSelected = { row -> dispatchRowSelected(onSelected, row) },
                ),
            )
            .show()
    }
}

/*
 * Shows a bottom sheet of labelled rows, ticks the row whose selectionKey matches selectedKey, and
 * on a tap reports the row and closes. onCreate first sets up navigation-bar inset padding, then
 * fills the list from the given rows. The sheet's height is capped at two thirds of the screen.
 */
package com.obvitec.cpt.ui.popup

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.lxj.xpopup.core.BottomPopupView
import kotlin.math.min

class SimpleSheetBottomPopup(
    context: Context,
    private val rows: List<SimpleSheetRow>,
    private val selectedKey: String?,
    private val onRowSelected: (SimpleSheetRow) -> Unit,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.cpt_bottomsheet_simple_sheet

    override fun getMaxHeight(): Int {
        val dh = (context.resources.displayMetrics.heightPixels * 2f / 3f).toInt()
        val base = super.getMaxHeight()
        // Uses the smaller positive limit: on a 2400 px tall screen dh is 1600, so a base of 1200
        // stays 1200 and a base of 0 gives 1600.
        return if (base > 0) min(base, dh) else dh
    }

    override fun onDismiss() {
        popupInfo.enableDrag = false
        super.onDismiss()
    }

    override fun onCreate() {
        setupWindowInsets()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_simple_sheet)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SimpleSheetAdapter(selectedKey)
        recyclerView.adapter = adapter
        adapter.setNewData(rows.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            onRowSelected(item)
            // The callback runs first, then the sheet closes.
            dismiss()
        }
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun setupWindowInsets() {
        val root = findViewById<View>(R.id.simple_sheet_root) ?: return
        val basePadding = resources.getDimensionPixelSize(R.dimen.dp_24)
        // Keep the sheet content above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Padding is rebuilt from basePadding on each inset pass, so repeated passes don't
            // stack; the insets are returned unconsumed for child views.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, basePadding + navigationBarBottom)
            insets
        }
        // Asks for an inset pass now so the padding is applied without waiting for one.
        ViewCompat.requestApplyInsets(root)
    }

    private class SimpleSheetAdapter(
        private val selectedKey: String?,
    ) : BaseQuickAdapter<SimpleSheetRow, BaseViewHolder>(
        R.layout.cpt_item_simple_sheet_row,
    ) {
        override fun convert(holder: BaseViewHolder, row: SimpleSheetRow?) {
            if (row == null) return
            holder.setText(R.id.tv_simple_sheet_label, row.label)
            // A null selectedKey ticks no row, since selectionKey is never null.
            holder.setVisible(R.id.iv_simple_sheet_tick, row.selectionKey == selectedKey)
            // The divider is shown on every row except the last.
            holder.setGone(R.id.divider_simple_sheet_row, holder.layoutPosition != itemCount - 1)
        }
    }
}

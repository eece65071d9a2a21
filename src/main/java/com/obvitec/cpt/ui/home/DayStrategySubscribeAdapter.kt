/*
 * Binds one row per ProductCategoryNode: a CheckedTextView showing the product name, a header row
 * that is shown only while the category is checked, and a summary of its subscribed instruments.
 * Toggling the check writes straight into the node's isChecked, which is what the activity's
 * submit reads. The header is registered as a child-click view so the activity can open the symbol
 * list.
 */
package com.obvitec.cpt.ui.home

import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.ProductCategoryNode
import com.obvitec.cpt.util.ConfigUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DayStrategySubscribeAdapter :
    BaseQuickAdapter<ProductCategoryNode, BaseViewHolder>(
        R.layout.item_cpt_day_strategy_category_block)

{
    override fun convert(helper: BaseViewHolder, item: ProductCategoryNode?) {
        val tvSymbol = helper.getView<CheckedTextView>(R.id.tvCheck)
        val rowHeader = helper.getView<LinearLayout>(R.id.rowHeader)
        // The check state is restored from the node on each bind, so recycled views do not keep
        // another row's state.
        tvSymbol.isChecked = item?.isChecked == true

        rowHeader.visibility = if (tvSymbol.isChecked) View.VISIBLE else View.GONE

        // The listener is set again on each bind so that it captures this row's item and header.
        tvSymbol.setOnClickListener {
            onCheckClick(tvSymbol, item, rowHeader, it)
        }

        val selectedSymbolStr = StringBuilder()
        item?.let {
            val list = it.instruments
            if (null != list && list.isNotEmpty()) {
                // Builds a comma-separated list of subscribed instruments. For example, A
                // subscribed, B not and C subscribed give "A,C" in their display forms.
                list.forEach { it1 ->
                    if (it1.subscribed) {
                        // Separate from the previously appended symbol only
                        if (selectedSymbolStr.isNotEmpty()) {
                            selectedSymbolStr.append(",")
                        }

                        val entity = ConfigUtil.instance.findSymbol(it1.instrumentCode)

                        if (null != entity) {
                            // A known symbol shows its displayName in Chinese and its symbol
                            // otherwise. An unknown code falls back to the instrument's own name.
                            val symbolName = if (ConfigUtil.instance.isChinese(mContext)) entity.displayName else entity.symbol
                            selectedSymbolStr.append(symbolName)
                        } else {
                            selectedSymbolStr.append(it1.instrumentName)
                        }
                    }
                }

                // A category with instruments but none subscribed shows the placeholder text.
                if (selectedSymbolStr.isEmpty()) {
                    helper.setText(R.id.tvCategorySymbol, mContext.getString(R.string.selected_sub_symbol))
                } else {
                    helper.setText(R.id.tvCategorySymbol, selectedSymbolStr.toString())
                }

            } else {
                helper.setText(R.id.tvCategorySymbol, mContext.getString(R.string.selected_sub_symbol))
            }

        } ?: let {
            helper.setText(R.id.tvCategorySymbol, mContext.getString(R.string.selected_sub_symbol))
        }

        // tvCheck is the same view as tvSymbol, so the product name is its label.
        helper.setText(R.id.tvCheck, item?.productName)

        helper.addOnClickListener(R.id.rowHeader)
    }

    companion object {
        @SensorsDataInstrumented
        @JvmStatic
        fun onCheckClick(
            tvCheck: CheckedTextView,
            item: ProductCategoryNode?,
            rowHeader: LinearLayout,
            v: View
        ) {
            tvCheck.isChecked = !tvCheck.isChecked
            // Writing to the item keeps the choice through view recycling and makes it visible to
            // subscribeSymbol.
            item?.isChecked = tvCheck.isChecked
            rowHeader.visibility = if (tvCheck.isChecked) View.VISIBLE else View.GONE
        }
    }

}

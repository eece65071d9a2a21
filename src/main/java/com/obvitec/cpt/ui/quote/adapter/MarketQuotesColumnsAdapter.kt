/*
 * Binds each row of the right-hand quote columns by passing the item, the current column list and
 * the trend flag to MarketQuotesColumnHelper. Columns start from the helper's included list, and
 * updateColumns replaces them and redraws every row.
 */
package com.obvitec.cpt.ui.quote.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.greendao.QuotesColumnEntity
import com.obvitec.cpt.ui.quote.MarketQuotesColumnHelper

/**
 * 市场行情右侧列 RecyclerView adapter；按列配置绑定每行数据。
 */
class MarketQuotesColumnsAdapter(
    data: List<SymbolEntity> = emptyList()
) : BaseQuickAdapter<SymbolEntity, BaseViewHolder>(
    R.layout.cpt_item_market_quotes_columns,
    data
) {

    /** 当前展示的列，初始取 [MarketQuotesColumnHelper.loadIncludedColumns]。 */
    private var columns: List<QuotesColumnEntity> = MarketQuotesColumnHelper.loadIncludedColumns()

    /** 是否展示趋势图列。 */
    var showTrend: Boolean = true

    override fun convert(holder: BaseViewHolder, item: SymbolEntity) {
        // showTrend is read at bind time, so changing it reaches only rows bound afterwards.
        MarketQuotesColumnHelper.bindItemColumns(holder, item, columns, showTrend)
    }

    /** 更新展示的列并刷新列表。 */
    fun updateColumns(columns: List<QuotesColumnEntity>) {
        this.columns = columns
        notifyDataSetChanged()
    }
}

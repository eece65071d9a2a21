/*
 * Binds the left-hand symbol name column through MarketQuotesColumnHelper, passing the list
 * trading-state flag from AppConfig.
 */
package com.obvitec.cpt.ui.quote.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.other.AppConfig
import com.obvitec.cpt.ui.quote.MarketQuotesColumnHelper

/**
 * 市场行情左侧品种名 RecyclerView adapter。
 */
class MarketQuotesNameAdapter(
    data: List<SymbolEntity> = emptyList()
) : BaseQuickAdapter<SymbolEntity, BaseViewHolder>(
    R.layout.cpt_item_market_quotes_name,
    data
) {

    override fun convert(holder: BaseViewHolder, item: SymbolEntity) {
        // The flag is read again on every bind, so a changed setting appears as rows are rebound.
        MarketQuotesColumnHelper.bindSymbolName(holder, item, AppConfig.isIsListTradingStateEnable())
    }

    /**
     * 是否启用列表交易状态（休盘图标）显示。
     */
    fun isTradingStateEnabled(): Boolean = AppConfig.isIsListTradingStateEnable()
}

/*
 * Binds a default watchlist row: name and code ordered by language, a closed-market indicator, a
 * colored change badge, and the ask and bid prices, all read from the entity. Unlike the recommend
 * card, pctStr is already a percentage here and is not multiplied by 100.
 */
package com.obvitec.cpt.ui.quote.watchlist.adapter

import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.other.AppConfig
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil

import java.math.BigDecimal

class WatchlistSymbolAdapter(data: List<SymbolEntity>? = null) : BaseQuickAdapter<SymbolEntity, BaseViewHolder>(
    R.layout.cpt_item_new_quotes_default, data
) {

    /**
     * Rounds to two places half-up: "1.234" becomes "+1.23%", "-0.5" becomes "-0.50%", and null or
     * empty gives "0.00%".
     */
    private fun formatChange(changeRatio: String?): String {
        val v = BigDecimal(if (TextUtils.isEmpty(changeRatio)) "0" else changeRatio)
        val s = v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        val result = if (v > BigDecimal.ZERO) "+$s%" else "$s%"
        return FormatUtil.wrapLtr(result)
    }

    override fun convert(holder: BaseViewHolder, item: SymbolEntity) {
        // Stretches each row's content to at least the screen width minus 32dp.
        holder.getView<View>(R.id.item_content_layout)
            .setMinimumWidth(ScreenUtils.getScreenWidth() - mContext.resources.getDimensionPixelSize(R.dimen.dp_32))
        if (ConfigUtil.getInstance()
                .isSimplifiedChinese(mContext)
        ) {
            holder.setText(R.id.item_quotes_name, item.displayName)
            holder.setText(R.id.item_quotes_stock_code, item.symbol)
        } else {
            holder.setText(R.id.item_quotes_name, item.symbol)
            holder.setText(R.id.item_quotes_stock_code, item.displayName)
        }
        // The moon view depends on two conditions: the trading-state flag is enabled and the
        // symbol is not open for trading.
        holder.setGone(
            R.id.item_quotes_moon,
            AppConfig.isIsListTradingStateEnable() && !item.isTradingOpen()
        )

        val pctStr = formatChange(item.pctStr)
        val tvTodayUpsDowns = holder.getView<ShapeTextView>(R.id.item_quotes_today_ups_downs)
        tvTodayUpsDowns.setText(pctStr)
        // The badge color is chosen from the raw pctStr, not the formatted text, and
        // intoBackground applies the rebuilt shape.
        val shapeBuilder = tvTodayUpsDowns.shapeDrawableBuilder
        shapeBuilder.setSolidColor(ConfigUtil.getInstance()
            .getChangeColorByValue(item.pctStr))
        shapeBuilder.intoBackground()


        // A missing ask or bid renders as empty text, which replaces any value a recycled row
        // still held.
        holder.setText(R.id.item_quotes_buy_price, item.askStr ?: "")
        holder.setText(R.id.item_quotes_sell_price, item.bidStr ?: "")
    }
}

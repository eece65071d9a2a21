/*
 * Shows a flat list of price alerts, one row per entity. Each row has formatted title and
 * frequency text, a trend arrow tinted with the up or down colour, and an enable switch. Each
 * switch change is passed to onSwitchChanged together with its entity and then reported for click
 * tracking. There is no manage or selection mode.
 */
package com.obvitec.cpt.ui.pushset.adapter

import android.widget.CompoundButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.PriceAlertEntity
import com.obvitec.cpt.ui.pushset.PriceAlertFormatter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 价格警报单项列表适配器。
 */
class PriceAlertItemAdapter(
    private val onSwitchChanged: (PriceAlertEntity, Boolean) -> Unit
) : BaseQuickAdapter<PriceAlertEntity, BaseViewHolder>(R.layout.cpt_item_price_alert_row) {

    // 渲染单条警报项，并把开关变化回调传递回页面层
    override fun convert(holder: BaseViewHolder, item: PriceAlertEntity?) {
        // A null item leaves the recycled row's previous contents in place.
        if (item == null) return
        holder.setText(R.id.tv_price_alert_row_title, PriceAlertFormatter.formatAlertText(mContext, item))
        holder.setText(R.id.tv_price_alert_row_subtitle, PriceAlertFormatter.getFrequencyLabel(mContext, item.frequency))
        val ivTrend = holder.getView<ImageView>(R.id.iv_price_alert_row_trend)
        bindTrendIcon(ivTrend, item)
        val switchView: CompoundButton = holder.getView<AppCompatCheckBox>(R.id.switch_price_alert_row)
        // The listener is detached before restoring the enabled state. Otherwise the recycled
        // listener would report a change for this item.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = item.enabled
        switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            Companion.onEntrySwitchChanged(this@PriceAlertItemAdapter, item, buttonView, isChecked)
        }
    }

    // 根据 alertType 动态切换趋势箭头资源，并用统一涨跌色着色
    private fun bindTrendIcon(view: ImageView, item: PriceAlertEntity) {
        // An alertType that isRiseType rejects always gets the down colour.
        view.setImageResource(PriceAlertFormatter.getTrendIconRes(item.alertType))
        val trendColor = if (PriceAlertFormatter.isRiseType(item.alertType)) {
            UpDownColorUtil.getUpColor(mContext)
        } else {
            UpDownColorUtil.getDownColor(mContext)
        }
        view.setColorFilter(trendColor)
    }

    // 开关变化的处理，并上报埋点
    companion object {
        /**
         * Unlike the group adapter's handlers, this one is public, and it forwards the change
         * unchanged.
         */
        @JvmStatic
        @SensorsDataInstrumented
        fun onEntrySwitchChanged(
            adapter: PriceAlertItemAdapter,
            item: PriceAlertEntity,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            adapter.onSwitchChanged(item, isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }
}

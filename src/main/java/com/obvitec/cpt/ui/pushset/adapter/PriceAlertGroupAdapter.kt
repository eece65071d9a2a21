/*
 * Renders one expandable card per symbol group of price alerts. Each card shows the symbol name
 * and its live quote in the header, plus, when expanded, one inner row per alert. The adapter
 * keeps no UI state of its own: manage mode, selection and expansion are read through the provider
 * lambdas on every bind, and user actions go back out through the callback lambdas. In manage mode
 * the rows show selection checkboxes instead of enable switches, and the header gains a select-all
 * checkbox. Expansion clicks only call onExpandToggle, so a card redraws only when something binds
 * it again.
 */
package com.obvitec.cpt.ui.pushset.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.hjq.shape.view.ShapeCheckBox
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.PriceAlertEntity
import com.obvitec.cpt.entity.PriceAlertSymbolGroup
import com.obvitec.cpt.ui.pushset.PriceAlertFormatter
import com.obvitec.cpt.ui.pushset.PriceAlertGroupQuoteBinder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 按品种分组的价格警报适配器。
 * 展开后展示对应品种下的全部警报配置项。
 */
class PriceAlertGroupAdapter(
    private val onSwitchChanged: (PriceAlertEntity, Boolean) -> Unit,
    private val onSelectionChanged: (Long, Boolean) -> Unit,
    private val isManageModeProvider: () -> Boolean,
    private val isSelectedProvider: (Long) -> Boolean,
    private val isExpandedProvider: (String) -> Boolean,
    private val onExpandToggle: (String) -> Unit
) : BaseQuickAdapter<PriceAlertSymbolGroup, BaseViewHolder>(R.layout.cpt_item_price_alert_group_card) {

    // 转换单个品种分组卡片，并恢复展开/管理模式状态
    override fun convert(holder: BaseViewHolder, item: PriceAlertSymbolGroup?) {
        // Skips binding entirely for a null group, so the recycled views keep whatever they last
        // showed.
        if (item == null) return

        // Both values are read once per bind, so the header and every row built below use the same
        // mode and expansion state.
        val isManageMode = isManageModeProvider()
        val expanded = isExpandedProvider(item.symbol)

        holder.setText(R.id.tv_price_alert_group_name, item.symbolName)
        bindQuoteViews(holder, item.symbol)

        val headerView = holder.getView<View>(R.id.layout_price_alert_group_header)
        // The margin is reset to 0 outside manage mode because recycled holders can still carry
        // the dp_24 margin from an earlier manage-mode bind.
        val headerStartMargin = if (isManageMode) {
            mContext.resources.getDimensionPixelSize(R.dimen.dp_24)
        } else {
            0
        }
        // The layout params are assigned back so the view picks up the changed margin and requests
        // a new layout.
        val headerLayoutParams = headerView.layoutParams as ViewGroup.MarginLayoutParams
        headerLayoutParams.marginStart = headerStartMargin
        headerView.layoutParams = headerLayoutParams

        val cbHeader = holder.getView<ShapeCheckBox>(R.id.cb_price_alert_group)
        // Outside manage mode the checkbox is only hidden; its last listener stays attached but
        // cannot fire while it is gone.
        cbHeader.visibility = if (isManageMode) View.VISIBLE else View.GONE
        if (isManageMode) {
            // The isNotEmpty check is needed because all{} returns true on an empty list. For
            // example, a group of 3 alerts with 2 selected shows unchecked, and an empty group is
            // never shown as checked.
            val allSelected = item.alertItems.isNotEmpty() && item.alertItems.all { isSelectedProvider(it.id) }
            // The listener is detached before setting isChecked. Otherwise restoring the state
            // would fire onGroupSwitchChanged and select or deselect every alert in the group.
            cbHeader.setOnCheckedChangeListener(null)
            cbHeader.isChecked = allSelected
            cbHeader.setOnCheckedChangeListener { buttonView, isChecked ->
                Companion.onGroupSwitchChanged(item, this@PriceAlertGroupAdapter, holder, buttonView, isChecked)
            }
        }

        val expandIcon = holder.getView<ImageView>(R.id.iv_price_alert_group_expand)
        // The arrow is turned 180 degrees while expanded and set back to 0 so recycled icons don't
        // keep the old rotation.
        expandIcon.rotation = if (expanded) 180f else 0f
        expandIcon.setOnClickListener { Companion.onExpandClick(this@PriceAlertGroupAdapter, item, it) }
        holder.getView<View>(R.id.layout_price_alert_group_header).setOnClickListener {
            Companion.onHeaderClick(this@PriceAlertGroupAdapter, item, it)
        }

        val divider = holder.getView<View>(R.id.view_price_alert_group_divider)
        val alertsContainer = holder.getView<LinearLayout>(R.id.layout_price_alert_group_alerts)
        // An expanded group with no alerts shows neither the divider nor the container.
        val showAlerts = expanded && item.alertItems.isNotEmpty()
        divider.visibility = if (showAlerts) View.VISIBLE else View.GONE
        alertsContainer.visibility = if (showAlerts) View.VISIBLE else View.GONE
        // Rows are rebuilt from scratch on each bind. Without this, a recycled card would pile new
        // rows on top of those from earlier binds.
        alertsContainer.removeAllViews()

        if (showAlerts) {
            // A divider goes before every row except the first, so 3 alerts produce 5 children:
            // row, divider, row, divider, row.
            item.alertItems.forEachIndexed { index, alert ->
                if (index > 0) {
                    alertsContainer.addView(createDivider())
                }
                alertsContainer.addView(createAlertRow(alert, isManageMode))
            }
        }
    }

    // 动态创建警报行之间的分隔线
    private fun createDivider(): View {
        // Builds a full-width line that is dp_0_5 high with dp_10 above and below. No background
        // is set here.
        return View(mContext).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.dp_0_5)
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_10)
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_10)
            }
        }
    }

    // 动态创建品种卡片内部的单条警报行，供展开列表直接渲染
    private fun createAlertRow(item: PriceAlertEntity, isManageMode: Boolean): View {
        // With a null parent, the root's layout_ attributes from XML are not applied, so the
        // container's default layout params are used when the row is added.
        val rowView = inflater().inflate(R.layout.cpt_item_price_alert_group_alert_inner, null, false)
        // This uses the same dp_24 manage-mode indent as the group header, so the rows line up
        // with it.
        val rowStartMargin = if (isManageMode) {
            mContext.resources.getDimensionPixelSize(R.dimen.dp_24)
        } else {
            0
        }

        val contentView = rowView.findViewById<View>(R.id.layout_price_alert_row_content)
        val contentLayoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        contentLayoutParams.marginStart = rowStartMargin
        contentView.layoutParams = contentLayoutParams

        rowView.findViewById<TextView>(R.id.tv_price_alert_row_title).text =
            PriceAlertFormatter.formatAlertText(mContext, item)
        rowView.findViewById<TextView>(R.id.tv_price_alert_row_subtitle).text =
            PriceAlertFormatter.getFrequencyLabel(mContext, item.frequency)

        val ivTrend = rowView.findViewById<ImageView>(R.id.iv_price_alert_row_trend)
        bindTrendIcon(ivTrend, item)

        val switchView = rowView.findViewById<AppCompatCheckBox>(R.id.switch_price_alert_row)
        val checkBoxView = rowView.findViewById<ShapeCheckBox>(R.id.cb_price_alert_row)
        // Exactly one of switch and checkbox is visible, depending on the mode.
        switchView.visibility = if (isManageMode) View.GONE else View.VISIBLE
        checkBoxView.visibility = if (isManageMode) View.VISIBLE else View.GONE

        if (isManageMode) {
            // The listener is cleared before restoring the checked state so that setting isChecked
            // does not report a selection change.
            checkBoxView.setOnCheckedChangeListener(null)
            checkBoxView.isChecked = isSelectedProvider(item.id)
            // A row checkbox reports only its own id and does not rebind the card.
            checkBoxView.setOnCheckedChangeListener { buttonView, isChecked ->
                Companion.onEntrySelectionChanged(this@PriceAlertGroupAdapter, item, buttonView, isChecked)
            }
        } else {
            switchView.setOnCheckedChangeListener(null)
            // The switch mirrors the entity's enabled flag, and its listener is likewise detached
            // while it is restored.
            switchView.isChecked = item.enabled
            switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                Companion.onEntrySwitchChanged(this@PriceAlertGroupAdapter, item, buttonView, isChecked)
            }
        }

        return rowView
    }

    // 根据品种代码绑定最新报价
    private fun bindQuoteViews(holder: BaseViewHolder, symbol: String) {
        // The binder fills the sell, rose and buy text views for this symbol. The same call is
        // reused by refreshVisibleHeaders to update quotes without rebuilding rows.
        PriceAlertGroupQuoteBinder.bindQuote(
            mContext,
            symbol,
            holder.getView(R.id.tv_price_alert_group_sell),
            holder.getView(R.id.tv_price_alert_group_rose),
            holder.getView(R.id.tv_price_alert_group_buy)
        )
    }

    // 根据 alertType 动态切换趋势箭头资源，并用统一涨跌色着色
    private fun bindTrendIcon(view: ImageView, item: PriceAlertEntity) {
        // The icon is chosen per alertType. It is tinted with the up colour when isRiseType holds
        // and with the down colour for any other type.
        view.setImageResource(PriceAlertFormatter.getTrendIconRes(item.alertType))
        val trendColor = if (PriceAlertFormatter.isRiseType(item.alertType)) {
            UpDownColorUtil.getUpColor(mContext)
        } else {
            UpDownColorUtil.getDownColor(mContext)
        }
        view.setColorFilter(trendColor)
    }

    // 获取当前上下文的布局填充器
    private fun inflater(): LayoutInflater {
        return LayoutInflater.from(mContext)
    }

    // 刷新当前可见卡片的品种报价区域
    fun refreshVisibleHeaders(recyclerView: RecyclerView) {
        // Only child views currently attached to the RecyclerView are walked, and only their quote
        // views are redrawn. Expansion, checkboxes and rows are left as they are.
        if (data.isEmpty()) return
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(child) as? BaseViewHolder ?: continue
            val position = holder.bindingAdapterPosition
            // Holders without a bound position, such as those being removed, are skipped.
            if (position == RecyclerView.NO_POSITION) continue
            val itemData = getItem(position) ?: continue
            bindQuoteViews(holder, itemData.symbol)
        }
    }

    // 勾选、开关与展开点击的处理，并上报埋点
    companion object {
        /**
         * The handlers are static and take the adapter explicitly. Each one forwards to the
         * adapter's callback and then reports the clicked view to the analytics click tracker.
         */
        @JvmStatic
        @SensorsDataInstrumented
        private fun onGroupSwitchChanged(
            item: PriceAlertSymbolGroup,
            adapter: PriceAlertGroupAdapter,
            holder: BaseViewHolder,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Every alert in the group gets the same selection, with one callback per id. Checking
            // a group of 4 fires onSelectionChanged four times with true. The card is then rebound
            // so its row checkboxes show the new selection.
            item.alertItems.forEach { alert ->
                adapter.onSelectionChanged(alert.id, isChecked)
            }
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onExpandClick(adapter: PriceAlertGroupAdapter, item: PriceAlertSymbolGroup, v: View) {
            // This only reports the toggle for the symbol. No notify happens here, so the arrow
            // and rows change only when the card is bound again.
            adapter.onExpandToggle(item.symbol)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onHeaderClick(adapter: PriceAlertGroupAdapter, item: PriceAlertSymbolGroup, v: View) {
            // The header click does exactly what the arrow click does, so both toggle the same
            // symbol.
            adapter.onExpandToggle(item.symbol)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onEntrySelectionChanged(
            adapter: PriceAlertGroupAdapter,
            item: PriceAlertEntity,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            adapter.onSelectionChanged(item.id, isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onEntrySwitchChanged(
            adapter: PriceAlertGroupAdapter,
            item: PriceAlertEntity,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // The entity and the new checked state are passed on as they are. The entity is not
            // modified here.
            adapter.onSwitchChanged(item, isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }
}

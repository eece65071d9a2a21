/*
 * Binds each row of the master line list: name, account id, ratio, lots, and a progress fill with
 * a threshold marker on the same track. thresholdLevel is shared by every row, so after changing
 * it the caller must refresh the adapter to update rows already drawn.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.GrowthPlanMasterLineEntity

class GrowthPlanMasterLineAdapter :
    BaseQuickAdapter<GrowthPlanMasterLineEntity, BaseViewHolder>(R.layout.cpt_item_growth_plan_l1_line) {

    var thresholdLevel: Int? = null

    override fun convert(holder: BaseViewHolder, item: GrowthPlanMasterLineEntity?) {
        if (item == null) {
            return
        }
        // A null or blank name shows "--".
        holder.setText(R.id.tv_l1_name, item.userName?.trim().orEmpty().ifEmpty { "--" })
        val account = item.accountId?.toString().orEmpty()
        holder.setText(R.id.tv_l1_account, account)
        // The account view's visibility follows whether an account id exists, so a missing id
        // leaves no empty line.
        holder.setGone(R.id.tv_l1_account, account.isNotEmpty())
        holder.setText(R.id.tv_l1_ratio, GrowthPlanFormat.formatPercent(item.ratioPct))
        holder.setText(R.id.tv_l1_lots, GrowthPlanFormat.formatLots(item.lots, mContext))
        val track = holder.getView<View>(R.id.fl_l1_track)
        val fill = holder.getView<View>(R.id.v_l1_fill)
        val marker = holder.getView<View>(R.id.v_l1_threshold)
        // A null ratio draws an empty bar; otherwise the value is converted to Int before it sets
        // the fill.
        val ratio = item.ratioPct?.toInt() ?: 0
        GrowthPlanUi.setProgressPercent(track, fill, ratio)
        GrowthPlanUi.bindMarkerPosition(track, marker, thresholdLevel)
    }
}

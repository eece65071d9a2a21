/*
 * Shows each saved sub-agent search term as one row of the option layout, with its label drawn in
 * the text_conventional_1 color.
 */
package com.obvitec.cpt.ui.parentcenter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R

/** 下级代理搜索历史。 */
class ParentCenterAgentSearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.cpt_item_parent_center_promotion_option,
) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        // A null item returns early, so a recycled row keeps its earlier text and color.
        if (item == null) return
        holder.setText(R.id.tv_parent_center_promotion_option_label, item)
        holder.setTextColor(
            R.id.tv_parent_center_promotion_option_label,
            ContextCompat.getColor(mContext, R.color.text_conventional_1),
        )
    }
}

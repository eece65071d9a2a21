/*
 * Lists promotion filter choices as pill-shaped rows and highlights the row whose id equals
 * selectedId. setOptions replaces the options and the selection together, and updateSelectedId
 * changes only the selection; both redraw every row. A tap hands the option to onPick, and the
 * adapter never changes selectedId by itself, so the caller must call updateSelectedId to move the
 * highlight.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obvitec.cpt.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** 推广筛选选项列表 */
class ParentCenterPromotionOptionAdapter(
    private val onPick: (PromotionFilterOption) -> Unit,
) : RecyclerView.Adapter<ParentCenterPromotionOptionAdapter.VH>() {

    private val items = ArrayList<PromotionFilterOption>()
    /**
     * This is compared by equality with each option's id, and when no id matches, no row is
     * highlighted.
     */
    private var selectedId: String = ""

    fun setOptions(options: List<PromotionFilterOption>, selectedId: String) {
        items.clear()
        items.addAll(options)
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    fun updateSelectedId(selectedId: String) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cpt_item_parent_center_promotion_option, parent, false),
        )

    override fun onBindViewHolder(holder: VH, position: Int) {
        val option = items[position]
        // This one flag drives both the pill background and the label color, so the two always
        // change together.
        val selected = option.id == selectedId
        holder.tvLabel.text = option.label
        holder.row.setBackgroundResource(
            if (selected) {
                R.drawable.bg_parent_center_promotion_option_pill_selected
            } else {
                R.drawable.bg_parent_center_promotion_option_pill_unselected
            },
        )
        holder.tvLabel.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (selected) {
                    R.color.text_conventional_1
                } else {
                    R.color.parent_center_promotion_chip_text_unselected
                },
            ),
        )
        // The listener is set again on every bind, so a recycled row reports the option it
        // currently shows.
        holder.row.setOnClickListener { view ->
            onPick(option)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val row: View = itemView.findViewById(R.id.row_parent_center_promotion_option)
        val tvLabel: TextView = itemView.findViewById(R.id.tv_parent_center_promotion_option_label)
    }
}

/*
 * Drives a row of category buttons, each labelled with a category name and its count, where at
 * most one position is highlighted. setSelectedPosition stores the new index and refreshes only
 * the old and new rows. convert then recomputes colours for each bound row by comparing its
 * adapter position with the stored index. GapDecoration adds spacing between neighbouring items.
 */
package com.obvitec.cpt.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.ActCategoryCountEntity

/**
 * 活动分类导航适配器
 */
class ActivityCenterCategoryAdapter :
    BaseQuickAdapter<ActCategoryCountEntity, BaseViewHolder>(R.layout.cpt_item_activity_center_category) {

    /**
     * Starts at 0, so the first category is highlighted until a caller selects another.
     */
    private var selectedPosition: Int = 0

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Setting the same index does nothing. An out-of-range index such as -1 still replaces the
     * stored value, but only the old row is refreshed, so no row stays highlighted.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) {
            return
        }
        val oldPosition = selectedPosition
        selectedPosition = position
        if (oldPosition >= 0 && oldPosition < data.size) {
            notifyItemChanged(oldPosition)
        }
        if (position >= 0 && position < data.size) {
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ActCategoryCountEntity) {
        val categoryButton = helper.getView<ShapeTextView>(R.id.tv_activity_center_category)
        categoryButton.text = mContext.getString(
            R.string.activity_center_category_format,
            item.categoryName.orEmpty(),
            item.count
        )

        val isSelected = helper.adapterPosition == selectedPosition
        val bgColor = if (isSelected) {
            ContextCompat.getColor(mContext, R.color.text_conventional_1)
        } else {
            ContextCompat.getColor(mContext, R.color.background_card_bg)
        }
        val textColor = if (isSelected) {
            ContextCompat.getColor(mContext, R.color.button_main_button_text)
        } else {
            ContextCompat.getColor(mContext, R.color.text_subtext)
        }

        // The gradient is cleared on the reused builder, so the solid colour chosen above is what
        // gets drawn.
        categoryButton.shapeDrawableBuilder.apply {
            setSolidColor(bgColor)
            setSolidGradientColors(null)
        }.intoBackground()
        categoryButton.setTextColor(textColor)
    }

    class GapDecoration(private val spacing: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: android.view.View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A view that is being removed or has no adapter position gets no offset.
            if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                return
            }
            val itemCount = parent.adapter?.itemCount ?: 0
            // Only items before the last get a right-hand gap: with three items, positions 0 and 1
            // get the spacing and position 2 gets none.
            if (position < itemCount - 1) {
                outRect.right = spacing
            }
        }
    }
}

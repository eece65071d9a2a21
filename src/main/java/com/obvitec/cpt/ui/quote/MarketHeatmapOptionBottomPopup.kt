/*
 * Shows a bottom popup with a title and a grid of text options, one marked as selected, and
 * returns the picked index through onSelected. The labels become OptionItem cells, padded with a
 * placeholder when the last row is short. OptionAdapter binds real cells as clickable labels and
 * placeholders as blank, inert cells, and GridGapItemDecoration spaces the grid. A tap calls
 * onSelected with the index among real labels and then dismisses the popup.
 */
package com.obvitec.cpt.ui.quote

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvitec.cpt.R
import com.lxj.xpopup.core.BottomPopupView

internal class MarketHeatmapOptionBottomPopup(
    context: Context,
    private val title: String,
    private val labels: List<String>,
    private val selectedIndex: Int,
    private val columns: Int = DEFAULT_COLUMNS,
    private val autoDismiss: Boolean = false,
    private val onSelected: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.cpt_bottomsheet_market_heatmap_options

    override fun init() {
        // Set before super.init, so the base setup runs with dragging already off.
        popupInfo.enableDrag = false
        super.init()
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.market_heatmap_option_title).text = title
        val recycler = findViewById<RecyclerView>(R.id.market_heatmap_option_recycler)
        val gap = resources.getDimensionPixelSize(R.dimen.dp_10)
        recycler.layoutManager = GridLayoutManager(context, columns)
        // The layout manager and the decoration get the same column count, so the offsets line up
        // with the spans.
        recycler.addItemDecoration(GridGapItemDecoration(columns, gap))
        recycler.adapter = OptionAdapter(options, selectedIndex) { index ->
            onSelected(index)
            dismiss()
        }
    }

    /**
     * At most one placeholder is added. With two columns and three labels the cells are A, B / C,
     * blank; a label count that is a multiple of columns adds none.
     */
    private val options: List<OptionItem> =
        buildList {
            labels.forEach { add(OptionItem(it)) }
            // Fill up an incomplete last row with an empty cell
            if (labels.size % columns != 0) {
                add(OptionItem.placeholder())
            }
        }

    /**
     * A null label is what marks the placeholder.
     */
    data class OptionItem(val label: String?) {
        val isPlaceholder: Boolean get() = label == null

        companion object {
            fun placeholder() = OptionItem(null)
        }
    }

    private class OptionAdapter(
        private val items: List<OptionItem>,
        private val selectedPosition: Int,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<OptionAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cpt_item_market_heatmap_option, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // A recycled holder may still show a real option, so placeholder cells clear its text,
            // selection and click listener.
            if (item.isPlaceholder) {
                holder.unbind()
                return
            }
            // Index among the real options, placeholders not counted
            val selectableIndex = items.take(position + 1).count { !it.isPlaceholder } - 1
            holder.bind(item.label.orEmpty(), selectableIndex == selectedPosition) {
                onClick(selectableIndex)
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * bind and unbind each set every view property, because a recycled holder keeps whatever
         * state its last binding left.
         */
        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val labelView = itemView.findViewById<TextView>(R.id.market_heatmap_option_label)

            fun bind(label: String, selected: Boolean, onClick: () -> Unit) {
                labelView.visibility = View.VISIBLE
                labelView.text = label
                labelView.isSelected = selected
                itemView.isClickable = true
                itemView.isFocusable = true
                itemView.setOnClickListener { onClick() }
            }

            fun unbind() {
                labelView.text = ""
                labelView.isSelected = false
                labelView.visibility = View.GONE
                itemView.isClickable = false
                itemView.isFocusable = false
                itemView.setOnClickListener(null)
            }
        }
    }

    private class GridGapItemDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            // Spacing is split so that every gap between cells equals spacing and the outer edges
            // get none. Example: with spanCount 2 and spacing 10, column 0 gets left 0 and right
            // 5, column 1 gets left 5 and right 0.
            val column = position % spanCount
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get a top gap.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }

    companion object {
        /**
         * Used when the caller passes no column count.
         */
        internal const val DEFAULT_COLUMNS = 2
    }
}

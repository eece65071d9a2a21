/*
 * Shows an attached popup listing search suggestions and hands the tapped entry to the caller's
 * callback. Callers may supply data before or after the view exists: setSuggestions stores the
 * list and, once onCreate has bound the RecyclerView, pushes it straight to the adapter; otherwise
 * onCreate replays the stored list. In both cases the list height is recomputed in a posted step,
 * and the popup is re-attached if it is showing. Height grows in fixed item steps up to
 * MAX_VISIBLE_ITEMS rows, with a separate empty-state height when there are no rows.
 */
package com.obvitec.cpt.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.FinanceAccountSearchTreePathEntity
import com.obvitec.cpt.entity.suggestDisplayLabel
import com.lxj.xpopup.core.AttachPopupView

/**
 * Suggestion list for the Parent Center agent search box.
 * The clicked row is passed to [onItemSelected].
 */
@SuppressLint("ViewConstructor")
class ParentCenterAgentSearchSuggestPopup(
    context: Context,
    private val onItemSelected: (FinanceAccountSearchTreePathEntity) -> Unit,
) : AttachPopupView(context) {

    private val suggestAdapter = SuggestAdapter(mutableListOf())
    private lateinit var recyclerView: RecyclerView
    /**
     * Last list given to setSuggestions, kept so onCreate can apply data that arrived before the
     * view was built.
     */
    private var suggestions: List<FinanceAccountSearchTreePathEntity>? = null

    fun setSuggestions(list: List<FinanceAccountSearchTreePathEntity>) {
        suggestions = list
        if (::recyclerView.isInitialized) {
            suggestAdapter.setNewData(list.toMutableList())
            // Posted so the height update runs after the adapter change is laid out, when the
            // empty view can report a real height.
            recyclerView.post { refreshAfterPost(list) }
        }
    }

    private fun refreshAfterPost(list: List<FinanceAccountSearchTreePathEntity>) {
        updateListHeight(list.size)
        // Re-attach so the popup position follows the new list height.
        if (isShow) doAttach()
    }

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_parent_center_agent_search_suggest

    /**
     * Six item rows plus the list padding counted twice, e.g. 6 × dp_40 + dp_8 + dp_8.
     */
    override fun getMaxHeight(): Int = computeMaxHeight(context)

    override fun onCreate() {
        recyclerView = findViewById(R.id.rv_parent_center_agent_search_suggest)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = suggestAdapter
        suggestAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        suggestAdapter.setOnItemClickListener { _, _, position ->
            val item = suggestAdapter.getItem(position) ?: return@setOnItemClickListener
            onItemSelected(item)
        }
        suggestions?.let { list ->
            suggestAdapter.setNewData(list.toMutableList())
            recyclerView.post { refreshAfterPost(list) }
        }
    }

    private fun updateListHeight(itemCount: Int) {
        val targetHeight = when {
            // Zero or negative counts use the empty-view height, and the scrolling settings below
            // are switched off for them too.
            itemCount <= 0 -> computeEmptyViewHeight()
            else -> computeHeightForItems(context, itemCount)
        }
        recyclerView.layoutParams = recyclerView.layoutParams.apply {
            height = targetHeight
        }
        // Only lists longer than MAX_VISIBLE_ITEMS exceed their capped height, so nested scrolling
        // and overscroll effects are enabled just then.
        recyclerView.isNestedScrollingEnabled = itemCount > MAX_VISIBLE_ITEMS
        recyclerView.overScrollMode = if (itemCount > MAX_VISIBLE_ITEMS) {
            RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS
        } else {
            RecyclerView.OVER_SCROLL_NEVER
        }
    }

    /**
     * Fallback when the empty view is absent or measures zero: dp_240 plus the dp_8 list padding.
     */
    private fun defaultEmptyHeight(): Int {
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp_8)
        val emptyHeight = resources.getDimensionPixelSize(R.dimen.dp_240)
        return emptyHeight + verticalPadding
    }

    private fun computeEmptyViewHeight(): Int {
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp_8)
        val emptyView = suggestAdapter.emptyView ?: return defaultEmptyHeight()
        return when {
            // An already laid-out empty view gives its real height directly.
            emptyView.height > 0 -> emptyView.height + verticalPadding
            else -> {
                // Before layout the RecyclerView width is zero, so the width is estimated from the
                // screen width minus two dp_16 page margins and dp_32.
                val availableEmptyWidth = recyclerView.width.takeIf { it > 0 }
                    ?: run {
                        val pageMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
                        val emptyTopMargin = resources.getDimensionPixelSize(R.dimen.dp_32)
                        resources.displayMetrics.widthPixels - pageMargin * 2 - emptyTopMargin
                    }

                // An exact width with unbounded height lets wrapped content decide the height;
                // coerceAtLeast keeps a very narrow estimate from going negative.
                emptyView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        availableEmptyWidth.coerceAtLeast(0),
                        View.MeasureSpec.EXACTLY,
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED,
                    ),
                )
                when {
                    emptyView.measuredHeight > 0 -> emptyView.measuredHeight + verticalPadding
                    else -> defaultEmptyHeight()
                }
            }
        }
    }

    private class SuggestAdapter(
        data: MutableList<FinanceAccountSearchTreePathEntity>?,
    ) : BaseQuickAdapter<FinanceAccountSearchTreePathEntity, BaseViewHolder>(
        R.layout.cpt_item_parent_center_agent_search_suggest,
        data,
    ) {
        override fun convert(holder: BaseViewHolder, item: FinanceAccountSearchTreePathEntity?) {
            // A null item shows an empty label.
            holder.setText(R.id.tv_parent_center_agent_search_suggest_item, item?.suggestDisplayLabel().orEmpty())
        }
    }

    internal companion object {
        const val MAX_VISIBLE_ITEMS = 6

        fun computeHeightForItems(context: Context, itemCount: Int): Int {
            val resources = context.resources
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp_8)
            val itemHeight = resources.getDimensionPixelSize(R.dimen.dp_40)
            // Clamps to 1..6 rows: 3 items give 3 × dp_40 + dp_8, 10 items give 6 × dp_40 + dp_8,
            // and 0 items give one row's height.
            val visibleCount = itemCount.coerceIn(1, MAX_VISIBLE_ITEMS)
            val listHeight = itemHeight * visibleCount
            return minOf(listHeight, itemHeight * MAX_VISIBLE_ITEMS) + verticalPadding
        }

        fun computeMaxHeight(context: Context): Int {
            val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            return computeHeightForItems(context, MAX_VISIBLE_ITEMS) + verticalPadding
        }
    }
}

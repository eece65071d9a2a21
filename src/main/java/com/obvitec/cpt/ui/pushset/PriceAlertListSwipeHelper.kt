package com.obvitec.cpt.ui.pushset

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvitec.cpt.entity.PriceAlertEntity
import com.obvitec.cpt.ui.pushset.adapter.PriceAlertItemAdapter

/**
 * Swipe a price alert row to the left to delete it. The row is only swiped away here; the caller
 * deletes and reloads the list, which also brings the row back when the delete fails.
 */
object PriceAlertListSwipeHelper {

    fun attach(recyclerView: RecyclerView, adapter: PriceAlertItemAdapter, onDelete: (PriceAlertEntity) -> Unit) {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean = false

            /** Header and empty rows are not alerts and cannot be swiped. */
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                if (adapter.getItem(viewHolder.bindingAdapterPosition - adapter.headerLayoutCount) == null) 0
                else super.getSwipeDirs(recyclerView, viewHolder)

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val item = adapter.getItem(viewHolder.bindingAdapterPosition - adapter.headerLayoutCount)
                if (item == null) {
                    adapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
                    return
                }
                onDelete(item)
            }
        }).attachToRecyclerView(recyclerView)
    }
}

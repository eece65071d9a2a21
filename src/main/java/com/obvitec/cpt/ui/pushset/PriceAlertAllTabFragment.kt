/*
 * Shows the price-alert groups for one category as a single tab, with the category carried through
 * the fragment arguments. The host activity builds the list adapter and supplies the groups.
 * initView restores the category and attaches the adapter, and initData then loads the first data
 * through refreshList. The public refresh methods check that initView has set the adapter, so the
 * activity can call them at any time without effect before that.
 */
package com.obvitec.cpt.ui.pushset

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.PriceAlertCategory
import com.obvitec.cpt.ui.pushset.adapter.PriceAlertGroupAdapter

class PriceAlertAllTabFragment : AppFragment<PriceAlertAllActivity>() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var groupAdapter: PriceAlertGroupAdapter
    private var category: PriceAlertCategory? = null

    companion object {
        private const val ARG_CATEGORY = "category"

        fun newInstance(category: PriceAlertCategory?): PriceAlertAllTabFragment {
            return PriceAlertAllTabFragment().apply {
                arguments = Bundle().apply {
                    // The category is stored by its enum name, so a null category stores null and
                    // is read back as null in initView.
                    putString(ARG_CATEGORY, category?.name)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_fragment_price_alert_all_list
    }

    override fun initView() {
        // A name that no longer matches any enum constant turns into null through runCatching, the
        // same as no category at all.
        category = arguments?.getString(ARG_CATEGORY)?.let {
            runCatching { PriceAlertCategory.valueOf(it) }.getOrNull()
        }
        recyclerView = findViewById(R.id.rv_price_alert_tab_list)
        // With no attached activity this returns before groupAdapter is set, so every later call
        // that checks isInitialized does nothing.
        val activity = getAttachActivity() ?: return
        groupAdapter = activity.createGroupAdapter()
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PriceAlertAllTabFragment.context)
            adapter = groupAdapter
        }
        groupAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
    }

    override fun initData() {
        refreshList()
    }

    fun notifyAdapterChanged() {
        if (::groupAdapter.isInitialized) {
            groupAdapter.notifyDataSetChanged()
        }
    }

    fun refreshVisibleQuotes() {
        if (!::groupAdapter.isInitialized || !::recyclerView.isInitialized) return
        // Needs both fields because the adapter reads the headers currently laid out in this
        // RecyclerView.
        groupAdapter.refreshVisibleHeaders(recyclerView)
    }

    fun refreshList() {
        val activity = getAttachActivity() ?: return
        if (!::groupAdapter.isInitialized) return
        // A null category is passed through as is; the activity decides which groups that yields.
        val groups = activity.getGroupsForCategory(category)
        // A mutable copy is passed so the adapter never holds the activity's own list.
        groupAdapter.setNewData(groups.toMutableList())
    }
}

/*
 * Lets the user pick a symbol from two tabs, a watchlist and a market list for marketType, with
 * one search box shared by both. Typing is debounced 500 ms through searchRunnable before
 * applySearchKeywordDeferred hands the keyword to the fragment on the current page; clearing
 * applies at once, and switching tabs reapplies it. The fragments report a choice through the Host
 * method onSymbolSelected, which dismisses and forwards to listener. onDestroy cancels a pending
 * search and detaches the pager.
 */
package com.obvitec.cpt.ui.popup

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.hjq.base.FragmentPagerAdapter
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.ChooseSymbolListFragment
import com.obvitec.cpt.widget.FixedWidthTabIndicator
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 选择品种：自选与行情两个列表，支持搜索。
 */
class ChooseSymbolBottomPopup(
    context: Context,
    private val title: String?,
    private val marketType: Int,
    private val useDefaultList: Boolean,
    private val listener: OnSymbolSelectedListener,
) : BottomPopupView(context), ChooseSymbolListFragment.Host {

    /**
     * Null until onCreate and after onDestroy; applySearchKeywordDeferred returns early while the
     * pager or adapter is null.
     */
    private var titleView: TextView? = null
    private var searchInput: EditText? = null
    private var searchClear: ImageView? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    override fun getImplLayoutId(): Int = R.layout.cpt_bottomsheet_choose_symbol_v2

    /**
     * The max height equals the popup height, so the sheet opens at a fixed height.
     */
    override fun getMaxHeight(): Int = getPopupHeight()

    override fun getPopupHeight(): Int {
        val popupContentView = getActivityContentView()
        val statusBarHeight = resources.getDimensionPixelSize(R.dimen.dp_72)
        val bottomNavigationBarHeight = popupContentView.top + popupContentView.height
        // Bottom edge of the activity content view minus dp_72, at least 1 px; content at top 0
        // with height 2200 px and dp_72 at 216 px gives 1984 px.
        return (bottomNavigationBarHeight - statusBarHeight).coerceAtLeast(1)
    }

    override fun onSymbolSelected(symbol: SymbolEntity) {
        // Dismissed before the listener runs.
        dismiss()
        listener.onSymbolSelected(symbol)
    }

    override fun onCreate() {
        titleView = findViewById(R.id.bottom_sheet_title)
        searchInput = findViewById(R.id.search)
        searchClear = findViewById(R.id.search_clear)
        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.quotes_tablayout)

        // A null or empty title keeps the layout's own text.
        if (!title.isNullOrEmpty()) {
            titleView?.setText(title)
        }

        searchClear?.setOnClickListener {
            searchInput?.setText(null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                searchClear?.visibility = if (TextUtils.isEmpty(editable)) View.GONE else View.VISIBLE
                // Each keystroke cancels the pending search, so typing three letters 200 ms apart
                // runs one search 500 ms after the last.
                removeCallbacks(searchRunnable)
                if (!TextUtils.isEmpty(editable)) {
                    postDelayed(searchRunnable, 500)
                } else {
                    // Clearing the box applies at once, which passes a null keyword.
                    applySearchKeywordDeferred()
                }
            }
        })

        // The context must be a FragmentActivity, otherwise this cast throws.
        val adapter = FragmentPagerAdapter<AppFragment<*>>((context as FragmentActivity).supportFragmentManager)
        val selfChoose = ChooseSymbolListFragment.newWatchlist()
        // Each list fragment calls back into this popup through the Host interface.
        selfChoose.setHost(this)
        val market = ChooseSymbolListFragment.newMarket(marketType)
        market.setHost(this)
        // The watchlist is page 0 and the market is page 1; onTabSelected relies on position 0
        // being the watchlist.
        adapter.addFragment(selfChoose, context.getString(R.string.self_choose_list))
        adapter.addFragment(market, context.getString(R.string.market))
        pagerAdapter = adapter
        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.let {
            FixedWidthTabIndicator.apply(
                it,
                resources.getDimensionPixelSize(R.dimen.dp_16),
                resources.getDimensionPixelSize(R.dimen.dp_2),
                0f
            )
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The keyword is reapplied to the newly selected page, and the watchlist is
                    // also reloaded each time it is selected.
                    applySearchKeywordDeferred()
                    if (tab.position == 0) {
                        (adapter.getItem(0) as? ChooseSymbolListFragment)?.reload()
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }
            })
        }
        // The popup opens on the market tab.
        viewPager?.currentItem = 1
    }

    private val searchRunnable = Runnable { applySearchKeywordDeferred() }

    private fun applySearchKeywordDeferred() {
        val vp = viewPager ?: return
        val adapter = pagerAdapter ?: return
        // Only the current page gets the keyword; the other page gets it when its tab is selected.
        val fragment = adapter.getItem(vp.currentItem)
        if (fragment is ChooseSymbolListFragment) {
            // Blank text becomes null, e.g. "  " gives null, while " BTC" is passed untrimmed.
            fragment.setKeyword(searchInput?.text?.toString()?.takeIf { it.isNotBlank() })
        }
    }

    override fun onDestroy() {
        // Cancels a pending search so it doesn't fire after teardown.
        removeCallbacks(searchRunnable)
        viewPager?.adapter = null
        viewPager?.clearOnPageChangeListeners()
        // Nulling the adapter makes any later applySearchKeywordDeferred return early.
        pagerAdapter = null
        super.onDestroy()
    }

    /**
     * Implemented by the caller to receive the chosen symbol after the popup is dismissed.
     */
    interface OnSymbolSelectedListener {
        fun onSymbolSelected(symbol: SymbolEntity)
    }
}

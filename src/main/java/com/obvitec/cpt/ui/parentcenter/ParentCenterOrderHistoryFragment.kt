/*
 * Shows a paged list of the user's closed-trade history, with totals for standard lots and USD
 * profit, filtered by a close-time range and an attribution type. Filter changes, pull-refresh and
 * the adapter's load-more callback all go through requestPage. It posts PortalUserTradesApi with
 * the current page, range and attribution, then writes the reply into the header totals and the
 * adapter. The isRequestInFlight and reloadPending flags are shared by every path: they keep one
 * request running and replay a page-1 reload that arrives mid-request. initView must run before
 * initData, because initData writes to views and rows that initView assigns.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.request.PostRequest
import com.obvitec.cpt.R
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.entity.PortalHistoryRecord
import com.obvitec.cpt.http.cptapi.PortalUserTradesApi
import com.obvitec.cpt.http.model.OrderListData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.util.BigDecimalUtils
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 我的订单 - 历史
 *
 * 顶部为平仓时间、归因筛选及标准总手、USD利润汇总，接口用 [PortalUserTradesApi]。
 */
class ParentCenterOrderHistoryFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    companion object {
        /**
         * Used both as the requested page size and as the threshold below which a returned page
         * counts as the last one.
         */
        private const val PAGE_SIZE = 10
    }

    private val adapter = PortalHistoryAdapter(this)
    /**
     * True from the moment a request is posted until its onSucceed or onFail runs; every
     * requestPage call and every load-more checks it.
     */
    private var isRequestInFlight = false
    /**
     * Set when a non-append request arrives while another is in flight; the running request's
     * callback then discards its result and requests page 1 instead.
     */
    private var reloadPending = false

    private lateinit var tvCloseDate: TextView
    private lateinit var tvData: TextView
    private lateinit var rv: RecyclerView
    private lateinit var tvTotalLots: TextView
    private lateinit var tvTotalProfit: TextView

    /**
     * Page that the next load-more asks for; reset to 1 by filter changes and pull-refresh, and
     * advanced only after a successful page that is not the last.
     */
    private var nextPageToRequest = 1
    /**
     * Start and end strings sent as the close-time bounds; initData assigns the same 30-day
     * default again before the first request.
     */
    private var closeRange: Pair<String, String> = ParentCenterMyCustomersTime.getRangeForDays(30)

    /**
     * Null means no attribution filter; otherwise it holds the integer parsed from the chosen
     * row's key, for example 1 from "1".
     */
    private var selectedAttributionType: Int? = null
    private lateinit var selectedAttributionLabel: String

    /**
     * Rows for the attribution sheet; they need getString, so they are filled in initView rather
     * than at construction.
     */
    private lateinit var attributionRows: List<SimpleSheetRow>

    override fun useChildFragmentContainer(): Boolean = false

    override fun getContentLayoutId(): Int {
        return R.layout.cpt_fragment_parent_center_order_record_list
    }

    override fun initView() {
        super.initView()
        // The first row's empty key parses to null in the sheet callback, which clears the
        // attribution filter.
        attributionRows = listOf(
            SimpleSheetRow("", getString(R.string.parent_center_filter_all_data)),
            SimpleSheetRow("1", getString(R.string.parent_center_filter_direct_attribution)),
            SimpleSheetRow("2", getString(R.string.parent_center_filter_indirect_attribution)),
        )
        selectedAttributionLabel = getString(R.string.parent_center_filter_all_data)

        rv = findViewById(R.id.rv_order_record_list)
        tvCloseDate = findViewById(R.id.tv_order_record_filter_1)
        tvData = findViewById(R.id.tv_order_record_filter_2)
        tvTotalLots = findViewById(R.id.tv_order_record_total_value)
        tvTotalProfit = findViewById(R.id.tv_order_record_profit_value)

        // The layout is shared with other record lists, so this screen makes the totals views
        // visible and hides the third filter row.
        findViewById<TextView>(R.id.tv_order_record_total_label).visibility = View.VISIBLE
        tvTotalLots.visibility = View.VISIBLE
        tvTotalProfit.visibility = View.VISIBLE
        findViewById<View>(R.id.row_order_record_filter_3).visibility = View.GONE

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // Load-more is dropped, not queued, while any request runs.
                if (isRequestInFlight) return@RequestLoadMoreListener
                requestPage(nextPageToRequest, append = true)
            },
            rv,
        )

        findViewById<View>(R.id.row_order_record_filter_1).setOnClickListener {
            // Blank bounds are passed to the date picker as null initial values.
            showMyCustomersDateRange(
                initialStart = closeRange.first.takeIf { it.isNotBlank() },
                initialEnd = closeRange.second.takeIf { it.isNotBlank() },
            ) { s, e ->
                closeRange = s to e
                tvCloseDate.setMyCustomersDateFilterLabel(closeRange)
                // A new range restarts paging, and the page-1 request replaces the list instead of
                // appending to it.
                nextPageToRequest = 1
                requestPage(1)
            }
        }
        findViewById<View>(R.id.row_order_record_filter_2).setOnClickListener {
            showAttributionSheet()
        }
    }

    override fun initData() {
        // Resets the range to the 30-day default and shows "--" in both totals until the first
        // reply arrives.
        closeRange = ParentCenterMyCustomersTime.getRangeForDays(30)
        tvCloseDate.setMyCustomersDateFilterLabel(closeRange)
        tvData.text = selectedAttributionLabel
        tvTotalLots.text = "--"
        tvTotalProfit.text = "--"
        requestPage(1)
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        // Re-enables load-more, which an earlier loadMoreEnd may have ended, before reloading page
        // 1.
        adapter.setEnableLoadMore(true)
        requestPage(page = 1, append = false, finishPullRefresh = true)
    }

    /**
     * With append true, the reply is added to the list; with false, it replaces the list.
     * finishPullRefresh ends the host's refresh spinner on every exit path, including the early
     * returns.
     */
    private fun requestPage(page: Int, append: Boolean = false, finishPullRefresh: Boolean = false) {
        // At most one request runs at a time. A second append is dropped, not queued; a
        // first-page reload runs once the current request ends. A pull-refresh caller
        // still has its spinner finished so it does not hang.
        if (isRequestInFlight) {
            if (!append) reloadPending = true
            if (finishPullRefresh) finishPullRefresh()
            return
        }
        isRequestInFlight = true
        (EasyHttp.post(this)
            .api(
                PortalUserTradesApi().apply {
                    setCurrent(page)
                    setSize(PAGE_SIZE)
                    setCloseTimeStart(closeRange.first)
                    setCloseTimeEnd(closeRange.second)
                    setAttributionType(selectedAttributionType)
                },
            ) as PostRequest)
            .request(object : HttpCallback<OrderListData<PortalHistoryRecord>>(this) {
                override fun onSucceed(data: OrderListData<PortalHistoryRecord>?) {
                    // Cleared first so that the replayed requestPage(1) below does not see itself
                    // as busy.
                    isRequestInFlight = false
                    // A reload was asked for during this call, so this reply, built on old filters
                    // or paging, is dropped in favour of a fresh page 1.
                    if (reloadPending) {
                        reloadPending = false
                        if (finishPullRefresh) finishPullRefresh()
                        requestPage(1)
                        return
                    }
                    val m = data?.data
                    // A null body or null records gives an empty list, which clears the list on a
                    // non-append load.
                    val list = m?.records ?: emptyList()
                    // Missing or blank lots show "--"; otherwise the value is formatted with 2
                    // decimals inside the lots format string.
                    tvTotalLots.text = m?.totalSummary?.stdLots?.takeIf { it.isNotBlank() }
                        ?.let { getString(R.string.parent_center_std_lots_format, BigDecimalUtils.formatNumberString(it, 2)) }
                        ?: "--"
                    val profit = m?.totalSummary?.profitUsd
                    // The "USD" suffix is always added, so a missing profit shows "--USD". The
                    // colour is chosen from the raw profit string, which may be null.
                    tvTotalProfit.text = (profit?.takeIf { it.isNotBlank() }?.let {
                        BigDecimalUtils.formatNumberString(it, 2)
                    } ?: "--") + "USD"
                    tvTotalProfit.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(profit))

                    if (append) adapter.addData(list) else adapter.setNewData(list.toMutableList())
                    val cur = m?.current ?: page
                    // Paging ends when the server reports the last page or the page comes back
                    // short. Example: current 2 of 5 pages with 10 records gives loadMoreComplete
                    // and next page 3, while 7 records on page 2 ends paging. With a null body,
                    // cur falls back to the requested page and pages to 1, so paging ends.
                    if (cur >= (m?.pages ?: 1) || list.size < PAGE_SIZE) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                        nextPageToRequest = cur + 1
                    }
                    if (finishPullRefresh) finishPullRefresh()
                }

                // A pending reload still takes precedence here; otherwise an append marks
                // load-more as failed and a first-page load empties the list.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    isRequestInFlight = false
                    if (reloadPending) {
                        reloadPending = false
                        if (finishPullRefresh) finishPullRefresh()
                        requestPage(1)
                        return
                    }
                    if (append) adapter.loadMoreFail() else adapter.setNewData(mutableListOf())
                    if (finishPullRefresh) finishPullRefresh()
                }
            })
    }

    /**
     * Nothing is shown when the fragment has no activity.
     */
    private fun showAttributionSheet() {
        val act = activity ?: return
        // 从底部弹出的归因选择面板
        val builder = XPopup.Builder(act)
        val info: PopupInfo = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        // A null attribution maps to the empty key, so the "all data" row is the one marked as
        // selected.
        val popup: BasePopupView = SimpleSheetBottomPopup(
            act,
            attributionRows,
            selectedKey = selectedAttributionType?.toString().orEmpty(),
        ) { row ->
            selectedAttributionType = row.selectionKey.toIntOrNull()
            selectedAttributionLabel = row.label
            tvData.text = selectedAttributionLabel
            nextPageToRequest = 1
            adapter.setEnableLoadMore(true)
            requestPage(1)
        }
        // Hands the configured popupInfo (bottom slide-in, touch-through, no keyboard handling) to
        // the popup before it is shown.
        popup.popupInfo = builder.popupInfo
        popup.show()
    }
}

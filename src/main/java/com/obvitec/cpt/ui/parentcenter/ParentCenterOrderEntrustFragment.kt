/*
 * Shows a paged list of portal entrust records, fetched PAGE_SIZE at a time through
 * PortalUserEntrustsApi and filtered by a date range and an optional attribution type. initView
 * wires the list, the load-more listener and the two filter rows, and initData sets a 30-day
 * default and requests page 1. Each filter change and pull refresh resets nextPageToRequest to 1
 * and calls requestPage with append false, while reaching the list end calls it with append true.
 * isRequestInFlight and requestGeneration together decide which responses still reach the adapter.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.entity.PortalEntrustRecord
import com.obvitec.cpt.http.cptapi.PortalUserEntrustsApi
import com.obvitec.cpt.http.model.OrderListData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 家长中心-客户委托列表：每页 10 条，可按日期范围与归属类型（1 直接 / 2 间接，空为全部）筛选。
 */
class ParentCenterOrderEntrustFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    private lateinit var rv: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvData: TextView

    private val adapter = PortalEntrustAdapter(this)

    private var dateRange: Pair<String, String> = ParentCenterMyCustomersTime.getRangeForDays(30)

    /**
     * Page number the next load-more asks for; only a successful, current response that reports
     * more pages moves it, to current + 1.
     */
    private var nextPageToRequest: Int = 1
    /**
     * Set when a request is sent and cleared only by the response of the newest generation;
     * load-more is skipped while it is set.
     */
    private var isRequestInFlight: Boolean = false
    /**
     * Incremented for every request sent; a callback whose captured generation no longer matches
     * belongs to a superseded request and leaves the list and flags untouched.
     */
    private var requestGeneration: Int = 0

    /**
     * Built in initView because the labels come from getString; the keys "", "1" and "2" are what
     * the sheet reports back on selection.
     */
    private lateinit var attributionRows: List<SimpleSheetRow>

    /**
     * Null means no attribution filter; it is parsed from the chosen row's key with toIntOrNull,
     * so the "" row yields null.
     */
    private var selectedAttributionType: Int? = null

    private lateinit var selectedAttributionLabel: String

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_parent_center_order_record_list

    override fun initView() {
        super.initView()
        attributionRows = listOf(
            SimpleSheetRow("", getString(R.string.parent_center_filter_all_data)),
            SimpleSheetRow(
                "1",
                getString(R.string.parent_center_filter_direct_attribution),
            ),
            SimpleSheetRow(
                "2",
                getString(R.string.parent_center_filter_indirect_attribution),
            ),
        )
        selectedAttributionLabel = getString(R.string.parent_center_filter_all_data)
        rv = findViewById(R.id.rv_order_record_list)
        tvDate = findViewById(R.id.tv_order_record_filter_1)
        tvData = findViewById(R.id.tv_order_record_filter_2)
        // The shared record-list layout also carries a third filter row and total and profit
        // fields, which this list hides.
        findViewById<View>(R.id.row_order_record_filter_3).visibility = View.GONE
        findViewById<TextView>(R.id.tv_order_record_total_label).visibility = View.GONE
        findViewById<TextView>(R.id.tv_order_record_total_value).visibility = View.GONE
        findViewById<TextView>(R.id.tv_order_record_total_profit_label).visibility = View.GONE
        findViewById<TextView>(R.id.tv_order_record_profit_value).visibility = View.GONE

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        adapter.setOnLoadMoreListener({
            // The listener checks the flag itself, and requestPage would drop an append request
            // made while one is pending anyway.
            if (!isRequestInFlight) {
                requestPage(nextPageToRequest, append = true)
            }
        }, rv)

        findViewById<View>(R.id.row_order_record_filter_1).setOnClickListener {
            // Blank range ends become null so the picker opens without a preset for them.
            val initialStart = dateRange.first.takeIf { it.isNotBlank() }
            val initialEnd = dateRange.second.takeIf { it.isNotBlank() }
            showMyCustomersDateRange(initialStart = initialStart, initialEnd = initialEnd) { start, end ->
                dateRange = start to end
                tvDate.setMyCustomersDateFilterLabel(dateRange)
                nextPageToRequest = 1
                requestPage(page = 1, append = false)
            }
        }
        findViewById<View>(R.id.row_order_record_filter_2).setOnClickListener {
            showAttributionSheet()
        }
    }

    override fun initData() {
        // The 30-day range is computed again here, so the label and the first request both use the
        // range as of this call.
        dateRange = ParentCenterMyCustomersTime.getRangeForDays(30)
        tvDate.setMyCustomersDateFilterLabel(dateRange)
        tvData.text = selectedAttributionLabel
        requestPage(page = 1, append = false)
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        requestPage(page = 1, append = false, finishPullRefresh = true)
    }

    override fun useChildFragmentContainer(): Boolean = false

    private fun showAttributionSheet() {
        // The popup needs the host activity; when the fragment has none, nothing is shown.
        val host = activity ?: return
        val builder = XPopup.Builder(host)
        val info = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        val popup = SimpleSheetBottomPopup(
            host,
            attributionRows,
            selectedKey = selectedAttributionType?.toString() ?: "",
        ) { row ->
            selectedAttributionType = row.selectionKey.toIntOrNull()
            selectedAttributionLabel = row.label
            tvData.text = selectedAttributionLabel
            nextPageToRequest = 1
            adapter.setEnableLoadMore(true)
            requestPage(page = 1, append = false)
        }
        // The popup is constructed directly rather than through the builder, so the options set on
        // the builder are assigned to it here.
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    private fun requestPage(page: Int, append: Boolean, finishPullRefresh: Boolean = false) {
        // A load-more made while another request is pending is dropped, not queued. A first-page
        // request replaces the pending one, whose late result is then ignored.
        if (isRequestInFlight && append) {
            if (finishPullRefresh) finishPullRefresh()
            return
        }
        isRequestInFlight = true
        // Captured by the callback below so a late response can tell whether it is still the
        // newest.
        val generation = ++requestGeneration
        EasyHttp.post(this)
            .api(
                PortalUserEntrustsApi().apply {
                    setCurrent(page)
                    setSize(PAGE_SIZE)
                    setOpenTimeStart(dateRange.first)
                    setOpenTimeEnd(dateRange.second)
                    setAttributionType(selectedAttributionType)
                },
            )
            .request(object : HttpCallback<OrderListData<PortalEntrustRecord>>(this@ParentCenterOrderEntrustFragment) {
                override fun onSucceed(result: OrderListData<PortalEntrustRecord>?) {
                    // A stale response still ends the pull-refresh indicator it started, but
                    // leaves isRequestInFlight to the newer request.
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) this@ParentCenterOrderEntrustFragment.finishPullRefresh()
                        return
                    }
                    isRequestInFlight = false
                    // A null result or missing data is treated as an empty page.
                    val list = result?.data?.records ?: emptyList()
                    if (append) {
                        adapter.addData(list)
                    } else {
                        adapter.setNewData(list.toMutableList())
                    }
                    // A missing current falls back to the requested page and a missing pages count
                    // to 1, which ends paging.
                    val current = result?.data?.current ?: page
                    val pages = result?.data?.pages ?: 1
                    // Both conditions must hold: current 2 of 5 pages with 10 records gives
                    // loadMoreComplete and next page 3, while 7 records on page 2 of 5, or any
                    // page 5 of 5, gives loadMoreEnd.
                    if (current < pages && list.size >= PAGE_SIZE) {
                        adapter.loadMoreComplete()
                        nextPageToRequest = current + 1
                    } else {
                        adapter.loadMoreEnd()
                    }
                    if (finishPullRefresh) this@ParentCenterOrderEntrustFragment.finishPullRefresh()
                }

                override fun onFail(e: Exception) {
                    // The base handling runs first, even for a superseded request.
                    super.onFail(e)
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) this@ParentCenterOrderEntrustFragment.finishPullRefresh()
                        return
                    }
                    isRequestInFlight = false
                    // A failed load-more marks the footer as failed and keeps the rows already
                    // shown; a failed first page clears the list, so the empty view appears.
                    if (append) adapter.loadMoreFail() else adapter.setNewData(mutableListOf())
                    if (finishPullRefresh) this@ParentCenterOrderEntrustFragment.finishPullRefresh()
                }
            })
    }

    companion object {
        /**
         * Used both as the requested page size and as the threshold for a full page in onSucceed.
         */
        private const val PAGE_SIZE = 10
    }
}

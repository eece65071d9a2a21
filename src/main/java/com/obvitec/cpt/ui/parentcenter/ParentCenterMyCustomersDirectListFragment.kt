/*
 * Shows a paged list of direct customers, filtered by a date range, a KYC status and a keyword,
 * all fetched over HTTP. initView builds the views and the adapter and wires the filter rows.
 * initData then resets the date and keyword, loads the status options and requests page 1.
 * initData reads lateinit fields that initView assigns, so initView has to run first. Every filter
 * change, pull refresh and load-more goes through requestPage. It shares nextPageToRequest,
 * isRequestInFlight and requestGeneration to decide whether a response replaces the list, extends
 * it or is ignored.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.SkeletonScreen
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.entity.AgentCustomerRecord
import com.obvitec.cpt.entity.TradingPlatformOptionBean
import com.obvitec.cpt.http.cptapi.AgentCustomerPageApi
import com.obvitec.cpt.http.cptapi.AgentManagedOptionsApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 直客：日期、认证状态、关键字、分页列表。
 */
class ParentCenterMyCustomersDirectListFragment : BaseSmartRefreshFragment(), SmartRefreshChild, MyCustomersHostFilterable {

    companion object {
        /**
         * Sent as the page size and also used in the paging check: a page with fewer than 20
         * records ends paging even if the server reports more pages.
         */
        private const val PAGE_SIZE = 20

        fun newInstance(): ParentCenterMyCustomersDirectListFragment =
            ParentCenterMyCustomersDirectListFragment()
    }

    private lateinit var rv: RecyclerView
    private lateinit var tvStatus: TextView
    private lateinit var tvDate: TextView
    private lateinit var ivFiltter: ImageView
    private lateinit var llRootContent: LinearLayout

    private val adapter = MyCustomerDirectAdapter(this)
    val skeletonScreens = ArrayList<SkeletonScreen>()

    /**
     * Page asked for by the next load-more. Every fresh query resets it to 1, and it only advances
     * when a response shows more pages remain.
     */
    private var nextPageToRequest = 1
    /**
     * Set when requestPage starts a request. Only the response of the newest generation clears it;
     * a superseded response leaves it for the newer request to clear.
     */
    private var isRequestInFlight = false
    /**
     * Each request increments this and captures the new value. Its callbacks compare that value to
     * the current one to drop stale responses.
     */
    private var requestGeneration = 0

    /**
     * The first row always has an empty key meaning all statuses. The same list object is handed
     * to the status sheet, so rebuilding it changes what the next sheet shows.
     */
    private val statusRows = mutableListOf<SimpleSheetRow>()
    /**
     * An empty key means no KYC filter; it is sent to the server as is.
     */
    private var selectedStatusKey: String = ""
    /**
     * Assigned in initView and read by initData, so initView has to run first.
     */
    private lateinit var selectedStatusLabel: String
    /**
     * Pair of start and end strings sent as fromTime and toTime. initData computes it again, so
     * this initial value is replaced.
     */
    private var dateRange = ParentCenterMyCustomersTime.getRangeForDays(30)
    private var filterKeyword: String = ""

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_my_customers_list_content

    /**
     * Resets the date range and keyword but keeps the selected status; the status label is
     * corrected once the options arrive.
     */
    override fun initData() {
        dateRange = ParentCenterMyCustomersTime.getRangeForDays(30)
        filterKeyword = ""
        tvDate.setMyCustomersDateFilterLabel(dateRange)
        tvStatus.text = selectedStatusLabel
        requestStatusOptions()
        nextPageToRequest = 1
        requestPage(page = 1, append = false, finishPullRefresh = false)
    }

    override fun initView() {
        super.initView()
        // Seeds the all-status row so the sheet has an option before requestStatusOptions returns.
        // That method rebuilds the list with the same row first.
        statusRows.add(
            SimpleSheetRow(
                selectionKey = "",
                label = getString(R.string.parent_center_my_customers_filter_all_status)
            )
        )
        selectedStatusLabel = getString(R.string.parent_center_my_customers_filter_all_status)
        rv = findViewById(R.id.rv_my_customers_list)
        tvDate = findViewById(R.id.tv_my_customers_filter_date)
        tvStatus = findViewById(R.id.tv_my_customers_filter_status)
        ivFiltter = findViewById(R.id.ivFiltter)
        llRootContent = findViewById(R.id.llRootContent)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        // The empty view is registered but kept off until the first response, so no empty
        // placeholder shows while the first page loads; both callbacks switch it on.
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        adapter.isUseEmpty(false)
        adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // Returns without calling loadMoreComplete, so the footer keeps its loading state
                // while the running request finishes.
                if (isRequestInFlight) return@RequestLoadMoreListener
                requestPage(nextPageToRequest, append = true, finishPullRefresh = false)
            },
            rv
        )
        findViewById<View>(R.id.row_my_customers_filter_extra).visibility = View.GONE
        findViewById<View>(R.id.row_my_customers_filter_date).setOnClickListener {
            // Blank ends are passed as null so the picker opens with no preset for that end.
            showMyCustomersDateRange(
                initialStart = dateRange.first.ifBlank { null },
                initialEnd = dateRange.second.ifBlank { null }
            ) { start, end ->
                dateRange = start to end
                tvDate.setMyCustomersDateFilterLabel(dateRange)
                // Resetting to page 1 with append false makes the response replace the list
                // instead of extending it.
                nextPageToRequest = 1
                requestPage(1, false, false)
            }
        }
        findViewById<View>(R.id.row_my_customers_filter_status).setOnClickListener {
            showStatusSheet()
        }
        // Inside ParentCenterMyCustomersActivity the filter icon is hidden; there, the keyword
        // popup is reached through openFilterFromHost instead.
        if (activity is ParentCenterMyCustomersActivity) {
            ivFiltter.visibility = View.GONE
        } else {
            ivFiltter.setOnClickListener {
                openKeywordFilterPopup()
            }
        }
    }

    /**
     * Load-more is re-enabled because an earlier end-of-list may have stopped it.
     * finishPullRefresh true makes requestPage end the spinner in every path.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        requestPage(1, append = false, finishPullRefresh = true)
    }

    override fun openFilterFromHost() {
        openKeywordFilterPopup()
    }

    override fun useChildFragmentContainer(): Boolean = false

    /**
     * The popup starts from the current keyword; its callback stores the new keyword, re-enables
     * load-more and reloads page 1.
     */
    private fun openKeywordFilterPopup() {
        showDirectCustomerKeywordFilter(
            currentKeyword = filterKeyword
        ) { keyword ->
            filterKeyword = keyword
            nextPageToRequest = 1
            adapter.setEnableLoadMore(true)
            requestPage(page = 1, append = false, finishPullRefresh = false)
        }
    }

    /**
     * Fetches the kycStatus options. On success it rebuilds statusRows and keeps or resets the
     * selection; a failure leaves the seeded rows.
     */
    private fun requestStatusOptions() {
        EasyHttp.get(this).api(
            AgentManagedOptionsApi().apply { setType("kycStatus") }
        ).request(object : HttpCallback<HttpData<List<TradingPlatformOptionBean>>>(this) {
            override fun onSucceed(data: HttpData<List<TradingPlatformOptionBean>>?) {
                val options = data?.data.orEmpty()

                // The list is rebuilt from scratch, so calling this again never duplicates rows.
                statusRows.clear()
                statusRows.add(
                    SimpleSheetRow(
                        selectionKey = "",
                        label = getString(R.string.parent_center_my_customers_filter_all_status)
                    )
                )
                options.forEach { option ->
                    val id = option.id?.trim().orEmpty()
                    val name = option.name?.trim().orEmpty()
                    // Ids and names are trimmed first, so an id of " 2 " becomes "2". Options with
                    // a blank id or name after trimming get no row.
                    if (id.isEmpty() || name.isEmpty()) {
                        return@forEach
                    }
                    statusRows.add(
                        SimpleSheetRow(
                            selectionKey = id,
                            label = name,
                            payload = option
                        )
                    )
                }

                // The previous selection is kept if its key is still offered. Otherwise it falls
                // back to the first row, which is the seeded all-status row, so the label is never
                // left blank.
                val selectedRow = statusRows.find { it.selectionKey == selectedStatusKey }
                if (selectedRow == null) {
                    selectedStatusKey = ""
                    selectedStatusLabel = statusRows.firstOrNull()?.label ?: ""
                } else {
                    selectedStatusLabel = selectedRow.label
                }
                tvStatus.text = selectedStatusLabel
            }
        })
    }

    private fun showStatusSheet() {
        // Without an attached activity there is no context for the popup, so nothing is shown.
        val context = activity ?: return
        // 底部滑入的状态选择面板
        val builder = XPopup.Builder(context)
        val popupInfo: PopupInfo = builder.popupInfo
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom
        popupInfo.autoDismiss = true
        popupInfo.autoOpenSoftInput = false
        popupInfo.isViewMode = false
        popupInfo.isMoveUpToKeyboard = false
        popupInfo.isTouchThrough = true
        val popupView: BasePopupView = SimpleSheetBottomPopup(
            context = context,
            rows = statusRows,
            selectedKey = selectedStatusKey,
            onRowSelected = { row ->
                selectedStatusKey = row.selectionKey
                selectedStatusLabel = row.label
                tvStatus.text = selectedStatusLabel
                nextPageToRequest = 1
                adapter.setEnableLoadMore(true)
                requestPage(page = 1, append = false, finishPullRefresh = false)
            }
        )
        // The view is built directly instead of through the builder, so the configured popupInfo
        // is attached by hand before show.
        popupView.popupInfo = builder.popupInfo
        popupView.show()
    }

    /**
     * @param finishPullRefresh 为 true 时结束下拉刷新转圈（由 SmartRefresh 触发）
     */
    private fun requestPage(
        page: Int,
        append: Boolean,
        finishPullRefresh: Boolean
    ) {
        // While a page request runs, a load-more or pull refresh call is dropped rather than
        // queued. A pull refresh that arrives meanwhile still stops its spinner here, or the
        // spinner would never end. A first-page request for changed filters replaces the running
        // one, whose response is then ignored.
        if (isRequestInFlight && (append || finishPullRefresh)) {
            if (finishPullRefresh) this.finishPullRefresh()
            return
        }
        isRequestInFlight = true
        // Captured here for the callbacks. Any later requestPage call makes this request stale.
        val generation = ++requestGeneration
        EasyHttp.post(this)
            .api(
                AgentCustomerPageApi().apply {
                    setCurrent(page)
                    setFromTime(dateRange.first)
                    setSize(PAGE_SIZE)
                    setKeyword(filterKeyword)
                    setKycStatus(selectedStatusKey)
                    setStatus("")
                    setToTime(dateRange.second)
                    setUserType(1)
                }
            )
            .request(object : HttpCallback<HttpListData<AgentCustomerRecord>>(this) {
                override fun onSucceed(data: HttpListData<AgentCustomerRecord>?) {
                    // The response belongs to a superseded request and changes nothing except
                    // ending a pull refresh spinner. isRequestInFlight stays set for the newer
                    // request.
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) {
                            this@ParentCenterMyCustomersDirectListFragment.finishPullRefresh()
                        }
                        return
                    }
                    // From the first real response on, an empty list shows the empty view.
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val listBean = data?.data
                    // Null records are dropped; a missing body or record list gives an empty list.
                    val records = listBean?.records?.filterNotNull().orEmpty()
                    if (append) {
                        adapter.addData(records)
                    } else {
                        adapter.setNewData(records.toMutableList())
                    }
                    // If the body omits paging fields, the requested page and a single page are
                    // assumed, which ends paging.
                    val current = listBean?.current ?: page
                    val pages = listBean?.pages ?: 1
                    // Example: current 2, pages 5 and 20 records gives true, so the next page is
                    // 3. Current 5 of 5 gives false. Current 2 of 5 with only 12 records also
                    // gives false.
                    val hasMore = current < pages && records.size >= PAGE_SIZE
                    if (hasMore) {
                        adapter.loadMoreComplete()
                        // This is the only place where paging advances past page 1.
                        nextPageToRequest = current + 1
                    } else {
                        adapter.loadMoreEnd()
                    }
                    if (finishPullRefresh) {
                        this@ParentCenterMyCustomersDirectListFragment.finishPullRefresh()
                    }
                }

                override fun onFail(e: Exception) {
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) {
                            this@ParentCenterMyCustomersDirectListFragment.finishPullRefresh()
                        }
                        return
                    }
                    super.onFail(e)
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed load-more keeps the rows already shown and marks the footer as
                    // failed. A failed first page clears the list, so the empty view appears.
                    if (append) {
                        adapter.loadMoreFail()
                    } else {
                        adapter.setNewData(mutableListOf())
                    }
                    if (finishPullRefresh) {
                        this@ParentCenterMyCustomersDirectListFragment.finishPullRefresh()
                    }
                }
            })
    }
}

/*
 * Shows a paged list of withdrawal records filtered by a date range, an order type and a status,
 * and reloads from page 1 whenever a filter changes or the user pulls to refresh. initView binds
 * the list, the load-more listener and three filter rows. initData resets the filters to the last
 * 90 days and "all", fetches the type and status options, and loads page 1. It writes to the
 * lateinit text views, so initView must have run first. Every list load goes through requestPage,
 * which shares isRequestInFlight, reloadPending and nextPageToRequest with the load-more listener
 * and the filter handlers.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.entity.BillWithdrawEntity
import com.obvitec.cpt.entity.OptionItemEntity
import com.obvitec.cpt.http.cptapi.BillStatusApi
import com.obvitec.cpt.http.cptapi.BillTypeApi
import com.obvitec.cpt.http.cptapi.WithdrawMoneyHistoryV2Api
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class AccountWithdrawListFragment :
    BaseSmartRefreshFragment(),
    SmartRefreshChild {

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvType: TextView

    /**
     * One adapter instance serves the whole fragment, so the title overrides from the type options
     * apply to rows that are already loaded.
     */
    private val adapter by lazy {
        BillWithdrawSummaryAdapter()
    }

    /**
     * The from/to strings of this pair are sent unchanged as the request's from and to times and
     * are shown through formatRangeLabel.
     */
    private var range = AccountTransactionTime.lastDaysRange(90)
    /**
     * An empty key stands for the "all" row of the sheet and is sent as is to setOrderType and
     * setStatus.
     */
    private var selectedTypeKey: String = ""
    private var selectedStatusKey: String = ""
    /**
     * These lists stay empty until the option requests succeed, so until then a sheet offers only
     * its "all" row.
     */
    private var typeItems: List<OptionItemEntity> = emptyList()
    private var statusItems: List<OptionItemEntity> = emptyList()
    /**
     * Holds the page that load-more asks for next; it becomes currentPage + 1 after a full page
     * and is reset to 1 before every fresh load.
     */
    private var nextPageToRequest = 1
    private var isRequestInFlight = false
    /**
     * Set when a page-1 load arrives while another request is running; both callbacks consume it.
     */
    private var reloadPending = false

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_account_withdraw_record_list

    override fun useChildFragmentContainer(): Boolean = false

    override fun initData() {
        // initData overwrites every filter with its default, so a second call discards the user's
        // selections.
        range = AccountTransactionTime.lastDaysRange(90)
        tvDate.text = AccountTransactionTime.formatRangeLabel(range)
        tvType.setText(R.string.all_type)
        tvStatus.setText(R.string.parent_center_my_customers_filter_all_status)
        selectedTypeKey = ""
        selectedStatusKey = ""
        // The two option requests run alongside the page request and do not wait for each other,
        // so the list can load before the filter labels are known.
        requestTypeOptions()
        requestStatusOptions()
        nextPageToRequest = 1
        requestPage(page = 1)
    }

    override fun initView() {
        super.initView()
        recyclerView = findViewById(R.id.rv_account_withdraw_record_list)
        tvDate = findViewById(R.id.tv_account_withdraw_filter_date)
        tvStatus = findViewById(R.id.tv_account_withdraw_filter_status)
        tvType = findViewById(R.id.tv_account_withdraw_filter_type)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        // The empty view stays hidden until the first response arrives, so an empty list is not
        // shown while loading; both callbacks turn it on.
        adapter.isUseEmpty(false)
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Load-more is ignored while any request runs; requestPage would also drop an append
            // in that case.
            if (!isRequestInFlight) {
                requestPage(page = nextPageToRequest, append = true)
            }
        }, recyclerView)

        findViewById<View>(R.id.row_account_withdraw_filter_type).setOnClickListener { v ->
            val activity = activity
            if (activity != null) {
                // Choosing a row stores its key, updates the label and restarts from page 1;
                // without an attached activity the tap does nothing.
                showSimpleSheet(activity, buildTypeRows(), selectedTypeKey) { row ->
                    selectedTypeKey = row.selectionKey
                    tvType.text = if (row.selectionKey.isEmpty()) getString(R.string.all_type) else row.label
                    nextPageToRequest = 1
                    requestPage(page = 1)
                }
            }
        }
        // The picker starts from the current bounds, passing a blank bound as null; the chosen
        // pair replaces range and reloads page 1.
        findViewById<View>(R.id.row_account_withdraw_filter_date).setOnClickListener { v ->
            showMyCustomersDateRange(
                initialStart = range.first.takeIf { it.isNotBlank() },
                initialEnd = range.second.takeIf { it.isNotBlank() }
            ) { start, end ->
                range = start to end
                tvDate.text = AccountTransactionTime.formatRangeLabel(range)
                nextPageToRequest = 1
                requestPage(page = 1)
            }
        }
        findViewById<View>(R.id.row_account_withdraw_filter_status).setOnClickListener { v ->
            val activity = activity
            if (activity != null) {
                showSimpleSheet(activity, buildStatusRows(), selectedStatusKey) { row ->
                    selectedStatusKey = row.selectionKey
                    tvStatus.text = if (row.selectionKey.isEmpty()) {
                        getString(R.string.parent_center_my_customers_filter_all_status)
                    } else {
                        row.label
                    }
                    nextPageToRequest = 1
                    requestPage(page = 1)
                }
            }
        }
    }

    /**
     * Load-more is re-enabled here because an earlier loadMoreEnd may have closed it for the old
     * result set.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        requestPage(page = 1, append = false, finishRefresh = true)
    }

    private fun requestPage(page: Int, append: Boolean = false, finishRefresh: Boolean = false) {
        // Only one list request runs at a time. A later page-1 load is held as one pending reload
        // that runs when the current request ends; later appends are dropped. A pull refresh is
        // still finished here so its indicator does not stay open.
        if (isRequestInFlight) {
            if (!append) {
                reloadPending = true
            }
            if (finishRefresh) {
                finishPullRefresh()
            }
            return
        }
        isRequestInFlight = true
        // Filters and range are read when the request is built, so a filter changed while this
        // request runs applies only to the queued reload.
        EasyHttp.post(this)
            .api(
                WithdrawMoneyHistoryV2Api().apply {
                    setAccount("")
                    setAccountId("")
                    setAccountType("")
                    setBusinessType("")
                    setUserType(USER_TYPE)
                    setFromTime(range.first)
                    setToTime(range.second)
                    setCurrent(page)
                    setSize(PAGE_SIZE)
                    setOrderType(selectedTypeKey)
                    setStatus(selectedStatusKey)
                }
            )
            .request(object : HttpCallback<HttpListData<BillWithdrawEntity>>(this) {
                override fun onSucceed(result: HttpListData<BillWithdrawEntity>?) {
                    // This runs before the reload check, so the empty view is enabled even when
                    // this response is discarded.
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A queued reload discards this response and requests page 1 again with the
                    // current filters. The pull refresh is finished now because the new request
                    // does not pass finishRefresh.
                    if (reloadPending) {
                        reloadPending = false
                        if (finishRefresh) {
                            finishPullRefresh()
                        }
                        nextPageToRequest = 1
                        requestPage(page = 1)
                        return
                    }
                    val data = result?.data
                    // A missing data or records field gives an empty page, and null entries are
                    // dropped.
                    val list = data?.records?.filterNotNull() ?: emptyList()
                    if (append) {
                        adapter.addData(list)
                    } else {
                        adapter.setNewData(list.toMutableList())
                    }
                    val currentPage = data?.current ?: page
                    val totalPages = data?.pages ?: 1
                    // Example: current 2, pages 5, 20 records gives loadMoreComplete and next page
                    // 3. Page 5 of 5 ends loading. So does a 12-record page, even if pages reports
                    // more.
                    if (currentPage < totalPages && list.size >= PAGE_SIZE) {
                        adapter.loadMoreComplete()
                        nextPageToRequest = currentPage + 1
                    } else {
                        adapter.loadMoreEnd()
                    }
                    if (finishRefresh) {
                        finishPullRefresh()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    if (reloadPending) {
                        reloadPending = false
                        if (finishRefresh) {
                            finishPullRefresh()
                        }
                        nextPageToRequest = 1
                        requestPage(page = 1)
                        return
                    }
                    // A failed append keeps the loaded rows and marks the footer as failed. A
                    // failed page-1 load clears the list, so the empty view appears.
                    if (append) {
                        adapter.loadMoreFail()
                    } else {
                        adapter.setNewData(arrayListOf())
                    }
                    if (finishRefresh) {
                        finishPullRefresh()
                    }
                }
            })
    }

    private fun requestStatusOptions() {
        // When the status options arrive, a selected key that is not among them falls back to
        // "all" and the label is reset. The list already loaded is not reloaded.
        EasyHttp.get(this)
            .api(BillStatusApi().apply { setType(4) })
            .request(object : HttpCallback<HttpData<List<OptionItemEntity>>>(this) {
                override fun onSucceed(result: HttpData<List<OptionItemEntity>>?) {
                    statusItems = result?.data ?: emptyList()
                    // If the server returns no options, any non-empty key counts as invalid and is
                    // cleared.
                    if (!isStatusKeyValid(selectedStatusKey)) {
                        selectedStatusKey = ""
                        tvStatus.setText(R.string.parent_center_my_customers_filter_all_status)
                    }
                }
            })
    }

    private fun requestTypeOptions() {
        EasyHttp.get(this)
            .api(BillTypeApi().apply { setType(4) })
            .request(object : HttpCallback<HttpData<List<OptionItemEntity>>>(this) {
                override fun onSucceed(result: HttpData<List<OptionItemEntity>>?) {
                    typeItems = result?.data ?: emptyList()
                    updateTypeLabelMap()
                    // Redraws the visible rows so that they pick up the new type titles.
                    adapter.notifyDataSetChanged()
                    if (!isTypeKeyValid(selectedTypeKey)) {
                        selectedTypeKey = ""
                        tvType.setText(R.string.all_type)
                    }
                }
            })
    }

    /**
     * The first row always has an empty key and the "all" label, followed by one row per option
     * keyed by the string form of its value. When an option has no name, its label is that key.
     */
    private fun buildTypeRows(): List<SimpleSheetRow> =
        ArrayList<SimpleSheetRow>(typeItems.size + 1).apply {
            add(SimpleSheetRow("", getString(R.string.all_type), null))
            typeItems.forEach { item ->
                val value = item.value.toString()
                add(SimpleSheetRow(value, item.name ?: value, null))
            }
        }

    private fun buildStatusRows(): List<SimpleSheetRow> =
        ArrayList<SimpleSheetRow>(statusItems.size + 1).apply {
            add(SimpleSheetRow("", getString(R.string.all_state), null))
            statusItems.forEach { item ->
                val value = item.value.toString()
                add(SimpleSheetRow(value, item.name ?: value, null))
            }
        }

    /**
     * An empty key is always valid. With no options loaded, any other key is invalid; otherwise
     * the key must equal some option value's string form.
     */
    private fun isTypeKeyValid(key: String): Boolean {
        if (key.isEmpty()) return true
        if (typeItems.isEmpty()) return false
        return typeItems.any { it.value.toString() == key }
    }

    private fun isStatusKeyValid(key: String): Boolean {
        if (key.isEmpty()) return true
        if (statusItems.isEmpty()) return false
        return statusItems.any { it.value.toString() == key }
    }

    /**
     * Builds key-to-title overrides from trimmed option names in server order. Blank keys and
     * blank names are skipped, and on a duplicate key the first name wins.
     */
    private fun updateTypeLabelMap() {
        val map = LinkedHashMap<String, String>()
        typeItems.forEach { item ->
            val key = item.value.toString()
            val label = item.name?.trim().orEmpty()
            if (key.isNotBlank() && label.isNotBlank() && !map.containsKey(key)) {
                map[key] = label
            }
        }
        adapter.setTitleOverrides(map)
    }

    private fun showSimpleSheet(
        context: Context,
        rows: List<SimpleSheetRow>,
        selectedKey: String,
        onSelected: (SimpleSheetRow) -> Unit
    ) {
        // Both row builders add the "all" row, so for this fragment's callers the list is never
        // empty here.
        if (rows.isEmpty()) return
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasStatusBarShadow(true)
            .hasShadowBg(false)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .asCustom(SimpleSheetBottomPopup(context, rows, selectedKey, onSelected))
            .show()
    }

    companion object {
        /**
         * Sent as the request size and also used as the full-page threshold that decides whether
         * more pages are fetched.
         */
        private const val PAGE_SIZE = 20
        private const val USER_TYPE = 1
    }
}

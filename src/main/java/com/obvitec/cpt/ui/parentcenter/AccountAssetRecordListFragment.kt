/*
 * Shows a paged list of account transactions filtered by date range, main type, sub-type and
 * status, and reloads page one from scratch whenever any filter changes. initView binds the filter
 * rows and the load-more listener. initData writes default labels into the views bound there, so
 * it needs initView to have run first; it then fetches the option groups and the first page in
 * parallel. Every list request goes through requestPage, which uses requestGeneration to ignore
 * superseded responses and nextPageToRequest to track paging. The option groups can arrive after a
 * sub-type or status was picked, so those picks are checked again on arrival.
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
import com.obvitec.cpt.entity.AccountTransactionRecordEntity
import com.obvitec.cpt.entity.FinancePublicOptionGroup
import com.obvitec.cpt.entity.FinancePublicOptionItem
import com.obvitec.cpt.http.cptapi.AccountTransactionListApi
import com.obvitec.cpt.http.cptapi.FinancePublicOptionsApi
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
 * Account 模块账户流水列表：
 * - 首次进入默认拉取“最近 90 天”的全部流水
 * - 顶部四个筛选：日期、类型、子类型、状态
 */
class AccountAssetRecordListFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    private lateinit var recyclerView: RecyclerView

    private val adapter by lazy { AccountAssetRecordAdapter(this) }

    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvType: TextView
    private lateinit var tvSubType: TextView

    /**
     * An empty key means "all" and is sent to the list request unchanged; the sheets use the same
     * empty key for their first row.
     */
    private var selectedMainTypeKey: String = ""
    private var selectedSubTypeKey: String = ""

    /**
     * These pools are filled only by requestPublicOptions. Until it succeeds, the sub-type and
     * status sheets offer nothing but their "all" row.
     */
    private var statusItems: List<FinancePublicOptionItem> = emptyList()
    private var tradeInItems: List<FinancePublicOptionItem> = emptyList()
    private var tradeOutItems: List<FinancePublicOptionItem> = emptyList()
    private var agentInItems: List<FinancePublicOptionItem> = emptyList()
    private var agentOutItems: List<FinancePublicOptionItem> = emptyList()

    private var range: Pair<String, String> = AccountTransactionTime.lastDaysRange(90)

    private var selectedStatusKey: String = ""

    /**
     * Page that the next load-more asks for. It moves forward only when a current-generation
     * response reports more pages.
     */
    private var nextPageToRequest = 1
    /**
     * Cleared only by the callback of the newest request, so a stale response cannot unlock
     * load-more while a newer request is still pending.
     */
    private var isRequestInFlight = false
    /**
     * Each requestPage call increments this value, and its callbacks capture the result; a
     * callback whose captured value no longer matches is stale.
     */
    private var requestGeneration = 0

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_account_asset_record_list

    override fun initData() {
        range = AccountTransactionTime.lastDaysRange(90)
        tvDate.text = AccountTransactionTime.formatRangeLabel(range)

        tvType.text = getString(R.string.all_type)
        tvSubType.setText(R.string.account_transaction_all_sub_type)
        tvStatus.text = getString(R.string.parent_center_my_customers_filter_all_status)
        selectedMainTypeKey = ""
        selectedSubTypeKey = ""
        selectedStatusKey = ""

        // No order holds between the two requests, so the list may render before status and
        // sub-type labels are known; requestPublicOptions redraws it when they arrive.
        requestPublicOptions()

        nextPageToRequest = 1
        requestPage(page = 1, append = false)
    }

    override fun initView() {
        super.initView()
        recyclerView = findViewById(R.id.rv_account_asset_record_list)

        tvDate = findViewById(R.id.tv_account_asset_filter_date)
        tvStatus = findViewById(R.id.tv_account_asset_filter_status)
        tvType = findViewById(R.id.tv_account_asset_filter_type)
        tvSubType = findViewById(R.id.tv_account_asset_filter_sub_type)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        // Keeps the empty view hidden before any response; both request callbacks turn it on once
        // data or a failure is known.
        adapter.isUseEmpty(false)

        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Skips the call while a request runs; requestPage would drop an appending request in
            // that state anyway.
            if (!isRequestInFlight) {
                requestPage(page = nextPageToRequest, append = true)
            }
        }, recyclerView)

        findViewById<View>(R.id.row_account_asset_filter_date).setOnClickListener {
            // Blank range ends are passed as null, so the picker opens without a preset for that
            // end.
            val start = range.first.ifBlank { null }
            val end = range.second.ifBlank { null }
            showMyCustomersDateRange(
                initialStart = start,
                initialEnd = end
            ) { startD, endD ->
                range = startD to endD
                tvDate.text = AccountTransactionTime.formatRangeLabel(range)
                nextPageToRequest = 1
                requestPage(page = 1, append = false)
            }
        }

        // 类型因子：收入 / 支出 / 全部
        findViewById<View>(R.id.row_account_asset_filter_type).setOnClickListener {
            // With no host activity, for example after the fragment is detached, the click is
            // ignored.
            val act = activity ?: return@setOnClickListener
            showSimpleSheet(
                context = act,
                rows = mainTypeRows(),
                selectedKey = selectedMainTypeKey
            ) { row ->
                selectedMainTypeKey = row.selectionKey
                tvType.text = mainTypeChipLabel(row.selectionKey)
                // Sub-type options depend on the main type. After switching to "1", only tradeIn
                // and agentIn keys remain, so a sub-type that exists only among the tradeOut
                // options is reset before the reload.
                if (!isSubTypeSelectionStillValid()) {
                    selectedSubTypeKey = ""
                    tvSubType.setText(R.string.account_transaction_all_sub_type)
                }
                nextPageToRequest = 1
                requestPage(page = 1, append = false)
            }
        }

        // 子类型因子：按当前主类型展示 trade/agent in/out 的选项聚合结果
        findViewById<View>(R.id.row_account_asset_filter_sub_type).setOnClickListener {
            val act = activity ?: return@setOnClickListener
            showSimpleSheet(
                context = act,
                rows = buildSubTypeSheetRows(),
                selectedKey = selectedSubTypeKey
            ) { row ->
                selectedSubTypeKey = row.selectionKey
                // The empty key is the "all" row, which shows the fixed resource text; every other
                // row shows its own label.
                tvSubType.text = if (row.selectionKey.isEmpty()) {
                    getString(R.string.account_transaction_all_sub_type)
                } else {
                    row.label
                }
                nextPageToRequest = 1
                requestPage(page = 1, append = false)
            }
        }

        findViewById<View>(R.id.row_account_asset_filter_status).setOnClickListener {
            val act = activity ?: return@setOnClickListener
            showSimpleSheet(
                context = act,
                rows = buildStatusSheetRows(),
                selectedKey = selectedStatusKey
            ) { row ->
                selectedStatusKey = row.selectionKey
                tvStatus.text = if (row.selectionKey.isEmpty()) {
                    getString(R.string.parent_center_my_customers_filter_all_status)
                } else {
                    row.label
                }
                nextPageToRequest = 1
                requestPage(page = 1, append = false)
            }
        }
    }

    /**
     * loadMoreEnd from an earlier last page may have turned load-more off, so it is turned back on
     * before page one is fetched again.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        requestPage(page = 1, append = false, endPullRefresh = true)
    }

    private fun requestPage(page: Int, append: Boolean, endPullRefresh: Boolean = false) {
        // A load-more made while a list request runs is dropped. A first-page request replaces
        // the running one, whose response is then ignored. A pull refresh still closes its
        // indicator so it does not keep spinning.
        if (isRequestInFlight && append) {
            if (endPullRefresh) finishPullRefresh()
            return
        }
        // Set even when a first-page request replaces a running one; the older callback will then
        // find its generation stale and leave this flag alone.
        isRequestInFlight = true
        val generation = ++requestGeneration

        EasyHttp.post(this)
            .api(
                AccountTransactionListApi().apply {
                    // The account id and the account type list are fixed values; only the time
                    // range, paging and the three filter keys vary between requests.
                    setAccountId("")
                    setAccountTypeList(listOf(1, 2))
                    setStartTime(range.first)
                    setEndTime(range.second)
                    setPageNo(page)
                    setPageSize(PAGE_SIZE)
                    // Empty filter keys are sent as they are, which is the same "all" state that
                    // the sheets show.
                    setStatus(selectedStatusKey)
                    setSubType(selectedSubTypeKey)
                    setType(selectedMainTypeKey)
                }
            )
            .request(object : HttpCallback<HttpListData<AccountTransactionRecordEntity>>(this) {
                override fun onSucceed(result: HttpListData<AccountTransactionRecordEntity>?) {
                    if (generation != requestGeneration) {
                        if (endPullRefresh) finishPullRefresh()
                        return
                    }
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val data = result?.data
                    // Null records are dropped, and a missing data or records value becomes an
                    // empty page.
                    val items = data?.records?.filterNotNull().orEmpty()

                    if (append) {
                        adapter.addData(items)
                    } else {
                        adapter.setNewData(items.toMutableList())
                    }

                    // When the response omits paging fields, the requested page and a single page
                    // are assumed, which ends load-more.
                    val current = data?.current ?: page
                    val pages = data?.pages ?: 1
                    // Both conditions must hold. With current 2, pages 5 and 20 items, page 3 is
                    // next. With current 2, pages 5 and only 13 items, the list ends even though
                    // more pages are reported.
                    val hasNext = current < pages && items.size >= PAGE_SIZE
                    if (hasNext) {
                        adapter.loadMoreComplete()
                        nextPageToRequest = current + 1
                    } else {
                        adapter.loadMoreEnd()
                    }
                    if (endPullRefresh) finishPullRefresh()
                }

                override fun onFail(e: Exception?) {
                    if (generation != requestGeneration) {
                        if (endPullRefresh) finishPullRefresh()
                        return
                    }
                    // The base failure handling runs only for the current request, so a superseded
                    // request fails silently.
                    super.onFail(e)
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed load-more keeps the loaded rows and marks the footer as failed so
                    // it can be tried again, while a failed first page clears the list and lets
                    // the empty view show.
                    if (append) adapter.loadMoreFail()
                    else adapter.setNewData(mutableListOf())
                    if (endPullRefresh) finishPullRefresh()
                }
            })
    }

    private fun requestPublicOptions() {
        EasyHttp.get(this)
            .api(FinancePublicOptionsApi())
            .request(object : HttpCallback<HttpData<List<FinancePublicOptionGroup>>>(this) {
                override fun onSucceed(result: HttpData<List<FinancePublicOptionGroup>>?) {
                    // A null payload leaves every pool as it was. Group types not matched below
                    // are ignored, and a repeated type overwrites the earlier one.
                    val groups = result?.data.orEmpty()
                    groups.forEach { group ->
                        when (group.type) {
                            "tradeIn" -> tradeInItems = group.option.orEmpty()
                            "tradeOut" -> tradeOutItems = group.option.orEmpty()
                            "agentIn" -> agentInItems = group.option.orEmpty()
                            "agentOut" -> agentOutItems = group.option.orEmpty()
                            "accountTransactionStatus" -> statusItems = group.option.orEmpty()
                        }
                    }
                    // Labels and status options are handed to the adapter before the full redraw
                    // so visible rows pick them up.
                    updateSubTypeLabelMap()
                    adapter.setStatusOptions(statusItems)
                    adapter.notifyDataSetChanged()
                    // 枚举到达后按服务端枚举再校验一次已选项
                    if (!isStatusKeyValid(selectedStatusKey)) {
                        selectedStatusKey = ""
                        tvStatus.text = getString(R.string.parent_center_my_customers_filter_all_status)
                    }
                    if (!isSubTypeSelectionStillValid()) {
                        selectedSubTypeKey = ""
                        tvSubType.setText(R.string.account_transaction_all_sub_type)
                    }
                }
            })
    }

    private fun showSimpleSheet(
        context: Context,
        rows: List<SimpleSheetRow>,
        selectedKey: String,
        onPick: (SimpleSheetRow) -> Unit
    ) {
        // No popup opens for an empty row list.
        if (rows.isEmpty()) return
        val builder = XPopup.Builder(context)
        // 弹窗配置直接写入构建器的 PopupInfo
        val info: PopupInfo = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        val popup: BasePopupView = SimpleSheetBottomPopup(context, rows, selectedKey, onPick)
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    /**
     * Keys "1" and "2" are the type values sent in the request, and they must match the cases in
     * mainTypeChipLabel and buildSubTypeSheetRows.
     */
    private fun mainTypeRows(): List<SimpleSheetRow> = listOf(
        SimpleSheetRow("", getString(R.string.all_type), null),
        SimpleSheetRow("1", getString(R.string.account_transaction_flow_income), null),
        SimpleSheetRow("2", getString(R.string.account_transaction_flow_expense), null)
    )

    private fun buildSubTypeSheetRows(): List<SimpleSheetRow> {
        val map = linkedMapOf<String, String>()
        // Any key other than "1" or "2", including the empty "all" key, merges all four pools.
        val pools = when (selectedMainTypeKey) {
            "1" -> listOf(tradeInItems, agentInItems)
            "2" -> listOf(tradeOutItems, agentOutItems)
            else -> listOf(tradeInItems, agentInItems, tradeOutItems, agentOutItems)
        }
        pools.forEach { pool ->
            pool.forEach { opt ->
                val key = opt.valueString
                val label = opt.name
                // The first occurrence of a key wins and blank keys are dropped; blank labels are
                // kept here, unlike in updateSubTypeLabelMap.
                if (key.isNotBlank() && !map.containsKey(key)) {
                    map[key] = label
                }
            }
        }
        val head = SimpleSheetRow("", getString(R.string.account_transaction_all_sub_type), null)
        // Rows are sorted by label, and the "all" row stays first. Options with keys "b" to
        // "Refund" and "a" to "Deposit" give the order all, Deposit, Refund.
        val tail = map.entries
            .sortedBy { it.value }
            .map { SimpleSheetRow(it.key, it.value, null) }
        return listOf(head) + tail
    }

    private fun isStatusKeyValid(key: String): Boolean {
        if (key.isEmpty()) return true
        // A non-empty key with no status options counts as invalid. When the options response has
        // no status group, a chosen status is therefore reset to "all".
        if (statusItems.isEmpty()) return false
        return statusItems.any { it.valueString == key }
    }

    private fun isSubTypeSelectionStillValid(): Boolean {
        if (selectedSubTypeKey.isEmpty()) return true
        // Reuses the sheet builder so validity follows exactly what the sub-type sheet would offer
        // for the current main type.
        val keys = buildSubTypeSheetRows().map { it.selectionKey }.toSet()
        return selectedSubTypeKey in keys
    }

    private fun updateSubTypeLabelMap() {
        val all = linkedMapOf<String, String>()
        // The pools are read in a different order than in buildSubTypeSheetRows. A key shared by a
        // trade-out and an agent-in option takes the trade-out label here, while the sheet shows
        // the agent-in label.
        listOf(tradeInItems, tradeOutItems, agentInItems, agentOutItems).forEach { pool ->
            pool.forEach { opt ->
                val key = opt.valueString
                val label = opt.name
                if (key.isNotBlank() && label.isNotBlank() && !all.containsKey(key)) {
                    all[key] = label
                }
            }
        }
        adapter.setSubTypeLabels(all)
    }

    /**
     * Any key other than "1" or "2" is shown as all types.
     */
    private fun mainTypeChipLabel(key: String): String = when (key) {
        "1" -> getString(R.string.account_transaction_flow_income)
        "2" -> getString(R.string.account_transaction_flow_expense)
        else -> getString(R.string.all_type)
    }

    private fun buildStatusSheetRows(): List<SimpleSheetRow> {
        // The extra slot holds the leading "all" row.
        val rows = ArrayList<SimpleSheetRow>(statusItems.size + 1)
        rows.add(
            SimpleSheetRow(
                selectionKey = "",
                label = getString(R.string.all_state),
                null
            )
        )
        for (item in statusItems) {
            val key = item.valueString
            val label = item.name
            // Items with blank keys are left out, but blank labels are allowed.
            if (key.isNotBlank()) rows.add(SimpleSheetRow(key, label, null))
        }
        return rows
    }

    override fun useChildFragmentContainer(): Boolean = false

    private companion object {
        /**
         * Also the threshold in the end-of-list check, where a page shorter than this ends
         * load-more.
         */
        const val PAGE_SIZE = 20
        const val TYPE_INCOME = "1"
        const val TYPE_EXPENSE = "2"
    }
}

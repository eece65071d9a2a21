/*
 * Shows the agent user's withdrawal records as a paged list, filtered by order type, status and a
 * date range, and loads them into an AccountWithdrawAdapter. The filter choices live in fields,
 * and changing any of them resets paging to page 1 and reloads the list. The type and status
 * option lists are fetched on their own; when one arrives, a selection that no longer matches it
 * falls back to "all". requestPage pairs an in-flight flag with a generation counter so that only
 * the newest response changes the list or the paging state. The lateinit views must be bound in
 * initView before initData or any filter callback writes to them.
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
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 代理提现记录：使用 [WithdrawMoneyHistoryV2Api] 分页加载，[USER_TYPE] 固定为 2。
 */
class AgentWithdrawListFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    /**
     * Bound in initView; reading any of these four before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvType: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView

    private val adapter: AccountWithdrawAdapter by lazy { AccountWithdrawAdapter(this, true) }

    /**
     * Set when a request starts and cleared only by the response of the newest request. While it
     * is set, load-more calls are ignored.
     */
    private var isRequestInFlight = false
    /**
     * Incremented for every request. Each callback compares the value it captured with the current
     * one to spot a superseded response.
     */
    private var requestGeneration = 0
    /**
     * The page that the next load-more asks for. It is reset to 1 on every filter change or
     * refresh, and it moves on only when the server reports more pages.
     */
    private var nextPageToRequest = 1

    /**
     * A pair of strings, (first, second), sent as fromTime and toTime. initData computes it again,
     * so this initial value is replaced there.
     */
    private var range = ParentCenterMyCustomersTime.getRangeForDays(30)

    /** 空字符串表示「全部」类型 */
    private var selectedTypeKey: String = ""
    /** 空字符串表示「全部」状态 */
    private var selectedStatusKey: String = ""

    /**
     * Both lists stay empty until their fetch succeeds; until then each sheet shows only its "all"
     * row.
     */
    private var typeItems: List<OptionItemEntity> = emptyList()
    private var statusItems: List<OptionItemEntity> = emptyList()

    /**
     * The first row has the empty key that stands for "all". Each item then adds a row keyed by
     * value.toString(), and its name is used as the label, or the key when the name is null. For
     * example, items [value 3, name null] give rows ("", all type) and ("3", "3").
     */
    private fun buildTypeRows(): List<SimpleSheetRow> {
        val list = ArrayList<SimpleSheetRow>(typeItems.size + 1)
        list.add(SimpleSheetRow(selectionKey = "", label = getString(R.string.all_type)))
        typeItems.forEach { item ->
            val v = item.value.toString()
            list.add(SimpleSheetRow(selectionKey = v, label = item.name ?: v))
        }
        return list
    }

    private fun buildStatusRows(): List<SimpleSheetRow> {
        val list = ArrayList<SimpleSheetRow>(statusItems.size + 1)
        list.add(SimpleSheetRow(selectionKey = "", label = getString(R.string.all_state)))
        statusItems.forEach { item ->
            val v = item.value.toString()
            list.add(SimpleSheetRow(selectionKey = v, label = item.name ?: v))
        }
        return list
    }

    /**
     * An empty key always passes. Any other key must equal a fetched status value as a string, so
     * while statusItems is still empty every non-empty key fails.
     */
    private fun isStatusKeyValid(key: String): Boolean {
        if (key.isEmpty()) return true
        return statusItems.any { it.value.toString() == key }
    }

    private fun isTypeKeyValid(key: String): Boolean {
        if (key.isEmpty()) return true
        return typeItems.any { it.value.toString() == key }
    }

    private fun requestPage(page: Int, append: Boolean = false, finishPullRefresh: Boolean = false) {
        // A load-more call made while a request is pending is dropped. A first-page call replaces
        // the pending request, whose response is then ignored.
        if (isRequestInFlight && append) {
            if (finishPullRefresh) {
                finishPullRefresh()
            }
            return
        }
        isRequestInFlight = true
        // Captured by both callbacks below. A later requestPage raises the counter, which makes
        // this request's response stale.
        val generation = ++requestGeneration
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
                    // The selected keys are sent as they are; an empty string means no type or
                    // status filter.
                    setOrderType(selectedTypeKey)
                    setStatus(selectedStatusKey)
                },
            )
            .request(object : HttpCallback<HttpListData<BillWithdrawEntity>?>(this) {
                override fun onSucceed(data: HttpListData<BillWithdrawEntity>?) {
                    // A stale response leaves the list and the flag alone, because the newer
                    // request owns them. It still ends the pull-refresh indicator when this call
                    // was a refresh.
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) {
                            finishPullRefresh()
                        }
                        return
                    }
                    // initView starts with the empty view switched off, so the empty layout first
                    // appears once a response has arrived.
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val bean = data?.data
                    // A null body or null records give an empty list, and null entries are
                    // dropped.
                    val list = bean?.records?.filterNotNull().orEmpty()
                    if (append) {
                        adapter.addData(list)
                    } else {
                        adapter.setNewData(list.toMutableList())
                    }
                    // Missing paging fields fall back to the requested page and a single page.
                    // Example: current 2, pages 5 and 20 rows gives loadMoreComplete with next
                    // page 3; current 5, or only 12 rows, gives loadMoreEnd.
                    val current = bean?.current ?: page
                    val pages = bean?.pages ?: 1
                    if (current >= pages || list.size < PAGE_SIZE) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                        nextPageToRequest = current + 1
                    }
                    if (finishPullRefresh) {
                        finishPullRefresh()
                    }
                }

                // Stale failures are treated the same way as stale successes above.
                override fun onFail(e: Exception?) {
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) {
                            finishPullRefresh()
                        }
                        return
                    }
                    super.onFail(e)
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed load-more keeps the rows already shown and marks load-more as
                    // failed. A failed first page clears the list so that the empty view shows.
                    if (append) {
                        adapter.loadMoreFail()
                    } else {
                        adapter.setNewData(ArrayList())
                    }
                    if (finishPullRefresh) {
                        finishPullRefresh()
                    }
                }
            })
    }

    /**
     * Only success is handled here, so a failed fetch leaves statusItems as it was.
     */
    private fun requestStatusOptions() {
        EasyHttp.get(this)
            .api(
                BillStatusApi().apply {
                    setType(4)
                },
            )
            .request(object : HttpCallback<HttpData<List<OptionItemEntity>?>?>(this) {
                override fun onSucceed(data: HttpData<List<OptionItemEntity>?>?) {
                    statusItems = data?.data ?: emptyList()
                    // A reset of the key here does not reload the records; the list already shown
                    // may still have been filtered by the old key.
                    if (!isStatusKeyValid(selectedStatusKey)) {
                        selectedStatusKey = ""
                        tvStatus.text = getString(R.string.parent_center_my_customers_filter_all_status)
                    }
                }
            })
    }

    private fun requestTypeOptions() {
        EasyHttp.get(this)
            .api(
                BillTypeApi().apply {
                    setType(4)
                },
            )
            .request(object : HttpCallback<HttpData<List<OptionItemEntity>?>?>(this) {
                override fun onSucceed(data: HttpData<List<OptionItemEntity>?>?) {
                    typeItems = data?.data ?: emptyList()
                    // Redraws the rows whenever the type options arrive, then clears a type key
                    // that is not in the new list.
                    adapter.notifyDataSetChanged()
                    if (!isTypeKeyValid(selectedTypeKey)) {
                        selectedTypeKey = ""
                        tvType.text = getString(R.string.all_type)
                    }
                }
            })
    }

    private fun showSimpleSheet(
        context: Context,
        rows: List<SimpleSheetRow>,
        currentKey: String,
        onSelected: (SimpleSheetRow) -> Unit,
    ) {
        // The build methods always add the "all" row, so their output never stops here.
        if (rows.isEmpty()) return
        // 直接配置弹窗参数后以底部弹出方式展示
        val builder = XPopup.Builder(context)
        // The sheet is built directly rather than through the builder, so the options set on the
        // builder's PopupInfo only take effect once they are assigned to it below.
        val info: PopupInfo = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        val popup: BasePopupView = SimpleSheetBottomPopup(
            context,
            rows,
            currentKey,
            onSelected,
        )
        // Without this assignment the popup would not get the bottom animation or the other
        // options set above.
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.cpt_fragment_account_withdraw_record_list
    }

    /**
     * Restores the default filters and labels, then starts the two option fetches and page 1
     * together; the page request does not wait for the options.
     */
    override fun initData() {
        range = ParentCenterMyCustomersTime.getRangeForDays(30)
        tvDate.setMyCustomersDateFilterLabel(range)
        tvType.text = getString(R.string.all_type)
        tvStatus.text = getString(R.string.parent_center_my_customers_filter_all_status)
        selectedTypeKey = ""
        selectedStatusKey = ""
        requestTypeOptions()
        requestStatusOptions()
        nextPageToRequest = 1
        requestPage(1)
    }

    override fun initView() {
        super.initView()
        recyclerView = findViewById(R.id.rv_account_withdraw_record_list) as RecyclerView
        tvType = findViewById(R.id.tv_account_withdraw_filter_type) as TextView
        tvDate = findViewById(R.id.tv_account_withdraw_filter_date) as TextView
        tvStatus = findViewById(R.id.tv_account_withdraw_filter_status) as TextView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The empty view is off at first so that it does not flash before the first page arrives.
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        adapter.isUseEmpty(false)
        adapter.setOnLoadMoreListener(
            object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // Skips a second load-more while any request is pending. requestPage would
                    // drop an appending call anyway.
                    if (!isRequestInFlight) {
                        requestPage(nextPageToRequest, append = true)
                    }
                }
            },
            recyclerView,
        )

        (findViewById(R.id.row_account_withdraw_filter_type) as View).setOnClickListener {
            // If the fragment is detached there is no host to show the sheet on, so the tap is
            // ignored.
            val host = activity ?: return@setOnClickListener
            showSimpleSheet(
                context = host,
                rows = buildTypeRows(),
                currentKey = selectedTypeKey,
            ) { row ->
                selectedTypeKey = row.selectionKey
                tvType.text = if (row.selectionKey.isEmpty()) {
                    getString(R.string.all_type)
                } else {
                    row.label
                }
                // Any filter change reloads from page 1 and replaces the list. A pending request
                // is superseded through the generation counter.
                nextPageToRequest = 1
                requestPage(1)
            }
        }

        (findViewById(R.id.row_account_withdraw_filter_date) as View).setOnClickListener {
            // Blank ends of the range are passed as null initial values to the picker.
            showMyCustomersDateRange(
                initialStart = range.first.takeIf { it.isNotBlank() },
                initialEnd = range.second.takeIf { it.isNotBlank() },
            ) { start, end ->
                range = start to end
                tvDate.setMyCustomersDateFilterLabel(range)
                nextPageToRequest = 1
                requestPage(1)
            }
        }

        (findViewById(R.id.row_account_withdraw_filter_status) as View).setOnClickListener {
            val host = activity ?: return@setOnClickListener
            showSimpleSheet(
                context = host,
                rows = buildStatusRows(),
                currentKey = selectedStatusKey,
            ) { row ->
                selectedStatusKey = row.selectionKey
                tvStatus.text = if (row.selectionKey.isEmpty()) {
                    getString(R.string.parent_center_my_customers_filter_all_status)
                } else {
                    row.label
                }
                nextPageToRequest = 1
                requestPage(1)
            }
        }
    }

    override fun useChildFragmentContainer(): Boolean {
        return false
    }

    /**
     * Re-enables load-more, which an earlier loadMoreEnd may have stopped. finishPullRefresh makes
     * every outcome, stale ones included, end the refresh indicator.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        requestPage(1, append = false, finishPullRefresh = true)
    }

    companion object {
        /**
         * Also marks the end of the data: a page with fewer rows than this stops load-more.
         */
        private const val PAGE_SIZE = 20

        /** 提现记录接口的 userType 参数 */
        private const val USER_TYPE = 2
    }
}

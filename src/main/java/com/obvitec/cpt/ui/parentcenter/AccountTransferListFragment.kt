/*
 * Shows the parent account's transfer history as a paged list, filtered by a date range, a status
 * and an account. initView binds the views, the filter rows and the load-more listener. initData
 * then resets the filters to their defaults, fetches the status and account choices and loads page
 * 1. Every filter change, pull refresh and scroll to the end goes through requestPage. It uses
 * isRequestInFlight, requestGeneration and nextPageToRequest to drop overlapping load-mores and to
 * ignore replies from reloads that were replaced.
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
import com.obvitec.cpt.entity.BillTransferEntity
import com.obvitec.cpt.entity.OptionItemEntity
import com.obvitec.cpt.entity.TransferCurrentAccountEntity
import com.obvitec.cpt.http.cptapi.BillStatusApi
import com.obvitec.cpt.http.cptapi.TransferCurrentAccountApi
import com.obvitec.cpt.http.cptapi.TransferHistoryApi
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
 * 母账户「转账流水」列表。
 */
class AccountTransferListFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    companion object {
        /**
         * Sent as the user type on every history request.
         */
        private const val USER_TYPE = 1
        /**
         * Sets how many records are asked for per page. It is also the threshold below which a
         * returned page counts as the last one.
         */
        private const val PAGE_SIZE = 20
    }

    override fun useChildFragmentContainer(): Boolean = false

    private val adapter by lazy { AccountTransferAdapter(this) }
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvAccount: TextView

    /**
     * Set when a page request starts and cleared only by the reply of the latest generation. While
     * it is set, load-more requests are dropped.
     */
    private var isRequestInFlight: Boolean = false
    /**
     * Increases on every request that is sent. A reply whose captured value no longer matches was
     * replaced and is discarded.
     */
    private var requestGeneration: Int = 0
    /**
     * Advances only after a successful page that is not the last one. Each reload resets it to 1.
     */
    private var nextPageToRequest: Int = 1
    /**
     * Start and end of the date filter, sent as they are as the from and to times.
     */
    private var range: Pair<String, String> = AccountTransactionTime.lastDaysRange(days = 90)
    /**
     * The first entry always has an empty key and the "all" label, so the sheet always has a
     * default row to select.
     */
    private val statusOptions: MutableList<MyCustomersFilterOption> = mutableListOf()
    private val statusOptionItems: MutableList<OptionItemEntity> = mutableListOf()
    private val accountOptions: MutableList<MyCustomersFilterOption> = mutableListOf()
    /**
     * Holds a lateinit selection that is set in initData. Any request that reads it before
     * initData runs would throw.
     */
    private lateinit var selectedStatus: MyCustomersFilterOption
    private lateinit var selectedAccount: MyCustomersFilterOption

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_account_transfer_record_list

    /**
     * tvDate, tvStatus and tvAccount are lateinit and assigned in initView, so initView must have
     * run before this.
     */
    override fun initData() {
        range = AccountTransactionTime.lastDaysRange(days = 90)
        tvDate.text = AccountTransactionTime.formatRangeLabel(range)
        statusOptions.clear()
        statusOptions.add(MyCustomersFilterOption("", getString(com.obvitec.cpt.R.string.all_state)))
        accountOptions.clear()
        accountOptions.add(
            MyCustomersFilterOption("", getString(com.obvitec.cpt.R.string.account_transaction_filter_all_account))
        )
        selectedStatus = statusOptions.first()
        selectedAccount = accountOptions.first()
        tvStatus.text = selectedStatus.label
        tvAccount.text = selectedAccount.label

        // The two option requests and the first page are sent together. If an option reply later
        // drops the current selection, the label is reset but the list already loaded is not
        // reloaded.
        requestStatusOptions()
        requestAccountOptions()

        nextPageToRequest = 1
        requestPage(page = 1, append = false)
    }

    override fun initView() {
        super.initView()
        recyclerView = findViewById(R.id.rv_account_transfer_record_list)
        tvDate = findViewById(R.id.tv_account_transfer_filter_date)
        tvStatus = findViewById(R.id.tv_account_transfer_filter_status)
        tvAccount = findViewById(R.id.tv_account_transfer_filter_account)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        // Hides the empty view until the first page reply arrives, so an empty placeholder does
        // not flash before any data is loaded.
        adapter.isUseEmpty(false)

        adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // A scroll to the end while a request is pending is ignored. The adapter asks
                // again on a later scroll.
                if (isRequestInFlight) return@RequestLoadMoreListener
                requestPage(page = nextPageToRequest, append = true)
            },
            recyclerView
        )

        findViewById<View>(R.id.row_account_transfer_filter_date).setOnClickListener {
            showMyCustomersDateRange(
                initialStart = range.first.ifBlank { null },
                initialEnd = range.second.ifBlank { null },
            ) { start, end ->
                range = start to end
                tvDate.text = AccountTransactionTime.formatRangeLabel(range)
                nextPageToRequest = 1
                requestPage(page = 1, append = false)
            }
        }

        findViewById<View>(R.id.row_account_transfer_filter_status).setOnClickListener {
            val ctx = activity ?: return@setOnClickListener
            showSimpleSheet(ctx, buildStatusRows(), selectedStatus.key) { row ->
                selectedStatus = (row.payload as? MyCustomersFilterOption)
                    ?: MyCustomersFilterOption(row.selectionKey, row.label)
                tvStatus.text = selectedStatus.label
                nextPageToRequest = 1
                requestPage(page = 1, append = false)
            }
        }

        findViewById<View>(R.id.row_account_transfer_filter_account).setOnClickListener {
            val ctx = activity ?: return@setOnClickListener
            showSimpleSheet(ctx, buildAccountRows(), selectedAccount.key) { row ->
                selectedAccount = (row.payload as? MyCustomersFilterOption)
                    ?: MyCustomersFilterOption(row.selectionKey, row.label)
                tvAccount.text = selectedAccount.label
                nextPageToRequest = 1
                requestPage(page = 1, append = false)
            }
        }
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        // Load more is enabled again before page 1 is fetched, because the new results may have
        // more pages.
        adapter.setEnableLoadMore(true)
        requestPage(page = 1, append = false, finishRefresh = true)
    }

    private fun buildAccountRows(): List<SimpleSheetRow> =
        accountOptions.map { SimpleSheetRow(it.key, it.label, it) }

    private fun buildStatusRows(): List<SimpleSheetRow> =
        statusOptions.map { SimpleSheetRow(it.key, it.label, it) }

    private fun showSimpleSheet(
        context: Context,
        rows: List<SimpleSheetRow>,
        selectedKey: String,
        onSelected: (SimpleSheetRow) -> Unit,
    ) {
        // With no rows there is nothing to pick, so no sheet is shown.
        if (rows.isEmpty()) return
        val builder = XPopup.Builder(context)
        // 从底部弹出的选择面板
        val info: PopupInfo = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        val popup: BasePopupView = SimpleSheetBottomPopup(
            context = context,
            rows = rows,
            selectedKey = selectedKey,
            onRowSelected = onSelected
        )
        // The popup is built directly instead of through the builder, so the configured info must
        // be attached before show() for the bottom slide and auto-dismiss settings to apply.
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    private fun requestStatusOptions() {
        EasyHttp.get(this)
            .api(BillStatusApi().apply { setType(3) })
            .request(object : HttpCallback<HttpData<List<OptionItemEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<OptionItemEntity>>?) {
                    // A null reply or a null list is treated as an empty list, which leaves only
                    // the "all" option.
                    val items = data?.getData().orEmpty()
                    statusOptionItems.clear()
                    statusOptionItems.addAll(items)
                    // The adapter gets the same status items. notifyDataSetChanged below redraws
                    // rows that were bound before the items arrived.
                    adapter.setOptions(items)

                    statusOptions.clear()
                    statusOptions.add(MyCustomersFilterOption("", getString(com.obvitec.cpt.R.string.all_state)))
                    items.forEach { item ->
                        val k = item.value.toString()
                        val t = item.name ?: item.value.toString()
                        statusOptions.add(MyCustomersFilterOption(k, t))
                    }

                    // If the selected status key is not in the new list, the selection falls back
                    // to "all". The "all" entry's empty key always matches.
                    val stillValid = statusOptions.any { it.key == selectedStatus.key }
                    if (!stillValid) {
                        selectedStatus = statusOptions.first()
                        tvStatus.text = selectedStatus.label
                    }
                    adapter.notifyDataSetChanged()
                }
            })
    }

    private fun requestAccountOptions() {
        EasyHttp.get(this)
            .api(TransferCurrentAccountApi().apply { setType(3) })
            .request(object : HttpCallback<HttpData<List<TransferCurrentAccountEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<TransferCurrentAccountEntity>>?) {
                    accountOptions.clear()
                    accountOptions.add(
                        MyCustomersFilterOption("", getString(com.obvitec.cpt.R.string.account_transaction_filter_all_account))
                    )
                    val items = data?.getData().orEmpty()
                    items.forEach { entity ->
                        val key = entity.id.toString()
                        // A blank type name falls back to the id. With a login, the label becomes
                        // name(login), for example an id of 7, a type "Standard" and a login of
                        // 1001 give "Standard(1001)".
                        val name = entity.accountTypeName.orEmpty().ifBlank { key }
                        val login = entity.login?.toString()
                        val label = if (login.isNullOrBlank()) name else "$name($login)"
                        accountOptions.add(MyCustomersFilterOption(key, label))
                    }

                    val stillValid = accountOptions.any { it.key == selectedAccount.key }
                    if (!stillValid) {
                        selectedAccount = accountOptions.first()
                        tvAccount.text = selectedAccount.label
                    }
                }
            })
    }

    private fun requestPage(page: Int, append: Boolean, finishRefresh: Boolean = false) {
        // A load more made while another page is loading is dropped, not queued. A reload takes
        // over from the request in flight, whose late response is then ignored.
        if (isRequestInFlight && append) {
            if (finishRefresh) finishPullRefresh()
            return
        }
        isRequestInFlight = true
        // Reloads are never blocked. Each one takes a new generation, which makes any earlier
        // reply still pending stale.
        val generation = ++requestGeneration

        EasyHttp.post(this)
            .api(
                TransferHistoryApi().apply {
                    // An empty key on either selected option is sent for the "all" choice.
                    setAccountId(selectedAccount.key)
                    setUserType(USER_TYPE)
                    setFromTime(range.first)
                    setToTime(range.second)
                    setCurrent(page)
                    setSize(PAGE_SIZE)
                    setStatus(selectedStatus.key)
                }
            )
            .request(object : HttpCallback<HttpListData<BillTransferEntity>>(this) {
                override fun onSucceed(data: HttpListData<BillTransferEntity>?) {
                    // Stale replies leave the list and the in-flight flag untouched, but they
                    // still close a pull refresh they started.
                    if (generation != requestGeneration) {
                        if (finishRefresh) finishPullRefresh()
                        return
                    }
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val pageEntity = data?.getData()
                    // Null records are dropped. A missing page or a missing record list becomes an
                    // empty list.
                    val list = pageEntity?.getRecords()?.filterNotNull().orEmpty()
                    if (append) {
                        adapter.addData(list)
                    } else {
                        adapter.setNewData(list.toMutableList())
                    }

                    // Without a page entity, the current page is the one requested and the page
                    // count is 1, so the list is marked complete.
                    val currentPage = if (pageEntity != null) pageEntity.getCurrent() else page
                    val pages = if (pageEntity != null) pageEntity.getPages() else 1
                    // For example, with 3 pages, page 2 with 20 records continues to page 3, and
                    // page 3 ends the list. Any page with fewer than 20 records ends it too,
                    // whatever the page count says.
                    val completed = currentPage >= pages || list.size < PAGE_SIZE
                    if (completed) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                        nextPageToRequest = currentPage + 1
                    }

                    if (finishRefresh) {
                        finishPullRefresh()
                    }
                }

                override fun onFail(e: Exception?) {
                    if (generation != requestGeneration) {
                        if (finishRefresh) finishPullRefresh()
                        return
                    }
                    super.onFail(e)
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed load-more keeps the loaded rows and lets the adapter offer a retry.
                    // A failed reload clears the list, so the empty view is shown.
                    if (append) {
                        adapter.loadMoreFail()
                    } else {
                        adapter.setNewData(mutableListOf())
                    }
                    if (finishRefresh) {
                        finishPullRefresh()
                    }
                }
            })
    }
}

/*
 * Shows a paged list of customer transfer records, filtered by date range, status and optional
 * to/from accounts, and reloads from page 1 whenever a filter changes. initView binds the views
 * and seeds the "all status" row and label; initData depends on that having run, since it reads
 * tvDate and the lateinit selectedStatusLabel. initData then resets the filters and fetches the
 * status options and the first page. Every list load goes through requestPage, where an in-flight
 * flag and a generation counter keep load-more, pull-to-refresh and superseded responses from
 * overwriting one another.
 */
package com.obvitec.cpt.ui.parentcenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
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
import com.obvitec.cpt.http.cptapi.BillStatusApi
import com.obvitec.cpt.http.cptapi.TransferHistoryApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class ParentCenterMyCustomersTransferListFragment : BaseSmartRefreshFragment(),
    SmartRefreshChild,
    MySubAgentsHostFilterable,
    MyCustomersHostFilterable {

    override fun useChildFragmentContainer(): Boolean = false

    /**
     * The popup starts from the current to/from accounts. On confirm it stores both, re-enables
     * load-more, which an earlier last page may have ended, and reloads page 1.
     */
    private fun openTransferAccountFilterPopup() {
        showMyCustomersTransferAccountFilter(filterToAccount, filterFromAccount) { to, from ->
            filterToAccount = to
            filterFromAccount = from
            nextPageToRequest = 1
            adapter.setEnableLoadMore(true)
            requestPage(1, append = false)
        }
    }

    companion object {
        private const val ARG_USER_TYPE = "arg_user_type"
        private const val DEFAULT_USER_TYPE = 1
        private const val PAGE_SIZE = 20

        /**
         * The user type travels in the arguments bundle, and initData reads it back with 1 as the
         * default.
         */
        fun newInstance(userType: Int): ParentCenterMyCustomersTransferListFragment {
            return ParentCenterMyCustomersTransferListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_TYPE, userType)
                }
            }
        }
    }

    private val adapter = MyCustomerTransferAdapter(this)
    /**
     * This same list object is handed to the status sheet and is rebuilt by requestStatusOptions,
     * so its first row is the empty-key "all status" entry.
     */
    private val statusRows = mutableListOf<SimpleSheetRow>()

    private lateinit var rv: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView
    private lateinit var ivFiltter: ImageView

    /**
     * 1 is sent to the transfer API as user type 4 and any other value as 3.
     */
    private var customerType: Int = DEFAULT_USER_TYPE
    private var range: Pair<String, String> = ParentCenterMyCustomersTime.getDefaultRange()
    /**
     * The empty key selects the "all status" row.
     */
    private var selectedStatusKey: String = ""
    /**
     * Assigned in initView, so reading it before initView runs throws.
     */
    private lateinit var selectedStatusLabel: String

    /**
     * Both stay empty until the account filter popup sets them, and each page request sends them
     * unchanged.
     */
    private var filterToAccount: String = ""
    private var filterFromAccount: String = ""

    /**
     * The page that load-more asks for; it advances only after a successful response that reports
     * more pages.
     */
    private var nextPageToRequest: Int = 1
    /**
     * True from sending a request until the current generation's response arrives; while true,
     * load-more requests are skipped.
     */
    private var isRequestInFlight: Boolean = false
    /**
     * Incremented for each request, so callbacks that captured an older value know a newer request
     * has replaced them.
     */
    private var requestGeneration: Int = 0

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_my_customers_list_content

    override fun initData() {
        // Without arguments the default user type 1 is used.
        customerType = arguments?.getInt(ARG_USER_TYPE, DEFAULT_USER_TYPE) ?: DEFAULT_USER_TYPE
        filterToAccount = ""
        filterFromAccount = ""
        range = ParentCenterMyCustomersTime.getDefaultRange()
        tvDate.setMyCustomersDateFilterLabel(range)
        tvStatus.text = selectedStatusLabel
        // The status options load alongside the first page, and their arrival only updates the
        // status label without reloading the list.
        requestStatusOptions()
        nextPageToRequest = 1
        requestPage(1, append = false)
    }

    override fun initView() {
        super.initView()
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
        ivFiltter=findViewById(R.id.ivFiltter)

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        adapter.isUseEmpty(true)
        adapter.setOnLoadMoreListener(
            object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // When a request is still running the load-more trigger is ignored, and the
                    // adapter may fire it again later.
                    if (!isRequestInFlight) {
                        requestPage(nextPageToRequest, append = true)
                    }
                }
            },
            rv
        )

        // The extra filter row is not used by this list.
        findViewById<View>(R.id.row_my_customers_filter_extra).visibility =
            View.GONE

        findViewById<View>(R.id.row_my_customers_filter_date).setOnClickListener {
            showMyCustomersDateRange(
                initialStart = range.first.takeIf { it.isNotBlank() },
                initialEnd = range.second.takeIf { it.isNotBlank() },
                onSelected = { start, end ->
                    range = start to end
                    tvDate.setMyCustomersDateFilterLabel(range)
                    nextPageToRequest = 1
                    requestPage(1, append = false)
                }
            )
        }

        findViewById<View>(R.id.row_my_customers_filter_status).setOnClickListener {
            showStatusSheet()
        }
        // Inside these two activities the funnel icon is hidden, and the account filter is reached
        // through openFilterFromHost instead.
        if (activity is ParentCenterMySubAgentsActivity ||activity is ParentCenterMyCustomersActivity) {
            ivFiltter.visibility=View.GONE
        }else{
            ivFiltter.setOnClickListener { openTransferAccountFilterPopup() }
        }

    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        // pullRefresh is passed along so that each exit from requestPage finishes the refresh
        // indicator.
        requestPage(1, append = false, pullRefresh = true)
    }

    override fun openFilterFromHost() {
        openTransferAccountFilterPopup()
    }

    private fun requestPage(page: Int, append: Boolean, pullRefresh: Boolean = false) {
        // A load-more call made while a request runs returns without requesting. A first-page
        // request supersedes the running one, whose response is then ignored.
        if (isRequestInFlight && append) {
            if (pullRefresh) {
                finishPullRefresh()
            }
            return
        }
        // The callbacks compare this captured value with the counter to spot responses that have
        // been superseded.
        val generation = ++requestGeneration
        isRequestInFlight = true
        EasyHttp.post(this)
            .api(TransferHistoryApi().apply {
                setCurrent(page)
                setSize(PAGE_SIZE)
                setUserType(if (customerType == 1) 4 else 3)
                setFromTime(range.first)
                setToTime(range.second)
                setStatus(selectedStatusKey)
                setToAccount(filterToAccount)
                setFromAccount(filterFromAccount)
                setOrderType("")
            })
            .request(object : HttpCallback<HttpListData<BillTransferEntity>>(this) {
                override fun onSucceed(data: HttpListData<BillTransferEntity>?) {
                    // A stale response leaves isRequestInFlight alone, because the newer request
                    // owns it.
                    if (generation != requestGeneration) {
                        if (pullRefresh) {
                            finishPullRefresh()
                        }
                        return
                    }
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val bill = data?.data
                    // Null records are dropped and a missing body gives an empty list, which
                    // clears the list on a first-page load.
                    val list = bill?.records?.filterNotNull().orEmpty()
                    if (append) {
                        adapter.addData(list)
                    } else {
                        adapter.setNewData(list.toMutableList())
                    }
                    // Example: current 2, pages 5 and 20 rows gives hasMore, so the next page is
                    // 3; only 12 rows ends paging even though pages says 5. A missing current
                    // falls back to the requested page and missing pages to 1, which ends paging.
                    val currentPage = bill?.current ?: page
                    val hasMore = currentPage < (bill?.pages ?: 1) && list.size >= PAGE_SIZE
                    if (hasMore) {
                        adapter.loadMoreComplete()
                        nextPageToRequest = currentPage + 1
                    } else {
                        adapter.loadMoreEnd()
                    }
                    if (pullRefresh) {
                        finishPullRefresh()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // Stale failures are ignored in the same way as stale successes.
                    if (generation != requestGeneration) {
                        if (pullRefresh) {
                            finishPullRefresh()
                        }
                        return
                    }
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed append marks load-more as failed and leaves nextPageToRequest as it
                    // is, so a retry asks for the same page; a failed first page empties the list
                    // so the empty view shows.
                    if (append) {
                        adapter.loadMoreFail()
                    } else {
                        adapter.setNewData(arrayListOf())
                    }
                    if (pullRefresh) {
                        finishPullRefresh()
                    }
                }
            })
    }

    /**
     * The status options come from type 3. The rows are rebuilt each time, and the current
     * selection survives only if its key is still offered.
     */
    private fun requestStatusOptions() {
        EasyHttp.get(this)
            .api(BillStatusApi().apply { setType(3) })
            .request(object : HttpCallback<HttpData<List<OptionItemEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<OptionItemEntity>>?) {
                    statusRows.clear()
                    statusRows.add(
                        SimpleSheetRow(
                            selectionKey = "",
                            label = getString(R.string.parent_center_my_customers_filter_all_status)
                        )
                    )
                    data?.data.orEmpty().forEach { item ->
                        val value = item.value.toString()
                        statusRows.add(
                            SimpleSheetRow(
                                selectionKey = value,
                                label = item.name ?: value,
                                payload = item
                            )
                        )
                    }
                    val matched = statusRows.firstOrNull { it.selectionKey == selectedStatusKey }
                    // If the selected key is no longer offered, the filter falls back to the first
                    // row, which is the "all status" entry.
                    if (matched == null) {
                        selectedStatusKey = ""
                        selectedStatusLabel = statusRows.firstOrNull()?.label.orEmpty()
                    } else {
                        selectedStatusLabel = matched.label
                    }
                    tvStatus.text = selectedStatusLabel
                }
            })
    }

    private fun showStatusSheet() {
        // Without an attached activity no sheet is shown.
        val ctx = activity ?: return
        XPopup.Builder(ctx)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .autoDismiss(true)
            .autoOpenSoftInput(false)
            .isDestroyOnDismiss(false)
            .moveUpToKeyboard(false)
            .enableDrag(true)
            .asCustom(
                SimpleSheetBottomPopup(
                    ctx,
                    statusRows,
                    selectedStatusKey
                ) { row ->
                    selectedStatusKey = row.selectionKey
                    // Picking a row stores its key and label, re-enables load-more and reloads
                    // from page 1.
                    selectedStatusLabel = row.label
                    tvStatus.text = selectedStatusLabel
                    nextPageToRequest = 1
                    adapter.setEnableLoadMore(true)
                    requestPage(1, append = false)
                }
            )
            .show()
    }
}

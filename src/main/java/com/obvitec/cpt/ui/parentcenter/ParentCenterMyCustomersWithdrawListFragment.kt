/*
 * Shows a paged withdrawal history list, a total withdrawn amount, and filters for date range,
 * status, business type and account. initView wires the views and click handlers, and initData
 * resets the filters to a 30-day range, loads the status and business-type options, and requests
 * page 1. Every filter change and every pull refresh calls requestPage(1, false), which posts
 * WithdrawHistoryApi with whatever filter fields are current at that moment, so a callback must
 * store its selection before calling it. Load-more requests nextPageToRequest with append set.
 * isRequestInFlight and requestGeneration are shared by all list requests, so only the newest
 * response changes the list.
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
import com.obvitec.cpt.entity.BillWithdrawListData
import com.obvitec.cpt.entity.OptionItemEntity
import com.obvitec.cpt.http.cptapi.AccountUserBusinessTypeApi
import com.obvitec.cpt.http.cptapi.BillStatusApi
import com.obvitec.cpt.http.cptapi.WithdrawHistoryApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.util.Locale

/**
 * 我的客户 — 提现记录列表 + 筛选（日期 / 状态 / 业务类型 / 账户）。
 * 布局：`R.layout.cpt_fragment_my_customers_list_content`。
 */
class ParentCenterMyCustomersWithdrawListFragment : BaseSmartRefreshFragment(),
    SmartRefreshChild,
    MyCustomersHostFilterable {

    /**
     * Read from the arguments in initData and sent as the user type of every list request.
     */
    private var userType: Int = DEFAULT_USER_TYPE
    /** 账户筛选：对应接口 `account` */
    private var filterAccount: String = ""
    /**
     * Set together with filterAccount by the account filter popup, and cleared together with it in
     * initData.
     */
    private var filterAccountIdPath: String = ""

    private lateinit var rv: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvExtra: TextView
    /**
     * Shown only when the host is not ParentCenterMyCustomersActivity and the user type argument
     * equals USER_TYPE_SHOW_FILTER.
     */
    private lateinit var ivFiltter: ImageView
    private lateinit var tvTotalWithdrawValue: TextView

    private val adapter = MyCustomerWithdrawAdapter(this)
    /**
     * Start and end strings sent as fromTime and toTime. Begins as the last 30 days and is reset
     * to that in initData.
     */
    private var range: Pair<String, String> = ParentCenterMyCustomersTime.getRangeForDays(30)
    /**
     * The first row always has an empty key and stands for all statuses. The rest is rebuilt when
     * the options arrive.
     */
    private val statusRows = ArrayList<SimpleSheetRow>()
    private val businessTypeRows = ArrayList<SimpleSheetRow>()
    /**
     * Sent as the status and businessType of each list request. The empty key matches the leading
     * "all" row of each sheet.
     */
    private var selectedStatusKey = ""
    private var selectedBusinessTypeKey = ""
    private var selectedStatusLabel: String = ""
    private var selectedBusinessTypeLabel: String = ""

    override fun getContentLayoutId(): Int =
        R.layout.cpt_fragment_my_customers_list_content

    override fun useChildFragmentContainer(): Boolean = false

    override fun initView() {
        super.initView()
        // The "all" rows are seeded before any network call, so each sheet has a row even if its
        // option request fails or has not returned yet.
        statusRows.add(SimpleSheetRow("", getString(R.string.parent_center_my_customers_filter_all_status)))
        businessTypeRows.add(SimpleSheetRow("", getString(R.string.parent_center_order_record_business_type)))
        selectedStatusLabel = getString(R.string.parent_center_my_customers_filter_all_status)
        selectedBusinessTypeLabel = getString(R.string.parent_center_order_record_business_type)
        rv = findViewById(R.id.rv_my_customers_list)
        tvDate = findViewById(R.id.tv_my_customers_filter_date)
        tvStatus = findViewById(R.id.tv_my_customers_filter_status)
        tvExtra = findViewById(R.id.tv_my_customers_filter_extra)
        ivFiltter = findViewById(R.id.ivFiltter)
        tvTotalWithdrawValue = findViewById(R.id.tv_total_withdraw_value)
        // The total row stays hidden unless it is made visible here.
        findViewById<View>(R.id.ll_my_customers_total_row).visibility = View.VISIBLE
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        // The empty view is registered but kept off until the first response, so it does not flash
        // before the data loads.
        adapter.isUseEmpty(false)
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Requests nextPageToRequest, which advances only after a successful full page. While
            // another list request runs, load-more is dropped.
            if (!isRequestInFlight) requestPage(nextPageToRequest, append = true)
        }, rv)
        findViewById<View>(R.id.row_my_customers_filter_extra).visibility = View.VISIBLE
        tvExtra.setText(R.string.parent_center_my_customers_filter_business_type)
        findViewById<View>(R.id.row_my_customers_filter_date).setOnClickListener {
            // Blank parts of the range become null, so the date picker opens with no preset for
            // them.
            val cf = range.first.ifBlank { null }
            val ct = range.second.ifBlank { null }
            showMyCustomersDateRange(initialStart = cf, initialEnd = ct) { f, t ->
                range = f to t
                tvDate.setMyCustomersDateFilterLabel(range)
                // A new date range always restarts the list from page 1 and replaces it.
                nextPageToRequest = 1
                requestPage(1, false)
            }
        }
        findViewById<View>(R.id.row_my_customers_filter_status).setOnClickListener {
            showStatusSheet()
        }
        findViewById<View>(R.id.row_my_customers_filter_extra).setOnClickListener {
            showBusinessTypeSheet()
        }
        // In ParentCenterMyCustomersActivity the icon is hidden, and the popup is reached only
        // through openFilterFromHost.
        val hostIsCustomersActivity = activity is ParentCenterMyCustomersActivity
        if (hostIsCustomersActivity) {
            ivFiltter.visibility = View.GONE
        } else {
            ivFiltter.setOnClickListener { openWithdrawAccountFilterPopup() }
            // Visibility is computed here from the arguments and computed again in initData from
            // the stored userType.
            val ut = arguments?.getInt(ARG_USER_TYPE, DEFAULT_USER_TYPE) ?: DEFAULT_USER_TYPE
            ivFiltter.visibility = if (ut == USER_TYPE_SHOW_FILTER) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        userType = arguments?.getInt(ARG_USER_TYPE, DEFAULT_USER_TYPE) ?: DEFAULT_USER_TYPE
        val hostIsCustomersActivity = activity is ParentCenterMyCustomersActivity
        if (!hostIsCustomersActivity) {
            ivFiltter.visibility = if (userType == USER_TYPE_SHOW_FILTER) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Each initData run clears the account filter and the date range. The status and
        // business-type keys are kept, and only their labels are applied again.
        filterAccount = ""
        filterAccountIdPath = ""
        range = ParentCenterMyCustomersTime.getRangeForDays(30)
        tvDate.setMyCustomersDateFilterLabel(range)
        tvStatus.text = selectedStatusLabel
        tvExtra.text = selectedBusinessTypeLabel
        // Both option requests run beside the page-1 request. Their callbacks change only the
        // sheet rows and labels, never the list.
        requestStatusOptions()
        requestBusinessTypeOptions()
        nextPageToRequest = 1
        requestPage(1, false)
    }

    private var nextPageToRequest: Int = 1

    /**
     * A null total shows "--". Otherwise it uses two decimals with Locale.US, so the decimal mark
     * is always '.', for example 1234.5 becomes "1234.50".
     */
    private fun bindTotalWithdraw(data: BillWithdrawListData?) {
        val total = data?.totalAmountUsd
        tvTotalWithdrawValue.text = if (total == null) {
            "--"
        } else {
            String.format(Locale.US, "%.2f", total)
        }
    }

    private fun openWithdrawAccountFilterPopup() {
        // Passes the current account values so the popup can preselect them. The callback stores
        // both values and restarts at page 1.
        showMyCustomersWithdrawAccountFilter(
            filterAccount,
            filterAccountIdPath
        ) { account, accountIdPath ->
            filterAccount = account
            filterAccountIdPath = accountIdPath
            nextPageToRequest = 1
            // Load-more is turned back on, since a previous loadMoreEnd may have turned it off.
            adapter.setEnableLoadMore(true)
            requestPage(1, false)
        }
    }

    private fun requestStatusOptions() {
        EasyHttp.get(this)
            .api(BillStatusApi().apply { setType(4) })
            .request(object : HttpCallback<HttpData<List<OptionItemEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<OptionItemEntity>>?) {
                    // Rebuilds the rows: the leading "all" row, then one row per option, keyed by
                    // its value as a string and labelled by its name, or by the key when the name
                    // is null.
                    statusRows.clear()
                    statusRows.add(
                        SimpleSheetRow("", getString(R.string.parent_center_my_customers_filter_all_status))
                    )
                    (data?.data ?: emptyList()).forEach { st ->
                        val key = st.value.toString()
                        statusRows.add(SimpleSheetRow(key, st.name ?: key, st))
                    }
                    // If the previous selection is gone from the new options, the selection falls
                    // back to the "all" row. For example, a selected key "3" with returned values
                    // 1 and 2 resets the key to empty. The list is not requested again.
                    val match = statusRows.find { it.selectionKey == selectedStatusKey }
                    if (match == null) {
                        selectedStatusKey = ""
                        selectedStatusLabel = statusRows.firstOrNull()?.label ?: ""
                    } else {
                        selectedStatusLabel = match.label
                    }
                    tvStatus.text = selectedStatusLabel
                }
            })
    }

    private fun requestBusinessTypeOptions() {
        EasyHttp.get(this)
            .api(AccountUserBusinessTypeApi())
            .request(object : HttpCallback<HttpData<List<AccountUserBusinessTypeApi.Bean>>>(this) {
                override fun onSucceed(data: HttpData<List<AccountUserBusinessTypeApi.Bean>>?) {
                    businessTypeRows.clear()
                    businessTypeRows.add(
                        SimpleSheetRow("", getString(R.string.parent_center_my_customers_filter_business_type))
                    )
                    (data?.data ?: emptyList()).forEach { bean ->
                        val key = bean.businessType?.trim() ?: ""
                        val label = bean.businessTypeDesc?.trim() ?: ""
                        // Entries whose type or description is blank after trimming are skipped.
                        if (key.isNotEmpty() && label.isNotEmpty()) {
                            businessTypeRows.add(
                                SimpleSheetRow(
                                    selectionKey = key,
                                    label = label,
                                    payload = bean
                                )
                            )
                        }
                    }
                    // Applies the same fallback to the "all" row as for status when the selected
                    // business type is no longer offered.
                    val match = businessTypeRows.find { it.selectionKey == selectedBusinessTypeKey }
                    if (match == null) {
                        selectedBusinessTypeKey = ""
                        selectedBusinessTypeLabel = businessTypeRows.firstOrNull()?.label ?: ""
                    } else {
                        selectedBusinessTypeLabel = match.label
                    }
                    tvExtra.text = selectedBusinessTypeLabel
                }
            })
    }

    /**
     * Set when a list request starts. Cleared only by the response, success or failure, of the
     * newest generation.
     */
    private var isRequestInFlight = false

    /** Only the response of the latest list request is bound. */
    private var requestGeneration = 0

    private fun requestPage(page: Int, append: Boolean, finishPullRefresh: Boolean = false) {
        // A load-more while another list request runs is dropped rather than queued. A page-1
        // request, from a filter change or refresh, replaces the running one, whose response is
        // then ignored. A pull refresh still closes its indicator so it does not keep spinning.
        if (isRequestInFlight && append) {
            if (finishPullRefresh) finishPullRefresh()
            return
        }
        isRequestInFlight = true
        // Each request captures its own generation. If request A gets 1 and a filter change starts
        // B with 2, A's response sees 1 != 2 and is ignored, and the in-flight flag stays set
        // until B answers.
        val generation = ++requestGeneration
        EasyHttp.post(this)
            .api(
                WithdrawHistoryApi().apply {
                    setCurrent(page)
                    setSize(PAGE_SIZE)
                    setUserType(userType)
                    setFromTime(range.first)
                    setToTime(range.second)
                    setStatus(selectedStatusKey)
                    setBusinessType(selectedBusinessTypeKey)
                    setAccount(filterAccount)
                    setAccountIdPath(filterAccountIdPath)
                    // The order type is always sent empty.
                    setOrderType("")
                }
            )
            .request(object : HttpCallback<HttpData<BillWithdrawListData>>(this) {
                override fun onSucceed(data: HttpData<BillWithdrawListData>?) {
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) finishPullRefresh()
                        return
                    }
                    // From the first bound response on, an empty result shows the empty view.
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val wrap = data?.data
                    bindTotalWithdraw(wrap)
                    // Null records are dropped, and a missing records list becomes empty.
                    val list = wrap?.records?.filterNotNull().orEmpty()
                    if (append) adapter.addData(list) else adapter.setNewData(list.toMutableList())
                    // If the server leaves out the page fields, the requested page is used and a
                    // single page is assumed.
                    val cur = wrap?.current ?: page
                    val pages = wrap?.pages ?: 1
                    // More is offered only when the server reports further pages and this page was
                    // full. For example, cur=2, pages=5 and 20 rows set the next page to 3, but 12
                    // rows end loading even though pages says more.
                    if (cur < pages && list.size >= PAGE_SIZE) {
                        adapter.loadMoreComplete()
                        nextPageToRequest = cur + 1
                    } else {
                        adapter.loadMoreEnd()
                    }
                    if (finishPullRefresh) finishPullRefresh()
                }

                override fun onFail(e: Exception?) {
                    // The callback's default failure handling runs first, even for a stale
                    // generation.
                    super.onFail(e)
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) finishPullRefresh()
                        return
                    }
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed append keeps the rows shown and lets the user retry the load-more.
                    // A failed page-1 request clears the list and shows "--" as the total.
                    if (append) {
                        adapter.loadMoreFail()
                    } else {
                        adapter.setNewData(ArrayList())
                        bindTotalWithdraw(null)
                    }
                    if (finishPullRefresh) finishPullRefresh()
                }
            })
    }

    private fun showStatusSheet() {
        // Without an attached activity no sheet is shown.
        val act = activity ?: return
        XPopup.Builder(act)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .isDarkTheme(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                SimpleSheetBottomPopup(
                    act,
                    statusRows,
                    selectedStatusKey
                ) { row ->
                    selectedStatusKey = row.selectionKey
                    // The chosen row's key and label become the filter, and the list restarts from
                    // page 1 with load-more enabled.
                    selectedStatusLabel = row.label
                    tvStatus.text = selectedStatusLabel
                    nextPageToRequest = 1
                    adapter.setEnableLoadMore(true)
                    requestPage(1, false)
                }
            )
            .show()
    }

    private fun showBusinessTypeSheet() {
        val act = activity ?: return
        XPopup.Builder(act)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .isDarkTheme(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                SimpleSheetBottomPopup(
                    act,
                    businessTypeRows,
                    selectedBusinessTypeKey
                ) { row ->
                    selectedBusinessTypeKey = row.selectionKey
                    // Same flow as the status sheet, applied to the business-type key and label.
                    selectedBusinessTypeLabel = row.label
                    tvExtra.text = selectedBusinessTypeLabel
                    nextPageToRequest = 1
                    adapter.setEnableLoadMore(true)
                    requestPage(1, false)
                }
            )
            .show()
    }

    /**
     * Restarts at page 1. finishPullRefresh is passed so the refresh indicator closes on success,
     * on failure and on a stale response.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        requestPage(1, append = false, finishPullRefresh = true)
    }

    /**
     * Lets the host open the account filter, which it must do when the icon is hidden.
     */
    override fun openFilterFromHost() =
        openWithdrawAccountFilterPopup()

    companion object {

        // Serves both as the requested page size and as the threshold for a full page in the
        // load-more check.
        private const val PAGE_SIZE = 20
        private const val ARG_USER_TYPE = "arg_user_type"
        /** 未传入参数时的默认用户类型。 */
        private const val DEFAULT_USER_TYPE = 1
        /** 传入该值且宿主不是 ParentCenterMyCustomersActivity 时显示账户筛选按钮。 */
        private const val USER_TYPE_SHOW_FILTER = 2

        // The user type goes into the arguments, which initView and initData read back.
        fun newInstance(userType: Int): ParentCenterMyCustomersWithdrawListFragment {
            return ParentCenterMyCustomersWithdrawListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_TYPE, userType)
                }
            }
        }
    }
}

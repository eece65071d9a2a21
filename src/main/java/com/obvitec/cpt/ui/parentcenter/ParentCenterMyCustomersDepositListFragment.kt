/*
 * Shows a paged list of customer recharge orders from RechargeHistoryApi, filtered by date range,
 * status, business type and account, with a formatted total amount beneath the list. initView
 * binds the views, seeds each filter sheet with a blank-key "all" row and wires every filter so
 * that a change resets to page 1 and reloads. initData reads the labels and views set there,
 * resets the date range and account filter, fetches status and business-type options, and loads
 * page 1. Every load goes through requestPage, which builds the query from the current filter
 * fields and uses an in-flight flag and a generation counter so overlapping responses cannot mix.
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
import com.obvitec.cpt.entity.BillRechargeListData
import com.obvitec.cpt.entity.OptionItemEntity
import com.obvitec.cpt.http.cptapi.AccountUserBusinessTypeApi
import com.obvitec.cpt.http.cptapi.BillStatusApi
import com.obvitec.cpt.http.cptapi.RechargeHistoryApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.util.Locale

/**
 * 我的客户 - 充值列表 Fragment。
 *
 * 通过 [arguments] 传 userType，使用充值订单接口 [RechargeHistoryApi]。
 */
class ParentCenterMyCustomersDepositListFragment : BaseSmartRefreshFragment(), SmartRefreshChild, MyCustomersHostFilterable {

    companion object {
        private const val ARG_USER_TYPE = "arg_user_type"
        private const val DEFAULT_USER_TYPE = 1
        private const val PAGE_SIZE = 20

        /**
         * Puts userType into the fragment arguments, so the value is there again if the system
         * recreates the fragment; initData falls back to DEFAULT_USER_TYPE when the key is absent.
         */
        fun newInstance(userType: Int): ParentCenterMyCustomersDepositListFragment =
            ParentCenterMyCustomersDepositListFragment().apply {
                arguments = Bundle().apply { putInt(ARG_USER_TYPE, userType) }
            }
    }

    private val adapter = MyCustomerDepositAdapter(this)
    /**
     * Page number the next load-more asks for. Fresh loads reset it to 1, and only a response that
     * has a further page advances it.
     */
    private var nextPageToRequest: Int = 1
    /**
     * Set by every request and cleared only by the response of the newest generation, so a
     * load-more is refused until that response arrives.
     */
    private var isRequestInFlight: Boolean = false
    /**
     * Incremented once per request. A response whose captured value no longer matches belongs to a
     * superseded request, and its data is discarded.
     */
    private var requestGeneration: Int = 0

    // 列表筛选条件
    private var range: Pair<String, String> = ParentCenterMyCustomersTime.getRangeForDays(30)
    /**
     * Both account filters start blank and are sent as they are. The account popup sets them
     * together and initData clears them.
     */
    private var filterAccount: String = ""
    private var filterAccountIdPath: String = ""
    /**
     * Row lists backing the two bottom sheets. Index 0 is always a blank-key "all" row, so
     * selecting it sends an empty status or business type.
     */
    private val statusRows = mutableListOf<SimpleSheetRow>()
    private val businessTypeRows = mutableListOf<SimpleSheetRow>()
    /**
     * A blank key means "no filter". Unlike the account filter and the date range, initData does
     * not reset these two keys.
     */
    private var selectedStatusKey: String = ""
    private var selectedBusinessTypeKey: String = ""
    /**
     * lateinit: initView assigns these two labels. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedStatusLabel: String
    private lateinit var selectedBusinessTypeLabel: String

    /** rv / tvDate / tvStatus / tvExtra / tvTotalDepositValue 在 [initView] 内赋值 */
    private lateinit var rv: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvExtra: TextView
    private lateinit var ivFiltter: ImageView
    private lateinit var tvTotalDepositValue: TextView
    private var userType: Int = DEFAULT_USER_TYPE

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_my_customers_list_content

    /**
     * Must run after initView, because it writes to tvDate, tvStatus and tvExtra and reads the
     * lateinit labels.
     */
    override fun initData() {
        userType = arguments?.getInt(ARG_USER_TYPE, DEFAULT_USER_TYPE) ?: DEFAULT_USER_TYPE
        // 每次「进入」展示时重置默认：只按时间看，不按客户/账号过滤
        filterAccount = ""
        filterAccountIdPath = ""
        range = ParentCenterMyCustomersTime.getRangeForDays(30)
        tvDate.setMyCustomersDateFilterLabel(range)
        tvStatus.setText(selectedStatusLabel)
        tvExtra.setText(selectedBusinessTypeLabel)
        // Both option requests run alongside the first page load. When they finish, they only
        // rebuild the sheet rows and labels and start no reload.
        requestStatusOptions()
        requestBusinessTypeOptions()
        nextPageToRequest = 1
        requestPage(pageToRequest = nextPageToRequest, append = false)
    }

    /**
     * Fills the sheet lists and labels before any click handler can open a sheet. This keeps the
     * status and business-type lists from ever being empty.
     */
    override fun initView() {
        super.initView()
        statusRows.add(SimpleSheetRow("", getString(R.string.parent_center_my_customers_filter_all_status)))
        businessTypeRows.add(
            SimpleSheetRow(
                "",
                getString(R.string.parent_center_order_record_business_type)
            )
        )
        selectedStatusLabel = getString(R.string.parent_center_my_customers_filter_all_status)
        selectedBusinessTypeLabel = getString(R.string.parent_center_order_record_business_type)

        rv = findViewById(R.id.rv_my_customers_list)
        tvDate = findViewById(R.id.tv_my_customers_filter_date)
        tvStatus = findViewById(R.id.tv_my_customers_filter_status)
        tvExtra = findViewById(R.id.tv_my_customers_filter_extra)
        ivFiltter = findViewById(R.id.ivFiltter)
        tvTotalDepositValue = findViewById(R.id.tv_total_withdraw_value)
        // 与取款页复用底部汇总栏；仅列标题为存款向（避免误显「总取款金额」）
        findViewById<View>(R.id.ll_my_customers_total_row).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_order_record_total_profit_label)
            .setText(R.string.parent_center_deposit_amount_usd_total)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        // Keeps the empty view hidden until a response for the current generation arrives, so an
        // empty list is not shown as "no data" while the first page is loading.
        adapter.isUseEmpty(false)
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Checked here as well as inside requestPage. This avoids starting a second page while
            // one is already loading.
            if (isRequestInFlight) return@RequestLoadMoreListener
            requestPage(pageToRequest = nextPageToRequest, append = true)
        }, rv)

        // 显示「业务类型」筛选行；时间范围默认查询 30 天内，状态筛选可缩小范围
        findViewById<View>(R.id.row_my_customers_filter_extra).visibility = View.VISIBLE
        tvExtra.setText(R.string.parent_center_my_customers_filter_business_type)

        findViewById<View>(R.id.row_my_customers_filter_date).setOnClickListener {
            // A blank bound is passed as null, so the picker opens with no preset for that side.
            showMyCustomersDateRange(
                initialStart = range.first.ifBlank { null },
                initialEnd = range.second.ifBlank { null },
            ) { start, end ->
                range = start to end
                tvDate.setMyCustomersDateFilterLabel(range)
                nextPageToRequest = 1
                requestPage(pageToRequest = nextPageToRequest, append = false)
            }
        }
        findViewById<View>(R.id.row_my_customers_filter_status).setOnClickListener {
            showStatusSheet()
        }
        findViewById<View>(R.id.row_my_customers_filter_extra).setOnClickListener {
            showBusinessTypeSheet()
        }

        // 我的客户 -> 判断是哪个宿主，决定是否显示右上角筛选，以及点击后如何触发筛选
        val host = activity
        // Inside ParentCenterMyCustomersActivity the top-right filter icon is hidden. Under any
        // other host, tapping it opens the same account popup that openFilterFromHost opens.
        when (host) {
            is ParentCenterMyCustomersActivity -> {
                ivFiltter.visibility = View.GONE
            }
            else -> {
                ivFiltter.setOnClickListener {
                    openDepositAccountFilterPopup()
                }
            }
        }
    }

    /**
     * Turns load-more back on before reloading page 1. stopRefreshAfterLoad makes every path of
     * requestPage end the refresh indicator.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        requestPage(pageToRequest = nextPageToRequest, append = false, stopRefreshAfterLoad = true)
    }

    override fun useChildFragmentContainer(): Boolean = false

    /**
     * Uses Locale.US so the decimal separator is always a dot. For example, 1234.5 shows as
     * "1234.50". A missing payload or amount shows "--".
     */
    private fun bindTotalDeposit(data: BillRechargeListData?) {
        val amount = data?.totalDepositActualAmount
        val text = amount?.let { String.format(Locale.US, "%.2f", it) } ?: "--"
        tvTotalDepositValue.text = text
    }

    /**
     * 由宿主调用，触发「账号过滤」。
     */
    override fun openFilterFromHost() {
        openDepositAccountFilterPopup()
    }

    /**
     * The popup starts from the current account values. On confirm it stores both values,
     * re-enables load-more and reloads page 1.
     */
    private fun openDepositAccountFilterPopup() {
        showMyCustomersDepositAccountFilter(filterAccount, filterAccountIdPath) { line, typesParam ->
            filterAccount = line
            filterAccountIdPath = typesParam
            nextPageToRequest = 1
            adapter.setEnableLoadMore(true)
            requestPage(pageToRequest = nextPageToRequest, append = false)
        }
    }

    /**
     * Fetches status options with type 1. A call that does not succeed leaves the current rows and
     * selection unchanged.
     */
    private fun requestStatusOptions() {
        EasyHttp.get(this)
            .api(BillStatusApi().apply { setType(1) })
            .request(object : HttpCallback<HttpData<List<OptionItemEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<OptionItemEntity>>?) {
                    val list = data?.data ?: emptyList()
                    statusRows.clear()
                    statusRows.add(SimpleSheetRow("", getString(R.string.parent_center_my_customers_filter_all_status)))
                    // The row key is the option value as text, and the label falls back to that
                    // text when the name is null.
                    for (it in list) {
                        val v = it.value.toString()
                        statusRows.add(SimpleSheetRow(v, it.name ?: v, it))
                    }
                    // Keeps the current selection if its key is still offered. Otherwise it falls
                    // back to the "all" row. For example, if "3" was selected and the server no
                    // longer returns 3, the key becomes "" and the label becomes the "all" text.
                    val selected = statusRows.firstOrNull { it.selectionKey == selectedStatusKey }
                    if (selected == null) {
                        selectedStatusKey = ""
                        selectedStatusLabel = statusRows.firstOrNull()?.label ?: ""
                    } else {
                        selectedStatusLabel = selected.label
                    }
                    tvStatus.text = selectedStatusLabel
                }
            })
    }

    /**
     * Rebuilds the business-type rows the same way as the status rows. Here the "all" row uses the
     * business-type filter string as its label.
     */
    private fun requestBusinessTypeOptions() {
        EasyHttp.get(this)
            .api(AccountUserBusinessTypeApi())
            .request(object : HttpCallback<HttpData<List<AccountUserBusinessTypeApi.Bean>>>(this) {
                override fun onSucceed(data: HttpData<List<AccountUserBusinessTypeApi.Bean>>?) {
                    val list = data?.data ?: emptyList()
                    businessTypeRows.clear()
                    businessTypeRows.add(
                        SimpleSheetRow(
                            "",
                            getString(R.string.parent_center_my_customers_filter_business_type)
                        )
                    )
                    for (it in list) {
                        val value = it.businessType?.trim().orEmpty()
                        val label = it.businessTypeDesc?.trim().orEmpty()
                        // Entries whose type or description is blank after trimming are skipped. A
                        // row with an empty key would look the same as the "all" row.
                        if (value.isNotEmpty() && label.isNotEmpty()) {
                            businessTypeRows.add(SimpleSheetRow(value, label, it))
                        }
                    }
                    val selected = businessTypeRows.firstOrNull { it.selectionKey == selectedBusinessTypeKey }
                    if (selected == null) {
                        selectedBusinessTypeKey = ""
                        selectedBusinessTypeLabel = businessTypeRows.firstOrNull()?.label ?: ""
                    } else {
                        selectedBusinessTypeLabel = selected.label
                    }
                    tvExtra.text = selectedBusinessTypeLabel
                }
            })
    }

    /**
     * Returns without doing anything once the fragment is detached. Picking a row stores its key
     * and label, re-enables load-more and reloads page 1 with the new status.
     */
    private fun showStatusSheet() {
        val act = activity ?: return
        XPopup.Builder(act)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SimpleSheetBottomPopup(
                    context = act,
                    rows = statusRows,
                    selectedKey = selectedStatusKey,
                    onRowSelected = { row ->
                        selectedStatusKey = row.selectionKey
                        selectedStatusLabel = row.label
                        tvStatus.text = selectedStatusLabel
                        nextPageToRequest = 1
                        adapter.setEnableLoadMore(true)
                        requestPage(pageToRequest = nextPageToRequest, append = false)
                    }
                )
            )
            .show()
    }

    /**
     * Does the same as showStatusSheet for business types, and writes the selection into tvExtra.
     */
    private fun showBusinessTypeSheet() {
        val act = activity ?: return
        XPopup.Builder(act)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SimpleSheetBottomPopup(
                    context = act,
                    rows = businessTypeRows,
                    selectedKey = selectedBusinessTypeKey,
                    onRowSelected = { row ->
                        selectedBusinessTypeKey = row.selectionKey
                        selectedBusinessTypeLabel = row.label
                        tvExtra.text = selectedBusinessTypeLabel
                        nextPageToRequest = 1
                        adapter.setEnableLoadMore(true)
                        requestPage(pageToRequest = nextPageToRequest, append = false)
                    }
                )
            )
            .show()
    }

    /**
     * The only place that loads the list. append chooses between addData for the next page and
     * setNewData, which replaces the list for page 1.
     */
    private fun requestPage(
        pageToRequest: Int,
        append: Boolean,
        stopRefreshAfterLoad: Boolean = false
    ) {
        // A load-more made while a request is in flight is dropped. A first-page request replaces
        // any in-flight one, whose response is then ignored apart from stopping its refresh
        // indicator so it does not spin forever.
        if (isRequestInFlight && append) {
            if (stopRefreshAfterLoad) finishPullRefresh()
            return
        }
        // Captured by both callbacks. Any later call to requestPage, such as a filter change,
        // makes this request stale.
        val generation = ++requestGeneration
        isRequestInFlight = true

        // Each request reads all filter fields at the moment it is sent, so a response always
        // matches the filters that were active when its call started.
        EasyHttp.post(this)
            .api(
                RechargeHistoryApi().apply {
                    setCurrent(pageToRequest)
                    setSize(PAGE_SIZE)
                    setUserType(this@ParentCenterMyCustomersDepositListFragment.userType)
                    setFromTime(range.first)
                    setToTime(range.second)
                    setStatus(selectedStatusKey)
                    setBusinessType(selectedBusinessTypeKey)
                    setAccount(filterAccount)
                    setAccountIdPath(filterAccountIdPath)
                    // orderType 固定为空
                    setOrderType("")
                }
            )
            .request(object : HttpCallback<HttpData<BillRechargeListData>>(this) {
                override fun onSucceed(data: HttpData<BillRechargeListData>?) {
                    // A stale response changes neither the list, the total nor the flag. The newer
                    // request owns them and will clear the flag itself.
                    if (generation != requestGeneration) {
                        if (stopRefreshAfterLoad) finishPullRefresh()
                        return
                    }
                    // From here on an empty result shows the empty view.
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val payload = data?.data
                    bindTotalDeposit(payload)
                    // Null records are dropped. A missing list is treated as an empty page.
                    val records = payload?.records?.filterNotNull().orEmpty()
                    if (append) adapter.addData(records) else adapter.setNewData(records.toMutableList())

                    // Missing paging fields fall back to the requested page and to a single page
                    // in total, which ends paging.
                    val currentPage = payload?.current ?: pageToRequest
                    val totalPages = payload?.pages ?: 1
                    // Both conditions must hold. For example, current 2 of 3 pages with 20 records
                    // sets nextPageToRequest to 3. Current 3 of 3, or only 15 records on any page,
                    // calls loadMoreEnd.
                    val hasNext = currentPage < totalPages && records.size >= PAGE_SIZE
                    if (hasNext) {
                        adapter.loadMoreComplete()
                        nextPageToRequest = currentPage + 1
                    } else {
                        adapter.loadMoreEnd()
                    }
                    if (stopRefreshAfterLoad) finishPullRefresh()
                }

                // A stale failure is ignored just like a stale success. Only the current request
                // reports the error through super.onFail.
                override fun onFail(e: Exception) {
                    if (generation != requestGeneration) {
                        if (stopRefreshAfterLoad) finishPullRefresh()
                        return
                    }
                    super.onFail(e)
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed next page keeps the rows already loaded and marks load-more as
                    // failed. A failed first page clears the list and sets the total to "--".
                    if (append) {
                        adapter.loadMoreFail()
                    } else {
                        adapter.setNewData(mutableListOf())
                        bindTotalDeposit(null)
                    }
                    if (stopRefreshAfterLoad) finishPullRefresh()
                }
            })
    }

}

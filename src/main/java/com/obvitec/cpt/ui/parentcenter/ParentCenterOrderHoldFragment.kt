/*
 * Shows a paged list of open position records fetched by POST, narrowed by a date range, an
 * attribution type and a business type, with lot and profit totals above the list. initView binds
 * the views, builds the sheet rows and wires the load-more and filter listeners. initData then
 * fills the labels and starts both the business-type options request and the first page request.
 * It relies on initView having run first, because it reads lateinit views and labels that only
 * initView assigns. Filter changes and pull refresh request page 1 in replace mode, and load-more
 * requests nextPageToRequest in append mode. isRequestInFlight, requestGeneration and
 * nextPageToRequest are shared so that only the newest request's response touches the list and
 * totals.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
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
import com.obvitec.cpt.entity.PortalHoldRecord
import com.obvitec.cpt.http.cptapi.PortalUserPositionsApi
import com.obvitec.cpt.http.cptapi.TradeBusinessTypeGroupApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.http.model.OrderListData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.util.BigDecimalUtils
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 母公司 → 订单记录 → 订单中（持仓中） tab：顶栏 3 项筛选（日期 / 归属关系 / 业务类型）+ 列表 + 下拉刷新上拉加载更多。
 *
 * 筛选：
 * - 日期：默认近 30 日。
 * - 归属关系：POST 参数 `attributionType`（空=全部，`1`=直接归属，`2`=间接归属）。
 * - 业务类型：选项按 `type=2` 拉取，POST 参数 `businessType`（空串=全部）。
 *
 * 「总手数」与「浮动盈亏」右侧数值取自响应中 `data.totalSummary`。
 */
class ParentCenterOrderHoldFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    companion object {
        /**
         * Records per request; a response with fewer records than this also ends load-more.
         */
        private const val PAGE_SIZE = 10
    }

    override fun useChildFragmentContainer(): Boolean = false

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_parent_center_order_record_list

    private lateinit var tvDate: TextView
    private lateinit var tvData: TextView
    private lateinit var tvType: TextView
    private lateinit var tvTotalLots: TextView
    private lateinit var tvTotalProfit: TextView
    private lateinit var rv: RecyclerView

    private val adapter = PortalHoldAdapter(this)

    /**
     * Set when a request starts and cleared only by the callback of the newest generation; it
     * gates load-more so pages are not appended twice.
     */
    private var isRequestInFlight = false
    /**
     * Incremented per request and captured by its callback; a callback whose captured value no
     * longer matches is stale and leaves the list alone.
     */
    private var requestGeneration = 0
    /**
     * Page the next load-more asks for; advanced to the served page plus one only when more pages
     * remain.
     */
    private var nextPageToRequest = 1

    /**
     * Reassigned to the same 30-day range in initData, so each initData call resets the date
     * filter.
     */
    private var dateRange: Pair<String, String> =
        ParentCenterMyCustomersTime.getRangeForDays(30)

    /** `1`=直接归属，`2`=间接归属；null = 全部。 */
    private var selectedAttributionType: Int? = null

    /**
     * The first row is the "all" row with an empty key; the list is refilled in place, so sheets
     * built from it see the latest options.
     */
    private val businessTypeRows = ArrayList<SimpleSheetRow>()
    /**
     * Empty means all and is sent as businessType; it must match a row's selectionKey to stay
     * selected after options reload.
     */
    private var selectedBusinessTypeKey: String = ""
    private lateinit var selectedBusinessTypeLabel: String
    private lateinit var selectedAttributionLabel: String
    /**
     * Keys "", "1" and "2" are parsed with toIntOrNull when picked, so "" becomes null, meaning
     * all.
     */
    private lateinit var attributionRows: List<SimpleSheetRow>

    override fun initData() {
        dateRange =
            ParentCenterMyCustomersTime.getRangeForDays(30)
        tvDate.setMyCustomersDateFilterLabel(dateRange)
        tvData.text = selectedAttributionLabel
        tvType.text = selectedBusinessTypeLabel
        tvTotalLots.text = "--"
        tvTotalProfit.text = "--"
        requestBusinessTypeOptions()
        // Runs alongside the options request, so the first page always uses the empty business
        // type.
        requestPage(1, false)
    }

    override fun initView() {
        super.initView()

        attributionRows = listOf(
            SimpleSheetRow("", getString(R.string.parent_center_filter_all_data)),
            SimpleSheetRow("1", getString(R.string.parent_center_filter_direct_attribution)),
            SimpleSheetRow("2", getString(R.string.parent_center_filter_indirect_attribution)),
        )
        selectedAttributionLabel = getString(R.string.parent_center_filter_all_data)

        businessTypeRows.clear()
        // Seeds the "all" row so the sheet has an entry before the remote options arrive or if
        // they fail.
        businessTypeRows.add(SimpleSheetRow("", getString(R.string.parent_center_order_record_business_type)))
        selectedBusinessTypeLabel = getString(R.string.parent_center_order_record_business_type)

        rv = findViewById(R.id.rv_order_record_list)
        tvDate = findViewById(R.id.tv_order_record_filter_1)
        tvData = findViewById(R.id.tv_order_record_filter_2)
        tvType = findViewById(R.id.tv_order_record_filter_3)
        tvTotalLots = findViewById(R.id.tv_order_record_total_value)
        tvTotalProfit = findViewById(R.id.tv_order_record_profit_value)

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        adapter.setOnLoadMoreListener(
            {
                // Asks for nextPageToRequest in append mode; skipped while any request is pending,
                // which requestPage would drop anyway.
                if (!isRequestInFlight) requestPage(nextPageToRequest, true)
            },
            rv
        )

        findViewById<View>(R.id.row_order_record_filter_1).setOnClickListener {
            val cur = dateRange
            // Blank range ends are passed as null so the picker starts without a preset bound.
            showMyCustomersDateRange(
                initialStart = cur.first.takeIf { it.isNotBlank() },
                initialEnd = cur.second.takeIf { it.isNotBlank() },
            ) { start, end ->
                dateRange = start to end
                tvDate.setMyCustomersDateFilterLabel(dateRange)
                nextPageToRequest = 1
                requestPage(1, false)
            }
        }

        findViewById<View>(R.id.row_order_record_filter_2).setOnClickListener {
            showAttributionSheet()
        }

        findViewById<View>(R.id.row_order_record_filter_3).setOnClickListener {
            showBusinessTypeSheet()
        }
    }

    /**
     * Load-more is re-enabled because an earlier loadMoreEnd may have stopped it; finishRefresh =
     * true makes every response path close the refresh indicator.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        requestPage(1, false, true)
    }

    private fun requestBusinessTypeOptions() {
        EasyHttp.get(this)
            .api(TradeBusinessTypeGroupApi().apply { setType(2) })
            .request(object : HttpCallback<HttpData<List<TradeBusinessTypeGroupApi.Bean>>>(this) {
                override fun onSucceed(data: HttpData<List<TradeBusinessTypeGroupApi.Bean>>?) {
                    // A null body or list leaves only the seeded "all" row.
                    val remote = data?.data.orEmpty()
                    businessTypeRows.clear()
                    businessTypeRows.add(SimpleSheetRow("", getString(R.string.parent_center_order_record_business_type)))
                    remote.forEach { b ->
                        val key = b.businessType.orEmpty()
                        val label = b.businessTypeDesc ?: key
                        // Entries with an empty businessType are skipped so they cannot collide
                        // with the "all" key; a null description falls back to the key, e.g. key
                        // "FX" with no description gives label "FX".
                        if (key.isNotEmpty()) businessTypeRows.add(SimpleSheetRow(key, label, b))
                    }
                    // Reconciles the current selection with the fresh rows, so a selection the
                    // server no longer lists falls back to all.
                    val matched = businessTypeRows
                        .firstOrNull { it.selectionKey == selectedBusinessTypeKey }
                    if (matched == null) {
                        // 之前选中的业务类型已不在列表中，回到「全部」
                        selectedBusinessTypeKey = ""
                        selectedBusinessTypeLabel = businessTypeRows.firstOrNull()?.label ?: ""
                    } else {
                        selectedBusinessTypeLabel = matched.label
                    }
                    tvType.text = selectedBusinessTypeLabel
                }
            })
    }

    /**
     * A first-page request supersedes one in flight, whose response is then ignored apart from
     * finishing its pull refresh; a load-more that arrives while a request is in flight is dropped.
     */
    private fun requestPage(page: Int, append: Boolean, finishRefresh: Boolean = false) {
        // Only append requests are dropped here; a first-page request always proceeds and
        // supersedes the pending one by bumping the generation.
        if (isRequestInFlight && append) {
            if (finishRefresh) finishPullRefresh()
            return
        }
        isRequestInFlight = true
        val generation = ++requestGeneration
        EasyHttp.post(this)
            .api(PortalUserPositionsApi().apply {
                this.setCurrent(page)
                this.setSize(PAGE_SIZE)
                this.setOpenTimeStart(dateRange.first)
                this.setOpenTimeEnd(dateRange.second)
                this.setBusinessType(selectedBusinessTypeKey)
                this.setAttributionType(selectedAttributionType)
            })
            .request(object : HttpCallback<OrderListData<PortalHoldRecord>>(this) {
                override fun onSucceed(data: OrderListData<PortalHoldRecord>?) {
                    // Stale response: the list and totals are kept for the newer request, whose
                    // callback will clear isRequestInFlight.
                    if (generation != requestGeneration) {
                        if (finishRefresh) finishPullRefresh()
                        return
                    }
                    isRequestInFlight = false
                    val payload = data?.data
                    val records: List<PortalHoldRecord> = payload?.records.orEmpty()
                    // Append extends the rows for load-more; replace swaps in a mutable copy so
                    // later addData calls can extend it.
                    if (append) adapter.addData(records)
                    else adapter.setNewData(records.toMutableList())

                    // Missing paging fields fall back to the requested page and one page in total,
                    // which ends load-more.
                    val servedPage = payload?.current ?: page
                    val totalPages = payload?.pages ?: 1
                    // E.g. current 2, pages 5 and 10 records continues with page 3; current 5 of
                    // 5, or only 7 records on page 2, calls loadMoreEnd.
                    val hasMore = servedPage < totalPages && records.size >= PAGE_SIZE
                    if (hasMore) {
                        adapter.loadMoreComplete()
                        nextPageToRequest = servedPage + 1
                    } else {
                        adapter.loadMoreEnd()
                    }

                    // A null or blank stdLots shows "--"; otherwise the value is formatted to two
                    // decimals inside the lots format string.
                    tvTotalLots.text = payload?.totalSummary?.stdLots
                        ?.takeIf { it.isNotBlank() }
                        ?.let { getString(R.string.parent_center_std_lots_format, BigDecimalUtils.formatNumberString(it, 2)) }
                        ?: "--"
                    val rawProfit = payload?.totalSummary?.profitUsd
                    val profitText = rawProfit
                        ?.takeIf { it.isNotBlank() }
                        ?.let { BigDecimalUtils.formatNumberString(it, 2) }
                        ?: "--"
                    // The suffix is appended to the placeholder as well, so a missing profit reads
                    // "--USD".
                    tvTotalProfit.text = profitText + "USD"
                    // The colour is chosen from the raw, possibly null, profit string rather than
                    // the formatted text.
                    tvTotalProfit.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(rawProfit))

                    if (finishRefresh) finishPullRefresh()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (generation != requestGeneration) {
                        if (finishRefresh) finishPullRefresh()
                        return
                    }
                    isRequestInFlight = false
                    // A failed first page clears the list so the empty view shows, while a failed
                    // append keeps loaded rows and shows the load-more failure state.
                    if (append) adapter.loadMoreFail() else adapter.setNewData(ArrayList())
                    if (finishRefresh) finishPullRefresh()
                }
            })
    }

    private fun showAttributionSheet() {
        // Returns without showing anything when the fragment has no activity.
        val ctx: Context = activity ?: return
        // Maps null to "" so the "all" row is shown as selected.
        val selected = selectedAttributionType?.toString() ?: ""
        val builder = XPopup.Builder(ctx)
        val info = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        // The sheet slides in from the bottom, closes after a pick, and lets touches outside it
        // reach the views underneath.
        info.isTouchThrough = true
        val popup: BasePopupView = SimpleSheetBottomPopup(ctx, attributionRows, selected) { row ->
            selectedAttributionType = row.selectionKey.toIntOrNull()
            selectedAttributionLabel = row.label
            tvData.text = selectedAttributionLabel
            nextPageToRequest = 1
            adapter.setEnableLoadMore(true)
            requestPage(1, false)
        }
        // Copies the builder's configured info onto the directly constructed popup, because it was
        // not created through the builder.
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    private fun showBusinessTypeSheet() {
        val ctx: Context = activity ?: return
        val builder = XPopup.Builder(ctx)
        val info = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        // Passes the live row list, so options loaded after initView appear the next time this
        // sheet opens.
        val popup: BasePopupView = SimpleSheetBottomPopup(ctx, businessTypeRows, selectedBusinessTypeKey) { row ->
            selectedBusinessTypeKey = row.selectionKey
            selectedBusinessTypeLabel = row.label
            tvType.text = selectedBusinessTypeLabel
            nextPageToRequest = 1
            adapter.setEnableLoadMore(true)
            requestPage(1, false)
        }
        popup.popupInfo = builder.popupInfo
        popup.show()
    }
}

/*
 * Shows a paged list of sub-agent commission transactions, filtered by a close-time range and a
 * business type. initView wires the views, the adapter and the filter rows, and initData must run
 * after it because it writes to the views. initData then sets a 30-day range and fires the
 * business-type lookup and the first page together. requestPage posts the query. A generation
 * counter makes callbacks from superseded loads do nothing, and isRequestInFlight blocks
 * overlapping load-more calls. The filter popups and pull-to-refresh each change state and then
 * restart from page 1.
 */
package com.obvitec.cpt.ui.parentcenter

import android.os.Bundle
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
import com.obvitec.cpt.entity.AgentCommissionDailyDetailPage
import com.obvitec.cpt.entity.AgentCommissionDailyDetailRecord
import com.obvitec.cpt.http.cptapi.AgentCommissionTransactionApi
import com.obvitec.cpt.http.cptapi.TradeBusinessTypeByTypeApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.ParentCenterDateFilterBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import org.joda.time.LocalDateTime

/**
 * 我的下级佣金明细列表，支持按日期与业务类型筛选、分页加载。
 */
class ParentCenterMySubAgentCommissionListFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    companion object {
        private const val ARG_COMMISSION_TYPE = "arg_commission_type"
        private const val TYPE_INNER = 0
        /**
         * Also the full-page threshold: a response with fewer rows than this ends paging, whatever
         * the page count says.
         */
        private const val PAGE_SIZE = 20

        /**
         * The type is kept in the arguments bundle, so it survives fragment recreation and is read
         * back in both initView and initData.
         */
        fun newInstance(commissionType: Int): ParentCenterMySubAgentCommissionListFragment {
            return ParentCenterMySubAgentCommissionListFragment().apply {
                arguments = Bundle().apply { putInt(ARG_COMMISSION_TYPE, commissionType) }
            }
        }
    }

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_my_sub_agents_commission_list

    private lateinit var rv: RecyclerView
    private lateinit var listAdapter: ParentCenterMySubAgentCommissionTransactionAdapter
    private lateinit var tvDate: TextView
    private lateinit var tvBusiness: TextView
    private var commissionType: Int = 0
    /**
     * The page the next load-more asks for. It is reset to 1 by every fresh load and advanced only
     * when a response shows more pages remain.
     */
    private var nextPageToRequest: Int = 1
    private var isRequestInFlight: Boolean = false
    /**
     * Incremented once per sent request. Each callback compares its captured copy with this value
     * to tell whether a newer request has replaced it.
     */
    private var requestGeneration: Int = 0
    /**
     * Either the two halves of the default range or a picked date plus a time of day. The date
     * popup reads back only the first 10 characters.
     */
    private var closeTimeStart: String = ""
    private var closeTimeEnd: String = ""
    /**
     * The empty key matches the header row, the entry meaning no business-type choice.
     */
    private var selectedBusinessType: String = ""
    private var selectedBusinessTypeLabel: String = ""
    /**
     * Index 0 is always the header row with an empty key. The rest come from the business-type
     * lookup.
     */
    private val businessTypeRows = mutableListOf<SimpleSheetRow>()

    override fun initData() {
        commissionType = arguments?.getInt(ARG_COMMISSION_TYPE, TYPE_INNER) ?: TYPE_INNER
        val range = ParentCenterMyCustomersTime.getRangeForDays(30)
        closeTimeStart = range.first
        closeTimeEnd = range.second
        tvDate.setMyCustomersDateFilterLabel(range)
        selectedBusinessType = ""
        selectedBusinessTypeLabel = getString(R.string.parent_center_my_customers_filter_business_type)
        tvBusiness.text = selectedBusinessTypeLabel
        // Both requests run at once. The business label is resolved again when the types arrive,
        // so their order does not matter.
        requestBusinessTypeOptions()
        requestPage(page = 1, append = false)
    }

    override fun initView() {
        super.initView()
        commissionType = arguments?.getInt(ARG_COMMISSION_TYPE, TYPE_INNER) ?: TYPE_INNER
        listAdapter = ParentCenterMySubAgentCommissionTransactionAdapter(commissionType)
        // Seeds the header row so the sheet can open before the lookup answers.
        businessTypeRows.add(
            SimpleSheetRow("", getString(R.string.parent_center_my_customers_filter_business_type)),
        )
        rv = findViewById<RecyclerView>(R.id.rv_my_sub_agents_commission_list)
        tvDate = findViewById<TextView>(R.id.tv_my_sub_agents_commission_filter_date_text)
        tvBusiness = findViewById<TextView>(R.id.tv_my_sub_agents_commission_filter_business_text)
        findViewById<View>(R.id.row_my_sub_agents_commission_filter_date).setOnClickListener {
            showDateRangePopup()
        }
        findViewById<View>(R.id.row_my_sub_agents_commission_filter_business).setOnClickListener {
            showBusinessTypeSheet()
        }
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = listAdapter
        listAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        listAdapter.setLoadMoreView(CPTSimpleLoadMoreView())
        listAdapter.setOnLoadMoreListener({
            // Skips load-more while any request runs. requestPage also drops appends in that
            // state.
            if (!isRequestInFlight) {
                requestPage(page = nextPageToRequest, append = true)
            }
        }, rv)
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        listAdapter.setEnableLoadMore(true)
        // finishPullRefresh is passed so the host's refresh indicator is stopped even if this
        // request is later superseded.
        requestPage(page = 1, append = false, finishPullRefresh = true)
    }

    override fun useChildFragmentContainer(): Boolean = false

    private fun requestBusinessTypeOptions() {
        EasyHttp.get(this)
            .api(
                TradeBusinessTypeByTypeApi().apply {
                    setType(2)
                },
            )
            .request(object : HttpCallback<HttpData<List<TradeBusinessTypeByTypeApi.Bean>>>(this) {
                override fun onSucceed(data: HttpData<List<TradeBusinessTypeByTypeApi.Bean>>?) {
                    val list = data?.getData().orEmpty()
                    // The rows are rebuilt from scratch, so a repeated lookup cannot duplicate
                    // entries.
                    businessTypeRows.clear()
                    businessTypeRows.add(
                        SimpleSheetRow(
                            "",
                            getString(R.string.parent_center_my_customers_filter_business_type),
                        ),
                    )
                    list.forEach { bean ->
                        val key = bean.businessType?.trim().orEmpty()
                        val label = bean.businessTypeDesc?.trim().orEmpty().ifEmpty { key }
                        if (key.isNotEmpty()) {
                            businessTypeRows.add(SimpleSheetRow(key, label, bean))
                        }
                    }
                    // If the chosen key is not among the new rows, only the label reverts to the
                    // generic text. selectedBusinessType itself is left as it was.
                    selectedBusinessTypeLabel = businessTypeRows.firstOrNull {
                        it.selectionKey == selectedBusinessType
                    }?.label ?: getString(R.string.parent_center_my_customers_filter_business_type)
                    tvBusiness.text = selectedBusinessTypeLabel
                }
            })
    }

    private fun requestPage(
        page: Int,
        append: Boolean,
        finishPullRefresh: Boolean = false,
    ) {
        // A load-more call made during a load is dropped. A fresh load replaces the running
        // request, whose response is then ignored.
        if (isRequestInFlight && append) {
            // A dropped call still stops the refresh indicator if it was asked to.
            if (finishPullRefresh) finishPullRefresh()
            return
        }
        // The counter is bumped before the request is built, so any earlier response that arrives
        // after this point counts as stale.
        val generation = ++requestGeneration
        // A fresh load re-enables load-more, which an earlier loadMoreEnd may have switched off.
        if (!append) {
            nextPageToRequest = 1
            listAdapter.setEnableLoadMore(true)
        }
        isRequestInFlight = true
        EasyHttp.post(this)
            .api(
                AgentCommissionTransactionApi().apply {
                    setCurrent(page)
                    setSize(PAGE_SIZE)
                    setCommissionType(commissionType)
                    setAttributionType(0)
                    setQueryType(2)
                    setCloseTimeStart(closeTimeStart)
                    setCloseTimeEnd(closeTimeEnd)
                    setBusinessType(selectedBusinessType)
                    // The search fields are sent empty, so the query is narrowed only by date,
                    // business type and commission type.
                    setAccountIdOrName("")
                    setLoginOrName("")
                    setPositionId("")
                },
            )
            .request(object : HttpCallback<HttpData<AgentCommissionDailyDetailPage>>(this) {
                override fun onSucceed(data: HttpData<AgentCommissionDailyDetailPage>?) {
                    // Stale response: isRequestInFlight is left alone because the newer request
                    // now owns it.
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) finishPullRefresh()
                        return
                    }
                    isRequestInFlight = false
                    val result = data?.getData()
                    // Null records are dropped before mapping, while rawRows still counts real
                    // rows for the full-page test below.
                    val rawRows = result?.records?.filterNotNull().orEmpty()
                    val rows = rawRows.map { it.toUiRecord() }
                    if (append) {
                        listAdapter.addData(rows)
                    } else {
                        // Replacing the data with an empty list lets the adapter's empty view
                        // show.
                        listAdapter.setNewData(rows.toMutableList())
                    }
                    val current = result?.current ?: page
                    val pages = result?.pages ?: 1
                    // Example: current 2 of 5 pages with 20 rows gives nextPageToRequest 3 and
                    // more loading. Current 5 of 5, or current 2 with 12 rows, ends loading. A
                    // missing current falls back to the requested page, and missing pages falls
                    // back to 1.
                    if (current < pages && rawRows.size >= PAGE_SIZE) {
                        nextPageToRequest = current + 1
                        listAdapter.loadMoreComplete()
                    } else {
                        listAdapter.loadMoreEnd()
                    }
                    if (finishPullRefresh) {
                        finishPullRefresh()
                    }
                }

                override fun onFail(e: Exception?) {
                    // Failures of superseded requests are ignored just as stale successes are.
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) finishPullRefresh()
                        return
                    }
                    super.onFail(e)
                    isRequestInFlight = false
                    if (append) {
                        listAdapter.loadMoreFail()
                    } else {
                        // A failed fresh load clears the list, so rows from the previous filter
                        // are not shown under the new one.
                        listAdapter.setNewData(mutableListOf())
                    }
                    if (finishPullRefresh) {
                        finishPullRefresh()
                    }
                }
            })
    }

    private fun showBusinessTypeSheet() {
        // With no attached activity, no popup opens.
        val context = activity ?: return
        val builder = XPopup.Builder(context)
        val info = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        val popup: BasePopupView = SimpleSheetBottomPopup(
            context = context,
            rows = businessTypeRows,
            selectedKey = selectedBusinessType,
            onRowSelected = { row ->
                selectedBusinessType = row.selectionKey
                selectedBusinessTypeLabel = row.label
                tvBusiness.text = selectedBusinessTypeLabel
                requestPage(page = 1, append = false)
            },
        )
        // The configured builder options are copied onto the custom popup before it is shown.
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    private fun showDateRangePopup() {
        val context = activity ?: return
        val builder = XPopup.Builder(context)
        val info = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.isViewMode = false
        info.autoOpenSoftInput = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        // The year choices span 2020 to the current year.
        val popup: BasePopupView = ParentCenterDateFilterBottomPopup(
            context,
            2020,
            LocalDateTime.now().getYear(),
            0,
            closeTimeStart.trim().take(10).takeIf { it.length >= 10 },
            closeTimeEnd.trim().take(10).takeIf { it.length >= 10 },
            object : ParentCenterDateFilterBottomPopup.OnListener {
                override fun onDateSelected(beginDate: String, endDate: String) {
                    // Widens the picked days to whole days: the start gets midnight and the end
                    // gets the last second of its day.
                    closeTimeStart = "$beginDate 00:00:00"
                    closeTimeEnd = "$endDate 23:59:59"
                    tvDate.setMyCustomersDateFilterLabel(closeTimeStart to closeTimeEnd)
                    requestPage(page = 1, append = false)
                }
            },
        )
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    /**
     * Returns a copy whose businessTypeTxt falls back to the raw businessType when it is null, so
     * the adapter always has a value to show.
     */
    private fun AgentCommissionDailyDetailRecord.toUiRecord(): AgentCommissionDailyDetailRecord {
        return copy(businessTypeTxt = businessTypeTxt ?: businessType)
    }
}

/*
 * Shows a paged list of direct sub-agent records fetched with EasyHttp and narrowed by a date
 * range (the last 30 days by default) and a keyword. initView wires the list, load-more and date
 * row, and initData applies the defaults and loads page 1. Pull refresh, the host's filter and a
 * new date pick each restart at page 1 through requestPage, the only path to the server.
 * requestPage and its callbacks share nextPageToRequest, isRequestInFlight and requestGeneration.
 * initData writes to tvDate, which initView assigns, so initView must run first.
 */
package com.obvitec.cpt.ui.parentcenter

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
import com.obvitec.cpt.entity.AgentCustomerRecord
import com.obvitec.cpt.http.cptapi.AgentPageApi
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 母单 → 我的下级代理 → 直属。
 */
class ParentCenterMySubAgentsDirectListFragment : BaseSmartRefreshFragment(),
    SmartRefreshChild,
    MySubAgentsHostFilterable {

    private lateinit var rv: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvTotalLots: TextView

    private val adapter = MySubAgentDirectAdapter(this)
    private var nextPageToRequest = 1
    /**
     * Set by requestPage and cleared only by the callback of the newest request; while true,
     * load-more appends are dropped.
     */
    private var isRequestInFlight = false
    /**
     * Each request takes a fresh value and its callback compares it with the current one: if a
     * refresh starts request 3 and a filter then starts request 4, request 3's response sees 3 ≠ 4
     * and leaves the list alone.
     */
    private var requestGeneration = 0
    private var filterKeyword: String = ""

    /**
     * Start and end strings sent as fromTime and toTime; blank bounds count as unset when the
     * picker opens.
     */
    private var dateRange: Pair<String, String> =
        ParentCenterMyCustomersTime.getRangeForDays(30)

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_sub_agent_direct_list

    override fun useChildFragmentContainer(): Boolean = false

    override fun initData() {
        // Every initData call drops any earlier date or keyword choice and reloads from page 1
        // with the defaults.
        dateRange = ParentCenterMyCustomersTime.getRangeForDays(30)
        filterKeyword = ""
        tvDate.setMyCustomersDateFilterLabel(dateRange)
        nextPageToRequest = 1
        requestPage(1, append = false)
    }

    override fun initView() {
        super.initView()
        rv = findViewById(R.id.rv_sub_agent_direct_list)
        tvDate = findViewById(R.id.tv_sub_agent_direct_filter_date)
        tvTotalLots = findViewById(R.id.tv_sub_agent_direct_total_std_lots)
        // 行内不展示筛选图标
        findViewById<View>(R.id.ivFiltter).visibility = View.GONE
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        // The empty view stays hidden until the first response, so it does not flash before data
        // arrives; both callbacks turn it back on.
        adapter.isUseEmpty(false)
        // This guard and the one in requestPage both skip a load-more while a request is running.
        adapter.setOnLoadMoreListener({
            if (!isRequestInFlight) {
                requestPage(nextPageToRequest, append = true)
            }
        }, rv)
        findViewById<View>(R.id.row_sub_agent_direct_filter_date).setOnClickListener { v ->
            showMyCustomersDateRange(
                initialStart = dateRange.first.takeIf { it.isNotBlank() },
                initialEnd = dateRange.second.takeIf { it.isNotBlank() },
            ) { start, end ->
                dateRange = start to end
                tvDate.setMyCustomersDateFilterLabel(dateRange)
                nextPageToRequest = 1
                // A new range replaces the list instead of appending to it.
                requestPage(1, append = false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        adapter.setEnableLoadMore(true)
        // Every path through requestPage, even a dropped or outdated one, finishes the host's
        // refresh spinner when this flag is set.
        requestPage(1, append = false, finishPullRefresh = true)
    }

    override fun openFilterFromHost() {
        showDirectCustomerKeywordFilter(filterKeyword) { newKeyword ->
            filterKeyword = newKeyword
            nextPageToRequest = 1
            adapter.setEnableLoadMore(true)
            requestPage(1, append = false)
        }
    }

    /**
     * Serves as the requested page size and as the row count that marks a page as full.
     */
    private val PAGE_SIZE = 20

    private fun requestPage(page: Int, append: Boolean, finishPullRefresh: Boolean = false) {
        // A load-more that arrives while a request runs is dropped. A refresh, filter or date
        // change takes over, and the response of the request it replaces is ignored. A pull
        // refresh still has its spinner finished so it does not hang.
        if (isRequestInFlight && append) {
            if (finishPullRefresh) finishPullRefresh()
            return
        }
        isRequestInFlight = true
        val generation = ++requestGeneration
        EasyHttp.post(this)
            .api(
                AgentPageApi().apply {
                    setCurrent(page)
                    setFromTime(dateRange.first)
                    setSize(PAGE_SIZE)
                    setKeyword(filterKeyword)
                    // kycStatus and status go out as empty strings and userType as 2 on every
                    // request.
                    setKycStatus("")
                    setStatus("")
                    setToTime(dateRange.second)
                    setUserType(2)
                }
            )
            .request(
                object : HttpCallback<HttpListData<AgentCustomerRecord>>(this) {
                    override fun onSucceed(data: HttpListData<AgentCustomerRecord>?) {
                        // An outdated response changes nothing, and isRequestInFlight stays as the
                        // newer request set it.
                        if (generation != requestGeneration) {
                            if (finishPullRefresh) finishPullRefresh()
                            return
                        }
                        adapter.isUseEmpty(true)
                        isRequestInFlight = false
                        val bean = data?.getData()
                        val list: List<AgentCustomerRecord> =
                            bean?.getRecords()?.filterNotNull().orEmpty()
                        if (append) {
                            adapter.addData(list)
                        } else {
                            adapter.setNewData(list.toMutableList())
                        }
                        val cur = bean?.current ?: page
                        val pages = bean?.pages ?: 1
                        // Example: current 1 of 3 pages with 20 rows gives hasNext and a full
                        // page, so page 2 is next. Page 2 with 15 rows, or page 3 of 3, ends
                        // loading. With no bean, cur is the requested page and pages is 1, so page
                        // 1 ends loading.
                        val hasNext = cur < pages
                        val fullPage = list.size >= PAGE_SIZE
                        if (hasNext && fullPage) {
                            adapter.loadMoreComplete()
                            nextPageToRequest = cur + 1
                        } else {
                            adapter.loadMoreEnd()
                        }
                        if (finishPullRefresh) finishPullRefresh()
                    }

                    // A failed append keeps the loaded rows and marks load-more as failed, while a
                    // failed first page clears the list so the empty view shows.
                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        if (generation != requestGeneration) {
                            if (finishPullRefresh) finishPullRefresh()
                            return
                        }
                        adapter.isUseEmpty(true)
                        isRequestInFlight = false
                        if (append) {
                            adapter.loadMoreFail()
                        } else {
                            adapter.setNewData(mutableListOf())
                        }

                        if (finishPullRefresh) finishPullRefresh()
                    }
                },
            )
    }


    companion object {
        fun newInstance(): ParentCenterMySubAgentsDirectListFragment =
            ParentCenterMySubAgentsDirectListFragment()
    }
}

/*
 * Shows a paged list of a sub-agent's trade accounts, narrowed by login, user ID and user name.
 * The first load, a pull refresh and a filter change each request page 1 and replace the rows. The
 * adapter's load-more callback appends nextPageToRequest. Every request goes through requestPage,
 * which lets only one run at a time through isRequestInFlight and stamps it with requestGeneration
 * so a response for an older filter is dropped. The page cursor moves forward only after a
 * successful full page. openFilterFromHost opens the filter, reached from this page's icon unless
 * the page sits in ParentCenterMySubAgentsActivity.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.http.cptapi.SubAgentTradeAccountListApi
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView

/**
 * 我的下级代理 - 交易账户：按登录号、用户 ID、用户名筛选的分页列表。
 */
class ParentCenterMySubAgentAccountListFragment : BaseSmartRefreshFragment(), SmartRefreshChild, MySubAgentsHostFilterable {

    companion object {
        /**
         * Sent as the page size, and also used as the threshold: a page that returns fewer rows
         * ends paging even if more pages are reported.
         */
        private const val PAGE_SIZE = 20
    }

    private lateinit var rv: RecyclerView
    private lateinit var ivFiltter: ImageView

    private val adapter = MySubAgentTradeAccountAdapter(this)
    /**
     * 1-based page for the next load-more. It moves to current + 1 only after a full successful
     * page, and is reset to 1 by the first load, a refresh and a filter change.
     */
    private var nextPageToRequest = 1
    /**
     * Set when a request starts and cleared by that request's own callback. A filter change also
     * clears it early so the new query need not wait.
     */
    private var isRequestInFlight = false
    /**
     * Each request keeps the value it started with; a filter change bumps it, so callbacks from
     * earlier requests see a mismatch and change nothing.
     */
    private var requestGeneration = 0

    /**
     * Empty until the filter dialog sets them, and sent as they are with every page request.
     */
    private var filterLogin: String = ""
    private var filterUserId: String = ""
    private var filterUserName: String = ""

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_my_customers_list_content

    override fun useChildFragmentContainer(): Boolean = false

    override fun initView() {
        super.initView()
        rv = findViewById(R.id.rv_my_customers_list)
        ivFiltter = findViewById(R.id.ivFiltter)
        // Trade accounts have no date, status or business-type filter rows.
        findViewById<View>(R.id.row_my_customers_filter_date).visibility = View.GONE
        findViewById<View>(R.id.row_my_customers_filter_status).visibility = View.GONE
        findViewById<View>(R.id.row_my_customers_filter_extra).visibility = View.GONE
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setLoadMoreView(CPTSimpleLoadMoreView())
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        // The empty view stays off until the first response, so the placeholder does not show
        // while the first page is loading.
        adapter.isUseEmpty(false)
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // A load-more trigger that arrives during another request is dropped rather than
            // queued.
            if (isRequestInFlight) return@RequestLoadMoreListener
            requestPage(nextPageToRequest, append = true)
        }, rv)
        // Inside ParentCenterMySubAgentsActivity the host shows the filter entry.
        if (activity is ParentCenterMySubAgentsActivity) {
            ivFiltter.visibility = View.GONE
        } else {
            ivFiltter.setOnClickListener { openFilterFromHost() }
        }
    }

    override fun initData() {
        // Starts over at page 1 and replaces whatever rows the adapter holds.
        nextPageToRequest = 1
        requestPage(1, append = false)
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        // Load more is switched back on before page 1 is reloaded, so paging can start again after
        // the rows are replaced.
        adapter.setEnableLoadMore(true)
        // Passing finishPullRefresh makes every exit stop the spinner, including the early return
        // when another request is running.
        requestPage(1, append = false, finishPullRefresh = true)
    }

    override fun openFilterFromHost() {
        showSubAgentTradeAccountTripleFilter(filterLogin, filterUserId, filterUserName) { login, userId, userName ->
            filterLogin = login
            filterUserId = userId
            filterUserName = userName
            // The flag is cleared below so the page-1 request for the new filter starts at once,
            // even while the old request is still out.
            nextPageToRequest = 1
            // A response for the previous filter is discarded when it arrives.
            requestGeneration++
            isRequestInFlight = false
            adapter.setEnableLoadMore(true)
            requestPage(1, append = false)
        }
    }

    /**
     * One request at a time; a pull refresh that arrives meanwhile still stops its spinner.
     */
    private fun requestPage(page: Int, append: Boolean, finishPullRefresh: Boolean = false) {
        // A busy request drops this call instead of queuing it; for example, a pull refresh during
        // a load-more only stops its spinner and reloads nothing.
        if (isRequestInFlight) {
            if (finishPullRefresh) this.finishPullRefresh()
            return
        }
        isRequestInFlight = true
        // Captured now and compared in both callbacks against the field, which a later filter
        // change may have bumped.
        val generation = requestGeneration
        EasyHttp.post(this)
            .api(
                SubAgentTradeAccountListApi()
                    .setPageNo(page)
                    .setPageSize(PAGE_SIZE)
                    .setLogin(filterLogin)
                    .setUserId(filterUserId)
                    .setUserName(filterUserName)
            )
            .request(object : HttpCallback<HttpListData<AccountEntity>>(this) {
                override fun onSucceed(data: HttpListData<AccountEntity>?) {
                    // For a stale response the flag is left alone, because the filter change
                    // already cleared it and a newer request may own it now.
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) this@ParentCenterMySubAgentAccountListFragment.finishPullRefresh()
                        return
                    }
                    // From the first response on, an empty list shows the empty view.
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val bean = data?.data
                    // Null records are dropped and a missing list counts as empty, so the addData
                    // and setNewData calls below always get a list.
                    val records = bean?.records?.filterNotNull().orEmpty()
                    if (append) adapter.addData(records) else adapter.setNewData(records.toMutableList())
                    // Missing paging info defaults to the requested page out of 1 page, which ends
                    // paging after this response.
                    val current = bean?.current ?: page
                    val pages = bean?.pages ?: 1
                    // Paging goes on only while more pages are reported and this one came back full.
                    if (current < pages && records.size >= PAGE_SIZE) {
                        // Example: current 2, pages 5 with 20 rows gives next page 3; current 2,
                        // pages 5 with 15 rows goes to loadMoreEnd instead.
                        adapter.loadMoreComplete()
                        nextPageToRequest = current + 1
                    } else {
                        adapter.loadMoreEnd()
                    }
                    if (finishPullRefresh) this@ParentCenterMySubAgentAccountListFragment.finishPullRefresh()
                }

                override fun onFail(e: Exception) {
                    if (generation != requestGeneration) {
                        if (finishPullRefresh) this@ParentCenterMySubAgentAccountListFragment.finishPullRefresh()
                        return
                    }
                    // The callback's default failure handling runs first, and only for the current
                    // generation.
                    super.onFail(e)
                    adapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed append keeps the rows it has and marks load more as failed; a
                    // failed first page clears the list, which now shows the empty view.
                    if (append) adapter.loadMoreFail() else adapter.setNewData(mutableListOf())
                    if (finishPullRefresh) this@ParentCenterMySubAgentAccountListFragment.finishPullRefresh()
                }
            })
    }
}

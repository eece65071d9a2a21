/*
 * Shows a paged list of daily commission-boost records for a settlement date range, above a
 * summary line with the record count and the signed boost total. initData sets a 30-day range and
 * loads page 1. Pull-to-refresh, the date popup and load-more all go through requestPage, which
 * lets only one request run at a time and tags each one with requestGeneration so that responses
 * for a superseded range are dropped. Page-1 responses replace the list and the summary, later
 * pages are appended, and the response's page fields decide whether load-more continues. Tapping a
 * record that has an id opens its detail screen.
 */
package com.obvitec.cpt.ui.parentcenter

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
import com.obvitec.cpt.entity.AgentCommissionBoostDailyPage
import com.obvitec.cpt.http.cptapi.AgentCommissionBoostDailyApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.ParentCenterDateFilterBottomPopup
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import kotlin.math.abs
import org.joda.time.LocalDateTime

class ParentCenterCommissionBoostListFragment :
    BaseSmartRefreshFragment(),
    SmartRefreshChild {

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvDateFilter: TextView
    private lateinit var tvSummaryCount: TextView
    private lateinit var tvSummaryAmount: TextView

    private val listAdapter = ParentCenterCommissionBoostAdapter()

    private var settleDateStart: String? = null
    private var settleDateEnd: String? = null

    /**
     * The page that the next load-more asks for; it is reset to 1 whenever the list reloads from
     * the start.
     */
    private var nextPageToRequest = 1
    /**
     * Set before each post and cleared only by a response from the current generation, or by the
     * date popup.
     */
    private var isRequestInFlight = false
    /** Identifies the latest request, so responses for an older date range are dropped. */
    private var requestGeneration = 0

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_parent_center_commission_boost_list

    override fun useChildFragmentContainer(): Boolean = false

    override fun initView() {
        super.initView()
        recyclerView = findViewById(R.id.rv_parent_center_boost_list)
        tvDateFilter = findViewById(R.id.tv_parent_center_boost_filter_date_text)
        tvSummaryCount = findViewById(R.id.tv_parent_center_boost_summary_count)
        tvSummaryAmount = findViewById(R.id.tv_parent_center_boost_summary_amount)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = listAdapter
        recyclerView.isNestedScrollingEnabled = true
        listAdapter.setLoadMoreView(CPTSimpleLoadMoreView())
        listAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        // The empty view stays hidden until the first response arrives, so the placeholder does
        // not flash while the first page is loading.
        listAdapter.isUseEmpty(false)

        listAdapter.setOnItemClickListener { _, _, position ->
            val record = listAdapter.getItem(position) ?: return@setOnItemClickListener
            // Records without an id do not open the detail screen.
            if (record.id == null) return@setOnItemClickListener
            ParentCenterCommissionBoostDetailActivity.start(requireContext(), record)
        }

        listAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // A scroll-triggered load-more is skipped while any request is pending.
            if (!isRequestInFlight) {
                requestPage(nextPageToRequest, append = true)
            }
        }, recyclerView)

        findViewById<View>(R.id.row_parent_center_boost_filter_date).setOnClickListener {
            showDateRangePopup()
        }

        // Shows a zero summary until data arrives.
        bindSummary(count = 0, totalAmount = null)
    }

    override fun initData() {
        val defaultDateRange = ParentCenterMyCustomersTime.getRangeForDays(30)
        settleDateStart = defaultDateRange.first
        settleDateEnd = defaultDateRange.second
        tvDateFilter.setMyCustomersDateFilterLabel(defaultDateRange)

        nextPageToRequest = 1
        requestPage(pageNumber = 1)
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        // Load-more is re-enabled so that paging can resume after an earlier end-of-data state.
        listAdapter.setEnableLoadMore(true)
        requestPage(pageNumber = 1, append = false, endPullRefresh = true)
    }

    private fun requestPage(
        pageNumber: Int,
        append: Boolean = false,
        endPullRefresh: Boolean = false,
    ) {
        // When a request is already pending, a pull refresh is ended at once so that its indicator
        // does not stay up.
        if (isRequestInFlight) {
            if (endPullRefresh) finishPullRefresh()
            return
        }

        isRequestInFlight = true
        // Captured for this request. Any later requestPage bumps the counter, and this request's
        // callbacks then do nothing except end a pull refresh.
        val generation = ++requestGeneration
        EasyHttp.post(this)
            .api(
                AgentCommissionBoostDailyApi().apply {
                    this.setCurrent(pageNumber)
                    this.setSize(PAGE_SIZE)
                    this.setStart(toDateOnly(settleDateStart))
                    this.setEnd(toDateOnly(settleDateEnd))
                }
            )
            .request(object : HttpCallback<HttpData<AgentCommissionBoostDailyPage>>(this) {
                override fun onSucceed(data: HttpData<AgentCommissionBoostDailyPage>?) {
                    if (generation != requestGeneration) {
                        if (endPullRefresh) finishPullRefresh()
                        return
                    }
                    // From this response on, an empty list is a real result, so the empty view is
                    // enabled.
                    listAdapter.isUseEmpty(true)
                    isRequestInFlight = false

                    val pageData = data?.getData()
                    val records = pageData?.records.orEmpty().filterNotNull()

                    if (append) {
                        listAdapter.addData(records)
                    } else {
                        listAdapter.setNewData(records.toMutableList())
                        // Only a non-append load refreshes the summary. If the server omits total,
                        // the number of records on this page is used instead.
                        bindSummary(
                            count = pageData?.total ?: records.size,
                            totalAmount = pageData?.totalBoostAmount
                        )
                    }

                    // More pages exist only when the server reports them and this page was full
                    val current = pageData?.current ?: pageNumber
                    val pages = pageData?.pages ?: 1
                    // With 20 per page, page 1 of 3 holding 20 records allows page 2 next. Page 3
                    // of 3, or any page with 19 records, ends paging, and a missing pages value
                    // counts as 1, which also ends it.
                    if (current < pages && records.size >= PAGE_SIZE) {
                        listAdapter.loadMoreComplete()
                        nextPageToRequest = current + 1
                    } else {
                        listAdapter.loadMoreEnd()
                    }

                    if (endPullRefresh) finishPullRefresh()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (generation != requestGeneration) {
                        if (endPullRefresh) finishPullRefresh()
                        return
                    }
                    listAdapter.isUseEmpty(true)
                    isRequestInFlight = false

                    // A failed append keeps the rows already loaded and marks load-more as failed;
                    // a failed first page clears the list and resets the summary to zero.
                    if (append) {
                        listAdapter.loadMoreFail()
                    } else {
                        listAdapter.setNewData(arrayListOf())
                        bindSummary(count = 0, totalAmount = null)
                    }

                    if (endPullRefresh) finishPullRefresh()
                }
            })
    }

    private fun bindSummary(count: Int, totalAmount: BigDecimal?) {
        tvSummaryCount.text = getString(R.string.parent_center_boost_summary_count, count)
        val amountText = formatSignedAmount(totalAmount)
        tvSummaryAmount.text = getString(R.string.parent_center_boost_summary_amount, amountText)
        // The color is computed from the formatted signed text, not from the BigDecimal.
        tvSummaryAmount.setTextColor(requireContext().parentCenterSignedAmountColor(amountText))
    }

    private fun showDateRangePopup() {
        // The picker's year range runs from 2020 to the current year. It is preselected with the
        // first ten characters of the current bounds, and a bound shorter than that passes null.
        XPopup.Builder(requireContext())
            .asCustom(
                ParentCenterDateFilterBottomPopup(
                    requireContext(),
                    2020,
                    LocalDateTime.now().year,
                    0,
                    settleDateStart?.trim()?.takeIf { it.length >= 10 }?.substring(0, 10),
                    settleDateEnd?.trim()?.takeIf { it.length >= 10 }?.substring(0, 10),
                    ParentCenterDateFilterBottomPopup.OnListener { start, end ->
                        val startDate = "$start 00:00:00"
                        // The chosen days are stored as whole-day bounds, although toDateOnly cuts
                        // them back to dates when the request is built.
                        val endDate = "$end 23:59:59"
                        settleDateStart = startDate
                        settleDateEnd = endDate
                        tvDateFilter.setMyCustomersDateFilterLabel(startDate to endDate)
                        nextPageToRequest = 1
                        // Clearing the flag lets the request for the new range go out even while
                        // an older one is pending; the older response is then discarded by the
                        // generation check.
                        isRequestInFlight = false
                        listAdapter.setEnableLoadMore(true)
                        requestPage(pageNumber = 1)
                    }
                )
            )
            .show()
    }

    companion object {
        /**
         * Also serves as the full-page threshold in the has-more check.
         */
        private const val PAGE_SIZE = 20

        fun newInstance(): ParentCenterCommissionBoostListFragment =
            ParentCenterCommissionBoostListFragment()

        /**
         * Cuts text to its first ten characters, so a "yyyy-MM-dd HH:mm:ss" value becomes
         * "yyyy-MM-dd". Shorter non-empty text passes unchanged, and null or blank text gives
         * null, which is what setStart and setEnd then receive.
         */
        fun toDateOnly(value: String?): String? {
            val text = value?.trim().orEmpty()
            return when {
                text.length >= 10 -> text.substring(0, 10)
                text.isNotEmpty() -> text
                else -> null
            }
        }

        /**
         * Unlike the adapter's four-decimal version, this one converts to Double and formats the
         * absolute value with formatParentCenterMoney. Null gives "+0.00", and zero also gets a
         * "+" sign.
         */
        fun formatSignedAmount(value: BigDecimal?): String {
            if (value == null) return "+0.00"
            val prefix = if (value.signum() < 0) "-" else "+"
            return "$prefix${formatParentCenterMoney(abs(value.toDouble()))}"
        }
    }
}

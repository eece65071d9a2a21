/*
 * Shows a paged list of direct-customer cashback records filtered by a date range, loaded from
 * AgentCommissionDirectCashbackBackApi ten rows at a time. The date row, pull-to-refresh and
 * initData each restart at page 1 with append off. The adapter's load-more callback asks for
 * nextPageToRequest and appends the result. requestPage shares three fields across these paths: an
 * in-flight flag that blocks overlapping load-mores, a generation counter that lets only the
 * newest response touch the list, and the next page number set after each full page. Each server
 * bean is flattened by toRecord into display strings before it reaches the adapter.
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
import com.obvitec.cpt.entity.AgentCommissionDirectCashbackRecordBean
import com.obvitec.cpt.entity.ParentCenterDirectCustomerCashbackRecord
import com.obvitec.cpt.http.cptapi.AgentCommissionDirectCashbackBackApi
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** 直客返佣记录列表：日期筛选、分页加载、复制客户与订单号、空态 */
class ParentCenterDirectCustomerCashbackRecordsFragment :
  BaseSmartRefreshFragment(),
  SmartRefreshChild {

  companion object {
    /**
     * Page size sent to the server, and also the row count a response must reach before another
     * page is requested.
     */
    private const val PAGE_SIZE = 10

    /**
     * US symbols keep the grouping comma and the decimal point fixed whatever the device locale
     * is.
     */
    private val symbols: DecimalFormatSymbols = DecimalFormatSymbols(Locale.US)
    /**
     * Always two decimals with comma grouping, so 1234.5 becomes "1,234.50" and 0.456 becomes
     * "0.46".
     */
    private val amountFormat: DecimalFormat = DecimalFormat("#,##0.00", symbols)

    fun newInstance(): ParentCenterDirectCustomerCashbackRecordsFragment =
      ParentCenterDirectCustomerCashbackRecordsFragment()

    /**
     * Turns one bean into display strings; null or blank fields never fail here, they drop out or
     * fall back to an empty string or "0.00".
     */
    private fun toRecord(b: AgentCommissionDirectCashbackRecordBean): ParentCenterDirectCustomerCashbackRecord {
      // Each part becomes "" when null, blank or a zero id, the empty parts are filtered out and
      // the rest are joined with " | ". An id of 42 with only a platform name "P" set gives "42 |
      // P", and a bean with nothing set gives "".
      val customer =
        listOfNotNull(
          b.tradeAccountId?.takeIf { it != 0L }?.toString().orEmpty(),
          b.tradeUserName?.trim()?.takeIf { it.isNotEmpty() }.orEmpty(),
          b.platformName?.trim()?.takeIf { it.isNotEmpty() }.orEmpty(),
          b.businessType?.trim()?.takeIf { it.isNotEmpty() }.orEmpty(),
          b.baseCurrency?.trim()?.takeIf { it.isNotEmpty() }.orEmpty(),
        ).filter { it.isNotEmpty() }.joinToString(" | ")
      val amount = b.amount?.let { amountFormat.format(it) } ?: "0.00"
      val status = b.backStatusDesc?.trim().orEmpty()
      // Completed if the trimmed description contains 完成 or "complete" in any case, or if
      // backStatus equals 1; either check alone is enough.
      val ok = status.contains("完成") || status.contains("complete", ignoreCase = true) ||
        b.backStatus == 1
      return ParentCenterDirectCustomerCashbackRecord(
        customerLine = customer,
        cashbackAmountUsd = amount,
        statusText = status,
        statusCompleted = ok,
        transferTime =
          ParentCenterMyCustomersTime.normalizeTimestamp(b.transferTime),
        orderNo = b.ticket?.takeIf { it != 0L }?.toString().orEmpty(),
      )
    }
  }

  private lateinit var rv: RecyclerView
  private lateinit var tvDate: TextView
  private val adapter = ParentCenterDirectCustomerCashbackRecordsAdapter()
  /**
   * Page the next load-more will ask for; it only advances in onSucceed when another page is known
   * to exist.
   */
  private var nextPageToRequest = 1
  private var isRequestInFlight = false
  /**
   * Incremented for each request; a callback whose captured value no longer matches belongs to a
   * superseded request and is ignored.
   */
  private var requestGeneration = 0
  /**
   * Defaults to the last 30 days and holds the start and end strings sent as the create-time
   * filter.
   */
  private var range: Pair<String, String> = ParentCenterMyCustomersTime.getRangeForDays(30)

  override fun getContentLayoutId(): Int {
    return R.layout.cpt_fragment_parent_center_direct_customer_cashback_records
  }

  /**
   * Resets the label and range to the 30-day default and loads page 1; it uses tvDate, so initView
   * must have assigned it first.
   */
  override fun initData() {
    tvDate.setText(R.string.parent_center_cashback_records_filter_date)
    range = ParentCenterMyCustomersTime.getRangeForDays(30)
    nextPageToRequest = 1
    requestPage(1, append = false)
  }

  override fun initView() {
    super.initView()
    tvDate = findViewById(R.id.tv_cashback_records_filter_date)
    findViewById<View>(R.id.row_cashback_records_date_filter).setOnClickListener { v ->
      showMyCustomersDateRange(
        initialStart = range.first.takeUnless { it.isBlank() },
        initialEnd = range.second.takeUnless { it.isBlank() },
      ) { s, e ->
        range = s to e
        // The label shows characters 5 through 9 of the chosen start value, so that string must be
        // at least ten characters long or substring throws.
        tvDate.setText(s.substring(5, 10))
        nextPageToRequest = 1
        // Turns load-more back on in case an earlier loadMoreEnd switched it off for the previous
        // range.
        adapter.setEnableLoadMore(true)
        requestPage(1, append = false)
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    rv = findViewById(R.id.rv_parent_center_cashback_records)
    rv.layoutManager = LinearLayoutManager(context)
    rv.adapter = adapter
    adapter.setLoadMoreView(CPTSimpleLoadMoreView())
    adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
    // The empty view stays hidden until the first response arrives, so a list that is still
    // loading is not shown as empty.
    adapter.isUseEmpty(false)
    adapter.setOnLoadMoreListener(
      object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
          // Skips while any request is running; the adapter asks again on a later scroll.
          if (isRequestInFlight) return
          requestPage(nextPageToRequest, append = true)
        }
      },
      rv,
    )
    adapter.customerCopyListener = { row ->
      copyPlainText(
        requireContext(),
        "customer",
        row.customerLine,
        this,
      )
    }
    adapter.orderCopyListener = { row ->
      copyPlainText(
        requireContext(),
        "order",
        row.orderNo,
        this,
      )
    }
  }

  /**
   * Does the same reset as choosing a date, but keeps the current range and tells the request to
   * close the refresh indicator.
   */
  override fun onPullRefresh(host: SmartRefreshHost) {
    nextPageToRequest = 1
    adapter.setEnableLoadMore(true)
    requestPage(1, append = false, finishPullRefresh = true)
  }

  override fun useChildFragmentContainer(): Boolean {
    return false
  }

  private fun requestPage(page: Int, append: Boolean, finishPullRefresh: Boolean = false) {
    // A load-more that arrives during another request is dropped and not retried. A first-page
    // request replaces the running one, whose response is then ignored. A pull-refresh still
    // closes its indicator so it does not spin forever.
    if (isRequestInFlight && append) {
      if (finishPullRefresh) {
        finishPullRefresh()
      }
      return
    }
    isRequestInFlight = true
    // The callbacks below capture this value; bumping it here makes any older pending response
    // stale.
    val generation = ++requestGeneration
    EasyHttp.post(this)
      .api(
        AgentCommissionDirectCashbackBackApi().apply {
          setCreateTimeStart(range.first)
          setCreateTimeEnd(range.second)
          setCurrent(page)
          setSize(PAGE_SIZE)
        },
      )
      .request(
        object : HttpCallback<HttpListData<AgentCommissionDirectCashbackRecordBean>>(this@ParentCenterDirectCustomerCashbackRecordsFragment) {
          override fun onSucceed(data: HttpListData<AgentCommissionDirectCashbackRecordBean>?) {
            // A stale response only closes its pull-refresh indicator and leaves isRequestInFlight
            // for the newer request to clear.
            if (generation != requestGeneration) {
              if (finishPullRefresh) finishPullRefresh()
              return
            }
            adapter.isUseEmpty(true)
            isRequestInFlight = false
            val pageData = data?.data
            val recordList = pageData?.records?.filterNotNull().orEmpty()
            val records = recordList.map { toRecord(it) }
            if (append) {
              adapter.addData(records)
            } else {
              adapter.setNewData(records.toMutableList())
            }
            val current = pageData?.current ?: page
            val totalPages = pageData?.pages ?: 1
            // Paging continues only if the server reports more pages and this page came back full.
            // Page 2 of 3 with 10 rows sets the next page to 3, while 7 rows, or page 3 of 3, end
            // loading. A missing page count defaults to 1, so such a response always ends paging.
            if (current < totalPages && records.size >= PAGE_SIZE) {
              adapter.loadMoreComplete()
              nextPageToRequest = current + 1
            } else {
              adapter.loadMoreEnd()
            }
            if (finishPullRefresh) {
              finishPullRefresh()
            }
          }

          override fun onFail(e: Exception?) {
            super.onFail(e)
            if (generation != requestGeneration) {
              if (finishPullRefresh) finishPullRefresh()
              return
            }
            // A first-page failure clears the list so the now-enabled empty view shows; a
            // load-more failure keeps the existing rows and only marks load-more as failed.
            adapter.isUseEmpty(true)
            isRequestInFlight = false
            if (append) {
              adapter.loadMoreFail()
            } else {
              adapter.setNewData(ArrayList())
            }
            if (finishPullRefresh) {
              finishPullRefresh()
            }
          }
        },
      )
  }
}

/*
 * Shows the paged commission boost detail rows for one daily record, which another screen passes
 * in as JSON through start. initData decodes that record, picks a settlement date range and loads
 * page 1. Scrolling to the end appends later pages, and the ticket filter popup reloads from page
 * 1. Each request takes a new sequence number, so only the newest request's reply or failure
 * changes the list, and isRequestInFlight stops load-more from starting a second request while one
 * is pending.
 */
package com.obvitec.cpt.ui.parentcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.AgentCommissionBoostDailyRecord
import com.obvitec.cpt.entity.AgentCommissionBoostDetailPage
import com.obvitec.cpt.http.cptapi.AgentCommissionBoostDetailsApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.CommonMultiInputFilterBottomPopup
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.joda.time.LocalDateTime
import java.math.BigDecimal

class ParentCenterCommissionBoostDetailActivity : AppActivity() {

    companion object {
        private const val EXTRA_SEED_RECORD = "extra_seed_record"
        private const val EXTRA_SETTLEMENT_TIME = "extra_settlement_time"
        private const val PAGE_SIZE = 10

        /**
         * The record travels as a JSON string, and its settlement time travels as its own extra.
         * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because Android needs
         * that flag to start an activity from such a context.
         */
        fun start(context: Context, seedRecord: AgentCommissionBoostDailyRecord) {
            // A null settlement time is sent as blank, so initData falls back to the record's own
            // field.
            val settlementTime = seedRecord.settlementTime.orEmpty()
            context.startActivity(
                Intent(context, ParentCenterCommissionBoostDetailActivity::class.java)
                    .putExtra(EXTRA_SEED_RECORD, GsonUtils.toJson(seedRecord))
                    .putExtra(EXTRA_SETTLEMENT_TIME, settlementTime)
                    .apply {
                        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
            )
        }
    }

    private lateinit var titleBar: TitleBar

    private lateinit var rv: RecyclerView
    private lateinit var tvSubtitle: TextView
    private lateinit var tvSummaryCount: TextView
    private lateinit var tvSummaryAmount: TextView
    private lateinit var ivFilter: ImageView

    private val listAdapter = ParentCenterCommissionBoostDetailAdapter()

    /** 传入的每日记录，用于副标题展示及明细请求 */
    private var seedRecord: AgentCommissionBoostDailyRecord? = null
    /**
     * These bounds hold either the raw settlement time or full timestamps built in initData. They
     * go through the list fragment's toDateOnly before each request.
     */
    private var settleDateStart = ""
    private var settleDateEnd = ""
    /**
     * This only advances after a successful page that leaves more to load. The filter resets it to
     * 1.
     */
    private var nextPageToRequest = 1
    private var isRequestInFlight = false
    /**
     * This holds the raw filter text. At request time it is trimmed and parsed as a Long, so blank
     * or non-numeric input sends a null ticket.
     */
    private var filterTicket = ""
    /**
     * This is bumped for every request. Callbacks compare their captured value against it to drop
     * stale replies.
     */
    private var requestSeq = 0

    override fun getLayoutId(): Int = R.layout.cpt_activity_parent_center_commission_boost_detail

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        rv = findViewById(R.id.rv_boost_detail)
        tvSubtitle = findViewById(R.id.tv_boost_detail_subtitle)
        tvSummaryCount = findViewById(R.id.tv_boost_detail_summary_count)
        tvSummaryAmount = findViewById(R.id.tv_boost_detail_summary_amount)
        ivFilter = findViewById(R.id.iv_boost_detail_filter)

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View?) = Unit
            override fun onLeftClick(view: View?) = finish()
            override fun onRightClick(view: View?) = Unit
        })
        ivFilter.setOnClickListener {
            showTicketFilterPopup()
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = listAdapter
        listAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        listAdapter.setLoadMoreView(CPTSimpleLoadMoreView())
        // This skips the trigger while a page or filter reload is pending, which avoids duplicate
        // pages.
        listAdapter.setOnLoadMoreListener({
            if (!isRequestInFlight) {
                requestPage(nextPageToRequest, append = true)
            }
        }, rv)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_boost_detail_copy) {
                // A position with no item is ignored rather than copying nothing.
                val row = listAdapter.getItem(position) ?: return@setOnItemChildClickListener
                copyPlainText(
                    context = this,
                    label = "boost_login",
                    text = row.login?.toString(),
                    toast = this
                )
            }
        }
        // The header shows a zero count and a formatted null amount until the first reply arrives.
        bindSummary(0, null)
    }

    override fun initData() {
        seedRecord = GsonUtils.fromJson(
            intent.getStringExtra(EXTRA_SEED_RECORD).orEmpty(),
            AgentCommissionBoostDailyRecord::class.java
        )
        // The separate extra takes precedence. A blank one falls back to the decoded record's
        // settlementTime.
        val settlementTime = intent.getStringExtra(EXTRA_SETTLEMENT_TIME).orEmpty().ifBlank {
            seedRecord?.settlementTime.orEmpty()
        }

        // The record id is the key for the detail request, so without it there is nothing to load
        // and the screen closes.
        if (seedRecord?.id == null) {
            finish()
            return
        }
        // With a settlement time, start and end are the same value, so the query covers that
        // single settlement.
        if (settlementTime.isNotBlank()) {
            settleDateStart = settlementTime
            settleDateEnd = settlementTime
        } else {
            // 没有结算日期时，按最近30天查询。
            settleDateStart = LocalDateTime.now().minusDays(30).toString("yyyy-MM-dd 00:00:00")
            // The end uses today's date with the time set to the end of the day. Together with the
            // start, the range is 30 days back at midnight through today.
            settleDateEnd = LocalDateTime.now().toString("yyyy-MM-dd 23:59:59")
        }
        bindSubtitle()
        requestPage(pageNo = 1, append = false)
    }

    private fun bindSubtitle() {
        val record = seedRecord ?: return
        // A missing account id shows as "--" rather than dropping the part.
        val accountPart = record.accountId?.toString().orEmpty().ifEmpty { "--" }
        val typePart = record.settleTypeDesc?.trim().orEmpty()
        // Only the first 10 characters of the settlement time are kept. A value shorter than 10 is
        // dropped entirely.
        val datePart = record.settlementTime?.trim()?.takeIf { it.length >= 10 }?.substring(0, 10).orEmpty()
        // Blank parts are filtered before joining, so no empty segment or doubled separator
        // appears.
        tvSubtitle.text = listOf(
            getString(R.string.parent_center_rebate_tab_boost),
            accountPart,
            typePart,
            datePart
        ).filter { it.isNotBlank() }.joinToString(" · ")
    }

    private fun bindSummary(count: Int, amount: BigDecimal?) {
        tvSummaryCount.text = getString(R.string.parent_center_boost_summary_count, count)
        val amountText = ParentCenterCommissionBoostDetailAdapter.formatSignedAmount(amount)
        tvSummaryAmount.text = getString(R.string.parent_center_boost_summary_amount, amountText)
        // The colour is chosen from the formatted text, so it always matches the sign the user
        // sees.
        tvSummaryAmount.setTextColor(parentCenterSignedAmountColor(amountText))
    }

    private fun requestPage(pageNo: Int, append: Boolean) {
        val record = seedRecord ?: return
        // The sequence number is captured before the call, so this request's callbacks can tell
        // whether a newer request replaced them.
        val seq = ++requestSeq
        isRequestInFlight = true
        EasyHttp.post(this@ParentCenterCommissionBoostDetailActivity)
            .api(
                AgentCommissionBoostDetailsApi().apply {
                    setCurrent(pageNo)
                    setSize(PAGE_SIZE)
                    setId(record.id)
                    setStart(ParentCenterCommissionBoostListFragment.toDateOnly(settleDateStart))
                    setEnd(ParentCenterCommissionBoostListFragment.toDateOnly(settleDateEnd))
                    setTicket(filterTicket.trim().toLongOrNull())
                }
            )
            .request(object : HttpCallback<HttpData<AgentCommissionBoostDetailPage>>(this) {
                override fun onSucceed(data: HttpData<AgentCommissionBoostDetailPage>?) {
                    // Replies from requests superseded by a newer one are ignored.
                    if (seq != requestSeq) return
                    isRequestInFlight = false
                    val page = data?.data
                    // Null rows in the reply are removed before display.
                    val rows = page?.records?.filterNotNull().orEmpty()
                    if (append) {
                        listAdapter.addData(rows)
                    } else {
                        listAdapter.setNewData(rows.toMutableList())
                        // The count prefers totalVolume, then total, and only then the rows on
                        // this page. Appended pages leave the summary as set by page 1.
                        val totalCount = page?.totalVolume ?: page?.total ?: rows.size
                        bindSummary(totalCount, page?.totalBoostUsdAmount)
                    }
                    // If the reply omits current or pages, the requested page and a single page
                    // are assumed.
                    val current = page?.current ?: pageNo
                    val pages = page?.pages ?: 1
                    // More pages need both a later page and a full page. For example, current 2 of
                    // 3 with 10 rows sets the next page to 3, while 7 rows ends loading.
                    if (current < pages && rows.size >= PAGE_SIZE) {
                        nextPageToRequest = current + 1
                        listAdapter.loadMoreComplete()
                    } else {
                        listAdapter.loadMoreEnd()
                    }
                }

                override fun onFail(e: Exception?) {
                    // A failure from a stale request is dropped before super.onFail can report it.
                    if (seq != requestSeq) return
                    super.onFail(e)
                    isRequestInFlight = false
                    if (append) {
                        // nextPageToRequest stays the same, so a retry asks for the same page
                        // again.
                        listAdapter.loadMoreFail()
                    } else {
                        // 请求失败时清空列表与汇总。
                        listAdapter.setNewData(mutableListOf())
                        bindSummary(0, null)
                    }
                }
            })
    }

    private fun showTicketFilterPopup() {
        // The current filter is shown as the field's starting value.
        val current = filterTicket
        val fields = listOf(
            CommonMultiInputFilterBottomPopup.MultiInputTextFilterField(
                key = "ticket",
                hint = getString(R.string.parent_center_commission_filter_hint_order_id),
                initialValue = current
            )
        )
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .moveUpToKeyboard(false)
            .autoOpenSoftInput(false)
            .hasNavigationBar(false)
            .autoFocusEditText(true)
                .asCustom(
                    CommonMultiInputFilterBottomPopup(
                        this,
                        getString(R.string.parent_center_commission_filter_sheet_title),
                        fields
                    ) { values ->
                        filterTicket = values["ticket"].orEmpty()
                        // A new filter restarts paging. Load-more is re-enabled so it can resume
                        // after an earlier end, and the full replace also rebuilds the summary.
                        nextPageToRequest = 1
                        listAdapter.setEnableLoadMore(true)
                        requestPage(pageNo = 1, append = false)
                    }
                )
            .show()
    }
}

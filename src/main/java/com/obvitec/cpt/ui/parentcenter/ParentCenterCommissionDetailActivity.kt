/*
 * Shows a paged list of daily commission detail rows for one seed record, opened through the
 * companion launch method, which packs the record and the date range into intent extras. initData
 * reads those extras back, fills in a default range and loads the first page. Each filter (date
 * range, business type, symbol, and the ticket/login/user name text fields) updates activity state
 * and then reloads page 1. requestPage builds the query from all current filter state. A
 * generation counter and an in-flight flag let only the newest response touch the adapter and stop
 * load-more calls from overlapping. The business-type and symbol option lists are fetched once and
 * then reused from memory.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.AgentCommissionDailyDetailPage
import com.obvitec.cpt.entity.AgentCommissionDailyRecord
import com.obvitec.cpt.entity.FinancePublicOptionGroupBean
import com.obvitec.cpt.http.cptapi.AgentCommissionSymbolListApi
import com.obvitec.cpt.http.cptapi.AgentCommissionUserDailyDetailsApi
import com.obvitec.cpt.http.cptapi.FinancePublicOptionApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.CommonMultiInputFilterBottomPopup
import com.obvitec.cpt.ui.popup.ParentCenterDateFilterBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.joda.time.LocalDateTime

class ParentCenterCommissionDetailActivity : AppActivity() {

    private lateinit var titleBar: TitleBar
    private lateinit var rv: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvBusiness: TextView
    private lateinit var tvBizType: TextView
    private lateinit var ivFiltter: ImageView

    private val listAdapter = ParentCenterCommissionDetailAdapter()
    /**
     * Restored from the JSON extra in initData; requestPage takes the record id and currency from
     * it, and does nothing while it is null.
     */
    private var seedRecord: AgentCommissionDailyRecord? = null
    /**
     * Holds SOURCE_INNER or SOURCE_OUTER; requestPage sends it as the query type, and any other
     * stored value is sent as SOURCE_OUTER.
     */
    private var sourceType: Int = SOURCE_INNER
    /**
     * Single-day value cut to the first 10 characters of the extra, or today's date when the extra
     * is shorter; it is sent together with the start/end range.
     */
    private var settleDate: String = ""
    /**
     * Start and end use the "yyyy-MM-dd HH:mm:ss" shape built in initData and in the date popup;
     * only their first 10 characters are shown or passed back to the picker.
     */
    private var settleDateStart: String = ""
    private var settleDateEnd: String = ""
    /**
     * Page number the load-more listener asks for next; set to current + 1 after a full page, and
     * reset to 1 when a sheet or text filter is confirmed.
     */
    private var nextPageToRequest: Int = 1
    /**
     * Set true when a request starts and false only by the callback of the latest generation, so a
     * stale reply never clears it early.
     */
    private var isRequestInFlight = false
    /** Incremented by each page request; only the latest request may apply its response. */
    private var requestGeneration = 0
    /**
     * Null until the first successful fetch; after that the sheet opens from this cache without
     * another network call.
     */
    private var businessTypeSheetRows: List<SimpleSheetRow>? = null
    /**
     * Null means no business-type filter; the "all" row's empty key is turned into null when it is
     * picked.
     */
    private var selectedBusinessType: String? = null
    private var symbolSheetRows: List<SimpleSheetRow>? = null
    /**
     * Empty means all symbols, and requestPage leaves the symbol parameter out.
     */
    private var selectedSymbolKey: String = ""
    /** 订单列表多条件筛选，确认后生效。 */
    private var filterTicket: String = ""
    /**
     * Blank values are left out of the request, so clearing a field in the popup removes that
     * filter.
     */
    private var filterLogin: String = ""
    private var filterUserName: String = ""

    companion object {
        private const val EXTRA_SEED_RECORD = "extra_seed_record"
        private const val EXTRA_SOURCE_TYPE = "extra_source_type"
        private const val EXTRA_SETTLE_DATE = "extra_settle_date"
        private const val EXTRA_SETTLE_DATE_START = "extra_settle_date_start"
        private const val EXTRA_SETTLE_DATE_END = "extra_settle_date_end"
        private const val SOURCE_INNER = 1
        private const val SOURCE_OUTER = 2
        /**
         * Also the minimum record count for a page to count as full when deciding whether more
         * pages exist.
         */
        private const val PAGE_SIZE = 10

        /**
         * Passes the seed record as a Gson JSON string and turns the null date strings into empty
         * extras, which initData later replaces with defaults.
         */
        fun launch(
            context: Context,
            seedRecord: AgentCommissionDailyRecord,
            isInnerSource: Boolean,
            settleDate: String?,
            settleDateStart: String?,
            settleDateEnd: String?,
        ) {
            val intent = Intent(context, ParentCenterCommissionDetailActivity::class.java)
            intent.putExtra(EXTRA_SEED_RECORD, GsonUtils.toJson(seedRecord))
            intent.putExtra(EXTRA_SOURCE_TYPE, if (isInnerSource) SOURCE_INNER else SOURCE_OUTER)
            intent.putExtra(EXTRA_SETTLE_DATE, settleDate.orEmpty())
            intent.putExtra(EXTRA_SETTLE_DATE_START, settleDateStart.orEmpty())
            intent.putExtra(EXTRA_SETTLE_DATE_END, settleDateEnd.orEmpty())
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity fails.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_activity_parent_center_commission_detail

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        rv = findViewById(R.id.rv_parent_center_commission_detail)
        tvDate = findViewById(R.id.tv_parent_center_commission_detail_filter_date_text)
        tvBusiness = findViewById(R.id.tv_parent_center_commission_detail_filter_business_text)
        tvBizType = findViewById(R.id.tv_parent_center_commission_detail_filter_type_text)
        ivFiltter = findViewById(R.id.ivFiltter)

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
            }

            override fun onTitleClick(view: View?) {
            }
        })

        findViewById<View>(R.id.row_parent_center_commission_detail_filter_date).setOnClickListener {
            showDateRangePopup()
        }
        findViewById<View>(R.id.row_parent_center_commission_detail_filter_business).setOnClickListener {
            openBusinessTypeSheet()
        }
        // 佣金类型：symbol 列表
        findViewById<View>(R.id.row_parent_center_commission_detail_filter_type).setOnClickListener {
            openCommissionSymbolSheet()
        }

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = listAdapter
        listAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        listAdapter.setLoadMoreView(CPTSimpleLoadMoreView())
        // Requests nextPageToRequest in append mode, but only when no request is running, so
        // scrolling cannot start two overlapping page fetches.
        listAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (!isRequestInFlight) {
                requestPage(nextPageToRequest, true)
            }
        }, rv)

        ivFiltter.setOnClickListener {
            showCommissionDetailFilterPopup()
        }
    }

    override fun initData() {
        val seedJson = intent.getStringExtra(EXTRA_SEED_RECORD).orEmpty()
        // Without a seed record id there is nothing to query, so the screen closes before building
        // any default state.
        seedRecord = GsonUtils.fromJson(seedJson, AgentCommissionDailyRecord::class.java)
        sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, SOURCE_INNER)
        settleDate = extractDate(intent.getStringExtra(EXTRA_SETTLE_DATE).orEmpty())
        settleDateStart = intent.getStringExtra(EXTRA_SETTLE_DATE_START).orEmpty()
        settleDateEnd = intent.getStringExtra(EXTRA_SETTLE_DATE_END).orEmpty()
        val seed = seedRecord
        if (seed?.id == null) {
            finish()
            return
        }

        // A missing range defaults to the last 30 days: the start is 30 days back at 00:00:00 and
        // the end is today at 23:59:59.
        if (settleDateStart.isBlank()) {
            settleDateStart = LocalDateTime.now().minusDays(30).toString("yyyy-MM-dd 00:00:00")
        }
        if (settleDateEnd.isBlank()) {
            settleDateEnd = LocalDateTime.now().toString("yyyy-MM-dd 23:59:59")
        }
        tvDate.text = buildDateText(settleDateStart, settleDateEnd)

        bindBusinessFilterChip()
        // The symbol filter always starts empty, so the chip shows the "all symbols" text.
        selectedSymbolKey = ""
        bindSymbolFilterChip()

        requestPage(1, false)
    }

    /**
     * Shows "all" when nothing is selected; otherwise shows the label from the cached rows,
     * falling back to the raw key if the cache is missing or has no match.
     */
    private fun bindBusinessFilterChip() {
        val sel = selectedBusinessType
        if (sel.isNullOrBlank()) {
            tvBusiness.text = getString(R.string.all)
            return
        }
        val label = businessTypeSheetRows?.firstOrNull { it.selectionKey == sel }?.label
        tvBusiness.text = label ?: sel
    }

    private fun bindSymbolFilterChip() {
        tvBizType.text = if (selectedSymbolKey.isBlank()) {
            getString(R.string.filter_all_symbol)
        } else {
            selectedSymbolKey
        }
    }

    /**
     * The first call fetches the option groups and builds the rows; later calls reuse
     * businessTypeSheetRows.
     */
    private fun openBusinessTypeSheet() {
        val cached = businessTypeSheetRows
        if (cached != null) {
            showBusinessTypeSheet(cached)
            return
        }
        EasyHttp.get(this)
            .api(FinancePublicOptionApi().apply { setType("allBusinessType") })
            .request(object : HttpCallback<HttpData<List<FinancePublicOptionGroupBean>>>(this) {
                override fun onSucceed(data: HttpData<List<FinancePublicOptionGroupBean>>?) {
                    // The reply can arrive after the user has left the screen; the check skips
                    // building a sheet on a finishing activity.
                    if (isFinishing) return
                    val groups = data?.getData().orEmpty()
                    // Prefers the group whose type matches "allBusinessType" ignoring case, then
                    // the first group, then an empty list; in that last case the sheet holds only
                    // the "all" row.
                    val groupAllBusiness =
                        groups.firstOrNull { "allBusinessType".equals(it.type, ignoreCase = true) }
                    val options = groupAllBusiness?.option
                        ?: groups.firstOrNull()?.option
                        ?: emptyList()
                    val rows = ArrayList<SimpleSheetRow>()
                    // The empty-key row comes first so the user can clear the filter.
                    rows.add(
                        SimpleSheetRow(
                            selectionKey = "",
                            label = getString(R.string.all),
                            payload = null
                        )
                    )
                    for (item in options) {
                        // Options with a blank value are dropped because an empty key is reserved
                        // for the "all" row; a blank name falls back to the value as its label.
                        val v = item.value?.trim().orEmpty()
                        if (v.isEmpty()) continue
                        val lab = item.name?.trim()?.takeIf { it.isNotEmpty() } ?: v
                        rows.add(SimpleSheetRow(selectionKey = v, label = lab, payload = item))
                    }
                    businessTypeSheetRows = rows
                    showBusinessTypeSheet(rows)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    Toaster.show(R.string.status_layout_error_request)
                }
            })
    }

    /**
     * The sheet can only be closed by picking a row, since back press, touch outside and drag are
     * all turned off.
     */
    private fun showBusinessTypeSheet(rows: List<SimpleSheetRow>) {
        if (rows.isEmpty()) return
        val current = selectedBusinessType.orEmpty()
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SimpleSheetBottomPopup(this, rows, current) { row ->
                    selectedBusinessType = row.selectionKey.ifBlank { null }
                    bindBusinessFilterChip()
                    // Any new business type restarts paging at page 1 in replace mode, and
                    // load-more is turned back on in case an earlier page ended it.
                    nextPageToRequest = 1
                    listAdapter.setEnableLoadMore(true)
                    requestPage(1, false)
                }
            )
            .show()
    }

    /**
     * [CommonMultiInputFilterBottomPopup] 多行输入，**点「筛选」后**写入订单号 / 账号 / 用户名再请求接口。
     */
    private fun showCommissionDetailFilterPopup() {
        // Each field starts from the filter value last confirmed, so reopening the popup shows the
        // current filter.
        val fields = listOf(
            CommonMultiInputFilterBottomPopup.MultiInputTextFilterField(
                key = "ticket",
                hint = getString(R.string.parent_center_commission_filter_hint_order_id),
                initialValue = filterTicket,
            ),
            CommonMultiInputFilterBottomPopup.MultiInputTextFilterField(
                key = "login",
                hint = getString(R.string.parent_center_commission_filter_hint_account_id),
                initialValue = filterLogin,
            ),
            CommonMultiInputFilterBottomPopup.MultiInputTextFilterField(
                key = "userName",
                hint = getString(R.string.parent_center_commission_filter_hint_user_name),
                initialValue = filterUserName,
            ),
        )
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                CommonMultiInputFilterBottomPopup(
                    this,
                    title = getString(R.string.parent_center_commission_filter_sheet_title),
                    fields = fields,
                    onConfirm = { values ->
                        filterTicket =
                            values["ticket"].orEmpty()
                        filterLogin =
                            values["login"].orEmpty()
                        filterUserName =
                            values["userName"].orEmpty()
                        nextPageToRequest = 1
                        listAdapter.setEnableLoadMore(true)
                        requestPage(1, false)
                    },
                ),
            )
            .show()
    }

    /**
     * Caches the trimmed symbol rows the same way as the business-type sheet; blank symbols are
     * skipped and each row's key is also its label.
     */
    private fun openCommissionSymbolSheet() {
        val cached = symbolSheetRows
        if (cached != null) {
            showCommissionSymbolSheet(cached)
            return
        }
        EasyHttp.get(this)
            .api(AgentCommissionSymbolListApi())
            .request(object : HttpCallback<HttpData<List<String>>>(this) {
                override fun onSucceed(data: HttpData<List<String>>?) {
                    // A reply that lands while the activity is finishing is ignored.
                    if (isFinishing) return
                    val list = data?.getData().orEmpty()
                    val rows = ArrayList<SimpleSheetRow>()
                    rows.add(
                        SimpleSheetRow(
                            selectionKey = "",
                            label = getString(R.string.filter_all_symbol),
                            payload = null
                        )
                    )
                    for (s in list) {
                        val v = s.trim()
                        if (v.isEmpty()) continue
                        rows.add(SimpleSheetRow(selectionKey = v, label = v, payload = s))
                    }
                    symbolSheetRows = rows
                    showCommissionSymbolSheet(rows)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    Toaster.show(R.string.status_layout_error_request)
                }
            })
    }

    private fun showCommissionSymbolSheet(rows: List<SimpleSheetRow>) {
        if (rows.isEmpty()) return
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SimpleSheetBottomPopup(this, rows, selectedSymbolKey) { row ->
                    selectedSymbolKey = row.selectionKey.trim()
                    bindSymbolFilterChip()
                    nextPageToRequest = 1
                    listAdapter.setEnableLoadMore(true)
                    requestPage(1, false)
                }
            )
            .show()
    }

    /**
     * The picker covers 2020 up to the current year and is prefilled with the date parts of the
     * current range; a value shorter than 10 characters is passed as null.
     */
    private fun showDateRangePopup() {
        val now = LocalDateTime.now()
        XPopup.Builder(this)
            .asCustom(
                ParentCenterDateFilterBottomPopup(
                    this,
                    2020,
                    now.year,
                    0,
                    settleDateStart.trim().takeIf { it.length >= 10 }?.substring(0, 10),
                    settleDateEnd.trim().takeIf { it.length >= 10 }?.substring(0, 10),
                    ParentCenterDateFilterBottomPopup.OnListener { startDate, endDate ->
                        settleDateStart = "$startDate 00:00:00"
                        // The picked days are widened to a full-day range, and the chip shows just
                        // the two dates joined by "~".
                        settleDateEnd = "$endDate 23:59:59"
                        tvDate.text = "$startDate~$endDate"
                        // Replaces the list with page 1 of the new range; unlike the sheet
                        // callbacks, this path does not set nextPageToRequest or re-enable
                        // load-more here.
                        requestPage(1, false)
                    },
                )
            )
            .show()
    }

    private fun requestPage(page: Int, append: Boolean) {
        val seed = seedRecord ?: return
        isRequestInFlight = true
        // Each call takes a new generation, so any reply still pending from an earlier call is
        // dropped when it arrives.
        val generation = ++requestGeneration

        val api = AgentCommissionUserDailyDetailsApi().apply {
            setCurrent(page)
            setSize(PAGE_SIZE)
            setId(seed.id?.toString().orEmpty())
            setQueryType(if (sourceType == SOURCE_INNER) SOURCE_INNER else SOURCE_OUTER)
            setSettleDate(this@ParentCenterCommissionDetailActivity.settleDate)
            setSettleDateStart(this@ParentCenterCommissionDetailActivity.settleDateStart)
            setSettleDateEnd(this@ParentCenterCommissionDetailActivity.settleDateEnd)
            setCurrency(seed.currency.orEmpty())
            val bt = selectedBusinessType
            // Optional filters are sent only when non-blank, so the "all" choices leave those
            // parameters out entirely.
            if (!bt.isNullOrBlank()) {
                setBusinessType(bt)
            }
            if (filterTicket.isNotBlank()) setTicket(filterTicket)
            if (filterLogin.isNotBlank()) setLogin(filterLogin)
            if (filterUserName.isNotBlank()) setUserName(filterUserName)
            if (selectedSymbolKey.isNotBlank()) setSymbol(selectedSymbolKey)
        }

        EasyHttp.post(this)
            .api(api)
            .request(object : HttpCallback<HttpData<AgentCommissionDailyDetailPage>>(this) {
                override fun onSucceed(data: HttpData<AgentCommissionDailyDetailPage>?) {
                    // A reply from an older generation is ignored entirely, including the
                    // in-flight flag, which the newer request will clear.
                    if (generation != requestGeneration) return
                    isRequestInFlight = false
                    val pageData = data?.getData()
                    // Null records and a missing page give an empty list, so a replace-mode reply
                    // with no data shows the empty view.
                    val records = pageData?.records.orEmpty().filterNotNull()
                    if (append) {
                        listAdapter.addData(records)
                    } else {
                        listAdapter.setNewData(records.toMutableList())
                    }

                    val current = pageData?.current ?: page
                    val pages = pageData?.pages ?: 1
                    // More pages exist only if the server reports more and this page was full.
                    // With pages = 3, current = 2 and 10 records, the next page is 3. A short page
                    // of 7 records, or current = 3, ends load-more.
                    if (current < pages && records.size >= PAGE_SIZE) {
                        nextPageToRequest = current + 1
                        listAdapter.loadMoreComplete()
                    } else {
                        listAdapter.loadMoreEnd()
                    }
                }

                override fun onFail(e: Exception?) {
                    // super.onFail runs before the generation check, so even stale failures get
                    // the base callback's handling.
                    super.onFail(e)
                    if (generation != requestGeneration) return
                    isRequestInFlight = false
                    // A failed append keeps the rows already loaded and marks load-more as failed
                    // so it can be retried; a failed first page clears the list.
                    if (append) {
                        listAdapter.loadMoreFail()
                    } else {
                        listAdapter.setNewData(ArrayList())
                    }
                }
            })
    }

    /**
     * Keeps the first 10 characters, the date part of a "yyyy-MM-dd HH:mm:ss" value; shorter or
     * missing input becomes today's date.
     */
    private fun extractDate(raw: String?): String {
        val text = raw?.trim().orEmpty()
        return if (text.length >= 10) text.substring(0, 10) else LocalDateTime.now().toString("yyyy-MM-dd")
    }

    /**
     * Cuts each end to its date part when it has at least 10 characters, and keeps shorter values
     * as they are.
     */
    private fun buildDateText(startRaw: String, endRaw: String): String {
        val start = if (startRaw.length >= 10) startRaw.substring(0, 10) else startRaw
        val end = if (endRaw.length >= 10) endRaw.substring(0, 10) else endRaw
        return "$start~$end"
    }

}

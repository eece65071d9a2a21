/*
 * Shows a paged, filterable list of daily commission records with a total amount, and picks the
 * inner or ex list endpoint from the fragment arguments. What must load before the list depends on
 * the mode: the ex page requests the list at once. The inner page with query type 1 loads the
 * agent accounts, then the business types of the first account, then the list. The inner page with
 * query type 2 first looks up the agent account of type 2 and uses its numeric id. Every filter
 * change or refresh resets paging to page 1 and ends in requestCommissionPage, which uses a token
 * and an in-flight flag so that only the latest response updates the adapter.
 */
package com.obvitec.cpt.ui.parentcenter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.AgentCommissionDailyListData
import com.obvitec.cpt.entity.FinanceAccountBusinessTypeV2Entity
import com.obvitec.cpt.http.cptapi.AgentCommissionDailyExApi
import com.obvitec.cpt.http.cptapi.AgentCommissionDailyInnerApi
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentsApi
import com.obvitec.cpt.http.cptapi.FinanceAccountBusinessTypeV2Api
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.ParentCenterDateFilterBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import org.joda.time.LocalDateTime
import java.util.Locale

/**
 * 日结返佣列表：inner_commission 为 true 时请求 inner 列表接口，否则请求 ex 列表接口。
 */
class ParentCenterCommissionDailyListFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    /**
     * Page size sent with every list request. It is also the row count a page must reach before
     * another page is offered.
     */
    private val PAGE_SIZE = 20

    /**
     * Argument keys. newInstance writes the same literal strings, so both places must change
     * together.
     */
    private val ARG_INNER_COMMISSION = "inner_commission"
    private val ARG_QUERYTYPE = "queryType"

    private lateinit var rv: RecyclerView
    private lateinit var llAccount: View
    private lateinit var tvAccountChip: TextView
    private lateinit var tvDateFilter: TextView
    private lateinit var tvBusinessFilter: TextView
    private lateinit var tvTotalCommissionValue: TextView

    /**
     * Page number the next load-more asks for. Every filter change or refresh resets it to 1, and
     * it only advances when a response shows more pages remain.
     */
    private var nextPageToRequest: Int = 1

    /**
     * Business filter value for the list request, where null means all types. When it is set from
     * the cached sheet rows it may hold "value|currency", and then only the part before '|' is
     * sent.
     */
    private var selectedBusinessType: String? = null

    /**
     * Agent account chosen on the personal inner page. Its id is the account id for list requests
     * there.
     */
    private var rootAgentAccount: AccountEntity? = null

    /**
     * Numeric id of the type-2 agent account, used only by the inner page with query type 2. It is
     * null when no such account exists or its id is not a whole number.
     */
    private var innerAccountId: Long? = null

    /**
     * Settlement date bounds passed unchanged to the list endpoint. initData sets them to a 30-day
     * range and the date popup replaces them.
     */
    private var settleDateStart: String? = null

    private var settleDateEnd: String? = null

    private val listAdapter = ParentCenterCommissionRebateAdapter()

    /**
     * Called with the business filter label whenever it changes, and once from initData with the
     * starting label.
     */
    var onBusinessDisplayTextChanged: ((String) -> Unit)? = null

    /**
     * Guards against overlapping list requests. It is set just before the list request is posted
     * and cleared in both callbacks. Load-more is dropped while it is set; a page-1 request
     * replaces the running one.
     */
    private var isRequestInFlight = false

    /**
     * Identifies the latest list request; callbacks of older requests are ignored.
     */
    private var listRequestToken = 0

    /**
     * Always stores the new range but only reloads when the fragment is added. The personal inner
     * page reuses its loaded account and business types when it has them; the other modes rerun
     * their normal first-load path.
     */
    fun applyDateRange(settleDateStart: String?, settleDateEnd: String?) {
        this.settleDateStart = settleDateStart
        this.settleDateEnd = settleDateEnd
        if (!isAdded) {
            return
        }
        nextPageToRequest = 1
        listAdapter.setEnableLoadMore(true)
        when {
            isPersonalInnerCommission() -> reloadListForPersonalInner()
            shouldLoadAgentAccountBeforeList() -> loadAgentAccountIdThenList()
            else -> requestCommissionPage(1, false)
        }
    }

    fun currentBusinessDisplayText(): String {
        return tvBusinessFilter.text?.toString().orEmpty()
    }

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_parent_center_commission_daily_list

    override fun useChildFragmentContainer(): Boolean = false

    override fun initView() {
        super.initView()
        rv = findViewById(R.id.rv_parent_center_commission_daily_list)
        llAccount = findViewById(R.id.llAccount)
        tvAccountChip = findViewById(R.id.tv_parent_center_message_account_chip)
        tvDateFilter = findViewById(R.id.tv_parent_center_rebate_filter_date_text)
        tvBusinessFilter = findViewById(R.id.tv_parent_center_rebate_filter_business_text)
        tvTotalCommissionValue = findViewById(R.id.tv_total_commission_value)

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = listAdapter
        rv.isNestedScrollingEnabled = true
        listAdapter.setLoadMoreView(CPTSimpleLoadMoreView())
        listAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rv)
        // Hides the empty view until the first list response arrives, so a list that is still
        // loading is not shown as having no data.
        listAdapter.isUseEmpty(false)

        // Rows open the detail screen with the current date range. On query type 2 rows do not
        // react to clicks.
        listAdapter.setOnItemClickListener { _, _, position ->
            if (getQueryType() == 2) return@setOnItemClickListener
            val row = listAdapter.getItem(position) ?: return@setOnItemClickListener
            ParentCenterCommissionDetailActivity.launch(
                requireContext(),
                row,
                isInnerPage(),
                row.settlementTime,
                settleDateStart,
                settleDateEnd,
            )
        }

        listAdapter.setOnLoadMoreListener(object :
            BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Load-more is ignored while any list request runs, including a page-1 reload, so
                // a page is never appended onto rows that are being replaced.
                if (isRequestInFlight) {
                    return
                }
                requestCommissionPage(nextPageToRequest, append = true)
            }
        }, rv)

        findViewById<View>(R.id.row_parent_center_rebate_filter_date).setOnClickListener {
            showDateRangePopup()
        }

        findViewById<View>(R.id.row_parent_center_rebate_filter_business).setOnClickListener {
            showBusinessTypeFilterSheet()
        }

        // Only the personal inner page offers an account picker; on other pages the click does
        // nothing.
        llAccount.setOnClickListener {
            if (isPersonalInnerCommission()) {
                showAgentsAccountBottomSheet()
            }
        }
        applyAccountChipVisibility()
        tvBusinessFilter.text = getString(R.string.all)
    }

    override fun initData() {
        val defaultRange = ParentCenterMyCustomersTime.getRangeForDays(30)
        settleDateStart = defaultRange.first
        settleDateEnd = defaultRange.second
        tvDateFilter.setMyCustomersDateFilterLabel(defaultRange)
        onBusinessDisplayTextChanged?.invoke(currentBusinessDisplayText())

        // Each branch ends in a page-1 request once the account data it needs is in place.
        when {
            isPersonalInnerCommission() -> loadAgentsForPersonalInner()
            shouldLoadAgentAccountBeforeList() -> loadAgentAccountIdThenList()
            else -> {
                nextPageToRequest = 1
                requestCommissionPage(1, append = false)
            }
        }
    }

    /**
     * Pull-to-refresh reruns the whole load chain, including the account and business-type
     * lookups. It passes finishPullRefresh along so that whichever step ends the chain, on success
     * or failure, stops the refresh indicator.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        nextPageToRequest = 1
        listAdapter.setEnableLoadMore(true)
        when {
            isPersonalInnerCommission() -> loadAgentsForPersonalInner(finishPullRefresh = true)
            shouldLoadAgentAccountBeforeList() -> loadAgentAccountIdThenList(finishPullRefresh = true)
            else -> requestCommissionPage(1, append = false, finishPullRefresh = true)
        }
    }

    /**
     * The personal inner page builds its sheet from the business types already loaded for the
     * chosen account. The other pages fetch the type-2 agent account and its business types once,
     * then reuse the rows cached in businessRows on later opens.
     */
    fun showBusinessTypeFilterSheet() {
        if (isPersonalInnerCommission()) {
            showPersonalBusinessTypeSheet()
            return
        }
        val rows = businessRows
        if (rows != null) {
            showBusinessSheet(rows)
            return
        }
        fetchAgentAccount { agent ->
            val accountId = agent?.id?.takeIf { it.isNotBlank() }
            // Without a non-blank agent id no business types can be fetched, so the sheet is not
            // shown.
            if (accountId == null) {
                Toaster.show(R.string.parent_center_agent_search_no_agent)
                return@fetchAgentAccount
            }
            val api = FinanceAccountBusinessTypeV2Api()
            api.setAccountId(accountId)
            EasyHttp.get(this)
                .api(api)
                .request(object : HttpCallback<HttpData<List<FinanceAccountBusinessTypeV2Entity>>>(this) {
                    override fun onSucceed(data: HttpData<List<FinanceAccountBusinessTypeV2Entity>>?) {
                        val slots = data?.data.orEmpty()
                        val built = buildBusinessRowsFromV2(slots)
                        businessRows = built
                        showBusinessSheet(built)
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        Toaster.show(R.string.status_layout_error_request)
                    }
                })
        }
    }

    /**
     * Cached sheet rows for the non-personal pages. They are cleared whenever the personal inner
     * page switches or reloads accounts.
     */
    private var businessRows: List<SimpleSheetRow>? = null

    /**
     * Agent accounts offered by the personal inner account picker, in server order. The first one
     * becomes the default.
     */
    private val agentsAccountsList = ArrayList<AccountEntity>()

    /**
     * Business types of rootAgentAccount. When this is empty, reloadListForPersonalInner reloads
     * the accounts and the business sheet shows an empty-list toast instead.
     */
    private val businessTypeSlots = ArrayList<FinanceAccountBusinessTypeV2Entity>()

    /**
     * A missing key counts as inner, but a fragment with no arguments at all counts as ex.
     */
    private fun isInnerPage(): Boolean = arguments?.getBoolean(ARG_INNER_COMMISSION, true) ?: false

    private fun getQueryType(): Int = arguments?.getInt(ARG_QUERYTYPE, 1) ?: 1

    /**
     * Personal inner means the inner page with query type 1. On the ex page queryType is only
     * passed through to the request.
     */
    private fun isPersonalInnerCommission(): Boolean {
        return isInnerPage() && getQueryType() == 1
    }

    /**
     * Loads the agent accounts, takes the first as default, then calls
     * loadBusinessTypesForPersonalInner, which requests the list. With no accounts the chain
     * stops: state is cleared, the chip shows "--" and no list request is made.
     */
    private fun loadAgentsForPersonalInner(finishPullRefresh: Boolean = false) {
        EasyHttp.get(this)
            .api(FinanceAccountAgentsApi())
            .request(object : HttpCallback<HttpData<List<AccountEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<AccountEntity>>?) {
                    agentsAccountsList.clear()
                    agentsAccountsList.addAll(data?.data.orEmpty())
                    val defaultAgent = agentsAccountsList.firstOrNull()
                    if (defaultAgent == null) {
                        rootAgentAccount = null
                        businessTypeSlots.clear()
                        businessRows = null
                        tvAccountChip.text = "--"
                        Toaster.show(R.string.parent_center_agent_search_no_agent)
                        if (finishPullRefresh) {
                            finishPullRefresh()
                        }
                        return
                    }
                    rootAgentAccount = defaultAgent
                    tvAccountChip.text = formatAccountChipLabel(defaultAgent)
                    loadBusinessTypesForPersonalInner(defaultAgent, finishPullRefresh)
                }

                // On failure the chain also stops without a list request; only the refresh
                // indicator is finished.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    agentsAccountsList.clear()
                    rootAgentAccount = null
                    businessTypeSlots.clear()
                    tvAccountChip.text = "--"
                    if (finishPullRefresh) {
                        finishPullRefresh()
                    }
                }
            })
    }

    /**
     * Each successful load resets the business filter to the first returned type, or to All when
     * none come back, before requesting page 1. This way switching account never keeps a filter
     * from another account.
     */
    private fun loadBusinessTypesForPersonalInner(agent: AccountEntity, finishPullRefresh: Boolean = false) {
        val accountId = resolveFrontAccountId(agent)
        val api = FinanceAccountBusinessTypeV2Api()
        api.setAccountId(accountId)
        EasyHttp.get(this)
            .api(api)
            .request(object : HttpCallback<HttpData<List<FinanceAccountBusinessTypeV2Entity>>>(this) {
                override fun onSucceed(data: HttpData<List<FinanceAccountBusinessTypeV2Entity>>?) {
                    businessTypeSlots.clear()
                    businessTypeSlots.addAll(data?.data.orEmpty())
                    businessRows = null
                    val firstSlot = businessTypeSlots.firstOrNull()
                    if (firstSlot != null) {
                        applyBusinessSlotForList(firstSlot)
                    } else {
                        applyBusinessSlotForList(null)
                    }
                    nextPageToRequest = 1
                    listAdapter.setEnableLoadMore(true)
                    requestCommissionPage(1, append = false, finishPullRefresh = finishPullRefresh)
                }

                // On failure the filter falls back to All, but the list is not requested.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    businessTypeSlots.clear()
                    businessRows = null
                    applyBusinessSlotForList(null)
                    if (finishPullRefresh) {
                        finishPullRefresh()
                    }
                }
            })
    }

    /**
     * A missing or blank id is sent to the business-type endpoint as "0".
     */
    private fun resolveFrontAccountId(account: AccountEntity): String {
        return account.id?.takeIf { it.isNotBlank() } ?: "0"
    }

    /**
     * Key for matching accounts in the picker. Accounts without an id are matched by login
     * instead, e.g. login 1001 gives "login:1001".
     */
    private fun accountSelectionKey(account: AccountEntity): String {
        return account.id?.takeIf { it.isNotBlank() } ?: "login:${account.login}"
    }

    /**
     * Puts an "All" row keyed by the empty string first, then one row per distinct
     * business/currency key in slot order. Slots with a blank business type are skipped, and a
     * later slot with an already seen key is dropped; the linked map keeps the first occurrence's
     * position.
     */
    private fun buildBusinessRowsFromV2(slots: List<FinanceAccountBusinessTypeV2Entity>): List<SimpleSheetRow> {
        val seen = linkedMapOf<String, SimpleSheetRow>()
        seen[""] = SimpleSheetRow("", getString(R.string.all), null)
        slots.forEach { slot ->
            val key = businessSlotSelectionKey(slot)
            if (key.isEmpty() || seen.containsKey(key)) return@forEach
            seen[key] = SimpleSheetRow(key, formatBusinessSlotLabel(slot), slot)
        }
        return seen.values.toList()
    }

    private fun showAgentsAccountBottomSheet() {
        if (agentsAccountsList.isEmpty()) {
            Toaster.show(R.string.parent_center_agent_search_no_agent)
            return
        }
        showSimpleSheet(
            rows = agentsAccountsList.map { acc ->
                SimpleSheetRow(accountSelectionKey(acc), formatAccountChipLabel(acc), acc)
            },
            selectedKey = rootAgentAccount?.let { accountSelectionKey(it) },
        ) { row ->
            val acc = row.payload as? AccountEntity ?: return@showSimpleSheet
            onAgentsAccountPicked(acc)
        }
    }

    /**
     * Picking the same account again is ignored only when its business types are already loaded.
     * Otherwise the account is set, cached rows and slots are cleared, and the business types are
     * reloaded, which then requests the list.
     */
    private fun onAgentsAccountPicked(agent: AccountEntity) {
        val previous = rootAgentAccount
        if (previous != null &&
            accountSelectionKey(agent) == accountSelectionKey(previous) &&
            businessTypeSlots.isNotEmpty()
        ) {
            return
        }
        rootAgentAccount = agent
        tvAccountChip.text = formatAccountChipLabel(agent)
        businessRows = null
        businessTypeSlots.clear()
        loadBusinessTypesForPersonalInner(agent)
    }

    private fun reloadListForPersonalInner() {
        if (rootAgentAccount != null && businessTypeSlots.isNotEmpty()) {
            nextPageToRequest = 1
            requestCommissionPage(1, append = false)
            return
        }
        loadAgentsForPersonalInner()
    }

    private fun shouldLoadAgentAccountBeforeList(): Boolean {
        return isInnerPage() && getQueryType() == 2
    }

    /**
     * The list is requested even when no account was found. requestCommissionPage then finds no
     * account id and empties the list.
     */
    private fun loadAgentAccountIdThenList(finishPullRefresh: Boolean = false) {
        fetchAgentAccount { agent ->
            innerAccountId = agent?.id?.toLongOrNull()
            if (innerAccountId == null) {
                Toaster.show(R.string.parent_center_agent_search_no_agent)
            }
            nextPageToRequest = 1
            requestCommissionPage(1, append = false, finishPullRefresh = finishPullRefresh)
        }
    }

    private fun applyAccountChipVisibility() {
    }

    /**
     * Account id for inner list requests. The ex page gets null because its request carries no
     * account.
     */
    private fun resolveInnerListAccountId(): String? {
        if (!isInnerPage()) return null
        return if (isPersonalInnerCommission()) {
            rootAgentAccount?.id?.takeIf { it.isNotBlank() }
        } else {
            innerAccountId?.toString()?.takeIf { it.isNotBlank() }
        }
    }

    /**
     * Requests one page. With append true the rows are added (load-more); with append false they
     * replace the list, which is how page 1 is loaded.
     */
    private fun requestCommissionPage(
        page: Int,
        append: Boolean,
        finishPullRefresh: Boolean = false,
    ) {
        // A load-more that arrives during a request is dropped. A page-1 request replaces the
        // running one, whose result is then ignored.
        if (isRequestInFlight && append) {
            if (finishPullRefresh) {
                finishPullRefresh()
            }
            return
        }
        // The token is taken after the load-more check but before the account check. So a page-1
        // call that returns without a network request still makes any pending response stale.
        val token = ++listRequestToken
        val accountId = resolveInnerListAccountId()
        // The inner endpoints need an account id. Without one, the list is emptied and the total
        // shows "--" instead of sending a request.
        if (isInnerPage() && accountId.isNullOrBlank()) {
            // Cleared here because the running request, now stale, will not clear the flag itself.
            isRequestInFlight = false
            if (append) {
                listAdapter.loadMoreFail()
            } else {
                listAdapter.setNewData(ArrayList())
                bindTotalCommission(null)
            }
            if (finishPullRefresh) {
                finishPullRefresh()
            }
            return
        }
        // A sheet key may carry "|currency" after the business value; only the value is sent.
        val businessType = selectedBusinessType?.substringBefore('|').orEmpty()
        isRequestInFlight = true
        EasyHttp.post(this)
            .api(
                if (isInnerPage()) {
                    AgentCommissionDailyInnerApi().apply {
                        setAccountId(accountId)
                        setBusinessType(businessType)
                        setCurrent(page)
                        setSize(PAGE_SIZE)
                        setSettleDateStart(settleDateStart)
                        setSettleDateEnd(settleDateEnd)
                        setQueryType(getQueryType())
                    }
                } else {
                    AgentCommissionDailyExApi().apply {
                        setBusinessType(businessType)
                        setCurrent(page)
                        setSize(PAGE_SIZE)
                        setSettleDateStart(settleDateStart)
                        setSettleDateEnd(settleDateEnd)
                        setQueryType(getQueryType())
                    }
                },
            )
            .request(object : HttpCallback<HttpData<AgentCommissionDailyListData>>(this) {
                override fun onSucceed(data: HttpData<AgentCommissionDailyListData>?) {
                    // A response from a superseded request leaves the list and the in-flight flag
                    // alone, since the flag belongs to the newer request. Only the refresh
                    // indicator is stopped.
                    if (token != listRequestToken) {
                        if (finishPullRefresh) {
                            finishPullRefresh()
                        }
                        return
                    }
                    //可以设置请求回来为空的时候显示的 emptyView 是否显示
                    listAdapter.isUseEmpty(true)
                    isRequestInFlight = false
                    val pageData = data?.data
                    bindTotalCommission(pageData)
                    // Null records are dropped before binding.
                    val list = pageData?.records?.filterNotNull().orEmpty()
                    if (append) {
                        listAdapter.addData(list)
                    } else {
                        listAdapter.setNewData(list.toMutableList())
                    }
                    // Falls back to the requested page, and to a single page, when the response
                    // omits them.
                    val current = pageData?.current ?: page

                    val totalPages = pageData?.pages ?: 1

                    // Another page is offered only when the server reports more pages and this
                    // page came back full. Example: current 2, pages 3, 20 records, so the next
                    // request is page 3. With current 2, pages 3 and 12 records, load-more ends.
                    if (current < totalPages && list.size >= PAGE_SIZE) {
                        listAdapter.loadMoreComplete()
                        nextPageToRequest = current + 1
                    } else {
                        listAdapter.loadMoreEnd()
                    }
                    if (finishPullRefresh) {
                        finishPullRefresh()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (token != listRequestToken) {
                        if (finishPullRefresh) {
                            finishPullRefresh()
                        }
                        return
                    }
                    listAdapter.isUseEmpty(true)
                    isRequestInFlight = false
                    // A failed load-more keeps the rows and shows the adapter's failed state. A
                    // failed page 1 clears the list and the total.
                    if (append) {
                        listAdapter.loadMoreFail()
                    } else {
                        listAdapter.setNewData(ArrayList())
                        bindTotalCommission(null)
                    }
                    if (finishPullRefresh) {
                        finishPullRefresh()
                    }
                }
            })
    }

    /**
     * Shows the total with two decimals and a dot separator whatever the device locale, e.g.
     * 1234.5 gives "1234.50". A missing total shows "--".
     */
    private fun bindTotalCommission(data: AgentCommissionDailyListData?) {
        val amount = data?.totalCommissionAmount
        tvTotalCommissionValue.text = if (amount == null) {
            "--"
        } else {
            String.format(Locale.US, "%.2f", amount)
        }
    }

    /**
     * Offers years from 2020 through the current year. The bounds are preselected from their first
     * 10 characters, or passed as null when a stored bound is shorter than that.
     */
    private fun showDateRangePopup() {
        val builder = XPopup.Builder(requireContext())
        val popup: BasePopupView = ParentCenterDateFilterBottomPopup(
            requireContext(),
            2020,
            LocalDateTime.now().year,
            0,
            settleDateStart?.trim()?.takeIf { it.length >= 10 }?.substring(0, 10),
            settleDateEnd?.trim()?.takeIf { it.length >= 10 }?.substring(0, 10),
            ParentCenterDateFilterBottomPopup.OnListener { startDate, endDate ->
                val startBoundary = "$startDate 00:00:00"
                // The picked dates become whole-day bounds by appending start- and end-of-day
                // times; applyDateRange then reloads page 1.
                val endBoundary = "$endDate 23:59:59"
                settleDateStart = startBoundary
                settleDateEnd = endBoundary
                tvDateFilter.setMyCustomersDateFilterLabel(startBoundary to endBoundary)
                applyDateRange(startBoundary, endBoundary)
            },
        )
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    /**
     * Sheet for the non-personal pages. The chosen row's key, including any "|currency" suffix,
     * becomes selectedBusinessType, and the All row's empty key becomes null.
     */
    private fun showBusinessSheet(rows: List<SimpleSheetRow>) {
        if (rows.isEmpty()) {
            return
        }
        // No sheet is shown while the fragment has no AppActivity.
        val activity: AppActivity = attachActivity ?: return
        val builder = XPopup.Builder(activity)
        // 底部弹出的 sheet 配置
        val info: PopupInfo = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        val popup: BasePopupView = SimpleSheetBottomPopup(
            activity,
            rows,
            selectedBusinessType.orEmpty(),
        ) { row ->
            selectedBusinessType = row.selectionKey.takeIf { it.isNotBlank() }
            tvBusinessFilter.text = row.label
            onBusinessDisplayTextChanged?.invoke(row.label)
            nextPageToRequest = 1
            listAdapter.setEnableLoadMore(true)
            // Query type 2 looks up the agent account again before the list request.
            if (shouldLoadAgentAccountBeforeList()) {
                loadAgentAccountIdThenList()
            } else {
                requestCommissionPage(1, append = false)
            }
        }
        // The popup takes the builder's info object configured above, so these settings apply to
        // it.
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    /**
     * Same bottom-sheet setup as showBusinessSheet, but the caller supplies the selected key and
     * the pick handler.
     */
    private fun showSimpleSheet(
        rows: List<SimpleSheetRow>,
        selectedKey: String?,
        onPicked: (SimpleSheetRow) -> Unit,
    ) {
        if (rows.isEmpty()) {
            return
        }
        val activity: AppActivity = attachActivity ?: return
        val builder = XPopup.Builder(activity)
        // 底部弹出的 sheet 配置
        val info: PopupInfo = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        info.isTouchThrough = true
        val popup: BasePopupView = SimpleSheetBottomPopup(activity, rows, selectedKey, onPicked)
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    /**
     * Stores only the normalized business type of the picked slot, without its currency.
     * currentBusinessSlotSelectionKey finds the matching row again to mark it as selected.
     */
    private fun showPersonalBusinessTypeSheet() {
        if (businessTypeSlots.isEmpty()) {
            Toaster.show(R.string.parent_center_business_type_list_empty)
            return
        }
        showSimpleSheet(
            rows = buildBusinessRowsFromV2(businessTypeSlots),
            selectedKey = currentBusinessSlotSelectionKey(),
        ) { row ->
            val slot = row.payload as? FinanceAccountBusinessTypeV2Entity
            // The All row has an empty key and no slot payload.
            if (row.selectionKey.isEmpty()) {
                applyBusinessSlotForList(null)
            } else {
                applyBusinessSlotForList(slot)
            }
            nextPageToRequest = 1
            listAdapter.setEnableLoadMore(true)
            requestCommissionPage(1, append = false)
        }
    }

    /**
     * Sets both the request filter and its label, then notifies the listener.
     */
    private fun applyBusinessSlotForList(slot: FinanceAccountBusinessTypeV2Entity?) {
        if (slot == null) {
            selectedBusinessType = null
            tvBusinessFilter.text = getString(R.string.all)
        } else {
            selectedBusinessType = normalizeBusinessType(slot.businessType)
            tvBusinessFilter.text = formatBusinessSlotLabel(slot)
        }
        onBusinessDisplayTextChanged?.invoke(currentBusinessDisplayText())
    }

    /**
     * Trims and removes every comma, returning null when nothing is left, e.g. " A,B " gives "AB".
     */
    private fun normalizeBusinessType(value: String?): String? {
        return value?.trim()?.replace(",", "")?.takeIf { it.isNotEmpty() }
    }

    /**
     * Key per business type and currency: "AB" with currency "USD" gives "AB|USD", and without a
     * currency just "AB". It is empty when the business type is blank, and buildBusinessRowsFromV2
     * skips such slots.
     */
    private fun businessSlotSelectionKey(slot: FinanceAccountBusinessTypeV2Entity): String {
        val businessValue = normalizeBusinessType(slot.businessType) ?: return ""
        val currency = slot.baseCurrency?.trim().orEmpty()
        return if (currency.isEmpty()) businessValue else "$businessValue|$currency"
    }

    /**
     * Maps the stored business value back to a sheet key so the right row is marked. When several
     * slots share the business type with different currencies, the first slot's key is used;
     * unmatched values come back unchanged.
     */
    private fun currentBusinessSlotSelectionKey(): String {
        val businessValue = selectedBusinessType
        if (businessValue.isNullOrBlank()) return ""
        val slot = businessTypeSlots.firstOrNull { normalizeBusinessType(it.businessType) == selectedBusinessType }
        return slot?.let { businessSlotSelectionKey(it) } ?: businessValue
    }

    /**
     * Loads the agent accounts and hands back the first one whose accountType is 2. It passes null
     * when none matches or the request fails.
     */
    private fun fetchAgentAccount(onReady: (AccountEntity?) -> Unit) {
        EasyHttp.get(this)
            .api(FinanceAccountAgentsApi())
            .request(object : HttpCallback<HttpData<List<AccountEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<AccountEntity>>?) {
                    onReady(data?.data.orEmpty().firstOrNull { it.accountType == 2 })
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    onReady(null)
                }
            })
    }

    /**
     * The chip shows the account id, or "--" when it is blank.
     */
    private fun formatAccountChipLabel(account: AccountEntity): String {
        return account.id?.takeIf { it.isNotBlank() } ?: "--"
    }

    /**
     * Label is "currency name", e.g. "USD Forex". When one part is blank the trim removes the
     * extra space, and when both are blank the label is "--".
     */
    private fun formatBusinessSlotLabel(slot: FinanceAccountBusinessTypeV2Entity): String {
        val currency = slot.baseCurrency?.trim().orEmpty()
        val name = slot.businessTypeName?.trim().orEmpty()
        return "$currency $name".trim().ifEmpty { "--" }
    }

    companion object {
        /**
         * showAgentAccountChip is stored as the inner_commission flag, so it also selects the
         * inner endpoint. queryType defaults to 1.
         */
        fun newInstance(showAgentAccountChip: Boolean, queryType: Int = 1): ParentCenterCommissionDailyListFragment {
            return ParentCenterCommissionDailyListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("inner_commission", showAgentAccountChip)
                    putInt("queryType", queryType)
                }
            }
        }
    }
}

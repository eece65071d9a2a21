/*
 * Shows the promotion links of one agent account as a list of cards, with filter pills above it
 * that the user taps to narrow the list. The first load runs once per view: ensureListLoaded, then
 * loadAgentAccounts, then onAgentAccountChanged, then loadSupportCombos, which rebuilds the filter
 * rows, then bindFilterPills and finally reload. The account filter is sent to the server, while
 * the business, platform and currency filters are applied locally to rawRecords by
 * applyFiltersAndSubmit, so changing one of them needs no network call. Each asynchronous callback
 * checks viewGeneration, and list callbacks also check listRequestSeq, so that no response lands
 * on a destroyed view or overwrites newer data.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.PromotionLinkBean
import com.obvitec.cpt.entity.PromotionSupportComboBean
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentsApi
import com.obvitec.cpt.http.cptapi.PromotionLinkDefaultApi
import com.obvitec.cpt.http.cptapi.PromotionLinkPageApi
import com.obvitec.cpt.http.cptapi.PromotionSupportCombosApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.lxj.xpopup.XPopup

/**
 * Implements SmartRefreshChild so that the host drives pull-to-refresh through onPullRefresh and
 * is told when it is done through finishPullRefresh.
 */
class PromotionCompositeListFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    /**
     * The adapter's card actions are routed to copying the link, opening the sub-commission popup
     * and toggling the default link.
     */
    private val listAdapter = PromotionLinkListAdapter(
        onCopy = { copyLink(it) },
        onSetCommission = { openSetCommission(it) },
        onSetDefault = { model, nextDefault -> setDefaultLink(model, nextDefault) }
    )
    /**
     * Set only while a pull refresh is in progress; completePullRefresh and onDestroyView clear
     * it, so finishPullRefresh is called at most once per refresh.
     */
    private var pullRefreshHost: SmartRefreshHost? = null

    /**
     * 1 adds the platform and currency pills; 2 shows sub-commission on the cards. Read from the
     * arguments in initView.
     */
    private var inviteType: Int = 1

    private lateinit var filterContainer: LinearLayout
    private lateinit var rv: RecyclerView
    private lateinit var emptyView: View

    /**
     * Unfiltered records from the last accepted list response; the local filters are always
     * recomputed from this list.
     */
    private val rawRecords = mutableListOf<PromotionLinkBean>()
    private val agentAccounts = mutableListOf<AccountEntity>()
    /**
     * Combos of the selected account; the business, platform and currency rows are built from
     * them.
     */
    private var supportCombos: List<PromotionSupportComboBean> = emptyList()

    // Bumped when the view is destroyed so that late callbacks from an old view are ignored.
    private var viewGeneration: Int = 0
    /**
     * Makes the account, combo and list chain start once per view; onDestroyView resets it so a
     * recreated view loads again.
     */
    private var listLoadStarted: Boolean = false
    // Only the latest list request may replace the records.
    private var listRequestSeq: Int = 0

    /**
     * Null when there are no accounts or the chosen id is not numeric; the list request then omits
     * the account id.
     */
    private var filterAccountId: Long? = null
    /**
     * An empty key means "all" and matches the leading "all" row of its sheet.
     */
    private var filterBusinessKey: String = ""
    private var filterPlatformKey: String = ""
    private var filterCurrencyKey: String = ""

    /**
     * Each of these three lists starts with an "all" row keyed by an empty string.
     */
    private var businessRows: List<SimpleSheetRow> = emptyList()
    private var platformRows: List<SimpleSheetRow> = emptyList()
    private var currencyRows: List<SimpleSheetRow> = emptyList()
    /**
     * Keyed by the account id string and labelled with the same id, or "--" when the id is empty.
     */
    private var accountRows: List<SimpleSheetRow> = emptyList()

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_promotion_link_list

    override fun initView() {
        super.initView()
        // Falls back to 1 when the fragment has no arguments.
        inviteType = arguments?.getInt(ARG_INVITE_TYPE, 1) ?: 1
        filterContainer = findViewById(R.id.ll_promotion_link_filters)
        rv = findViewById(R.id.rv_promotion_link_list)
        emptyView = findViewById(R.id.view_promotion_link_empty)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = listAdapter
        // The spacing is applied as a bottom offset to every item, including the last one.
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = spacing
            }
        })
        // Also called from initData; whichever call comes second returns early because of the
        // listLoadStarted guard.
        ensureListLoaded()
    }

    override fun onDestroyView() {
        // Bumped before super so that callbacks still in flight fail isCurrentView; clearing
        // listLoadStarted lets the next view load again.
        viewGeneration++
        listLoadStarted = false
        pullRefreshHost = null
        super.onDestroyView()
    }

    override fun initData() {
        ensureListLoaded()
    }

    override fun useChildFragmentContainer(): Boolean = false

    fun ensureListLoaded() {
        // Needs an attached fragment with a live view, because the callbacks write to the views.
        if (listLoadStarted || !isAdded || view == null) {
            return
        }
        listLoadStarted = true
        loadAgentAccounts()
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        pullRefreshHost = host
        // With an account chosen, the combos are fetched again first so that the filter rows are
        // current; the pull refresh finishes only when the list reload reports back.
        val accountId = filterAccountId
        if (accountId != null) {
            loadSupportCombos(accountId) {
                bindFilterPills()
                reload(onComplete = ::completePullRefresh)
            }
        } else {
            reload(onComplete = ::completePullRefresh)
        }
    }

    private fun completePullRefresh() {
        pullRefreshHost?.finishPullRefresh()
        pullRefreshHost = null
    }

    private fun loadAgentAccounts() {
        val generation = viewGeneration
        EasyHttp.get(this)
            .api(FinanceAccountAgentsApi())
            .request(object : HttpCallback<HttpData<List<AccountEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<AccountEntity>>?) {
                    if (!isCurrentView(generation)) return
                    agentAccounts.clear()
                    agentAccounts.addAll(data?.data.orEmpty())
                    // Every row uses the account id as its key and its label, so a chosen row's
                    // key parses back into filterAccountId.
                    accountRows = agentAccounts.map { acc ->
                        val key = acc.id.orEmpty()
                        SimpleSheetRow(key, key.ifEmpty { "--" }, acc)
                    }
                    // A null filterAccountId gives "", which matches only an account whose id is
                    // empty. Example: the selected id is 42 and the new accounts lack "42", so the
                    // first account's id is taken; if that id is not numeric, the result is null.
                    val keyStillValid = filterAccountId?.toString().orEmpty().let { key ->
                        accountRows.any { it.selectionKey == key }
                    }
                    if (!keyStillValid) {
                        filterAccountId = agentAccounts.firstOrNull()?.id?.toLongOrNull()
                    }
                    // The other filters are cleared only when the selected account had to change.
                    onAgentAccountChanged(shouldReload = true, resetFilters = !keyStillValid)
                }

                override fun onFail(e: Exception?) {
                    if (!isCurrentView(generation)) return
                    super.onFail(e)
                    // Without accounts, the pills are still shown and the list is loaded with
                    // whatever account id is already set, possibly none.
                    bindFilterPills()
                    reload()
                }
            })
    }

    /**
     * onDone runs after both success and failure, so the caller's chain goes on either way; after
     * a failure the rows hold only "all".
     */
    private fun loadSupportCombos(accountId: Long, onDone: (() -> Unit)? = null) {
        val generation = viewGeneration
        EasyHttp.get(this)
            .api(PromotionSupportCombosApi().also { api -> api.setAccountId(accountId) })
            .request(object : HttpCallback<HttpData<List<PromotionSupportComboBean>>>(this) {
                override fun onSucceed(data: HttpData<List<PromotionSupportComboBean>>?) {
                    if (!isCurrentView(generation)) return
                    supportCombos = data?.data.orEmpty()
                    rebuildFilterRows()
                    onDone?.invoke()
                }

                override fun onFail(e: Exception?) {
                    if (!isCurrentView(generation)) return
                    super.onFail(e)
                    supportCombos = emptyList()
                    rebuildFilterRows()
                    onDone?.invoke()
                }
            })
    }

    /**
     * Keys are reset before loadSupportCombos, because rebuildFilterRows only drops keys that are
     * missing from the new rows and would keep a stale key that still happens to match.
     */
    private fun onAgentAccountChanged(shouldReload: Boolean, resetFilters: Boolean) {
        if (resetFilters) {
            filterBusinessKey = ""
            filterPlatformKey = ""
            filterCurrencyKey = ""
        }
        val accountId = filterAccountId
        if (accountId != null) {
            loadSupportCombos(accountId) {
                bindFilterPills()
                if (shouldReload) reload()
            }
        } else {
            supportCombos = emptyList()
            rebuildFilterRows()
            bindFilterPills()
            if (shouldReload) reload()
        }
    }

    /**
     * Always asks for page 1 with a page size of 100; no further pages are requested.
     */
    fun reload(onComplete: (() -> Unit)? = null) {
        if (!isAdded || view == null) {
            return
        }
        val generation = viewGeneration
        // Each call takes a new sequence number; a callback whose number is no longer the latest
        // is dropped but still runs onComplete, so a pending pull refresh still finishes.
        val requestSeq = ++listRequestSeq
        EasyHttp.post(this)
            .api(
                PromotionLinkPageApi()
                    .also { api ->
                        api.setPageNo(1L)
                        api.setPageSize(100L)
                        api.setInviteType(inviteType)
                        filterAccountId?.let { api.setAccountId(it) }
                    }
            )
            .request(object : HttpCallback<HttpListData<PromotionLinkBean>>(this) {
                override fun onSucceed(data: HttpListData<PromotionLinkBean>?) {
                    if (!isCurrentView(generation)) return
                    if (requestSeq != listRequestSeq) {
                        onComplete?.invoke()
                        return
                    }
                    rawRecords.clear()
                    // Null records are dropped before filtering.
                    rawRecords.addAll(data?.data?.records.orEmpty().filterNotNull())
                    applyFiltersAndSubmit()
                    onComplete?.invoke()
                }

                override fun onFail(e: Exception?) {
                    if (!isCurrentView(generation)) return
                    if (requestSeq != listRequestSeq) {
                        onComplete?.invoke()
                        return
                    }
                    super.onFail(e)
                    // After a failure the list is cleared, so the empty view is shown in place of
                    // the old data.
                    rawRecords.clear()
                    applyFiltersAndSubmit()
                    onComplete?.invoke()
                }
            })
    }

    /**
     * True only while the fragment is attached, has a view, and that view is the one that sent the
     * request.
     */
    private fun isCurrentView(generation: Int): Boolean =
        isAdded && view != null && generation == viewGeneration

    /**
     * Rebuilds the three local filter sheets from supportCombos, then clears any selected key that
     * is no longer offered. Example: filterCurrencyKey "USD" with new combos lacking USD becomes
     * "", meaning all.
     */
    private fun rebuildFilterRows() {
        val all = getString(R.string.parent_center_promotion_chip_all)
        if (supportCombos.isEmpty()) {
            businessRows = listOf(SimpleSheetRow("", all, null))
            platformRows = listOf(SimpleSheetRow("", all, null))
            currencyRows = listOf(SimpleSheetRow("", all, null))
        } else {
            // Business rows use businessType as key and businessTypeName as label; platform and
            // currency rows use the value itself as both.
            businessRows = listOf(SimpleSheetRow("", all, null)) + PromotionSupportComboAggregator
                .buildBusinessOptions(supportCombos)
                .map { SimpleSheetRow(it.businessType, it.businessTypeName, it.businessType) }
            platformRows = listOf(SimpleSheetRow("", all, null)) + PromotionSupportComboAggregator
                .listPlatformLabels(supportCombos)
                .map { SimpleSheetRow(it, it, it) }
            currencyRows = listOf(SimpleSheetRow("", all, null)) + PromotionSupportComboAggregator
                .listSortedDistinctValues(supportCombos)
                .map { SimpleSheetRow(it, it, it) }
        }
        if (filterBusinessKey.isNotEmpty() && businessRows.none { it.selectionKey == filterBusinessKey }) {
            filterBusinessKey = ""
        }
        if (filterPlatformKey.isNotEmpty() && platformRows.none { it.selectionKey == filterPlatformKey }) {
            filterPlatformKey = ""
        }
        if (filterCurrencyKey.isNotEmpty() && currencyRows.none { it.selectionKey == filterCurrencyKey }) {
            filterCurrencyKey = ""
        }
    }

    /**
     * Builds the business pill, then the platform and currency pills only for inviteType 1, then
     * the account pill. Each label falls back to the "all" text when its key has no row; the
     * account label falls back to the first account, or to empty.
     */
    private fun bindFilterPills() {
        val all = getString(R.string.parent_center_promotion_chip_all)
        val pills = mutableListOf<PromotionLinkFilterPills.Pill>()
        pills.add(
            PromotionLinkFilterPills.Pill(
                FILTER_BIZ,
                getString(R.string.parent_center_promotion_filter_business_type),
                businessRows.firstOrNull { it.selectionKey == filterBusinessKey }?.label ?: all
            )
        )
        if (inviteType == 1) {
            pills.add(
                PromotionLinkFilterPills.Pill(
                    FILTER_PLATFORM,
                    getString(R.string.parent_center_promotion_filter_trading_platform),
                    platformRows.firstOrNull { it.selectionKey == filterPlatformKey }?.label ?: all
                )
            )
            pills.add(
                PromotionLinkFilterPills.Pill(
                    FILTER_CURRENCY,
                    getString(R.string.parent_center_promotion_filter_currency_short),
                    currencyRows.firstOrNull { it.selectionKey == filterCurrencyKey }?.label ?: all
                )
            )
        }
        val filterAccountText = accountRows.firstOrNull { it.selectionKey == filterAccountId?.toString().orEmpty() }?.label
            ?: accountRows.firstOrNull()?.label.orEmpty()
        pills.add(
            PromotionLinkFilterPills.Pill(
                FILTER_ACCOUNT,
                getString(R.string.parent_center_promotion_filter_account),
                filterAccountText
            )
        )
        // A local filter pick updates its key, re-renders the pills and refilters without a
        // request; an account pick goes back through the server chain.
        PromotionLinkFilterPills.renderPills(filterContainer, pills) { chip ->
            when (chip.id) {
                FILTER_BIZ -> showSheet(businessRows, filterBusinessKey) {
                    filterBusinessKey = it.selectionKey
                    bindFilterPills()
                    applyFiltersAndSubmit()
                }
                FILTER_PLATFORM -> showSheet(platformRows, filterPlatformKey) {
                    filterPlatformKey = it.selectionKey
                    bindFilterPills()
                    applyFiltersAndSubmit()
                }
                FILTER_CURRENCY -> showSheet(currencyRows, filterCurrencyKey) {
                    filterCurrencyKey = it.selectionKey
                    bindFilterPills()
                    applyFiltersAndSubmit()
                }
                FILTER_ACCOUNT -> showSheet(
                    accountRows,
                    filterAccountId?.toString().orEmpty()
                ) { row ->
                    val id = row.selectionKey.toLongOrNull()
                    // Picking the current account, or a row whose key is not numeric, does
                    // nothing.
                    if (id != null && id != filterAccountId) {
                        filterAccountId = id
                        onAgentAccountChanged(shouldReload = true, resetFilters = true)
                    }
                }
            }
        }
    }

    private fun showSheet(
        options: List<SimpleSheetRow>,
        selectedKey: String,
        onPick: (SimpleSheetRow) -> Unit
    ) {
        // Only accountRows can be empty here, since the other row lists always contain the "all"
        // row.
        if (options.isEmpty()) return
        PromotionLinkFilterPills.showSheet(requireContext(), options, selectedKey, onPick)
    }

    /**
     * Business and currency pass if any item of the link matches, trimmed and case-insensitive;
     * platform passes only on an exact match with resolvePlatformText. Example: mode 1 and value 2
     * give "MT5", which passes the key "MT5"; mode 2 gives "MT4+MT5", which passes only that same
     * key.
     */
    private fun applyFiltersAndSubmit() {
        val filtered = rawRecords.filter { link ->
            val items = link.items.orEmpty()
            val businessOk = filterBusinessKey.isEmpty() ||
                items.any { it.businessType?.trim()?.equals(filterBusinessKey, ignoreCase = true) == true }
            val currencyOk = filterCurrencyKey.isEmpty() ||
                items.any { it.baseCurrency?.trim()?.equals(filterCurrencyKey, ignoreCase = true) == true }
            val platformText = resolvePlatformText(link.platformMode, link.platform)
            val platformOk = filterPlatformKey.isEmpty() || platformText == filterPlatformKey
            businessOk && currencyOk && platformOk
        }
        // Cards show sub-commission only for inviteType 2.
        val showSubCommission = inviteType == 2
        val canEditDefault = PromotionUserHelper.isPromotionEnabled()
        val uiModels = filtered.map {
            PromotionLinkCardUiModel.fromPromotionLink(it, showSubCommission, canEditDefault)
        }
        listAdapter.submitList(uiModels)
        val empty = uiModels.isEmpty()
        // Exactly one of the list and the empty view is visible.
        rv.visibility = if (empty) View.GONE else View.VISIBLE
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * An unknown mode, or mode 1 with an unknown value, gives "", which fails every platform
     * filter except "all".
     */
    private fun resolvePlatformText(mode: Int?, value: Int?): String = when (mode) {
        1 -> if (value == 1) "MT4" else if (value == 2) "MT5" else ""
        2 -> "MT4+MT5"
        else -> ""
    }

    private fun copyLink(text: String) {
        // A blank link shows a toast and copies nothing.
        val trimmed = text.trim()
        if (trimmed.isEmpty()) {
            Toaster.show(R.string.parent_center_promotion_no_link_toast)
            return
        }
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("promotion_link", trimmed))
        Toaster.show(R.string.copy_success)
    }

    private fun openSetCommission(model: PromotionLinkCardUiModel) {
        // Needs a host activity and the raw link behind the card; a successful save reloads the
        // list.
        val ctx = activity ?: return
        val link = model.rawPromotionLink ?: return
        XPopup.Builder(ctx)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                SubCommissionSettingPopup(
                    context = ctx,
                    link = link,
                    promotionId = filterAccountId,
                    onSaved = { reload() }
                )
            )
            .show()
    }

    /**
     * Sends the new default state for one link; on success it shows a toast that depends on the
     * direction and reloads the list. A failure whose message contains "busy" in any case shows
     * the busy toast in place of the default failure handling.
     */
    private fun setDefaultLink(model: PromotionLinkCardUiModel, isDefault: Boolean) {
        val link = model.rawPromotionLink ?: return
        val linkId = link.id ?: return
        val generation = viewGeneration
        EasyHttp.post(this)
            .api(
                PromotionLinkDefaultApi()
                    .also { api ->
                        api.setLinkId(linkId)
                        api.setIsDefault(isDefault)
                    }
            )
            .request(object : HttpCallback<HttpData<Boolean>>(this) {
                override fun onSucceed(data: HttpData<Boolean>?) {
                    if (!isCurrentView(generation)) return
                    Toaster.show(
                        if (isDefault) {
                            R.string.parent_center_promotion_default_set_success
                        } else {
                            R.string.parent_center_promotion_default_cancel_success
                        }
                    )
                    reload()
                }

                override fun onFail(e: Exception?) {
                    if (!isCurrentView(generation)) return
                    val message = e?.message.orEmpty()
                    if (
                        message.contains("OPERATION_BUSY", ignoreCase = true) ||
                        message.contains("busy", ignoreCase = true)
                    ) {
                        Toaster.show(R.string.parent_center_promotion_operation_busy)
                        return
                    }
                    super.onFail(e)
                }
            })
    }

    companion object {
        private const val ARG_INVITE_TYPE = "invite_type"
        private const val FILTER_BIZ = "biz"
        private const val FILTER_PLATFORM = "platform"
        private const val FILTER_CURRENCY = "currency"
        private const val FILTER_ACCOUNT = "account"

        /**
         * Stores inviteType in the arguments, where initView reads it back.
         */
        fun newInstance(inviteType: Int): PromotionCompositeListFragment =
            PromotionCompositeListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INVITE_TYPE, inviteType)
                }
            }
    }
}

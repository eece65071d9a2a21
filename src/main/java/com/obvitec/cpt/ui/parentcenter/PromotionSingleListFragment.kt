/*
 * Shows a list of promotion link cards that the user narrows with four filter pills: business
 * type, currency, trading platform and landing page. On start it requests platform and currency
 * options from the server. Only once both flags say those filters are ready does it send one
 * agent-share request per query and merge the results. Business options are rebuilt from those
 * results, and the list is filtered locally before it reaches the adapter. A sequence counter
 * discards responses from superseded batches, and a pull-to-refresh host is held until the current
 * batch ends.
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
import com.obvitec.cpt.entity.FinanceAgentShareAccountV2Bean
import com.obvitec.cpt.entity.FinancePublicOptionGroupBean
import com.obvitec.cpt.entity.TradingPlatformOptionBean
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentShareV3Api
import com.obvitec.cpt.http.cptapi.FinancePublicOptionApi
import com.obvitec.cpt.http.cptapi.TradingPlatformConfigOptionsApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.SimpleSheetRow

/** 单页列表。 */
class PromotionSingleListFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    /**
     * Argument key plus the four pill ids that the click handler in bindFilterPills switches on.
     */
    companion object {
        private const val ARG_INVITE_TYPE = "invite_type"
        private const val FILTER_BIZ = "biz"
        private const val FILTER_CURRENCY = "currency"
        private const val FILTER_PLATFORM = "platform"
        private const val FILTER_LANDING = "landing"

        /**
         * Puts inviteType into the fragment arguments; initView reads it back and falls back to 1
         * when it is missing.
         */
        fun newInstance(inviteType: Int): PromotionSingleListFragment =
            PromotionSingleListFragment().apply {
                arguments = Bundle().apply { putInt(ARG_INVITE_TYPE, inviteType) }
            }
    }

    /**
     * These three views are assigned in initView, so any method that touches them must run after
     * it.
     */
    private lateinit var filterContainer: LinearLayout
    private lateinit var rv: RecyclerView
    private lateinit var emptyView: View

    /**
     * Set by onPullRefresh and cleared by completePullRefresh; null means no pull gesture is
     * waiting to be finished.
     */
    private var pullRefreshHost: SmartRefreshHost? = null
    /**
     * Both initData and initView call ensureListLoaded, so this guard lets only the first call
     * start the option requests.
     */
    private var listLoadStarted = false

    /**
     * Copy actions go to copyLink; the other two card actions go to onCardClick and onCardAction.
     */
    private val listAdapter = PromotionLinkListAdapter(
        onCopy = { copyLink(it) },
        onSetCommission = { onCardClick(it) },
        onSetDefault = { card, isAgent -> onCardAction(card, isAgent) },
    )
    /**
     * 1 sends accountType 1 and anything else sends 2; only the value 2 marks cards as agent
     * cards.
     */
    private var inviteType: Int = 1
    /**
     * Each option list starts with its "all" entry, and every selected id below holds the id of
     * one entry in the matching list.
     */
    private val businessOptions = mutableListOf<PromotionFilterOption>()
    private val currencyOptions = mutableListOf<PromotionFilterOption>()
    private val platformOptions = mutableListOf<PromotionFilterOption>()
    private val landingOptions = mutableListOf<PromotionFilterOption>()
    /**
     * Unfiltered beans from the last successful batch; local filter changes are applied to this
     * list without a refetch.
     */
    private val agentShareRawList = mutableListOf<FinanceAgentShareAccountV2Bean>()
    private var selectedBizId = ""
    private var selectedCurrencyId = ""
    private var selectedPlatformId = ""
    private var selectedLandingId = ""
    /**
     * List requests start only when both flags are true. Each is set when its options load, or on
     * failure if its list already holds more than the lone default.
     */
    private var platformFiltersReady = false
    private var currencyFiltersReady = false
    /**
     * Increased once per batch; each callback compares its captured value with this one and drops
     * responses from older batches.
     */
    private var agentShareRequestSeq = 0
    /**
     * Records whether the raw list was fetched with currency or platform set to "all", which lets
     * a later narrowing be filtered locally.
     */
    private var fetchedWithCurrencyAll = false
    private var fetchedWithPlatformAll = false

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_promotion_link_list

    private fun allOption(id: String, label: String): PromotionFilterOption =
        PromotionAgentShareHelper.createOption(id, label)

    override fun useChildFragmentContainer(): Boolean = false

    override fun initData() {
        ensureListLoaded()
    }

    /**
     * Defaults must be installed before bindFilterPills so each pill has text before any server
     * options arrive.
     */
    override fun initView() {
        super.initView()
        inviteType = arguments?.getInt(ARG_INVITE_TYPE, 1) ?: 1
        filterContainer = findViewById(R.id.ll_promotion_link_filters)
        rv = findViewById(R.id.rv_promotion_link_list)
        emptyView = findViewById(R.id.view_promotion_link_empty)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = listAdapter
        // Adds this gap below every item.
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        rv.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    outRect.bottom = spacing
                }
            },
        )
        // 筛选项先提供默认项，接口回来后再替换成服务端配置。
        installDefaultFilterOptions()
        bindFilterPills()
        ensureListLoaded()
    }

    /**
     * Keeps the host so the spinner is finished when the batch ends, or at once if the filters are
     * not ready.
     */
    override fun onPullRefresh(host: SmartRefreshHost) {
        pullRefreshHost = host
        refreshAgentShareList()
    }

    /** 进入页面后加载真实列表和筛选配置。 */
    fun ensureListLoaded() {
        if (listLoadStarted) {
            return
        }
        listLoadStarted = true
        loadTradingPlatformOptions()
        loadBaseCurrencyOptions()
    }

    /** 重新加载列表。 */
    fun reload() {
        refreshAgentShareList()
    }

    /**
     * Rebuilds all four pills from the current selections. Business changes only refilter locally,
     * since its options come from the fetched beans. Landing changes always refetch. Currency and
     * platform pass the previous id so the change handler can choose between refiltering and
     * refetching.
     */
    private fun bindFilterPills() {
        val pills = listOf(
            pillFor(FILTER_BIZ, getString(R.string.parent_center_promotion_filter_business_type), businessOptions, selectedBizId),
            pillFor(FILTER_CURRENCY, getString(R.string.parent_center_promotion_filter_currency_short), currencyOptions, selectedCurrencyId),
            pillFor(FILTER_PLATFORM, getString(R.string.parent_center_promotion_filter_trading_platform), platformOptions, selectedPlatformId),
            pillFor(FILTER_LANDING, getString(R.string.parent_center_promotion_filter_landing), landingOptions, selectedLandingId),
        )
        PromotionLinkFilterPills.renderPills(filterContainer, pills) { pill ->
            when (pill.id) {
                FILTER_BIZ -> showOptionSheet(businessOptions, selectedBizId) { option ->
                    selectedBizId = option.id
                    bindFilterPills()
                    applyLocalFiltersAndSubmitList()
                }
                FILTER_CURRENCY -> showOptionSheet(currencyOptions, selectedCurrencyId) { option ->
                    val previous = selectedCurrencyId
                    selectedCurrencyId = option.id
                    bindFilterPills()
                    onCurrencyFilterChanged(previous)
                }
                FILTER_PLATFORM -> showOptionSheet(platformOptions, selectedPlatformId) { option ->
                    val previous = selectedPlatformId
                    selectedPlatformId = option.id
                    bindFilterPills()
                    onPlatformFilterChanged(previous)
                }
                FILTER_LANDING -> showOptionSheet(landingOptions, selectedLandingId) { option ->
                    selectedLandingId = option.id
                    bindFilterPills()
                    scheduleAgentShareBusinessList()
                }
            }
        }
    }

    /**
     * Shows the label of the selected option; if the id is not in the list, for example an empty
     * one, it shows the "all" text.
     */
    private fun pillFor(
        id: String,
        label: String,
        options: List<PromotionFilterOption>,
        selectedId: String,
    ): PromotionLinkFilterPills.Pill {
        val text = options.firstOrNull { it.id == selectedId }?.label ?: getString(R.string.parent_center_promotion_chip_all)
        return PromotionLinkFilterPills.Pill(id, label, text)
    }

    /**
     * Every list gets only its "all" entry, except landing, which also has two fixed entries and
     * defaults to "land_register" rather than "all". Both ready flags are reset.
     */
    private fun installDefaultFilterOptions() {
        val all = getString(R.string.parent_center_promotion_chip_all)
        businessOptions.clear()
        businessOptions.add(allOption("biz_all", all))
        currencyOptions.clear()
        currencyOptions.add(allOption("cur_all", all))
        platformOptions.clear()
        platformOptions.add(allOption("pf_all", all))
        platformFiltersReady = false
        landingOptions.clear()
        val landingRegister = getString(R.string.parent_center_promotion_chip_landing_register)
        val landingOfficial = getString(R.string.parent_center_promotion_chip_landing_official)
        landingOptions.addAll(
            listOf(
                allOption("land_all", all),
                PromotionFilterOption("land_register", landingRegister, "register"),
                PromotionFilterOption("land_official", landingOfficial, "official"),
            ),
        )
        selectedBizId = "biz_all"
        selectedCurrencyId = "cur_all"
        selectedPlatformId = "pf_all"
        selectedLandingId = "land_register"
        currencyFiltersReady = false
    }

    // ---- 接口加载动态筛选项 ----
    private fun loadTradingPlatformOptions() {
        EasyHttp.get(this)
            .api(TradingPlatformConfigOptionsApi())
            .request(object : HttpCallback<HttpData<List<TradingPlatformOptionBean>>>(this) {
                override fun onSucceed(data: HttpData<List<TradingPlatformOptionBean>>?) {
                    if (!isAdded || data == null || !data.isCodeOk()) return
                    val rows = data.data ?: return
                    // Rows with a blank value or name are dropped. A row with value "x1" and name
                    // "Alpha" becomes id "pf_x1", with "Alpha" as both label and apiValue.
                    val dynamicPlatforms = rows.mapNotNull { row ->
                        val value = row.value?.trim().orEmpty()
                        val label = row.name?.trim().orEmpty()
                        if (value.isEmpty() || label.isEmpty()) {
                            null
                        } else {
                            PromotionFilterOption("pf_$value", label, label)
                        }
                    }
                    // The rebuilt list holds "all" first, then the server rows, then the auto
                    // option last.
                    platformFiltersReady = true
                    val all = getString(R.string.parent_center_promotion_chip_all)
                    platformOptions.clear()
                    platformOptions.add(allOption("pf_all", all))
                    platformOptions.addAll(dynamicPlatforms)
                    platformOptions.add(PromotionAgentShareHelper.createAutoOption(getString(R.string.parent_center_promotion_chip_platform_auto)))
                    // An empty selection is replaced by "pf_all" before it is passed to
                    // pickDefaultId.
                    selectedPlatformId =
                        PromotionAgentShareHelper.pickDefaultId(platformOptions, selectedPlatformId.ifEmpty { "pf_all" })
                    bindFilterPills()
                    maybeScheduleAgentShareBusinessList()
                }

                override fun onFail(e: Exception) {
                    // On a first failure the list holds only the default entry, so the flag stays
                    // false and no list request follows.
                    platformFiltersReady = platformOptions.size > 1
                    maybeScheduleAgentShareBusinessList()
                    super.onFail(e)
                }
            })
    }

    private fun loadBaseCurrencyOptions() {
        val api = FinancePublicOptionApi().apply { setType("baseCurrency") }
        EasyHttp.get(this)
            .api(api)
            .request(object : HttpCallback<HttpData<List<FinancePublicOptionGroupBean>>>(this) {
                override fun onSucceed(data: HttpData<List<FinancePublicOptionGroupBean>>?) {
                    if (!isAdded || data == null || !data.isCodeOk()) return
                    val groups = data.data ?: return
                    // Prefers the group whose type equals "baseCurrency", ignoring case, and
                    // otherwise uses the first group. With no groups it returns and leaves the
                    // flag unset.
                    val groupRows = groups.firstOrNull { "baseCurrency".equals(it.type, true) }?.option
                        ?: groups.firstOrNull()?.option ?: return
                    val options = groupRows.mapNotNull { row ->
                        val value = row.value?.trim().orEmpty()
                        if (value.isEmpty()) {
                            null
                        } else {
                            // A blank name falls back to the value: value "USD" with an empty name
                            // gives id "cur_USD" and label "USD".
                            val label = row.name?.trim().orEmpty().ifEmpty { value }
                            PromotionFilterOption("cur_$value", label, value)
                        }
                    }
                    currencyFiltersReady = true
                    val all = getString(R.string.parent_center_promotion_chip_all)
                    currencyOptions.clear()
                    currencyOptions.add(allOption("cur_all", all))
                    currencyOptions.addAll(options)
                    selectedCurrencyId =
                        PromotionAgentShareHelper.pickDefaultId(currencyOptions, selectedCurrencyId.ifEmpty { "cur_all" })
                    bindFilterPills()
                    maybeScheduleAgentShareBusinessList()
                }

                override fun onFail(e: Exception) {
                    // Same rule as the platform failure path: a first failure leaves the list
                    // unrequested.
                    currencyFiltersReady = currencyOptions.size > 1
                    maybeScheduleAgentShareBusinessList()
                    super.onFail(e)
                }
            })
    }

    /**
     * Finishes a waiting pull gesture at once when the filters are not ready, so the refresh
     * indicator does not hang.
     */
    private fun refreshAgentShareList() {
        if (platformFiltersReady && currencyFiltersReady) {
            scheduleAgentShareBusinessList()
        } else {
            completePullRefresh()
        }
    }

    /**
     * Both option loaders call this, so whichever finishes second starts the list load.
     */
    private fun maybeScheduleAgentShareBusinessList() {
        if (platformFiltersReady && currencyFiltersReady) {
            refreshAgentShareList()
        }
    }

    /**
     * Builds the queries from the current currency, platform and landing selections, sends one
     * request per query and merges all responses into one result.
     */
    private fun scheduleAgentShareBusinessList() {
        val queries = PromotionAgentShareHelper.buildQueries(
            currencyOptions = currencyOptions,
            selectedCurrencyId = selectedCurrencyId,
            platformOptions = platformOptions,
            selectedPlatformId = selectedPlatformId,
            landingOptions = landingOptions,
            selectedLandingId = selectedLandingId,
        )
        // With no queries, the empty state is shown and no request is sent.
        if (queries.isEmpty()) {
            clearAgentShareUi()
            completePullRefresh()
            return
        }
        // Pre-increment gives this batch a unique number that the callbacks and finishIfIdle
        // capture.
        val seq = ++agentShareRequestSeq
        val accountType = if (inviteType == 1) 1 else 2
        val merged = mutableListOf<FinanceAgentShareAccountV2Bean>()
        // Each response lowers pending, and only the last one applies the result. For example,
        // with three queries pending goes 3, 2, 1, 0, and a single failure anywhere clears the
        // whole list.
        var pending = queries.size
        var failed = false
        fun finishIfIdle() {
            if (seq != agentShareRequestSeq) return
            if (pending > 0) return
            // An empty merge shows the empty state, just as a failure does.
            if (failed || merged.isEmpty()) {
                clearAgentShareUi()
            } else {
                // The merged beans go through distinctBeans before they are applied.
                applyAgentShareResult(PromotionAgentShareHelper.distinctBeans(merged))
            }
            completePullRefresh()
        }
        for (q in queries) {
            val api = FinanceAccountAgentShareV3Api().apply {
                setBaseCurrency(q.baseCurrency)
                this.setAccountType(accountType)
                // An empty platformKey leaves the platform parameter unset on the request.
                if (q.platformKey.isNotEmpty()) {
                    setPlatform(q.platformKey)
                }
                q.webType?.let { setWebType(it) }
            }
            EasyHttp.get(this)
                .api(api)
                .request(object : HttpCallback<HttpData<List<FinanceAgentShareAccountV2Bean>>>(this) {
                    override fun onSucceed(data: HttpData<List<FinanceAgentShareAccountV2Bean>>?) {
                        // Responses that arrive after the fragment is detached, or after a newer
                        // batch has started, are ignored.
                        if (!isAdded || seq != agentShareRequestSeq) return
                        if (data != null && data.isCodeOk()) {
                            merged.addAll(data.data.orEmpty())
                        } else {
                            failed = true
                        }
                        pending--
                        finishIfIdle()
                    }

                    override fun onFail(e: Exception) {
                        if (seq != agentShareRequestSeq) return
                        failed = true
                        pending--
                        finishIfIdle()
                    }
                })
        }
    }

    /**
     * Resets the fetched-with-all flags so the next currency or platform narrowing refetches, and
     * cuts business options back to "all" only.
     */
    private fun clearAgentShareUi() {
        agentShareRawList.clear()
        fetchedWithCurrencyAll = false
        fetchedWithPlatformAll = false
        listAdapter.submitList(emptyList())
        val all = getString(R.string.parent_center_promotion_chip_all)
        businessOptions.clear()
        businessOptions.add(allOption("biz_all", all))
        selectedBizId = "biz_all"
        bindFilterPills()
        rv.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    private fun completePullRefresh() {
        pullRefreshHost?.finishPullRefresh()
        pullRefreshHost = null
    }

    /**
     * Stores the beans and records whether they were fetched under "all". It then rebuilds
     * business options, keeping the previous business selection when a new option has the same
     * apiValue, ignoring case.
     */
    private fun applyAgentShareResult(beans: List<FinanceAgentShareAccountV2Bean>) {
        agentShareRawList.clear()
        agentShareRawList.addAll(beans)
        fetchedWithCurrencyAll = PromotionAgentShareHelper.isAllSelected(selectedCurrencyId, "cur_all")
        fetchedWithPlatformAll = PromotionAgentShareHelper.isAllSelected(selectedPlatformId, "pf_all")
        val data = PromotionAgentShareHelper.buildBusinessOptions(beans)
        // Read before businessOptions is cleared, since afterwards the old entry is gone.
        val previousType = businessOptions.firstOrNull { it.id == selectedBizId }?.apiValue
        val preservedType =
            data.firstOrNull { it.apiValue.equals(previousType, ignoreCase = true) }?.id
        val all = getString(R.string.parent_center_promotion_chip_all)
        businessOptions.clear()
        businessOptions.add(allOption("biz_all", all))
        businessOptions.addAll(data)
        selectedBizId = PromotionAgentShareHelper.pickDefaultId(businessOptions, preservedType ?: selectedBizId)
        bindFilterPills()
        applyLocalFiltersAndSubmitList()
    }

    /**
     * Going from "cur_all" to a specific currency while the raw list came from an "all" fetch only
     * refilters locally. For example, cur_all to cur_USD refilters, while cur_USD to cur_EUR
     * refetches.
     */
    private fun onCurrencyFilterChanged(previousId: String) {
        if (PromotionAgentShareHelper.isAllSelected(previousId, "cur_all") &&
            !PromotionAgentShareHelper.isAllSelected(selectedCurrencyId, "cur_all") &&
            fetchedWithCurrencyAll &&
            agentShareRawList.isNotEmpty()
        ) {
            applyLocalFiltersAndSubmitList()
            return
        }
        scheduleAgentShareBusinessList()
    }

    /**
     * Same rule as for currency, except that switching from a non-auto platform to the auto option
     * also counts as a local refilter.
     */
    private fun onPlatformFilterChanged(previousId: String) {
        val switchedFromAll =
            PromotionAgentShareHelper.isAllSelected(previousId, "pf_all") &&
                !PromotionAgentShareHelper.isAllSelected(selectedPlatformId, "pf_all")
        val switchedFromAuto =
            !PromotionAgentShareHelper.isAutoPlatform(previousId) && PromotionAgentShareHelper.isAutoPlatform(selectedPlatformId)
        if ((switchedFromAll || switchedFromAuto) &&
            fetchedWithPlatformAll &&
            agentShareRawList.isNotEmpty()
        ) {
            applyLocalFiltersAndSubmitList()
            return
        }
        scheduleAgentShareBusinessList()
    }

    /**
     * Filters the raw list by business, currency and platform, maps each bean to a card, and shows
     * either the list or the empty view.
     */
    private fun applyLocalFiltersAndSubmitList() {
        val filtered = PromotionAgentShareHelper.filterBeans(
            raw = agentShareRawList,
            selectedBizId = selectedBizId,
            businessOptions = businessOptions,
            selectedCurrencyId = selectedCurrencyId,
            currencyOptions = currencyOptions,
            selectedPlatformId = selectedPlatformId,
            platformOptions = platformOptions,
        )
        val isAgentInvite = inviteType == 2
        val displayList = filtered.map { PromotionLinkCardUiModel.fromAgentShare(it, isAgent = isAgentInvite) }
        listAdapter.submitList(displayList)
        val empty = displayList.isEmpty()
        rv.visibility = if (empty) View.GONE else View.VISIBLE
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    // ---- 点击动作 ----
    private fun onCardClick(card: PromotionLinkCardUiModel) {
    }

    private fun onCardAction(card: PromotionLinkCardUiModel, isAgentInvite: Boolean) {
    }

    private fun showOptionSheet(
        options: List<PromotionFilterOption>,
        selectedId: String,
        onSelected: (PromotionFilterOption) -> Unit,
    ) {
        // An empty option list opens no sheet, and rows whose payload is not a
        // PromotionFilterOption are ignored.
        if (options.isEmpty()) return
        val sheetOptions = options.map { option ->
            SimpleSheetRow(option.id, option.label, option)
        }
        PromotionLinkFilterPills.showSheet(requireContext(), sheetOptions, selectedId) { row ->
            (row.payload as? PromotionFilterOption)?.let(onSelected)
        }
    }

    /**
     * The link is trimmed first; a blank link shows a toast and leaves the clipboard unchanged.
     */
    private fun copyLink(link: String) {
        val trimmed = link.trim()
        if (trimmed.isEmpty()) {
            Toaster.show(R.string.parent_center_promotion_no_link_toast)
            return
        }
        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("promotion_link", trimmed))
        Toaster.show(R.string.copy_success)
    }
}

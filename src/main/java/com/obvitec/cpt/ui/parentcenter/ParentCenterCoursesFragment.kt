/*
 * Lists promotion accounts for one platform, base currency, landing page and customer-or-agent
 * mode, and narrows them locally by business type. initView fills built-in filter chips and
 * initData fetches the platform and currency options in parallel; each loader sets a ready flag,
 * and maybeScheduleAgentShareBusinessList sends the account request only once both flags are set
 * and a platform and currency are chosen. Each account request carries a sequence number so that
 * only the newest response updates the screen. A successful response replaces the raw account list
 * and rebuilds the business chips from it; picking a business chip filters that list without a new
 * request. The account adapter calls back here to trim a link, copy it to the clipboard or show it
 * as an enlarged QR code.
 */
package com.obvitec.cpt.ui.parentcenter

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.FinanceAgentShareAccountV2Bean
import com.obvitec.cpt.entity.FinancePublicOptionGroupBean
import com.obvitec.cpt.entity.TradingPlatformOptionBean
import com.obvitec.cpt.entity.UserInfoEntity
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentShareV3Api
import com.obvitec.cpt.http.cptapi.FinancePublicOptionApi
import com.obvitec.cpt.http.cptapi.TradingPlatformConfigOptionsApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.widget.BitmapUtil
import java.util.Locale

/**
 * Every view field is bound in initView, so the lateinit fields must not be read before it runs.
 */
class ParentCenterCoursesFragment : AppFragment<ParentCenterMainActivity>() {

    // --- 视图 (Flow 布局 + 账户垂直列表) ---
    private lateinit var rowModeCustomer: LinearLayout
    private lateinit var rowModeAgent: LinearLayout
    private lateinit var tvModeCustomer: TextView
    private lateinit var tvModeAgent: TextView
    private lateinit var ivModeCustomer: ImageView
    private lateinit var ivModeAgent: ImageView
    private lateinit var rvBiz: RecyclerView
    private lateinit var rvCurrency: RecyclerView
    private lateinit var rvPlatform: RecyclerView
    private lateinit var rvLanding: RecyclerView
    private lateinit var rvAccounts: RecyclerView
    /** 有账户列表时显示，与 [emptyView] 互斥 */
    private lateinit var llContent: View
    private lateinit var rowSwitchDomain: View
    private lateinit var emptyView: View

    // --- 适配器 ---
    private val adapterBiz = ParentCenterPromotionOptionAdapter { onBizPicked(it) }
    /**
     * Each option adapter passes the tapped chip to its own pick handler: a business pick only
     * re-filters the loaded list, while currency, platform and landing picks send a new account
     * request.
     */
    private val adapterCurrency = ParentCenterPromotionOptionAdapter { onCurrencyPicked(it) }
    private val adapterPlatform = ParentCenterPromotionOptionAdapter { onPlatformPicked(it) }
    private val adapterLanding = ParentCenterPromotionOptionAdapter { onLandingPicked(it) }
    /**
     * The account adapter gets three function references: one that turns a link into its shared
     * form, one that copies a link and one that shows a link as a QR code.
     */
    private val accountShareAdapter = ParentCenterPromotionAccountAdapter(
        ::appendPromotionInviteSuffix,
        ::copyPromotionLink,
        ::showPromotionQrLarge,
    )

    // --- 数据 ---
    private val businessOptions = mutableListOf<PromotionFilterOption>()
    /**
     * These lists back the chips, and the selected*Id fields hold an option id from them, not its
     * apiValue, so the query values are read through apiValueOf.
     */
    private val currencyOptions = mutableListOf<PromotionFilterOption>()
    private val platformOptions = mutableListOf<PromotionFilterOption>()
    private val landingOptions = mutableListOf<PromotionFilterOption>()
    /**
     * Holds the last non-empty server account list unfiltered; the business filter always reads
     * from here, so changing business chips never needs a new request.
     */
    private val agentShareRawList = mutableListOf<FinanceAgentShareAccountV2Bean>()

    /**
     * An empty id means nothing is selected; resolveSelectedId returns an empty id only when the
     * option list is empty.
     */
    private var selectedBizId = ""
    private var selectedCurrencyId = ""
    private var selectedPlatformId = ""
    private var selectedLandingId = ""
    /** true = 面向客户，false = 面向代理 */
    private var developForCustomer = true
    /**
     * Raised before every account request, and each callback compares its captured value with the
     * current one. Example: if requests 3 and 4 are in flight and 3 answers last, 3 is ignored
     * because the counter is 4.
     */
    private var agentShareRequestSeq = 0
    /**
     * The two flags gate maybeScheduleAgentShareBusinessList. Platform becomes ready only after a
     * non-empty mapped platform list arrives. Currency becomes ready on any successful response,
     * or on failure if currency options already exist.
     */
    private var platformFiltersReady = false
    private var currencyFiltersReady = false

    /**
     * A RESULT_OK from the backup domain screen calls scheduleAgentShareBusinessList directly,
     * skipping the ready flags. That method still returns early when no platform or currency value
     * is available.
     */
    private val openBackupDomainLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                scheduleAgentShareBusinessList()
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.cpt_fragment_parent_center_courses
    }

    private companion object {
        /** 与 [installDefaultFilterOptions] 中「全部」业务项 id 一致 */
        const val ID_ALL_BIZ = "biz_all"
    }

    override fun initView() {
        rowModeCustomer = findViewById(R.id.row_parent_center_promotion_mode_customer)
        rowModeAgent = findViewById(R.id.row_parent_center_promotion_mode_agent)
        tvModeCustomer = findViewById(R.id.tv_parent_center_promotion_mode_customer)
        tvModeAgent = findViewById(R.id.tv_parent_center_promotion_mode_agent)
        ivModeCustomer = findViewById(R.id.iv_parent_center_promotion_mode_customer_icon)
        ivModeAgent = findViewById(R.id.iv_parent_center_promotion_mode_agent_icon)
        rvBiz = findViewById(R.id.rv_parent_center_promotion_biz)
        rvCurrency = findViewById(R.id.rv_parent_center_promotion_currency)
        rvPlatform = findViewById(R.id.rv_parent_center_promotion_platform)
        rvLanding = findViewById(R.id.rv_parent_center_promotion_landing)
        rvAccounts = findViewById(R.id.rv_parent_center_promotion_accounts)
        llContent = findViewById(R.id.llContent)


        emptyView = findViewById(R.id.view_parent_center_promotion_empty)

        // A flexbox layout lets the filter chips wrap onto several rows.
        listOf(rvBiz, rvCurrency, rvPlatform, rvLanding).forEach { rv ->
            rv.layoutManager = FlexboxLayoutManager(requireContext())
            rv.isNestedScrollingEnabled = false
            rv.setHasFixedSize(false)
        }
        rvBiz.adapter = adapterBiz
        rvCurrency.adapter = adapterCurrency
        rvPlatform.adapter = adapterPlatform
        rvLanding.adapter = adapterLanding

        rvAccounts.layoutManager = LinearLayoutManager(requireContext())
        rvAccounts.isNestedScrollingEnabled = false
        rvAccounts.setHasFixedSize(false)
        rvAccounts.adapter = accountShareAdapter
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        // 账户卡片之间的间距
        rvAccounts.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Only cards after the first get the top offset, so the gap appears between cards
                // and never above the first one. An unbound view reports position -1 and gets no
                // offset.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = spacing
                }
            }
        })

        // Must run before syncAllFilterAdapters, which pushes these lists into the adapters. It
        // uses getString, so it needs the fragment attached.
        installDefaultFilterOptions()

        rowSwitchDomain = findViewById(R.id.row_parent_center_promotion_switch_domain)

        rowModeCustomer.setOnClickListener {
            setDevelopMode(true)
        }
        rowModeAgent.setOnClickListener {
            setDevelopMode(false)
        }
        rowSwitchDomain.setOnClickListener {
            openBackupDomainLauncher.launch(
                Intent(
                    requireContext(),
                    ParentCenterBackupDomainActivity::class.java,
                ),
            )
        }

        // Starts with the content hidden and the empty view shown until an account response
        // arrives.
        syncAllFilterAdapters()
        refreshModeUi()
        updateSummaryContentState(false)
    }

    /**
     * Both requests run at the same time; the account list waits for both through the ready flags,
     * so their order of arrival does not matter.
     */
    override fun initData() {
        loadTradingPlatformOptions()
        loadBaseCurrencyOptions()
    }

    /**
     * 刷新数据
     */
    override fun onResume() {
        super.onResume()

        // The callback can arrive after the fragment is detached, so isAdded is checked before any
        // view work. A failed refresh does not reload the list.
        UserUtil.getInstance().refreshUserInfo { success: Boolean, entity: UserInfoEntity? ->
            if (isAdded && success && entity != null) {
                maybeScheduleAgentShareBusinessList()
            }
        }
    }

    /**
     * 切换备用域名后刷新账户列表
     */
    fun refreshAfterBackupDomainChanged() {
        // Unlike the launcher result, this goes through the ready-flag check, so it does nothing
        // before both filter sources have loaded.
        maybeScheduleAgentShareBusinessList()
    }

    /**
     * Puts the All business option in front unless the given list already has it, then filters the
     * loaded accounts locally; no request is sent.
     */
    fun setBusinessFilterOptions(options: List<PromotionFilterOption>, selectedId: String? = null) {
        if (!isAdded) {
            return
        }
        businessOptions.clear()
        businessOptions.addAll(withAllOption(options, ID_ALL_BIZ))
        selectedBizId = resolveSelectedId(businessOptions, selectedId ?: selectedBizId)
        adapterBiz.setOptions(businessOptions.toList(), selectedBizId)
        applyBizFilterAndSubmitList()
        refreshAgentShareCardVisibility()
    }

    /**
     * Loaders pass triggerLoad = false and then call maybeScheduleAgentShareBusinessList, so the
     * ready flags are respected instead of requesting straight away.
     */
    fun setCurrencyFilterOptions(
        options: List<PromotionFilterOption>,
        selectedId: String? = null,
        triggerLoad: Boolean = true,
    ) {
        if (isAdded) {
            currencyOptions.clear()
            currencyOptions.addAll(options)
            // An explicit selectedId wins, otherwise the current selection is kept if it still
            // exists, otherwise the first option is chosen.
            selectedCurrencyId = resolveSelectedId(currencyOptions, selectedId ?: selectedCurrencyId)
            adapterCurrency.setOptions(currencyOptions.toList(), selectedCurrencyId)
            if (triggerLoad) {
                scheduleAgentShareBusinessList()
            }
        }
    }

    /**
     * Unlike the currency and platform setters, this always goes through the ready-flag check
     * before requesting.
     */
    fun setLandingFilterOptions(options: List<PromotionFilterOption>, selectedId: String? = null) {
        if (!isAdded) {
            return
        }
        landingOptions.clear()
        landingOptions.addAll(options)
        selectedLandingId = resolveSelectedId(landingOptions, selectedId ?: selectedLandingId)
        adapterLanding.setOptions(landingOptions.toList(), selectedLandingId)
        maybeScheduleAgentShareBusinessList()
    }

    fun setPlatformFilterOptions(
        options: List<PromotionFilterOption>,
        selectedId: String? = null,
        triggerLoad: Boolean = true,
    ) {
        if (isAdded) {
            platformOptions.clear()
            platformOptions.addAll(options)
            selectedPlatformId = resolveSelectedId(platformOptions, selectedId ?: selectedPlatformId)
            adapterPlatform.setOptions(platformOptions.toList(), selectedPlatformId)
            if (triggerLoad) {
                scheduleAgentShareBusinessList()
            }
        }
    }

    /**
     * Currency and landing start with built-in chips, but the platform list stays empty and
     * platformFiltersReady stays false. No account request can go out until server platforms
     * arrive.
     */
    private fun installDefaultFilterOptions() {
        businessOptions.clear()
        businessOptions.add(allOption(ID_ALL_BIZ))
        currencyOptions.clear()
        currencyOptions.addAll(
            listOf(
                PromotionFilterOption("cur_usd", getString(R.string.parent_center_promotion_chip_usd), "USD"),
                PromotionFilterOption("cur_usc", getString(R.string.parent_center_promotion_chip_usc), "USC"),
                PromotionFilterOption("cur_eur", getString(R.string.parent_center_promotion_chip_eur), "EUR"),
                PromotionFilterOption("cur_gbp", getString(R.string.parent_center_promotion_chip_gbp), "GBP"),
            ),
        )
        platformOptions.clear()
        platformFiltersReady = false
        landingOptions.clear()
        landingOptions.addAll(
            listOf(
                PromotionFilterOption(
                    "land_register",
                    getString(R.string.parent_center_promotion_chip_landing_register),
                    "register",
                ),
                PromotionFilterOption(
                    "land_official",
                    getString(R.string.parent_center_promotion_chip_landing_official),
                    "official",
                ),
            ),
        )
        // With the lists above, the defaults are biz_all, cur_usd and land_register, with no
        // platform selected.
        selectedBizId = businessOptions.firstOrNull()?.id ?: ""
        selectedCurrencyId = currencyOptions.firstOrNull()?.id ?: ""
        selectedPlatformId = ""
        selectedLandingId = landingOptions.firstOrNull()?.id ?: ""
        currencyFiltersReady = false
    }

    /**
     * 同步所有筛选项适配器
     */
    private fun syncAllFilterAdapters() {
        adapterBiz.setOptions(businessOptions.toList(), selectedBizId)
        adapterCurrency.setOptions(currencyOptions.toList(), selectedCurrencyId)
        adapterPlatform.setOptions(platformOptions.toList(), selectedPlatformId)
        adapterLanding.setOptions(landingOptions.toList(), selectedLandingId)
    }

    /**
     * Returns the input unchanged if it already contains allId; otherwise returns a new list with
     * an All option first.
     */
    private fun withAllOption(options: List<PromotionFilterOption>, allId: String): List<PromotionFilterOption> {
        if (options.any { it.id == allId }) {
            return options
        }
        return listOf(allOption(allId)) + options
    }

    /**
     * 按业务类型对账户列表去重，生成业务筛选项
     */
    private fun aggregateBusinessFilterOptions(list: List<FinanceAgentShareAccountV2Bean>): List<PromotionFilterOption> {
        // LinkedHashMap keeps business types in first-seen order. Blank types are skipped, and for
        // a repeated type the first label wins, falling back to the type itself. Example: rows (A,
        // "Alpha"), (B, no name), (A, "Other") give biz_type_A "Alpha" and biz_type_B "B".
        val map = LinkedHashMap<String, String>()
        for (row in list) {
            val key = row.businessType?.trim().orEmpty()
            if (key.isEmpty()) {
                continue
            }
            val label = row.businessTypeName?.trim().takeIf { !it.isNullOrEmpty() } ?: key
            if (!map.containsKey(key)) {
                map[key] = label
            }
        }
        return map.entries.map { (apiKey, label) ->
            PromotionFilterOption("biz_type_$apiKey", label, apiKey)
        }
    }

    /**
     * 用返回的账户列表更新业务筛选项与列表显示
     */
    private fun applyAgentShareResult(list: List<FinanceAgentShareAccountV2Bean>) {
        agentShareRawList.clear()
        agentShareRawList.addAll(list)
        val dynamicBiz = aggregateBusinessFilterOptions(list)
        // The old selection's apiValue is read before businessOptions is cleared; ids are rebuilt
        // from the response, so the selection is carried over by apiValue, ignoring case.
        val prevBizApi = businessOptions.find { it.id == selectedBizId }?.apiValue
        val restoredBizId = dynamicBiz.find { it.apiValue.equals(prevBizApi, ignoreCase = true) }?.id
        businessOptions.clear()
        businessOptions.addAll(withAllOption(dynamicBiz, ID_ALL_BIZ))
        // If no rebuilt option matches, the old id is tried and then the first option. Example:
        // with All selected, its apiValue is empty and matches no rebuilt option, but biz_all is
        // added back, so All stays selected.
        selectedBizId = resolveSelectedId(businessOptions, restoredBizId ?: selectedBizId)
        adapterBiz.setOptions(businessOptions.toList(), selectedBizId)
        applyBizFilterAndSubmitList()
        refreshAgentShareCardVisibility()
    }

    /**
     * 账户列表 进行分组 筛选
     */
    private fun applyBizFilterAndSubmitList() {
        // All, or an option with an empty apiValue, shows the whole list. Otherwise rows whose
        // trimmed businessType equals the apiValue, ignoring case, are kept.
        val bizApi = apiValueOf(businessOptions, selectedBizId)
        val filtered = if (selectedBizId == ID_ALL_BIZ || bizApi.isEmpty()) {
            agentShareRawList.toList()
        } else {
            agentShareRawList.filter { it.businessType?.trim().equals(bizApi, ignoreCase = true) }
        }
        accountShareAdapter.replaceItems(filtered)
    }

    /**
     * 当账户列表为空的时候，空页面占位图显示
     */
    private fun clearAgentShareUi() {
        // Used for a null, empty or non-OK response. It leaves only the All business chip selected
        // and shows the empty view.
        agentShareRawList.clear()
        accountShareAdapter.replaceItems(emptyList())
        businessOptions.clear()
        businessOptions.add(allOption(ID_ALL_BIZ))
        selectedBizId = ID_ALL_BIZ
        adapterBiz.setOptions(businessOptions.toList(), selectedBizId)
        refreshAgentShareCardVisibility()
    }


    /**
     * Visibility follows the unfiltered list, so a business chip that matches no rows still shows
     * the content area with an empty list.
     */
    private fun refreshAgentShareCardVisibility() {
        val hasAny = agentShareRawList.isNotEmpty()
        updateSummaryContentState(hasAny)
    }

    /**
     * 加载交易平台筛选项
     */
    private fun loadTradingPlatformOptions() {
        // Entries missing a code or a name are dropped. Each option gets id "pf_" plus the code,
        // with the name as both label and apiValue. An empty or fully dropped list returns without
        // setting the ready flag, so no account request starts from this path.
        EasyHttp.get(this)
            .api(TradingPlatformConfigOptionsApi())
            .request(object : HttpCallback<HttpData<List<TradingPlatformOptionBean>>>(this) {
                override fun onSucceed(data: HttpData<List<TradingPlatformOptionBean>>?) {
                    if (!isAdded || data == null || !data.isCodeOk) return
                    val list = data.data ?: return
                    if (list.isEmpty()) {
                        return
                    }
                    val mapped = list.mapNotNull { item ->
                        val code = item.code?.trim().orEmpty()
                        val name = item.name?.trim().orEmpty()
                        if (code.isEmpty() || name.isEmpty()) {
                            null
                        } else {
                            PromotionFilterOption("pf_$code", name, name)
                        }
                    }
                    if (mapped.isEmpty()) {
                        return
                    }
                    // The flag is set before the options are applied, because the follow-up
                    // maybeScheduleAgentShareBusinessList checks it.
                    platformFiltersReady = true
                    // The previous platform is matched by label, since the new options are rebuilt
                    // from the response.
                    val previousLabel = platformOptions.find { it.id == selectedPlatformId }?.label
                    val restoredId = mapped.find { it.label == previousLabel }?.id
                    setPlatformFilterOptions(mapped, restoredId ?: selectedPlatformId, triggerLoad = false)
                    maybeScheduleAgentShareBusinessList()
                }

                // A failed load clears the flag, which blocks maybe-scheduled requests until a
                // later load succeeds.
                override fun onFail(e: Exception) {
                    platformFiltersReady = false
                    super.onFail(e)
                }
            })

    }


    /** 当前平台的查询参数：id 以 pf_ 开头时取其后的平台编码，否则取 apiValue */
    private fun platformQueryKeyForAgentShare(): String {
        // Example: option ("pf_X1", "Name", "Name") gives "X1". The server name sits in apiValue,
        // so the platform code comes from the id.
        val option = platformOptions.find { it.id == selectedPlatformId } ?: return ""
        return if (option.id.startsWith("pf_")) {
            option.id.removePrefix("pf_")
        } else {
            option.apiValue
        }
    }

    /**
     * The landing apiValue is lowercased: "register" gives 1, "official" gives 2, any other
     * non-empty value gives 1. An empty value gives null, and the webType parameter is then left
     * off the request.
     */
    private fun resolveWebTypeForAgentShare(): Int? {
        val raw = apiValueOf(landingOptions, selectedLandingId).lowercase(Locale.ROOT)
        if (raw.isEmpty()) {
            return null
        }
        return when (raw) {
            "register" -> 1
            "official" -> 2
            else -> 1
        }
    }

    /**
     * 发起账户列表接口 来刷新 账户列表的展示
     */
    private fun scheduleAgentShareBusinessList() {
        // Needs a non-empty platform key and currency value but does not check the ready flags;
        // pick handlers and the backup domain result call it directly. The mode becomes account
        // type 1 for customer and 2 for agent.
        val currency = apiValueOf(currencyOptions, selectedCurrencyId)
        val platform = platformQueryKeyForAgentShare()
        if (platform.isEmpty() || currency.isEmpty()) {
            return
        }
        agentShareRequestSeq++
        val seq = agentShareRequestSeq
        val isCustomer = developForCustomer
        val accountType = if (isCustomer) 1 else 2
        val webType = resolveWebTypeForAgentShare()
        EasyHttp.get(this).api(FinanceAccountAgentShareV3Api().apply {
            setPlatform(platform)
            setBaseCurrency(currency)
            setAccountType(accountType)
            webType?.let { setWebType(it) }
        }).request(object : HttpCallback<HttpData<List<FinanceAgentShareAccountV2Bean>>>(this) {
            override fun onSucceed(data: HttpData<List<FinanceAgentShareAccountV2Bean>>?) {
                // Responses from superseded requests, or after detach, are dropped so that an
                // older result cannot overwrite a newer one.
                if (!isAdded || seq != agentShareRequestSeq) {
                    return
                }
                // A null body, an empty list or a non-OK code all clear the list and show the
                // empty view.
                if (data != null && data.isCodeOk) {
                    val list = data.data
                    if (list == null) {
                        clearAgentShareUi()
                        return
                    }
                    if (list.isEmpty()) {
                        clearAgentShareUi()
                        return
                    }
                    applyAgentShareResult(list)
                } else {
                    clearAgentShareUi()
                }
            }

            // Only the current request's failure reaches the default handling. The previously
            // shown list stays in place, since nothing is cleared here.
            override fun onFail(e: Exception) {
                if (seq != agentShareRequestSeq) {
                    return
                }
                super.onFail(e)
            }
        })
    }

    /**
     * Picks the group whose type is baseCurrency, ignoring case, or else the first group. Values
     * are trimmed, blank ones dropped, and each option gets id "cur_" plus the value, with the
     * value as label when the name is blank.
     */
    private fun loadBaseCurrencyOptions() {
        EasyHttp.get(this)
            .api(FinancePublicOptionApi().apply { setType("baseCurrency") })
            .request(object : HttpCallback<HttpData<List<FinancePublicOptionGroupBean>>>(this) {
                override fun onSucceed(data: HttpData<List<FinancePublicOptionGroupBean>>?) {
                    if (!isAdded) return
                    val groups = data?.takeIf { it.isCodeOk }?.data.orEmpty()
                    val options = groups.find { it.type.equals("baseCurrency", true) }?.option
                        ?: groups.firstOrNull()?.option
                        ?: emptyList()
                    val currencies = options.mapNotNull { item ->
                        val value = item.value?.trim().orEmpty()
                        if (value.isEmpty()) {
                            null
                        } else {
                            PromotionFilterOption(
                                id = "cur_$value",
                                label = item.name?.trim().takeIf { !it.isNullOrEmpty() } ?: value,
                                apiValue = value,
                            )
                        }
                    }
                    // With no usable server currencies, the built-in defaults stay and are marked
                    // ready, so the list can still load.
                    if (currencies.isEmpty()) {
                        currencyFiltersReady = true
                        maybeScheduleAgentShareBusinessList()
                        return
                    }
                    currencyFiltersReady = true
                    // The previous selection is matched by apiValue, ignoring case. Example:
                    // selected cur_usd ("USD") and a server value "usd" restores to cur_usd.
                    val previousValue = currencyOptions.find { it.id == selectedCurrencyId }?.apiValue
                    val restored = currencies.find { it.apiValue.equals(previousValue, ignoreCase = true) }
                    setCurrencyFilterOptions(
                        currencies,
                        restored?.id ?: selectedCurrencyId,
                        triggerLoad = false,
                    )
                    maybeScheduleAgentShareBusinessList()
                }

                override fun onFail(e: Exception) {
                    // The lists filled by installDefaultFilterOptions are not empty, so a failure
                    // still lets the request go out with the built-in currencies.
                    currencyFiltersReady = currencyOptions.isNotEmpty()
                    maybeScheduleAgentShareBusinessList()
                    super.onFail(e)
                }
            })
    }

    /**
     * Business picks only re-filter the already loaded accounts; they send no request.
     */
    private fun onBizPicked(option: PromotionFilterOption) {
        selectedBizId = option.id
        adapterBiz.updateSelectedId(selectedBizId)
        applyBizFilterAndSubmitList()
    }

    /**
     * Currency, platform and landing picks request directly, because these values are query
     * parameters.
     */
    private fun onCurrencyPicked(option: PromotionFilterOption) {
        selectedCurrencyId = option.id
        adapterCurrency.updateSelectedId(selectedCurrencyId)
        scheduleAgentShareBusinessList()
    }

    private fun onPlatformPicked(option: PromotionFilterOption) {
        selectedPlatformId = option.id
        adapterPlatform.updateSelectedId(selectedPlatformId)
        scheduleAgentShareBusinessList()
    }

    private fun onLandingPicked(option: PromotionFilterOption) {
        selectedLandingId = option.id
        adapterLanding.updateSelectedId(selectedLandingId)
        scheduleAgentShareBusinessList()
    }

    /**
     * Changing mode changes the account type parameter, so the list is re-requested once the
     * filters are ready.
     */
    private fun setDevelopMode(forCustomer: Boolean) {
        developForCustomer = forCustomer
        refreshModeUi()
        maybeScheduleAgentShareBusinessList()
    }

    /**
     * All of these must hold: both sources loaded, a platform key and currency value resolved, and
     * a platform id selected.
     */
    private fun maybeScheduleAgentShareBusinessList() {
        if (!platformFiltersReady || !currencyFiltersReady) {
            return
        }
        val platform = platformQueryKeyForAgentShare()
        val currency = apiValueOf(currencyOptions, selectedCurrencyId)
        if (platform.isEmpty() || currency.isEmpty()) {
            return
        }
        if (selectedPlatformId.isEmpty()) {
            return
        }
        scheduleAgentShareBusinessList()
    }

    /** 刷新面向客户 / 面向代理两种模式的选中样式 */
    private fun refreshModeUi() {
        // The selected row gets the selected background, white text and the selected icon; the
        // other row gets the unselected background, subtext color and the unselected icon.
        val accent = ContextCompat.getColor(requireContext(), R.color.white)
        val unselectedText = ContextCompat.getColor(
            requireContext(),
            R.color.parent_center_promotion_chip_text_unselected,
        )
        val subtext = ContextCompat.getColor(requireContext(), R.color.text_subtext)
        if (developForCustomer) {
            rowModeCustomer.setBackgroundResource(R.drawable.bg_parent_center_promotion_mode_selected)
            tvModeCustomer.setTextColor(accent)
            ivModeCustomer.setImageResource(R.drawable.svg_icon_agent_selected_yes)
            rowModeAgent.setBackgroundResource(R.drawable.bg_parent_center_promotion_mode_unselected)
            tvModeAgent.setTextColor(subtext)
            ivModeAgent.setImageResource(R.drawable.svg_icon_selected_no)
        } else {
            rowModeAgent.setBackgroundResource(R.drawable.bg_parent_center_promotion_mode_selected)
            tvModeAgent.setTextColor(accent)
            ivModeAgent.setImageResource(R.drawable.svg_icon_agent_selected_yes)
            rowModeCustomer.setBackgroundResource(R.drawable.bg_parent_center_promotion_mode_unselected)
            tvModeCustomer.setTextColor(subtext)
            ivModeCustomer.setImageResource(R.drawable.svg_icon_selected_no)
        }
    }




    /** 列表中仍有 preferredId 时返回它，否则取第一项 */
    private fun resolveSelectedId(options: List<PromotionFilterOption>, preferredId: String): String {
        // Example: options [a, b] with preferred "c" or "" gives "a"; with preferred "b" it gives
        // "b".
        if (options.isEmpty()) {
            return ""
        }
        if (preferredId.isNotEmpty() && options.any { it.id == preferredId }) {
            return preferredId
        }
        return options.first().id
    }

    /** 有账户时显示内容，否则显示空页面 */
    private fun updateSummaryContentState(hasAccounts: Boolean) {
        // Both views are set together, so exactly one of them is visible.
        llContent.visibility = if (hasAccounts) View.VISIBLE else View.GONE
        emptyView.visibility = if (hasAccounts) View.GONE else View.VISIBLE
    }


    // region Accounts implementation


    /**
     * 放大显示推广二维码
     */
    private fun showPromotionQrLarge(link: String) {
        // A blank link shows nothing. The QR bitmap is a 280dp square, and if generation returns
        // null no dialog opens.
        val content = link.trim()
        if (content.isEmpty()) {
            return
        }
        val ctx = requireContext()
        val size = resources.getDimensionPixelSize(R.dimen.dp_280)
        val bitmap = BitmapUtil.generateBitmap(content, size, size) ?: return
        val dialogView = layoutInflater.inflate(R.layout.cpt_popup_center_qrcode, null, false)
        val qrImage = dialogView.findViewById<android.widget.ImageView>(R.id.qrcode)
        val close = dialogView.findViewById<android.widget.ImageView>(R.id.close)
        qrImage.setImageBitmap(bitmap)
        val dialog = Dialog(ctx)
        dialog.setContentView(dialogView)
        // Tapping outside, the dialog background or the close icon dismisses it; the empty
        // listener on the image consumes taps there.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        close.setOnClickListener {
            dialog.dismiss()
        }
        dialogView.setOnClickListener {
            dialog.dismiss()
        }
        qrImage.isClickable = true
        // 拦截二维码上的点击，避免点到图片时关闭弹窗
        qrImage.setOnClickListener { }
        dialog.show()
    }

    /**
     * 目前仅去除首尾空白
     */
    private fun appendPromotionInviteSuffix(link: String): String {
        // Passed to the account adapter as its link transform, so any change here changes the
        // links the adapter uses.
        return link.trim()
    }

    /**
     * copy 信息
     */
    private fun copyPromotionLink(link: String) {
        // A blank link shows a toast instead of copying; otherwise the trimmed link is put on the
        // clipboard as plain text.
        val content = link.trim()
        if (content.isEmpty()) {
            Toaster.show(R.string.parent_center_promotion_no_link_toast)
            return
        }
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("parent_center_promotion", content))
        Toaster.show(R.string.copy_success)
    }
    // endregion

    private fun allOption(id: String): PromotionFilterOption {
        // The empty apiValue is what applyBizFilterAndSubmitList treats as "no business filter".
        return PromotionFilterOption(id, getString(R.string.parent_center_promotion_chip_all), "")
    }



    /**
     * Returns an empty string when no option has the id. Callers treat that as a missing query
     * value and skip the request.
     */
    private fun apiValueOf(options: List<PromotionFilterOption>, selectedId: String): String {
        return options.find { it.id == selectedId }?.apiValue.orEmpty()
    }

}

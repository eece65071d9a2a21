/*
 * A bottom popup that builds a promotion link for a chosen agent account and posts it to the
 * server. onCreate wires the buttons and two segment controls, then loadAgents fetches accounts,
 * picks the first one, and loadSupportCombos fetches that account's combos. resetSelection seeds a
 * default business and currency set, and refreshAccounts redraws every list. Selected businesses,
 * per-business currencies and the platform ids are shared state: each list reads it when rebuilt,
 * and each click callback writes it back and redraws. Network calls and submit only run when the
 * context is ParentCenterMainActivity.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.PromotionLinkCreateItemBean
import com.obvitec.cpt.entity.PromotionSupportComboBean
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentsApi
import com.obvitec.cpt.http.cptapi.PromotionLinkCreateApi
import com.obvitec.cpt.http.cptapi.PromotionSupportCombosApi
import com.obvitec.cpt.http.model.HttpData
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/** 父级中心-创建推广码弹层 */
class CreateCustomerPromotionLinkPopup(
    context: Context,
    private val onCreated: () -> Unit
) : BottomPopupView(context) {

    /**
     * Assigned in onCreate and read by dismiss, so dismiss must not run before onCreate.
     */
    private lateinit var accountSelector: CreatePromotionAccountSelector
    private var accounts: List<AccountEntity> = emptyList()
    private var selectedAccount: AccountEntity? = null
    private var supportCombos: List<PromotionSupportComboBean> = emptyList()
    /**
     * Insertion order is kept, so the first element is the earliest pick, which is the one kept
     * when switching to single mode.
     */
    private val selectedBusinesses = linkedSetOf<String>()
    /**
     * Maps each selected business type to its chosen currency codes; syncCurrencySelections keeps
     * its keys equal to selectedBusinesses.
     */
    private val selectedCurrencies = linkedMapOf<String, Set<String>>()
    private var selectedPlatformId: Int? = null
    /**
     * The platform the user last tapped. ensureSelectedPlatform tries it first, so a choice such
     * as 3 comes back after a business change hides it and then offers it again. resetSelection
     * clears it.
     */
    private var preferredPlatformId: Int? = null
    private var multiSelect = true
    private var allPlatforms = true

    /**
     * Null when the popup was opened from another context; the loads and submit then return
     * without doing anything.
     */
    private fun getParentCenterActivity() = context as? ParentCenterMainActivity

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_create_customer_promotion_link

    /**
     * Caps the height at three quarters of the screen, so a 2000 px screen gives 1500.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.75f).toInt()

    override fun onCreate() {
        val accountBlock = findViewById<View>(R.id.block_create_promotion_account)
        accountSelector = CreatePromotionAccountSelector(accountBlock) { account ->
            onAccountSelected(account)
        }
        accountSelector.bindClickListener()
        findViewById<View>(R.id.btn_create_promotion_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.btn_create_promotion_submit).setOnClickListener {
            submit()
        }

        // Business mode segment. Switching to single keeps only the earliest selected business,
        // trims currencies, then redraws every section.
        CreatePromotionUiHelper.bindSegmentControl(
            findViewById(R.id.segment_create_promotion_business),
            context.getString(R.string.parent_center_promotion_customer_choice),
            context.getString(R.string.parent_center_promotion_specify_single),
            multiSelect
        ) { value ->
            multiSelect = value
            if (!multiSelect && selectedBusinesses.size > 1) {
                val first = selectedBusinesses.firstOrNull()
                selectedBusinesses.clear()
                if (first != null) {
                    selectedBusinesses.add(first)
                }
            }
            // Currencies must be synced before the rebinds below so the groups render the trimmed
            // sets.
            syncCurrencySelections()
            bindBusinessList()
            bindCurrencyGroups()
            bindPlatformList()
            updateModeLabel()
        }

        // Platform mode segment. True means all platforms, which is sent as mode 2; false means
        // one platform, sent as mode 1 with an id.
        CreatePromotionUiHelper.bindSegmentControl(
            findViewById(R.id.segment_create_promotion_platform),
            context.getString(R.string.parent_center_promotion_customer_choice),
            context.getString(R.string.parent_center_promotion_specify_single),
            allPlatforms
        ) { value ->
            allPlatforms = value
            if (!allPlatforms) {
                // A platform is resolved before the list is drawn, so the list always shows one as
                // checked when any exists.
                ensureSelectedPlatform()
            }
            bindPlatformList()
        }

        updateModeLabel()
        // Starts the chain of account load, combo load, default selection and redraw.
        loadAgents()
    }

    override fun dismiss() {
        // Hides the account selector's own popup so it does not outlive this one.
        accountSelector.hidePopup()
        super.dismiss()
    }

    /** 代理商加载后默认选中第一个并拉取对应供应组合 */
    private fun loadAgents() {
        val activity = getParentCenterActivity() ?: return
        EasyHttp.get(activity)
            .api(FinanceAccountAgentsApi())
            .request(object : HttpCallback<HttpData<List<AccountEntity>>>(activity) {
                override fun onSucceed(data: HttpData<List<AccountEntity>>?) {
                    // Missing data becomes an empty list. selectedAccount is then null, so
                    // loadSupportCombos returns at once and the lists stay empty.
                    accounts = data?.data ?: emptyList()
                    selectedAccount = accounts.firstOrNull()
                    accountSelector.updateAgents(accounts, selectedAccount)
                    loadSupportCombos()
                }
            })
    }

    /** 根据当前代理商加载创建大类供应组合 */
    private fun loadSupportCombos() {
        // A null or non-numeric account id stops the load, and the previous combos stay in place.
        val accountId = selectedAccount?.id?.toLongOrNull() ?: return
        val activity = getParentCenterActivity() ?: return
        EasyHttp.get(activity)
            .api(PromotionSupportCombosApi().apply { setAccountId(accountId) })
            .request(object : HttpCallback<HttpData<List<PromotionSupportComboBean>>>(activity) {
                override fun onSucceed(data: HttpData<List<PromotionSupportComboBean>>?) {
                    // Ignore answers that belong to an agent that is no longer selected.
                    if (selectedAccount?.id?.toLongOrNull() != accountId) {
                        return
                    }
                    supportCombos = data?.data ?: emptyList()
                    // The selections are cleared because the old selections refer to the previous
                    // agent's combos.
                    resetSelection()
                    refreshAccounts()
                }
            })
    }

    /**
     * Existing combos and selections stay until the new response arrives. The guard in
     * loadSupportCombos drops responses for agents chosen earlier.
     */
    private fun onAccountSelected(account: AccountEntity) {
        selectedAccount = account
        loadSupportCombos()
    }

    /**
     * Clears every choice, then preselects the first business option with its default currency set
     * for the current mode.
     */
    private fun resetSelection() {
        selectedBusinesses.clear()
        selectedCurrencies.clear()
        selectedPlatformId = null
        preferredPlatformId = null
        val defaultBusiness = PromotionSupportComboAggregator.buildBusinessOptions(supportCombos).firstOrNull()
        if (defaultBusiness != null) {
            selectedBusinesses.add(defaultBusiness.businessType)
            selectedCurrencies[defaultBusiness.businessType] = CreatePromotionUiHelper.resolveCurrencySet(
                supportCombos,
                defaultBusiness.businessType,
                multiSelect
            )
        }
        if (!allPlatforms) {
            ensureSelectedPlatform()
        }
    }

    /** 同步建联大类与币种的选中关系 */
    private fun syncCurrencySelections() {
        // Rebuilds the map from selectedBusinesses. With businesses {A,B} and map {A:{USD,EUR},
        // C:{JPY}}, the result is {A:{USD,EUR}, B:default}, and C is dropped.
        val next = linkedMapOf<String, Set<String>>()
        selectedBusinesses.forEach { type ->
            val existing = selectedCurrencies[type]
            val currencies = when {
                existing.isNullOrEmpty() -> CreatePromotionUiHelper.resolveCurrencySet(
                    supportCombos,
                    type,
                    multiSelect
                )
                // Safe because the empty case is handled above; single mode keeps only the first
                // stored currency.
                !multiSelect -> setOf(existing.first())
                else -> existing
            }
            next[type] = currencies
        }
        selectedCurrencies.clear()
        selectedCurrencies.putAll(next)
    }

    private fun bindBusinessList() {
        val businessList = findViewById<LinearLayout>(R.id.ll_create_promotion_business_list)
        val items = PromotionSupportComboAggregator.buildBusinessOptions(supportCombos)
            .map { option -> option.businessType to option.businessTypeName }
        CreatePromotionUiHelper.rebuildCheckList(
            context,
            businessList,
            items,
            selectedBusinesses,
            !multiSelect,
            if (multiSelect) 1 else 0
        ) { next ->
            selectedBusinesses.clear()
            selectedBusinesses.addAll(next)
            syncCurrencySelections()
            bindCurrencyGroups()
            // The platform only needs re-resolving while the single-platform list is shown.
            if (!allPlatforms) {
                ensureSelectedPlatform()
                bindPlatformList()
            }
        }
    }

    private fun bindCurrencyGroups() {
        val currencyGroups = findViewById<LinearLayout>(R.id.ll_create_promotion_currency_groups)
        CreatePromotionUiHelper.rebuildCurrencyGroups(
            context,
            currencyGroups,
            supportCombos,
            selectedBusinesses,
            selectedCurrencies,
            !multiSelect
        ) { next ->
            selectedCurrencies.clear()
            selectedCurrencies.putAll(next)
            // Redraws itself so the new checked state appears.
            bindCurrencyGroups()
        }
    }

    private fun bindPlatformList() {
        val platformList = findViewById<LinearLayout>(R.id.ll_create_promotion_platform_list)
        val platformHint = findViewById<TextView>(R.id.tv_create_promotion_platform_hint)
        platformHint.visibility = if (allPlatforms) View.VISIBLE else View.GONE
        platformList.visibility = if (allPlatforms) View.GONE else View.VISIBLE
        // In all-platforms mode only the hint is shown, and no platform is resolved.
        if (allPlatforms) {
            return
        }
        ensureSelectedPlatform()
        CreatePromotionUiHelper.rebuildPlatformList(
            context,
            platformList,
            supportCombos,
            selectedBusinesses,
            selectedPlatformId
        ) { platformId ->
            selectedPlatformId = platformId
            // Remembered as the preference so it survives later business changes.
            preferredPlatformId = platformId
            bindPlatformList()
        }
    }

    /**
     * Takes the union of platforms offered by the selected businesses, in first-seen order,
     * skipping null platforms and duplicates. If A offers 1 and 2 and B offers 2 and 3, the result
     * is [1,2,3].
     */
    private fun collectPlatformIds(): List<Int> {
        val platforms = linkedSetOf<Int>()
        selectedBusinesses.forEach { type ->
            PromotionSupportComboAggregator.listPlatformsForBusiness(supportCombos, type)
                .forEach { plat ->
                    plat.platform?.let { platforms.add(it) }
                }
        }
        return platforms.toList()
    }

    /**
     * The result is null only when no platform is offered. If preferredPlatformId is set but not
     * offered, the first platform wins even when selectedPlatformId is offered. For example,
     * preferred 5, selected 2 and list [1,2] give 1.
     */
    private fun ensureSelectedPlatform() {
        val platforms = collectPlatformIds()
        if (platforms.isEmpty()) {
            selectedPlatformId = null
            return
        }
        val target = preferredPlatformId ?: selectedPlatformId
        selectedPlatformId = if (target != null && target in platforms) {
            target
        } else {
            platforms.first()
        }
    }

    /**
     * The checks run in order: agent, name and business; then a platform in single mode; then at
     * least one business and currency pair. Each failure shows the same toast.
     */
    private fun submit() {
        val activity = getParentCenterActivity() ?: return
        val agentId = selectedAccount?.id?.toLongOrNull()
        // The name is trimmed and must not be empty. The source tag may be empty.
        val linkName = findViewById<EditText>(R.id.et_create_promotion_link_name).text?.toString()?.trim().orEmpty()
        val sourceTag = findViewById<EditText>(R.id.et_create_promotion_source_tag).text?.toString()?.trim().orEmpty()
        if (agentId == null || linkName.isEmpty() || selectedBusinesses.isEmpty()) {
            Toaster.showShort(R.string.parent_center_promotion_fill_required)
            return
        }
        if (!allPlatforms && selectedPlatformId == null) {
            Toaster.showShort(R.string.parent_center_promotion_fill_required)
            return
        }

        // Each business and currency pair becomes one item, and the third item field is left null.
        val items = PromotionSupportComboAggregator.pairBusinessCurrencies(
            supportCombos,
            selectedBusinesses,
            selectedCurrencies
        ).map { (businessType, currencyCode) ->
            PromotionLinkCreateItemBean(
                businessType,
                currencyCode,
                null
            )
        }
        if (items.isEmpty()) {
            Toaster.showShort(R.string.parent_center_promotion_fill_required)
            return
        }

        val request = PromotionLinkCreateApi().apply {
            setAgentAccountId(agentId)
            setInviteType(1)
            setLinkName(linkName)
            setSourceTag(sourceTag)
            // Mode 2 means all platforms and mode 1 means one platform; only mode 1 sends a
            // platform id below.
            setPlatformMode(if (allPlatforms) 2 else 1)
            setItems(items)
        }

        if (!allPlatforms) {
            request.setPlatform(selectedPlatformId ?: return)
        }

        // The default flag is only set when checked, and otherwise it is not set on the request.
        if (findViewById<CheckBox>(R.id.switch_create_promotion_default).isChecked) {
            request.setIsDefault(true)
        }

        EasyHttp.post(activity)
            .api(request)
            .request(object : HttpCallback<HttpData<String>>(activity) {
                // The popup is dismissed before onCreated runs, so the caller refreshes after it
                // closes.
                override fun onSucceed(data: HttpData<String>?) {
                    Toaster.showShort(R.string.parent_center_promotion_create_success)
                    dismiss()
                    onCreated()
                }
            })
    }

    /**
     * Shows the single or multi label to match the business mode.
     */
    private fun updateModeLabel() {
        findViewById<TextView>(R.id.tv_create_promotion_currency_mode).setText(
            if (multiSelect) {
                R.string.parent_center_promotion_multi_select_short
            } else {
                R.string.parent_center_promotion_single_select_short
            }
        )
    }

    /**
     * Redraws all sections after new combos arrive, in the same order the business segment uses.
     */
    private fun refreshAccounts() {
        accountSelector.updateAgents(accounts, selectedAccount)
        bindBusinessList()
        bindCurrencyGroups()
        bindPlatformList()
        updateModeLabel()
    }
}

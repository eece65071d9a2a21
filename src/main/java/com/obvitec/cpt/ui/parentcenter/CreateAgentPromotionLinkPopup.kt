/*
 * A bottom sheet where the user picks an agent account, ticks business types, can fill in
 * commission values for each business, and posts a new promotion link. Opening it loads the agent
 * accounts and takes the first one. It then fetches that account's support combos, then its
 * commission configs, and only then draws the business checklist and commission groups. The
 * selected account, selected businesses, combos, configs and input fields are shared by every
 * render and by submit. Replies in loadSupportCombos and loadCommissionConfigs are checked against
 * the current account id, so answers for an account that is no longer selected are dropped.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.AgentAccountCommissionBean
import com.obvitec.cpt.entity.PromotionLinkCommissionBean
import com.obvitec.cpt.entity.PromotionLinkCreateItemBean
import com.obvitec.cpt.entity.PromotionSupportComboBean
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentsApi
import com.obvitec.cpt.http.cptapi.PromotionLinkCreateApi
import com.obvitec.cpt.http.cptapi.PromotionSupportCombosApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.util.UserUtil
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * onCreated runs only after a link is created, and after the sheet has been dismissed.
 */
class CreateAgentPromotionLinkPopup(
    context: Context,
    private val onCreated: () -> Unit
) : BottomPopupView(context) {

    private var accounts: List<AccountEntity> = emptyList()
    private var selectedAccount: AccountEntity? = null
    private var supportCombos: List<PromotionSupportComboBean> = emptyList()
    private var commissionConfigs: List<AgentAccountCommissionBean> = emptyList()
    /**
     * Business type keys that are ticked, kept in insertion order. It is reset to the first
     * business option each time combos load.
     */
    private val selectedBusinesses = linkedSetOf<String>()
    /**
     * Maps each business type to its named input fields. It is handed to rebuildCommissionGroups,
     * read by validation and resolveCommission, and cleared whenever commission is not allowed.
     */
    private val commissionInputs = linkedMapOf<String, Map<String, EditText>>()
    /**
     * Taken from PromotionUserHelper.isPromotionEnabled. While false, the section is hidden,
     * configs stay empty and items are built without commission.
     */
    private var commissionAllowed: Boolean = false
    private var commissionExpanded: Boolean = false
    /**
     * Assigned in onCreate, and dismiss reads it, so dismiss must not run before onCreate.
     */
    private lateinit var accountSelector: CreatePromotionAccountSelector

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_create_agent_promotion_link

    /**
     * Caps the sheet at three quarters of the screen: a 2000 px screen gives 1500.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.75f).toInt()

    /**
     * Null when the sheet is hosted elsewhere, and every request method then returns without doing
     * anything.
     */
    private fun getParentActivity(): ParentCenterMainActivity? = context as? ParentCenterMainActivity

    override fun onCreate() {
        val accountBlock = findViewById<View>(R.id.block_create_promotion_account)
        // Choosing another account sets the selection and reloads everything that depends on it.
        accountSelector = CreatePromotionAccountSelector(accountBlock) { account ->
            selectedAccount = account
            loadSupportCombos()
        }
        accountSelector.bindClickListener()

        findViewById<View>(R.id.btn_create_promotion_cancel).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.btn_create_promotion_submit).setOnClickListener {
            submitPromotionLink()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The section is first drawn from the default false state, so it starts hidden until
        // loadUserInfo sets the real flag.
        updateCommissionSection()
        updateCommissionToggle()
        loadUserInfo()
        loadAgentAccounts()
    }

    override fun dismiss() {
        // Closes the selector's own list first so it does not outlive the sheet.
        accountSelector.hidePopup()
        super.dismiss()
    }

    private fun loadAgentAccounts() {
        val activity = getParentActivity() ?: return
        EasyHttp.get(activity).api(FinanceAccountAgentsApi())
            .request(object : HttpCallback<HttpData<List<AccountEntity>>>(activity) {
                override fun onSucceed(result: HttpData<List<AccountEntity>>?) {
                    accounts = result?.data ?: emptyList()
                    // An empty list leaves no selection, and loadSupportCombos then stops at its
                    // first guard.
                    selectedAccount = accounts.firstOrNull()
                    accountSelector.updateAgents(accounts, selectedAccount)
                    loadSupportCombos()
                }
            })
    }

    private fun loadUserInfo() {
        // Uses the cached user state first so the section appears at once. The refresh below may
        // then change it.
        commissionAllowed = PromotionUserHelper.isPromotionEnabled()
        updateCommissionSection()
        updateCommissionToggle()
        UserUtil.getInstance().refreshUserInfo { success, _ ->
            if (!success) {
                return@refreshUserInfo
            }
            commissionAllowed = PromotionUserHelper.isPromotionEnabled()
            updateCommissionSection()
            if (commissionAllowed) {
                updateCommissionToggle()
            }
            // Once the refresh succeeds, configs are loaded for the current account. This can
            // overlap the load started by loadSupportCombos, and both paths end by redrawing the
            // groups.
            selectedAccount?.id?.toLongOrNull()?.let { accountId ->
                loadCommissionConfigs(accountId) {
                    if (commissionAllowed) {
                        renderCommissionGroups()
                    }
                }
            }
        }
    }

    private fun loadSupportCombos() {
        val account = selectedAccount ?: return
        // Account ids are strings. An id that does not parse as a Long stops the whole chain here.
        val accountId = account.id?.toLongOrNull() ?: return
        val activity = getParentActivity() ?: return
        val api = PromotionSupportCombosApi().apply { this.setAccountId(accountId) }
        EasyHttp.get(activity).api(api).request(object : HttpCallback<HttpData<List<PromotionSupportComboBean>>>(activity) {
            override fun onSucceed(result: HttpData<List<PromotionSupportComboBean>>?) {
                // If the user switched accounts while this request was in flight, its result is
                // ignored.
                if (selectedAccount?.id != account.id) {
                    return
                }
                supportCombos = result?.data ?: emptyList()
                // For example, options [A, B] make the selection {A}, so at least one business is
                // always ticked after a load with options.
                selectedBusinesses.clear()
                PromotionSupportComboAggregator.buildBusinessOptions(supportCombos).firstOrNull()?.let {
                    selectedBusinesses.add(it.businessType)
                }
                // The checklist is drawn only after configs are in place, so the commission groups
                // match the chosen businesses.
                loadCommissionConfigs(accountId) {
                    if (selectedAccount?.id != account.id) {
                        return@loadCommissionConfigs
                    }
                    renderBusinessList()
                    if (commissionAllowed) {
                        renderCommissionGroups()
                    }
                }
            }
        })
    }

    private fun loadCommissionConfigs(accountId: Long, onComplete: (() -> Unit)? = null) {
        // The callback still runs when commission is off, so callers always get to render.
        if (!commissionAllowed) {
            commissionConfigs = emptyList()
            onComplete?.invoke()
            return
        }
        val activity = getParentActivity()
        if (activity == null) {
            onComplete?.invoke()
            return
        }
        // Configs already cached in the store are used straight away, without a request.
        PromotionAgentCommissionStore.getCommissions(accountId)?.let { commissions ->
            commissionConfigs = commissions
            onComplete?.invoke()
            return
        }
        PromotionAgentCommissionStore.loadCommissions(activity, accountId) { list ->
            // A late answer for an account that is no longer selected leaves the configs alone.
            if (selectedAccount?.id?.toLongOrNull() == accountId) {
                commissionConfigs = list
            }
            onComplete?.invoke()
        }
    }

    private fun renderBusinessList() {
        val checkBoxList = findViewById<LinearLayout>(R.id.ll_create_promotion_business_list)
        val options = PromotionSupportComboAggregator.buildBusinessOptions(supportCombos)
        val items = options.map { it.businessType to it.businessTypeName }
        // With minSelect 1 the user cannot untick the last business. Each change replaces the
        // whole selection and redraws the groups.
        CreatePromotionUiHelper.rebuildCheckList(
            context = context,
            container = checkBoxList,
            options = items,
            selectedKeys = selectedBusinesses,
            isSingleSelect = false,
            minSelect = 1
        ) {
            selectedBusinesses.clear()
            selectedBusinesses.addAll(it)
            if (commissionAllowed) {
                renderCommissionGroups()
            }
        }
    }

    private fun renderCommissionGroups() {
        if (!commissionAllowed) {
            return
        }
        val groupsContainer = findViewById<LinearLayout>(R.id.ll_commission_groups)
        val options = PromotionSupportComboAggregator.buildBusinessOptions(supportCombos)
        // The default currency for each selected business comes from buildBusinessLabels.
        CreatePromotionUiHelper.rebuildCommissionGroups(
            context = context,
            container = groupsContainer,
            businessOptions = options,
            selectedBusiness = selectedBusinesses,
            commissionInputs = commissionInputs,
            commissionConfigs = commissionConfigs,
            defaultCurrencyByBusiness = buildBusinessLabels()
        )
    }

    private fun buildBusinessLabels(): Map<String, String> {
        val labels = linkedMapOf<String, String>()
        // Each selected type maps to the first combo value for it, the same lookup that validation
        // and resolveCommission use.
        selectedBusinesses.forEach { type ->
            labels[type] = PromotionSupportComboAggregator.firstValueForBusiness(supportCombos, type)
        }
        return labels
    }

    private fun updateCommissionSection() {
        val allowed = commissionAllowed
        val section = findViewById<View>(R.id.layout_commission_section)
        section.visibility = if (allowed) View.VISIBLE else View.GONE
        if (!allowed) {
            commissionExpanded = false
            // Dropping the fields means validation and submit see no commission input.
            commissionInputs.clear()
            findViewById<LinearLayout>(R.id.ll_commission_groups).removeAllViews()
            findViewById<View>(R.id.layout_commission_content).visibility = View.GONE
        }
    }

    private fun updateCommissionToggle() {
        if (!commissionAllowed) {
            return
        }
        val content = findViewById<View>(R.id.layout_commission_content)
        val toggleText = findViewById<TextView>(R.id.tv_commission_toggle)
        val arrow = findViewById<ImageView>(R.id.iv_commission_toggle)
        content.visibility = if (commissionExpanded) View.VISIBLE else View.GONE
        toggleText.setText(
            if (commissionExpanded) R.string.parent_center_promotion_commission_collapse
            else R.string.parent_center_promotion_commission_expand
        )
        arrow.rotation = if (commissionExpanded) 180f else 0f

        // The listener is set again on every call. Flipping the flag and calling this method
        // redraws the text, arrow and content.
        val toggleClick = View.OnClickListener { view ->
            commissionExpanded = !commissionExpanded
            updateCommissionToggle()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<View>(R.id.layout_commission_header).setOnClickListener(toggleClick)
        findViewById<View>(R.id.layout_commission_toggle).setOnClickListener(toggleClick)

        // Groups are built only when the content is visible and something is ticked.
        if (commissionExpanded && selectedBusinesses.isNotEmpty()) {
            renderCommissionGroups()
        }
    }

    /**
     * 根据本次输入和代理返佣配置生成该业务的返佣。
     */
    private fun resolveCommission(businessType: String): PromotionLinkCommissionBean? {
        // Uses the same currency lookup as validateCommissionInputs, so the config applied here is
        // the one that was validated.
        val currency = PromotionSupportComboAggregator.firstValueForBusiness(supportCombos, businessType)
        val config = PromotionAgentCommissionHelper.findCommission(
            commissionConfigs,
            businessType,
            currency
        )
        // A business with no input fields passes null inputs to the helper.
        return PromotionAgentCommissionHelper.resolveCommission(commissionInputs[businessType], config)
    }

    private fun buildCreateItems(businessPairs: List<Pair<String, String>>): List<PromotionLinkCreateItemBean> {
        // Without commission, each pair goes through the create factory, and no commission is
        // resolved.
        if (!commissionAllowed) {
            return businessPairs.map { (businessType, businessTypeName) ->
                PromotionLinkCreateItemBean.create(businessType, businessTypeName)
            }
        }
        return businessPairs.map { (businessType, businessTypeName) ->
            PromotionLinkCreateItemBean(
                businessType = businessType,
                baseCurrency = businessTypeName,
                commission = resolveCommission(businessType)
            )
        }
    }

    private fun validateCommissionInputs(): Boolean {
        if (!commissionAllowed) {
            return true
        }
        commissionInputs.forEach { (businessType, inputs) ->
            if (inputs.isEmpty()) return@forEach
            val currency = PromotionSupportComboAggregator.firstValueForBusiness(supportCombos, businessType)
            val config = PromotionAgentCommissionHelper.findCommission(commissionConfigs, businessType, currency)
            val spec = PromotionAgentCommissionHelper.toCommissionSpec(config)
            // The first failing business shows its message and ends validation, so later
            // businesses are not checked.
            when (val result = PromotionAgentCommissionHelper.validateInputs(inputs, spec)) {
                is PromotionAgentCommissionHelper.CommissionValidationResult.Ok -> Unit
                is PromotionAgentCommissionHelper.CommissionValidationResult.Error -> {
                    PromotionAgentCommissionHelper.showValidationError(context, config, result)
                    return false
                }
            }
        }
        return true
    }

    private fun submitPromotionLink() {
        val activity = getParentActivity() ?: return
        val accountId = selectedAccount?.id?.toLongOrNull()
        val linkName = findViewById<EditText>(R.id.et_create_promotion_link_name).text?.toString()?.trim().orEmpty()
        val sourceTag = findViewById<EditText>(R.id.et_create_promotion_source_tag).text?.toString()?.trim().orEmpty()
        // Requires an account id that parses, a trimmed link name that is not empty, and at least
        // one business. The source tag may be empty.
        if (accountId == null || linkName.isEmpty() || selectedBusinesses.isEmpty()) {
            Toaster.showShort(R.string.parent_center_promotion_fill_required)
            return
        }
        if (!validateCommissionInputs()) {
            return
        }
        val businessPairs = PromotionSupportComboAggregator.pairBusinessTypeNames(supportCombos, selectedBusinesses)
        // If none of the selected types match a combo, submit stops without a message.
        if (businessPairs.isEmpty()) {
            return
        }
        val items = buildCreateItems(businessPairs)
        EasyHttp.post(activity).api(PromotionLinkCreateApi().apply {
            this.setAgentAccountId(accountId)
            this.setInviteType(2)
            this.setLinkName(linkName)
            this.setSourceTag(sourceTag)
            this.setItems(items)
        }).request(object : HttpCallback<HttpData<String>>(activity) {
            override fun onSucceed(result: HttpData<String>?) {
                Toaster.showShort(R.string.parent_center_promotion_create_success)
                // Dismissing first closes the account selector too, before the caller refreshes.
                dismiss()
                onCreated()
            }
        })
    }
}

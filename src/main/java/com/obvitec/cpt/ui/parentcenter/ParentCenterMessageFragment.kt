/*
 * Shows an agent's customer relationships as a chain of three requests: the agent account list,
 * the first account's business-type slots, then a POST for that slot's child-account tree. The
 * root of the tree fills the fixed self row and its direct children fill the RecyclerView. Bottom
 * sheets let the user switch agent, slot or currency, and each choice reruns the later steps of
 * the chain. The fields rootAgentAccount, businessTypeSlots, treeBusinessType and treeBaseCurrency
 * hold the current selection, which the sheets and the search screen read. Any failed or empty
 * step falls back to applyEmpty's placeholder view.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.FinanceAccountBusinessTypeV2Entity
import com.obvitec.cpt.entity.ParentCenterChildAccountTreeEntity
import com.obvitec.cpt.entity.primaryDisplayAccount
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentsApi
import com.obvitec.cpt.http.cptapi.FinanceAccountBusinessTypeV2Api
import com.obvitec.cpt.http.cptapi.ParentCenterChildAccountTreeApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.ui.popup.SimpleSheetRow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.util.Locale

/**
 * 代理中心 — 客户关系。
 * 一级代理账号 → 各业务槽 → 子账号树。
 */

class ParentCenterMessageFragment : AppFragment<ParentCenterMainActivity>() {

    /**
     * The agent whose tree is shown. Response callbacks compare against this by identity, so a
     * reply for an agent that has since been replaced is dropped.
     */
    private var rootAgentAccount: AccountEntity? = null
    private val adapter = ParentCenterMessageAdapter()

    private lateinit var rvList: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var tvAccountChip: TextView

    private lateinit var tvBusinessChip: TextView

    private lateinit var tvCurrencyChip: TextView

    private lateinit var selfAccountItem: View
    /**
     * Model behind selfAccountItem. Its expanded flag survives rebinds until applyEmpty or an
     * agent change sets it back to null.
     */
    private var selfUiItem: ParentCenterMessageAdapter.UiItem? = null

    private lateinit var llAccount: View


    private lateinit var llBusinessType: View


    private lateinit var llCurrency: View

    /**
     * The full agent list from the last successful agents request. It feeds the account bottom
     * sheet.
     */
    private val agentsAccountsList = mutableListOf<AccountEntity>()
    /**
     * Slots returned for the current agent. Both the business-type sheet and the currency sheet
     * are built from this list.
     */
    private val businessTypeSlots = mutableListOf<FinanceAccountBusinessTypeV2Entity>()

    /** 子账号树请求的 `businessType` */
    private var treeBusinessType: String? = null

    /** 子账号树请求的 `baseCurrency` */
    private var treeBaseCurrency: String? = null

    override fun getLayoutId(): Int = R.layout.cpt_fragment_parent_center_placeholder

    /**
     * The language store callback may arrive after data is already bound, so it redraws the list
     * and the self row. isAdded stops this work once the fragment is detached, and the
     * isInitialized check covers a callback that runs before initView has set the view.
     */
    override fun initData() {
        AgentCommissionLangStore.load(this) {
            if (!isAdded) return@load
            adapter.notifyDataSetChanged()
            val item = selfUiItem
            if (item != null && ::selfAccountItem.isInitialized) {
                ParentCenterMessageAdapter.bindItem(selfAccountItem, item)
                selfAccountItem.findViewById<View>(R.id.iv_parent_center_message_arrow).visibility = View.GONE
            }
        }
        loadAgentsThenChildTree()
    }

    override fun initView() {

        llAccount = findViewById(R.id.llAccount)

        llBusinessType = findViewById(R.id.llBusinessType)

        llCurrency = findViewById(R.id.llCurrency)

        rvList = findViewById(R.id.rv_parent_center_message_list)
        tvTitle = findViewById(R.id.tv_parent_center_message_title)
        tvAccountChip = findViewById(R.id.tv_parent_center_message_account_chip)
        tvBusinessChip = findViewById(R.id.tv_parent_center_message_business_chip)
        tvCurrencyChip = findViewById(R.id.tv_parent_center_message_currency_chip)
        selfAccountItem = findViewById(R.id.item_parent_center_message_self)
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
        rvList.isNestedScrollingEnabled = false

        // Only the toggle icon reacts here, and only for items whose accountType equals 2. The
        // expanded flag lives on the UiItem, so notifyItemChanged is enough to redraw that one
        // row.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.iv_parent_center_message_toggle) return@setOnItemChildClickListener
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            if (item.account.accountType != 2) return@setOnItemChildClickListener
            item.expanded = !item.expanded
            adapter.notifyItemChanged(position)
        }

        // Only rows with accountType 2 open the detail screen, and only once a root agent exists.
        // The current root agent goes along with the customer.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            val customer = item.account
            if (customer.accountType != 2) return@setOnItemClickListener
            val ctx = rootAgentAccount ?: return@setOnItemClickListener
            ParentCenterCustomerRelationDetailActivity.start(
                requireContext(),
                customer,
                rootAgent = ctx,
                position = 2,
            )
        }

        // Kept hidden until bindSelfAccount has a tree root to show.
        selfAccountItem.visibility = View.GONE
        selfAccountItem.findViewById<View>(R.id.iv_parent_center_message_toggle).setOnClickListener {
            toggleSelfAccountExpanded()
        }

        findViewById<View>(R.id.row_parent_center_message_search).setOnClickListener {
            toSearch()
        }

        llAccount.setOnClickListener { showAgentsAccountBottomSheet() }

        llBusinessType.setOnClickListener { showBusinessTypeBottomSheet() }

        llCurrency.setOnClickListener { showCurrencyBottomSheet() }
    }

    /**
     * Public entry point. It needs a root agent and passes the current tree parameters, either of
     * which may still be null if no slot has loaded.
     */
    fun toSearch() {
        val ctx = rootAgentAccount
        if (ctx == null) {
            Toaster.show(R.string.parent_center_agent_search_no_agent)
            return
        }
        ParentCenterAgentRelationSearchActivity.startWithTreeParams(
            requireContext(),
            ctx,
            treeBusinessType,
            treeBaseCurrency,
        )
    }

    private fun showAgentsAccountBottomSheet() {
        // Returns silently on an empty list, while the business-type and currency sheets show a
        // toast.
        if (agentsAccountsList.isEmpty()) return
        val rows = agentsAccountsList.map { account ->
            SimpleSheetRow(
                selectionKey = accountSelectionKey(account),
                label = formatAccountChipLabel(account),
                payload = account,
            )
        }
        // This key lets the sheet mark the row of the agent shown now.
        val currentKey = rootAgentAccount?.let { accountSelectionKey(it) }
        showSimpleSheet(rows, currentKey) { row ->
            val account = row.payload as? AccountEntity ?: return@showSimpleSheet
            onAgentsAccountPicked(account)
        }
    }

    /**
     * Both parts must be set, otherwise there is no current row. For example, type "FX" and
     * currency "USD" give "FX|USD", the same form businessSlotSelectionKey builds, so the sheet
     * can match it.
     */
    private fun currentBusinessSlotSelectionKey(): String? {
        val bt = treeBusinessType ?: return null
        val bc = treeBaseCurrency ?: return null
        return "$bt|$bc"
    }

    /** Front agent account id sent with the requests; "0" when missing. */
    private fun resolveFrontAccountId(account: AccountEntity): String {
        return account.id?.takeIf { it.isNotBlank() } ?: "0"
    }

    /**
     * First step of the chain. By default the first returned agent becomes the root, and its slots
     * are loaded next.
     */
    private fun loadAgentsThenChildTree() {
        EasyHttp.get(this).api(FinanceAccountAgentsApi())
            .request(object : HttpCallback<HttpData<List<AccountEntity>>>(this) {
                override fun onSucceed(result: HttpData<List<AccountEntity>>?) {
                    agentsAccountsList.clear()
                    agentsAccountsList += result?.data.orEmpty()
                    val primary = agentsAccountsList.firstOrNull()
                    if (primary == null) {
                        rootAgentAccount = null
                        treeBusinessType = null
                        treeBaseCurrency = null
                        businessTypeSlots.clear()
                        applyEmpty()
                        return
                    }
                    rootAgentAccount = primary
                    loadBusinessTypesThenChildTree(primary)
                }

                // On failure every piece of selection state is cleared, so the sheets and search
                // have nothing to act on.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    agentsAccountsList.clear()
                    businessTypeSlots.clear()
                    rootAgentAccount = null
                    treeBusinessType = null
                    treeBaseCurrency = null
                    applyEmpty()
                }
            })
    }

    private fun loadBusinessTypesThenChildTree(account: AccountEntity) {
        val frontAccountId = resolveFrontAccountId(account)
        EasyHttp.get(this).api(
            FinanceAccountBusinessTypeV2Api().apply { setAccountId(frontAccountId) },
        )
            .request(object : HttpCallback<HttpData<List<FinanceAccountBusinessTypeV2Entity>>>(this) {
                // The slots replace the old list, and the first slot drives the initial tree.
                override fun onSucceed(result: HttpData<List<FinanceAccountBusinessTypeV2Entity>>?) {
                    // If the user picked another agent while this request was running, its slots
                    // are ignored.
                    if (rootAgentAccount !== account) return
                    val list = result?.data.orEmpty()
                    businessTypeSlots.clear()
                    businessTypeSlots += list
                    applyBusinessSlotResult(account, list.firstOrNull())
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // The failure path checks the same agent guard before it clears the slot
                    // state.
                    if (rootAgentAccount !== account) return
                    businessTypeSlots.clear()
                    treeBusinessType = null
                    treeBaseCurrency = null
                    applyEmpty()
                }
            })
    }

    /**
     * Returns to the empty view when the slot is missing or has a blank currency. Otherwise it
     * stores both tree parameters before the request, so search and the sheets see the new choice
     * while the tree is still loading.
     */
    private fun applyBusinessSlotResult(account: AccountEntity, slot: FinanceAccountBusinessTypeV2Entity?) {
        if (slot == null) {
            treeBusinessType = null
            treeBaseCurrency = null
            applyEmpty()
            return
        }
        // For example, a businessType of " A,B " becomes "AB". A null or blank value becomes
        // "FT_A".
        val biz = normalizeBusinessType(slot.businessType)
        val cur = slot.baseCurrency?.trim().orEmpty()
        if (cur.isEmpty()) {
            treeBusinessType = null
            treeBaseCurrency = null
            applyEmpty()
            return
        }
        treeBusinessType = biz
        treeBaseCurrency = cur
        loadChildTree(account, biz, cur)
    }

    /**
     * POSTs the tree request for the agent. The response replaces the header, the self row and the
     * list, and a null payload or a failure clears them.
     */
    private fun loadChildTree(account: AccountEntity, businessType: String, currency: String) {
        EasyHttp.post(this).api(
            ParentCenterChildAccountTreeApi().apply {
                setBusinessType(businessType)
                setBaseCurrency(currency)
                setFrontAccountId(resolveFrontAccountId(account))
                setHasUserInfo(true)
                setId("")
            },
        )
            .request(object : HttpCallback<HttpData<ParentCenterChildAccountTreeEntity>>(this) {
                override fun onSucceed(result: HttpData<ParentCenterChildAccountTreeEntity>?) {
                    val payload = result?.data
                    if (payload == null) {
                        applyEmpty()
                        return
                    }
                    // The header and self row come from the tree root. Each direct child is
                    // wrapped as a collapsed UiItem.
                    bindHeader(payload)
                    bindSelfAccount(payload)
                    val list = payload.child.orEmpty().map {
                        ParentCenterMessageAdapter.UiItem(it, false)
                    }
                    adapter.setNewData(list.toMutableList())
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    applyEmpty()
                }
            })
    }

    /**
     * The currency chip prefers the selected slot currency, then the account currency, then "USD".
     * The title is formatted with "1", whereas applyEmpty passes "0".
     */
    private fun bindHeader(payload: ParentCenterChildAccountTreeEntity) {
        tvAccountChip.text = payload.primaryDisplayAccount()
        val bizName = payload.businessTypeDesc?.takeIf { it.isNotBlank() }
            ?: getString(R.string.parent_center_promotion_chip_std_a)
        tvBusinessChip.text = bizName
        val ccy = treeBaseCurrency?.takeIf { it.isNotBlank() }
            ?: payload.accountCurrency?.takeIf { it.isNotBlank() }
            ?: "USD"
        tvCurrencyChip.text = ccy
        tvTitle.text = getString(R.string.parent_center_section_title_level1_direct, "1")
    }

    /**
     * Reuses the adapter's static bindItem for the view outside the list. The arrow is hidden
     * after each bind, and this row gets no click listener other than the toggle.
     */
    private fun bindSelfAccount(payload: ParentCenterChildAccountTreeEntity) {
        val ui = ParentCenterMessageAdapter.UiItem(payload, false)
        selfUiItem = ui
        selfAccountItem.visibility = View.VISIBLE
        ParentCenterMessageAdapter.bindItem(selfAccountItem, ui)
        selfAccountItem.findViewById<View>(R.id.iv_parent_center_message_arrow).visibility = View.GONE
    }

    /**
     * Same rule as the list toggle: only accountType 2 expands. The row is rebound by hand because
     * it is not managed by the adapter.
     */
    private fun toggleSelfAccountExpanded() {
        val item = selfUiItem ?: return
        if (item.account.accountType != 2) return
        item.expanded = !item.expanded
        ParentCenterMessageAdapter.bindItem(selfAccountItem, item)
        selfAccountItem.findViewById<View>(R.id.iv_parent_center_message_arrow).visibility = View.GONE
    }

    /**
     * Resets only the views and the self row. Callers clear the selection fields themselves when
     * the empty state should also drop the current agent or slot.
     */
    private fun applyEmpty() {
        tvAccountChip.text = "--"
        tvBusinessChip.text = "--"
        tvCurrencyChip.text = "--"
        tvTitle.text = getString(R.string.parent_center_section_title_level1_direct, "0")
        selfUiItem = null
        selfAccountItem.visibility = View.GONE
        adapter.setNewData(mutableListOf())
    }
    private fun normalizeBusinessType(raw: String?): String =
        raw?.trim()?.replace(",", "")?.takeIf { it.isNotEmpty() } ?: "FT_A"

    /**
     * For example, login 1001 with id "abc" gives "1001 | abc". Login 0 with id "abc" gives "abc",
     * and having neither gives "--".
     */
    private fun formatAccountChipLabel(account: AccountEntity): String {
        val login = if (account.login > 0) account.login.toString() else null
        val guid = account.id?.takeIf { it.isNotBlank() }
        return when {
            login != null && guid != null -> "$login | $guid"
            guid != null -> guid
            login != null -> login
            else -> "--"
        }
    }

    /**
     * A blank id falls back to the login, so login 5 gives "login:5".
     */
    private fun accountSelectionKey(account: AccountEntity): String =
        account.id?.takeIf { it.isNotBlank() } ?: "login:${account.login}"

    /**
     * For example, currency "USD" with a blank name gives "USD" after the trim. When both parts
     * are blank the label is "--".
     */
    private fun formatBusinessSlotLabel(slot: FinanceAccountBusinessTypeV2Entity): String {
        val ccy = slot.baseCurrency?.trim().orEmpty()
        val biz = slot.businessTypeName?.trim().orEmpty()
        return "$ccy $biz".trim().ifEmpty { "--" }
    }

    /**
     * The type is normalised so that slot keys compare equal to currentBusinessSlotSelectionKey.
     */
    private fun businessSlotSelectionKey(slot: FinanceAccountBusinessTypeV2Entity): String {
        val biz = normalizeBusinessType(slot.businessType)
        val cur = slot.baseCurrency?.trim().orEmpty()
        return "$biz|$cur"
    }

    /**
     * Choosing the same agent again is a no-op only while the list has rows, so an empty list can
     * be reloaded this way. The chip shows the picked account at once, and bindHeader overwrites
     * it when the tree arrives. The tree parameters stay as they were until the new slot result
     * replaces them.
     */
    private fun onAgentsAccountPicked(account: AccountEntity) {
        val previousAgent = rootAgentAccount
        if (previousAgent != null &&
            accountSelectionKey(account) == accountSelectionKey(previousAgent) &&
            adapter.itemCount > 0
        ) {
            return
        }
        rootAgentAccount = account
        tvAccountChip.text = formatAccountChipLabel(account)
        adapter.setNewData(mutableListOf())
        selfUiItem = null
        selfAccountItem.visibility = View.GONE
        businessTypeSlots.clear()
        loadBusinessTypesThenChildTree(account)
    }

    /**
     * After a slot is picked, its type and currency are applied and the tree reloads for the
     * current agent.
     */
    private fun showBusinessTypeBottomSheet() {
        if (businessTypeSlots.isEmpty()) {
            Toaster.show(R.string.parent_center_business_type_list_empty)
            return
        }
        val rows = businessTypeSlots.map { slot ->
            SimpleSheetRow(
                selectionKey = businessSlotSelectionKey(slot),
                label = formatBusinessSlotLabel(slot),
                payload = slot,
            )
        }
        showSimpleSheet(rows, currentBusinessSlotSelectionKey()) { row ->
            val slot = row.payload as? FinanceAccountBusinessTypeV2Entity ?: return@showSimpleSheet
            val agent = rootAgentAccount ?: return@showSimpleSheet
            // The key is computed again at tap time. Picking the slot already shown skips the
            // reload unless the list is empty.
            if (row.selectionKey == currentBusinessSlotSelectionKey() && adapter.itemCount > 0) {
                return@showSimpleSheet
            }
            applyBusinessSlotResult(agent, slot)
        }
    }

    /**
     * Limits the currencies to slots of the current business type. If no slot matches, it falls
     * back to all slots.
     */
    private fun uniqueCurrencyRows(): List<SimpleSheetRow> {
        val bizFilter = treeBusinessType?.takeIf { it.isNotBlank() }
        val slots = if (bizFilter != null) {
            businessTypeSlots.filter { normalizeBusinessType(it.businessType) == bizFilter }
                .ifEmpty { businessTypeSlots }
        } else {
            businessTypeSlots
        }
        // LinkedHashMap keeps the first-seen order and the first-seen label. For example, "usd",
        // "USD" and "eur" give the keys USD and EUR, with the labels "usd" and "eur".
        val seen = LinkedHashMap<String, SimpleSheetRow>()
        for (slot in slots) {
            val ccy = slot.baseCurrency?.trim().orEmpty()
            if (ccy.isEmpty()) continue
            val key = ccy.uppercase(Locale.ROOT)
            if (seen.containsKey(key)) continue
            seen[key] = SimpleSheetRow(selectionKey = key, label = ccy, payload = ccy)
        }
        return seen.values.toList()
    }

    /**
     * Prefers a slot that matches both the currency and the current business type, and otherwise
     * takes any slot with that currency. For example, with slots (A,USD) and (B,USD) and type B,
     * it returns (B,USD).
     */
    private fun matchSlotForCurrency(currency: String): FinanceAccountBusinessTypeV2Entity? {
        val bizFilter = treeBusinessType
        return businessTypeSlots.firstOrNull { slot ->
            slot.baseCurrency?.trim().equals(currency, ignoreCase = true) &&
                (bizFilter != null && normalizeBusinessType(slot.businessType) == bizFilter)
        } ?: businessTypeSlots.firstOrNull {
            it.baseCurrency?.trim().equals(currency, ignoreCase = true)
        }
    }

    private fun showCurrencyBottomSheet() {
        if (businessTypeSlots.isEmpty()) {
            Toaster.show(R.string.parent_center_business_type_list_empty)
            return
        }
        val rows = uniqueCurrencyRows()
        if (rows.isEmpty()) return
        // The current currency is uppercased to match the row keys built in uniqueCurrencyRows.
        showSimpleSheet(rows, treeBaseCurrency?.trim()?.uppercase(Locale.ROOT)) { row ->
            val agent = rootAgentAccount ?: return@showSimpleSheet
            // The row key is the uppercased currency. The comparisons that follow ignore case, so
            // it still matches the stored value.
            val currency = row.selectionKey
            if (currency.equals(treeBaseCurrency, ignoreCase = true) && adapter.itemCount > 0) {
                return@showSimpleSheet
            }
            val slot = matchSlotForCurrency(currency) ?: return@showSimpleSheet
            applyBusinessSlotResult(agent, slot)
        }
    }

    /**
     * Does nothing when there are no rows or the activity is gone. The XPopup builder is used only
     * for its popupInfo, which is configured and then handed to the custom popup before show.
     */
    private fun showSimpleSheet(
        rows: List<SimpleSheetRow>,
        selectedKey: String?,
        onSelected: (SimpleSheetRow) -> Unit,
    ) {
        if (rows.isEmpty()) return
        val activity = attachActivity ?: return
        val builder = XPopup.Builder(activity)
        // Bottom sheet popup configuration
        val info = builder.popupInfo
        info.popupAnimation = PopupAnimation.TranslateFromBottom
        info.autoDismiss = true
        info.autoOpenSoftInput = false
        info.isViewMode = false
        info.isMoveUpToKeyboard = false
        // With touch-through on, touches outside the sheet are passed on to the views underneath.
        info.isTouchThrough = true
        val popup = SimpleSheetBottomPopup(activity, rows, selectedKey, onSelected)
        popup.popupInfo = builder.popupInfo
        popup.show()
    }
}

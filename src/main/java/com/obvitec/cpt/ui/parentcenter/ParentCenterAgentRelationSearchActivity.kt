/*
 * Implements a relation search for a root agent account: typed text is debounced for 1000 ms and
 * sent to the search-tree-path API, and the results appear in a suggestion popup anchored under
 * the top bar. Picking a suggestion saves the keyword to history, resolves the business type and
 * base currency, and loads the picked account's upward path into a list. The business type and
 * base currency come from the suggestion, from the intent extras or from the business-type API for
 * the root agent. activeSuggestKeyword drops responses for anything but the newest keyword, and
 * resolvedBusinessType/resolvedBaseCurrency cache the tree parameters between selections. Only one
 * suggestion popup is held at a time.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.FinanceAccountBusinessTypeV2Entity
import com.obvitec.cpt.entity.FinanceAccountSearchTreePathEntity
import com.obvitec.cpt.entity.ParentCenterChildAccountTreeEntity
import com.obvitec.cpt.http.cptapi.FinanceAccountBusinessTypeV2Api
import com.obvitec.cpt.http.cptapi.FinanceAccountSearchTreePathV3Api
import com.obvitec.cpt.http.cptapi.ParentCenterAccountUpPathApi
import com.obvitec.cpt.http.cptapi.ParentCenterChildAccountTreeApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.popup.ParentCenterAgentSearchSuggestPopup
import com.obvitec.cpt.util.ParentCenterAgentSearchHistoryStore
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * 关系查询：搜索历史 + 搜索建议弹窗 + 上级路径。
 * 历史记录来自 [com.obvitec.cpt.util.ParentCenterAgentSearchHistoryStore]。
 */
class ParentCenterAgentRelationSearchActivity : AppActivity() {

    /**
     * Set in initData from a required intent extra; the activity finishes when it is missing. Its
     * id feeds both the up-path request and the front account id sent to the business-type API.
     */
    private lateinit var rootAgentAccount: AccountEntity
    private lateinit var ivClear: ImageView

    private lateinit var tvCancel: TextView

    private lateinit var rowSearchInput: View

    private lateinit var etSearch: android.widget.EditText

    private lateinit var layoutHistory: LinearLayout
    private lateinit var rvHistory: RecyclerView
    private lateinit var rvList: RecyclerView
    private lateinit var llRootUpPath: View
    private lateinit var rvUpPath: RecyclerView
    private lateinit var tvSection: TextView
    private lateinit var llResult: LinearLayout
    private lateinit var llTop: LinearLayout

    private val historyAdapter = ParentCenterAgentSearchHistoryAdapter()

    private val listAdapter = ParentCenterMessageAdapter()

    private val upPathAdapter = ParentCenterMessageUpPathAdapter()

    /**
     * Mirrors etSearch focus; it controls whether the cancel text is visible.
     */
    private var searchInputFocused = false

    /** 树请求所需 business-type / base-currency（来自 intent，或由搜索建议 / 接口解析） */
    private var resolvedBusinessType: String? = null

    /**
     * Paired with resolvedBusinessType; once both are non-blank, ensureTreeParams answers from
     * them without a network call.
     */
    private var resolvedBaseCurrency: String? = null

    /**
     * Keyword of the newest suggestion request; responses for any other keyword are ignored. It is
     * nulled when suggestions are cancelled, and it is the keyword written to history when a
     * suggestion is picked, not the current input text.
     */
    private var activeSuggestKeyword: String? = null

    /**
     * Holds at most one popup; it is reset to null on dismiss, and because the popup is destroyed
     * on dismiss the next results build a fresh one.
     */
    private var searchSuggestPopup: ParentCenterAgentSearchSuggestPopup? = null

    private var childTreeListLoaded = false

    /**
     * Reads the input when it fires rather than when it was scheduled, so only the text left after
     * the quiet period is searched; blank text just closes the popup.
     */
    private val suggestDebounceRunnable =
        Runnable {
            val kw = etSearch.text?.toString()?.trim().orEmpty()
            if (kw.isEmpty()) {
                dismissSearchSuggestPopup()
                return@Runnable
            }
            requestSearchSuggestions(kw)
        }

    override fun getLayoutId(): Int = R.layout.cpt_activity_parent_center_agent_relation_search

    override fun initData() {
        // Once the language strings load, both adapters rebind; the guard keeps this away from an
        // activity that is already closing.
        AgentCommissionLangStore.load(this) {
            if (isFinishing || isDestroyed) {
                return@load
            }
            listAdapter.notifyDataSetChanged()
            upPathAdapter.notifyDataSetChanged()
        }
        // API 33 and above use the typed getter; older versions fall back to the deprecated
        // untyped one.
        val account =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_ROOT_AGENT, AccountEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<AccountEntity>(EXTRA_ROOT_AGENT)
            }
        if (account == null) {
            finish()
            return
        }
        rootAgentAccount = account
        // Blank extras become null, so ensureTreeParams treats them as unresolved rather than
        // sending empty values.
        resolvedBusinessType = intent.getStringExtra(EXTRA_TREE_BUSINESS_TYPE)?.trim()?.takeIf { it.isNotEmpty() }
        resolvedBaseCurrency = intent.getStringExtra(EXTRA_TREE_BASE_CURRENCY)?.trim()?.takeIf { it.isNotEmpty() }
        refreshHistoryUi()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_parent_center_agent_search_back).setOnClickListener {
            finish()
        }

        rowSearchInput = findViewById(R.id.row_parent_center_agent_search_input)
        etSearch = findViewById(R.id.et_parent_center_agent_search)
        ivClear = findViewById(R.id.iv_parent_center_agent_search_clear)
        layoutHistory = findViewById(R.id.layout_parent_center_agent_search_history)
        rvHistory = findViewById(R.id.rv_parent_center_agent_search_history)
        rvList = findViewById(R.id.rv_parent_center_agent_search_list)
        llRootUpPath = findViewById(R.id.llRootUpPath)
        rvUpPath = findViewById(R.id.rv_parent_center_detail_up_path)
        tvSection = findViewById(R.id.tv_parent_center_agent_search_section)
        llResult = findViewById(R.id.llResult)
        tvCancel = findViewById(R.id.tvCancel)
        llTop = findViewById(R.id.llTop)
        // The result block stays hidden until results are applied.
        llResult.visibility = View.GONE

        etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows for any non-empty raw text, even whitespace only, but
                    // suggestions are scheduled only when the trimmed text is non-empty; "  "
                    // cancels pending work and closes the popup.
                    ivClear.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                    scheduleSearchSuggestions(s?.toString()?.trim().isNullOrEmpty())
                }
            },
        )
        // setText("") fires afterTextChanged, which already cancels; the explicit cancel, list
        // reset and empty up path then return the screen to its idle state.
        ivClear.setOnClickListener {
            etSearch.setText("")
            scheduleSearchSuggestions(cancelOnly = true)
            resetSearchResultList()
            refreshUpPathUi(emptyList())
        }
        // The search or done key skips the debounce and requests at once; returning true consumes
        // the action so other editor actions keep their default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                flushSearchSuggestions()
                true
            } else {
                false
            }
        }
        // Losing focus closes the popup and refreshes the cancel button and history.
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            searchInputFocused = hasFocus
            if (!hasFocus) {
                dismissSearchSuggestPopup()
            }
            updateSearchInputChrome()
        }
        tvCancel.setOnClickListener {
            finish()
        }
        // Clearing empties the store and then reloads the now-empty list into the adapter.
        findViewById<View>(R.id.iv_parent_center_agent_search_history_clear).setOnClickListener {
            ParentCenterAgentSearchHistoryStore.clear()
            refreshHistoryUi()
        }
        rvUpPath.layoutManager = LinearLayoutManager(this)
        rvUpPath.adapter = upPathAdapter
        rvUpPath.isNestedScrollingEnabled = false
        val lm = FlexboxLayoutManager(this)
        lm.flexWrap = 1
        lm.flexDirection = 0
        lm.justifyContent = 0
        rvHistory.layoutManager = lm
        rvHistory.adapter = historyAdapter
        rvHistory.isNestedScrollingEnabled = false
        // setText schedules a debounced request through the text watcher, but
        // flushSearchSuggestions removes that pending runnable first, so a history tap sends
        // exactly one immediate request; the cursor is moved to the end of the inserted keyword.
        historyAdapter.setOnItemClickListener { _, _, position ->
            val keyword = historyAdapter.getItem(position) ?: return@setOnItemClickListener
            etSearch.setText(keyword)
            etSearch.setSelection(keyword.length)
            flushSearchSuggestions()
        }
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = listAdapter
        listAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, rvList)
        listAdapter.isUseEmpty(false)
        // Child-view clicks toggle expansion only for rows whose accountType is 2; every other row
        // ignores the click. notifyItemChanged rebinds just that row.
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val item = listAdapter.getItem(position) ?: return@setOnItemChildClickListener
            val account = item.account
            val isAgent = account?.accountType == 2
            if (!isAgent) {
                return@setOnItemChildClickListener
            }
            item.expanded = !item.expanded
            listAdapter.notifyItemChanged(position)
        }
        // Row clicks open the detail screen only for accountType 2 accounts, passing the root
        // agent along with the tapped account.
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position) ?: return@setOnItemClickListener
            val account = item.account ?: return@setOnItemClickListener
            if (account.accountType == 2) {
                ParentCenterCustomerRelationDetailActivity.start(this, account, rootAgentAccount, 1)
            }
        }
        // Syncs the cancel button and history with the initial focus state.
        updateSearchInputChrome()
    }

    /**
     * 请求搜索建议；只处理最新关键字的结果
     */
    private fun requestSearchSuggestions(keyword: String) {
        // Set before the request goes out, so an older in-flight response fails the equality
        // check; with "ab" then "abc" typed, the late "ab" response is dropped.
        activeSuggestKeyword = keyword
        EasyHttp
            .get(this)
            .api(
                FinanceAccountSearchTreePathV3Api().apply {
                    setUserNameOrAccountId(keyword)
                },
            ).request(
                object : HttpCallback<HttpData<List<FinanceAccountSearchTreePathEntity>>>(this) {
                    override fun onSucceed(data: HttpData<List<FinanceAccountSearchTreePathEntity>>?) {
                        if (activeSuggestKeyword != keyword) {
                            return
                        }
                        showSearchSuggestPopup(data?.data.orEmpty())
                    }

                    // super.onFail keeps the callback's default failure handling; the popup is
                    // closed only if this failure belongs to the newest keyword.
                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        if (activeSuggestKeyword == keyword) {
                            dismissSearchSuggestPopup()
                        }
                    }
                },
            )
    }

    /**
     * While a popup is showing its list is replaced in place; otherwise a new popup is built whose
     * selection callback routes into onSearchSuggestionSelected.
     */
    fun showSearchSuggestPopup(items: List<FinanceAccountSearchTreePathEntity>) {
        // 锚点尚未完成布局时延后到下一帧再展示
        val showPopup = {
            val width = llTop.width.takeIf { it > 0 } ?: ScreenUtils.getScreenWidth()
            val existing = searchSuggestPopup
            if (existing != null && existing.isShow) {
                existing.setSuggestions(items)
            } else {
                val popup =
                    ParentCenterAgentSearchSuggestPopup(this) { item ->
                        onSearchSuggestionSelected(item)
                    }
                popup.setSuggestions(items)
                // Anchored below llTop with llTop's width, or the screen width before llTop is
                // measured. It neither takes focus nor auto-focuses an edit text, so typing
                // continues in etSearch; isTouchThrough lets outside touches pass through, and the
                // popup is destroyed on dismiss.
                val builder = XPopup.Builder(this)
                val popupInfo = builder.popupInfo
                popupInfo.atView = llTop
                popupInfo.popupPosition = PopupPosition.Bottom
                popupInfo.isDestroyOnDismiss = true
                builder.isRequestFocus(false)
                popupInfo.hasShadowBg = false
                builder.autoFocusEditText(false)
                builder.hasStatusBar(false)
                builder.hasNavigationBar(false)
                popupInfo.autoDismiss = true
                popupInfo.isTouchThrough = true
                popupInfo.popupWidth = width
                popupInfo.maxHeight = ParentCenterAgentSearchSuggestPopup.computeMaxHeight(this)
                popup.popupInfo = popupInfo
                popup.show()
                searchSuggestPopup = popup
            }
        }
        if (rowSearchInput.width > 0) {
            showPopup()
        } else {
            rowSearchInput.post { showPopup() }
        }
    }

    /**
     * Dismisses only a showing popup, but always drops the reference so later results create a new
     * one.
     */
    private fun dismissSearchSuggestPopup() {
        val popup = searchSuggestPopup
        if (popup != null && popup.isShow) {
            popup.dismiss()
        }
        searchSuggestPopup = null
    }

    /**
     * Every call removes the pending runnable, so keystrokes at 0, 400 and 900 ms produce a single
     * request around 1900 ms. cancelOnly also nulls activeSuggestKeyword so any in-flight response
     * is discarded.
     */
    private fun scheduleSearchSuggestions(cancelOnly: Boolean) {
        removeCallbacks(suggestDebounceRunnable)
        if (cancelOnly) {
            activeSuggestKeyword = null
            dismissSearchSuggestPopup()
            return
        }
        postDelayed(suggestDebounceRunnable, SEARCH_DEBOUNCE_MS)
    }

    /**
     * Immediate variant of the debounce: it cancels the pending run and requests the current text,
     * or shows a toast and closes the popup when the text is blank.
     */
    private fun flushSearchSuggestions() {
        removeCallbacks(suggestDebounceRunnable)
        val keyword = etSearch.text?.toString()?.trim().orEmpty()
        if (keyword.isEmpty()) {
            Toaster.show(R.string.parent_center_agent_search_input_empty)
            dismissSearchSuggestPopup()
            return
        }
        requestSearchSuggestions(keyword)
    }

    /**
     * Suggestions without an accountId are ignored entirely. When the suggestion carries a base
     * currency, its normalized business type and currency replace the cache; otherwise
     * ensureTreeParams supplies cached or fetched values before loading.
     */
    private fun onSearchSuggestionSelected(item: FinanceAccountSearchTreePathEntity) {
        val accountId = item.accountId ?: return
        dismissSearchSuggestPopup()
        KeyboardUtils.hideSoftInput(etSearch)
        val keywordWhenSelected = activeSuggestKeyword?.trim().orEmpty()
        if (keywordWhenSelected.isNotEmpty()) {
            ParentCenterAgentSearchHistoryStore.save(keywordWhenSelected)
            refreshHistoryUi()
        }
        val bt = normalizeBusinessType(item.businessType)
        val bc = item.baseCurrency?.trim().orEmpty()
        if (bc.isNotEmpty()) {
            resolvedBusinessType = bt
            resolvedBaseCurrency = bc
            loadSelectedAccountData(accountId, bt, bc)
        } else {
            ensureTreeParams { ensuredBt, ensuredBc ->
                loadSelectedAccountData(accountId, ensuredBt, ensuredBc)
            }
        }
    }

    /**
     * Loading a selected account currently consists of fetching its upward path.
     */
    private fun loadSelectedAccountData(accountId: Long, businessType: String, baseCurrency: String) {
        loadUpPath(accountId, businessType, baseCurrency)
    }

    /**
     * If the root agent id does not parse as a Long, nothing is requested and the UI is left
     * unchanged. Success replaces the up-path list and failure clears it.
     */
    private fun loadUpPath(accountId: Long, businessType: String, baseCurrency: String) {
        val loginAccountId =
            rootAgentAccount.id?.toLongOrNull()
                ?: return
        EasyHttp
            .post(this)
            .api(
                ParentCenterAccountUpPathApi().apply {
                    this.setBusinessType(businessType)
                    this.setBaseCurrency(baseCurrency)
                    setId(accountId)
                    setFrontAccountId(loginAccountId)
                    setAsc(true)
                },
            ).request(
                object : HttpCallback<HttpData<List<ParentCenterChildAccountTreeEntity>>>(this) {
                    override fun onSucceed(data: HttpData<List<ParentCenterChildAccountTreeEntity>>?) {
                        refreshUpPathUi(data?.data.orEmpty())
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        refreshUpPathUi(emptyList())
                    }
                },
            )
    }

    /** 去空格与逗号；为空时使用默认业务类型 */
    private fun normalizeBusinessType(raw: String?): String {
        // Strips every comma, not just edge ones: " A,B " becomes "AB". Null or empty input falls
        // back to the fixed default.
        val cleaned = raw?.trim()?.replace(",", "").orEmpty()
        return if (cleaned.isNotEmpty()) cleaned else "FT_A"
    }

    /**
     * 树请求所需 business-type / base-currency：已有则直接使用，否则按根账号请求接口解析并缓存。
     */
    private fun ensureTreeParams(onReady: (businessType: String, baseCurrency: String) -> Unit) {
        // The cached values are re-normalized and trimmed before use. Otherwise only the first
        // business-type entry is used; an empty list or a first entry without a currency shows an
        // error toast and onReady never runs, so the selection stops there.
        val currentBt = resolvedBusinessType
        val currentBc = resolvedBaseCurrency
        if (!currentBt.isNullOrBlank() && !currentBc.isNullOrBlank()) {
            onReady(normalizeBusinessType(currentBt), currentBc.trim())
            return
        }
        // A root agent with a blank or null id is sent as "0".
        val frontAccountId = resolveFrontAccountId(rootAgentAccount)
        EasyHttp
            .get(this)
            .api(
                FinanceAccountBusinessTypeV2Api().apply {
                    this.setAccountId(frontAccountId)
                },
            ).request(
                object : HttpCallback<HttpData<List<FinanceAccountBusinessTypeV2Entity>>>(this) {
                    override fun onSucceed(data: HttpData<List<FinanceAccountBusinessTypeV2Entity>>?) {
                        val first = data?.data?.firstOrNull()
                        val bc = first?.baseCurrency?.trim().orEmpty()
                        if (first == null || bc.isEmpty()) {
                            Toaster.show(R.string.status_layout_error_request)
                            return
                        }
                        // Caching here lets later selections whose suggestion lacks a currency
                        // skip this request.
                        val bt = normalizeBusinessType(first.businessType)
                        resolvedBusinessType = bt
                        resolvedBaseCurrency = bc
                        onReady(bt, bc)
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        Toaster.show(R.string.status_layout_error_request)
                    }
                },
            )
    }

    /**
     * An empty path hides both the path container and the section title. Otherwise the title is
     * formatted with the entry count, e.g. three entries give "3".
     */
    private fun refreshUpPathUi(upPath: List<ParentCenterChildAccountTreeEntity>) {
        val hasUpPath = upPath.isNotEmpty()
        llRootUpPath.visibility = if (hasUpPath) View.VISIBLE else View.GONE
        upPathAdapter.setNewData(upPath.toMutableList())
        if (hasUpPath) {
            tvSection.visibility = View.VISIBLE
            tvSection.text =
                getString(
                    R.string.parent_center_section_title_level1_direct,
                    upPath.size.toString(),
                )
        } else {
            tvSection.visibility = View.GONE
        }
    }

    /**
     * Hides the result block, turns off the empty view so an empty list shows nothing, and clears
     * the rows.
     */
    private fun resetSearchResultList() {
        childTreeListLoaded = false
        llResult.visibility = View.GONE
        listAdapter.isUseEmpty(false)
        listAdapter.setNewData(mutableListOf())
    }

    private fun applyChildTreeList(items: List<ParentCenterMessageAdapter.UiItem>) {
        childTreeListLoaded = true
        llResult.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        listAdapter.isUseEmpty(true)
        listAdapter.setNewData(items.toMutableList())
    }

    private fun loadChildAccountTree(accountId: Long, businessType: String, baseCurrency: String) {
        childTreeListLoaded = false
        listAdapter.isUseEmpty(false)
        val frontAccountId = resolveFrontAccountId(rootAgentAccount)
        EasyHttp
            .post(this)
            .api(
                ParentCenterChildAccountTreeApi().apply {
                    this.setBusinessType(businessType)
                    this.setBaseCurrency(baseCurrency)
                    this.setFrontAccountId(frontAccountId)
                    setHasUserInfo(true)
                    setId(accountId.toString())
                },
            ).request(
                object : HttpCallback<HttpData<ParentCenterChildAccountTreeEntity>>(this) {
                    override fun onSucceed(data: HttpData<ParentCenterChildAccountTreeEntity>?) {
                        val rootNode = data?.data
                        if (rootNode == null) {
                            applyChildTreeList(emptyList())
                            return
                        }
                        val rows =
                            rootNode.child?.map { row ->
                                ParentCenterMessageAdapter.UiItem(row, false)
                            }.orEmpty()
                        applyChildTreeList(rows)
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        resetSearchResultList()
                    }
                },
            )
    }

    /** 前台树接口 frontAccountId：账号 id 为空时用 "0" */
    private fun resolveFrontAccountId(account: AccountEntity): String = account.id?.takeIf { it.isNotBlank() } ?: "0"

    /**
     * Reloads history from the store on every call, so saves and clears elsewhere show up the next
     * time this runs.
     */
    private fun refreshHistoryUi() {
        val list = ParentCenterAgentSearchHistoryStore.loadHistory()
        historyAdapter.setNewData(list)
        if (searchInputFocused) {
            list.isEmpty()
        }
    }

    /**
     * The cancel text is visible only while the input has focus; the history list is reloaded
     * along with it.
     */
    private fun updateSearchInputChrome() {
        tvCancel.visibility = if (searchInputFocused) View.VISIBLE else View.GONE
        refreshHistoryUi()
    }

    /**
     * Removing the pending runnable keeps a queued suggestion request from firing against a
     * destroyed activity; the popup is closed before the superclass teardown.
     */
    override fun onDestroy() {
        removeCallbacks(suggestDebounceRunnable)
        dismissSearchSuggestPopup()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_ROOT_AGENT = "extra_root_agent"

        private const val EXTRA_TREE_BUSINESS_TYPE = "extra_tree_business_type"

        private const val EXTRA_TREE_BASE_CURRENCY = "extra_tree_base_currency"

        /** 搜索建议防抖时长（毫秒） */
        private const val SEARCH_DEBOUNCE_MS = 1000L

        /**
         * Launches without tree parameters, so they are resolved later from a suggestion or the
         * business-type API.
         */
        fun start(context: Context, rootAgent: AccountEntity) {
            startWithTreeParams(
                context,
                rootAgent,
                businessType = null,
                baseCurrency = null,
            )
        }

        fun startWithTreeParams(
            context: Context,
            rootAgent: AccountEntity,
            businessType: String?,
            baseCurrency: String?,
        ) {
            val intent = Intent(context, ParentCenterAgentRelationSearchActivity::class.java)
            intent.putExtra(EXTRA_ROOT_AGENT, rootAgent)
            // Blank parameters are not written at all; initData would null them anyway.
            if (!businessType.isNullOrBlank()) {
                intent.putExtra(EXTRA_TREE_BUSINESS_TYPE, businessType)
            }
            if (!baseCurrency.isNullOrBlank()) {
                intent.putExtra(EXTRA_TREE_BASE_CURRENCY, baseCurrency)
            }
            // A non-activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start the activity.
            if (context !is android.app.Activity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

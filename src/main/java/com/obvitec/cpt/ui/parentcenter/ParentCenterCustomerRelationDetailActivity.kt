/*
 * Shows one account from the parent-center account tree: header chips, the chain of accounts above
 * it, and its direct children. The caller passes the target as a JSON extra and the root agent as
 * a Parcelable extra through start. initData checks both, closing the screen if either is missing.
 * It then fills the chips and sends two independent POST requests whose results fill the up-path
 * and children adapters. Request fields fall back from the target item to the root agent when the
 * item's own value is blank.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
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
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.ParentCenterChildAccountTreeEntity
import com.obvitec.cpt.entity.primaryDisplayAccount
import com.obvitec.cpt.http.cptapi.ParentCenterAccountUpPathApi
import com.obvitec.cpt.http.cptapi.ParentCenterChildAccountTreeApi
import com.obvitec.cpt.http.model.HttpData

class ParentCenterCustomerRelationDetailActivity : AppActivity() {

    companion object {
        private const val EXTRA_TARGET_JSON = "extra_target_json"
        private const val EXTRA_ROOT_AGENT = "extra_root_agent"
        private const val EXTRA_POSITION = "extra_position"

        /**
         * The target is sent as a JSON string, so initData must parse it back; the root agent is
         * read back with getParcelableExtra.
         */
        fun start(
            context: Context,
            target: ParentCenterChildAccountTreeEntity,
            rootAgent: AccountEntity,
            position: Int,
        ) {
            val intent = Intent(context, ParentCenterCustomerRelationDetailActivity::class.java)
            intent.putExtra(EXTRA_TARGET_JSON, GsonUtils.toJson(target))
            intent.putExtra(EXTRA_ROOT_AGENT, rootAgent)
            intent.putExtra(EXTRA_POSITION, position)
            context.startActivity(intent)
        }
    }

    /**
     * These are assigned only in initData after validation; if the screen finishes early they stay
     * unset and must not be read.
     */
    private lateinit var targetItem: ParentCenterChildAccountTreeEntity
    private lateinit var rootAgentAccount: AccountEntity
    /**
     * Falls back to 1 when the extra is absent.
     */
    private val position by lazy { intent.getIntExtra(EXTRA_POSITION, 1) }

    private lateinit var titleBar: TitleBar
    private lateinit var tvAccountChip: TextView
    private lateinit var tvBusinessChip: TextView
    private lateinit var tvCurrencyChip: TextView
    private lateinit var tvSectionTitle: TextView
    private lateinit var rvUpPath: RecyclerView
    private lateinit var rvChildren: RecyclerView

    /**
     * Both adapters are created with the activity, so the language-store callback in initData can
     * notify them.
     */
    private val upPathAdapter = ParentCenterMessageUpPathAdapter()
    private val childrenAdapter = ParentCenterMessageAdapter()

    override fun getLayoutId(): Int = R.layout.cpt_activity_parent_center_customer_relation_detail

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        tvAccountChip = findViewById(R.id.tv_detail_account_chip)
        tvBusinessChip = findViewById(R.id.tv_detail_business_chip)
        tvCurrencyChip = findViewById(R.id.tv_detail_currency_chip)
        tvSectionTitle = findViewById(R.id.tv_parent_center_detail_section_title)
        rvUpPath = findViewById(R.id.rv_parent_center_detail_up_path)
        rvChildren = findViewById(R.id.rv_parent_center_detail_children)

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View?) {
            }

            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
            }
        })

        rvUpPath.layoutManager = LinearLayoutManager(this)
        rvUpPath.adapter = upPathAdapter
        rvUpPath.isNestedScrollingEnabled = false

        rvChildren.layoutManager = LinearLayoutManager(this)
        rvChildren.adapter = childrenAdapter
        // A child-view click toggles the row's expanded flag and redraws only that row; rows
        // failing canOpenNextLevel ignore the click.
        childrenAdapter.setOnItemChildClickListener { _, _, pos ->
            val row = childrenAdapter.getItem(pos) ?: return@setOnItemChildClickListener
            val acc = row.account ?: return@setOnItemChildClickListener
            if (!canOpenNextLevel(acc)) return@setOnItemChildClickListener
            row.expanded = !row.expanded
            childrenAdapter.notifyItemChanged(pos)
        }
        childrenAdapter.setOnItemClickListener { _, _, pos ->
            val row = childrenAdapter.getItem(pos) ?: return@setOnItemClickListener
            val acc = row.account ?: return@setOnItemClickListener
            if (!canOpenNextLevel(acc)) return@setOnItemClickListener
            // Opens another instance of this screen for the tapped child with the same root agent;
            // the adapter index is shifted by one, so row 0 passes position 1.
            start(this, acc, rootAgentAccount, pos + 1)
        }
    }

    override fun initData() {
        // The callback may fire after the screen has closed, so it returns early then; the
        // isInitialized checks skip notifying if the views were never looked up.
        AgentCommissionLangStore.load(this) {
            if (isFinishing || isDestroyed) return@load
            if (::rvChildren.isInitialized) childrenAdapter.notifyDataSetChanged()
            if (::rvUpPath.isInitialized) upPathAdapter.notifyDataSetChanged()
        }

        val json = intent.getStringExtra(EXTRA_TARGET_JSON).orEmpty()
        // Android 13 and later use the typed overload; older versions need the deprecated one.
        val root = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_ROOT_AGENT, AccountEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<AccountEntity>(EXTRA_ROOT_AGENT)
        }
        // Closes before targetItem and rootAgentAccount are assigned, so nothing below runs
        // without them.
        if (json.isEmpty() || root == null) {
            finish()
            return
        }
        val parsed = GsonUtils.fromJson(json, ParentCenterChildAccountTreeEntity::class.java)
        // A parsed item without an id also closes the screen, since both loaders send that id.
        if (parsed?.id == null) {
            finish()
            return
        }
        targetItem = parsed
        rootAgentAccount = root

        findViewById<View>(R.id.row_parent_center_detail_search).setOnClickListener {
            ParentCenterAgentRelationSearchActivity.start(this, rootAgentAccount)
        }

        bindHeaderChips()
        loadUpPath()
        loadChildren()
    }

    /**
     * A blank business description falls back to a string resource. A blank account currency falls
     * back to baseCurrencyForRequest, which checks the item's base currency before the root
     * agent's.
     */
    private fun bindHeaderChips() {
        tvAccountChip.text = targetItem.primaryDisplayAccount()
        tvBusinessChip.text =
            targetItem.businessTypeDesc?.takeIf { it.isNotBlank() }
                ?: getString(R.string.parent_center_promotion_chip_std_a)
        tvCurrencyChip.text =
            targetItem.accountCurrency?.takeIf { it.isNotBlank() }
                ?: baseCurrencyForRequest(targetItem)
    }

    /**
     * Both the row click and the child-view click use this check, so type-1 accounts and accounts
     * without an id can neither expand nor open.
     */
    private fun canOpenNextLevel(item: ParentCenterChildAccountTreeEntity): Boolean {
        // accountType 为 1 时不可继续展开子级
        return item.accountType != 1 && item.id != null
    }

    /**
     * A null or blank item business type uses the root agent's instead, and the result is then
     * normalized; for example, item " " with root "A,B" gives "AB".
     */
    private fun businessTypeForRequest(item: ParentCenterChildAccountTreeEntity): String =
        normalizeBusinessType(item.businessType?.takeIf { it.isNotBlank() } ?: rootAgentAccount.businessType)

    /**
     * The order is item base currency, then item account currency, then the root's base currency,
     * then an empty string. Only the item values are checked for blankness, so a blank root value
     * is returned as it is.
     */
    private fun baseCurrencyForRequest(item: ParentCenterChildAccountTreeEntity): String =
        item.baseCurrency?.takeIf { it.isNotBlank() }
            ?: item.accountCurrency?.takeIf { it.isNotBlank() }
            ?: rootAgentAccount.baseCurrency
            ?: ""

    /**
     * Trims and removes commas; " X,Y " becomes "XY", while null or "," ends up empty and becomes
     * "FT_A".
     */
    private fun normalizeBusinessType(raw: String?): String =
        raw?.trim()?.replace(",", "")?.takeIf { it.isNotEmpty() } ?: "FT_A"

    /**
     * A null or blank agent id becomes "0".
     */
    private fun resolveFrontAccountId(agent: AccountEntity): String {
        return agent.id?.takeIf { it.isNotBlank() } ?: "0"
    }

    /**
     * Unlike loadChildren, this sends the root id as a Long. If the id is missing or not numeric,
     * no request is made, and the up-path list and section title stay unchanged.
     */
    private fun loadUpPath() {
        val selfId = targetItem.id ?: return
        val front = rootAgentAccount.id?.toLongOrNull() ?: return
        EasyHttp.post(this)
            .api(
                ParentCenterAccountUpPathApi().apply {
                    setBusinessType(businessTypeForRequest(targetItem))
                    setBaseCurrency(baseCurrencyForRequest(targetItem))
                    setId(selfId)
                    setFrontAccountId(front)
                    setAsc(true)
                }
            )
            .request(object : HttpCallback<HttpData<MutableList<ParentCenterChildAccountTreeEntity>?>>(this) {
                override fun onSucceed(data: HttpData<MutableList<ParentCenterChildAccountTreeEntity>?>?) {
                    val list = data?.getData().orEmpty()
                    upPathAdapter.setNewData(list.toMutableList())
                    // The section title shows the number of up-path entries; three entries put "3"
                    // into the formatted string.
                    tvSectionTitle.text = getString(R.string.parent_center_section_title_level1_direct, list.size.toString())
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // On failure the list is cleared, but the section title keeps its previous
                    // text.
                    upPathAdapter.setNewData(mutableListOf())
                }
            })
    }

    private fun loadChildren() {
        // The id is sent as a string here, so an empty conversion skips the request.
        val selfId = targetItem.id?.toString().orEmpty()
        if (selfId.isEmpty()) return
        val front = resolveFrontAccountId(rootAgentAccount)
        EasyHttp.post(this)
            .api(
                ParentCenterChildAccountTreeApi().apply {
                    setBusinessType(businessTypeForRequest(targetItem))
                    setBaseCurrency(baseCurrencyForRequest(targetItem))
                    setFrontAccountId(front)
                    setHasUserInfo(true)
                    setId(selfId)
                }
            )
            .request(object : HttpCallback<HttpData<ParentCenterChildAccountTreeEntity?>>(this) {
                override fun onSucceed(data: HttpData<ParentCenterChildAccountTreeEntity?>?) {
                    // The response is a single tree node; only its child list is shown, and each
                    // child is wrapped as a collapsed row.
                    val children = data?.getData()?.child.orEmpty()
                    val ui = children.map { ParentCenterMessageAdapter.UiItem(account = it, expanded = false) }
                    childrenAdapter.setNewData(ui.toMutableList())
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // On failure the children list is emptied, so stale rows from earlier data are
                    // not kept.
                    childrenAdapter.setNewData(mutableListOf())
                }
            })
    }
}

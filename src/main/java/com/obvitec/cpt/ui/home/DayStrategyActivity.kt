/*
 * Lists product categories for intraday strategy subscription and lets the user subscribe to or
 * cancel their selected instruments. loadCategoryTree fetches the category tree.
 * applyAuthorizationUi then works out from the instruments' subscribed flags whether the screen is
 * locked and which categories count as checked, and switches the subscribe, cancel and edit
 * controls to match. The adapter receives either every category or only the checked ones.
 * subscribeSymbol and cancelSubscribe post SubscribeItem lists through UserTcApi and reload the
 * tree on success, so the server's answer redraws the screen. The permissionLocked flag is shared
 * by these steps and also decides whether tapping a row opens the instrument screen.
 */
package com.obvitec.cpt.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityDaySubBinding
import com.obvitec.cpt.entity.ProductCategoryNode
import com.obvitec.cpt.entity.SubscribeItem
import com.obvitec.cpt.entity.TechnicalAnalysisCategoryTreeRsp
import com.obvitec.cpt.http.cptapi.TechnicalAnalysisCategoryTreeApi
import com.obvitec.cpt.http.cptapi.UserTcApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.HelpCenterActivity
import com.obvitec.cpt.ui.popup.CommonConfirmPop
import io.sentry.android.core.SentryLogcatAdapter

/**
 * 日内策略订阅列表页；点击品种行进入 [SubAnalystSymbolListActivity]。
 */
class DayStrategyActivity : AppActivity() {

    /**
     * Uses a plain Intent with no extras, because this screen fetches all of its own data in
     * initData.
     */
    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, DayStrategyActivity::class.java))
        }
    }

    /**
     * Lazy, so inflation happens on first access; initView passes binding.root to setContentView
     * before any view in it is touched.
     */
    private val binding: CptActivityDaySubBinding by lazy {
        CptActivityDaySubBinding.inflate(layoutInflater)
    }

    /** 是否锁定不可编辑（存在已订阅标的时为 true） */
    private var permissionLocked: Boolean = false

    /**
     * The adapter's data is the list that subscribeSymbol and cancelSubscribe read, including each
     * node's isChecked and each instrument's subscribed flag.
     */
    private val listAdapter = DayStrategySubscribeAdapter()

    private var legacyPermissionCodes: List<String> = emptyList()

    override fun initData() {
        loadCategoryTree()
    }

    /**
     * A category counts as checked when at least one of its instruments is subscribed, and the
     * screen locks if any category is checked. For example, A with [false, true] and B with
     * [false] gives A checked, B unchecked and locked true. A null response or null categories
     * leaves the screen unlocked.
     */
    private fun applyAuthorizationUi(rsp: TechnicalAnalysisCategoryTreeRsp?) {
        // The flag is reset first so a lock from an earlier response cannot survive a response
        // that has no subscriptions.
        permissionLocked = false
        rsp?.categories?.forEach { node ->
            var hasSubscribed = false
            node.instruments?.forEach { inst ->
                if (inst.subscribed) {
                    hasSubscribed = true
                    permissionLocked = true
                }
            }
            node.isChecked = hasSubscribed
        }
        // Locked means subscribe is disabled and shows the success text, while cancel and edit are
        // visible; unlocked is the reverse.
        if (permissionLocked) {
            binding.tvCancel.visibility = View.VISIBLE
            binding.btnSubscribe.text = getString(R.string.cpt_subscribe_success)
            binding.btnSubscribe.isEnabled = false
            binding.tvEdit.visibility = View.VISIBLE
        } else {
            binding.tvCancel.visibility = View.GONE
            binding.btnSubscribe.text = getString(R.string.subscribe)
            binding.btnSubscribe.isEnabled = true
            binding.tvEdit.visibility = View.GONE
        }
    }

    /**
     * Collects every subscribed instrument in every listed category, whatever the category's
     * isChecked, and sends each one with subscribe set to false. A null code is sent as an empty
     * string.
     */
    internal fun cancelSubscribe() {
        val subscribeItems = arrayListOf<SubscribeItem>()
        listAdapter.data.forEach { node ->
            node.instruments?.forEach { instrument ->
                if (instrument.subscribed) {
                    subscribeItems.add(
                        SubscribeItem(
                            instrumentCode = instrument.instrumentCode ?: "",
                            productCode = node.productCode ?: "",
                            subscribe = false
                        )
                    )
                }
            }
        }

        EasyHttp.post(this)
            .api(UserTcApi().apply {
                this.setSubscribeItems(subscribeItems)
            })
            .request(object : HttpCallback<HttpData<Any>>(this) {
                // Clears the local state, then reloads so that applyAuthorizationUi rebuilds the
                // lock and the checked flags from the server.
                override fun onSucceed(result: HttpData<Any>?) {
                    super.onSucceed(result)
                    permissionLocked = false
                    legacyPermissionCodes = emptyList()
                    binding.tvCancel.visibility = View.GONE
                    binding.btnSubscribe.text = getString(R.string.subscribe)
                    loadCategoryTree()
                }

                override fun onFail(e: Exception?) {
                    // The toast is empty when the exception or its message is null.
                    val msg = e?.message ?: ""
                    Toaster.show(msg)
                }
            })
    }

    private fun loadCategoryTree() {
        EasyHttp.get(this)
            .api(TechnicalAnalysisCategoryTreeApi())
            .request(object : HttpCallback<HttpData<TechnicalAnalysisCategoryTreeRsp>>(this) {
                override fun onSucceed(result: HttpData<TechnicalAnalysisCategoryTreeRsp>?) {
                    super.onSucceed(result)
                    applyAuthorizationUi(result?.data)
                    // applyAuthorizationUi has to run before this check because it sets
                    // permissionLocked from the same response. While locked, only categories whose
                    // isChecked is true are listed.
                    if (!permissionLocked) {
                        listAdapter.setNewData(result?.data?.categories)
                    } else {
                        // With A checked and B unchecked, only A is shown while locked.
                        listAdapter.setNewData(result?.data?.categories?.filter {
                            it.isChecked == true
                        })
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })
    }

    override fun initView() {
        setContentView(binding.root)
        initSoftKeyboard()
        ImmersionBar.setTitleBar(this, binding.titleBar)

        // The customer icon opens the help center.
        binding.ivHomeCustomer.setOnClickListener {
            openHelpCenter()
        }

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(v: View?) {}
            override fun onLeftClick(v: View?) {
                finish()
            }
            override fun onRightClick(v: View?) {}
        })

        binding.btnSubscribe.setOnClickListener {
            subscribeSymbol()
        }
        binding.tvCancel.setOnClickListener {
            // The cancel request is sent only after the user confirms the dialog; dismissing it
            // changes nothing.
            CommonConfirmPop.show(
                this@DayStrategyActivity,
                getString(R.string.tips),
                getString(R.string.unsubscribe_tips),
                getString(R.string.confirm_unsubscribe),
                getString(R.string.wait_think),
                object : CommonConfirmPop.Listener {
                    override fun onConfirm(pop: CommonConfirmPop) {
                        cancelSubscribe()
                    }
                })
        }
        binding.rvSubscribeOptions.layoutManager = LinearLayoutManager(this)
        binding.rvSubscribeOptions.adapter = listAdapter
        // Only taps on rowHeader are handled. While locked they are ignored; otherwise the tapped
        // node is passed to SubAnalystSymbolListActivity.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val node = adapter.getItem(position) as ProductCategoryNode
            when (view.id) {
                R.id.rowHeader -> {
                    if (permissionLocked) {
                        return@setOnItemChildClickListener
                    } else {
                        SubAnalystSymbolListActivity.start(this, node)
                    }
                }

                else -> {}
            }
        }

        // Editing happens in a separate screen; its return is handled in onActivityResult.
        binding.tvEdit.setOnClickListener {
            DayStrategyEditActivity.start(this)
        }
    }

    private fun openHelpCenter() {
        HelpCenterActivity.start(this)
    }

    /**
     * Only subscribed instruments under checked categories are sent, so every item here carries
     * subscribe = true. For example, checked A with [x subscribed, y not] and unchecked B with [z
     * subscribed] sends only x.
     */
    private fun subscribeSymbol() {
        // 收集已勾选品种下已选中的标的
        val subscribeItems = arrayListOf<SubscribeItem>()
        listAdapter.data.forEach { productNode ->
            // 仅处理当前层级已勾选的品种
            if (productNode.isChecked == true) {
                productNode.instruments?.forEach { instrument ->
                    if (instrument.subscribed) {
                        subscribeItems.add(
                            SubscribeItem(
                                instrumentCode = instrument.instrumentCode ?: "",
                                productCode = productNode.productCode ?: "",
                                subscribe = instrument.subscribed
                            )
                        )
                    }

                }
            }
        }
        // When nothing qualifies, the user is prompted and no request is made.
        if (subscribeItems.isEmpty()) {
            Toaster.show(getString(R.string.please_select_symbol))
            return
        }

        EasyHttp.post(this)
            .api(UserTcApi().apply {
                this.setSubscribeItems(subscribeItems)
            })
            .request(object : HttpCallback<HttpData<Any>>(this) {
                // Shows cancel and disables subscribe right away; the reload that follows
                // recomputes permissionLocked from the server data.
                override fun onSucceed(result: HttpData<Any>?) {
                    super.onSucceed(result)
                    permissionLocked = false
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.btnSubscribe.text = getString(R.string.cpt_subscribe_success)
                    binding.btnSubscribe.isEnabled = false
                    loadCategoryTree()
                }

                override fun onFail(e: Exception?) {
                    val msg = e?.message ?: ""
                    Toaster.show(msg)
                }
            })
    }

    /**
     * The layout is not given by id here; initView sets the content view from the view binding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // Any RESULT_OK return may carry the updated node under the "data" extra.
            val resultData = data?.getParcelableExtra<ProductCategoryNode>("data")
            SentryLogcatAdapter.e("DayStrategyActivity", "onActivityResult: $resultData")

            if (resultData != null) {
                // The returned node replaces the listed entry with the same productCode, and then
                // the whole list is redrawn.
                val position = listAdapter.data.indexOfFirst { productCategoryNode ->
                    resultData.productCode == productCategoryNode.productCode
                }
                listAdapter.setData(position, resultData)
                listAdapter.notifyDataSetChanged()
            }
        }

        // This result code makes the screen reload the full tree instead of merging a single node.
        if (10010 == resultCode) {
            // 编辑完成后刷新列表
            SentryLogcatAdapter.e("DayStrategyActivity", "RESULT_EDIT_SUC onActivityResult: $data")
            loadCategoryTree()
        }
    }

}

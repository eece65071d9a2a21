/*
 * Lets the user pick which product categories to subscribe to and send those choices to the
 * server. initData loads the category tree into DayStrategySubscribeAdapter, and
 * applyAuthorizationUi pre-checks every category that already holds a subscribed instrument.
 * Submitting posts the instruments of the checked categories. Cancelling, after a confirm dialog,
 * posts every subscribed instrument as unsubscribed and then reloads the tree. Tapping a checked
 * category's header opens SubAnalystSymbolListActivity, and the node it returns replaces the
 * matching row in onActivityResult.
 */
package com.obvitec.cpt.ui.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DayStrategyEditActivity: AppActivity() {
    companion object {
        const val RESULT_EDIT_SUC = 10010
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, DayStrategyEditActivity::class.java)
            // The caller learns of a successful submit through its own onActivityResult, with
            // RESULT_EDIT_SUC as the result code.
            activity.startActivityForResult(intent, 100002)
        }
    }

    private val binding by lazy { CptActivityDaySubBinding.inflate(layoutInflater) }
    private val listAdapter = DayStrategySubscribeAdapter()

    private var permissionLocked = false
    private var legacyPermissionCodes = emptyList<String>()

    /**
     * The content view comes from the view binding in initView, not from a layout id.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {
        setContentView(binding.root)
        initSoftKeyboard()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.tvEdit.visibility = View.GONE

        binding.ivHomeCustomer.setOnClickListener {
            openHelpCenter()
        }

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View) {
            }

            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {
            }
        })

        binding.btnSubscribe.setOnClickListener {
            subscribeSymbol()
        }
        binding.tvCancel.setOnClickListener {
            CommonConfirmPop.show(
                this@DayStrategyEditActivity,
                getString(R.string.tips),
                getString(R.string.unsubscribe_tips),
                getString(R.string.confirm_unsubscribe),
                getString(R.string.wait_think),
                object : CommonConfirmPop.Listener {
                    override fun onConfirm(pop: CommonConfirmPop) {
                        cancelSubscribe()
                    }
                }
            )
        }

        binding.rvSubscribeOptions.layoutManager = LinearLayoutManager(this)
        binding.rvSubscribeOptions.adapter = listAdapter
        // Only clicks on rowHeader are handled here; the adapter registers it as a child-click
        // view. The header is visible only for checked rows, so only checked categories open the
        // symbol list.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as ProductCategoryNode
            if (view.id == R.id.rowHeader){
                SubAnalystSymbolListActivity.start(this@DayStrategyEditActivity, entity)
            }
        }

    }

    override fun initData() {
        loadCategoryTree()
    }

    private fun loadCategoryTree() {
        EasyHttp.get(this)
            .api(TechnicalAnalysisCategoryTreeApi())
            .request(object : HttpCallback<HttpData<TechnicalAnalysisCategoryTreeRsp>>(this) {
                override fun onSucceed(data: HttpData<TechnicalAnalysisCategoryTreeRsp>?) {
                    super.onSucceed(data)
                    // The list is filled before applyAuthorizationUi sets isChecked on the same
                    // response categories.
                    listAdapter.setNewData(data?.data?.categories)
                    applyAuthorizationUi(data?.data)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })
    }

    private fun applyAuthorizationUi(rsp: TechnicalAnalysisCategoryTreeRsp?) {
        rsp?.categories?.forEach { category ->
            val hasAuthorized = category.instruments?.any { it.subscribed } == true
            category.isChecked = hasAuthorized
            if (hasAuthorized) {
                permissionLocked = true
            }
        }

        // The label becomes submit after every successful load, including the reload that follows
        // a cancel.
        binding.btnSubscribe.text = getString(R.string.submit)
    }

    private fun openHelpCenter() {
        HelpCenterActivity.start(this)
    }

    /**
     * Only checked categories contribute, and each of their instruments is sent with its current
     * subscribed flag, so unsubscribed instruments are posted as well. Unchecked categories send
     * nothing, and if no category is checked an empty list is still posted. A null instrument or
     * product code is sent as an empty string.
     */
    private fun subscribeSymbol() {
        val subscribeItems = arrayListOf<SubscribeItem>()
        for (node in listAdapter.data) {
            if (node.isChecked==true) {
                node.instruments?.forEach {
                    subscribeItems.add(SubscribeItem(it.instrumentCode?:"", node.productCode?:"", it.subscribed))
                }
            }
        }

        EasyHttp.post(this).api(UserTcApi().apply {
            setSubscribeItems(subscribeItems)
        }).request(object : HttpCallback<HttpData<Any>>(this) {
            override fun onSucceed(data: HttpData<Any>?) {
                super.onSucceed(data)
                // The one-second wait runs in lifecycleScope. If the activity is destroyed first,
                // the coroutine is cancelled and neither setResult nor finish runs.
                lifecycleScope.launch {  
                    delay(1000)
                    val intent = Intent()
                    setResult(RESULT_EDIT_SUC, intent)
                    finish()
                }
            }

            override fun onFail(e: Exception?) {
                // Failure only shows the exception message, or an empty toast if there is no
                // message.
                Toaster.show(e?.message ?: "")
            }
        })
    }

    /**
     * Every category is scanned whether or not it is checked, and only instruments currently
     * subscribed are included, each sent with subscribed set to false.
     */
    private fun cancelSubscribe() {
        val subscribeItems = arrayListOf<SubscribeItem>()
        for (node in listAdapter.data) {
            node.instruments?.forEach {
                if (it.subscribed) {
                    subscribeItems.add(SubscribeItem(it.instrumentCode?:"", node.productCode?:"", false))
                }
            }
        }
        EasyHttp.post(this).api(UserTcApi().apply {
            setSubscribeItems(subscribeItems)
        }).request(object : HttpCallback<HttpData<Any>>(this) {
            override fun onSucceed(data: HttpData<Any>?) {
                super.onSucceed(data)
                // The local state and UI are reset before the reload redraws the list from the
                // server.
                permissionLocked = false
                legacyPermissionCodes = emptyList()
                binding.tvCancel.visibility = View.GONE
                binding.btnSubscribe.text = getString(R.string.subscribe)
                loadCategoryTree()
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            // Expects the edited ProductCategoryNode as a parcelable under the "data" key. The
            // request code is not checked, so any RESULT_OK result carrying that extra is applied.
            val selectData = data?.getParcelableExtra<ProductCategoryNode>("data")
            SentryLogcatAdapter.e("DayStrategyEditActivity", "onActivityResult: $selectData")
            if (null !== selectData) {
                // 找到数据，更改
                val idx = listAdapter.data.indexOfFirst {
                    // Rows are matched by productCode. If no row matches, idx is -1 and the list
                    // is left unchanged.
                    selectData.productCode == it.productCode
                }

                if (idx >= 0) {
                    listAdapter.setData(idx, selectData)
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}

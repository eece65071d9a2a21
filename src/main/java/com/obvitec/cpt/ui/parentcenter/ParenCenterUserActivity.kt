/*
 * Provides a hub screen of navigation rows for the parent center. Each tap opens another screen,
 * sometimes at a given tab index, and then reports the click to Sensors Data. The layout comes
 * from a lazily inflated view binding rather than from getLayoutId. The title bar's back button
 * routes to the main parent-center screen instead of only closing this one. initData does no work,
 * so the screen holds no loaded state.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityParentCenterUserBinding
import com.obvitec.cpt.ui.activity.HelpCenterActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ParenCenterUserActivity : AppActivity() {
    /**
     * Inflated on first access, which happens in initView when the root is set as content view.
     */
    private val binding by lazy { CptActivityParentCenterUserBinding.inflate(layoutInflater) }
    companion object {
        /**
         * Takes an AppActivity rather than a plain Context, so it is called from one of the app's
         * activities.
         */
        fun start(context: AppActivity) {
            val intent = Intent(context, ParenCenterUserActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Returning 0 goes with initView setting binding.root as the content itself.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {
        // All listeners below are attached to views of this same binding instance, the one now on
        // screen.
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)

        binding.titleBar.setOnTitleBarListener(object: OnTitleBarListener{
            override fun onTitleClick(view: View?) {

            }
            // Opens the main parent-center screen at tab 0 rather than just finishing this
            // activity.
            override fun onLeftClick(view: View?) {
                ParentCenterMainActivity.startAtTab(this@ParenCenterUserActivity, 0)
            }
            override fun onRightClick(view: View?) {

            }
        })

        // Tapping the avatar opens the help center.
        binding.headImage.setOnClickListener { view ->
            openHelpCenter()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Opens the customers screen with no tab index, unlike the trade-account and funds rows
        // below.
        binding.llMyDirectCustomer.setOnClickListener { view ->
            ParentCenterMyCustomersActivity.openActivity(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.llMySubAgent.setOnClickListener { view ->
            ParentCenterMySubAgentsActivity.start(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Tab indices passed to ParentCenterMainActivity are 1 for links, 4 for assets, 2 for
        // custom and 3 for rebate. Keep them in step with the tabs startAtTab accepts.
        binding.llMyLink.setOnClickListener { view ->
            ParentCenterMainActivity.startAtTab(this, 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llMyAsset.setOnClickListener { view ->
            ParentCenterMainActivity.startAtTab(this, 4)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.llMyCustom.setOnClickListener { view ->
            ParentCenterMainActivity.startAtTab(this, 2)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llMyRebase.setOnClickListener { view ->
            ParentCenterMainActivity.startAtTab(this, 3)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.llCustomTradeHis.setOnClickListener { view ->
            ParentCenterOrderRecordActivity.start(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Customers screen tab 1 for trade accounts; the funds row below uses tab 2 of the same
        // screen.
        binding.llCustomTradeAccount.setOnClickListener { view ->
            ParentCenterMyCustomersActivity.openActivityWithTab(this, 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llCustomFunds.setOnClickListener { view ->
            ParentCenterMyCustomersActivity.openActivityWithTab(this, 2)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llCustomRefund.setOnClickListener { view ->
            ParentCenterDirectCustomerCashbackActivity.launch(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Sub-agents screen tab 2 for commission; the agent-funds row below uses tab 3.
        binding.llCustomCommission.setOnClickListener { view ->
            ParentCenterMySubAgentsActivity.startWithTab(this, 2)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llAgenFunds.setOnClickListener { view ->
            ParentCenterMySubAgentsActivity.startWithTab(
                this,
                3
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initData() {

    }

    private fun openHelpCenter() {
        HelpCenterActivity.start(this)
    }
}

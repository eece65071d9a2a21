/*
 * Lists the indicator settings from IndicatorUtil in two lists, main-chart and subplot, split by
 * each entry's isMain flag. Tapping a row opens SetIndicatorParmsActivity with that indicator's
 * name. The content view comes from view binding in initView rather than a layout id, and both
 * lists are filled once there.
 */
package com.obvitec.cpt.ui.indicator

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityIndicatorBinding
import com.obvitec.cpt.entity.IndicatorSettingEntity
import com.obvitec.cpt.util.IndicatorUtil

class IndicatorActivity : AppActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IndicatorActivity::class.java))
        }
    }

    /**
     * Returns 0 because the content view is set from the binding inside initView, not from a
     * layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Inflated lazily the first time initView touches it through setContentView.
     */
    private val binding by lazy {
        CptActivityIndicatorBinding.inflate(layoutInflater)
    }
    private val mainAdapter by lazy {
        IndicatorAdapter()
    }
    private val subplotAdapter by lazy {
        IndicatorAdapter()
    }

    override fun initView() {
        setContentView(binding.root)
        initSoftKeyboard()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // The left title-bar button closes the screen. Title and right clicks do nothing.
            override fun onLeftClick(titleBar: View) {
                finish()
            }

            override fun onTitleClick(titleBar: View) {

            }

            override fun onRightClick(titleBar: View) {

            }
        })

        binding.mainRecyclerView.adapter = mainAdapter
        binding.subplotRecyclerView.adapter = subplotAdapter

        // Both adapters hold IndicatorSettingEntity items, so this cast matches. Only the name is
        // passed on to the parameter screen.
        mainAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as IndicatorSettingEntity
            SetIndicatorParmsActivity.start(this, entity.name)
        }
        subplotAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as IndicatorSettingEntity
            SetIndicatorParmsActivity.start(this, entity.name)
        }

        // filter and filterNot together put each setting into exactly one of the two lists, and
        // each list keeps the source order.
        val list = IndicatorUtil.getInstance().indicatorSettings
        val mainList = list.filter { it.isMain }
        val subplotList = list.filterNot { it.isMain }
        mainAdapter.setNewData(mainList)
        subplotAdapter.setNewData(subplotList)

    }

    override fun initData() {

    }

    /**
     * Used for both lists. Each row shows only the entity's name, or null text for a null entity.
     */
    inner class IndicatorAdapter : BaseQuickAdapter<IndicatorSettingEntity, BaseViewHolder>(R.layout.cpt_item_indicator){
        override fun convert(baseViewHolder: BaseViewHolder, entity: IndicatorSettingEntity?) {
            baseViewHolder.setText(R.id.item_quotes_name,entity?.name)
        }
    }
}

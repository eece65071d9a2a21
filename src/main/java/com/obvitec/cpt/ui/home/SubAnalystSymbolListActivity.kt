/*
 * Lists the instruments of a ProductCategoryNode passed in the intent and lets the user toggle
 * each one's subscribed flag. Only instruments that ConfigUtil can resolve to a symbol are shown.
 * A tap flips the flag on the list item and on the instrument in data with the same code. The
 * confirm button and back navigation both return data as RESULT_OK under the "data" extra. Callers
 * open the page through start and read the edited node back from the result.
 */
package com.obvitec.cpt.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivitySubAnalystSymbolListMainBinding
import com.obvitec.cpt.entity.InstrumentNode
import com.obvitec.cpt.entity.ProductCategoryNode
import com.obvitec.cpt.ui.activity.HelpCenterActivity
import com.obvitec.cpt.util.ConfigUtil

/**
 * @description 分析员订阅品种列表页面
 */
class SubAnalystSymbolListActivity : AppActivity() {
    /**
     * 打开帮助中心
     */
    private fun openHelpCenter() {
        HelpCenterActivity.start(this)
    }

    companion object {
        /**
         * 打开订阅品种页面
         * @param context [FragmentActivity]
         */
        fun start(context: FragmentActivity, data: ProductCategoryNode) {
            val intent = Intent()
            intent.setClass(context, SubAnalystSymbolListActivity::class.java)
            //传入订阅品种集合
            intent.putExtra("data", data)
            // Callers must match this request code when they handle the result.
            context.startActivityForResult(intent, 1000001)
        }
    }

    private val binding by lazy { CptActivitySubAnalystSymbolListMainBinding.inflate(layoutInflater) }

    override fun getLayoutId(): Int {
        // No layout resource is given here; initView sets the content from the view binding
        // instead.
        return 0
    }


    private val listAdapter = ListSelectedAdapter()

    inner class ListSelectedAdapter : BaseQuickAdapter<InstrumentNode, BaseViewHolder>(R.layout.cpt_item_sub_symbol_list){
        override fun convert(
            holder: BaseViewHolder,
            item: InstrumentNode
        ) {
            val symbolConfBean = ConfigUtil.getInstance().findSymbol(item.instrumentCode)
            if(symbolConfBean!=null){
                // For a known symbol, the language check decides which of displayName and symbol
                // goes in the first view and which in the second. Otherwise the raw instrument
                // name is shown with "--" as the second name.
                holder.setText(R.id.tvSymbleName,if (ConfigUtil.getInstance().isChinese(mContext)) symbolConfBean.displayName else symbolConfBean.symbol)
                    .setText(R.id.tvSymbleName2,if (ConfigUtil.getInstance().isChinese(mContext)) symbolConfBean.symbol else symbolConfBean.displayName)
            }else{
                holder.setText(R.id.tvSymbleName,item.instrumentName)
                    .setText(R.id.tvSymbleName2,"--")
            }
            // The visibility of the selected mark follows item.subscribed.
            holder.setGone(R.id.ivSelected,item.subscribed)

        }
    }


    override fun initView() {
        setContentView(binding.root)
        initSoftKeyboard()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        //帮助
        binding.btnHelp.setOnClickListener {
            openHelpCenter()
        }

        //返回
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onRightClick(titleBar: View?) {

            }

            override fun onTitleClick(titleBar: View?) {

            }
        })
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.adapter =  listAdapter
        listAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty,binding.recyclerView)
        // filter keeps the original element references, so the adapter rows are the InstrumentNode
        // objects held by data. If data or instruments is null, null is passed.
        listAdapter.setNewData(data?.instruments?.filter {
            ConfigUtil.getInstance().findSymbol(it.instrumentCode)!=null
        }?.toMutableList())

        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = listAdapter.getItem(position) as InstrumentNode
            // The tapped row is flipped first. Then the first instrument in data with the same
            // code is set to the same value, so the node that gets returned carries the change.
            item.subscribed = !item.subscribed
            data?.instruments?.find {
                item.instrumentCode == it.instrumentCode
            }?.apply {
                subscribed = item.subscribed
            }
            // Only the changed row is rebound to refresh its mark.
            listAdapter.notifyItemChanged(position)
        }


        binding.btnConfirm.setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", data)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // The system back press, and the title bar's left button that routes through the
        // dispatcher, return the edited data the same way confirm does instead of cancelling.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putExtra("data", data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * 品种订阅实体变量
     */
    private val data: ProductCategoryNode?  by lazy {
        // This is read on first use in initView. It is null when the extra is absent.
        intent.getParcelableExtra<ProductCategoryNode>("data")
    }

    override fun initData() {

    }
}

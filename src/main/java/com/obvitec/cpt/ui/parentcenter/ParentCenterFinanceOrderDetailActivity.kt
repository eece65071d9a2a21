/*
 * Shows a single order that the opener serialized into the intent. startTransferDetail and
 * startWithdrawDetail tag the order's kind and store it as JSON with the shared singleton Gson.
 * initData reads the kind back, parses the JSON into the matching entity class and hands it to
 * bindWithdraw or bindTransfer. Each bind sets the title, the status colour and the received
 * amount, then rebuilds the detail rows, which are plain views made in code, one per field. A
 * field that is missing or blank shows the shared placeholder string.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.gson.factory.GsonFactory
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityParentCenterFinanceOrderDetailBinding
import com.obvitec.cpt.entity.BillTransferEntity
import com.obvitec.cpt.entity.BillWithdrawEntity

/**
 * 父级中心 - 资金订单详情：出金或内转订单的状态、到账金额和明细行。
 * 订单由列表页以 JSON 传入，不再请求接口。
 */
class ParentCenterFinanceOrderDetailActivity : AppActivity() {

    /**
     * Inflated on first use, which is the setContentView call in initView; its rootLayout then
     * becomes the screen.
     */
    private val binding by lazy { CptActivityParentCenterFinanceOrderDetailBinding.inflate(layoutInflater) }

    companion object {
        private const val EXTRA_KIND = "extra_kind"
        private const val EXTRA_ORDER_JSON = "extra_order_json"
        private const val EXTRA_WITHDRAW_TYPE = "extra_withdraw_type"
        /**
         * The kind picks the class the JSON is parsed into. initData treats any value other than
         * KIND_TRANSFER as a withdrawal, and that includes a missing extra.
         */
        private const val KIND_WITHDRAW = 1
        private const val KIND_TRANSFER = 2

        /** 内转订单详情 */
        fun startTransferDetail(context: Context, item: BillTransferEntity) {
            val intent = Intent(context, ParentCenterFinanceOrderDetailActivity::class.java)
            intent.putExtra(EXTRA_KIND, KIND_TRANSFER)
            // Serialized with the same singleton Gson that initData parses with, so field names
            // map back the same way.
            intent.putExtra(EXTRA_ORDER_JSON, GsonFactory.getSingletonGson().toJson(item))
            context.startActivity(intent)
        }

        /**
         * 出金订单详情。type 1 is a customer's withdrawal (the customer rows are shown), 2 the
         * agent's own.
         */
        fun startWithdrawDetail(context: Context, entity: BillWithdrawEntity, type: Int) {
            val intent = Intent(context, ParentCenterFinanceOrderDetailActivity::class.java)
            intent.putExtra(EXTRA_KIND, KIND_WITHDRAW)
            // When this extra is missing, initData falls back to 1, the customer case, which adds
            // the customer row.
            intent.putExtra(EXTRA_WITHDRAW_TYPE, type)
            intent.putExtra(EXTRA_ORDER_JSON, GsonFactory.getSingletonGson().toJson(entity))
            context.startActivity(intent)
        }
    }

    /**
     * Returns 0 because the content view comes from the view binding in initView.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {
        setContentView(binding.rootLayout)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) = finish()

            override fun onTitleClick(view: View?) = Unit

            override fun onRightClick(view: View?) = Unit
        })
        binding.loadSuc.visibility = View.GONE
    }

    override fun initData() {
        val json = intent.getStringExtra(EXTRA_ORDER_JSON)
        // Without the order JSON there is nothing to bind, so the screen closes before any view is
        // filled.
        if (json.isNullOrBlank()) {
            finish()
            return
        }
        val gson = GsonFactory.getSingletonGson()
        if (intent.getIntExtra(EXTRA_KIND, KIND_WITHDRAW) == KIND_TRANSFER) {
            bindTransfer(gson.fromJson(json, BillTransferEntity::class.java))
        } else {
            bindWithdraw(gson.fromJson(json, BillWithdrawEntity::class.java), intent.getIntExtra(EXTRA_WITHDRAW_TYPE, 1))
        }
    }

    /**
     * Fills the header and then adds the rows in a fixed order; the customer row (user ID and
     * name) is added only when type is 1.
     */
    private fun bindWithdraw(item: BillWithdrawEntity, type: Int) {
        binding.titleBar.setTitle(getString(R.string.parent_center_finance_detail_nav_withdraw))
        bindStatus(item.stateText, item.stateColor)
        binding.tvParentCenterFinanceReceivedLabel.setText(R.string.parent_center_finance_detail_received_amount)
        // The headline is the paid-out payAmount in payCurrency. The withdraw-amount row further
        // down shows amountValue in item.currency instead.
        binding.tvParentCenterFinanceReceivedAmount.text = amountWithCurrency(item.payAmount, item.payCurrency)
        binding.tvParentCenterFinanceReceivedFormula.setText(R.string.parent_center_finance_detail_received_formula_withdraw)
        binding.tvParentCenterFinanceSectionTitle.setText(R.string.parent_center_finance_detail_section_info)
        // Old rows are removed first so that binding again does not stack a second set under the
        // first.
        clearRows()
        addRow(R.string.parent_center_finance_detail_order_no, item.orderNo)
        if (type == 1) {
            addRow(R.string.parent_center_finance_detail_customer, joinParts(item.userId, item.userName))
        }
        addRow(R.string.parent_center_withdraw_account_colon, joinParts(item.login, item.accountTypeName))
        addRow(R.string.parent_center_withdraw_amount_colon, amountWithCurrency(item.amountValue, item.currency))
        addRow(R.string.parent_center_finance_detail_fee, item.fee)
        addRow(R.string.parent_center_finance_detail_exchange_rate, item.exchange)
        // Pay type, bank name and bank number share one line; joinParts drops the blank ones.
        addRow(R.string.parent_center_finance_detail_pay_type, joinParts(item.payTypeName, item.bankName, item.bankNo))
        addRow(R.string.parent_center_finance_detail_time, item.time)
        addRow(R.string.remark, item.remark)
    }

    /**
     * Same layout as a withdrawal. The headline is toAmount in toCurrency, while the
     * transfer-amount row shows rawAmount in the source currency.
     */
    private fun bindTransfer(item: BillTransferEntity) {
        binding.titleBar.setTitle(getString(R.string.parent_center_finance_detail_nav_transfer))
        bindStatus(item.stateText, item.stateColor)
        binding.tvParentCenterFinanceReceivedLabel.setText(R.string.parent_center_finance_detail_received_amount)
        binding.tvParentCenterFinanceReceivedAmount.text = amountWithCurrency(item.toAmount, item.toCurrency)
        binding.tvParentCenterFinanceReceivedFormula.setText(R.string.parent_center_finance_detail_received_formula_transfer)
        binding.tvParentCenterFinanceSectionTitle.setText(R.string.parent_center_finance_detail_section_info)
        clearRows()
        addRow(R.string.parent_center_finance_detail_order_no, item.orderNo)
        addRow(R.string.parent_center_finance_detail_from_account,
            joinParts(item.fromLogin, item.fromBusinessTypeName, item.fromUserName))
        addRow(R.string.parent_center_finance_detail_to_account,
            joinParts(item.toLogin, item.toBusinessTypeName, item.toUserName))
        addRow(R.string.parent_center_finance_detail_transfer_amount, amountWithCurrency(item.rawAmount, item.currency))
        addRow(R.string.parent_center_finance_detail_exchange_rate, item.exchange)
        addRow(R.string.parent_center_finance_detail_time, item.createTime)
    }

    /**
     * One colour tints both the status text and its icon. It goes to setTextColor and
     * setColorFilter as is, so it must already be a colour value and not a resource id.
     */
    private fun bindStatus(text: String?, color: Int) {
        binding.tvParentCenterFinanceStatus.text = text.orEmpty()
        binding.tvParentCenterFinanceStatus.setTextColor(color)
        binding.ivParentCenterFinanceStatus.setColorFilter(color)
    }

    private fun clearRows() {
        binding.llParentCenterFinanceDetailRows.removeAllViews()
    }

    /** One label / value line; a blank value shows the placeholder. */
    private fun addRow(labelRes: Int, value: String?) {
        val row = LinearLayout(this)
        row.orientation = LinearLayout.HORIZONTAL
        // The same dimension is used as top and bottom padding, which spaces the rows evenly.
        val padding = resources.getDimensionPixelSize(R.dimen.dp_8)
        row.setPadding(0, padding, 0, padding)
        val label = TextView(this)
        label.text = getString(labelRes)
        label.setTextColor(ContextCompat.getColor(this, R.color.text_subtext))
        val valueView = TextView(this)
        // The value is trimmed before the blank test, so null, "" and "   " all show the
        // placeholder, and " 12 " shows "12".
        valueView.text = value?.trim().orEmpty().ifBlank { getString(R.string.parent_center_my_customers_placeholder) }
        valueView.setTextColor(ContextCompat.getColor(this, R.color.text_conventional_1))
        valueView.gravity = Gravity.END
        row.addView(label, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 gives the value whatever space the label leaves, and END gravity
        // pushes its text to the right edge.
        row.addView(valueView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        binding.llParentCenterFinanceDetailRows.addView(row)
    }

    /**
     * Formatting is left to formatParentCenterMoneyWithCurrency, which gets the same placeholder
     * string that empty rows use.
     */
    private fun amountWithCurrency(amount: String?, currency: String?): String =
        formatParentCenterMoneyWithCurrency(amount, currency, getString(R.string.parent_center_my_customers_placeholder))

    /** Blank parts are dropped, so "1001", "", "STP" gives "1001 | STP". */
    private fun joinParts(vararg parts: String?): String =
        parts.mapNotNull { it?.trim() }.filter { it.isNotEmpty() }.joinToString(" | ")
}

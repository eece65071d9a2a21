package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AgentAccountCommissionBean
import com.obvitec.cpt.entity.PromotionLinkCommissionBean

/**
 * 代理推广链接返点：按业务与币种查找本账户的返点配置，生成输入项、默认值与上限，
 * 校验输入并把输入转成 [PromotionLinkCommissionBean]（字段名为配置里的 category）。
 */
object PromotionAgentCommissionHelper {

    /** Up to two decimals may be entered. */
    private const val MAX_DECIMALS = 2

    /** One input of a commission group: config category, label and unit (null means points). */
    data class DisplayItem(val key: String, val label: String, val unit: String?)

    /** The allowed range of one field: 0 up to max; a null max is unlimited. */
    data class FieldSpec(val key: String, val label: String, val max: Double?)

    /** Fields of one business / currency, in config order. */
    data class CommissionSpec(val fields: List<FieldSpec>)

    sealed class CommissionValidationResult {
        object Ok : CommissionValidationResult()

        /** max is the limit that was exceeded. */
        data class Error(val key: String, val label: String, val max: Double) : CommissionValidationResult()
    }

    /**
     * The config whose business type and currency both match; with a blank currency, the first
     * config of that business.
     */
    fun findCommission(
        configs: List<AgentAccountCommissionBean>?,
        businessType: String?,
        currency: String?,
    ): AgentAccountCommissionBean? {
        val business = businessType?.trim().orEmpty()
        if (configs.isNullOrEmpty() || business.isEmpty()) return null
        val sameBusiness = configs.filter { it.businessType?.trim() == business }
        val cur = currency?.trim().orEmpty()
        if (cur.isEmpty()) return sameBusiness.firstOrNull()
        return sameBusiness.firstOrNull { it.currency?.trim().equals(cur, ignoreCase = true) }
    }

    fun findCommissionConfig(
        configs: List<AgentAccountCommissionBean>?,
        businessType: String?,
        currency: String?,
    ): AgentAccountCommissionBean? = findCommission(configs, businessType, currency)

    fun findAccountCommission(
        configs: List<AgentAccountCommissionBean>?,
        businessType: String?,
        baseCurrency: String?,
    ): AgentAccountCommissionBean? = findCommission(configs, businessType, baseCurrency)

    /** Inputs for each configured category; categories without a key are skipped. */
    fun buildDisplayItems(config: AgentAccountCommissionBean?): List<DisplayItem> =
        config?.commissions.orEmpty().filterNotNull().mapNotNull { item ->
            val key = item.category?.trim().orEmpty()
            if (key.isEmpty()) return@mapNotNull null
            DisplayItem(key, item.showName?.trim().orEmpty().ifEmpty { key }, unitOf(item.calType))
        }

    /** The agent's own value of each category, used to fill an empty field. */
    fun buildDefaultValues(config: AgentAccountCommissionBean?): Map<String, Double> {
        val values = LinkedHashMap<String, Double>()
        config?.commissions.orEmpty().filterNotNull().forEach { item ->
            val key = item.category?.trim().orEmpty()
            val value = item.value
            if (key.isNotEmpty() && value != null) values[key] = value
        }
        return values
    }

    /** The defaults as a link commission, or null when the config has none. */
    fun toLinkCommissionBean(config: AgentAccountCommissionBean?): PromotionLinkCommissionBean? {
        val defaults = buildDefaultValues(config)
        if (defaults.isEmpty()) return null
        val bean = PromotionLinkCommissionBean()
        defaults.forEach { (key, value) -> bean[key] = value }
        return bean
    }

    /** The upper limit of a category is its limitValue, else the agent's own value. */
    fun toCommissionSpec(config: AgentAccountCommissionBean?): CommissionSpec =
        CommissionSpec(config?.commissions.orEmpty().filterNotNull().mapNotNull { item ->
            val key = item.category?.trim().orEmpty()
            if (key.isEmpty()) return@mapNotNull null
            FieldSpec(key, item.showName?.trim().orEmpty().ifEmpty { key }, item.limitValue ?: item.value)
        })

    fun buildCommissionInput(config: AgentAccountCommissionBean?): CommissionSpec = toCommissionSpec(config)

    /** Empty fields pass; the first value above its limit (or below 0) fails. */
    fun validateInputs(inputs: Map<String, EditText>?, spec: CommissionSpec): CommissionValidationResult {
        if (inputs.isNullOrEmpty()) return CommissionValidationResult.Ok
        for (field in spec.fields) {
            val value = inputs[field.key]?.let { parseFieldValue(it) } ?: continue
            val max = field.max
            if (value < 0 || (max != null && value > max)) {
                return CommissionValidationResult.Error(field.key, field.label, max ?: 0.0)
            }
        }
        return CommissionValidationResult.Ok
    }

    fun validateCommission(inputs: Map<String, EditText>?, spec: CommissionSpec): CommissionValidationResult =
        validateInputs(inputs, spec)

    fun showValidationError(
        context: Context?,
        config: AgentAccountCommissionBean?,
        result: CommissionValidationResult.Error,
    ) {
        val ctx = context ?: return
        val business = config?.businessTypeName?.trim().orEmpty()
        val label = if (business.isEmpty()) result.label else "$business ${result.label}"
        Toaster.show(ctx.getString(R.string.parent_center_promotion_commission_exceed, label,
            CreatePromotionUiHelper.formatDecimal(result.max)))
    }

    /**
     * The entered values; an empty field takes the config default. Null when nothing is
     * configured or entered.
     */
    fun resolveCommission(
        inputs: Map<String, EditText>?,
        config: AgentAccountCommissionBean?,
    ): PromotionLinkCommissionBean? {
        val bean = PromotionLinkCommissionBean()
        buildDefaultValues(config).forEach { (key, value) -> bean[key] = value }
        inputs?.forEach { (key, editText) -> parseFieldValue(editText)?.let { bean[key] = it } }
        return bean.takeIf { !it.isEmpty() }
    }

    fun readCommissionValue(record: PromotionLinkCommissionBean?, key: String): Double? = record?.get(key)

    fun setFieldValue(input: EditText, value: Double?) {
        input.setText(if (value == null) "" else CreatePromotionUiHelper.formatDecimal(value))
    }

    /** Null for an empty or unparsable field. */
    fun parseFieldValue(editText: EditText): Double? =
        editText.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.toDoubleOrNull()

    /**
     * Keeps at most two decimals while typing; leaving an empty field fills in its default.
     */
    fun bindFieldWatcher(input: EditText, key: String, label: String, defaultValues: Map<String, Double>) {
        input.setTag(R.id.et_commission_field_value, defaultValues[key])
        input.contentDescription = label
        input.onFocusChangeListener = PromotionAgentCommissionFocusListener()
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: return
                val dot = text.indexOf('.')
                if (dot >= 0 && text.length - dot - 1 > MAX_DECIMALS) {
                    s.delete(dot + 1 + MAX_DECIMALS, s.length)
                }
            }
        })
    }

    /** On focus loss an empty field gets the default stored by [bindFieldWatcher]. */
    @JvmStatic
    fun onInputFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus || v !is EditText) return
        val default = v.getTag(R.id.et_commission_field_value) as? Double ?: return
        if (v.text.isNullOrBlank()) setFieldValue(v, default)
    }

    /** "percent" calculations show %, anything else uses the points unit. */
    private fun unitOf(calType: String?): String? =
        if (calType?.trim().equals("percent", ignoreCase = true)) "%" else null
}

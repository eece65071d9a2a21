/*
 * Binds an EditText to a non-negative BigDecimal with a fixed number of decimal places and reports
 * each parsed value through onValueChanged. Edits notify through the text watcher, and losing
 * focus commits by parsing, notifying and rewriting the text in normalized form. Programmatic
 * writes set the updating flag so the watcher does not echo them back, and they are skipped while
 * the field has focus unless forced. Input type and filters are applied only by setScaleMode, so
 * the field keeps its existing input configuration until that call.
 */
package com.obvitec.cpt.ui.pushset

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvitec.cpt.entity.PriceAlertType
import com.obvitec.cpt.util.BigDecimalUtils
import com.obvitec.cpt.util.inputfilter.DecimalDigitsInputFilter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Keeps an [EditText] in sync with a non-negative [BigDecimal] value.
 *
 * plainFormat=true  →  toPlainString, otherwise BigDecimalUtils.formatNumberString
 */
class PriceAlertValueEditor(
    private val editText: EditText,
    private val suffixView: TextView,
    private val onValueChanged: (BigDecimal) -> Unit,
) {

    companion object {
        /**
         * This is the scale used for plain format and before setScaleMode is called.
         */
        const val defaultScale = 2
        fun isPercentType(alertType: PriceAlertType) =
            alertType == PriceAlertType.DAY_RISE_PCT || alertType == PriceAlertType.DAY_FALL_PCT
    }

    private var scale = defaultScale
    private var plainFormat = true
    /**
     * This is true only during displayValue's setText, because setText fires afterTextChanged
     * synchronously.
     */
    private var updating = false

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (updating) return
            onValueChanged(parseValue(s?.toString().orEmpty()))
        }
    }

    init {
        editText.addTextChangedListener(textWatcher)
        editText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) commitInput() }
    }

    private fun applyInputConfig() {
        // With a scale above zero, the field allows a decimal point and
        // DecimalDigitsInputFilter(scale) is applied; with scale 0, the field takes integer input
        // only.
        editText.inputType = if (scale > 0) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
        editText.filters = if (scale > 0) {
            arrayOf(DecimalDigitsInputFilter(scale))
        } else {
            // Rejects any input that contains a decimal point
            arrayOf(InputFilter { source, _, _, _, _, _ ->
                if (source?.toString()?.contains('.') == true) "" else null
            })
        }
    }

    fun setScaleMode(plainFormat: Boolean, scale: Int) {
        this.plainFormat = plainFormat
        // Plain format always uses scale 2 and ignores the argument; otherwise a negative scale is
        // clamped to 0.
        this.scale = if (plainFormat) defaultScale else scale.coerceAtLeast(0)
        suffixView.visibility = if (plainFormat) View.VISIBLE else View.GONE
        applyInputConfig()
    }

    fun displayValue(value: BigDecimal, force: Boolean = false) {
        // This avoids overwriting what the user is typing, while commitInput passes force to
        // reformat after focus leaves.
        if (!force && editText.hasFocus()) return
        updating = true
        editText.setText(formatValue(value))
        // This moves the cursor to the end of the new text.
        editText.setSelection(editText.text?.length ?: 0)
        updating = false
    }

    private fun formatValue(value: BigDecimal): String {
        // Rounding is HALF_UP, so with scale 2 the value 1.005 becomes 1.01 and 2.004 becomes
        // 2.00.
        val normalized = value.setScale(scale, RoundingMode.HALF_UP)
        return if (plainFormat) normalized.toPlainString()
        else BigDecimalUtils.formatNumberString(normalized.toPlainString(), scale)
    }

    fun commitInput() {
        val value = parseValue(editText.text?.toString().orEmpty())
        onValueChanged(value)
        displayValue(value, force = true)
    }

    /**
     * This parses without notifying or reformatting, so the text shown may still be unnormalized.
     */
    fun currentValue(): BigDecimal = parseValue(editText.text?.toString().orEmpty())

    private fun parseValue(raw: String): BigDecimal {
        val trimmed = raw.trim()
        // Empty or lone-dot input is treated as zero at the current scale, for example "0.00" when
        // the scale is 2.
        if (trimmed.isEmpty() || trimmed == ".") {
            return BigDecimal.ZERO.setScale(scale, RoundingMode.HALF_UP)
        }
        // Unparseable text becomes zero, and negatives are clamped to zero by max before rounding.
        // For example, "12.345" at scale 2 gives 12.35, and "-3" gives 0.00.
        return runCatching { BigDecimal(trimmed) }
            .getOrDefault(BigDecimal.ZERO)
            .max(BigDecimal.ZERO)
            .setScale(scale, RoundingMode.HALF_UP)
    }
}

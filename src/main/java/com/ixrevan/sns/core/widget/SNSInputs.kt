package com.ixrevan.sns.core.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The SDK's text field container. */
open class SNSTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputLayout(context, attrs)

/** A text field with a country flag and dial code in front (the phone field). */
open class SNSFlaggedInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSTextInputLayout(context, attrs) {

    /** The country shown in front of the number, e.g. "DE +49". */
    var country: String? = null
        set(value) {
            field = value
            prefixText = value
        }
}

/**
 * The SDK's text input. With masks set (e.g. "###-###"; # is a digit, other characters are kept),
 * typed text is formatted by the first mask long enough for it.
 */
open class SNSTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    private var masks: List<String> = emptyList()
    private var formatting = false

    private val maskWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (formatting || s == null || masks.isEmpty()) return
            val digits = s.filter { it.isLetterOrDigit() }
            val mask = masks.firstOrNull { m -> m.count { it == '#' } >= digits.length } ?: masks.last()
            val formatted = applyMask(mask, digits)
            if (formatted != s.toString()) {
                formatting = true
                s.replace(0, s.length, formatted)
                formatting = false
            }
        }
    }

    fun setMasksString(masks: List<String>) {
        this.masks = masks
        removeTextChangedListener(maskWatcher)
        if (masks.isNotEmpty()) addTextChangedListener(maskWatcher)
    }

    private fun applyMask(mask: String, digits: CharSequence): String {
        val out = StringBuilder()
        var i = 0
        for (c in mask) {
            if (i >= digits.length) break
            if (c == '#') out.append(digits[i++]) else out.append(c)
        }
        while (i < digits.length) out.append(digits[i++])
        return out.toString()
    }
}

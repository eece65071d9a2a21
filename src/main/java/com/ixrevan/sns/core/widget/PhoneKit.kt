package com.ixrevan.sns.core.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.ixrevan.sns.internal.core.presentation.widget.autocompletePhone.util.isValidPhoneNumber

/**
 * Phone entry for one country: shows the country and dial code in front of the field and reports
 * each change of the number (digits only, without dial code) with whether it looks valid.
 */
class PhoneKit(
    private val layout: SNSFlaggedInputLayout,
    val countryCode: String,
    val dialCode: String,
    private val listener: Listener,
) {
    fun interface Listener {
        fun onPhoneChanged(number: String, valid: Boolean)
    }

    private val editText: EditText? = layout.editText

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = notifyChanged(s?.toString().orEmpty())
    }

    init {
        layout.country = "$countryCode +${dialCode.trimStart('+')}"
        editText?.addTextChangedListener(watcher)
    }

    /** The full number with dial code, e.g. "4915123" for DE and "15123". */
    fun fullNumber(number: String): String = dialCode.trimStart('+') + number.filter { it.isDigit() }

    fun setPhone(phone: String?) {
        val local = phone?.filter { it.isDigit() }?.removePrefix(dialCode.trimStart('+')).orEmpty()
        editText?.setText(local)
        notifyChanged(local)
    }

    private fun notifyChanged(text: String) {
        val digits = text.filter { it.isDigit() }
        listener.onPhoneChanged(fullNumber(digits), isValidPhoneNumber(digits))
    }
}

/*
 * An OTP entry field that hands multi-character input to callbacks as digit strings instead of
 * inserting it. Clipboard pastes, whether from the view's context menu or an IME paste action, go
 * through pasteFromClipboard to onDigitsPasted. Multi-character IME commits go to
 * onDigitsCommitted. Single-character typing stays on the normal EditText path.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.ClipboardManager
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

internal class PasteAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var onDigitsPasted: ((String) -> Unit)? = null

    // Fires when the IME commits several characters at once, e.g. an autofilled SMS OTP
    var onDigitsCommitted: ((String) -> Unit)? = null

    init {
        // Minimal but helpful defaults for OTP entry
        importantForAutofill = IMPORTANT_FOR_AUTOFILL_YES
        setAutofillHints("oneTimeCode", "smsOTP")
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Reads only the first clip item, coerced to text, and keeps its digits, so "12-34 56" gives
     * "123456". A clip without digits, or a missing callback, changes nothing.
     */
    fun pasteFromClipboard() {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = cm.primaryClip ?: return
        if (clip.itemCount == 0) return
        val raw = clip.getItemAt(0).coerceToText(context).toString()
        val digits = raw.filter(Char::isDigit)
        if (digits.isNotEmpty()) onDigitsPasted?.invoke(digits)
    }

    // Intercept IME-level insertions (clipboard panel, some OEM autofill)
    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val base = super.onCreateInputConnection(editorInfo)
        return object : InputConnectionWrapper(base, true) {
            override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
                // When SMS autofill fills OTP, it usually comes in as a single commitText of several digits
                if (text != null && text.length > 1) {
                    val digits = text.filter(Char::isDigit)
                    if (digits.isNotEmpty()) {
                        onDigitsCommitted?.invoke(digits.toString())
                        return true // we'll redistribute manually
                    }
                }
                return super.commitText(text, newCursorPosition)
            }

            override fun performContextMenuAction(id: Int): Boolean {
                // IME paste requests are rerouted to the same digit filter as the context menu.
                return if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
                    pasteFromClipboard()
                    true
                } else super.performContextMenuAction(id)
            }
        }
    }

    // Standard context menu paste (long-press -> Paste)
    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            android.R.id.paste, android.R.id.pasteAsPlainText -> {
                // Reports the paste as handled even when the clipboard is empty or has no digits,
                // so the default paste never runs.
                pasteFromClipboard(); true
            }

            else -> {
                super.onTextContextMenuItem(id)
            }
        }
    }
}

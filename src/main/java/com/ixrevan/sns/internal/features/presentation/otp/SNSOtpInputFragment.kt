/*
 * Builds a code-entry screen in code (a description, a numeric field, an OK button and a resend
 * button) and reports back through the fragment result helpers. A code is handed on in two ways:
 * automatically when the typed length reaches the code length from the OtpParams argument, or when
 * OK is pressed. Both paths go through submitCode, which drops blank input. Resend skips that
 * check and sends RESULT_RESEND at once. The view model is borrowed from the parent fragment, so
 * this fragment must be hosted inside a FragmentResultHelper parent.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.presentation.base.FragmentResults
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.screen.OtpParams

/**
 * Asks for a confirmation code. Sends RESULT_CODE with the code once it is complete (or
 * submitted), RESULT_RESEND when a new code is asked for. Arguments: arg_otp_params and, as the
 * caller's context, arg_strings_key, arg_client_tag and arg_doc.
 */
class SNSOtpInputFragment : FragmentResultHelper() {

    /**
     * The cast throws if there is no parent fragment or the parent is not a FragmentResultHelper;
     * no view model of its own is created here.
     */
    override val viewModel: BaseViewModel get() = (parentFragment as FragmentResultHelper).viewModel

    override val screen: Screen get() = Screen.ConfirmationContactScreen

    /**
     * Empty string when the argument is missing.
     */
    override val idDocSetType: String get() = arguments?.getString("arg_client_tag").orEmpty()

    /**
     * Read again from the arguments on each access. When arg_otp_params is absent this is null:
     * the description stays empty, the resend label falls back to Resend and auto-submit never
     * fires.
     */
    private val params: OtpParams? get() = arguments?.getParcelableCompat("arg_otp_params", OtpParams::class.java, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val p = params
        // Falls back to the identifier when the description is null.
        val description = TextView(context).apply { text = p?.description ?: p?.identifier }
        val code = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        val submit = Button(context).apply { text = "OK" }
        val resend = Button(context).apply { text = p?.resendInfo?.text ?: "Resend" }
        code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Without a known code length there is no auto-submit, and the user must press OK.
                // Example: with codeLength 6, typing the sixth digit submits; pasting seven digits
                // does not, because the length must match exactly.
                val length = p?.codeLength ?: return
                if (s != null && s.length == length) submitCode(s.toString())
            }
        })
        // The OK path submits whatever is typed, including a code shorter than codeLength.
        submit.setOnClickListener { submitCode(code.text.toString()) }
        // Goes through sendResult rather than setResult and carries no code.
        resend.setOnClickListener { sendResult(bundleOf(FragmentResults.KEY_RESULT to RESULT_RESEND)) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(description)
            addView(code)
            addView(submit)
            addView(resend)
        }
    }

    /**
     * Blank codes are ignored. Otherwise the bundle holds RESULT_CODE under KEY_RESULT and the
     * code under result_key_code.
     */
    private fun submitCode(code: String) {
        if (code.isNotBlank()) setResult(bundleOf(FragmentResults.KEY_RESULT to RESULT_CODE, "result_key_code" to code))
    }

    /**
     * Values placed under KEY_RESULT; the caller tells the two outcomes apart by them.
     */
    companion object {
        const val RESULT_CODE = 10
        const val RESULT_RESEND = 11
    }
}

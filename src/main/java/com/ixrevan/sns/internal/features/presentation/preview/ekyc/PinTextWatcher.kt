/*
 * Watches the PIN field and submits the code automatically once its length matches the expected
 * code length, clearing any shown error on every change.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import android.text.Editable
import android.text.TextWatcher

internal class PinTextWatcher(private val fragment: EKycFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = fragment.vm
        if (s != null) {
            // Nothing is submitted when the state is not an EKycState or its response has no code
            // length.
            val ekycState = viewModel.currentState() as? EKycState
            val expected = ekycState?.response?.codeInfo?.codeLength
            // Submit once the full code has been entered.
            if (ekycState != null && expected != null && s.length == expected) {
                // Example: with codeLength 6, typing the sixth digit submits; deleting a digit and
                // typing it again submits once more.
                viewModel.pinJob?.cancel()
                viewModel.launchSubmit(EKycSubmitAction(viewModel, ekycState.response, s))
            }
        }
        fragment.errorTextView?.text = null
        fragment.pinView?.setError(false)
    }
}

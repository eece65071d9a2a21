/*
 * Runs the eID card-reading screen with views built in code: a step line, a numeric password field
 * and one button whose meaning depends on the step. When there is no saved state, it makes an
 * AuthadaWrapper from the activity and starts the view model's session. From then on the view
 * model drives steps, progress and errors, and this fragment renders them from EidViewState. Error
 * events become a non-cancelable dialog whose button calls onErrorAction. A success event starts
 * the server confirmation with applicant_id from the arguments.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.AuthadaWrapper
import kotlinx.coroutines.launch

/**
 * The eID screen: reads the German ID card over NFC. Arguments: eid_mobile_token, eid_url,
 * eid_certificate_pem, ekyc_confirmation_id and applicant_id.
 */
class EidMainFragment : FragmentResultHelper() {

    /**
     * Built by EidViewModelFactory from the service locator and the fragment arguments.
     */
    override val viewModel: EidMainViewModel by viewModels { EidViewModelFactory(this, serviceLocator, arguments) }

    override val screen: Screen get() = Screen.IdentityScreen

    override val idDocSetType: String get() = "E_KYC"

    /**
     * A new wrapper is built in every onViewCreated, but it reaches the view model only when there
     * is no saved state.
     */
    private var wrapper: AuthadaWrapper? = null
    private var stepText: TextView? = null
    private var input: EditText? = null
    private var button: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val text = TextView(context).also { stepText = it }
        val edit = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }.also { input = it }
        val action = Button(context).also { button = it }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(text)
            addView(edit)
            addView(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val w = AuthadaWrapper(requireActivity()).also { wrapper = it }
        // After recreation the view model keeps its existing session, so start is not called
        // again.
        if (savedInstanceState == null) viewModel.start(w, requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { state -> (state as? EidMainViewModel.EidViewState)?.let { render(it) } }
        }
    }

    private fun render(state: EidMainViewModel.EidViewState) {
        val step = state.step
        // The step is shown through its string form, followed by the progress when it is above
        // zero. Example: progress 40 gives the step plus 40%, and progress 0 gives the step alone.
        stepText?.text = "$step ${if (state.progress > 0) "${state.progress}%" else ""}".trim()
        // Only the PIN and PUK steps show the input field and the OK label.
        val needsInput = step is RequestPin || step is RequestPuk
        input?.isVisible = needsInput
        button?.text = if (needsInput) "OK" else "Continue"
        button?.setOnClickListener {
            val value = input?.text?.toString().orEmpty()
            // The click uses the step captured at this render. RequestPuk unblocks with the typed
            // PUK, and RequestPin authenticates with no CAN. LegalInfo, PinChanged and PinUnlocked
            // move on to RequestPin(null). Any other step does nothing.
            when (step) {
                is RequestPuk -> viewModel.unblock(value)
                is RequestPin, is LegalInfo, is PinChanged, is PinUnlocked -> if (needsInput) viewModel.authenticate(value, null) else viewModel.sendAction(RequestPin(null))
                else -> Unit
            }
        }
    }

    /**
     * NFC disabled is turned back into an error event whose retry starts over, so it returns here
     * through the EidErrorEvent branch. Success runs the confirmation, and other events go to the
     * base handler.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is EidMainViewModel.EidErrorEvent -> viewLifecycleOwner.lifecycleScope.launch {
                // Strings are loaded before the dialog is built. A null titleRes gives no title,
                // the description falls back to the raw text and the button label falls back to
                // OK.
                val strings = getStrings()
                AlertDialog.Builder(requireContext())
                    .setTitle(event.titleRes?.let { strings.resolve(it) })
                    .setMessage(event.descriptionRes?.let { strings.resolve(it) } ?: event.text)
                    .setCancelable(false)
                    .setPositiveButton(event.actionRes?.let { strings.resolve(it) } ?: "OK") { _, _ -> viewModel.onErrorAction(event.actionId) }
                    .show()
            }
            is NFCDisabledEvent -> viewModel.showErrorDialog("NFC disabled", com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.SNSEidExceptionReason.NfcDisabled,
                null, "sns_eid_error_nfcDisabled", "sns_oops_action_retry", EidMainAction.StartOver)
            is EidSuccessEvent -> viewModel.confirm(arguments?.getString("applicant_id").orEmpty(), event.message)
            else -> super.handleEvent(event)
        }
    }

    /**
     * Clears the view references; the wrapper reference is left as it is.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stepText = null
        input = null
        button = null
    }
}

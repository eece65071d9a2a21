/*
 * Shows an email or phone contact verification as one child fragment inside a container built in
 * code. The view model's screen stack decides which child appears, and each emission shows the top
 * screen. One-off host events either open the code entry child or finish the host with a result.
 * The code child's answer comes back through a child fragment result listener and goes to the view
 * model as a verify or resend call. The email child reaches the view model through its parent
 * fragment.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.presentation.base.FragmentResults
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.presentation.screen.OtpParams
import com.ixrevan.sns.internal.core.presentation.screen.navigation.EmailInput
import com.ixrevan.sns.internal.core.presentation.screen.navigation.PhoneInput
import com.ixrevan.sns.internal.core.presentation.screen.navigation.VerificationStatus
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.presentation.otp.SNSOtpInputFragment
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneNumberFragment
import com.ixrevan.sns.internal.features.presentation.verification2.status.VerificationResultFragment
import kotlinx.coroutines.launch

/**
 * Hosts a contact verification: shows the top of its view model's screen stack (phone or email
 * input, code entry, result) as a child screen.
 */
class VerificationHostFragment : FragmentResultHelper() {

    /**
     * Any argument other than the EMAIL name selects PHONE, and so do missing arguments.
     */
    private val type: ValidationIdentifierType
        get() = if (arguments?.getString(ARG_TYPE) == ValidationIdentifierType.EMAIL.name) ValidationIdentifierType.EMAIL
        else ValidationIdentifierType.PHONE

    override val viewModel: VerificationHostViewModel by viewModels {
        // When arguments are missing, first attempt defaults to true and single document defaults
        // to false. newInstance only sets the type, so fragments made by it always get these
        // defaults.
        HostViewModelFactory(this, type, arguments?.getBoolean(ARG_FIRST_ATTEMPT, true) ?: true, arguments?.getBoolean(ARG_SINGLE, false) ?: false)
    }

    override val screen: Screen get() = Screen.ConfirmationContactScreen

    /**
     * Follows the view model's document type, which is "EMAIL_VERIFICATION" or
     * "PHONE_VERIFICATION".
     */
    override val idDocSetType: String get() = viewModel.documentType

    /**
     * The whole view is a single FrameLayout with a fixed id. showChild replaces children into
     * that id, so the two must stay the same.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = CONTAINER_ID }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so the listener is present
        // whenever the code child posts a result, including after recreation. KEY_RESULT tells a
        // code from a resend, and other values are ignored. A missing code string is sent on as an
        // empty string.
        childFragmentManager.setFragmentResultListener(OTP_REQUEST, this) { _, result ->
            when (result.getInt(FragmentResults.KEY_RESULT)) {
                SNSOtpInputFragment.RESULT_CODE -> viewModel.verifyCode(result.getString("result_key_code").orEmpty())
                SNSOtpInputFragment.RESULT_RESEND -> viewModel.resendCode()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the view reaches STARTED, and the current stack is
                // shown again. An empty stack shows nothing.
                launch { viewModel.screenStack.screensFlow.collect { screens -> screens.lastOrNull()?.let { show(it) } } }
                launch {
                    // Events come from a channel, so each one is handled once even when collection
                    // restarts. Events posted while stopped wait in the unlimited buffer.
                    viewModel.events.flow.collect { event ->
                        when (event) {
                            HostEvent.Close -> setResult()
                            is HostEvent.RequestCode -> showChild(SNSOtpInputFragment().apply {
                                // The code length from the server may be null. The code child is
                                // tagged "otp" and answers under OTP_REQUEST.
                                arguments = bundleOf("arg_otp_params" to OtpParams(event.identifier, null, null, event.codeLength))
                            }.forResult(OTP_REQUEST), "otp")
                        }
                    }
                }
            }
        }
    }

    private fun show(top: Any) {
        // The tag is the screen's string form, so two screens with the same string form count as
        // the same. If a child with that tag already exists, nothing is replaced, and the child's
        // state is kept when the stack is emitted again.
        val tag = top.toString()
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        // Screens of any other type are ignored and the current child stays.
        when (top) {
            is PhoneInput -> showChild(PhoneNumberFragment(), tag)
            is EmailInput -> showChild(EmailInputFragment(), tag)
            is VerificationStatus -> showChild(VerificationResultFragment().apply { arguments = bundleOf("result_screen" to top) }, tag)
        }
    }

    private fun showChild(fragment: Fragment, tag: String) {
        // replace removes the previous child. commitAllowingStateLoss lets the transaction run
        // even after the state is saved, but then the change may not be restored.
        childFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment, tag).commitAllowingStateLoss()
    }

    /** The email input of an email verification. */
    class EmailInputFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            // The email address variation is combined with the text class so the keyboard offers
            // email input.
            val email = EditText(context).apply { inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT }
            val button = Button(context).apply { text = "OK" }
            // The input is trimmed before it is sent. If this fragment is not a child of
            // VerificationHostFragment, the click does nothing.
            button.setOnClickListener { (parentFragment as? VerificationHostFragment)?.viewModel?.submitEmail(email.text.toString().trim()) }
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(email)
                addView(button)
            }
        }
    }

    companion object {
        private const val CONTAINER_ID = 0x5e5a0001
        private const val OTP_REQUEST = "host_otp"
        const val ARG_TYPE = "verification_type"
        const val ARG_FIRST_ATTEMPT = "verification_first_attempt"
        const val ARG_SINGLE = "verification_single_document"

        /**
         * Only the type argument is set here.
         */
        fun newInstance(type: ValidationIdentifierType): VerificationHostFragment =
            VerificationHostFragment().apply { arguments = bundleOf(ARG_TYPE to type.name) }
    }
}

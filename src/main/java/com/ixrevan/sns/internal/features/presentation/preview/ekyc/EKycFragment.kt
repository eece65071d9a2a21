/*
 * Shows the e-KYC check with views built in code (a title, a PinView for the code, an error line
 * and one button) and draws each EKycScreenState the view model emits. The view model is made by a
 * saved-state factory from the service locator's repositories, with the fragment arguments as
 * defaults. States are collected on the view lifecycle scope, so rendering stops when the view
 * goes. View references are cleared in onDestroyView, and every render step uses safe calls. Typed
 * code goes to PinTextWatcher, which receives this fragment, and instruction events put their
 * message into the error line.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.internal.core.analytics.Screen
import kotlinx.coroutines.launch

/** The e-KYC screen: the check's state, the code entry and the result. */
class EKycFragment : FragmentResultHelper() {

    /** The code entry; shows whether the last code was wrong. */
    class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
        /**
         * True marks the field with the platform error indicator and false clears it; the message
         * is a fixed mark, not a text from the strings.
         */
        fun setError(error: Boolean) {
            setError(if (error) "!" else null)
        }
    }

    /**
     * Built lazily on first access; the arguments become the SavedStateHandle defaults of
     * EkycViewModel.
     */
    val vm: EkycViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            /**
             * The factory only ever builds EkycViewModel, so the cast matches the class that
             * viewModels requests.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                EkycViewModel(handle, serviceLocator.applicantRepository.value, serviceLocator.commonRepository.value,
                    serviceLocator.dynamicRepository.value) as T
        }
    }

    /**
     * Hands the same vm instance to the base class.
     */
    override val viewModel get() = vm

    override val screen: Screen get() = Screen.IdentityScreen

    /**
     * Fixed document set type for this screen, the same value as the view model's documentType.
     */
    override val idDocSetType: String get() = "E_KYC"

    /**
     * The public getters let other code such as PinTextWatcher reach these views; only this
     * fragment sets them, and they are null outside the view's lifetime.
     */
    var errorTextView: TextView? = null
        private set
    var pinView: PinView? = null
        private set
    private var titleView: TextView? = null
    private var button: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).also { titleView = it })
            // The watcher is attached while the view is built, so it sees every edit from the
            // start.
            addView(PinView(context).also { pin -> pinView = pin; pin.addTextChangedListener(PinTextWatcher(this@EKycFragment)) })
            addView(TextView(context).also { errorTextView = it })
            addView(Button(context).also { button = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Emitted values that are not an EKycScreenState are ignored.
            vm.viewState.collect { state -> (state as? EKycScreenState)?.let { render(it) } }
        }
    }

    private fun render(state: EKycScreenState) {
        // EKycConfirmationState is a subclass of EKycState, so its branch must stay above the
        // EKycState branch. EKycIdleState falls into the EKycState branch and clears the button
        // text, because its resendText is null. Each state touches only some of the views; the
        // rest keep what an earlier state put there.
        when (state) {
            is EKycConfirmationState -> {
                // Shows where the code was sent, or nothing when the response or its code info is
                // missing.
                titleView?.text = state.response?.codeInfo?.destination
                errorTextView?.text = state.message
                button?.text = state.label
            }
            is EKycState -> button?.text = state.resendText
            is EKycResultState -> {
                titleView?.text = state.title
                button?.text = state.label
                // Only the result state wires the button; in other states it keeps any listener
                // set earlier.
                button?.setOnClickListener { setResult() }
            }
            is EKycConfirmationErrorState -> {
                errorTextView?.text = state.ex.message
                // The field stays marked until setError(false) is called on it.
                pinView?.setError(true)
            }
            is EKycBrowserState -> titleView?.text = state.title
        }
    }

    /**
     * Instruction events only show their message in the error line; every other event goes to the
     * base handler.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is EkycInstructionsEvent -> errorTextView?.text = event.message
            else -> super.handleEvent(event)
        }
    }

    /**
     * Drops the view references so the fragment keeps no destroyed views between onDestroyView and
     * the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        errorTextView = null
        pinView = null
        titleView = null
        button = null
    }
}

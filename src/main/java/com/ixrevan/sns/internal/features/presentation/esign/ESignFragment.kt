/*
 * Runs the e-sign screen by rendering each ESignState from ESignViewModel. Document, sign and
 * result states share one FormFragment in the content container, while the OTP state pushes an
 * SNSOtpInputFragment onto the parent fragment manager. OTP results come back under the
 * "esign_otp" key registered in onCreate and are forwarded to checkCode or resendCode. A bottom
 * sheet appears only for SignForm states carrying bottom-sheet data; its button and its hide
 * callback both cancel the view model's bottomSheetJob and apply withBottomSheetDismissed. Finish
 * events in sign, document or OTP states are handed to the view model instead of closing the
 * screen.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.core.presentation.base.BaseFragment2
import com.ixrevan.sns.core.presentation.base.FragmentResults
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.core.widget.SNSProgressBarView
import com.ixrevan.sns.core.widget.SNSWarningView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.FinishEvent
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.common.SdkConfig
import com.ixrevan.sns.internal.core.common.ViewIdProperty
import com.ixrevan.sns.internal.core.common.bindTextOrHide
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.showFragment
import com.ixrevan.sns.internal.core.presentation.form.FormScreen
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.screen.OtpParams
import com.ixrevan.sns.internal.core.presentation.screen.OtpResendInfo
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.otp.SNSOtpInputFragment
import com.ixrevan.sns.internal.log.AppLogs
import kotlinx.coroutines.launch

internal class ESignFragment : BaseFragment2<ESignState, ESignViewModel>(), FormScreen {

    companion object

    /**
     * Nullable view lookups by id, so every use below goes through safe calls and does nothing
     * when the view is absent.
     */
    private val bottomSheetDelegate = ViewIdProperty<SNSCommonBottomSheetView?>(R.id.sns_esign_bottom_sheet)
    private val buttonDelegate = ViewIdProperty<Button?>(R.id.sns_button)
    private val contentDelegate = ViewIdProperty<ViewGroup?>(R.id.sns_content)

    /**
     * The factory receives this fragment, the service locator and the fragment arguments.
     */
    override val viewModel: ESignViewModel by viewModels {
        ESignViewModelFactory(this, serviceLocator, arguments)
    }

    private val bottomSheet by bottomSheetDelegate
    private val button by buttonDelegate
    private val content by contentDelegate

    /**
     * Caches the inflated bottom-sheet layout so repeated renders reuse it; hideBottomSheet resets
     * it so the next show inflates afresh.
     */
    private var bottomSheetContent: ViewGroup? = null
    /**
     * Last screenInfo seen by renderState, compared with equals to detect screen changes for
     * analytics; it starts null, so the first change logs nothing.
     */
    private var lastScreenInfo: ESignScreenChange? = null

    override fun getFormViewModel(): FormViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the parent manager with this fragment as lifecycle owner; the key must
        // match the forResult("esign_otp") call in renderState, or OTP results are never
        // delivered.
        parentFragmentManager.setFragmentResultListener("esign_otp", this) { _, result ->
            handleOtpInputResult(result)
        }
    }

    /**
     * Returns false when the view model takes over the back step and true after finishScreen.
     * Interception needs the event to equal FinishReason, the view model not to be finishing with
     * a result, and eSignData to be non-null; for example, back in SignForm launches cancelSigning
     * and the screen stays open.
     */
    override fun onFinishCalled(event: FinishEvent): Boolean {
        AppLogs.holder.logger.d("SNSESignFragment", "onFinishCalled: $event", null)
        if (event == FinishReason) {
            val vm = viewModel
            AppLogs.holder.logger.d("SNSESignViewModel", "onBackPress", null)
            if (!vm.isFinishingWithResult()) {
                val data = vm.eSignData
                if (data != null) {
                    val state = vm.currentState().screenState
                    if (state is SignForm) {
                        vm.viewModelScope.launch { vm.cancelSigning(data) }
                        return false
                    }
                    if (state is DocumentForm) {
                        vm.viewModelScope.launch { vm.closeDocument() }
                        return false
                    }
                    if (state is OtpInput) {
                        vm.viewModelScope.launch { vm.closeOtpInput() }
                        return false
                    }
                }
            }
        }
        // Reached for any other event or state, including Loading and ResultForm.
        finishScreen()
        return true
    }

    override fun handleEvent(event: BaseEvent) {
        AppLogs.holder.logger.d("SNSESignFragment", "handleEvent: $event", null)
        when (event) {
            is ESignDocumentList -> {
                // Opens the document preview with the event's destination and passes its docName
                // as analytics payload; the bottom sheet is then hidden so it does not cover the
                // preview.
                appListener?.showFragment(
                    event.destination,
                    0,
                    viewModel.idDocSetType,
                    Screen.ESignDocumentPreviewScreen,
                    mapOf("docName" to event.docName)
                )
                hideBottomSheet()
            }
            else -> super.handleEvent(event)
        }
    }

    override fun handleState(state: ESignState, savedInstanceState: Bundle?) {
        renderState(state)
    }

    private fun handleOtpInputResult(result: Bundle) {
        AppLogs.holder.logger.d("SNSESignFragment", "handleOtpInputResult: $result", null)
        // Result codes sent back by the OTP input screen: code entered or resend requested
        when (result.getInt(FragmentResults.KEY_RESULT)) {
            SNSOtpInputFragment.RESULT_CODE -> {
                val vm = viewModel
                val code = result.getString("result_key_code") ?: ""
                AppLogs.holder.logger.d("SNSESignViewModel", "onCheckCode", null)
                // Loading is set synchronously before the coroutine starts, so the next render
                // already shows the loading state while the code is checked.
                vm.updateState { state -> state.copy(isLoading = true) }
                vm.viewModelScope.launch { vm.checkCode(code) }
            }
            SNSOtpInputFragment.RESULT_RESEND -> {
                val vm = viewModel
                AppLogs.holder.logger.d("SNSESignViewModel", "onResendCode", null)
                vm.updateState { state -> state.copy(isLoading = true) }
                vm.viewModelScope.launch { vm.resendCode() }
            }
        }
    }

    override fun getLayoutId(): Int? = R.layout.sns_fragment_esign

    private fun renderState(viewState: ESignState) {
        // The OTP screen lives in the parent manager under the id of sns_child_content; if the
        // view or container is missing, the lookup uses id 0.
        val otpFragment =
            parentFragmentManager.findFragmentById(view?.findViewById<ViewGroup?>(R.id.sns_child_content)?.id ?: 0) as? SNSOtpInputFragment
        // The state is logged only when the OTP screen is not already present for an OtpInput
        // state.
        if (otpFragment == null || viewState.screenState !is OtpInput) {
            AppLogs.holder.logger.d("SNSESignFragment", "$viewState", null)
        }

        val vanishVerification = (viewState.screenState is Loading) || viewState.isLoading

        // Assumes appListener is an SNSAppActivity; any other listener type makes this cast throw.
        appListener?.let { (it as SNSAppActivity).toolbarController.vanishVerification(vanishVerification) }

        if (viewState.screenInfo != lastScreenInfo) {
            logScreenChange(viewState)
            lastScreenInfo = viewState.screenInfo
        }

        val state = viewState.screenState

        // Clears the sheet for states without one; a SignForm with a sheet is shown again below.
        if (!state.hasBottomSheet) {
            hideBottomSheet()
        }

        when (state) {
            is DocumentForm,
            is SignForm,
            is ResultForm -> {
                // Removes whatever occupies the parent's child-content container, such as the OTP
                // screen, so the form underneath is visible; commitAllowingStateLoss keeps a
                // render after state saving from throwing.
                val fragment = parentFragmentManager.findFragmentById(view?.findViewById<ViewGroup?>(R.id.sns_child_content)?.id ?: 0)
                if (fragment != null) {
                    val transaction = parentFragmentManager.beginTransaction()
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
                val formFragment =
                    childFragmentManager.findFragmentById(content?.id ?: 0) as? FormFragment
                // The FormFragment is created only once and then persists across switches between
                // DocumentForm, SignForm and ResultForm.
                if (formFragment == null) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.replace(
                        content?.id ?: 0,
                        FormFragment.newInstance("SNSESignFragment", viewModel.idDocSetType),
                        null
                    )
                    transaction.commitAllowingStateLoss()
                }
                if (state is SignForm) {
                    showBottomSheet(state)
                }
            }
            is OtpInput -> {
                val fragment =
                    parentFragmentManager.findFragmentById(view?.findViewById<ViewGroup?>(R.id.sns_child_content)?.id ?: 0)
                // The OTP screen is pushed only when it is not already present and visible, and
                // only if dismissArgs holds a Document under "ARG_DOCUMENT"; otherwise nothing
                // happens for this state.
                if (fragment !is SNSOtpInputFragment || !fragment.isVisible) {
                    val doc = viewModel.dismissArgs?.let {
                        it.getParcelableCompat("ARG_DOCUMENT", Document::class.java, null)
                    }
                    if (doc != null) {
                        parentFragmentManager.findFragmentById(view?.findViewById<ViewGroup?>(R.id.sns_child_content)?.id ?: 0)
                            ?.let { currentTopFragment ->
                                val transaction = parentFragmentManager.beginTransaction()
                                transaction.remove(currentTopFragment)
                                transaction.commitAllowingStateLoss()
                            }
                        // Resend info is built only when the state carries resend parameters;
                        // otherwise the OTP screen receives null.
                        val resendInfo = state.resendParams?.let { OtpResendInfo(it.text, it.details) }
                        val otpParams = OtpParams(state.identifier, resendInfo, state.description, null)
                        val otpInputFragment = SNSOtpInputFragment()
                        val bundle = Bundle()
                        bundle.putString("arg_strings_key", "esign")
                        bundle.putString("arg_client_tag", "ESIGN")
                        bundle.putParcelable("arg_doc", doc)
                        bundle.putParcelable("arg_otp_params", otpParams)
                        otpInputFragment.arguments = bundle
                        // Tags the fragment so its results are published under the key this
                        // fragment listens to in onCreate.
                        val resultFragment = otpInputFragment.forResult("esign_otp")
                        val transaction = parentFragmentManager.beginTransaction()
                        transaction.replace(
                            view?.findViewById<ViewGroup?>(R.id.sns_child_content)?.id ?: 0,
                            resultFragment,
                            "SNSOtpInputFragment"
                        )
                        // Goes on the back stack so back pops the OTP screen; plain commit throws
                        // if called after state is saved.
                        transaction.addToBackStack("SNSOtpInputFragment")
                        transaction.commit()
                    }
                }
            }
            else -> Unit
        }

        button?.let {
            // A null buttonText hides the button.
            it.bindTextOrHide(viewState.buttonText)
        }

        // The listener is cleared on every render and reattached only when there is button text,
        // so each render leaves at most one click handler.
        button?.setOnClickListener(null)
        button?.isEnabled = viewState.isButtonEnabled

        if (viewState.buttonText != null) {
            button?.setOnClickListener(View.OnClickListener {
                onContinueClicked(it)
            })
        }
    }

    /**
     * Hides the keyboard and logs the click against the current screen before delegating to the
     * view model.
     */
    private fun onContinueClicked(view: View) {
        view.hideKeyboard()
        analyticsDelegate.logClick(
            viewModel.screen(),
            viewModel.idDocSetType,
            Control.ContinueButton,
            emptyMap()
        )
        viewModel.onContinueClick()
    }

    /**
     * A SignForm without bottom-sheet data hides any sheet already showing.
     */
    private fun showBottomSheet(state: SignForm) {
        val bottomSheetData = state.bottomSheet ?: run {
            hideBottomSheet()
            return
        }

        bottomSheet?.isVisible = true

        if (bottomSheetContent == null) {
            bottomSheetContent = bottomSheet?.inflate(R.layout.sns_esign_bottom_sheet) as ViewGroup?
        }

        // Reassigned on each show, because hideBottomSheet clears it.
        bottomSheet?.stateCallback = { onBottomSheetVisibilityChanged(it) }
        val loadingButton = bottomSheetContent?.findViewById<Button>(R.id.sns_button)
        val title = bottomSheetContent?.findViewById<TextView>(R.id.sns_title)
        val progressBar = bottomSheetContent?.findViewById<SNSProgressBarView>(R.id.sns_esign_bottom_progress_bar)
        val warningContainer = bottomSheetContent?.findViewById<SNSWarningView>(R.id.sns_warning)

        title?.bindTextOrHide(bottomSheetData.title)
        progressBar?.isVisible = bottomSheetData.showProgress
        // The warning row is visible only for a non-null, non-empty warning.
        warningContainer?.isVisible = bottomSheetData.warning?.isNotEmpty() == true
        warningContainer?.subtitle = bottomSheetData.warning
        // The warning icon is resolved through the configured icon handler on every show.
        warningContainer?.iconStart = SdkConfig.iconHandler.onResolveIcon(requireContext(),
            SNSIconHandler.SNSCommonIcons.WARNING.imageName)
        loadingButton?.bindTextOrHide(bottomSheetData.buttonText)

        loadingButton?.setOnClickListener(View.OnClickListener { onBottomSheetDismissClicked(it) })
        bottomSheet?.show()
    }

    /**
     * Stops any pending bottom-sheet work and marks the sheet dismissed in state; the next render
     * then hides or updates the sheet.
     */
    private fun onBottomSheetDismissClicked(v: View) {
        val vm = viewModel
        AppLogs.holder.logger.d("SNSESignViewModel", "onBottomSheetDismissClick", null)
        vm.bottomSheetJob?.cancel()
        vm.bottomSheetJob = null
        vm.updateState { state -> vm.withBottomSheetDismissed(state) }
    }

    /**
     * A hide reported by the sheet gets the same dismissal as the button, and the sheet view is
     * additionally collapsed.
     */
    private fun onBottomSheetVisibilityChanged(visible: Boolean) {
        if (visible) {
            AppLogs.holder.logger.d("SNSESignViewModel", "onBottomSheetShown", null)
        } else {
            val vm = viewModel
            AppLogs.holder.logger.d("SNSESignViewModel", "onBottomSheetDismissed", null)
            vm.bottomSheetJob?.cancel()
            vm.bottomSheetJob = null
            vm.updateState { state -> vm.withBottomSheetDismissed(state) }
            bottomSheet?.isGone = true
        }
    }

    private fun hideBottomSheet() {
        AppLogs.holder.logger.d("SNSESignFragment", "hideBottomSheet", null)
        // The callback is removed before hide(), so this hide does not reach
        // onBottomSheetVisibilityChanged and does not dismiss the sheet again through the view
        // model.
        bottomSheet?.stateCallback = null
        bottomSheet?.hide()
        bottomSheet?.isGone = true
        // Dropping the cached layout makes the next showBottomSheet inflate the sheet content
        // again.
        bottomSheetContent = null
    }

    /**
     * Needs both the new and the previous screen info. It logs the previous one as closed and
     * records an analytics open for the new one, and renderState updates lastScreenInfo only
     * afterwards.
     */
    private fun logScreenChange(viewState: ESignState) {
        val newInfo = viewState.screenInfo ?: return
        val oldInfo = lastScreenInfo ?: return
        AppLogs.i("SNSESignFragment", "Screen closed ${oldInfo.screen} ${oldInfo.payload}")
        AppLogs.holder.logger.d("SNSESignFragment", "Screen changed ${newInfo.screen} ${newInfo.payload}", null)
        analyticsDelegate.logScreenOpen(newInfo.screen, viewModel.idDocSetType, newInfo.payload)
    }

    /**
     * Screen and idDocSetType come straight from the view model, and the open and close payloads
     * are always empty.
     */
    override val screen: Screen get() = viewModel.screen()
    override fun getOpenPayload(): Map<String, Any> = emptyMap()
    override fun getClosePayload(): Map<String, Any> = emptyMap()
    override val idDocSetType: String get() = viewModel.idDocSetType
}

/*
 * Shows the video-ident phone entry screen. EnterPhoneViewModel, created through
 * EnterPhoneViewModelFactory, produces ViewState objects, and handleSuccessState writes them into
 * the binding that provideViewBinding builds. Tapping the primary button disables it, calls
 * onSubmit and hides the keyboard. A SetResult event from the view model leads to setResult(), and
 * every other event goes to the base class.
 */
package com.ixrevan.sns.internal.features.presentation.videoident.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseBindingFragment
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.SNSTextInputEditText
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.SnsFragmentVideoIdentEnterPhoneBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.onViewClick
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneNumberScreen

internal class EnterPhoneFragment :
    BaseBindingFragment<SnsFragmentVideoIdentEnterPhoneBinding, EnterPhoneViewModel.ViewState, EnterPhoneViewModel>() {

    internal companion object {
        fun newInstance() = EnterPhoneFragment()
    }

    /**
     * Created lazily on first access by the viewModels delegate, using a factory that receives
     * this fragment.
     */
    override val viewModel: EnterPhoneViewModel by viewModels { EnterPhoneViewModelFactory(this) }

    /**
     * The controller and the submit action are passed as lambdas, so viewModel is only read when
     * they are called, not while this field is set up.
     */
    private val phoneNumberHandler = PhoneNumberScreen(
        this,
        { viewModel.phoneNumberController },
        { viewModel.onSubmit() }
    )

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SnsFragmentVideoIdentEnterPhoneBinding {
        // attachToRoot is false: the view is returned inside the binding and the base fragment
        // places it.
        val view = inflater.inflate(R.layout.sns_fragment_video_ident_enter_phone, container, false)
        // Every required child must be present; the first missing one is reported by its id
        var id = R.id.sns_guideline_end
        // The guidelines, the sns_phone layout and the toolbar are checked for presence only and
        // are not kept in the binding.
        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
            id = R.id.sns_guideline_start
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = R.id.sns_phone
                if (ViewBindings.findChildViewById<SNSFlaggedInputLayout>(view, id) != null) {
                    id = R.id.sns_phone_id
                    val snsPhoneId = ViewBindings.findChildViewById<SNSTextInputEditText>(view, id)
                    if (snsPhoneId != null) {
                        id = R.id.sns_primary_button
                        val snsPrimaryButton = ViewBindings.findChildViewById<SNSPrimaryButton>(view, id)
                        if (snsPrimaryButton != null) {
                            id = R.id.sns_subtitle
                            val snsSubtitle = ViewBindings.findChildViewById<SNSSubtitle2TextView>(view, id)
                            if (snsSubtitle != null) {
                                id = R.id.sns_title
                                val snsTitle = ViewBindings.findChildViewById<SNSH1TextView>(view, id)
                                if (snsTitle != null) {
                                    id = R.id.sns_toolbar
                                    if (ViewBindings.findChildViewById<SNSToolbarView>(view, id) != null) {
                                        // The root is cast to SNSBackgroundConstraintLayout, so
                                        // the layout's top-level view must be of that type.
                                        return SnsFragmentVideoIdentEnterPhoneBinding(
                                            view as SNSBackgroundConstraintLayout,
                                            snsPhoneId,
                                            snsPrimaryButton,
                                            snsSubtitle,
                                            snsTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, for example ending in
        // id/sns_title, which makes the failing view easy to find.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs for each new state. The button's enabled flag is taken from the state every time, so it
     * defaults to false when primaryButton is null.
     */
    override fun handleSuccessState(state: EnterPhoneViewModel.ViewState, savedInstanceState: Bundle?) {
        getViewBinding()?.run {
            snsTitle.text = state.title
            snsSubtitle.text = state.subtitle
            snsPrimaryButton.text = state.primaryButton?.text
            snsPrimaryButton.isEnabled = state.primaryButton?.enabled ?: false
            // The click handler is registered again on every state update.
            onViewClick({
                onSubmitInternal()
            }, snsPrimaryButton)
        }
    }

    /**
     * Submits the current phone number from the button.
     */
    private fun onSubmitInternal() {
        // The button is disabled before onSubmit so further taps do nothing until a later state
        // re-enables it in handleSuccessState.
        getViewBinding()?.snsPrimaryButton?.isEnabled = false
        viewModel.onSubmit()
        getViewBinding()?.snsPhoneId?.hideKeyboard()
    }

    /**
     * The base fragment reads this and the screen value below, and they identify this screen as
     * VIDEO_IDENT and ConfirmationContactScreen.
     */
    override val idDocSetType: String
        get() = "VIDEO_IDENT"

    override val screen: Screen
        get() = Screen.ConfirmationContactScreen

    /**
     * SetResult is handled here; any other event keeps the base class's handling.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is EnterPhoneViewModel.SetResult -> setResult()

            else -> super.handleEvent(event)
        }
    }
}

/*
 * Shows the applicant's review outcome as an icon, a title and a text, with an OK button that
 * closes the SDK. The nested StatusViewModel produces a flow that fetches the applicant status,
 * maps it to a StatusState and emits it. While the review is not completed, it waits the
 * configured period and fetches again. The fragment builds its views in code and keeps references
 * to them only while the view exists. On each emitted state it fills the views and passes the raw
 * review to SNSAppActivity.reportReview, so the host's SDK state follows the polling.
 */
package com.ixrevan.sns.internal.features.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.JsonConfig
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteStatus
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.ApplicantPollingConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The applicant's review status after everything is submitted: pending while the review runs
 * (polled at the polling config's period), then the answer. Each status is reported to the host
 * app through the activity.
 */
class SNSStatusFragment : FragmentResultHelper() {

    /** The status shown: its title, text, icon and step state. */
    class StatusState(val title: CharSequence?, val text: CharSequence?, val icon: String, val step: SNSStepState, val status: RemoteStatus?) :
        BaseViewState()

    /** Loads and polls the applicant's review. */
    class StatusViewModel(
        commonRepository: CommonRepository,
        dynamicRepository: DynamicRepository,
        private val polling: ApplicantPollingConfig,
    ) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS)) {

        override val documentType: String get() = "APPLICANT"

        /**
         * The loop runs only while the flow is collected, so polling stops when collection is
         * cancelled. A failed fetch becomes a null review and is shown as pending rather than
         * ending the flow.
         */
        override fun buildViewStateFlow(state: ScreenViewState): Flow<*> = flow {
            while (true) {
                val review = runCatching { commonRepository.getApplicantStatus().review }.getOrNull()
                emit(toState(review, state))
                // Only a completed review ends the loop, and only after its final state has been
                // emitted.
                if (review?.reviewStatus == "completed") break
                // The period is clamped to 1–3600 seconds before being turned into milliseconds: 0
                // waits 1000 ms, 30 waits 30000 ms and 7200 waits 3600000 ms.
                delay(polling.periodSec.coerceIn(1, 3600) * 1000L)
            }
        }

        /**
         * Any review that is not "completed", including a null one, is pending. A completed review
         * is approved only with the answer "GREEN" and rejected otherwise. Titles fall back to
         * English words when a string is missing, while the text stays null.
         */
        private fun toState(review: RemoteStatus?, state: ScreenViewState): StatusState {
            val s = state.strings
            return when {
                review?.reviewStatus != "completed" -> StatusState(s?.resolve("sns_status_PENDING_title") ?: "Pending",
                    s?.resolve("sns_status_PENDING_text"), SNSIconHandler.SNSResultIcons.PENDING.imageName, SNSStepState.PENDING, review)
                // This branch is reached only when the first condition is false, which requires a
                // non-null review, so review is smart-cast here.
                review.reviewAnswer == "GREEN" -> StatusState(s?.resolve("sns_status_APPROVED_title") ?: "Approved",
                    s?.resolve("sns_status_APPROVED_text"), SNSIconHandler.SNSResultIcons.SUCCESS.imageName, SNSStepState.APPROVED, review)
                else -> StatusState(s?.resolve("sns_status_REJECTED_title") ?: "Rejected",
                    s?.resolve("sns_status_REJECTED_text"), SNSIconHandler.SNSResultIcons.FAILURE.imageName, SNSStepState.REJECTED, review)
            }
        }
    }

    /**
     * Ignores modelClass and always builds StatusViewModel. The polling config is loaded once,
     * when the view model is created.
     */
    override val viewModel: StatusViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                StatusViewModel(serviceLocator.commonRepository.value, serviceLocator.dynamicRepository.value,
                    ApplicantPollingConfig.FACTORY.loadPollingConfig()) as T
        }
    }

    override val screen: Screen get() = Screen.StatusScreen

    override val idDocSetType: String get() = "APPLICANT"

    /**
     * These references are set in onCreateView and cleared in onDestroyView.
     */
    private var icon: SNSImageView? = null
    private var title: SNSH1TextView? = null
    private var text: SNSSubtitle2TextView? = null

    /**
     * The button closes the SDK only when the fragment is hosted by SNSAppActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(SNSImageView(context).also { icon = it })
            addView(SNSH1TextView(context).also { title = it })
            addView(SNSSubtitle2TextView(context).also { text = it })
            addView(SNSPrimaryButton(context).apply {
                this.text = "OK"
                setOnClickListener { (activity as? SNSAppActivity)?.closeSdk() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection follows the view's lifecycle, and states of any other type are skipped. Each
        // status, pending ones included, is also reported to the host through the activity.
        viewModel.viewState.collectWithLifecycle(viewLifecycleOwner) { state ->
            val status = state as? StatusState ?: return@collectWithLifecycle
            icon?.setImageDrawable(JsonConfig.iconHandler.onResolveIcon(requireContext(), status.icon))
            icon?.setSnsStepState(status.step)
            title?.text = status.title
            text?.text = status.text
            (activity as? SNSAppActivity)?.reportReview(status.status)
        }
    }

    /**
     * Drops the view references so the destroyed views are not held while the fragment lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        icon = null
        title = null
        text = null
    }
}

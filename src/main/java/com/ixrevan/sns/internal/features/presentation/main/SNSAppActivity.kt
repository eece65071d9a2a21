/*
 * Hosts the whole verification flow in one activity. onCreate applies the session's day/night
 * mode, builds a toolbar-over-container layout with a centred spinner, and launches start. start
 * initialises the session, loads feature flags and strings, reports the review and shows the first
 * navigation step. Each step screen is registered for the STEP_RESULT fragment result; when one is
 * posted, moveNext asks the server for the following step and show swaps it into the container
 * under TAG_STEP. Extra screens are stacked on top through navigateTo and removed by back or
 * closeScreen. Failures are logged, reported to SdkState as Failed and shown as a toast.
 */
package com.ixrevan.sns.internal.features.presentation.main

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.model.DayNightMode
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSInitConfig
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.internal.core.common.AppListener
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.common.SdkState
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.exception.ExceptionHandlerInstaller
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.IdDocSetConfig
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteStatus
import com.ixrevan.sns.internal.features.domain.navigation.model.ESign
import com.ixrevan.sns.internal.features.domain.navigation.model.Ekyc
import com.ixrevan.sns.internal.features.domain.navigation.model.EmailVerification
import com.ixrevan.sns.internal.features.domain.navigation.model.Identity
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationStep
import com.ixrevan.sns.internal.features.domain.navigation.model.PhoneVerification
import com.ixrevan.sns.internal.features.domain.navigation.model.ProofOfResidence
import com.ixrevan.sns.internal.features.domain.navigation.model.Questionnaire
import com.ixrevan.sns.internal.features.domain.navigation.model.Selfie
import com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState
import com.ixrevan.sns.internal.features.presentation.camera.photo.PhotoCameraFragment
import com.ixrevan.sns.internal.features.presentation.esign.ESignFragment
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EKycFragment
import com.ixrevan.sns.internal.features.presentation.preview.photo.poa.PoaPreviewFragment
import com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfieFragment
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostFragment
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.EnterPhoneFragment
import com.ixrevan.sns.internal.log.AppLogs
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * The SDK's activity: starts the session with the server, then shows the steps the server's
 * navigation asks for, one screen per step, moving on when a step's screen reports its result;
 * after the last step the review status. The applicant's state goes to the host app's handler.
 */
class SNSAppActivity : AppCompatActivity(), AppListener {

    /** Hides the verification header while a screen shows its own loading. */
    class ToolbarController(private val toolbar: () -> View?) {
        /**
         * The toolbar is read through the lambda at call time, so after onDestroy clears it the
         * call does nothing.
         */
        fun vanishVerification(vanish: Boolean) {
            toolbar()?.isVisible = !vanish
        }
    }

    /**
     * Set only after the session check in onCreate; when onCreate ends early it stays
     * uninitialised.
     */
    override lateinit var serviceLocator: ServiceLocator
        private set

    private var toolbar: SNSToolbarView? = null
    private var progress: ProgressBar? = null
    /**
     * The last step shown. Its version drives moveNext, and its data type labels errors in fail.
     */
    private var navigation: ServerNavigationState? = null

    /**
     * Holds a lambda rather than the view, so it always sees the current value of the toolbar
     * field.
     */
    val toolbarController = ToolbarController { toolbar }

    override fun onCreate(savedInstanceState: Bundle?) {
        val session = SdkState.session
        // Must run before super.onCreate so the first configuration already uses the mode. A null
        // session or any other value keeps the default mode.
        when (session?.dayNightMode) {
            DayNightMode.DAY.name -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            DayNightMode.NIGHT.name -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        }
        super.onCreate(savedInstanceState)
        // Without a session or an initialised SDK there is nothing to run, so the activity closes
        // at once.
        if (session == null || !SdkState.isInitialized) {
            finish()
            return
        }
        serviceLocator = ServiceLocator(this, session)
        // Crash reporting is optional: if installing the handler fails, the SDK still starts.
        try {
            ExceptionHandlerInstaller().installHandler(this, serviceLocator)
        } catch (e: Exception) {
            AppLogs.logger.w("SNSAppActivity", "No crash reporting: ${e.message}")
        }
        setContentView(buildLayout())
        // Step screens post to this key through forResult in show. Any result, whatever its bundle
        // holds, moves on to the next step.
        supportFragmentManager.setFragmentResultListener(STEP_RESULT, this) { _, _ -> moveNext() }
        // Back is routed through onBack so the visible screen can stop it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
        // On recreation with the step screen restored by the fragment manager, the flow continues
        // from it instead of starting over. launchWhenStarted defers start until the activity is
        // started.
        if (savedInstanceState == null || supportFragmentManager.findFragmentByTag(TAG_STEP) == null) {
            lifecycleScope.launchWhenStarted { start() }
        }
    }

    /**
     * The container takes all the height left under the toolbar, and the spinner sits centred
     * above everything in the outer frame.
     */
    private fun buildLayout(): View {
        val content = FrameLayout(this).apply { id = R.id.sns_container }
        val bar = SNSToolbarView(this).apply {
            id = R.id.sns_toolbar
            setOnCloseButtonClickListener { closeSdk() }
        }
        toolbar = bar
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        val spinner = ProgressBar(this).apply {
            id = R.id.sns_progress
            isVisible = false
        }
        progress = spinner
        return FrameLayout(this).apply {
            addView(column)
            addView(spinner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        }
    }

    /** Starts the session: init, feature flags and strings, then the first step. */
    private suspend fun start() {
        // The calls run strictly in order, and the first exception stops the rest and goes to
        // fail.
        showProgress(true)
        try {
            val common = serviceLocator.commonRepository.value
            common.init(SNSInitConfig(SDK_VERSION, osVersion = Build.VERSION.RELEASE, device = Build.MODEL,
                packageName = packageName, locale = serviceLocator.session.locale))
            serviceLocator.dynamicRepository.value.loadFeatureFlags()
            serviceLocator.dynamicRepository.value.getStrings()
            reportReview(common.getApplicantStatus().review)
            show(common.navigation.fetchNavigationState(true).getOrThrow())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fail(e)
        } finally {
            showProgress(false)
        }
    }

    /** The current step is done: the server's next step follows. */
    private fun moveNext() {
        // The version is read before launching, so it belongs to the step just finished. With no
        // step shown yet, the full navigation is fetched instead.
        val version = navigation?.version
        lifecycleScope.launchWhenStarted {
            showProgress(true)
            try {
                val common = serviceLocator.commonRepository.value
                val next = if (version != null) common.navigation.updateNavigationVersion(version) else common.navigation.fetchNavigationState(true)
                // The review is reported again after every step, so the host sees its state change
                // as steps complete.
                reportReview(common.getApplicantStatus().review)
                show(next.getOrThrow())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fail(e)
            } finally {
                showProgress(false)
            }
        }
    }

    private fun show(state: ServerNavigationState) {
        // Stored before a screen is chosen, so for a skipped step the recursive moveNext sends
        // that step's version.
        navigation = state
        val step = state.step.stepType
        val fragment: Fragment = when (step) {
            is Identity -> PhotoCameraFragment().apply { arguments = bundleOf("doc_set_type" to step.getType()) }
            is Selfie -> SelfieFragment.newInstance(Document(DataTypeModel(step.getType()), "SELFIE"))
            is Questionnaire -> SNSQuestionnaireFragment.newInstance(step.getType(), step.questionnaireDefId)
            is PhoneVerification -> VerificationHostFragment.newInstance(ValidationIdentifierType.PHONE)
            is EmailVerification -> VerificationHostFragment.newInstance(ValidationIdentifierType.EMAIL)
            is ProofOfResidence -> PoaPreviewFragment.newInstance(Document(DataTypeModel(step.getType()), "UTILITY_BILL"))
            is Ekyc -> EKycFragment()
            is ESign -> ESignFragment()
            NavigationStep.VideoIdentStep -> EnterPhoneFragment.newInstance()
            // Both the status step and the completed step end on the review status screen.
            NavigationStep.StepTypeStatus, NavigationStep.StepTypeComplete -> SNSStatusFragment()
            else -> {
                // Welcome and agreement screens, and steps this SDK does not show, are passed.
                moveNext()
                // Returning here skips result registration and the transaction, so the current
                // screen stays until the next step arrives.
                return
            }
        }
        // Only FragmentResultHelper screens can report back; any other screen never triggers
        // moveNext.
        if (fragment is FragmentResultHelper) fragment.forResult(STEP_RESULT)
        // Clears every screen added through navigateTo, so the new step replaces the old one with
        // nothing stacked on it.
        supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The TAG_STEP tag is what onCreate and closeScreen use to recognise the step screen.
        supportFragmentManager.beginTransaction().replace(R.id.sns_container, fragment, TAG_STEP).commit()
    }

    /** Reports the applicant's review to the host app as an SNSSDKState. */
    fun reportReview(review: RemoteStatus?) {
        // Branch order matters, because the answer is read only once the status is "completed".
        // For example, "pending" gives Pending. "completed" with "GREEN" gives Approved.
        // "completed" with another answer and rejectType "RETRY" gives TemporarilyDeclined, and
        // any other completed case gives FinallyRejected.
        val state = when {
            review == null || review.reviewStatus == null || review.reviewStatus == "init" -> SNSSDKState.Incomplete()
            review.reviewStatus != "completed" -> SNSSDKState.Pending()
            review.reviewAnswer == "GREEN" -> SNSSDKState.Approved()
            review.rejectType == "RETRY" -> SNSSDKState.TemporarilyDeclined()
            else -> SNSSDKState.FinallyRejected()
        }
        SdkState.updateState(state)
    }

    private fun fail(error: Exception) {
        AppLogs.logger.e("SNSAppActivity", "SDK failed", error)
        // HTTP errors are wrapped in SNSException.Api so the message reported to the host is built
        // with the status code. Other errors keep their own message, which may be null.
        val message = when (error) {
            is HttpException -> SNSException.Api(error.code(), null, error.message(), error).message
            else -> error.message
        }
        SdkState.updateState(SNSSDKState.Failed(message, error))
        // Before any step has been shown, the error is labelled "APPLICANT".
        showError(error, navigation?.step?.dataType?.getType() ?: "APPLICANT")
    }

    /**
     * Adds on top of the current step instead of replacing it, and records a back-stack entry
     * under the same tag so back or closeScreen removes it.
     */
    override fun navigateTo(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.sns_container, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * The step screen is never closed this way. For any other fragment the top back-stack entry is
     * popped; with an empty stack nothing happens.
     */
    override fun closeScreen(fragment: Fragment) {
        if (fragment.tag == TAG_STEP) return
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun showProgress(show: Boolean) {
        progress?.isVisible = show
    }

    override fun showError(error: Any, idDocSetType: String) {
        // Falls back to toString for values that are not Throwables and for throwables without a
        // message.
        val text = (error as? Throwable)?.message ?: error.toString()
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /** Opens the step of a document set again (e.g. the fallback after a failed chip read). */
    fun showDocument(config: IdDocSetConfig?) {
        // Does nothing unless the config carries a document set type. The camera screen is stacked
        // under the tag "SNSDocument" rather than replacing the step.
        val type = config?.idDocSet?.type?.value ?: return
        navigateTo(PhotoCameraFragment().apply { arguments = bundleOf("doc_set_type" to type) }, "SNSDocument")
    }

    private fun onBack() {
        // Takes the last visible fragment the manager holds. If it is a FragmentResultHelper whose
        // onFinishCalled returns false, the back press ends there.
        val top = supportFragmentManager.fragments.lastOrNull { it.isVisible } as? FragmentResultHelper
        if (top != null && !top.onFinishCalled(FinishReason)) return
        // Otherwise back pops a stacked screen or, with none left, leaves the SDK.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else closeSdk()
    }

    /** Leaves the SDK; the last reported state stays with the host app. */
    fun closeSdk() {
        finish()
    }

    /**
     * Dropping the views turns later progress and toolbar calls into no-ops. SdkState is shut down
     * only when the activity really finishes, not on a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        toolbar = null
        progress = null
        if (isFinishing) SdkState.shutdown()
    }

    companion object {
        const val SDK_VERSION = "1.0"
        /**
         * Fragment-result key shared by the listener in onCreate and forResult in show.
         */
        private const val STEP_RESULT = "sns_step"
        /**
         * Marks the current step screen, as opposed to screens stacked through navigateTo.
         */
        private const val TAG_STEP = "sns_step_screen"
    }
}

package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.AppListener
import com.ixrevan.sns.internal.core.common.FinishEvent
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The base of the SDK's screens. A screen lives in the SDK activity (the AppListener), which
 * gives it the service locator and navigation; it delivers its view model's events, progress and
 * errors, and sends its result to whoever opened it with forResult.
 */
abstract class FragmentResultHelper : Fragment(), ViewModelHolder {

    abstract override val viewModel: BaseViewModel

    abstract val screen: Screen

    /** The document set type this screen belongs to, e.g. "IDENTITY". */
    abstract val idDocSetType: String

    open val logTag: String get() = javaClass.simpleName

    val appListener: AppListener? get() = activity as? AppListener

    val serviceLocator: ServiceLocator get() = (requireActivity() as AppListener).serviceLocator

    val analyticsDelegate: AnalyticsDelegate by lazy { AnalyticsDelegate(serviceLocator.analytics, screen, idDocSetType) }

    /** Set by whoever opens this screen for a result. */
    val requestKey: String? get() = arguments?.getString(ARG_REQUEST_KEY)

    /** Stable across recreation; keys saved component state apart per screen instance. */
    fun getUniqueId(): String {
        val args = arguments ?: Bundle().also { arguments = it }
        return args.getString(ARG_UNIQUE_ID) ?: UUID.randomUUID().toString().also { args.putString(ARG_UNIQUE_ID, it) }
    }

    suspend fun getStrings(): StringResolver = viewModel.getStrings()

    /** Opens another screen on top of this one. */
    fun navigateTo(fragment: Fragment, tag: String) {
        appListener?.navigateTo(fragment, tag)
    }

    /** Marks this screen as opened for a result under requestKey, and returns it. */
    fun forResult(requestKey: String): FragmentResultHelper {
        val args = arguments ?: Bundle()
        args.putString(ARG_REQUEST_KEY, requestKey)
        arguments = args
        return this
    }

    /** Sends a successful result (with data) to the opener and closes this screen. */
    @JvmOverloads
    fun setResult(data: Bundle = Bundle()) {
        val key = requestKey
        if (key != null) {
            if (!data.containsKey(FragmentResults.KEY_RESULT)) data.putInt(FragmentResults.KEY_RESULT, FragmentResults.RESULT_OK)
            parentFragmentManager.setFragmentResult(key, data)
        }
        finishScreen()
    }

    /** Sends a result to the opener without closing this screen. */
    fun sendResult(data: Bundle) {
        requestKey?.let { parentFragmentManager.setFragmentResult(it, data) }
    }

    /** Closes this screen. */
    fun finishScreen() {
        appListener?.closeScreen(this)
    }

    /**
     * Back or close was requested. The view model may keep the screen open (false); otherwise it
     * closes.
     */
    open fun onFinishCalled(event: FinishEvent): Boolean {
        if (!viewModel.onFinishCalled(event)) {
            return false
        }
        finishScreen()
        return true
    }

    /** Handles the view model's events; screens handle their own first and pass the rest here. */
    open fun handleEvent(event: BaseEvent) {
        when (event) {
            is BaseViewModel.ErrorEvent -> appListener?.showError(event.error, event.idDocSetType)
                ?: Toast.makeText(requireContext(), event.error.toString(), Toast.LENGTH_LONG).show()
            is BaseViewModel.FinishScreenEvent -> if (event.withResult) setResult() else finishScreen()
        }
    }

    open fun getOpenPayload(): Map<String, Any> = emptyMap()

    open fun getClosePayload(): Map<String, Any> = emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsDelegate.logScreenOpen(screen, idDocSetType, getOpenPayload())
        (viewModel as? BaseViewModel2)?.attach()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.eventFlow.collect { handleEvent(it) } }
                launch { viewModel.progressFlow.collect { appListener?.showProgress(it) } }
            }
        }
    }

    companion object {
        const val ARG_REQUEST_KEY = "sns_request_key"
        const val ARG_UNIQUE_ID = "sns_unique_id"
    }
}

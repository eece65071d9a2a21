package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.core.presentation.common.StateHolder
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * A view model whose view state is built from the strings and the applicant (as the
 * ViewModelConfig asks): once they are loaded, buildViewStateFlow gives the states the screen
 * renders.
 */
abstract class BaseViewModel2(
    protected val commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val config: ViewModelConfig,
) : BaseViewModel(dynamicRepository), StateHolder {

    /** The screen to go back to after an error. */
    sealed class SNSViewState {
        object EnterPhone : SNSViewState()
    }

    /** Forwards intents to the view model. */
    fun interface IntentHandler {
        fun intent(intent: ViewIntent)
    }

    @JvmField
    val intentHandler = IntentHandler { intent(it) }

    private val viewStateFlow = MutableStateFlow<Any?>(null)

    /** The latest view state; null until the first one is built. */
    val viewState: StateFlow<Any?> get() = viewStateFlow

    override fun getState(): StateFlow<Any?> = viewStateFlow

    private var attached = false

    /** The document set type this screen works on. */
    open val documentType: String get() = ""

    /** Builds the view states from the loaded data. */
    abstract fun buildViewStateFlow(state: ScreenViewState): Flow<*>

    open fun intent(intent: ViewIntent) {}

    /** Called once, when the first screen attaches; starts building the view state. */
    open fun onFirstAttach() {
        viewModelScope.launch {
            val data = getData() ?: return@launch
            buildViewStateFlow(data).collect { viewStateFlow.value = it }
        }
    }

    /** Called by the screen each time it attaches; only the first call has an effect. */
    fun attach() {
        if (!attached) {
            attached = true
            onFirstAttach()
        }
    }

    /** Loads what the config asks for; null (and an error event) when loading fails. */
    suspend fun getData(): ScreenViewState? = try {
        ScreenViewState(
            strings = if (config.needsStrings) getStrings() else null,
            applicant = if (config.needsApplicant) commonRepository.getApplicant() else null,
        )
    } catch (e: Exception) {
        throwError(e, documentType)
        null
    }
}

package co.evvalio.android_sdk.di

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies
import kotlinx.coroutines.launch

/**
 * ViewModel that owns the [EvvalioScreenComponent].
 */
class EvvalioHostViewModel : ViewModel() {

    /**
     * Reading dependencies before initComponent has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: EvvalioScreenComponent

    val dependencies: EvvalioDependencies
        get() = component

    /**
     * Initialises [component] once, using [init].
     * Later calls are ignored while the component is already set.
     *
     * @param init A lambda that constructs and returns the [EvvalioScreenComponent].
     */
    fun initComponent(init: () -> EvvalioScreenComponent) {
        // The ViewModel survives recreation of its owner, so the first component is kept and later
        // init lambdas are never invoked.
        if (!::component.isInitialized) {
            component = init()
        }
    }

    /**
     * Clears the SDK for [activity] through the clear-SDK use case.
     */
    fun clear(activity: Activity) {
        // The call is cancelled if this ViewModel is cleared before it finishes.
        viewModelScope.launch {
            dependencies.clearSDKUseCase.clear(activity)
        }
    }

    /**
     * Closes the error analytics when the ViewModel is cleared.
     */
    override fun onCleared() {
        // Requires initComponent to have run, because dependencies reads the lateinit component.
        dependencies.errorAnalytics.close()
        super.onCleared()
    }
}

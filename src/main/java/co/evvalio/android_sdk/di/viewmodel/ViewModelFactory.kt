/*
 * Creates ViewModels by looking up the requested class in a Dagger-built map and asking its
 * provider for an instance.
 */
package co.evvalio.android_sdk.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory
    @Inject
    constructor(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The lookup needs the exact class as key, so a subclass or an unbound class throws.
            val model =
                creators[modelClass]?.get()
                    ?: throw IllegalArgumentException("The requested ViewModel isn't bound")
            return model as T
        }
    }

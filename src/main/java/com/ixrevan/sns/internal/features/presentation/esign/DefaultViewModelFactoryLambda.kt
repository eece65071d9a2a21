package com.ixrevan.sns.internal.features.presentation.esign

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default view model factory, falling back to the fragment's one.
 */
internal fun DefaultViewModelFactoryLambda(fragment: ESignFragment, viewModelLazy: Lazy<ViewModelStoreOwner>): ViewModelProvider.Factory {
    // Owners without a default factory make this fall back to the fragment's factory, so the
    // result is never null.
    return viewModelLazy.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}

package com.ixrevan.sns.internal.features.presentation.esign

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the owner's default creation extras, or empty extras if it provides none.
 */
fun DefaultCreationExtrasLambda(viewModelLazy: Lazy<ViewModelStoreOwner>): CreationExtras {
    // Owners without a default factory get empty extras, so the result is never null.
    return viewModelLazy.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

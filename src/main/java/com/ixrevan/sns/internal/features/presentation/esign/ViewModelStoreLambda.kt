package com.ixrevan.sns.internal.features.presentation.esign

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view model store of the lazily provided owner.
 */
fun ViewModelStoreLambda(viewModelLazy: Lazy<ViewModelStoreOwner>): ViewModelStore {
    // Reading value creates the lazy owner on the first call.
    return viewModelLazy.value.viewModelStore
}

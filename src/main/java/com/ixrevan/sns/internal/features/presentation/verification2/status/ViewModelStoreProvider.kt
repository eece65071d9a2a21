/*
 * Returns the ViewModelStore of the lazily resolved owner, so the store is looked up only when
 * first asked for.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}

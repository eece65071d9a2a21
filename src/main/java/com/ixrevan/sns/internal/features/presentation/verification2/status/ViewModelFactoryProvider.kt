/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory when it has
 * one, otherwise the fragment's own default factory.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: VerificationResultFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value here resolves the Lazy on first use, so the owner is not needed
        // until a factory is asked for.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}

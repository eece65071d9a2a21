/*
 * Supplies CreationExtras for view model creation, taken from the lazily resolved owner's defaults
 * when it has them and CreationExtras.Empty otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = owner.value
        // The owner is resolved only here, on first call, and then reused.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

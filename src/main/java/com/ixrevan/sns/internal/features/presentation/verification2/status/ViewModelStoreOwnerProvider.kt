/*
 * Turns FragmentProvider's fragment into a ViewModelStoreOwner by casting it each time it is
 * called.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val provider: FragmentProvider,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}

package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the view-model store owner from the provider when the lazy owner is first read.
 */
public final class OwnerLazyInitializer implements Function0<ViewModelStoreOwner> {

    public final FragmentOwnerProvider provider;

    public OwnerLazyInitializer(FragmentOwnerProvider provider) {
        this.provider = provider;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return provider.invoke();
    }
}

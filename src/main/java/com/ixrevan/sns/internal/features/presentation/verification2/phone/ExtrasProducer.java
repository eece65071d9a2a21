/*
 * Supplies CreationExtras for view-model creation. The lazy owner is read only when this is
 * invoked, so it resolves at first use. An owner with a default factory gives its own default
 * extras, and any other owner gives the empty extras.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The creation extras of the lazily resolved owner (empty when it has no default factory).
 */
public final class ExtrasProducer implements Function0<CreationExtras> {

    public final Lazy<ViewModelStoreOwner> owner;

    public ExtrasProducer(Lazy<ViewModelStoreOwner> owner) {
        this.owner = owner;
    }

    @Override
    public CreationExtras invoke() {
        ViewModelStoreOwner value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}

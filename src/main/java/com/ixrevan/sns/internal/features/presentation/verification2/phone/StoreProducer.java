/*
 * Returns the ViewModelStore of a lazily resolved owner. The owner is looked up when the view
 * model is created, not when this object is built.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The view-model store of the lazily resolved owner.
 */
public final class StoreProducer implements Function0<ViewModelStore> {

    public final Lazy<ViewModelStoreOwner> owner;

    public StoreProducer(Lazy<ViewModelStoreOwner> owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.getValue().getViewModelStore();
    }
}

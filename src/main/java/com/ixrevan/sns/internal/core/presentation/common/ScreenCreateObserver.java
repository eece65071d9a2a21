/*
 * Forwards a lifecycle owner's create and destroy events to a LifecycleComponent's createView and
 * destroyView.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class ScreenCreateObserver implements DefaultLifecycleObserver {

    @NotNull
    public final LifecycleComponent screen;

    public ScreenCreateObserver(@NotNull LifecycleComponent presenter) {
        this.screen = presenter;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(@NotNull LifecycleOwner lifecycleOwner) {
        this.screen.createView();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(@NotNull LifecycleOwner lifecycleOwner) {
        this.screen.destroyView();
        // Removing itself after destroyView ends this registration at destroy, so the observer
        // gets no further events from the owner's lifecycle.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }
}

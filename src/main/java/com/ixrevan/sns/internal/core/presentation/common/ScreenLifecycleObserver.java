/*
 * Relays the owner's lifecycle events to the matching LifecycleComponent methods: create, start,
 * resume, stop and destroy, while pause falls through to the interface's empty default. It drives
 * the component's own create and destroy, not createView and destroyView.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ScreenLifecycleObserver implements DefaultLifecycleObserver {
    public final LifecycleComponent screen;

    public ScreenLifecycleObserver(LifecycleComponent presenter) {
        this.screen = presenter;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        this.screen.create();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.screen.destroy();
        // Self-removal after destroy means one registration covers one create-to-destroy span, and
        // reusing the observer needs a new addObserver call.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        this.screen.resume();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        this.screen.start();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        this.screen.stop();
    }
}

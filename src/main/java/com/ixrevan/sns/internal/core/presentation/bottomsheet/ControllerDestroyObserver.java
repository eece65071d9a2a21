/*
 * When the observed owner is destroyed, clears the controller's sheet reference and then
 * unregisters itself, so the lifecycle no longer holds this observer.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ControllerDestroyObserver implements DefaultLifecycleObserver {
    public final BaseBottomSheetFragment controller;

    public ControllerDestroyObserver(BaseBottomSheetFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        controller.sheet = null;
        owner.getLifecycle().removeObserver(this);
    }
}

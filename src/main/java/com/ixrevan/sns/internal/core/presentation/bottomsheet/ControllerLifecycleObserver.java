/*
 * Ties a BaseBottomSheetFragment controller to an owner's lifecycle: content is bound on create,
 * and on destroy the sheet is hidden, its viewProperties entries are cleared and the observer
 * removes itself.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixrevan.sns.internal.core.presentation.common.Clearable;

import java.util.ArrayList;

public final class ControllerLifecycleObserver implements DefaultLifecycleObserver {
    public final BaseBottomSheetFragment controller;

    public ControllerLifecycleObserver(BaseBottomSheetFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        controller.bindContent();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        controller.onHidden();
        ArrayList callbacks = controller.viewProperties;
        int size = callbacks.size();
        int index = 0;
        // The size is read once before the loop, so each entry present at destroy is cleared once,
        // in list order; every entry must be a Clearable or the cast throws.
        while (index < size) {
            Object callback = callbacks.get(index);
            index++;
            ((Clearable) callback).clear();
        }
        owner.getLifecycle().removeObserver(this);
    }
}

/*
 * Keeps whether an exit confirmation is showing in one SavedStateHandle entry and exposes that
 * entry as a StateFlow. The same key is read and written through a StateProperty and is also
 * observed through the handle's own state flow. ExitConfirmationFlow maps that flow, and stateIn
 * turns it into a hot StateFlow shared in the given scope. Because of this, a write through
 * setRequired reaches collectors of state. The onConfirm and onCancel callbacks are kept as public
 * fields for callers.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.core.presentation.android.PropertyFactory;
import com.ixrevan.sns.internal.core.presentation.common.StateHolder;
import com.ixrevan.sns.internal.core.presentation.screen.base.StateProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ExitConfirmationViewModel implements StateHolder {
    /**
     * Holds the property metadata for isShowing, the property backed by the saved-state entry.
     */
    public static final KProperty[] delegatedProperties = {PropertyFactory.createMutableProperty(ExitConfirmationViewModel.class, "isShowing", "isShowing()Z", 0)};

    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final StateProperty savedState;
    public final StateFlow state;

    public ExitConfirmationViewModel(CoroutineScope coroutineScope, SavedStateHandle savedStateHandle, Function0 onConfirm, Function0 onCancel) {
        super();
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        // The default is FALSE, so a fresh handle means no confirmation is showing. This key must
        // match the one passed to getStateFlow below, or reads and the flow would track different
        // entries.
        this.savedState = new StateProperty(savedStateHandle, "STATE_IS_SHOWING_EXIT_CONFIRMATION", Boolean.FALSE, false);
        StateFlow stateFlow = savedStateHandle.getStateFlow("STATE_IS_SHOWING_EXIT_CONFIRMATION", Boolean.FALSE);
        ExitConfirmationFlow flow = new ExitConfirmationFlow(stateFlow);
        SharingStarted.Companion.getClass();
        // Eagerly starts collecting in coroutineScope at once, so state stays current even with no
        // subscribers. ExitDeclinedResult is the value until the first mapped upstream value
        // arrives.
        this.state = FlowKt.stateIn(flow, coroutineScope, SharingStarted.Companion.getEagerly(), ExitDeclinedResult.INSTANCE);
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }

    /** Whether the exit confirmation is asked for (kept in the saved state the flow reads). */
    public final boolean getRequired() {
        return Boolean.TRUE.equals(this.savedState.read());
    }

    /**
     * Writes the handle directly under the same key. That write also pushes the new value into the
     * state flow obtained in the constructor.
     */
    public final void setRequired(boolean required) {
        this.savedState.handle.set(this.savedState.key, required);
    }
}

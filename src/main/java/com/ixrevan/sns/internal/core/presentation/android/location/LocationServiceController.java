package com.ixrevan.sns.internal.core.presentation.android.location;

import com.ixrevan.sns.internal.features.domain.utils.Logger;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * State holder for the location-services-enabled check.
 *
 * Exposes the current {@link LocationServiceController$Phase} as a read-only
 * {@link StateFlow}; {@link #completeRequest(boolean)} resolves the pending request
 * and returns the phase to {@code Idle}.
 */
public final class LocationServiceController {
    /**
     * Null when no request is pending. completeRequest clears it before completing.
     */
    public CompletableDeferred pendingResult;
    public final Function0 locationEnabledProvider;
    public final Logger logger;
    public final MutableStateFlow mutablePhase;
    public final StateFlow phase;

    /** Complete the pending request (if any) with {@code enabled}. */
    public final void completeRequest(boolean enabled) {
        // With nothing pending this returns without touching the phase. A second resolve, such as
        // Cancel after a cancel, therefore does nothing.
        CompletableDeferred deferred = this.pendingResult;
        if (deferred == null) {
            return;
        }
        // Cleared and reset to Idle before complete(), so code resumed by the deferred already
        // sees no pending request.
        this.pendingResult = null;
        mutablePhase.setValue(LocationServiceController$Phase.Idle);
        logMessage("resolved: enabled=" + enabled);
        deferred.complete(enabled);
    }

    public final void logMessage(String message) {
        Logger.log(logger, "LocationServiceController " + message);
    }

    public LocationServiceController(Function0 locationEnabledProvider, Logger logger) {
        this.locationEnabledProvider = locationEnabledProvider;
        this.logger = logger;
        mutablePhase = StateFlowKt.MutableStateFlow(LocationServiceController$Phase.Idle);
        phase = FlowKt.asStateFlow(mutablePhase);
    }

    /**
     * Called after returning from the system settings. Completes the request when
     * location is enabled; otherwise goes back to {@code CheckRequested}.
     */
    public final void onSettingsReturned(boolean enabled) {
        // Ignored unless a request is pending and the user was sent to settings, so other resumes
        // leave the state alone.
        if (pendingResult != null && mutablePhase.getValue() == LocationServiceController$Phase.AwaitingSettingsReturn) {
            logMessage("settings return: enabled=" + enabled);
            if (enabled) {
                completeRequest(true);
                return;
            }
            // Still disabled, so the phase goes back to CheckRequested and the dialog can be
            // offered again. The request stays pending.
            mutablePhase.setValue(LocationServiceController$Phase.CheckRequested);
        }
    }
}
